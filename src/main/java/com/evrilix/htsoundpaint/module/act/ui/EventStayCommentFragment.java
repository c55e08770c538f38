/*
 * Lists an activity's records that are waiting for a teacher comment, in a paged list with
 * pull-to-refresh and load-more. initData reads the activity from the fragment arguments, and
 * lazyLoadData sends the first request. Refresh, load-more and PunchComment events all go through
 * loadData to the presenter. Results arrive in teacherToComment, which shows a placeholder, builds
 * a new adapter on page 1 or appends later pages, while fail undoes the page step. pageNum and
 * isRefresh are shared by the request and response paths, so each response is read against the
 * page that was requested.
 */
package com.evrilix.htsoundpaint.module.act.ui;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.FragmentActShowBinding;
import com.evrilix.htsoundpaint.model.bean.ActivityRecord;
import com.evrilix.htsoundpaint.module.act.adapter.EventStayCommentAdapter;
import com.evrilix.htsoundpaint.module.act.model.ActivityComment;
import com.evrilix.htsoundpaint.module.act.model.PunchComment;
import com.evrilix.htsoundpaint.module.act.model.TeacherPunchManage;
import com.evrilix.htsoundpaint.module.act.mvp.EventCommentMvpView;
import com.evrilix.htsoundpaint.module.act.mvp.EventCommentPresenter;
import com.evrilix.htsoundpaint.module.act.mvp.EventCommentViewActions;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class EventStayCommentFragment extends BaseFragment<FragmentActShowBinding> implements EventCommentMvpView, OnRefreshLoadMoreListener {

    @InjectPresenter
    public EventCommentPresenter mPresenter;

    private ActivityComment activityComment; //情景详情
    private EventStayCommentAdapter mAdapter;
    /**
     * Set when a request is sent and cleared on any response; fail touches the refresh layout only
     * while it is set.
     */
    private boolean isRefresh;
    /**
     * One-based page index sent with each request. onLoadMore raises it before sending, and fail
     * or an empty later page steps it back, so a retry asks for the same page again. Example:
     * loading page 3 fails, pageNum returns to 2, and the next load-more requests 3.
     */
    private int pageNum = 1;
    /**
     * Width scale from ViewUtils, used to size the tablet list margins in initView.
     */
    private float wScalePad;

    private void loadData() {
        isRefresh = true;
        // Requires activityComment to be set, since getActid is called on it directly.
        mPresenter.teacherToComment(activityComment.getActid(), pageNum);
    }
    /**
     * Swaps the list for the placeholder layout, anchoring its image near the top centre with a
     * screen-relative margin and showing the empty-comment text.
     */
    private void setNoData() {
        vb.layoutNotData.getRoot().setVisibility(View.VISIBLE);
        vb.recyclerview.setVisibility(View.GONE);

        vb.layoutNotData.ivShowImg.setImageResource(R.mipmap.grow_not_record);
        vb.layoutNotData.layoutContainer.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vb.layoutNotData.ivShowImg.getLayoutParams();
        // The top margin is a fraction of ScreenUtils.getAppScreenHeight(): with a value of 2000 it is 380 on tablets and
        // 434 on phones.
        if (DensityUtil.isTablet(mContext)) {
            params.topMargin = (int) (ScreenUtils.getAppScreenHeight() * 0.19);
        } else {
            params.topMargin = (int) (ScreenUtils.getAppScreenHeight() * 0.217);
        }

        vb.layoutNotData.tvDes.setText(getResources().getString(R.string.toast_not_data_comment));
        vb.layoutNotData.tvDes.setVisibility(View.VISIBLE);
    }
    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        if (isRefresh) {
            isRefresh = false;
            // A failed load-more rolls back its page step and marks load-more failed; a failed
            // first page marks the refresh failed instead.
            if (pageNum > 1) {
                --pageNum;
                vb.refreshLayout.finishLoadMore(false);
            } else {
                vb.refreshLayout.finishRefresh(false);
            }
        }
        ToastUtils.showToast(msg);
    }

    @Override
    public void initData() {
        // Requires fragment arguments; if the key is absent the field stays null and lazyLoadData
        // sends no request.
        activityComment = (ActivityComment) getArguments().getSerializable("activityComment");
    }

    @Override
    public void initView() {
        super.initView();
        wScalePad = ViewUtils.getWidthScaleForPad(1180);
        vb.layoutContainer.setBackgroundColor(getResources().getColor(R.color.pad_bg));
        vb.refreshLayout.setEnableRefresh(false);
        vb.refreshLayout.setEnableLoadMore(false);
        ((LinearLayout.LayoutParams) vb.refreshLayout.getLayoutParams()).topMargin
                = getResources().getDimensionPixelSize(R.dimen.dp_20);

        GlideUtil.loadGifImage(mContext, vb.ivRefresh, R.drawable.ic_refresh1);
        vb.refreshLayout.setEnableRefresh(true);
        vb.refreshLayout.setEnableLoadMore(true);
        vb.refreshLayout.setOnRefreshLoadMoreListener(this);

        ((SimpleItemAnimator) vb.recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        // On tablets the list gets equal side margins of 50 times the width scale.
        if (DensityUtil.isTablet(mContext)) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vb.recyclerview.getLayoutParams();
            params.leftMargin = (int) (50 * wScalePad);
            params.rightMargin = (int) (50 * wScalePad);
        }
    }

    @Override
    public void initClick() {

    }

    @Override
    public void lazyLoadData() {
        if (activityComment != null) {
            loadData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNum++;
        loadData();
    }

    /**
     * Forwards the presenter's add-comment response to EventCommentViewActions; the two methods
     * below forward their results the same way.
     */
    @Override
    public void teacherAddComment() {
        EventCommentViewActions.notifyTeacherAddComment(this);
    }

    @Override
    public void teacherCommented(List list) {
        EventCommentViewActions.notifyTeacherCommented(this, list);
    }

    @Override
    public void teacherPunchManage(TeacherPunchManage result) {
        EventCommentViewActions.notifyTeacherPunchManage(this, result);
    }

    @Override
    public void teacherToComment(List<ActivityRecord> data) {
        dismissLoading();
        isRefresh = false;
        // Only an empty first page shows the placeholder; an empty later page falls through to the
        // load-more branch below.
        if ((data == null || data.size() < 1) && pageNum == 1) {//加载无数据页面
            vb.refreshLayout.finishRefresh();
            setNoData();
        } else {
            vb.layoutNotData.getRoot().setVisibility(View.GONE);
            vb.refreshLayout.setVisibility(View.VISIBLE);
            vb.recyclerview.setVisibility(View.VISIBLE);

            if (pageNum == 1) {
                vb.refreshLayout.finishRefresh();
                // Each first-page result replaces the adapter, so a refresh discards earlier pages
                // instead of appending to them.
                mAdapter = new EventStayCommentAdapter(R.layout.recy_item_stay_comment);
                mAdapter.setList(data);
                // The decoration is added only once; adding it on every refresh would stack the
                // spacing between items.
                if (vb.recyclerview.getItemDecorationCount() == 0) {
                    vb.recyclerview.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_18)));
                }
                vb.recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
                vb.recyclerview.setAdapter(mAdapter);
            } else {
                if (data != null && data.size() > 0) {
                    vb.refreshLayout.finishLoadMore();
                    mAdapter.addData(data);
                } else {
                    vb.refreshLayout.finishLoadMoreWithNoMoreData();//到了最后一页了，不再让刷新
                    // Steps back so pageNum names the last page that had data.
                    --pageNum;
                }
            }
            // Set after every response on whichever adapter is current; a tap opens
            // WorkReviewActivity with the tapped ActivityRecord as the record extra.
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    ActivityRecord record = (ActivityRecord) adapter.getData().get(position);
                    Intent intent = new Intent(mContext, WorkReviewActivity.class);
                    intent.putExtra("record", record);
                    startActivity(intent);
                }
            });
        }
    }


    /**
     * An incoming PunchComment reloads from page 1, rebuilding the list through the first-page
     * path.
     */
    @Subscribe
    public void onEventMainThread(PunchComment comment) {
        pageNum = 1;
        loadData();
    }
}
