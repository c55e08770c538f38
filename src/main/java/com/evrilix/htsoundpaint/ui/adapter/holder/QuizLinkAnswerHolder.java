/*
 * Shows one text option of a matching quiz with an optional audio icon. bind paints layoutOption
 * rather than the label, using the same selected, answer and enable rules as the plain text
 * option. It shows the voice icon only when the option has an audio URL. A tap on the text reports
 * action 0 and a tap on the icon reports action 1, each with the option and the tapped view.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.text.TextUtils;
import android.view.View;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyLinkItemQuizBinding;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class QuizLinkAnswerHolder extends BaseViewHolder<Quize.QuizOption> {

    public RecyLinkItemQuizBinding mBinding;
    public int[] dimens;

    public QuizLinkAnswerHolder(RecyLinkItemQuizBinding binding, View itemView, boolean isScrollHorizontally, int[] dimens) {
        super(itemView);
        mBinding = binding;
        this.dimens = dimens;
        // dimens[0] sets the row height. A null or empty dimens keeps the inflated size.
        if (dimens != null && dimens.length > 0) {
            mBinding.llItem.getLayoutParams().height = dimens[0];
        }
    }

    public void bind(Quize.QuizOption obj, int pos, int itemCount) {
        // The label is getOptionForNum(pos, 2), a space, then the option name.
        mBinding.tvAnswer.setText(StringUtil.getOptionForNum(pos, 2) + " " + obj.getOptionname());
        //iv_voice
        mBinding.ivOptionVoice.setVisibility(TextUtils.isEmpty(obj.getAudiourl()) ? View.GONE : View.VISIBLE);
        //item
        if (obj.isSelected()) {
            // When the option is selected, answer 0 gives the error background and any other
            // answer the correct one, both with white text.
            if (obj.getAnswer() == 0) {
                mBinding.layoutOption.setBackgroundResource(R.drawable.shape_quiz_bg_error);
                mBinding.tvAnswer.setTextColor(getColor(R.color.white));
            } else {
                mBinding.layoutOption.setBackgroundResource(R.drawable.shape_quiz_bg_correct);
                mBinding.tvAnswer.setTextColor(getColor(R.color.white));
            }
        } else {
            // An unselected option shows the correct-answer background only when its answer is 1
            // and it is disabled. Otherwise it gets the normal background.
            if (obj.getAnswer() == 1 && !obj.isEnable()) {
                mBinding.layoutOption.setBackgroundResource(R.drawable.shape_quiz_bg_correct_answer);
                mBinding.tvAnswer.setTextColor(getColor(R.color.text_color1));
            } else {
                mBinding.layoutOption.setBackgroundResource(R.drawable.shape_quiz_bg_normal);
                mBinding.tvAnswer.setTextColor(getColor(R.color.text_color1));
            }
        }
        //disable
        mBinding.tvAnswer.setClickable(obj.isEnable());
        // isEnable disables only the text. The voice icon's clickability is not changed here, so a
        // tap on it still reports action 1.
        mBinding.tvAnswer.setEnabled(obj.isEnable());
        //click
        RxView.clicks(mBinding.tvAnswer, v -> notifyItemAction(0, obj, mBinding.tvAnswer));
        //ivOptionVoice click
        RxView.clicks(mBinding.ivOptionVoice, v -> notifyItemAction(1, obj, mBinding.ivOptionVoice));
    }

}
