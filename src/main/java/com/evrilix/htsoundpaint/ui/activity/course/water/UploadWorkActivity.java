/*
 * Lets the user check a chosen single photo, several photos or a video, upload it as coursework,
 * record the submission and then go on to the next course step. initData reads the intent extras,
 * then either shows the image paths in a banner or compresses the video on a background task
 * before playing it and taking a thumbnail. Confirming the upload dialog asks the presenter for an
 * upload token per file; each getQnToken callback puts that file with UploadManager, and
 * MyUpCompletionHandler gathers the returned keys. When every key is in, the presenter saves the
 * record and then updates progress, and resRecordUpdate starts the completion flow. The fields
 * type, count, keys, picUrl and videoUrl carry state across these asynchronous callbacks.
 */
package com.evrilix.htsoundpaint.ui.activity.course.water;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityUploadWorkBinding;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.bean.ResRecord;
import com.evrilix.htsoundpaint.presenter.SciencePresenter;
import com.evrilix.htsoundpaint.ui.activity.course.zb.LinkCompleteActivity;
import com.evrilix.htsoundpaint.ui.adapter.HomeBannerAdapter;
import com.evrilix.htsoundpaint.ui.dialog.LinkCompleteDialog;
import com.evrilix.htsoundpaint.ui.dialog.LinkCompleteListeners;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZUtils;

import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import com.qiniu.android.http.ResponseInfo;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.json.JSONObject;

import com.evrilix.htsoundpaint.view.QiniuMvpViewDefaults;

import com.hw.videoprocessor.util.VideoProgressListener;

public class UploadWorkActivity extends BaseActivity<ActivityUploadWorkBinding> implements QiniuMvpView, CourseMvpView.UploadMvpView, CourseMvpView.ResRecordView {

    private static final String TAG = UploadWorkActivity.class.getSimpleName();

    private String path; //文件路径
    private String videoUrl; //上传后的地址
    private String picUrl;   //图片路径
    private String videoPath; //视频路径
    private int type;    //1单图，2视频 3多图
    private int useId;       //用户id
    private int classId;     //班级id
    private int resId;
    private int courseId;    //课程id
    private int linkNo;      //环节标识
    /**
     * Set by the upload dialog's radio button (checked gives 1, unchecked 0) and passed as the
     * last argument of saveLitterTeacherRecord.
     */
    private int wallStatus = 1;       //1是0否
    private Link mLink;
    private Link nextLink;
    private Classes classes;
    private int courseType;
    private Uri videoUri;
    /**
     * Written only by playerVideo; a type 2 upload cannot start while it is null, because the
     * thumbnail is always uploaded before the video.
     */
    private Bitmap thumbBitmap;
    /**
     * Image paths for types 1 and 3; for type 3 its size is the number of completed uploads needed
     * before the record is saved.
     */
    private List<String> urls;
    /**
     * Uploaded keys for type 3, kept in the order the uploads complete and cleared at the start of
     * each upload attempt.
     */
    private List<String> keys;
    /**
     * For type 2 it stays 0 until the thumbnail upload completes; for type 3 it counts completed
     * image uploads.
     */
    private int count;

    @InjectPresenter
    public SciencePresenter mPresenter;

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        SystemUtil.setDefaultDisplay(this);
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setNavBarVisibility(this, false);
        // Hides both bars again whenever the system changes their visibility, so a swipe that
        // brings them back does not leave them on screen.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                BarUtils.setStatusBarVisibility(getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);
            }
        });
        setIsAnimator(false);
    }

    @Override
    public void initData() {

        keys = new ArrayList<>();
        if (getIntent() != null) {
            useId = MMKVUtils.getInstance().getUserId();
            type = getIntent().getIntExtra("type", 1);
            classId = getIntent().getIntExtra("classId", 0);
            courseId = getIntent().getIntExtra("courseId", 0);
            resId = getIntent().getIntExtra("resId", 0);
            linkNo = getIntent().getIntExtra("linkNo", 0);
            mLink = (Link) getIntent().getSerializableExtra("item");
            nextLink = (Link) getIntent().getSerializableExtra("link");
            classes = (Classes) getIntent().getSerializableExtra("classes");
            courseType = getIntent().getIntExtra("courseType", 0);
            // Only types 1 and 3 read this result; type 2 takes its source file from the "path"
            // extra.
            TResult result = (TResult) getIntent().getSerializableExtra("result");
            //type 1单图，2视频 3多图
            if (type == 1) {
                path = result.getImage().getCompressPath();
                urls = new ArrayList<>();
                urls.add(path);
                setBanner(urls);
            } else if (type == 2) {
                path = getIntent().getStringExtra("path");
                File file = new File(path);
                // The compressed copy keeps the source name under temp in the app's external files
                // dir, e.g. clip.mp4 becomes temp/clip.mp4; the parent folder is created first so
                // the encoder can write there.
                File newPath = new File(getExternalFilesDir(""), "/temp/" + file.getName());
                if (!newPath.getParentFile().exists()) {
                    newPath.getParentFile().mkdirs();
                }
                // videoPath is set only when this task finishes, so a type 2 upload depends on the
                // compression having ended.
                new VideoCompressAsyncTask(this).execute("true", path, newPath.getPath());
            } else if (type == 3) {
                urls = new ArrayList<>();
                List<TImage> images = result.getImages();
                for (TImage image : images) {
                    urls.add(image.getCompressPath());
                }
                setBanner(urls);
            }
        }
    }

    private void setBanner(List<String> data) {

        // The page click listener is empty, so tapping a banner page does nothing.
        vb.banners.setAutoPlay(true).setScrollDuration(1200).setLifecycleRegistry(getLifecycle()).setIndicatorGravity(0).setOnPageClickListener((drawable, position) -> {
        });
        setupCircleIndicator();
        HomeBannerAdapter adapter = new HomeBannerAdapter();
        adapter.setType(2);
        // create hands the list of local paths to the adapter as the banner pages.
        vb.banners.setAdapter(adapter).create(data);
    }

    private void setupCircleIndicator() {
        vb.banners.setIndicatorStyle(0).setIndicatorSlideMode(5).setIndicatorSliderGap(getResources().getDimensionPixelOffset(R.dimen.dp_6)).setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_3), getResources().getDimensionPixelOffset(R.dimen.dp_3)).setIndicatorSliderColor(getResources().getColor(R.color.indicator_nor_colr), getResources().getColor(R.color.white));
    }

    @Override
    public void initClick() {

        RxView.clicks(vb.tvAgainUpload, unit -> {
            // Reports RESULT_OK to the launching activity and closes without uploading anything.
            setResult(RESULT_OK);
            finish();
        });
        RxView.clicks(vb.tvUpload, unit -> {
            showUploadDialog();
        });
    }

    /**
     * Opens the course report for nextLink, the "link" extra read in initData, which must not be
     * null here; it also closes TeacherActivity from the activity stack and then this screen.
     */
    private void clickItem() {

        Intent intent = new Intent(this, CourseReportActivity.class);
        intent.putExtra("classId", classId);
        intent.putExtra("courseId", courseId);
        intent.putExtra("resId", nextLink.getId());
        intent.putExtra("linkNo", nextLink.getLinkNo());
        intent.putExtra("link", nextLink);
        intent.putExtra("classes", classes);
        startActivity(intent);
        ActivityStack.create().finish(TeacherActivity.class);
        finish();
    }

    private void showUploadDialog() {

        ScienceDialog dialog = new ScienceDialog(this, 1, "");
        dialog.setOnClickListener(new ScienceDialog.OnClickListener() {
            @Override
            public void close() {
                dialog.dismiss();
            }

            @Override
            public void next() {
                dialog.dismiss();
                showLoading("上传中...");
                // Clears count and keys so a retry after a failed upload starts from scratch
                // instead of adding to old keys.
                count = 0;
                keys.clear();
                if (type == 1) {
                    File file = new File(path);
                    mPresenter.getQnToken(file);
                } else if (type == 2) {
                    //1缩略图,2视频
                    File videoFile = new File(videoPath);
                    // Takes the part of the name before its first dot, e.g. clip.small.mp4 gives
                    // clip, so the thumbnail is saved as temp/clip.jpg.
                    String fileName = videoFile.getName().split("\\.")[0];
                    if (thumbBitmap == null) {
                        // With no thumbnail the upload stops here and only the loading view is
                        // removed.
                        dismissLoading();
                        return;
                    }
                    File file = FileUtils.saveBitmap(thumbBitmap, getExternalFilesDir(""), "/temp/" + fileName + ".jpg");
                    mPresenter.getQnToken(file);
                } else if (type == 3) {
                    // Sends one token request per image; every image then uploads on its own, and
                    // the completion handler waits until all of them have finished.
                    for (String url : urls) {
                        File file = new File(url);
                        mPresenter.getQnToken(file);
                    }
                }
            }

            @Override
            public void radioSel(boolean isChecked) {
                wallStatus = isChecked ? 1 : 0;
            }
        });
        dialog.show();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops playback and clears saved progress whenever the screen leaves the foreground.
        stopResetVideo();
    }

    private void stopResetVideo() {

        if (vb.jzvdStd != null) {
            Jzvd.releaseAllVideos();
            JZUtils.clearSavedProgress(this, null);
            Jzvd.goOnPlayOnPause();
        }
    }

    private void playerVideo(int seekToInAdvance, String videoUrl) {

        vb.banners.setVisibility(View.GONE);
        vb.jzvdStd.setVisibility(View.VISIBLE);
        // Releases any player that is still running before this one is set up with the new source.
        Jzvd.releaseAllVideos();
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
        // 播放视频
        JZDataSource source = new JZDataSource(videoUrl, "");
        vb.jzvdStd.setUp(source, seekToInAdvance);
        // Takes the thumbnail from the compressed file; it is used both as the poster and as the
        // first file of a type 2 upload.
        thumbBitmap = getVideoThumbnail(videoUrl);
        if (thumbBitmap != null) {
            //自定义设置缩略图
            vb.jzvdStd.posterImageView.setImageBitmap(thumbBitmap);
            int height = ScreenUtils.getScreenHeight();
            // Keeps the thumbnail's aspect ratio at the height from ScreenUtils.getScreenHeight(). Multiplying before
            // dividing keeps integer precision; for example, 960x540 at height 1080 gives width
            // 1920.
            int width = thumbBitmap.getWidth() * height / thumbBitmap.getHeight();
            vb.jzvdStd.getLayoutParams().width = width;
            vb.jzvdStd.getLayoutParams().height = height;
        }
    }

    /**
     * Returns the frame nearest to time 0, or null when the retriever throws
     * IllegalArgumentException; the retriever is released either way.
     */
    public Bitmap getVideoThumbnail(String filePath) {

        Bitmap bitmap = null;
        //获得视频缩略图
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From Android N the file is opened through a FileProvider content URI with the
                // app's authority; older versions pass the plain path.
                retriever.setDataSource(this, FileProvider.getUriForFile(
                        this,
                        "com.evrilix.htsoundpaint.fileprovider",
                        new File(filePath)));
            } else {
                retriever.setDataSource(filePath, new HashMap());

            }
            // 获取第一桢，为缩略图
            bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Compresses the chosen video off the main thread and shows a loading view from onPreExecute
     * until onPostExecute.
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
            // Only paths[1], the source, and paths[2], the destination, are read here.
            String path = paths[2];
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                Uri uri = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(
                            UploadWorkActivity.this,
                            "com.evrilix.htsoundpaint.fileprovider",
                            new File(paths[1]));
                } else {
                    uri = Uri.parse(paths[1]);
                }
                retriever.setDataSource(UploadWorkActivity.this, uri);
                // If any of these metadata values is missing, parseInt throws and the catch below
                // turns the result into an empty string.
                int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                int bitrate = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
                // Halves both sides and divides the bitrate by five, e.g. 1920x1080 at 10,000,000
                // bps becomes 960x540 at 2,000,000 bps.
                int dstWidth = width / 2;
                int dstHeight = height / 2;
                int newBitrate = bitrate / 5;
                long startTime = System.currentTimeMillis();
                VideoProcessor.processor(getApplicationContext())
                        .input(uri)
                        .output(path)
                        .outWidth(dstWidth)
                        .outHeight(dstHeight)
                        .bitrate(newBitrate)
                        .progressListener(new VideoProgressListener() {
                            @Override
                            public void onProgress(float progress) {
                            }
                        })
                        .process();
            } catch (Exception e) {
                e.printStackTrace();
                // An empty string tells onPostExecute that compression failed.
                path = "";
            } finally {
                try {
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            filePath = path;
            return filePath;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);

            dismissLoading();
            // videoPath is set even when compression failed, so on failure it holds the empty
            // string.
            videoPath = s;
            if (s == null || s.isEmpty()) {
                ToastUtils.showToast("视频压缩失败");
                return;
            }
            // Plays the compressed file, which also takes the thumbnail and sizes the player.
            playerVideo(0, videoPath);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void fail(int code, String message) {
        dismissLoading();
        ToastUtils.showToast(message);
    }

    @Override
    public void getQnToken(String token, File file) {

        UploadManager uploadManager = new UploadManager();

        UpProgressHandler upProgressHandler = new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
            }
        };

        UpCancellationSignal upCancellationSignal = new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                // Never cancels, so an upload runs until it succeeds or fails.
                return false;
            }
        };
        UploadOptions options = new UploadOptions(null,
                null, true, upProgressHandler, upCancellationSignal);

        // The extension is the part after the last dot, e.g. a.b.jpg gives jpg; a name with no
        // dot, or one like "jpg." that splits into a single part, ends in the failure toast below.
        if (file != null && file.getName().contains(".")) {
            String[] split = file.getName().split("\\.");
            if (split.length > 1) {
                String suffix = split[split.length - 1];
                // For example courseId 7, classId 3, useId 42 and a file clip.mp4 give
                // course/7/3/video/42-<millis>.mp4.
                String key = getUploadDirKey() + useId + "-" + System.currentTimeMillis() + "." + suffix;
                uploadManager.put(file, key, token, new MyUpCompletionHandler(), options);
                return;
            }
        }
        dismissLoading();
        ToastUtils.showToast("上传失败");
    }

    /**
     * Type 2 uses the video folder, also for its thumbnail; types 1 and 3 fall back to images.
     */
    private String getUploadDirKey() {

        String dir = "images";
        if (type == 1) {
        } else if (type == 2) {
            dir = "video";
        }
        return "course/" + courseId + "/" + classId + "/" + dir + "/";
    }

    @Override
    public void getQnToken(String token, File file, int isAudio) {

        // The overload with isAudio does nothing itself and hands off to the shared default in
        // QiniuMvpViewDefaults.
        QiniuMvpViewDefaults.getQnToken(this, token, file, isAudio);
    }

    public class MyUpCompletionHandler implements UpCompletionHandler {
        @Override
        public void complete(String key, ResponseInfo info, JSONObject res) {

            // Any status other than 200 stops the chain with a network error toast.
            if (info.statusCode == 200) {
                if (type == 1) {
                    // For a single image, the "pic:" prefix followed by the key is what gets saved
                    // as the work URL.
                    videoUrl = "pic:" + key;
                    picUrl = key;
                } else if (type == 2) {
                    // The thumbnail finishes first with count 0: its key becomes picUrl, and a
                    // token is requested for the video. The second completion, with count 1,
                    // stores the video key.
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
                    // Returns early until every image has completed; the keys are then joined with
                    // commas, e.g. k1,k2,k3 gives "pic:k1,k2,k3", and the first key to complete
                    // becomes picUrl.
                    count++;
                    keys.add(key);
                    if (count != urls.size()) return;
                    String videos = "";
                    for (int i = 0; i < keys.size(); i++) {
                        if (i == 0) {
                            picUrl = keys.get(i);
                        }
                        if (i == keys.size() - 1) {
                            videos += keys.get(i);
                        } else {
                            videos += keys.get(i) + ",";
                        }
                    }
                    videoUrl = "pic:" + videos;
                }
                // Runs once per upload attempt, only after every file of that type has uploaded.
                mPresenter.saveLitterTeacherRecord(classId, courseId, picUrl, resId, videoUrl, "", wallStatus);
            } else {
                dismissLoading();
                ToastUtils.showToast(getResources().getString(R.string.toast_error_network));
            }
        }
    }

    @Override
    public void saveLitterTeacherRecord(boolean result) {
        // Once the record is saved, marks this link's progress as 100 for the class, course, link
        // number and resource.
        mPresenter.resRecordUpdate(classId, courseId, linkNo, resId, 100);
    }

    @Override
    public void resRecordUpdate(ResRecord result) {
        dismissLoading();
        // The loading view shown since the dialog's next() is removed only here or on a failure.
        showCompleteDialog();
    }

    private void showCompleteDialog() {
        // position is this link's index in the class's course list; the next link is the one at
        // position + 1.
        int position = getIntent().getIntExtra("position", 0);
        if (classes != null && classes.getCourseResList() != null && classes.getCourseResList().size() >= 1) {
            List<Link> links = classes.getCourseResList();
            // With no link after this one, e.g. a list of 3 and position 2, nothing more happens
            // and the user stays on this screen.
            if (position + 1 > links.size() - 1) {
                //最新
                return;
            }
            Link link = links.get(position + 1);
            // Only course types 1 and 3 go on to a next step; any other value leaves the user on
            // this screen.
            if (courseType == 1) {
                LinkCompleteDialog dialog = new LinkCompleteDialog(this, link.getName(), 3, 3);
                dialog.setOnClickListener(new LinkCompleteDialog.OnClickListener() {

                    @Override
                    public void onNext() {
                        //下一环节 学习报告
                        clickItem();
                        dialog.dismiss();
                    }

                    @Override
                    public void onRestart() {
                        LinkCompleteListeners.bindClickListener(this);
                    }
                });
                dialog.show();
            } else if (courseType == 3) {
                // Opens the completion screen with the current and next link, then closes
                // TeacherActivity and this screen so going back skips both.
                setIsAnimator(false);
                Intent intent = new Intent(this, LinkCompleteActivity.class);
                intent.putExtra("link", mLink);
                intent.putExtra("nextLink", link);
                intent.putExtra("position", position);
                intent.putExtra("classes", classes);
                intent.putExtra("courseType", courseType);
                intent.putExtra("showType", 2);
                startActivity(intent);
                ActivityStack.create().finish(TeacherActivity.class);
                finish();
            }
        }
    }
}
