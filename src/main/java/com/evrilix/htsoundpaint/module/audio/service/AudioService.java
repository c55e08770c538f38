/*
 * Runs in the background and connects the audio player to the status-bar notification, the
 * floating window and the server presenters. It registers with EventBus in onCreate and
 * unregisters in onDestroy. Player events then drive several things: the notification status, the
 * floating window's cover and GIF, recent-visit and finish-read reports, subtitle fetching, and a
 * 30-second preview cutoff. Album responses from AudioPresenter go either to the main AudioHelper
 * queue or to AudioSecondaryController, depending on the isRefreshData flag set by whichever event
 * made the request. startMusicService launches the service, and onStartCommand initialises
 * NotificationHelper with this service as its listener, whose onNotificationInit moves the service
 * to the foreground.
 */
package com.evrilix.htsoundpaint.module.audio.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.model.bean.Audio;
import com.evrilix.htsoundpaint.model.event.AuthorityEvent;
import com.evrilix.htsoundpaint.module.audio.app.AudioHelper;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.core.AudioController;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.core.AudioSecondaryController;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.core.CustomMediaPlayer;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioAlbumEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioCompleteEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioFavouriteEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioFinishEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioFloatEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioLoadEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioNextAlbumEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioOpenVipEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioPauseEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioProgressEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioReleaseEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioStartEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioSubtitleEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.floatingview.FloatWindow;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.notification.NotificationHelper;
import com.evrilix.htsoundpaint.module.audio.model.AudioLabelBean;
import com.evrilix.htsoundpaint.module.audio.mvp.AudioPresenter;
import com.evrilix.htsoundpaint.presenter.EBookPresenter;
import com.evrilix.htsoundpaint.service.download.DownloadListener;
import com.evrilix.htsoundpaint.service.filedownload.http.DownloadManager;
import com.evrilix.htsoundpaint.util.AppCommonUtils;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.view.EBookMvpView;
import com.evrilix.htsoundpaint.view.ListenerMvpView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.evrilix.htsoundpaint.service.download.DownloadListenerDefaults;
import com.evrilix.htsoundpaint.view.AudioListLoader;

public class AudioService extends Service implements NotificationHelper.NotificationHelperListener, ListenerMvpView.ListenListMvpView, EBookMvpView.BookReadView, DownloadListener {

    private static final int NOTIFICATION_ID = 110;

    private AudioPresenter mPresenter;
    private NotificationReceiver mReceiver;
    /**
     * When true, the next non-empty queryAudioList result replaces the main AudioHelper album and
     * queue. When false, one result goes to the secondary controller and the flag resets to true.
     * onAudioAuthorityEvent sets it false; onAudioNextAlbumEvent sets it true.
     */
    private boolean isRefreshData = true;
    private EBookPresenter bookPresenter;
    /**
     * Queue index captured at each AudioLoadEvent; saveIdxSuccess posts it back in
     * AudioFinishEvent.
     */
    private int mPostion;
    /**
     * Set on every AudioLoadEvent and read by onAudioCompleteEvent to report which audio id
     * finished.
     */
    private Audio mAudio;    // 正在播放的音频对象


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so binding clients get no interface.
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Both presenters attach this service as their view, so their responses come back through
        // queryAudioList, queryTtLabelList, saveIdxSuccess and fail.
        mPresenter = new AudioPresenter();
        mPresenter.attachView(this);
        bookPresenter = new EBookPresenter();
        bookPresenter.attachView(this);
        // Registration is required before any @Subscribe method here receives player events.
        EventBus.getDefault().register(this);
        registerBroadcastReceiver();
    }





    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        bookPresenter.detachView();
        // manager exists only after a loaded audio had a caption URL, so it may still be null
        // here.
        if (manager != null) {
            manager.pause();
        }
        // Mirrors the registration in onCreate; without it EventBus would keep delivering events
        // to the destroyed service.
        EventBus.getDefault().unregister(this);
        unRegisterBroadcastReceiver();
    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void createNotificationChannel() {
        //获取PendingIntent
        Intent mainIntent = new Intent();
        PendingIntent mainPendingIntent = PendingIntent.getActivity(this, 0, mainIntent, PendingIntent.FLAG_IMMUTABLE);
//创建 Notification.Builder 对象
        Notification.Builder builder = new Notification.Builder(getApplicationContext());
        builder.setContentIntent(mainPendingIntent)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo))
                .setSmallIcon(R.mipmap.ic_logo)
                .setContentText("云音乐服务")
                .setWhen(System.currentTimeMillis());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "share_screen_id";
            builder.setChannelId(NOTIFICATION_CHANNEL_ID);
        }
//适配8.0服务
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            String NOTIFICATION_CHANNEL_ID = "share_screen_id";
            String NOTIFICATION_CHANNEL_NAME = "shareScreen";
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(notificationChannel);
        }
//创建 Notification，传入 Builder.build()
        Notification notification = builder.build();
        notification.defaults = Notification.DEFAULT_SOUND;
        //设置为前台服务
        startForeground(NOTIFICATION_ID, notification);
//判断8.0以上
        if (Build.VERSION.SDK_INT >= 26) {
            startForeground(NOTIFICATION_ID, notification);
        } else {
            NotificationManagerCompat.from(this).notify(NOTIFICATION_ID,notification);
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system may redeliver a restart with a null intent, in which case nothing is
        // initialised here.
        if (intent != null) {
            // Only the ACTION_START intent sent by startMusicService initialises the notification
            // helper; any other action falls through.
            if (ACTION_START.equals(intent.getAction())) {
                NotificationHelper.getInstance().init(this);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public void onNotificationInit() {
        // Uses the helper's own notification id and notification, not NOTIFICATION_ID. A service
        // launched through startForegroundService on API 26+ must call startForeground shortly
        // after starting, and this is where that happens.
        startForeground(NotificationHelper.NOTIFICATION_ID,
                NotificationHelper.getInstance().getNotification());
    }


    private void registerBroadcastReceiver() {
        // The null check stops a second registration if this is ever called again.
        if (mReceiver == null) {
            mReceiver = new NotificationReceiver();
            IntentFilter filter = new IntentFilter();
            // Only intents carrying this package-specific action reach
            // NotificationReceiver.onReceive.
            filter.addAction(NotificationReceiver.ACTION_STATUS_BAR);
            registerReceiver(mReceiver, filter);
        }
    }


    private void unRegisterBroadcastReceiver() {
        // Guarded because unregisterReceiver throws IllegalArgumentException for a receiver that
        // was never registered.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }


    @Override
    public void queryTtLabelList(AudioLabelBean response) {

        // Label-list handling is delegated to AudioListLoader, with this service passed as the
        // context.
        AudioListLoader.queryTtLabelList(this, response);

    }


    @Override
    public void queryAudioList(AlbumInfo response) {

        // A null response, a missing list or an empty list is ignored, and isRefreshData keeps its
        // value, so a pending secondary request still claims the next non-empty response.
        if (response != null && response.getResAudioList() != null && response.getResAudioList().size() > 0) {
            if (isRefreshData) {
                // Main path: the album and its audio list go into AudioHelper, then
                // AudioAlbumEvent announces the new album with false and 0.
                AudioHelper.setAlbum(response);
                AudioHelper.addAudio(response.getResAudioList());
                EventBus.getDefault().post(new AudioAlbumEvent(response, false, 0));
            } else {
                // Secondary path: only the secondary controller gets the album, and the flag
                // resets so later responses take the main path again.
                AudioSecondaryController.getInstance().setAlbum(response);
                isRefreshData = true;
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioStartEvent(AudioStartEvent audioStartEvent) {
        NotificationHelper.getInstance().showPlayStatus();
        // Status 1 starts the floating window's GIF, if it has one.
        updateFloatPlay(1);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioPauseEvent(AudioPauseEvent audioPauseEvent) {
        NotificationHelper.getInstance().showPauseStatus();
        // Status 2 stops the floating window's GIF.
        updateFloatPlay(2);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioReleaseEvent(AudioReleaseEvent audioReleaseEvent) {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioCompleteEvent(AudioCompleteEvent audioCompleteEvent) {
        // Completion stops the GIF, then reports the finished audio through finishRead.
        updateFloatPlay(2);
        Map<String, Integer> map = new HashMap<>();
        // mAudio is the audio from the most recent AudioLoadEvent; readtime is always sent as 0.
        map.put("audioid", mAudio.getAudioId());
        map.put("readtime", 0);
        bookPresenter.finishRead(map);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioLoadEvent(AudioLoadEvent event) {
        // The audio and its queue index are both stored so later completion and finish events can
        // refer back to them.
        mAudio = event.mAudioBean;
        mPostion = AudioHelper.getQueueIndex();
        // Records the audio in recent visits with type code 2.
        bookPresenter.insertRecentVisit(event.mAudioBean.getAudioId(), 2);
        NotificationHelper.getInstance().showLoadStatus(event.mAudioBean);
        updateFloatView(event.mAudioBean);
        // The window is shown on each load, but updateFloatView may already have made its content
        // view invisible.
        FloatWindow.get().show();

        // Subtitles are handled only when a caption URL exists; otherwise no AudioSubtitleEvent is
        // posted for this audio.
        if (!TextUtils.isEmpty(event.mAudioBean.getCaptionUrl())) {
            // The previous track's download is paused before a new DownloadManager replaces it,
            // since the field keeps only the latest manager.
            if (manager != null) {
                manager.pause();
            }
            manager = new DownloadManager();
            // The file name comes from the caption URL, and the lookup adds ".srt" inside the
            // audio download folder.
            String name = FileUtils.getZipNameByUrl(event.mAudioBean.getCaptionUrl());
            String path = FileUtils.getAudioDownloadedFolder();
            LogUtil.e("TAG", "onAudioLoadEvent: " + name + "=>" + path);
            // A cached file is announced at once with the full path folder + "/" + name + ".srt",
            // and no download starts.
            if (FileUtils.checkStatusExist(path, name + ".srt")) {
                EventBus.getDefault().post(new AudioSubtitleEvent(path + "/" + name + ".srt", event.mAudioBean));
            } else {
                manager.setHideFiles(false);
                // Downloads from the picUrl base plus the relative caption URL into the same
                // folder and name, with this service as the listener; the result arrives in
                // onDownloadSuccess(String, Audio).
                manager.start(AppContext.picUrl() + event.mAudioBean.getCaptionUrl(), path, name, 0, "", event.mAudioBean, this);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioFavouriteEvent(AudioFavouriteEvent audioFavouriteEvent) {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioProgressEvent(AudioProgressEvent audioProgressEvent) {

        // Progress is checked only while the player reports STARTED, so paused or loading states
        // never trigger the cutoff.
        if (audioProgressEvent.mStatus == CustomMediaPlayer.Status.STARTED) {
            Audio audio = AudioHelper.getNowPlaying();
            // The threshold 30 * 1000 is 30000, so progress is treated as milliseconds; 29999
            // plays on and 30000 or more triggers the check on every later progress event.
            if (audioProgressEvent.progress >= 30 * 1000) {
                MMKVUtils.getUser();
                // The cutoff applies only when both the album's unlock value and the audio's freed
                // value are 0. Playback pauses and AudioOpenVipEvent carries the current player
                // type; if either value is nonzero, playback continues.
                if (AudioHelper.getAlbum().getUnlock() == 0 && audio.getFreed() == 0) { // 试听模式
                    AudioHelper.pause();
                    EventBus.getDefault().post(new AudioOpenVipEvent(AudioHelper.playerType));
                }
            }
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioNextAlbumEvent(AudioNextAlbumEvent audioNextAlbumEvent) {
        // A negative album id means there is no next album, so only a toast is shown.
        if (audioNextAlbumEvent.getAlbumId() < 0) {
            ToastUtils.showToast(getResources().getString(R.string.toast_not_more_album));
        } else {
            // Forces the main path so the next album replaces the main queue.
            isRefreshData = true;
            mPresenter.getAlbumInfo(audioNextAlbumEvent.getAlbumId(), null);
        }
    }


    @Override
    public void fail(int code, String msg) {
        // Presenter failures from either presenter are shown to the user as the message text only.
        ToastUtils.showToast(msg);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioAuthorityEvent(AuthorityEvent event) {
        // Routes this album's response to the secondary controller instead of the main queue.
        isRefreshData = false;
        mPresenter.getAlbumInfo(event.getAlbumId(), null);
    }


    /**
     * 更新悬浮窗信息
     *
     * @param audio
     */
    private void updateFloatView(Audio audio) {
        View view = FloatWindow.get().getView();
        if (view != null) {
            // When player type is 1 and the main controller's float flag is 0, the view is made
            // INVISIBLE, which keeps its layout space; otherwise it is made visible.
            if (AudioHelper.playerType == 1 && AudioController.getInstance().getMainShowFloat() == 0) {
                view.setVisibility(View.INVISIBLE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
            ImageView iconView = view.findViewById(R.id.icon);
            ImageView playView = view.findViewById(R.id.iv_play_state);
            // The cover loads with corner radius 32 from picUrl plus the cover path. The play view
            // is reset to float_play_bg, and updateFloatPlay can animate it only if that drawable
            // loads as a GifDrawable.
            GlideUtil.intoCorner(AppContext.getContext(), 32, AppContext.picUrl() + audio.getCover(), iconView);
            GlideUtil.intoDefault(AppContext.getContext(), R.drawable.float_play_bg, playView);
        }
    }


    /**
     * 更新悬浮窗播放状态
     *
     * @param status 1：播放
     *               2：暂停
     */
    private void updateFloatPlay(int status) {
        View view = FloatWindow.get().getView();
        if (view != null) {
            ImageView playView = view.findViewById(R.id.iv_play_state);
            // Only a GIF drawable can be started or stopped; any other drawable is left unchanged,
            // and every status except 1 stops it.
            if (playView.getDrawable() != null && playView.getDrawable() instanceof GifDrawable) {
                GifDrawable gifDrawable = (GifDrawable) playView.getDrawable();
                if (status == 1) {
                    gifDrawable.start();
                } else {
                    gifDrawable.stop();
                }
            }

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioFloatEvent(AudioFloatEvent audioFloatEvent) {
        // Type 1 closes the window: the view is hidden with GONE, playback pauses and isShowFloat
        // is cleared. Any other type reopens it.
        if (audioFloatEvent.getType() == 1) {
            FloatWindow.get().getView().setVisibility(View.GONE);
            AudioHelper.pause();
            AudioHelper.isShowFloat = false;
        } else {
            AudioHelper.isShowFloat = true;
            // With player type 1, the secondary controller switches play type and the window is
            // refreshed from the main controller's current audio, if there is one. Otherwise the
            // main controller switches.
            if (AudioHelper.playerType == 1) {
                AudioSecondaryController.getInstance().changePlayType();
                Audio audio = AudioController.getInstance().getNowPlaying();
                if (audio != null) {
                    updateFloatView(audio);
                }
            } else {
                AudioController.getInstance().changePlayType();
            }
        }
    }


    @Override
    public void saveIdxSuccess(int id, int idx) {
        // Posts the index captured at the last load, not the queue's current index.
        EventBus.getDefault().post(new AudioFinishEvent(mPostion));
    }


    /**
     * 收到广播以后你要做什么事
     */
    public static class NotificationReceiver extends BroadcastReceiver {

        /**
         * Intent extra key whose value is one of the string constants below; onReceive switches on
         * that value.
         */
        public static final String EXTRA = "extra";

        public static final String EXTRA_PLAY = "play_pause";

        public static final String EXTRA_PRE = "play_previous";

        public static final String EXTRA_NEXT = "play_next";

        public static final String EXTRA_CANCLE = "cancle_notification";

        public static final String EXTRA_FAV = "play_favourite";

        /**
         * Built when the class is first loaded, so AudioHelper.getContext() must already return a
         * context by then.
         */
        public static final String ACTION_STATUS_BAR = AudioHelper.getContext().getPackageName() +
                ".NOTIFICATION_ACTIONS";

        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents without an action or without the extra are ignored.
            if (intent == null || TextUtils.isEmpty(intent.getAction())) return;
            String extra = intent.getStringExtra(EXTRA);
            if (TextUtils.isEmpty(extra)) return;
            switch (extra) {
                case EXTRA_PLAY:
                    // Player type 1 routes to AudioController and any other type to
                    // AudioSecondaryController; next and previous use the same split.
                    if (AudioHelper.playerType == 1) {
                        AudioController.getInstance().playOrPause();
                    } else {
                        AudioSecondaryController.getInstance().playOrPause();
                    }
                    break;
                case EXTRA_NEXT:
                    if (AudioHelper.playerType == 1) {
                        AudioController.getInstance().next();
                    } else {
                        AudioSecondaryController.getInstance().next();
                    }
                    break;
                case EXTRA_PRE:
                    if (AudioHelper.playerType == 1) {
                        AudioController.getInstance().previous();
                    } else {
                        AudioSecondaryController.getInstance().previous();
                    }
                    break;
                case EXTRA_CANCLE:
                    // NotificationHelper.NOTIFICATION_ID is the id used with startForeground in
                    // onNotificationInit, so this removes that notification.
                    NotificationHelper.getInstance().getNotificationManager().cancel(NotificationHelper.NOTIFICATION_ID);
                    break;
            }
        }
    }


    /**
     * Action checked in onStartCommand to decide whether to initialise the notification.
     */
    private static final String ACTION_START = "audioAction";


    public static void startMusicService() {

        // Nothing happens if the service is already running, so isShowFloat is set only on an
        // actual start.
        if (!AppCommonUtils.isServiceRunning(AudioService.class.getName())) {
            Intent intent = new Intent(AudioHelper.getContext(), AudioService.class);
            intent.setAction(ACTION_START);
            // From API 26, a service started with startForegroundService must enter the
            // foreground, which onNotificationInit handles.
            if (Build.VERSION.SDK_INT >= 26) {
                AudioHelper.getContext().startForegroundService(intent);
            } else {
                AudioHelper.getContext().startService(intent);
            }
            AudioHelper.isShowFloat = true;
        }

    }


    /**
     * Holds the DownloadManager for the latest captioned audio; it is replaced on each such load
     * and paused on destroy.
     */
    public DownloadManager manager;


    @Override
    public void onDownloadSuccess() {
        // The no-argument success callback is handled by DownloadListenerDefaults with this
        // service.
        DownloadListenerDefaults.onDownloadSuccess(this);
    }


    @Override
    public void onDownloadSuccess(String path, Audio audio) {
        //srt文件的path
        LogUtil.e("TAG", "onDownloadSuccess: " + path);
        // Posts the same event as the cached-file path, so subscribers handle downloaded and
        // cached subtitles alike.
        EventBus.getDefault().post(new AudioSubtitleEvent(path, audio));
    }


    @Override
    public void onDownloadFailed(String error) {

    }


    @Override
    public void onDownloading(int progress) {

    }
}
