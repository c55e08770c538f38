/*
 * Binds album cards. The constructor works out pixel sizes and one shared rounded border drawable
 * from a width scale, with different base values for phone and tablet. convert applies those sizes
 * to each card. It loads the rounded cover by joining picUrl with the item's relative path, picks
 * a video or audio flag image, shows a count badge only when the count is above one, sets the
 * free-status image, and sets the title and description with fixed px text sizes.
 */
package com.evrilix.htsoundpaint.module.read.adapter;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.RecyItemLibraryReadSortBinding;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.ImageViewUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;

public class LibraryReadSortAdapter extends BaseBindingAdapter<HomeInfo.Album, RecyItemLibraryReadSortBinding> {

    /**
     * Binding of the item being bound; initItemView reads it, so convert must assign it first.
     */
    private RecyItemLibraryReadSortBinding vb;

    /**
     * Pixel sizes fixed at construction; freed only holds the most recent item's value.
     */
    private int freed, radius, rightMargin, minWidth, textsize, descSize, titleSize;

    /**
     * One drawable is built in the constructor and set as the border background on every card.
     */
    private Drawable bgDrawable;

    public LibraryReadSortAdapter(int layoutResId) {
        super(layoutResId);
        // Truncated scaling, e.g. wScale 2 on a phone gives radius 28, a stroke of 6 and a badge
        // minWidth of 68.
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
            titleSize = radius;
            // On tablets the title text size is the same number as the corner radius.
            descSize = (int) (wScale * 18);
            textsize = (int) (wScale * 14);
            bgDrawable = ImageUtils.getDrawableStrokeShapeForpx1(R.color.transparent, radius, (int) (wScale * 5), R.color.select_pic_border);
        }

    }

    private void initItemView() {
        // The cast requires the badge to sit in a ConstraintLayout; the params object is edited in
        // place, so both margins change without another setLayoutParams call.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) vb.tvItemBooknum.getLayoutParams();
        layoutParams.rightMargin = layoutParams.bottomMargin = rightMargin;
        vb.tvItemBooknum.setMinWidth(minWidth);
        // The px unit keeps the already scaled size from being scaled again by the font density.
        vb.tvItemBooknum.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) textsize);
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemLibraryReadSortBinding> helper, HomeInfo.Album item) {
        vb = helper.getViewBinding();
        initItemView();
        vb.ivItemBorder.setBackground(bgDrawable);
        GlideUtil.intoCornerForPx(getContext(), radius, AppContext.picUrl() + item.getPicresurl(), vb.ivItemCover);
        freed = item.getFreed();
        vb.ivCover.setVisibility(View.GONE);
        // Type 1 gets the video flag; every other value gets the audio flag.
        if (item.getType() == 1){
            GlideUtil.intoDefault(getContext(),R.mipmap.ic_video_flag,vb.ivCover);
        }else {
            GlideUtil.intoDefault(getContext(),R.mipmap.ic_audio_flag,vb.ivCover);
        }
        vb.tvItemBooknum.setText(item.getBooknum() + "本");
        // The badge is visible only for counts above one, e.g. 1 hides it and 3 shows "3本".
        vb.tvItemBooknum.setVisibility(item.getBooknum() > 1 ? View.VISIBLE : View.GONE);
        // The corner radius is passed so the free-status image can match the cover's rounded
        // corners.
        ImageViewUtil.setFreeStatus(freed, vb.ivFreed, radius);
        vb.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) titleSize);
        vb.tvName.setText(StringUtil.initValue(item.getName(), 1));
        vb.tvIntro.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) descSize);
        vb.tvIntro.setText(StringUtil.initValue(item.getDescription(), 1));
    }
}
