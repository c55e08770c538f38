/*
 * Plays the recorded audio for each page of an e-book through one shared MediaPlayer and shows an
 * ongoing notification with play, previous, next and close buttons. onStartCommand takes the page
 * list, a base path, a start page and the book from the intent, then plays that page unless a
 * prepared player exists for the same position. playMusic resets the player, loads the page's
 * voice file (filePath + voice) or a bundled asset, starts it, posts EventBus events and rebuilds
 * the notification. Two receivers turn an integer "page_reader" extra into play/pause, page moves,
 * pause or close. The player, isPlaying and volume are public static, so callers can use them
 * without binding.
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
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.model.bean.BookPage;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.event.MessageEvent;
import com.evrilix.htsoundpaint.ui.activity.ebook.BookReadSingleActivity;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.R;

import androidx.core.app.NotificationCompat;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.evrilix.htsoundpaint.util.LogUtil;

public class PlayerService1 extends Service {

    /**
     * The one player reused for every page; it is static so that pauseMusic, startMusic and
     * setVolume can reach it without an instance.
     */
    public static MediaPlayer mMediaPlayer;
    /**
     * When this is non-null and the requested page equals savePosition, onStartCommand adopts it
     * as mMediaPlayer instead of loading the page again.
     */
    public static MediaPlayer mPreMediaPlayer;

    /**
     * 是否静音
     */
    public static int volume = 1;

    public static boolean isComplete = false;

    /**
     * 播放的页码
     */
    private int pageNo = 0;

    private String target = "";

    /**
     * 当前播放的位置
     */
    private int mPosition = 0;

    /**
     * Compared with mPosition in onStartCommand to decide whether mPreMediaPlayer can be reused.
     */
    private int savePosition = 0;

    /**
     * Prefix put in front of each page's voice name to build the data source path; comes from the
     * "filePath" extra.
     */
    private String filePath = "";
    /**
     * 是否正在播放
     */
    public static boolean isPlaying = true;

    /**
     * When true, the completion listener moves on to the next page; read from MMKV at start and
     * read again on command 12.
     */
    private boolean isAutoPage;

    /**
     * 广播接收方对象
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ACTION)) {
                LogUtil.e("READER_PLAY_STATE" + intent.getIntExtra("page_reader", -1));
                // A missing extra gives -1, which falls to the default toast.
                switch (intent.getIntExtra("page_reader", -1)) {
                    case 0:
                        //进入页面时开始播放,播放当前页音频
                        play();
                        break;
                    case 1:
                        // The page from the extra (or the current one by default) becomes the
                        // base, so next(1) plays the page after it; with pageNo 4 it plays page 5
                        // if the list has one.
                        int pageNo = intent.getIntExtra("pageNo", mPosition);
                        mPosition = pageNo;
                        //播放下一页
                        next(1);
                        break;
                    case 2:
                        //播放上一页
                        next(-1);
                        break;
                    case 3:
                        //播放当前页音频
                        current();
                        break;
                    case 4:
                        setVolume();
                        break;
                    case 9:
                        pauseMusic();
                        cancel();
                        // Clearing the flag keeps updateNotification, called just below, from
                        // posting the cancelled notification again until playMusic builds a new
                        // one.
                        isInitNoti = false;
                        break;
                    case 10:
                        // Only stops playback; the player object is kept, and the reset in
                        // playMusic lets it load a page again.
                        release();
                        break;
                    case 11:
                        //先暂停当前的音频
                        pauseMusic();
                        break;
                    case 12:
                        isAutoPage = MMKVUtils.getInstance().getAutoPage();
                        break;
                    default:
                        Toast.makeText(context, "系统出错，请稍后重试！", Toast.LENGTH_SHORT).show();
                        break;
                }
                // Refreshes the play/pause icon after every command, including an unknown one.
                updateNotification();
            }
        }
    };

    /**
     * Pages of the current book, indexed by mPosition; null until onStartCommand runs, and every
     * playback method returns early while it is null.
     */
    private List<BookPage> bookPageList;
    private EBook book;

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind gets a new binder, but each one returns this same service.
        return new PlayBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 绑定一个意图用来传递广播
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION);
        this.registerReceiver(receiver, filter);

        // A second receiver for the notification buttons; both receivers are registered here and
        // unregistered in onDestroy.
        notifiReceiver = new NotificationBroadcast();
        IntentFilter il = new IntentFilter();
        il.addAction("notification_action");
        this.registerReceiver(notifiReceiver, il);

        // EventBus refuses to register an object with no @Subscribe method, so the empty handler
        // below is what lets this call succeed.
        EventBus.getDefault().register(this);

        // A static player left by an earlier service instance is stopped, reset and released
        // before a new one replaces it.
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
    public void onMessageEvent(MessageEvent event) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.e("service onDestroy");
        // Playback is stopped before the listeners go away, and the notification is removed last.
        release();
        EventBus.getDefault().unregister(this);
        this.unregisterReceiver(receiver);
        this.unregisterReceiver(notifiReceiver);
        cancel();
    }

    public String path = "";

    private int MSG;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            filePath = intent.getStringExtra("filePath");
            // A missing extra gives -1, which playMusic's range check turns into a silent no-op.
            mPosition = intent.getIntExtra("pageNo", -1);
            bookPageList = (List<BookPage>) intent.getSerializableExtra("pageList");
            book = (EBook) intent.getSerializableExtra("book");
            volume = intent.getIntExtra("volume", 0);
            isAutoPage = MMKVUtils.getInstance().getAutoPage();
            LogUtils.e(" PlayerService ....path: " + path + "   assetsPath...." + path + " action " + MSG);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reusing the prepared player skips loading; in that branch playMusic does not run, so no
        // notification or completion listener is set up here.
        if (mPreMediaPlayer != null && mPosition == savePosition) {
            mMediaPlayer = mPreMediaPlayer;
        } else {
            playMusic(mPosition);
        }
        // setVolume toggles rather than sets: a volume extra of 1 gives full volume and leaves
        // volume at 0, while 0 (the default) mutes and leaves it at 1.
        setVolume();

        if (book != null) {
            // The cover loads asynchronously, so the scaled bitmap only appears the next time
            // initNotification runs; the first page's notification may already have been built
            // without it.
            Glide.with(this).asBitmap().load(AppContext.picUrl() + book.getPicresurl()).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    bitmap = setImgSize(resource, 147, 171);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 播放或暂停音乐。在播放时暂停，在暂停时播放。
     */
    public void play() {
        // isPlaying mirrors the player so the notification can pick the right icon.
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            isPlaying = false;
        } else {
            mMediaPlayer.start();
            isPlaying = true;
        }
    }

    public static void pauseMusic() {
        // Acts only while playing, so an already paused player keeps its isPlaying value.
        if (mMediaPlayer.isPlaying()) {
            isPlaying = false;
            mMediaPlayer.pause();
        }
    }

    public static void startMusic() {
        mMediaPlayer.start();
    }

    /**
     * 当前播放的音频
     */
    public void current() {
        // Reloads the current page, so it plays again from the start.
        isPlaying = true;
        playMusic(mPosition);
    }

    public void next(int type) {
        // Bounds check on the target page: with 10 pages and mPosition 9, next(1) tests 10 >= 10
        // and returns, so the page does not change.
        if (bookPageList == null || mPosition + type < 0 || mPosition + type >= bookPageList.size()) return;
        mPosition = mPosition + type;
        isPlaying = true;
        playMusic(mPosition);
    }

    public void playMusic(int position) {
        if (mMediaPlayer == null) return;
        if (bookPageList == null) return;
        if (position < 0 || position >= bookPageList.size()) return;
        isPlaying = true;
        String voice = bookPageList.get(position).getVoice();
        AssetFileDescriptor fileDescriptor;
        try {
            // A player that has been used must be reset before it accepts a new data source.
            mMediaPlayer.reset();
            if (TextUtils.isEmpty(voice)) {
                // A page with no voice plays the bundled asset instead, so the completion listener
                // still fires and auto paging can carry on.
                fileDescriptor = getResources().getAssets().openFd("ic_audio_empty.m4a");
                mMediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                // The player does not need the descriptor kept open once setDataSource has
                // returned.
                fileDescriptor.close();

            } else {
                mMediaPlayer.setDataSource(filePath + bookPageList.get(position).getVoice());
            }

            mMediaPlayer.prepare();
            duration = mMediaPlayer.getDuration();
            mMediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            isPlaying = false;
        }

        // Event 10 is posted after every load attempt, whether or not it succeeded.
        MessageEvent messageEvent = new MessageEvent(10);
        EventBus.getDefault().post(messageEvent);

        // Rebuilt for each page so that the title, cover and icon are current.
        initNotification();

        // 设置播放完的监听
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mPosition + 1 < bookPageList.size() && isAutoPage) {
                    next(1);
                }
                MessageEvent messageEvent = new MessageEvent(3);
                messageEvent.pageNo = mPosition;
                EventBus.getDefault().post(messageEvent);
            }
        });
    }

    private void release() {
        // Stops only a player that is playing; a paused player is left as it is.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
            isPlaying = false;
        }
    }

    /**
     * 功能：服务于Activity的沟通桥梁
     */
    public class PlayBinder extends Binder {
        public PlayerService1 getService() {
            return PlayerService1.this;
        }
    }

    /**
     * Action string shared by senders and the main receiver's filter.
     */
    public static String ACTION = "action";

    private int duration;

    /**
     * With volume 1 it sets full volume and stores 0; with 0 it mutes and stores 1, so each call
     * flips the state.
     */
    public static void setVolume() {
        if (volume == 1) {
            mMediaPlayer.setVolume(1, 1);
            volume = 0;
        } else {
            mMediaPlayer.setVolume(0, 0);
            volume = 1;
        }
    }

    /**
     * Scales to exactly the requested size without keeping the aspect ratio: a 294x342 image gets
     * factors 0.5 and 0.5, giving 147x171.
     */
    public Bitmap setImgSize(Bitmap bgimage, int newWidth, int newHeight) {
        // 获取这个图片的宽和高
        float width = bgimage.getWidth();
        float height = bgimage.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap bitmap = Bitmap.createBitmap(bgimage, 0, 0, (int) width, (int) height, matrix, true);
        return bitmap;
    }


    /**
     * notification start
     */
    public Notification notification;

    public RemoteViews remoteViews;

    private NotificationBroadcast notifiReceiver;

    /**
     * Scaled cover; null until Glide finishes loading it.
     */
    public Bitmap bitmap = null;

    /**
     * Handles the codes that getPendingIntent produces (0, 1, 2, 9), plus 11, and ignores any
     * others; next(1) here steps from the current mPosition.
     */
    public class NotificationBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("notification_action".equals(intent.getAction())) {
                switch (intent.getIntExtra("page_reader", -1)) {
                    case 0:
                        play();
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
                    case 11:
                        pauseMusic();
                        break;
                }
            }
        }
    }

    /**
     * Guards updateNotification, since remoteViews and notification are null until
     * initNotification has run once.
     */
    public boolean isInitNoti = false;

    @SuppressLint("RemoteViewLayout")
    private void initNotification() {

        // Creating a channel that already exists with the same ID does not create a duplicate, so
        // repeating this for each page is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }
        // Tapping the notification body opens the reading activity.
        PendingIntent intent1 = PendingIntent.getActivity(PlayerService1.this, 0, new Intent(PlayerService1.this
                , BookReadSingleActivity.class), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews = new RemoteViews(getPackageName(), R.layout.notification_book_read);
        if (book != null) {
            remoteViews.setTextViewText(R.id.tv_title, book.getName());
        }
        if (bitmap != null) {
            remoteViews.setImageViewBitmap(R.id.iv_icon, bitmap);
        }
        notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_head_boy).setCustomBigContentView(remoteViews).setContentIntent(intent1).setOngoing(true).build();
        isInitNoti = true;
        // The icon follows isPlaying, and each button gets its own broadcast carrying its command
        // code.
        remoteViews.setImageViewResource(R.id.iv_play_noti, isPlaying ? R.mipmap.ic_pause_noti : R.mipmap.ic_play_noti);
        remoteViews.setOnClickPendingIntent(R.id.ic_pre, getPendingIntent(this, 2));
        remoteViews.setOnClickPendingIntent(R.id.iv_play_noti, getPendingIntent(this, 0));
        remoteViews.setOnClickPendingIntent(R.id.ic_next, getPendingIntent(this, 1));
        remoteViews.setOnClickPendingIntent(R.id.tv_close, getPendingIntent(this, 9));
        NotificationManagerCompat.from(this).notify(NOTIFICATION_ID, notification);
    }

    private static final String CHANNEL_ID = "com.ht";
    private static final String CHANNEL_NAME = "channel";
    /**
     * Shared by notify and cancel so that both act on the same notification.
     */
    private static final int NOTIFICATION_ID = 2;

    public void updateNotification() {
        if (isInitNoti) {
            // Changes only the icon on the existing views and posts again under the same ID, which
            // replaces the shown notification.
            remoteViews.setImageViewResource(R.id.iv_play_noti, isPlaying ? R.mipmap.ic_pause_noti : R.mipmap.ic_play_noti);
            NotificationManagerCompat.from(this).notify(NOTIFICATION_ID, notification);
        }
    }

    /**
     * 按钮设置点击事件
     */
    private PendingIntent getPendingIntent(Context context, int action) {
        Intent intent = new Intent();
        intent.setAction("notification_action");
        Bundle bundle = new Bundle();
        bundle.putInt("page_reader", action);
        bundle.putInt("position", mPosition);
        intent.putExtras(bundle);
        PendingIntent intent1 = null;
        // Each action needs its own request code: the intents differ only in extras, which
        // PendingIntent matching ignores, so a shared code would share one PendingIntent, and
        // FLAG_UPDATE_CURRENT would overwrite its command. Other action values return null.
        switch (action) {
            case 2:
                intent1 = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                break;
            case 0:
                intent1 = PendingIntent.getBroadcast(context, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                break;
            case 1:
                intent1 = PendingIntent.getBroadcast(context, 3, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                break;
            case 9:
                intent1 = PendingIntent.getBroadcast(context, 4, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                break;
        }
        return intent1;
    }

    private void cancel() {
        // Removes the notification posted under NOTIFICATION_ID.
        NotificationManagerCompat.from(this).cancel(NOTIFICATION_ID);
    }

    /**
     * notification end
     */

}
