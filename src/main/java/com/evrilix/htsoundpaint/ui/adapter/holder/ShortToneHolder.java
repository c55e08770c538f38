/*
 * Binds one phonetic-rule cell in a fixed-size list. The constructor applies the width, height and
 * pixel text size from the shared ViewBean once. bind fills the rule text and switches between the
 * selected and normal drawables using the rule's sel flag; a tap reports action 0.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemShortToneBinding;
import com.evrilix.htsoundpaint.model.bean.Rule;
import com.evrilix.htsoundpaint.model.bean.ViewBean;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.weight.RxView;

/**
 * 短音列表
 */

public class ShortToneHolder extends BaseViewHolder<Rule> {

    private Context mContext;
    private ViewBean viewBean;

    private RecyItemShortToneBinding mBinding;

    public ShortToneHolder(Context context, RecyItemShortToneBinding mBinding, View itemView, ViewBean viewBean) {
        super(itemView);
        this.mContext = context;
        this.mBinding = mBinding;
        this.viewBean = viewBean;
        // Sized once here rather than in bind, since the size comes from the ViewBean and not from
        // the item.
        mBinding.layoutItem.getLayoutParams().width = viewBean.getItemWidth();
        mBinding.layoutItem.getLayoutParams().height = viewBean.getItemHeight();
        mBinding.tvShortTone.setTextSize(TypedValue.COMPLEX_UNIT_PX,viewBean.getItemSize());
    }

    @Override
    public void bind(Rule item,int pos){
        mBinding.tvShortTone.setText(StringUtil.initValue(item.getPhoneticRule(),2));
        mBinding.layoutItem.setSelected(item.isSel());
        // State and background both follow isSel, so a cell recycled from a selected rule is reset
        // when bound to an unselected one.
        mBinding.layoutItem.setBackground(item.isSel() ? viewBean.getSelDrawable() : viewBean.getNorDrawable());
        RxView.clicks(mBinding.layoutItem, view->notifyItemAction(0));
    }
}
