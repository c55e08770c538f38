/*
 * Shows an album's audio tracks as vertically paged cards, one track per page, and drives their
 * playback through the AudioSecondaryController singleton. initData picks where the album comes
 * from using the "type" extra. It either requests the album through albumPresenter, with the reply
 * arriving in getAlbumSuccess, or reuses the controller's current album. Both paths end in
 * setAudioData, which registers the album with AudioHelper and then builds or diff-updates the
 * pager in getAudioList. Playback state comes back as EventBus events, each ignored unless
 * AudioHelper.playerType is 2, and these update the play button, progress, subtitles and any open
 * dialog. currentPage, isGesture and mAudio are shared by the pager callback, the event handlers
 * and the dialogs, and keep the visible page in step with the controller's queue index.
 */
package com.evrilix.htsoundpaint.ui.activity.audio;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityAudioDetailBinding;
import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.model.bean.Audio;
import com.evrilix.htsoundpaint.model.bean.EBookShare;
import com.evrilix.htsoundpaint.model.bean.Timing;
import com.evrilix.htsoundpaint.model.bean.UserInfo;
import com.evrilix.htsoundpaint.module.audio.adapter.AudioDetailAdapter;
import com.evrilix.htsoundpaint.module.audio.app.AudioHelper;
import com.evrilix.htsoundpaint.module.audio.dialog.AudioIntroDialog;
import com.evrilix.htsoundpaint.module.audio.dialog.AudioListDialog;
import com.evrilix.htsoundpaint.module.audio.dialog.AudioPayDialog;
import com.evrilix.htsoundpaint.module.audio.dialog.AudioShareDialog;
import com.evrilix.htsoundpaint.module.audio.dialog.AudioSpeedDialog;
import com.evrilix.htsoundpaint.module.audio.dialog.AudioTimingDialog;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.core.AudioController;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.core.AudioSecondaryController;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.core.CustomMediaPlayer;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.core.TimeMode;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioAlbumEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioCompleteEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioFavouriteEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioFloatEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioLoadEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioOpenVipEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioPauseEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioProgressEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioStartEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioSubtitleEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioTimeModeEvent;
import com.evrilix.htsoundpaint.module.audio.model.DiffAudioCallback;
import com.evrilix.htsoundpaint.module.audio.mvp.AudioPresenter;
import com.evrilix.htsoundpaint.module.audio.service.AudioService;
import com.evrilix.htsoundpaint.module.audio.ui.AudioZmActivity;
import com.evrilix.htsoundpaint.module.audio.ui.OnViewPagerListener;
import com.evrilix.htsoundpaint.module.audio.ui.ViewPagerLayoutManager;
import com.evrilix.htsoundpaint.module.audio.util.SRTParser;
import com.evrilix.htsoundpaint.module.audio.util.Subtitle;
import com.evrilix.htsoundpaint.module.shop.YouzanWebViewActivity;
import com.evrilix.htsoundpaint.presenter.AlbumPresenter;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.util.ShareUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.AlbumMvpView;
import com.evrilix.htsoundpaint.view.ListenerMvpView;
import com.evrilix.htsoundpaint.weight.RxView;

import java.io.Serializable;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * Acts as the view for both presenters, the share dialog's click target and the pager's touch
 * listener, so one instance receives network results, dialog clicks and gestures.
 */
public class AudioDetailActivity extends BaseActivity<ActivityAudioDetailBinding> implements ListenerMvpView.ListenListMvpView,
        AlbumMvpView, AudioShareDialog.OnItemClickListener, View.OnTouchListener {
    private static final String TAG = "AudioDetailActivity";

    @InjectPresenter
    public AudioPresenter mPresenter;
    @InjectPresenter
    public AlbumPresenter albumPresenter;
    /**
     * Label passed to queryAudioList after a result for request code 1; it keeps its previous
     * value when the result has no "labelId" extra.
     */
    private int labelId = -1;
    /**
     * currentPage is the index of the page shown, which is also the index in the controller's
     * queue; resType 2 is the resource type sent with every favourite request.
     */
    private int currentPage = 0, resType = 2;
    /**
     * oper is 1 when the current track is already collected (so the request removes it) and 0
     * otherwise; type holds the launch mode read in initData, -1 when absent.
     */
    private int oper = 0, type = 0;
    private EBookShare shareInfo;
    private int mAlbumId;
    private Audio mAudio;
    private AlbumInfo mAlbum;
    private List<Subtitle> subtitleList;
    private List<Audio> audioList;
    private AudioDetailAdapter audioAdapter;
    private ViewPagerLayoutManager linearLayoutManager;
    /**
     * Audio id to open on, from the "resId" extra; 0 or less means start at the first track.
     */
    private int resId;
    /**
     * True only after a finger drag (onTouch) or a track completion; onPageSelected and
     * onAudioLoadEvent act on it, and each programmatic scroll clears it first.
     */
    private boolean isGesture;

    /**
     * True means the next album reply rebuilds pages and starts playback; onMessageEvent sets it
     * false so a reply only refreshes the controller, and only fail sets it back to true.
     */
    private boolean isRefreshData = true;
    private ObjectAnimator mPlayAnimator, mPauseAnimator;
    /**
     * Corner radius for the play button background, half of dp_55 so the shape is round; for
     * example 110 px gives 55.
     */
    private int playRadius;
    /**
     * Last position from a STARTED progress event, compared with 30000 when the play button is
     * pressed.
     */
    public int currentProgress = 0;
    private AudioShareDialog shareDialog;
    private AudioSpeedDialog speedDialog;
    private AudioTimingDialog timingDialog;
    private AudioListDialog listDialog;
    private AudioPayDialog payDialog;
    private AudioIntroDialog introDialog;

    /**
     * Stores the album, copies its shelf status into every track so each page shows the album's
     * collected state, then creates the adapter on first use or diff-updates it on later calls,
     * and wires the pager and item-click listeners.
     */
    private void getAudioList(AlbumInfo albumInfo) {
        dismissLoading();
        mAlbum = albumInfo;
        // mAlbum is overwritten before this check, so a null album clears the field and leaves the
        // pages as they were.
        if (mAlbum == null) return;

        audioList = mAlbum.getResAudioList();
        if (audioList == null || audioList.size() <= 0) return;
        for (Audio audio : audioList) {
            audio.setShelfStatus(mAlbum.getShelfStatus());
        }
        // The adapter keeps the album passed on first creation; later calls only hand it the new
        // list, which DiffAudioCallback compares with the old one.
        if (audioAdapter == null) {
            audioAdapter = new AudioDetailAdapter(R.layout.recy_item_listen_detail, albumInfo);
            audioAdapter.setList(audioList);
            audioAdapter.setDiffCallback(new DiffAudioCallback());
            linearLayoutManager = new ViewPagerLayoutManager(mContext);
            vb.audioRecyclerview.setLayoutManager(linearLayoutManager);
            vb.audioRecyclerview.setAdapter(audioAdapter);
        } else {
            audioAdapter.setDiffNewData(audioList);
        }
        // Registered again on every call, replacing the previous listener, so the latest audioList
        // and albumInfo are the ones used.
        linearLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
            }

            @Override
            public void onPageSelected(int position, boolean isBottom, int isNext) {
                // Swiping past the end shows a toast instead of playing; for example with 5
                // tracks, currentPage 4 and isNext 1 the toast appears. Otherwise only a user drag
                // to a different page starts that track.
                if (audioList.size() - 1 == currentPage && isNext > 0) {
                    ToastUtils.showToast(getResources().getString(R.string.toast_not_more_album));
                } else if (isGesture && position != currentPage) {
                    // Cleared before playing so the following load event and later programmatic
                    // scrolls are not taken as a swipe.
                    isGesture = false;
                    playAudio(position);
                }
                showSubtitle();
            }
        });
        audioAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_share:
                        //分享
                        showLoading();
                        // The loading indicator is dismissed in AlbumShareSuccess, which opens the
                        // share dialog, or in fail.
                        albumPresenter.getAlbumShareInfo(mAlbum.getAlbumid());
                        break;
                    case R.id.layout_album:
                    case R.id.iv_cover:
                        showAlbumDialog();
                        break;
                    case R.id.iv_collect:
                        // A collected track (status 1) sends oper 1 to remove it; the new state is
                        // applied only after operFavoritesSuccess posts AudioFavouriteEvent and
                        // setCollect runs.
                        if (mAudio.getShelfStatus() == 1) {
                            oper = 1;
                        } else {
                            oper = 0;
                        }
                        albumPresenter.operFavorites(oper, resType, mAlbum.getAlbumid());
                        break;
                    case R.id.iv_list:
                        showListDialog();
                        break;
                    case R.id.iv_timing:
                        showTimingDialog();
                        break;
                    case R.id.iv_speed:
                        showSpeedDialog();
                        break;
                    case R.id.iv_advert:
                        // Uses the album captured when this listener was registered, not mAlbum.
                        Intent intent = mPresenter.clickIntentTo(mContext, albumInfo.getBanner());
                        if (intent != null) {
                            mContext.startActivity(intent);
                        }
                        break;
                    case R.id.iv_cloase_advert:
                        ((List<Audio>) audioAdapter.getData()).forEach(audio -> {
                            audio.setShowAdvert(1);
                        });
                        audioAdapter.notifyItemRangeChanged(0, audioAdapter.getItemCount(), Constants.ClickType.AUDIO_ADVERT);
                        break;
                    case R.id.view_srt:
                        // Opens the full subtitle screen only once onAudioSubtitle has parsed a
                        // subtitle list and a current track is known.
                        if (mAudio != null && subtitleList != null) {
                            Intent intentSrt = new Intent(mContext, AudioZmActivity.class);
                            intentSrt.putExtra("audio", mAudio);
                            intentSrt.putExtra("subList", (Serializable) subtitleList);
                            mContext.startActivity(intentSrt);
                            // Zero animation resources turn off the transition between the two
                            // screens.
                            mContext.overridePendingTransition(0, 0);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Builds two animators that rotate the play button from -25 to 0 degrees once over 200 ms at
     * constant speed; showPlayAnimator and showPauseAnimator run them only while the button sits
     * at -25.
     */
    private void initAnimator() {
        mPlayAnimator = ObjectAnimator.ofFloat(vb.ivListenPlay, "rotation", -25f, 0f);
        mPlayAnimator.setDuration(200);
        mPlayAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mPlayAnimator.setRepeatCount(0);
        //匀速旋转
        LinearInterpolator lin = new LinearInterpolator();
        mPlayAnimator.setInterpolator(lin);

        mPauseAnimator = ObjectAnimator.ofFloat(vb.ivListenPlay, "rotation", -25f, 0f);
        mPauseAnimator.setDuration(200);
        mPauseAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mPauseAnimator.setRepeatCount(0);
        //匀速旋转
        LinearInterpolator linPause = new LinearInterpolator();
        mPauseAnimator.setInterpolator(linPause);
    }

    /**
     * Closes the track list first so it is not left open behind the purchase page. PageUtils
     * chooses the target screen from the album's purchase URL, and the extras carry that URL, the
     * album id and the fixed type 4 and source 3.
     */
    private void openVip() {
        if (listDialog != null && listDialog.isShowing()) {
            listDialog.dismiss();
        }
        Class<?> toClass = PageUtils.intentToH5(mAlbum.getVipBuyH5());
        Intent intent = new Intent(mContext, toClass);
        intent.putExtra("type", 4);
        intent.putExtra("url", mAlbum.getVipBuyH5());
        intent.putExtra("albumId", mAlbum.getAlbumid());
        intent.putExtra("source", 3);

        startActivity(intent);
    }

    /**
     * currentPage is updated before the controller switches tracks, so handlers reading it during
     * the switch see the new index.
     */
    private void playAudio(int position) {
        currentPage = position;
        AudioSecondaryController.getInstance().setPlayIndex(position);
    }

    /**
     * Setting playerType to 2 enables this activity's event handlers; the album and its tracks are
     * registered with AudioHelper before the pages are built from the same album.
     */
    private void setAudioData() {
        if (mAlbum == null) return;
        AudioHelper.playerType = 2;
        EventBus.getDefault().post(new AudioFloatEvent());
        AudioHelper.setAlbum(mAlbum);
        AudioHelper.addAudio(mAlbum.getResAudioList());

        getAudioList(mAlbum);
    }

    /**
     * Paints the play button background in the current track's colour, falling back to #999999
     * when there is no track or colour; Color.parseColor throws IllegalArgumentException on a
     * colour string it cannot parse.
     */
    private void setBg() {
        String bgColor = "#999999";
        if (mAudio != null && !TextUtils.isEmpty(mAudio.getBgColor())) {
            bgColor = mAudio.getBgColor();
        }
        GradientDrawable bottomDrawable = ImageUtils.getDrawableShapeForParse(Color.parseColor(bgColor), playRadius);
        vb.layoutListenPlay.setBackground(bottomDrawable);

        // Matches the icon to the controller's state; in any other state the icon is left
        // unchanged.
        if (AudioSecondaryController.getInstance().isStartState()) {
            showPlayView();
        } else if (AudioSecondaryController.getInstance().isPauseState()) {
            showPauseView();
        }
    }

    /**
     * oper 1 means the album was removed, so every track and the album get status 0; otherwise
     * they get 1. The album is re-registered and pages rebind with the AUDIO_COLLECT payload.
     */
    private void setCollect() {
        if (oper == 1) {
            for (Audio audio : audioAdapter.getData()) {
                audio.setShelfStatus(0);
            }
            mAlbum.setShelfStatus(0);
        } else {
            for (Audio audio : audioAdapter.getData()) {
                audio.setShelfStatus(1);
            }
            mAlbum.setShelfStatus(1);
        }
        AudioHelper.setAlbum(mAlbum);
        audioAdapter.notifyItemRangeChanged(0, audioAdapter.getItemCount(), Constants.ClickType.AUDIO_COLLECT);
    }

    /**
     * onWxClick is the share target, ShareUtils.WX or WXCIRCLE. The picture URL is the relative
     * picurl prefixed with AppContext.picUrl(), and with no share info or an empty page URL a
     * toast is shown instead.
     */
    private void setShare(int onWxClick) {
        if (shareInfo == null || TextUtils.isEmpty(shareInfo.getH5url())) {
            ToastUtils.showToast("暂无分享内容");
            return;
        }
        ShareUtils.setShareUrl(mContext, onWxClick, shareInfo.getH5url(), AppContext.picUrl() + shareInfo.getPicurl()
                , shareInfo.getTitle(), shareInfo.getDescription(), null);
    }

    /**
     * A new dialog is built on each share; it is not shown while the activity is finishing,
     * because a dialog needs a live window.
     */
    private void shareDialog() {
        shareDialog = new AudioShareDialog(mContext, mContext, 2, ViewUtils.getWidthForReal(this));
        shareDialog.setOnItemClickListener(this);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.setContentView(R.layout.dialog_selbaby);
        if (!mContext.isFinishing()) {
            shareDialog.show();
        }
    }

    /**
     * The intro dialog's link opens in YouzanWebViewActivity after the dialog closes.
     */
    private void showAlbumDialog() {
        if (mAlbum == null) return;
        introDialog = new AudioIntroDialog(mContext, mAlbum);
        introDialog.setOnClickListener(new AudioIntroDialog.OnClickListener() {
            @Override
            public void onItemClick(String link) {
                introDialog.dismiss();
                Intent intent = new Intent(mContext, YouzanWebViewActivity.class);
                intent.putExtra("url", link);
                mContext.startActivity(intent);
            }
        });
        if (!mContext.isFinishing()) {
            introDialog.show();
        }
    }

    /**
     * currentPage is passed so the list marks the track now playing.
     */
    private void showListDialog() {
        if (audioList == null || audioList.size() <= 0) return;
        listDialog = new AudioListDialog(mContext, 2, currentPage, mAlbum.getName(), audioList);
        listDialog.setOnClickListener(new AudioListDialog.OnClickListener() {
            @Override
            public void onClickOpenVip() {
                openVip();
            }

            @Override
            public void onChangeAlbum() {
                AudioSecondaryController.getInstance().changeAlbum();
            }

            @Override
            public void onItemClick(Audio audio, int position) {
                MMKVUtils.getUser();
                // A locked album (unlock 0) with a paid track (freed 0) only shows a toast; for
                // example tapping a paid track before purchase does not switch tracks.
                if (mAlbum.getUnlock() == 0 && audio.getFreed() == 0) {
                    ToastUtils.showToast(getResources().getString(R.string.toast_open_audio_vip));
                } else {
                    // Posted so the scroll and track change run after the current touch handling.
                    vb.audioRecyclerview.post(new Runnable() {
                        @Override
                        public void run() {
                            vb.audioRecyclerview.scrollToPosition(position);
                            isGesture = false;
                            playAudio(position);

                        }
                    });
                }
            }
        });
        if (!mContext.isFinishing()) {
            listDialog.show();
        }
    }

    /**
     * Runs only when the button rests at exactly -25 degrees; a paused animator is resumed rather
     * than restarted.
     */
    private void showPauseAnimator() {
        if (vb.ivListenPlay.getRotation() == -25) {
            if (mPauseAnimator.isPaused()) {
                mPauseAnimator.resume();
            } else {
                mPauseAnimator.start();
            }
        }
    }

    private void showPauseView() {
        vb.ivListenPlay.setImageResource(R.mipmap.audio_pause2);
        showPauseAnimator();
    }

    private void showPlayAnimator() {
        if (vb.ivListenPlay.getRotation() == -25) {
            if (mPlayAnimator.isPaused()) {
                mPlayAnimator.resume();
            } else {
                mPlayAnimator.start();
            }
        }
    }

    private void showPlayView() {
        vb.ivListenPlay.setImageResource(R.mipmap.audio_play2);
        showPlayAnimator();
    }

    /**
     * The chosen speed goes straight to the controller; nothing is stored here.
     */
    private void showSpeedDialog() {
        speedDialog = new AudioSpeedDialog(mContext);
        speedDialog.setOnClickListener(new AudioSpeedDialog.OnClickListener() {
            @Override
            public void onItemClick(float speed) {
                AudioSecondaryController.getInstance().setSpeed(speed);
            }
        });
        if (!mContext.isFinishing()) {
            speedDialog.show();
        }
    }

    /**
     * Posted so it runs after pending layout. It copies the now-playing track's subtitles into the
     * adapter item at currentPage and rebinds it with the AUDIO_SUBTITLE payload, and returns
     * early when there are no subtitles.
     */
    private void showSubtitle() {
        vb.audioRecyclerview.post(new Runnable() {
            @Override
            public void run() {
                Audio audio = AudioSecondaryController.getInstance().getNowPlaying();
                if (audio == null || audio.getSubtitleList() == null || audio.getSubtitleList().size() <= 0)
                    return;

                // Resets an out-of-range page to the first; for example currentPage 7 with 5
                // tracks becomes 0.
                if (currentPage < 0 || currentPage >= audioList.size()) currentPage = 0;

                Audio jsonBean = audioList.get(currentPage);
                jsonBean.setSubtitleList(audio.getSubtitleList());
                audioAdapter.getData().set(currentPage, jsonBean);
                audioAdapter.notifyItemChanged(currentPage, Constants.ClickType.AUDIO_SUBTITLE);
            }
        });
    }

    /**
     * The tapped row position is turned into a TimeMode by TimeMode.getMode and handed to the
     * controller.
     */
    private void showTimingDialog() {
        timingDialog = new AudioTimingDialog(mContext);
        timingDialog.setOnClickListener(new AudioTimingDialog.OnClickListener() {
            @Override
            public void onItemClick(Timing timing, int position) {
                AudioSecondaryController.getInstance().setTimeMode(TimeMode.getMode(position));
            }
        });
        if (!mContext.isFinishing()) {
            timingDialog.show();
        }
    }

    @Override
    public void AlbumShareSuccess(EBookShare shareInfo) {
        dismissLoading();
        this.shareInfo = shareInfo;
        shareDialog();
    }

    /**
     * Resetting isRefreshData makes the next album reply take the full setup path again.
     */
    @Override
    public void fail(int type, String message) {
        dismissLoading();
        ToastUtils.showToast(message);
        isRefreshData = true;
    }

    /**
     * mAlbum is replaced even when the reply has no tracks, which then returns early.
     */
    @Override
    public void getAlbumSuccess(AlbumInfo albumInfo) {
        dismissLoading();
        mAlbum = albumInfo;
        if (albumInfo == null || albumInfo.getResAudioList() == null ||
                albumInfo.getResAudioList().size() <= 0) return;
        // Full setup selects the requested track, repaints, builds pages, then scrolls and plays.
        // The other branch runs after onMessageEvent and only hands the new album to the
        // controller; isRefreshData stays false until fail sets it.
        if (isRefreshData) {
            // The loop keeps the last match; for example resId 42 at index 3 gives currentPage 3
            // and that track as mAudio. Without a match currentPage keeps its previous value.
            if (resId > 0) {
                for (int i = 0; i < albumInfo.getResAudioList().size(); i++) {
                    Audio audio = albumInfo.getResAudioList().get(i);
                    if (audio.getAudioId() == resId) {
                        this.mAudio = audio;
                        currentPage = i;
                    }
                }
            } else {
                currentPage = 0;
            }
            // Painted before setAudioData using mAudio, which stays unset when resId is 0, so the
            // grey fallback applies.
            setBg();
            setAudioData();
            vb.audioRecyclerview.post(new Runnable() {
                @Override
                public void run() {
                    vb.audioRecyclerview.scrollToPosition(currentPage);
                    isGesture = false;
                    playAudio(currentPage);
                    showSubtitle();
                }
            });
        } else {
            isRefreshData = false;
            if (mAlbum == null) return;
            AudioSecondaryController.getInstance().setAlbum(mAlbum);
        }
    }

    /**
     * Back finishes the activity. Play toggles playback, except that at 30000 or more on a locked
     * album with a paid track it posts AudioOpenVipEvent(2), which onAudioOpenVipEvent turns into
     * the purchase dialog.
     */
    @Override
    public void initClick() {
        RxView.clicks(vb.ivBack, v -> finish());
        RxView.clicks(vb.layoutListenPlay, v -> {
            MMKVUtils.getUser();
            Audio audio = AudioSecondaryController.getInstance().getNowPlaying();

            if (currentProgress >= 30000 && mAlbum.getUnlock() == 0 && audio != null && audio.getFreed() == 0) {
                EventBus.getDefault().post(new AudioOpenVipEvent(2));
            } else {
                if (audio != null) {
                    AudioHelper.playerType = 2;
                    AudioSecondaryController.getInstance().playOrPause();
                }
            }
        });
        // The listener only flags drags so a page change can be told apart from a programmatic
        // scroll.
        vb.audioRecyclerview.setOnTouchListener(this);
    }

    /**
     * Starts the audio service and pauses the primary AudioController so only the secondary player
     * plays. Types 2 and 4 fetch the album by the "id" extra; types 1 and 3 reuse the controller's
     * album, track and queue index without starting a track; type 0 reuses the album and plays
     * from the "position" extra. Any other type, including a missing extra, loads nothing.
     */
    @Override
    public void initData() {
//        启动音频服务
        AudioService.startMusicService();
//        暂停AudioController的播放
        AudioController.getInstance().pause();

        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", -1);
            resId = getIntent().getIntExtra("resId", 0);
            mAlbumId = getIntent().getIntExtra("albumId", -1);
            if (type == 2 || type == 4) {// 按专辑id请求专辑数据
                // Result code 0 is Activity.RESULT_CANCELED.
                setResult(0);
                // The "id" extra replaces the "albumId" value read above for these types.
                mAlbumId = getIntent().getIntExtra("id", -1);
                showLoading();
                albumPresenter.getAlbumInfo(mAlbumId, 1, null);

            } else if (type == 1) {// 沿用当前播放的专辑和音频
                mAlbum = AudioSecondaryController.getInstance().getAlbum();
                mAudio = AudioSecondaryController.getInstance().getNowPlaying();
                currentPage = AudioSecondaryController.getInstance().getQueueIndex();

                setBg();
                setAudioData();
                // Posted so the scroll runs after setAudioData has attached the adapter.
                vb.audioRecyclerview.post(new Runnable() {
                    @Override
                    public void run() {
                        vb.audioRecyclerview.scrollToPosition(currentPage);
                        showSubtitle();
                    }
                });

            } else if (type == 0) {// 从传入的位置开始播放
                // mAudio is not set here and setBg is not called, so the button keeps its layout
                // background until a load event repaints it.
                currentPage = getIntent().getIntExtra("position", 0);
                mAlbum = AudioSecondaryController.getInstance().getAlbum();
                setAudioData();
                vb.audioRecyclerview.post(new Runnable() {
                    @Override
                    public void run() {
                        vb.audioRecyclerview.scrollToPosition(currentPage);
                        isGesture = false;
                        playAudio(currentPage);
                        showSubtitle();
                    }
                });
            } else if (type == 3) {// 沿用当前播放的专辑和音频
                mAlbum = AudioSecondaryController.getInstance().getAlbum();
                mAudio = AudioSecondaryController.getInstance().getNowPlaying();
                currentPage = AudioSecondaryController.getInstance().getQueueIndex();

                setBg();
                setAudioData();
                vb.audioRecyclerview.post(new Runnable() {
                    @Override
                    public void run() {
                        vb.audioRecyclerview.scrollToPosition(currentPage);
                        showSubtitle();
                    }
                });
            }
        }
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(1);
        StatusBarUtil.setImmersionModel(this);
    }

    /**
     * The status bar is drawn over the content in immersive mode, so the back button's top margin
     * is the status bar height plus dp_7.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        BarUtils.setStatusBarVisibility(mContext, true);
        playRadius = getResources().getDimensionPixelSize(R.dimen.dp_55) / 2;
        FrameLayout.LayoutParams layoutBack = (FrameLayout.LayoutParams) vb.ivBack.getLayoutParams();
        layoutBack.topMargin = StatusBarUtil.getStateBarHeight(mContext) + getResources().getDimensionPixelOffset(R.dimen.dp_7);

        vb.audioRecyclerview.setHasFixedSize(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with data reloads the audio list for the returned label.
        if (requestCode == 1) {
            if (data != null) {
                labelId = data.getIntExtra("labelId", labelId);
                showLoading();
                mPresenter.queryAudioList(labelId);
            }
        }
    }

    /**
     * Rebuilds pages from the new album and, if the list dialog exists, refreshes it with the
     * current page and tracks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioAlbumEvent(AudioAlbumEvent event) {
        if (AudioHelper.playerType != 2) return;

        if (event.getAlbumInfo() != null) {
            getAudioList(event.getAlbumInfo());

            if (listDialog != null) {
                listDialog.setAlbumData(currentPage, mAlbum.getName(), audioList);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioCompleteEvent(AudioCompleteEvent event) {
        if (AudioHelper.playerType != 2) return;
        // Setting isGesture makes the load event for the next track smooth-scroll the pager to it.
        isGesture = true;
        showPauseView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioFavouriteEvent(AudioFavouriteEvent event) {
        // The favourite state comes from the event, so the pages change only after the request
        // succeeded.
        if (AudioHelper.playerType != 2) return;
        oper = event.oper;
        setCollect();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioLoadEvent(AudioLoadEvent event) {
        if (AudioHelper.playerType != 2) return;

        // The controller's queue index is the source of truth after a track loads. Clearing the
        // recycled view pool before the smooth scroll makes the pages rebind fresh views instead
        // of cached ones.
        currentPage = AudioSecondaryController.getInstance().getQueueIndex();
        if (isGesture) {
            vb.audioRecyclerview.getRecycledViewPool().clear();
            vb.audioRecyclerview.smoothScrollToPosition(currentPage);
        }
        this.mAudio = event.mAudioBean;
        setBg();
        if (listDialog != null) {
            listDialog.setPlayCurrent(currentPage);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioOpenVipEvent(AudioOpenVipEvent event) {
        if (AudioHelper.playerType != 2) return;
        if (event.getType() == 2) {
            showOpenVipDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioPauseEvent(AudioPauseEvent event) {
        if (AudioHelper.playerType != 2) return;
        showPauseView();
        if (listDialog != null && listDialog.isShowing()) {
            listDialog.setPlayerState(2);
        }
    }

    /**
     * Only progress while the player is STARTED is recorded. The page update is posted and skipped
     * while the pager is scrolling, so a swipe does not rebind the item under the finger.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioProgressEvent(AudioProgressEvent event) {
        if (AudioHelper.playerType != 2) return;
        if (event.mStatus == CustomMediaPlayer.Status.STARTED) {
            currentProgress = event.progress;
            vb.audioRecyclerview.post(new Runnable() {
                @Override
                public void run() {
                    if (audioList == null || audioList.size() < 1) return;
                    if (vb.audioRecyclerview.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                        // Resets an out-of-range index to 0 before reading audioList.
                        if (currentPage < 0 || currentPage >= audioList.size()) currentPage = 0;
                        Audio item = audioList.get(currentPage);
                        LogUtil.e(TAG, "onAudioProgressEvent: " + currentPage + "=>" + event.progress);
                        item.setProgress(event.progress);
                        audioAdapter.getData().set(currentPage, item);
                        audioAdapter.notifyItemChanged(currentPage, Constants.ClickType.AUDIO_PROGRESS);
                    }
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioStartEvent(AudioStartEvent event) {
        if (AudioHelper.playerType != 2) return;
        showPlayView();
        if (listDialog != null && listDialog.isShowing()) {
            listDialog.setPlayerState(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioSubtitle(AudioSubtitleEvent event) {
        if (AudioHelper.playerType != 2) return;
        // Parses the subtitle file on the main thread.
        subtitleList = SRTParser.getSubtitlesFromFile(event.getSrtPath(), true);
        //刷新
        int position = AudioSecondaryController.getInstance().getIndexForAudio(event.mAudioBean);
        // An audio not found in the queue gives an index below 0, which is clamped to 0; the
        // subtitles then go to the first queue item.
        if (position < 0 || position >= AudioSecondaryController.getInstance().getQueue().size()) position = 0;

        Audio audio = AudioSecondaryController.getInstance().getQueue().get(position);
        if (audio != null) {
            audio.setSubtitleList(subtitleList);
        }
        showSubtitle();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioTimeEvent(AudioTimeModeEvent event) {
        if (AudioHelper.playerType != 2) return;
        // Updates the remaining-time label only while the timing dialog is showing.
        if (timingDialog != null && timingDialog.isShowing()) {
            timingDialog.setTimeTile(event.mTime);
        }
    }

    /**
     * Dismisses every dialog still showing before super.onDestroy so none outlives the activity's
     * window.
     */
    @Override
    public void onDestroy() {
        if (speedDialog != null && speedDialog.isShowing()) {
            speedDialog.dismiss();
        }
        if (timingDialog != null && timingDialog.isShowing()) {
            timingDialog.dismiss();
        }
        if (listDialog != null && listDialog.isShowing()) {
            listDialog.dismiss();
        }
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
        if (introDialog != null && introDialog.isShowing()) {
            introDialog.dismiss();
        }
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onFriendClick() {
        setShare(ShareUtils.WXCIRCLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserInfo userInfo) {
        if (mAlbum == null) return;
        isRefreshData = false;
        albumPresenter.getAlbumInfo(mAlbum.getAlbumid(), 1, null);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any move marks the next page change as user-driven; returning false leaves the touch to
        // the RecyclerView so scrolling still works.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            isGesture = true;
        }
        return false;
    }

    @Override
    public void onWxClick() {
        setShare(ShareUtils.WX);
    }

    @Override
    public void operFavoritesSuccess() {
        // The state change is broadcast instead of applied directly; onAudioFavouriteEvent picks
        // it up, as can other subscribers.
        EventBus.getDefault().post(new AudioFavouriteEvent(oper));
    }

    public void showOpenVipDialog() {
        // Returns while a purchase dialog is already showing, so repeated events do not stack
        // dialogs.
        if (payDialog != null && payDialog.isShowing()) return;
        payDialog = new AudioPayDialog(mContext);
        payDialog.setOnClickListener(new AudioPayDialog.OnClickListener() {
            @Override
            public void close() {
                payDialog.dismiss();
            }

            @Override
            public void next() {
                // The purchase dialog stays open when the purchase page starts.
                openVip();
            }
        });
        if (!mContext.isFinishing()) {
            payDialog.show();
        }
    }

    /**
     * Closing the share dialog needs no action here.
     */
    @Override
    public void onCancel() {

    }
}
