/*
 * Shows the user's coupons in two tabs inside a ViewPager linked to the tab strip. Each tab is a
 * CouponFragment that receives "type" 0 or 1 as its argument. initData builds both pages, opens
 * the tab named by the "tabPosition" extra and restyles the tab titles through setSelTab whenever
 * a page is selected. initView sets paddings differently for tablets and phones, scaling tablet
 * values by wScalePad, and initInvoke locks the screen to portrait.
 */
package com.evrilix.htsoundpaint.module.order.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityCouponBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.presenter.OrderPresenter;
import com.evrilix.htsoundpaint.ui.activity.CustomerServiceActivity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

import androidx.core.content.res.ResourcesCompat;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class CouponActivity extends BaseActivity<ActivityCouponBinding> {

    @InjectPresenter
    public OrderPresenter mPresenter;
    public IncludeToolbarBinding toolbarBinding;

    /**
     * The scale from ViewUtils.getWidthScaleForPad(1180); tablet paddings are design values
     * multiplied by it.
     */
    private float wScalePad;
    private FragmentPagerItems.Creator creator;
    private FragmentPagerItemAdapter adapter;
    private boolean isRefresh;
    /**
     * The tab to open first, from the "tabPosition" extra, defaulting to 0.
     */
    private int tabPosition;

    private void setSelTab(int pos) {
        Typeface activeFont = ResourcesCompat.getFont(mContext, R.font.fzlantyk_b);
        // The bound of 2 matches the two pages added in initData. Each tab view is cast to
        // TextView.
        for (int i = 0; i < 2; i++) {
            TextView tvItem = (TextView) vb.viewpagerTab.getTabAt(i);
            tvItem.setGravity(Gravity.CENTER);
            if (i == pos) {
                // On tablets the selected tab uses font_large; on phones both states use
                // font_normal, so only the color differs.
                tvItem.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimensionPixelSize(DensityUtil.isTablet(this) ? R.dimen.font_large : R.dimen.font_normal));
                tvItem.setTextColor(getResources().getColor(R.color.main_nav_sel_color));
            } else {
                tvItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_normal));
                tvItem.setTextColor(getResources().getColor(R.color.main_nav_nor_color));
            }
            // Every tab gets the same typeface whether selected or not.
            tvItem.setTypeface(activeFont);
        }
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(Configuration.ORIENTATION_PORTRAIT);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        wScalePad = ViewUtils.getWidthScaleForPad(1180);
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
        toolbarBinding.toolbarTitle.setText(getString(R.string.title_my_coupon));
        GlideUtil.intoDefault(this, R.mipmap.main_back, toolbarBinding.icBack);
        toolbarBinding.toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        vb.layoutContainer.setBackgroundColor(getResources().getColor(R.color.white));

        ViewUtils.setTabViewTextHorizontalPadding(vb.viewpagerTab, getResources().getDimensionPixelSize(R.dimen.dp_9));

        LinearLayout.LayoutParams pagerParams = (LinearLayout.LayoutParams) vb.viewpager.getLayoutParams();
        LinearLayout.LayoutParams tabParams = (LinearLayout.LayoutParams) vb.viewpagerTab.getLayoutParams();
        // The phone default is dp_20. On tablets the padding is wScalePad * 50, and the tab strip
        // padding subtracts dp_9 because each tab already has dp_9 of text padding. Example: with
        // wScalePad 1.0 and dp_9 at 9 px, padding is 50 and tabPadding is 41.
        int padding = getResources().getDimensionPixelSize(R.dimen.dp_20);
        if (DensityUtil.isTablet(this)) {
            padding = (int) (wScalePad * 50);
            int tabPadding = padding - getResources().getDimensionPixelSize(R.dimen.dp_9);
            vb.viewpagerTab.setPadding(tabPadding, 0, tabPadding, 0);
        } else {
            // On phones the back icon's height is set to dp_24 instead.
            int backPadding = getResources().getDimensionPixelSize(R.dimen.dp_24);
            toolbarBinding.icBack.getLayoutParams().height = backPadding;
        }
        // The same padding is applied to the back button and to both pager margins, so their edges
        // line up.
        toolbarBinding.back.setPadding(padding, 0, padding, 0);
        pagerParams.leftMargin = padding;
        pagerParams.rightMargin = padding;
    }

    @Override
    public void initClick() {
        RxView.clicks(toolbarBinding.back, unit -> finish());
        // The toolbar's right icon opens the customer service screen.
        RxView.clicks(toolbarBinding.icTitleRight, unit -> startActivity(new Intent(this, CustomerServiceActivity.class)));
    }


    @Override
    public void initData() {
        // All paging setup depends on the intent; without one, no pages are created.
        if (getIntent() != null) {
            tabPosition = getIntent().getIntExtra("tabPosition", 0);
            creator = FragmentPagerItems.with(mContext);

            Bundle bundle0, bundle1;
            bundle0 = new Bundle();
            bundle1 = new Bundle();

            // CouponFragment maps "type" 0 to unused coupons and any other value to used ones.
            bundle0.putInt("type", 0);
            creator.add("待使用", CouponFragment.class, bundle0);

            bundle1.putInt("type", 1);
            creator.add("已使用", CouponFragment.class, bundle1);

            FragmentPagerItems data = creator.create();

            adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), data);
            vb.viewpagerTab.setDistributeEvenly(false);
            // The offscreen limit equals the page count, so both fragments stay alive once
            // created.
            vb.viewpager.setOffscreenPageLimit(data.size());
            vb.viewpager.setAdapter(adapter);
            vb.viewpagerTab.setViewPager(vb.viewpager);

            // The listener is registered on the tab strip, which relays the pager's page changes.
            vb.viewpagerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int position) {
                    setSelTab(position);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

            // Selecting the page that is already current sends no onPageSelected, for example tab
            // 0 at start. The direct setSelTab call styles the tabs in every case.
            vb.viewpager.setCurrentItem(tabPosition);
            setSelTab(tabPosition);
        }
    }
}
