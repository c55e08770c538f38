/*
 * Lists Classes items in RecyItemClassCommonBinding rows held by ClassCommonHolder, and plays an
 * SVGA animation on rows whose Classes has getCurStudy() equal to 1. The animation starts each
 * time such a row's view is attached to the window and stops when its holder is recycled. Both
 * steps find the item through the tag on the ivSvg view rather than through the adapter's list, so
 * that tag must hold the row's Classes object.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemClassCommonBinding;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.ui.adapter.holder.ClassCommonHolder;
import com.evrilix.htsoundpaint.util.SvgaUtil;
import com.opensource.svgaplayer.SVGAImageView;

public class ClassCommonAdapter extends BaseAdapter<Classes> {
    private Context mContext;
    /**
     * Passed to each holder at creation, so setDimens must run before rows are built for the
     * values to reach them.
     */
    private int[] mDimens;

    public ClassCommonAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemClassCommonBinding mBinding = RecyItemClassCommonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ClassCommonHolder(mContext, mBinding, mBinding.getRoot(), mDimens);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Classes item, int position) {
        if (holder instanceof ClassCommonHolder) {
            ((ClassCommonHolder) holder).bind(item, position);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof ClassCommonHolder) {
            // Returns early when the binding has no ivSvg view.
            SVGAImageView ivSvg = ((ClassCommonHolder) holder).mBinding.ivSvg;
            if (ivSvg == null) {
                return;
            }
            // The cast requires the tag to be a Classes object whenever an ivSvg view is present.
            Classes classes = (Classes) ivSvg.getTag();
            if (classes.getCurStudy() == 1) {
                // A fresh SvgaUtil is built on every attach, loading spell_item_sel.svga from
                // assets for the current-study row.
                SvgaUtil animatorUtil = new SvgaUtil(mContext, ivSvg);
                animatorUtil.initAnimator();
                animatorUtil.startAnimatorForAsset("spell_item_sel.svga");
            }
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof ClassCommonHolder) {
            SVGAImageView ivSvg = ((ClassCommonHolder) holder).mBinding.ivSvg;
            if (ivSvg == null) {
                return;
            }
            Classes classes = (Classes) ivSvg.getTag();
            if (classes.getCurStudy() == 1) {
                // Only rows that started an animation on attach are stopped here; the others are
                // left alone.
                ivSvg.stopAnimation();
            }
        }
    }

    public void setDimens(int... dimens) {
        mDimens = dimens;
    }
}
