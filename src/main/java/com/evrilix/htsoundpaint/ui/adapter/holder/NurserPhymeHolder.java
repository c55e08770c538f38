/*
 * Sizes and fills one lesson tile for a list of BaseLand items. The constructor reads every pixel
 * size from the BaseLand at the given position and writes it into the layout params of the item,
 * the container, the picture, the lock icon, the box icon and the label. The holder therefore
 * keeps the geometry of the item it was created for. bind then sets the lock state, the label
 * colors, the numbered title, the box image and the click handler from the item it is given.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemNurseryPhymeBinding;
import com.evrilix.htsoundpaint.model.bean.BaseLand;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.List;

public class NurserPhymeHolder extends BaseViewHolder<BaseLand> {

    public RecyItemNurseryPhymeBinding mBinding;
    private Context mContext;

    /**
     * position must be a valid index into list. The sizes are read only here, and bind never
     * changes them.
     */
    public NurserPhymeHolder(Context context, RecyItemNurseryPhymeBinding binding, View itemView, int position, List<BaseLand> list) {
        super(itemView);
        mContext = context;
        mBinding = binding;

        //item width
        mBinding.llItem.getLayoutParams().width = list.get(position).getLandWidth();

        //item container
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.llContainer.getLayoutParams();
        // Each size change edits the view's existing LayoutParams object in place. Every value
        // comes straight from a BaseLand getter; none is computed here.
        layoutParams.width = list.get(position).getItemWidth();
        layoutParams.topMargin = list.get(position).getStartPadding();

        //children

        RelativeLayout.LayoutParams layoutParams_land = (RelativeLayout.LayoutParams) mBinding.ivLand.getLayoutParams();
        layoutParams_land.height = list.get(position).getPicHeight();
        layoutParams_land.width = list.get(position).getPicWidth();

        RelativeLayout.LayoutParams layoutParams_unlock = (RelativeLayout.LayoutParams) mBinding.ivDefaultUnlock.getLayoutParams();
        layoutParams_unlock.height = list.get(position).getUnlockSize();
        layoutParams_unlock.width = list.get(position).getUnlockSize();

        RelativeLayout.LayoutParams layoutParams_study = (RelativeLayout.LayoutParams) mBinding.ivStudy.getLayoutParams();
        layoutParams_study.height = list.get(position).getSelHeight();
        layoutParams_study.width = list.get(position).getSelWidth();

        RelativeLayout.LayoutParams layoutParams_tv = (RelativeLayout.LayoutParams) mBinding.tvName.getLayoutParams();
        layoutParams_tv.width = list.get(position).getTvWidth();
        layoutParams_tv.height = list.get(position).getTvHeight();
        // COMPLEX_UNIT_PX makes the value from getTextSize a raw pixel size, with no density or
        // font-scale conversion.
        mBinding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, list.get(position).getTextSize());

    }

    /**
     * Fills the tile in four steps: the lock state, the label background, a title and the box
     * image. The title is getStringForNum(pos + 1), a space, then the class name, so the first
     * tile passes 1. The box image is the open one when passStatus is 1 and the closed one
     * otherwise. A tap on the container reports action 2.
     */
    public void bind(BaseLand obj, int pos) {
        // A null item leaves every view as it was.
        if (obj != null) {
            // getClasses must not return null, because its getUnlock is read without a check.
            Classes classes = obj.getClasses();
            // An unlock value of 1 hides the lock icon and colors the label with getTvColor. Any
            // other value shows the icon and uses getTvUnlockColor.
            if (classes.getUnlock() == 1) {
                mBinding.ivDefaultUnlock.setVisibility(View.INVISIBLE);
                mBinding.tvName.setTextColor(mContext.getResources().getColor(obj.getTvColor()));
            } else {
                mBinding.ivDefaultUnlock.setVisibility(View.VISIBLE);
                mBinding.tvName.setTextColor(mContext.getResources().getColor(obj.getTvUnlockColor()));
            }
            //tv name
            mBinding.tvName.setBackgroundResource(obj.getTvDrawable());

            //tv_name
            mBinding.tvName.setText(StringUtil.getStringForNum(pos + 1) + " " + classes.getClassName());

            //iv_study
            GlideUtil.intoDefault(mContext, classes.getPassStatus() == 1 ? R.mipmap.song_box_open : R.mipmap.song_box, mBinding.ivStudy);

            //click
            RxView.clicks(mBinding.llContainer, v -> notifyItemAction(2));
        }
    }
}
