/*
 * Shows one text quiz option with a letter label, a result overlay and an optional voice button.
 * Sizes come in through dimens at construction: row height, a value for the background shape, the
 * largest text size and a maximum width. Text then auto-sizes between sp_11 and that largest size.
 * bind sets the label, picks the overlay from the option's selected, answer and enable flags, and
 * reports taps back through notifyItemAction: action 0 for the answer text and action 1 for the
 * voice icon.
 */
package com.evrilix.htsoundpaint.module.read.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.core.widget.TextViewCompat;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemReadQuizBinding;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class ReadQuizAnswerHolder extends BaseViewHolder<Quize.QuizOption> {
    public RecyItemReadQuizBinding mBinding;
    public int[] dimens;
    private boolean hasPic;
    private Drawable drawable;
    private int maxWidth;

    public ReadQuizAnswerHolder(RecyItemReadQuizBinding binding, View itemView, boolean hasPic,int[] dimens) {
        super(itemView);
        this.mBinding = binding;
        this.dimens = dimens;
        this.hasPic = hasPic;
        // When dimens is given it must hold at least four entries, since indices 0 to 3 are read.
        if (dimens!=null&&dimens.length>0){
            mBinding.llItem.getLayoutParams().height = dimens[0];
            drawable = ImageUtils.getDrawableShape(R.color.read_eng_word_color,dimens[1],1);
            maxWidth = dimens[3];
            mBinding.tvAnswer.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimens[2]);
            TextViewCompat.setAutoSizeTextTypeWithDefaults(mBinding.tvAnswer, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            // Text shrinks in 1 px steps from dimens[2] down to sp_11 to fit the view.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mBinding.tvAnswer, AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.sp_11), dimens[2],1, TypedValue.COMPLEX_UNIT_PX);
        }
    }

    public void bind(Quize.QuizOption o, int index, int type) {
        // The label comes from the position index, followed by a space and the option name.
        mBinding.tvAnswer.setText(StringUtil.getOptionForNum(index,2)+" "+o.getOptionname());
        mBinding.ivDefaultBg.setBackground(drawable);
        // A selected option shows the error image when answer is 0 and the correct image
        // otherwise; hasPic picks the medium rather than the long variant.
        if (o.isSelected()){
            mBinding.ivBg.setVisibility(View.VISIBLE);
            if (o.getAnswer()==0){
                GlideUtil.intoDefault(AppContext.getContext(),hasPic?R.mipmap.quiz_error_medium:R.mipmap.quiz_error_long,mBinding.ivBg);
            }
            else {
                GlideUtil.intoDefault(AppContext.getContext(),hasPic?R.mipmap.quiz_correct_mediun:R.mipmap.quiz_correct_long,mBinding.ivBg);
            }
        }
        else {
            // An unselected option with answer 1 and input disabled still shows the correct-state
            // image, so the right choice stays visible once the question is locked.
            if (o.getAnswer()==1&&!o.isEnable()){
                mBinding.ivBg.setVisibility(View.VISIBLE);
                GlideUtil.intoDefault(AppContext.getContext(),hasPic?R.mipmap.quiz_correct_medium_state:R.mipmap.quiz_correct_long_state,mBinding.ivBg);
            }
            else {
                mBinding.ivBg.setVisibility(View.GONE);
            }
        }
        mBinding.ivVoice.setVisibility(TextUtils.isEmpty(o.getAudiourl())? View.GONE : View.VISIBLE);
        GlideUtil.intoDefault(AppContext.getContext(),o.isPlaying()?R.mipmap.eng_item_voice_playing:R.mipmap.eng_item_voice,mBinding.ivVoice);
        mBinding.tvAnswer.setClickable(o.isEnable());
        mBinding.tvAnswer.setEnabled(o.isEnable());
        // Taps are forwarded only while the text is enabled, which follows the option's enable
        // flag.
        RxView.clicks(mBinding.tvAnswer, unit -> {
            notifyItemAction(0,o, mBinding.tvAnswer);
        });
        RxView.clicks(mBinding.ivVoice, unit -> {
            if (!TextUtils.isEmpty(o.getAudiourl())) {
                // The icon switches to playing at once, before the listener acts on action 1; a
                // later bind resets it from isPlaying.
                GlideUtil.intoDefault(AppContext.getContext(), R.mipmap.eng_item_voice_playing, mBinding.ivVoice);
                notifyItemAction(1, o, mBinding.llItem);
            }
        });
    }
}
