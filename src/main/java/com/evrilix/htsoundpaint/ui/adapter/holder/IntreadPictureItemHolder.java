/*
 * Shows one picture answer option in the free-reading book quiz. The constructor sizes the
 * background, light, picture, star and voice views once from a ViewBean. bind reads a
 * Quize.QuizOption, loads its picture and caption, and shows a star with a rotating light when the
 * option is flagged for one. The one AnimatorSet field is cancelled before it is replaced and when
 * the star is hidden, so a reused holder runs at most one rotation. Taps on the item send action 0
 * and taps on the voice icon action 1, both with the option and the item view.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemPictureBookIntreadBinding;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.model.bean.ViewBean;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.weight.RxView;

/**
 * 自由识读图书互动图片答案显示
 */
public class IntreadPictureItemHolder<T> extends BaseViewHolder<T> {

    public RecyItemPictureBookIntreadBinding mBinding;
    private int count = 0;
    private boolean isSelected;
    private int answer;
    private boolean isShowStar;
    private boolean isVisible;
    private boolean isEnable;
    private String textContent;
    private int height;
    private String optionContent;
    private int type=1;
    private AnimatorSet mAnimatorSet;

    public IntreadPictureItemHolder(RecyItemPictureBookIntreadBinding binding, View itemView, int count, ViewBean viewBean) {
        super(itemView);
        this.mBinding = binding;
        this.count = count;

        // INVISIBLE hides the background but, unlike GONE, keeps its space in the layout.
        mBinding.ivBg.setVisibility(View.INVISIBLE);
        RelativeLayout.LayoutParams ivBg = (RelativeLayout.LayoutParams) mBinding.ivBg.getLayoutParams();
        ivBg.width=viewBean.getItemBgWidth();
        ivBg.height=viewBean.getItemBgHeight();
        ivBg.topMargin=viewBean.getItemMarginTop();

        // The item width is used for both sides, making the light square.
        mBinding.ivLight.getLayoutParams().width=viewBean.getItemWidth();
        mBinding.ivLight.getLayoutParams().height=viewBean.getItemWidth();

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBinding.ivAnswer.getLayoutParams();
        params.width=viewBean.getItemPicWidth();
        params.height=viewBean.getItemPicHeight();

        RelativeLayout.LayoutParams star = (RelativeLayout.LayoutParams) mBinding.ivStar.getLayoutParams();
        star.width=viewBean.getStarSize();
        star.height=viewBean.getStarSize();

        int pading = viewBean.getItemMarginTop();
        mBinding.layoutContent.setPadding(pading,pading,pading,pading);
        GradientDrawable drawable= ImageUtils.getDrawableShape(R.color.white,viewBean.getRadius(),1);
        mBinding.layoutContent.setBackground(drawable);

        mBinding.ivVoice.getLayoutParams().width=viewBean.getItemFlgWidth();
        mBinding.ivVoice.getLayoutParams().height=viewBean.getItemFlgWidth();


        mBinding.tvOptionname.setTextSize(TypedValue.COMPLEX_UNIT_PX,viewBean.getTextSize1());

    }

    /**
     * 启动动画
     */
    @SuppressLint("WrongConstant")
    private void startAnimator() {
        // Turns the light one full circle every 5000 ms at constant speed and repeats without end,
        // so it keeps spinning until cancelled.
        ObjectAnimator rotationY = ObjectAnimator.ofFloat(mBinding.ivLight, "rotation", 0, 360);
        rotationY.setDuration(5000);
        rotationY.setInterpolator(new LinearInterpolator());
        rotationY.setRepeatCount(ObjectAnimator.INFINITE);
        rotationY.setRepeatMode(ObjectAnimator.INFINITE);
        // Cancelling the previous set first keeps a rebind from leaving two animations driving the
        // same view.
        if (mAnimatorSet != null) {
            mAnimatorSet.cancel();
        }
        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.play(rotationY);
        mAnimatorSet.start();
    }


    public void bind(T option, int position, int count) {
        //赋值显示
        mBinding.ivStar.setVisibility(View.GONE);
        mBinding.ivLight.setVisibility(View.GONE);

        type=2;
        // The cast assumes every bound option is a Quize.QuizOption; any other type throws
        // ClassCastException here.
        Quize.QuizOption quizOption=(Quize.QuizOption)option;
        optionContent =quizOption.getPicurl();
        textContent=quizOption.getOptionname();
        isSelected = quizOption.isSelected();
        answer = quizOption.getAnswer();
        isEnable = quizOption.isEnable();
        isShowStar=quizOption.isShowStar();
        isVisible=quizOption.isVisible();
        GlideUtil.intoCornerFitXY(AppContext.getContext(),8, AppContext.picUrl() + optionContent, mBinding.ivAnswer);
        //无描述文字时不显示文字区
        mBinding.layoutDesc.setVisibility(TextUtils.isEmpty(quizOption.getOptionname())?View.GONE:View.VISIBLE);
        mBinding.tvOptionname.setText(quizOption.getOptionname());

        // Star and light are set to GONE at the start of bind and then made visible or invisible
        // here, so each rebind sets them fresh.
        if(isShowStar){
            mBinding.ivStar.setVisibility(View.VISIBLE);
            mBinding.ivLight.setVisibility(View.VISIBLE);

            GlideUtil.intoDefault(AppContext.getContext(), R.mipmap.intread_learn_star_bg, mBinding.ivStar);
            GlideUtil.intoDefault(AppContext.getContext(), R.mipmap.intread_learn_light_bg, mBinding.ivLight);
            startAnimator();
        }else{
            // Stops the rotation left from an earlier star item when this holder is reused for an
            // item without one; the views are only hidden, so they keep their space.
            if (mAnimatorSet != null) {
                mAnimatorSet.cancel();
            }
            mBinding.ivStar.setVisibility(View.INVISIBLE);
            mBinding.ivLight.setVisibility(View.INVISIBLE);
        }
        // Hidden options use INVISIBLE, keeping their cell's space so the other options stay in
        // place.
        if(isVisible){
            mBinding.layoutItem.setVisibility(View.VISIBLE);
        }else{
            mBinding.layoutItem.setVisibility(View.INVISIBLE);
        }

        mBinding.layoutItem.setVisibility(isVisible?View.VISIBLE:View.INVISIBLE);
        mBinding.layoutItem.setClickable(isEnable);
        mBinding.layoutItem.setEnabled(isEnable);

        // Both actions pass layoutItem as the view, so the receiver gets the option and the item
        // view whichever one was tapped.
        RxView.clicks(mBinding.layoutItem, v -> notifyItemAction(0,option,mBinding.layoutItem));
        //语音点击
        RxView.clicks(mBinding.ivVoice, v ->notifyItemAction(1,option,mBinding.layoutItem));
    }


}
