/*
 * Lists one group of the user's coupons, chosen by the "type" argument, which initData maps to
 * status codes. lazyLoadData shows loading and asks OrderPresenter for those statuses. The result
 * arrives in myCoupons, which either shows an empty state or fills a CouponAdapter laid out as a
 * grid on tablets and a list on phones. Tapping a coupon requests its template detail, and
 * couponTemplateDetail opens the page selected by the detail's jump type. Every request is paired
 * with a dismissLoading call in its result callback or in fail.
 */
package com.evrilix.htsoundpaint.module.order.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.FragmentActShowBinding;
import com.evrilix.htsoundpaint.model.bean.Order;
import com.evrilix.htsoundpaint.module.order.adapter.CouponAdapter;
import com.evrilix.htsoundpaint.module.order.model.Coupon;
import com.evrilix.htsoundpaint.module.order.model.CouponTemplateDetail;
import com.evrilix.htsoundpaint.module.order.model.MyCouponBean;
import com.evrilix.htsoundpaint.presenter.OrderPresenter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.BaseOrderMvpView;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 优惠券
 */

public class CouponFragment extends BaseFragment<FragmentActShowBinding> implements ViewEventListener, BaseOrderMvpView.CouponView {

    @InjectPresenter
    public OrderPresenter mPresenter;

    private float wScalePad;
    private int type;
    /**
     * The status codes sent with the coupon request: {1, 2} for type 0 and {3} otherwise.
     */
    private int[] couponStatuss;
    private List<Coupon> couponList;
    private CouponAdapter mAdapter;


    private boolean isRefresh;

    /**
     * 无数据显示
     */
    private void setNoData() {
        // The empty layout replaces the list: it is shown and the recycler view is hidden.
        vb.layoutNotData.getRoot().setVisibility(View.VISIBLE);
        vb.recyclerview.setVisibility(View.GONE);

        vb.layoutNotData.ivShowImg.setImageResource(R.mipmap.ic_coupon_empty);
        // The empty image is anchored to the top and placed by the top margin set below, not
        // centred vertically.
        vb.layoutNotData.layoutContainer.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vb.layoutNotData.ivShowImg.getLayoutParams();
        if (DensityUtil.isTablet(mContext)) {
            // The empty-state image sits a fraction of ScreenUtils.getAppScreenHeight() from the top. Example: a
            // value of 2000 gives 380 on tablets and 434 on phones.
            params.topMargin = (int) (ScreenUtils.getAppScreenHeight() * 0.19);
        } else {
            params.topMargin = (int) (ScreenUtils.getAppScreenHeight() * 0.217);
        }

        vb.layoutNotData.tvDes.setText(getResources().getString(R.string.toast_not_data_coupon));
        vb.layoutNotData.tvDes.setVisibility(View.VISIBLE);
    }


    @Override
    public void couponTemplateDetail(CouponTemplateDetail detail) {
        dismissLoading();
        // A null detail returns after the loading indicator is cleared, so nothing opens.
        if (detail == null) {
            return;
        }
        Class target = null;
        Intent intent = new Intent();

        // Jump types 0 and 1 open the page class that PageUtils.intentToH5 returns for the URL.
        // Type 2 passes the whole detail to CouponProductActivity, and type 3 opens
        // OrderDetailActivity by order number. Any other value leaves target null, so nothing
        // opens.
        switch (detail.getCouponJumpType()) {
            case 0:
            case 1:
                target = PageUtils.intentToH5(detail.getCouponJumpUrl());
                intent.putExtra("type", 10);
                intent.putExtra("url", detail.getCouponJumpUrl());
                intent.putExtra("source", 6);
                break;
            case 2:
                target = CouponProductActivity.class;
                intent.putExtra("detail", detail);
                break;
            case 3:
                target = OrderDetailActivity.class;
                intent.putExtra("orderNo", detail.getOrderNo());
                break;
        }
        if (target == null) {
            return;
        }

        intent.setClass(mContext, target);
        startActivity(intent);
    }


    @Override
    public void initView() {
        super.initView();
        wScalePad = ViewUtils.getWidthScaleForPad(1180);
        vb.layoutContainer.setBackgroundColor(getResources().getColor(R.color.white));
        // Refresh and load-more are both off, so the list is loaded only through lazyLoadData.
        vb.refreshLayout.setEnableRefresh(false);
        vb.refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        super.initData();
        // The argument comes from the Bundle CouponActivity attaches to each page. A value of 0
        // selects unused coupons; any other value selects used ones.
        type = getArguments().getInt("type");
        if (type == 0) {        //待使用
            couponStatuss = new int[]{1, 2};
        } else {                //已使用
            couponStatuss = new int[]{3};
        }
    }

    @Override
    public void initClick() {
    }

    @Override
    public void lazyLoadData() {
        showLoading();
        // The result returns through myCoupons, or through fail, and both dismiss the loading
        // indicator.
        mPresenter.myCoupons(couponStatuss);
    }


    @Override
    public void myCoupons(MyCouponBean result) {
        dismissLoading();
        // A null result, a null template list or an empty list all show the empty state instead of
        // a list.
        if (result == null || result.getTemplates() == null || result.getTemplates().size() < 1) {
            setNoData();
            return;
        }
        couponList = result.getTemplates();
        // A new adapter is created on each result and replaces the previous one below.
        mAdapter = new CouponAdapter(R.layout.recy_item_coupon);
        mAdapter.setList(couponList);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped coupon is read from the adapter's current data, and both its template
                // id and record id are sent; the reply comes back in couponTemplateDetail.
                Coupon detail = (Coupon) adapter.getData().get(position);
                if (detail == null) {
                    return;
                }
                showLoading();
                mPresenter.couponTemplateDetail(detail.getTemplateId(), detail.getCouponRecordId());
            }
        });

        // Tablets use a two-column grid with scaled gaps. Example: wScalePad 1.2 gives hSpace 60
        // and vSpace 36. The decoration is added only when none exists, so repeated results don't
        // stack the spacing.
        if (DensityUtil.isTablet(mContext)) {
            vb.recyclerview.setLayoutManager(new GridLayoutManager(mContext, 2));
            if (vb.recyclerview.getItemDecorationCount() == 0) {
                int hSpace = (int) (50f * wScalePad);
                int vSpace = (int) (wScalePad * 30f);
                vb.recyclerview.addItemDecoration(new GridSpacingItemDecoration(2, hSpace, vSpace, false));
            }
        } else {
            // Phones use a single-column list with dp_20 spacing, added only when no decoration
            // exists yet.
            vb.recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
            if (vb.recyclerview.getItemDecorationCount() == 0) {
                vb.recyclerview.addItemDecoration(new SpaceItemDecoration(getResources()
                        .getDimensionPixelSize(R.dimen.dp_20)));
            }
        }
        vb.recyclerview.setAdapter(mAdapter);
    }

    @Override
    public void fail(int status, String message) {
        // Clears the indicator left by whichever request failed, then shows the server message.
        dismissLoading();
        ToastUtils.showToast(message);
    }

    @Override
    public void onViewEvent(int eventType, Object obj, int position, View view) {
        // The object is cast to Order. Event type 0 opens the order details with the whole order.
        // Any other type opens the gift URL with extra "type" 13, and only when that URL is
        // non-empty.
        Order order = (Order) obj;
        Intent intent;
        if (eventType == 0) {
            intent = new Intent(mContext, OrderDetailActivity.class);
            intent.putExtra("order", order);
            startActivity(intent);
        } else {
            if (TextUtils.isEmpty(order.getGiftUrl())) {
                return;
            }
            intent = new Intent(mContext, PageUtils.intentToH5(order.getGiftUrl()));
            intent.putExtra("type", 13);
            intent.putExtra("url", order.getGiftUrl());
            startActivity(intent);
        }
    }

}
