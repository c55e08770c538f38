/*
 * Renders one audio track row with a two-digit index, title, formatted duration and play icon, and
 * forwards taps on the row as action 0 with the track. The icon comes from the track's state and
 * the shared AppContext.isPlay flag, and a lock may replace it.
 */
package com.evrilix.htsoundpaint.ui.adapter.holder;

import android.annotation.SuppressLint;
import android.view.View;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseViewHolder;
import com.evrilix.htsoundpaint.databinding.RecyItemAudioAlbumBinding;
import com.evrilix.htsoundpaint.model.bean.Audio;
import com.evrilix.htsoundpaint.util.DateUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.weight.RxView;

/***

 * 有声内容
 */
public class AudioAlbumHolder extends BaseViewHolder<Audio> {
    public RecyItemAudioAlbumBinding mBinding;

    @SuppressLint("ClickableViewAccessibility")
    public AudioAlbumHolder(RecyItemAudioAlbumBinding binding, View view) {
        super(view);
        mBinding = binding;
    }

    /**
     * State 0 is an idle track, with the pause icon and normal text. Any other state marks the
     * current track in the highlight colour, with the play icon only while AppContext.isPlay is
     * true.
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

    //扩展标记 0普通内容，1限免内容
    public void bind(Audio data, int position, int extra) {

        String idStr;
        // The index is one-based and zero-padded: position 0 gives "01", 8 gives "09" and 9 gives
        // "10".
        if (position < 9) {
            idStr = "0" + (position + 1);
        } else {
            idStr = (position + 1) + "";
        }
        mBinding.tvId.setText(idStr);
        mBinding.tvName.setText(data.getTitle());
        String timeStr = DateUtil.formatTimeForSecond(data.getDuration());
        // The 已听 marker is appended only when readStatus equals 1.
        mBinding.tvLength.setText(timeStr + "  " +(data.getReadStatus() == 1 ? "已听" : ""));
        setPlayState(data.getState());
        // Must follow setPlayState so the lock overwrites the state icon. It applies only when
        // extra is 0 and the track's freed value is 0.
        if (extra == 0 &&data.getFreed() == 0) {
            GlideUtil.intoDefault(AppContext.getContext(), R.mipmap.ic_lock, mBinding.ivPlay);
        }
        RxView.clicks(mBinding.rlItemAudio, view -> notifyItemAction(0, data));
    }
}
