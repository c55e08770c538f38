/*
 * Plays a book's per-page audio from an Android service and keeps a media notification with
 * previous, play/pause, next and close buttons in step with it. onStartCommand reads the base
 * path, page list, book, volume and auto-page flag from the intent, starts the requested page,
 * builds the notification and loads the cover through Glide. playMusic resets the static
 * MediaPlayer, loads the page's voice file or a bundled silent asset, starts it and arms timers.
 * When a track ends, playCompleted posts a page event and advances if auto-paging is on. Commands
 * come from the ACTION receiver, the notification receiver, EventBus and the binder, and all of
 * them act on the same static player and flags.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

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
import com.evrilix.htsoundpaint.model.event.MessageEvent;
import com.evrilix.htsoundpaint.model.event.PlayEvent;
import com.evrilix.htsoundpaint.ui.activity.course.link.EBookReadActivity;

import androidx.core.app.NotificationCompat;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.evrilix.htsoundpaint.util.LogUtil;

public class PlayerCourseService extends Service {
    private EBook book;
    private static final int NOTIFICATION_ID = 1;
    private NotificationBroadcast notifiReceiver;
    private String filePath = "";
    private List<BookPage> bookPageList;
    private boolean isAutoPage;
    private int MSG;
    private static final  String CHANNEL_ID = "com.evrilix";
    private static final  String CHANNEL_NAME = "channel";
    private int pageNo = 0;
    private String target = "";
    /**
     * Index into bookPageList of the current page. next() moves it without clamping, and playMusic
     * simply returns for an out-of-range index, so the value can sit one step past either end.
     */
    private int mPosition = 0;
    /**
     * Compared with mPosition in onStartCommand to decide whether to reuse mPreMediaPlayer; it
     * starts at 0.
     */
    private int savePosition = 0;
    /**
     * Static and starts as true. play, pauseMusic, playMusic and release update it, and the
     * notification reads it to pick the pause or play icon.
     */
    public static boolean isPlaying = true;
    public static MediaPlayer mPreMediaPlayer;
    public static MediaPlayer mMediaPlayer;
    /**
     * A toggle flag rather than a level: setVolume applies full volume when it is 1 and mute when
     * it is 0, then flips it.
     */
    public static int volume = 1;
    public static boolean isComplete;
    public static String ACTION = "action";
    /**
     * mTimer/task delay a call to playCompleted once; mZmTimer/mZmtask repeat a progress event
     * every 200 ms.
     */
    private Timer mTimer;
    private TimerTask task;
    private int duration = 0;
    private Timer mZmTimer;
    private TimerTask mZmtask;
    public class PlayBinder extends Binder {
        public PlayerCourseService getService() {
            return PlayerCourseService.this;
        }
    }


    /**
     * Dispatches on the "page_reader" extra: 0 toggles playback, 11 pauses, 1 and 2 step forward
     * and back, 3 replays, 4 toggles mute, 9 pauses and drops the notification, 10 releases the
     * player, 12 sets auto-paging.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ACTION)) {
                LogUtil.e("READER_PLAY_STATE" + intent.getIntExtra("page_reader", -1));
                switch (intent.getIntExtra("page_reader", -1)) {
                    case 0:
                        play();
                        break;
                    case 11:
                        pauseMusic();
                        break;
                    case 1:
                        // The caller's pageNo becomes the base before stepping, so pageNo 4 plays
                        // index 5; if the extra is absent, the current position is kept.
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
                    case 9:
                        pauseMusic();
                        cancel();
                        break;
                    case 10:
                        release();
                        break;
                    case 12:
                        // Only stores the flag; it takes effect the next time playCompleted
                        // decides whether to advance.
                        isAutoPage = intent.getBooleanExtra("isAutoPage", true);
                        break;
                    // Any other code, including a missing extra (-1), shows a short toast.
                    default:
                        Toast.makeText(context, "当前网络环境差，请稍后重试！", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }
    };
    /**
     * stop() rather than release(), so a later playMusic can reset and reuse the same player. On O
     * and above the notification was started as foreground, so stopForeground removes it; below O
     * it was only posted, so it is cancelled by id.
     */
    private void cancel(){
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        }else {
            NotificationManagerCompat.from(this).cancel(NOTIFICATION_ID);
        }
    }
    /**
     * Handles the notification buttons built by getPendingIntent. It covers a subset of the
     * receiver's codes, ignores unknown ones silently, and for next does not read a page number.
     */
    public class NotificationBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("notification_action".equals(intent.getAction())) {
                int flag = intent.getIntExtra("page_reader", -1);
                switch (flag) {
                    case 0:
                        play();
                        break;
                    case 11:
                        pauseMusic();
                        break;
                    case 1:
                        next(1);
                        break;
                    case 2:
                        next(-1);
                        break;
                    case 9:
                        pauseMusic();
                        cancel();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    // 通知栏RemoteViews
    public RemoteViews remoteViews;
    /**
     * Built by initNotification and reposted by updateCoverNotification and updateNotification,
     * which change remoteViews in place.
     */
    public Notification notification;
    public String path = "";
    public Bitmap bitmap = null;
    /**
     * Set once the notification exists; updateNotification checks it so it never touches a null
     * remoteViews.
     */
    public boolean isInitNoti = false;
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new binder whose getService gives the client this service instance.
        return new PlayBinder();
    }
    @SuppressLint("RemoteViewLayout")
    private void initNotification(){
        // A channel is required on O and above; creating it again with the same id does not add a
        // second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }

        Intent intent = new Intent(this, EBookReadActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this,0,intent,PendingIntent.FLAG_IMMUTABLE);
        remoteViews = new RemoteViews(getPackageName(), R.layout.notification_book_read);

        // The title is empty without a book. A cover loaded by an earlier start is reused straight
        // away.
        remoteViews.setTextViewText(R.id.tv_title, book == null ? "" : book.getName() );
        if (bitmap != null) {
            remoteViews.setImageViewBitmap(R.id.iv_icon, bitmap);
        }

        notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_logo)
                .setCustomBigContentView(remoteViews)
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .build();

        isInitNoti = true;

        // Both branches post the notification; on O and above startForeground also puts the
        // service in the foreground.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            NotificationManagerCompat.from(this).notify(NOTIFICATION_ID, notification);
        } else {
            NotificationManagerCompat.from(this).notify(NOTIFICATION_ID, notification);
            startForeground(NOTIFICATION_ID, notification);
        }

        // These changes go to the shared RemoteViews, so they reach the shown notification on the
        // next notify with it, such as the cover update.
        remoteViews.setImageViewResource(R.id.iv_play_noti, isPlaying ? R.mipmap.ic_pause_noti : R.mipmap.ic_play_noti);

        //上一首
        remoteViews.setOnClickPendingIntent(R.id.ic_pre, getPendingIntent(this, 2));
        //播放
        remoteViews.setOnClickPendingIntent(R.id.iv_play_noti, getPendingIntent(this, 0));
        //下一首
        remoteViews.setOnClickPendingIntent(R.id.ic_next, getPendingIntent(this, 1));
        //关闭
        remoteViews.setOnClickPendingIntent(R.id.tv_close, getPendingIntent(this, 9));

    }

    /**
     * Reposts even when bitmap is null, which still pushes any changes made since to remoteViews.
     */
    public void updateCoverNotification(Bitmap bitmap){
        if (remoteViews != null && bitmap != null) {
            remoteViews.setImageViewBitmap(R.id.iv_icon, bitmap);
        }
        NotificationManagerCompat notificationCompat = NotificationManagerCompat.from(this);
        if (notificationCompat != null && notification != null) {
            notificationCompat.notify(NOTIFICATION_ID, notification);
        }
    }

    /**
     * Scales each axis on its own, so the aspect ratio is not kept. A 300x300 cover scaled to
     * 147x171 gets factors 0.49 and 0.57 and is stretched vertically.
     */
    public Bitmap setImgSize(Bitmap bitmap, int newWidth, int newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        //计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth,scaleHeight);
        //得到新的图片
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix,true);
        return bitmap;
    }
    /**
     * Wraps the URL so that Glide sends the referer header with the request.
     */
    private GlideUrl getGildeUrl(String url) {
        return new GlideUrl(url, new LazyHeaders.Builder()
                .addHeader("referer","content.example")
                .build());
    }

    // 通过反射带referer请求头设置数据源
    private void setDataSource(String url) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("referer", "content.example");
        try {
            // Any failure here, whether reflection or player state, is printed and swallowed, and
            // the player is left without a source.
            MediaPlayer.class.getDeclaredMethod("setDataSource", String.class, Map.class).invoke(mMediaPlayer, url, headers);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION);
        // From API 33 not exported: only broadcasts from this app reach the receiver. The flagged
        // overload does not exist below API 26, so older releases register without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, intentFilter);
        }
        /**
         * 通知栏广播
         */
        notifiReceiver = new NotificationBroadcast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("notification_action");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(notifiReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(notifiReceiver, filter);
        }

        // Registered for both subscriber methods below and unregistered in onDestroy.
        EventBus.getDefault().register(this);

        // Any static player left by an earlier instance of the service is stopped and released
        // first, so only one player exists.
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) mMediaPlayer.stop();
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mMediaPlayer = new MediaPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.e("service onDestroy");
        // release nulls the player, so the later cancel only removes the notification.
        release();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(receiver);
        unregisterReceiver(notifiReceiver);
        cancel();
    }
    /**
     * This service also posts MessageEvents (codes 3, 10 and 11), so it receives its own events
     * here and ignores them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayEvent event) {
        // Code 18 behaves like the close button; it is skipped when no player exists.
        switch (event.getCode()) {
            case 18:
                if (mMediaPlayer == null) return;
                pauseMusic();
                cancel();
                break;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, which the default restart mode can deliver, throws here. The exception is
        // printed, and fields keep whatever was assigned before the failure.
        try {
            /**
             * 接收到activity中传来的值
             */
            filePath = intent.getStringExtra("filePath");
            // Defaults to -1 when the extra is missing, which playMusic rejects, so nothing
            // starts.
            mPosition = intent.getIntExtra("pageNo", -1);
            bookPageList = ( List<BookPage>) intent.getSerializableExtra("pageList");
            book = ( EBook) intent.getSerializableExtra("book");
            // Because setVolume flips the value, passing 1 gives full volume and any other value
            // mutes.
            volume = intent.getIntExtra("volume", 0);
            isAutoPage = intent.getBooleanExtra("isAutoPage", true);
            LogUtils.e(" PlayerService ....path: " + path + "   assetsPath...." + path + " action " + MSG);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // && binds tighter than ||. When bookPageList is null, mMediaPlayer is replaced by
        // mPreMediaPlayer whatever its value.
        if (mPreMediaPlayer != null && mPosition == savePosition || bookPageList == null) {
            mMediaPlayer = mPreMediaPlayer;
        } else {
            // The subtitle timer is stopped before the new track, because playMusic re-arms it
            // only for books with subtitle 1.
            cancelZmTask();
            playMusic(mPosition);
        }
        /**
         * 初始化通知栏
         */
        initNotification();
        /**
         * 设置音量
         */
        setVolume();

        if (book != null) {
            Glide.with(this).asBitmap()
                    .load(AppContext.picUrl() + book.getPicresurl())
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The cover is kept in the field, so onLoadCleared has nothing to
                            // release and a later initNotification reuses it.
                            bitmap = setImgSize(resource, 147, 171);
                            updateCoverNotification(bitmap);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }

        // Uses Service's default restart mode, under which the system may restart the service with
        // a null intent.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 播放/暂停切换
     */
    public void play() {
        if (mMediaPlayer == null) {
            return;
        }
        // Toggles on the player's real state rather than isPlaying.
        if (mMediaPlayer.isPlaying()) { // 正在播放
            mMediaPlayer.pause(); // 暂停
            isPlaying = false;
        } else { // 没有播放
            mMediaPlayer.start(); // 播放
            isPlaying = true;
        }
    }

    /**
     * 播放当前音乐
     */
    public void current() {
        // Restarts the current page from the beginning.
        playMusic(mPosition);
        isPlaying = true;
    }

    /**
     * 音量控制
     */
    public static void  setVolume() {
        if (mMediaPlayer != null) {
            if(volume == 1){
                mMediaPlayer.setVolume(1,1); // 音量调节为1
                volume = 0;
            }else {
                mMediaPlayer.setVolume(0,0); // 音量调节为0
                volume = 1;
            }
        }
    }

    /**
     * 播放下一首，播放上一首
     *
     * @param i
     */
    public void next(int i) {
        // No clamping. With 10 pages at index 9, next(1) gives 10 and playMusic does nothing,
        // after which next(-1) returns to 9.
        mPosition += i;
        playMusic(mPosition);
        isPlaying = true;
    }

    /**
     * 播放音乐
     * mPosition 播放音乐位置
     */
    public void playMusic(int mPosition) {
        if (mMediaPlayer == null) {
            return;
        }
        // Guard for an empty or missing list and out-of-range indexes; none of the timers or
        // listeners change in that case.
        if (bookPageList == null || bookPageList.size() < 1 || mPosition >= bookPageList.size() || mPosition < 0) {
            return;
        }
        isPlaying = true;
        final String voice = bookPageList.get(mPosition).getVoice();

        try {
            // 播放之前，确保调用reset()方法
            mMediaPlayer.reset();
            // A page without a voice plays a bundled asset, so completion still fires and the 3 s
            // wait below applies.
            if (TextUtils.isEmpty(voice)) {
                AssetFileDescriptor fileDescriptor = getResources().getAssets().openFd("ic_audio_empty.m4a");
                mMediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            } else {
                // The page's voice value is appended to filePath as a single path or URL string.
                mMediaPlayer.setDataSource(filePath + this.bookPageList.get(mPosition).getVoice());
            }
            //prepare加载音乐
            mMediaPlayer.prepare();
            //设置播放时长
            duration = mMediaPlayer.getDuration() / 1000;
            // 播放
            mMediaPlayer.start();

        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        // Cancels any pending delayed advance from the previous track and creates a new
        // unscheduled task.
        setSchedule();
        setZmSchedule();
        MessageEvent zmEvent = new MessageEvent(10);
        EventBus.getDefault().post(zmEvent);
        // Runs when the track ends. A silent page waits 3 s. A book with isPause 1 whose clip is
        // no longer than pauseTime waits 1 s, so a 4 s clip with pauseTime 5 waits 1 s while a 6 s
        // clip advances at once. In both delayed cases playCompleted then runs on the Timer
        // thread.
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (TextUtils.isEmpty(voice)) {
                    setSchedule();
                    mTimer.schedule(task, 3000);
                }else {
                    if (book != null && book.getIsPause() == 1 && duration <= book.getPauseTime()) {
                        setSchedule();
                        mTimer.schedule(task, 1000);
                    } else {
                        playCompleted();
                    }
                }
            }
        });

        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                new StringBuilder().append("onError: ").append(what).append("=>").append(extra);
                return true;
            }
        });

    }

    /**
     * A cancelled Timer cannot be scheduled again, which is why setSchedule always builds a new
     * one.
     */
    private void cancelTask() {
        if (mTimer != null) {
            task.cancel();
            mTimer.cancel();
        }
    }

    private void cancelZmTask() {
        if (mZmTimer != null) {
            mZmtask.cancel();
            mZmTimer.cancel();
        }
    }

    /**
     * 本地获取音频资源文件
     */
    public void playMusicAssets(String name) {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
        try {
            mMediaPlayer.reset();
            AssetFileDescriptor fileDescriptor = getResources().getAssets().openFd(name);
            mMediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            mMediaPlayer.prepare();
            mMediaPlayer.start();
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    playMusic(mPosition);
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 暂停音乐
     */
    public static void pauseMusic() {
        // Does nothing when the player is not playing, leaving isPlaying unchanged.
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                isPlaying = false;
                mMediaPlayer.pause();
            }
        }
    }

    /**
     * 开始音乐
     */
    public static void startMusic() {
        mMediaPlayer.start();

    }

    /**
     * Cancels both timers and releases and nulls the player. After this, play, playMusic and the
     * other player methods return early until onCreate or playMusicAssets creates a new one.
     */
    private void release() {
        cancelTask();
        cancelZmTask();
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
                isPlaying = false;
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * 自动播放下一首音乐的实现方法
     */
    private void playCompleted() {
        // Posts code 3 with the next index clamped to the last page; with 10 pages at index 9,
        // pageNo is 9 and there is no advance. It relies on bookPageList being non-null, which
        // playMusic's guard ensures before arming it.
        MessageEvent event = new MessageEvent(3);
        event.pageNo = mPosition + 1 < bookPageList.size() ? mPosition + 1 : mPosition;
        EventBus.getDefault().post(event);
        if (mPosition + 1 < bookPageList.size() && isAutoPage) {
            next(1);
        }
    }

    public void updateNotification(){
        if (isInitNoti) {
            // Refreshes only the play/pause icon, then reposts the notification.
            remoteViews.setImageViewResource(R.id.iv_play_noti, isPlaying ? R.mipmap.ic_pause_noti : R.mipmap.ic_play_noti);
            NotificationManagerCompat.from(this).notify(NOTIFICATION_ID, notification);
        }
    }

    /**
     * Only prepares the timer and task; the completion listener decides the delay and schedules
     * it.
     */
    private void setSchedule(){
        cancelTask();
        mTimer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                playCompleted();
            }
        };

    }

    private void setZmSchedule(){
        // Only books with subtitle 1 get progress events. Each fires every 200 ms from now on,
        // carrying the clamped next index and the playback position in milliseconds, and keeps
        // running until cancelZmTask.
        if(book != null && book.getSubtitle() == 1){
            cancelZmTask();
            mZmTimer = new Timer();
            mZmtask = new TimerTask() {
                @Override
                public void run() {
                    MessageEvent event = new MessageEvent(11);
                    event.pageNo = mPosition + 1 < bookPageList.size() ? mPosition + 1 : mPosition;
                    event.duration = mMediaPlayer.getCurrentPosition();
                    EventBus.getDefault().post(event);
                }
            };
            mZmTimer.schedule(mZmtask,0, 200);
        }
    }

    /**
     * Each flag gets its own request code (0→2, 1→3, 2→1, 9→4), so FLAG_UPDATE_CURRENT never
     * merges two buttons into one intent. Any other flag returns null.
     */
    private PendingIntent getPendingIntent(Context context, int flag) {
        Intent intent = new Intent();
        intent.setAction("notification_action");
        Bundle bundle = new Bundle();
        bundle.putInt("page_reader", flag);
        // Stored in the bundle, but NotificationBroadcast does not read it.
        bundle.putInt("position", mPosition);
        intent.putExtras(bundle);
        PendingIntent pendingIntent = null;
        switch (flag) {
            case 0:
                //播放
                pendingIntent = PendingIntent.getBroadcast(context, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                break;
            case 1:
                //下一首
                pendingIntent = PendingIntent.getBroadcast(context, flag + 2, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                break;
            case 2:
                //上一首
                pendingIntent = PendingIntent.getBroadcast(context, flag - 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                break;
            case 9:
                pendingIntent = PendingIntent.getBroadcast(context, flag - 5, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                break;
        }
        return pendingIntent;
    }

}
