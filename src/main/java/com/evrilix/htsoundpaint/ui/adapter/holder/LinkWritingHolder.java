/*
 * Binds one Link as a step on a timeline, with an icon, a name, a lock mask, a state badge and a
 * marker whose connecting lines are coloured by pass status. bind takes the current link and a
 * second link. The second link's pass status decides the colour of the line leaving this step.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemLinkWritingBinding;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class LinkWritingHolder extends BaseViewHolder<Link> {
    private Context mContext;
    private RecyItemLinkWritingBinding mBinding;
    private int[] mDimens;
    private int mViewType;

    /**
     * type is stored and passed to the timeline, both at setup and on every line-colour change.
     */
    public LinkWritingHolder(Context context, RecyItemLinkWritingBinding binding, View parent, int dimens[], int type) {
        super(parent);
        mContext = context;
        mBinding = binding;
        mDimens = dimens;
        mViewType = type;

        if (dimens.length > 0) {
            mBinding.imgBlock.getLayoutParams().width = dimens[0];
            mBinding.imgBlock.getLayoutParams().height = dimens[1];

            // The state badge is sized from the block: 38.5% of its width, 11.4% of its height,
            // and a top margin of 6.2% of its height. A 200 by 300 block gives 77 by 34 px with an
            // 18 px margin, all truncated.
            FrameLayout.LayoutParams params = ((FrameLayout.LayoutParams) mBinding.ivState.getLayoutParams());
            params.width = (int) (dimens[0] * 0.385f);
            params.height = (int) (dimens[1] * 0.114f);
            params.topMargin = (int) (dimens[1] * 0.062f);

            ((FrameLayout.LayoutParams) mBinding.tvLinkName.getLayoutParams()).topMargin = dimens[2];
            ((LinearLayout.LayoutParams) mBinding.timeline.getLayoutParams()).topMargin = dimens[3];

            mBinding.llItem.getLayoutParams().width = dimens[4];

            // The timeline is set up only for a non-empty array, which must then hold indexes 0 to
            // 5; index 5 is the marker size.
            mBinding.timeline.initLine(mViewType);
            mBinding.timeline.setMarkerSize(mDimens[5]);
        }
    }




    @Override
    public void bind(Link link, Link link2) {
        mBinding.tvLinkName.setText(StringUtil.initValue(link.getName(), 1));
        GlideUtil.intoDefaultNotPlaceholder(mContext, AppContext.picUrl() + link.getIconUrl(),mBinding.ivClass,2);
        mBinding.ivMask.setVisibility(link.getUnlock() == 0 ? View.VISIBLE : View.GONE);
        // The state badge shows only when toBeComment is exactly 1.
        mBinding.ivState.setVisibility(link.getToBeComment() == 1 ? View.VISIBLE : View.GONE);

        // A passed step gets the selected marker and a start-coloured incoming line. Its outgoing
        // line is start-coloured only if link2 also passed. link2 is read only in this branch, and
        // there it must be non-null.
        if (link.getPassStatus() == 1) {
            mBinding.timeline.setMarker(mContext.getDrawable(R.mipmap.ic_write_sel));
            mBinding.timeline.setStartLineColor(mContext.getResources().getColor(R.color.line_start_color), mViewType);
            mBinding.timeline.setEndLineColor(mContext.getResources().getColor(link2.getPassStatus() == 1 ? R.color.line_start_color : R.color.line_end_color), mViewType);
        } else {
            // An unpassed step shows the study marker when unlock is 1 and the normal marker
            // otherwise, with both lines in the end colour.
            mBinding.timeline.setMarker(mContext.getDrawable(link.getUnlock() == 1 ? R.mipmap.ic_write_study : R.mipmap.ic_write_normal));
            mBinding.timeline.setStartLineColor(mContext.getResources().getColor(R.color.line_end_color), mViewType);
            mBinding.timeline.setEndLineColor(mContext.getResources().getColor(R.color.line_end_color), mViewType);
        }


        RxView.clicks(mBinding.llItem, v -> notifyItemAction(0));
    }
}
