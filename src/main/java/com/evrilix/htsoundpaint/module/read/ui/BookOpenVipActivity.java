/*
 * Shows a landscape, full-screen page with an auto-playing two-image banner and a button that
 * opens a payment web page. The launching intent must carry the target page address, a book id and
 * an album id. initInvoke sets orientation and hides the system bars, and initView sizes the
 * banner container from the screen size. initData reads the intent extras into fields, and the
 * click handler later forwards them. setBanner then builds the carousel.
 */
package com.evrilix.htsoundpaint.module.read.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.databinding.ActivityBookOpenvipBinding;
import com.evrilix.htsoundpaint.module.read.adapter.GuideBannerAdapter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.SystemUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.ArrayList;
import java.util.List;

/**
 * 开通vip
 */

public class BookOpenVipActivity extends BaseActivity<ActivityBookOpenvipBinding> {
    private int bookId;
    private int albumId;
    private float hScale, wScale;

    /**
     * Styles the banner's page indicator: 8dp rounded corners, 6dp gaps and 3dp sliders in a
     * normal and a selected colour. setBanner calls it before create, so the style is in place
     * when the pages are built.
     */
    private void setupCircleIndicator() {
        vb.banners.setRoundCorner(DensityUtil.dip2px(mContext, 8))
                .setIndicatorStyle(0)
                .setIndicatorSlideMode(5)
                .setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dp_30))
                .setIndicatorSliderGap(getResources().getDimensionPixelOffset(R.dimen.dp_6))
                .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_3),
                        getResources().getDimensionPixelOffset(R.dimen.dp_3))
                .setIndicatorSliderColor(getResources().getColor(R.color.vip_indicator_nor_colr), getResources().getColor(R.color.vip_indicator_sel_colr));
    }

    @Override
    public void initClick() {
        // Back closes this page and returns to whatever launched it.
        RxView.clicks(vb.icBack, view -> finish());
        // An empty or null page address makes the tap do nothing, so no web page opens without a
        // url extra.
        RxView.clicks(vb.ivOpenVip, view -> {
            //开通vip，跳转到h5支付页面
            if (TextUtils.isEmpty(vipBuyH5)) return;
            // PageUtils picks the web-page activity class, and the intent forwards the address,
            // this page's book and album ids, and the fixed values type 4 and source 2.
            Intent intent = new Intent(mContext, PageUtils.intentToH5(vipBuyH5));
            intent.putExtra("type", 4);
            intent.putExtra("url", vipBuyH5);
            intent.putExtra("bookId", bookId);
            intent.putExtra("albumId", albumId);
            intent.putExtra("source", 2);
            startActivity(intent);
        });
    }

    @Override
    public void initData() {
        super.initData();
        // With no intent the fields keep their defaults and the banner is never set up.
        if (getIntent() != null) {
            vipBuyH5 = getIntent().getStringExtra("url");
            // A missing bookId or albumId arrives as 0.
            bookId = getIntent().getIntExtra("bookId", 0);
            albumId = getIntent().getIntExtra("albumId", 0);
            setBanner();
        }

    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        // Forces landscape and hides the status and navigation bars for the full-screen banner
        // view.
        setOriention(Configuration.ORIENTATION_LANDSCAPE);
        SystemUtil.goneSystemUi(this);
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setNavBarVisibility(this, false);
        BarUtils.setStatusBarVisibility(this, false);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Tablets and phones use different base heights and aspect ratios, but both size the
        // container to the same rule: height from the screen-height scale, then width from a fixed
        // ratio.
        if (DensityUtil.isTablet(this)) {
            //代表是Pad 设备
            hScale = ViewUtils.getHeightScale(820);
            float wBanner = 1180f;
            float hBanner = 459f;
            wScale = ScreenUtils.getScreenHeight() * 1.439024390f / wBanner;//还要乘图片的放大系数
            int height = (int) (hScale * hBanner);//bg的高度
            int width = (int) (height * 2.37037037f);//bg的宽度
            // wGape is the side padding per edge. If wScale were 1.5, wGape = 69 and hp = 138
            // pixels in total.
            int wGape = (int) (wScale * 46);
            int hp = wGape * 2;
            // If the padded width would be wider than the screen, the width is cut to the real
            // width minus padding and the height shrinks by the same ratio. For example, width
            // 1000 and height 400 with w = 900 gives height (int)(0.9 × 400) = 360.
            if (width + hp > ScreenUtils.getScreenWidth()) {
                //溢出 需要重新计算
                int w = ViewUtils.getWidthForReal(mContext) - hp;
                height = (int) (w / (1.0f * width) * height);
                width = w;
            }
            // The cast needs layoutContainer's parent to be a ConstraintLayout, or it throws
            // ClassCastException.
            ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) vb.layoutContainer.getLayoutParams();
            params.width = width;
            params.height = height;
        } else {
            hScale = ViewUtils.getHeightScale(375);
            float wBanner = 812f;
            double hBanner = 273.5;
            wScale = ScreenUtils.getScreenHeight() * 2.1653333f / wBanner;//还要乘图片的放大系数
            int height = (int) (hScale * hBanner);//bg的高度
            int width = (int) (height * 2.500914f);//bg的宽度
            int wGape = (int) (wScale * 64);
            int hp = wGape * 2;
            // Same overflow rule as the tablet branch, with the phone's side padding of 64 ×
            // wScale per edge.
            if (width + hp > ScreenUtils.getScreenWidth()) {
                //溢出 需要重新计算
                int w = ViewUtils.getWidthForReal(mContext) - hp;
                height = (int) (w / (1.0f * width) * height);
                width = w;
            }
            ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) vb.layoutContainer.getLayoutParams();

            params.width = width;
            params.height = height;
        }

    }

    public void setBanner() {
        List<Object> datas = new ArrayList<>();
        datas.add(R.mipmap.guide_vip_banner1);
        datas.add(R.mipmap.guide_vip_banner2);
        // Auto-play, a 1200 ms scroll duration and the activity lifecycle are set before the
        // adapter and create. Tying the banner to the lifecycle lets it follow the page's start
        // and stop.
        vb.banners.setAutoPlay(true).setScrollDuration(1200).setLifecycleRegistry(getLifecycle()).setIndicatorGravity(0);
        ViewUtils.getWidthForReal(mContext);
        setupCircleIndicator();
        // create is the last step; it builds the pages from the two image resource ids.
        vb.banners.setAdapter(new GuideBannerAdapter()).create(datas);
    }

}
