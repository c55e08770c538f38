/*
 * Binds album cards for the library sort list. The constructor works out px sizes and one shared
 * rounded border drawable from a width scale, using different base values on phone and tablet.
 * convert applies those sizes to each card, loads the rounded cover from picUrl plus the item's
 * path, and shows a video flag for type 1, an audio flag for type 2 and no flag otherwise. It then
 * sets a count badge with the 集 suffix (shown only above one), the free status, the title and the
 * description.
 */
package com.evrilix.htsoundpaint.module.read.adapter;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.RecyItemLibrarySortBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.ImageViewUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;

public class LibrarySortAdapter extends BaseBindingAdapter<HomeInfo.Album, RecyItemLibrarySortBinding> {

    /**
     * Binding of the card being bound; initItemView depends on convert assigning it first.
     */
    private RecyItemLibrarySortBinding vb;

    /**
     * Sizes in px, fixed once in the constructor; freed is overwritten on each bind.
     */
    private int freed, radius, rightMargin, minWidth, textsize, descSize, titleSize;

    /**
     * Single border drawable, built once and set on every card.
     */
    private Drawable bgDrawable;

    public LibrarySortAdapter(int layoutResId) {
        super(layoutResId);
        // Phone and tablet use different base values, each multiplied by its scale and truncated,
        // e.g. wScale 1.5 on a phone gives radius 21 and title size 25.
        if (!DensityUtil.isTablet(AppContext.getContext())) {
            float wScale = ViewUtils.getWidthScaleForLand(812);
            radius = (int) (wScale * 14);
            rightMargin = (int) (wScale * 6);
            minWidth = (int) (wScale * 34);
            titleSize = (int) (wScale * 17);
            descSize = (int) (wScale * 13);
            textsize = (int) (wScale * 10);
            bgDrawable = ImageUtils.getDrawableStrokeShapeForpx1(R.color.transparent, radius, (int) (wScale * 3), R.color.select_pic_border);
        } else {
            float wScale = ViewUtils.getWidthScaleForPad(1180);
            radius = (int) (wScale * 24);
            rightMargin = (int) (wScale * 8);
            minWidth = (int) (wScale * 47);
            // On tablets the title size equals the corner radius.
            titleSize = radius;
            descSize = (int) (wScale * 18);
            textsize = (int) (wScale * 14);
            bgDrawable = ImageUtils.getDrawableStrokeShapeForpx1(R.color.transparent, radius, (int) (wScale * 5), R.color.select_pic_border);
        }

    }

    private void initItemView() {
        // The badge must sit in a ConstraintLayout for this cast; both the right and bottom
        // margins are set on the existing params object.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) vb.tvItemBooknum.getLayoutParams();
        layoutParams.rightMargin = layoutParams.bottomMargin = rightMargin;
        vb.tvItemBooknum.setMinWidth(minWidth);
        // Sizes are in px because they are already scaled.
        vb.tvItemBooknum.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) textsize);
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemLibrarySortBinding> helper, HomeInfo.Album item) {
        vb = helper.getViewBinding();
        initItemView();
        vb.ivItemBorder.setBackground(bgDrawable);
        GlideUtil.intoCornerForPx(getContext(), radius, AppContext.picUrl() + item.getPicresurl(), vb.ivItemCover);
        freed = item.getFreed();
        // Only types 1 and 2 show a flag; any other type hides ivCover, so a recycled card does
        // not keep an earlier flag.
        if (item.getType() == 1){
            GlideUtil.intoDefault(getContext(),R.mipmap.ic_video_flag,vb.ivCover);
            vb.ivCover.setVisibility(View.VISIBLE);
        }else if (item.getType() == 2){
            GlideUtil.intoDefault(getContext(),R.mipmap.ic_audio_flag,vb.ivCover);
            vb.ivCover.setVisibility(View.VISIBLE);
        }else {
            vb.ivCover.setVisibility(View.GONE);
        }
        vb.tvItemBooknum.setText(item.getBooknum() + "集");
        // Hidden for counts of 0 or 1, e.g. 5 shows "5集".
        vb.tvItemBooknum.setVisibility(item.getBooknum() > 1 ? View.VISIBLE : View.GONE);
        // The cover radius is reused so the free-status badge follows the same rounding.
        ImageViewUtil.setFreeStatus(freed, vb.ivFreed, radius);
        vb.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) titleSize);
        vb.tvName.setText(StringUtil.initValue(item.getName(), 1));
        vb.tvIntro.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) descSize);
        vb.tvIntro.setText(StringUtil.initValue(item.getDescription(), 1));
    }
}
