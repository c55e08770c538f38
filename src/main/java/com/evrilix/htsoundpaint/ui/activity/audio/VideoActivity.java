/*
 * Plays the videos of one album in a Jzvd player and lists them beside it. initData asks
 * albumPresenter for the album, and getAlbumSuccess builds the list and picks the first video to
 * play. List taps, auto-completion and resume all go through playerVideo, which keeps mPosition
 * and mLastPosition in step with the list's playing marks. Any locked item opens the VIP dialog
 * instead of playing. A favorite toggle changes local state before the server answers and rolls it
 * back in fail. Sharing first fetches share info, then posts a web card to one of two WeChat
 * targets.
 */
package com.evrilix.htsoundpaint.ui.activity.audio;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.ActivityVideoBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.model.bean.EBookShare;
import com.evrilix.htsoundpaint.model.bean.UserInfo;
import com.evrilix.htsoundpaint.model.bean.Video;
import com.evrilix.htsoundpaint.model.event.CollectEvent;
import com.evrilix.htsoundpaint.model.event.OpenDialogEvent;
import com.evrilix.htsoundpaint.presenter.AlbumPresenter;
import com.evrilix.htsoundpaint.presenter.EBookPresenter;
import com.evrilix.htsoundpaint.ui.adapter.VideoAdapter;
import com.evrilix.htsoundpaint.ui.dialog.ShareDialog;
import com.evrilix.htsoundpaint.ui.dialog.ShareListeners;
import com.evrilix.htsoundpaint.util.AnimationUtil;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.AlbumMvpView;
import com.evrilix.htsoundpaint.view.EBookMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.player.JZMediaExo;
import com.evrilix.htsoundpaint.weight.player.VideoPlayDispatcher;
import com.evrilix.htsoundpaint.weight.player.VideoPlayListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jzvd.JZUtils;
import cn.jzvd.JZDataSource;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 *@Describe 视频播放页
 */
public class VideoActivity extends BaseActivity<ActivityVideoBinding> implements AlbumMvpView, EBookMvpView.BookReadView, VideoPlayListener, ShareDialog.OnItemClickListener {
    private List<Video> videoList;
    private UserInfo user;
    /**
     * 0 means the album is not collected and any other value means it is; the toolbar toggle picks
     * its next operation from this.
     */
    private int favoriteNum = 0;
    /**
     * Operation code passed to operFavorites: 0 adds the album, 1 removes it; fail and
     * operFavoritesSuccess read it back to know which way the request went.
     */
    private int oper = 0;
    /**
     * True from a favorite tap until its success or failure callback, so fail knows whether
     * favoriteNum must be rolled back.
     */
    private boolean favoritePending = false;
    private int resType = 3;
    private int mAlbumId;
    private int pageNum = 1;
    /**
     * Index in videoList of the video now loaded; mLastPosition holds the one before it, or -1
     * when there is none, so changePlayState can clear that row's playing mark.
     */
    private int mPosition = 0;
    private int mLastPosition = -1;
    @InjectPresenter
    public AlbumPresenter albumPresenter;
    @InjectPresenter
    public EBookPresenter presenter;
    public VideoAdapter adapter;
    public IncludeToolbarBinding toolbarBinding;
    private int videoId;
    private AlbumInfo mAlbum;
    private WeakReference<VideoActivity> mContextWeakRefer;
    private EBookShare shareInfo;
    private Integer sbookId;
    /**
     * Screen mode from the last auto-completion, reused by onResume so a replay keeps the same
     * mode.
     */
    private int screen = 0;
    private int type;
    private int requestCode = 0;

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
        //适配状态栏
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setStatusBarLightMode(this, true);
        if (!DensityUtil.isTablet(this)) {
            //手机上才需要适配
            LinearLayout.LayoutParams linearParams =
                (LinearLayout.LayoutParams) toolbarBinding.toolbar.getLayoutParams(); //取控件当前的布局参数
            // Pushes the toolbar below the immersive status bar: its top margin becomes the status
            // bar height plus 7dp.
            linearParams.topMargin =
                StatusBarUtil.getStateBarHeight(this) + DensityUtil.dip2px(this, 7);
            toolbarBinding.toolbar.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
            // On phones the player height is 211/375 of ScreenUtils.getScreenWidth(). Multiplying before dividing keeps
            // integer precision: 750 gives 750 * 211 / 375 = 422.
            vb.jzvdStd.getLayoutParams().height =
                ScreenUtils.getScreenWidth() * 211 / 375;
        } else {
            int screenMax = Math.max(ScreenUtils.getScreenWidth(),
                ScreenUtils.getScreenHeight());
            // On tablets the height follows the longer screen side instead; for 2000px, 2000 *
            // 0.64 * 294 / 523 = 719.54, cast down to 719.
            vb.jzvdStd.getLayoutParams().height = (int) (screenMax * 0.64f * 294 / 523);

            toolbarBinding.icCollect.setImageResource(R.mipmap.ic_book_collect_not_pad);
            toolbarBinding.icShare.setImageResource(R.mipmap.ic_book_share_pad);
        }
        toolbarBinding.llAudioTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void initClick() {
        RxView.clicks(toolbarBinding.back, aLong -> finish());
        RxView.clicks(toolbarBinding.icShare, o -> {
            showLoading();
            albumPresenter.getVideoShareInfo(videoId);
        });
        RxView.clicks(toolbarBinding.icCollect, o -> {
            // Flips state before the request returns. The value 999 is only a non-zero marker, so
            // a second tap before the reply already sends the opposite operation. fail restores
            // the old value and operFavoritesSuccess sets the final 0 or 1.
            if (favoriteNum == 0) {
                oper = 0;
                favoriteNum = 999;
            } else {
                oper = 1;
                favoriteNum = 0;
            }
            favoritePending = true;
            albumPresenter.operFavorites(oper, resType, mAlbumId);
        });
    }

    @Override
    public void initData() {
        mContextWeakRefer = new WeakReference<>(this);
        removeFloat();
        // Missing extras default to -1: a negative album id is sent as it stands, and a negative
        // videoId later means the first video is played.
        if (getIntent() != null) {
            mAlbumId = getIntent().getIntExtra("id", -1);
            videoId = getIntent().getIntExtra("videoId", -1);
            type = getIntent().getIntExtra("type", -1);
            int sbookId1 = getIntent().getIntExtra("sbookId", -1);
            // A negative sbookId is sent to the presenter as null rather than as a number.
            sbookId = sbookId1 < 0 ? null : sbookId1;
            showLoading();
            albumPresenter.getAlbumInfo(mAlbumId, pageNum, sbookId);
            // The type tags come from a fixed comma-separated string, so two chips are always
            // added, whatever the album is.
            String labels = "低幼,百科";
            String[] sourceStrArray = labels.split(",");
            for (int i = 0; i < sourceStrArray.length; i++) {
                TextView tv = addView(sourceStrArray[i]);
                vb.llVideoType.addView(tv);
            }
            MMKVUtils.getInstance();
            user = MMKVUtils.getUser();
        }
    }

    /**
     * Builds one tag chip: wrap-content size, 8dp gap on the right, 13sp text, and 13dp horizontal
     * and 3dp vertical padding.
     */
    private TextView addView(String sourceStr) {
        TextView text = new TextView(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, DensityUtil.dip2px(this, 8), 0);
        text.setLayoutParams(lp);
        text.setText(sourceStr);//要显示的数值
        text.setBackground(getResources().getDrawable(R.drawable.shape_album_type_bg));
        text.setTextColor(getResources().getColor(R.color.album_type_color));
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        text.setPadding(DensityUtil.dip2px(this, 13),
            DensityUtil.dip2px(this, 3),
            DensityUtil.dip2px(this, 13),
            DensityUtil.dip2px(this, 3));
        return text;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserInfo info) {
        // Later VIP checks in list taps, onResume and auto-completion read this cached user, so a
        // changed VIP flag takes effect on the next play attempt.
        user = info;
        // adapter is still null until getAlbumSuccess has found at least one video.
        if (adapter != null) {
            adapter.clearAndAdd();
        }
    }

    @Override
    public void getAlbumSuccess(AlbumInfo albumInfo) {
        dismissLoading();
        if (albumInfo != null) {
            mAlbum = albumInfo;
            vipBuyH5 = albumInfo.getVipBuyH5();
            // The album's shelf status seeds the favorite toggle and picks the filled or empty
            // icon, with separate images for tablets.
            favoriteNum = albumInfo.getShelfStatus();
            if (favoriteNum == 0) {
                toolbarBinding.icCollect.setImageResource(
                    DensityUtil.isTablet(this) ? R.mipmap.ic_book_collect_not_pad
                        : R.mipmap.ic_collect_not);
            } else {
                toolbarBinding.icCollect.setImageResource(
                    DensityUtil.isTablet(this) ? R.mipmap.ic_book_collect_pad
                        : R.mipmap.ic_collect_already);
            }
            videoList = albumInfo.getResVideoList();

            // With no videos the method ends before the adapter is created, so nothing is listed
            // or played.
            if (videoList == null || videoList.size() < 1) {
                return;
            }
            adapter = new VideoAdapter(mContextWeakRefer.get(),
                mAlbum.getAddBookSelf());
            adapter.setViewEventListener(new ViewEventListener<Video>() {
                @Override
                public void onViewEvent(int type, Video item, int position, View view) {
                    // An item is locked only when the album's getAddBookSelf is 0, the item's
                    // getFreed is 0 and the user's VIP flag is 0 or 2. Locked taps open the dialog
                    // and change no position.
                    if (albumInfo.getAddBookSelf() == 0 && item.getFreed() == 0) {
                        if (user.getVipFlag() == 0 || user.getVipFlag() == 2) {
                            showOpenVipDialog(4, mAlbumId, item.getVideoId());
                            return;
                        }
                    }
                    // The old index is saved before mPosition moves, because changePlayState uses
                    // mLastPosition to clear the previous row.
                    mLastPosition = mPosition;
                    mPosition = position;
                    playerVideo(videoList.get(mPosition), 0);
                }
            });
            if (!DensityUtil.isTablet(this)) {
                adapter.setWidth(ViewUtils.setWidth(151, 375));
            } else {
                adapter.setWidth(ViewUtils.setWidth(112, 812));
            }
            adapter.setItems(videoList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setAutoMeasureEnabled(true);
            vb.videoRecycleview.setLayoutManager(layoutManager);
            vb.videoRecycleview.setHasFixedSize(true);
            vb.videoRecycleview.setNestedScrollingEnabled(false);
            vb.videoRecycleview.setAdapter(adapter);
            vb.tvVideoName.setText(albumInfo.getName());
            vb.tvVideoIntro.setText(
                "简介：" + StringUtil.initValue(albumInfo.getDescription(), 3));
            // Without a requested videoId the first video is played straight away, with no lock
            // check.
            if (videoId < 0) {
                mPosition = 0;
                playerVideo(videoList.get(0), 0);
            } else {
                // The loop has no break, so every entry with a matching id is processed and the
                // last one plays. If none match, nothing plays and mPosition stays 0.
                for (int i = 0; i < videoList.size(); i++) {
                    Video videoPlayEvent = videoList.get(i);
                    if (videoId == videoPlayEvent.getVideoId()) {
                        mPosition = i;
                        // mPosition was already set to the locked entry, so onResume later checks
                        // that same item.
                        if (albumInfo.getAddBookSelf() == 0 && videoPlayEvent.getFreed() == 0) {
                            if (user.getVipFlag() == 0 || user.getVipFlag() == 2) {
                                showOpenVipDialog(4, mAlbumId, videoPlayEvent.getVideoId());
                                return;
                            }
                        }
                        playerVideo(videoPlayEvent, 0);
                    }
                }
            }
        }
    }

    private void playerVideo(Video videoPlayEvent, int screen) {
        // Updates videoId first, because sharing and finishRead both read the id of the video now
        // playing.
        videoId = videoPlayEvent.getVideoId();
        changePlayState(videoPlayEvent, mPosition);
        saveRecord(videoPlayEvent);

        // Releases every Jzvd instance before setUp, so only one video plays at a time.
        Jzvd.releaseAllVideos();
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
        LogUtil.e("TAG", "playerVideo: " + videoPlayEvent.getUrl());
        JZDataSource dataSource = new JZDataSource(
            AppContext.picUrl() + videoPlayEvent.getUrl(), "");
        vb.jzvdStd.posterImageView.setImageResource(R.mipmap.ic_placeholder_video);
        // The stream URL is AppContext.picUrl() followed by the video's relative path. The screen
        // argument carries the full-screen or normal mode into the new playback.
        vb.jzvdStd.setUp(AppContext.picUrl() + videoPlayEvent.getUrl(), "",
           screen, JZMediaExo.class);
        vb.jzvdStd.startVideo();
        // Player callbacks such as onStateAutoComplete and setScreenNormal come back to this
        // activity through this listener.
        vb.jzvdStd.setVideoPlayListener(this);
        vb.tvVideoCount.setText(
            videoPlayEvent.getTitle() + " " + videoPlayEvent.getSort());
    }

    private void saveRecord(Video item) {
        // Records the video as a recent visit with type 3 through the book presenter.
        presenter.insertRecentVisit(item.getVideoId(), 3);
    }

    public UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // Only errors whose message contains this code, on WEIXIN or WEIXIN_CIRCLE, show the
            // toast_not_install_wx string; every other share error is silent.
            if (throwable.getMessage().contains("2008")) {
                if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE
                    || share_media == SHARE_MEDIA.WEIXIN) {
                    ToastUtils.showToast(
                        getResources().getString(R.string.toast_not_install_wx));
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    @Override
    public void AlbumShareSuccess(EBookShare shareInfo) {
        dismissLoading();
        // Kept for onWxClick and onFriendClick, which build the share card from it; both expect
        // this callback to have run first.
        this.shareInfo = shareInfo;
        ShareDialog listDialog = new ShareDialog(mContext, mContext, 2, ScreenUtils.getScreenWidth());
        listDialog.setOnItemClickListener(this);
        listDialog.setCanceledOnTouchOutside(true);
        listDialog.setContentView(R.layout.dialog_selbaby);
        listDialog.show();
    }

    @Override
    public void onQQClick() {
        ShareListeners.bindSecondaryListener(this);
    }

    @Override
    public void onWxClick() {
        UMWeb web = new UMWeb(shareInfo.getH5url());
        // The thumbnail is loaded as a bitmap. If loading fails, onLoadFailed calls
        // onResourceReady with null, which uses the app logo instead, so the share still goes out.
        Glide.with(this).asBitmap()
            .load(AppContext.picUrl() + shareInfo.getPicurl())
            .into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource,
                    Transition<? super Bitmap> transition) {
                    Bitmap bmp = resource == null ? BitmapFactory.decodeResource(getResources(),
                        R.mipmap.ic_logo) : resource;
                    MMKVUtils.getInstance();
                    String name =
                        MMKVUtils.getChild().getChildname() + "_";
                    if (TextUtils.isEmpty(shareInfo.getChildname())) {
                        name = "";
                    }
                    web.setTitle(shareInfo.getTitle());
                    UMImage thumb;
                    thumb = new UMImage(VideoActivity.this, bmp);
                    web.setThumb(thumb);
                    web.setDescription(shareInfo.getDescription());
                    startShare(VideoActivity.this, web, SHARE_MEDIA.WEIXIN, umShareListener);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    onResourceReady(null, null);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
    }

    @Override
    public void onFriendClick() {
        // Same card as onWxClick; only the target differs, here WEIXIN_CIRCLE.
        UMWeb web = new UMWeb(shareInfo.getH5url());
        Glide.with(this).asBitmap()
            .load(AppContext.picUrl() + shareInfo.getPicurl())
            .into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource,
                    Transition<? super Bitmap> transition) {
                    Bitmap bmp = resource == null ? BitmapFactory.decodeResource(getResources(),
                        R.mipmap.ic_logo) : resource;
                    MMKVUtils.getInstance();
                    String name =
                        MMKVUtils.getChild().getChildname() + "_";
                    if (TextUtils.isEmpty(shareInfo.getChildname())) {
                        name = "";
                    }
                    web.setTitle(shareInfo.getTitle());
                    UMImage thumb;
                    thumb = new UMImage(VideoActivity.this, bmp);
                    web.setThumb(thumb);
                    web.setDescription(shareInfo.getDescription());
                    startShare(VideoActivity.this, web, SHARE_MEDIA.WEIXIN_CIRCLE,
                        umShareListener);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    onResourceReady(null, null);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
    }

    public static void startShare(Activity mContext, UMWeb url, SHARE_MEDIA platform,
        UMShareListener listener) {
        // Sends one web card to a single platform, with share results reported to the given
        // listener.
        new ShareAction(mContext).setPlatform(platform)
            .setCallback(listener)
            .withMedia(url)
            .share();
    }

    @Override
    public void setScreenNormal() {
        // Scales the texture to screen width and keeps its aspect ratio: for a 500x281 view on a
        // 1080px screen, height = 281 * 1080 / 500 = 606. A zero width skips this step, which
        // avoids dividing by zero.
        int finalTextureViewWidth = vb.jzvdStd.textureView.getWidth();
        if (finalTextureViewWidth > 0) {
            vb.jzvdStd.textureView.setVideoSize(DensityUtil.getScreenW(VideoActivity.this),
                vb.jzvdStd.textureView.getHeight()
                    * DensityUtil.getScreenW(VideoActivity.this) / finalTextureViewWidth);
        }
    }

    @Override
    public void setScreenFullscreen() {
    }

    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        // fail is shared by every presenter request, so the rollback is limited to a pending
        // favorite. An add (oper 0) goes back to 0 and a removal goes back to 1.
        if (favoritePending) {
            favoritePending = false;
            favoriteNum = oper == 0 ? 0 : 1;
        }
        ToastUtils.showToast(msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays the current video on each resume, since onPause releases the player. It returns
        // early if the item is not free and the user's VIP flag is 0 or 2; unlike a list tap, this
        // check ignores getAddBookSelf.
        if (videoList != null && videoList.size() > 0) {
            if (videoList.get(mPosition).getFreed() == 0) {
                if (user.getVipFlag() == 0 || user.getVipFlag() == 2) {
                    return;
                }
            }
            playerVideo(videoList.get(mPosition), screen);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the player and clears saved progress, so no stored position is carried into the
        // replay from onResume.
        stopResetVideo();
    }

    @Override
    public void onStateAutoComplete(int screen) {
        // Reports the finished video with a readtime of 0 before moving on.
        Map<String, Integer> map1 = new HashMap<>();
        map1.put("videoid", videoId);
        map1.put("readtime", 0);
        presenter.finishRead(map1);
        // At the end of the list it stops: with 5 videos and mPosition 4, 4 + 1 >= 5 returns.
        if (mPosition + 1 >= videoList.size()) {
            return;
        }
        // Uses the same lock rule as a list tap, but applies it to the next item; when that item
        // is locked the dialog opens and mPosition stays on the finished video.
        if (mAlbum.getAddBookSelf() == 0
            && videoList.get(mPosition + 1).getFreed() == 0) {
            if (user.getVipFlag() == 0 || user.getVipFlag() == 2) {
                showOpenVipDialog(4, mAlbumId, videoList.get(mPosition + 1).getVideoId());
                return;
            }
        }
        mLastPosition = mPosition;
        mPosition += 1;
        if (mPosition >= videoList.size()) {
            return;
        }
        // Stores the completion's screen mode so onResume and the next video keep it.
        this.screen = screen;
        playerVideo(videoList.get(mPosition), screen);
    }

    @Override
    public void saveIdxSuccess(int sort, int readTime) {
        // Posts a CollectEvent to subscribers elsewhere once the presenter confirms the save.
        EventBus.getDefault().post(new CollectEvent());
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void operFavoritesSuccess() {
        favoritePending = false;
        // oper still holds the direction of the request that succeeded: 0 switches to the filled
        // icon and runs the collect animation, 1 switches back to the empty icon.
        if (oper == 0) {
            ToastUtils.showToast(
                getResources().getString(R.string.toast_collect_success));
            toolbarBinding.icCollect.setImageResource(
                DensityUtil.isTablet(this) ? R.mipmap.ic_book_collect_pad
                    : R.mipmap.ic_collect_already);
            AnimationUtil.collectAni(toolbarBinding.icCollect);
            favoriteNum = 1;
        } else {
            ToastUtils.showToast(
                getResources().getString(R.string.toast_collect_cancel));
            toolbarBinding.icCollect.setImageResource(
                DensityUtil.isTablet(this) ? R.mipmap.ic_book_collect_not_pad
                    : R.mipmap.ic_collect_not);
            favoriteNum = 0;
        }
        //收藏成功或者取消收藏发送EventBus
        EventBus.getDefault().post(new CollectEvent());
    }

    @Override
    public void playBack() {
        // Releases all players before finishing so playback does not outlive the page.
        stopVideo();
        finish();
    }

    @Override
    public void onSavePicClick() {
        ShareListeners.bindTertiaryListener(this);
    }

    private void stopResetVideo() {
        // Releases all players, clears every saved progress entry, then calls
        // Jzvd.goOnPlayOnPause.
        if (vb.jzvdStd != null) {
            Jzvd.releaseAllVideos();
            JZUtils.clearSavedProgress(this, null);
            Jzvd.goOnPlayOnPause();
        }
    }

    private void stopVideo() {
        Jzvd.releaseAllVideos();
    }

    private void changePlayState(Video item, int position) {
        // Marks the new row first, then clears the previous row unless there is none (-1) or it is
        // the same index. For example, moving from 2 to 5 updates row 5, then row 2.
        item.setPlaying(true);
        adapter.updateItem(item, position);

        if (mLastPosition != -1 && mLastPosition != position) {
            Video lastAudioAlbum = videoList.get(mLastPosition);
            lastAudioAlbum.setPlaying(false);
            adapter.updateItem(lastAudioAlbum, mLastPosition);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OpenDialogEvent openDialogEvent) {
        // A one-time jump to the first video with a toast, done only for event type 1 when the
        // page was opened with type 1; isFirst blocks any repeat.
        if (openDialogEvent.getType() == 1) {
            if (type == 1) {
                if (isFirst) {
                    if (videoList != null && videoList.size() > 0) {
                        ToastUtils.showToast(getResources().getString(R.string.toast_change_free));
                        mLastPosition = mPosition;
                        mPosition = 0;
                        playerVideo(videoList.get(mPosition), 0);
                        isFirst = false;
                    }
                }
            }
        }
    }

    /**
     * 恢复暂停状态
     */
    @Override
    public void onStatePlaying() {
        // The player callbacks from here on are forwarded to VideoPlayDispatcher, with this
        // activity passed as the source.
        VideoPlayDispatcher.notifyStatePlaying(this);
    }

    @Override
    public void getCurrentPositionWhenPlaying(int position) {
        VideoPlayDispatcher.notifyCurrentPosition(this, position);
    }

    @Override
    public void playStart() {
        VideoPlayDispatcher.notifyPlayStart(this);
    }

    @Override
    public void onClick(int position) {
        VideoPlayDispatcher.notifyClick(this, position);
    }

    @Override
    public void showQuiz(int position) {
        VideoPlayDispatcher.notifyShowQuiz(this, position);
    }

    @Override
    public void showRecordAudio(int position) {
        VideoPlayDispatcher.notifyShowRecordAudio(this, position);
    }

    /**
     * Starts true and is cleared after the first handled OpenDialogEvent jump.
     */
    private boolean isFirst = true;

}
