/*
 * Binds one picture-option card in a list. The item can be either a CourseSubject or a
 * Quize.QuizOption. The constructor sizes the background, rotating light, answer image and star
 * views once from a ViewBean. bind then copies the item's fields into the holder, loads the answer
 * picture and card background through GlideUtil, and shows a star with a spinning light when the
 * item asks for it. Clicks on the card go to notifyItemAction with action code 0. Because holders
 * are reused for other items, bind first cancels any light animation left from the previous item
 * before deciding whether to start a new one.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemPictureIntreadBinding;
import com.evrilix.htsoundpaint.model.bean.CourseSubject;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.model.bean.ViewBean;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class IntreadPractiseItemHolder<T> extends BaseViewHolder<T> {

    public RecyItemPictureIntreadBinding mBinding;
    private int count = 0;
    private int type = 1;
    private int answer;
    private String optionContent;
    private String textContent;
    private boolean isSelected;
    private boolean isEnable;
    private boolean isShowStar;
    private boolean isVisible;
    private int height;
    /**
     * Holds the running light rotation so the next bind can cancel it; it is null whenever no
     * rotation was started since the last cancel.
     */
    private AnimatorSet mLightAnimator;

    /**
     * Sizes come only from mViewBean and are applied once per holder, so every item bound here
     * shares them; the light view is kept square by using the item width for both sides.
     */
    public IntreadPractiseItemHolder(RecyItemPictureIntreadBinding binding, View itemView, int count, ViewBean mViewBean) {
        super(itemView);
        this.mBinding = binding;
        this.count = count;

        RelativeLayout.LayoutParams paramsBg = (RelativeLayout.LayoutParams) mBinding.ivBg.getLayoutParams();
        paramsBg.width = mViewBean.getItemBgWidth();
        paramsBg.height = mViewBean.getItemBgHeight();
        paramsBg.topMargin = mViewBean.getItemMarginTop();

        mBinding.ivLight.getLayoutParams().width = mViewBean.getItemWidth();
        mBinding.ivLight.getLayoutParams().height = mViewBean.getItemWidth();

        RelativeLayout.LayoutParams paramsAnswer = (RelativeLayout.LayoutParams) mBinding.ivAnswer.getLayoutParams();
        paramsAnswer.topMargin = mViewBean.getItemFlagMargin();
        paramsAnswer.width = mViewBean.getItemPicWidth();
        paramsAnswer.height = mViewBean.getItemPicHeight();

        RelativeLayout.LayoutParams paramsStar = (RelativeLayout.LayoutParams) mBinding.ivStar.getLayoutParams();
        paramsStar.width = mViewBean.getStarSize();
        paramsStar.height = mViewBean.getStarSize();
    }

    @SuppressLint("WrongConstant")
    private void startAnimator() {
        // One full turn takes 5000 ms at constant speed and repeats without end, so the light
        // keeps spinning until bind cancels the set on the next item.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mBinding.ivLight, "rotation", 0f, 360f);
        animator.setDuration(5000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(-1);

        AnimatorSet set = new AnimatorSet();
        set.play(animator);
        set.start();
        mLightAnimator = set;
    }

    @Override
    public void bind(T item, int position, int oldPosition) {
        // Reset both star views first so a reused holder does not keep the star of the item it
        // showed before.
        mBinding.ivStar.setVisibility(View.GONE);
        mBinding.ivLight.setVisibility(View.GONE);
        // This cancel matters because startAnimator builds a new set without looking at the old
        // one; without it, an endless rotation from the last item would keep running on the same
        // light view.
        if (mLightAnimator != null) {
            mLightAnimator.cancel();
            mLightAnimator = null;
        }
        // Both bean types fill the same holder fields; for a QuizOption the picture path comes
        // from getPicurl. An item of any other type leaves the fields from the previous bind
        // unchanged.
        if (item instanceof CourseSubject) {
            type = 1;
            CourseSubject subjectOptions = (CourseSubject) item;
            optionContent = subjectOptions.getOptionContent();
            textContent = subjectOptions.getTextContent();
            isSelected = subjectOptions.isSelected();
            answer = subjectOptions.getAnswer();
            isEnable = subjectOptions.isEnable();
            isShowStar = subjectOptions.isShowStar();
            isVisible = subjectOptions.isVisible();
        } else if (item instanceof Quize.QuizOption) {
            type = 2;
            Quize.QuizOption data = (Quize.QuizOption) item;
            optionContent = data.getPicurl();
            textContent = data.getOptionname();
            isSelected = data.isSelected();
            answer = data.getAnswer();
            isEnable = data.isEnable();
            isShowStar = data.isShowStar();
            isVisible = data.isVisible();
        }
        // The image address is the AppContext picture base joined with the item's path, passed to
        // GlideUtil with a corner value of 8.
        GlideUtil.intoCornerFitXY(AppContext.getContext(), 8, AppContext.picUrl() + optionContent, mBinding.ivAnswer);
        GlideUtil.intoDefault(AppContext.getContext(), R.mipmap.intread_quiz_item_bg, mBinding.ivBg);
        if (isShowStar) {
            mBinding.ivStar.setVisibility(View.VISIBLE);
            mBinding.ivLight.setVisibility(View.VISIBLE);
            GlideUtil.intoDefault(AppContext.getContext(), R.mipmap.intread_learn_star_bg, mBinding.ivStar);
            GlideUtil.intoDefault(AppContext.getContext(), R.mipmap.intread_learn_light_bg, mBinding.ivLight);
            startAnimator();
        } else {
            // INVISIBLE rather than GONE keeps the star views' space in the card when no star is
            // shown.
            mBinding.ivStar.setVisibility(View.INVISIBLE);
            mBinding.ivLight.setVisibility(View.INVISIBLE);
        }

        // A hidden card uses INVISIBLE, so it keeps its size and the cards around it do not shift.
        if (isVisible) {
            mBinding.layoutItem.setVisibility(View.VISIBLE);
        } else {
            mBinding.layoutItem.setVisibility(View.INVISIBLE);
        }
        mBinding.layoutItem.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);

        // A disabled card ignores taps, yet the click handler is still registered on every bind;
        // it reports action 0 with this item and the card view.
        mBinding.layoutItem.setClickable(isEnable);
        mBinding.layoutItem.setEnabled(isEnable);
        RxView.clicks(mBinding.layoutItem, o -> {
            notifyItemAction(0, item, mBinding.layoutItem);
        });
    }

}
