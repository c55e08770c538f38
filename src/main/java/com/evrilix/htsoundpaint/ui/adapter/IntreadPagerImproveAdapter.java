/*
 * Binds SimpleFollow items to banner pages that pair a picture with text, switching layouts by
 * page position. setDimens stores the course type, radius and scales, and builds the single
 * rounded white background drawable that every page then reuses, so it must run before binding or
 * pages get a null background. Each bind resizes views from the scales, fills the texts from the
 * item's text and translation, loads the image from AppContext.picUrl() plus the item's path, and
 * wires the voice icon to report the page position to the ClickItemListener.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.model.bean.SimpleFollow;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.zhpan.bannerview.BaseViewHolder;
import com.zhpan.bannerview.BaseBannerAdapter;

public class IntreadPagerImproveAdapter extends BaseBannerAdapter<SimpleFollow> {

    private int courseType;
    private int radius;
    private float wScale;
    private float hScale;
    private ClickItemListener mOnClickListener;
    private Drawable drawable;

    public ClickItemListener getmOnClickListener() {
        return mOnClickListener;
    }

    public void setDimens(int aType, int aRadius, float ahScale, float awScale) {
        this.courseType = aType;
        this.radius = aRadius;
        this.wScale = awScale;
        this.hScale = ahScale;
        // Built once here rather than on each bind, so a new hScale only reaches the background
        // when setDimens is called again.
        drawable = ImageUtils.getDrawableShape(R.color.white, (int) (13 * hScale), 1);
    }

    public void setmOnClickListener(ClickItemListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_intread_improve_pager;
    }

    @Override
    public void bindData(BaseViewHolder<SimpleFollow> holder, SimpleFollow data, int position, int pageSize) {
        LinearLayout container = holder.findViewById(R.id.layout_container);
        ImageView viewImg = holder.findViewById(R.id.banner_image);
        ImageView iv_voice = holder.findViewById(R.id.iv_voice);
        TextView tv_text = holder.findViewById(R.id.tv_text);
        TextView tv_text_trans = (TextView) holder.findViewById(R.id.tv_text_trans);

        // Text sizes are in raw pixels derived from wScale, so a wScale of 2 gives a 30 px
        // translation.
        tv_text_trans.setTextSize(TypedValue.COMPLEX_UNIT_PX, wScale * 15);
        LinearLayout.LayoutParams imgLayoutParams = (LinearLayout.LayoutParams) viewImg.getLayoutParams();
        // The image is a square of 182 * hScale, with a gap of 10 * wScale before the text.
        imgLayoutParams.width = (int) (182 * hScale);
        imgLayoutParams.height = (int) (182 * hScale);
        imgLayoutParams.rightMargin = (int) (10 * wScale);
        LinearLayout.LayoutParams textTransLayoutParams = (LinearLayout.LayoutParams) tv_text_trans.getLayoutParams();
        textTransLayoutParams.topMargin = (int) (17 * hScale);
        LinearLayout.LayoutParams voiceLayoutParams = (LinearLayout.LayoutParams) iv_voice.getLayoutParams();
        voiceLayoutParams.width = (int) (25 * hScale);
        voiceLayoutParams.height = (int) (25 * hScale);
        // Scrolling movement with non-fading scrollbars lets text longer than the fixed odd-page
        // height still be read.
        tv_text.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_text.setScrollbarFadingEnabled(false);
        // Both branches below reset every size, gravity and visibility they touch, so a reused
        // page never keeps the other layout's state.
        LinearLayout.LayoutParams lin = (LinearLayout.LayoutParams) holder.findViewById(R.id.layout_content).getLayoutParams();
        // Even pages show text and translation, odd pages the translation with the voice button
        if (position % 2 == 0) {
            tv_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, wScale * 21);
            lin.gravity = Gravity.CENTER_VERTICAL;
            tv_text.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            tv_text.setText(StringUtil.initValue(data.getText(), 1));
            tv_text_trans.setText(Html.fromHtml(StringUtil.initValue(data.getTextTrans(), 1)));
            tv_text.setVisibility(View.VISIBLE);
            tv_text_trans.setVisibility(View.VISIBLE);
            iv_voice.setVisibility(View.GONE);
        } else {
            tv_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, wScale * 17);
            lin.gravity = Gravity.TOP;
            // Fixed at 150 * hScale, for example 225 px when hScale is 1.5, and longer
            // translations scroll inside it.
            tv_text.getLayoutParams().height = (int) (150 * hScale);
            tv_text.setText(Html.fromHtml(StringUtil.initValue(data.getTextTrans(), 1)));
            tv_text.setVisibility(View.VISIBLE);
            tv_text_trans.setVisibility(View.GONE);
            // TextUtils.isEmpty treats null and empty text alike, so the icon shows only when
            // getSubaudio() returns non-empty text.
            iv_voice.setVisibility(TextUtils.isEmpty(data.getSubaudio()) ? View.GONE : View.VISIBLE);
        }
        container.setBackground(drawable);
        // The same padding goes on all four sides, for example 20 px when wScale is 2.
        int padding = (int) (wScale * 10);
        container.setPadding(padding, padding, padding, padding);
        GlideUtil.intoCornerCropForPx(AppContext.getContext(),
                radius,
                AppContext.picUrl()
                        + data.getImageurl(),
                viewImg);

        // The listener is set on every page, but the icon is visible only on odd pages whose item
        // has a subaudio value.
        iv_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null)
                    mOnClickListener.onItemClick(position);
            }
        });
    }

    public interface ClickItemListener {
        void onItemClick(int position);
    }
}
