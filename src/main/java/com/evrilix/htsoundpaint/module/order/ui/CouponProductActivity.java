/*
 * Shows one coupon template passed in the launching intent under "detail": its name, validity,
 * amount, a background picked from its status, and the products it applies to. initView binds the
 * shared toolbar and, on tablets, widens horizontal spacing by the pad width scale. initData then
 * reads the extra and hands off to setTemplateDetail, which fills the header and builds the
 * product list. Layout choices branch on DensityUtil.isTablet: a two-column grid on tablets and a
 * single column on phones. Tapping a product opens a page that PageUtils picks from its buy URL.
 */
package com.evrilix.htsoundpaint.module.order.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.databinding.ActivityCouponProductBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.module.order.adapter.CouponProductAdapter;
import com.evrilix.htsoundpaint.module.order.model.CouponProduct;
import com.evrilix.htsoundpaint.module.order.model.CouponTemplateDetail;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.GridSpacingItemBottomDecoration;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import java.util.List;

/**
 * 优惠券详情
 */
public class CouponProductActivity extends BaseActivity<ActivityCouponProductBinding> {


    /**
     * Products taken from the template; stays null until setTemplateDetail reaches it.
     */
    private List<CouponProduct> productList;
    private int templateId;
    private CouponTemplateDetail mTemplateDetail;
    private CouponProductAdapter mAdapter;
    /**
     * Width scale from ViewUtils.getWidthScaleForPad(1180). Every tablet spacing here is a design
     * value multiplied by it and truncated to int, so if it is read before initView sets it, those
     * spacings come out as 0.
     */
    private float wScalePad;
    /**
     * Bound against the activity root, so the toolbar views come from this screen's layout;
     * initClick relies on back, so this must be set first.
     */
    public IncludeToolbarBinding toolbarBinding;

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        wScalePad = ViewUtils.getWidthScaleForPad(1180);
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
        toolbarBinding.toolbarTitle.setText(getString(R.string.title_coupon_product));
        // On tablets the back button and the content container get the same 50 × wScalePad px of
        // horizontal space; the margins are written into the container's existing layout params
        // object.
        if (DensityUtil.isTablet(this)) {
            int padding = (int)(50 * wScalePad);

            toolbarBinding.back.setPadding(padding, 0, padding, 0);
            FrameLayout.LayoutParams l1 = (FrameLayout.LayoutParams) vb.layoutContainer.getLayoutParams();
            l1.leftMargin = (int)(50 * wScalePad);
            l1.rightMargin = (int)(50 * wScalePad);

        }

    }

    @Override
    public void initClick() {
        RxView.clicks(toolbarBinding.back, unused -> finish());
    }

    @Override
    public void initData() {
        // The template arrives as a Serializable extra. If it is absent the cast yields null, and
        // setTemplateDetail returns at once, leaving every view at its layout default.
        if (getIntent() != null) {
            mTemplateDetail = (CouponTemplateDetail) getIntent().getSerializableExtra("detail");
            setTemplateDetail();
        }
    }

    private void setTemplateDetail() {
        if (mTemplateDetail == null) {
            return;
        }
        vb.tvTitle.setText(StringUtil.initValue(mTemplateDetail.getName(), 1));
        vb.tvDate.setText(StringUtil.initValue(mTemplateDetail.getValidDuration(), 1));
        vb.tvPrice.setText(StringUtil.friendlyMoney(mTemplateDetail.getAmount()));
        // Status 1 or 2 selects coupon_product_bg; every other status, including unknown values,
        // gets coupon_already_bg.
        if (mTemplateDetail.getCouponStatus() == 1 || mTemplateDetail.getCouponStatus() == 2) {
            GlideUtil.intoDefault(this, R.mipmap.coupon_product_bg, vb.ivBg);
        } else {
            GlideUtil.intoDefault(this, R.mipmap.coupon_already_bg, vb.ivBg);
        }
        // The header group is shown only on phones.
        vb.groupCoupon.setVisibility(DensityUtil.isTablet(this) ? View.GONE : View.VISIBLE);

        productList = mTemplateDetail.getProducts();
        // A null or empty product list returns before an adapter is created, so rcvProduct keeps
        // no adapter and shows nothing.
        if (productList == null || productList.size() < 1) {
            return;
        }
        mAdapter = new CouponProductAdapter(R.layout.recy_item_coupon_product);
        mAdapter.setList(productList);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads the tapped item from the adapter's own data, so it always matches the list the
            // adapter currently holds.
            CouponProduct couponProduct = (CouponProduct) adapter.getData().get(position);
            if (couponProduct == null) {
                return;
            }
            // PageUtils.intentToH5 chooses the target activity class from the buy URL. The same
            // URL, the course id and the fixed type 10 and source 6 go in as extras, and the page
            // is started for a result under request code 1.
            Intent in = new Intent(mContext, PageUtils.intentToH5(couponProduct.getBuyUrl()));
            in.putExtra("type", 10);
            in.putExtra("url", couponProduct.getBuyUrl());
            in.putExtra("courseId", couponProduct.getCourseId());
            in.putExtra("source", 6);
            startActivityForResult(in, 1);
        });
        if (DensityUtil.isTablet(mContext)) {
            vb.rcvProduct.setLayoutManager(new GridLayoutManager(mContext, 2));
            // The count check keeps decorations from stacking if this method runs again on the
            // same RecyclerView. The grid spacing is 82 and 46 design units times wScalePad.
            if (vb.rcvProduct.getItemDecorationCount() == 0) {
                vb.rcvProduct.addItemDecoration(new GridSpacingItemBottomDecoration(2, (int) (82 * wScalePad), (int) (46 * wScalePad), false));
            }
        } else {
            vb.rcvProduct.setLayoutManager(new LinearLayoutManager(mContext));
            if (vb.rcvProduct.getItemDecorationCount() == 0) {
                vb.rcvProduct.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_30)));
            }
        }
        vb.rcvProduct.setAdapter(mAdapter);
    }
}
