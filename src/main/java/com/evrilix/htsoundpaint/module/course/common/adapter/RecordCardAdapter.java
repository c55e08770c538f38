/*
 * Binds simple cards of text plus an optional image and optional translation. The constructor
 * fixes a corner radius and two text sizes once, scaled from a tablet design width of 1180 or a
 * phone width of 812, and convert hides the image group or translation line when their values are
 * empty.
 */
package com.evrilix.htsoundpaint.module.course.common.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.RecyItemCommonCardBinding;
import com.evrilix.htsoundpaint.model.bean.SimpleFollow;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;

/**
 * description ：简单的 文字+图片 模板
 */
public class RecordCardAdapter extends BaseBindingAdapter<SimpleFollow, RecyItemCommonCardBinding> {

    private RecyItemCommonCardBinding vb;
    private float wScale;
    private int radius;
    private int tvSize, tvTranslateSize;

    public RecordCardAdapter(int layoutResId) {
        super(layoutResId);
        boolean isPad = DensityUtil.isTablet(AppContext.getContext());
        if (isPad) {
            // The int casts truncate: at a width scale of 0.5 a tablet gets radius 15, word text
            // 21 px and translation 13 px (30, 42 and 26 halved, rounded down).
            wScale = ViewUtils.getWidthScaleForLand(1180);
            radius = (int) (wScale * 30);
            tvSize = (int) (wScale * 42);
            tvTranslateSize = (int) (wScale * 26);
        } else {
            wScale = ViewUtils.getWidthScaleForLand(812);
            radius = (int) (wScale * 20);
            tvSize = (int) (wScale * 28);
            tvTranslateSize = (int) (wScale * 16);
        }
        // Only the comment icon is registered, so only its taps reach the child click listener.
        addChildClickViewIds(R.id.iv_comment);
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemCommonCardBinding> holder, SimpleFollow item) {
        vb = holder.getViewBinding();
        // The whole image group is hidden rather than just the image, so an empty image path
        // leaves no gap.
        if (TextUtils.isEmpty(item.getImageurl())) {
            vb.groupIv.setVisibility(View.GONE);
        } else {
            vb.groupIv.setVisibility(View.VISIBLE);
            GlideUtil.intoCornerForPx(getContext(), radius, AppContext.picUrl() + item.getImageurl(), vb.ivWord);
        }
        vb.tvWord.setText(StringUtil.initValue(item.getText(), 1));
        // Sizes are set in raw pixels because they were already scaled in the constructor.
        vb.tvWord.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvSize);
        // The translation size and text are set only when a translation exists; otherwise the line
        // is removed with GONE.
        if (TextUtils.isEmpty(item.getTextTrans())) {
            vb.tvTranslate.setVisibility(View.GONE);
        } else {
            vb.tvTranslate.setVisibility(View.VISIBLE);
            vb.tvTranslate.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvTranslateSize);
            vb.tvTranslate.setText(StringUtil.initValue(item.getTextTrans(), 1));
        }
    }
}
