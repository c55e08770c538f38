/*
 * Shows one activity check-in record passed in through the intent: the author's details, a status
 * badge, the record's picture or video grid, an optional teacher comment with its own media grid
 * and audio clip, and a like button. initData reads the intent extras once and fills every view.
 * The like tap goes through ActivityPresenter, which calls back into lightUpUserActivity, and that
 * method broadcasts the change on EventBus. Audio state lives in the static MediaPlayerManager
 * (playState, mListener), which this screen prepares, plays, pauses, seeks and finally stops and
 * releases. While audio plays, a Timer on a background thread refreshes the seek bar through
 * MyHandler on the thread that created it.
 */
package com.evrilix.htsoundpaint.module.act.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.GridLayoutManager;

import com.github.iielse.imageviewer.ImageViewerBuilder;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityDetailShowBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarLoginBinding;
import com.evrilix.htsoundpaint.model.bean.ActivityRecord;
import com.evrilix.htsoundpaint.module.act.adapter.CommentImageAdapter;
import com.evrilix.htsoundpaint.module.act.event.ActivityLikeEvent;
import com.evrilix.htsoundpaint.module.act.model.ImagePreviewBean;
import com.evrilix.htsoundpaint.module.act.model.PunchComment;
import com.evrilix.htsoundpaint.module.act.mvp.ActivityMvpView;
import com.evrilix.htsoundpaint.module.act.mvp.ActivityMvpViewActions;
import com.evrilix.htsoundpaint.module.act.mvp.ActivityPresenter;
import com.evrilix.htsoundpaint.module.act.util.SimpleImageLoader;
import com.evrilix.htsoundpaint.module.act.util.SimpleTransformer;
import com.evrilix.htsoundpaint.module.act.util.SimpleViewerCustomizer;
import com.evrilix.htsoundpaint.module.home.dialog.PreviewDialog;
import com.evrilix.htsoundpaint.module.home.listener.NineGridListener;
import com.evrilix.htsoundpaint.util.DateUtil;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.util.PlayListenerHelper;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.GridSpacingItemDecoration;
import com.evrilix.htsoundpaint.weight.NineGridView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.luck.picture.lib.config.PictureMimeType;

import com.github.iielse.imageviewer.core.SimpleDataProvider;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Besides being the MVP view, the activity listens for MediaPlayer completion and for seek bar
 * drags on the comment audio bar.
 */
public class ActivityDetailActivity extends BaseActivity<ActivityDetailShowBinding> implements ActivityMvpView, MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Bound to the same root view as vb in initView, so toolbar views are reached through this
     * binding rather than through vb.
     */
    public IncludeToolbarLoginBinding toolbarBinding;

    @InjectPresenter
    public ActivityPresenter mPresenter;

    /**
     * The "type" intent extra, default 0; only used when posting ActivityLikeEvent.
     */
    private int type;

    /**
     * Record deserialized from the "record" extra. It may be null, so click handlers that use it
     * check first, and initData skips all filling when it is null.
     */
    private ActivityRecord mRecord;
    /**
     * List position of the record on the calling screen, default 0. It is sent back in the like
     * event and is also mixed into image preview ids.
     */
    private int position;
    private Drawable recordDrawable;
    private Drawable viewBlockDrawable1;
    private Drawable viewBlockDrawable2;
    /**
     * Factor from ViewUtils.getWidthScaleForPhone(375), multiplied into design sizes and truncated
     * to int. For example, 12 * wScale gives the card corner size and 7 * wScale gives the comment
     * grid spacing.
     */
    private float wScale;
    private CommentImageAdapter commentImageAdapter;
    private PreviewDialog previewDialog;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        toolbarBinding = IncludeToolbarLoginBinding.bind(vb.getRoot());
        // Phones get a white toolbar. On tablets the toolbar keeps the background from the layout.
        if (!DensityUtil.isTablet(this)) {
            toolbarBinding.toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        }
        toolbarBinding.toolbarTitle.setText("详情");
        toolbarBinding.toolbarTitle.setTextColor(getColor(R.color.text_color_new));

        wScale = ViewUtils.getWidthScaleForPhone(375);
        // Two separate drawables are built with the same settings, one for each background view,
        // instead of one instance shared by both views.
        viewBlockDrawable1 = ImageUtils.getDrawableShape(R.color.white, (int) (12 * wScale));
        viewBlockDrawable2 = ImageUtils.getDrawableShape(R.color.white, (int) (12 * wScale));
        vb.viewBg.setBackground(viewBlockDrawable1);
        vb.viewTeacherBg.setBackground(viewBlockDrawable2);

    }

    @Override
    public void initClick() {
        // The back button and onDestroy stop and release the shared player. onPause only pauses it.
        RxView.clicks(toolbarBinding.back, l -> {
            stopPlayer();
            finish();
        });
        // mRecord and position are passed as they are. The presenter reports success through
        // lightUpUserActivity or failure through fail.
        RxView.clicks(vb.ivLike, l -> mPresenter.lightUpUserActivity(mRecord, position));
        RxView.clicks(vb.tvLabel, l -> {
            if (mRecord != null && !TextUtils.isEmpty(mRecord.getActivityH5Url())) {
                // The target class comes from PageUtils.intentToH5. The URL is also passed as an
                // extra together with type 3.
                Intent intent = new Intent(mContext, PageUtils.intentToH5(mRecord.getActivityH5Url()));
                intent.putExtra("type", 3);
                intent.putExtra("url", mRecord.getActivityH5Url());
                startActivityForResult(intent, 0);
            }
        });
        // The branch depends on the shared static playState, not on local state. Paused resumes,
        // playing pauses, and any other state, including the -1 that onCompletion sets, starts
        // playback from scratch through startMusic.
        RxView.clicks(vb.includeAudioRecord.ivAudioPlay, l -> {
            if (MediaPlayerManager.playState == MediaPlayerManager.PAUSESTATE) {
                MediaPlayerManager.resume();
                vb.includeAudioRecord.ivAudioPlay.setImageResource(R.mipmap.act_audio_play);
            } else if (MediaPlayerManager.playState == MediaPlayerManager.PLAYING) {
                MediaPlayerManager.pause();
                vb.includeAudioRecord.ivAudioPlay.setImageResource(R.mipmap.act_audio_pause);
            } else {
                startMusic();
                vb.includeAudioRecord.ivAudioPlay.setImageResource(R.mipmap.act_audio_play);
            }
        });
        vb.includeAudioRecord.sbAudio.setOnSeekBarChangeListener(this);
        // Opens ActivityUpdateActivity with the record and its activity id. The button is only
        // visible for status 1 when the record belongs to the logged-in user.
        RxView.clicks(vb.ivUpdateReject, l -> {
            if (mRecord != null) {
                Intent intent = new Intent(mContext, ActivityUpdateActivity.class);
                intent.putExtra("activityId", mRecord.getActivityId());
                intent.putExtra("record", mRecord);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            // Everything below depends on this extra. If it is missing, the screen keeps the
            // layout's default views.
            mRecord = (ActivityRecord) getIntent().getSerializableExtra("record");
            position = getIntent().getIntExtra("position", 0);
            type = getIntent().getIntExtra("type", 0);
            if (mRecord != null) {
                GlideUtil.intoDefault(this, AppContext.picUrl() + mRecord.getHeadpic(), vb.ivHead);
                vb.tvNickname.setText(StringUtil.initValue(mRecord.getNickname(), 1));
                if (TextUtils.isEmpty(mRecord.getTitle())) {
                    vb.tvTitle.setVisibility(View.GONE);
                } else {
                    vb.tvTitle.setVisibility(View.VISIBLE);
                    vb.tvTitle.setText(mRecord.getTitle());
                }
                vb.tvInfo.setText(StringUtil.initValue(mRecord.getContent(), 1));
                // Flag 1 and flag 2 show different VIP badges. Any other value hides the badge.
                if (mRecord.getVipFlag() == 1) {
                    vb.ivVip.setVisibility(View.VISIBLE);
                    GlideUtil.intoDefault(AppContext.getContext(), R.mipmap.activity_vip, vb.ivVip);
                } else if (mRecord.getVipFlag() == 2) {
                    vb.ivVip.setVisibility(View.VISIBLE);
                    GlideUtil.intoDefault(AppContext.getContext(), R.mipmap.activity_notdate_vip, vb.ivVip);
                } else {
                    vb.ivVip.setVisibility(View.GONE);
                }
                // The status codes set the badge text, colours and section visibility. Status 0
                // and status 2/3 show the teacher section. Status 1 hides it and may show the
                // reject label and edit button. Any status other than 0 to 3 leaves these views as
                // the layout defines them.
                if (mRecord.getStatus() == 0) {
                    vb.tvState.setText("审核中");
                    vb.tvState.setBackground(getResources().getDrawable(R.drawable.shape_activity_review));
                    vb.tvState.setTextColor(getColor(R.color.white));
                    vb.ivMedal.setVisibility(View.INVISIBLE);
                    vb.groupCommentTeacher.setVisibility(View.VISIBLE);
                    vb.tvRejectLabel.setVisibility(View.GONE);
                    vb.ivUpdateReject.setVisibility(View.GONE);
                } else if (mRecord.getStatus() == 1) {
                    vb.tvState.setText("已驳回");
                    vb.tvState.setBackground(getResources().getDrawable(R.drawable.shape_activity_reject));
                    vb.tvState.setTextColor(getColor(R.color.act_comment_reject));
                    vb.ivMedal.setVisibility(View.INVISIBLE);
                    vb.groupCommentTeacher.setVisibility(View.GONE);
                    if (mRecord.getPunchComment() != null) {
                        vb.tvRejectLabel.setVisibility(View.VISIBLE);
                    } else {
                        vb.tvRejectLabel.setVisibility(View.GONE);
                    }
                    // Compares the record's user id with the id stored in MMKVUtils, so only the
                    // record's own author sees the edit button.
                    vb.ivUpdateReject.setVisibility(mRecord.getUserId() == MMKVUtils.getInstance().getUserId() ? View.VISIBLE : View.GONE);
                } else if (mRecord.getStatus() == 2 || mRecord.getStatus() == 3) {
                    vb.tvState.setText("Day " + mRecord.getPunchDayV2());
                    vb.tvState.setBackground(getResources().getDrawable(R.drawable.shape_activity_day));
                    vb.tvState.setTextColor(getColor(R.color.home_activity_item_day));
                    // Status 2 and status 3 share the "Day N" badge built from getPunchDayV2. Only
                    // status 3 also shows the medal.
                    vb.ivMedal.setVisibility(mRecord.getStatus() == 3 ? View.VISIBLE : View.INVISIBLE);
                    vb.groupCommentTeacher.setVisibility(View.VISIBLE);
                    vb.tvRejectLabel.setVisibility(View.GONE);
                    vb.ivUpdateReject.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(mRecord.getActivityName())) {
                    vb.tvLabel.setVisibility(View.GONE);
                } else {
                    vb.tvLabel.setText(mRecord.getActivityName());
                    vb.tvLabel.setVisibility(View.VISIBLE);
                }

                vb.tvDate.setText(StringUtil.initValue(mRecord.getPunchWhen(), 1));
                GlideUtil.intoDefault(this, mRecord.getLightStatus() == 1 ? R.mipmap.act_like : R.mipmap.act_unlike, vb.ivLike);

                // The last argument is not read by showNineGrid.
                showNineGrid(mRecord.getPicUrlList(), mRecord.getVideoUrl(), vb.nineGrid, 1);
                if (mRecord.getPunchComment() != null) {
                    vb.groupComment.setVisibility(View.VISIBLE);
                    PunchComment punchComment = mRecord.getPunchComment();
                    GlideUtil.intoDefault(this, R.mipmap.comment_teacher, vb.ivTeacher);
                    vb.tvTeacherName.setText(StringUtil.initValue(punchComment.getTeacherName(), 1));
                    vb.tvCommentDate.setText(StringUtil.initValue(punchComment.getCommentTime(), 1));
                    if (TextUtils.isEmpty(punchComment.getCommentText())) {
                        vb.tvComment.setVisibility(View.GONE);
                    } else {
                        vb.tvComment.setVisibility(View.VISIBLE);
                        vb.tvComment.setText(punchComment.getCommentText());
                    }

                    showCommentGrid(punchComment.getCommentPics(), punchComment.getCommentVideo());

                    // When a comment audio path exists, its full URL is kept in mAudioPath, the
                    // audio bar gets a rounded background, and the player is prepared at once.
                    // Preparing now lets the total length and the seek bar maximum be shown before
                    // the user taps play.
                    if (TextUtils.isEmpty(punchComment.getCommentAudio())) {
                        vb.includeAudioRecord.getRoot().setVisibility(View.GONE);
                    } else {
                        mAudioPath = AppContext.picUrl() + punchComment.getCommentAudio();
                        vb.includeAudioRecord.getRoot().setVisibility(View.VISIBLE);
                        recordDrawable = ImageUtils.getDrawableShape(R.color.act_record_bg, (int) (wScale * 20));
                        vb.includeAudioRecord.viewAudioBg.setBackground(recordDrawable);
                        playPrepareMusic();
                    }
                } else {
                    // With no teacher comment, the comment group, the teacher group, the comment
                    // media list and the comment text are all hidden. This overrides the teacher
                    // group visibility set by the status branch above.
                    vb.groupComment.setVisibility(View.GONE);
                    vb.groupCommentTeacher.setVisibility(View.GONE);
                    vb.commentLayout.setVisibility(View.GONE);
                    vb.tvComment.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void initInvoke(Bundle invokeParam) {
        super.initInvoke(invokeParam);
        // Locks this screen to portrait.
        setOriention(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private void showCommentGrid(String commentPics, String commentVideo) {
        // Pictures take precedence. A comma-separated picture string fills the list and the video
        // is ignored. The single video entry is used only when there are no pictures.
        List<ImagePreviewBean> dataList = new ArrayList<>();
        if (!TextUtils.isEmpty(commentPics)) {
            String[] mPicUrls = commentPics.split(",");
            for (int j = 0; j < mPicUrls.length; j++) {
                // Each picture gets an id from the record position and its index. For example,
                // position 0 with j = 2 gives 100000002, and position 1 with j = 0 gives
                // 200000000. Images of the main grid use a multiplier ten times smaller.
                long id = (position + 1) * 100000000 + j;
                ImagePreviewBean imagePreviewBean = new ImagePreviewBean(id, mPicUrls[j]);
                dataList.add(imagePreviewBean);
            }
        } else if (!TextUtils.isEmpty(commentVideo)) {
            List<String> mPicUrls = new ArrayList<>();
            mPicUrls.add(commentVideo);

            ImagePreviewBean imagePreviewBean = new ImagePreviewBean(0L, commentVideo);
            dataList.add(imagePreviewBean);
        }
        // An empty list hides the comment media row and returns before any adapter is created.
        if (dataList.size() < 1) {
            vb.commentLayout.setVisibility(View.GONE);
            return;
        } else {
            vb.commentLayout.setVisibility(View.VISIBLE);
        }
        commentImageAdapter = new CommentImageAdapter(R.layout.recy_item_comment_pic);
        commentImageAdapter.setList(dataList);
        commentImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                ImagePreviewBean previewBean = (ImagePreviewBean) adapter.getData().get(i);
                String imgUrl = previewBean.getUrl();
                // The tapped item's URL decides the viewer. Video URLs open PreviewDialog, and
                // images open the swipeable viewer starting at the tapped index over the whole
                // comment list.
                if (PictureMimeType.isUrlHasVideo(previewBean.getUrl())) {
                    showScale(2, imgUrl);
                } else {
                    showScale(i, imgUrl,dataList);
                }
            }
        });
        // Five columns. The spacing decoration is added only when none exists, so a repeated call
        // does not add its spacing again.
        vb.commentRecyclerview.setLayoutManager(new GridLayoutManager(mContext, 5));
        if (vb.commentRecyclerview.getItemDecorationCount() == 0) {
            vb.commentRecyclerview.addItemDecoration(new GridSpacingItemDecoration(5, (int) (7 * wScale), (int) (7 * wScale), false));
        }
        vb.commentRecyclerview.setAdapter(commentImageAdapter);
        vb.commentRecyclerview.setHasFixedSize(true);
        vb.commentRecyclerview.setNestedScrollingEnabled(false);
    }

    private void showNineGrid(String mPicUrls, String mVideoUrl, NineGridView nineGrid, int type) {
        // Same rule as the comment grid: pictures win over video, and ids are (position + 1) *
        // 10000000 + index. When both are empty, setDataList is not called and the grid keeps
        // whatever data it had.
        if (!TextUtils.isEmpty(mPicUrls)) {
            String[] mPicUrl = mPicUrls.split(",");
            List<ImagePreviewBean> dataList = new ArrayList<>();
            for (int j = 0; j < mPicUrl.length; j++) {
                long id = (position + 1) * 10000000 + j;
                ImagePreviewBean imagePreviewBean = new ImagePreviewBean(id, mPicUrl[j]);
                dataList.add(imagePreviewBean);
            }
            nineGrid.setDataList(dataList);
        } else if (!TextUtils.isEmpty(mVideoUrl)) {
            List<String> mPicUrl = new ArrayList<>();
            mPicUrl.add(mVideoUrl);
            List<ImagePreviewBean> dataList = new ArrayList<>();
            ImagePreviewBean imagePreviewBean = new ImagePreviewBean(0L,mRecord.getVideoUrl());
            dataList.add(imagePreviewBean);

            nineGrid.setDataList(dataList);
        }
        // The listener is attached even when no data was set. Image taps open the viewer over the
        // tapped list, and video taps open PreviewDialog.
        nineGrid.setGridListener(new NineGridListener() {
            @Override
            public void onClickImage(int index, String imgUrl, View view, List<ImagePreviewBean> list, List<ImageView> token) {
                showScale(index, imgUrl,list);
            }

            @Override
            public void playVideo(String videoUrl) {
                showScale(2, videoUrl);
            }
        });
    }

    /**
     * Single-item preview. The relative URL is prefixed with AppContext.picUrl(), and the dialog
     * is only shown while the activity is not finishing. The dialog is kept in a field so
     * onDestroy can dismiss it.
     */
    private void showScale(int index, String imgUrl) {
        previewDialog = new PreviewDialog(mContext, index, AppContext.picUrl() + imgUrl);
        if (!mContext.isFinishing()) {
            previewDialog.show();
        }
    }
    /**
     * Opens the image viewer with list.get(index) as the first item shown and the full list as its
     * data. The index must be a valid position in list.
     */
    private void showScale(int index, String imgUrl,List<ImagePreviewBean> list) {
        final SimpleDataProvider config = new SimpleDataProvider(list.get(index),list);
        final ImageViewerBuilder viewer = new ImageViewerBuilder(mContext, new SimpleImageLoader(), config, new SimpleTransformer());
        new SimpleViewerCustomizer().process(this, viewer);
        viewer.show();
    }

    @Override
    public void queryActivityRecords(List<ActivityRecord> list) {
        // The record list is handed straight to ActivityMvpViewActions together with this view.
        ActivityMvpViewActions.notifyQueryActivityRecords(this, list);
    }

    @Override
    public void fail(int errorId, String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * The presenter's success callback. The icon turns to liked and the record is marked with
     * light status 1. Then an ActivityLikeEvent carrying the record, its position and this
     * screen's type is posted for any EventBus subscriber.
     */
    @Override
    public void lightUpUserActivity(ActivityRecord record, int position) {
        GlideUtil.intoDefault(ActivityDetailActivity.this, R.mipmap.act_like, vb.ivLike);
        record.setLightStatus(1);
        EventBus.getDefault().post(new ActivityLikeEvent(record, position, type));
    }

    /**
     * Polling timer and its task, created in setSchedule and cleared in cancelTask. The two are
     * always set and cleared together.
     */
    private Timer timer;
    private TimerTask task;
    private MyHandler handler;

    /**
     * Called when playback ends. Setting playState to -1 makes the next play tap take the
     * startMusic branch. The icon goes back to the pause image.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        vb.includeAudioRecord.ivAudioPlay.setImageResource(R.mipmap.act_audio_pause);
        MediaPlayerManager.playState = -1;
    }

    /**
     * Static nested class with a WeakReference, so pending messages do not hold the activity
     * strongly. Each message is forwarded to dealHandler on the handler's thread.
     */
    public static class MyHandler extends Handler {

        private final WeakReference mActivity;

        public MyHandler(ActivityDetailActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ActivityDetailActivity activity = (ActivityDetailActivity) mActivity.get();
            activity.dealHandler(msg);
        }
    }

    /**
     * Formatted total length of the clip. It is filled in onPrepared and falls back to "00:00"
     * when formatting gives an empty string.
     */
    private String mTotalTime;
    private boolean isSeekBarChanging;//互斥变量，防止进度条与定时器冲突。
    private String mAudioPath;

    /**
     * Only message 1, sent by the timer task, is handled. While the user drags the seek bar, the
     * update is skipped so the timer does not move the thumb under their finger. Otherwise
     * progress is set to the current position in the same unit as the maximum set in onPrepared,
     * and the label shows current time and total time.
     */
    private void dealHandler(Message msg) {
        switch (msg.what) {
            case 1:
                if (!isSeekBarChanging) {
                    vb.includeAudioRecord.sbAudio.setProgress(MediaPlayerManager.getCurrentPosition());
                    if (TextUtils.isEmpty(mTotalTime)) {
                        mTotalTime = "00:00";
                    }
                    vb.includeAudioRecord.tvLength.setText(DateUtil.formatTime(MediaPlayerManager.getCurrentPosition())
                            + "/" + mTotalTime);
                }
                break;
        }
    }

    private void playPrepareMusic() {
        if (TextUtils.isEmpty(mAudioPath)) {
            return;
        }
        // The listener is stored in the static manager field, so it stays in effect until
        // stopPlayer clears it. onPrepared turns the duration in milliseconds into whole seconds
        // for the label. It sets the seek bar maximum to the raw duration so that seeking and
        // progress share one unit.
        MediaPlayerManager.mListener = new MediaPlayerManager.PlayListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                mTotalTime = DateUtil.formatTimeForSecond(player.getDuration() / 1000);

                if (TextUtils.isEmpty(mTotalTime)) {
                    mTotalTime = "00:00";
                }
                vb.includeAudioRecord.tvLength.setText("00:00" + "/" + mTotalTime);

                LogUtil.e("TAG", "onPrepared: " + MediaPlayerManager.getDuration());
                vb.includeAudioRecord.sbAudio.setMax(MediaPlayerManager.getDuration());
            }

            @Override
            public void onCompletion() {
                PlayListenerHelper.registerListener(this);
            }

            @Override
            public void onError() {
                PlayListenerHelper.unregisterListener(this);
            }
        };
        // Only prepares the clip. Actual playback begins in startMusic.
        MediaPlayerManager.playMusicPrepare(mAudioPath);
    }

    /**
     * Any earlier timer is cancelled first, so repeated play taps never leave two timers posting
     * updates. The task runs at once and then every 50 ms. It only sends message 1, because the
     * timer thread cannot touch views itself.
     */
    private void setSchedule() {
        cancelTask();
        timer = new Timer();
        task = new TimerTask() {

            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        };
        timer.schedule(task, 0, 50);
    }

    /**
     * Cancels the timer and its task and clears both fields. The timer null check also guards
     * task, since the two are set together. Calling this when no timer exists does nothing.
     */
    private void cancelTask() {
        if (timer != null) {
            try {
                timer.cancel();
                timer.purge();
            } catch (Exception e) {
                e.printStackTrace();
            }

            task.cancel();
            task = null;
            timer = null;
        }
    }

    /**
     * The handler is created here on the calling thread, which is the click thread, before the
     * timer starts sending to it. Playback itself is done by MediaPlayerManager, with this
     * activity as its completion listener.
     */
    private void startMusic() {
        if (TextUtils.isEmpty(mAudioPath)) {
            return;
        }
        MediaPlayerManager.playMusic(mAudioPath, this);
        handler = new MyHandler(ActivityDetailActivity.this);
        setSchedule();
    }

    /**
     * The static listener is cleared before stopping and releasing. After this, the shared manager
     * no longer refers to this screen's prepare callbacks.
     */
    private void stopPlayer() {
        MediaPlayerManager.mListener = null;
        MediaPlayerManager.stop();
        MediaPlayerManager.release();
    }

    @Override
    public void onDestroy() {
        // An open preview dialog is dismissed before the activity window goes away.
        if (previewDialog != null && previewDialog.isShowing()) {
            previewDialog.dismiss();
        }
        // Polling is stopped before the player is released, so the timer does not ask a released
        // player for its position.
        cancelTask();
        stopPlayer();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen only pauses the shared player. Play resumes it later because
        // playState is then the paused state.
        MediaPlayerManager.pause();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isSeekBarChanging = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        isSeekBarChanging = false;
        // Seeks once, when the drag ends, to the thumb's progress in the duration unit set in
        // onPrepared. Clearing the flag lets timer updates move the bar again.
        MediaPlayerManager.setSeekto(seekBar.getProgress());
    }
}
