/*
 * Holds one course-catalogue entry. The constructor sizes the item, number badge and name once
 * from dimens. bind then writes the order number, label and selection state each time a row is
 * shown, and forwards taps as action 0.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemAiClassBinding;
import com.evrilix.htsoundpaint.model.bean.AIClassLink;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.weight.RxView;

/***

 * 课程目录列表
 */
public class AiClassLinkHolder extends BaseViewHolder<AIClassLink> {

    private Context mContext;
    private RecyItemAiClassBinding mBinding;
    private int[] mDimens;


    public AiClassLinkHolder(Context mContext, RecyItemAiClassBinding binding, View view, int[] dimens) {
        super(view);
        this.mContext = mContext;
        this.mBinding = binding;
        this.mDimens = dimens;
        // dimens must be non-null, and when non-empty it needs four values. For example, {300, 80,
        // 40, 20} gives a 300x80 item, a 40x40 badge, a name width of 280 and a container right
        // margin of 20.
        if (dimens.length > 0) {
            mBinding.layoutItem.getLayoutParams().width = dimens[0];
            mBinding.layoutItem.getLayoutParams().height = dimens[1];
            mBinding.tvNum.getLayoutParams().width = dimens[2];
            mBinding.tvNum.getLayoutParams().height = dimens[2];
            mBinding.tvName.getLayoutParams().width = dimens[0] - dimens[3];
            ((RelativeLayout.LayoutParams) mBinding.rlContainer.getLayoutParams()).rightMargin = dimens[3];

        }
    }

    public void bind(AIClassLink link, int position) {
        // Concatenating with "" makes a String, since TextView.setText(int) would look the number
        // up as a resource id.
        mBinding.tvNum.setText(link.getReorder() + "");
        mBinding.tvName.setText(StringUtil.initValue(link.getCustomLabel(), 2));
        // The selected flag lets the item's state-dependent drawables mark the current lesson.
        mBinding.layoutItem.setSelected(link.isSel());
        RxView.clicks(mBinding.layoutItem, view -> notifyItemAction(0));
    }
}
