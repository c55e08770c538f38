/*
 * Binds rows of a track list with a two-digit index, title, duration and a play-state icon. The
 * same row look is used with either the main AudioController or AudioSecondaryController, chosen
 * by the type passed in. A full bind uses the item's own state, and integer payloads 2005, 2006
 * and 2019 redraw only the state, as 1, 0 and 2.
 */
package com.evrilix.htsoundpaint.module.audio.adapter;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.databinding.RecyItemAudioBinding;
import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.model.bean.Audio;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.core.AudioController;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.core.AudioSecondaryController;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.util.DateUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;

import androidx.core.content.res.ResourcesCompat;

import java.util.List;

public class AudioListAdapter extends BaseBindingAdapter<Audio, RecyItemAudioBinding> {

    /**
     * A type of 1 selects AudioController, and any other value selects AudioSecondaryController,
     * as the source of the album's lock state.
     */
    private int mType;
    private RecyItemAudioBinding vb;
    private int position;

    public AudioListAdapter(int layoutResId ,int type) {
        super(layoutResId);
        mType = type;
    }

    /**
     * State 0 shows the pause icon with normal colours and the lighter typeface. State 1 shows the
     * playing animation, and any other state shows the play icon, both in the highlight colour and
     * bold typeface. The lock check runs last so it can replace the state icon.
     */
    private void setPlayState(int state,int freed){
        if (state == 0) {
            GlideUtil.intoDefault(AppContext.getContext(), R.mipmap.ic_audio_list_pause, vb.ivPlay);
            vb.tvId.setTextColor(getContext().getColor(R.color.text_color_new));
            vb.tvName.setTextColor(getContext().getColor(R.color.text_color_new));
            vb.tvName.setTypeface(ResourcesCompat.getFont(getContext(),R.font.fzlantyk_db));
        } else {
            GlideUtil.intoDefault(AppContext.getContext(), state == 1 ? R.drawable.audio_playing : R.mipmap.ic_audio_list_play, vb.ivPlay);
            vb.tvId.setTextColor(getContext().getColor(R.color.audio_dialog_sel));
            vb.tvName.setTextColor(getContext().getColor(R.color.audio_dialog_sel));
            vb.tvName.setTypeface(ResourcesCompat.getFont(getContext(),R.font.fzlantyk_b));
        }

        AlbumInfo album = null;
        if(mType==1){
            album = AudioController.getInstance().getAlbum();
        }else {
            album = AudioSecondaryController.getInstance().getAlbum();
        }

        // A locked album combined with a non-free track (freed 0) shows the lock icon regardless
        // of play state. A null album skips the override.
        if(album!=null&&album.getUnlock()==0&&freed==0){
            GlideUtil.intoDefault(AppContext.getContext(),  R.mipmap.ic_lock, vb.ivPlay);
        }
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemAudioBinding> holder, Audio item) {

        vb = holder.getViewBinding();
        position = getItemPosition(item);
        // Numbers are 1-based and zero-padded below 10: position 0 gives "01", 8 gives "09" and 9
        // gives "10".
        String s = position+1 +"";
        if(position<9){
            s= "0"+(position+1);
        }
        vb.tvId.setText(s);
        vb.tvName.setText(item.getTitle());
        vb.tvLength.setText(DateUtil.formatTimeForSecond(item.getDuration()));

        setPlayState(item.getState(),item.getFreed());
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemAudioBinding> holder, Audio item, List<?> payloads) {
        super.convert(holder, item, payloads);
        for (Object payload : payloads) {
            int payNum = (int) payload;
            if (payNum == 2005) {
                // setPlayState draws through the shared vb field, so it must first point at this
                // holder's binding rather than the row bound last.
                vb = holder.getViewBinding();
                setPlayState(1,item.getFreed());
            }else if(payNum== 2006){
                vb = holder.getViewBinding();
                setPlayState(0,item.getFreed());
            }else if(payNum== 2019){
                vb = holder.getViewBinding();
                setPlayState(2,item.getFreed());
            }
        }
    }

}
