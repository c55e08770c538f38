/*
 * Shows one text answer option of a quiz, prefixed with its option label. bind picks the
 * background and text color from the option's selected, answer and enable flags. It makes the
 * option clickable only while it is enabled, and reports action 0 with the option and its text
 * view on a tap.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.view.View;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemQuizBinding;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class QuizAnswerHolder extends BaseViewHolder<Quize.QuizOption> {

    public RecyItemQuizBinding mBinding;
    public int[] dimens;

    public QuizAnswerHolder(RecyItemQuizBinding binding, View itemView, boolean isScrollHorizontally, int[] dimens) {
        super(itemView);
        mBinding = binding;
        this.dimens = dimens;
        // Only the first dimens entry is used, as the row height. A null or empty dimens keeps the
        // inflated height.
        if (dimens != null && dimens.length > 0) {
            mBinding.llItem.getLayoutParams().height = dimens[0];
        }
    }

    public void bind(Quize.QuizOption obj, int pos,int itemCount) {
        // The label is getOptionForNum(pos, 2), a space, then the option name.
        mBinding.tvAnswer.setText(StringUtil.getOptionForNum(pos, 2) + " " + obj.getOptionname());
        //item
        if (obj.isSelected()) {
            if (obj.getAnswer() == 0) {
                mBinding.tvAnswer.setBackgroundResource(R.drawable.shape_quiz_bg_error);
                mBinding.tvAnswer.setTextColor(getColor(R.color.white));
            } else {
                mBinding.tvAnswer.setBackgroundResource(R.drawable.shape_quiz_bg_correct);
                mBinding.tvAnswer.setTextColor(getColor(R.color.white));
            }
        } else {
            if (obj.getAnswer() == 1 && !obj.isEnable()) {
                mBinding.tvAnswer.setBackgroundResource(R.drawable.shape_quiz_bg_correct_answer);
                mBinding.tvAnswer.setTextColor(getColor(R.color.text_color1));
            } else {
                mBinding.tvAnswer.setBackgroundResource(R.drawable.shape_quiz_bg_normal);
                mBinding.tvAnswer.setTextColor(getColor(R.color.text_color1));
            }
        }
        //disable
        mBinding.tvAnswer.setClickable(obj.isEnable());
        mBinding.tvAnswer.setEnabled(obj.isEnable());
        //click
        RxView.clicks(mBinding.tvAnswer, v -> notifyItemAction(0, obj, mBinding.tvAnswer));
    }

}
