/*
 * Binds the audio detail page, one row per Audio, with cover, title, album name, a gradient
 * background from the track's colour, a millisecond seek bar, collect and play-mode icons and a
 * subtitle view. A full bind in convert resets the shown progress to zero. Later changes arrive as
 * integer payloads, each refreshing the views of one concern. Seeking goes through the shared
 * AudioSecondaryController, which decides how far the user may seek.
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
import com.evrilix.htsoundpaint.databinding.RecyItemListenDetailBinding;
import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.model.bean.Audio;
import com.evrilix.htsoundpaint.module.audio.app.AudioHelper;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.core.AudioSecondaryController;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.core.PlayMode;
import com.evrilix.htsoundpaint.module.audio.util.SrtView;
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

/**
 * 听书详情适配器
 */
public class AudioDetailAdapter extends BaseBindingAdapter<Audio, RecyItemListenDetailBinding> {

    private AlbumInfo mAlbum;
    /**
     * Overwritten on every full bind, so it refers to the most recently bound row only.
     */
    private RecyItemListenDetailBinding binding;
    private int maxWidth;
    private int radius;

    public AudioDetailAdapter(int layoutResId, AlbumInfo album) {
        super(layoutResId);
        this.mAlbum = album;
        // Cover corner radius is 2.5% of screen width on tablets and 6.4% on phones; a 1080 px
        // phone gets (int)(1080 × 0.064) = 69 px.
        radius = (int) (ViewUtils.getWidthForReal(AppContext.getContext()) * (DensityUtil.isTablet(AppContext.getContext()) ? 0.025 : 0.064f));
        // About half the screen width, e.g. (int)(1080 × 0.498) = 537 px, applied as the intro's
        // maximum width.
        maxWidth = (int) (ViewUtils.getWidthForReal(AppContext.getContext()) * 0.498f);
        //设置需要点击的控件的Id数组
        addChildClickViewIds(R.id.iv_timing, R.id.iv_speed, R.id.iv_list, R.id.iv_share, R.id.iv_collect, R.id.iv_cover, R.id.view_srt, R.id.iv_cloase_advert, R.id.iv_advert, R.id.layout_album);
    }

    /**
     * A MARQUEE ellipsis scrolls only on a single-line TextView that is selected or focused, hence
     * all these flags together.
     */
    private void setTextMarquee(TextView textView) {
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        textView.setSelected(true);
        textView.setFocusable(true);
        textView.setFocusableInTouchMode(true);
    }

    @Override
    public void convert(BaseBindingHolder<RecyItemListenDetailBinding> baseViewHolder, Audio item) {
        binding = baseViewHolder.getViewBinding();
        binding.tvIntro.setMaxWidth(maxWidth);
        // Gradient runs from the track's bgColor, or audio_default_bg when it is empty, to white;
        // Color.parseColor throws IllegalArgumentException for a malformed non-empty value.
        GradientDrawable drawableGadient = ImageUtils.getDrawableGadient(new int[]{TextUtils.isEmpty(item.getBgColor()) ?
                getContext().getResources().getColor(R.color.audio_default_bg) : Color.parseColor(item.getBgColor()), Color.parseColor("#ffffff")});
        // Tablet layouts can contain rlPadItem; when it is present it takes the background,
        // otherwise layoutItem does.
        if (DensityUtil.isTablet(getContext())&&binding.rlPadItem!=null){
            binding.rlPadItem.setBackground(drawableGadient);
        }else {
            binding.layoutItem.setBackground(drawableGadient);
        }

        GlideUtil.intoCornerForPx(getContext(), radius, AppContext.picUrl() + item.getCover(), binding.ivCover);
        binding.tvTitle.setText(StringUtil.initValue(item.getTitle(), 1));
        setTextMarquee(binding.tvTitle);
        // The album name comes from the shared controller; without an album there the intro keeps
        // its previous text.
        if (AudioSecondaryController.getInstance().getAlbum() != null) {
            binding.tvIntro.setText(StringUtil.initValue(AudioSecondaryController.getInstance().getAlbum().getName(), 1));
        }
        // Duration is in seconds while the bar works in milliseconds: a 125 s track shows its
        // total from 125 and gets a bar maximum of 125000.
        binding.tvCurrentTime.setText("00:00");
        binding.tvAllTime.setText(DateUtil.formatTimeForSecond(item.getDuration()));
        binding.sbAudio.setMax(item.getDuration() * 1000);
        binding.sbAudio.setProgress(0);
        //平板适配
        if (DensityUtil.isTablet(getContext())) {
            // On phones this bind leaves the play-mode icon as is; the AUDIO_PLAY_MODE payload
            // sets it on any device.
            binding.ivList.setImageResource(AudioHelper.getLoopIcon(PlayMode.getMode(item.getPlayMode())));
        }

        // Shelf status 0 shows the not-collected icon, any other value the collected one.
        GlideUtil.intoDefault(getContext(), item.getShelfStatus() == 0 ? R.mipmap.audio_collect_not : R.mipmap.audio_collect, binding.ivCollect);

        // The seek decision is made only on release, from the controller's current album, track
        // and queue rather than from the bound item.
        binding.sbAudio.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                MMKVUtils.getUser();
                // When the album's unlock flag and the playing track's freed flag are both 0, a
                // track past the first in a queue of more than one snaps back to 0 without
                // seeking.
                if (AudioSecondaryController.getInstance().getAlbum().getUnlock() == 0 && AudioSecondaryController.getInstance().getNowPlaying().getFreed() == 0) {
                    if (AudioSecondaryController.getInstance().getQueueIndex() != 0 && AudioSecondaryController.getInstance().getQueue() != null && AudioSecondaryController.getInstance().getQueue().size() > 1) {
                        seekBar.setProgress(0);
                    } else {
                        // Otherwise seeks are capped at 30000 ms: a drop at 45000 is moved back to
                        // 30000 before seekTo.
                        if (seekBar.getProgress() >= 30 * 1000) {
                            seekBar.setProgress(30 * 1000);
                            AudioSecondaryController.getInstance().seekTo(seekBar.getProgress());
                        } else {
                            AudioSecondaryController.getInstance().seekTo(seekBar.getProgress());
                        }
                    }
                } else {
                    // With either flag non-zero the drop position is used as is.
                    AudioSecondaryController.getInstance().seekTo(seekBar.getProgress());
                }
            }
        });

        // INVISIBLE rather than GONE keeps the subtitle area's space in the layout.
        if (item.getSubtitleList()==null||item.getSubtitleList().size()<1) {
            binding.srtView.setVisibility(View.INVISIBLE);
        } else {
            binding.srtView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void convert(BaseViewHolder holder, Audio item, List<?> payloads) {
        super.convert(holder, item, payloads);
        // Every payload must be an Integer, since each is unboxed here; each one is applied in
        // turn.
        for (int payload : (List<Integer>) payloads) {
            if (payload == Constants.ClickType.AUDIO_ADVERT) {
                Layer advertLayout = holder.itemView.findViewById(R.id.advert_layout);
                advertLayout.setVisibility(View.GONE);
            } else if (payload == Constants.ClickType.AUDIO_PROGRESS) {
                TextView tvCurrentTime = holder.itemView.findViewById(R.id.tv_current_time);
                SeekBar sbAudio = holder.itemView.findViewById(R.id.sb_audio);
                SrtView srtView = holder.itemView.findViewById(R.id.srtView);
                // Progress shares the seek bar's millisecond unit, whose maximum is duration ×
                // 1000.
                int progress = item.getProgress();
                tvCurrentTime.setText(DateUtil.formatTime(progress));
                sbAudio.setProgress(progress);
                // Subtitles are attached on the first progress update that finds the view empty
                // while the item has lines; the height becomes three lines, so a 40 px line height
                // gives 120 px.
                if (srtView.getSrtList().size() < 1 && item.getSubtitleList() != null && item.getSubtitleList().size() > 0) {
                    srtView.setSrtList(item.getSubtitleList());
                    srtView.getLayoutParams().height = item.getSubtitleList().get(0).getLineHeight() * 3;
                    srtView.setVisibility(View.VISIBLE);
                }
                srtView.updateTime(progress);
            } else if (payload == Constants.ClickType.AUDIO_SUBTITLE) {
                SrtView srtView = holder.itemView.findViewById(R.id.srtView);
                if (item.getSubtitleList() != null && item.getSubtitleList().size() > 0) {
                    // Replaces the subtitle lines and restarts them at time 0, or hides the view
                    // when the item has none.
                    srtView.setSrtList(item.getSubtitleList());
                    srtView.getLayoutParams().height = item.getSubtitleList().get(0).getLineHeight() * 3;
                    srtView.updateTime(0);
                    srtView.setVisibility(View.VISIBLE);
                } else {
                    srtView.setVisibility(View.INVISIBLE);
                }
            } else if (payload == Constants.ClickType.AUDIO_COLLECT) {
                ImageView iv_collect = holder.itemView.findViewById(R.id.iv_collect);
                // Same icon rule as the full bind: status 0 means not collected.
                GlideUtil.intoDefault(getContext(), item.getShelfStatus() == 0 ? R.mipmap.audio_collect_not : R.mipmap.audio_collect, iv_collect);
            } else if (payload == Constants.ClickType.AUDIO_PLAY_MODE) {
                ImageView iv_list = holder.itemView.findViewById(R.id.iv_list);
                iv_list.setImageResource(AudioHelper.getLoopIcon(PlayMode.getMode(item.getPlayMode())));
            }
        }
    }

}
