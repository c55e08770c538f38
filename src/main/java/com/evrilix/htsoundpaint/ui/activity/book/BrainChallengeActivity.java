/*
 * Shows a grid of quiz challenges for the album id passed in, and opens a quiz for each entry.
 * Every onResume shows a loading indicator and asks BookPresenter for the list. The presenter
 * answers through getBookDetailQuizs, which builds the grid, or through fail, which shows a toast,
 * and both dismiss the loading indicator. initData must have read the intent ids before onResume
 * sends the request. Tapping an entry opens BrainQuizActivity or BrainRecompleteActivity,
 * depending on its pass status.
 */
package com.evrilix.htsoundpaint.ui.activity.book;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.ActivityBrainChallengeBinding;
import com.evrilix.htsoundpaint.model.bean.BrainChallenge;
import com.evrilix.htsoundpaint.presenter.BookPresenter;
import com.evrilix.htsoundpaint.ui.adapter.BrainChallengeAdapter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.BookMvpView;
import com.evrilix.htsoundpaint.weight.CustomGridLayoutManager;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.List;

/**
 * 脑力挑战
 */
public class BrainChallengeActivity extends BaseActivity<ActivityBrainChallengeBinding> implements BookMvpView.BrainChallengeMvpView {

    /**
     * Holds -1 only until initData, which falls back to 0 when the "id" extra is missing.
     */
    private int quizbookalbumid = -1;
    /**
     * Read from the "sbookId" extra but forwarded to the item screens under the key "sbookid".
     */
    private int sbookId;
    @InjectPresenter
    public BookPresenter mPresenter;

    @Override
    public void fail(int requestId, String error) {
        dismissLoading();
        ToastUtils.showToast(error);
    }

    /**
     * A null or empty list returns early and leaves any grid from an earlier load in place.
     */
    @Override
    public void getBookDetailQuizs(List<BrainChallenge> list) {
        dismissLoading();
        if (list == null || list.size() < 1)
            return;

        // The three values passed to the adapter come from width fractions: 0.151, 0.151 and 0.017
        // on phones, and 0.195, 0.195 and 0.021 on tablets.
        int[] padding = new int[]{
                ViewUtils.setWidth(0.151F),
                ViewUtils.setWidth(0.151F),
                ViewUtils.setWidth(0.017F)};

        // Phones show 5 columns and tablets 4, and the spacing decoration uses the same count.
        int spanCount = 5;
        int spaceX = ViewUtils.setWidth(0.031F);
        int spaceY = ViewUtils.setHeight(0.053F);

        if (DensityUtil.isTablet(this)) {
            padding = new int[]{
                    ViewUtils.setWidth(0.195F),
                    ViewUtils.setWidth(0.195F),
                    ViewUtils.setWidth(0.021F)};
            spaceX = ViewUtils.setWidth(0.031F);
            spaceY = ViewUtils.setHeight(0.031F);
            spanCount = 4;
        }

        // A fresh adapter is built on each response, so every resume rebinds the whole grid.
        BaseAdapter<BrainChallenge> adapter = new BrainChallengeAdapter(this, padding);
        adapter.setItems(list);
        adapter.setViewEventListener(new ViewEventListener<BrainChallenge>() {
            @Override
            public void onViewEvent(int position, BrainChallenge brainChallenge, int viewType, View view) {
                Intent itemIntent = new Intent();
                Class cls;
                // Only passStatus 0 opens the quiz. Any other value opens the completed view and
                // also passes starCount.
                if (brainChallenge.getPassStatus() == 0) {      // 可以开始答题
                    cls = BrainQuizActivity.class;
                } else {    // 已经答完
                    cls = BrainRecompleteActivity.class;
                    itemIntent.putExtra("starCount", brainChallenge.getStarCount());
                }
                itemIntent.putExtra("sbookid", sbookId);
                itemIntent.putExtra("item", brainChallenge);
                itemIntent.setClass(BrainChallengeActivity.this, cls);
                startActivity(itemIntent);
            }
        });
        CustomGridLayoutManager mLayoutManager = new CustomGridLayoutManager(AppContext.getContext(), spanCount);
        mLayoutManager.setScrollEnable(true);    //是否滚动
        vb.recyclerview.setLayoutManager(mLayoutManager);
        // This method runs after every onResume, so the count check stops spacing decorations from
        // piling up. The first decoration is kept even if spanCount would differ.
        if (vb.recyclerview.getItemDecorationCount() == 0) {
            vb.recyclerview.addItemDecoration(new GridSpacingItemDecoration(spanCount, spaceX, spaceY, false));
        }
        vb.recyclerview.setAdapter(adapter);
    }

    @Override
    public void initClick() {
        RxView.clicks(vb.ivBack, v -> finish());
    }

    @Override
    public void initData() {
        // The fallback here is 0, not the field's initial -1.
        quizbookalbumid = getIntent().getIntExtra("id", 0);
        sbookId = getIntent().getIntExtra("sbookId", 0);
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setNavBarVisibility(this, false);
        BarUtils.setStatusBarVisibility(this, false);

        // Both branches use 0.13 of the height, so phones and tablets get the same top bar height.
        int h = ViewUtils.setHeight(0.13F);
        if (DensityUtil.isTablet(this)) {
            h = ViewUtils.setHeight(0.13F);
        }
        vb.rlTop.getLayoutParams().height = h;

        ((LinearLayout.LayoutParams) vb.rlContainer.getLayoutParams()).width = ViewUtils.setWidth(0.921F);
        ((FrameLayout.LayoutParams) vb.recyclerview.getLayoutParams()).width = ViewUtils.setWidth(0.875F);
        ((FrameLayout.LayoutParams) vb.recyclerview.getLayoutParams()).topMargin = ViewUtils.setHeight(0.031F);

    }

    @Override
    public void onResume() {
        // The request repeats every time the screen becomes visible, including on return from a
        // quiz screen, so the list is fetched again each time.
        super.onResume();
        showLoading();
        mPresenter.scanBookDetailQuizs(quizbookalbumid);
    }
}
