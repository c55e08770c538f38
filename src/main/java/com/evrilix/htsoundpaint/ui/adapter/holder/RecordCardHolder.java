/*
 * Binds one follow-read card: shows the word image when the item has one, sets the formatted text,
 * and once the text is laid out picks its alignment from the line count before making it visible.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;

import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.ViewpagerItemCardBinding;
import com.evrilix.htsoundpaint.model.bean.SimpleFollow;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;

public class RecordCardHolder extends BaseViewHolder<SimpleFollow> {
    private Context mContext;
    private ViewpagerItemCardBinding mBinding;
    private int[] mDimens;

    public RecordCardHolder( Context mContext, ViewpagerItemCardBinding mBinding, View view, int[] mDimens) {
        super(view);
        this.mContext = mContext;
        this.mBinding = mBinding;
        this.mDimens=mDimens;
    }

    public void bind(SimpleFollow simpleFollow, int pos) {
        // An empty image URL hides the image; otherwise the image loads from picUrl plus the path,
        // cropped with corner 7.
        if (TextUtils.isEmpty(simpleFollow.getImageurl())) {
            mBinding.ivWord.setVisibility(View.GONE);
        } else {
            mBinding.ivWord.setVisibility(View.VISIBLE);
            GlideUtil.intoCornerCrop(mContext, 7, AppContext.picUrl() + simpleFollow.getImageurl(), mBinding.ivWord);
        }

        mBinding.tvWord.setText(StringUtil.initValue(simpleFollow.getText(),1));
        // The line count is known only after layout, so the alignment check waits for the next
        // pre-draw.
        mBinding.tvWord.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed on its first call so it runs once per bind instead of on every frame.
                mBinding.tvWord.getViewTreeObserver().removeOnPreDrawListener(this);
                int lineCount = mBinding.tvWord.getLineCount();

                // Multi-line text is left-aligned and vertically centred; a single line is centred
                // both ways.
                if (lineCount > 1) {
                    mBinding.tvWord.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                } else {
                    mBinding.tvWord.setGravity(Gravity.CENTER);
                }
                mBinding.tvWord.setVisibility(View.VISIBLE);
                // Returning false cancels this draw pass, so the text is next drawn with its new
                // gravity.
                return false;
            }
        });

    }

}
