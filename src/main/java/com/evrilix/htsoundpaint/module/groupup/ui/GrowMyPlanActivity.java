/*
 * Shows the user's plans in two pager tabs that both use GrowupMyPlanFragment, told apart by a
 * "type" argument of 0 or 1. initView styles the shared toolbar, and initData builds the pager and
 * opens it on the "tabPosition" extra. setSelTab restyles both tab titles on each page change. The
 * toolbar's right icon opens EnglishZoneActivity with this screen's cateId.
 */
package com.evrilix.htsoundpaint.module.groupup.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.databinding.ActivityGrowMyPlanBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

import androidx.core.content.res.ResourcesCompat;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class GrowMyPlanActivity extends BaseActivity<ActivityGrowMyPlanBinding> {

    /**
     * Bound on the same root view as vb; initClick reads it, so it must be bound before initClick
     * runs.
     */
    public IncludeToolbarBinding toolbarBinding;
    private FragmentPagerItemAdapter adapter;
    private FragmentPagerItems.Creator creator;
    /**
     * Read from the "cateId" extra, 0 when absent, and always put into the EnglishZoneActivity
     * intent. That screen therefore gets 0 rather than its own default of 227.
     */
    private int cateId;
    /**
     * Initial page index: 0 for the first tab, 1 for the second.
     */
    private int tabPosition;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
        toolbarBinding.toolbarTitle.setText(getString(R.string.title_grow_my_plan));
        GlideUtil.intoDefault(this, R.mipmap.main_back, toolbarBinding.icBack);
        // Fixes the back icon's height at dp_24, whatever size the image loads at.
        toolbarBinding.icBack.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.dp_24);
        toolbarBinding.toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbarBinding.icTitleRight.setVisibility(View.VISIBLE);
        toolbarBinding.icTitleRight.setImageResource(R.mipmap.grow_plan);

        // Sets the horizontal padding around each tab title to dp_9.
        ViewUtils.setTabViewTextHorizontalPadding(vb.viewpagerTab, getResources().getDimensionPixelSize(R.dimen.dp_9));
    }

    @Override
    public void initData() {
        // Without an intent, no pager is built, and setSelTab is never called.
        if (getIntent() != null){
            cateId = getIntent().getIntExtra("cateId", 0);
            tabPosition = getIntent().getIntExtra("tabPosition", 0);
            creator = FragmentPagerItems.with(mContext);
            Bundle bundle = new Bundle();
            bundle.putInt("type", 0);
            creator.add(getResources().getString(R.string.tab_grow_afoot), GrowupMyPlanFragment.class, bundle);
            Bundle bundle1 = new Bundle();
            bundle1.putInt("type", 1);
            creator.add(getResources().getString(R.string.tab_grow_mine), GrowupMyPlanFragment.class, bundle1);
            FragmentPagerItems pages = creator.create();
            adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
            vb.viewpagerTab.setDistributeEvenly(false);
            // The limit equals the page count (2), so both fragments stay alive.
            vb.viewpager.setOffscreenPageLimit(pages.size());
            vb.viewpager.setAdapter(adapter);
            vb.viewpagerTab.setViewPager(vb.viewpager);
            vb.viewpagerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int i) {
                    setSelTab(i);
                }
            });
            // For tabPosition 0 the pager does not change page, so no selection callback arrives;
            // the direct setSelTab call styles the tabs in every case.
            vb.viewpager.setCurrentItem(tabPosition);
            setSelTab(tabPosition);
        }
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(0);
    }

    @Override
    public void initClick() {
        super.initClick();
        RxView.clicks(toolbarBinding.back, view -> finish());
        RxView.clicks(toolbarBinding.icTitleRight, view -> {
            Intent intent = new Intent(mContext, EnglishZoneActivity.class);
            intent.putExtra("cateId", cateId);
            startActivity(intent);
        });
    }

    //初始化选中的TAB项切换
    private void setSelTab(int position) {
        // Loops over exactly the two tabs built in initData and casts each default tab view to
        // TextView. Both states use font_large, so only color and font differ.
        for (int i = 0; i < 2; i++) {
            TextView mtextView = (TextView) vb.viewpagerTab.getTabAt(i);
            mtextView.setGravity(Gravity.CENTER);
            if (i == position) {
                mtextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_large));
                mtextView.setTextColor(getResources().getColor(R.color.grow_nav_sel_color));
                Typeface hi = ResourcesCompat.getFont(mContext, R.font.fzlantyk_b);
                mtextView.setTypeface(hi);
            } else {
                mtextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_large));
                mtextView.setTextColor(getResources().getColor(R.color.grow_nav_nor_color));
                Typeface hi = ResourcesCompat.getFont(mContext, R.font.fzlantyk_db);
                mtextView.setTypeface(hi);
            }
        }
    }
}
