/*
 * Binds the full-page audio player item: cover, title, album name, duration, seek bar, collect and
 * loop icons, subtitle view and advert layer. A full bind in the two-argument convert resets the
 * row to time zero. The payload convert then applies partial updates keyed by Constants.ClickType
 * codes, such as playback progress, subtitle loading, advert hiding, collect state and play mode.
 * Seeking is routed to the shared AudioController singleton, which also supplies the album and
 * now-playing track that decide whether seeking is restricted. Pixel sizes are computed once in
 * the constructor from the real screen width.
 */
package com.evrilix.htsoundpaint.module.audio.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.databinding.RecyItemListenBinding;
import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.model.bean.Audio;
import com.evrilix.htsoundpaint.module.audio.app.AudioHelper;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.core.AudioController;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.core.PlayMode;
import com.evrilix.htsoundpaint.module.audio.util.SrtView;
import com.evrilix.htsoundpaint.module.audio.util.Subtitle;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingAdapter;
import com.evrilix.htsoundpaint.ui.adapter.brvah.base.BaseBindingHolder;
import com.evrilix.htsoundpaint.util.DateUtil;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;

import java.util.List;

public class AudioHomeAdapter extends BaseBindingAdapter<Audio, RecyItemListenBinding> {

    private int radius;
    private int maxWidth;
    private AlbumInfo mAlbum;
    private RecyItemListenBinding vb;

    /**
     * The album passed in is stored in mAlbum, but the intro text and seek rules read the album
     * from AudioController instead. Child click ids registered here are delivered through the
     * adapter's child-click listener.
     */
    public AudioHomeAdapter(int layoutResId, AlbumInfo album) {
        super(layoutResId);
        mAlbum = album;
        // Corner radius is 2.5% of the real screen width on tablets and 6.4% on phones; on a 1080
        // px phone that is (int) 69.12 = 69 px.
        radius = (int) (ViewUtils.getWidthForReal(AppContext.getContext())*(DensityUtil.isTablet(AppContext.getContext())?0.025:0.064f));
        // Caps the intro text width at 49.8% of the screen, e.g. (int) 537.84 = 537 px on a 1080
        // px screen.
        maxWidth = (int) (ViewUtils.getWidthForReal(AppContext.getContext())*0.498f);

        addChildClickViewIds(
                R.id.iv_timing,
                R.id.iv_speed,
                R.id.iv_list,
                R.id.iv_share,
                R.id.iv_collect,
                R.id.iv_cover,
                R.id.view_srt,
                R.id.iv_cloase_advert,
                R.id.iv_advert,
                R.id.layout_album
                 );
    }

    /**
     * Marquee scrolling only runs while the TextView is selected and focusable, so all of these
     * settings are applied together.
     */
    private void setTextMarquee(TextView textView) {
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        textView.setSelected(true);
        textView.setFocusable(true);
        textView.setFocusableInTouchMode(true);
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemListenBinding> holder, Audio item) {
        // The binding is kept in a field that each bind overwrites, so it only refers to the row
        // bound most recently.
        vb = holder.getViewBinding();
        vb.tvIntro.setMaxWidth(maxWidth);
        // The background is a gradient from the item's colour, or the default audio colour when
        // bgColor is empty, to white. A non-empty bgColor must be a string Color.parseColor
        // accepts, or it throws IllegalArgumentException.
        GradientDrawable drawableGadient = ImageUtils.getDrawableGadient(new int[]{
                TextUtils.isEmpty(item.getBgColor())? getContext().getResources().getColor(R.color.audio_default_bg):Color.parseColor(item.getBgColor()), Color.parseColor("#ffffff")});
        vb.layoutItem.setBackground(drawableGadient);
        GlideUtil.intoCornerForPx(getContext(),radius, AppContext.picUrl() + item.getCover(),vb.ivCover);
        vb.tvTitle.setText(StringUtil.initValue(item.getTitle(),1));
        setTextMarquee(vb.tvTitle);

        // When the controller holds no album, the intro text is left as it was.
        if (AudioController.getInstance().getAlbum() != null)
            vb.tvIntro.setText(StringUtil.initValue(AudioController.getInstance().getAlbum().getName(),1));

        vb.tvCurrentTime.setText("00:00");
        vb.tvAllTime.setText(DateUtil.formatTimeForSecond(item.getDuration()));
        // The seek bar works in milliseconds, so a 185 s track gets a max of 185000. This matches
        // the 30000 ms cap below and the millisecond progress used by the payload path.
        vb.sbAudio.setMax(item.getDuration() * 1000);
        vb.sbAudio.setProgress(0);
        // On phones the loop icon is only changed by the AUDIO_PLAY_MODE payload.
        if(DensityUtil.isTablet(getContext())){
            vb.ivList.setImageResource(AudioHelper.getLoopIcon(PlayMode.getMode(item.getPlayMode())));
        }
        // A shelfStatus of 0 shows the not-collected icon, and any other value shows the collected
        // one.
        GlideUtil.intoDefault(getContext(), item.getShelfStatus() == 0 ? R.mipmap.audio_collect_not : R.mipmap.audio_collect, vb.ivCollect);

        vb.sbAudio.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                MMKVUtils.getUser();
                // Restricted seeking applies when the album is not unlocked and the current track
                // is not free. Nothing is done when the controller holds no album or no
                // now-playing track when the thumb is released.
                if (AudioController.getInstance().getAlbum() == null || AudioController.getInstance().getNowPlaying() == null) {
                    return;
                }
                if(AudioController.getInstance().getAlbum().getUnlock()==0&&AudioController.getInstance().getNowPlaying().getFreed()==0){
                    // In a restricted track that is not first in a queue of two or more, the thumb
                    // snaps back to 0 and no seek is issued.
                    if(AudioController.getInstance().getQueueIndex()!=0&&AudioController.getInstance().getQueue()!=null&&AudioController.getInstance().getQueue().size()>1) {
                        seekBar.setProgress(0);
                    }else {
                        // Otherwise the seek is capped at 30 s. Releasing at 45000 ms on a locked,
                        // non-free track sets the bar to 30000 and seeks there, while releasing at
                        // 12000 seeks to 12000.
                        if(seekBar.getProgress()>=30*1000){
                            seekBar.setProgress(30*1000);
                            AudioController.getInstance().seekTo(seekBar.getProgress());
                        }else {
                            AudioController.getInstance().seekTo(seekBar.getProgress());
                        }
                    }
                }else {
                    AudioController.getInstance().seekTo(seekBar.getProgress());
                }
            }
        });

        // INVISIBLE rather than GONE keeps the subtitle area's space. The subtitle lines
        // themselves are loaded by the payload path.
        if(item.getSubtitleList()!=null&&item.getSubtitleList().size()>=1){
            vb.srtView.setVisibility(View.VISIBLE);
        }else {
            vb.srtView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void convert(BaseViewHolder holder, Audio item, List<?> payloads) {
        super.convert(holder, item, payloads);
        // Each payload must be an Integer code, because the cast to int throws ClassCastException
        // for any other object.
        for (Object payload : payloads) {
            int payNum = (int) payload;
            if (payNum == Constants.ClickType.AUDIO_ADVERT) {
                ((Layer) holder.itemView.findViewById(R.id.advert_layout)).setVisibility(View.GONE);
            } else if (payNum == Constants.ClickType.AUDIO_PROGRESS) {
                TextView tvCurrentTime = holder.itemView.findViewById(R.id.tv_current_time);
                SeekBar sbAudio = holder.itemView.findViewById(R.id.sb_audio);
                SrtView srtView = holder.itemView.findViewById(R.id.srtView);

                // The item's progress is in milliseconds and drives the time label, the seek bar
                // and the subtitle position together.
                int progress = item.getProgress();
                tvCurrentTime.setText(DateUtil.formatTime(progress));
                sbAudio.setProgress(progress);

                // Subtitles load on the first progress tick, and only when the view has none yet
                // and the item has at least one. The height is three times the first subtitle's
                // line height, so 40 px lines give 120 px.
                if (srtView.getSrtList().size() < 1 && item.getSubtitleList() != null && item.getSubtitleList().size() > 0) {
                    srtView.setSrtList(item.getSubtitleList());
                    srtView.getLayoutParams().height= ((Subtitle) item.getSubtitleList().get(0)).getLineHeight()*3;
                    srtView.setVisibility(View.VISIBLE);
                }
                srtView.updateTime(progress);
            } else if (payNum == Constants.ClickType.AUDIO_SUBTITLE) {
                SrtView srtView = holder.itemView.findViewById(R.id.srtView);
                // Unlike the progress path, this code replaces any loaded subtitle list and
                // rewinds the display to time 0. An empty or null list hides the view.
                if (item.getSubtitleList() != null && item.getSubtitleList().size() > 0) {
                    srtView.setSrtList(item.getSubtitleList());
                    srtView.getLayoutParams().height= ((Subtitle) item.getSubtitleList().get(0)).getLineHeight()*3;
                    srtView.updateTime(0L);
                    srtView.setVisibility(View.VISIBLE);
                } else {
                    srtView.setVisibility(View.INVISIBLE);
                }
            }else if (payNum == Constants.ClickType.AUDIO_COLLECT) {
                ImageView ivCollect = holder.itemView.findViewById(R.id.iv_collect);
                GlideUtil.intoDefault(getContext(), item.getShelfStatus() == 0 ? R.mipmap.audio_collect_not : R.mipmap.audio_collect, ivCollect);
            }else if (payNum == Constants.ClickType.AUDIO_PLAY_MODE) {
                ((ImageView)holder.itemView.findViewById(R.id.iv_list)).setImageResource(AudioHelper.getLoopIcon(PlayMode.getMode(item.getPlayMode())));
            }
        }
    }
}
