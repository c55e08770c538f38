/*
 * Shows a paged list of one type of plan, loaded through the injected presenter and refreshed or
 * extended by pull gestures. initData reads the type from the arguments. lazyLoadData, onRefresh,
 * onLoadMore and onResume all go through loadData. The presenter answers with queryMyPlans on
 * success or fail on error, and each of these stops the refresh layout's spinners on some paths.
 * pageNum and isRefresh are shared between the request and these callbacks, so a failed or empty
 * later page rolls pageNum back and the next load-more asks for that page again.
 */
package com.evrilix.htsoundpaint.module.groupup.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.FragmentActShowBinding;
import com.evrilix.htsoundpaint.module.groupup.adapter.GrowupMyPlanAdapter;
import com.evrilix.htsoundpaint.module.groupup.model.DevelopPlanDay;
import com.evrilix.htsoundpaint.module.groupup.mvp.GrowMyPlanMvpView;
import com.evrilix.htsoundpaint.module.groupup.mvp.GrowMyPlanPresenter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class GrowupMyPlanFragment extends BaseFragment<FragmentActShowBinding> implements GrowMyPlanMvpView,
        OnRefreshLoadMoreListener {
    //计划类型
    private int type;
    //列表加载
    private int pageNum = 1;

    @InjectPresenter
    public GrowMyPlanPresenter mPresenter;

    private GrowupMyPlanAdapter adapter;
    /**
     * Set true when a request starts and false when queryMyPlans answers; fail checks it before
     * undoing a pageNum increment.
     */
    private boolean isRefresh = true;
    private Drawable arrowDrawable;

    @Override
    public void queryMyPlans(List<DevelopPlanDay> data) {
        dismissLoading();
        isRefresh = false;
        // The empty-state view appears only when page 1 comes back null or empty; an empty later
        // page keeps the list visible and is treated below as the end of the data.
        if ((data != null && data.size() >= 1) || pageNum != 1) {
            vb.layoutNotData.getRoot().setVisibility(View.GONE);
            vb.refreshLayout.setVisibility(View.VISIBLE);
        } else {
            vb.layoutNotData.getRoot().setVisibility(View.VISIBLE);
            vb.refreshLayout.setVisibility(View.GONE);

            vb.layoutNotData.ivShowImg.setImageResource(R.mipmap.grow_not_plan);
            vb.layoutNotData.layoutContainer.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) vb.layoutNotData.ivShowImg.getLayoutParams();
            if (DensityUtil.isTablet(mContext)) {
                // The sizes are fractions of ScreenUtils.getAppScreenHeight(). If it returns 2000, the top margin is 380
                // and the image is 494 by 494.
                param.topMargin = (int) (ScreenUtils.getAppScreenHeight() * 0.19);
                param.height = (int) (ScreenUtils.getAppScreenHeight() * 0.247);
                param.width = (int) (ScreenUtils.getAppScreenHeight() * 0.247);
                vb.layoutNotData.tvDes.setTextColor(getResources().getColor(R.color.sort_color));
                vb.layoutNotData.tvDes.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimensionPixelSize(R.dimen.font_smaller));
            } else {
                // On phones only the top margin changes, so a screen height of 2000 gives a margin
                // of 434 px.
                param.topMargin = (int) (ScreenUtils.getAppScreenHeight() * 0.217);
            }

            vb.layoutNotData.tvDes.setText("立即设置宝贝的成长计划，养成好习惯吧");
            arrowDrawable = getResources().getDrawable(R.mipmap.grow_arrow);
            vb.layoutNotData.tvDes.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);
            vb.layoutNotData.tvDes.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.dp_3));

            // Returning here skips adapter setup and the click listener, so the list stays as it
            // was and no item clicks are wired.
            return;
        }
        // Page 1, or a missing adapter, builds a new adapter and layout manager, which replaces
        // any earlier list. The decoration count check stops repeated refreshes from stacking one
        // more spacing decoration each time.
        if (pageNum == 1 || adapter == null) {
            vb.refreshLayout.finishRefresh();
            vb.refreshLayout.finishLoadMore();
            adapter = new GrowupMyPlanAdapter(R.layout.recy_item_grow_myplan);
            adapter.setList(data);
            vb.recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
            if (vb.recyclerview.getItemDecorationCount() == 0) {
                vb.recyclerview.addItemDecoration(new SpaceItemDecoration(getResources()
                        .getDimensionPixelOffset(R.dimen.dp_16), 1));
            }
            vb.recyclerview.setAdapter(adapter);
        } else {
            if (data != null && data.size() > 0) {
                vb.refreshLayout.finishLoadMore();
                adapter.addData(data);
            } else {
                // An empty later page marks the end of the data and steps pageNum back, so it
                // again names the last page that held items.
                vb.refreshLayout.finishLoadMoreWithNoMoreData();
                pageNum--;
            }
        }
        // Set again after each successful page; the plan is looked up by position in the adapter's
        // current data, so appended pages are covered.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> baseItemAdapter, View view, int i) {
                DevelopPlanDay plan = (DevelopPlanDay) baseItemAdapter.getData().get(i);
                int id = view.getId();
                if (id == R.id.layer_plan_detail) {
                    Intent intent = new Intent(mContext, GrowupLookPlanActivity.class);
                    intent.putExtra("belongId", plan.getBelongId());
                    intent.putExtra("belongType", plan.getBelongType());
                    startActivity(intent);
                } else if (id == R.id.tv_study) {
                    // The presenter picks the target screen from the plan's type, album, course
                    // and label; a null intent means nothing opens.
                    Intent intent = mPresenter.getGrowupClazz(mContext, plan.getBelongType(),
                            plan.getPlanAlbum(), plan.getPlanCourse(), plan.getPlanLabel(), "", 2);
                    if (intent != null) {
                        startActivity(intent);
                    }
                }
            }
        });
    }

    private void loadData() {
        isRefresh = true;
        mPresenter.queryMyPlans(type, pageNum);
    }

    @Override
    public void fail(int action, String message) {
        dismissLoading();
        vb.refreshLayout.finishLoadMore();
        vb.refreshLayout.finishRefresh();
        // Only a request in flight on a page above 1 is rolled back, so a failed load-more retries
        // the same page and pageNum never drops below 1.
        if (isRefresh && pageNum > 1) {
            pageNum--;
        }
        ToastUtils.showToast(message);
    }

    @Override
    public void initView() {
        super.initView();
        GlideUtil.loadGifImage(mContext, vb.ivRefresh, R.drawable.ic_refresh1);
        vb.refreshLayout.setEnableRefresh(true);
        vb.refreshLayout.setEnableLoadMore(true);
        vb.refreshLayout.setOnRefreshLoadMoreListener(this);
        ((SimpleItemAnimator) vb.recyclerview.getItemAnimator())
                .setSupportsChangeAnimations(false);
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("type");
        }
    }

    @Override
    public void lazyLoadData() {
        super.lazyLoadData();
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout state) {
        // A refresh always restarts from page 1, and queryMyPlans then rebuilds the adapter.
        pageNum = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout state) {
        // The page is advanced before the request; fail or an empty result undoes it.
        pageNum++;
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 whenever the base class flag isInited is false on resume.
        if (!isInited) {
            pageNum = 1;
            loadData();
        }
    }
}
