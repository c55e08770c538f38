/*
 * Hosts the redeem-code screen as two tabbed pages in a ViewPager: ExchangeFragment with type 0
 * and ExchangeAlreadyFragment with type 1. initView sets up a white toolbar with a right-hand
 * customer service icon and lines up the padding of the tabs, the pager and the back button, using
 * scaled values on tablets. initData builds the pager, binds the tab strip and selects the tab
 * named by the "tabPosition" extra. setSelTab restyles both tab labels whenever a page is
 * selected, and an ExchangeTabEvent can switch pages from elsewhere.
 */
package com.evrilix.htsoundpaint.module.order.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityExchangeBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.model.event.ExchangeTabEvent;
import com.evrilix.htsoundpaint.presenter.OrderPresenter;
import com.evrilix.htsoundpaint.ui.activity.CustomerServiceActivity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

import androidx.core.content.res.ResourcesCompat;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import org.greenrobot.eventbus.Subscribe;

/**
 * 兑换码页面
 */
public class ExchangeActivity extends BaseActivity<ActivityExchangeBinding> {
    /**
     * Pad width scale set in initView; tablet padding is 50 times this value.
     */
    private float wScalePad;
    public IncludeToolbarBinding toolbarBinding;

    @InjectPresenter
    public OrderPresenter mPresenter;

    /**
     * The builder and adapter are created once in initData. tabPosition is the starting page from
     * the intent, or 0 when the extra is missing.
     */
    private FragmentPagerItems.Creator creator;
    private FragmentPagerItemAdapter adapter;
    private int tabPosition;


    /**
     * Restyles the two tab labels. The label at position gets main_nav_sel_color, plus font_large
     * on tablets; the others use font_normal and main_nav_nor_color. For example, with position 1
     * on a tablet, tab 0 gets font_normal in the normal color and tab 1 gets font_large in the
     * selected color. The loop bound of 2 matches the two pages added in initData.
     */
    private void setSelTab(int position) {
        // The same font is applied to both labels on every call, so the typeface never depends on
        // selection.
        Typeface typeface = ResourcesCompat.getFont(mContext, R.font.fzlantyk_b);
        for (int i = 0; i < 2; i++) {
            TextView view = (TextView) vb.viewpagerTab.getTabAt(i);
            view.setGravity(Gravity.CENTER);
            int ctexFont = R.dimen.font_normal;
            if (i == position) {
                if (DensityUtil.isTablet(this)) {
                    ctexFont = R.dimen.font_large;
                }
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(ctexFont));
                view.setTextColor(getResources().getColor(R.color.main_nav_sel_color));
            } else {
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(ctexFont));
                view.setTextColor(getResources().getColor(R.color.main_nav_nor_color));
            }
            view.setTypeface(typeface);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        wScalePad = ViewUtils.getWidthScaleForPad(1180);
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
        toolbarBinding.toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbarBinding.toolbarTitle.setText(R.string.title_exchange);
        toolbarBinding.icTitleRight.setVisibility(View.VISIBLE);
        // Each tab view gets dp_9 of horizontal text padding, which the tablet branch below
        // subtracts back out.
        ViewUtils.setTabViewTextHorizontalPadding(vb.viewpagerTab, getResources().getDimensionPixelSize(R.dimen.dp_9));

        LinearLayout.LayoutParams l1 = (LinearLayout.LayoutParams) vb.viewpager.getLayoutParams();
        LinearLayout.LayoutParams l2 = (LinearLayout.LayoutParams) vb.viewpagerTab.getLayoutParams();
        int padding = getResources().getDimensionPixelSize(R.dimen.dp_20);
        // On tablets padding becomes 50 × wScalePad px. The tab strip is padded by that minus
        // dp_9, so with each tab's own dp_9 the first label lines up with the pager content. For
        // example, a padding of 60 px and a dp_9 of 9 px give the strip 51 px.
        if (DensityUtil.isTablet(this)) {
            padding = (int)(50 * wScalePad);
            int tabPadding = padding - getResources().getDimensionPixelSize(R.dimen.dp_9);
            vb.viewpagerTab.setPadding(tabPadding, 0, tabPadding, 0);
        } else {
            // Phones keep dp_20 padding and shrink the back icon height to dp_24 instead.
            toolbarBinding.icBack.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.dp_24);
        }
        // The back button and the pager share one horizontal padding: dp_20 on phones or the
        // scaled value on tablets.
        toolbarBinding.back.setPadding(padding, 0, padding, 0);
        vb.viewpager.setPadding(padding, 0, padding, 0);
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void initClick() {
        RxView.clicks(toolbarBinding.back, unused -> finish());
        // The right-hand icon made visible in initView opens CustomerServiceActivity.
        RxView.clicks(toolbarBinding.icTitleRight, unused -> startActivity(new Intent(ExchangeActivity.this, CustomerServiceActivity.class)));
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            tabPosition = getIntent().getIntExtra("tabPosition", 0);
            creator = FragmentPagerItems.with(mContext);

            // Each page gets its own Bundle with a "type" argument (0 for the code page, 1 for the
            // redeemed list); the string passed with each page is its tab label.
            Bundle b1 = new Bundle();
            Bundle b2 = new Bundle();
            b1.putInt("type", 0);
            creator.add("兑换码", ExchangeFragment.class, b1);
            b2.putInt("type", 1);
            creator.add("已兑换", ExchangeAlreadyFragment.class, b2);

            FragmentPagerItems tabdata = creator.create();
            adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), tabdata);

            // Tabs keep their natural widths instead of being stretched to fill the strip.
            vb.viewpagerTab.setDistributeEvenly(false);
            // The offscreen limit equals the page count, so both fragments stay alive while the
            // user switches between them.
            vb.viewpager.setOffscreenPageLimit(tabdata.size());
            vb.viewpager.setAdapter(adapter);
            vb.viewpagerTab.setViewPager(vb.viewpager);
            // The listener goes on the tab strip, which passes on page changes from the pager it
            // was just bound to. onPageSelected keeps the label styling in step with swipes and
            // taps.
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
            // setCurrentItem reports a selection only when the page actually changes, so a
            // starting tab of 0 would fire no onPageSelected. Calling setSelTab directly styles
            // the labels in every case.
            vb.viewpager.setCurrentItem(tabPosition);
            setSelTab(tabPosition);
        }
    }

    /**
     * Moves the pager to the event's index, and the page listener then restyles the tabs;
     * ViewPager clamps an index outside the two pages to the nearest one.
     */
    @Subscribe
    public void onEventMainThread(ExchangeTabEvent event) {
        vb.viewpager.setCurrentItem(event.getIndex());
    }
}
