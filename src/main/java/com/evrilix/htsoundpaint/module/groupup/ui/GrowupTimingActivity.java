/*
 * Shows a paged list of activity records for the user id stored in MMKV, and lets the user like,
 * preview and open each record. loadData sends the current pageNum to ActivityPresenter, which
 * answers through queryActivityRecords on success or through fail on error. onRefresh resets
 * pageNum to 1 and onLoadMore advances it before calling loadData. Page 1 builds a fresh
 * ActivityShowAdapter and layout manager, and later pages append to that adapter. Likes go through
 * the presenter back into lightUpUserActivity, while ActivityLikeEvent posts on the EventBus
 * replace a row in place.
 */
package com.evrilix.htsoundpaint.module.groupup.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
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
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewChildEventListener;
import com.evrilix.htsoundpaint.databinding.ActivityGrowupTimingBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.model.bean.ActivityRecord;
import com.evrilix.htsoundpaint.module.act.adapter.ActivityShowAdapter;
import com.evrilix.htsoundpaint.module.act.event.ActivityLikeEvent;
import com.evrilix.htsoundpaint.module.act.model.ImagePreviewBean;
import com.evrilix.htsoundpaint.module.act.mvp.ActivityMvpView;
import com.evrilix.htsoundpaint.module.act.mvp.ActivityPresenter;
import com.evrilix.htsoundpaint.module.act.ui.ActivityDetailActivity;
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
import com.evrilix.htsoundpaint.weight.RxView;

import com.github.iielse.imageviewer.core.SimpleDataProvider;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.greenrobot.eventbus.Subscribe;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Implements ActivityMvpView for the presenter callbacks and OnRefreshLoadMoreListener so the
 * pull-to-refresh layout drives paging.
 */
public class GrowupTimingActivity extends BaseActivity<ActivityGrowupTimingBinding> implements ActivityMvpView, OnRefreshLoadMoreListener {
    @InjectPresenter
    public ActivityPresenter mPresenter;

    public IncludeToolbarBinding toolbarBinding;
    /**
     * 1-based page index of the latest request; the callbacks step it back on failure or on an
     * empty later page so the next load-more asks for the same page again.
     */
    private int pageNum = 1;
    private ActivityShowAdapter adapter;
    private PreviewDialog previewDialog;

    private float wScalePad;
    /**
     * loadData sets this and both callbacks clear it, so fail adjusts pageNum and stops the
     * indicators only for a request that was pending.
     */
    private boolean isRefresh = true;

    /**
     * Private and never assigned in this class, so it stays 0; it is sent to the detail screen and
     * compared with each ActivityLikeEvent's type.
     */
    private int type;


    @Override
    public void initClick() {
        super.initClick();
        RxView.clicks(toolbarBinding.back, aVoid -> {
            finish();
        });
        // Clicks on the toolbar view open MyMovableActivity.
        RxView.clicks(toolbarBinding.toolbar, aVoid -> {
            startActivity(new Intent(this, MyMovableActivity.class));
        });

    }

    @Override
    public void initData() {
        super.initData();
        // The first request uses the initial pageNum of 1, so its answer takes the page-1 branch
        // that creates the adapter.
        loadData();

    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(1);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The toolbar is an included layout, so it is bound from the same root view as the
        // activity binding.
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
        toolbarBinding.toolbarTitle.setText(getString(R.string.title_grow_timing));
        // Fetched once and kept in a local because the tablet branch below changes its bounds
        // after it is attached to tvRight.
        Drawable drawable = getDrawable(R.mipmap.title_activity);
        GlideUtil.intoDefault(this, R.mipmap.main_back, toolbarBinding.icBack);

        toolbarBinding.toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbarBinding.tvRight.setVisibility(View.VISIBLE);
        toolbarBinding.tvRight.setBackground(null);
        toolbarBinding.tvRight.setText("我的活动");
        toolbarBinding.tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.font_normal));
        toolbarBinding.tvRight.setTextColor(getResources().getColor(R.color.text_color_new));
        toolbarBinding.tvRight.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        toolbarBinding.tvRight.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.dp_3));


        GlideUtil.loadGifImage(mContext, vb.ivRefresh, R.drawable.ic_refresh1);
        vb.refreshLayout.setEnableRefresh(true);
        vb.refreshLayout.setEnableLoadMore(true);
        vb.refreshLayout.setOnRefreshLoadMoreListener(this);
        ((SimpleItemAnimator) vb.recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        // Scale factor for the tablet paddings and margins; for example, if it returns 1.5, then
        // 50 * 1.5 gives 75 px on each side.
        wScalePad = ViewUtils.getWidthScaleForPad(1180);
        if (!DensityUtil.isTablet(this)) {
            toolbarBinding.icBack.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.dp_24);
        } else {
            // On tablets the label icon is drawn at 18dp square instead of its intrinsic size.
            drawable.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.dp_18), getResources().getDimensionPixelOffset(R.dimen.dp_18));
            toolbarBinding.back.setPadding((int) (50 * wScalePad), 0, (int) (50 * wScalePad), 0);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vb.recyclerview.getLayoutParams();
            params.leftMargin = (int) (50 * wScalePad);
            params.rightMargin = (int) (50 * wScalePad);
        }
    }

    /**
     * 加载数据
     */
    private void loadData() {
        isRefresh = true;
        int userId = MMKVUtils.getInstance().getUserId();
        // The first argument is always 0 here, and the user id is read again on every request.
        mPresenter.queryActivityRecords(0, userId, pageNum);
    }

    @Override
    public void fail(int code, String err) {
        // Only a pending request rolls pageNum back and closes both the refresh and load-more
        // indicators; the toast is shown in every case.
        if (isRefresh) {
            pageNum--;
            vb.refreshLayout.finishRefresh();
            vb.refreshLayout.finishLoadMore();
            isRefresh = false;
        }
        dismissLoading();
        ToastUtils.showToast(err);
    }

    @Subscribe
    public void onEventMainThread(ActivityLikeEvent event) {
        // Events for another list type are ignored; the event's position indexes straight into the
        // adapter data.
        if (type == event.getType()) {
            adapter.getData().set(event.getPosition(), event.getRecord());
            // Uses the same payload 2007 as lightUpUserActivity so the adapter can rebind the row
            // partially.
            adapter.notifyItemChanged(event.getPosition(), 2007);
        }
    }

    @Override
    public void queryActivityRecords(List<ActivityRecord> lists) {
        dismissLoading();
        isRefresh = false;
        // An empty first page shows the placeholder instead of the list and returns before any
        // adapter or listener is touched.
        if ((lists == null || lists.size() < 1) && pageNum == 1) {
            vb.layoutNotData.getRoot().setVisibility(View.VISIBLE);
            vb.refreshLayout.setVisibility(View.GONE);
            vb.layoutNotData.ivShowImg.setImageResource(R.mipmap.grow_not_record);
            vb.layoutNotData.layoutContainer.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vb.layoutNotData.ivShowImg.getLayoutParams();
            if (DensityUtil.isTablet(mContext)) {
                // Placeholder sizes are fractions of ScreenUtils.getAppScreenHeight(). For example, if it returns 1000, the
                // top margin is 190 and the image is 247 by 247.
                params.topMargin = (int) (ScreenUtils.getAppScreenHeight() * 0.19);
                params.height = (int) (ScreenUtils.getAppScreenHeight() * 0.247);
                params.width = (int) (ScreenUtils.getAppScreenHeight() * 0.247);
                vb.layoutNotData.tvDes.setTextColor(getResources().getColor(R.color.sort_color));
                vb.layoutNotData.tvDes.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_smaller));
            } else {
                params.topMargin = (int) (ScreenUtils.getAppScreenHeight() * 0.217);
            }
            vb.layoutNotData.tvDes.setText(getResources().getString(R.string.toast_not_data_record));
            return;
        } else {
            vb.layoutNotData.getRoot().setVisibility(View.GONE);
            vb.refreshLayout.setVisibility(View.VISIBLE);
        }
        // Page 1, whether first load or refresh, replaces the adapter and layout manager, which
        // drops any rows loaded earlier.
        if (pageNum == 1) {
            vb.refreshLayout.finishRefresh();
            adapter = new ActivityShowAdapter(R.layout.recy_item_activity_nine, 3);
            adapter.setList(lists);
            if (DensityUtil.isTablet(mContext)) {
                float wScalePad = ViewUtils.getWidthScaleForPad(1180);
                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                // Added only when none exists, so repeated refreshes do not stack extra spacing;
                // the gap is 20 * wScalePad, for example 30 px at a scale of 1.5.
                if (vb.recyclerview.getItemDecorationCount() == 0)
                    vb.recyclerview.addItemDecoration(new StaggeredItemDecoration(this, 2, (int) (20 * wScalePad), getResources().getColor(R.color.transparent)));
                vb.recyclerview.setLayoutManager(layoutManager);
            } else {
                vb.recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
            }
            vb.recyclerview.setAdapter(adapter);
        } else {
            // An empty later page marks the end of the data and steps pageNum back to the last
            // page that had rows.
            if (lists == null || lists.size() <= 0) {
                vb.refreshLayout.finishLoadMoreWithNoMoreData();
                pageNum--;
            } else {
                vb.refreshLayout.finishLoadMore();
                adapter.addData(lists);
            }
        }
        // Listeners are attached again after every non-empty answer, so they always sit on the
        // adapter currently shown.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ActivityRecord record = (ActivityRecord) adapter.getData().get(position);
                intentToActivityDetail(record, position);
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ActivityRecord record = (ActivityRecord) adapter.getData().get(position);
                // A like request is sent only for the like icon and only while the record is not
                // yet lit (status 0).
                if (view.getId() == R.id.iv_like && record.getLightStatus() == 0) {
                    mPresenter.lightUpUserActivity(record, position);
                }
            }
        });
        adapter.setChildEventListener(new ViewChildEventListener() {
            @Override
            public void onItemViewEvent(int eventType, Object item, int swipStatus, int position, View childView, List<ImagePreviewBean> imagePreviewBeans, List<ImageView> imageViewList) {
                // Multi-image preview: the item is cast to String and the viewer opens at this
                // position within imagePreviewBeans.
                showScale(position, (String) item, imagePreviewBeans);

            }

            @Override
            public void onItemViewEvent(int eventType, Object item, int swipStatus, int position, View childView) {
                // Event type 3 means the item is a record to open; any other type is passed on as
                // the dialog position, with the item as the image name.
                if (eventType == 3) {
                    intentToActivityDetail(item, position);
                } else {
                    showScale(eventType, (String) item);
                }
            }

        });
    }

    /**
     * 跳转到活动详情
     */
    private void intentToActivityDetail(Object holder, int position) {
        // The cast requires every caller to pass an ActivityRecord; anything else throws
        // ClassCastException.
        ActivityRecord record = (ActivityRecord) holder;
        Intent intent = new Intent(mContext, ActivityDetailActivity.class);
        intent.putExtra("record", record);
        intent.putExtra("position", position);
        intent.putExtra("type", type);
        // Starts the detail screen with request code 0, passing the record, its list position and
        // this list's type as extras.
        startActivityForResult(intent, 0);
    }


    @Override
    public void lightUpUserActivity(ActivityRecord record, int position) {
        // Marks the same record object as lit, then puts it back at its position and rebinds that
        // row with payload 2007.
        record.setLightStatus(1);
        adapter.getData().set(position, record);
        adapter.notifyItemChanged(position, 2007);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts from page 1, which makes queryActivityRecords rebuild the
        // adapter.
        pageNum = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advanced before the request; fail or an empty answer moves it back.
        pageNum++;
        loadData();
    }


    /**
     * 显示大图
     */
    private void showScale(int position, String we_chatId) {
        // The image URL is AppContext.picUrl() followed by the id.
        previewDialog = new PreviewDialog(mContext, position, AppContext.picUrl() + we_chatId);
        // Showing a dialog on a finishing activity raises a window token error, so the dialog is
        // only shown while the activity is alive.
        if (!mContext.isFinishing()) {
            previewDialog.show();
        }
    }

    /**
     * 显示大图 多图预览定义
     */
    private void showScale(int position, String we_chatId, List<ImagePreviewBean> imagePreviews) {
        // The viewer starts at imagePreviews.get(position) and receives the whole list as its
        // data, so the other images can be reached from there.
        ImageViewerBuilder viewer = new ImageViewerBuilder(mContext, new SimpleImageLoader(),
                new SimpleDataProvider(imagePreviews.get(position), imagePreviews),
                new SimpleTransformer());
        SimpleViewerCustomizer customizer = new SimpleViewerCustomizer();
        customizer.process(this, viewer);
        viewer.show();
    }


}
