/*
 * Renders an album's Audio tracks, showing a two-digit track number, the title, the duration, a
 * listened marker, and a play icon and text colour that follow the play state. Full binds take the
 * state from the Audio item. Payload binds map integer payloads to a state and leave the text as
 * it is. Both paths assign the shared mBinding field before calling setPlayState, which reads it.
 * The lock icon depends on the album held by AudioSecondaryController and on the track's freed
 * value.
 */
package com.evrilix.htsoundpaint.ui.adapter;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.RecyItemAudioAlbumBinding;
import com.evrilix.htsoundpaint.model.bean.Audio;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.core.AudioSecondaryController;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.util.DateUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;

import java.util.List;

public class AudioAlbumAdapter extends BaseBindingAdapter<Audio, RecyItemAudioAlbumBinding> {
    public AudioAlbumAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Binding of the row currently being bound; every bind overwrites it, so it is only meaningful
     * during that call.
     */
    private RecyItemAudioAlbumBinding mBinding;
    private int position;
    private int addBookSelf;
    @Override
    public void convert(BaseBindingHolder<RecyItemAudioAlbumBinding> holder, Audio audio) {
        mBinding = holder.getViewBinding();
        // Looked up from the item in the data list rather than taken from the holder.
        position = getItemPosition(audio);
        String id = position + 1 + "";
        // Pads to two digits: position 0 gives "01", position 9 gives "10" and position 11 gives
        // "12".
        String ids = (position + 1 > 9) ? id : "0" + id;
        mBinding.tvId.setText(ids);
        mBinding.tvName.setText(audio.getTitle());
        String length = DateUtil.formatTimeForSecond(audio.getDuration());
        // The marker is appended only when readStatus is 1; otherwise the text ends with the two
        // spaces.
        length = length + "  " + (audio.getReadStatus() == 1 ? "已听" : "");
        mBinding.tvLength.setText(length);

        setPlayState(audio.getState(),audio.getFreed());
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemAudioAlbumBinding> holder, Audio audio, List<?> payloads) {
        // Runs the base payload handling before the state changes below.
        super.convert(holder, audio, payloads);
        // Each matching Integer payload is applied in turn, so the last one wins: 2005 sets state
        // 1, 2006 sets state 0 and 2019 sets state 2.
        for (Object obj : payloads) {
            if (obj instanceof Integer) {
                int num = (int) obj;
                if (num == 2005) {
                    mBinding = holder.getViewBinding();
                    setPlayState(1,audio.getFreed());
                } else if (num == 2006) {
                    mBinding = holder.getViewBinding();
                    setPlayState(0,audio.getFreed());
                } else if (num == 2019) {
                    mBinding = holder.getViewBinding();
                    setPlayState(2,audio.getFreed());
                }
            }
        }

    }

    private void setPlayState(int state,int freed) {
        //列表播放状态 0未选中  1选中播放 2选中暂停
        if (state == 0) {
            GlideUtil.intoDefault(AppContext.getContext(), R.mipmap.ic_audio_list_pause,mBinding.ivPlay);
            mBinding.tvId.setTextColor(getContext().getColor(R.color.text_color_new));
            mBinding.tvName.setTextColor(getContext().getColor(R.color.text_color_new));
        } else {
            // States 1 and 2 share this branch; the icon follows the global AppContext.isPlay
            // flag, not the state value.
            GlideUtil.intoDefault(AppContext.getContext(), AppContext.isPlay ? R.mipmap.ic_audio_list_play : R.mipmap.ic_audio_list_pause,mBinding.ivPlay);
            mBinding.tvId.setTextColor(getContext().getColor(R.color.audio_play_text));
            mBinding.tvName.setTextColor(getContext().getColor(R.color.audio_play_text));
        }

        // Without a current album the lock check is skipped and the play icon stays.
        if (AudioSecondaryController.getInstance().getAlbum()==null){
            return;
        }
        // The lock image is loaded into the same view after the play icon, so a locked, non-free
        // track shows the lock in every state.
        if (AudioSecondaryController.getInstance().getAlbum().getUnlock() == 0&&freed == 0){
            GlideUtil.intoDefault(AppContext.getContext(), R.mipmap.ic_lock,mBinding.ivPlay);
        }
    }
}
