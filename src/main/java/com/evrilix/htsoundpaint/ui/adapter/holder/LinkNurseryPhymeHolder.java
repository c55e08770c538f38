/*
 * Binds one Link into a tile with Chinese and English names, a picture rounded at its top corners,
 * a lock badge and a three-star rating. The constructor sets the tile size and text size from
 * dimens, and a tap reports action 0.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemLinkNurseryBinding;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class LinkNurseryPhymeHolder extends BaseViewHolder<Link> {
    private Context mContext;
    private RecyItemLinkNurseryBinding mBinding;
    private int[] mDimens;

    public LinkNurseryPhymeHolder(Context context, RecyItemLinkNurseryBinding binding, View parent, int dimens[]) {
        super(parent);
        mContext = context;
        mBinding = binding;
        mDimens = dimens;

        // A non-empty array must hold at least indexes 0, 1 and 10. The text size at index 10 is
        // in raw pixels.
        if (dimens.length > 0) {
            mBinding.llItem.getLayoutParams().width = dimens[0];
            mBinding.llItem.getLayoutParams().height = dimens[1];

            mBinding.tvChineseName.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimens[10]);
            mBinding.tvEnglishName.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimens[10]);

        }
    }


    private void showStar(int star) {
        int startOne = R.mipmap.ic_word_star_null;
        int startTwo = R.mipmap.ic_word_star_null;
        int startThree = R.mipmap.ic_word_star_null;
        // The default branch fills all three stars, so 3, any larger value and any negative value
        // all show three; 0 shows none.
        switch (star) {
            case 0:
                startOne = R.mipmap.ic_word_star_null;
                startTwo = R.mipmap.ic_word_star_null;
                startThree = R.mipmap.ic_word_star_null;
                break;
            case 1:
                startOne = R.mipmap.ic_word_star;
                startTwo = R.mipmap.ic_word_star_null;
                startThree = R.mipmap.ic_word_star_null;
                break;
            case 2:
                startOne = R.mipmap.ic_word_star;
                startTwo = R.mipmap.ic_word_star;
                startThree = R.mipmap.ic_word_star_null;
                break;
            default:
                startOne = R.mipmap.ic_word_star;
                startTwo = R.mipmap.ic_word_star;
                startThree = R.mipmap.ic_word_star;
                break;
        }
        GlideUtil.intoDefault(mContext, startOne, mBinding.ivStar1);
        GlideUtil.intoDefault(mContext, startTwo, mBinding.ivStar2);
        GlideUtil.intoDefault(mContext, startThree, mBinding.ivStar3);
    }

    @Override
    public void bind(Link link, int position) {

        mBinding.tvChineseName.setText(StringUtil.initValue(link.getName(), 1));
        mBinding.tvEnglishName.setText(StringUtil.initValue(link.getEnglishName(), 1));

        // mDimens[14] is read without a length check, so the array must hold at least 15 entries
        // even when the constructor skipped sizing. It becomes the radius of the top-left and
        // top-right corners; the bottom corners stay square.
        GlideUtil.intoCornerForPxNotPlaceholder(mContext, new int[]{mDimens[14], mDimens[14], 0, 0}, AppContext.picUrl() + link.getIconUrl(),mBinding.ivPic);

        // Unlock 0 shows the lock badge; any other value hides it.
        mBinding.ivUnlock.setVisibility(link.getUnlock() == 0 ? View.VISIBLE : View.GONE);

        showStar(link.getStarcount());

        RxView.clicks(mBinding.llItem, v -> notifyItemAction(0));


    }
}
