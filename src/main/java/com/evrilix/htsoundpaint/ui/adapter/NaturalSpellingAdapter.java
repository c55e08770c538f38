/*
 * Shows the Classes entries of a spelling level and picks the holder type from the current
 * ClassLevel: position 0 uses NaturalSpellingHolder, and any other level uses
 * NaturalSpellingHolder2 with that level's SpellLevel. Row ids come from each entry's class id. An
 * SVGA animation starts when a row whose entry has getCurStudy() == 1 is attached to the window,
 * and it stops when the row is recycled. setLevel must run before rows are created, because
 * creation reads currentLevel.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.databinding.RecyItemSpellingBinding;
import com.evrilix.htsoundpaint.model.bean.ClassLevel;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.SpellLevel;
import com.evrilix.htsoundpaint.model.bean.ViewBean;
import com.evrilix.htsoundpaint.ui.adapter.holder.NaturalSpellingHolder;
import com.evrilix.htsoundpaint.ui.adapter.holder.NaturalSpellingHolder2;
import com.evrilix.htsoundpaint.util.SvgaUtil;
import com.opensource.svgaplayer.SVGAImageView;

public class NaturalSpellingAdapter extends BaseAdapter<Classes> {

    private ClassLevel currentLevel;
    private SpellLevel spellLevel;
    private Context mContext;
    private ViewBean mBean;

    public NaturalSpellingAdapter(Context context) {
        mContext = context;
    }


    @Override
    public RecyclerView.ViewHolder createViewHolderRefect(ViewGroup parent, int viewType) {
        RecyItemSpellingBinding binding = RecyItemSpellingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Every row gets the same holder type, because the choice depends on the adapter-wide
        // level and not on viewType.
        if(currentLevel.getPosition()==0){
            return new NaturalSpellingHolder(mContext, binding, binding.getRoot(), mBean);
        }else{
            return new NaturalSpellingHolder2(mContext, binding, binding.getRoot(), currentLevel.getSpellLevel(), mBean);
        }
    }


    @Override
    public long getItemId(int position) {
        // RecyclerView uses these ids as stable ids only when setHasStableIds(true) is set on the
        // adapter.
        return getList().get(position).getClassId();
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        SVGAImageView ivSvg = null;
        if (holder instanceof NaturalSpellingHolder2) {
            ivSvg = ((NaturalSpellingHolder2) holder).mBinding.ivSvg;
        } else if(holder instanceof NaturalSpellingHolder){
            ivSvg = ((NaturalSpellingHolder) holder).mBinding.ivSvg;
        }
        if(ivSvg == null){
            return;
        }
        // The tag is cast to Classes, so the SVG view must carry its entry as its tag by the time
        // it is attached. A new SvgaUtil is made on each attach, so the animation restarts
        // whenever a current entry scrolls back into view.
        Classes selBean = (Classes) ivSvg.getTag();
        if (selBean.getCurStudy() == 1) {
            SvgaUtil svgaUtil = new SvgaUtil(mContext, ivSvg);
            svgaUtil.initAnimator();
            svgaUtil.startAnimatorForAsset("spell_item_sel.svga");
        }
    }


    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        SVGAImageView ivSvg = null;
        if (holder instanceof NaturalSpellingHolder2) {
            ivSvg = ((NaturalSpellingHolder2) holder).mBinding.ivSvg;
        } else if(holder instanceof NaturalSpellingHolder){
            ivSvg = ((NaturalSpellingHolder) holder).mBinding.ivSvg;
        }
        if(ivSvg == null){
            return;
        }
        // This pairs with the start in onViewAttachedToWindow, so a reused row does not keep
        // playing the animation for a different entry.
        ivSvg.stopAnimation();
    }

    public void setBean(ViewBean viewBean) {
        mBean = viewBean;
    }

    public void setLevel(ClassLevel level){
        currentLevel = level;
    }

    public void setSpellLevel(SpellLevel level){
        this.spellLevel = level;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, Classes t, int position) {
        if (holder instanceof NaturalSpellingHolder) {
            ((NaturalSpellingHolder) holder).bind(t, position);
        }else if (holder instanceof NaturalSpellingHolder2) {
            ((NaturalSpellingHolder2) holder).bind(t, position);
        }
    }
}
