/*
 * Shows one submitted piece of writing as a square card with the work picture, a corner badge for
 * its review state, and the user's name, time and avatar. The constructor lays out the card from
 * the dimens array. bind loads the images and calls setState, which picks the badge text, icon and
 * colour from the upload and review fields. The badge is made visible on every bind because
 * setState can hide it, and a tap on the card reports action 0.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemWriteWallBinding;
import com.evrilix.htsoundpaint.model.bean.CommentsInformation;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class WriteUserHolder extends BaseViewHolder<CommentsInformation> {
    private Context mContext;
    private RecyItemWriteWallBinding mBinding;
    private int[] mDimens;

    public WriteUserHolder(Context context, RecyItemWriteWallBinding binding, View view, int[] dimens) {
        super(view);
        mContext = context;
        mBinding = binding;
        mDimens = dimens;
        // Indexes used: 0 is the card side, 1 an inset per side, 2 a corner radius in pixels, 3
        // the badge height, 4 the badge icon side and 5 the avatar side. A non-empty array must
        // hold all six.
        if (mDimens.length > 0) {
            mBinding.llItem.getLayoutParams().width = mDimens[0];
            mBinding.llItem.getLayoutParams().height = mDimens[0];
            mBinding.layoutState.getLayoutParams().height = mDimens[3];
            mBinding.ivState.getLayoutParams().width = mDimens[4];
            mBinding.ivState.getLayoutParams().height = mDimens[4];
            ViewGroup.LayoutParams contentParams = mBinding.layoutContent.getLayoutParams();
            // The inner content is inset on both sides, so a card side of 300 with an inset of 10
            // gives a 280 by 280 content area.
            contentParams.width = mDimens[0] - mDimens[1] * 2;
            contentParams.height = mDimens[0] - mDimens[1] * 2;
            mBinding.ivUserHead.getLayoutParams().width = mDimens[5];
            mBinding.ivUserHead.getLayoutParams().height = mDimens[5];
            GradientDrawable shapeDrawable = ImageUtils.getDrawableShapeBlrForPx(R.color.again_state_color, mDimens[2]);
            mBinding.layoutBottom.setBackground(shapeDrawable);
        }

    }

    /**
     * Priority runs from correctState 2 (the review label) to upWall 1 (the wall label) to the
     * remaining correctState values, so an item that is both reviewed and on the wall shows the
     * review badge. The badge background uses the chosen colour with the corner radius from
     * mDimens[2].
     */
    private void setState(int upWall, int correctState) {
        int color = 0;
        if (correctState == 2) {
            mBinding.tvState.setText("查看点评");
            GlideUtil.intoDefault(mContext, R.mipmap.ic_state_look, mBinding.ivState);
            color = R.color.look_state_color;
        } else if (upWall == 1) {
            mBinding.tvState.setText("上墙");
            GlideUtil.intoDefault(mContext, R.mipmap.ic_state_wall, mBinding.ivState);
            color = R.color.wall_state_color;
        } else {
            switch (correctState) {
                case -1:
                    mBinding.tvState.setText("重新提交");
                    GlideUtil.intoDefault(mContext, R.mipmap.ic_state_again, mBinding.ivState);
                    color = R.color.again_state_color;
                    break;
                case 0:
                case 1:
                    mBinding.tvState.setText("待点评");
                    GlideUtil.intoDefault(mContext, R.mipmap.ic_state_wait_comment, mBinding.ivState);
                    color = R.color.wait_comment_color;
                    break;
                case 2:
                    mBinding.tvState.setText("查看点评");
                    GlideUtil.intoDefault(mContext, R.mipmap.ic_state_look, mBinding.ivState);
                    color = R.color.look_state_color;
                    break;
                case 3:
                    // hidden state: no background is applied
                    mBinding.layoutState.setVisibility(View.GONE);
                    return;
            }
        }
        GradientDrawable shapeDrawable = ImageUtils.getDrawableShapeTrBl(color, mDimens[2]);
        mBinding.layoutState.setBackground(shapeDrawable);
    }

    public void bind(CommentsInformation item, int position) {
        GlideUtil.intoCornerForPx(mContext, mDimens[2], AppContext.picUrl() + item.getWorkImgUrl(), mBinding.ivWall);
        // Visibility is reset first, since a holder reused after a correctState 3 item would
        // otherwise still have the badge hidden.
        mBinding.layoutState.setVisibility(View.VISIBLE);
        setState(item.getUpWall(), item.getCorrectState());
        mBinding.tvName.setText(StringUtil.initValue(item.getUserName(), 1));
        mBinding.tvTime.setText(StringUtil.initValue(item.getCreatetime(), 1));
        GlideUtil.intoDefault(mContext, AppContext.picUrl() + item.getUserPri(), mBinding.ivUserHead);
        RxView.clicks(mBinding.llItem, t -> notifyItemAction(0));
    }

}
