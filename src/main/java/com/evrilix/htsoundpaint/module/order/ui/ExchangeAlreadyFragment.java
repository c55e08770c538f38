/*
 * Lists the codes the user has already redeemed and sends a tap to the page each record names.
 * When the fragment becomes visible, userVisibleData shows a loading state and asks OrderPresenter
 * for the records. The presenter answers through the RedeemCodeView callbacks: dhRecordList with
 * the list, or fail with an error. A non-empty list replaces the empty-state view with a
 * RecyclerView, a two-column grid on tablets or one column on phones, while a null or empty list
 * shows the empty-state image and text. Pull-to-refresh and load-more are off, so reloading is
 * left to userVisibleData.
 */
package com.evrilix.htsoundpaint.module.order.ui;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.FragmentActShowBinding;
import com.evrilix.htsoundpaint.module.course.common.model.SourceType;
import com.evrilix.htsoundpaint.module.home.ui.HomeListenActivity;
import com.evrilix.htsoundpaint.module.home.ui.HomeReadActivity;
import com.evrilix.htsoundpaint.module.order.adapter.ExchangeAdapter;
import com.evrilix.htsoundpaint.module.order.model.RedeemCode;
import com.evrilix.htsoundpaint.presenter.OrderPresenter;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.evrilix.htsoundpaint.ui.activity.book.BookshelfActivity;
import com.evrilix.htsoundpaint.ui.activity.course.water.MyCourseActivity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.BaseOrderMvpView;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import java.util.List;

/**
 * 兑换码页面，已兑换
 */
public class ExchangeAlreadyFragment extends BaseFragment<FragmentActShowBinding> implements BaseOrderMvpView.RedeemCodeView {

    private float wScalePad;
    /**
     * Receives the record request; its replies come back through dhRecordList and fail.
     */
    @InjectPresenter
    public OrderPresenter mPresenter;
    private ExchangeAdapter mAdapter;
    private boolean isRefresh;

    @Override
    public void initClick() {

    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
        wScalePad = ViewUtils.getWidthScaleForPad(1180);
        vb.layoutContainer.setBackgroundColor(getResources().getColor(R.color.pad_bg));
        // Both refresh directions are disabled, so the list changes only when userVisibleData
        // requests it again. The top margin adds dp_20 above the list.
        vb.refreshLayout.setEnableRefresh(false);
        vb.refreshLayout.setEnableLoadMore(false);
        LinearLayout.LayoutParams l1 = (LinearLayout.LayoutParams) vb.refreshLayout.getLayoutParams();
        l1.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_20);
    }

    @Override
    public void userVisibleData() {
        // Every visibility callback requests the records again, and every successful reply
        // rebuilds the adapter.
        showLoading();
        mPresenter.dhRecordList();
    }

    @Override
    public void dhRecordList(List<RedeemCode> lsit) {
        // Loading is dismissed on both the empty and the filled path, and fail dismisses it too,
        // so every presenter reply clears it.
        dismissLoading();
        if (null == lsit || lsit.size() < 1) {
            setNoData();
            return;
        }
        // Undoes a previous empty state, since setNoData hides the list and shows the placeholder.
        vb.layoutNotData.getRoot().setVisibility(View.GONE);
        vb.recyclerview.setVisibility(View.VISIBLE);
        // A fresh adapter is built for each reply, and the click listener is attached to it.
        mAdapter = new ExchangeAdapter(R.layout.recy_item_exchange);
        mAdapter.setList(lsit);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            RedeemCode redeemCode = (RedeemCode) adapter.getData().get(position);
            if (redeemCode == null) {
                return;
            }
            Intent intent = new Intent();
            // jumpType picks the destination. 0 opens HomeReadActivity, 1 opens MyCourseActivity
            // with source 5 and the exchange source type, 2 opens an H5 page chosen by PageUtils
            // from jumpH5 with type 3, 4 opens the bookshelf and 5 opens HomeListenActivity. 3 and
            // any unlisted value open MainActivity.
            switch (redeemCode.getJumpType()) {
                case 0:
                    intent.setClass(mContext, HomeReadActivity.class);
                    break;
                case 1:// 我的水课
                    intent.setClass(mContext, MyCourseActivity.class);
                    intent.putExtra("source", 5);
                    intent.putExtra("sourceType", SourceType.C_SOURCE_EXCHANGE_MYCOURSE);
                    break;
                case 2://H5页面
                    intent.setClass(mContext, PageUtils.intentToH5(redeemCode.getJumpH5()));
                    intent.putExtra("type", 3);
                    intent.putExtra("url", redeemCode.getJumpH5());
                    break;
                case 3://我的
                    intent.setClass(mContext, MainActivity.class);
                    // NEW_TASK with CLEAR_TOP finishes any activities stacked above an existing
                    // MainActivity in its task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    break;
                case 4://我的书架
                    intent.setClass(mContext, BookshelfActivity.class);
                    break;
                case 5://听书列表
                    intent.setClass(mContext, HomeListenActivity.class);
                    break;
                // Unknown jump types fall back to the same MainActivity launch as case 3.
                default:
                    intent.setClass(mContext, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    break;
            }
            startActivity(intent);
        });
        // The tablet grid has 2 columns with spacing of 50 and 30 units times wScalePad. The
        // decoration is added only once, because later replies reuse the same RecyclerView.
        if (DensityUtil.isTablet(mContext)) {
            vb.recyclerview.setLayoutManager(new GridLayoutManager(mContext, 2));

            if (vb.recyclerview.getItemDecorationCount() == 0) {
                vb.recyclerview.addItemDecoration(new GridSpacingItemDecoration(2, (int)(50 * wScalePad), (int)(30 * wScalePad), false));
            }
        } else {
            vb.recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
            if (vb.recyclerview.getItemDecorationCount() == 0) {
                vb.recyclerview.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_18)));
            }
        }
        vb.recyclerview.setAdapter(mAdapter);
    }

    /**
     * Shows the empty-state layout in place of the list with the coupon empty image and message.
     * The content is pinned to the top, so the image's top margin, a share of the app screen
     * height, decides where it sits.
     */
    private void setNoData() {
        vb.layoutNotData.getRoot().setVisibility(View.VISIBLE);
        vb.recyclerview.setVisibility(View.GONE);
        vb.layoutNotData.ivShowImg.setImageResource(R.mipmap.ic_coupon_empty);
        vb.layoutNotData.layoutContainer.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams imgLp = (LinearLayout.LayoutParams) vb.layoutNotData.ivShowImg.getLayoutParams();
        if (DensityUtil.isTablet(mContext)) {
            // The margin is a fraction of ScreenUtils.getAppScreenHeight(): 19% on tablets and 21.7% otherwise. If it
            // returns 2000, that is 380 or 434 px after truncation.
            imgLp.topMargin = (int)(ScreenUtils.getAppScreenHeight() * 0.19);
        } else {
            imgLp.topMargin = (int)(ScreenUtils.getAppScreenHeight() * 0.217);
        }

        // The description is set and made visible here, on both phones and tablets.
        vb.layoutNotData.tvDes.setText(getResources().getString(R.string.toast_not_data_exchange));
        vb.layoutNotData.tvDes.setVisibility(View.VISIBLE);
    }

    /**
     * An error ends the loading state and shows the server message in a toast; the list and empty
     * views are left as they were.
     */
    @Override
    public void fail(int code, String errMsg) {
        dismissLoading();
        ToastUtils.showToast(errMsg);
    }
}
