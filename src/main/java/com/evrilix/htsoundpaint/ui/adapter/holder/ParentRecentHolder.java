/*
 * Shows one book cover tile with an optional VIP or limited-free flag. When dimens is given, both
 * the constructor and each bind set the cover width to dimens[0] and its height to dimens[1]. bind
 * builds the cover URL from AppContext.picUrl() plus the book's picresurl and loads it with a
 * corner radius of 8. It then sets the flag from getFreed and reports action 0 with the item on a
 * tap.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemCoverBinding;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class ParentRecentHolder<T> extends BaseViewHolder<T> {
    public RecyItemCoverBinding mBinding;
    public int mType = 0;
    private int width;
    private int imgWidth;
    private Drawable leftDrawable;
    private Context mContext;
    private int[] mDimens;

    /**
     * A non-null dimens needs at least two entries: the width first, then the height.
     */
    public ParentRecentHolder(Context context, RecyItemCoverBinding binding, View itemView, int type, int size, int[] dimens) {
        super(itemView);
        mBinding = binding;
        mType = type;
        imgWidth = size;
        width = size + AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_12);
        mContext = context;
        leftDrawable = AppContext.getContext().getResources().getDrawable(R.mipmap.ic_listen_left);
        mDimens = dimens;
        if (dimens != null) {
            setImageSize(mDimens[0], mDimens[1]);
        }
    }

    /**
     * A freeStatus of 0 shows the flag with the VIP background and text, and 1 hides it. Any other
     * value shows the flag with the limit-free background and its label.
     */
    private void setFreeStatus(int freeStatus) {
        if (freeStatus == 0) {
            mBinding.tvPayFlag.setVisibility(View.VISIBLE);
            mBinding.tvPayFlag.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.shape_flag_vip_8));
            mBinding.tvPayFlag.setText("VIP");
        } else if (freeStatus == 1) {
            mBinding.tvPayFlag.setVisibility(View.GONE);
        } else {
            mBinding.tvPayFlag.setVisibility(View.VISIBLE);
            mBinding.tvPayFlag.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.shape_flag_limit_free_8));
            mBinding.tvPayFlag.setText("限免");
        }
    }

    /**
     * 设置图片大小
     * @param width
     * @param height
     */
    private void setImageSize(int width,int height){
        // The cover's params must be FrameLayout params, or this cast throws ClassCastException.
        // The new size is written into the existing params object.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mBinding.ivItemCover.getLayoutParams();
        params.width = width;
        params.height = height;
        StringBuilder sb = new StringBuilder();
        sb.append("setImageSize: " + width + "=>" + height);
    }

    public void bind(T obj) {
        String demain=AppContext.picUrl();
        // The generic T does not protect this cast: obj must be an EBook, or a ClassCastException
        // is thrown.
        EBook info = (EBook) obj;
        String url=demain+info.getPicresurl();
        if (mDimens != null) {
            mBinding.ivItemCover.getLayoutParams().width=mDimens[0];
            mBinding.ivItemCover.getLayoutParams().height=mDimens[1];
        }
        //封面
        GlideUtil.intoCornerFitCenter(mContext, 8, url, mBinding.ivItemCover);
        //vip
        int free=info.getFreed();
        // A value of -1 hides the flag.
        if (free!=-1) {
            // For example, a getFreed value of 2 falls into the last branch of setFreeStatus and
            // shows the limit-free flag.
            setFreeStatus(free);
        } else {
            mBinding.tvPayFlag.setVisibility(View.GONE);
        }
        //item
        RxView.clicks(mBinding.llItemRecommend, v -> notifyItemAction(0, obj));
    }
}
