/*
 * Renders an audio list row. bind shows a zero-padded one-based index, the title, and the DateUtil
 * duration followed by a listened marker when readStatus is 1. It sets icon and colours through
 * setPlayState and reports row taps as action 0 with the track.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.view.View;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemAudioBinding;
import com.evrilix.htsoundpaint.model.bean.Audio;
import com.evrilix.htsoundpaint.util.DateUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.weight.RxView;

public class AudioHolder extends BaseViewHolder<Audio> {

    public RecyItemAudioBinding mBinding;

    public AudioHolder(RecyItemAudioBinding binding, View view) {
        super(view);
        mBinding = binding;
    }

    /**
     * Any state other than 0 highlights the text but shows the play icon only while the shared
     * AppContext.isPlay flag is set, so a paused current track keeps the pause icon.
     */
    private void setPlayState(int state) {
        if (state == 0) {
            GlideUtil.intoDefault(AppContext.getContext(), R.mipmap.ic_audio_list_pause, mBinding.ivPlay);
            mBinding.tvId.setTextColor(getColor(R.color.text_color_new));
            mBinding.tvName.setTextColor(getColor(R.color.text_color_new));
        } else {
            GlideUtil.intoDefault(AppContext.getContext(), AppContext.isPlay ? R.mipmap.ic_audio_list_play : R.mipmap.ic_audio_list_pause, mBinding.ivPlay);
            mBinding.tvId.setTextColor(getColor(R.color.audio_play_text));
            mBinding.tvName.setTextColor(getColor(R.color.audio_play_text));
        }
    }


    public void bind(Audio data, int position, int extra) {

        String idStr;
        // For example, position 3 shows "04" and position 12 shows "13".
        if (position < 9) {
            idStr = "0" + (position + 1);
        } else {
            idStr = (position + 1) + "";
        }
        mBinding.tvId.setText(idStr);
        mBinding.tvName.setText(data.getTitle());
        String timeStr = DateUtil.formatTimeForSecond(data.getDuration());
        mBinding.tvLength.setText(timeStr + "  " +(data.getReadStatus() == 1 ? "已听" : ""));
        setPlayState(data.getState());
        // Placed after setPlayState so the lock replaces the state icon whenever extra is 0 and
        // the track's freed value is 0.
        if (extra == 0 &&data.getFreed() == 0) {
            GlideUtil.intoDefault(AppContext.getContext(), R.mipmap.ic_lock, mBinding.ivPlay);
        }
        RxView.clicks(mBinding.rlItemAudio, view -> notifyItemAction(0, data));
    }
}
