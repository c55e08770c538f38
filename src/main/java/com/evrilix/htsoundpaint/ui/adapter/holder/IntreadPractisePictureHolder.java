/*
 * Binds one quiz option that shows either a text label or a picture, chosen by the option's view
 * type. The constructor sizes the outer card and a square inner box from a ViewBean. It also sets
 * up auto-sizing text and builds the two text-mode outline drawables. bind reads a
 * Quize.QuizOption, fills either the label or the image, picks a selected or normal background for
 * the card, and shows a star with a spinning light when asked. Clicks on the inner box go to
 * notifyItemAction with action code 0. The light animation is kept in one field, so each new
 * rotation or a hidden star first cancels the old one.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.widget.TextViewCompat;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemQuizIntreadBinding;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.model.bean.ViewBean;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class IntreadPractisePictureHolder<T> extends BaseViewHolder<T> {

    public RecyItemQuizIntreadBinding mBinding;
    private int count = 0;
    private int type = 1;
    private int answer;
    private String optionContent;
    private String textContent;
    private boolean isSelected;
    private boolean isEnable;
    private boolean isShowStar;
    private boolean isVisible;
    private Drawable selDrawable, norDrawable;
    private int height;
    /**
     * The light rotation currently running on this holder, or null once bind has hidden the star.
     */
    private AnimatorSet lightAnimator;

    public IntreadPractisePictureHolder(RecyItemQuizIntreadBinding binding, View itemView, int count, ViewBean mViewBean) {
        super(itemView);
        this.mBinding = binding;
        this.count = count;

        // Both drawables are built once from the same arguments except the last colour resource,
        // so bind can swap the selected and normal text-mode backgrounds without creating new
        // drawables.
        norDrawable = ImageUtils.getDrawableStrokeShapeForpx1(R.color.transparent, DensityUtil.dip2px(AppContext.getContext(), 8), mViewBean.getItemTopMargin(), R.color.intread_quiz_picture_text);
        selDrawable = ImageUtils.getDrawableStrokeShapeForpx1(R.color.transparent, DensityUtil.dip2px(AppContext.getContext(), 8), mViewBean.getItemTopMargin(), R.color.intread_quiz_sel);


        mBinding.layoutItem.getLayoutParams().width = mViewBean.getItemWidth();
        mBinding.layoutItem.getLayoutParams().height = mViewBean.getItemHeight();
        mBinding.llItem.getLayoutParams().width = mViewBean.getItemWidth();
        // The inner box uses the item width for both sides, so it stays square while the outer
        // card may be taller.
        mBinding.llItem.getLayoutParams().height = mViewBean.getItemWidth();
        mBinding.llItem.setPadding(mViewBean.getItemTopMargin(), mViewBean.getItemTopMargin(), mViewBean.getItemTopMargin(), mViewBean.getItemTopMargin());
        mBinding.tvOptionname.getLayoutParams().width = mViewBean.getTextWidth();

        // The label starts at the largest size, then uniform auto-sizing lets it shrink in 1 px
        // steps down to getMinSize, so long option names fit the fixed text width.
        mBinding.tvOptionname.setTextSize(TypedValue.COMPLEX_UNIT_PX, mViewBean.getMaxSize());
        TextViewCompat.setAutoSizeTextTypeWithDefaults(mBinding.tvOptionname, 1);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mBinding.tvOptionname, mViewBean.getMinSize(), mViewBean.getMaxSize(), 1, TypedValue.COMPLEX_UNIT_PX);
    }

    @SuppressLint("WrongConstant")
    private void startAnimator() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mBinding.ivLight, "rotation", 0f, 360f);
        animator.setDuration(5000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(-1);

        // Cancelling the old set before replacing it keeps at most one endless rotation on the
        // light view when a reused holder shows a star again.
        if (lightAnimator != null) {
            lightAnimator.cancel();
        }
        AnimatorSet set = new AnimatorSet();
        set.play(animator);
        set.start();
        lightAnimator = set;
    }

    @Override
    public void bind(T item, int position, int oldPosition) {
        mBinding.ivStar.setVisibility(View.GONE);
        mBinding.ivLight.setVisibility(View.GONE);
        // bind expects only a Quize.QuizOption here; the cast throws for any other item type.
        Quize.QuizOption data = (Quize.QuizOption) item;
        optionContent = data.getPicurl();
        textContent = data.getOptionname();
        isSelected = data.isSelected();
        answer = data.getAnswer();
        isEnable = data.isEnable();
        isShowStar = data.isShowStar();
        isVisible = data.isVisible();
        int viewType = data.getViewType();
        // A view type of 1 shows the text label over a fixed text background; any other value
        // shows the picture instead.
        if (viewType == 1) {
            //文字
            mBinding.tvOptionname.setVisibility(View.VISIBLE);
            mBinding.ivAnswer.setVisibility(View.GONE);
            mBinding.tvOptionname.setText(StringUtil.initValue(textContent, 1));
            mBinding.layoutItem.setBackground(isSelected ? selDrawable : norDrawable);
            mBinding.llItem.setBackgroundResource(R.mipmap.intread_quiz_text_bg);
        } else {
            //图片
            mBinding.tvOptionname.setVisibility(View.GONE);
            mBinding.ivAnswer.setVisibility(View.VISIBLE);
            GlideUtil.intoCornerFitXY(AppContext.getContext(), 8, AppContext.picUrl() + optionContent, mBinding.ivAnswer);
            mBinding.layoutItem.setBackgroundResource(isSelected ? (R.drawable.shape_intread_picture_sel) : (R.drawable.shape_intread_picture_nor));
            // Clearing the inner background matters on a reused holder, because a text-mode bind
            // earlier would otherwise leave its text background behind the picture.
            mBinding.llItem.setBackgroundResource(0);
        }
        if (isShowStar) {
            mBinding.ivStar.setVisibility(View.VISIBLE);
            mBinding.ivLight.setVisibility(View.VISIBLE);
            GlideUtil.intoDefault(AppContext.getContext(), R.mipmap.intread_learn_star_bg, mBinding.ivStar);
            GlideUtil.intoDefault(AppContext.getContext(), R.mipmap.intread_learn_light_bg, mBinding.ivLight);
            startAnimator();
        } else {
            // With no star, the rotation is stopped and dropped so the light view is not animated
            // while it is gone.
            if (lightAnimator != null) {
                lightAnimator.cancel();
                lightAnimator = null;
            }
            mBinding.ivStar.setVisibility(View.GONE);
            mBinding.ivLight.setVisibility(View.GONE);
        }

        if (isVisible) {
            mBinding.layoutItem.setVisibility(View.VISIBLE);
        } else {
            mBinding.layoutItem.setVisibility(View.INVISIBLE);
        }
        mBinding.layoutItem.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);

        // Clicks are registered on the inner box whatever isEnable holds, and they report action 0
        // with the outer card as the view.
        RxView.clicks(mBinding.llItem, o -> {
            notifyItemAction(0, item, mBinding.layoutItem);
        });
    }

}
