/*
 * Sizes and binds one island item of a horizontal strip from a list of BaseLand entries. The
 * constructor reads the sizes, margins, padding and text size from the entry at the creation
 * position and writes them into the binding's layout params. bind only sets the name, the lock
 * badge, the tag and the click handlers. Because bind never touches layout params, a holder keeps
 * the geometry of the position it was created for. Clicks go through notifyItemAction: 1 for the
 * island image, name or svg, and 2 for the whole item.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemIslandBinding;
import com.evrilix.htsoundpaint.model.bean.BaseLand;
import com.evrilix.htsoundpaint.model.bean.Land;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.List;

public class IsLandHolder extends BaseViewHolder<BaseLand> {

    private Context mContext;
    public RecyItemIslandBinding mBinding;

    /**
     * position must be a valid index into list. The first and last entries get extra width and
     * padding, which leaves space before and after the strip.
     */
    public IsLandHolder(Context context, RecyItemIslandBinding binding, View parent,int position, List<BaseLand> list) {
        super(parent);

        mContext = context;
        this.mBinding = binding;

        mBinding.llItem.getLayoutParams().width = list.get(position).getItemWidth();
        if(position == 0){
            mBinding.llItem.getLayoutParams().width = list.get(position).getItemWidth()+list.get(position).getStartPadding();
            mBinding.llItem.setPadding(list.get(position).getStartPadding(),0,0,0);
        }
        // In a one-item list, position is both first and last, so this block overwrites the width
        // and padding set above. The width becomes itemWidth plus endPadding, and the start
        // padding is dropped.
        if(position == list.size()-1){
            mBinding.llItem.getLayoutParams().width = list.get(position).getItemWidth()+list.get(position).getEndPadding();
            mBinding.llItem.setPadding(0,0,list.get(position).getEndPadding(),0);
        }

        ((RelativeLayout.LayoutParams) mBinding.llContainer.getLayoutParams())
                .bottomMargin = list.get(position).getItemHeight();

        RelativeLayout.LayoutParams tvNameParams = ((RelativeLayout.LayoutParams) mBinding.tvName.getLayoutParams());
        tvNameParams.width = list.get(position).getTvWidth();
        tvNameParams.height = list.get(position).getTvHeight();
        // A bgType of 2 pins the name to the left edge, inset by the start padding; any other
        // value centres it.
        if(list.get(position).getBgType() == 2){
            tvNameParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            tvNameParams.leftMargin = list.get(position).getStartPadding();
        }else{
            tvNameParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }


        RelativeLayout.LayoutParams unlockParams = ((RelativeLayout.LayoutParams) mBinding.ivDefaultUnlock.getLayoutParams());
        unlockParams.width = list.get(position).getPicHeight();
        unlockParams.height = list.get(position).getPicHeight();
        unlockParams.bottomMargin  =list.get(position).getImgBottom();

        RelativeLayout.LayoutParams svgParams = ((RelativeLayout.LayoutParams) mBinding.ivSvg.getLayoutParams());
        svgParams.width = list.get(position).getPicHeight();
        svgParams.height = list.get(position).getPicHeight();
        svgParams.bottomMargin = list.get(position).getImgBottom();

        mBinding.ivGif.getLayoutParams().height = ViewUtils.setHeight(0.2f);

        RelativeLayout.LayoutParams landParams = ((RelativeLayout.LayoutParams) mBinding.ivLand.getLayoutParams());
        landParams.height = list.get(position).getLandHeight();
        landParams.bottomMargin = ViewUtils.setHeight(0.03f);

        ((RelativeLayout.LayoutParams) mBinding.ivUnlock.getLayoutParams()).height = (int) (ViewUtils.setHeight(0.187f)*2.024f);

        // COMPLEX_UNIT_PX makes getTextSize a raw pixel size, not scaled by the user's font
        // setting.
        mBinding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX,list.get(position).getTextSize());
    }

    @Override
    public void bind(BaseLand baseLand,int position) {

        // The tag is set before the null check. A null entry therefore clears the tag but leaves
        // the previous name, badge and listeners in place.
        mBinding.ivSvg.setTag(baseLand);
        Land land;
        if (baseLand != null) {
            land = baseLand.getLand();
            mBinding.tvName.setText(land.getName());
            mBinding.ivSvg.setVisibility(View.VISIBLE);
            // The lock badge is hidden for either of the two fixed names, or when status and
            // unlock are both 1. For example, status 1 with unlock 0 still shows the lock.
            if ("开发中".equals(land.getName()) || "开采中".equals(land.getName()) || (land.getStatus() == 1 && land.getUnlock()==1)) {
                mBinding.ivUnlock.setVisibility(View.GONE);
            } else {
                mBinding.ivUnlock.setVisibility(View.VISIBLE);
                GlideUtil.intoDefault(mContext, R.mipmap.ic_land_lock,mBinding.ivUnlock);
            }

            RxView.clicks(mBinding.ivLand, (v) -> {
                notifyItemAction(1);
            });
            RxView.clicks(mBinding.tvName, (v) -> {
                notifyItemAction(1);
            });
            RxView.clicks(mBinding.ivSvg, (v) -> {
                notifyItemAction(1);
            });
            RxView.clicks(mBinding.llItem, (v) -> {
                notifyItemAction(2);
            });
        }

    }


}
