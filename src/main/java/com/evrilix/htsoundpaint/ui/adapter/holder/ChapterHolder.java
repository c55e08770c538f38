/*
 * Binds a Chapter to an audio list row that shows the name and page number, colours both by play
 * state, and reports taps on rlItemAudio as action 0 carrying the chapter.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.view.View;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemChapterBinding;
import com.evrilix.htsoundpaint.model.bean.Chapter;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class ChapterHolder extends BaseViewHolder<Chapter> {

    public RecyItemChapterBinding mBinding;
    public int vipFlag;

    public ChapterHolder(RecyItemChapterBinding binding, View root) {
        super(root);
        this.mBinding = binding;
    }

    /**
     * State 0 gives the normal text_color1; any other value switches both texts to
     * audio_play_text.
     */
    private void setPlayState(int state){
        if(state == 0){
            mBinding.tvName.setTextColor(getColor(R.color.text_color1));
            mBinding.tvPage.setTextColor(getColor(R.color.text_color1));
        }else{
            mBinding.tvName.setTextColor(getColor(R.color.audio_play_text));
            mBinding.tvPage.setTextColor(getColor(R.color.audio_play_text));
        }
    }

    @Override
    public void bind(Chapter chapter, int position) {
        mBinding.tvName.setText(StringUtil.initValue(chapter.getName(), 1));
        // Concatenating with an empty string means setText receives text rather than a number.
        mBinding.tvPage.setText(chapter.getPageno()+"");
        setPlayState(chapter.getState());
        RxView.clicks(mBinding.rlItemAudio, view -> {
            notifyItemAction(0, chapter);
        });
    }
}
