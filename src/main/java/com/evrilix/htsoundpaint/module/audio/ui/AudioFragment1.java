/*
 * Runs a vertically paged audio player screen. It loads an album's audio list in one of two ways:
 * it asks the presenter for the list of a label, or it reads the album and queue index that
 * AudioController already holds. The list goes into a RecyclerView paged by
 * ViewPagerLayoutManager, and the item the user lands on is played. Swipes set isGesture through
 * the touch listener, and onPageSelected uses that flag with currentPage to choose between playing
 * a position and asking the controller for the next item. EventBus player events keep currentPage,
 * progress, subtitles and favourite state in step. Most of them return early unless
 * AudioHelper.playerType is 1, the value playAudio sets when this screen takes over playback.
 */
package com.evrilix.htsoundpaint.module.audio.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.FragmentAudio1Binding;
import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.model.bean.Audio;
import com.evrilix.htsoundpaint.model.bean.EBookShare;
import com.evrilix.htsoundpaint.model.bean.Timing;
import com.evrilix.htsoundpaint.model.bean.UserInfo;
import com.evrilix.htsoundpaint.model.event.FragmentSwitchEvent;
import com.evrilix.htsoundpaint.module.audio.adapter.AudioHomeAdapter;
import com.evrilix.htsoundpaint.module.audio.app.AudioHelper;
import com.evrilix.htsoundpaint.module.audio.dialog.AudioGuideDialog;
import com.evrilix.htsoundpaint.module.audio.dialog.AudioIntroDialog;
import com.evrilix.htsoundpaint.module.audio.dialog.AudioListDialog;
import com.evrilix.htsoundpaint.module.audio.dialog.AudioPayDialog;
import com.evrilix.htsoundpaint.module.audio.dialog.AudioSpeedDialog;
import com.evrilix.htsoundpaint.module.audio.dialog.AudioTimingDialog;
import com.evrilix.htsoundpaint.module.audio.dialog.AudioSpeedDialogs;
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
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioProgressEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioSubtitleEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioTimeModeEvent;
import com.evrilix.htsoundpaint.module.audio.model.AudioLabelBean;
import com.evrilix.htsoundpaint.module.audio.model.AudioLabelType;
import com.evrilix.htsoundpaint.module.audio.model.DiffAudioCallback;
import com.evrilix.htsoundpaint.module.audio.mvp.AudioPresenter;
import com.evrilix.htsoundpaint.module.audio.service.AudioService;
import com.evrilix.htsoundpaint.module.audio.util.SRTParser;
import com.evrilix.htsoundpaint.module.audio.util.SrtView;
import com.evrilix.htsoundpaint.module.audio.util.Subtitle;
import com.evrilix.htsoundpaint.module.home.ui.HomeListenActivity;
import com.evrilix.htsoundpaint.module.search.SearchActivity;
import com.evrilix.htsoundpaint.module.shop.YouzanWebViewActivity;
import com.evrilix.htsoundpaint.presenter.AlbumPresenter;
import com.evrilix.htsoundpaint.ui.activity.WebViewActivity;
import com.evrilix.htsoundpaint.ui.activity.mine.CollectActivity;
import com.evrilix.htsoundpaint.ui.dialog.ShareDialog;
import com.evrilix.htsoundpaint.ui.dialog.ShareListeners;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.ShareUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.AlbumMvpView;
import com.evrilix.htsoundpaint.view.ListenerMvpView;
import com.evrilix.htsoundpaint.weight.RxView;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.evrilix.htsoundpaint.view.AlbumInfoHelper;

public class AudioFragment1 extends BaseFragment<FragmentAudio1Binding> implements ListenerMvpView.ListenListMvpView,
                                                                                   AlbumMvpView, ShareDialog.OnItemClickListener, View.OnTouchListener {


    private static final String TAG = "AudioFragment";
    /**
     * Built once, on the first load in getAudioList. Later loads diff the new list into it instead
     * of replacing it.
     */
    private AudioHomeAdapter audioAdapter;
    /**
     * Created together with the adapter. Its page listener is set again on every getAudioList
     * call.
     */
    private ViewPagerLayoutManager linearLayoutManager;
    /**
     * The list of the album on screen. Shelf status, progress and subtitles are written straight
     * into these Audio objects.
     */
    private List<Audio> audioList;
    /**
     * The subtitles last parsed in onAudioSubtitle. They are handed to AudioZmActivity when the
     * subtitle area is tapped.
     */
    private List<Subtitle> subtitleList;
    private AudioListDialog listDialog;
    private AudioGuideDialog guideDialog;
    private AudioSpeedDialog speedDialog;
    private ShareDialog shareDialog;
    private AudioTimingDialog timingDialog;
    private AudioPayDialog payDialog;
    private AudioIntroDialog introDialog;
    private AlbumInfo mAlbum;
    private EBookShare shareInfo;
    /**
     * Set from each AudioLoadEvent. The collect button reads this item's shelf status before it
     * falls back to the album's.
     */
    private Audio mAudio;

    /**
     * Stays -1 until a label is picked in AudioCateActivity. Every queryAudioList request sends
     * this value.
     */
    private int labelId = -1;
    /**
     * Index of the page this screen treats as current. onAudioLoadEvent resyncs it to the
     * controller's queue index, and playAudio sets it when a play starts here.
     */
    private int currentPage = 0;
    private SeekBar sbAudio;
    private TextView tvCurrentTime;
    private TextView tvAllTime;
    private SrtView srtView;
    private int mHeight;

    /**
     * True after any drag over the list or a completed track. Programmatic scrolls clear it first
     * so they are not read as swipes.
     */
    private boolean isGesture;
    /**
     * Resource type sent with every favourite request from this screen.
     */
    private int resType = 2;
    /**
     * 1 when the favourite request removes the album, 0 when it adds it. setCollect reads it after
     * the request succeeds.
     */
    private int oper = 0;
    @InjectPresenter
    public AlbumPresenter albumPresenter;

    /**
     * Handles the audio list and label list requests. Its results come back in queryAudioList and
     * queryTtLabelList.
     */
    @InjectPresenter
    public AudioPresenter mPresenter;
    /**
     * 1 means load by label. A FragmentSwitchEvent with index 1 changes it to 2, and then
     * lazyLoadData rebuilds from the controller's state.
     */
    private int intentType = 1;


    /**
     * Starts the music service and pauses the secondary controller if it is playing. With
     * intentType 1 it requests the label's list, whose result arrives in queryAudioList. Otherwise
     * it reuses the controller's album, queue index and label name.
     */
    @Override
    public void lazyLoadData() {

        AudioService.startMusicService();
        if (AudioSecondaryController.getInstance().isStartState()) {
            AudioSecondaryController.getInstance().pause();
        }
        if (intentType == 1) {
            showLoading();
            mPresenter.queryAudioList(labelId);
        } else {
            mAlbum = AudioController.getInstance().getAlbum();
            currentPage = AudioController.getInstance().getQueueIndex();
            if (AudioController.getInstance().getAudioLabel() != null) {
                vb.tvRecommend.setText(AudioController.getInstance().getAudioLabel().getName());
            }
            getAudioList(mAlbum);
        }
    }


    /**
     * Puts the album's audio list on screen and decides what plays first. A null album, or an
     * empty or null list, only dismisses the loading indicator. Each audio gets the album's shelf
     * status so every page's collect button starts in the same state.
     */
    private void getAudioList(AlbumInfo albumBean) {
        dismissLoading();
        mAlbum = albumBean;
        if (mAlbum != null) {
            audioList = mAlbum.getResAudioList();
            if (audioList != null && audioList.size() > 0) {
                for (Audio audio : audioList) {
                    audio.setShelfStatus(albumBean.getShelfStatus());
                }
                if (audioAdapter == null) {
                    audioAdapter = new AudioHomeAdapter(R.layout.recy_item_listen, mAlbum);
                    audioAdapter.setList(audioList);
                    audioAdapter.setDiffCallback(new DiffAudioCallback());
                    linearLayoutManager = new ViewPagerLayoutManager(mContext);
                    vb.audioRecyclerview.setLayoutManager(linearLayoutManager);
                    vb.audioRecyclerview.setAdapter(audioAdapter);
                } else {
                    audioAdapter.setDiffNewData(audioList);
                }
                // This listener reads the fields at call time. It plays a page only when a user
                // swipe led to the selection.
                linearLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
                    @Override
                    public void onInitComplete() {

                    }

                    @Override
                    public void onPageRelease(boolean isNext, int position) {
                    }

                    @Override
                    public void onPageSelected(int position, boolean isBottom, int direction) {
                        AudioHelper.isShowFloat = true;

                        // Example: with 5 items, currentPage 4 and a positive direction, no later
                        // page exists here, so the controller's next() is called. isGesture stays
                        // set, which lets onAudioLoadEvent scroll to the controller's new index.
                        if (isGesture && audioList.size() - 1 == currentPage && direction > 0) {
                            AudioController.getInstance().next();
                        } else if (isGesture && position != currentPage) {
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
                            case R.id.view_srt:
                                // Opens the subtitle screen only after an item has loaded and a
                                // subtitle file has been parsed.
                                if (mAudio != null && subtitleList != null) {
                                    Intent srt = new Intent(mContext, AudioZmActivity.class);
                                    srt.putExtra("audio", mAudio);
                                    srt.putExtra("subList", (Serializable) subtitleList);
                                    mContext.startActivity(srt);
                                    mContext.overridePendingTransition(0, 0);
                                }
                                break;
                            case R.id.iv_collect:
                                // Shelf status 1 gives oper 1, which setCollect turns into status
                                // 0. Status 0 gives oper 0 and back to 1, so each tap toggles. The
                                // result arrives in operFavoritesSuccess.
                                if ((mAudio != null ? mAudio.getShelfStatus() : mAlbum.getShelfStatus()) == 1) {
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
                            case R.id.iv_share:
                                // The loading indicator is dismissed in AlbumShareSuccess, which
                                // opens the share dialog, or in fail.
                                showLoading();
                                albumPresenter.getAlbumShareInfo(mAlbum.getAlbumid());
                                break;
                            case R.id.layout_album:
                                showAlbumDialog();
                                break;
                            case R.id.iv_cloase_advert:
                                // Marks every page so the advert is hidden on all of them. The
                                // payload refreshes only the advert part of each item.
                                for (Audio audio : audioAdapter.getData()) {
                                    audio.setShowAdvert(1);
                                }
                                audioAdapter.notifyItemRangeChanged(0, audioAdapter.getItemCount(), Constants.ClickType.AUDIO_ADVERT);
                                break;
                            case R.id.iv_advert:
                                // Uses the banner of the album passed to the getAudioList call
                                // that set this listener. A null intent opens nothing.
                                Intent advert = mPresenter.clickIntentTo(mContext, albumBean.getBanner());
                                if (advert != null) {
                                    mContext.startActivity(advert);
                                }
                                break;
                        }
                    }
                });
                // This is posted so it runs after the RecyclerView has laid out the new data. On
                // the very first use the guide is shown and its flag cleared, and the guide's
                // close starts item 0. In every other case the item at currentPage plays at once.
                vb.audioRecyclerview.post(new Runnable() {
                    @Override
                    public void run() {
                        if (MMKVUtils.getInstance().getIsAudioGuide()) {
                            showGuideDialog();
                            MMKVUtils.getInstance().setIsAudioGuide(false);
                        } else {
                            isGesture = false;
                            vb.audioRecyclerview.scrollToPosition(currentPage);
                            playAudio(currentPage);
                            showSubtitle();
                        }
                    }
                });
            }
        }

    }


    /**
     * Request code 1 matches the AudioCateActivity launch in queryTtLabelList. A missing labelId
     * extra keeps the current label, and the list is requested again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && data != null) {
            labelId = data.getIntExtra("labelId", labelId);
            String name = data.getStringExtra("name");
            vb.tvRecommend.setText(name);
            showLoading();
            mPresenter.queryAudioList(labelId);
        }
    }

    @Override
    public void initView() {
        super.initView();
        BarUtils.setStatusBarVisibility(mContext, true);
        ((FrameLayout.LayoutParams) vb.layoutTop.getLayoutParams()).topMargin = StatusBarUtil.getStateBarHeight(mContext) + getResources().getDimensionPixelOffset(R.dimen.dp_7);
        // Only records drags in isGesture. onTouch returns false, so the RecyclerView still
        // handles scrolling.
        vb.audioRecyclerview.setOnTouchListener(this);
    }


    @Override
    public void initClick() {

        // The category screen opens only when the label list arrives in queryTtLabelList.
        RxView.clicks(vb.tvRecommend, view -> {
            mPresenter.queryTtLabelList();
        });
        RxView.clicks(vb.tvAudio, view -> {
            startActivity(new Intent(mContext, HomeListenActivity.class));
        });

        RxView.clicks(vb.tvCollect, view -> {
            startActivity(new Intent(mContext, CollectActivity.class));
        });
        RxView.clicks(vb.ivSearch, view -> {
            Intent intent = new Intent(mContext, SearchActivity.class);
            startActivity(intent);
        });
    }


    /**
     * Does nothing without an album. A link picked in the intro dialog closes the dialog and opens
     * in YouzanWebViewActivity.
     */
    private void showAlbumDialog() {
        if (mAlbum != null) {
            introDialog = new AudioIntroDialog(mContext, mAlbum);
            introDialog.setOnClickListener(new AudioIntroDialog.OnClickListener() {
                @Override
                public void onItemClick(String url) {
                    introDialog.dismiss();
                    Intent intentBuy = new Intent(mContext, YouzanWebViewActivity.class);
                    intentBuy.putExtra("url", url);
                    mContext.startActivity(intentBuy);
                }
            });
            if (!mContext.isFinishing()) {
                introDialog.show();
            }
        }

    }


    private void showListDialog() {
        if (audioList!=null  && audioList.size()>0) {
            // Passes currentPage so the dialog can mark the item being played.
            listDialog = new AudioListDialog(mContext, 1, currentPage, mAlbum.getName(), audioList);
            listDialog.setOnClickListener(new AudioListDialog.OnClickListener() {
                @Override
                public void onChangeAlbum() {
                    AudioController.getInstance().changeAlbum();
                }

                @Override
                public void onItemClick(Audio audio, int position) {
                    UserInfo user = MMKVUtils.getUser();

                    // Blocks the item when all three hold: the album is not on the shelf, the item
                    // is not free, and the VIP flag is 0 or 2. Example: add flag 0, freed 0, VIP
                    // flag 2 shows the toast. A VIP flag of 1 plays.
                    if (mAlbum.getAddBookSelf() == 0 && audio.getFreed() == 0
                            && (user.getVipFlag() == 0 || user.getVipFlag() == 2)) {
                        ToastUtils.showToast(getResources().getString(R.string.toast_open_audio_vip));
                    } else {
                        vb.audioRecyclerview.post(new Runnable() {
                            @Override
                            public void run() {
                                vb.audioRecyclerview.scrollToPosition(position);
                                // Clearing isGesture keeps onPageSelected from starting playback a
                                // second time for this jump.
                                isGesture = false;
                                playAudio(position);
                            }
                        });
                    }
                }

                @Override
                public void onClickOpenVip() {
                    openVip();
                }
            });
            if (!mContext.isFinishing()) {
                listDialog.show();
            }
        }

    }


    private void showGuideDialog() {
        // The guide is anchored at the on-screen location of the recommend label.
        guideDialog = new AudioGuideDialog(mContext, ViewUtils.getLocation(vb.tvRecommend));
        guideDialog.setOnClickListener(new AudioGuideDialog.OnClickListener() {
            @Override
            public void onClose() {
                playAudio(0);
            }
        });
        if (!mContext.isFinishing()) {
            guideDialog.show();
        }
    }


    /**
     * 定时关闭
     */
    private void showTimingDialog() {
        timingDialog = new AudioTimingDialog(mContext);
        timingDialog.setOnClickListener(new AudioTimingDialog.OnClickListener() {
            @Override
            public void onItemClick(Timing timing, int start) {
                // TimeMode.getMode turns the start value picked in the dialog into the
                // controller's mode. The countdown comes back through onAudioTimeEvent.
                AudioController.getInstance().setTimeMode(TimeMode.getMode(start));
            }
        });
        if (!mContext.isFinishing()) {
            timingDialog.show();
        }
    }


    /**
     * 倍速
     */
    private void showSpeedDialog() {
        speedDialog = new AudioSpeedDialog(mContext);
        speedDialog.setOnClickListener(new AudioSpeedDialog.OnClickListener() {
            @Override
            public void onItemClick(float speed) {
                // The chosen speed goes straight to the controller.
                AudioController.getInstance().setSpeed(speed);
            }

            @Override
            public void onItemClick(int start) {
                AudioSpeedDialogs.setOnSpeedIndexListener(this, start);
            }
        });
        if (!mContext.isFinishing()) {
            speedDialog.show();
        }
    }


    private void getPageView(int currentPage) {

    }


    /**
     * Dismisses every dialog still showing before super.onDestroy, so none stays open on the
     * activity after the fragment goes.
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
        if (guideDialog != null && guideDialog.isShowing()) {
            guideDialog.dismiss();
        }
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
        super.onDestroy();
    }


    private void shareDialog() {
        // The share dialog is sized to the full screen width.
        shareDialog = new ShareDialog(mContext, mContext, 2, ScreenUtils.getScreenWidth());
        shareDialog.setOnItemClickListener(this);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.setContentView(R.layout.dialog_selbaby);
        if (!mContext.isFinishing()) {
            shareDialog.show();
        }
    }


    /**
     * Syncs currentPage to the controller's queue index each time an item loads. Example: a track
     * completes, so AudioCompleteEvent sets isGesture; the next load event smooth-scrolls the list
     * to the new index and clears the flag. An open list dialog moves its mark too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioLoadEvent(AudioLoadEvent event) {
        if (AudioHelper.playerType != 1) {
            return;
        }
        currentPage = AudioController.getInstance().getQueueIndex();
        if (isGesture) {
            vb.audioRecyclerview.smoothScrollToPosition(currentPage);
            isGesture = false;
        }
        mAudio = event.mAudioBean;
        if (listDialog != null) {
            listDialog.setPlayCurrent(currentPage);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioTimeEvent(AudioTimeModeEvent event) {
        if (AudioHelper.playerType != 1) {
            return;
        }
        // The countdown is shown only while the timing dialog is open. Events are otherwise
        // ignored.
        if (timingDialog != null && timingDialog.isShowing()) {
            timingDialog.setTimeTile(event.mTime);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioProgressEvent(AudioProgressEvent event) {
        if (AudioHelper.playerType != 1) {
            return;
        }
        // Progress is written only while the player is STARTED. The AUDIO_PROGRESS payload
        // refreshes just that part of the current page.
        if (event.mStatus == CustomMediaPlayer.Status.STARTED) {
            Audio audioBean = audioList.get(currentPage);
            audioBean.setProgress(event.progress);
            audioAdapter.getData().set(currentPage,audioBean);
            audioAdapter.notifyItemChanged(currentPage, Constants.ClickType.AUDIO_PROGRESS);
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioSubtitle(AudioSubtitleEvent event) {
        if (AudioHelper.playerType != 1) {
            return;
        }
        // Subtitles are stored on the queue entry matching the event's audio, which may not be the
        // current page. showSubtitle then copies the now-playing entry's subtitles onto the
        // current page.
        subtitleList = SRTParser.getSubtitlesFromFile(event.getSrtPath(), true);
        int indexForAudio = AudioController.getInstance().getIndexForAudio(event.mAudioBean);
        Audio audioBean = AudioController.getInstance().getQueue().get(indexForAudio);
        if (audioBean!=null)audioBean.setSubtitleList(subtitleList);
        showSubtitle();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioCompleteEvent(AudioCompleteEvent event) {
        if (AudioHelper.playerType != 1) {
            return;
        }
        // Completion only sets isGesture. The page moves when the following AudioLoadEvent
        // arrives.
        isGesture = true;

    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserInfo userInfo) {
        if (userInfo.getVipFlag() == 1 && audioAdapter != null) {
            audioAdapter.notifyItemRangeChanged(0, audioAdapter.getItemCount(), Constants.ClickType.AUDIO_OPEN_VIP);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioFloatEvent(AudioFloatEvent event) {
        if (event.getType() == 1){
            if (isVisibleToUser) {
                int playerType = AudioHelper.playerType;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioFavouriteEvent(AudioFavouriteEvent event) {
        if (AudioHelper.playerType != 1) {
            return;
        }
        oper = event.oper;
        setCollect();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FragmentSwitchEvent event) {
        if (event.getIndex() == 1) {
            intentType = 2;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioOpenVipEvent(AudioOpenVipEvent event) {
        if (AudioHelper.playerType != 1) {
            return;
        }
        // Shows the pay dialog when the player asks for a VIP purchase.
        showOpenVipDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioAlbumEvent(AudioAlbumEvent audioAlbumEvent) {
        if (AudioHelper.playerType != 1) {
            return;
        }

        if (audioAlbumEvent.getAlbumInfo() != null) {
            currentPage = 0;
            getAudioList(audioAlbumEvent.getAlbumInfo());
            if (listDialog != null) {
                listDialog.setAlbumData(currentPage, mAlbum.getName(), audioList);
            }
        }
    }


    /**
     * Uses the oper value chosen when the collect button was tapped.
     */
    @Override
    public void operFavoritesSuccess() {

        setCollect();

    }

    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    /**
     * oper 1 sets shelf status 0 on every page and on the album; any other value sets 1. The album
     * goes to AudioHelper, and the AUDIO_COLLECT payload refreshes only the collect part of each
     * page.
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

    public void showOpenVipDialog() {
        // Builds a new dialog only when none is showing, so two pay dialogs never stack.
        if (payDialog == null || !payDialog.isShowing()) {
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
    }


    /**
     * Closes the list dialog, then opens the album's VIP purchase page in WebViewActivity with
     * type 4, the album id and source 3.
     */
    private void openVip() {

        if (listDialog != null && listDialog.isShowing()) {
            listDialog.dismiss();
        }
        Intent loadI = new Intent(mContext, WebViewActivity.class);
        loadI.putExtra("type", 4);
        loadI.putExtra("url", mAlbum.getVipBuyH5());
        loadI.putExtra("albumId", mAlbum.getAlbumid());
        loadI.putExtra("source", 3);
        startActivity(loadI);

    }


    /**
     * The first play after another player took over makes this screen the owner. It sets
     * playerType to 1, sets the main float flag to 0, posts AudioFloatEvent and pauses the
     * secondary controller. Then it records the index and hands it to the controller. The
     * parameter shadows the field, so this.currentPage is needed.
     */
    private void playAudio(int currentPage) {
        if (AudioHelper.playerType != 1) {
            AudioHelper.playerType = 1;
            AudioController.getInstance().setMainShowFloat(0);
            EventBus.getDefault().post(new AudioFloatEvent());
            if (AudioSecondaryController.getInstance().isStartState()) {
                AudioSecondaryController.getInstance().pause();
            }
        }
        this.currentPage = currentPage;
        getPageView(currentPage);

        AudioController.getInstance().setPlayIndex(currentPage);
    }


    @Override
    public void userVisibleData() {
        super.userVisibleData();
    }

    @Override
    public void visibleHint() {
        super.visibleHint();

        // Sets the main float flag to 1 only while this screen owns playback.
        if (AudioHelper.playerType != 1) {
            return;
        }
        AudioController.getInstance().setMainShowFloat(1);
    }

    @Override
    public void onFriendClick() {
        // Shares to the ShareUtils.WXCIRCLE target through setShare.
        setShare(ShareUtils.WXCIRCLE);
    }

    @Override
    public void onWxClick() {
        // Shares to the ShareUtils.WX target through setShare.
        setShare(ShareUtils.WX);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onQQClick() {
        ShareListeners.bindSecondaryListener(this);
    }

    @Override
    public void AlbumShareSuccess(EBookShare albumShare) {
        dismissLoading();
        // Stored before the dialog opens, because its share callbacks read it through setShare.
        shareInfo = albumShare;
        shareDialog();
    }

    @Override
    public void queryTtLabelList(AudioLabelBean audioLabelBean) {
        dismissLoading();
        List<AudioLabelType> audioLabelTypeList = audioLabelBean.getLabelList();
        // Opens the category screen only when labels came back and currentPage is inside
        // audioList. It passes that page's background colour, the current labelId and the label
        // bean, with request code 1.
        if (audioLabelTypeList != null && audioLabelTypeList.size() > 0 && audioList!=null && currentPage < audioList.size()) {
            Audio audio = audioList.get(currentPage);
            Intent lableIntent = new Intent(mContext, AudioCateActivity.class);
            lableIntent.putExtra("bgColor", audio.getBgColor());
            lableIntent.putExtra("labelId", labelId);
            lableIntent.putExtra("labelBean", audioLabelBean);
            startActivityForResult(lableIntent, 1);
            mContext.overridePendingTransition(0, 0);
        }

    }

    @Override
    public void queryAudioList(AlbumInfo albumInfo) {
        dismissLoading();
        mAlbum = albumInfo;
        // The label query always restarts at page 0. An empty result leaves the controller's queue
        // and the shown list unchanged.
        currentPage = 0;
        if (mAlbum != null && mAlbum.getResAudioList() != null && mAlbum.getResAudioList().size() > 0) {
            AudioController.getInstance().setAlbum(mAlbum);
            AudioController.getInstance().addAudio(mAlbum.getResAudioList());
            getAudioList(mAlbum);
        }

    }

    private void setShare(int share) {
        // A missing share object or an empty H5 url shows a toast instead of sharing. The picture
        // path is prefixed with AppContext.picUrl().
        if (shareInfo == null || TextUtils.isEmpty(shareInfo.getH5url())) {
            ToastUtils.showToast("暂无分享内容");
        } else {
            ShareUtils.setShareUrl(mContext, share, shareInfo.getH5url(), AppContext.picUrl() + shareInfo.getPicurl(), shareInfo.getTitle(), shareInfo.getDescription(), null);
        }
    }

    @Override
    public void onSavePicClick() {
        ShareListeners.bindTertiaryListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only movement counts as a gesture; a plain tap leaves isGesture unchanged.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            isGesture = true;
        }
        return false;
    }


    @Override
    public void getAlbumSuccess(AlbumInfo albumInfo) {
        AlbumInfoHelper.getAlbumSuccess(this, albumInfo);
    }


    /**
     * Waits for the next layout pass, then copies the now-playing item's subtitles onto the
     * current page. The AUDIO_SUBTITLE payload refreshes just that part. With nothing playing it
     * changes nothing.
     */
    private void showSubtitle() {
        vb.audioRecyclerview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so it runs once per showSubtitle call.
                vb.audioRecyclerview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Audio audioBean = AudioController.getInstance().getNowPlaying();
                if (audioBean!=null) {
                    Audio audioBeans = audioList.get(currentPage);
                    audioBeans.setSubtitleList(audioBean.getSubtitleList());
                    audioAdapter.getData().set(currentPage,audioBeans);
                    audioAdapter.notifyItemChanged(currentPage, Constants.ClickType.AUDIO_SUBTITLE);
                }
            }
        });

    }


}
