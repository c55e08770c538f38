/*
 * Shows one picture answer option in a science quiz: an image, a label and a star overlay sized
 * from the dimension array. The frame background is chosen by selection and correctness. bind
 * reads the option fields from a CourseSubject or a Quize.QuizOption into holder fields. It then
 * loads the image and sets the label, colours, star and clickability from those fields. A tap on
 * the frame reports the bound item via notifyItemAction with action 0.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemQuizPictureSBinding;
import com.evrilix.htsoundpaint.model.bean.CourseSubject;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class ScienceQuizAnswerPictureHolder<T> extends BaseViewHolder<T> {
    private String optionContent, textContent;
    private int count = 0;
    private int height;
    private boolean isSelected;
    private int answer;
    private int type = 1;
    private boolean isEnable;
    private boolean isShowStar;
    /**
     * Text colours are captured from the layout before any bind changes them, so each bind can
     * restore them.
     */
    private final ColorStateList defaultTextColors;

    public RecyItemQuizPictureSBinding mBinding;

    public ScienceQuizAnswerPictureHolder(RecyItemQuizPictureSBinding binding, View itemView, int count, int[] dimens) {
        super(itemView);
        this.mBinding = binding;
        this.count = count;
        // dimens must hold at least two entries: width, then height, in pixels for both the image
        // and the star. The label shares the image width.
        mBinding.ivAnswer.getLayoutParams().width = dimens[0];
        mBinding.ivAnswer.getLayoutParams().height = dimens[1];

        mBinding.tvAnswer.getLayoutParams().width = dimens[0];
        this.defaultTextColors = mBinding.tvAnswer.getTextColors();

        mBinding.ivStar.getLayoutParams().width = dimens[0];
        mBinding.ivStar.getLayoutParams().height = dimens[1];
    }


    // -----------数据绑定-------------
    public void bind(T t, int position, int isAnswer) {
        if (t instanceof CourseSubject) {
            this.type = 1;
            CourseSubject answer = (CourseSubject) t;

            this.optionContent = answer.getOptionContent();
            this.textContent = answer.getTextContent();
            this.isSelected = answer.isSelected();
            this.answer = answer.getAnswer();
            this.isEnable = answer.isEnable();
            this.isShowStar = answer.isShowStar();

        } else if (t instanceof Quize.QuizOption) {
            this.type = 2;

            Quize.QuizOption answer = (Quize.QuizOption) t;

            // For a QuizOption the image path comes from getPicurl rather than from the option
            // content.
            this.optionContent = answer.getPicurl();
            this.textContent = answer.getOptionname();
            this.isSelected = answer.isSelected();
            this.answer = answer.getAnswer();
            this.isEnable = answer.isEnable();
            this.isShowStar = answer.isShowStar();
        }

        // An empty path skips loading and leaves ivAnswer as it was. A non-empty path is prefixed
        // with picUrl and loaded through GlideUtil.intoCorner with 8 as its corner value.
        if (!TextUtils.isEmpty(optionContent)) {
            GlideUtil.intoCorner(AppContext.getContext(), 8, AppContext.picUrl() + optionContent, mBinding.ivAnswer);
        }

        //没有文本时只显示序号
        if (textContent == null || TextUtils.isEmpty(textContent)) {
            mBinding.tvAnswer.setText(StringUtil.getOptionForNum(position, 1));
        } else {
            // With text present, the label is the marker from getOptionForNum(position, 2) joined
            // directly to the text with no space between them.
            mBinding.tvAnswer.setText(StringUtil.getOptionForNum(position, 2) + textContent);
        }

        // Reset first because a recycled holder may still carry the white colour set for a wrong
        // selection on an earlier item.
        mBinding.tvAnswer.setTextColor(defaultTextColors);
        if (isSelected) {//选中状态
            if (answer == 0) {//错误
                // Only a wrong selection sets the label to white; the other branches keep the
                // label's original text colour.
                mBinding.llItem.setBackgroundResource(R.drawable.shape_quiz_bg_pic_error);
                mBinding.tvAnswer.setTextColor(getColor(R.color.white));
            } else {
                mBinding.llItem.setBackgroundResource(R.drawable.shape_quiz_bg_pic_correct);
            }
        } else {//正常状态
            // An unselected QuizOption with answer 1 that is disabled gets the correct-answer
            // frame.
            if (type == 2 && answer == 1 && !isEnable) {
                mBinding.llItem.setBackgroundResource(R.drawable.shape_quiz_bg_pic_correct_answer);
            } else {
                mBinding.llItem.setBackgroundResource(R.drawable.shape_quiz_bg_picture_normal);
            }
        }

        if (isShowStar) {//展示星星动画
            mBinding.ivStar.setVisibility(View.VISIBLE);
            GlideUtil.loadGifImage(AppContext.getContext(), mBinding.ivStar, R.drawable.iv_s_star, DiskCacheStrategy.NONE, 1);
        } else {
            mBinding.ivStar.setVisibility(View.GONE);
        }

        // Clicks reach the listener only while isEnable is true.
        mBinding.llItem.setClickable(isEnable);
        mBinding.llItem.setEnabled(isEnable);
        RxView.clicks(mBinding.llItem, aVoid -> {
            notifyItemAction(0, t, mBinding.llItem);
        });

    }
}
