/*
 * Renders a listening-list tile whose geometry is fixed once in the constructor from a ViewBean.
 * Bind only swaps the images and the label and reports a tap as action 0 without an item.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemListeningListBinding;
import com.evrilix.htsoundpaint.model.bean.ListeningListBean;
import com.evrilix.htsoundpaint.model.bean.ViewBean;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class ListeningListHolder extends BaseViewHolder<ListeningListBean> {
    private Context context;
    private RecyItemListeningListBinding mBinding;
    private ViewBean mViewBean;

    public ListeningListHolder(Context context, RecyItemListeningListBinding binding, View itemView, ViewBean viewBean) {
        super(itemView);
        mBinding = binding;
        mViewBean = viewBean;
        // Sizes are applied once per holder because bind never changes them, so a recycled holder
        // keeps the geometry it was created with.
        mBinding.llItem.getLayoutParams().width = viewBean.getItemWidth();
        mBinding.llItem.getLayoutParams().height = viewBean.getItemHeight();
        ((RelativeLayout.LayoutParams) mBinding.layoutContent.getLayoutParams()).width = viewBean.getItemPicWidth();
        ((LinearLayout.LayoutParams) mBinding.layoutBottom.getLayoutParams()).topMargin = viewBean.getTextTopMargin();
        // These casts require ivPic and layoutBottom to sit inside a LinearLayout and
        // layoutContent inside a RelativeLayout; any other parent type throws ClassCastException.
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) mBinding.ivPic.getLayoutParams();
        params2.topMargin = viewBean.getItemTopMargin();
        // Width and height both use getItemFlgWidth, so the picture is square; ivListen below is
        // likewise square at getItemPicSize.
        params2.width = viewBean.getItemFlgWidth();
        params2.height = viewBean.getItemFlgWidth();
        mBinding.ivListen.getLayoutParams().width = viewBean.getItemPicSize();
        mBinding.ivListen.getLayoutParams().height = viewBean.getItemPicSize();
    }

    @Override
    public void bind(ListeningListBean item, int i) {
        GlideUtil.intoDefault(AppContext.getContext(), R.mipmap.spell_listen_bg, mBinding.ivBg);
        GlideUtil.intoDefault(AppContext.getContext(), AppContext.picUrl() + item.getPicresurl(), mBinding.ivPic);
        // The label is derived from the item's num through StringUtil.initValue with a second
        // argument of 1, not from a name field.
        mBinding.tvName.setText(StringUtil.initValue(item.getNum(), 1));
        //聆听列表
        RxView.clicks(mBinding.llItem, obj -> {
            notifyItemAction(0);
        });
    }
}
