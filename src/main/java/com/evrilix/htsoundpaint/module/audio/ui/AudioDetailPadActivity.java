/*
 * Runs the tablet-layout player for one audio album: a paged RecyclerView of track cards and a
 * side list of the same tracks, both driven by AudioSecondaryController. initData reads the intent
 * "type" and either fetches the album through albumPresenter (finishing in getAlbumSuccess) or
 * reuses the album already held by the controller. Either way, setAudioData hands the album to
 * AudioHelper and getAudioList builds both adapters. Player events from EventBus then update the
 * play button, progress, subtitles and row states, but only while AudioHelper.playerType is 2.
 * currentPage is the shared track index, and isGesture tells a user swipe apart from a scroll made
 * by code.
 */
package com.evrilix.htsoundpaint.module.audio.ui;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityAudioDetailPadBinding;
import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.model.bean.Audio;
import com.evrilix.htsoundpaint.model.bean.EBookShare;
import com.evrilix.htsoundpaint.model.bean.Timing;
import com.evrilix.htsoundpaint.model.bean.UserInfo;
import com.evrilix.htsoundpaint.module.audio.adapter.AudioDetailAdapter;
import com.evrilix.htsoundpaint.module.audio.adapter.AudioListAdapter;
import com.evrilix.htsoundpaint.module.audio.adapter.AudioLoopDialog;
import com.evrilix.htsoundpaint.module.audio.app.AudioHelper;
import com.evrilix.htsoundpaint.module.audio.dialog.AudioIntroDialog;
import com.evrilix.htsoundpaint.module.audio.dialog.AudioPayDialog;
import com.evrilix.htsoundpaint.module.audio.dialog.AudioShareDialog;
import com.evrilix.htsoundpaint.module.audio.dialog.AudioShareDialogs;
import com.evrilix.htsoundpaint.module.audio.dialog.AudioSpeedDialog;
import com.evrilix.htsoundpaint.module.audio.dialog.AudioSpeedDialogs;
import com.evrilix.htsoundpaint.module.audio.dialog.AudioTimingDialog;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.core.AudioController;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.core.AudioSecondaryController;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.core.CustomMediaPlayer;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.core.PlayMode;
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
import com.evrilix.htsoundpaint.module.audio.model.AudioLabelBean;
import com.evrilix.htsoundpaint.module.audio.model.AudioPadBg;
import com.evrilix.htsoundpaint.module.audio.model.DiffAudioCallback;
import com.evrilix.htsoundpaint.module.audio.mvp.AudioPresenter;
import com.evrilix.htsoundpaint.module.audio.service.AudioService;
import com.evrilix.htsoundpaint.module.audio.util.SRTParser;
import com.evrilix.htsoundpaint.module.audio.util.Subtitle;
import com.evrilix.htsoundpaint.module.audio.util.TopSmoothScroller;
import com.evrilix.htsoundpaint.module.groupup.model.PlanTime;
import com.evrilix.htsoundpaint.module.shop.YouzanWebViewActivity;
import com.evrilix.htsoundpaint.presenter.AlbumPresenter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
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

import com.evrilix.htsoundpaint.view.AudioListLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Acts as the view for both presenters, the share dialog's listener and the touch listener of the
 * paged card list, so all results and callbacks arrive on this one object.
 */
public class AudioDetailPadActivity extends BaseActivity<ActivityAudioDetailPadBinding> implements ListenerMvpView.ListenListMvpView, AlbumMvpView, AudioShareDialog.OnItemClickListener, View.OnTouchListener {

    private static final String TAG = "AudioDetailPadActivity";
    /**
     * Marked for injection; used for album info, share info and favourite changes.
     */
    @InjectPresenter
    public AlbumPresenter albumPresenter;
    /**
     * Marked for injection; used to reload tracks by label and to build the intent for a card's
     * banner.
     */
    @InjectPresenter
    public AudioPresenter mPresenter;
    /**
     * Layout manager of the side track list, recreated in each showListFrame call; setPlayCurrent
     * relies on it, so the list must have been built first.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Pager-style manager of the card list, created together with audioAdapter on the first
     * getAudioList call; its page listener is set again on every call.
     */
    private ViewPagerLayoutManager linearLayoutManager;
    /**
     * Side list adapter, rebuilt in each showListFrame call, which also replaces its click
     * listener.
     */
    private AudioListAdapter adapter;
    /**
     * Card adapter, created once; later album loads update it through setDiffNewData and
     * DiffAudioCallback.
     */
    private AudioDetailAdapter audioAdapter;
    /**
     * Tracks of the current album; currentPage and controller queue indexes are used directly as
     * indexes into it.
     */
    private List<Audio> audioList;
    /**
     * Label filter, -1 until a result for request code 1 supplies one.
     */
    private int labelId = -1;
    /**
     * 播放顺序
     */
    private int currentPage = 0;
    /**
     * Track that drives the background colour and favourite check; set from the resId match, the
     * controller's now-playing track or an AudioLoadEvent.
     */
    private Audio mAudio;
    /**
     * Resource type passed to operFavorites; this screen always uses 2.
     */
    private int resType = 2;
    /**
     * 操作状态(收藏或取消收藏)
     */
    private int oper = 0;
    /**
     * Entry path from the intent "type" extra: 2 and 4 fetch the album, 0, 1 and 3 reuse the
     * controller's album, and -1 means the extra was missing.
     */
    private int type = 0;

    /**
     * The dialogs are kept in fields so onDestroy can dismiss any that is still showing.
     */
    private AudioSpeedDialog speedDialog;
    private AudioTimingDialog timingDialog;
    private AudioLoopDialog loopDialog;
    private AudioShareDialog shareDialog;
    /**
     * True means the next getAlbumSuccess does the full setup and starts playback; the UserInfo
     * event sets it to false for a list-only refresh, and both the refresh and fail() set it back
     * to true.
     */
    private boolean isRefreshData = true;
    private AudioPayDialog payDialog;
    /**
     * Last playback position in milliseconds, taken only from STARTED progress events; the play
     * button compares it with 30 * 1000.
     */
    public int currentProgress = 0;
    /**
     * Set by a move gesture on the card list and by track completion, and cleared before each
     * programmatic play. Only while it is true does a page change start playback and a load event
     * scroll the cards.
     */
    private boolean isGesture;
    private ObjectAnimator mPlayAnimator;
    private ObjectAnimator mPauseAnimator;
    private int mHeight;
    /**
     * Share data from AlbumShareSuccess, read later by setShare.
     */
    private EBookShare shareInfo;
    private AlbumInfo mAlbum;
    /**
     * Album id from the intent; for types 2 and 4 the "id" extra replaces it.
     */
    private int mAlbumId;
    /**
     * Half of the dp_55 dimension, used as the corner radius of the play button background.
     */
    private int playRadius;
    private AudioIntroDialog introDialog;
    /**
     * Cues parsed from the last SRT file, passed on to AudioZmActivity when the subtitle area is
     * tapped.
     */
    private List<Subtitle> subtitleList;
    /**
     * Track id from the intent; a value above 0 picks the starting track in getAlbumSuccess.
     */
    private int resId;

    /**
     * Stores the album, copies its shelf status and the controller's play mode onto every track so
     * each card can draw them, builds the side list, and then creates or diff-updates the cards.
     * With a null album mAlbum becomes null and nothing else happens; with an empty track list no
     * listeners are attached.
     */
    private void getAudioList(AlbumInfo album) {
        dismissLoading();
        mAlbum = album;
        if (album == null) return;
        audioList = album.getResAudioList();
        if (audioList != null && audioList.size() > 0) {
            for (Audio bean : audioList) {
                bean.setShelfStatus(album.getShelfStatus());
                bean.setPlayMode(PlayMode.getIntValue(AudioSecondaryController.getInstance().getPlayMode()));
            }
            showListFrame();
            // The first call creates adapter, layout manager and attachment; later calls only swap
            // the data, so scroll position and views are kept.
            if (audioAdapter == null) {
                audioAdapter = new AudioDetailAdapter(R.layout.recy_item_listen_detail, album);
                audioAdapter.setList(audioList);
                audioAdapter.setDiffCallback(new DiffAudioCallback());
                linearLayoutManager = new ViewPagerLayoutManager(mContext);
                vb.audioRecyclerview.setLayoutManager(linearLayoutManager);
                vb.audioRecyclerview.setAdapter(audioAdapter);
            } else {
                audioAdapter.setDiffNewData(audioList);
            }
            linearLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
                @Override
                public void onInitComplete() {

                }

                @Override
                public void onPageRelease(boolean isNext, int position) {
                }

                @Override
                public void onPageSelected(int position, boolean isBottom, int direction) {
                    // On the last track, swiping forward only shows the no-more toast and plays
                    // nothing; e.g. with 5 tracks and currentPage 4, direction > 0 stops here.
                    if (audioList.size() - 1 == currentPage && direction > 0) {
                        ToastUtils.showToast(getResources().getString(R.string.toast_not_more_album));
                    } else {
                        // Only a user swipe to a different page plays. The flag is cleared first
                        // so that the scroll which follows does not trigger a second play.
                        if (isGesture && position != currentPage) {
                            isGesture = false;
                            playAudio(position);
                        }
                    }
                    // Runs on every page change so the newly shown card gets the now-playing
                    // subtitles.
                    showSubtitle();
                }
            });
            audioAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.iv_timing:
                            showTimingDialog();
                            break;
                        case R.id.iv_speed:
                            showSpeedDialog();
                            break;
                        case R.id.iv_list:
                            showLoopDialog();
                            break;
                        case R.id.iv_share:
                            // Loading stays visible until AlbumShareSuccess or fail() dismisses
                            // it.
                            showLoading();
                            albumPresenter.getAlbumShareInfo(mAlbum.getAlbumid());
                            break;
                        case R.id.iv_collect:
                            // Shelf status 1 means already favourited, so oper 1 asks for removal
                            // and oper 0 for adding; setCollect applies the same mapping in
                            // reverse once the server confirms.
                            if ((mAudio != null ? mAudio.getShelfStatus() : mAlbum.getShelfStatus()) == 1) {
                                oper = 1;
                            } else {
                                oper = 0;
                            }
                            // On success operFavoritesSuccess posts AudioFavouriteEvent, which
                            // comes back to onAudioFavouriteEvent and then setCollect.
                            albumPresenter.operFavorites(oper, resType, mAlbum.getAlbumid());
                            break;
                        case R.id.view_srt:
                            // Opens only after a subtitle file has been parsed for this screen.
                            if (mAudio != null && subtitleList != null) {
                                Intent intent = new Intent(mContext, AudioZmActivity.class);
                                intent.putExtra("audio", mAudio);
                                // putExtra needs a Serializable, so the List is cast; the runtime
                                // list object must itself be serializable for this cast to
                                // succeed.
                                intent.putExtra("subList", (Serializable) subtitleList);
                                mContext.startActivity(intent);
                                // Zero resources turn off the transition animation.
                                mContext.overridePendingTransition(0, 0);
                            }
                            break;
                        case R.id.iv_advert:
                            // The presenter builds an intent from the album banner; null means the
                            // banner has no target, so nothing starts.
                            Intent intent = mPresenter.clickIntentTo(mContext, album.getBanner());
                            if (intent != null) {
                                mContext.startActivity(intent);
                            }
                            break;
                        case R.id.iv_cloase_advert:
                            // Hides the advert on every card, not just the clicked one, then
                            // redraws them all with the AUDIO_ADVERT payload so the adapter can
                            // update that part only.
                            for (Audio audio : audioAdapter.getData()) {
                                audio.setShowAdvert(1);
                            }

                            audioAdapter.notifyItemRangeChanged(0, audioAdapter.getItemCount(), Constants.ClickType.AUDIO_ADVERT);
                            break;
                        case R.id.iv_cover:
                        case R.id.layout_album:
                            showAlbumDialog();
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    /**
     * Both animators rotate the play button from -25 to 0 degrees in 200 ms and run once; with a
     * repeat count of 0 the REVERSE mode never comes into play.
     */
    private void initAnimator() {
        mPlayAnimator = ObjectAnimator.ofFloat(vb.ivListenPlay, "rotation", new float[]{-25f, 0f});
        mPlayAnimator.setDuration(200);
        mPlayAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        mPlayAnimator.setRepeatCount(0);
        mPlayAnimator.setInterpolator(new LinearInterpolator());

        mPauseAnimator = ObjectAnimator.ofFloat(vb.ivListenPlay, "rotation", new float[]{-25f, 0f});
        mPauseAnimator.setDuration(200);
        mPauseAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        mPauseAnimator.setRepeatCount(0);
        mPauseAnimator.setInterpolator(new LinearInterpolator());
    }

    /**
     * Needs the album's VIP purchase URL; PageUtils chooses the target activity class from that
     * URL, and the extras tell the page it came from this screen (type 4, source 3).
     */
    private void openVip() {
        if (mAlbum != null && !TextUtils.isEmpty(mAlbum.getVipBuyH5())) {
            Intent intent = new Intent(mContext, PageUtils.intentToH5(mAlbum.getVipBuyH5()));
            intent.putExtra("type", 4);
            intent.putExtra("url", mAlbum.getVipBuyH5());
            intent.putExtra("albumId", mAlbum.getAlbumid());
            intent.putExtra("source", 3);
            startActivity(intent);
        }
    }

    /**
     * currentPage is set before the controller switches tracks; the load event that follows reads
     * the index back from the controller.
     */
    private void playAudio(int position) {
        currentPage = position;
        AudioSecondaryController.getInstance().setPlayIndex(position);
    }

    /**
     * Setting playerType to 2 makes this screen's event handlers active, since each of them
     * returns early for other values. The album and its tracks go to AudioHelper before the views
     * are built from them.
     */
    private void setAudioData() {
        if (mAlbum == null) return;
        AudioHelper.playerType = 2;
        EventBus.getDefault().post(new AudioFloatEvent());
        AudioHelper.setAlbum(mAlbum);
        AudioHelper.addAudio(mAlbum.getResAudioList());
        getAudioList(mAlbum);
    }

    private void setBg() {
        // Falls back to grey when the track has no colour; a non-empty but malformed colour string
        // makes Color.parseColor throw IllegalArgumentException.
        GradientDrawable gradientDrawable = ImageUtils.getDrawableShapeForParse(Color.parseColor(mAudio != null && !TextUtils.isEmpty(mAudio.getBgColor()) ? mAudio.getBgColor() : "#999999"), playRadius);
        vb.layoutListenPlay.setBackground(gradientDrawable);
        // Brings the icon in line with the controller; if it is neither started nor paused, the
        // icon is left as it is.
        if (AudioSecondaryController.getInstance().isStartState()) {
            showPlayView();
        } else if (AudioSecondaryController.getInstance().isPauseState()) {
            showPauseView();
        }
    }

    /**
     * Reverses the favourite flag after a confirmed change (oper 1 sets status 0, oper 0 sets 1)
     * on every card and on the album, and pushes the album back to AudioHelper so later readers
     * see the new status.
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
     * Paints the container with a two-colour gradient from the track colour, or the default audio
     * colour when the track has none, to white.
     */
    private void setPageView(int pos) {
        if (audioList == null || audioList.size() < 1 || currentPage >= audioList.size()) {
            return;
        }
        Audio audioBean = audioList.get(pos);
        String bgColor = audioBean.getBgColor();
        int[] colors = new int[]{TextUtils.isEmpty(bgColor) ? getResources().getColor(R.color.audio_default_bg) : Color.parseColor(audioBean.getBgColor()), Color.parseColor("#ffffff")};
        GradientDrawable gradientDrawable = ImageUtils.getDrawableGadient(colors);
        vb.layoutContainer.setBackground(gradientDrawable);
    }

    private void setPlayOrderModeView() {
        AudioHelper.setPlayMode(PlayMode.ORDER);
    }

    private void setPlaySingleModeView() {
        AudioHelper.setPlayMode(PlayMode.REPEAT);
    }

    /**
     * Without a share URL only a toast is shown; the picture URL is the app's image host joined
     * with the relative picurl.
     */
    private void setShare(int platform) {
        if (shareInfo == null || TextUtils.isEmpty(shareInfo.getH5url())) {
            ToastUtils.showToast("暂无分享内容");
            return;
        }
        ShareUtils.setShareUrl(mContext, platform, shareInfo.getH5url(), AppContext.picUrl() + shareInfo.getPicurl(), shareInfo.getTitle(), shareInfo.getDescription(), null);
    }

    /**
     * Marks the row at currentPage with state 1 and every other row with 0; setPlayerState later
     * uses 1 for playing and 2 for paused.
     */
    private void setState() {
        for (int i = 0; i < audioList.size(); i++) {
            if (currentPage == i) {
                audioList.get(i).setState(1);
            } else {
                audioList.get(i).setState(0);
            }
        }
    }

    private void shareDialog() {
        shareDialog = new AudioShareDialog(mContext, mContext, 2, ViewUtils.getWidthForReal(this));
        shareDialog.setOnItemClickListener(this);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.setContentView(R.layout.dialog_selbaby);
        // Showing a dialog while the activity is finishing can fail, so it is skipped in that
        // case; the other dialogs use the same check.
        if (!mContext.isFinishing()) {
            shareDialog.show();
        }
    }

    private void showAlbumDialog() {
        if (mAlbum == null) return;
        introDialog = new AudioIntroDialog(mContext, mAlbum);
        // A link in the intro closes the dialog and opens the URL in the web view activity.
        introDialog.setOnClickListener(new AudioIntroDialog.OnClickListener() {
            @Override
            public void onItemClick(String url) {
                introDialog.dismiss();
                Intent intent = new Intent(mContext, YouzanWebViewActivity.class);
                intent.putExtra("url", url);
                mContext.startActivity(intent);
            }
        });
        if (!mContext.isFinishing()) {
            introDialog.show();
        }
    }

    //初始化列表
    private void showListFrame() {
        // Nothing is built for an empty or missing list, so adapter and layoutManager may still be
        // null afterwards.
        if (audioList == null || audioList.size() <= 0) {
            return;
        }

        vb.layoutChangeAlbum.setVisibility(View.GONE);

        // Unlock 1 hides the VIP button; any other value shows it with the tablet image.
        if (AudioHelper.getAlbum() != null) {
            if (AudioHelper.getAlbum().getUnlock() == 1) {
                vb.ivOpemVip.setVisibility(View.GONE);
            } else {
                GlideUtil.intoDefault(mContext, R.mipmap.audio_open_vip_pad, vb.ivOpemVip);
                vb.ivOpemVip.setVisibility(View.VISIBLE);
            }
        }

        if (AudioHelper.getPlayMode() == PlayMode.REPEAT) {
            setPlaySingleModeView();
        } else if (AudioHelper.getPlayMode() == PlayMode.ORDER) {
            setPlayOrderModeView();
        }
        // Row states are set before the list goes into the new adapter, so the current row is
        // marked from the first draw.
        setState();

        adapter = new AudioListAdapter(R.layout.recy_item_audio, 2);
        adapter.setList(audioList);
        layoutManager = new LinearLayoutManager(mContext);
        vb.audioListRecyclerview.setLayoutManager(layoutManager);
        vb.audioListRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Audio audioBean = (Audio) adapter.getData().get(position);
                LogUtil.e("TAG", "onItemClick: " + position);
                MMKVUtils.getUser();
                // A locked album together with a non-free track only shows the VIP toast; the
                // track is not played.
                if (mAlbum.getUnlock() == 0 && audioBean.getFreed() == 0) {
                    ToastUtils.showToast(getResources().getString(R.string.toast_open_audio_vip));
                } else {
                    // Posted so the card list has been laid out before scrolling; isGesture is
                    // cleared so the resulting page change does not play the track a second time.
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
        // Jumps straight to the row before the target, leaving only one row for the smooth scroll;
        // e.g. currentPage 7 jumps to 6 and then scrolls to 7.
        if (currentPage > 0) {
            layoutManager.scrollToPosition(currentPage - 1);
        }
        vb.audioListRecyclerview.post(new Runnable() {
            @Override
            public void run() {
                RecyclerView.SmoothScroller topScroller = new TopSmoothScroller(mContext, false);
                topScroller.setTargetPosition(currentPage);
                layoutManager.startSmoothScroll(topScroller);
            }
        });
    }

    private void showLoopDialog() {
        loopDialog = new AudioLoopDialog(mContext, 2);
        loopDialog.setOnClickListener(new AudioLoopDialog.OnClickListener() {
            @Override
            public void onItemClick(PlanTime planTime, int pos) {
                // The chosen PlanTime's length is mapped to a PlayMode, which is set on the
                // controller and copied onto each card so the mode icon redraws.
                PlayMode playMode = PlayMode.getMode(planTime.getLength());
                AudioSecondaryController.getInstance().setPlayMode(playMode);
                for (Audio audio : audioAdapter.getData()) {
                    audio.setPlayMode(PlayMode.getIntValue(playMode));
                }

                audioAdapter.notifyItemRangeChanged(0, audioAdapter.getItemCount(), Constants.ClickType.AUDIO_PLAY_MODE);
                if (loopDialog != null && loopDialog.isShowing()) {
                    loopDialog.dismiss();
                }
            }
        });
        if (!mContext.isFinishing()) {
            loopDialog.show();
        }
    }

    private void showPauseAnimator() {
        // Animates only when the button is exactly at -25 degrees; a paused animator resumes
        // instead of restarting.
        if (vb.ivListenPlay.getRotation() == (float) -25) {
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
        if (vb.ivListenPlay.getRotation() == (float) -25) {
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

    private void showSpeedDialog() {
        speedDialog = new AudioSpeedDialog(mContext);
        speedDialog.setOnClickListener(new AudioSpeedDialog.OnClickListener() {
            @Override
            public void onItemClick(float speed) {
                AudioSecondaryController.getInstance().setSpeed(speed);
            }

            @Override
            public void onItemClick(int pos) {
                AudioSpeedDialogs.setOnSpeedIndexListener(this, pos);
            }
        });
        if (!mContext.isFinishing()) {
            speedDialog.show();
        }
    }

    /**
     * Posted so it runs after any pending layout or scroll. It copies the now-playing track's
     * subtitles into the card at currentPage; if currentPage is out of range it is reset to 0
     * (e.g. 6 with 4 tracks becomes 0).
     */
    private void showSubtitle() {
        vb.audioRecyclerview.post(new Runnable() {
            @Override
            public void run() {
                Audio audio = AudioSecondaryController.getInstance().getNowPlaying();
                if (audio != null && audio.getSubtitleList() != null && audio.getSubtitleList().size() > 0) {
                    if (currentPage < 0 || currentPage >= audioList.size()) {
                        currentPage = 0;
                    }
                    Audio audio1 = audioList.get(currentPage);
                    audio1.setSubtitleList(audio.getSubtitleList());
                    audioAdapter.getData().set(currentPage, audio1);
                    audioAdapter.notifyItemChanged(currentPage, Constants.ClickType.AUDIO_SUBTITLE);
                }
            }
        });
    }

    private void showTimingDialog() {
        timingDialog = new AudioTimingDialog(mContext);
        timingDialog.setOnClickListener(new AudioTimingDialog.OnClickListener() {
            @Override
            public void onItemClick(Timing timing, int pos) {
                // The item position itself selects the TimeMode.
                TimeMode time = TimeMode.getMode(pos);
                AudioSecondaryController.getInstance().setTimeMode(time);
            }
        });
        if (!mContext.isFinishing()) {
            timingDialog.show();
        }
    }

    /**
     * Closes the loading shown by the share click and opens the share dialog with the new data.
     */
    @Override
    public void AlbumShareSuccess(EBookShare shareInfo) {
        dismissLoading();
        this.shareInfo = shareInfo;
        shareDialog();
    }

    /**
     * Restores isRefreshData so a later album load does the full setup again.
     */
    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
        isRefreshData = true;
    }

    /**
     * With isRefreshData true the album is set up from scratch and playback starts at the chosen
     * track; with false only the lists and the controller's album are refreshed and playback is
     * left alone. An album with no tracks changes nothing beyond mAlbum.
     */
    @Override
    public void getAlbumSuccess(AlbumInfo album) {
        dismissLoading();

        mAlbum = album;
        if (album != null && album.getResAudioList() != null && album.getResAudioList().size() > 0) {
            if (isRefreshData) {
                // Searches for the resId track, and if several match the last one wins; e.g. resId
                // 42 at index 3 gives currentPage 3. With no match, currentPage and mAudio keep
                // their previous values.
                if (resId > 0) {
                    for (int i = 0; i < album.getResAudioList().size(); i++) {
                        Audio audio = album.getResAudioList().get(i);
                        if (audio.getAudioId() == resId) {
                            mAudio = audio;
                            currentPage = i;
                        }
                    }
                } else {
                    currentPage = 0;
                }
                // setBg runs before setAudioData because it only needs mAudio, while setAudioData
                // builds the lists.
                setBg();

                setAudioData();

                // Scroll and play wait until the card list has its new data laid out; playing also
                // needs the queue that setAudioData gave to AudioHelper.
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
                AudioSecondaryController.getInstance().setAlbum(mAlbum);
                audioList = mAlbum.getResAudioList();
                if (audioList != null && audioList.size() > 0) {
                    for (Audio bean : audioList) {
                        bean.setShelfStatus(mAlbum.getShelfStatus());
                        bean.setPlayMode(PlayMode.getIntValue(AudioSecondaryController.getInstance().getPlayMode()));
                    }
                    showListFrame();
                }
                isRefreshData = true;
            }
        }
    }

    @Override
    public void initClick() {
        // Back only finishes the activity; playback is left to the controller.
        RxView.clicks(vb.ivBack, view -> {
            finish();
        });
        RxView.clicks(vb.layoutListenPlay, view -> {
            // Past 30 s of a locked, non-free track the VIP offer is shown instead of playing;
            // otherwise playerType is claimed for this screen before toggling, so the resulting
            // events reach it.
            MMKVUtils.getUser();
            Audio audio = AudioSecondaryController.getInstance().getNowPlaying();
            // Past 30 s of a locked, non-free track the VIP offer is shown instead of playing
            if (currentProgress >= 30 * 1000 && audio != null && mAlbum.getUnlock() == 0 && audio.getFreed() == 0) {
                EventBus.getDefault().post(new AudioOpenVipEvent(2));
            } else if (audio != null) {
                AudioHelper.playerType = 2;
                AudioSecondaryController.getInstance().playOrPause();
            }
        });
        RxView.clicks(vb.ivOpemVip, view -> {
            openVip();
        });
        vb.audioRecyclerview.setOnTouchListener(this);
    }

    /**
     * Starts the music service and pauses the main AudioController so only the secondary
     * controller plays. Types 2 and 4 fetch the album by the "id" extra, 0 starts the controller's
     * album at the "position" extra, and 1 and 3 show the controller's current state without
     * starting a new track. Any other type loads nothing.
     */
    @Override
    public void initData() {
        AudioService.startMusicService();
        AudioController.getInstance().pause();
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", -1);
            resId = getIntent().getIntExtra("resId", 0);
            mAlbumId = getIntent().getIntExtra("albumId", -1);
            if (type == 2 || type == 4) {
                // Result code 0 goes back to the caller for the fetch paths.
                setResult(0);
                mAlbumId = getIntent().getIntExtra("id", -1);
                showLoading();
                albumPresenter.getAlbumInfo(mAlbumId, 1, null);
            } else if (type == 1) {
                mAlbum = AudioSecondaryController.getInstance().getAlbum();
                mAudio = AudioSecondaryController.getInstance().getNowPlaying();
                currentPage = AudioSecondaryController.getInstance().getQueueIndex();
                setBg();
                setAudioData();
                // No playAudio here: the track the controller already has keeps playing, and the
                // cards only scroll to it.
                vb.audioRecyclerview.post(new Runnable() {
                    @Override
                    public void run() {
                        vb.audioRecyclerview.scrollToPosition(currentPage);
                        showSubtitle();
                    }
                });
            } else if (type == 0) {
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
            } else if (type == 3) {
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
        StatusBarUtil.setImmersionModel(AudioDetailPadActivity.this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        BarUtils.setStatusBarVisibility(mContext, true);
        // Half of the dp_55 button size, so the background corners are fully rounded at that size.
        playRadius = getResources().getDimensionPixelSize(R.dimen.dp_55) / 2;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) vb.ivBack.getLayoutParams();
        // Keeps the back button below the status bar, with a dp_7 gap.
        lp.topMargin = StatusBarUtil.getStateBarHeight(mContext) + getResources().getDimensionPixelOffset(R.dimen.dp_7);
        vb.audioRecyclerview.setHasFixedSize(true);
        initAnimator();

        // On tablets the left margin of 50 is scaled from a 1180-wide design by the screen's width
        // scale.
        if (DensityUtil.isTablet(this)) {
            float widthScale = ViewUtils.getWidthScaleForPad(1180);
            lp = (FrameLayout.LayoutParams) vb.ivBack.getLayoutParams();
            lp.leftMargin = (int) (50 * widthScale);
        }
    }

    /**
     * Only request code 1 is handled; a missing "labelId" keeps the previous value.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (data != null) {
                labelId = data.getIntExtra("labelId", labelId);
                showLoading();
                mPresenter.queryAudioList(labelId);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioAlbumEvent(AudioAlbumEvent event) {
        // Every player event handler below starts with the same check, so events are ignored while
        // another player type is active.
        if (AudioHelper.playerType != 2) return;
        if (event.getAlbumInfo() != null) {
            getAudioList(event.getAlbumInfo());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioCompleteEvent(AudioCompleteEvent event) {
        if (AudioHelper.playerType != 2) return;
        // Marking a gesture lets the load event for the next track scroll the cards to it.
        isGesture = true;
        showPauseView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioFavouriteEvent(AudioFavouriteEvent event) {
        if (AudioHelper.playerType != 2) return;
        oper = event.oper;
        setCollect();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioLoadEvent(AudioLoadEvent event) {
        // The new index is read back from the controller. Only after a gesture or completion are
        // the cards smooth-scrolled, and the recycled view pool is cleared first so that no stale
        // card views get reused.
        if (AudioHelper.playerType != 2) return;
        currentPage = AudioSecondaryController.getInstance().getQueueIndex();
        if (isGesture) {
            vb.audioRecyclerview.getRecycledViewPool().clear();
            vb.audioRecyclerview.smoothScrollToPosition(currentPage);

        }
        mAudio = event.mAudioBean;
        setBg();
        setPlayCurrent(currentPage);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioOpenVipEvent(AudioOpenVipEvent event) {
        if (AudioHelper.playerType != 2) return;
        // Only type 2 belongs to this screen; the play button posts that type past the free
        // preview.
        if (event.getType() == 2) {
            showOpenVipDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioPauseEvent(AudioPauseEvent event) {
        if (AudioHelper.playerType != 2) return;
        // State 2 marks the current row as paused; onAudioStartEvent uses 1 for playing.
        showPauseView();
        setPlayerState(2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioProgressEvent(AudioProgressEvent event) {
        if (AudioHelper.playerType != 2) return;
        // Only STARTED progress is stored, so currentProgress keeps its last playing value while
        // paused.
        if (event.mStatus == CustomMediaPlayer.Status.STARTED) {
            currentProgress = event.progress;
            vb.audioRecyclerview.post(new Runnable() {

                @Override
                public void run() {
                    // Skipped while the cards are scrolling so a card is not redrawn in the middle
                    // of a swipe; that tick is dropped and the next one catches up.
                    if (audioList == null || audioList.size() < 1 || vb.audioRecyclerview.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                        return;
                    }
                    if (currentPage < 0 || currentPage >= audioList.size()) {
                        currentPage = 0;
                    }
                    Audio audio = audioList.get(currentPage);
                    LogUtil.e(TAG, "onAudioProgressEvent: " + currentPage + "=>" + event.progress);
                    audio.setProgress(event.progress);
                    audioAdapter.getData().set(currentPage, audio);
                    audioAdapter.notifyItemChanged(currentPage, Constants.ClickType.AUDIO_PROGRESS);
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioStartEvent(AudioStartEvent event) {
        if (AudioHelper.playerType != 2) return;
        showPlayView();
        setPlayerState(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioSubtitle(AudioSubtitleEvent event) {
        if (AudioHelper.playerType != 2) return;
        // Parses the SRT file, finds the matching queue entry (falling back to index 0 when not
        // found) and attaches the cues to it; showSubtitle then copies them from the now-playing
        // track into the card.
        subtitleList = SRTParser.getSubtitlesFromFile(event.getSrtPath(), true);
        int position = AudioSecondaryController.getInstance().getIndexForAudio(event.mAudioBean);
        if (position < 0 || position >= AudioSecondaryController.getInstance().getQueue().size()) {
            position = 0;
        }
        Audio audio = AudioSecondaryController.getInstance().getQueue().get(position);
        if (audio != null) {
            audio.setSubtitleList(subtitleList);
        }
        showSubtitle();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioTimeEvent(AudioTimeModeEvent event) {
        if (AudioHelper.playerType != 2) return;
        // The remaining time is written only into a timing dialog that is open.
        if (timingDialog != null && timingDialog.isShowing()) {
            timingDialog.setTimeTile(event.mTime);
        }
    }

    @Override
    public void onDestroy() {
        // Dialogs are dismissed before super.onDestroy so none stays attached to the destroyed
        // window.
        if (speedDialog != null && speedDialog.isShowing()) {
            speedDialog.dismiss();
        }
        if (timingDialog != null && timingDialog.isShowing()) {
            timingDialog.dismiss();
        }
        if (loopDialog != null && loopDialog.isShowing()) {
            loopDialog.dismiss();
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
        // Moments share; onWxClick below shares to a WeChat chat.
        setShare(ShareUtils.WXCIRCLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserInfo user) {
        // Reloads the album with isRefreshData false so the lists pick up the new user state
        // without restarting playback.
        if (mAlbum == null) return;
        isRefreshData = false;
        albumPresenter.getAlbumInfo(mAlbum.getAlbumid(), 1, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AudioPadBg bgColor) {
        // Only type 2 events apply to this screen, and a null colour array is ignored.
        if (bgColor.getType() == 2) {
            if (bgColor.getColors() == null) return;
            GradientDrawable gradientDrawable = ImageUtils.getDrawableGadient(bgColor.getColors());
            vb.layoutContainer.setBackground(gradientDrawable);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any move marks a user gesture; returning false lets the RecyclerView still handle the
        // touch and scroll.
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                isGesture = true;
                break;
        }
        return false;
    }

    @Override
    public void onWxClick() {
        setShare(ShareUtils.WX);
    }

    @Override
    public void operFavoritesSuccess() {
        // The event reaches this activity's own onAudioFavouriteEvent as well as any other
        // subscriber.
        EventBus.getDefault().post(new AudioFavouriteEvent(oper));
    }

    @Override
    public void queryAudioList(AlbumInfo album) {
        // Both list callbacks are handed on to AudioListLoader with this activity.
        AudioListLoader.queryAudioList(this, album);
    }

    @Override
    public void queryTtLabelList(AudioLabelBean beanList) {
        AudioListLoader.queryTtLabelList(this, beanList);
    }

    /**
     * 设置播放
     */
    public void setPlayCurrent(int position) {
        // Needs showListFrame to have created layoutManager and adapter. Scrolls the side list to
        // the row, marks it current and pushes the list again so all rows redraw.
        RecyclerView.SmoothScroller topScroller = new TopSmoothScroller(mContext, true);
        topScroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(topScroller);
        setState();
        adapter.setList(audioList);
    }

    /**
     * 设置播放状态
     *
     * @param state
     */
    public void setPlayerState(int state) {
        // Returns when there is no list, the index is past the end or the side list has not been
        // built.
        if (audioList == null || audioList.size() < 1 || currentPage > audioList.size() - 1 || adapter == null) {
            return;
        }
        Audio audio = audioList.get(currentPage);
        // Only a real change redraws; the payload is 2005 for state 1 and 2019 otherwise, so the
        // adapter updates just that part of the row.
        if (state != audio.getState()) {
            audio.setState(state);
            adapter.getData().set(currentPage, audio);
            adapter.notifyItemChanged(currentPage, state == 1 ? 2005 : 2019);
        }
    }

    public void showOpenVipDialog() {
        // Only one pay dialog at a time; "next" opens the VIP page and leaves the dialog open.
        if (payDialog != null && payDialog.isShowing()) return;
        payDialog = new AudioPayDialog(mContext);
        payDialog.setOnClickListener(new AudioPayDialog.OnClickListener() {
            @Override
            public void close() {
                payDialog.dismiss();
            }

            @Override
            public void next() {
                openVip();
            }
        });
        if (!mContext.isFinishing()) {
            payDialog.show();
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onQQClick() {
        // Handled by AudioShareDialogs with this activity, as is onSavePicClick below.
        AudioShareDialogs.setOnCopyClickListener(this);
    }

    @Override
    public void onSavePicClick() {
        AudioShareDialogs.setOnSaveClickListener(this);
    }
}
