/*
 * Binds one spelling card in a paged list. Each bind resizes the video view, the card container
 * and the word text from two scale factors, then sets the word and waits to align it until the
 * text has been laid out. Widths and horizontal margins scale by mDimens[0], while heights, top
 * margins and corner radii scale by mDimens[1], so the caller must pass at least two entries.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.ViewpagerItemSpellCardBinding;
import com.evrilix.htsoundpaint.model.bean.SimpleFollow;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.StringUtil;

public class SpellingCardHolder extends BaseViewHolder<SimpleFollow> {
    private Context mContext;
    /**
     * Scale factors from the caller: index 0 multiplies design widths and index 1 multiplies
     * design heights and radii. For example, with 1.5 at index 0 the 319 design width becomes 478
     * px, because the int cast drops the fraction.
     */
    private float[] mDimens;
    private ViewpagerItemSpellCardBinding mBinding;

    public SpellingCardHolder(Context context, ViewpagerItemSpellCardBinding binding, View view, float[] dimens) {
        super(view);
        mContext = context;
        mBinding = binding;
        mDimens = dimens;
    }

    @Override
    public void bind(SimpleFollow simpleFollow, int position) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.jzvdStd.getLayoutParams();
        layoutParams.width = (int) (319f * mDimens[0]);
        layoutParams.rightMargin = (int) (12f * mDimens[0]);
        mBinding.jzvdStd.setRadius((int) (15f * mDimens[1]));

        ViewGroup.LayoutParams lp0 = mBinding.layoutContainer.getLayoutParams();
        lp0.width = (int) (319f * mDimens[0]);
        GradientDrawable shape = ImageUtils.getDrawableShape(R.color.white, (int) (15f * mDimens[1]), 1);
        mBinding.layoutContainer.setBackground(shape);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mBinding.tvWord.getLayoutParams();
        lp.height = (int) (83f * mDimens[1]);
        lp.topMargin = (int) (49f * mDimens[1]);

        mBinding.tvWord.setText(StringUtil.initValue(simpleFollow.getText(), 1));
        // The line count is only known after layout, so alignment waits for the next pre-draw
        // pass.
        mBinding.tvWord.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver
                .OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed first so the check runs once per bind instead of on every frame.
                mBinding.tvWord.getViewTreeObserver().removeOnPreDrawListener(this);
                // Wrapped text sits left-aligned and vertically centred, while a single line is
                // centred both ways.
                if (mBinding.tvWord.getLineCount() > 1) {
                    mBinding.tvWord.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                } else {
                    mBinding.tvWord.setGravity(Gravity.CENTER);
                }
                mBinding.tvWord.setVisibility(View.VISIBLE);
                // Returning false cancels this frame's draw, so the word is next drawn with its
                // final gravity instead of briefly showing the old one.
                return false;
            }
        });
    }
}
