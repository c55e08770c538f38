/*
 * Shows one picture quiz option: an image with rounded corners, a bordered background, a letter
 * label, a result overlay and an optional voice button. The constructor reads the row height and
 * border values from dimens and checks once whether the device is a tablet. bind then picks tablet
 * or phone overlay images from that check. Taps on the whole row report action 0 and taps on the
 * voice icon report action 1 through notifyItemAction.
 */
package com.evrilix.htsoundpaint.module.read.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemReadQuizPictureBinding;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class ReadQuizAnswerPictureHolder extends BaseViewHolder<Quize.QuizOption> {
    public RecyItemReadQuizPictureBinding mBinding;
    private int height;
    private Drawable bgDrawablel;
    private boolean isTablet;
    private int[] dimens;
    /**
     * Receives the adapter's item count at creation.
     */
    private int count = 0;

    public ReadQuizAnswerPictureHolder(RecyItemReadQuizPictureBinding binding, View itemView,int count,int[] dimens) {
        super(itemView);
        this.mBinding = binding;
        this.count = count;
        this.dimens = dimens;
        if (dimens!=null&&dimens.length>0){
            mBinding.llItem.getLayoutParams().height = dimens[0];
            // dimens[1] and dimens[2] shape the stroked background with the quiz border color; the
            // same dimens[1] is later used as the image corner size.
            bgDrawablel = ImageUtils.getDrawableStrokeShapeForpx1(R.color.transparent, dimens[1],dimens[2],R.color.quiz_border_color);
        }
        isTablet = DensityUtil.isTablet(AppContext.getContext());

    }

    public void bind(Quize.QuizOption o, int index, int type) {
        // The image URL is AppContext.picUrl() joined with the option's picurl, and dimens must be
        // non-null here since dimens[1] is read.
        if (!TextUtils.isEmpty(o.getPicurl())){
            GlideUtil.intoCornerForPx(AppContext.getContext(),dimens[1],AppContext.picUrl()+o.getPicurl(),mBinding.ivAnswer);
        }
        mBinding.ivAnswerBg.setBackground(bgDrawablel);
        // With no option name only the label in format 1 is shown; otherwise the format-2 label is
        // joined to the name with no space between.
        if (o.getOptionname()==null||TextUtils.isEmpty(o.getOptionname())){
            mBinding.tvAnswer.setText(StringUtil.getOptionForNum(index,1));
        }
        else {
            mBinding.tvAnswer.setText(StringUtil.getOptionForNum(index,2)+o.getOptionname());
        }
        // Error when answer is 0, correct otherwise, in the tablet or phone variant chosen at
        // construction.
        if (o.isSelected()){
            mBinding.ivBg.setVisibility(View.VISIBLE);
            if (o.getAnswer()==0){
                GlideUtil.intoDefault(AppContext.getContext(),isTablet?R.mipmap.pad_quiz_error_short:R.mipmap.quiz_error_short,mBinding.ivBg);
            }
            else {
                GlideUtil.intoDefault(AppContext.getContext(),isTablet?R.mipmap.pad_quiz_correct_short:R.mipmap.quiz_correct_short,mBinding.ivBg);
            }
        }
        else {
            // The correct-state image reveals the right option after input is disabled.
            if (o.getAnswer()==1&&!o.isEnable()){
                mBinding.ivBg.setVisibility(View.VISIBLE);
                GlideUtil.intoDefault(AppContext.getContext(),isTablet?R.mipmap.pad_quiz_correct_short_state:R.mipmap.quiz_correct_short_state,mBinding.ivBg);
            }
            else {
                // INVISIBLE rather than GONE keeps the overlay's space in the layout.
                mBinding.ivBg.setVisibility(View.INVISIBLE);
            }
        }
        mBinding.ivVoice.setVisibility(TextUtils.isEmpty(o.getAudiourl())? View.GONE : View.VISIBLE);
        GlideUtil.intoDefault(AppContext.getContext(),o.isPlaying()?R.mipmap.eng_item_voice_playing:R.mipmap.eng_item_voice,mBinding.ivVoice);
        // The whole row is the tap target and follows the option's enable flag.
        mBinding.llItem.setClickable(o.isEnable());
        mBinding.llItem.setEnabled(o.isEnable());
        RxView.clicks(mBinding.llItem, unit -> {
            notifyItemAction(0,o, mBinding.llItem);
        });
        RxView.clicks(mBinding.ivVoice, unit -> {
            if (!TextUtils.isEmpty(o.getAudiourl())) {
                // The playing icon is shown at once, and the next bind resets it from isPlaying.
                GlideUtil.intoDefault(AppContext.getContext(), R.mipmap.eng_item_voice_playing, mBinding.ivVoice);
                notifyItemAction(1, o, mBinding.llItem);
            }
        });
    }
}
