/*
 * Shows a horizontally scrolling list of works for one class, course and type, fetched page by
 * page through the presenter, with pull-to-refresh and load-more. The shared field pageNum drives
 * everything: onRefresh resets it to 1 and onLoadMore increments it before each request. The
 * callbacks getWorksWallList and fail then branch on pageNum == 1 to decide whether to rebuild the
 * list or append to it. They roll the page back when a later page fails or comes back empty.
 * initData must read the arguments before lazyLoadData asks for the first page.
 */
package com.evrilix.htsoundpaint.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.FragmentWorkWallBinding;
import com.evrilix.htsoundpaint.model.bean.WorksWall;
import com.evrilix.htsoundpaint.presenter.WorkWallPresenter;
import com.evrilix.htsoundpaint.ui.activity.course.water.WorkDetailActivity;
import com.evrilix.htsoundpaint.ui.adapter.WorkWallAdapter;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class WorkWallFragment extends BaseFragment<FragmentWorkWallBinding> implements CourseMvpView.WorksWallMvpView,OnRefreshLoadMoreListener {

    @InjectPresenter
    public WorkWallPresenter mPresenter;

    /**
     * These are read from the fragment arguments and passed unchanged into every query, so all
     * pages come from the same filter.
     */
    private int type;
    private WorkWallAdapter adapter;
    /**
     * The page of the request in flight. It is raised before a load-more request and lowered again
     * if that page fails or is empty, so it settles on the last page that actually loaded.
     */
    public int pageNum = 1;
    private int classId, courseId;
    private List list;
    /**
     * Set in initView and used as the third spacing value of the item decoration, so initView must
     * run before the first page is shown.
     */
    private int titleMargin;


    @Override
    public void initData() {
        // The arguments bundle must be set, or this call throws; a missing int key reads as 0.
        type = getArguments().getInt("type");
        classId = getArguments().getInt("classId");
        courseId = getArguments().getInt("courseId");
    }

    @Override
    public void initView() {
        GlideUtil.loadGifImage(mContext, vb.ivRefresh, R.drawable.ic_refresh1);
        vb.refreshLayout.setEnableRefresh(true);
        vb.refreshLayout.setEnableLoadMore(true);
        vb.refreshLayout.setOnRefreshLoadMoreListener(this);
        GlideUtil.loadGifImage(mContext, vb.ivRefresh, R.drawable.ic_refresh1);
        // The cast needs the list's animator to be a SimpleItemAnimator, as the default one is.
        // Turning off change animations stops items from cross-fading when they are updated in
        // place.
        SimpleItemAnimator rclAnim = (SimpleItemAnimator) vb.recommendRecycleview.getItemAnimator();
        rclAnim.setSupportsChangeAnimations(false);
        titleMargin = ViewUtils.setWidth(0.114f);
        ((RelativeLayout.LayoutParams) vb.tvDes.getLayoutParams()).bottomMargin = ViewUtils.setHeight(0.18f);
        // The empty-state picture keeps its proportions: the width is 1.864 times the height, so a
        // height of 400 gives a width of 745 (745.6 truncated).
        int notpicdata = (int) (ViewUtils.setHeight(0.411f));
        vb.ivNotPic.getLayoutParams().height = (int) (notpicdata);
        vb.ivNotPic.getLayoutParams().width = (int) (notpicdata * 1.864f);
    }

    @Override
    public void lazyLoadData() {
        mPresenter.queryWorksWallRecord(classId, courseId, type, pageNum);
    }

    @Override
    public void fail(int id, String msg) {
        ToastUtils.showToast(msg);
        // When page 1 fails, only the refresh animation stops. When a later page fails, the page
        // number is rolled back so the next load-more asks for the same page again.
        if (pageNum == 1) {
            vb.refreshLayout.finishRefresh(false);
        } else {
            vb.refreshLayout.finishLoadMore(false);
            pageNum--;
        }
    }

    @Override
    public void getWorksWallList(List<WorksWall> list) {
        // Page 1 builds a new adapter, so a refresh throws away every page that was appended
        // before.
        if (pageNum == 1) {
            vb.refreshLayout.finishRefresh();
            // A null or empty first page hides the list and shows the no-data layout. It returns
            // before any adapter is built.
            if (list == null || list.size() < 1) {//无数据
                vb.refreshLayout.setVisibility(View.GONE);
                vb.rlNotData.setVisibility(View.VISIBLE);
                return;
            }
            adapter = new WorkWallAdapter(mContext);
            // Each card is wider than it is tall: width = 1.723 × h, so h = 300 gives a 516 × 300
            // card (516.9 truncated).
            int h = ViewUtils.setHeight(0.341f);
            adapter.setDimens((int) (h * 1.723f), h);
            adapter.setItems(list);
            // Tapping any item opens the detail screen and passes the whole item as the "item"
            // extra.
            adapter.setViewEventListener(new ViewEventListener<WorksWall>() {
                @Override
                public void onViewEvent(int viewId, WorksWall item, int position, View view) {
                    Intent intent = new Intent(mContext, WorkDetailActivity.class);
                    intent.putExtra("item", item);
                    startActivity(intent);
                }
            });
            vb.recommendRecycleview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            // The RecyclerView outlives each refresh while the adapter is replaced, so the
            // decoration is added only once; adding it again would stack the spacing.
            if (vb.recommendRecycleview.getItemDecorationCount() == 0) {
                vb.recommendRecycleview.addItemDecoration(new SpaceItemDecoration(ViewUtils.setWidth(0.025f), 0, titleMargin, ViewUtils.setWidth(0.025f)));
            }
            vb.recommendRecycleview.setAdapter(adapter);
        } else {
            // Later pages are appended. A null or empty page ends loading with the no-more-data
            // state and undoes the increment from onLoadMore.
            if (list != null && list.size() >= 1) {
                vb.refreshLayout.finishLoadMore();
                adapter.addItems(list);
            } else {
                vb.refreshLayout.finishLoadMoreWithNoMoreData();
                pageNum--;
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Going back to page 1 makes getWorksWallList rebuild the adapter rather than append.
        pageNum = 1;
        mPresenter.queryWorksWallRecord(classId, courseId, type, pageNum);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request so that the callbacks see the number of the page
        // being loaded.
        pageNum++;
        mPresenter.queryWorksWallRecord(classId, courseId, type, pageNum);
    }

    private void setNoData() {
        vb.rlNotData.setVisibility(View.VISIBLE);
        vb.refreshLayout.setVisibility(View.GONE);
    }
}
