/*
 * Shows the answer options of a quiz as list rows and redraws them as their state changes. Each
 * row takes its height, text size and default background from the dimens array given to the
 * constructor. Its label comes from its list index, its result background from its selected,
 * answer and enabled flags, and its voice icon appears only when it has audio. Taps on the answer
 * text and the voice icon are reported as child clicks. A partial refresh with an Integer payload
 * redraws only the voice icon or only the answer state instead of the whole row.
 */
package com.evrilix.htsoundpaint.module.course.common.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.databinding.RecyItemReadQuizBinding;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.StringUtil;

import java.util.List;

public class QuizSelectAdapter extends BaseBindingAdapter<Quize.QuizOption, RecyItemReadQuizBinding> {
    private Drawable drawable;
    private boolean hasPic;
    /**
     * Index 0 is the row height in px, 1 the second argument to getDrawableShape, and 2 the answer
     * text size in px and the auto-size maximum; convert reads 0 and 2 unguarded, so at least
     * three values are needed.
     */
    public int[] dimens;

    public QuizSelectAdapter(int layoutResId, boolean hasPic, int[] dimens) {
        super(layoutResId);
        this.hasPic = hasPic;
        this.dimens = dimens;
        // With a null or empty dimens the drawable stays null, and convert then clears the default
        // background with it.
        if (dimens != null && dimens.length > 0)
            drawable = ImageUtils.getDrawableShape(R.color.read_eng_word_color, dimens[1], 1);
        // Lets the base adapter forward clicks on these two views to its child-click listener.
        addChildClickViewIds(R.id.tv_answer, R.id.iv_voice);
    }

    private RecyItemReadQuizBinding binding;

    @Override
    public void convert(BaseBindingHolder<RecyItemReadQuizBinding> holder, Quize.QuizOption item) {
        binding = holder.getViewBinding();
        binding.llItem.getLayoutParams().height = dimens[0];
        binding.tvAnswer.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimens[2]);
        // Type 1 is uniform auto-sizing; the next call bounds it from sp_11 in pixels up to
        // dimens[2] in 1 px steps, so long option text shrinks to fit.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(binding.tvAnswer, 1);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(binding.tvAnswer, AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.sp_11), dimens[2], 1, TypedValue.COMPLEX_UNIT_PX);
        int pos = getItemPosition(item);
        binding.tvAnswer.setText(StringUtil.getOptionForNum(pos, 2) + " " + item.getOptionname());
        binding.ivDefaultBg.setBackground(drawable);
        // Example: a selected option with answer 0 and hasPic false shows quiz_error_long; any
        // other answer value shows a correct image.
        if (item.isSelected()) {//已选择
            binding.ivBg.setVisibility(View.VISIBLE);
            if (item.getAnswer() == 0) {//错误
                GlideUtil.intoDefault(AppContext.getContext(), hasPic ? R.mipmap.quiz_error_medium : R.mipmap.quiz_error_long, binding.ivBg);
            } else {//正确
                GlideUtil.intoDefault(AppContext.getContext(), hasPic ? R.mipmap.quiz_correct_mediun : R.mipmap.quiz_correct_long, binding.ivBg);
            }
        } else {
            // An unselected correct option is marked only once it is disabled; while still enabled
            // it stays plain.
            if (item.getAnswer() == 1) {//正确
                if (!item.isEnable()) {//禁用
                    binding.ivBg.setVisibility(View.VISIBLE);
                    GlideUtil.intoDefault(AppContext.getContext(), hasPic ? R.mipmap.quiz_correct_medium_state : R.mipmap.quiz_correct_long_state, binding.ivBg);
                } else {
                    binding.ivBg.setVisibility(View.GONE);
                }
            } else {
                binding.ivBg.setVisibility(View.GONE);
            }
        }
        binding.ivVoice.setVisibility(TextUtils.isEmpty(item.getAudiourl()) ? View.GONE : View.VISIBLE);
        GlideUtil.intoDefault(AppContext.getContext(), item.isPlaying() ? R.mipmap.eng_item_voice_playing : R.mipmap.eng_item_voice, binding.ivVoice);
        binding.tvAnswer.setClickable(item.isEnable());
        binding.tvAnswer.setEnabled(item.isEnable());
    }

    @Override
    public void convert(BaseViewHolder holder, Quize.QuizOption item, List<?> payloads) {
        super.convert(holder,item,payloads);
        // Each payload must be an Integer; unknown codes are ignored, and a non-Integer element
        // throws ClassCastException when unboxed.
        for (int payload:(List<Integer>) payloads) {
            if (payload==Constants.ClickType.QUIE_OPTION_VOICE_CLICK){//播放、暂停动画
                ImageView view=holder.itemView.findViewById(R.id.iv_voice);
                view.setVisibility(TextUtils.isEmpty(item.getAudiourl()) ? View.GONE : View.VISIBLE);
                GlideUtil.intoDefault(AppContext.getContext(), item.isPlaying() ? R.mipmap.eng_item_voice_playing : R.mipmap.eng_item_voice, view);
            }else if (payload==Constants.ClickType.QUIE_OPTION_CLICK){//状态改变
                TextView answer=holder.itemView.findViewById(R.id.tv_answer);
                answer.setClickable(item.isEnable());
                answer.setEnabled(item.isEnable());

                ImageView iv_bg=holder.itemView.findViewById(R.id.iv_bg);
                if (item.isSelected()) {//已选择
                    iv_bg.setVisibility(View.VISIBLE);
                    if (item.getAnswer() == 0) {//错误
                        GlideUtil.intoDefault(AppContext.getContext(), hasPic ? R.mipmap.quiz_error_medium : R.mipmap.quiz_error_long, iv_bg);
                    } else {//正确
                        GlideUtil.intoDefault(AppContext.getContext(), hasPic ? R.mipmap.quiz_correct_mediun : R.mipmap.quiz_correct_long, iv_bg);
                    }
                } else {
                    if (item.getAnswer() == 1) {//正确
                        if (!item.isEnable()) {//禁用
                            iv_bg.setVisibility(View.VISIBLE);
                            GlideUtil.intoDefault(AppContext.getContext(), hasPic ? R.mipmap.quiz_correct_medium_state : R.mipmap.quiz_correct_long_state, iv_bg);
                        } else {
                            iv_bg.setVisibility(View.GONE);
                        }
                    } else {
                        iv_bg.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
