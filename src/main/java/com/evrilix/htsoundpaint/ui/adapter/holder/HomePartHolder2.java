/*
 * Binds one album into a card holding two cover images with duration labels, both loaded from the
 * same album picture. On every bind the card width is forced to the width given at construction,
 * and each image is sized to that width less dp_12. The nav name is set but kept hidden, and a
 * click on the card reports the album as action 0.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemHomePart2Binding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.util.ImageViewUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class HomePartHolder2 extends BaseViewHolder<HomeInfo.Album> {
    public RecyItemHomePart2Binding mBinding;
    public int mType = 0;
    private int width;
    private Context mContext;
    private Drawable leftDrawable;

    private int imgWidth;

    public HomePartHolder2(Context context, RecyItemHomePart2Binding viewDataBinding, View itemView, int type, int width) {
        super(itemView);
        mContext = context;
        mBinding = viewDataBinding;
        mType = type;
        this.width = width;
        // With width 360 and dp_12 at 36px, each image is 324 wide.
        imgWidth = width - AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_12);
        leftDrawable = AppContext.getContext().getResources().getDrawable(R.mipmap.ic_listen_left);
    }

    @Override
    public void bind(HomeInfo.Album t, int position) {

        ViewGroup.LayoutParams layoutParams = mBinding.llItemRecommend.getLayoutParams();
        layoutParams.width = width;
        // setLayoutParams is called after the width change so that the view requests a new layout.
        mBinding.llItemRecommend.setLayoutParams(layoutParams);

        // Typeface and visibility are reset on each bind so that no state carries over on a
        // recycled view.
        mBinding.tvItemBooknum.setTypeface(null, Typeface.NORMAL);
        mBinding.tvItemBooknum.setVisibility(View.VISIBLE);
        // setCompoundDrawables draws the drawable with its current bounds, so the bounds are set
        // to the intrinsic size first.
        leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
        mBinding.tvItemBooknum.setCompoundDrawables(leftDrawable, null, null, null);
        mBinding.tvItemBooknum.setCompoundDrawablePadding(AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_3));
        if (t.getBooknum() > 1) {
            mBinding.tvItemBooknum.setText("45min");
        } else {
            mBinding.tvItemBooknum.setText("45min");
        }
        ImageViewUtil.setImageSizeForWidth(mContext, 2, imgWidth,
                6, 104, 104,
                mBinding.ivItemRecommNav, AppContext.picUrl() + t.getPicresurl());

        mBinding.tvItemBooknum1.setTypeface(null, Typeface.NORMAL);
        mBinding.tvItemBooknum1.setVisibility(View.VISIBLE);
        // The same Drawable instance serves both labels, so both show the icon at identical
        // bounds.
        leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
        mBinding.tvItemBooknum1.setCompoundDrawables(leftDrawable, null, null, null);
        mBinding.tvItemBooknum1.setCompoundDrawablePadding(AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_3));
        if (t.getBooknum() > 1) {
            mBinding.tvItemBooknum1.setText("45min");
        } else {
            mBinding.tvItemBooknum1.setText("45min");
        }
        ImageViewUtil.setImageSizeForWidth(mContext, 2, imgWidth,
                6, 104, 104,
                mBinding.ivItemRecommNav1, AppContext.picUrl() + t.getPicresurl());

        mBinding.tvItemNavName.setVisibility(View.GONE);
        mBinding.tvItemNavName.setText(t.getName());


        RxView.clicks(mBinding.llItemRecommend, o -> notifyItemAction(0, t));
    }
}
