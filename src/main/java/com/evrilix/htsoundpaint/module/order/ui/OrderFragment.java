/*
 * Shows the current user's orders. lazyLoadData asks OrderPresenter for the list, and the
 * presenter answers through getOrderList or fail. getOrderList shows an empty state for a null or
 * empty list. Otherwise it builds a new OrderAdapter, using a two-column grid on tablets and one
 * column elsewhere. Item taps return through onViewEvent: tag 0 opens the order detail, and any
 * other tag opens the order's gift web page with request code 108. Coming back from that page
 * reloads the list.
 */
package com.evrilix.htsoundpaint.module.order.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.FragmentActShowBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.model.bean.Order;
import com.evrilix.htsoundpaint.presenter.OrderPresenter;
import com.evrilix.htsoundpaint.ui.adapter.OrderAdapter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.BaseOrderMvpView;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;

import java.util.List;

public class OrderFragment extends BaseFragment<FragmentActShowBinding>
		implements ViewEventListener, BaseOrderMvpView.OrderMvpView {
	@InjectPresenter
	public OrderPresenter mPresenter;
	public IncludeToolbarBinding toolbarBinding;
	private boolean isRefresh;
	/**
	 * Width scale computed in initView against a 1180 reference width. It sizes the tablet grid
	 * spacing, so it stays 0 if getOrderList runs before initView.
	 */
	private float wScalePad;

	@Override
	public void initView() {
		super.initView();
		wScalePad = ViewUtils.getWidthScaleForPad(1180);
		// Both gestures are off, so the list is reloaded only by lazyLoadData and by returning
		// from the gift page.
		this.vb.refreshLayout.setEnableRefresh(false);
		this.vb.refreshLayout.setEnableLoadMore(false);
	}

	@Override
	public void initClick() {
	}
	
	@Override
	public void lazyLoadData() {
		mPresenter.orderListByUserId();
	}

	private void setNoData() {
		vb.layoutNotData.getRoot().setVisibility(View.VISIBLE);
		vb.recyclerview.setVisibility(View.GONE);
		vb.layoutNotData.ivShowImg.setImageResource(
				R.mipmap.ic_bookshelf_empty);
		vb.layoutNotData.tvDes.setVisibility(View.GONE);
	}

	@Override
	public void fail(int errorCode, String msg) {
		dismissLoading();
		ToastUtils.showToast(msg);
	}

	@Override
	public void getOrderList(List<Order> list) {
	    dismissLoading();
		// A null or empty list shows the empty-state layout and skips building an adapter.
		if (list == null || list.size() < 1) {
			setNoData();
			return;
		}
		BaseAdapter adapter = new OrderAdapter(mContext);
		adapter.setItems(list);
		adapter.setViewEventListener(this);
		if (DensityUtil.isTablet(mContext)) {
			vb.recyclerview.setLayoutManager(
					new GridLayoutManager(mContext, 2));
			// getOrderList runs again after every reload, so the decoration is added only once;
			// adding it on each call would stack the spacing.
			if (vb.recyclerview.getItemDecorationCount() == 0) {
				// The int casts truncate the spacing. For example, wScalePad 0.8 gives 28 and 16
				// px.
				vb.recyclerview.addItemDecoration(
					new GridSpacingItemDecoration(2, (int) (35 * wScalePad), (int) (20 * wScalePad), false));
			}
		} else {
			vb.recyclerview.setLayoutManager(
					new LinearLayoutManager(mContext));
			if (vb.recyclerview.getItemDecorationCount() == 0) {
				vb.recyclerview.addItemDecoration(
						new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_15)));
			}
		}
		vb.recyclerview.setAdapter(adapter);
	}

	@Override
	public void onViewEvent(int tag, Object data, int id, View view) {
		// The adapter must send an Order as data, or this cast throws.
		Order order = (Order) data;

		// Tag 0 passes the whole Order as the "order" extra to the detail screen.
		if (tag == 0) {
			Intent intent = new Intent(mContext, OrderDetailActivity.class);
			intent.putExtra("order", order);
			startActivity(intent);
		} else {
			// A tap on an order with no gift URL does nothing.
			if (TextUtils.isEmpty(order.getGiftUrl())) return;
			// PageUtils.intentToH5 picks the target activity class from the gift URL.
			Intent intent = new Intent(mContext, PageUtils.intentToH5(order.getGiftUrl()));
			intent.putExtra("type", 13);
			intent.putExtra("url", order.getGiftUrl());
			// Request code 108 is the one onActivityResult checks to reload the orders.
			startActivityForResult(intent, 108);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The list reloads for any result code, including a cancelled one.
		if (requestCode == 108) {
			mPresenter.orderListByUserId();
		}
	}
}
