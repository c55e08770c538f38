/*
 * Builds and keeps one ongoing playback notification whose custom big and small layouts show the
 * current audio's title, cover and play/pause state. The big layout also has previous, play/pause
 * and next buttons that broadcast to the service's receiver. init must run first: it gets the
 * system NotificationManager, takes the now-playing audio from one of two controllers, builds the
 * layouts and posts the notification. The show methods then edit the shared RemoteViews and
 * re-post the stored Notification under the same fixed id, so the system replaces it in place.
 * setContenIntent rebuilds that Notification with a new tap target.
 */
package com.evrilix.htsoundpaint.module.audio.mediaplayer.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.ImageView;
import android.widget.RemoteViews;

import com.bumptech.glide.request.target.NotificationTarget;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.model.bean.Audio;
import com.evrilix.htsoundpaint.module.audio.app.AudioHelper;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.core.AudioController;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.core.AudioSecondaryController;
import com.evrilix.htsoundpaint.module.audio.service.AudioService;
import com.evrilix.htsoundpaint.module.splash.SplashActivity;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.PageUtils;

import androidx.core.app.NotificationCompat;

public class NotificationHelper {

    public static final String CHANNEL_NAME = "channel_name_audio";
    public static final String CHANNEL_ID = "channel_id_audio";

    //通知的id，不要与其它的通知id相同了
    public static final int NOTIFICATION_ID = 0x111;
    //使用自定义的remoteviews
    private RemoteViews mBigRemoteViews;
    /**
     * Collapsed layout, created together with mBigRemoteViews in initRemoteViews, so the show
     * methods rely on the big-view null check to cover this one too.
     */
    private RemoteViews mSmallRemoteViews;
    /**
     * Last built notification. The show methods re-post this same object, so once setContenIntent
     * rebuilds it, later updates carry the new tap target.
     */
    private Notification mNotification;
    private NotificationManager mNotificationManager;
    /**
     * Kept so setContenIntent can swap the content intent and rebuild; it stays null until init
     * runs.
     */
    private NotificationCompat.Builder mBuilder;
    private ImageView mCloseView;
    /**
     * Audio whose title and cover are shown. It is set in init from the active controller and
     * replaced by each showLoadStatus call.
     */
    private Audio mAudioBean;
    private String packageName;

    /**
     * Called once the notification is first posted, and only on API 26 and above.
     */
    private NotificationHelperListener mListener;

    /**
     * 单例
     */
    public static class SingletonHolder {
        /**
         * Holder idiom: the JVM creates the instance when SingletonHolder is first touched, on the
         * first getInstance call, and class initialization makes that happen once even across
         * threads.
         */
        private static NotificationHelper instance = new NotificationHelper();

        private SingletonHolder() {
        }
    }

    public static NotificationHelper getInstance() {
        return SingletonHolder.instance;
    }

    public Notification getNotification() {
        return mNotification;
    }

    public NotificationManager getNotificationManager() {
        return mNotificationManager;
    }

    /**
     * 初始化通知栏
     */
    public void init(NotificationHelperListener listener) {
        mNotificationManager = (NotificationManager) AudioHelper.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        packageName = AudioHelper.getContext().getPackageName();
        // playerType 1 reads from AudioController and any other value reads from
        // AudioSecondaryController. A null result only skips the initial title and cover fill at
        // the end of initNotification.
        if (AudioHelper.playerType == 1) {
            mAudioBean = AudioController.getInstance().getNowPlaying();
        } else {
            mAudioBean = AudioSecondaryController.getInstance().getNowPlaying();
        }
        // Set before initNotification, because that method may invoke the listener.
        mListener = listener;
        initNotification();
    }

    /**
     * 创建通知渠道并发送通知栏通知
     */
    private void initNotification() {
        // Views are built first because the builder below attaches them.
        initRemoteViews();
        //启动页意图
        Intent buttonIntent = new Intent(Intent.ACTION_MAIN);
        buttonIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        buttonIntent.setClass(AudioHelper.getContext(), SplashActivity.class);
        buttonIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // Tapping the notification body opens SplashActivity as a launcher start. An explicit
        // mutability flag such as FLAG_IMMUTABLE is required for PendingIntents on API 31 and
        // above.
        PendingIntent intent = PendingIntent.getActivity(AudioHelper.getContext(), 0, buttonIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Android 8.0 及以上需要通知渠道
        if (Build.VERSION.SDK_INT >= 26) {
            // Low importance with lights and vibration off keeps updates silent. Creating a
            // channel whose id already exists on a later init does not add a second channel.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_LOW);
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        // setOngoing stops the user from swiping it away. setPriority only matters before API 26;
        // from 26 on, the channel importance governs.
        mBuilder = new NotificationCompat.Builder(AudioHelper.getContext(), CHANNEL_ID)
                .setContentIntent(intent)
                .setSmallIcon(R.mipmap.ic_logo)
                .setCustomBigContentView(mBigRemoteViews)
                .setContent(mSmallRemoteViews)
                .setOngoing(true)
                .setPriority(Notification.PRIORITY_MAX); // 设置为最高的优先级

        mNotification = mBuilder.build();
        //发送状态栏信息
        if (Build.VERSION.SDK_INT >= 26) {
            // Both branches post the same notification; they differ only in that the listener
            // fires on API 26 and above.
            mNotificationManager.notify(NOTIFICATION_ID, mNotification);

            if (mListener != null) {
                mListener.onNotificationInit();
            }

        } else {
            mNotificationManager.notify(NOTIFICATION_ID, mNotification);
        }

        // Fills in the title and cover right away when something was already playing at init.
        if (mAudioBean != null) {
            showLoadStatus(mAudioBean);
        }
    }

    /**
     * 初始化 RemoteViews
     */
    private void initRemoteViews() {
        //这里是获取自定义布局的入口
        mBigRemoteViews = new RemoteViews(packageName, R.layout.notification_book_read);
        mSmallRemoteViews = new RemoteViews(packageName, R.layout.notification_small);

        //点击播放还是暂停按钮意图
        String buttonAction = AudioService.NotificationReceiver.ACTION_STATUS_BAR;
        // All three buttons share one action and differ only in the "extra" string the receiver
        // reads.
        Intent playButtonIntent = new Intent(buttonAction);
        playButtonIntent.putExtra("extra", "play_pause");
        // Distinct request codes 1, 2 and 3 matter. PendingIntent matching ignores extras, so with
        // one shared code the buttons would resolve to one PendingIntent, and FLAG_UPDATE_CURRENT
        // would leave every button sending the last extra, "play_next".
        PendingIntent playButtonPendingIntent = PendingIntent.getBroadcast(AudioHelper.getContext(), 1,
                playButtonIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // These placeholder text and icon values stay until showLoadStatus and showPlayStatus
        // replace them. Click handlers are attached only to the big layout.
        mBigRemoteViews.setTextViewText(R.id.tv_title, "测试");
        mBigRemoteViews.setImageViewResource(R.id.iv_play_noti, R.mipmap.ic_play_noti);
        mBigRemoteViews.setOnClickPendingIntent(R.id.iv_play_noti, playButtonPendingIntent);

        //上一首
        Intent preButtonIntent = new Intent(buttonAction);
        preButtonIntent.putExtra("extra", "play_previous");
        PendingIntent preButtonPendingIntent = PendingIntent.getBroadcast(AudioHelper.getContext(), 2,
                preButtonIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mBigRemoteViews.setOnClickPendingIntent(R.id.ic_pre, preButtonPendingIntent);

        //下一首
        Intent nextButtonIntent = new Intent(buttonAction);
        nextButtonIntent.putExtra("extra", "play_next");
        PendingIntent nextButtonPendingIntent = PendingIntent.getBroadcast(AudioHelper.getContext(), 3,
                nextButtonIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mBigRemoteViews.setOnClickPendingIntent(R.id.ic_next, nextButtonPendingIntent);
    }

    /**
     * 音乐收藏状态更改
     */
    public void changeFavouriteStatus(boolean isFavourite) {
    }

    /**
     * type 2 targets the audio detail page with extra type 1 and CLEAR_TOP; any other value
     * targets MainActivity with position 1. Before init, mBuilder is null and nothing happens.
     */
    public void setContenIntent(int type) {
        if (mBuilder != null) {
            if (type == 2) {
                Intent resultIntent = new Intent(AudioHelper.getContext(), PageUtils.intentToAudioDetail());
                resultIntent.putExtra("type", 1);
                resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent intent = PendingIntent.getActivity(AudioHelper.getContext(), 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                mBuilder.setContentIntent(intent);
            } else {
                Intent resultIntent = new Intent(AudioHelper.getContext(), MainActivity.class);
                resultIntent.putExtra("position", 1);
                resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                PendingIntent intent = PendingIntent.getActivity(AudioHelper.getContext(), 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                mBuilder.setContentIntent(intent);
            }

            // The content intent is fixed into the built Notification, so a rebuild and re-post
            // are needed before taps use the new target.
            mNotification = mBuilder.build();
            mNotificationManager.notify(NOTIFICATION_ID, mNotification);
        }
    }

    /**
     * 音乐加载完成
     * 发送初始的状态栏通知
     */
    public void showLoadStatus(Audio audioBean) {
        // Stored before the check, so a call made before init still records it, although init
        // later overwrites it from the controller.
        mAudioBean = audioBean;
        if (mBigRemoteViews != null && mAudioBean != null) {
            mBigRemoteViews.setTextViewText(R.id.tv_title, mAudioBean.getTitle());
            // Glide's NotificationTarget loads asynchronously. When the image at picUrl() plus the
            // cover path arrives, it sets the bitmap into iv_icon of the big view and re-posts
            // under NOTIFICATION_ID itself.
            GlideUtil.displayImageForTarget(AudioHelper.getContext(),
                    new NotificationTarget(
                            AudioHelper.getContext(),
                            R.id.iv_icon,
                            mBigRemoteViews,
                            mNotification,
                            NOTIFICATION_ID),
                    AppContext.picUrl() + mAudioBean.getCover()
                    );
            mSmallRemoteViews.setTextViewText(R.id.tv_title, mAudioBean.getTitle());
            // This immediate post shows the title without waiting for the cover to load.
            mNotificationManager.notify(NOTIFICATION_ID, mNotification);
        }
    }

    /**
     * 音乐暂停播放，需要更改通知栏状态
     */
    public void showPauseStatus() {
        if (mBigRemoteViews != null) {
            // While paused, both layouts show the play icon.
            mBigRemoteViews.setImageViewResource(R.id.iv_play_noti, R.mipmap.ic_play_noti);
            mSmallRemoteViews.setImageViewResource(R.id.iv_play_noti, R.mipmap.ic_play_noti);
            mNotificationManager.notify(NOTIFICATION_ID, mNotification);
        }
    }

    /**
     * 音乐开始播放，需要更改通知栏状态
     */
    public void showPlayStatus() {
        if (mBigRemoteViews != null) {
            // While playing, both layouts show the pause icon.
            mBigRemoteViews.setImageViewResource(R.id.iv_play_noti, R.mipmap.ic_pause_noti);
            mSmallRemoteViews.setImageViewResource(R.id.iv_play_noti, R.mipmap.ic_pause_noti);
            mNotificationManager.notify(NOTIFICATION_ID, mNotification);
        }
    }

    /**
     * Implemented by whoever calls init.
     */
    public interface NotificationHelperListener {
        void onNotificationInit(); //通知初始化
    }
}
