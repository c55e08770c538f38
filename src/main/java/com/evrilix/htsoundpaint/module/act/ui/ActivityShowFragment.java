/*
 * Shows one activity's records as a paged, pull-to-refresh list and handles likes, image previews
 * and opening a record's detail. The fragment's type argument picks the query: type 1 passes -1 as
 * the owner, and any other type passes the stored user id. loadData sends the request to the
 * presenter, which answers through queryActivityRecords, lightUpUserActivity or fail. pageNum and
 * isRefresh are the shared paging state: refresh and load-more change pageNum before the request,
 * and the callbacks roll it back when a page comes back empty or the request fails. Like changes
 * made elsewhere arrive as ActivityLikeEvent and are applied only by the fragment whose type
 * matches.
 */
package com.evrilix.htsoundpaint.module.act.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.github.iielse.imageviewer.ImageViewerBuilder;

import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewChildEvents;
import com.evrilix.htsoundpaint.base.ViewChildEventListener;
import com.evrilix.htsoundpaint.databinding.FragmentActShowBinding;
import com.evrilix.htsoundpaint.model.bean.ActivityRecord;
import com.evrilix.htsoundpaint.module.act.adapter.ActivityShowAdapter;
import com.evrilix.htsoundpaint.module.act.event.ActivityLikeEvent;
import com.evrilix.htsoundpaint.module.act.model.ImagePreviewBean;
import com.evrilix.htsoundpaint.module.act.mvp.ActivityMvpView;
import com.evrilix.htsoundpaint.module.act.mvp.ActivityPresenter;
import com.evrilix.htsoundpaint.module.act.util.SimpleImageLoader;
import com.evrilix.htsoundpaint.module.act.util.SimpleTransformer;
import com.evrilix.htsoundpaint.module.act.util.SimpleViewerCustomizer;
import com.evrilix.htsoundpaint.module.home.adapter.StaggeredItemDecoration;
import com.evrilix.htsoundpaint.module.home.dialog.PreviewDialog;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;

import com.github.iielse.imageviewer.core.SimpleDataProvider;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.Subscribe;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class ActivityShowFragment extends BaseFragment<FragmentActShowBinding> implements ActivityMvpView, OnRefreshLoadMoreListener {

    /**
     * Filled from the arguments in initData; it identifies the activity whose records are
     * requested.
     */
    private int activityId;
    @InjectPresenter
    public ActivityPresenter mPresenter;
    private ActivityShowAdapter adapter;
    //当前页
    private int pageNum = 1;
    private int type;
    private int ownerId;
    private PreviewDialog previewDialog;
    private float wScalePad;
    //判断是否是刷新状态
    private boolean isRefresh = true;

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The user id is read only when arguments exist; otherwise ownerId stays 0.
            ownerId = MMKVUtils.getInstance().getUserId();
            activityId = bundle.getInt("activityId");
            type = bundle.getInt("type");
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Computed on every device, but used only in tablet branches: for the list margins and the
        // staggered-grid item spacing.
        wScalePad = ViewUtils.getWidthScaleForPad(1180);
        //载入gif
        GlideUtil.loadGifImage(mContext, vb.ivRefresh, R.drawable.ic_refresh1);

        // Both gestures route to this fragment's onRefresh and onLoadMore, which adjust pageNum
        // and call loadData.
        vb.refreshLayout.setEnableRefresh(true);//启用刷新
        vb.refreshLayout.setEnableLoadMore(true);//加载更多
        vb.refreshLayout.setOnRefreshLoadMoreListener(this);

        ((SimpleItemAnimator) vb.recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);

        if (DensityUtil.isTablet(mContext)) {
            RelativeLayout.LayoutParams rllp = (RelativeLayout.LayoutParams) vb.recyclerview.getLayoutParams();
            // On tablets the list is inset by 50 × wScalePad on both sides, matching the host
            // activity's toolbar inset.
            rllp.leftMargin = rllp.rightMargin = (int) (50f * wScalePad);
        }
    }

    @Override
    public void lazyLoadData() {
        super.lazyLoadData();
        // The first request uses the initial pageNum of 1, so the result path builds the adapter.
        loadData();
    }

    private void loadData() {
        // Set before every request, load-more included. It tells fail whether a request is still
        // outstanding whose page number and indicators need undoing.
        isRefresh = true;
        if (type == 1) {
            // -1 in the owner slot requests records from all users; the "mine" tab sends ownerId
            // instead.
            mPresenter.queryActivityRecords(activityId, -1, pageNum);
        } else {
            mPresenter.queryActivityRecords(activityId, ownerId, pageNum);
        }
    }

    //页签跳转到详情
    private void intentToActivityDetail(Object object, int position) {
        ActivityRecord aRecord = (ActivityRecord) object;
        Intent intent = new Intent(mContext, ActivityDetailActivity.class);
        intent.putExtra("record", aRecord);
        intent.putExtra("position", position);
        intent.putExtra("type", type);
        // The record, its list position and this tab's type are passed along so a like made in the
        // detail screen can come back as an ActivityLikeEvent for the right list and row.
        startActivityForResult(intent, 0);
    }

    //点赞
    @Override
    public void lightUpUserActivity(ActivityRecord activityRecord, int position) {
        activityRecord.setLightStatus(1);
        adapter.getData().set(position, activityRecord);
        // Payload 2007 asks the adapter for a partial rebind of that row. The same payload is used
        // for likes arriving by event.
        adapter.notifyItemChanged(position, 2007);
    }


    @Subscribe
    public void onEventMainThread(ActivityLikeEvent event) {
        // Both tab fragments may receive the event; the type check keeps the update in the list it
        // came from. The position must index this adapter's data.
        if (type == event.getType()) {
            adapter.getData().set(event.getPosition(), event.getRecord());
            adapter.notifyItemChanged(event.getPosition(), 2007);
        }
    }

    //查询信息列表返回并展示
    @Override
    public void queryActivityRecords(List<ActivityRecord> recordLists) {
        dismissLoading();
        isRefresh = false;
        // An empty first page hides the list and shows the placeholder. An empty later page is
        // handled further down instead.
        if ((recordLists == null || recordLists.size() < 1) && (pageNum == 1)) {
            vb.layoutNotData.getRoot().setVisibility(View.VISIBLE);
            vb.refreshLayout.setVisibility(View.GONE);
            vb.layoutNotData.layoutContainer.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) vb.layoutNotData.ivShowImg.getLayoutParams();
            // The image's top margin is 21.7% of the app screen height, e.g. 434 px on a 2000 px
            // screen.
            llp.topMargin = (int) (ScreenUtils.getAppScreenHeight() * 0.217);
            vb.layoutNotData.ivShowImg.setImageResource(R.mipmap.grow_not_record);
            vb.layoutNotData.tvDes.setText(getResources().getString(R.string.toast_not_data_record));
        } else {
            vb.layoutNotData.getRoot().setVisibility(View.GONE);
            vb.refreshLayout.setVisibility(View.VISIBLE);

            if (pageNum == 1) {
                vb.refreshLayout.finishRefresh();
                // Page 1, whether from first load or refresh, always creates a fresh adapter,
                // replacing the previous list rather than merging into it.
                adapter = new ActivityShowAdapter(R.layout.recy_item_activity_nine, 1);
                adapter.setList(recordLists);

                if (DensityUtil.isTablet(mContext)) {
                    StaggeredGridLayoutManager mStagLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                    // Decorations accumulate on a RecyclerView, so the spacing is added only once
                    // despite this branch running on each refresh.
                    if (vb.recyclerview.getItemDecorationCount() == 0) {
                        vb.recyclerview.addItemDecoration(new StaggeredItemDecoration(mContext, StaggeredGridLayoutManager.VERTICAL, (int) (wScalePad * 20f), getResources().getColor(R.color.transparent)));
                    }
                    vb.recyclerview.setLayoutManager(mStagLayoutManager);
                } else {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                    vb.recyclerview.setLayoutManager(linearLayoutManager);
                }
                vb.recyclerview.setAdapter(adapter);
            } else {
                if (null != recordLists && recordLists.size() > 0) {
                    vb.refreshLayout.finishLoadMore();
                    adapter.addData(recordLists);
                } else {
                    vb.refreshLayout.finishLoadMoreWithNoMoreData();
                    // Undoing the increment from onLoadMore means a later load-more asks for the
                    // same page again. For example, if page 3 is empty, pageNum returns to 2 and
                    // the next swipe requests 3.
                    pageNum -= 1;
                }
            }
            // The listeners are reattached after every response, so they always belong to the
            // current adapter, including one just created on refresh.
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    ActivityRecord aRecord = (ActivityRecord) adapter.getData().get(position);
                    intentToActivityDetail(aRecord, position);
                }
            });

            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    ActivityRecord aRecord = (ActivityRecord) adapter.getData().get(position);
                    //未点亮时才可以点亮
                    if (view.getId() == R.id.iv_like && aRecord.getLightStatus() == 0) {
                        // The presenter reports success through lightUpUserActivity with the same
                        // record and position.
                        mPresenter.lightUpUserActivity(aRecord, position);
                    }
                }
            });

            adapter.setChildEventListener(new ViewChildEventListener() {

                @Override
                public void onItemViewEvent(int eventId, Object data, int position, int postId, View view) {
                    // Event 3 opens the detail screen with postId as the position; every other
                    // event id is treated as the position of a single image whose path is in data.
                    if (eventId == 3) {
                        intentToActivityDetail(data, postId);
                    } else {
                        showScale(eventId, (String) data);
                    }
                }

                @Override
                public void onItemViewEvent(int eventId, Object data, int position, int postId, android.view.View view, java.util.List<ImagePreviewBean> list, List<ImageView> imageViews) {
                    // postId is the index of the tapped image within list and must be in range for
                    // imageList.get.
                    showScale(postId, (String) data, list);
                }

                @Override
                public void onItemViewEvent(int eventId, Object data, int position, int postId, View view, BaseQuickAdapter adapter) {
                    // This variant is handed to ViewChildEvents.dispatchChildEventAt together with
                    // this listener and the adapter.
                    ViewChildEvents.dispatchChildEventAt(this, eventId, data, position, postId, view, adapter);
                }
            });
        }
    }


    private void showScale(int index, String url, List<ImagePreviewBean> imageList) {
        // The viewer opens at the indexed entry of imageList and can page through the whole list.
        ImageViewerBuilder view = new ImageViewerBuilder(mContext, new SimpleImageLoader(), new SimpleDataProvider(imageList.get(index), imageList), new SimpleTransformer());
        new SimpleViewerCustomizer().process(getActivity(), view);
        view.show();
    }

    private void showScale(int position, String url) {
        // The stored path is relative; AppContext.picUrl() supplies the prefix.
        previewDialog = new PreviewDialog(mContext, position, AppContext.picUrl() + url);
        // A dialog is not shown once the host is finishing, since its window is going away.
        if (!mContext.isFinishing()) {
            previewDialog.show();
        }
    }

    @Override
    public void fail(int code, String msg) {
        // Cleanup runs only while a request is marked outstanding. A failed load-more rolls
        // pageNum back so the same page is retried; for example, a failed request for page 3
        // returns pageNum to 2. Page 1 is never reduced further.
        if (isRefresh) {
            if (pageNum > 1) {
                pageNum--;
            }
            vb.refreshLayout.finishRefresh();
            vb.refreshLayout.finishLoadMore();
            isRefresh = false;
        }
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the response rebuild the adapter from scratch.
        pageNum = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number is advanced before the request; the response or fail rolls it back if
        // nothing arrives.
        pageNum++;
        loadData();
    }
}
