/*
 * Binds one Link into a word card: a background, a picture with rounded top corners, a lock mask
 * over it, Chinese and English names and a three-star rating. All geometry comes from the dimens
 * array in the constructor, and index 2 also serves as a spacing unit for several margins. bind
 * only sets the content, lock state and stars, plus a click that reports action 0.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemLinkWordBinding;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class LinkWordHolder extends BaseViewHolder<Link> {

    private Context mContext;
    private RecyItemLinkWordBinding mBinding;
    private int[] mDimens;

    public LinkWordHolder(Context context, RecyItemLinkWordBinding binding, View parent, int[] dimens) {
        super(parent);
        mContext = context;
        mBinding = binding;
        mDimens = dimens;

        // A non-empty array must hold indexes 0 to 13. bind reads index 14 only when the array
        // holds it.
        if (dimens.length > 0) {
            // The item and the background share indexes 0 and 1, so the background fills the whole
            // card.
            mBinding.llItem.getLayoutParams().width = dimens[0];
            mBinding.llItem.getLayoutParams().height = dimens[1];

            mBinding.ivBg.getLayoutParams().width = dimens[0];
            mBinding.ivBg.getLayoutParams().height = dimens[1];

            RelativeLayout.LayoutParams ivPicParams = (RelativeLayout.LayoutParams) mBinding.ivPic.getLayoutParams();
            ivPicParams.topMargin = dimens[2];
            ivPicParams.width = dimens[3];
            ivPicParams.height = dimens[4];

            // The mask shares the picture's top margin so the two line up, but it takes its own
            // size from indexes 12 and 13.
            RelativeLayout.LayoutParams layoutMaskParams = ((RelativeLayout.LayoutParams) mBinding.layoutMask.getLayoutParams());
            layoutMaskParams.topMargin = dimens[2];
            layoutMaskParams.width = dimens[12];
            layoutMaskParams.height = dimens[13];

            mBinding.ivStar1.getLayoutParams().width = dimens[5];
            mBinding.ivStar1.getLayoutParams().height = dimens[5];
            mBinding.ivStar2.getLayoutParams().width = dimens[5];
            mBinding.ivStar2.getLayoutParams().height = dimens[5];
            mBinding.ivStar3.getLayoutParams().width = dimens[5];
            mBinding.ivStar3.getLayoutParams().height = dimens[5];

            RelativeLayout.LayoutParams layoutStarParams = (RelativeLayout.LayoutParams) mBinding.layoutStar.getLayoutParams();
            layoutStarParams.width = dimens[11];
            // The star row sits one and three quarters of dimens[2] below the top. For a dimens[2]
            // of 20 that is 15 plus 20, a 35 px margin.
            layoutStarParams.topMargin = (int) (dimens[2]/4f*3)+dimens[2];
            layoutStarParams.rightMargin = dimens[2];

            LinearLayout.LayoutParams ivStarTwoParams = (LinearLayout.LayoutParams) mBinding.ivStar2.getLayoutParams();
            // Only the middle star gets side margins, half of dimens[2] on each side, which spaces
            // the three stars evenly.
            ivStarTwoParams.leftMargin = dimens[2]/2;
            ivStarTwoParams.rightMargin = dimens[2]/2;

            FrameLayout.LayoutParams ivUnlockParams = (FrameLayout.LayoutParams) mBinding.ivUnlock.getLayoutParams();
            ivUnlockParams.width = dimens[6];
            ivUnlockParams.height = dimens[7];
            // The unlock icon gets right and bottom margins of half of dimens[2], which is 10 px
            // for a value of 20.
            ivUnlockParams.rightMargin = dimens[2]/2;
            ivUnlockParams.bottomMargin = dimens[2]/2;

            RelativeLayout.LayoutParams layoutContentParams = (RelativeLayout.LayoutParams) mBinding.layoutContent.getLayoutParams();
            layoutContentParams.height = dimens[8];
            layoutContentParams.topMargin = dimens[9];
            mBinding.tvChineseName.setTextSize(TypedValue.COMPLEX_UNIT_PX,dimens[10]);
            mBinding.tvEnglishName.setTextSize(TypedValue.COMPLEX_UNIT_PX,dimens[10]);
        }



    }

    /**
     * Fills 1, 2 or 3 stars for those counts; any other value, including 0 and counts above 3,
     * leaves all three empty. All three images are reloaded each time, so a reused card shows no
     * stale stars.
     */
    private void showStar(int star){
        int startOne = R.mipmap.ic_word_star_null;
        int startTwo = R.mipmap.ic_word_star_null;
        int startThree = R.mipmap.ic_word_star_null;
        switch (star){
            case 1:
                startOne = R.mipmap.ic_word_star;
                break;
            case 2:
                startOne = R.mipmap.ic_word_star;
                startTwo = R.mipmap.ic_word_star;
                break;
            case 3:
                startOne = R.mipmap.ic_word_star;
                startTwo = R.mipmap.ic_word_star;
                startThree = R.mipmap.ic_word_star;
                break;
        }
        GlideUtil.intoDefault(mContext,startOne,mBinding.ivStar1);
        GlideUtil.intoDefault(mContext,startTwo,mBinding.ivStar2);
        GlideUtil.intoDefault(mContext,startThree,mBinding.ivStar3);
    }

    @Override
    public void bind(Link link,int position) {

        mBinding.tvChineseName.setText(StringUtil.initValue(link.getName(), 1));
        mBinding.tvEnglishName.setText(StringUtil.initValue(link.getEnglishName(), 1));

        // Only the top two corners are rounded, with a radius of dimens[14] pixels when given.
        int corner = mDimens.length > 14 ? mDimens[14] : 0;
        GlideUtil.intoCornerForPx(mContext, new int[]{corner, corner, 0, 0}, AppContext.picUrl() + link.getIconUrl(),mBinding.ivPic);

        // Unlock 0 shows the mask over the picture; any other value hides it.
        mBinding.layoutMask.setVisibility(link.getUnlock() == 0 ? View.VISIBLE : View.GONE);

        showStar(link.getStarcount());

        RxView.clicks(mBinding.llItem, (v) -> {
            notifyItemAction(0);
        });
    }
}
