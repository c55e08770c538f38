/*
 * Lets a reviewer pass, feature or reject a submitted activity record, attaching text, a voice
 * clip, pictures or one compressed video. initData and setData show the record and build a
 * draggable media grid. initClick wires a confirm dialog that calls addComment. That asks the
 * presenter for an upload token; the presenter answers through getQnToken, which starts one upload
 * per file. MyUpCompletionHandler counts finished uploads and hands their keys to the presenter.
 * Once every upload has arrived it sends teacherAddComment, and the presenter's success callback
 * closes the screen.
 */
package com.evrilix.htsoundpaint.module.act.ui;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BasePermissionActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityWorkReviewBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarLoginBinding;
import com.evrilix.htsoundpaint.model.bean.ActivityRecord;
import com.evrilix.htsoundpaint.module.act.adapter.GridImageAdapter;
import com.evrilix.htsoundpaint.module.act.dialog.ActAlertDialog;
import com.evrilix.htsoundpaint.module.act.dialog.ActivityCameraDialog;
import com.evrilix.htsoundpaint.module.act.model.ImagePreviewBean;
import com.evrilix.htsoundpaint.module.act.model.PunchComment;
import com.evrilix.htsoundpaint.module.act.mvp.ActivityMvpView;
import com.evrilix.htsoundpaint.module.act.mvp.ActivityPresenter;
import com.evrilix.htsoundpaint.module.act.mvp.CommentUploadPresenter;
import com.evrilix.htsoundpaint.module.act.mvp.EventCommentMvpView;
import com.evrilix.htsoundpaint.module.act.util.AudioUtil;
import com.evrilix.htsoundpaint.module.act.util.GlideEngine;
import com.evrilix.htsoundpaint.module.act.util.ImageFileCompressEngine;
import com.evrilix.htsoundpaint.module.act.util.ImageFileCropEngine;
import com.evrilix.htsoundpaint.module.act.util.RecordAudioCallBack;
import com.evrilix.htsoundpaint.module.act.util.SimpleImageLoader;
import com.evrilix.htsoundpaint.module.act.util.SimpleTransformer;
import com.evrilix.htsoundpaint.module.act.util.SimpleViewerCustomizer;
import com.evrilix.htsoundpaint.module.home.dialog.PreviewDialog;
import com.evrilix.htsoundpaint.module.home.listener.NineGridListener;
import com.evrilix.htsoundpaint.util.DateUtil;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.QiniuMvpView;
import com.evrilix.htsoundpaint.weight.CustomGridLayoutManager;
import com.evrilix.htsoundpaint.weight.RxView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.utils.MediaUtils;

import com.github.iielse.imageviewer.ImageViewerBuilder;
import com.github.iielse.imageviewer.core.SimpleDataProvider;

import com.hw.videoprocessor.VideoProcessor;

import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import com.evrilix.htsoundpaint.util.AudioRecordManager;
import com.evrilix.htsoundpaint.util.RecordCallback;

import com.hw.videoprocessor.util.VideoProgressListener;

/**
 * The activity is its own listener for several roles: upload token and comment results from the
 * presenters, camera dialog choices, MediaPlayer completion and seek bar drags. That is why those
 * callbacks appear as plain overrides below.
 */
public class WorkReviewActivity extends BasePermissionActivity<ActivityWorkReviewBinding> implements QiniuMvpView,
        EventCommentMvpView, ActivityMvpView, ActivityCameraDialog.OnClickListener, MediaPlayer.OnCompletionListener,
        SeekBar.OnSeekBarChangeListener {

    private static final String TAG = "WorkReviewActivity";
    public IncludeToolbarLoginBinding toolbarBinding;
    /**
     * Read from the intent extra "type", then overwritten by the picker launchers: 1 for the photo
     * camera, 2 for the video camera and 3 for the gallery.
     */
    private int type;
    /**
     * Recreated by each startMusic call; the 50 ms timer posts its ticks through it so that the
     * seek bar is updated on the main thread.
     */
    private WorkReviewActivity.MyHandler handler;
    private TimerTask task;
    private Timer timer;

    @InjectPresenter
    public ActivityPresenter activityPresenter;
    @InjectPresenter
    public CommentUploadPresenter mPresenter;
    private int activityId;
    private int recordId;
    private String qnToken;
    private ActivityCameraDialog cameraDialog;
    private List<String> keys;
    /**
     * Media positions of the picture keys received so far, kept sorted ascending and in step with
     * keys, so that uploads finishing out of order still give the pictures in grid order.
     */
    private final List<Integer> keyPositions = new ArrayList<>();
    private GridImageAdapter mAdapter;
    /**
     * Position of the record in the caller's list, read from the intent; it only seeds the ids of
     * the preview images in initData.
     */
    private int position;
    private ActivityRecord mRecord;
    private PreviewDialog previewDialog;
    private int spanCount = 3;
    private Drawable etContentDrawable;
    private Drawable recordDrawable;
    private Drawable recordPopDrawable;
    private Drawable cancelDrawable;
    //是否加精
    private boolean isJiajing;
    /**
     * Review result sent with the comment: 2 means passed, 3 means passed and featured (set by
     * setJiajingView), and 1 means rejected (set by setStatusView when the switch is off).
     */
    private int status = 2;
    private ActAlertDialog alertDialog;
    //是否正在录音
    private boolean isRecord;
    /**
     * Set just before a recording is stopped on purpose, so that the recorder's onFinish throws
     * the output away; onFinish then clears it again.
     */
    private boolean isRecordCancel;
    private String mAudioPath;
    private AudioUtil audioUtil;
    private float wScale;
    private AudioRecordManager mAudioRecordManagerNew;
    private String mTotalTime;
    /**
     * True while the user drags the playback seek bar, so that the timer ticks in dealHandler do
     * not move the thumb under the finger.
     */
    private boolean isSeekBarChanging;
    //记录已经上传的文件数
    private int uploadSuccCount;
    private final List<LocalMedia> mData = new ArrayList<>();
    //需要上传文件的总数
    private int count;
    private String videoPath;
    /**
     * needScaleSmall and needScaleBig take turns: a drag first grows the item and, when that ends,
     * arms the shrink; clearView shrinks it and, when that ends, arms the next grow. Each drag
     * therefore gets one grow and one shrink.
     */
    private boolean needScaleSmall = false;
    private boolean needScaleBig = true;
    /**
     * Set from getAnimationDuration, which ItemTouchHelper calls once a dragged item is let go.
     * Only after that can onChildDraw delete an item dragged down onto the submit button.
     */
    private boolean isHasLiftDelete;
    /**
     * Drag helper for the media grid. Items of view type 1 are never dragged or dimmed, while
     * every other item can be reordered or dropped onto tvAdd to delete it. Each change is pushed
     * back to the presenter's media list.
     */
    private final ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView,
                                    @NonNull RecyclerView.ViewHolder viewHolder) {
            // Dims the picked item to 70% while it is dragged; clearView brings it back to full
            // opacity.
            if (viewHolder.getItemViewType() != 1) {
                viewHolder.itemView.setAlpha(0.7f);
            }
            // Dragging is allowed in all four directions and swiping is turned off (0), so
            // onSwiped is never reached.
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT |
                    ItemTouchHelper.RIGHT, 0);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView,
                              @NonNull RecyclerView.ViewHolder source,
                              @NonNull RecyclerView.ViewHolder target) {
            try {
                // Moves the item one step at a time with adjacent swaps so that the items in
                // between keep their order. Example: from 0 to 2 swaps (0,1) then (1,2), so A,B,C
                // becomes B,C,A.
                int from = source.getAbsoluteAdapterPosition();
                int to = target.getAbsoluteAdapterPosition();
                // Dropping onto a type 1 cell changes nothing, so that cell keeps its place; the
                // method still returns true.
                if (target.getItemViewType() != 1) {
                    if (from < to) {
                        for (int i = from; i < to; i++) {
                            Collections.swap(mAdapter.getData(), i, i + 1);
                        }
                    } else {
                        for (int i = from; i > to; i--) {
                            Collections.swap(mAdapter.getData(), i, i - 1);
                        }
                    }
                    // The presenter's list is replaced in a posted runnable, so it reads the
                    // adapter data after this move has been applied.
                    mAdapter.notifyItemMoved(from, to);
                    //更新图片的顺序
                    vb.gridRecyclerview.post(new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.setMediaList(mAdapter.getData());
                        }
                    });

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }


        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
            // A null holder, which is how ItemTouchHelper reports the end of a drag, is treated
            // like a type 1 cell, so super is only called for real media items.
            int itemViewType =
                    viewHolder != null ? viewHolder.getItemViewType() : 1;
            if (itemViewType != 1) {
                super.onSelectedChanged(viewHolder, actionState);
            }
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView,
                              @NonNull RecyclerView.ViewHolder viewHolder) {

            if (viewHolder.getItemViewType() != 1) {
                viewHolder.itemView.setAlpha(1f);
                // Shrinks back from 1.1 to 1.0 over 50 ms, but only if the grow animation from
                // onChildDraw has finished and armed it.
                if (needScaleSmall) {
                    needScaleSmall = false;
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX",
                            1.1f, 1.0f), ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY",
                            1.1f, 1.0f));
                    animatorSet.setInterpolator(new LinearInterpolator());
                    animatorSet.setDuration(50);
                    animatorSet.start();
                    animatorSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            needScaleBig = true;
                        }
                    });
                }
                // The item is redrawn afterwards so that any state changed during the drag, such
                // as the dim alpha, is rebound from the adapter.
                super.clearView(recyclerView, viewHolder);
                mAdapter.notifyItemChanged(viewHolder.getAbsoluteAdapterPosition());
            }
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
            // Marks that the drag has been released; ItemTouchHelper then animates the item back,
            // and onChildDraw uses this flag to decide whether that drop should delete it.
            isHasLiftDelete = true;
            return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
        }

        @Override
        public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            if (viewHolder.getItemViewType() != 1) {
                // Runs once per drag: the first frame grows the item to 1.1x over 50 ms, and the
                // end of that animation arms the shrink in clearView.
                if (needScaleBig) {
                    needScaleBig = false;
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX",
                            1.0f, 1.1f), ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY",
                            1.0f, 1.1f));
                    animatorSet.setDuration(50);
                    animatorSet.setInterpolator(new LinearInterpolator());
                    animatorSet.start();
                    animatorSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            needScaleSmall = true;
                        }
                    });
                }
                // Deletes once the vertical offset reaches the gap between the item's bottom and
                // tvAdd's bottom. Example: tvAdd bottom 1800 and item bottom 600 means the item
                // goes once dY is 1200 or more after release.
                if (dY >= vb.tvAdd.getBottom() - viewHolder.itemView.getBottom() && isHasLiftDelete) {
                    viewHolder.itemView.setVisibility(View.INVISIBLE);
                    // The view is hidden first and no super drawing follows, so the deleted item
                    // is not drawn at its drag offset again.
                    mAdapter.delete(viewHolder.getAbsoluteAdapterPosition());
                    vb.gridRecyclerview.post(new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.setMediaList(mAdapter.getData());
                        }
                    });
                    return;
                }
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState,
                        isCurrentlyActive);
            }
        }
    });

    /**
     * Called by the presenter with a fresh token after addComment. It adds one to count for the
     * voice clip and one for each media item, then starts every upload. count must hold the full
     * total before uploadSuccCount can match it.
     */
    @Override
    public void getQnToken(String uploadToken, File file, int pos) {
        qnToken = uploadToken;
        // The voice clip goes up under progress position 0.
        if (!TextUtils.isEmpty(mAudioPath)) {
            count++;
            uploadFile(qnToken, new File(mAudioPath), 0);
        }
        // Videos go to a background compression task and are uploaded only when it finishes.
        // Pictures are uploaded at once under their grid index, using the compressed file when
        // there is one.
        List<LocalMedia> selectList = mPresenter.getMediaList();
        if (selectList != null && selectList.size() > 0) {
            count += selectList.size();
            for (int i = 0; i < selectList.size(); i++) {
                LocalMedia media = selectList.get(i);
                if (PictureMimeType.isHasVideo(media.getMimeType()) && !TextUtils.isEmpty(media.getRealPath())) {
                    //上传视频
                    new VideoCompressAsyncTask(this).execute("true", media.getRealPath(),
                            getVideoPath(media.getRealPath()));
                    continue;
                }
                //上传图片
                String path = media.getCompressPath() != null && !TextUtils.isEmpty(media.getCompressPath()) ?
                        media.getCompressPath() : media.getRealPath();
                uploadFile(qnToken, new File(path), i);
            }
        }
    }

    /**
     * Builds the storage folder prefix from the activity id and the logged-in member id. Example:
     * activity 12 and member 7 give "punchActivity/12/record/7/".
     */
    private String getUploadDirKey() {
        int memberId = MMKVUtils.getInstance().getUserId();
        String keyPreFix = "punchActivity/" + activityId + "/record" + "/" + memberId + "/";
        return keyPreFix;
    }


    /**
     * Starts one upload with the given token. Progress is shown on the grid cell at pos, and the
     * result is handled by a MyUpCompletionHandler for the same pos.
     */
    private void uploadFile(String qnToken, File file, int pos) {
        UploadManager uploadManager = new UploadManager();
        UpProgressHandler upProgressHandler = new UpProgressHandler() {

            @Override
            public void progress(String key, double percent) {
                // A finished upload is passed to the adapter as progress -1 instead of 1.0.
                if (percent >= 1.0) {
                    mAdapter.setProgress(pos, -1);
                } else {
                    mAdapter.setProgress(pos, percent);
                }
            }
        };
        UpCancellationSignal signal = new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return false;
            }
        };
        UploadOptions options = new UploadOptions(null, null, true, upProgressHandler,
                signal);
        // The key keeps the file's last extension, for example "<prefix><millis>2.jpg" for pos 2.
        // The completion handler decides video, audio or picture by that extension. A name with no
        // dot, or nothing after its last dot, starts no upload and so gets no completion.
        if (file != null && file.getName().contains(".")) {
            String[] arrays = file.getName().split("\\.");
            if (arrays.length > 1) {
                String fileType = arrays[arrays.length - 1];
                uploadManager.put(file, getUploadDirKey() + System.currentTimeMillis() + pos +
                                "." + fileType,
                        qnToken, new MyUpCompletionHandler(pos), options);
            }
        }
    }

    @Override
    public void lightUpUserActivity(ActivityRecord record, int position) {

    }

    /**
     * Sets up the recorder and reads the record passed in the intent, filling the header, state
     * badge, like icon and nine-grid preview. It then builds the editable media grid through
     * setData, which runs only when there is an intent.
     */
    @Override
    public void initData() {
        mAudioRecordManagerNew = AudioRecordManager.getInstance(this);
        // This AudioUtil writes to a time-stamped .wav file in the audio temp folder. Its
        // callbacks only build strings that are not used; the voice comment itself comes from
        // AudioRecordManager.
        audioUtil = new AudioUtil(FileUtils.getAudioTempFolder() + File.separator + System.currentTimeMillis() + ".wav", new RecordAudioCallBack() {
            @Override
            public void onRecordAudioErr(String audioPath) {
                new StringBuilder().append("onRecordAudioErr: ").append(audioPath);
            }

            @Override
            public void onRecordComplete(String audioPath) {
                new StringBuilder().append("onRecordComplete: ").append(audioPath);
            }
        });
        if (getIntent() != null) {
            mRecord = (ActivityRecord) getIntent().getSerializableExtra("record");
            // position and type fall back to 0 when the extras are missing.
            position = getIntent().getIntExtra("position", 0);
            type = getIntent().getIntExtra("type", 0);
            if (mRecord != null) {
                activityId = mRecord.getActivityId();
                recordId = mRecord.getId();
                keys = new ArrayList<>();
                GlideUtil.intoDefault(this,
                        AppContext.picUrl() + mRecord.getHeadpic(), vb.ivHead);
                vb.tvNickname.setText(StringUtil.initValue(mRecord.getNickname(), 1));
                if (TextUtils.isEmpty(mRecord.getTitle())) {
                    vb.tvTitle.setVisibility(View.GONE);
                } else {
                    vb.tvTitle.setVisibility(View.VISIBLE);
                    vb.tvTitle.setText(mRecord.getTitle());
                }
                vb.tvInfo.setText(StringUtil.initValue(mRecord.getContent(), 1));
                if (mRecord.getVipFlag() == 1) {
                    vb.ivVip.setVisibility(View.VISIBLE);
                    GlideUtil.intoDefault(AppContext.getContext(), R.mipmap.activity_vip, vb.ivVip);
                } else if (mRecord.getVipFlag() == 2) {
                    vb.ivVip.setVisibility(View.VISIBLE);
                    GlideUtil.intoDefault(AppContext.getContext(), R.mipmap.activity_notdate_vip, vb.ivVip);
                } else {
                    vb.ivVip.setVisibility(View.GONE);
                }
                // Status 0 shows the pending badge with no medal. Statuses 2 and 3 show the punch
                // day, with the medal for 3 only. Any other status leaves the badge as the layout
                // defined it.
                if (mRecord.getStatus() == 0) {
                    vb.tvState.setText("审核中");
                    vb.tvState.setBackground(getResources().getDrawable(R.drawable.shape_activity_review));
                    vb.tvState.setTextColor(getColor(R.color.white));
                    vb.ivMedal.setVisibility(View.INVISIBLE);
                } else if (mRecord.getStatus() == 2 || mRecord.getStatus() == 3) {
                    vb.tvState.setText("Day " + mRecord.getPunchDayV2());
                    vb.tvState.setBackground(getResources().getDrawable(R.drawable.shape_activity_day));
                    vb.tvState.setTextColor(getColor(R.color.home_activity_item_day));

                    vb.ivMedal.setVisibility(mRecord.getStatus() == 3 ? View.VISIBLE : View.INVISIBLE);
                }
                vb.tvLabel.setText(StringUtil.initValue(mRecord.getActivityName(), 1));
                vb.tvDate.setText(StringUtil.initValue(mRecord.getPunchWhen(), 1));
                GlideUtil.intoDefault(this, mRecord.getLightStatus() == 1 ? R.mipmap.act_like :
                        R.mipmap.act_unlike, vb.ivLike);

                // Pictures take priority: a comma-separated picture list fills the grid, and the
                // video URL is shown only when there are no pictures.
                if (!TextUtils.isEmpty(mRecord.getPicUrlList())) {
                    String[] picList = mRecord.getPicUrlList().split(",");
                    List<ImagePreviewBean> imgList = new ArrayList<>();

                    for (int i = 0; i < picList.length; i++) {

                        // Gives each picture an id that is unique across list positions. Example:
                        // position 2 and picture index 3 give 3 * 10000000 + 3 = 30000003. The
                        // product is computed as an int before it is widened to long.
                        long recordId = (position + 1) * 10000000 + i + 0L;

                        ImagePreviewBean iBean =
                                new ImagePreviewBean(recordId, picList[i]);
                        imgList.add(iBean);
                    }
                    vb.nineGrid.setDataList(imgList);
                } else if (!TextUtils.isEmpty(mRecord.getVideoUrl())) {
                    List<String> dataList = new ArrayList<>();
                    dataList.add(mRecord.getVideoUrl());
                    List<ImagePreviewBean> imgList =
                            new ArrayList<>();
                    imgList.add(new ImagePreviewBean(0L, mRecord.getVideoUrl()));
                    vb.nineGrid.setDataList(imgList);
                }
                // Taps on a picture open the zoomable viewer at that index, while a video opens
                // PreviewDialog as media type 2 with the base URL in front.
                vb.nineGrid.setGridListener(new NineGridListener() {
                    @Override
                    public void onClickImage(int index, String url, View view,
                                             List<ImagePreviewBean> imageList,
                                             List<ImageView> imgList) {
                        showScale(index, url, imageList);
                    }

                    @Override
                    public void playVideo(String url) {
                        showScale(2,
                                AppContext.picUrl() + url);
                    }
                });
            }
            setData();
        }
    }

    /**
     * Gives the output path for a compressed copy: the video's file name under "temp" in the app's
     * external files folder. The folder is created here when missing, and the file is not.
     */
    private String getVideoPath(String realPath) {
        File file = new File(realPath);
        File externalFileDir = this.getExternalFilesDir("");
        // Only the file name of the source is kept, so two sources with the same name map to the
        // same output path.
        File fileNew = new File(externalFileDir, "/temp/" + file.getName());
        if (!fileNew.getParentFile().exists()) {
            fileNew.getParentFile().mkdirs();
        }
        return fileNew.getPath();
    }

    /**
     * Handles the end of one upload. On status 200 it adds one to uploadSuccCount and files the
     * key by its extension as the video, the audio or one of the pictures. When uploadSuccCount
     * reaches count it submits the comment with the current status. Any other status clears the
     * loading state and shows the network error.
     */
    public class MyUpCompletionHandler implements UpCompletionHandler {
        private final int pos;

        MyUpCompletionHandler(int pos) {
            this.pos = pos;
        }

        @Override
        public void complete(String key, ResponseInfo info, JSONObject response) {
            new StringBuilder().append("complete: ").append(key).append("\n").append(info.statusCode)
                    .append("\n").append(info.error);
            new StringBuilder().append("complete: ").append(response);
            // Only status 200 counts as success; the loading dialog stays up until every file has
            // succeeded or one has failed.
            if (info.statusCode == 200) {
                uploadSuccCount++;
                // Video and audio keys go straight to the presenter. Picture keys are collected
                // and sent together only once there are as many as the presenter's media list
                // holds.
                if (PictureMimeType.isUrlHasVideo(key)) {
                    mPresenter.setCommentVideo(key);
                } else if (PictureMimeType.isUrlHasAudio(key)) {
                    mPresenter.setCommentAudio(key);
                } else {
                    // Each key is inserted at the place of its media position, so the keys follow
                    // the order of the media list.
                    int index = 0;
                    while (index < keyPositions.size() && keyPositions.get(index) < pos) {
                        index++;
                    }
                    keyPositions.add(index, pos);
                    keys.add(index, key);
                    // If a video was in the media list it never reaches keys, so this count only
                    // matches when the list holds pictures only.
                    if (keys.size() != mPresenter.getMediaList().size()) {
                        return;
                    }
                    String path = "";
                    // Joins the keys in media order with commas and no trailing comma.
                    // Example: [a, b, c] gives "a,b,c".
                    for (int i = 0; i < keys.size(); i++) {
                        if (i == keys.size() - 1) {
                            path = path + keys.get(i);
                        } else {
                            path = path + keys.get(i) + ",";
                        }
                    }
                    mPresenter.setCommentPics(path);
                }
                // The comment is sent once, by whichever completion brings the success count up to
                // the total counted in getQnToken.
                if (uploadSuccCount != count) {
                    return;
                }
                mPresenter.teacherAddComment(activityId, recordId, status);

            } else {
                // A failed upload does not stop the others; their later completions can still run,
                // but the counts can no longer match.
                dismissLoading();
                ToastUtils.showToast(getResources().getString(R.string.toast_error_network));
            }

        }
    }

    /**
     * Success callback of teacherAddComment: it tells listeners through a PunchComment event that
     * a comment was added, then closes the screen.
     */
    @Override
    public void teacherAddComment() {
        ToastUtils.showToast("提交成功");
        dismissLoading();
        //修改完直接消失
        EventBus.getDefault().post(new PunchComment());
        finish();
    }

    @Override
    public void fail(int requestCode, String errorMsg) {
        dismissLoading();
        ToastUtils.showToast(errorMsg);
    }

    /**
     * Binds the included toolbar and gives the record popup, cancel button, audio player and
     * comment box rounded backgrounds, all scaled to the screen width.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        toolbarBinding = IncludeToolbarLoginBinding.bind(vb.getRoot());

        if (!DensityUtil.isTablet(WorkReviewActivity.this)) {
            toolbarBinding.toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        }
        toolbarBinding.toolbarTitle.setText(getResources().getString(R.string.title_work_view));
        toolbarBinding.toolbarTitle.setTextColor(getColor(R.color.text_color_new));
        vb.layerAudioRecord.setVisibility(View.GONE);
        // Sizes are designed for a 375-wide layout; wScale turns them into device pixels. Example:
        // a radius of 20 becomes 20 * wScale.
        wScale = ViewUtils.getWidthScaleForPhone(375);
        int radius = (int) (20 * wScale);
        recordPopDrawable = ImageUtils.getDrawableShapeTB(R.color.act_record_pop_bg, radius,
                radius, 0, 0);
        vb.viewRecordBg.setBackground(recordPopDrawable);

        cancelDrawable = ImageUtils.getDrawableShape(R.color.act_cancel_bg, (int) (11 * wScale));
        vb.tvRecordCancel.setBackground(cancelDrawable);

        recordDrawable = ImageUtils.getDrawableShape(R.color.act_record_bg, (int) (20 * wScale));
        vb.includeAudioRecord.viewAudioBg.setBackground(recordDrawable);

        etContentDrawable =
                ImageUtils.getDrawableShape(R.color.act_comment_bg, (int) (10 * wScale));
        vb.etContent.setBackground(etContentDrawable);
    }

    /**
     * Builds the media grid for the picked files: three columns, spacing added once, no change
     * animations, and an adapter over mData. The adapter's clicks open the picker, a preview or a
     * delete. Long presses start a drag through mItemTouchHelper.
     */
    private void setData() {
        vb.layoutUpload.setVisibility(View.GONE);
        CustomGridLayoutManager manager = new CustomGridLayoutManager(WorkReviewActivity.this,
                spanCount,
                GridLayoutManager.VERTICAL, false);
        vb.gridRecyclerview.setLayoutManager(manager);
        RecyclerView.ItemAnimator itemAnimator = vb.gridRecyclerview.getItemAnimator();
        if (itemAnimator != null) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        // Guarded so that running setData again does not stack another spacing decoration.
        if (vb.gridRecyclerview.getItemDecorationCount() == 0) {
            vb.gridRecyclerview.addItemDecoration(new GridSpacingItemDecoration(spanCount,
                    DensityUtil.isTablet(WorkReviewActivity.this) ?
                            (int) (12 * ViewUtils.getWidthScaleForPad(1180))
                            :
                            com.luck.picture.lib.utils.DensityUtil.dip2px(WorkReviewActivity.this, 8), false));
        }
        // The adapter shares mData, so clearing or filling mAdapter.getData() elsewhere changes
        // this same list.
        mAdapter = new GridImageAdapter(WorkReviewActivity.this, mData);
        mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void openPicture() {
                showCameraDialog();
            }

            @Override
            public void onDeleteItem() {

                // The upload area is hidden once no media is left.
                if (mAdapter.getData().size() < 1) {
                    vb.layoutUpload.setVisibility(View.GONE);
                }
                // Posted so that the presenter gets the list after the adapter has removed the
                // item.
                vb.gridRecyclerview.post(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.setMediaList(mAdapter.getData());
                    }
                });
            }


            @Override
            public void onItemClick(View v, int position) {
                // Video items preview as media type 2 and everything else as type 1, using the
                // best path the picker has for the file.
                LocalMedia media = mAdapter.getData().get(position);
                int mediaType = PictureMimeType.isHasVideo(media.getMimeType()) ? 2 : 1;
                showScale(mediaType, media.getAvailablePath());
            }
        });
        // Long press starts a drag by hand for media cells; type 1 cells are not dragged.
        mAdapter.setItemLongClickListener((holder, position, v) -> {
            int itemViewType = holder.getItemViewType();
            if (itemViewType != 1) {
                mItemTouchHelper.startDrag(holder);
            }
        });
        // The helper is attached before the adapter is set; isLongPressDragEnabled also lets the
        // helper start drags on its own.
        mItemTouchHelper.attachToRecyclerView(vb.gridRecyclerview);
        vb.gridRecyclerview.setAdapter(mAdapter);

    }

    @Override
    public void initClick() {

        // Leaving is blocked while recording; otherwise dialog 5 asks first and, on confirm, stops
        // playback and closes.
        RxView.clicks(toolbarBinding.back, (v) -> {
            if (isRecord) {
                ToastUtils.showToast(getResources().getString(R.string.toast_recording));
            } else {
                showAlertDialog(5);
            }
        });
        RxView.clicks(vb.ivLike, (v) -> {

        });
        RxView.clicks(vb.tvLabel, (v) -> {
            // Opens the activity's web page only when the record has a URL, passing type 3 and the
            // URL to the page chosen by PageUtils.
            if (mRecord != null && !TextUtils.isEmpty(mRecord.getActivityH5Url())) {
                Intent intent = new Intent(mContext,
                        PageUtils.intentToH5(mRecord.getActivityH5Url()));
                intent.putExtra("type", 3);
                intent.putExtra("url", mRecord.getActivityH5Url());
                startActivityForResult(intent, 0);
            }
        });
        // The feature toggle is ignored while recording.
        RxView.clicks(vb.ivJiajing, (v) -> {
            if (isRecord) {
                ToastUtils.showToast(getResources().getString(R.string.toast_recording));
            } else {
                setJiajingView();
            }
        });
        RxView.clicks(vb.ivUploadVideo, (v) -> {
            if (isRecord) {
                ToastUtils.showToast(getResources().getString(R.string.toast_recording));
            } else {
                showCameraDialog();
            }
        });
        // Opens the record popup only when there is no saved clip and no recording running; a clip
        // must be deleted through dialog 2 before a new one can be made.
        RxView.clicks(vb.ivVoice, (v) -> {
            if (!TextUtils.isEmpty(mAudioPath)) {
                return;
            }
            if (isRecord) {
                ToastUtils.showToast(getResources().getString(R.string.toast_recording));
            } else {
                // Clears any leftover cancel flag so that the next recording is kept.
                isRecordCancel = false;
                vb.ivVoice.setImageResource(R.mipmap.comment_voice);
                vb.layerRecordPop.setVisibility(View.VISIBLE);
            }
        });
        RxView.clicks(vb.tvRecordCancel, (v) -> {
            showAlertDialog(1);
        });
        RxView.clicks(vb.ivVoiceClose, (v) -> {
            showAlertDialog(2);
        });
        // Resets both upload counters before confirming, so that a second submit attempt starts
        // counting from zero. A rejection (status 1) shows dialog 4, otherwise dialog 3; both lead
        // to addComment.
        RxView.clicks(vb.tvAdd, (v) -> {
            count = 0;
            uploadSuccCount = 0;
            showAlertDialog(status == 1 ? 4 : 3);
        });
        // Every edit of the comment box is handed to the presenter at once, so the text sent is
        // whatever the box held last.
        RxView.textChanges(vb.etContent, new RxView.OnEditListener() {
            @Override
            public void onEdit(String s) {
                mPresenter.setCommentText(s);
            }
        });
        // Play button with three states in the shared MediaPlayerManager: resume when paused,
        // pause when playing, and otherwise start from the beginning through startMusic.
        RxView.clicks(vb.includeAudioRecord.ivAudioPlay, (v) -> {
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
        // One button starts and stops. Starting locks the pass switch and text box and asks for
        // the microphone with request code 1; recording begins in permissionSuccess. Stopping asks
        // the recorder to stop, and onFinish later clears isRecord and unlocks the controls.
        RxView.clicks(vb.ivRecord, (v) -> {
            isRecord = !isRecord;
            if (isRecord) {
                vb.switchAuditing.setEnabled(false);
                vb.etContent.setEnabled(false);
                vb.ivRecord.setImageResource(R.mipmap.comment_recording);
                vb.tvRecordLength.setTextColor(getResources().getColor(R.color.act_comment_recording));
                requestPermission(new String[]{Manifest.permission.RECORD_AUDIO}, 1);
            } else {
                vb.ivRecord.setImageResource(R.mipmap.comment_record_nor);
                mAudioRecordManagerNew.stopRecord();
            }
        });
        vb.includeAudioRecord.sbAudio.setOnSeekBarChangeListener(this);
        vb.switchAuditing.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                setStatusView(b);
            }
        });
    }

    /**
     * Runs after RECORD_AUDIO is granted; the recorder must be configured by initRecord before
     * startRecord.
     */
    @Override
    public void permissionSuccess() {
        initRecord();
        mAudioRecordManagerNew.startRecord();
    }

    /**
     * Undoes what the record button set up, so the screen is no longer in recording mode.
     */
    @Override
    public void permissionFail() {
        ToastUtils.showToast("请先开启录音权限");
        isRecord = false;
        vb.switchAuditing.setEnabled(true);
        vb.etContent.setEnabled(true);
        vb.ivRecord.setImageResource(R.mipmap.comment_record_nor);
        vb.tvRecordLength.setTextColor(getResources().getColor(R.color.act_comment_record_nor));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The listener is cleared first so that no late player callback reaches this screen, then the
     * progress timer is stopped before the shared player is stopped and released.
     */
    private void stopPlayer() {
        MediaPlayerManager.mListener = null;
        cancelTask();
        MediaPlayerManager.stop();
        MediaPlayerManager.release();
    }

    /**
     * Plays the saved clip through the shared MediaPlayerManager. onPrepared sets the seek bar
     * maximum to the clip duration. A new handler and a 50 ms timer then keep the bar and time
     * label moving through dealHandler.
     */
    private void startMusic() {
        MediaPlayerManager.mListener = new MediaPlayerManager.PlayListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                vb.includeAudioRecord.ivAudioPlay.setImageResource(R.mipmap.act_audio_play);
                vb.includeAudioRecord.tvLength.setText("00:00" + "/" + mTotalTime);
                LogUtil.e("TAG", "onPrepared: " + MediaPlayerManager.getDuration());
                vb.includeAudioRecord.sbAudio.setMax(MediaPlayerManager.getDuration());
            }
        };
        // The activity is passed along as its MediaPlayer completion listener, which resets the
        // play icon in onCompletion.
        MediaPlayerManager.playMusic(mAudioPath, WorkReviewActivity.this);
        //进度条相关
        handler = new MyHandler(WorkReviewActivity.this);
        setSchedule();
    }

    /**
     * Cancels any earlier timer first so that only one ticker runs. It then sends message 1 right
     * away and every 50 ms after that.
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
     * task is always set together with timer in setSchedule, so it is cancelled here whenever
     * timer is present.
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
     * Playback is paused when the screen is left; the play button can resume it.
     */
    @Override
    public void onPause() {
        super.onPause();
        MediaPlayerManager.pause();
    }

    @Override
    public void initInvoke(Bundle bundle) {
        super.initInvoke(bundle);
        setOriention(1);
    }

    /**
     * Closes the preview, stops the ticker and drops the static player listener so that nothing
     * still points at this activity. It releases the recorder and clears the rounded backgrounds
     * before the base class tears down.
     */
    @Override
    public void onDestroy() {
        if (previewDialog != null && previewDialog.isShowing()) {
            previewDialog.dismiss();
        }
        cancelTask();
        MediaPlayerManager.mListener = null;
        mAudioRecordManagerNew.release();
        vb.viewRecordBg.setBackground(null);
        vb.tvRecordCancel.setBackground(null);
        vb.includeAudioRecord.viewAudioBg.setBackground(null);
        super.onDestroy();
    }

    /**
     * A new dialog is made each time; it is told whether the grid already holds an image.
     */
    private void showCameraDialog() {
        cameraDialog = new ActivityCameraDialog(WorkReviewActivity.this, isHaveImage());
        cameraDialog.setOnClickListener(this);
        if (!isFinishing()) {
            cameraDialog.show();
        }
    }


    /**
     * True as soon as one grid item's real path is an image; false for an empty grid or one with a
     * video only.
     */
    private boolean isHaveImage() {
        boolean isHaveImage = false;
        if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() > 0) {
            for (LocalMedia media : mAdapter.getData()) {
                if (PictureMimeType.isUrlHasImage(media.getRealPath())) {
                    isHaveImage = true;
                    break;
                }

            }
        }
        return isHaveImage;
    }

    /**
     * Records into the audio temp folder with a maximum and a countdown of 300 units. Countdown
     * ticks show the time left, and onFinish decides whether to keep the result.
     */
    private void initRecord() {
        mAudioRecordManagerNew.setOutputFolder(FileUtils.getAudioTempFolder() + File.separator);
        mAudioRecordManagerNew.setMaxDuration(300);
        mAudioRecordManagerNew.setCountDownDuration(300);
        mAudioRecordManagerNew.prepare();
        mAudioRecordManagerNew.setRecordCallback(new RecordCallback() {
            @Override
            public void onCountDown(int time) {
                String shouTime = DateUtil.formatTimeForSecond(time);
                vb.tvRecordLength.setText(shouTime);
            }

            // A cancelled recording (isRecordCancel set in alertClick 1) is dropped and the flag
            // cleared. Otherwise the output becomes mAudioPath, the popup closes and the player
            // shows the length. Either way recording mode ends and the inputs unlock.
            @Override
            public void onFinish(String output, int time) {
                if (isRecordCancel) {
                    isRecordCancel = !isRecordCancel;
                } else {
                    mAudioPath = output;
                    vb.tvRecordLength.setText("点击开始录音");
                    vb.tvRecordLength.setTextColor(getResources().getColor(R.color.act_comment_record_nor));
                    vb.ivRecord.setImageResource(R.mipmap.comment_record_nor);
                    vb.layerRecordPop.setVisibility(View.GONE);
                    vb.layerAudioRecord.setVisibility(View.VISIBLE);
                    mTotalTime = DateUtil.formatTimeForSecond(time);
                    vb.includeAudioRecord.tvLength.setText("00:00/" + mTotalTime);
                }
                isRecord = false;
                vb.switchAuditing.setEnabled(true);
                vb.etContent.setEnabled(true);
            }
        });
    }

    /**
     * Flips the feature state; featured sends status 3 and unfeatured sends 2.
     */
    private void setJiajingView() {
        isJiajing = !isJiajing;
        if (isJiajing) {
            vb.ivJiajing.setImageResource(R.mipmap.radio_jj_sel);
            status = 3;
        } else {
            vb.ivJiajing.setImageResource(R.mipmap.radio_jj_nor);
            status = 2;
        }
    }

    /**
     * Shows one confirm dialog at a time for the given action code; any open one is closed first.
     * Cancel only closes it, and confirm runs alertClick with the same code.
     */
    private void showAlertDialog(int position) {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        alertDialog = new ActAlertDialog(mContext);
        String content = alertContent(position);
        alertDialog.setContent(content, new ActAlertDialog.OnClickListener() {
            @Override
            public void onCancelClick() {
                alertDialog.dismiss();
            }

            @Override
            public void onConfirmClick() {
                alertDialog.dismiss();
                alertClick(position);
            }
        });
        if (!isFinishing()) {
            alertDialog.show();
        }
    }

    /**
     * Maps codes to prompts: 1 cancel recording, 2 delete recording, 3 submit, 4 reject, 5 leave.
     * Any other code gives an empty prompt.
     */
    private String alertContent(int position) {
        switch (position) {
            case 1:
                return getResources().getString(R.string.toast_cancel_record);
            case 2:
                return getResources().getString(R.string.toast_delete_record);
            case 3:
                return getResources().getString(R.string.toast_add_comment);
            case 4:
                return getResources().getString(R.string.toast_reject);
            case 5:
                return getResources().getString(R.string.toast_review_back);
        }
        return "";
    }

    /**
     * Runs the confirmed action for a code from showAlertDialog. Codes with no case do nothing.
     */
    private void alertClick(int position) {
        switch (position) {
            case 1:
                cancelTask();
                vb.tvRecordLength.setText("点击开始录音");
                vb.tvRecordLength.setTextColor(getResources().getColor(R.color.act_comment_record_nor));
                vb.ivRecord.setImageResource(R.mipmap.comment_record_nor);
                // Set before stopRecord so that the recorder's onFinish knows to throw this
                // recording away.
                isRecordCancel = true;
                if (mAudioRecordManagerNew != null) {
                    mAudioRecordManagerNew.stopRecord();
                }
                isRecord = false;
                vb.switchAuditing.setEnabled(true);
                vb.etContent.setEnabled(true);
                mAudioPath = "";
                // mAudioPath was just emptied, so this always picks the "no clip" icon.
                vb.ivVoice.setImageResource(TextUtils.isEmpty(mAudioPath) ? R.mipmap.comment_voice_nor : R.mipmap.comment_voice);
                vb.layerRecordPop.setVisibility(View.GONE);
                vb.layerAudioRecord.setVisibility(View.GONE);
                break;
            // Deletes the saved clip: resets the player row and seek bar, forgets the path and
            // stops the shared player.
            case 2:
                vb.ivVoice.setImageResource(R.mipmap.comment_voice_nor);
                vb.includeAudioRecord.tvLength.setText("00:00/" + mTotalTime);
                vb.includeAudioRecord.sbAudio.setProgress(0);
                vb.layerAudioRecord.setVisibility(View.GONE);
                mAudioPath = "";
                stopPlayer();
                break;
            // Leaving stops playback first so that the shared player does not keep playing after
            // finish.
            case 5:
                stopPlayer();
                finish();
                break;
            // Submit and reject follow the same path; the difference is only the status already
            // set.
            case 4:
            case 3:
                addComment();

                break;


        }
    }

    /**
     * Starts submission. With media or a voice clip it asks the presenter for an upload token, and
     * getQnToken then runs the uploads. Otherwise it sends the comment at once with the current
     * status.
     */
    private void addComment() {
        showLoading("正在发布");
        // Key lists are emptied on each submit so that keys from an earlier failed attempt do not
        // mix with the new ones.
        keys = new ArrayList<>();
        keyPositions.clear();

        List<LocalMedia> media = mPresenter.getMediaList();
        if ((media != null && media.size() >= 1) || !TextUtils.isEmpty(mAudioPath)) {
            mPresenter.getQnTokenPosition(null, 0);
        } else {
            mPresenter.teacherAddComment(activityId, recordId, status);
        }
    }

    /**
     * Photo camera with crop and compress; the current grid is passed in so that the result
     * includes earlier picks, which analyticalSelectResults then uses as the whole new list.
     */
    @Override
    public void startCamera() {
        cameraDialog.dismiss();
        type = 1;
        PictureSelector.create(WorkReviewActivity.this)
                .openCamera(SelectMimeType.ofImage())
                .setCropEngine(new ImageFileCropEngine())
                .setCompressEngine(new ImageFileCompressEngine())
                .setSelectedData(mAdapter.getData())
                .forResult(new MeOnResultCallbackListener());
    }

    /**
     * Gallery picker for images and videos: at most nine items and at most one video, with the
     * current grid preselected.
     */
    @Override
    public void startPhoto() {
        cameraDialog.dismiss();
        type = 3;
        PictureSelector.create(WorkReviewActivity.this)
                .openGallery(SelectMimeType.ofAll())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new ImageFileCompressEngine())
                .setMaxSelectNum(9)
                .setMaxVideoSelectNum(1)
                .isDisplayCamera(false)
                .setSelectorUIStyle(new PictureSelectorStyle())
                .isMaxSelectEnabledMask(true)
                .setSelectedData(mAdapter.getData())
                .forResult(new MeOnResultCallbackListener());
    }

    /**
     * Video camera; no selected data is passed, so the recorded video alone replaces everything in
     * the grid when the result comes back.
     */
    @Override
    public void startVideo() {
        cameraDialog.dismiss();
        type = 2;
        PictureSelector.create(WorkReviewActivity.this)
                .openCamera(SelectMimeType.ofVideo())
                .setCompressEngine(new ImageFileCompressEngine())
                .forResult(new MeOnResultCallbackListener());
    }

    /**
     * Passes picker results to analyticalSelectResults; a cancelled pick leaves the grid
     * unchanged.
     */
    public class MeOnResultCallbackListener implements OnResultCallbackListener<LocalMedia> {
        private MeOnResultCallbackListener() {
        }

        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            analyticalSelectResults(result);
        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * Fills in missing sizes, then replaces the grid contents with the picked list on the UI
     * thread. The grid limit becomes one when any pick is a video and nine otherwise. The new list
     * is then pushed to the presenter.
     */
    private void analyticalSelectResults(ArrayList<LocalMedia> result) {
        boolean isHaveVideo = false;
        for (LocalMedia media : result) {
            // Width or height 0 means the picker did not measure the file, so the size is read
            // from the image or video itself.
            if (media.getWidth() == 0 || media.getHeight() == 0) {
                if (PictureMimeType.isHasImage(media.getMimeType())) {
                    MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(this, media.getPath());
                    media.setWidth(imageExtraInfo.getWidth());
                    media.setHeight(imageExtraInfo.getHeight());
                } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                    MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(this, media.getPath());
                    media.setWidth(videoExtraInfo.getWidth());
                    media.setHeight(videoExtraInfo.getHeight());
                }
            }
            if (PictureMimeType.isUrlHasVideo(media.getRealPath())) {
                isHaveVideo = true;
            }
        }
        boolean finalIsHaveVideo = isHaveVideo;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (finalIsHaveVideo) {
                    //当包含视频时，最多能选择1张
                    mAdapter.setSelectMax(1);
                } else {
                    mAdapter.setSelectMax(9);
                }
                // When the picks fill the limit, one more position is included in the removal.
                // Example: limit 9, nine picks and four old items remove positions 0 to 4 before
                // nine are inserted.
                boolean mNeedOpenCamera = result.size() == mAdapter.getSelectMax();
                int previousSize = mAdapter.getData().size();
                int changeSize = mNeedOpenCamera ? previousSize + 1 : previousSize;
                mAdapter.notifyItemRangeRemoved(0, changeSize);
                // The shared list is cleared and refilled in place, because the adapter and mData
                // are the same list.
                mAdapter.getData().clear();
                mAdapter.getData().addAll(result);
                vb.layoutUpload.setVisibility(View.VISIBLE);
                mAdapter.notifyItemRangeInserted(0, result.size());
                // Posted so that the presenter gets the list after the grid has taken in the
                // change.
                vb.gridRecyclerview.post(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.setMediaList(mAdapter.getData());
                    }
                });

            }
        });


    }

    /**
     * Opens the zoomable viewer with the tapped item as the starting page and the whole list for
     * paging; position must be a valid index into imageList.
     */
    private void showScale(int position, String picUrl, List<ImagePreviewBean> imageList) {
        ImageViewerBuilder imageViewer =
                new ImageViewerBuilder(
                        mContext,
                        new SimpleImageLoader(), new SimpleDataProvider(imageList.get(position), imageList), new SimpleTransformer());
        new SimpleViewerCustomizer().process(this, imageViewer);
        imageViewer.show();
    }

    /**
     * Video previews (type 2) are blocked while recording; images are always shown.
     */
    private void showScale(int mediaType, String url) {
        if (isRecord && mediaType == 2) {
            ToastUtils.showToast(getResources().getString(R.string.toast_recording));
            return;
        }
        previewDialog = new PreviewDialog(mContext, mediaType, url);
        if (!mContext.isFinishing()) {
            previewDialog.show();
        }
    }

    //listener
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    /**
     * Pauses the timer updates while the thumb is held; the seek happens once, on release.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isSeekBarChanging = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        isSeekBarChanging = false;
        // The bar's maximum is the player duration set in onPrepared, so the progress value can be
        // passed straight to the player as a position.
        MediaPlayerManager.setSeekto(seekBar.getProgress());
    }

    /**
     * Shows the paused icon and sets the shared play state to -1 when the clip ends.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        vb.includeAudioRecord.ivAudioPlay.setImageResource(R.mipmap.act_audio_pause);
        MediaPlayerManager.playState = -1;
    }

    /**
     * Checked means pass: status 2, feature reset to off and its row shown. Unchecked means
     * reject: status 1 and the feature row hidden.
     */
    private void setStatusView(boolean isCheck) {
        if (isCheck) {
            vb.tvAuditingPass.setText("通过");
            vb.tvLabelComment.setText("老师点评");
            vb.ivJiajing.setImageResource(R.mipmap.radio_jj_nor);
            isJiajing = false;
            vb.layerJiajing.setVisibility(View.VISIBLE);
            status = 2;
        } else {
            vb.tvAuditingPass.setText("驳回");
            vb.tvLabelComment.setText("驳回反馈");
            vb.layerJiajing.setVisibility(View.GONE);
            status = 1;
        }
    }

    /**
     * Holds the activity only weakly, so queued ticks do not keep the screen in memory.
     */
    public static class MyHandler extends Handler {
        private final WeakReference mActivity;

        public MyHandler(WorkReviewActivity activity) {
            mActivity = new WeakReference<WorkReviewActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // The referent is read on every message and dealHandler is called on it directly.
            WorkReviewActivity activity = (WorkReviewActivity) mActivity.get();
            activity.dealHandler(msg);
        }
    }

    /**
     * Message 1 is the playback tick from setSchedule; it copies the player position into the bar
     * and the time label.
     */
    private void dealHandler(Message msg) {
        if (msg.what == 1) {//音乐播放
            if (!isSeekBarChanging) {
                vb.includeAudioRecord.sbAudio.setProgress(MediaPlayerManager.getCurrentPosition());
                vb.includeAudioRecord.tvLength.setText(DateUtil.formatTime(MediaPlayerManager.getCurrentPosition()) +
                        "/" + mTotalTime);
            }
        }

    }


    /**
     * Shrinks a picked video in the background, then uploads the result on the UI thread. The
     * arguments are a flag, the source path and the output path; only the last two are read.
     */
    public class VideoCompressAsyncTask extends AsyncTask<String, String, String> {

        public Context mContext;

        public VideoCompressAsyncTask(Context context) {
            mContext = context;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... paths) {
            String filePath = null;
            // Output goes to the path built by getVideoPath.
            String destPath = paths[2];
            try {
                Uri videoUri;
                // From API 24 on, the source is given to the retriever and processor as a content
                // URI through the app's FileProvider; older versions parse the raw path.
                if (Build.VERSION.SDK_INT < 24) {
                    videoUri = Uri.parse(paths[1]);
                } else {
                    videoUri = FileProvider.getUriForFile(WorkReviewActivity.this,
                            "com.evrilix.htsoundpaint.fileprovider", new File(paths[1]));
                }
                // The retriever is released in finally even if reading or parsing the values
                // fails; a missing value makes parseInt throw, which ends in the outer catch.
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                int width;
                int height;
                int bitrate;
                try {
                    media.setDataSource(WorkReviewActivity.this, videoUri);
                    width = Integer.parseInt(media.extractMetadata(18));
                    height = Integer.parseInt(media.extractMetadata(19));
                    bitrate = Integer.parseInt(media.extractMetadata(20));
                } finally {
                    media.release();
                }
                // The output has half the width, half the height and a tenth of the bitrate.
                // Example: 1920x1080 at 10000000 gives 960x540 at 1000000.
                int newWidth = width / 2;
                int newHeight = height / 2;

                System.currentTimeMillis();

                VideoProcessor.processor(getApplicationContext()).input(videoUri)   // source video
                        .output(destPath)    // output video
                        .outWidth(newWidth)
                        .outHeight(newHeight)
                        .bitrate(bitrate / 10)
                        .progressListener(new VideoProgressListener() {
                            @Override
                            public void onProgress(float progress) {
                            }
                        })
                        .process();

                // The output path is returned only after process() has finished.
                filePath = destPath;
            } catch (Exception e) {
                dismissLoading();
                e.printStackTrace();
                // An empty result tells onPostExecute that compression failed.
                filePath = "";
            }
            return filePath;
        }


        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);

            // The compressed path is also kept in the activity field videoPath.
            videoPath = s;
            new StringBuilder().append("onPostExecute: ").append(videoPath);

            // Runs on the UI thread. The compressed video is uploaded at progress position 0. A
            // failed compression is told as a failed upload is.
            if (!TextUtils.isEmpty(videoPath)) {
                uploadFile(qnToken, new File(videoPath), 0);
            } else {
                ToastUtils.showToast(getResources().getString(R.string.toast_error_network));
            }
        }

    }


}
