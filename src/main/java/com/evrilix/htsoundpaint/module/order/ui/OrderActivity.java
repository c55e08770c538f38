/*
 * Order list screen: a ViewPager with two tabs, an OrderFragment created with "type" 0 and a shop
 * web-view fragment created with "type" 1. initView styles the toolbar and, on tablets, sets side
 * margins for the tab strip and pager. initData builds the pages and opens the tab given by the
 * "tabPosition" extra. setSelTab restyles the tab titles on every page change. The toolbar's right
 * icon opens customer service.
 */
package com.evrilix.htsoundpaint.module.order.ui;

import android.content.Intent;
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
import com.evrilix.htsoundpaint.databinding.ActivityGrowMyPlanBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.module.shop.YouzanShopWebViewFragment;
import com.evrilix.htsoundpaint.presenter.OrderPresenter;
import com.evrilix.htsoundpaint.ui.activity.CustomerServiceActivity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

import androidx.core.content.res.ResourcesCompat;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * @function 我的订单
 */
public class OrderActivity extends BaseActivity<ActivityGrowMyPlanBinding> {

    @InjectPresenter
    public OrderPresenter mPresenter;

    public IncludeToolbarBinding toolbarBinding;

    private FragmentPagerItemAdapter adapter;// Tab指示器适配器
    private FragmentPagerItems.Creator creator; // Tab指示器生成器

    /**
     * Scale factor from ViewUtils.getWidthScaleForPad(1180), used to turn the layout value 50 into
     * the tablet side margin.
     */
    private float wScalePad;
    private int tabPosition;
    private boolean isRefresh;

    @Override
    public void initView(Bundle savedInstanceState) {
        wScalePad = ViewUtils.getWidthScaleForPad(1180);
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
        toolbarBinding.toolbarTitle.setText(getString(R.string.title_order));
        GlideUtil.intoDefault(this, R.mipmap.main_back, toolbarBinding.icBack);
        // 设置返回图标高度
        toolbarBinding.icBack.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.dp_24);
        // 设置Toolbar背景颜色
        toolbarBinding.toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbarBinding.icTitleRight.setVisibility(View.VISIBLE);

        ViewUtils.setTabViewTextHorizontalPadding(vb.viewpagerTab, getResources().getDimensionPixelSize(R.dimen.dp_9));
        // On tablets the pager gets the same left and right margin, 50 scaled and truncated to
        // int. The tab strip's left margin subtracts the dp_9 padding set above so the tab text
        // lines up with the pager edge. For example, a scale of 2.0 gives a margin of 100 px and a
        // tab margin of 100 px minus dp_9.
        if (DensityUtil.isTablet(this)) {
            int margin = (int) (50 * wScalePad);
            ((LinearLayout.LayoutParams) vb.viewpagerTab.getLayoutParams()).leftMargin = margin - getResources().getDimensionPixelSize(R.dimen.dp_9);
            // 设置ViewPager的间隔
            LinearLayout.LayoutParams pagerParams = (LinearLayout.LayoutParams) vb.viewpager.getLayoutParams();
            pagerParams.leftMargin = margin;
            pagerParams.rightMargin = margin;
        }
    }

    @Override
    public void initClick() {
        // initClick uses toolbarBinding, so it needs initView to have bound it first.
        RxView.clicks(toolbarBinding.back, v -> finish());

        RxView.clicks(toolbarBinding.icTitleRight, v -> {
            startActivity(new Intent(this, CustomerServiceActivity.class));
        });
    }

    @Override
    public void initData() {
        // Without an intent no pages are created and the pager stays empty.
        if (getIntent() != null) {
            tabPosition = getIntent().getIntExtra("tabPosition", 0);

            // Each page gets its own Bundle so the two "type" values stay apart: 0 for the first
            // page, 1 for the second.
            creator = FragmentPagerItems.with(mContext);
            Bundle bundle = new Bundle();
            Bundle bundle1 = new Bundle();
            bundle1.putInt("type", 0);
            creator.add("APP", OrderFragment.class, bundle1);
            bundle.putInt("type", 1);
            creator.add("优选", YouzanShopWebViewFragment.class, bundle);

            FragmentPagerItems data = creator.create();
            adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), data);

            vb.viewpagerTab.setDistributeEvenly(false);
            // The offscreen limit equals the page count (2), so both fragments stay attached while
            // the user switches tabs.
            vb.viewpager.setOffscreenPageLimit(data.size());
            vb.viewpager.setAdapter(adapter);
            vb.viewpagerTab.setViewPager(vb.viewpager);
            // The listener is set on the tab layout rather than the pager, and only onPageSelected
            // is handled, so tab styling follows every page change.
            vb.viewpagerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i2) {
                }

                @Override
                public void onPageSelected(int i) {
                    setSelTab(i);
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });

            // setCurrentItem does not report a page change when the target is already current, for
            // example tabPosition 0, so setSelTab is called directly to style the first tab.
            vb.viewpager.setCurrentItem(tabPosition);
            setSelTab(tabPosition);
        }
    }

    /**
     * 切换指示器样式
     *
     * @param position 当前项下标
     */
    private void setSelTab(int position) {
        // Must match the number of pages added in initData, because each index is read back with
        // getTabAt and cast to TextView.
        int count = 2;
        Typeface typeface = ResourcesCompat.getFont(mContext, R.font.fzlantyk_b);
        for (int i = 0; i < count; i++) {
            TextView textView = (TextView) vb.viewpagerTab.getTabAt(i);
            textView.setGravity(Gravity.CENTER);
            // Selected and unselected tabs share the same size and font; only the color marks the
            // selection.
            if (i == position) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_normal));// 设置字体大小
                textView.setTextColor(getResources().getColor(R.color.main_nav_sel_color));
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_normal));// 设置字体大小
                textView.setTextColor(getResources().getColor(R.color.main_nav_nor_color));
            }
            textView.setTypeface(typeface);
        }
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(1);
    }
}
