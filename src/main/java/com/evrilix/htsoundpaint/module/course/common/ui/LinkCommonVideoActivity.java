/*
 * Plays one course link's video in landscape and slides in a word button at points the player
 * reports. initData reads the class, link, list position and course type from the intent, parses
 * the link's content JSON into a word list and starts the Jzvd player. The player calls showQuiz,
 * which slides the button in; after the slide ends, a five-second timer hides it and slides it
 * back. Tapping the button pauses playback and opens a WordDialog. On completion a record of 100
 * is uploaded, and its success shows a dialog to replay or open the next link, downloading that
 * link's files first when absent.
 */
package com.evrilix.htsoundpaint.module.course.common.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityLinkCommonVideoBinding;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.bean.ResRecord;
import com.evrilix.htsoundpaint.module.course.common.dialog.WordDialog;
import com.evrilix.htsoundpaint.module.course.common.model.ContentJsonBean;
import com.evrilix.htsoundpaint.module.course.common.model.VideoWord;
import com.evrilix.htsoundpaint.presenter.SciencePresenter;
import com.evrilix.htsoundpaint.retrofit.JsonUtils;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadDialog;
import com.evrilix.htsoundpaint.ui.dialog.LinkCommonCompleteDialog;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.player.JZMediaExo;
import com.evrilix.htsoundpaint.weight.player.VideoPlayListener;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import cn.jzvd.JZDataSource;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * 视频播放页面
 */
public class LinkCommonVideoActivity extends BaseActivity<ActivityLinkCommonVideoBinding> implements CourseMvpView.ResRecordView, VideoPlayListener {

    /**
     * Injected presenter used for analytics, the record upload and choosing which activity opens a
     * link.
     */
    @InjectPresenter
    public SciencePresenter sciencePresenter;
    private String url;
    private Classes classes;
    /**
     * Index of this link in classes.getCourseResList(); the next link is always taken from curPos
     * + 1.
     */
    private int curPos;
    private Timer mWordTimer;
    /**
     * Horizontal slide offset in pixels for the word button, set once in initView.
     */
    private int distance;
    private Link mLink;
    private List<VideoWord> wordList;
    private TimerTask mWordTimerTask;
    /**
     * Latest position from showQuiz, used as the index into wordList when the button is tapped.
     */
    private int mPosition;
    private WordDialog wordDialog;
    private LinkCommonCompleteDialog completeDialog;
    private int courseType;

    /**
     * All four callbacks are empty; the object is only attached to the SVGA view in playSvga.
     */
    private SVGACallback svgaCallback = new SVGACallback() {
        @Override
        public void onPause() {
        }

        @Override
        public void onFinished() {
        }

        @Override
        public void onRepeat() {
        }

        @Override
        public void onStep(int i, double v) {
        }
    };

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setStatusBarVisibility(this, false);
        BarUtils.setNavBarVisibility(this, false);
        //布局沉入状态栏
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                BarUtils.setStatusBarVisibility(getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);
            }
        });
        // The offset scales a design value by the screen ratio: 160 against a 1180 base on
        // tablets, 115 against 812 on phones; for example a scale of 1.5 gives 240 on a tablet.
        if (DensityUtil.isTablet(this)) {
            distance = (int) (ViewUtils.getWidthScaleForPad(1180) * 160);
        } else {
            distance = (int) (ViewUtils.getWidthScaleForPad(812) * 115);
        }
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
    }

    @Override
    public void initClick() {
        super.initClick();
        com.evrilix.htsoundpaint.weight.RxView.clicks(vb.ivShowWord, view -> {
            // Taps are ignored until showQuiz has reported a position that has a word.
            if (wordList == null || mPosition >= wordList.size()) {
                return;
            }
            Jzvd.goOnPlayOnPause();
            vb.ivShowWord.setVisibility(View.GONE);
            // Slides the hidden button back by +distance; cancelTask then clears any pending
            // timer, though this animation's end starts a fresh one.
            startMoveAnimation(vb.ivShowWord, distance);
            cancelTask();
            // The dialog shows the word at mPosition; closing it resumes the paused video.
            wordDialog = new WordDialog(this, wordList.get(mPosition));
            wordDialog.setOnClickListener(new WordDialog.OnClickListener() {
                @Override
                public void onClose() {
                    if (wordDialog != null && wordDialog.isShowing()) {
                        wordDialog.dismiss();
                    }
                    Jzvd.goOnPlayOnResume();
                }
            });
            // Showing a dialog on a finishing activity would fail, so it is skipped then.
            if (!isFinishing()) {
                wordDialog.show();
            }
        });
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            classes = (Classes) getIntent().getSerializableExtra("classes");
            mLink = (Link) getIntent().getSerializableExtra("link");
            curPos = getIntent().getIntExtra("position", 0);
            courseType = getIntent().getIntExtra("courseType", 0);
            // Without a link or video URL nothing plays and wordList stays null, so the word
            // button never reacts.
            if (mLink != null && !TextUtils.isEmpty(mLink.getVideoUrl())) {
                //埋点
                MobclickAgentUtils.eventLinkAccess(this, mLink.getCourseId(), mLink.getClassId(), mLink.getId());
                sciencePresenter.setMobclickLink(curPos, classes);
                url = mLink.getVideoUrl();
                String content = mLink.getContentJson();
                if (!TextUtils.isEmpty(content)) {
                    // A parse that yields null leaves wordList null, disabling the word feature
                    // for this video.
                    ContentJsonBean bean = JsonUtils.toObject(content, ContentJsonBean.class);
                    if (bean != null) {
                        wordList = bean.getContent();
                    }
                }
                // Also used for replay from the complete dialog; the argument becomes the screen
                // type passed to setUp.
                playerVideo(1);
            }
        }
    }

    /**
     * 播放
     */
    private void playerVideo(int type) {
        // Releasing every player first lets a replay start from a fresh player instead of the
        // finished one.
        Jzvd.releaseAllVideos();
        // 缩小
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
        // The stored URL is relative; AppContext.picUrl() supplies the prefix.
        JZDataSource dataSource = new JZDataSource(AppContext.picUrl() + url, "");
        // Turns off the player's saved progress so each start begins from the beginning.
        Jzvd.SAVE_PROGRESS = false;
        vb.jzvdStd.setUp(dataSource, type, JZMediaExo.class);
        vb.jzvdStd.setType(1);
        vb.jzvdStd.setVideoDuration(mLink.getVideoDuration());
        vb.jzvdStd.startVideo();
        // This activity receives showQuiz, onStateAutoComplete and playBack from the player.
        vb.jzvdStd.setVideoPlayListener(this);
    }

    /**
     * 自动播放结束
     */
    @Override
    public void onStateAutoComplete(int total) {
        // Pauses and pins the state to auto-complete, then uploads 100; success arrives in
        // resRecordUpdate and failure in fail.
        Jzvd.goOnPlayOnPause();
        vb.jzvdStd.state = Jzvd.STATE_AUTO_COMPLETE;
        //上传记录
        sciencePresenter.resRecordUpdate(mLink.getClassId(), mLink.getCourseId(), mLink.getLinkNo(), mLink.getId(), 100);
    }

    /**
     * 退出播放
     */
    @Override
    public void playBack() {
        stopVideo();
        finish();
    }

    @Override
    public void setScreenNormal() {

    }

    /**
     * 横屏
     */
    @Override
    public void setScreenFullscreen() {
    }

    @Override
    public void resRecordUpdate(ResRecord resRecord) {
        // A successful upload is what triggers the next-link dialog.
        dismissLoading();
        showCompleteDialog();
    }

    private void showCompleteDialog() {
        // An absent or empty class list shows nothing.
        if (classes == null || classes.getCourseResList() == null || classes.getCourseResList().size() < 1) {
            return;
        }
        List<Link> list = classes.getCourseResList();
        // Shows the dialog only when a next item exists: with 3 links, curPos 1 offers index 2,
        // while curPos 2 shows no dialog at all.
        if (curPos + 1 <= list.size() - 1) {
            Link nextItem = list.get(curPos + 1);
            // The link's star value is passed for both star arguments.
            completeDialog = new LinkCommonCompleteDialog(this, nextItem.getName(), mLink.getStarval(), mLink.getStarval());
            completeDialog.setType(courseType);
            completeDialog.setOnClickListener(new LinkCommonCompleteDialog.OnClickListener() {
                @Override
                public void onNext() {
                    if (completeDialog != null && completeDialog.isShowing()) {
                        completeDialog.dismiss();
                    }
                    clickNextLink(nextItem);
                }

                @Override
                public void onRestart() {
                    if (completeDialog != null && completeDialog.isShowing()) {
                        completeDialog.dismiss();
                    }
                    // Replays the same URL via playerVideo.
                    playerVideo(1);
                }
            });
            if (!isFinishing()) {
                completeDialog.show();
            }
        }
    }

    /**
     * 点击下一个
     */
    private void clickNextLink(Link nextItem) {
        // Types 6 and 8 carry an EBook whose files live in a readbook folder named by book id; a
        // null book makes the tap do nothing.
        if (nextItem.getType() == 6 || nextItem.getType() == 8) {
            EBook eBook = nextItem.getBook();
            if (eBook != null) {
                String path = FileUtils.getBookZipsDownloadedFolder("" + eBook.getBookid(), "readbook");
                String fileName = eBook.getBookid() + "";
                // A "<name>.stu" file in the folder marks a finished download; without it the
                // download dialog runs first.
                if (FileUtils.checkStatusExist(path, fileName + ".stu")) {
                    clickItem(nextItem, path, curPos + 1);
                } else {
                    showDownLoadDialog(nextItem, curPos + 1, path, fileName);
                }
            }
        } else if (!TextUtils.isEmpty(nextItem.getZipurl())) {
            // Other links with a zip URL keep their files under the class name plus the zip's
            // name.
            String fileName = FileUtils.getZipNameByUrl(nextItem.getZipurl());
            String path = FileUtils.getCourseZipsDownloadedFolder(classes.getClassName() + File.separator + fileName);
            if (FileUtils.checkStatusExist(path, fileName + ".stu")) {
                clickItem(nextItem, path, curPos + 1);
            } else {
                showDownLoadDialog(nextItem, curPos + 1, path, fileName);
            }
        } else {
            // Links with neither a book nor a zip open directly with an empty path.
            clickItem(nextItem, "", curPos + 1);
        }
    }

    @Override
    public void fail(int type, String message) {
        dismissLoading();
        ToastUtils.showToast(message);
    }

    /**
     * 点击课程项
     */
    private void clickItem(Link item, String path, int count) {
        // The presenter maps the link to the activity class that opens it, getting the class's
        // report type in an array; null leaves this screen as is.
        Class course = sciencePresenter.clickItem(item, courseType, new int[]{classes.getReportType()});
        if (course != null) {
            Intent intent = new Intent(this, course);
            intent.putExtra("resId", item.getId());
            intent.putExtra("classId", classes.getClassId());
            intent.putExtra("name", item.getName());
            intent.putExtra("path", path);
            intent.putExtra("position", count);
            intent.putExtra("classes", classes);
            intent.putExtra("courseId", item.getCourseId());
            intent.putExtra("link", item);
            intent.putExtra("courseType", courseType);
            // H5 links also get their URL, link number and a type of 8 when the link type is 7,
            // otherwise 19.
            if (!TextUtils.isEmpty(item.getH5Url())) {
                intent.putExtra("url", item.getH5Url());
                intent.putExtra("linkNo", item.getLinkNo());
                intent.putExtra("type", item.getType() == 7 ? 8 : 19);
            }
            // The next screen starts before this player is released and the activity finished, so
            // only one player remains.
            startActivity(intent);
            stopVideo();
            finish();
        }
    }

    /**
     * 展示下载对话
     */
    private void showDownLoadDialog(Link item, int pos, String fodlerPath, String fileName) {
        // Stops any MediaPlayerManager audio before the download dialog opens.
        MediaPlayerManager.stop();
        CommonDownloadDialog fragment = new CommonDownloadDialog();
        fragment.setOnClickListener(new CommonDownloadDialog.OnClickListener() {
            @Override
            public void downLoadSuccess() {
                fragment.dismiss();
                // After a successful download the link opens with the folder just filled and the
                // given position.
                clickItem(item, fodlerPath, pos);
            }
        });
        Bundle bundle = new Bundle();
        bundle.putSerializable("link", item);
        bundle.putString("fodlerPath", fodlerPath);
        bundle.putString("fileName", fileName);
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onDestroy() {
        // Dialogs are dismissed and the timer cancelled so nothing touches this activity's views
        // after it is destroyed.
        if (completeDialog != null && completeDialog.isShowing()) {
            completeDialog.dismiss();
        }
        if (wordDialog != null && wordDialog.isShowing()) {
            wordDialog.dismiss();
        }
        cancelTask();
        super.onDestroy();
    }

    /**
     * One-shot five-second timer; the previous one is cancelled first so at most one is pending.
     * Since startMoveAnimation ends by calling setSchedule, each slide schedules the next, roughly
     * every six seconds, until cancelTask.
     */
    private void setSchedule() {
        cancelTask();
        mWordTimer = new Timer();
        mWordTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Timer tasks run on the timer's own thread, so view changes are posted to the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        vb.ivShowWord.setVisibility(View.GONE);
                        startMoveAnimation(vb.ivShowWord, distance);
                    }
                });
            }
        };
        mWordTimer.schedule(mWordTimerTask, 5 * 1000);
    }

    /**
     * 播放svga
     */
    private void playSvga() {
        // Decodes the asset and, once done, sets it on the button and plays from frame 0; decode
        // errors are ignored and the button stays without animation.
        new SVGAParser(mContext).decodeFromAssets("video_word.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        if (vb.ivShowWord != null) {
                            vb.ivShowWord.setVideoItem(videoItem);
                            vb.ivShowWord.stepToFrame(0, true);
                        }
                    }

                    @Override
                    public void onError() {

                    }
                },
                new SVGAParser.PlayCallback() {
                    @Override
                    public void onPlay(List<? extends File> list) {

                    }
                }
        );
        vb.ivShowWord.setCallback(svgaCallback);
    }

    private void startMoveAnimation(View imageView, int distance) {
        // translationX is animated to the given value, not by it, so -distance moves the button
        // left of its layout spot and +distance returns it to the right.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imageView, "translationX", distance);
        objectAnimator.setRepeatCount(0);
        objectAnimator.setDuration(1000);
        objectAnimator.start();
        // The listener is added after start, but the end callback still fires once the one-second
        // animation completes.
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setSchedule();
            }
        });
    }

    /**
     * Returns a frame from the video at the path, or null when the source is rejected with
     * IllegalArgumentException; the retriever is released in every case.
     */
    public static Bitmap getVideoThumbnail(String videoPath) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            media.setDataSource(videoPath, new HashMap());
            bitmap = media.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            try {
                // release() is declared to throw IOException on newer APIs, hence the inner catch.
                media.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    private void cancelTask() {
        // mWordTimerTask is set together with mWordTimer, so it is non-null here; nulling the
        // timer makes repeated calls harmless.
        if (mWordTimer != null) {
            mWordTimerTask.cancel();
            mWordTimer.cancel();
            mWordTimer = null;
        }
    }


    @Override
    public void showQuiz(int position) {
        // The position is stored before the checks, so it updates even when no word is shown.
        mPosition = position;
        if (mLink == null) {
            return;
        }
        if (wordList == null || mPosition >= wordList.size()) {
            return;
        }
        // The player may call this off the UI thread, so view work is posted.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Hides the player's controls and cancels its own hide task before showing the
                // sliding word button.
                vb.jzvdStd.dissmissControlView();
                vb.jzvdStd.cancelTask();
                playSvga();
                vb.ivShowWord.setVisibility(View.VISIBLE);
                // Slides in by -distance; the slide's end then schedules the hide timer.
                startMoveAnimation(vb.ivShowWord, -distance);
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses with the activity and resumes with it below.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    private void stopVideo() {
        // Releases every Jzvd player, used before finishing this screen.
        Jzvd.releaseAllVideos();
    }

}
