/*
 * Supplies the pages of a banner of SimpleFollow entries in three layouts, chosen by which fields
 * an entry has. A title gives a scrolling text card, text plus an image gives a picture beside
 * scrolling text, and anything else gives a picture alone. setDimens must run before pages are
 * bound, because it stores the width and height scales and builds the shared card and voice
 * backgrounds that bindData applies. bindData multiplies fixed design sizes by those scales so one
 * layout fits different screens. A tap on any page's voice icon reports the page position to the
 * registered ClickItemListener.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhpan.bannerview.BaseViewHolder;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.model.bean.SimpleFollow;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.zhpan.bannerview.BaseBannerAdapter;

public class IntreadStrategyPagerAdapter extends BaseBannerAdapter<SimpleFollow> {


    private int courseType;
    private int radius;
    /**
     * These scales turn design pixels into screen pixels. For example, with wScale 1.5 a 27 px
     * padding becomes 40, because the int cast drops the .5.
     */
    private float wScale;
    private float hScale;
    private Drawable bgDrawable;
    private Drawable voiceBgDrawable;
    private ClickItemListener mOnClickListener;


    /**
     * Receives the position of the page whose voice icon was tapped.
     */
    public interface ClickItemListener {
        void onItemClick(int position);
    }


    @Override
    public int getViewType(int position) {
        // A non-empty title wins even when text and image are also set. For example, an entry with
        // an empty title, some text and an image URL gives 2, and one lacking text or image gives
        // 3.
        SimpleFollow simpleFollow = mList.get(position);
        if (!TextUtils.isEmpty(simpleFollow.getTitle())) {
            return 1;
        } else if (!TextUtils.isEmpty(simpleFollow.getText()) && !TextUtils.isEmpty(simpleFollow.getImageurl())) {
            return 2;
        } else {
            return 3;
        }
    }

    public ClickItemListener getmOnClickListener() {
        return mOnClickListener;
    }


    public void setDimens(int courseType, int radius, float hScale, float wScale) {
        this.courseType = courseType;
        this.radius = radius;
        this.wScale = wScale;
        this.hScale = hScale;
        // The corner radius scales by height and the border width by width. With hScale 2 and
        // wScale 2, the radius is 42 px and the border is 4 px.
        bgDrawable = ImageUtils.getDrawableStrokeShapeForpx1(R.color.white, (int) (21 * hScale), (int) (2 * wScale), R.color.intread_strategy_border);
        voiceBgDrawable = ImageUtils.getDrawableShapeTB(R.color.white, (int) (21 * hScale), 0, (int) (21 * hScale), 0);
    }

    public void setmOnClickListener(ClickItemListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    @Override
    public void bindData(BaseViewHolder<SimpleFollow> holder, SimpleFollow bean, final int position, int index) {

        // This is looked up before the branch because the click handler below uses it on every
        // page, so all three layouts need a view with id iv_voice.
        ImageView ivVoice = holder.findViewById(R.id.iv_voice);
        // Each branch casts to the view classes its own layout holds: a LinearLayout card here,
        // and a RelativeLayout card in the other two.
        if (getViewType(position) == 1) {
            LinearLayout linearLayout = holder.findViewById(R.id.layout_item);
            LinearLayout contentLayout = holder.findViewById(R.id.layout_content);
            TextView tvTitle = holder.findViewById(R.id.tv_title);
            TextView tvContent = holder.findViewById(R.id.tv_content);
            linearLayout.setBackground(bgDrawable);
            linearLayout.setPadding((int) (27 * wScale), (int) (42 * hScale), (int) (27 * wScale), (int) (42 * hScale));
            tvTitle.setWidth((int) (453 * wScale));
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 26 * hScale);

            LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
            contentParams.topMargin = (int) (19 * hScale);

            tvTitle.setText(StringUtil.initValue(bean.getTitle(), 1));

            LinearLayout.LayoutParams volParams = (LinearLayout.LayoutParams) ivVoice.getLayoutParams();
            volParams.width = (int) (29 * hScale);
            volParams.height = (int) (29 * hScale);
            volParams.rightMargin = (int) (5 * wScale);

            // The content stays inside its view and scrolls, instead of making the card grow.
            tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
            // The text is parsed as HTML, so any markup in it renders as styled text.
            tvContent.setText(Html.fromHtml(bean.getText()));
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20 * wScale);
            tvContent.setPadding((int) (10 * wScale), 0, (int) (10 * wScale), 0);
            // Custom scrollbar track and thumb drawables can only be set from API 29, so older
            // devices keep the default scrollbar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //定义滚动条样式
                GradientDrawable track = ImageUtils.getDrawableShape(R.color.intread_bar_bg);
                GradientDrawable thumb = ImageUtils.getDrawableShape(R.color.intread_bar_thumb);
                tvContent.setVerticalScrollbarTrackDrawable(track);
                tvContent.setVerticalScrollbarThumbDrawable(thumb);
            }

        } else if (getViewType(position) == 2) {
            RelativeLayout linearLayout = holder.findViewById(R.id.layout_item);
            ImageView iv_pic = holder.findViewById(R.id.iv_pic);
            View divider = holder.findViewById(R.id.divider);
            TextView tvContent = holder.findViewById(R.id.tv_content);
            View voiceBg = holder.findViewById(R.id.voice_bg);
            voiceBg.setBackground(voiceBgDrawable);
            linearLayout.setBackground(bgDrawable);
            linearLayout.setPadding((int) (21 * wScale), (int) (18 * hScale), (int) (21 * wScale), (int) (18 * hScale));

            // The picture is square, with both sides scaled by height so its ratio does not change
            // with screen shape.
            iv_pic.getLayoutParams().height = (int) (244 * hScale);
            iv_pic.getLayoutParams().width = (int) (244 * hScale);

            LinearLayout.LayoutParams dividerParam = (LinearLayout.LayoutParams) divider.getLayoutParams();
            dividerParam.leftMargin = (int) (17 * wScale);
            dividerParam.rightMargin = (int) (17 * wScale);

            voiceBg.getLayoutParams().width = (int) (29 * hScale);
            voiceBg.getLayoutParams().height = (int) (29 * hScale);

            RelativeLayout.LayoutParams volParams = (RelativeLayout.LayoutParams) ivVoice.getLayoutParams();
            volParams.width = (int) (29 * hScale);
            volParams.height = (int) (29 * hScale);
            // Negative margins shift the icon 9 scaled px left and up from where the
            // RelativeLayout would otherwise place it.
            volParams.leftMargin = (int) (-9 * hScale);
            volParams.topMargin = (int) (-9 * hScale);


            GlideUtil.intoCornerForPx(AppContext.getContext(), (int) (10 * hScale), AppContext.picUrl() + bean.getImageurl(), iv_pic);
            tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
            tvContent.setText(Html.fromHtml(bean.getText()));
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20 * wScale);
            tvContent.setPadding(0, 0, (int) (10 * wScale), 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //定义滚动条样式
                GradientDrawable track = ImageUtils.getDrawableShape(R.color.intread_bar_bg);
                GradientDrawable thumb = ImageUtils.getDrawableShape(R.color.intread_bar_thumb);
                tvContent.setVerticalScrollbarTrackDrawable(track);
                tvContent.setVerticalScrollbarThumbDrawable(thumb);
            }
        } else {
            RelativeLayout linearLayout = holder.findViewById(R.id.layout_item);
            ImageView iv_pic = holder.findViewById(R.id.iv_pic);
            linearLayout.setBackground(bgDrawable);
            linearLayout.setPadding((int) (12 * wScale), (int) (10 * hScale), (int) (12 * wScale), (int) (10 * hScale));
            // Picture-only pages load just the image, with no text and no resizing of the picture.
            GlideUtil.intoDefault(AppContext.getContext(), AppContext.picUrl() + bean.getImageurl(), iv_pic);
        }


        // The listener is read at tap time, so one set after binding still receives the tap, and
        // with none set the tap is ignored. The position reported is the one from this bind.
        ivVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onItemClick(position);
                }
            }
        });

    }


    @Override
    public int getLayoutId(int viewType) {
        // This maps the same codes as getViewType to the three page layouts. Any code other than 1
        // or 2 gets the picture-only layout.
        if (viewType == 1) {
            return R.layout.item_intread_strategy1;
        } else if (viewType == 2) {
            return R.layout.item_intread_strategy2;
        } else {
            return R.layout.item_intread_strategy3;
        }
    }
}
