/*
 * Renders either a HomeInfo.Banner or a Course into the course card, choosing by instanceof each
 * time bind runs. The constructor stores seeMoreType, keeps llItem's original background, and
 * sizes the image block and the ivFreed badge from the dimens array. Banners and type-1 courses
 * show only the rounded image. Other courses also show the name, the description block and the
 * original background. The freed badge comes from ImageViewUtil.setFreeStatus with a 14 dp radius.
 * Any other bean type only gets its pay flag hidden and its click wired.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemCourseBinding;
import com.evrilix.htsoundpaint.model.bean.Course;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageViewUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class CourseListHolder<T> extends BaseViewHolder<T> {
    private RecyItemCourseBinding mBinding;
    private Context mContext;
    private int[] mDimens;
    /**
     * The seeMoreType value. It decides whether course text is shown (type 1 hides it) and whether
     * a freed value of 2 shows a flag.
     */
    private int type;
    private int radius;
    private Drawable mItemBackground;

    public CourseListHolder(Context context, RecyItemCourseBinding binding, View view, int[] dimens, int seeMoreType) {
        super(view);
        this.mContext = context;
        this.mBinding = binding;
        this.mDimens = dimens;
        this.type = seeMoreType;
        // The background is captured before any bind can clear it with null, so later course rows
        // can restore it after a banner or type-1 row removed it.
        this.mItemBackground = binding.llItem.getBackground();


        radius = DensityUtil.dip2px(context, 14);

        // With an empty array no sizing happens. Otherwise indexes 0 and 1 must exist, and bind
        // reads them again when loading images.
        if (dimens.length > 0) {
            mBinding.imgBlock.getLayoutParams().width = dimens[0];
            mBinding.imgBlock.getLayoutParams().height = dimens[1];

            // The badge is 28% of the image width, and its height is 0.531 of the badge width. For
            // a 300 px image that gives 84 px by 44 px.
            int width = (int) (dimens[0] * 0.28);
            mBinding.ivFreed.getLayoutParams().width = width;
            mBinding.ivFreed.getLayoutParams().height = (int) (width * 0.531f);
        }

    }

    /**
     * 设置免费状态视图
     */
    private void setFreeStatus(int free) {
        // A value of 0 shows a VIP flag and 1 hides the flag. A value of 2, and any other value,
        // shows a limit-free flag only when type is 2; otherwise the flag is hidden.
        switch (free) {
            case 0://需要充值VIP
                mBinding.tvPayFlag.setVisibility(View.VISIBLE);
                mBinding.tvPayFlag.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.shape_flag_vip_8));
                mBinding.tvPayFlag.setText("VIP");
                break;
            case 1://免费
                mBinding.tvPayFlag.setVisibility(View.GONE);
                break;
            case 2:
            default:
                if (type == 2) {//限免
                    mBinding.tvPayFlag.setVisibility(View.VISIBLE);
                    mBinding.tvPayFlag.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.shape_flag_limit_free_8));
                    mBinding.tvPayFlag.setText("限免");
                } else {
                    mBinding.tvPayFlag.setVisibility(View.GONE);
                }
                break;
        }
    }


    @Override
    public void bind(T bean, final int position) {
        // The flag is reset before each bind, so a recycled row never shows the previous item's
        // flag.
        mBinding.tvPayFlag.setVisibility(View.GONE);

        if (bean instanceof HomeInfo.Banner) {
            HomeInfo.Banner data = (HomeInfo.Banner) bean;
            GlideUtil.intoCorner(mContext, 14, AppContext.picUrl() + data.getPicresurl(), mDimens[0], mDimens[1], mBinding.ivClass, 1);

            // Banners hide the text and cover views and drop the background, so only the image
            // remains.
            mBinding.tvClassName.setVisibility(View.GONE);
            mBinding.llDes.setVisibility(View.GONE);
            mBinding.llItem.setBackground(null);
            mBinding.ivCover.setVisibility(View.GONE);

            ImageViewUtil.setFreeStatus(data.getFreed(), mBinding.ivFreed, radius);
        } else if (bean instanceof Course) {
            Course data = (Course) bean;

            GlideUtil.intoCorner(mContext, 14, AppContext.picUrl() + data.getSquareUrl(), mDimens[0], mDimens[1], mBinding.ivClass, 1);

            mBinding.tvClassName.setText(StringUtil.initValue(data.getCourseName(), 1));

            // Type 1 shows courses as image-only tiles, like banners. Every other type restores
            // the text and the saved background.
            if (type == 1) {
                mBinding.tvClassName.setVisibility(View.GONE);
                mBinding.llDes.setVisibility(View.GONE);
                mBinding.llItem.setBackground(null);
            } else {
                mBinding.tvClassName.setVisibility(View.VISIBLE);
                mBinding.llDes.setVisibility(View.VISIBLE);
                mBinding.llItem.setBackground(mItemBackground);
            }

            // ivCover is set in both branches (hidden for banners, shown for courses), so reuse
            // across the two kinds stays consistent.
            mBinding.ivCover.setVisibility(View.VISIBLE);

            ImageViewUtil.setFreeStatus(data.getFreed(), mBinding.ivFreed, radius);
        }


        //点击事件
        RxView.clicks(mBinding.llItem, view -> notifyItemAction(0));

    }

}
