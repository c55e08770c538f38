/*
 * Shows one picture option of a matching quiz in a square cell whose size comes from the caller.
 * The constructor sets the cell width from dimens[0] and shrinks the image to fit inside the
 * padding. bind loads the picture with a corner radius of 8, then sets the label and the frame
 * from the option's flags. A tap reports action 0 with the option and llItem.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.text.TextUtils;
import android.view.View;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyLinkItemQuizPictureBinding;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class QuizLinkPictureHolder extends BaseViewHolder<Quize.QuizOption> {

    public RecyLinkItemQuizPictureBinding mBinding;
    private int count = 0;
    private int height = 0;

    public QuizLinkPictureHolder(RecyLinkItemQuizPictureBinding binding, View itemView, int[] dimens) {
        super(itemView);
        mBinding = binding;
        count = 0;
        if (dimens != null && dimens.length > 0) {

            // The image side is the cell width minus twice dp_5 and twice dp_2. For example, if
            // dp_5 resolves to 10 px and dp_2 to 4 px, a width of 200 gives 200 - 20 - 8 = 172 px.
            // With a null or empty dimens the inflated sizes stay.
            height = dimens[0];
            mBinding.llItem.getLayoutParams().width = height;
            int size = height
                    - AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_5) * 2
                    - AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_2) * 2;
            mBinding.ivAnswer.getLayoutParams().height = size;
            mBinding.ivAnswer.getLayoutParams().width = size;
        }

    }

    public void bind(Quize.QuizOption obj, int pos, int itemCount) {
        //pic
        if (!TextUtils.isEmpty(obj.getPicurl())) {
            // No load is made for an empty URL, so the image view keeps whatever it already
            // showed.
            GlideUtil.intoCorner(AppContext.getContext(), 8, AppContext.picUrl() + obj.getPicurl(), mBinding.ivAnswer);
        }
        //text
        if (obj.getOptionname() == null || TextUtils.isEmpty(obj.getOptionname())) {
            // Without a name, only the mode 1 label is shown. With one, the mode 2 label is
            // followed directly by the name.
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
            // An unselected option uses the correct-answer frame only when its answer is 1 and it
            // is disabled. Otherwise it gets the plain white shape, not the picture frame used by
            // QuizAnswerPictureHolder.
            if (obj.getAnswer() == 1 && !obj.isEnable()) {
                mBinding.llItem.setBackgroundResource(R.drawable.shape_quiz_bg_pic_correct_answer);
                mBinding.tvAnswer.setTextColor(getColor(R.color.text_color1));
            } else {
                mBinding.llItem.setBackgroundResource(R.drawable.shape_white);
                mBinding.tvAnswer.setTextColor(getColor(R.color.text_color1));
            }
        }
        //disable
        mBinding.llItem.setClickable(obj.isEnable());
        // Both clickable and enabled on the whole cell follow isEnable.
        mBinding.llItem.setEnabled(obj.isEnable());
        //click
        RxView.clicks(mBinding.llItem, v -> notifyItemAction(0, obj, mBinding.llItem));
    }

}
