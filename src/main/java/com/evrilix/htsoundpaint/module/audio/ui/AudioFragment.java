/*
 * Drives a vertically paged audio player screen in which each page of a RecyclerView is one track
 * of the current album, and keeps that list in step with the shared AudioController. Album data
 * arrives either from AudioPresenter, fetched by label id, or from the controller's existing
 * queue, and getAudioList turns it into adapter data, starts playback at currentPage and hooks
 * page-change callbacks. Touch and completion flags (isTouch, isGesture) tell those callbacks
 * whether a page change came from the user or from the player moving on. EventBus handlers on the
 * main thread then mirror player progress, subtitles, loading, favourites and timer state back
 * into the list and its dialogs. Most handlers do nothing unless AudioHelper.playerType is 1, so
 * events from the secondary player leave this screen alone.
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

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.FragmentAudioBinding;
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
import com.evrilix.htsoundpaint.ui.activity.mine.CollectActivity;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.util.ShareUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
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

/**
 * Views for list loading, favouriting and sharing through the two injected presenters, and
 * receives the share dialog's clicks and the RecyclerView's raw touches.
 */
public class AudioFragment extends BaseFragment<FragmentAudioBinding> implements ListenerMvpView.ListenListMvpView, AlbumMvpView, AudioShareDialog.OnItemClickListener, View.OnTouchListener{
    @InjectPresenter
    public AudioPresenter mPresenter;
    @InjectPresenter
    public AlbumPresenter albumPresenter;
    /**
     * Label used for every queryAudioList request; -1 until a label is picked in AudioCateActivity
     * and returned through onActivityResult.
     */
    private int labelId = -1;//标签id
    private static final String TAG = "AudioFragment";
    /**
     * Index into audioList of the page being played; it indexes audioList and adapter data
     * directly, so it must stay below their size.
     */
    private int currentPage = 0; //当前播放第几项
    private AudioHomeAdapter audioAdapter;
    /**
     * When false, the next queryAudioList result only updates the controller and leaves the list
     * alone; onMessageEvent clears it, and queryAudioList and fail set it back.
     */
    private boolean isRefreshData = true; //刷新数据
    private ViewPagerLayoutManager linearLayoutManager;
    private AlbumInfo mAlbum;
    /**
     * Resource type passed to operFavorites for every favourite request made here.
     */
    private int resType = 2; //收藏
    /**
     * Set just before a favourite request, or from an AudioFavouriteEvent; setCollect reads it
     * afterwards to decide the new shelf status.
     */
    private int oper = 0;  //1取消收藏，0收藏
    /**
     * Set by any finger move on the list and cleared only when onPageSelected advances past the
     * last page.
     */
    private boolean isTouch;
    /**
     * True until the first non-empty list is shown; it decides whether fail swaps the list for the
     * refresh button.
     */
    private boolean isShowRefresh = true;
    private List<Audio> audioList;
    private AudioListDialog listDialog;
    private AudioPayDialog payDialog;
    private AudioShareDialog shareDialog;
    private AudioGuideDialog guideDialog;
    private AudioSpeedDialog speedDialog;
    private AudioTimingDialog timingDialog;
    private AudioIntroDialog introDialog;
    private Audio mAudio;
    private SrtView srtView;
    private TextView tvAllTime, tvCurrentTime;
    private SeekBar sbAudio;
    private int mHeight;
    private EBookShare shareInfo;
    /**
     * Marks a page change as user- or completion-driven, so onPageSelected and onAudioLoadEvent
     * know to play or scroll.
     */
    private boolean isGesture;
    private List<Subtitle> subtitleList;

    @Override
    public void lazyLoadData() {
        vb.tvRecommend.setText(StringUtil.audioProcessString("推荐"));
        AudioService.startMusicService();//启动音频服务
        if(AudioSecondaryController.getInstance().isStartState()){
            AudioSecondaryController.getInstance().pause();
        }
        // intentType is 1 unless a FragmentSwitchEvent with index 1 arrived, so the default path
        // fetches fresh data and the other resumes the controller's album at its queue index.
        if(intentType == 1){
            showLoading();
            mPresenter.queryAudioList(labelId);
        }else {
            mAlbum = AudioController.getInstance().getAlbum();
            currentPage = AudioController.getInstance().getQueueIndex();
            if(AudioController.getInstance().getAudioLabel() != null){
                vb.tvRecommend.setText(AudioController.getInstance().getAudioLabel().getName());
            }
            getAudioList(mAlbum);//音频列表
        }

    }

    private void getPageView(int currentPage) {
    }

    /**
     * Dismisses the loader, then does nothing further for a null album or an empty track list, so
     * the old list stays on screen.
     */
    private void getAudioList(AlbumInfo album) {
        dismissLoading();
        mAlbum = album;
        if(mAlbum != null){
            audioList = album.getResAudioList();
            if(audioList != null && audioList.size() > 0){
                // Each track takes the album's favourite status so the collect icon on every page
                // matches the album.
                for (Audio audio : audioList) {
                    audio.setShelfStatus(album.getShelfStatus());
                }
                // The adapter and layout manager are built only once; later albums go through the
                // diff callback, so only changed items rebind.
                if (audioAdapter == null) {
                    audioAdapter = new AudioHomeAdapter(R.layout.recy_item_listen, album);
                    audioAdapter.setList(audioList);
                    audioAdapter.setDiffCallback(new DiffAudioCallback());
                    linearLayoutManager = new ViewPagerLayoutManager(mContext);
                    vb.audioRecyclerview.setLayoutManager(linearLayoutManager);
                    vb.audioRecyclerview.setAdapter(audioAdapter);
                } else {
                    audioAdapter.setDiffNewData(audioList);
                }
                vb.audioRecyclerview.setHasFixedSize(true);
                // Registered on every call, this listener replaces the previous one, so it always
                // sees the latest audioList.
                linearLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
                    @Override
                    public void onInitComplete() {//初始化完成

                    }

                    @Override
                    public void onPageRelease(boolean isNext, int position) {

                    }

                    @Override
                    public void onPageSelected(int position, boolean isBottom, int offset) {
                        AudioHelper.isShowFloat = true;
                        // Runs the controller's next() only on the last page with a positive
                        // offset, after completion or a touch; e.g. with 5 tracks, currentPage 4
                        // and an upward drag past the end, next() runs.
                        if(audioList.size() - 1 == currentPage && offset > 0 && (AudioController.getInstance().getStatus() == CustomMediaPlayer.Status.COMPLETED || isTouch)){//播放完成或者强制手动切换
                            AudioController.getInstance().next();//播放下一集
                            isTouch = false;
                        }else if(isGesture && position != currentPage){//手势切换
                            isGesture = false;
                            playAudio(position);
                        }
                        showSubtitle();//展示字幕
                    }
                });
                audioAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.iv_timing:
                                showTimingDialog();
                                break;
                            case R.id.iv_speed:
                                showSpeedDialog();
                                break;
                            case R.id.layout_album: //专辑简介
                            case R.id.iv_cover:
                                showAlbumDialog();
                                break;
                            case R.id.iv_list: //弹出列表
                                showListDialog();
                                break;
                            case R.id.view_srt: //点击字幕视图跳转字幕详情
                                // The subtitle screen needs both the loaded track and parsed
                                // subtitles, so a tap before either exists is ignored.
                                if(mAudio == null || subtitleList == null){
                                    return;
                                }
                                Intent intent = new Intent(mContext, AudioZmActivity.class);
                                intent.putExtra("audio",mAudio);
                                intent.putExtra("subList", (Serializable) subtitleList);
                                mContext.startActivity(intent);
                                mContext.overridePendingTransition(0, 0);
                                break;
                            case R.id.iv_cloase_advert: //点击关闭广告
                                // Hides the advert on every track, then rebinds all items with the
                                // AUDIO_ADVERT payload instead of a full redraw.
                                for (Audio audio : audioAdapter.getData()) {
                                    audio.setShowAdvert(1);
                                }
                                audioAdapter.notifyItemRangeChanged(0, audioAdapter.getItemCount(), Constants.ClickType.AUDIO_ADVERT);
                                break;
                            case R.id.iv_advert:
                                Intent clickIntent = mPresenter.clickIntentTo(mContext, album.getBanner());
                                if (null != clickIntent) {
                                    mContext.startActivity(clickIntent);
                                }
                                break;
                            case R.id.iv_share://分享
                                showLoading();
                                albumPresenter.getAlbumShareInfo(mAlbum.getAlbumid());
                                break;
                            case R.id.iv_collect://收藏
                                // Uses the loaded track's status when present, else the album's; a
                                // current status of 1 sends oper 1, else oper 0, and setCollect
                                // later applies the opposite status.
                                if ((mAudio != null ? mAudio.getShelfStatus() : mAlbum.getShelfStatus()) == 1) { //1是收藏
                                    oper = 1;
                                } else {
                                    oper = 0;
                                }
                                albumPresenter.operFavorites(oper, resType, mAlbum.getAlbumid());
                                break;
                            default:
                                break;
                        }

                    }
                });
                // Posted so the scroll and first play happen after the RecyclerView has been laid
                // out with the new adapter.
                vb.audioRecyclerview.post(new Runnable() {
                    @Override
                    public void run() {
                        // When StringUtil.versionCompare of the server version code and the
                        // installed version name gives -1, the guide is skipped and playback
                        // starts at currentPage straight away.
                        if (AppContext.getContext().appVersion != null
                                && StringUtil.versionCompare(
                                AppContext.getContext().appVersion.getVersionCode(), AppUtils.getAppVersionName()) == -1) {
                            isGesture = false;
                            vb.audioRecyclerview.scrollToPosition(currentPage);
                            playAudio(currentPage);
                            showSubtitle();
                        } else {
                            // The guide shows only while the stored flag is set, and clears it;
                            // playback then waits for the guide's onClose, which plays track 0.
                            if (MMKVUtils.getInstance().getIsAudioGuide()) {//点击推荐，引导弹窗
                                showGuideDialog();
                                MMKVUtils.getInstance().setIsAudioGuide(false);
                            } else {
                                isGesture = false;
                                vb.audioRecyclerview.scrollToPosition(currentPage);
                                playAudio(currentPage);
                                showSubtitle();
                            }
                        }
                    }
                });
            }

        }
    }

    /**
     * Hands playback to the main player when it isn't the active one: marks playerType 1, hides
     * the float, announces it and pauses the secondary player before moving the queue index.
     */
    private void playAudio(int position) {
        if (AudioHelper.playerType != 1) {
            AudioHelper.playerType = 1;
            AudioController.getInstance().setMainShowFloat(0);
            EventBus.getDefault().post(new AudioFloatEvent());

            if (AudioSecondaryController.getInstance().isStartState()) {
                AudioSecondaryController.getInstance().pause();
            }
        }
        currentPage = position;
        getPageView(currentPage);
        AudioController.getInstance().setPlayIndex(position);
    }

    /**
     * 显示课程列表
     */
    private void showListDialog() {
        // Builds a new dialog on each call so it opens on the current track and album name;
        // nothing opens for an empty list.
        if(audioList != null && audioList.size() > 0){
            listDialog = new AudioListDialog(mContext, 1, currentPage, mAlbum.getName(), audioList);
            listDialog.setOnClickListener(new AudioListDialog.OnClickListener() {
                @Override
                public void onClickOpenVip() {
                    openVip();
                }

                @Override
                public void onItemClick(Audio audio, int position) {
                    UserInfo user = MMKVUtils.getUser();
                    // A track in an album with unlock 0 and a track with freed 0 can't be picked
                    // from the list; only a toast is shown.
                    if (mAlbum.getUnlock() == 0 && audio.getFreed() == 0) {
                        ToastUtils.showToast(getResources().getString(R.string.toast_open_audio_vip));
                        return;
                    }

                    // Posted so the scroll runs after the dialog's click handling; isGesture is
                    // cleared so the resulting page selection doesn't start a second play.
                    vb.audioRecyclerview.post(new Runnable() {
                        @Override
                        public void run() {
                            vb.audioRecyclerview.scrollToPosition(position);
                            isGesture = false;
                            playAudio(position);
                        }
                    });
                }

                @Override
                public void onChangeAlbum() {
                    AudioController.getInstance().changeAlbum();
                }
            });
            // Each dialog is shown only while the host activity is not finishing, since showing
            // one on a finishing activity fails.
            if (!mContext.isFinishing()) {
                listDialog.show();
            }
        }
    }

    /**
     * 去开通会员
     */
    private void openVip() {
        // Closes the track list first so it isn't left over the purchase page, and opens nothing
        // when the album has no purchase URL.
        if (listDialog != null && listDialog.isShowing()) {
            listDialog.dismiss();
        }
        if (mAlbum != null && !TextUtils.isEmpty(mAlbum.getVipBuyH5())) {
            // PageUtils.intentToH5 picks the activity class for that URL; the extras tell it the
            // page kind, album and source.
            Intent intent = new Intent(mContext, PageUtils.intentToH5(mAlbum.getVipBuyH5()));
            intent.putExtra("type", 4);
            intent.putExtra("url", mAlbum.getVipBuyH5());
            intent.putExtra("albumId",mAlbum.getAlbumid());
            intent.putExtra("source", 3);
            startActivity(intent);
        }
    }


    /**
     * 推荐弹窗
     */
    private void showGuideDialog() {
        // The guide is placed from the on-screen location of the recommend label so it points at
        // that label.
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
     * 显示专辑简介
     */
    private void showAlbumDialog() {
        if (mAlbum != null) {
            introDialog = new AudioIntroDialog(mContext, mAlbum);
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
    }

    /**
     * 分享页
     */
    private void shareDialog() {
        // Share flow: the share icon requests share info, AlbumShareSuccess stores it and opens
        // this dialog, and its callbacks below call setShare with a platform constant.
        shareDialog = new AudioShareDialog(mContext, mContext, 2, ScreenUtils.getScreenWidth());
        shareDialog.setOnItemClickListener(this);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.setContentView(R.layout.dialog_selbaby);
        if (!mContext.isFinishing()) {
            shareDialog.show();
        }
    }


    @Override
    public void onFriendClick() {
        setShare(ShareUtils.WXCIRCLE);
    }

    @Override
    public void onWxClick() {
        setShare(ShareUtils.WX);
    }

    @Override
    public void onCancel() {

    }


    @Override
    public void queryAudioList(AlbumInfo entity) {//音频列表
        dismissLoading();
        mAlbum = entity;
        // An empty or missing track list changes nothing and leaves the refresh button in whatever
        // state it had.
        if(mAlbum != null && mAlbum.getResAudioList() != null && mAlbum.getResAudioList().size() > 0){
            MobclickAgentUtils.eventResExposure(mContext, 2, entity.getAlbumid());
            MobclickAgentUtils.eventResClick(mContext, 2, entity.getAlbumid(), 4);
            // The controller always receives the new album and queue, even when isRefreshData is
            // false and the list itself isn't rebuilt.
            AudioController.getInstance().setAlbum(mAlbum);
            AudioController.getInstance().addAudio(entity.getResAudioList());
            if (isRefreshData) {
                // A fresh list always starts at its first track and replaces the refresh button
                // with the list.
                currentPage = 0;
                isShowRefresh = false;
                vb.audioRecyclerview.setVisibility(View.VISIBLE);
                vb.refresh.setVisibility(View.GONE);
                getAudioList(mAlbum);
            } else {
                isRefreshData = true;
            }
        }
    }



    @Override
    public void queryTtLabelList(AudioLabelBean audioLabelBean) {//主题列表
        dismissLoading();
        List<AudioLabelType> labelTypeList = audioLabelBean.getLabelList();
        if(labelTypeList == null || labelTypeList.size() == 0){
            return;
        }
        // Opens the label picker only when there is a current track, passing its background color
        // and the current label; the result comes back under request code 1.
        if(audioList != null && currentPage < audioList.size()){
            Audio audio = audioList.get(currentPage);
            Intent intent = new Intent(mContext, AudioCateActivity.class);
            intent.putExtra("bgColor", audio.getBgColor());
            intent.putExtra("labelId",labelId);
            intent.putExtra("labelBean",audioLabelBean);
            startActivityForResult(intent,1);
            mContext.overridePendingTransition(0,0);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the data-null check guards the result, not resultCode; a missing labelId extra
        // keeps the old label, and the list is refetched either way.
        if(requestCode == 1 && data != null){
            labelId = data.getIntExtra("labelId",labelId);
            String name = data.getStringExtra("name");
            vb.tvRecommend.setText(name);
            showLoading();
            mPresenter.queryAudioList(labelId);
        }
    }

    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
        isRefreshData = true;
        // Before any list has loaded, a failure leaves only the refresh button; after that, the
        // existing list stays visible.
        if(isShowRefresh){
            vb.audioRecyclerview.setVisibility(View.INVISIBLE);
            vb.refresh.setVisibility(View.VISIBLE);
        }else {
            vb.audioRecyclerview.setVisibility(View.VISIBLE);
            vb.refresh.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        super.initView();
        BarUtils.setStatusBarVisibility(mContext, true);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) vb.layoutTop.getLayoutParams();
        // Pushes the top bar below the status bar: status bar height plus the dp_7 dimension.
        lp.topMargin = StatusBarUtil.getStateBarHeight(mContext)  + getResources().getDimensionPixelOffset(R.dimen.dp_7);

        // The touch listener only sets flags and returns false, so the RecyclerView still scrolls.
        vb.audioRecyclerview.setOnTouchListener(this);
    }

    @Override
    public void initClick() {
        RxView.clicks(vb.tvRecommend, view -> {
            // Under the same versionCompare result of -1 that skips the guide, the recommend label
            // opens no label picker.
            if (AppContext.getContext().appVersion != null
                    && StringUtil.versionCompare(
                    AppContext.getContext().appVersion.getVersionCode(), AppUtils.getAppVersionName()) == -1) {
                return;
            }
            mPresenter.queryTtLabelList();
        });

        RxView.clicks(vb.tvAudio, view -> {
            Intent intent = new Intent(mContext, HomeListenActivity.class);
            intent.putExtra("source", 4);
            startActivity(intent);
        });

        RxView.clicks(vb.tvCollect, view -> {//我的收藏
            startActivity(new Intent(mContext, CollectActivity.class));
        });

        RxView.clicks(vb.ivSearch, view -> {//搜索
            startActivity(new Intent(mContext, SearchActivity.class));
        });

        RxView.clicks(vb.refresh, view -> {//重新刷新
            showLoading();
            mPresenter.queryAudioList(labelId);
        });

    }

    @Override
    public void onDestroy() {
        // Every dialog still showing is dismissed before the fragment is destroyed, so none
        // outlives the host window.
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

    //开通会员弹出框
    public void showOpenVipDialog() {
        // A new pay dialog is built only when none is showing, so repeated VIP events don't stack
        // dialogs.
        if(payDialog == null || !payDialog.isShowing()){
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

    //音频播放完成
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioCompleteEvent(AudioCompleteEvent event) {
        if(AudioHelper.playerType != 1){
            return;
        }
        // Lets the coming AudioLoadEvent scroll the list to the track the controller moves to
        // next.
        isGesture = true;//手势标识 （用于监听 和 处理 自动播放和自动滚动的关系。 开启自动播放后 播放完成后 自动滚动到下一集的效果）
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioProgressEvent(AudioProgressEvent event) {
        if(AudioHelper.playerType != 1){
            return;
        }
        // Progress updates only while playing; each is posted, and skipped while the list scrolls
        // (state 0 is idle), so pages aren't rebound during a swipe.
        if(event.mStatus == CustomMediaPlayer.Status.STARTED){
            vb.audioRecyclerview.post(new Runnable() {
                @Override
                public void run() {
                    if(audioList == null || audioList.size() < 1){
                        return;
                    }
                    if(vb != null && vb.audioRecyclerview.getScrollState() == 0){
                        Audio audio = audioList.get(currentPage);
                        audio.setProgress(event.progress);
                        audioAdapter.getData().set(currentPage, audio);
                        // The AUDIO_PROGRESS payload lets the adapter update just the progress
                        // views of the current page.
                        audioAdapter.notifyItemChanged(currentPage, Constants.ClickType.AUDIO_PROGRESS);
                    }
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//音频字幕监听
    public void onAudioSubtitle(AudioSubtitleEvent event) {
        if(AudioHelper.playerType != 1){
            return;
        }
        // Parses the event's SRT file, then stores the subtitles on the matching queue entry so
        // they remain after the page is recycled.
        subtitleList = SRTParser.getSubtitlesFromFile(event.getSrtPath(),true);
        int position = AudioController.getInstance().getIndexForAudio(event.mAudioBean);
        Audio audio = AudioController.getInstance().getQueue().get(position);
        if(audio != null){
            audio.setSubtitleList(subtitleList);
        }
        showSubtitle();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioAlbumEvent(AudioAlbumEvent event) {
        if(AudioHelper.playerType != 1){
            return;
        }
        if(event.getAlbumInfo() != null){
            MobclickAgentUtils.eventResExposure(mContext, 2, event.getAlbumInfo().getAlbumid());
            MobclickAgentUtils.eventResClick(mContext,2,event.getAlbumInfo().getAlbumid(),4);
            // A new album starts at track 0; the list dialog, if built, is given the same album so
            // it doesn't show the old tracks.
            currentPage = 0;
            getAudioList(event.getAlbumInfo());//播放专辑列表
            if (listDialog != null) {
                listDialog.setAlbumData(currentPage, mAlbum.getName(), audioList);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioStartEvent(AudioStartEvent event) {
        if(AudioHelper.playerType != 1){
            return;
        }
        if (listDialog != null && listDialog.isShowing()) {//开始播放
            // State 1 marks playing and 2 marks paused, and the list dialog's icon is updated only
            // while it is showing.
            listDialog.setPlayerState(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioPauseEvent(AudioPauseEvent event) {
        if(AudioHelper.playerType != 1){
            return;
        }
        if (listDialog != null && listDialog.isShowing()) {//暂停播放
            listDialog.setPlayerState(2);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//加载音频
    public void onAudioLoadEvent(AudioLoadEvent event) {
        if(AudioHelper.playerType != 1){
            return;
        }
        // The controller's queue index is the source of truth; the list follows it rather than the
        // other way round.
        currentPage = AudioController.getInstance().getQueueIndex();
        if(isGesture && vb != null){
            vb.audioRecyclerview.post(new Runnable() {
                @Override
                public void run() {
                    // Clearing the recycled pool makes the pages scrolled onto bind fresh views
                    // instead of reusing ones from the old position.
                    vb.audioRecyclerview.getRecycledViewPool().clear();
                    vb.audioRecyclerview.smoothScrollToPosition(currentPage);//滚动到指定的位置
                }
            });
        }
        mAudio = event.mAudioBean;
        if (listDialog != null) {
            listDialog.setPlayCurrent(currentPage);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN) //监听是否需要显示开通会员
    public void onAudioOpenVipEvent(AudioOpenVipEvent event) {
        if(AudioHelper.playerType != 1){
            return;
        }
        if (event.getType() == 1) {
            showOpenVipDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioTimeEvent(AudioTimeModeEvent event) {
        if(AudioHelper.playerType != 1){
            return;
        }
        if (timingDialog != null && timingDialog.isShowing()) {
            timingDialog.setTimeTile(event.mTime);
        }

    }

    @Override
    public void userVisibleData() {
        super.userVisibleData();
        // The pay dialog is closed whenever the page becomes visible or resumes, e.g. coming back
        // from the purchase page.
        if(payDialog != null && payDialog.isShowing()){
            payDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(payDialog != null && payDialog.isShowing()){
            payDialog.dismiss();
        }
    }

    //显示速度弹窗
    private void showSpeedDialog() {
        speedDialog = new AudioSpeedDialog(mContext);
        speedDialog.setOnClickListener(new AudioSpeedDialog.OnClickListener() {
            @Override
            public void onItemClick(float speed) {
                AudioController.getInstance().setSpeed(speed);
            }
        });
        if (!mContext.isFinishing()) {
            speedDialog.show();
        }
    }

    //显示定时弹窗
    private void showTimingDialog() {
        timingDialog = new AudioTimingDialog(mContext);
        timingDialog.setOnClickListener(new AudioTimingDialog.OnClickListener() {
            @Override
            public void onItemClick(Timing timing, int position) {
                // The row position of the timing list maps straight to a TimeMode through
                // TimeMode.getMode.
                AudioController.getInstance().setTimeMode(TimeMode.getMode(position));
            }
        });
        if (!mContext.isFinishing()) {
            timingDialog.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserInfo info) {//收到用户信息后同步专辑数据
        if(mAlbum != null){
            // Clearing the flag means the next queryAudioList result refreshes only the controller
            // and keeps the visible page where it is.
            isRefreshData = false;
            mPresenter.getAlbumInfo(mAlbum.getAlbumid(),null);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioFavouriteEvent(AudioFavouriteEvent event) {
        if(AudioHelper.playerType != 1){
            return;
        }
        // Takes the favourite operation from the event, then applies the matching status through
        // setCollect.
        oper = event.oper;
        setCollect();
    }

    @Override
    public void operFavoritesSuccess() {
        setCollect();
    }

    @Override
    public void AlbumShareSuccess(EBookShare shareInfo) {
        dismissLoading();
        this.shareInfo = shareInfo;
        shareDialog();
    }

    /**
     * Needs both audioAdapter and mAlbum to exist; oper 1 sets status 0 on the album and every
     * track, any other value sets 1, and AudioHelper gets the updated album.
     */
    private void setCollect() {
        if (oper == 1) {//取消收藏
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

    //分享
    private void setShare(int platform) {
        if (shareInfo != null && !TextUtils.isEmpty(shareInfo.getH5url())) {
            // The share image URL is AppContext.picUrl() with the relative picurl appended;
            // without an h5url only a toast is shown.
            ShareUtils.setShareUrl(mContext, platform,
                    shareInfo.getH5url(), AppContext.picUrl() + shareInfo.getPicurl()
                    , shareInfo.getTitle(), shareInfo.getDescription(), null);

        } else {
            ToastUtils.showToast("暂无分享内容");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FragmentSwitchEvent event) {//实例化区别
        // Index 1 switches this fragment to resuming the controller's current album on its next
        // lazyLoadData.
        if (event.getIndex() == 1) {
            intentType = 2;
        }
    }

    /**
     * 1 fetches by label in lazyLoadData, and 2 reuses the controller's album and queue index.
     */
    private int intentType = 1;

    @Override
    public void visibleHint() {
        super.visibleHint();
        if(AudioHelper.playerType != 1){
            return;
        }
        // Shows the float when the page becomes visible while the main player is active; playAudio
        // sets the opposite value.
        AudioController.getInstance().setMainShowFloat(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioFloatEvent(AudioFloatEvent mAudioEvent) {
        if(mAudioEvent.getType() == 1 && isVisibleToUser){
            if(AudioHelper.playerType == 1){
            }
        }
    }

    private void showSubtitle() { //字幕显示
        // A one-shot layout listener, removed on its first call, copies the now-playing track's
        // subtitles into the current page after the next layout, so the page's view exists when it
        // is rebound.
        vb.audioRecyclerview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                vb.audioRecyclerview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Audio nowPlaying = AudioController.getInstance().getNowPlaying();
                if (null != nowPlaying) {
                    Audio audio = audioList.get(currentPage);
                    audio.setSubtitleList(nowPlaying.getSubtitleList());
                    audioAdapter.getData().set(currentPage, audio);
                    audioAdapter.notifyItemChanged(currentPage, Constants.ClickType.AUDIO_SUBTITLE);
                }
            }
        });

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_MOVE counts as a gesture; a plain tap never sets the flags, so tapping a
        // page's buttons can't trigger playback or next().
        if(event.getAction() == MotionEvent.ACTION_MOVE){//触摸移动（手势）
            isGesture = true;
            isTouch = true;
        }
        return false;
    }
}
