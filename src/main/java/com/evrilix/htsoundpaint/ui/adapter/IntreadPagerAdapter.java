/*
 * Binds SimpleFollow items to banner pages, each showing a main image and, for most course types,
 * a second image beside it. setDimens supplies the course type, the corner radius and two scale
 * factors that every bind multiplies base sizes by, so it has to be called before pages are bound;
 * with the default zero scales every size comes out as 0. Images load through GlideUtil from
 * AppContext.picUrl() followed by the item's path. Taps on either image report the page position
 * to the ClickItemListener.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.model.bean.SimpleFollow;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.zhpan.bannerview.BaseViewHolder;
import com.zhpan.bannerview.BaseBannerAdapter;

public class IntreadPagerAdapter extends BaseBannerAdapter<SimpleFollow> {

    private int courseType;
    private int radius;
    private float wScale;
    private float hScale;
    private ClickItemListener mOnClickListener;

    public ClickItemListener getmOnClickListener() {
        return mOnClickListener;
    }

    /**
     * The height scale comes before the width scale in the arguments, the opposite of the field
     * order.
     */
    public void setDimens(int aType, int aRadius, float ahScale, float awScale) {
        this.courseType = aType;
        this.radius = aRadius;
        this.wScale = awScale;
        this.hScale = ahScale;
    }

    public void setmOnClickListener(ClickItemListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_intread_pager;
    }

    @Override
    public void bindData(BaseViewHolder<SimpleFollow> holder, SimpleFollow data, int position, int pageSize) {

        View viewImg = holder.findViewById(R.id.banner_image);
        FrameLayout card1 = holder.findViewById(R.id.layout_border);
        // The card and the image are both squares sized from hScale alone, so with hScale 1.5 each
        // side is 270 px.
        card1.getLayoutParams().width = (int) (180 * hScale);
        card1.getLayoutParams().height = (int) (180 * hScale);
        viewImg.getLayoutParams().width = (int) (180 * hScale);
        viewImg.getLayoutParams().height = (int) (180 * hScale);
        if (viewImg instanceof ImageView) {
            GlideUtil.intoCornerCropForPx(AppContext.getContext(),
                    radius,
                    AppContext.picUrl()
                            + data.getImageurl(),
                    (ImageView) viewImg);
        }

        // Course type 8 shows only the first image
        if (courseType != 8) {
            View viewImg2 = holder.findViewById(R.id.banner_image2);
            viewImg2.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewImg2.getLayoutParams();
            layoutParams.width = (int) (180 * hScale);
            layoutParams.height = (int) (180 * hScale);
            // The second image and its border get the same 180 * hScale square and a left margin
            // of 60 * wScale, for example 120 px when wScale is 2.
            layoutParams.leftMargin = (int) (60 * wScale);
            FrameLayout card2 = holder.findViewById(R.id.layout_border2);
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) card2.getLayoutParams();
            layoutParams2.width = (int) (180 * hScale);
            layoutParams2.height = (int) (180 * hScale);
            layoutParams2.leftMargin = (int) (60 * wScale);
            GlideUtil.intoCornerCropForPx(AppContext.getContext(),
                    radius,
                    AppContext.picUrl()
                            + data.getSubimage(),
                    (ImageView) viewImg2);

            // Listeners are attached only in this branch, so with course type 8 tapping the image
            // reports nothing.
            viewImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickListener != null)
                        mOnClickListener.onItemClick(position);
                }
            });
            viewImg2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickListener != null)
                        mOnClickListener.onItemClick(position);
                }
            });
        }

        // The border drawable is built from values scaled by hScale (15 and 5 times it), so it
        // grows with the card.
        card1.setBackground(ImageUtils.getDrawableStrokeShapeForpx1(R.color.transparent, (int) (15 * hScale), (int) (5 * hScale), R.color.white));


    }

    /**
     * Receives the banner position captured when the page was bound.
     */
    public interface ClickItemListener {
        void onItemClick(int position);
    }
}
