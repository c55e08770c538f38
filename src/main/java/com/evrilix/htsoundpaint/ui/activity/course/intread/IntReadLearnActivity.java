/*
 * Landscape interactive-reading lesson: it plays the lesson video of the Link passed in the
 * intent, stops at quiz points to let the learner speak an answer that the iFlytek SpeechEvaluator
 * scores, and offers the next course link when the video ends. initData reads the extras and shows
 * a guide dialog, and closing that dialog loads the video and the quiz list. The player then calls
 * back into VideoPlayListener methods: showRecordAudio opens IntReadLearnDialog,
 * mEvaluatorListener passes the final result to parse, and parse plays praise audio and resumes
 * the video. On completion a progress record goes through the presenter, and its resRecordUpdate
 * reply opens the completion dialog, which can download and open the next link. Whether
 * learnDialog is showing decides whether the lifecycle methods pause or resume the video.
 */
package com.evrilix.htsoundpaint.ui.activity.course.intread;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityIntreadLearnBinding;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.model.bean.ResRecord;
import com.evrilix.htsoundpaint.model.bean.SimpleFollow;
import com.evrilix.htsoundpaint.presenter.SciencePresenter;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadDialog;
import com.evrilix.htsoundpaint.ui.dialog.IntReadLearnDialog;
import com.evrilix.htsoundpaint.ui.dialog.LinkCommonCompleteDialog;
import com.evrilix.htsoundpaint.ui.dialog.WriteGuideDialog;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadListeners;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.IseUtils;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.MediaPlayerAudioManager;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.weight.player.JZMediaExo;
import com.evrilix.htsoundpaint.weight.player.VideoPlayDispatcher;
import com.evrilix.htsoundpaint.weight.player.VideoPlayListener;
import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;
import com.iflytek.ise.result.Result;
import com.iflytek.ise.result.xml.XmlResultParser;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.jzvd.JZUtils;
import cn.jzvd.JZDataSource;

/**
 * 互动阅读
 */
public class IntReadLearnActivity extends BaseActivity<ActivityIntreadLearnBinding> implements CourseMvpView.ResRecordView, VideoPlayListener {

    /**
     * Log tag used when the evaluator's final result string is logged.
     */
    private static final String TAG = "IntReadLearnActivity";

    /**
     * Presenter that routes links to activities, sends analytics and saves progress records,
     * replying through resRecordUpdate or fail.
     */
    @InjectPresenter
    public SciencePresenter sciencePresenter;

    /**
     * Index of this link in classes.getCourseResList(); the next link is always read at curPos +
     * 1.
     */
    private int curPos;

    /**
     * Quiz dialog of the current question; while it is showing, onResume and onPause leave the
     * paused video alone.
     */
    private IntReadLearnDialog learnDialog;

    /**
     * 视频地址
     */
    private String url;
    /**
     * 观看次数
     */
    private int lookVideoCount;
    /**
     * Class from the "classes" extra; its course list and class type decide navigation and when
     * progress is recorded.
     */
    private Classes classes;
    private int courseType;
    /**
     * Link from the "link" extra that supplies the video URL, duration, quizzes and follow items.
     */
    private Link mLink;
    private WriteGuideDialog guideDialog;
    /**
     * 当前栏目获取的星星
     */
    private int curStarCount;
    /**
     * 是否显示星星
     */
    private boolean showStar;
    /**
     * 总的获取星星的个数
     */
    private int starCount;
    /**
     * Back action from the player closes this screen.
     */
    @Override
    public void playBack() {
        finish();
    }

    /**
     * 活动是否是初始化
     */
    private int isInit = 1;

    /**
     * Asks the presenter for the activity that opens the link and, when it returns null, does
     * nothing; otherwise it passes the link, class and folder along and finishes this screen so
     * back does not return here.
     */
    private void clickItem(Link link, String folder, int position) {
        // The report type is passed in a one-element array.
        Class<?> cls = sciencePresenter.clickItem(link, courseType, new int[]{classes.getReportType()});
        if (cls != null) {
            Intent intent = new Intent(this, cls);
            intent.putExtra("resId", link.getId());
            intent.putExtra("classId", classes.getClassId());
            intent.putExtra("name", link.getName());
            intent.putExtra("path", folder);
            intent.putExtra("position", position);
            intent.putExtra("classes", classes);
            intent.putExtra("courseId", link.getCourseId());
            intent.putExtra("link", link);
            intent.putExtra("courseType", courseType);
            // productId is forwarded from this screen's own intent, defaulting to 0.
            intent.putExtra("productId", getIntent().getIntExtra("productId", 0));
            if (!TextUtils.isEmpty(link.getH5Url())) {
                intent.putExtra("url", link.getH5Url());
                intent.putExtra("linkNo", link.getLinkNo());
                // Links with an H5 URL also get a type extra: link type 7 sends 8, any other type
                // sends 19.
                intent.putExtra("type", link.getType() == 7 ? 8 : 19);
            }
            startActivity(intent);
            finish();
        }
    }

    /**
     * Opens the next link directly if its content is already on disk, otherwise through the
     * download dialog; both paths hand position curPos + 1 to clickItem.
     */
    private void clickNextLink(Link link) {
        // Types 6, 8 and 21 are book links whose folder is keyed by book id under "readbook"; a
        // book link with no book opens nothing.
        if (link.getType() == 6 || link.getType() == 8 || link.getType() == 21) {
            EBook book = link.getBook();
            if (book != null) {
                String path = FileUtils.getBookZipsDownloadedFolder("" + book.getBookid(), "readbook");
                // A "<name>.stu" file in the folder marks finished content; without it the
                // download dialog is shown.
                if (FileUtils.checkStatusExist(path, book.getBookid() + ".stu")) {
                    clickItem(link, path, curPos + 1);
                } else {
                    showDownLoadDialog(link, curPos + 1, path, book.getBookid() + "");
                }
            }
        } else {
            if (!TextUtils.isEmpty(link.getZipurl())) {
                String path = FileUtils.getZipNameByUrl(link.getZipurl());
                // Zip content lives in a folder named class name plus zip name, e.g. class "L1"
                // and zip "a" give "L1/a" under the course zip folder.
                String folder = FileUtils.getCourseZipsDownloadedFolder(classes.getClassName() + File.separator + path);
                if (FileUtils.checkStatusExist(folder, path + ".stu")) {
                    clickItem(link, folder, curPos + 1);
                } else {
                    showDownLoadDialog(link, curPos + 1, folder, path);
                }
            } else {
                // A link without a zip URL needs no download and opens with an empty folder path.
                clickItem(link, "", curPos + 1);
            }
        }
    }


    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        // Orientation is set in initInvoke so it takes effect before initView builds the screen.
        setOriention(2);
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setStatusBarVisibility(this, false);
        BarUtils.setNavBarVisibility(this, false);
        setIsAnimator(false);
        // Re-hides the status and navigation bars whenever system UI visibility changes, so a
        // swipe that reveals them does not leave them shown.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                BarUtils.setStatusBarVisibility(getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);
            }
        });
    }

    /**
     * The evaluator is created before the intent checks, so mIse exists even when the extras are
     * missing; without a link the method returns before the guide, so no video is loaded.
     */
    @Override
    public void initData() {
        super.initData();
        IseUtils.getInstance().init();
        mIse = SpeechEvaluator.createEvaluator(this, null);
        if (getIntent() == null) return;
        classes = (Classes) getIntent().getSerializableExtra("classes");
        mLink = (Link) getIntent().getSerializableExtra("link");
        curPos = getIntent().getIntExtra("position", 0);
        courseType = getIntent().getIntExtra("courseType", 0);
        if (mLink == null) {
            return;
        }
        MobclickAgentUtils.eventLinkAccess(this, mLink.getCourseId(), mLink.getClassId(), mLink.getId());
        sciencePresenter.setMobclickLink(curPos, classes);
        // For class type 13 the record is sent at start while showStar is false, so its reply
        // opens no completion dialog, and onStateAutoComplete sends no second record.
        if (classes.getClassType() == 13) {
            showStar = false;
            sciencePresenter.resRecordUpdate(mLink.getClassId(), mLink.getCourseId(), mLink.getLinkNo(),
                    mLink.getId(), 0, 1, 3);
        }
        showGuide();
    }

    /**
     * 获取当前共获得几个星星
     */
    private int getStarCount() {
        // Sums the scores of the follow items; a null or empty list gives 0, and scores 2 and 3
        // give 5.
        int star = 0;
        if (followList != null && followList.size() > 0)
            for (SimpleFollow followList1 : followList) {
                star += followList1.getScore();
            }

        return star;
    }

    /**
     * The video is only set up once the guide dialog closes; the guide sound plays meanwhile and
     * is stopped in close().
     */
    private void showGuide() {
        guideDialog = new WriteGuideDialog(this, courseType, mLink.getType());
        guideDialog.setOnClickListener(new WriteGuideDialog.OnClickListener() {

            @Override
            public void close() {
                MediaPlayerAudioManager.stop();
                if (mLink != null) {
                    url = mLink.getVideoUrl();
                    // Quizzes are read here, so showRecordAudio ignores quiz calls until the guide
                    // has been closed.
                    optionList = mLink.getQuizs();
                    playerVideo(1);
                    vb.jzvdStd.startVideoAfterPreloading();
                }
            }
        });
        if (!isFinishing()) {
            guideDialog.show();
        }
        MediaPlayerAudioManager.playMusicAssets("common_gdrhq7h.mp3", null);
    }

    /**
     * Rebuilds the player for url, which is relative to AppContext.picUrl(); releasing all videos
     * first lets restart and replay reuse one player cleanly.
     */
    private void playerVideo(int playType) {
        //首先释放资源
        Jzvd.releaseAllVideos();
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
        JZDataSource videoDataSource = new JZDataSource(AppContext.picUrl() + url, "");
        // Progress saving is off, so every replay starts from the beginning.
        Jzvd.SAVE_PROGRESS = false;
        vb.jzvdStd.setUp(videoDataSource, playType, JZMediaExo.class);
        vb.jzvdStd.setType(1);
        vb.jzvdStd.setVideoDuration(mLink.getVideoDuration());
        vb.jzvdStd.setVideoPlayListener(this);
        // Only preloads; callers must call startVideoAfterPreloading to begin playback.
        vb.jzvdStd.startPreloading();
    }

    /**
     * 使用固定的测试视频播放
     */
    private void setData() {
        // Builds a Link in code with fixed paths and replaces mLink, so later quiz and record
        // calls use this link instead of the intent's.
        Link link = new Link();
        link.setVideoUrl("course/38/3600/01learn/1L1Aa_x264.mp4");
        link.setVideoDuration("30,74");
        List<SimpleFollow> follows = new ArrayList<>();
        SimpleFollow follow = new SimpleFollow();
        follow.setPageNo(1);
        follow.setVideoUrl("course/38/3600/01learn/001a.mp4");
        follow.setText("Aa");
        follows.add(follow);
        link.setSimpleFollows(follows);
        mLink = link;
        url = link.getVideoUrl();
        playerVideo(1);
    }


    /**
     * Called when the video plays to its end: playback is paused, the player state is set to 7 and
     * showStar allows the completion dialog.
     */
    @Override
    public void onStateAutoComplete(int currentScreen) {
        Jzvd.goOnPlayOnPause();
        vb.jzvdStd.state = 7;
        showStar = true;
        if (classes.getClassType() != 13) {
            // The presenter replies through resRecordUpdate, which shows the completion dialog
            // because showStar is now true.
            sciencePresenter.resRecordUpdate(mLink.getClassId(), mLink.getCourseId(), mLink.getLinkNo(),
                    mLink.getId(), 0, 1, 3);
        }

    }


    /**
     * 展示完成弹窗，可进入下一环节或重新播放
     */
    private void showCompleteDialog() {
        // No class or an empty course list means there is no next link to offer.
        if (classes == null || classes.getCourseResList() == null || classes.getCourseResList().size() < 1) {
            return;
        }
        List<Link> links = classes.getCourseResList();
        // On the last link nothing is shown, e.g. with 5 links and curPos 4, 5 > 4 returns.
        if (curPos + 1 > links.size() - 1) {
            return;
        }
        //获取下一个Item类
        Link nextLink = links.get(curPos + 1);
        //展示完事播放完成视频的界面
        LinkCommonCompleteDialog dialog = new LinkCommonCompleteDialog(this, nextLink.getName(),
                3,
                3);
        dialog.setType(courseType);
        dialog.setOnClickListener(new LinkCommonCompleteDialog.OnClickListener() {
            @Override
            public void onNext() {
                // The dialog is dismissed before navigating, since clickItem can finish this
                // activity.
                dialog.dismiss();
                clickNextLink(nextLink);
            }

            @Override
            public void onRestart() {
                // Replay rebuilds the player and starts it right after preloading.
                dialog.dismiss();
                playerVideo(1);
                vb.jzvdStd.startVideoAfterPreloading();
            }
        });
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * 下载弹窗
     */
    private void showDownLoadDialog(Link link, int position, String folder, String zipName) {
        // Stops praise audio still playing from MediaPlayerManager before the download starts.
        MediaPlayerManager.stop();
        CommonDownloadDialog scienceDownloadDialogFragment = new CommonDownloadDialog();
        scienceDownloadDialogFragment.setOnClickListener(new CommonDownloadDialog.OnClickListener() {
            @Override
            public void downLoadSuccess() {
                scienceDownloadDialogFragment.dismiss();
                clickItem(link, folder, position);
            }

            @Override
            public void dimiss() {
                CommonDownloadListeners.bindClickListener(this);

            }
        });
        // The link, target folder and zip name reach the dialog as fragment arguments.
        Bundle bundle = new Bundle();
        bundle.putSerializable("link", link);
        bundle.putString("fodlerPath", folder);
        bundle.putString("fileName", zipName);
        scienceDownloadDialogFragment.setArguments(bundle);
        scienceDownloadDialogFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Both the start record for class type 13 and the completion record land here; showStar
     * decides whether the completion dialog opens.
     */
    @Override
    public void resRecordUpdate(ResRecord record) {
        dismissLoading();
        if (showStar) {
            showCompleteDialog();
        }

    }


    /**
     * Follow items of the link, refreshed from mLink on each quiz call.
     */
    private List<SimpleFollow> followList;
    private SpeechEvaluator mIse;
    private int linkComplete;
    private List<Quize> optionList;
    /**
     * Only the last callback (isLast true) is parsed; earlier partial results are ignored.
     */
    private EvaluatorListener mEvaluatorListener = new EvaluatorListener() {
        @Override
        public void onResult(EvaluatorResult result, boolean isLast) {

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("evaluator result :").append(isLast);
            if (isLast) {
                result.getResultString();
                String resultString = result.getResultString();
                parse(resultString);
                LogUtil.e(TAG, "onResult: " + result.getResultString());
            }
        }

        @Override
        public void onError(SpeechError speechError) {
            // On an evaluation error the dialog closes and the video resumes, so playback is not
            // left paused.
            if (learnDialog != null && learnDialog.isShowing() && !isFinishing()) {
                learnDialog.dismiss();
            }
            Jzvd.goOnPlayOnResume();
        }

        @Override
        public void onBeginOfSpeech() {

        }

        @Override
        public void onEndOfSpeech() {

        }

        @Override
        public void onVolumeChanged(int i, byte[] bytes) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("返回音频数据：volume=>").append(i).append(",").append(bytes.length);
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }
    };

    /**
     * Turns the evaluator's XML result into praise audio; the video resumes only after that audio
     * finishes.
     */
    public void parse(String json) {

        if (TextUtils.isEmpty(json)) {
            return;
        }
        Result result = new XmlResultParser().parse(json);
        // The score is truncated to an int, and a rejected recording counts as 0.
        int i = (int) result.total_score;

        if (result.is_rejected) {
            i = 0;
        }

        // Star counts 1, 2 and 3 pick their own clip; every other value, 0 included, plays
        // "perfect.mp3".
        int star = IseUtils.getStarCount(i);
        String audioPath = "";
        if (star == 1) {
            audioPath = "goodjob.mp3";
        } else if (star == 2) {
            audioPath = "great.mp3";
        } else if (star == 3) {
            audioPath = "excellent.mp3";
        } else {
            audioPath = "perfect.mp3";
        }
        //播放语音
        MediaPlayerManager.playMusicAssets(audioPath, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if (learnDialog.isShowing() && !isFinishing()) {
                    learnDialog.dismiss();
                }
                Jzvd.goOnPlayOnResume();
            }
        });
    }

    @Override
    public void fail(int errorCode, String message) {
        dismissLoading();
        ToastUtils.showToast(message);
    }

    /**
     * Called by the player at a quiz point; the position indexes optionList, and a missing link,
     * no quizzes or an index past the end are ignored.
     */
    @Override
    public void showRecordAudio(int position) {
        if (mLink == null || optionList == null || position >= optionList.size()) {
            return;
        }
        followList = mLink.getSimpleFollows();
        Quize quize = optionList.get(position);
        // Quizzes of type 0 open no dialog, so the video keeps playing.
        if(quize.getType() == 0){
            return;
        }
        // Dialog work runs on the UI thread: the video is paused, controls hidden and the player
        // task cancelled before the dialog is shown.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Jzvd.goOnPlayOnPause();
                vb.jzvdStd.dissmissControlView();
                vb.jzvdStd.cancelTask();
                learnDialog = new IntReadLearnDialog(IntReadLearnActivity.this, quize, courseType);
                learnDialog.setOnClickListener(new IntReadLearnDialog.OnClickListener() {
                    @Override
                    public void onItemClick(Quize.QuizOption option, int position) {
                        Jzvd.goOnPlayOnResume();
                    }

                    @Override
                    public void onStartDubb() {
                        // Recording permission is requested on each start; when granted the quiz
                        // question text is evaluated against the speech, and when denied only a
                        // toast is shown.
                        new RxPermissions(mContext)
                                .request("android.permission.RECORD_AUDIO")
                                .subscribe(b -> {
                                    if (b) {
                                        if (learnDialog.isShowing() && !isFinishing()) {
                                            learnDialog.setTimeProgressView();
                                        }
                                        IseUtils.setParams(IntReadLearnActivity.this, mIse);
                                        mIse.startEvaluating(quize.getQuestion(), null, mEvaluatorListener);
                                    } else {
                                        ToastUtils.showToast("请先开启录音权限");
                                    }
                                });

                    }

                    @Override
                    public void onStopDubb() {
                        // Stopping ends the recording; the score still arrives through
                        // mEvaluatorListener.
                        if (mIse != null) {
                            mIse.stopEvaluating();
                        }
                    }

                    @Override
                    public void onCancel() {
                        Jzvd.goOnPlayOnResume();
                    }
                });
                if (!isFinishing()) {
                    learnDialog.show();
                }
            }
        });


    }

    /**
     * These player callbacks are all forwarded unchanged to VideoPlayDispatcher with this
     * activity.
     */
    @Override
    public void setScreenFullscreen() {
        VideoPlayDispatcher.notifyScreenFullscreen(this);
    }

    @Override
    public void setScreenNormal() {
        VideoPlayDispatcher.notifyScreenNormal(this);
    }

    @Override
    public void getCurrentPositionWhenPlaying(int seconds) {
        VideoPlayDispatcher.notifyCurrentPosition(this, seconds);
    }

    @Override
    public void onClick(int quizId) {
        VideoPlayDispatcher.notifyClick(this, quizId);
    }

    @Override
    public void showQuiz(int currentPosition) {
        VideoPlayDispatcher.notifyShowQuiz(this, currentPosition);
    }

    @Override
    public void onStatePlaying() {
        VideoPlayDispatcher.notifyStatePlaying(this);
    }

    @Override
    public void playStart() {
        VideoPlayDispatcher.notifyPlayStart(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // isInit moves from 1 to 2 on the first resume and stays 2 afterwards.
        if (isInit == 1) {
            isInit++;
        }
        // The video stays paused while the quiz dialog is open, so returning to the app does not
        // run past the question.
        if (learnDialog != null && learnDialog.isShowing()) {

        } else {
            Jzvd.goOnPlayOnResume();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // With the quiz dialog open the video is already paused, so it is left as is.
        if (learnDialog != null && learnDialog.isShowing()) {

        } else {
            Jzvd.goOnPlayOnPause();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 105 replays the video from the start and resets curStarCount.
        if (resultCode == 105) {
            playerVideo(1);
            vb.jzvdStd.startVideoAfterPreloading();
            curStarCount = 0;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Open dialogs are dismissed so their windows do not outlive the activity.
        Dialog learnDialog = this.learnDialog;
        if (learnDialog != null && learnDialog.isShowing()) {
            learnDialog.dismiss();
        }
        Dialog guideDialog = this.guideDialog;
        if (guideDialog != null && guideDialog.isShowing()) {
            guideDialog.dismiss();
        }
        // Releases all players and clears saved progress, then destroys the evaluator created in
        // initData.
        if (vb.jzvdStd != null) {
            Jzvd.releaseAllVideos();
            JZUtils.clearSavedProgress(this, null);
        }
        if (mIse != null) {
            mIse.destroy();
        }
        // Stops and releases the audio manager that played the guide sound.
        MediaPlayerAudioManager.stop();
        MediaPlayerAudioManager.release();
    }
}
