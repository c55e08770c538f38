/*
 * Shows one picture answer option of a quiz as a square image with a label. The constructor fixes
 * the image side from the screen width and the option count. bind loads the picture and sets the
 * label. It then chooses the picture background on llItem from the selected, answer and enable
 * flags, and reports action 0 with the option and llItem on a tap.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemQuizPictureBinding;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class QuizAnswerPictureHolder extends BaseViewHolder<Quize.QuizOption> {

    public RecyItemQuizPictureBinding mBinding;
    /**
     * count and height hold the option count and the computed side, and only the constructor reads
     * them.
     */
    private int count = 0;
    private int height = 0;

    /**
     * num is the option count. Below 4 the side is ScreenUtils.getScreenWidth() * 0.205, otherwise * 0.187: a value of
     * 1000 gives 205 or 187 px. The image is square.
     */
    public QuizAnswerPictureHolder(RecyItemQuizPictureBinding binding, View itemView, int num) {
        super(itemView);
        mBinding = binding;
        count = num;
        if (count < 4) {
            this.height = (int) (ScreenUtils.getScreenWidth() * 0.205);
        } else {
            this.height = (int) (ScreenUtils.getScreenWidth() * 0.187);
        }

        mBinding.ivAnswer.getLayoutParams().height = this.height;
        mBinding.ivAnswer.getLayoutParams().width = this.height;

    }

    public void bind(Quize.QuizOption obj, int pos, int itemCount) {
        //pic
        if (!TextUtils.isEmpty(obj.getPicurl())) {
            // With an empty URL no load is made, and the image view is left as it was.
            GlideUtil.intoDefault(AppContext.getContext(), AppContext.picUrl() + obj.getPicurl(), mBinding.ivAnswer);
        }
        //text
        if (obj.getOptionname() == null || TextUtils.isEmpty(obj.getOptionname())) {
            // A missing name leaves only the getOptionForNum(pos, 1) label. Otherwise the mode 2
            // label is joined to the name with no space between them.
            mBinding.tvAnswer.setText(StringUtil.getOptionForNum(pos, 1));
        } else {
            mBinding.tvAnswer.setText(StringUtil.getOptionForNum(pos, 2) + obj.getOptionname());
        }
        //item
        if (obj.isSelected()) {
            // A selected option with answer 0 gets the error frame, and any other answer gets the
            // correct frame, both with white text.
            if (obj.getAnswer() == 0) {
                mBinding.llItem.setBackgroundResource(R.drawable.shape_quiz_bg_pic_error);
                mBinding.tvAnswer.setTextColor(getColor(R.color.white));
            } else {
                mBinding.llItem.setBackgroundResource(R.drawable.shape_quiz_bg_pic_correct);
                mBinding.tvAnswer.setTextColor(getColor(R.color.white));
            }
        } else {
            // Once options are disabled, an unselected option with answer 1 is framed as the
            // correct answer. Every other unselected option gets the normal picture frame.
            if (obj.getAnswer() == 1 && !obj.isEnable()) {
                mBinding.llItem.setBackgroundResource(R.drawable.shape_quiz_bg_pic_correct_answer);
                mBinding.tvAnswer.setTextColor(getColor(R.color.text_color1));
            } else {
                mBinding.llItem.setBackgroundResource(R.drawable.shape_quiz_bg_picture_normal);
                mBinding.tvAnswer.setTextColor(getColor(R.color.text_color1));
            }
        }
        //disable
        mBinding.llItem.setClickable(obj.isEnable());
        // The whole item, not just the label, is the tap target, and it is enabled only while
        // isEnable is true.
        mBinding.llItem.setEnabled(obj.isEnable());
        //click
        RxView.clicks(mBinding.llItem, v -> notifyItemAction(0, obj, mBinding.llItem));
    }

}
