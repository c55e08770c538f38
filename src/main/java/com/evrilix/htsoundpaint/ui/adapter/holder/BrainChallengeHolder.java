/*
 * Binds a BrainChallenge to a quiz card showing a cover, a name, a three-icon star rating and a
 * button whose look depends on the pass status; taps on the card are reported as action 0 with no
 * item attached. The constructor applies the caller's dimens to the card once, and setQuizStar
 * turns the star count into one icon for each of the three slots.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.view.View;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.ItemBrainChallengeBinding;
import com.evrilix.htsoundpaint.model.bean.BrainChallenge;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class BrainChallengeHolder extends BaseViewHolder<BrainChallenge> {

    private Context mContext;
    private ItemBrainChallengeBinding mBinding;
    private int[] mDimens;

    /**
     * dimens must not be null. When it is non-empty it needs at least three entries, or the
     * indexing throws: [0] sets the container and frame width, [1] the frame height and [2] each
     * star's width. An empty array keeps the layout's own sizes.
     */
    public BrainChallengeHolder(Context context, ItemBrainChallengeBinding binding, View root,
            int[] dimens) {
        super(root);
        this.mContext = context;
        this.mBinding = binding;
        this.mDimens = dimens;
        if (dimens.length > 0) {
            mBinding.layoutContainer.getLayoutParams().width = dimens[0];
            mBinding.framelayout.getLayoutParams().width = dimens[0];
            mBinding.framelayout.getLayoutParams().height = dimens[1];
            mBinding.ivStar1.getLayoutParams().width = dimens[2];
            mBinding.ivStar2.getLayoutParams().width = dimens[2];
            mBinding.ivStar3.getLayoutParams().width = dimens[2];
        }
    }

    // star counts half stars: 0..6 over three icons
    private void setQuizStar(int star){
        int s1 = R.mipmap.ic_scan_star_null;
        int s2 = R.mipmap.ic_scan_star_null;
        int s3 = R.mipmap.ic_scan_star_null;
        // Each step adds half a star to the leftmost icon that is not full, so 3 gives full, half,
        // empty and 5 gives full, full, half. A value outside 0 to 6 passes resource id 0 for all
        // three icons instead of the empty star.
        switch (star){
            case 0:
                break;
            case 1:
                s1 = R.mipmap.ic_scan_star_half;
                break;
            case 2:
                s1 = R.mipmap.ic_scan_star_full;
                break;
            case 3:
                s1 = R.mipmap.ic_scan_star_full;
                s2 = R.mipmap.ic_scan_star_half;
                break;
            case 4:
                s1 = R.mipmap.ic_scan_star_full;
                s2 = R.mipmap.ic_scan_star_full;
                break;
            case 5:
                s1 = R.mipmap.ic_scan_star_full;
                s2 = R.mipmap.ic_scan_star_full;
                s3 = R.mipmap.ic_scan_star_half;
                break;
            case 6:
                s1 = R.mipmap.ic_scan_star_full;
                s2 = R.mipmap.ic_scan_star_full;
                s3 = R.mipmap.ic_scan_star_full;
                break;
            default:
                s1 = 0;
                s2 = 0;
                s3 = 0;
                break;
        }
        GlideUtil.intoDefault(mContext,s1,mBinding.ivStar1);
        GlideUtil.intoDefault(mContext,s2,mBinding.ivStar2);
        GlideUtil.intoDefault(mContext,s3,mBinding.ivStar3);
    }

    @Override
    public void bind(BrainChallenge brainChallenge,int pos) {
        String coverUrl = AppContext.picUrl()+brainChallenge.getPicresurl();
        GlideUtil.intoCorner(mContext,9,coverUrl,mBinding.ivCover);
        mBinding.tvName.setText(StringUtil.initValue(brainChallenge.getName(),1));
        setQuizStar(brainChallenge.getStarCount());
        // Only passStatus 1 selects the yellow report button; every other value gets the challenge
        // button. Both branches set the background and the text, so nothing carries over from an
        // earlier bind.
        if (brainChallenge.getPassStatus() == 1) {
            mBinding.tvChallenge.setBackgroundResource(R.drawable.shape_rect_yellow_20);
            mBinding.tvChallenge.setText("挑战报告");
        }else{
            mBinding.tvChallenge.setBackgroundResource(R.drawable.shape_btn_read_bg);
            mBinding.tvChallenge.setText("去挑战");
        }
        RxView.clicks(mBinding.layoutContainer,view -> {
            notifyItemAction(0);
        });
    }

}
