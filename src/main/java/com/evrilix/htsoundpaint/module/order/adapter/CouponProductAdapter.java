/*
 * Binds CouponProduct items into rows showing a rounded cover, label chips, name, brief, regular
 * price and coupon price. The constructor computes a corner radius and a rounded price background
 * once, from the tablet check and the screen width. Every convert call reuses those two values.
 * Each bind clears the label container and rebuilds one TextView chip per comma-separated label
 * through addView.
 */
package com.evrilix.htsoundpaint.module.order.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.RecyItemCouponProductBinding;
import com.evrilix.htsoundpaint.module.order.model.CouponProduct;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;

import androidx.core.content.res.ResourcesCompat;

public class CouponProductAdapter extends BaseBindingAdapter<CouponProduct, RecyItemCouponProductBinding> {
    /**
     * Rounded shape in R.color.home_price placed behind the price area. One instance is shared by
     * every row.
     */
    private Drawable bgDrawable;
    private RecyItemCouponProductBinding vb;
    /**
     * Corner radius in pixels for cover images. On phones bgDrawable uses the same radius. On
     * tablets the background uses 14 times the scale while covers use 20 times it.
     */
    private int radius;
    public CouponProductAdapter(int layoutResId) {
        super(layoutResId);
        if(DensityUtil.isTablet(AppContext.getContext())){
            float widthScaleForPad = ViewUtils.getWidthScaleForPad(1180);
            bgDrawable=ImageUtils.getDrawableShape(R.color.home_price,(int) (14*widthScaleForPad));
            radius=(int) (20*widthScaleForPad);
        }else {
            // scale relative to a 375-wide design
            int width = ViewUtils.getWidthForReal(AppContext.getContext());
            // For example, a 750-pixel-wide screen gives v = 2.0 and radius (int)(12 * 2.0) = 24.
            // A width of 412 gives v ≈ 1.0987 and 13.18, which truncates to 13.
            float v = width / 375f;
            radius= (int)(12*v);
            bgDrawable=ImageUtils.getDrawableShape(R.color.home_price,radius);
        }
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemCouponProductBinding> holder, CouponProduct product) {
        vb=holder.getViewBinding();
        vb.viewPriceBg.setBackground(bgDrawable);
        // The cover URL is AppContext.picUrl() followed directly by the product's pcoverUrl, with
        // no separator added.
        GlideUtil.intoCornerForPx(getContext(),radius,
                AppContext.picUrl()+product.getPcoverUrl(),vb.ivCover);
        String label = product.getLabel();
        // Rows are recycled. Without this clear, chips from the previously bound product would
        // stay and the new ones would be appended after them.
        if (vb.llAlbumType.getChildCount()>0){
            vb.llAlbumType.removeAllViews();
        }
        if (!TextUtils.isEmpty(label)){
            if (label.contains(",")){
                // "A,B" yields two chips. String.split drops trailing empty pieces, so "A," yields
                // one chip. A leading or doubled comma yields a chip with empty text.
                String[] split = label.split(",");
                for (String str:split){
                    TextView textView = addView(str, getContext());
                    vb.llAlbumType.addView(textView);
                }
            }else {
                TextView textView = addView(label, getContext());
                vb.llAlbumType.addView(textView);
            }
        }
        vb.tvTitle.setText(StringUtil.initValue(product.getPname(),1));
        vb.tvSubTitle.setText(StringUtil.initValue(product.getBrief(),1));
        vb.tvPrice.setText(StringUtil.friendlyMoney(product.getPrice()));
        vb.tvPriceCoupon.setText(StringUtil.friendlyMoney(product.getCouponPrice()));
    }
    /**
     * Builds one label chip for the caller to add to llAlbumType. It is wrap-content sized, with
     * an 8dp right margin that spaces it from the next chip, the coupon type background and text
     * color, and 13dp horizontal and 3dp vertical padding.
     */
    private TextView addView(String title, Context mContext) {
        TextView mTextView = new TextView(mContext);
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ll.setMargins(0, 0, DensityUtil.dip2px(mContext,8), 0);
        mTextView.setLayoutParams(ll);
        mTextView.setText(title);
        mTextView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_coupon_type_bg));
        mTextView.setTextColor(mContext.getResources().getColor(R.color.coupon_type_color));
        // COMPLEX_UNIT_PX is used because getDimensionPixelSize already returns pixels; the
        // default SP unit would scale the size a second time.
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.font_smaller));
        mTextView.setPadding(DensityUtil.dip2px(mContext,13),DensityUtil.dip2px(mContext,3),DensityUtil.dip2px(mContext,13),DensityUtil.dip2px(mContext,3));
        mTextView.setTypeface(ResourcesCompat.getFont(mContext,R.font.fzlantyk_db));
        return mTextView;
    }
}
