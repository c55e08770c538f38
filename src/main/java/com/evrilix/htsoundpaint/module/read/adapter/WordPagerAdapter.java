/*
 * Binds one dictionary entry per banner page: a picture, the word, its HTML-formatted translation
 * and a voice button. The owner calls setDimens first with the screen scales. That call fixes the
 * corner radius, the white rounded background and both text sizes for every page. bindData then
 * applies those values to each recycled holder and forwards voice taps to the ClickItemListener
 * with the page position.
 */
package com.evrilix.htsoundpaint.module.read.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zhpan.bannerview.BaseViewHolder;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.module.read.model.BookDict;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.zhpan.bannerview.BaseBannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class WordPagerAdapter extends BaseBannerAdapter<BookDict> {

    /**
     * May stay null; a voice tap then only swaps the icon.
     */
    private ClickItemListener mOnClickListener;
    private float wScale, hScale;
    private int radius, tvSize, tvTranslateSize;
    private Drawable drawable;
    private List<ImageView> ivVoices;

    public ClickItemListener getmOnClickListener() {
        return mOnClickListener;
    }

    /**
     * Must run before any page is bound, since bindData reads the radius, drawable and text sizes
     * set here. Note that the height scale is the first argument. Sizes are in pixels: on a phone
     * with wScale 1.5, the word is (int)(26*1.5)=39 px and the translation 24 px. Tablets use the
     * larger 36/22 bases and a radius of 30 instead of 20.
     */
    public void setDimens(float hScale, float wScale) {
        this.wScale = wScale;
        this.hScale = hScale;
        ivVoices = new ArrayList<>();
        if (DensityUtil.isTablet(AppContext.getContext())) {
            radius = (int) (30 * hScale);
            drawable = ImageUtils.getDrawableShape(R.color.white, (int) (52 * hScale), 1);
            tvSize = (int) (36 * wScale);
            tvTranslateSize = (int) (22 * wScale);
        } else {
            radius = (int) (20 * hScale);
            drawable = ImageUtils.getDrawableShape(R.color.white, (int) (30 * hScale), 1);
            tvSize = (int) (26 * wScale);
            tvTranslateSize = (int) (16 * wScale);
        }
    }

    public void setmOnClickListener(ClickItemListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public interface ClickItemListener {
        public void onItemClick(int position);

    }

    @Override
    public void bindData(BaseViewHolder<BookDict> holder, BookDict data, int position, int pageSize) {
        ConstraintLayout constraintLayoutContainer = holder.findViewById(R.id.layout_container);
        ImageView imageView = holder.findViewById(R.id.banner_image);
        ImageView ivVoice = holder.findViewById(R.id.iv_voice);
        TextView tvText = holder.findViewById(R.id.tv_text);
        TextView tvTextTrans = holder.findViewById(R.id.tv_text_trans);
        // Sizes are applied in raw pixels because setDimens has already scaled them.
        tvTextTrans.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvTranslateSize);
        tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvSize);
        tvText.setText(StringUtil.initValue(data.getWord(), 1));
        tvTextTrans.setText(Html.fromHtml(StringUtil.initValue(data.getWordTranslate(), 1)));
        // Long words scroll inside the view, and the scrollbar stays visible rather than fading
        // out.
        tvText.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvText.setScrollbarFadingEnabled(false);
        constraintLayoutContainer.setBackground(drawable);
        // Padding follows the width scale so the white frame keeps its proportion; wScale 2.0
        // gives 20 px on each side.
        int padding10 = (int) (10 * wScale);
        constraintLayoutContainer.setPadding(padding10, padding10, padding10, padding10);
        // The image URL is the app's picture base joined to the entry's path, cropped with the
        // radius chosen in setDimens.
        GlideUtil.intoCornerCropForPx(AppContext.getContext(), radius,
                AppContext.picUrl() + data.getWordPic(), imageView);

        ivVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon switches to the playing image before the listener is told which page to
                // play.
                GlideUtil.intoDefault(AppContext.getContext(), R.mipmap.read_word_voice_play, ivVoice);
                if (mOnClickListener != null) {
                    mOnClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.item_word_pager;
    }
}
