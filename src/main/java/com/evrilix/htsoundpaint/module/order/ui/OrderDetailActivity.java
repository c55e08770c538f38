/*
 * Shows one order. It starts from an Order passed as the "order" extra, or else an "orderNo"
 * string, and fetches the detail again through OrderPresenter.orderDetail. The orderDetail
 * callback fills the screen: prices, coupon rows, gift rows, address and logistics. The loaded
 * order, kept in mOrder, drives the copy buttons and the bottom action button, whose label and
 * target depend on getJumpType. An AddAddressEvent sets a flag, and the next onResume requests the
 * detail again.
 */
package com.evrilix.htsoundpaint.module.order.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityOrderDetailBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.model.bean.Order;
import com.evrilix.htsoundpaint.model.event.AddAddressEvent;
import com.evrilix.htsoundpaint.module.course.common.model.SourceType;
import com.evrilix.htsoundpaint.module.home.ui.HomeReadActivity;
import com.evrilix.htsoundpaint.presenter.OrderPresenter;
import com.evrilix.htsoundpaint.ui.activity.CustomerServiceActivity;
import com.evrilix.htsoundpaint.ui.activity.course.water.MyCourseActivity;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.BaseOrderMvpView;
import com.evrilix.htsoundpaint.weight.RxView;

import org.greenrobot.eventbus.Subscribe;

import androidx.core.content.res.ResourcesCompat;

/**
 * @function 订单详情
 */
public class OrderDetailActivity extends BaseActivity<ActivityOrderDetailBinding> implements BaseOrderMvpView.OrderDetailMvpView {
    private static final String TAG = "OrderDetailActivity";
    @InjectPresenter
    public OrderPresenter mPresenter;

    public IncludeToolbarBinding toolbarBinding;
    /**
     * The order number used by every fetch, including the refresh in onResume.
     */
    private String orderNo;
    /**
     * Starts as the order from the intent and is replaced by each fetched result, even a null one,
     * which turns off the copy and action handlers.
     */
    private Order mOrder;

    /**
     * Set from AddAddressEvent and used up once by onResume.
     */
    private boolean isRefresh;

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
        GlideUtil.intoDefault(this, R.mipmap.main_back, toolbarBinding.icBack);
        toolbarBinding.icBack.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.dp_24);
        toolbarBinding.toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbarBinding.toolbarTitle.setText(R.string.title_order_detail);
        toolbarBinding.icTitleRight.setVisibility(View.VISIBLE);

        // 设置view的4个角的弧度
        ((GradientDrawable) vb.llContainer.getBackground()).setCornerRadius(getResources().getDimensionPixelSize(R.dimen.dp_10));
    }

    @Override
    public void initClick() {

        RxView.clicks(toolbarBinding.back, v -> finish());
        RxView.clicks(toolbarBinding.icTitleRight, v -> {
            startActivity(new Intent(this, CustomerServiceActivity.class));
        });

        RxView.clicks(vb.tvCopyNo, v -> {
            // mOrder can be null before the fetch returns or after a null result, so the copy only
            // runs when it is set.
            if (mOrder != null) {
                copyStr(mOrder.getOrderNo());
                ToastUtils.showToast("复制成功");
            }
        });

        RxView.clicks(vb.tvCopyLogisticsNo, v -> {
            // orderDetail makes this button visible only when the loaded order has a logistics
            // number; the toast is shown whatever copyStr returns.
            copyStr(mOrder.getLogisticsNo());
            ToastUtils.showToast("复制成功");
        });

        RxView.clicks(vb.tvNext, v -> {
            if (mOrder != null) {
                // Jump type 0 opens the reading home, 1 opens my courses with source 5, and 2
                // opens the H5 URL in the activity that PageUtils.intentToH5 picks. Any other
                // value does nothing, although setOrderDetail still labels it as view details.
                switch (mOrder.getJumpType()) {
                    case 0:
                        startActivity(new Intent(mContext, HomeReadActivity.class));
                        break;
                    case 1:
                        Intent intent = new Intent(mContext, MyCourseActivity.class);
                        intent.putExtra("source", 5);
                        intent.putExtra("sourceType", SourceType.C_SOURCE_ORDER_MYCOURSE);
                        startActivity(intent);
                        break;
                    case 2:
                        // Reuses the intent variable declared in case 1, since all cases of a
                        // switch share one scope.
                        intent = new Intent(mContext, PageUtils.intentToH5(mOrder.getJumpH5()));
                        intent.putExtra("type", 3);
                        intent.putExtra("url", mOrder.getJumpH5());
                        startActivity(intent);
                        break;
                }
            }
        });


    }

    @Override
    public void initData() {
        super.initData();

        // The serialized Order is used first and the "orderNo" string only when it is missing; if
        // neither extra exists, orderNo is null and is still sent.
        if (getIntent() != null) {
            mOrder = (Order) getIntent().getSerializableExtra("order");
            
            if (mOrder != null) {
                orderNo = mOrder.getOrderNo();
            } else {
                orderNo = getIntent().getStringExtra("orderNo");
            }
            // Loading is shown before the request and is dismissed in orderDetail or fail.
            showLoading();
            mPresenter.orderDetail(orderNo);
        }
    }

    @Override
    public void orderDetail(Order bean) {
        dismissLoading();
        // On a null result the views keep their previous content, but mOrder is still set to null
        // below.
        if (bean != null) {
            setOrderDetail(bean);

            // Old gift rows are removed first so a refresh does not duplicate them.
            vb.layoutGiftContainer.removeAllViews();
            if (bean.getGiftDetails() != null && bean.getGiftDetails().size() > 0) {
                vb.layoutGift.setVisibility(View.VISIBLE);
                for (Order.GiftDetailDTO info : bean.getGiftDetails()) {
                    RelativeLayout giftView = addGiftView(info.getName(), info.getNum());
                    vb.layoutGiftContainer.addView(giftView);
                }
            } else {
                vb.layoutGift.setVisibility(View.GONE);
            }

            // The address and logistics sections are both shown or hidden by whether
            // getAddressStrV2 is empty.
            if (TextUtils.isEmpty(bean.getAddressStrV2())) {
                vb.llAddress.setVisibility(View.GONE);
                vb.layoutLogistics.setVisibility(View.GONE);
            } else {
                vb.llAddress.setVisibility(View.VISIBLE);
                vb.layoutLogistics.setVisibility(View.VISIBLE);
                vb.tvNotAddress.setVisibility(View.GONE);
                vb.ivArrow.setVisibility(View.GONE);
                vb.tvReceiver.setText(StringUtil.initValue(bean.getName(), 1));
                vb.tvPhone.setText(StringUtil.initValue(bean.getMobile(), 1));
                vb.tvAddress.setText(StringUtil.initValue(bean.getAddressStrV2(), 1));
            }
        }

        // Assigned only after rendering, so the copy and action handlers use the freshest order.
        mOrder = bean;

        if (mOrder != null) {
            // With no logistics number the text shows the waiting-to-ship label and the copy
            // button is hidden; otherwise the text is the carrier name, a space and the number.
            if (TextUtils.isEmpty(mOrder.getLogisticsNo())) {
                vb.tvLogisticsInfo.setText(getString(R.string.label_wait_shipped));
                vb.tvCopyLogisticsNo.setVisibility(View.GONE);
            } else {
                vb.tvLogisticsInfo.setText(StringUtil.initValue(mOrder.getLogisticsName(), 1) + " " + mOrder.getLogisticsNo());
                vb.tvCopyLogisticsNo.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * The button label follows the same jump types that the tvNext click handler uses: 0 reads, 1
     * studies, anything else shows details.
     */
    private void setOrderDetail(Order bean) {
        if (bean.getJumpType() == 0) {
            vb.tvNext.setText("开始读书");
        } else if (bean.getJumpType() == 1) {
            vb.tvNext.setText("开始学习");
        } else {
            vb.tvNext.setText("查看详情");
        }
        int numberOfLine = 1;
        vb.tvPayName.setText(StringUtil.initValue(bean.getPname(), numberOfLine));
        String priceBeforeCoupon = "￥" + StringUtil.friendlyMoney(bean.getPriceBeforeCoupon());
        vb.tvPayPrice.setText(priceBeforeCoupon);

        String payRealPrice = "￥" + StringUtil.friendlyMoney(bean.getMoney());
        vb.tvPayrealPrice.setText(payRealPrice);

        // Coupon and total rows appear only for a positive coupon amount; an amount of 0 hides
        // both, leaving only the pre-coupon and paid prices.
        if (bean.getCouponAmount() > 0) {
            String couponAmount = "-￥" + StringUtil.friendlyMoney(bean.getCouponAmount());
            vb.tvCouponPrice.setText(couponAmount);
            vb.layoutCoupon.setVisibility(View.VISIBLE);
            vb.layoutTotalPrice.setVisibility(View.VISIBLE);
        } else {
            vb.layoutCoupon.setVisibility(View.GONE);
            vb.layoutTotalPrice.setVisibility(View.GONE);
        }

        vb.tvOrderNo.setText(StringUtil.initValue(bean.getOrderNo(), numberOfLine));
        vb.tvPayTime.setText(StringUtil.initValue(bean.getPayTime(), numberOfLine));

        // The cover path is relative and prefixed with AppContext.picUrl(); when it is empty no
        // load runs and the image view keeps what it had.
        if (!TextUtils.isEmpty(bean.getPcoverUrl())) {
            GlideUtil.intoCorner(mContext, 10, AppContext.picUrl() + bean.getPcoverUrl(), vb.ivVip);
        }
    }

    /**
     * Builds one gift row with LinearLayout params for the gift container and a dp_12 top gap
     * between rows. The name sits on the left on a single ellipsized line, with its width from
     * ViewUtils.setWidth(0.75f), so long names stay clear of the right-aligned "x" count.
     */
    private RelativeLayout addGiftView(String name, int num) {
        RelativeLayout layout = new RelativeLayout(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_12);
        layout.setLayoutParams(layoutParams);

        TextView textView = new TextView(this);
        textView.setTextColor(getResources().getColor(R.color.text_color_new));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_small));
        textView.setTypeface(ResourcesCompat.getFont(this, R.font.fzlantyk_m));
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setLines(1);
        textView.setText(name);

        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.width = ViewUtils.setWidth(0.75f);
        layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL);
        layout.addView(textView, layoutParams1);

        TextView textView1 = new TextView(this);
        textView1.setTextColor(getResources().getColor(R.color.main_text_color));
        textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_small));
        textView1.setTypeface(ResourcesCompat.getFont(this, R.font.fzlantyk_m));
        textView1.setText("x" + num);

        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
        layout.addView(textView1, layoutParams2);

        return layout;
    }

    /**
     * 复制字符串
     *
     * @param data 要复制的字符串
     * @return 复制字符串的结果; true 复制成功, false 复制失败
     */
    private boolean copyStr(String data) {
        // Any exception while getting or writing the clipboard yields false instead of crashing;
        // the click handlers ignore the result.
        boolean result;
        try {
            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("Label", data));

            result = true;
        } catch (Exception e) {
            result = false;
        }

        return result;
    }

    /**
     * Only records whether the address was added; the reload itself waits for onResume.
     */
    @Subscribe
    public void onEventMainThread(AddAddressEvent event) {
        isRefresh = event.isAddSuccess();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the request so one event causes one reload; no loading
        // indicator is shown for it.
        if (isRefresh) {
            isRefresh = false;
            mPresenter.orderDetail(orderNo);

        }
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(1);
    }

    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }
}
