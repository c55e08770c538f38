/*
 * Binds one recommended album tile. It shows the name, an optional subtitle and, for type 0 only,
 * a book count. It forces the image block to the height given at construction, loads the cover,
 * and sends tile taps as action 0 with the album.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.view.View;
import android.view.ViewGroup;

import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemRecommendBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class RecommendHolder extends BaseViewHolder<HomeInfo.Album> {
    public RecyItemRecommendBinding mBinding;
    /**
     * 0 enables the book-count label; any other value always hides it.
     */
    public int mType=0;
    private int height;

    public RecommendHolder(RecyItemRecommendBinding mBinding, View view, int type, int size) {
        super(view);
        this.mBinding = mBinding;
        this.mType=type;
        this.height=size;
    }

    public void bind(HomeInfo.Album album) {
        if (mType==0){
            // The count appears only above 1, so an album with 3 books reads "3本" and a
            // single-book album hides the label.
            if (album.getBooknum() >1) {
                mBinding.tvItemBooknum.setVisibility(View.VISIBLE);
                mBinding.tvItemBooknum.setText(album.getBooknum() + "本");
            } else {
                mBinding.tvItemBooknum.setVisibility(View.GONE);
            }
        }else{
            mBinding.tvItemBooknum.setVisibility(View.GONE);
        }

        mBinding.tvItemNavName.setText(album.getName());
        // An empty subtitle hides the view so it takes no space.
        if (!"".equals(album.getSubname())) {
            mBinding.tvItemNavSubname.setText(album.getSubname());
            mBinding.tvItemNavSubname.setVisibility(View.VISIBLE);
        }else{
            mBinding.tvItemNavSubname.setVisibility(View.GONE);
        }

        // Every tile from this holder gets the height passed at construction; the width is left to
        // the layout.
        ViewGroup.LayoutParams mParams=mBinding.imgBlock.getLayoutParams();
        mParams.height=height;
        mBinding.imgBlock.setLayoutParams(mParams);
        GlideUtil.intoDefault(AppContext.picUrl() + album.getPicresurl(), mBinding.ivItemRecommNav);
        RxView.clicks(mBinding.llItemRecommend, view -> notifyItemAction(0, album));
    }
}
