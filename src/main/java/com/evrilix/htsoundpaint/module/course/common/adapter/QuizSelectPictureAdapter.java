/*
 * Binds the answer options of a picture quiz into list rows, each showing the option's picture, a
 * position-based label, a result badge and a voice icon. The constructor builds one bordered
 * background from the dimens array and registers the row and the voice icon as child click
 * targets. The full convert lays out a whole row, while the payload convert redraws only the voice
 * icon, or only the enabled state and result badge, for an integer payload sent with a partial
 * notify. Both converts read the option's selected, answer, enable and playing flags, so the
 * option must be updated before the row is notified.
 */
package com.evrilix.htsoundpaint.module.course.common.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.databinding.RecyItemReadQuizPictureBinding;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.StringUtil;

import java.util.List;

/**
 * description ：单选题动态界面选择图片
 */
public class QuizSelectPictureAdapter extends BaseBindingAdapter<Quize.QuizOption, RecyItemReadQuizPictureBinding> {

    private RecyItemReadQuizPictureBinding vb;
    /**
     * Index 0 is the row height in pixels and index 1 the picture corner radius; indexes 1 and 2
     * also feed the border drawable. convert reads dimens[0] and dimens[1] unconditionally, so a
     * non-null array of at least three entries is expected.
     */
    public int[] dimens;
    private Drawable bgDrawablel;
    private boolean isTablet;

    public QuizSelectPictureAdapter(int layoutResId, int[] dimens) {
        super(layoutResId);
        this.dimens = dimens;
        // With a null or empty array bgDrawablel stays null, and setBackground(null) in convert
        // then leaves the answer background empty.
        if (dimens != null && dimens.length > 0) {
            bgDrawablel = ImageUtils.getDrawableStrokeShapeForpx1(R.color.transparent, dimens[1], dimens[2], R.color.quiz_border_color);
        }
        // Read once here so every bind picks between the pad_ and phone badge images without
        // querying the device again.
        isTablet = DensityUtil.isTablet(AppContext.getContext());
        // Registering these ids makes taps on the row and on the voice icon reach the adapter's
        // child click listener, so a host can tell choosing an option from playing its audio.
        addChildClickViewIds(R.id.ll_item, R.id.iv_voice);
    }


    @Override
    public void convert(BaseBindingHolder<RecyItemReadQuizPictureBinding> holder, Quize.QuizOption item) {
        vb = holder.getViewBinding();
        // The position is looked up from the item in the adapter's data, so the label follows the
        // option's place in the list.
        int position = getItemPosition(item) ;
        ViewGroup.LayoutParams layoutParams = vb.llItem.getLayoutParams();
        // Mutates the row's existing layout params so every option row gets the same height,
        // dimens[0] pixels.
        layoutParams.height = dimens[0];
        // The picture is loaded only for a non-empty path, which is appended to the app's picture
        // base URL.
        if (!TextUtils.isEmpty(item.getPicurl())) {
            //填充选择项图片
            GlideUtil.intoCornerForPx(AppContext.getContext(), dimens[1], AppContext.picUrl() + item.getPicurl(), vb.ivAnswer);
        }
        vb.ivAnswerBg.setBackground(bgDrawablel);
        // Without an option name the label is built from the position alone in format 1; with a
        // name, format 2 gives a prefix that the name is appended to.
        if (item.getOptionname() == null || TextUtils.isEmpty(item.getOptionname())) {
            vb.tvAnswer.setText(StringUtil.getOptionForNum(position, 1));
        } else {
            vb.tvAnswer.setText(StringUtil.getOptionForNum(position, 2) + item.getOptionname());
        }

        //判断回答结果
        if (item.isSelected()) {
            vb.ivBg.setVisibility(View.VISIBLE);
            // An answer of 0 marks a wrong option, so selecting it shows the error badge; any
            // other answer value shows the correct badge.
            if (item.getAnswer() == 0) {
                GlideUtil.intoDefault(AppContext.getContext(), isTablet ? R.mipmap.pad_quiz_error_short : R.mipmap.quiz_error_short, vb.ivBg);
            } else {
                GlideUtil.intoDefault(AppContext.getContext(), isTablet ? R.mipmap.pad_quiz_correct_short : R.mipmap.quiz_correct_short, vb.ivBg);
            }
        } else {
            // An unselected option with answer 1 shows the correct-state badge only once options
            // are disabled, revealing the right choice; every other unselected row hides the badge
            // with INVISIBLE so the row keeps its layout space.
            if (item.getAnswer() == 1 && !item.isEnable()) {
                vb.ivBg.setVisibility(View.VISIBLE);
                GlideUtil.intoDefault(AppContext.getContext(), isTablet ? R.mipmap.pad_quiz_correct_short_state : R.mipmap.quiz_correct_short_state, vb.ivBg);
            } else {
                vb.ivBg.setVisibility(View.INVISIBLE);
            }
        }

        // The voice icon is removed entirely when the option has no audio, and its image switches
        // while playing is true.
        vb.ivVoice.setVisibility(TextUtils.isEmpty(item.getAudiourl()) ? View.GONE : View.VISIBLE);
        GlideUtil.intoDefault(AppContext.getContext(), item.isPlaying() ? R.mipmap.eng_item_voice_playing : R.mipmap.eng_item_voice, vb.ivVoice);
        // Clickable and enabled both follow isEnable, so a locked option neither takes taps nor
        // shows a pressed state.
        vb.llItem.setClickable(item.isEnable());
        vb.llItem.setEnabled(item.isEnable());
    }


    @Override
    public void convert(BaseViewHolder holder, Quize.QuizOption item, List<?> payloads) {
        super.convert(holder, item, payloads);
        // Each payload is treated as an Integer click code; several codes in one notify each
        // redraw their part, and any other code is ignored.
        for (Integer i : (List<Integer>) payloads) {
            if (i == Constants.ClickType.QUIE_OPTION_VOICE_CLICK) {
                // This overload gets a plain BaseViewHolder, so views are found by id instead of
                // through the binding.
                ImageView ivVoice = holder.itemView.findViewById(R.id.iv_voice);
                ivVoice.setVisibility(TextUtils.isEmpty(item.getAudiourl()) ? View.GONE : View.VISIBLE);
                GlideUtil.intoDefault(AppContext.getContext(), item.isPlaying() ? R.mipmap.eng_item_voice_playing : R.mipmap.eng_item_voice, ivVoice);
            } else if (i == Constants.ClickType.QUIE_OPTION_CLICK) {
                // Repeats the enabled-state and badge rules of the full convert; the two copies
                // must change together or partial refreshes will draw differently from full ones.
                ConstraintLayout llItem = holder.itemView.findViewById(R.id.ll_item);
                llItem.setClickable(item.isEnable());
                llItem.setEnabled(item.isEnable());
                ImageView ivBg = holder.itemView.findViewById(R.id.iv_bg);
                //判断回答结果
                if (item.isSelected()) {
                    ivBg.setVisibility(View.VISIBLE);
                    if (item.getAnswer() == 0) {
                        GlideUtil.intoDefault(AppContext.getContext(), isTablet ? R.mipmap.pad_quiz_error_short : R.mipmap.quiz_error_short, ivBg);
                    } else {
                        GlideUtil.intoDefault(AppContext.getContext(), isTablet ? R.mipmap.pad_quiz_correct_short : R.mipmap.quiz_correct_short, ivBg);
                    }
                } else {
                    if (item.getAnswer() == 1 && !item.isEnable()) {
                        ivBg.setVisibility(View.VISIBLE);
                        GlideUtil.intoDefault(AppContext.getContext(), isTablet ? R.mipmap.pad_quiz_correct_short_state : R.mipmap.quiz_correct_short_state, ivBg);
                    } else {
                        ivBg.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }


}
