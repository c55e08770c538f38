/*
 * Shows the user's own activities as a paged list whose items open a web page. loadData asks
 * GrowPresenter for the current pageNum, and the answer comes back through queryMyActivities or
 * fail. Pull-to-refresh resets pageNum to 1, and load-more advances it, before each request. Page
 * 1 creates a new MyMovableAdapter with a grid on tablets or a single column on phones, and later
 * pages append rows. Tapping a row starts the H5 page for its URL when it has one.
 */
package com.evrilix.htsoundpaint.module.groupup.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityGrowupTimingBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.module.groupup.adapter.MyMovableAdapter;
import com.evrilix.htsoundpaint.module.groupup.model.MyActivityBean;
import com.evrilix.htsoundpaint.module.groupup.mvp.GrowMvpView;
import com.evrilix.htsoundpaint.module.groupup.mvp.GrowPresenter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.CustomGridLayoutManager;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 我的活动
 */
public class MyMovableActivity extends BaseActivity<ActivityGrowupTimingBinding> implements GrowMvpView, OnRefreshLoadMoreListener {
    /**
     * Presenter whose queryMyActivities answer arrives in this class's callback of the same name.
     */
    @InjectPresenter
    public GrowPresenter mPresenter;

    public IncludeToolbarBinding toolbarBinding;

    /**
     * Set when a request starts and never cleared in this class. A failed load-more steps pageNum
     * back; a failed first page or refresh keeps it at 1.
     */
    private boolean isRefresh = true;
    private int pageNum = 1;
    private MyMovableAdapter movableAdapter;
    private float wScalePad;


    @Override
    public void initClick() {
        super.initClick();
        RxView.clicks(toolbarBinding.back, aVoid -> {
            finish();
        });

    }

    @Override
    public void initData() {
        super.initData();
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
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
        toolbarBinding.toolbarTitle.setText(getString(R.string.title_grow_my_act));
        GlideUtil.intoDefault(this, R.mipmap.main_back, toolbarBinding.icBack);

        // The back icon height is set to 24dp on every device here, tablets included.
        toolbarBinding.icBack.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.dp_24);
        toolbarBinding.toolbar.setBackgroundColor(getResources().getColor(R.color.white));

        GlideUtil.loadGifImage(mContext, vb.ivRefresh, R.drawable.ic_refresh1);
        vb.refreshLayout.setEnableRefresh(true);
        vb.refreshLayout.setEnableLoadMore(true);
        vb.refreshLayout.setOnRefreshLoadMoreListener(this);
        ((SimpleItemAnimator) vb.recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        wScalePad = ViewUtils.getWidthScaleForPad(1180);
        // On tablets the list gets side margins of 50 * wScalePad; for example, at a scale of 1.2
        // that is 60 px each.
        if (DensityUtil.isTablet(this)) {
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
        // Only the page number is sent; this request carries no user id.
        mPresenter.queryMyActivities(pageNum);
    }

    @Override
    public void fail(int code, String err) {
        if (isRefresh) {
            if (pageNum > 1) pageNum--;
            vb.refreshLayout.finishRefresh();
            vb.refreshLayout.finishLoadMore();
            // Clearing the flag means a second fail before the next loadData leaves pageNum
            // unchanged.
            isRefresh = false;
        }
        dismissLoading();
        ToastUtils.showToast(err);
    }

    @Override
    public void queryMyActivities(List<MyActivityBean> lists) {
        dismissLoading();
        // An empty first page swaps the list for the placeholder and returns before the adapter or
        // its listener is set.
        if ((lists == null || lists.size() < 1) && pageNum == 1) {
            vb.layoutNotData.getRoot().setVisibility(View.VISIBLE);
            vb.refreshLayout.setVisibility(View.GONE);
            vb.layoutNotData.ivShowImg.setImageResource(R.mipmap.grow_not_record);
            vb.layoutNotData.tvDes.setText(getResources().getString(R.string.toast_not_data_record));
            return;
        } else {
            vb.layoutNotData.getRoot().setVisibility(View.GONE);
            vb.refreshLayout.setVisibility(View.VISIBLE);
        }
        // Page 1 replaces the adapter, so a refresh discards rows from earlier pages.
        if (pageNum == 1) {
            vb.refreshLayout.finishRefresh();
            movableAdapter = new MyMovableAdapter(R.layout.recy_item_my_movable);
            movableAdapter.setList(lists);
            if (DensityUtil.isTablet(this)) {
                int margin = (int) (20 * wScalePad);
                // Tablets get a three-column grid; the spacing decoration is added only once, so
                // repeated refreshes do not stack gaps of 20 * wScalePad.
                CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(mContext, 3);
                layoutManager.setScrollEnable(true);
                if (vb.recyclerview.getItemDecorationCount() == 0) {
                    vb.recyclerview.addItemDecoration(new GridSpacingItemDecoration(3, margin, margin, false));
                }
                vb.recyclerview.setLayoutManager(layoutManager);
            } else {
                vb.recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
            }
            vb.recyclerview.setAdapter(movableAdapter);
        } else {
            // An empty later page shows the no-more-data footer and steps pageNum back, so any
            // further load-more repeats that page number.
            if (lists == null || lists.size() <= 0) {
                vb.refreshLayout.finishLoadMoreWithNoMoreData();
                pageNum--;
            } else {
                vb.refreshLayout.finishLoadMore();
                movableAdapter.addData(lists);
            }
        }
        // Set after every non-empty answer, so the listener always belongs to the adapter
        // currently attached.
        movableAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                intentToActivity(adapter.getData().get(position));
            }
        });
    }

    /**
     * 跳转到活动页面
     */
    private void intentToActivity(Object holder) {
        MyActivityBean record = (MyActivityBean) holder;
        // Rows without an H5 URL do nothing when tapped.
        if (TextUtils.isEmpty(record.getH5Url())) return;

        // PageUtils.intentToH5 picks the target activity class from the URL, and the same URL is
        // also passed as the "url" extra with type 3.
        Intent intent = new Intent(mContext, PageUtils.intentToH5(record.getH5Url()));
        intent.putExtra("type", 3);
        intent.putExtra("url", record.getH5Url());
        startActivity(intent);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets to page 1 so the answer rebuilds the adapter.
        pageNum = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advanced before the request; fail or an empty answer moves it back.
        pageNum++;
        loadData();
    }


}
