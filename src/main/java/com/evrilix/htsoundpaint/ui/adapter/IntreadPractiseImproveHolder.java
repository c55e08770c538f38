/*
 * Renders one picture quiz option card and reports taps on it. The constructor sizes the card,
 * picture, rotating light, star and voice icon once from the ViewBean. bind then fills the card
 * from a Quize.QuizOption each time the row is reused. When the option asks for a star, the star
 * and light appear and the light spins through an AnimatorSet kept in a field, so a later bind can
 * cancel that spin before starting a new one or when the star is off. Taps on the card go to
 * notifyItemAction with action 0, the bound item and the outer layout.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.TextViewCompat;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemQuizIntreadImproveBinding;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.model.bean.ViewBean;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.weight.RxView;

public class IntreadPractiseImproveHolder<T> extends BaseViewHolder<T> {

    /**
     * Holds the sizes fixed at construction. bind reads its radius through this.bean because the
     * local QuizOption in bind is also named bean.
     */
    private ViewBean bean;
    private Drawable bgDrawable;
    private String optionContent;//选项内容
    private String textContent;//图片下方文字
    private int answer;//回答状态
    private int count = 0;
    private int type = 1;
    private boolean isEnable;
    private boolean isShowStar;
    private boolean isVisible;
    private boolean isSelected;
    private int height;
    /**
     * Holds the current light rotation, or null when none runs. bind and startAnimator cancel it
     * before replacing or dropping it, so a reused row never keeps an old spin going.
     */
    private AnimatorSet animatorSet;
    public RecyItemQuizIntreadImproveBinding mBinding;


    /**
     * Layout params are changed in place and no requestLayout is made here, so the new values take
     * effect on the views' next layout pass.
     */
    public IntreadPractiseImproveHolder(final RecyItemQuizIntreadImproveBinding mBinding, View itemView, final int count, ViewBean bean) {
        super(itemView);
        this.mBinding = mBinding;
        this.count = count;
        this.bean = bean;
        this.bgDrawable = ImageUtils.getDrawableShape(R.color.white, bean.getRadius(), 1);
        mBinding.llItem.setBackground(bgDrawable);
        // The light is square, with both sides set to getLightWidth.
        mBinding.ivLight.getLayoutParams().width = bean.getLightWidth();
        mBinding.ivLight.getLayoutParams().height = bean.getLightWidth();
        // This cast holds only while the star sits directly in a FrameLayout, and the same goes
        // for llItem below. The picture, option row and voice icon need a LinearLayout parent.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mBinding.ivStar.getLayoutParams();
        params.width = bean.getStar1Width();
        params.height = bean.getStar1Height();
        params.topMargin = bean.getStarTopMargin();
        // The item top margin also serves as equal padding on all four sides of the card.
        mBinding.llItem.setPadding(bean.getItemTopMargin(), bean.getItemTopMargin(), bean.getItemTopMargin(), bean.getItemTopMargin());
        FrameLayout.LayoutParams llParams = (FrameLayout.LayoutParams) mBinding.llItem.getLayoutParams();
        llParams.topMargin = bean.getSvgaTopMargin();
        // The card width is the picture size plus the left and right padding. For example, a 200 px
        // picture with 10 px padding gives a width of 220.
        llParams.width = bean.getItemPicSize() + bean.getItemTopMargin() * 2;

        LinearLayout.LayoutParams picParams = (LinearLayout.LayoutParams) mBinding.ivPic.getLayoutParams();
        picParams.width = bean.getItemPicSize();
        picParams.height = bean.getItemPicSize();

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.layoutOption.getLayoutParams();
        // The space above the text row is twice that padding.
        layoutParams.topMargin = bean.getItemTopMargin() * 2;

        LinearLayout.LayoutParams volParams = (LinearLayout.LayoutParams) mBinding.ivVoice.getLayoutParams();
        volParams.width = bean.getItemFlgWidth();
        volParams.height = bean.getItemFlgWidth();

        //设置字体大小，单位px
        mBinding.tvOptionname.setTextSize(TypedValue.COMPLEX_UNIT_PX, bean.getMaxSize());

        // Uniform auto-size shrinks the text from getMaxSize toward getMinSize in 1 px steps until
        // it fits the view. The next call replaces the default bounds with these values.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(mBinding.tvOptionname, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mBinding.tvOptionname, bean.getMinSize(), bean.getMaxSize(), 1
                , TypedValue.COMPLEX_UNIT_PX);

    }

    /**
     * 开始动画
     */
    @SuppressLint("WrongConstant")
    private void startAnimator() {
        /**
         * ofFloat()三个参数的含义解释
         *
         * 第一个参数targe：View
         * 第二个参数String propertyName：传入"rotation"因为是作动画 固然是沿着中心坐标旋转啦
         * 第三个参数float...values是变长的float类型数组，float...v等价于float[] v  *
         */
        if (animatorSet != null) {
            // Cancelling first stops a spin left from an earlier bind before a new set replaces
            // it.
            animatorSet.cancel();
        }
        // The light makes one full turn every 5000 ms. The linear interpolator keeps the speed
        // constant, so repeated turns join at 0 and 360 degrees without a visible slowdown.
        ObjectAnimator mAnimatorRota = ObjectAnimator.ofFloat(mBinding.ivLight, "rotation",
                0.0f, 360.0f);
        //设置动画执行时间
        mAnimatorRota.setDuration(5000);
        //线性插值器
        mAnimatorRota.setInterpolator(new LinearInterpolator());
        //设置无限重复执行
        mAnimatorRota.setRepeatCount(Animation.INFINITE);
        mAnimatorRota.setRepeatMode(-1);
        animatorSet = new AnimatorSet();
        animatorSet.play(mAnimatorRota);
        animatorSet.start();
    }


    public void bind(T item, final int position, final int index) {

        // Both decorations start hidden and are shown again below only when the option asks for
        // the star.
        mBinding.ivStar.setVisibility(View.INVISIBLE);
        mBinding.ivLight.setVisibility(View.INVISIBLE);
        // The item must be a Quize.QuizOption, or this cast throws ClassCastException.
        Quize.QuizOption bean = (Quize.QuizOption) item;
        optionContent = bean.getPicurl();
        textContent = bean.getOptionname();
        isSelected = bean.isSelected();
        answer = bean.getAnswer();
        isEnable = bean.isEnable();
        isShowStar = bean.isShowStar();
        isVisible = bean.isVisible();
        // The picture URL is the app's picture base URL followed by the option's picurl. It is
        // drawn with this.bean's corner radius.
        GlideUtil.intoCornerCropForPx(AppContext.getContext(), this.bean.getRadius(), AppContext.picUrl() + optionContent, mBinding.ivPic);
        // An empty or null caption hides the text row with GONE, so the row takes no space under
        // the picture.
        if (TextUtils.isEmpty(textContent)) {
            mBinding.layoutOption.setVisibility(View.GONE);
        } else {
            mBinding.layoutOption.setVisibility(View.VISIBLE);
            mBinding.tvOptionname.setText(textContent);
        }
        if (isShowStar) {
            mBinding.ivStar.setVisibility(View.VISIBLE);
            mBinding.ivLight.setVisibility(View.VISIBLE);
            GlideUtil.intoDefault(AppContext.getContext(), R.mipmap.intread_learn_star_bg, mBinding.ivStar);
            GlideUtil.intoDefault(AppContext.getContext(), R.mipmap.intread_learn_light_bg, mBinding.ivLight);
            startAnimator();
        } else {
            // Without a star, the running spin is stopped and cleared, so a row reused from a
            // starred option stops rotating.
            if (animatorSet != null) {
                animatorSet.cancel();
                animatorSet = null;
            }
            mBinding.ivStar.setVisibility(View.INVISIBLE);
            mBinding.ivLight.setVisibility(View.INVISIBLE);
        }

        if (isVisible) {
            mBinding.layoutItem.setVisibility(View.VISIBLE);
        } else {
            mBinding.layoutItem.setVisibility(View.INVISIBLE);
        }
        mBinding.layoutItem.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        // The lambda captures this bind's item, so a tap reports the option bound here, together
        // with layoutItem, as action 0.
        RxView.clicks(mBinding.llItem, view -> {
            notifyItemAction(0, item, mBinding.layoutItem);
        });
    }


}
