/*
 * Lets the user edit an existing check-in record: it loads the record's title, content and either
 * its comma-separated picture keys or its one video from the intent, and shows the media in a
 * grid. The grid can be refilled from the camera or gallery, reordered by long-press drag, and
 * pruned by dragging an item down onto the area of the add button. Every change to the grid's data
 * is posted back to the presenter through setMediaList, and the presenter's copy is what submit
 * reads. On submit, items whose path contains "punchActivity" count as already uploaded; new
 * images are sent one by one through a presenter token request, getQnToken and
 * MyUpCompletionHandler, and a new video is first shrunk by VideoCompressAsyncTask. editUserPunch
 * is called once the collected keys cover the whole media list.
 */
package com.evrilix.htsoundpaint.module.act.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityCheckinBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.model.bean.ActivityRecord;
import com.evrilix.htsoundpaint.module.act.adapter.GridImageAdapter;
import com.evrilix.htsoundpaint.module.act.dialog.ActivityCameraDialog;
import com.evrilix.htsoundpaint.module.act.mvp.ActivityUploadMvpView;
import com.evrilix.htsoundpaint.module.act.mvp.ActivityUploadPresenter;
import com.evrilix.htsoundpaint.module.act.mvp.ActivityUploadViewActions;
import com.evrilix.htsoundpaint.module.act.util.GlideEngine;
import com.evrilix.htsoundpaint.module.home.dialog.PreviewDialog;
import com.evrilix.htsoundpaint.util.ActivityStack;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.VideoUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.QiniuMvpView;
import com.evrilix.htsoundpaint.weight.CustomGridLayoutManager;
import com.evrilix.htsoundpaint.weight.RxView;
import com.hw.videoprocessor.VideoProcessor;
import com.hw.videoprocessor.util.VideoProgressListener;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.utils.DateUtils;
import com.luck.picture.lib.utils.MediaUtils;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import com.evrilix.htsoundpaint.view.QiniuMvpViewDefaults;
import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;

public class ActivityUpdateActivity extends BaseActivity<ActivityCheckinBinding>
        implements QiniuMvpView, ActivityUploadMvpView, ActivityCameraDialog.OnClickListener {

    private static final String TAG = "ActivityCheckInActivity";
    @InjectPresenter
    public ActivityUploadPresenter mPresenter;
    public IncludeToolbarBinding toolbarBinding;
    private ActivityRecord mRecord;
    private int activityId;
    /**
     * Upload keys collected during one submit. It is created in initData and cleared at the start
     * of each submit; already-uploaded keys go in first, and new keys are appended in the order
     * their uploads complete.
     */
    private List<String> keys;

    /**
     * Sent with activityId to editUserPunch. It stays 0 when the intent carries no record.
     */
    private int recordId;  // 打卡id

    private ActivityCameraDialog cameraDialog;
    private GridImageAdapter mAdapter;
    /**
     * Incremented for each image upload that succeeds, and reset to zero when an upload or request
     * fails.
     */
    private int count;
    private final List<LocalMedia> mData = new ArrayList<>();
    /**
     * True from getAnimationDuration until the drag ends or one delete fires, so that a single
     * drag can delete at most one item.
     */
    private boolean isHasLiftDelete;
    private int size;
    /**
     * needScaleBig and needScaleSmall alternate, so the grow animation runs once per drag and the
     * shrink runs only after the grow has finished.
     */
    private boolean needScaleBig = true;
    private boolean needScaleSmall = false;
    /**
     * Records which picker was opened last.
     */
    private int type = 1; //1拍照，2录制视频，3从手机相册选择
    private PreviewDialog previewDialog;
    private String videoPath;


    private int spanCount = 3; //图片有几列
    /**
     * Long-press drag handling for the grid. Items whose view type is 1 are left out of every
     * callback: they are not dimmed, scaled, moved or deleted.
     */
    private final ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Clears the delete gate so that an item released without reaching the delete zone
            // cannot be deleted by a later redraw.
            isHasLiftDelete = false;
            if (viewHolder.getItemViewType() != 1) {
                viewHolder.itemView.setAlpha(1.0f);
                // The shrink runs only if the grow animation from onChildDraw has already ended.
                // needScaleBig is set again only when the shrink ends, which arms the next drag.
                if (needScaleSmall) {
                    needScaleSmall = false;
                    AnimatorSet animatorSet = new AnimatorSet();
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1.1f, 1f);
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1.1f, 1f);
                    animatorSet.playTogether(scaleX, scaleY);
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
                super.clearView(recyclerView, viewHolder);
                // Rebinds the released item so it loses the drag alpha and scale in its normal
                // bound state.
                mAdapter.notifyItemChanged(viewHolder.getAbsoluteAdapterPosition());
            }
        }

        @Override
        public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
            // Gates the delete check in onChildDraw. It is reset when a drag ends or an item is deleted.
            isHasLiftDelete = true;
            return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            if (viewHolder.getItemViewType() != 1) {
                // Dims the item to 0.7 alpha as a side effect of the flag query. clearView
                // restores it to 1.0.
                viewHolder.itemView.setAlpha(0.7f);
            }
            // Drag is allowed in all four directions and swipe flags are zero, so onSwiped has
            // nothing to do.
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
            if (viewHolder.getItemViewType() != 1) {
                // needScaleBig is true only at the first draw of a drag, so the enlarge animation
                // from 1 to 1.1 starts once and not on every frame.
                if (needScaleBig) {
                    needScaleBig = false;
                    AnimatorSet animatorSet = new AnimatorSet();
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1f, 1.1f);
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1f, 1.1f);
                    animatorSet.playTogether(scaleX, scaleY);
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
                // Deletes once the vertical drag offset reaches the gap between the add button's
                // bottom and the item's bottom, each taken from getBottom() in its own parent. For
                // example, with a button bottom of 1800 and an item bottom of 600, a drag of 1200
                // px or more downward deletes the item.
                if (dY >= (vb.tvAdd.getBottom() - viewHolder.itemView.getBottom())
                        && isHasLiftDelete) {
                    // Resets the gate first, so frames drawn after this one do not try to delete
                    // the same holder again.
                    isHasLiftDelete = false;
                    viewHolder.itemView.setVisibility(View.INVISIBLE);
                    mAdapter.delete(viewHolder.getAbsoluteAdapterPosition());
                    // The presenter's list is refreshed on a later frame, after the adapter has
                    // applied the deletion.
                    vb.gridRecyclerview.post(new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.setMediaList(mAdapter.getData());
                        }
                    });
                } else {
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }
            }
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                              RecyclerView.ViewHolder target) {
            // Exceptions from positions or swaps are printed and ignored, and the method still
            // reports the move as handled.
            try {
                int fromPosition = viewHolder.getAbsoluteAdapterPosition();
                int toPosition = target.getAbsoluteAdapterPosition();
                // A drop onto a view-type-1 cell changes nothing, although true is still returned.
                if (target.getItemViewType() != 1) {
                    // Adjacent swaps move the dragged item while keeping the others in order.
                    // Moving from 0 to 2 in [A,B,C] swaps (0,1) and then (1,2), which gives
                    // [B,C,A].
                    if (fromPosition < toPosition) {
                        for (int i = fromPosition; i < toPosition; i++) {
                            Collections.swap(mAdapter.getData(), i, i + 1);
                        }
                    } else {
                        for (int i = fromPosition; i > toPosition; i--) {
                            Collections.swap(mAdapter.getData(), i, i - 1);
                        }
                    }
                    mAdapter.notifyItemMoved(fromPosition, toPosition);
                    // The presenter sees the new order, which submit later uses to number the
                    // uploads.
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
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // A null holder, as passed when a drag ends, is treated like view type 1, so super is
            // skipped for it.
            int itemViewType = viewHolder != null ? viewHolder.getItemViewType() : 1;
            if (itemViewType != 1) {
                super.onSelectedChanged(viewHolder, actionState);
            }
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }


    });

    /**
     * Turns picker results into the grid's new contents. The whole current data is replaced by
     * result, not appended to.
     */
    private void analyticalSelectResults(ArrayList<LocalMedia> result) {
        boolean isHaveVideo = false;
        for (LocalMedia media : result) {
            // Dimensions that the picker left at zero are filled in by reading the image or video
            // file itself.
            if (media.getWidth() == 0 || media.getHeight() == 0) {
                if (PictureMimeType.isHasImage(media.getMimeType())) {
                    MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(ActivityUpdateActivity.this, media.getPath());
                    media.setWidth(imageExtraInfo.getWidth());
                    media.setHeight(imageExtraInfo.getHeight());
                } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                    MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(ActivityUpdateActivity.this, media.getPath());
                    media.setWidth(videoExtraInfo.getWidth());
                    media.setHeight(videoExtraInfo.getHeight());
                }
            }
            // A video is detected by its real path, and that decides the selection limit below.
            if (PictureMimeType.isUrlHasVideo(media.getRealPath())) {
                isHaveVideo = true;
            }
            StringBuilder builder = new StringBuilder();
            builder.append("文件名: " + media.getFileName()).append("\n");
            builder.append("是否压缩:" + media.isCompressed()).append("\n");
            builder.append("压缩:" + media.getCompressPath()).append("\n");
            builder.append("初始路径:" + media.getPath()).append("\n");
            builder.append("绝对路径:" + media.getRealPath()).append("\n");
            builder.append("是否裁剪:" + media.isCut()).append("\n");
            builder.append("裁剪路径:" + media.getCutPath()).append("\n");
            builder.append("是否开启原图:" + media.isOriginal()).append("\n");
            builder.append("原图路径:" + media.getOriginalPath()).append("\n");
            builder.append("沙盒路径:" + media.getSandboxPath()).append("\n");
            builder.append("水印路径:" + media.getWatermarkPath()).append("\n");
            builder.append("视频缩略图:" + media.getVideoThumbnailPath()).append("\n");
            builder.append("原始宽高: " + media.getWidth() + "x" + media.getHeight()).append("\n");
            builder.append("裁剪宽高: " + media.getCropImageWidth() + "x" + media.getCropImageHeight()).append("\n");
            builder.append("文件大小: " + PictureFileUtils.formatAccurateUnitFileSize(media.getSize())).append("\n");
            builder.append("文件时长: " + media.getDuration()).append("\n");
        }
        boolean finalIsHaveVideo = isHaveVideo;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (finalIsHaveVideo) {
                    // A selection containing a video is limited to one item; an image-only
                    // selection allows nine.
                    mAdapter.setSelectMax(1);
                } else {
                    mAdapter.setSelectMax(9);
                }

                // When the result fills selectMax, one more position than the old data count is
                // reported removed. For example, with 3 old items and 9 new images the adapter is
                // told 4 positions were removed and 9 inserted.
                boolean isFullSelection = result.size() == mAdapter.getSelectMax();
                int oldSize = mAdapter.getData().size();

                // 更新适配器数量
                if (isFullSelection) {
                    mAdapter.notifyItemRangeRemoved(0, oldSize + 1);
                } else {
                    mAdapter.notifyItemRangeRemoved(0, oldSize);
                }

                // 更新适配器数据
                mAdapter.getData().clear();
                mAdapter.getData().addAll(result);

                mAdapter.notifyItemRangeInserted(0, result.size());

                // Posted so the presenter gets the list after the adapter has processed the
                // insert.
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
     * 自定义压缩
     */
    public static class ImageFileCompressEngine implements CompressFileEngine {

        private ImageFileCompressEngine() {
        }

        @Override
        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
            // Luban skips files under 100 KB. Each output is named from
            // DateUtils.getCreateFileName("CMP_") plus the source's suffix, so "/x/a.png" keeps
            // ".png" and a path with no dot gets ".jpg".
            Luban.with(context).load(source).ignoreBy(100).setRenameListener(new OnRenameListener() {
                @Override
                public String rename(String filePath) {
                    int indexOf1 = filePath.lastIndexOf(".");
                    String postfix = indexOf1 != -1 ? filePath.substring(indexOf1) : ".jpg";
                    return DateUtils.getCreateFileName("CMP_") + postfix;
                }
            }).filter(new CompressionPredicate() {
                @Override
                public boolean apply(String path) {
                    // Local image paths are always compressed. Any other path is compressed unless
                    // it is a GIF.
                    if (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)) {
                        return true;
                    }
                    return !PictureMimeType.isUrlHasGif(path);
                }
            }).setCompressListener(new OnNewCompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(String source, File compressFile) {
                    if (call != null) {
                        call.onCallback(source, compressFile.getAbsolutePath());
                    }
                }

                @Override
                public void onError(String source, Throwable e) {
                    if (call != null) {
                        // A failed compression still reports back, with a null result path, so the
                        // picker is not left waiting for this file.
                        call.onCallback(source, null);
                    }
                }
            }).launch();
        }
    }


    @Override
    public void canAddCheckIn(boolean canAdd) {
        // The presenter decides whether submit is enabled. Selected state and clickability are
        // kept in step, as in the submit and failure paths.
        vb.tvAdd.setSelected(canAdd);
        vb.tvAdd.setClickable(canAdd);
    }

    @Override
    public void fail(int code, String msg) {
        // The presenter calls this when a request fails. It ends the submit by clearing the upload
        // count and the loading dialog.
        count = 0;
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    /**
     * Receives each upload result from getQnToken. A video result ends the upload phase at once,
     * while image results wait until the collected keys cover the whole media list.
     */
    public class MyUpCompletionHandler implements UpCompletionHandler {

        @Override
        public void complete(String key, ResponseInfo info, JSONObject res) {
            if (info.statusCode == 200) {
                // The uploaded key keeps the file's extension, so the key alone shows whether the
                // upload was the video.
                if (PictureMimeType.isUrlHasVideo(key)) {
                    mPresenter.setVideoUrl(key);
                    new StringBuilder().append("complete: ").append(key);
                } else {
                    count++;
                    keys.add(key);
                    // keys already holds the kept keys added during submit, so the count includes
                    // them. For example, kept keys [a,b] in a list of 3 plus upload k gives size 3
                    // and picture list "a,b,k".
                    if (keys.size() == mPresenter.getMediaList().size()) {
                        String picUrl = "";
                        for (int i = 0; i < keys.size(); i++) {
                            if (i == keys.size() - 1) {
                                picUrl = picUrl + keys.get(i);
                            } else {
                                picUrl = picUrl + keys.get(i) + ",";
                            }
                        }
                        mPresenter.setPicUrlList(picUrl);
                        new StringBuilder().append("complete: ").append(picUrl);
                    } else {
                        // Other uploads are still running, so nothing is submitted yet.
                        return;
                    }
                }
                // 提交发布
                mPresenter.editUserPunch(activityId, recordId);
            } else {
                // Any non-200 status aborts the submit and gives the button back, so the user can
                // try again.
                count = 0;
                dismissLoading();
                vb.tvAdd.setClickable(true);
                vb.tvAdd.setSelected(true);
                ToastUtils.showToast(getResources().getString(R.string.toast_error_network));
            }

        }
    }

    @Override
    public void initClick() {
        RxView.clicks(toolbarBinding.back, view -> finish());

        // Submit. The button is disabled at once so that a second tap cannot start a parallel
        // upload round while this one runs.
        RxView.clicks(vb.tvAdd, view -> {
            vb.tvAdd.setClickable(false);
            vb.tvAdd.setSelected(false);
            keys.clear();
            showLoading("正在发布");
            List<LocalMedia> list = mPresenter.getMediaList();
            List<LocalMedia> localMedia = new ArrayList<>();
            //  视频需要进行压缩上传
            boolean isHaveVideo = false;
            for (int i = 0; i < list.size(); i++) {
                LocalMedia item = list.get(i);
                if (PictureMimeType.isHasVideo(item.getMimeType()) && !TextUtils.isEmpty(item.getRealPath())) {
                    //  视频需要进行压缩上传
                    isHaveVideo = true;
                    // 视频已经上传过直接提交发布
                    if (item.getRealPath().contains("punchActivity")) {//已经上传的视频
                        keys.add(item.getRealPath());
                        mPresenter.setVideoUrl(item.getRealPath());
                        // 提交发布
                        mPresenter.editUserPunch(activityId, recordId);
                        break;
                    }
                    // 开始压缩
                    VideoCompressAsyncTask myTask = new VideoCompressAsyncTask(ActivityUpdateActivity.this);
                    // Only the second and third arguments are read by doInBackground: the source
                    // path and the temp output path.
                    myTask.execute("true", item.getRealPath(), getVideoPath(item.getRealPath()));

                } else {
                    String imgPath;
                    // The compressed copy is preferred. For records loaded in initData both paths
                    // hold the server key.
                    if (!TextUtils.isEmpty(item.getCompressPath())) {
                        imgPath = item.getCompressPath();
                    } else {
                        imgPath = item.getRealPath();
                    }
                    if (imgPath.contains("punchActivity")) {
                        keys.add(imgPath);
                    } else {
                        // The grid index is stored on the item, so its upload progress is reported
                        // to the right cell.
                        item.setNum(i);
                        localMedia.add(item);
                    }
                }
            }
            if (!isHaveVideo) {
                // When every item was already uploaded, the picture list is submitted with no
                // upload. For example, kept keys [a,b] give "a,b".
                if (list.size() == keys.size()) {
                    String picUrl = "";
                    for (int i = 0; i < keys.size(); i++) {
                        if (i == keys.size() - 1) {
                            picUrl = picUrl + keys.get(i);
                        } else {
                            picUrl = picUrl + keys.get(i) + ",";
                        }
                    }
                    mPresenter.setPicUrlList(picUrl);
                    // 提交发布
                    mPresenter.editUserPunch(activityId, recordId);
                } else {

                    for (LocalMedia item : localMedia) {
                        String imgPath;
                        if (!TextUtils.isEmpty(item.getCompressPath())) {
                            imgPath = item.getCompressPath();
                        } else {
                            imgPath = item.getRealPath();
                        }
                        // One token request per new image. Each result comes back through
                        // getQnToken with the stored index as its position.
                        mPresenter.getQnTokenPosition(new File(imgPath), item.getNum());
                    }
                }
            }

        });
        RxView.textChanges(vb.etTitle, new RxView.OnEditListener() {
            @Override
            public void onEdit(String str) {
                mPresenter.setTitle(str);
            }
        });
        RxView.textChanges(vb.etContent, new RxView.OnEditListener() {
            @Override
            public void onEdit(String str) {
                mPresenter.setContent(str);
            }
        });
    }

    /**
     * Builds the compression target under the app's external files dir, keeping the source name,
     * so "/DCIM/v.mp4" becomes "<external>/temp/v.mp4". It creates the temp folder if it is
     * missing.
     */
    private String getVideoPath(String path) {
        final File file = new File(path);
        final File externalFilesDir = getExternalFilesDir("");
        final File tempFile = new File(externalFilesDir, "/temp/" + file.getName());
        if (!tempFile.getParentFile().exists()) {
            tempFile.getParentFile().mkdirs();
        }
        return tempFile.getPath();
    }


    @Override
    public void initData() {
        super.initData();
        if (getIntent() != null) {
            // Defaults to 0 when the extra is absent. It is also used in the upload key prefix.
            activityId = getIntent().getIntExtra("activityId", 0);

            mRecord = (ActivityRecord) getIntent().getSerializableExtra("record");
            if (mRecord != null) {
                recordId = mRecord.getId();
                // 设置标题 内容 图片
                vb.etTitle.setText(StringUtil.initValue(mRecord.getTitle(), 1));
                vb.etContent.setText(StringUtil.initValue(mRecord.getContent(), 1));
                if (!TextUtils.isEmpty(mRecord.getPicUrlList())) { // 先展示图片
                    // Pictures take priority over video. Each key is shown through the picUrl
                    // base, while its real and compress paths keep the raw key, which submit uses
                    // to recognize it as already uploaded.
                    String[] ids = mRecord.getPicUrlList().split(",");
                    for (int i = 0; i < ids.length; i++) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(AppContext.picUrl() + ids[i]);
                        localMedia.setRealPath(ids[i]);
                        localMedia.setCompressPath(ids[i]);
                        localMedia.setMimeType("png");
                        mData.add(localMedia);
                    }
                } else if (!TextUtils.isEmpty(mRecord.getVideoUrl())) { // 图片为空 就展示视频
                    LocalMedia localMedia = new LocalMedia();
                    // The grid shows the video's first-frame URL, while its real path keeps the
                    // server key so that submit can skip re-uploading it.
                    localMedia.setPath(VideoUtils.getVideoFirstFrameUrl(AppContext.picUrl() + mRecord.getVideoUrl()));
                    localMedia.setRealPath(mRecord.getVideoUrl());
                    localMedia.setMimeType("video");
                    mData.add(localMedia);
                }
            }
            // Created here, before any click can reach submit, which clears and fills it.
            keys = new ArrayList<>();
            // spanCount is read here, so it takes the tablet value only if initView has already
            // set it.
            CustomGridLayoutManager manager = new CustomGridLayoutManager(ActivityUpdateActivity.this, spanCount, RecyclerView.VERTICAL, false);
            vb.gridRecyclerview.setLayoutManager(manager);
            // 关闭 item 变更动画
            RecyclerView.ItemAnimator itemAnimator = vb.gridRecyclerview.getItemAnimator();
            // With change animations off, notifyItemChanged calls such as the one in clearView
            // redraw the cell in place without a cross-fade.
            if (itemAnimator != null) {
                ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            }
            // Guarded so a second run of initData does not stack a second spacing decoration.
            if (vb.gridRecyclerview.getItemDecorationCount() == 0) {
                vb.gridRecyclerview.addItemDecoration(new GridSpacingItemDecoration(spanCount,
                        DensityUtil.isTablet(ActivityUpdateActivity.this) ? (int) (ViewUtils.getWidthScaleForPad(1180) * 12) : com.luck.picture.lib.utils.DensityUtil.dip2px(ActivityUpdateActivity.this, 8), false));
            }
            // The same list object goes to the presenter and to the adapter. Later edits are still
            // pushed to the presenter explicitly through setMediaList.
            mPresenter.setMediaList(mData);
            mAdapter = new GridImageAdapter(ActivityUpdateActivity.this, mData);

            mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    LocalMedia media = mAdapter.getData().get(position);
                    String mimeType = media.getMimeType();
                    // PreviewDialog gets 2 for videos and 1 otherwise.
                    int type = PictureMimeType.isHasVideo(mimeType) ? 2 : 1;
                    showScale(type, media.getAvailablePath());
                }

                @Override
                public void openPicture() {
                    showCameraDialog();
                }

                @Override
                public void onDeleteItem() {
                    vb.gridRecyclerview.post(new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.setMediaList(mAdapter.getData());
                        }
                    });
                }
            });
            mAdapter.setItemLongClickListener(new GridImageAdapter.OnItemLongClickListener() {
                @Override
                public void onItemLongClick(RecyclerView.ViewHolder holder, int position, View v) {
                    if (holder.getItemViewType() != 1) {
                        // Drag starts on long click through the adapter's listener, which skips
                        // view type 1.
                        mItemTouchHelper.startDrag(holder);
                    }

                }
            });
            // The helper is attached before the adapter is set, so drag handling is ready when the
            // first items bind.
            mItemTouchHelper.attachToRecyclerView(vb.gridRecyclerview);
            vb.gridRecyclerview.setAdapter(mAdapter);
        }
    }

    /**
     * Shrinks a picked video before upload. doInBackground returns the output path, or an empty
     * string on any failure, and onPostExecute either requests an upload token or restores the
     * submit button.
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
            String filePath = "";
            final String videoPath = paths[1];
            final String outPath = paths[2];

            try {
                final Uri videoUri;
                // From Android N on, the file is opened through this app's FileProvider authority
                // instead of a raw file path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    final File videoFile = new File(videoPath);
                    final String authority = "com.evrilix.htsoundpaint.fileprovider";
                    videoUri = FileProvider.getUriForFile(ActivityUpdateActivity.this, authority, videoFile);
                } else {
                    videoUri = Uri.parse(videoPath);
                }
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                final String sourceWidth;
                final String sourceHeight;
                final String sourceRate;
                try {
                    retriever.setDataSource(ActivityUpdateActivity.this, videoUri);
                    sourceWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                    sourceHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                    sourceRate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
                } finally {
                    retriever.release();
                }
                // A missing metadata value makes parseInt throw, which is caught below and turns
                // into the failure result.
                final int width = Integer.parseInt(sourceWidth);
                final int height = Integer.parseInt(sourceHeight);
                final int rate = Integer.parseInt(sourceRate);
                // Output is half size at a tenth of the bitrate. For example, 1920x1080 at
                // 8,000,000 bps becomes 960x540 at 800,000 bps.
                final int bitWidth = width / 2;
                final int bitHeight = height / 2;

                final long time = System.currentTimeMillis();

                VideoProcessor.processor(getApplicationContext())
                        .input(videoUri)
                        .output(outPath)
                        .outWidth(bitWidth)
                        .outHeight(bitHeight)
                        .bitrate(rate / 10)
                        .progressListener(new VideoProgressListener() {
                            @Override
                            public void onProgress(final float progress) {
                            }

                        })
                        .process();

                // filePath is set only after process() returns without throwing, so an empty
                // result means failure.
                filePath = outPath;

            } catch (Exception e) {
                dismissLoading();
                e.printStackTrace();
            }

            return filePath;

        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);

            videoPath = result;
            new StringBuilder().append("onPostExecute: ").append(videoPath);

            if (!TextUtils.isEmpty(videoPath)) {
                File file = new File(videoPath);
                // Position 0 is passed as the progress cell, because a video selection holds only
                // one item.
                mPresenter.getQnTokenPosition(file, 0);
            } else {
                dismissLoading();
                vb.tvAdd.setClickable(true);
                vb.tvAdd.setSelected(true);
                ToastUtils.showToast("视频处理失败");
            }
        }
    }

    private void showScale(int type, String path) {
        previewDialog = new PreviewDialog(mContext, type, path);
        // The dialog is shown only while the activity is not finishing.
        if (!mContext.isFinishing()) {
            previewDialog.show();
        }
    }

    /**
     * Reports whether any grid item's real path looks like an image. The result is passed to the
     * camera dialog.
     */
    private boolean isHaveImage() {
        if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() > 0) {
            for (LocalMedia media : mAdapter.getData()) {
                if (PictureMimeType.isUrlHasImage(media.getRealPath())) {
                    return true;
                }
            }
        }
        return false;
    }

    private void showCameraDialog() {
        cameraDialog = new ActivityCameraDialog(ActivityUpdateActivity.this, isHaveImage());
        cameraDialog.setOnClickListener(this);
        if (!isFinishing()) {
            cameraDialog.show();
        }
    }

    @Override
    public void startCamera() {
        cameraDialog.dismiss();
        type = 1;
        // Image camera with crop and compression. The current grid data is passed as the existing
        // selection.
        PictureSelector.create(ActivityUpdateActivity.this)
                .openCamera(SelectMimeType.ofImage())
                .setCropEngine(new ImageFileCropEngine())
                .setCompressEngine(new ImageFileCompressEngine())
                .setSelectedData(mAdapter.getData())
                .forResult(new MeOnResultCallbackListener());
    }

    @Override
    public void startPhoto() {
        cameraDialog.dismiss();
        type = 3;
        // The gallery allows up to nine images or one video, with the current grid data
        // preselected, and its result replaces the grid.
        PictureSelector.create(ActivityUpdateActivity.this)
                .openGallery(SelectMimeType.ofAll())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new ImageFileCompressEngine())
                .setMaxSelectNum(9)
                .setMaxVideoSelectNum(1)
                .isDisplayCamera(false)
                .setSelectorUIStyle(new PictureSelectorStyle())
                .isMaxSelectEnabledMask(true) //开启最大数第几张蒙层
                .setSelectedData(mAdapter.getData())
                .forResult(new MeOnResultCallbackListener());
    }

    @Override
    public void startVideo() {
        cameraDialog.dismiss();
        type = 2;
        // No existing selection is passed, so the result, and the grid after it, holds only the
        // recorded video.
        PictureSelector.create(ActivityUpdateActivity.this)
                .openCamera(SelectMimeType.ofVideo())
                .setCompressEngine(new ImageFileCompressEngine())
                .forResult(new MeOnResultCallbackListener());
    }

    /**
     * Sends every picker result to analyticalSelectResults. A cancel leaves the grid unchanged.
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

    @Override
    public void addUserPunch() {
        ActivityUploadViewActions.notifyAddUserPunch(this);
    }

    @Override
    public void getQnToken(String token, File file) {
        QiniuMvpViewDefaults.getQnToken(this, token, file);
    }

    /**
     * Uploads a file under getUploadDirKey() + current millis + position + its extension. For
     * example, activity 12, user 34, position 0 and clip.mp4 give
     * "punchActivity/12/record/34/<millis>0.mp4". A file
     * name without a dot is not uploaded, and no completion callback follows.
     */
    @Override
    public void getQnToken(String token, File file, int position) {
        UploadManager uploadManager = new UploadManager();
        UpProgressHandler upProgressHandler = new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                new StringBuilder().append("progress: ").append(percent).append("=>").append(position);
                if (percent >= 1) {
                    // A finished upload reports -1 instead of the fraction; partial progress
                    // passes the fraction from 0 to 1.
                    mAdapter.setProgress(position, -1);
                } else {
                    mAdapter.setProgress(position, percent);
                }
            }
        };
        UpCancellationSignal cancellationSignal = new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                // Uploads from this method cannot be cancelled.
                return false;
            }
        };
        UploadOptions uploadOptions = new UploadOptions(null, null,
                true, upProgressHandler, cancellationSignal);
        if (file != null && file.getName().contains(".")) {
            String[] split = file.getName().split("\\.");
            // A name like "abc." splits to one part and is skipped, while ".mp4" splits to two
            // parts and uploads with extension "mp4".
            if (split.length > 1) {
                String s = split[split.length - 1];
                uploadManager.put(file, getUploadDirKey() + System.currentTimeMillis() + position + "." + s, token, new MyUpCompletionHandler(), uploadOptions);
            }
        }
    }

    private String getUploadDirKey() {
        String key;
        int userId = MMKVUtils.getInstance().getUserId();
        // This prefix is what submit looks for with contains("punchActivity") to recognize items
        // that are already uploaded.
        key = "punchActivity/" + activityId + "/record/" + userId + "/";
        return key;
    }


    private UCrop.Options buildOptions() {
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(false);
        options.setShowCropFrame(true);
        options.setShowCropGrid(true);
        options.setCircleDimmedLayer(false);
        // Crop output files are written to the Sandbox folder under the app's external files
        // directory.
        options.withAspectRatio(-1, -1);
        options.setCropOutputPathDir(getSandboxPath());
        options.isCropDragSmoothToCenter(false);
        options.isForbidSkipMultipleCrop(true);
        options.setMaxScaleMultiplier(100);
        return options;
    }

    private String getSandboxPath() {
        File externalFilesDir = getExternalFilesDir("");
        File customFile = new File(externalFilesDir.getAbsolutePath(), "Sandbox");
        if (!customFile.exists()) {
            customFile.mkdirs();
        }
        // A trailing separator is appended, so callers can add a file name directly.
        return customFile.getAbsolutePath() + File.separator;
    }

    public class ImageFileCropEngine implements CropFileEngine {

        private ImageFileCropEngine() {
        }

        @Override
        public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
            UCrop.Options options = buildOptions();
            UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
            uCrop.withOptions(options);
            uCrop.setImageEngine(new UCropImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    // Thumbnails inside the crop screen are loaded at 180x180.
                    Glide.with(context).load(url).override(180, 180).into(imageView);
                }

                @Override
                public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
                    Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (call != null) {
                                call.onCall(resource);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // A cleared load still calls back, with null, so the crop screen is
                            // not left waiting.
                            if (call != null) {
                                call.onCall(null);
                            }
                        }
                    });
                }
            });
            // The crop is started from the picker fragment, so its result returns to that fragment
            // under the given request code.
            uCrop.start(fragment.requireActivity(), fragment, requestCode);
        }
    }

    @Override
    public void editUserPunch() {
        dismissLoading();
        ToastUtils.showToast("发布成功");
        // After a successful save, the show screen opens on tab 1 and the detail screen is closed,
        // so going back does not reach it.
        Intent intent = new Intent(mContext, ActivityShowActivity.class);
        intent.putExtra("activityId", activityId);
        intent.putExtra("tabPosition", 1);
        startActivity(intent);
        ActivityStack.create().finish(ActivityDetailActivity.class);
        finish();
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
        toolbarBinding.toolbarTitle.setText(getString(R.string.title_checkin));
        GlideUtil.intoDefault(this, R.mipmap.main_back, toolbarBinding.icBack);
        // Tablets get five columns and scaled back-button padding; phones get three columns and a
        // 24dp back icon.
        if (DensityUtil.isTablet(this)) {
            spanCount = 5;
            int dp = (int) (ViewUtils.getWidthScaleForPad(1180) * 50);
            toolbarBinding.back.setPadding(dp, 0, dp, 0);
        } else {
            spanCount = 3;
            toolbarBinding.icBack.getLayoutParams().height = (getResources().getDimensionPixelSize(R.dimen.dp_24));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onDestroy() {
        // Open dialogs are dismissed before the activity is torn down, so their windows do not
        // outlive it.
        if (cameraDialog != null && cameraDialog.isShowing()) {
            cameraDialog.dismiss();
        }
        if (previewDialog != null && previewDialog.isShowing()) {
            previewDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        // The screen is locked to portrait and the status bar is given the activity background
        // color.
        setOriention(Configuration.ORIENTATION_PORTRAIT);
        BarUtils.setStatusBarColor(this, getColor(R.color.act_bg));
    }
}
