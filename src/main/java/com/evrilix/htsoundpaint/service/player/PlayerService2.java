/*
 * Runs a bound and started background service that plays a book's page recordings through one
 * shared static MediaPlayer and keeps an ongoing media notification. Each page is a BookPage array
 * whose first two slots may each carry a voice file name: setDoublePlay picks the first voiced
 * slot, playMusic plays it from filePath, and the completion listener, sometimes after a Timer
 * delay, calls playCompleted to play the second slot or finish the page. Commands arrive as
 * broadcasts on ACTION, as broadcasts from the notification buttons, and as a PlayEvent with code
 * 18 on EventBus. Progress goes back out on EventBus as MessageEvent 10 when a track starts and
 * MessageEvent 3 when a page ends. onStartCommand must run before the page commands, since it
 * supplies the page list, book and base path they read.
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
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.model.bean.BookPage;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.event.MessageEvent;
import com.evrilix.htsoundpaint.model.event.PlayEvent;
import com.evrilix.htsoundpaint.ui.activity.ebook.BookReadDoubleActivity;

import androidx.core.app.NotificationCompat;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class PlayerService2 extends Service {
    /**
     * Static, so it is shared across service instances and the static helpers below act on it;
     * onCreate releases any player left from an earlier instance before making a new one.
     */
    public static MediaPlayer mMediaPlayer; //第一页媒体播放器
    /**
     * Only read in onStartCommand, where it can take the place of mMediaPlayer; on that path no
     * page is started here.
     */
    public static MediaPlayer mPreMediaPlayer; //预加载第一页媒体播放器
    /**
     * One entry per page, each an array of slots; setDoublePlay and playCompleted read only slots
     * 0 and 1.
     */
    private List<BookPage[]> bookPageList;
    public RemoteViews remoteViews;
    public Notification notification;
    /**
     * Starts true and drives the play or pause icon in the notification.
     */
    public static boolean isPlaying = true; //正在播放中
    private static final String CHANNEL_ID = "com.ht";
    private static final String CHANNEL_NAME = "channel";
    public static boolean isComplete; //是否已经播放完了
    private int duration; //录音文件时长
    /**
     * Holds what the next setVolume call does, not the current level: 1 means the next call turns
     * sound on, 0 means it mutes.
     */
    public static int volume = 1; //是否有声音
    private int pageNo = 0;
    private EBook book;
    private String target = "";
    /**
     * Index of the current page in bookPageList, shared by the receivers, next, current and
     * playCompleted.
     */
    private int mPosition = 0;
    private int savePosition = 0;
    private static final int NOTIFICATION_ID = 2;
    private Timer mTimer;
    private TimerTask task;
    /**
     * When true, playCompleted moves on to the next page by itself after a page ends.
     */
    private boolean isAutoPage;
    /**
     * Joined directly to each voice name with no separator, so a directory prefix must carry its
     * own trailing separator.
     */
    private String filePath = "";

    @Override
    public IBinder onBind(Intent intent) {
        // Returns a fresh binder per bind; clients call getService on it to reach this instance's
        // public methods directly.
        return new PlayBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION);
        registerReceiver(receiver, filter);
        notifiReceiver = new NotificationBroadcast();
        IntentFilter inte = new IntentFilter();
        inte.addAction("notification_action");
        registerReceiver(notifiReceiver, inte);
        EventBus.getDefault().register(this);
        // The static player can outlive an earlier service instance, so it is stopped, reset and
        // released before a new one replaces it.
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

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // When the system restarts the service the intent is null, and the resulting
        // NullPointerException is caught, leaving earlier field values in place.
        try {
            filePath = intent.getStringExtra("filePath");
            mPosition = intent.getIntExtra("pageNo", -1);
            bookPageList = (List<BookPage[]>) intent.getSerializableExtra("pageList");
            book = (EBook) intent.getSerializableExtra("book");
            // A missing extra reads as 0; setVolume below flips the value, so 0 ends muted and 1
            // ends at full volume.
            volume = intent.getIntExtra("volume", 0);
            isAutoPage = intent.getBooleanExtra("isAutoPage", true);
            LogUtils.e(" PlayerService ....path: " + path + "   assetsPath...." + path + " action " + MSG);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        if (book != null) {
            // Java parses this as (preloaded player exists and position matches) or list is null,
            // so a null list alone also selects mPreMediaPlayer.
            if (mPreMediaPlayer != null && mPosition == savePosition || bookPageList == null) { //判断使用预加载的MediaPlayer
                mMediaPlayer = mPreMediaPlayer;
            } else {
                // Page 0 first plays a bundled intro asset; its completion listener then calls
                // setDoublePlay(mPosition) to start the page itself.
                if (mPosition == 0) {
                    playMusicAssets("ic_oral_broadcast.mp3");
                } else {
                    setDoublePlay(mPosition);
                }
            }
            if (mMediaPlayer != null) {
                setVolume();
            }
            // The notification is built and posted before the cover loads; the Glide callback
            // patches the image in afterwards.
            initNotification();
            Glide.with(this)
                    .asBitmap()
                    .load(AppContext.picUrl() + book.getPicresurl())
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Kept in the field so a later initNotification can show the cover at
                            // once without waiting for Glide.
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
     * Calls MediaPlayer's setDataSource(String, Map) overload by reflection on mMediaPlayer so a
     * referer header goes with the request; any lookup or call failure is only printed, leaving no
     * source set.
     */
    private void setDataSource(String url) {
        Map<String, String> headers = new HashMap<>();
        headers.put("referer", "api.example");
        try {
            Method setDataSource = MediaPlayer.class.getDeclaredMethod(
                    "setDataSource", String.class, Map.class);
            setDataSource.invoke(mMediaPlayer, url, headers);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Action the app's command broadcasts must carry; onCreate registers receiver for it.
     */
    public static String ACTION = "action2";
    private int MSG;

    /**
     * Dispatches on the page_reader extra; a missing extra reads as -1 and, like any code not
     * listed, falls through to the toast.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ACTION)) {
                int ms =  intent.getIntExtra("page_reader", -1);
                switch (ms) {
                    case 0:
                        play();
                        break;
                    case 1:
                        // The sender's page becomes the base before stepping, so pageNo 4 plays
                        // index 5; without the extra the current page is the base.
                        mPosition = intent.getIntExtra("pageNo",mPosition);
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
                    //自动翻页开关
                    case 12:
                        isAutoPage = intent.getBooleanExtra("isAutoPage", true);
                        break;
                    // Pauses, then cancel stops the player and takes down the notification.
                    case 9:
                        pauseMusic();
                        cancel();
                        break;
                    case 10:
                        PlayerService2.this.release();
                        break;
                    case 11:
                        pauseMusic();
                        break;
                    default:
                        Toast.makeText(context, "当前网络环境差，请稍后重试！", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }
    };

    /**
     * 按偏移量翻页并播放
     */
    public void next(int unm) {
        // mPosition moves before setDoublePlay checks the range, so with 10 pages at index 9,
        // next(1) sets mPosition to 10 and nothing plays.
        mPosition = mPosition + unm;
        setDoublePlay(mPosition);
        isPlaying = true;
    }

    /**
     * 回到当前页
     */
    public void current() {
        // Restarts the current page from its first voiced slot, with the slot count reset by
        // setDoublePlay.
        setDoublePlay(mPosition);
        isPlaying = true;
    }

    /**
     * Toggles between pause and start; with no player it does nothing and isPlaying keeps its
     * value.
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

    public String path = "";

    public void setDoublePlay(int index) {
        // A missing list or an out-of-range index returns without touching the player.
        if (bookPageList == null || index < 0 || index > bookPageList.size() - 1) {
            return;
        }
        BookPage[] bookPages = bookPageList.get(index);
        // Counts the voiced slots on this page for playCompleted. For [voiced, voiced] the count
        // is 2, so the first completion plays slot 1 and the second moves on. For [blank, voiced]
        // the count is 1, and slot 1 is played as the only track. A page played anew counts its
        // tracks from zero, also when paged to mid-page.
        curVoiceCount = curVoiceCount(bookPages);
        curPlayCount = 0;
        // A null first slot skips the page entirely, even when the second slot holds a voice.
        if (bookPages != null && bookPages.length >= 1 && bookPages[0] != null) {
            String path;
            // Falls back to the second slot when the first has no voice; an empty path makes
            // playMusic load its bundled asset instead.
            if (StringUtils.isEmpty(bookPages[0].getVoice())) {
                if(bookPages.length > 1 && bookPages[1] != null)
                {
                    path = bookPages[1].getVoice();
                }
                else {
                    path = "";
                }
            } else {
                path = bookPages[0].getVoice();
            }
            playMusic(index, bookPages, path);
        }
    }

    //动态显示通知栏
    @SuppressLint("RemoteViewLayout")
    private void initNotification() {
        // Creating a channel whose ID already exists has no further effect, so running this on
        // each start is fine.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //创建通知通道
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }
        Intent notificationIntent = new Intent(this, BookReadDoubleActivity.class);
        // Tapping the notification body opens the reading activity; FLAG_IMMUTABLE is required for
        // PendingIntents from Android 12 on.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        remoteViews = new RemoteViews(getPackageName(), R.layout.notification_book_read);

        remoteViews.setTextViewText(R.id.tv_title, book.getName());

        Bitmap bitmap1 = bitmap;
        if (bitmap1 != null) {
            remoteViews.setImageViewBitmap(R.id.iv_icon, bitmap1);
        }
        notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_head_boy)
                .setCustomBigContentView(remoteViews)
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .build();
        // Marks remoteViews and notification as built, which updateNotification checks before
        // touching them.
        isInitNoti = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
            notificationManager.notify(NOTIFICATION_ID, notification);
            // startForeground ties the notification to the service and makes it a foreground
            // service on Android 8 and later; older versions only post the notification.
            startForeground(NOTIFICATION_ID, notification);
        } else {
            NotificationManagerCompat.from(this).notify(NOTIFICATION_ID, notification);
        }
        if (isPlaying) {
            remoteViews.setImageViewResource(R.id.iv_play_noti, R.mipmap.ic_pause_noti);
        } else {
            remoteViews.setImageViewResource(R.id.iv_play_noti, R.mipmap.ic_play_noti);
        }
        // Each button broadcasts its code to NotificationBroadcast: 2 previous page, 0 play or
        // pause, 1 next page, 9 close.
        remoteViews.setOnClickPendingIntent(R.id.ic_pre, getPendingIntent(PlayerService2.this, 2));
        remoteViews.setOnClickPendingIntent(R.id.iv_play_noti, getPendingIntent(PlayerService2.this, 0));
        remoteViews.setOnClickPendingIntent(R.id.ic_next, getPendingIntent(PlayerService2.this, 1));
        remoteViews.setOnClickPendingIntent(R.id.tv_close, getPendingIntent(PlayerService2.this, 9));
    }

    public boolean isInitNoti = false;

    public void updateNotification() {
        // remoteViews and notification are null until initNotification has run, so calls before
        // that change nothing.
        if (isInitNoti) {
            //播放或暂停按钮
            if (isPlaying)
                remoteViews.setImageViewResource(R.id.iv_play_noti, R.mipmap.ic_pause_noti);
            else
                remoteViews.setImageViewResource(R.id.iv_play_noti, R.mipmap.ic_play_noti);
            //整个通知发生更改时，通过 notify 方法加入自己的ID再次调用，执行更改。
            NotificationManagerCompat.from(PlayerService2.this).notify(NOTIFICATION_ID, notification);
        }
    }

    public Bitmap bitmap = null;

    /**
     * Both fields are checked, so a cover arriving before initNotification has built them is
     * dropped instead of posted.
     */
    public void updateCoverNotification(Bitmap bitmap) {
        if (remoteViews != null && bitmap != null)
            remoteViews.setImageViewBitmap(R.id.iv_icon, bitmap);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(PlayerService2.this);
        if (notificationManager != null && notification != null)
            notificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * 通知栏按钮对应的广播 PendingIntent
     */
    private PendingIntent getPendingIntent(Context context, int button) {
        // Every button uses the same action, and the system matches PendingIntents by action and
        // request code, not extras.
        Intent intent = new Intent();
        intent.setAction("notification_action");
        Bundle bundle = new Bundle();
        bundle.putInt("page_reader", button);
        bundle.putInt("position", mPosition);
        intent.putExtras(bundle);
        PendingIntent pendingIntent = null;
        // Distinct request codes keep FLAG_UPDATE_CURRENT from overwriting one button's extras
        // with another's; any other button value returns null.
        switch (button) {
            case 0:
                pendingIntent = PendingIntent.getBroadcast(context, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                break;
            case 1:
                pendingIntent = PendingIntent.getBroadcast(context, 3, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                break;
            case 2:
                pendingIntent = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                break;
            case 9:
                pendingIntent = PendingIntent.getBroadcast(context, 4, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                break;

        }
        return pendingIntent;
    }

    private NotificationBroadcast notifiReceiver;

    /**
     * Handles the notification buttons; unlike receiver it has no volume, auto-page or release
     * command and ignores unknown codes silently.
     */
    public class NotificationBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("notification_action".equals(action)) {
                int button = intent.getIntExtra("page_reader", -1);
                switch (button) {
                    case 1:
                        next(1);
                        break;
                    case 0:
                        play();
                        break;
                    case 2:
                        next(-1);
                        break;
                    case 9:
                        pauseMusic();
                        cancel();
                        break;
                    case 11:
                        pauseMusic();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Counts slots that are non-null and have a non-empty voice, so [voiced, null] gives 1 and
     * [blank, blank] gives 0.
     */
    private int curVoiceCount(BookPage[] b) {
        int count = 0;
        for (BookPage p : b) {
            if (p != null && !StringUtils.isEmpty(p.getVoice())) count += 1;
        }
        return count;
    }

    public int curVoiceCount = 0;
    public int curPlayCount = 0;

    /**
     * Runs from the completion listener or, after a delay, on the Timer's own thread instead of
     * the main thread. The second track is always read from slot 1.
     */
    private void playCompleted(BookPage[] bookPages) {
        curPlayCount += 1;
        if (curPlayCount < curVoiceCount) {
            playMusic(mPosition, bookPages, bookPages[1].getVoice());
        } else {
            MessageEvent messageEvent = new MessageEvent(3);
            // On the last page the event repeats the current index instead of pointing past the
            // end; with 5 pages, index 4 posts 4 and index 2 posts 3.
            messageEvent.pageNo = mPosition + 1 < bookPageList.size() ? mPosition + 1 : mPosition;
            EventBus.getDefault().post(messageEvent);
            curPlayCount = 0;
            // The last page never advances, even with auto page on.
            if (mPosition + 1 < bookPageList.size()) {
                if (isAutoPage) {
                    next(1);
                }
            }
       }
    }

    public boolean isCurPageCompleted = false;

    /**
     * 播放录音
     */
    public void playMusic(final int curPos, final BookPage[] bookPages, final String vocie) {
        if(mMediaPlayer == null)
        {
            return;
        }
        if(bookPageList == null)
        {
            return;
        }
        if(curPos >= bookPageList.size())
        {
            return;
        }
        isPlaying = true;
        try {
            mMediaPlayer.reset();
            // An empty voice plays a bundled asset instead of a file, so the completion path below
            // still runs for blank slots.
            if(TextUtils.isEmpty(vocie)) {
                AssetFileDescriptor assetFileDescription = getResources().getAssets().openFd("ic_audio_empty.m4a");
                mMediaPlayer.setDataSource(assetFileDescription.getFileDescriptor(), assetFileDescription.getStartOffset(), assetFileDescription.getLength());
            }
            else {
                mMediaPlayer.setDataSource(filePath + vocie);
            }
            mMediaPlayer.prepare();
            // Whole seconds by integer division, so 2500 ms becomes 2; compared below with the
            // book's pause time.
            duration = mMediaPlayer.getDuration() / 1000;
            mMediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
        MessageEvent messageEvent = new MessageEvent(10);
        EventBus.getDefault().post(messageEvent);
        // The listener is replaced on each call, so only the latest track's voice and page array
        // decide what follows.
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // An empty voice waits 3 s; a voiced track waits 1 s when getIsPause is 1 and it
                // lasts no longer than the pause time, else it continues at once. A 2 s track with
                // pause time 3 waits 1 s.
                if (TextUtils.isEmpty(vocie)) {
                    setSchedule(bookPages);
                    // setSchedule must run first, since it creates the mTimer and task scheduled
                    // here.
                    mTimer.schedule(task, 3000L);
                } else {
                        if (book.getIsPause() == 1 && duration <= book.getPauseTime()) {
                            setSchedule(bookPages);
                            mTimer.schedule(task, 1000);
                        } else {
                            playCompleted(bookPages);
                        }
                }

            }
        });
    }

    /**
     * assets 播放
     */
    public void playMusicAssets(final String vocie) {
        try {
            mMediaPlayer.reset();
            AssetFileDescriptor assetFileDescription = getResources().getAssets().openFd(vocie);
            mMediaPlayer.setDataSource(assetFileDescription.getFileDescriptor(), assetFileDescription.getStartOffset(), assetFileDescription.getLength());
            mMediaPlayer.prepare();
            mMediaPlayer.start();
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    setDoublePlay(mPosition);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A cancelled Timer cannot be scheduled again, so each delay gets a fresh Timer and task after
     * any pending one is cancelled.
     */
    private void setSchedule(final BookPage[] bookPages) {
        cancelTask();
        mTimer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                playCompleted(bookPages);
            }
        };
    }

    /**
     * Starts the shared player without changing isPlaying or the notification.
     */
    public static void startMusic() {
        mMediaPlayer.start();
    }


    /**
     * 暂停音乐
     */
    public static void pauseMusic() {
        // Only acts while playing, so a call on a paused or stopped player leaves isPlaying
        // unchanged.
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            isPlaying = false;
        }
    }

    /**
     * 设置声音
     */
    public static void setVolume() {
        // Starting from volume 0 this call mutes and stores 1; the next call restores full volume
        // and stores 0.
        if (volume == 1) {
            mMediaPlayer.setVolume(1.0f, 1.0f);
            volume = 0;
        } else {
            mMediaPlayer.setVolume(0, 0);
            volume = 1;
        }
    }

    /**
     * Stops rather than pauses, so the player needs a reset and a new source before it plays
     * again, as playMusic does. stopForeground(true) also removes the notification.
     */
    private void cancel() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        } else {
            NotificationManagerCompat.from(this).cancel(NOTIFICATION_ID);
        }
    }


    /**
     * 释放资源
     */
    private void release() {
        // Stops playback and any pending timer; with no player neither happens.
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
                isPlaying = false;
            }
            cancelTask();
        }
    }

    /**
     * mTimer and task are always set together in setSchedule, so checking mTimer covers both.
     */
    private void cancelTask() {
        if (mTimer != null) {
            task.cancel();
            mTimer.cancel();
        }

    }

    /**
     * Wraps a URL for Glide with the same referer header that setDataSource sends to the player.
     */
    private GlideUrl getGildeUrl(String url) {
        return new GlideUrl(url, new LazyHeaders.Builder()
                .addHeader("referer", "api.example")
                .build());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent message) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayEvent message) {
        // Code 18 pauses, stops the player and removes the notification.
        if (message.getCode() == 18) {//暂停播放
            if (mMediaPlayer != null) {
                pauseMusic();
                cancel();
            }
        }

    }

    /**
     * Stops playback and the timer, detaches from EventBus and both receivers, then stops the
     * player again and drops the notification.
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

    /**
     * Hands bound clients this service instance, so they call its methods in the same process.
     */
    public class PlayBinder extends Binder {
        public PlayerService2 getService() {
            return PlayerService2.this;
        }
    }

    /**
     * Scales each axis separately to exactly the given size, so aspect ratio is not kept: 294x342
     * scales 0.5 both ways to 147x171, while 300x300 scales 0.49 by 0.57 and stretches.
     */
    public Bitmap setImgSize(Bitmap bitmap, int newWidth, int newHeight) {
        // 获得图片的宽高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }
}
