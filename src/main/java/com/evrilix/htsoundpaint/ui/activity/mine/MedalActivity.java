/*
 * Lists the user's medals in a grid and opens a detail screen for the tapped one. initData shows a
 * loading indicator and asks MedalPresenter for the badges. The result comes back through
 * myBadgeSuccess, which builds the adapter, sizes the cells and installs the grid layout manager;
 * fail only hides the indicator. A scroll listener added in initClick pauses Glide image requests
 * while the list moves and resumes them when it stops. It uses the isScrolling flag to remember
 * that a pause happened.
 */
package com.evrilix.htsoundpaint.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.ActivityMedalBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.model.bean.Medal;
import com.evrilix.htsoundpaint.presenter.MedalPresenter;
import com.evrilix.htsoundpaint.ui.adapter.MedalAdapter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.MedalMvpView;
import com.evrilix.htsoundpaint.weight.CustomGridLayoutManager;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.List;

public class MedalActivity extends BaseActivity<ActivityMedalBinding> implements MedalMvpView.MyBadgeMvpView {

    public IncludeToolbarBinding toolbarBinding;
    /**
     * Set when a drag or fling begins, so the idle state resumes Glide requests only after this
     * listener paused them.
     */
    private boolean isScrolling = false;
    @InjectPresenter
    public MedalPresenter mPresenter;

    @Override
    public void fail(int what, String error) {
        dismissLoading();
    }

    @Override
    public void initClick() {
        //返回
        RxView.clicks(toolbarBinding.back, object -> {
            this.finish();
        });
        vb.medalRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    // Dragging and settling both pause image requests, so rows passing by quickly
                    // do not start fetches.
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        isScrolling = true;
                        GlideUtil.getInstance().pauseRequests(AppContext.getContext());
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Resume only after a pause; an idle event with no prior movement leaves
                        // Glide untouched.
                        if (isScrolling) {
                            GlideUtil.getInstance().resumeRequests(AppContext.getContext());
                        }
                        //当停止滚动
                        isScrolling = false;
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        isScrolling = true;
                        GlideUtil.getInstance().pauseRequests(AppContext.getContext());
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        showLoading();
        mPresenter.myBadge();
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(1);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
        toolbarBinding.toolbarTitle.setText(getString(R.string.title_medal));
    }

    @Override
    public void myBadgeSuccess(List<Medal> data) {
        dismissLoading();
        MedalAdapter adapter = new MedalAdapter();
        int intervalDp = DensityUtil.dip2px(mContext, 50);
        // Cell width is the real screen width minus the 22dp margin on both sides and the gaps
        // between columns, split evenly, with integer division dropping leftover pixels. Take a
        // phone with a 1080 px screen, dp_22 at 66 px and 50dp at 150 px: (1080 - 132 - 150) / 2 =
        // 399 px. On a tablet there are four columns and three 20dp gaps: 1600 px wide, dp_22 at
        // 44 px and 20dp at 40 px gives (1600 - 88 - 120) / 4 = 348 px.
        int width = 0;
        int lpCount = 2;
        if (!DensityUtil.isTablet(MedalActivity.this))
            width = (ViewUtils.getWidthForReal(MedalActivity.this) - getResources().getDimensionPixelSize(R.dimen.dp_22) * 2 - intervalDp) / 2;
        else {
            lpCount = 4;
            intervalDp = DensityUtil.dip2px(mContext, 20);
            width = (ViewUtils.getWidthForReal(MedalActivity.this) - getResources().getDimensionPixelSize(R.dimen.dp_22) * 2 - intervalDp * 3) / 4;
        }
        adapter.setWidth(width);
        adapter.setItems(data);
        adapter.setViewEventListener(new ViewEventListener<Medal>() {
            @Override
            public void onViewEvent(int position, Medal item, int action, View view) {
                // Taps without an item are ignored. Otherwise the Medal goes out as the "medal"
                // extra, which MedalDetailActivity reads back with getSerializableExtra.
                if (item == null) return;
                Intent medalIntent = new Intent(MedalActivity.this, MedalDetailActivity.class);
                medalIntent.putExtra("medal", item);
                startActivity(medalIntent);
            }
        });
        CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(mContext, lpCount);
        layoutManager.setScrollEnable(true);
        vb.medalRecyclerview.setLayoutManager(layoutManager);
        // The spacing decoration is added only when none is present, so a repeated success does
        // not stack gaps. Its column count and gap come from the same branch as the cell width.
        if (vb.medalRecyclerview.getItemDecorationCount() == 0)
            vb.medalRecyclerview.addItemDecoration(new GridSpacingItemDecoration(lpCount, intervalDp, getResources().getDimensionPixelSize(R.dimen.dp_20), false));
        vb.medalRecyclerview.setAdapter(adapter);
    }
}
