/*
 * Shows the playing track's cover, title and album name over a gradient, with a subtitle view that
 * follows playback. Intent extras seed the track and the subtitle list. EventBus handlers then
 * replace the track on load events, advance the subtitles on progress events while the player is
 * STARTED, and reload the subtitles from an SRT file on subtitle events. The favourite button
 * sends oper to AlbumPresenter, and operFavoritesSuccess reads the same field back to flip the
 * album's shelf status. radius from initView sets the cover's corner size in setAudioData.
 */
package com.evrilix.htsoundpaint.module.audio.ui;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityAudioZmBinding;
import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.model.bean.Audio;
import com.evrilix.htsoundpaint.model.bean.EBookShare;
import com.evrilix.htsoundpaint.module.audio.app.AudioHelper;
import com.evrilix.htsoundpaint.module.audio.dialog.AudioIntroDialog;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.core.CustomMediaPlayer;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioFavouriteEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioLoadEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioProgressEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioSubtitleEvent;
import com.evrilix.htsoundpaint.module.audio.util.SRTParser;
import com.evrilix.htsoundpaint.module.audio.util.SrtView;
import com.evrilix.htsoundpaint.module.audio.util.Subtitle;
import com.evrilix.htsoundpaint.presenter.AlbumPresenter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.AlbumMvpView;
import com.evrilix.htsoundpaint.weight.RxView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.evrilix.htsoundpaint.view.AlbumInfoHelper;

public class AudioZmActivity extends BaseActivity<ActivityAudioZmBinding> implements AlbumMvpView {

    @InjectPresenter
    public AlbumPresenter albumPresenter;

    /**
     * The current track, first taken from the intent and then replaced by each AudioLoadEvent.
     */
    private Audio mAudio;
    private AlbumInfo mAlbum;
    private List<Subtitle> mSubList;
    private int radius;
    /**
     * The resource type sent with every favourite request. Nothing in this class changes it.
     */
    private int resType = 2;
    /**
     * The operation of the last favourite request. operFavoritesSuccess reads it back to decide
     * how to flip the shelf status.
     */
    private int oper = 0;
    private AudioIntroDialog introDialog;

    private void setAudioData() {

        // An empty background colour yields white, which makes the gradient plain white.
        GradientDrawable drawable = ImageUtils.getDrawableGadient(new int[]{TextUtils.isEmpty(mAudio.getBgColor()) ? Color.parseColor("#ffffff") : Color.parseColor(mAudio.getBgColor()), Color.parseColor("#ffffff")});
        vb.layoutContainer.setBackground(drawable);

        // The album is re-read from AudioHelper on each call. A null album or shelf status 0 shows
        // the not-collected icon.
        mAlbum = AudioHelper.getAlbum();
        int res = (mAlbum == null || mAlbum.getShelfStatus() == 0) ? R.mipmap.audio_collect_not : R.mipmap.audio_collect;
        GlideUtil.intoDefault(this, res, vb.ivCollect);

        // The cover URL is the app's picture base plus the track's cover path, with corners
        // rounded by the radius computed in initView.
        GlideUtil.intoCornerForPx(this, radius, AppContext.picUrl() + mAudio.getCover(), vb.ivCover);

        vb.tvTitle.setText(StringUtil.initValue(mAudio.getTitle(), 1));
        // Without an album, the intro text keeps whatever it showed before.
        if (mAlbum != null) {
            vb.tvIntro.setText(StringUtil.initValue(mAlbum.getName(), 1));
        }
    }

    private void showAlbumDialog() {
        if (mAlbum != null) {

            // Kept in a field so onDestroy can dismiss it if it is still showing.
            introDialog = new AudioIntroDialog(mContext, mAlbum);
            introDialog.setOnClickListener(new AudioIntroDialog.OnClickListener() {
                @Override
                public void onItemClick(String fileName) {
                    introDialog.dismiss();
                }
            });

            // A finishing activity's window can no longer host a dialog, so showing is skipped.
            if (!mContext.isFinishing()) {
                introDialog.show();
            }
        }
    }

    @Override
    public void initClick() {
        RxView.clicks(vb.layoutAlbum, it -> showAlbumDialog());
        RxView.clicks(vb.ivCollect, it -> {
            // Taps are ignored until an album is known, because the request needs its id.
            if (mAlbum == null) {
                return;
            }
            // 1 removes the album from favourites, 0 adds it
            if (mAlbum.getShelfStatus() == 1) {
                oper = 1;
            } else {
                oper = 0;
            }
            albumPresenter.operFavorites(oper, resType, mAlbum.getAlbumid());
        });
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            mAudio = getIntent().getParcelableExtra("audio");
            mSubList = (List<Subtitle>) getIntent().getSerializableExtra("subList");
            if (mAudio != null) {
                setAudioData();
            }

            // The drag and tap handlers are set only here. If the intent carried no subtitles,
            // they stay unset even after onAudioSubtitle loads a list.
            if (mSubList != null && mSubList.size() > 0) {
                vb.srtView.setSrtList(mSubList);
                vb.srtView.setDraggable(true, new SrtView.OnPlayClickListener() {
                    @Override
                    public boolean onPlayClick(long time) {
                        // Seeks playback to the time of the subtitle line the user dragged to.
                        AudioHelper.seekTo(time);
                        return true;
                    }
                });

                vb.srtView.setOnSingerClickListener(new SrtView.OnSingleClickListener() {
                    @Override
                    public void onClick() {
                        // A single tap resets the subtitle view and closes the screen.
                        vb.srtView.reset();
                        finish();
                    }
                });
            }
        }
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        StatusBarUtil.setImmersionModel(this);
        setIsAnimator(false);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        if (DensityUtil.isTablet(mContext)) {
            // The corner radius is a share of the real screen width: 0.8% on tablets and 2.6% on
            // phones. A 1080 px wide phone gets 28 px.
            radius = (int) (ViewUtils.getWidthForReal(this) * 0.008f);
        } else {
            radius = (int) (ViewUtils.getWidthForReal(this) * 0.026f);
        }
        // The spacer matches the status bar height, because immersion mode draws content under the
        // bar.
        vb.statusBar.getLayoutParams().height = StatusBarUtil.getStateBarHeight(mContext);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioLoadEvent(AudioLoadEvent event) {
        mAudio = event.mAudioBean;
        if (mAudio != null) {
            setAudioData();
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioProgressEvent(AudioProgressEvent event) {
        CustomMediaPlayer.Status status = event.mStatus;
        // Only the STARTED status moves the subtitles; other statuses leave the current line in
        // place.
        if (status == CustomMediaPlayer.Status.STARTED) {
            int time = event.progress;
            vb.srtView.updateTime(time);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioSubtitle(AudioSubtitleEvent event) {

        if (vb.srtView != null) {
            // Parses the SRT file on the main thread. A null or empty result keeps the current
            // list.
            List<Subtitle> srtList = SRTParser.getSubtitlesFromFile(event.getSrtPath(), true);
            if (srtList != null && srtList.size() > 0) {

                vb.srtView.setSrtList(srtList);

                // Rewinds the new list to time 0.
                vb.srtView.updateTime(0);

            }
        }

    }


    @Override
    public void onDestroy() {
        // Dismisses the intro dialog so it does not outlive the activity's window.
        if (introDialog != null && introDialog.isShowing()) {
            introDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void operFavoritesSuccess() {
        dismissLoading();
        // Flips the status to match the request sent: oper 1 sets 0 and oper 0 sets 1. The icon
        // update and an AudioFavouriteEvent carrying oper follow.
        if (oper == 1) {
            mAlbum.setShelfStatus(0);
        } else {
            mAlbum.setShelfStatus(1);
        }
        int res = mAlbum.getShelfStatus() == 0 ? R.mipmap.audio_collect_not : R.mipmap.audio_collect;
        GlideUtil.intoDefault(this, res, vb.ivCollect);
        EventBus.getDefault().post(new AudioFavouriteEvent(oper));
    }

    @Override
    public void getAlbumSuccess(AlbumInfo info) {
        AlbumInfoHelper.getAlbumSuccess(this, info);
    }

    @Override
    public void AlbumShareSuccess(EBookShare shareInfo) {
        dismissLoading();
    }

    @Override
    public void fail(int code, String strResID) {
        dismissLoading();
        // Hides the loading indicator and shows the given string as a toast.
        ToastUtils.showToast(strResID);
    }
}
