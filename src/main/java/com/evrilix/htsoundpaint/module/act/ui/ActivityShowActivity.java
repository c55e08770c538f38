/*
 * Builds a portrait screen with a white toolbar and a two-tab pager. Both tabs are
 * ActivityShowFragment instances that get the same activityId from the launching intent: type 1
 * for the "newest" tab and type 2 for the "mine" tab. The intent's tabPosition picks the page
 * shown first. setSelTab restyles the tab labels at start and again on each page selection, so the
 * current tab stands out. On tablets, the back button and tab strip get a scaled horizontal inset;
 * on phones, the back icon height is fixed instead.
 */
package com.evrilix.htsoundpaint.module.act.ui;

import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.databinding.ActivityShowBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

import androidx.core.content.res.ResourcesCompat;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class ActivityShowActivity extends BaseActivity<ActivityShowBinding> {

    //活动ID
    private int activityId;
    //页签位置
    private int tabPosition;
    //用户id
    private int ownerId;
    /**
     * Scale factor from ViewUtils.getWidthScaleForPad(1180), assigned only on tablets (it stays 0
     * on phones). Multiplied by 50, it gives the horizontal inset shared by the back button and
     * the tab strip.
     */
    private float wScalePad;

    private FragmentPagerItems.Creator creator;
    private FragmentPagerItemAdapter adapter;
    public IncludeToolbarBinding toolbarBinding;

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
        toolbarBinding.toolbarTitle.setText(getString(R.string.title_activity_show));
        GlideUtil.intoDefault(this, R.mipmap.main_back, toolbarBinding.icBack);

        toolbarBinding.toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        // Each tab's text gets dp_9 of horizontal padding, which the tablet branch below subtracts
        // back out of the strip padding.
        ViewUtils.setTabViewTextHorizontalPadding(vb.viewpagerTab, getResources().getDimensionPixelSize(R.dimen.dp_9));

        if (DensityUtil.isTablet(this)) {
            wScalePad = ViewUtils.getWidthScaleForPad(1180);
            toolbarBinding.back.setPadding((int) (50f * wScalePad), 0, (int) (50f * wScalePad), 0);
            vb.viewpagerTab.setBackgroundColor(getResources().getColor(R.color.transparent));
            // The strip's own padding is reduced by the tab padding so the first label's text
            // lines up with the back button's inset. For example, a scale of 1.2 with dp_9 at 18
            // px gives 60 − 18 = 42 px on each side.
            int paddingLeft = (int) (50f * wScalePad - getResources().getDimensionPixelSize(R.dimen.dp_9));
            vb.viewpagerTab.setPadding(paddingLeft, 0, paddingLeft, 0);
        } else {
            // Phones skip the scaled insets and only fix the back icon's height to dp_24.
            toolbarBinding.icBack.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.dp_24);
        }

    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            // A missing extra yields 0 for both values, so the first tab is selected and the
            // fragments query with activityId 0.
            activityId = getIntent().getIntExtra("activityId", 0);
            tabPosition = getIntent().getIntExtra("tabPosition", 0);

            creator = FragmentPagerItems.with(mContext);
            Bundle bundle1 = new Bundle();
            bundle1.putInt("activityId", activityId);
            bundle1.putInt("type", 1);
            creator.add(getResources().getString(R.string.tab_act_newest), ActivityShowFragment.class, bundle1);

            Bundle bundle2 = new Bundle();
            bundle2.putInt("activityId", activityId);
            bundle2.putInt("type", 2);
            creator.add(getResources().getString(R.string.tab_act_mine), ActivityShowFragment.class, bundle2);

            FragmentPagerItems pages = creator.create();
            //创建ViewPager的数据适配器
            adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
            vb.viewpagerTab.setDistributeEvenly(false);
            // With the limit equal to the page count (2), neither fragment is destroyed when
            // swiping between tabs, so each keeps its loaded list and paging state.
            vb.viewpager.setOffscreenPageLimit(pages.size());
            //绑定数据适配器
            vb.viewpager.setAdapter(adapter);
            vb.viewpagerTab.setViewPager(vb.viewpager);
            vb.viewpagerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    setSelTab(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // The starting tab's styling is applied directly here rather than relying on a
            // page-change callback for the initial page.
            vb.viewpager.setCurrentItem(tabPosition);
            setSelTab(tabPosition);
        }
    }

    @Override
    public void initClick() {
        super.initClick();
        RxView.clicks(toolbarBinding.back, (v) -> finish());
    }

    private void setSelTab(int position) {
        Typeface fontType = ResourcesCompat.getFont(mContext, R.font.fzlantyk_db);
        // This count must match the number of pages added in initData; getTabAt returns null for
        // an index past the real tabs.
        int rawTabCount = 2;
        for (int i = 0; i < rawTabCount; i++) {
            // The cast assumes the strip uses its default TextView tab views.
            TextView tv = (TextView) vb.viewpagerTab.getTabAt(i);
            tv.setGravity(Gravity.CENTER);
            if (i == position) {
                // Only on tablets does the selected label grow to font_large; on phones, selected
                // and unselected tabs share font_normal and differ only in colour.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(DensityUtil.isTablet(this) ? R.dimen.font_large : R.dimen.font_normal));
                tv.setTextColor(getResources().getColor(R.color.main_nav_sel_color));
            } else {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_normal));
                tv.setTextColor(getResources().getColor(R.color.main_nav_nor_color));
            }
            tv.setTypeface(fontType);
        }
    }

}
