/*
 * Plays an e-book's audio page by page as a foreground service, with a notification that mirrors
 * and controls playback. Callers start it with an intent carrying an audio base path, a start
 * page, the book, volume and auto-page flags and a source; the page list itself is read from the
 * application context. playMusic prepares each page's clip synchronously on a static MediaPlayer,
 * and its completion listener, sometimes after a one-shot Timer delay, reaches playCompleted,
 * which posts a page event and may call next(1). Commands arrive as "action" broadcasts, as
 * notification button broadcasts, as EventBus PlayEvents and as direct calls from clients bound
 * through PlayBinder. When the book has subtitles, a second timer posts the playback position
 * every 200 ms.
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
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.model.bean.BookPage;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.UserInfo;
import com.evrilix.htsoundpaint.model.event.MessageEvent;
import com.evrilix.htsoundpaint.model.event.PlayEvent;
import com.evrilix.htsoundpaint.ui.activity.ebook.BookReadChapterActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.BookReadSingleActivity;
import com.evrilix.htsoundpaint.util.MMKVUtils;

import androidx.core.app.NotificationCompat;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.evrilix.htsoundpaint.util.LogUtil;

public class PlayerService extends Service {
    /**
     * Broadcast action that the inner receiver listens for; senders put a "page_reader" state code
     * in the intent.
     */
    public static String ACTION = "action";
    /**
     * Acts as a toggle read by setVolume: 1 means the next call unmutes, 0 means the next call
     * mutes.
     */
    public static int volume = 1;
    /**
     * Static so other classes can read the play state; play, pauseMusic, next and release keep it
     * in step with the player.
     */
    public static boolean isPlaying = true;
    public static boolean isComplete;
    private static final int NOTIFICATION_ID = 1;
    private static final String CHANNEL_ID = "com.ht";
    private static final String CHANNEL_NAME = "channel";
    /**
     * Static, so it outlives a single service instance; onCreate disposes any leftover player
     * before creating a fresh one.
     */
    public static MediaPlayer mMediaPlayer;
    public static MediaPlayer mPreMediaPlayer;
    private NotificationBroadcast notifiReceiver;
    private List<BookPage> bookPageList;
    private Timer mTimer, mZmTimer;
    private TimerTask task, mZmtask;
    private boolean isAutoPage;
    private int pageNo = 0;
    private String target = "";
    private EBook book;
    private int mPosition = 0;
    private int savePosition = 0;
    private int MSG;
    private int duration;
    private String filePath = "";
    private int source = 1;

    /**
     * Bound clients get the running service itself, so this only works for callers in the same
     * process.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return new PlayBinder();
    }


    public class PlayBinder extends Binder {
        public PlayerService getService() {
            return PlayerService.this;
        }

    }


    /**
     * Both receivers and the EventBus registration made here are undone in onDestroy, so the two
     * must stay paired.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION);
        registerReceiver(receiver, filter);
        notifiReceiver = new NotificationBroadcast();
        IntentFilter filter1 = new IntentFilter();
        filter1.addAction("notification_action");
        registerReceiver(notifiReceiver, filter1);
        EventBus.getDefault().register(this);
        // A player left in the static field by an earlier service instance is stopped and released
        // before it is replaced.
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mMediaPlayer = new MediaPlayer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent events) {
    }

    /**
     * Code 18 pauses playback and takes down the notification; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayEvent event) {
        switch (event.getCode()) {
            case 18:
                if (mMediaPlayer != null) {
                    pauseMusic();
                    cancel();
                }
                break;
        }
    }

    /**
     * release stops the timers and playback, after which the receivers and EventBus subscription
     * are dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.e("service onDestroy");
        release();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(receiver);
        unregisterReceiver(notifiReceiver);
        cancel();
    }

    public String path = "";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, such as on a system restart, throws here and is caught, so the fields
        // keep their previous values.
        try {
            filePath = intent.getStringExtra("filePath");
            // Defaults to -1 when no page is given; playMusic then returns early because -1 fails
            // its bounds check.
            mPosition = intent.getIntExtra("pageNo", -1);
            bookPageList = AppContext.getContext().pageList;
            book = (EBook) intent.getSerializableExtra("book");
            volume = intent.getIntExtra("volume", 0);
            isAutoPage = intent.getBooleanExtra("isAutoPage", true);
            source = intent.getIntExtra("source", 1);
            LogUtils.e(" PlayerService ....path: " + path + "   assetsPath...." + path + " action " + MSG);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Java groups && before ||, so the stored pre-player is reused when it exists and the page
        // equals savePosition, or whenever the page list is null.
        if (mPreMediaPlayer != null && mPosition == savePosition || bookPageList == null) {
            mMediaPlayer = mPreMediaPlayer;
        } else {
            // Page 0 first plays a bundled intro asset; its completion listener then calls
            // playMusic(mPosition) to play page 0.
            if (mPosition == 0) {
                cancelZmTask();
                playMusicAssets("ic_oral_broadcast.mp3");
            } else {
                playMusic(mPosition);
            }
        }
        // The notification is built before the cover image loads; the Glide callback later swaps
        // the cover in with updateCoverNotification.
        initNotification();
        setVolume();
        if (book != null) {
            Glide.with(this).asBitmap().load(AppContext.picUrl() + book.getPicresurl()).into(new CustomTarget<Bitmap>() {

                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // The cover is scaled to exactly 147 by 171 pixels and kept in the field so a
                    // later initNotification can reuse it.
                    bitmap = setImgSize(resource, 147, 171);
                    updateCoverNotification(bitmap);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });
        }
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * Each call flips the flag, so two calls in a row restore the first state: with volume 1 the
     * player plays at full gain and the flag becomes 0, and the next call mutes it and sets 1.
     */
    public static void setVolume() {
        if (mMediaPlayer != null) {
            if (volume == 1) {
                mMediaPlayer.setVolume(1.0f, 1.0f);
                volume = 0;
            } else {
                mMediaPlayer.setVolume(0, 0);
                volume = 1;
            }
        }
    }

    /**
     * Restarts the current page from its beginning.
     */
    public void current() {
        playMusic(mPosition);
        isPlaying = true;
    }

    /**
     * Moves by i pages (1 forward, -1 back); out-of-range positions are still stored but playMusic
     * ignores them, so for example moving back from page 0 leaves mPosition at -1.
     */
    public void next(int i) {
        mPosition += i;
        playMusic(mPosition);
        isPlaying = true;
    }

    /**
     * Toggles between pause and resume and records the new state in isPlaying.
     */
    public void play() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                isPlaying = false;
            } else {
                mMediaPlayer.start();
                isPlaying = true;
            }
        }
    }


    public static void pauseMusic() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            isPlaying = false;
            mMediaPlayer.pause();

        }
    }


    /**
     * stop() leaves the player in the Stopped state, so playback must go through reset and prepare
     * again, as playMusic and playMusicAssets do.
     */
    private void cancel() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
        // On API 26 and later the service is in the foreground, so stopForeground(true) removes it
        // along with its notification.
        if (Build.VERSION.SDK_INT >= 26) {
            stopForeground(true);
        } else {
            NotificationManagerCompat.from(this).cancel(NOTIFICATION_ID);
        }
    }

    /**
     * Handles "action" broadcasts by their page_reader code: 0 toggles, 1 advances (optionally
     * from a given pageNo), 2 goes back, 3 replays, 4 toggles volume, 9 pauses and removes the
     * notification, 10 stops, 11 pauses, 12 sets auto-paging.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ACTION)) {
                LogUtil.e("READER_PLAY_STATE" + intent.getIntExtra("page_reader", -1));
                int state = intent.getIntExtra("page_reader", -1);
                switch (state) {
                    case 0:
                        play();
                        break;
                    case 1:
                        // When the broadcast carries a pageNo, the advance counts from that page:
                        // pageNo 4 plays page 5.
                        mPosition = intent.getIntExtra("pageNo", mPosition);
                        next(1);
                        break;
                    case 2:
                        next(-1);
                        break;
                    case 3:
                        current();
                        break;
                    case 4:
                        setVolume();
                        break;
                    case 10:
                        mMediaPlayer.setOnCompletionListener(null);
                        release();
                        break;
                    case 9:
                        pauseMusic();
                        cancel();
                        break;
                    case 11:
                        pauseMusic();
                        break;
                    case 12:
                        isAutoPage = intent.getBooleanExtra("isAutoPage", true);
                        break;
                    default:
                        // Any other code, including -1 when the extra is missing, shows a toast.
                        Toast.makeText(context, "当前网络环境差，请稍后重试！", Toast.LENGTH_SHORT)
                                .show();
                        break;
                }
            }
        }

    };

    public Bitmap bitmap = null;
    public Notification notification;
    public RemoteViews remoteViews;

    /**
     * Receives the notification buttons' broadcasts; it handles a subset of the codes that the
     * action receiver takes and ignores every other one.
     */
    public class NotificationBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("notification_action".equals(intent.getAction())) {
                int state = intent.getIntExtra("page_reader", -1);
                switch (state) {
                    case 0:
                        play();
                        break;
                    case 1:
                        next(1);
                        break;
                    case 2:
                        next(-1);
                        break;
                    case 11:
                        pauseMusic();
                        break;
                    case 9:
                        pauseMusic();
                        cancel();
                        break;
                }
            }
        }
    }

    @SuppressLint("RemoteViewLayout")
    private void initNotification() {
        // The channel must exist before a notification can be posted on API 26 and later; creating
        // it again with the same id is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }
        Intent contentIntent;
        // Source 1 opens the single-page reader when the notification is tapped; any other source
        // opens the chapter reader.
        if (source == 1) {
            contentIntent = new Intent(this, BookReadSingleActivity.class);
        } else {
            contentIntent = new Intent(this, BookReadChapterActivity.class);
        }
        // requestCode 0 with only FLAG_IMMUTABLE means a later call reuses an existing matching
        // PendingIntent unchanged.
        PendingIntent activity = PendingIntent.getActivity(this, 0, contentIntent, PendingIntent.FLAG_IMMUTABLE);
        remoteViews = new RemoteViews(getPackageName(), R.layout.notification_book_read);
        remoteViews.setTextViewText(R.id.tv_title, book == null ? "" : book.getName());
        if (bitmap != null) {
            remoteViews.setImageViewBitmap(R.id.iv_icon, bitmap);
        }
        // setOngoing keeps the notification from being swiped away, and setOnlyAlertOnce stops
        // each re-notify from sounding again.
        notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_logo)
                .setCustomBigContentView(remoteViews)
                .setContentIntent(activity)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .build();

        // Marks remoteViews and notification as built so updateNotification can use them.
        isInitNoti = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManagerCompat.from(this).notify(1, notification);
            // Calling startForeground promotes the service to the foreground on API 26 and later.
            startForeground(1, notification);
        } else {
            NotificationManagerCompat.from(this).notify(1, notification);
        }
        // The play button shows the pause icon while playing, and each button is wired to the
        // state code its receiver handles: previous 2, play 0, next 1, close 9.
        remoteViews.setImageViewResource(R.id.iv_play_noti, isPlaying ? R.mipmap.ic_pause_noti : R.mipmap.ic_play_noti);
        remoteViews.setOnClickPendingIntent(R.id.ic_pre, getPendingIntent(this, 2));
        remoteViews.setOnClickPendingIntent(R.id.iv_play_noti, getPendingIntent(this, 0));
        remoteViews.setOnClickPendingIntent(R.id.ic_next, getPendingIntent(this, 1));
        remoteViews.setOnClickPendingIntent(R.id.tv_close, getPendingIntent(this, 9));
    }

    /**
     * Builds a broadcast PendingIntent for a notification button, with the state code and current
     * position as extras.
     */
    private PendingIntent getPendingIntent(Context context, int state) {

        Intent intent = new Intent();
        intent.setAction("notification_action");
        Bundle bundle = new Bundle();
        bundle.putInt("page_reader", state);
        bundle.putInt("position", mPosition);
        intent.putExtras(bundle);
        // Intents that differ only in extras count as equal, so each state gets its own request
        // code to keep the four buttons apart; FLAG_UPDATE_CURRENT replaces the stored extras.
        switch (state) {
            case 0: // 播放与暂停
                return PendingIntent.getBroadcast(context, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            case 2: // 上一首
                return PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            case 1: // 下一首
                return PendingIntent.getBroadcast(context, 3, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            case 9: // 关闭
                return PendingIntent.getBroadcast(context, 4, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        return null;
    }

    /**
     * Puts the cover into the custom view and re-posts the notification under the same id, which
     * updates it in place.
     */
    public void updateCoverNotification(Bitmap res) {
        if (null != remoteViews && null != res) {
            remoteViews.setImageViewBitmap(R.id.iv_icon, res);
        }
        NotificationManagerCompat manager = NotificationManagerCompat.from(this);
        if (manager != null && notification != null) {
            manager.notify(1, notification);
        }
    }

    public boolean isInitNoti = false;

    /**
     * Refreshes only the play or pause icon; it does nothing before initNotification has run.
     */
    public void updateNotification() {//更新播放
        if (isInitNoti) {
            remoteViews.setImageViewResource(R.id.iv_play_noti, isPlaying ? R.mipmap.ic_pause_noti : R.mipmap.ic_play_noti);
            NotificationManagerCompat.from(this).notify(1, notification);
        }
    }


    /**
     * Scales each axis on its own, so the aspect ratio is not kept: a 294 by 342 bitmap gets
     * factors 0.5 and 0.5 and becomes 147 by 171.
     */
    public Bitmap setImgSize(Bitmap bitmap, int newWidth, int newHeight) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float wScale = ((float) newWidth) / w;
        float hScale = ((float) newHeight) / h;
        matrix.postScale(wScale, hScale);
        Bitmap bm = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        return bm;
    }

    /**
     * Both timers are cancelled first so a pending delayed advance or subtitle tick from the
     * previous page cannot fire during the new one.
     */
    public void playMusic(int position) {
        cancelZmTask();
        cancelTask();
        if (mMediaPlayer == null) return;
        if (bookPageList == null || bookPageList.size() < 1 || position >= bookPageList.size() || position < 0)
            return;
        isPlaying = true;
        // Pages without a voice play a bundled asset instead, so the completion listener and
        // auto-paging still run.
        final String voice = bookPageList.get(position).getVoice();
        try {
            mMediaPlayer.reset();
            if (TextUtils.isEmpty(voice)) {
                AssetFileDescriptor fd = getResources().getAssets().openFd("ic_audio_empty.m4a");
                mMediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());

            } else {
                // The path is plain concatenation, so filePath must already end with a separator
                // or the voice value must begin with one.
                mMediaPlayer.setDataSource(filePath + bookPageList.get(position).getVoice());
            }
            // prepare() blocks until the source is ready, and getDuration gives milliseconds,
            // which are cut to whole seconds: 2500 ms becomes 2.
            mMediaPlayer.prepare();
            duration = mMediaPlayer.getDuration() / 1000;
            mMediaPlayer.start();

        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        // setSchedule only creates a fresh timer and task here; the delayed run is scheduled in
        // the completion listener.
        setSchedule();//设置定时器
        setZmSchedule();//设置字幕
        // Event 10 tells subscribers that a new page has started.
        MessageEvent event = new MessageEvent(10);
        EventBus.getDefault().post(event);
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The delay before playCompleted depends on the clip: 3 s after an empty voice, 2
                // s after a clip of up to 3 s, 1 s when the book's pause flag is 1 and the clip is
                // no longer than its pause time, otherwise none.
                if (TextUtils.isEmpty(voice)) {
                    setSchedule();//设置定时器
                    mTimer.schedule(task, 3000);
                } else {
                    // duration holds seconds (see above), so a clip of up to 3 s waits 2 s.
                    if (duration <= 3) {
                        setSchedule();//设置定时器
                        mTimer.schedule(task, 2000);
                    } else {
                        if (book != null && book.getIsPause() == 1 && duration <= book.getPauseTime()) {
                            setSchedule();//设置定时器
                            mTimer.schedule(task, 1000);
                        } else {
                            //自动播放页
                            playCompleted();
                        }
                    }
                }
            }
        });
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                new StringBuilder().append("onError: ").append(what).append("=>").append(extra);
                return false;
            }
        });

    }

    /**
     * A cancelled Timer cannot be reused, which is why the field is nulled and setSchedule creates
     * a new one.
     */
    private void cancelTask() {
        if (mTimer != null) {
            task.cancel();
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void setSchedule() {
        cancelTask();
        mTimer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                playCompleted();
            }
        };
    }

    /**
     * Event 3 carries the next page index, clamped to the last page: with 5 pages and mPosition 4
     * it carries 4.
     */
    private void playCompleted() {
        MessageEvent msgEvent = new MessageEvent(3);
        msgEvent.pageNo = (mPosition + 1 < bookPageList.size() ? mPosition + 1 : mPosition);
        EventBus.getDefault().post(msgEvent);
        UserInfo userInfo = MMKVUtils.getUser();
        // From the second page on, auto-advance stops when the book's getFreed() is 0 and the
        // user's vip flag is 0 or 2; otherwise it advances only if a next page exists and
        // isAutoPage is set.
        if (mPosition + 1 > 1 && book.getFreed() == 0 && (userInfo.getVipFlag() == 0 || userInfo.getVipFlag() == 2)) {
            return;
        } else {
            if (mPosition + 1 < bookPageList.size()) {
                if (isAutoPage) {
                    next(1);
                }
            }
        }
    }

    /**
     * Plays a named asset file; when it ends, the page at mPosition starts through playMusic.
     */
    public void playMusicAssets(String target) {
        if (mMediaPlayer == null) mMediaPlayer = new MediaPlayer();
        isPlaying = true;
        try {
            mMediaPlayer.reset();
            AssetFileDescriptor fd = getResources().getAssets().openFd(target);
            mMediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            mMediaPlayer.prepare();
            mMediaPlayer.start();
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    playMusic(mPosition);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only books whose subtitle flag is 1 get the ticker; it starts at once and repeats every 200
     * ms, about five events a second.
     */
    private void setZmSchedule() {
        if (mMediaPlayer != null) {
            if (book != null && book.getSubtitle() == 1) {
                cancelZmTask();
                mZmTimer = new Timer();
                mZmtask = new TimerTask() {
                    @Override
                    public void run() {
                        // Event 11 carries the clamped next page index, and its duration field
                        // holds the current playback position in milliseconds.
                        MessageEvent msgEvent = new MessageEvent(11);
                        msgEvent.pageNo = (mPosition + 1 < bookPageList.size() ? mPosition + 1 : mPosition);
                        msgEvent.duration = getCurrentPosition();
                        EventBus.getDefault().post(msgEvent);
                    }
                };
                mZmTimer.schedule(mZmtask, 0, 200);
            }
        }
    }

    /**
     * Runs on the subtitle timer's thread; if the player is in a state where the position can't be
     * read, 0 is returned instead of throwing.
     */
    private int getCurrentPosition() {
        int position;
        try {
            position = mMediaPlayer.getCurrentPosition();
        } catch (Exception e) {
            position = 0;
        }
        return position;
    }

    /**
     * Expects mMediaPlayer to be non-null and prepared.
     */
    public static void startMusic() {
        mMediaPlayer.start();
    }

    private void cancelZmTask() {
        if (mZmTimer != null) {
            mZmtask.cancel();
            mZmTimer.cancel();
            mZmTimer = null;
        }
    }

    /**
     * Calls the hidden setDataSource(String, Map) overload through reflection to attach a referer
     * header to the request.
     */
    private void setDataSource(String target) {
        Map<String, String> map = new HashMap<>();
        map.put("referer", "api.sample.example");

        try {
            Method setDataSourceMethod = MediaPlayer.class.getDeclaredMethod("setDataSource", String.class, Map.class);
            setDataSourceMethod.invoke(mMediaPlayer, target, map);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps a URL for Glide with the same referer header.
     */
    private GlideUrl getGildeUrl(String url) {
        return new GlideUrl(url,
                new LazyHeaders.Builder()
                        .addHeader("referer", "api.sample.example")
                        .build()
        );
    }

    /**
     * Stops the timers and, if playing, the audio, but keeps the MediaPlayer object, so
     * mMediaPlayer stays non-null.
     */
    private void release() {
        cancelTask();
        cancelZmTask();

        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
            isPlaying = false;
        }
    }

}
