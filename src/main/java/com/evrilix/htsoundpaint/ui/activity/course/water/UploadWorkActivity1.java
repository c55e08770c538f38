/*
 * Lets a user preview a piece of course work (one picture, several pictures, or a compressed
 * video) and upload it to Qiniu storage, then record the result and open the course report.
 * initData reads the intent and either shows the pictures in a banner or compresses the video in a
 * background task and plays it. The upload dialog asks the presenter for a token per file, and
 * getQnToken starts each upload. MyUpCompletionHandler chains further uploads and finally calls
 * saveLitterTeacherRecord. Its callback triggers resRecordUpdate, whose callback launches
 * CourseReportActivity.
 */
package com.evrilix.htsoundpaint.ui.activity.course.water;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityUploadWorkBinding;
import com.evrilix.htsoundpaint.model.bean.ResRecord;
import com.evrilix.htsoundpaint.presenter.SciencePresenter;
import com.evrilix.htsoundpaint.ui.adapter.HomeBannerAdapter;
import com.evrilix.htsoundpaint.ui.dialog.ScienceDialog;
import com.evrilix.htsoundpaint.util.ActivityStack;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.SystemUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.view.QiniuMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.hw.videoprocessor.VideoProcessor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.jzvd.JZUtils;
import cn.jzvd.JZDataSource;

import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import com.qiniu.android.http.ResponseInfo;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.json.JSONObject;

import com.hw.videoprocessor.util.VideoProgressListener;

public class UploadWorkActivity1 extends BaseActivity<ActivityUploadWorkBinding> implements QiniuMvpView, CourseMvpView.UploadMvpView, CourseMvpView.ResRecordView {
    private static final String TAG = "UploadWorkActivity";
    /**
     * type picks the flow from the intent: 1 is a single picture, 2 a video with a thumbnail, 3
     * several pictures.
     */
    private int type, classId, courseId, resId;
    private String path;
    //保存课程任务的地址
    private String picUrl;
    private String videoUrl;
    /**
     * In the video flow this marks whether the thumbnail upload has finished. In the multi-picture
     * flow it counts finished uploads against urls.size(). It is reset to 0 before each upload
     * attempt.
     */
    private int count;
    /**
     * Path of the compressed video; it is set only after compression succeeds.
     */
    private String videoPath;
    private List<String> urls;
    /**
     * Storage keys of finished picture uploads in the multi-picture flow, in completion order;
     * cleared before each attempt.
     */
    private List<String> keys;
    @InjectPresenter
    public SciencePresenter mPresenter;
    private int useId;
    /**
     * Defaults to 1 and follows the dialog's radio choice; it is sent with the saved record.
     */
    private int wallStatus = 1;
    private int linkNo;
    /**
     * Thumbnail captured while preparing playback; in the video flow it is saved as a jpg and
     * uploaded as the cover.
     */
    private Bitmap thumbBitmap;

    /**
     * Type 2 uses "video" and any other type keeps "images". For example, courseId 5, classId 7
     * and type 2 give "course/5/7/video/".
     */
    private String getUploadDirKey() {
        int type = this.type;
        String dir = "images";
        if (type == 1) {
        } else if (type == 2) {
            dir = "video";
        }
        return "course/" + courseId + "/" + classId + "/" + dir + "/";
    }

    /**
     * Presenter error callback: hides the loading indicator and shows the server message.
     */
    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    /**
     * 播放视频
     */
    private void playerVideo(int seekToInAdvance, String videoPath) {
        //设置显示优先
        vb.banners.setVisibility(View.GONE);
        vb.jzvdStd.setVisibility(View.VISIBLE);
        //释放全部的视频,以防多个Video一起播放
        Jzvd.releaseAllVideos();
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
        JZDataSource videoDataSource = new JZDataSource(videoPath, "");
        // seekToInAdvance is the start position passed to the player; the title is left empty.
        vb.jzvdStd.setUp(videoDataSource, seekToInAdvance);

        // Reads the videoPath field rather than the parameter; the only caller passes that same
        // field.
        thumbBitmap = getVideoThumbnail(this.videoPath);

        if (thumbBitmap != null)
            vb.jzvdStd.posterImageView.setImageBitmap(thumbBitmap);
    }

    /**
     * 设置banner
     */
    private void setBanner(List<String> arr) {
        // Page clicks are handled by an empty listener, so the banner only displays.
        vb.banners.setAutoPlay(true).setScrollDuration(1200).setLifecycleRegistry(getLifecycle()).setIndicatorGravity(0).setOnPageClickListener((drawable, position) -> {
        });
        setupCircleIndicator();
        HomeBannerAdapter bannerAdapter = new HomeBannerAdapter();
        bannerAdapter.setType(2);
        vb.banners.setAdapter(bannerAdapter).create(arr);
    }

    private void setupCircleIndicator() {
        vb.banners.setIndicatorStyle(0).setIndicatorSlideMode(5).setIndicatorSliderGap(getResources().getDimensionPixelOffset(R.dimen.dp_6)).setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_3), getResources().getDimensionPixelOffset(R.dimen.dp_3)).setIndicatorSliderColor(getResources().getColor(R.color.indicator_nor_colr), getResources().getColor(R.color.white));
    }

    private void showUploadDialog() {
        // In the dialog, next() resets count and keys so a repeated attempt starts clean.
        ScienceDialog dialog = new ScienceDialog(this, 1, "");
        dialog.setOnClickListener(new ScienceDialog.OnClickListener() {
            @Override
            public void close() {
                dialog.dismiss();
            }

            @Override
            public void next() {
                showLoading("上传中...");
                count = 0;
                keys.clear();
                if (type == 1) {
                    mPresenter.getQnToken(new File(path));
                } else if (type == 2) {
                    // The thumbnail is stored under /temp/ with the video name up to its first
                    // dot. For example, "clip.v1.mp4" becomes "/temp/clip.jpg". The cover is
                    // uploaded first and the video follows from the completion handler.
                    String videoName = new File(videoPath).getName().split("\\.")[0];
                    File imgFile = FileUtils.saveBitmap(thumbBitmap, Environment.getExternalStorageDirectory(), "/temp/" + videoName + ".jpg");
                    mPresenter.getQnToken(imgFile);
                } else if (type == 3) {
                    // One token request per picture; the uploads then run independently and are
                    // only counted on completion.
                    for (String url : urls) {
                        mPresenter.getQnToken(new File(url));
                    }
                }
            }

            @Override
            public void radioSel(boolean sel) {
                wallStatus = sel ? 1 : 0;
            }
        });
        dialog.show();
    }

    @Override
    public void getQnToken(String qnToken, File file) {
        dismissLoading();
        String token = qnToken;
        UploadManager uploadManager = new UploadManager();

        UpProgressHandler progress = new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
            }
        };//进度监听器
        // Always reports not cancelled, so every started upload runs to its end.
        UpCancellationSignal isCancelled = new UpCancellationSignal() {
            //中途是否取消上传监听器
            @Override
            public boolean isCancelled() {
                return false;
            }
        };
        UploadOptions options = new UploadOptions(null, null, true, progress, isCancelled);
        // A name whose split yields one part, such as "abc.", starts no upload, so no completion
        // arrives for that file.
        if (file != null && file.getName().contains(".")) {
            String[] split = file.getName().split("\\.");
            if (split.length > 1) {
                String postfix = split[split.length - 1];
                uploadManager.put(file, getUploadDirKey() + useId + "-" + System.currentTimeMillis() + "." + postfix, token, new MyUpCompletionHandler(), options);
            }
        }
    }

    /**
     * Receives each upload result. Only a 200 status moves the flow on; any other status shows a
     * network toast and saves nothing.
     */
    public class MyUpCompletionHandler implements UpCompletionHandler {
        /**
         * @param key  上传文件保存的key
         * @param info 上传响应的ResponseInfo
         * @param resp 上传响应的数据
         */
        @Override
        public void complete(String key, ResponseInfo info, JSONObject resp) {
            if (info.statusCode == 200) {
                if (type == 1) {
                    // Single pictures are recorded with a "pic:" prefix in videoUrl and the bare
                    // key as picUrl.
                    videoUrl = "pic:" + key;
                    picUrl = key;
                } else if (type == 2) {
                    // The first completion is the thumbnail. Its key becomes picUrl, then the
                    // video upload is requested and the method returns. The next completion
                    // supplies videoUrl.
                    if (count == 0) {
                        picUrl = key;
                        File file = new File(videoPath);
                        mPresenter.getQnToken(file);
                        count++;
                        return;
                    } else {
                        videoUrl = key;
                    }
                } else if (type == 3) {
                    // The record is saved only after all pictures complete. For example, keys [a,
                    // b, c] give picUrl "a" and videoUrl "pic:a,b,c". Order follows completion,
                    // not urls.
                    count++;
                    keys.add(key);
                    if (count != urls.size()) {
                        return;
                    }
                    String keyStr = "";
                    for (int i = 0; i < keys.size(); i++) {
                        if (i == 0) {
                            picUrl = keys.get(i);
                        }
                        if (i == keys.size() - 1) {
                            keyStr += keys.get(i);
                        } else {
                            keyStr += keys.get(i) + ",";
                        }
                    }
                    videoUrl = "pic:" + keyStr;
                }
                // Saves the record with the cover key, the media key(s) and the wall choice; the
                // presenter then calls saveLitterTeacherRecord(boolean).
                mPresenter.saveLitterTeacherRecord(classId, courseId, picUrl, resId, videoUrl, "", wallStatus);

            } else {
                ToastUtils.showToast(getResources().getString(R.string.toast_error_network));
            }
        }
    }

    /**
     * 得到视频缩略图
     *
     * @param videoPath 视频的路径
     */
    public Bitmap getVideoThumbnail(String videoPath) {

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        Bitmap b = null;
        try {

            if (Build.VERSION.SDK_INT >= 24) {
                retriever.setDataSource(this, FileProvider.getUriForFile(this, "com.evrilix.htsoundpaint.fileprovider", new File(videoPath)));

            } else {
                retriever.setDataSource(videoPath, new HashMap());

            }


            b = retriever.getFrameAtTime(0L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            try {
                // Release runs in finally so the retriever is freed even when setDataSource fails.
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return b;
    }


    @Override
    public void initClick() {
        // "Upload again" returns RESULT_OK and closes, handing control back to the caller.
        RxView.clicks(vb.tvAgainUpload, unit -> {
            setResult(Activity.RESULT_OK);
            finish();
        });
        RxView.clicks(vb.tvUpload, unit -> {
            showUploadDialog();
        });
    }

    @Override
    public void initData() {
        // keys is created before reading the intent so the dialog can always clear it.
        keys = new ArrayList<>();
        if (getIntent() != null) {
            MMKVUtils.getInstance();
            useId = MMKVUtils.getUser().getUserid();
            type = getIntent().getIntExtra("type", 1);
            classId = getIntent().getIntExtra("classId", 0);
            courseId = getIntent().getIntExtra("courseId", 0);
            resId = getIntent().getIntExtra("resId", 0);
            linkNo = getIntent().getIntExtra("linkNo", 0);
            // The picked-images result is read for types 1 and 3; the video flow uses the "path"
            // extra instead.
            TResult result = (TResult) getIntent().getSerializableExtra("result");
            if (type == 1) {
                path = result.getImage().getOriginalPath();
                urls = new ArrayList<>();
                urls.add(path);
                setBanner(urls);
            } else if (type == 2) {
                path = getIntent().getStringExtra("path");
                File oldFile = new File(path);
                // The compressed copy goes to /temp/ on external storage under the original file
                // name. Its directory is created first so the processor can write there.
                File newFile = new File(Environment.getExternalStorageDirectory(), "/temp/" + oldFile.getName());
                if (!newFile.getParentFile().exists()) {
                    newFile.getParentFile().mkdirs();
                }
                // doInBackground reads only indices 1 and 2, the source and destination paths.
                new VideoCompressAsyncTask(this).execute("true", path, newFile.getPath());
            } else if (type == 3) {
                urls = new ArrayList<>();
                for (TImage image : result.getImages()) {
                    urls.add(image.getOriginalPath());
                }
                setBanner(urls);
            }
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void initView(Bundle savedInstanceState) {
        SystemUtil.setDefaultDisplay(this);
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setNavBarVisibility(this, false);
        // Hides the status and navigation bars again whenever system UI visibility changes,
        // keeping the screen full.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                BarUtils.setStatusBarVisibility(getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        stopResetVideo();
    }

    /**
     * 释放
     */
    private void stopResetVideo() {
        if (vb.jzvdStd != null) {
            Jzvd.releaseAllVideos();
            JZUtils.clearSavedProgress(this, null);
            Jzvd.goOnPlayOnPause();
        }
    }

    @Override
    public void resRecordUpdate(ResRecord resRecord) {
        dismissLoading();
        Intent intent = new Intent(this, CourseReportActivity.class);
        intent.putExtra("classId", classId);
        intent.putExtra("courseId", courseId);
        intent.putExtra("resId", resId);
        intent.putExtra("linkNo", linkNo);
        intent.putExtra("classes", getIntent().getSerializableExtra("classes"));
        startActivity(intent);
        ActivityStack.create().finish(TeacherActivity.class);
        finish();
    }

    @Override
    public void saveLitterTeacherRecord(boolean bool) {
        mPresenter.resRecordUpdate(classId, courseId, linkNo, resId, 100);
    }


    /**
     * 压缩视频 异步实现
     */
    public class VideoCompressAsyncTask extends AsyncTask<String, String, String> {


        public Context mContext;

        public VideoCompressAsyncTask(Context context) {
            mContext = context;

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            showLoading("压缩中...");

        }

        @Override
        public String doInBackground(String... paths) {

            String filePath = null;
            try {
                Uri sharedVideoUri = null;

                if (Build.VERSION.SDK_INT >= 24) {
                    sharedVideoUri = FileProvider.getUriForFile(UploadWorkActivity1.this, "com.evrilix.htsoundpaint.fileprovider", new File(paths[1]));

                } else {
                    sharedVideoUri = Uri.parse(paths[1]);
                }

                // filePath is set before processing so a successful run returns the destination
                // path.
                filePath = paths[2];
                VideoProcessor.processor(getApplicationContext())
                        .input(sharedVideoUri)
                        .output(filePath)
                        .outWidth(216)
                        .outHeight(384)
                        .bitrate(2)
                        .progressListener(new VideoProgressListener() {

                            @Override
                            public void onProgress(float progress) {
                            }
                        })
                        .process();

            } catch (Exception e) {
                filePath = "";
                e.printStackTrace();
            }
            return filePath;
        }

        @Override
        public void onPostExecute(String compressedFilePath) {
            // On an empty or null path the user is told compression failed and the screen closes.
            // Otherwise the compressed file becomes videoPath and plays from the start.
            super.onPostExecute(compressedFilePath);
            dismissLoading();
            if (compressedFilePath == null || compressedFilePath.isEmpty()) {
                ToastUtils.showToast("视频压缩失败");
                setResult(Activity.RESULT_OK);
                finish();
                return;
            }
            videoPath = compressedFilePath;
            playerVideo(0, videoPath);
        }
    }
}
