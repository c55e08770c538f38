/*
 * Binds one text answer row with a voice button. The item can be either a CourseSubject or a
 * Quize.QuizOption. The constructor applies the row height, voice icon size and optional padding
 * and text auto-sizing from a ViewBean, and builds normal, error and correct background drawables.
 * bind picks a background and text colour from the item's selected, answer and enabled flags. For
 * wrong answers it also adds a touch listener that flashes the error colour while the row is
 * pressed. Taps on the text report action 0 and taps on the voice icon report action 1, both
 * through notifyItemAction.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.MotionEvent;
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

public class IntreadQuizAnswerHolder<T> extends BaseViewHolder<T> {

    public RecyItemQuizIntreadTextBinding mBinding;
    private int type = 1;
    private int answer;
    private boolean hasPic;
    private String optionContent;
    private String textContent;
    private boolean isSelected, isShowStar;
    private boolean isEnable;

    /**
     * Built once per holder from white, error and correct colours, all using the item height as
     * the same shape value, so bind only swaps references.
     */
    private Drawable correctDrawable, errorDrawable, norDrawable;

    public IntreadQuizAnswerHolder(RecyItemQuizIntreadTextBinding binding, View itemView, boolean hasPic, ViewBean mViewBean) {
        super(itemView);
        this.mBinding = binding;
        this.hasPic = hasPic;

        mBinding.llItem.getLayoutParams().height = mViewBean.getItemHeight();


        LinearLayout.LayoutParams paramsVoice = (LinearLayout.LayoutParams) mBinding.ivVoice.getLayoutParams();
        paramsVoice.width = mViewBean.getItemPicSize();
        paramsVoice.height = mViewBean.getItemPicSize();

        // Horizontal padding is applied only for a positive margin; at zero or below, the layout's
        // own padding stays.
        if (mViewBean.getItemMarginLeft() > 0) {
            int margin = mViewBean.getItemMarginLeft();
            mBinding.layoutAnswer.setPadding(margin, 0, margin, 0);
        }
        // Auto-sizing is set only when getTextSize1 is positive. The text then shrinks in 1 px
        // steps from getTextSize1 down to getTextSize2.
        if (mViewBean.getTextSize1() > 0) {
            mBinding.tvAnswer.setTextSize(TypedValue.COMPLEX_UNIT_PX, mViewBean.getTextSize1());
            TextViewCompat.setAutoSizeTextTypeWithDefaults(mBinding.tvAnswer, 1);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mBinding.tvAnswer, mViewBean.getTextSize2(), mViewBean.getTextSize1(), 1, TypedValue.COMPLEX_UNIT_PX);
        }
        norDrawable = ImageUtils.getDrawableShape(R.color.white, mViewBean.getItemHeight(), 1);
        errorDrawable = ImageUtils.getDrawableShape(R.color.intread_quize_error, mViewBean.getItemHeight(), 1);
        correctDrawable = ImageUtils.getDrawableShape(R.color.intread_quize_correct, mViewBean.getItemHeight(), 1);
    }

    @Override
    public void bind(T item, int position, int oldPosition) {
        if (item instanceof CourseSubject) {
            CourseSubject data = (CourseSubject) item;
            optionContent = data.getOptionContent();
            textContent = data.getTextContent();
            isSelected = data.isSelected();
            answer = data.getAnswer();
            isEnable = data.isEnable();
            isShowStar = data.isShowStar();
            type = 1;
        } else if (item instanceof Quize.QuizOption) {
            Quize.QuizOption data = (Quize.QuizOption) item;
            optionContent = data.getOptionContent();
            textContent = data.getOptionname();
            isSelected = data.isSelected();
            answer = data.getAnswer();
            isEnable = data.isEnable();
            isShowStar = data.isShowStar();
            type = 2;
        }
        mBinding.tvAnswer.setText(textContent);
        // Only a wrong option (answer 0) gets the press feedback: the error colour on ACTION_DOWN
        // and the normal colour on ACTION_UP. Returning false lets the view still handle the
        // touch, so the click handler below fires. Any other answer value clears the listener,
        // because a reused row may still hold one.
        if (answer == 0) {
            mBinding.tvAnswer.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        mBinding.layoutAnswer.setBackground(errorDrawable);
                        mBinding.tvAnswer.setTextColor(getColor(R.color.white));
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        mBinding.layoutAnswer.setBackground(norDrawable);
                        mBinding.tvAnswer.setTextColor(getColor(R.color.text_color1));
                    }
                    return false;
                }
            });
        } else {
            mBinding.tvAnswer.setOnTouchListener(null);
        }


        // A selected correct option gets the correct colour. A selected wrong one gets the error
        // colour only when hasPic is true; otherwise its background is left as it was, while the
        // text still turns white.
        if (isSelected) {
            if (answer == 0) {
                if (hasPic) {
                    mBinding.layoutAnswer.setBackground(errorDrawable);
                }
            } else {
                mBinding.layoutAnswer.setBackground(correctDrawable);
            }
            mBinding.tvAnswer.setTextColor(getColor(R.color.white));
        } else if (type == 2) {
            if (answer == 1 && !isEnable) {
                mBinding.layoutAnswer.setBackground(correctDrawable);
                mBinding.tvAnswer.setTextColor(getColor(R.color.white));
            } else {
                mBinding.layoutAnswer.setBackground(norDrawable);
                mBinding.tvAnswer.setTextColor(getColor(R.color.text_color1));
            }
        } else {
            mBinding.layoutAnswer.setBackground(norDrawable);
            mBinding.tvAnswer.setTextColor(getColor(R.color.text_color1));
        }

        mBinding.tvAnswer.setClickable(isEnable);
        mBinding.tvAnswer.setEnabled(isEnable);

        mBinding.ivVoice.setVisibility(View.VISIBLE);

        // The voice handler is registered even when the row is disabled, since only the text
        // view's clickable and enabled flags follow isEnable.
        RxView.clicks(mBinding.tvAnswer, o -> {
            notifyItemAction(0, item, mBinding.tvAnswer);
        });
        RxView.clicks(mBinding.ivVoice, o -> {
            notifyItemAction(1, item, mBinding.tvAnswer);
        });
    }

}
