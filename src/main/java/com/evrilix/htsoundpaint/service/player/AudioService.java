/*
 * Plays an album's audio tracks in an Android service with one shared MediaPlayer, and shows an
 * ongoing notification with previous, play/pause and next buttons. onStartCommand loads the album
 * from MMKV and the start index, creates the player if needed and posts the notification. Commands
 * come from two app-local broadcast actions and from EventBus PlayEvents. playMusic either plays a
 * bundled asset clip first (when the saved AudioRecord belongs to another album) or goes straight
 * to the track URL. onCompletion then advances according to timingType and orderType. Progress is
 * reported as MessageEvents, and the playing state is mirrored in the static isPlaying and
 * AppContext.isPlay.
 */
package com.evrilix.htsoundpaint.service.player;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.model.bean.AlbumInfo;
import com.evrilix.htsoundpaint.model.bean.Audio;
import com.evrilix.htsoundpaint.model.bean.AudioRecord;
import com.evrilix.htsoundpaint.model.bean.UserInfo;
import com.evrilix.htsoundpaint.model.event.MessageEvent;
import com.evrilix.htsoundpaint.model.event.PlayEvent;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.PageUtils;

import androidx.core.app.NotificationCompat;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 播放器
 */
public class AudioService extends Service implements MediaPlayer.OnInfoListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    private static final String TAG = "AudioService";
    /**
     * The same id names the channel created on Android O+ and is passed to
     * NotificationCompat.Builder, so the two must stay equal or the notification has no channel.
     */
    private static final String CHANNEL_ID = "com.evrilix";
    private static final String CHANNEL_NAME = "channel";
    //标记
    public static String ACTION = "audioAction";
    private int pageNo = 0;
    private String target = "";
    //定义媒体播放器
    public static MediaPlayer mMediaPlayer;
    /**
     * Set by playMusic to the current player; onStartCommand reuses it when asked for savePosition
     * again, and release or PlayEvent 17 clears it.
     */
    public static MediaPlayer mPreMediaPlayer;
    //当前播放位置
    private int mPosition = 0;
    /**
     * Index last handed to playMusicUrl, compared in onStartCommand to decide whether
     * mPreMediaPlayer can be reused.
     */
    private int savePosition = 0;
    /**
     * 1 means audible and 0 means muted; setVolume flips it together with the player's volume.
     */
    public static int volume = 1;
    private List<Audio> audioList;
    private AlbumInfo albumInfo;
    public static boolean isPlaying = false;
    private Handler handler = new Handler();
    private String filePath = "";
    //定时播放 1播完当前停止  2播完两首或列表末尾停止
    private int timingType = 3;
    /**
     * Counts completions while timingType is 2; resetTiming sets it back to 0.
     */
    private int interval = 0;
    //播放顺序 0顺序播放  其他重复当前
    private int orderType = 0;
    /**
     * True after stopMediaplayer; play commands then reload the track through playMusic instead of
     * toggling a stopped player. playMusicUrl clears it.
     */
    private boolean isComplete = false;
    /**
     * Stays true until a speed other than 1.0 has gone through the device-specific reload in
     * setPlaySpeed.
     */
    private boolean hwFirst = true;
    private float speed = 1.0f;
    /**
     * True while the bundled asset clip plays, so onCompletion knows to continue with the real
     * track URL.
     */
    private boolean playBroadcast = false;
    private int MSG;
    private boolean isSendForActivity = true;
    /**
     * One id is shared by notify, startForeground and the pre-O cancel, so each of them acts on
     * the same notification.
     */
    private static final int NOTIFICATION_ID = 3;
    /**
     * Kept so updateNotification and updateCoverNotification can change this same view set and
     * re-post the stored notification.
     */
    public RemoteViews remoteViews;
    private String remoteTitle = "豚小蒙";
    public Notification notification;

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new binder, but getService always hands back this single service
        // instance.
        return new PlayBinder();
    }

    //播放控制指令
    public class PlayBinder extends Binder {

        public AudioService getService() {
            return AudioService.this;
        }
    }

    //广播接收器
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // mPosition is overwritten before the switch, so next(1) steps from the sender's
            // index. A missing extra gives -1, which next(1) turns into 0.
            if (intent.getAction().equals(ACTION)) {
                mPosition = intent.getIntExtra("position", -1);
                int key = intent.getIntExtra("page_reader", -1);
                switch (key) {
                    // A stopped player needs a fresh prepare, so after completion the track is
                    // reloaded; otherwise play() just toggles pause and resume.
                    case 0: //播放
                        if (isComplete) {
                            playMusic();
                            LogUtil.e(TAG, "playMusic()2: ");
                            setPlaySpeed(speed);
                        } else {
                            play();
                        }
                        break;
                    case 1: //下一首
                        next(1);
                        break;
                    case 2: //上一首
                        next(-1);
                        break;
                    case 11: //暂停
                        pauseMusic();
                        break;
                    case 3://重新播放当前
                        current();
                        break;
                    case 4://静音
                        setVolume();
                        break;
                    case 5://倍速
                        speed = intent.getFloatExtra("speed", 1.0f);
                        setPlaySpeed(speed);
                        break;
                    case 6://定时类型
                        timingType = intent.getIntExtra("timingType", 2);
                        break;
                    case 7://播放顺序
                        orderType = intent.getIntExtra("orderType", 0);
                        break;
                    case 8://重新播放
                        LogUtil.e(TAG, "playMusic()3: ");
                        playMusic();
                        setPlaySpeed(speed);
                        break;
                }
                // Runs after every action, including unknown keys, so the play/pause icon follows
                // isPlaying.
                updateNotification();
            }
        }
    };

    /**
     * type is the step, +1 or -1; for example mPosition 3 with next(-1) loads index 2. No bounds
     * check happens here, and playMusic ignores indexes outside the list.
     */
    public void next(int type) {
        mPosition = mPosition + type;
        LogUtil.e(TAG, "playMusic()4: ");
        playMusic();
        setPlaySpeed(speed);
        isPlaying = true;
        AppContext.isPlay = true;
    }

    public void current() {
        LogUtil.e(TAG, "playMusic()5: ");
        playMusic();
        setPlaySpeed(speed);
        isPlaying = true;
        AppContext.isPlay = true;
    }

    /**
     * Flags are cleared even when nothing is playing; event 12 lets subscribers refresh their play
     * state.
     */
    public void pauseMusic() {
        isPlaying = false;
        AppContext.isPlay = false;
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
        EventBus.getDefault().post(new MessageEvent(12));
    }

    @Override
    public void onCreate() {
        // Both receivers and the EventBus subscription are registered here and undone in
        // onDestroy.
        super.onCreate();//注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION);
        registerAppReceiver(receiver, filter);
        initBroadcastReceiver();
        EventBus.getDefault().register(this);
    }

    @SuppressLint("WrongConstant")
    private void cancel() {
        // On O+ the notification was attached with startForeground, so stopForeground(true)
        // removes it; older releases only used notify, so it is cancelled by id.
        if (mMediaPlayer != null) mMediaPlayer.stop();
        // Cancel the persistent notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        } else {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
            notificationManager.cancel(NOTIFICATION_ID);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // The position extra defaults to 0. Any exception from these reads, including a null
            // intent on restart, is caught, and audioList and albumInfo keep their previous
            // values.
            mPosition = intent.getIntExtra("position", 0);
            albumInfo = MMKVUtils.getInstance().getAlbumInfo();
            audioList = albumInfo.getResAudioList();
            LogUtils.e(" PlayerService ....path: " + path + "   assetsPath...." + path + " action " + MSG);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The player is created only once; later starts reuse the static instance.
        if (mMediaPlayer == null) {
            //初始化媒体播放器
            initMediaPlayer();
        }
        // Coming back to the track that was loaded last reuses the earlier player instead of the
        // current one.
        if (mPreMediaPlayer != null && mPosition == savePosition) {
            mMediaPlayer = mPreMediaPlayer;
        }
        initNotification();
        LogUtil.e(TAG, "onStartCommand: ");
        return super.onStartCommand(intent, flags, startId);
    }

    @SuppressLint("RemoteViewLayout")
    private void initNotification() {
        // No notification, and so no startForeground, is posted unless mPosition points into a
        // non-empty list.
        if (audioList == null || audioList.size() < 1 || mPosition >= audioList.size()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists with the same id does nothing, so calling
            // this on every start is harmless; IMPORTANCE_MIN keeps it quiet.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_MIN);
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }
        // Tapping the notification body opens the audio detail screen with extra type 1.
        Intent notificationIntent = new Intent(this, PageUtils.intentToAudioDetail());
        notificationIntent.putExtra("type", 1);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        remoteViews = new RemoteViews(getPackageName(), R.layout.notification_book_read);
        if (audioList != null && mPosition >= 0 && mPosition < audioList.size()) {
            // An empty title keeps whatever remoteTitle already holds, either the default or the
            // previous track's title.
            if (!TextUtils.isEmpty(audioList.get(mPosition).getTitle())) {
                remoteTitle = audioList.get(mPosition).getTitle();
            }
        }
        remoteViews.setTextViewText(R.id.tv_title, remoteTitle);
        remoteViews.setImageViewResource(R.id.iv_play_noti, isPlaying ? R.mipmap.ic_pause_noti : R.mipmap.ic_play_noti);
        // Each button sends a "notification_action" broadcast carrying its command code and the
        // mPosition at build time, which notifiReceiver handles.
        remoteViews.setOnClickPendingIntent(R.id.ic_pre, getPendingIntent(this, PREVIOUS));
        remoteViews.setOnClickPendingIntent(R.id.iv_play_noti, getPendingIntent(this, PLAY_PAUSE));
        remoteViews.setOnClickPendingIntent(R.id.ic_next, getPendingIntent(this, NEXT));
        notification =
                new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setSmallIcon(R.mipmap.ic_logo)
                        .setCustomBigContentView(remoteViews)
                        .setCustomContentView(remoteViews)
                        .setContentIntent(pendingIntent)
                        .setOngoing(true)
                        .setPriority(2)
                        .build();
        // Only O+ promotes the service to the foreground; older releases just show the ongoing
        // notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
            notificationManager.notify(NOTIFICATION_ID, notification);
            startForeground(NOTIFICATION_ID, notification);
        } else {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
            notificationManager.notify(NOTIFICATION_ID, notification);
        }
    }

    /**
     * Changes the shared remoteViews and re-posts the stored notification; before initNotification
     * has run, notification is null and nothing is posted.
     */
    public void updateNotification() {
        try {
            if (remoteViews != null) {
                remoteViews.setImageViewResource(R.id.iv_play_noti, isPlaying ? R.mipmap.ic_pause_noti : R.mipmap.ic_play_noti);
            }
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
            if (notificationManager != null && notification != null) {
                notificationManager.notify(NOTIFICATION_ID, notification);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The title is set on the caller's thread; the cover is loaded on a new thread because Glide's
     * get() blocks until the image is ready.
     */
    public void updateCoverNotification() {
        if (audioList == null || mPosition >= audioList.size() || mPosition < 0) {
            return;
        }
        if (remoteViews != null && !TextUtils.isEmpty(audioList.get(mPosition).getTitle())) {
            remoteTitle = audioList.get(mPosition).getTitle();
        }
        if (remoteViews != null) {
            remoteViews.setTextViewText(R.id.tv_title, remoteTitle);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Checked again because mPosition or audioList may change between start() and
                    // the thread actually running.
                    if (audioList == null || mPosition >= audioList.size() || mPosition < 0) {
                        return;
                    }
                    String url = audioList.get(mPosition).getCover();
                    // Falls back to the album picture when the track has no cover; a value without
                    // "http" is treated as relative and prefixed with AppContext.picUrl().
                    if (TextUtils.isEmpty(url)) {
                        url = albumInfo.getPicresurl();
                    }
                    if (!url.contains("http")) {
                        url = AppContext.picUrl() + url;
                    }
                    Bitmap bitmap = Glide.with(AppContext.getContext())
                            .asBitmap()
                            .load(url)
                            .into(200, 200).get();
                    if (remoteViews != null && bitmap != null) {
                        remoteViews.setImageViewBitmap(R.id.iv_icon, bitmap);
                    }
                    NotificationManagerCompat notificationManager = NotificationManagerCompat.from(AudioService.this);
                    if (notificationManager != null && notification != null) {
                        notificationManager.notify(NOTIFICATION_ID, notification);
                    }
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        ).start();
    }

    /**
     * Toggles mute: volume 0 restores full volume (1f, 1f) and sets 1; anything else mutes and
     * sets 0. mMediaPlayer must already exist.
     */
    public static void setVolume() {
        if (volume == 0) {
            mMediaPlayer.setVolume(1f, 1f);
            volume = 1;
        } else {
            mMediaPlayer.setVolume(0f, 0f);
            volume = 0;
        }
    }

    //初始化媒体播放器
    private void initMediaPlayer() {
        // Listeners for info, buffering, error and completion are set once here; the prepared
        // listener is set per track in playMusicUrl.
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnInfoListener(this);
        mMediaPlayer.setOnBufferingUpdateListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnCompletionListener(this);
    }

    //初始化广播接收器
    private void initBroadcastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("notification_action");
        registerAppReceiver(notifiReceiver, filter);
    }

    /**
     * From API 33 a flag is required; RECEIVER_NOT_EXPORTED lets only this app's own broadcasts,
     * including its notification PendingIntents, reach the receivers.
     */
    private void registerAppReceiver(BroadcastReceiver broadcastReceiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, filter);
        }
    }

    /**
     * Seeking in a state that does not allow it throws IllegalStateException, which is only
     * logged.
     */
    public void seekTo(int msec) {
        try {
            mMediaPlayer.seekTo(msec);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 when there is no player, when the state rejects the call, or when MediaPlayer
     * reports a negative duration (-1 when none is known).
     */
    public int getDuration() {
        int duration = 0;
        try {
            if (mMediaPlayer != null && mMediaPlayer.getDuration() >= 0) {
                duration = mMediaPlayer.getDuration();
            }
        } catch (IllegalStateException e) {
        }
        return duration;
    }

    /**
     * Same guard as getDuration, but the local named duration holds the current playback position
     * in milliseconds.
     */
    public int getCurrent() {
        int duration = 0;
        try {
            if (mMediaPlayer != null && mMediaPlayer.getCurrentPosition() >= 0) {
                duration = mMediaPlayer.getCurrentPosition();
            }
        } catch (IllegalStateException e) {
        }
        return duration;
    }

    /**
     * These codes are the "page_reader" values for notifiReceiver; they overlap receiver's keys 0
     * to 2, but the two receivers listen for different actions.
     */
    private static final int PLAY_PAUSE = 0;//播放/暂停
    private static final int NEXT = 1;//下一首
    private static final int PREVIOUS = 2;//上一首

    /**
     * Intents that differ only in extras count as equal, so each button gets its own request code
     * (2, 3 and 1) to keep three separate PendingIntents. FLAG_UPDATE_CURRENT replaces the stored
     * extras whenever the notification is rebuilt.
     */
    private PendingIntent getPendingIntent(Context context, int requestCode) {
        Intent intent = new Intent();
        intent.setAction("notification_action");
        Bundle bundle = new Bundle();
        bundle.putInt("page_reader", requestCode);
        bundle.putInt("position", mPosition);
        intent.putExtra("type", 1);
        intent.putExtras(bundle);
        PendingIntent pi = null;
        switch (requestCode) {
            case PLAY_PAUSE:
                pi = PendingIntent.getBroadcast(context, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                break;
            case NEXT:
                pi = PendingIntent.getBroadcast(context, 3, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                break;
            case PREVIOUS:
                pi = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                break;
        }
        return pi;
    }

    private BroadcastReceiver notifiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getIntExtra("position", -1);
            if (intent.getAction().equals("notification_action")) {
                // None of the notification buttons does anything without a saved user.
                UserInfo user = MMKVUtils.getInstance().getUser();
                if (user == null) {
                    return;
                }
                int key = intent.getIntExtra("page_reader", -1);
                switch (key) {
                    case PREVIOUS: //上一首
                        // Going back needs mPosition - 1 to be a valid index. If getUnlock() is 0
                        // and that track's getFreed() is 0, the VIP prompt replaces the skip.
                        if (albumInfo == null || albumInfo.getResAudioList() == null || mPosition - 1 < 0 || mPosition - 1 >= albumInfo.getResAudioList().size()) {
                            return;
                        }
                        if (albumInfo.getUnlock() == 0 && albumInfo.getResAudioList().get(mPosition - 1).getFreed() == 0) {
                            showOpenVip();
                            return;
                        }
                        next(-1);
                        break;
                    case PLAY_PAUSE: //播放
                        if (isComplete) {
                            playMusic();
                            setPlaySpeed(speed);
                        } else {
                            play();
                        }
                        break;
                    case NEXT: //下一首
                        // Going forward needs mPosition + 1 inside the list. When that track's
                        // getFreed() is 0 and the user's vip flag is 0 or 2, only index 0 may
                        // advance; for example, from index 4 the tap is ignored and no prompt is
                        // shown.
                        if (albumInfo == null || albumInfo.getResAudioList() == null || albumInfo.getResAudioList().size() < 1 || mPosition + 1 >= albumInfo.getResAudioList().size()) {
                            return;
                        }
                        if (albumInfo.getResAudioList().get(mPosition + 1).getFreed() == 0
                                && (user.getVipFlag() == 0 || user.getVipFlag() == 2)) {
                            if (mPosition != 0) {
                                return;
                            }
                        }
                        next(1);
                        break;
                }
                updateNotification();
            }
        }
    };

    /**
     * start() or pause() on a player that is not prepared throws IllegalStateException. The
     * recovery releases it, builds a new player and reloads the current URL.
     */
    public void play() {
        try {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                isPlaying = false;
                AppContext.isPlay = false;
            } else {
                mMediaPlayer.start();
                isPlaying = true;
                AppContext.isPlay = true;
            }
            EventBus.getDefault().post(new MessageEvent(12));
        } catch (IllegalStateException e) {
            release();
            initMediaPlayer();
            playMusicUrl();
        }
    }

    /**
     * timingType 0 is handled like 3 in onCompletion, so after a timed stop, playback goes back to
     * continuous.
     */
    private void resetTiming() {
        interval = 0;
        timingType = 0;
    }

    public String path = "";

    /**
     * An empty URL leaves everything as it is. When the saved AudioRecord's album id differs from
     * this album, the asset clip plays first and onCompletion moves on to playMusicUrl. Once
     * onPrepared has saved a record for this album, later tracks skip the clip.
     */
    public void playMusic() {
        if (audioList != null && mPosition < audioList.size() && mPosition >= 0) {
            if ("".equals(audioList.get(mPosition).getUrl())) {
                return;
            }
            isPlaying = true;
            mPreMediaPlayer = mMediaPlayer;
            if (MMKVUtils.getInstance().getAudioRecord().getAlbumId() != albumInfo.getAlbumid()) {
                playBroadcast = true;
                playMusicAssets("ic_oral_broadcast.mp3");
            } else {
                playMusicUrl();
            }
        }
    }

    public void playMusicUrl() {
        // Recorded before any failure can return, so onStartCommand compares against the index
        // that was last attempted.
        savePosition = mPosition;
        try {
            // reset() returns the player to the idle state, which setDataSource requires whatever
            // state it was in before.
            mMediaPlayer.reset();
            if (audioList == null || mPosition >= audioList.size() || mPosition < 0) {
                return;
            }
            if (audioList.get(mPosition).getUrl().contains("http")) {
                mMediaPlayer.setDataSource(audioList.get(mPosition).getUrl());
            } else {
                mMediaPlayer.setDataSource(AppContext.picUrl() + audioList.get(mPosition).getUrl());
            }
            // Preparing is asynchronous, so start() and saving the AudioRecord wait for onPrepared
            // instead of running on this line.
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    MMKVUtils.getInstance().setAudioRecord(new AudioRecord(audioList.get(mPosition).getAudioId(), albumInfo.getAlbumid(), mPosition));
                    mMediaPlayer.start();
                    isPlaying = true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            isPlaying = false;
            AppContext.isPlay = false;
            EventBus.getDefault().post(new MessageEvent(12));
            mMediaPlayer.stop();
            return;
        }
        // On success the cover is refreshed, the completed state is cleared, and event 10 reports
        // the index with playType 2; the asset path uses playType 1.
        updateCoverNotification();
        isComplete = false;
        MessageEvent event = new MessageEvent(10);
        event.pageNo = mPosition;
        event.playType = 2;
        EventBus.getDefault().post(event);
    }


    /**
     * A local asset is prepared synchronously, so it starts at once. The descriptor can be closed
     * right after setDataSource because the player keeps its own copy. The event 10 is posted even
     * when opening the asset fails.
     */
    public void playMusicAssets(String path) {
        try {
            mMediaPlayer.reset();
            /*打开指定音频文件*/
            AssetFileDescriptor afd = getResources().getAssets().openFd(path);
            //设置指定的音频文件路径
            mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            //让mMediaPlayer对象准备
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
        MessageEvent event = new MessageEvent(10);
        event.pageNo = mPosition;
        event.playType = 1;
        EventBus.getDefault().post(event);
    }


    /**
     * Returns true once the speed has been set on API 23+. Any exception, for example from a
     * player that is not ready, is swallowed and gives false.
     */
    private boolean setPlaySpeed(float speed) {
        boolean playSpeedEnable = false;
        // android 6.0以上版本才能改变播放速度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                PlaybackParams params = mMediaPlayer.getPlaybackParams();
                params.setSpeed(speed);
                mMediaPlayer.setPlaybackParams(params);
                // On devices of one brand, while hwFirst holds, the position is saved, the track
                // is reloaded through playMusic, and 500 ms later the position and speed are
                // applied again. hwFirst stays true after a 1.0 speed, so only a real speed change
                // ends this path.
                if (hwFirst && (Build.BRAND.equals("HUAWEI") || Build.MANUFACTURER.equals("HUAWEI"))) {//华为手机特殊情况处理
                    long position = mMediaPlayer.getCurrentPosition();
                    LogUtil.e(TAG, "playMusic()6: ");
                        isSendForActivity=false;
                        playMusic();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // A saved position of 0 needs no seek, since the reloaded track starts
                            // there anyway.
                            if ((int) position != 0) {
                                seekTo((int) position);
                            }
                            mMediaPlayer.setPlaybackParams(mMediaPlayer.getPlaybackParams().setSpeed(speed));
                        }
                    }, 500);
                    if (speed != 1.0f) {
                        hwFirst = false;
                    }
                }
                playSpeedEnable = true;
            } catch (Exception ignored) {
                LogUtil.e(TAG, "setPlaySpeed: ");
            }
        }
        return playSpeedEnable;
    }

    /**
     * Pauses and refreshes the icon, then posts event 11 with the index of the blocked track so
     * the UI can react.
     */
    private void showOpenVip() {
        pauseMusic();
        updateNotification();
        MessageEvent event = new MessageEvent(11);
        event.pageNo = mPosition;
        EventBus.getDefault().post(event);
    }


    /**
     * After stop() the player must be prepared again, so setComplete marks the track as complete
     * and play commands then go through playMusic. Timing also returns to continuous mode.
     */
    private void stopMediaplayer() {
        isPlaying = false;
        mMediaPlayer.stop();
        updateNotification();
        resetTiming();
        setComplete();
    }

    /**
     * Clearing mPreMediaPlayer when it is the same object keeps onStartCommand from reusing a
     * released player.
     */
    private void release() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.reset();
            mMediaPlayer.release();
            if (mPreMediaPlayer == mMediaPlayer) {
                mPreMediaPlayer = null;
            }
            mMediaPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.e("service onDestroy");
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        release();
        EventBus.getDefault().unregister(this); //注销
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        if (notifiReceiver != null) {
            unregisterReceiver(notifiReceiver);
        }
        AudioService.this.cancel();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        LogUtil.e(TAG, "onCompletion: " + playBroadcast + "=>" + timingType + "=>" + orderType + "=>" + mPosition);
        if (playBroadcast) {
            playMusicUrl();
            playBroadcast = false;
        } else {
            if (timingType == 1) {//播完当前停止
                LogUtil.e(TAG, "playMusic()22: ");
                stopMediaplayer();
            } else if (timingType == 0 || timingType == 3) {
                if (orderType == 0) {//0顺序 其他重复当前
                    mPosition++;
                }
                if (mPosition > audioList.size() - 1) {
                    stopMediaplayer();
                    return;
                }
                if (audioList == null || mPosition >= audioList.size() || mPosition < 0) {
                    return;
                }
                if (MMKVUtils.getInstance().getUser() == null) {
                    return;
                }
                // Continuing is blocked with the VIP prompt when getAddBookSelf() is 0, the next
                // track's getFreed() is 0 and the vip flag is 0 or 2.
                if (albumInfo.getAddBookSelf() == 0 && albumInfo.getResAudioList().get(mPosition).getFreed() == 0 && (MMKVUtils.getInstance().getUser().getVipFlag() == 0
                        || MMKVUtils.getInstance().getUser().getVipFlag() == 2)) {
                    showOpenVip();
                    return;
                }
                playMusic();
                setPlaySpeed(speed);
            } else if (timingType == 2) {
                // interval is incremented before it is compared, so the second completion stops
                // playback; finishing the last track also stops it.
                if (++interval == 2 || mPosition == audioList.size() - 1) {
                    stopMediaplayer();
                } else {
                    if (orderType == 0) {//0顺序 其他重复当前
                        mPosition++;
                    }
                    if (mPosition > audioList.size() - 1) {
                        stopMediaplayer();
                        return;
                    }
                    if (audioList == null || mPosition >= audioList.size() || mPosition < 0) {
                        return;
                    }
                    if (MMKVUtils.getInstance().getUser() == null) {
                        return;
                    }
                    if (albumInfo.getAddBookSelf() == 0 && albumInfo.getResAudioList().get(mPosition).getFreed() == 0 && (MMKVUtils.getInstance().getUser().getVipFlag() == 0
                            || MMKVUtils.getInstance().getUser().getVipFlag() == 2)) {
                        showOpenVip();
                        return;
                    }
                    playMusic();
                    setPlaySpeed(speed);
                }
            }
        }

    }

    //播放暂停、音量、关闭控制
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayEvent event) {
        // Code 2 posts event 1 with the state from before the toggle, then toggles. Code 16
        // unmutes when the event's volume is 0 and mutes otherwise. Code 17 clears the flags and
        // the reuse reference, then stops the player and removes the notification, while the
        // service itself keeps running.
        switch (event.getCode()) {
            case 2:
                MessageEvent msg = new MessageEvent(1);
                msg.isPlaying = mMediaPlayer.isPlaying();
                EventBus.getDefault().post(msg);
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.pause();
                    isPlaying = false;
                } else {
                    mMediaPlayer.start();
                    isPlaying = true;
                }
                break;
            case 16:
                if (event.getVolume() == 0) {
                    mMediaPlayer.setVolume(1f, 1f);
                } else {
                    mMediaPlayer.setVolume(0f, 0f);
                }
                EventBus.getDefault().post(new MessageEvent(0));
                break;
            case 17:
                AppContext.isPlay = false;
                AppContext.speedType = 1;
                mPreMediaPlayer = null;
                isPlaying = false;
                AudioService.this.cancel();
                break;
        }
    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not call onCompletion
     * afterwards.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        LogUtil.e(TAG, "onError: " + what);
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        LogUtil.e(TAG, "onInfo: " + what);
        return false;
    }

    //当前缓冲百分比
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        LogUtil.e(TAG, "onBufferingUpdate: " + percent);
    }

    /**
     * Event 2 reports which index finished, after stopMediaplayer has stopped playback.
     */
    private void setComplete() {
        isComplete = true;
        //发送事件
        MessageEvent event = new MessageEvent(2);
        event.pageNo = mPosition;
        EventBus.getDefault().post(event);
    }

    private void setDataSource(String url) {
        Map<String, String> headers = new HashMap<>();
        headers.put("referer", "readapi.example");
        try {
            MediaPlayer.class.getDeclaredMethod("setDataSource", String.class, Map.class).invoke(mMediaPlayer, url, headers);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
