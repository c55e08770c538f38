/*
 * Shows one text answer option in the free-reading book quiz. The constructor sizes the row and
 * voice icon from a ViewBean and builds three rounded backgrounds once. bind copies either a
 * CourseSubject or a Quize.QuizOption into the same fields, then paints the row from those fields.
 * Tapping the answer sends action 0 and tapping the voice icon sends action 1, each with the
 * original option and the answer text view.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.TextViewCompat;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemQuizIntreadTextBinding;
import com.evrilix.htsoundpaint.model.bean.CourseSubject;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.model.bean.ViewBean;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.weight.RxView;

/**
 * 自由识读图书互动文字答案显示
 */
public class IntreadBookQuizAnswerHolder<T> extends BaseViewHolder<T> {

    public RecyItemQuizIntreadTextBinding mBinding;
    private boolean isSelected;
    private int answer;
    private boolean isShowStar;
    private boolean isEnable;
    private String textContent;
    private String optionContent;
    private boolean hasPic;
    /**
     * Records which source type the last bind read: 1 for CourseSubject, 2 for Quize.QuizOption.
     */
    private int type=1;

    public IntreadBookQuizAnswerHolder(RecyItemQuizIntreadTextBinding binding, View itemView,boolean hasPic, ViewBean bean) {
        super(itemView);
        this.mBinding = binding;
        this.hasPic=hasPic;
        mBinding.llItem.getLayoutParams().height=bean.getItemHeight();
        LinearLayout.LayoutParams langParams = (LinearLayout.LayoutParams) mBinding.ivVoice.getLayoutParams();
        langParams.width=bean.getItemPicSize();
        langParams.height=bean.getItemPicSize();
        // Padding is applied only for a positive margin; zero or less keeps the padding from the
        // layout.
        if(bean.getItemMarginLeft()>0){
            mBinding.layoutAnswer.setPadding(bean.getItemMarginLeft(),0,bean.getItemMarginLeft(),0);
        }
        // A positive base size turns on uniform auto-sizing, which fits the text by shrinking it
        // from getTextSize1 down to getTextSize2 in 1 px steps; otherwise the layout's text size
        // stays.
        if(bean.getTextSize1()>0){
            mBinding.tvAnswer.setTextSize(TypedValue.COMPLEX_UNIT_PX,bean.getTextSize1());
            TextViewCompat.setAutoSizeTextTypeWithDefaults(mBinding.tvAnswer, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);

            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mBinding.tvAnswer,bean.getTextSize2(),bean.getTextSize1(),1,TypedValue.COMPLEX_UNIT_PX);
        }
        // All three backgrounds use the item height as their corner value and differ only in
        // color, so bind just swaps between them.
        norDrawable=ImageUtils.getDrawableShape(R.color.white,bean.getItemHeight(),1);
        errorDrawable=ImageUtils.getDrawableShape(R.color.intread_quize_error,bean.getItemHeight(),1);
        correctDrawable=ImageUtils.getDrawableShape(R.color.intread_quize_correct,bean.getItemHeight(),1);
    }

    /**
     * 正确背景
     */
    private Drawable correctDrawable;
    /**
     * 错误背景
     */
    private Drawable errorDrawable;

    /**
     * 正常背景
     */
    private Drawable norDrawable;

    public void bind(T option, int position, int count) {
        //封装统一数据
        if(option instanceof CourseSubject){
            CourseSubject courseOption =(CourseSubject)option;
            optionContent = courseOption.getOptionContent();
            textContent=courseOption.getTextContent();
            isSelected = courseOption.isSelected();
            answer = courseOption.getAnswer();
            isEnable = courseOption.isEnable();
            isShowStar=courseOption.isShowStar();
            type=1;
        }else if(option instanceof Quize.QuizOption){
            Quize.QuizOption quizOption=(Quize.QuizOption)option;
            optionContent =quizOption.getOptionContent();
            textContent=quizOption.getOptionname();
            isSelected = quizOption.isSelected();
            answer = quizOption.getAnswer();
            isEnable = quizOption.isEnable();
            isShowStar=quizOption.isShowStar();
            type=2;
        }

        //赋值显示
        mBinding.tvAnswer.setText(textContent);
        // A selected option with answer 0 counts as wrong and any other value as correct.
        // Selected text is always white.
        if (isSelected) {
            if (answer == 0) {
                mBinding.layoutAnswer.setBackground(errorDrawable);
            } else {
                mBinding.layoutAnswer.setBackground(correctDrawable);
            }
            mBinding.tvAnswer.setTextColor(getColor(R.color.white));
        } else {
            // Unselected options get the normal background and dark text whatever their answer, so
            // right or wrong shows only after selection.
            mBinding.layoutAnswer.setBackground(norDrawable);
            mBinding.tvAnswer.setTextColor(getColor(R.color.text_color1));
        }
        mBinding.tvAnswer.setClickable(isEnable);
        mBinding.tvAnswer.setEnabled(isEnable);

        // The voice icon is made visible on every bind, whatever the option.
        mBinding.ivVoice.setVisibility(View.VISIBLE);

        RxView.clicks(mBinding.tvAnswer, v -> notifyItemAction(0,option,mBinding.tvAnswer));
        //语音点击
        RxView.clicks(mBinding.ivVoice, v ->notifyItemAction(1,option,mBinding.tvAnswer));
    }


}
