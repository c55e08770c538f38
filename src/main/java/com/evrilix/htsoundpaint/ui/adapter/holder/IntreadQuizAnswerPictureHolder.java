/*
 * Binds one picture answer card. The item can be either a CourseSubject or a Quize.QuizOption. The
 * constructor sizes the card, inner picture box and star from a ViewBean, and builds a white and a
 * correct-colour rounded drawable; the correct colour depends on the skin style. bind loads the
 * option's picture when it has one and colours the inner box by selection and answer. It also
 * shows a star with a spinning light when the item asks for it, and routes clicks on the box to
 * notifyItemAction with action code 0. One animator field ensures a new rotation or a hidden star
 * cancels the previous one.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemQuizIntreadBinding;
import com.evrilix.htsoundpaint.model.bean.CourseSubject;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.model.bean.ViewBean;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.weight.RxView;

public class IntreadQuizAnswerPictureHolder<T> extends BaseViewHolder<T> {

    public RecyItemQuizIntreadBinding mBinding;
    private int count = 0;
    private int type = 1;
    private int answer;
    private String optionContent;
    private String textContent;
    private boolean isSelected;
    private boolean isEnable;
    private boolean isShowStar;
    private Drawable correctDrawable, norDrawable;
    private int height;
    /**
     * The light rotation currently running on this holder, or null when no star is shown.
     */
    private AnimatorSet lightAnimator;

    public IntreadQuizAnswerPictureHolder(RecyItemQuizIntreadBinding binding, View itemView, int count, ViewBean mViewBean, int styleSkin) {
        super(itemView);
        this.mBinding = binding;
        this.count = count;

        mBinding.layoutItem.getLayoutParams().width = mViewBean.getItemWidth();
        mBinding.layoutItem.getLayoutParams().height = mViewBean.getItemHeight();
        mBinding.llItem.getLayoutParams().width = mViewBean.getItemPicWidth();
        mBinding.llItem.getLayoutParams().height = mViewBean.getItemPicHeight();
        mBinding.ivStar.getLayoutParams().width = mViewBean.getStarSize();
        mBinding.ivStar.getLayoutParams().height = mViewBean.getStarSize();

        // The value from getTextWidth is used as equal padding on all four sides, so the picture
        // sits inset inside the coloured box.
        mBinding.llItem.setPadding(mViewBean.getTextWidth(), mViewBean.getTextWidth(), mViewBean.getTextWidth(), mViewBean.getTextWidth());

        norDrawable = ImageUtils.getDrawableShape(R.color.white, mViewBean.getRadius(), 1);
        // A styleSkin of exactly 10 selects the alternate correct colour; every other value uses
        // the standard one. Both drawables share the radius from getRadius.
        correctDrawable = ImageUtils.getDrawableShape(styleSkin == 10 ? R.color.intread_quize_correct_improve : R.color.intread_quize_correct, mViewBean.getRadius(), 1);

    }

    @SuppressLint("WrongConstant")
    private void startAnimator() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mBinding.ivLight, "rotation", 0f, 360f);
        animator.setDuration(5000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(-1);

        // Cancelling before replacing keeps a single endless rotation on the light view when bind
        // shows the star again.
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
        // For a QuizOption the picture path comes from getPicurl; an item of any other type leaves
        // the fields from the previous bind in place.
        if (item instanceof CourseSubject) {
            type = 1;
            CourseSubject subjectOptions = (CourseSubject) item;
            optionContent = subjectOptions.getOptionContent();
            textContent = subjectOptions.getTextContent();
            isSelected = subjectOptions.isSelected();
            answer = subjectOptions.getAnswer();
            isEnable = subjectOptions.isEnable();
            isShowStar = subjectOptions.isShowStar();
        } else if (item instanceof Quize.QuizOption) {
            type = 2;
            Quize.QuizOption data = (Quize.QuizOption) item;
            optionContent = data.getPicurl();
            textContent = data.getOptionname();
            isSelected = data.isSelected();
            answer = data.getAnswer();
            isEnable = data.isEnable();
            isShowStar = data.isShowStar();
        }

        // With a null or empty path no load is started, so ivAnswer keeps whatever it showed
        // before.
        if (!TextUtils.isEmpty(optionContent)) {
            GlideUtil.intoCorner(AppContext.getContext(), 8, AppContext.picUrl() + optionContent, mBinding.ivAnswer);
        }
        // Only a selected correct answer is recoloured. A selected wrong answer shows the normal
        // background.
        if (isSelected) {
            if (answer == 1) {
                mBinding.llItem.setBackground(correctDrawable);
            } else {
                mBinding.llItem.setBackgroundResource(R.drawable.shape_quiz_bg_picture_normal);
            }
        } else {
            mBinding.llItem.setBackgroundResource(R.drawable.shape_quiz_bg_picture_normal);
        }
        if (isShowStar) {
            mBinding.ivStar.setVisibility(View.VISIBLE);
            mBinding.ivLight.setVisibility(View.VISIBLE);
            GlideUtil.intoDefault(AppContext.getContext(), R.mipmap.intread_learn_star_bg, mBinding.ivStar);
            GlideUtil.intoDefault(AppContext.getContext(), R.mipmap.intread_learn_light_bg, mBinding.ivLight);
            startAnimator();
        } else {
            mBinding.ivStar.setVisibility(View.GONE);
            mBinding.ivLight.setVisibility(View.GONE);
            if (lightAnimator != null) {
                lightAnimator.cancel();
                lightAnimator = null;
            }
        }

        // A disabled box ignores taps, though the handler is still registered on every bind and
        // reports action 0 with the box as the view.
        mBinding.llItem.setClickable(isEnable);
        mBinding.llItem.setEnabled(isEnable);

        RxView.clicks(mBinding.llItem, o -> {
            notifyItemAction(0, item, mBinding.llItem);
        });
    }

}
