/*
 * Shows one text answer option in a science quiz and colours it by selection and correctness. bind
 * accepts either a CourseSubject or a Quize.QuizOption and copies their option fields into the
 * holder's own fields. It then derives the label, background, star animation and clickability from
 * those copies. A tap reports the original item through notifyItemAction with action 0.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.view.View;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemQuizBinding;
import com.evrilix.htsoundpaint.model.bean.CourseSubject;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

public class ScienceQuizAnswerHolder<T> extends BaseViewHolder<T> {
    private boolean hasPic;//判断有没有图片
    private boolean isSelected;
    private String optionContent, textContent;
    private int answer;
    /**
     * Set to 1 after binding a CourseSubject and 2 after a QuizOption. Only type 2 can reach the
     * unselected correct-background case.
     */
    private int type = 1;
    private boolean isEnable;
    private boolean isShowStar;

    public RecyItemQuizBinding mBinding;

    public ScienceQuizAnswerHolder(RecyItemQuizBinding binding, View itemView, boolean hasPic, int[] dimens) {
        super(itemView);
        this.mBinding = binding;
        this.hasPic = hasPic;

        // The width comes from ViewUtils.setWidth(0.41f). The height is taken from dimens[1] only
        // when the array is non-null and has at least two entries.
        mBinding.llItem.getLayoutParams().width = ViewUtils.setWidth(0.41f);
        if (dimens != null && dimens.length > 1){
            mBinding.llItem.getLayoutParams().height = dimens[1];
        }
    }


    // -----------数据绑定-------------
    public void bind(T t, int position, int isAnswer) {

        // An item of any other type leaves every field as the previous bind set it, and the rest
        // of bind draws from those values.
        if (t instanceof CourseSubject) {
            CourseSubject answer = (CourseSubject) t;
            this.optionContent = answer.getOptionContent();
            this.textContent = answer.getTextContent();
            this.isSelected = answer.isSelected();
            this.answer = answer.getAnswer();
            this.isEnable = answer.isEnable();
            this.isShowStar = answer.isShowStar();

            this.type = 1;
        } else if (t instanceof Quize.QuizOption) {
            Quize.QuizOption answer = (Quize.QuizOption) t;
            this.optionContent = answer.getOptionContent();
            this.textContent = answer.getOptionname();
            this.isSelected = answer.isSelected();
            this.answer = answer.getAnswer();
            this.isEnable = answer.isEnable();
            this.isShowStar = answer.isShowStar();
            this.type = 2;
        }

        // The label is the option marker from StringUtil.getOptionForNum for this position, a
        // space, then the option text.
        mBinding.tvAnswer.setText(StringUtil.getOptionForNum(position, 2) + " " + textContent);
        mBinding.tvAnswer.setTextColor(getColor(R.color.white));

        if (isSelected) {//选中状态
            // answer 0 marks a wrong option. Without hasPic, the normal background is shown in this
            // branch.
            if (answer == 0) {//错误
                if (hasPic) {
                    mBinding.tvAnswer.setBackgroundResource(R.drawable.shape_quiz_bg_error_science);
                } else {
                    mBinding.tvAnswer.setBackgroundResource(R.drawable.shape_quiz_bg_normal_science);
                }
            } else {
                mBinding.tvAnswer.setBackgroundResource(R.drawable.shape_quiz_bg_correct_science);
            }
        } else {//正常状态
            // An unselected QuizOption with answer 1 whose item is disabled still gets the correct
            // background. CourseSubject items never take this branch because their type is 1.
            if (type == 2 && answer == 1 && !isEnable) {
                mBinding.tvAnswer.setBackgroundResource(R.drawable.shape_quiz_bg_correct_science);
            } else {
                mBinding.tvAnswer.setBackgroundResource(R.drawable.shape_quiz_bg_normal_science);
            }
        }

        if (isShowStar) {//展示星星动画
            mBinding.ivStar.setVisibility(View.VISIBLE);
            GlideUtil.loadGifImage(AppContext.getContext(), mBinding.ivStar, R.drawable.iv_s_star, DiskCacheStrategy.NONE, 1);
        } else {
            mBinding.ivStar.setVisibility(View.GONE);
        }

        // Clickable and enabled both follow isEnable, so the click listener below only fires while
        // the option is enabled.
        mBinding.tvAnswer.setClickable(isEnable);
        mBinding.tvAnswer.setEnabled(isEnable);
        RxView.clicks(mBinding.tvAnswer, aVoid -> {
            notifyItemAction(0, t, mBinding.tvAnswer);
        });
    }
}
