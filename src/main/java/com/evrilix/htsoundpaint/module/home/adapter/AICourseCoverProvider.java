/*
 * Binds one course card in the AI course list. A CouponProduct carried by a ProviderMultiEntity is
 * drawn as a rounded cover, a row of label chips, a title, an optional brief, a price and an
 * optional coupon price. The corner radius and the price background shape are computed once in the
 * constructor from the device type and screen width, then shared by every card the provider binds.
 * AICourseAdapter sends an item here when its type equals the ITEM_TYPE_ONE_COLUMN value that
 * getItemViewType returns.
 */
package com.evrilix.htsoundpaint.module.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.databinding.RecyItemAiCourseBinding;
import com.evrilix.htsoundpaint.module.order.model.CouponProduct;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingItemProvider;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;

import androidx.core.content.res.ResourcesCompat;

public class AICourseCoverProvider extends BaseBindingItemProvider<ProviderMultiEntity, RecyItemAiCourseBinding> {

    /**
     * Holds whichever card was bound last; convert overwrites it on every call.
     */
    private RecyItemAiCourseBinding vb;

    /**
     * Cover corner radius in pixels, fixed at construction.
     */
    private int radius;

    /**
     * A single drawable instance, set as the price background of every bound card.
     */
    private Drawable bgDrawable;

    public AICourseCoverProvider(){
        if (DensityUtil.isTablet(AppContext.getContext())) {
            // Tablet sizes are scaled from the 1180 base: a scale of 1.5 gives a 21-pixel price
            // corner (14 × 1.5) and a 30-pixel cover corner (20 × 1.5).
            float scale = ViewUtils.getWidthScaleForPad(1180);
            bgDrawable = ImageUtils.getDrawableShape(R.color.home_price, (int) (14* scale));
            radius = (int) (20 * scale);
        } else {
            // On phones both corners use 12 scaled by the width value over 375, so a value of 750
            // gives 12 × 2 = 24 pixels.
            radius = (int) (12 * (ViewUtils.getWidthForDiff(AppContext.getContext()) / 375f));
            bgDrawable = ImageUtils.getDrawableShape(R.color.home_price, radius);
        }

    }

    /**
     * Builds one label chip with an 8 dp gap on its right and 13 by 3 dp padding; its LinearLayout
     * parameters suit the llAlbumType row it is added to.
     */
    private TextView addView(String name, Context mContext) {
        TextView view = new TextView(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0,
                DensityUtil.dip2px(mContext, 8), 0);
        view.setLayoutParams(params);

        view.setText(name);
        view.setBackground(mContext.getResources().getDrawable(R.drawable.shape_coupon_type_bg));
        view.setTextColor(mContext.getResources().getColor(R.color.coupon_type_color));
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.font_smaller));
        view.setPadding(DensityUtil.dip2px(mContext, 13), DensityUtil.dip2px(mContext, 3),
                DensityUtil.dip2px(mContext, 13), DensityUtil.dip2px(mContext, 3));
        view.setTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_db));
        return view;
    }

    @Override
    public int getItemViewType() {
        return Constants.ItemType.ITEM_TYPE_ONE_COLUMN;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recy_item_ai_course;
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemAiCourseBinding> baseBindingHolder, ProviderMultiEntity providerMultiEntity) {
        // Only CouponProduct data is drawn; any other data leaves the recycled views showing their
        // earlier content.
        if (baseBindingHolder != null && baseBindingHolder.getViewBinding() != null) {
            vb = baseBindingHolder.getViewBinding();
            Object obj = providerMultiEntity.getData();
            if (obj instanceof CouponProduct) {
                CouponProduct item = (CouponProduct) obj;
                //价格背景
                vb.viewPriceBg.setBackground(bgDrawable);
                //封面
                GlideUtil.intoCornerForPx(getContext(), radius, AppContext.picUrl() + item.getPcoverUrl(), vb.ivCover);
                //书籍类型
                String bookType = item.getLabel();
                // Holders are recycled, so chips from an earlier item are removed before the
                // new ones are added, and an item without a label shows none.
                if (vb.llAlbumType.getChildCount() > 0) {
                    vb.llAlbumType.removeAllViews();
                }
                if (!TextUtils.isEmpty(bookType)) {
                    // A comma-separated label yields one chip per piece, so A,B gives two chips;
                    // split drops trailing empty pieces but keeps empty ones between two commas.
                    if (bookType.contains(",")) {
                        String[] bookTypes = bookType.split(",");
                        for (String s : bookTypes) {
                            TextView textView = addView(s, getContext());
                            vb.llAlbumType.addView(textView);
                        }
                    } else {
                        TextView textView = addView(bookType, getContext());
                        vb.llAlbumType.addView(textView);
                    }
                }

                vb.tvTitle.setText(StringUtil.initValue(item.getPname(), 1));
                // Both visibility branches are set because a recycled card may still carry the
                // state of an earlier item.
                if (TextUtils.isEmpty(item.getBrief())) {
                    vb.tvSubTitle.setVisibility(View.GONE);
                } else {
                    vb.tvSubTitle.setVisibility(View.VISIBLE);
                    vb.tvSubTitle.setText(StringUtil.initValue(item.getBrief(), 1));
                }
                vb.tvPrice.setText(StringUtil.friendlyMoney(item.getPrice()));

                // Only an exact 0.0 coupon price hides the coupon row; any other value, negative
                // included, is shown.
                if(item.getCouponPrice() == 0.0){
                    vb.layerCoupon.setVisibility(View.GONE);
                }else{
                    vb.layerCoupon.setVisibility(View.VISIBLE);
                    vb.tvPriceCoupon.setText(StringUtil.friendlyMoney(item.getCouponPrice()));
                }
            }

        }
    }

}
