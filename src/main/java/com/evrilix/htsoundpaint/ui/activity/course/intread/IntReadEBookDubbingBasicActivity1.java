/*
 * Runs a read-along dubbing exercise for a downloaded picture book: pages appear in a card pager
 * and each page's sentences in a banner below it. For the current sentence the learner can play
 * the standard audio with timed subtitle highlighting, record a take for speech evaluation, or
 * replay a saved take. A take is scored, uploaded, saved on the server and then mirrored into
 * mRecordList, which getWordCount fills with one slot per sentence per page and
 * selectVideoByBookId merges with server history. mPage and mBannerId index both bookPageList and
 * mRecordList. Moving past the last sentence of the last page submits a star rating and offers the
 * next course link.
 */
package com.evrilix.htsoundpaint.ui.activity.course.intread;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.BuglyException;
import com.evrilix.htsoundpaint.base.BasePermissionActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityEbookDubbingBinding;
import com.evrilix.htsoundpaint.model.bean.AudioUrlScoreRecord;
import com.evrilix.htsoundpaint.model.bean.BookAudioDTO;
import com.evrilix.htsoundpaint.model.bean.BookPage;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.FollowWord;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.bean.PointInfo;
import com.evrilix.htsoundpaint.model.bean.ResRecord;
import com.evrilix.htsoundpaint.presenter.EBookPresenter;
import com.evrilix.htsoundpaint.presenter.SciencePresenter;
import com.evrilix.htsoundpaint.retrofit.JsonUtils;
import com.evrilix.htsoundpaint.ui.activity.WebViewLandActivity;
import com.evrilix.htsoundpaint.ui.adapter.DubbingWordAdapter;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadDialog;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadListeners;
import com.evrilix.htsoundpaint.ui.dialog.LinkCommonCompleteDialog;
import com.evrilix.htsoundpaint.ui.dialog.ScoreDialog;
import com.evrilix.htsoundpaint.ui.dialog.WriteGuideDialog;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.IseUtils;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.MediaPlayerAudioManager;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.PlayListenerHelper;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.view.EBookMvpView;
import com.evrilix.htsoundpaint.view.QiniuMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.cardview.view.CardViewPager;
import com.evrilix.htsoundpaint.weight.glide.GlideApp;
import com.evrilix.htsoundpaint.weight.progress.CircularProgressView;
import com.evrilix.htsoundpaint.weight.progress.ProgressHelper;
import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;
import com.iflytek.ise.result.Result;
import com.iflytek.ise.result.xml.XmlResultParser;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import org.json.JSONObject;

import com.evrilix.htsoundpaint.view.QiniuMvpViewDefaults;

import com.qiniu.android.http.ResponseInfo;

/**
 * Receives presenter callbacks for upload tokens, saved takes, server history and the course
 * record. It passes itself to MediaPlayerManager.playMusic and implements
 * MediaPlayer.OnCompletionListener, so the end of playback resets the matching play icon.
 */
public class IntReadEBookDubbingBasicActivity1 extends BasePermissionActivity<ActivityEbookDubbingBinding> implements QiniuMvpView, EBookMvpView.DubbingRecordView, CourseMvpView.ResRecordView, MediaPlayer.OnCompletionListener {

    private final static String TAG = "EBookDubbingActivity";
    /**
     * Set by dispatchTouchEvent from the latest move: true while the finger is left of where it
     * went down. Read when the banner starts dragging to detect a leftward swipe past the last
     * sentence.
     */
    private boolean isLeft;
    private boolean showToast;
    /**
     * X of the last ACTION_DOWN, the reference point for isLeft.
     */
    private float downX;
    /**
     * Sentence index captured at touch down, compared with mBannerId on release.
     */
    private int lastBannerId;
    /**
     * Score of the latest take or, after hasUserRecord runs, the stored score of the current
     * sentence; shared by parse, the upload handler and the score label.
     */
    private int score;
    /**
     * Icon size while recording, computed in initView.
     */
    private int circleWidth;
    /**
     * Icon size while idle; stopDubbing restores it.
     */
    private int ivEvaluatorWidth;
    /**
     * True from permissionSuccess until stopDubbing; while set, only back, translate and the
     * record button accept touches.
     */
    private boolean dubbDisableTouch;
    private RelativeLayout.LayoutParams evaluatorParams;
    private boolean firstCal = true;
    public int playStandard = 1;//1 正在播放标准音， 0 未播放
    public int dubbingState = 0;//0 不录音  1 录音
    private Classes classes;  //课节
    private Link mLink;
    private String desc;
    private int playState = 1;  // 1标准   2 用户
    private boolean isPlaying; //用户播放状态
    /**
     * Blocks every touch while the course record is being submitted, until resRecordUpdate, fail
     * or a dialog button clears it.
     */
    private boolean disableTouch;

    @InjectPresenter
    public EBookPresenter presenter;
    @InjectPresenter
    public SciencePresenter sciencePresenter;

    private int mPage = 0;   // 当前页
    /**
     * Index of the current sentence within mWordList and within the current page's slot list in
     * mRecordList.
     */
    private int mBannerId = 0;
    //核心类
    private SpeechEvaluator mIse;
    /**
     * Local file the evaluator records into, set by startEvaluat and read by parse for the upload.
     */
    private String voicePath;
    private List<FollowWord> mWordList;    //音频对象
    public List<AudioUrlScoreRecord.AudioUrlScore> audioUrlScoreList;
    /**
     * Current sentence, updated on banner selection; the source for standard audio, evaluation
     * text, timed words and translation.
     */
    private FollowWord mFollowWord;
    //记录学生所有机器评测的结果
    private List<AudioUrlScoreRecord> mRecordList;
    private int totalWordCount; //所有单词总数
    private List<BookPage> bookPageList; //所有页面
    private CardViewPager viewPager;
    private ViewPager2 wordViewPager;

    private Handler mReadCompHandler;
    private Runnable mReadCompRunnable;
    private int curPos;
    /**
     * Folder of the unpacked book; page background file names are appended to it.
     */
    private String bookFolderPath;
    private EBook book;
    private Timer mZmTimer;
    private TimerTask mZmtask;
    /**
     * Text view of the currently selected banner item, looked up again on each selection; all
     * subtitle drawing goes into it.
     */
    private TextView tvWord;
    private int starCount;  //星级
    /**
     * Line the subtitle scroll should show; advanced by addText, reset to 0 by initZmData and used
     * by the touch-up snap-back.
     */
    private int currentLine;
    private ScrollView scrollView;

    private WriteGuideDialog guideDialog;

    private int courseType;   //课程类型
    /**
     * Link after curPos in the class list, set when the record submission succeeds and used by the
     * completion dialog.
     */
    private Link nextLink;

    private int translateType=1; //1 原文， 2 译文

    /**
     * 评测监听接口
     */
    private EvaluatorListener mEvaluatorListener = new EvaluatorListener() {

        @Override
        public void onResult(EvaluatorResult result, boolean isLast) {
            new StringBuilder().append("evaluator result :").append(isLast);
            // Partial results are ignored; only the final chunk goes to parse, which scores the
            // take, shows the dialog and starts the upload.
            if (isLast) {
                StringBuilder builder = new StringBuilder();
                builder.append(result.getResultString());
                parse(result.getResultString());
                LogUtil.e(TAG, "onResult: " + result.getResultString());
            }
        }

        @Override
        public void onError(SpeechError error) {
            //发生错误，例如没匹配到
            vb.layoutScore.setVisibility(View.VISIBLE);
            // An error (for example no speech matched) restores the score area, ends the recording
            // state and saves the fixed default audio key with score 0 for the current page and
            // sentence, both sent one-based.
            vb.tvScore.setVisibility(View.VISIBLE);
            stopDubbing();

            //上传录音对象接口
            presenter.saveVaryBookVideo("course/25/follow/default/wrong.mp3",
                    mLink.getBook().getBookid(), mBannerId + 1, mPage + 1, mLink.getId(), 0);

        }

        @Override
        public void onBeginOfSpeech() {
            LogUtil.d(TAG, "evaluator begin");
        }

        @Override
        public void onEndOfSpeech() {
            LogUtil.d(TAG, "evaluator stoped");
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            LogUtil.d(TAG, "返回音频数据：volume=>" + volume + "," + data.length);
        }
    };

    /**
     * Applies the base class orientation mode 2, turns off the transition animation and hides both
     * system bars. The visibility listener hides them again whenever the system shows them, for
     * example after an edge swipe.
     */
    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
        setIsAnimator(false);
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setNavBarVisibility(this, false);
        BarUtils.setStatusBarVisibility(this, false);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                BarUtils.setStatusBarVisibility(getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);
            }
        });
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Sizes the record area and the evaluator icon from fractions given to
        // ViewUtils.setHeight. circleWidth is the record area size minus two dp_6 and two dp_4
        // insets: with a 300 px area, 12 px dp_6 and 8 px dp_4 it is 300 - 24 - 16 = 260 px.
        // evaluatorParams is kept so stopDubbing and permissionSuccess can switch the icon between
        // its two sizes by changing the same params.
        vb.layoutProgress.getLayoutParams().width = ViewUtils.setHeight(0.322f);
        vb.layoutProgress.getLayoutParams().height = ViewUtils.setHeight(0.322f);
        ivEvaluatorWidth = ViewUtils.setHeight(0.2f);
        circleWidth = ViewUtils.setHeight(0.322f) - getResources().getDimensionPixelSize(R.dimen.dp_6) * 2 - getResources().getDimensionPixelSize(R.dimen.dp_4) * 2;
        evaluatorParams = (RelativeLayout.LayoutParams) vb.ivEvaluator.getLayoutParams();
        evaluatorParams.width = evaluatorParams.height = ivEvaluatorWidth;
    }

    @Override
    public void initClick() {
        RxView.clicks(vb.ivBack, obj -> {
            stopPlayer();
            cancelZmTask();
            finish();
        });
        // Standard audio restarts only when it is not already playing (playStandard 0); a tap
        // during playback is ignored.
        RxView.clicks(vb.ivPlayStandard, obj -> {
            if (playStandard == 0) {
                playBannerWord();
            }
        });
        // Standard playback is stopped first so it does not overlap the recording. The tap toggles
        // dubbingState, starting a recording through the permission request or stopping the one in
        // progress.
        RxView.clicks(vb.layoutProgress, obj -> {
            stopPlayStandard();
            dubbingState = dubbingState == 0 ? 1 : 0;
            if (dubbingState == 1) {
                requestPermission(new String[]{Manifest.permission.RECORD_AUDIO}, 1);
            } else {
                stopDubbing();
            }
        });
        // Toggles the learner's own take; isPlaying follows the icon state set by setPlayUserIcon.
        RxView.clicks(vb.ivPlayUser, obj -> {
            if (isPlaying) {
                stopPlayUser();
            } else {
                playUserWord();
            }
        });
        RxView.clicks(vb.ivTranslate, obj -> {
            setTranslateIcon();
        });
    }

    @Override
    public void initData() {
        // Reads the course context from the intent and stops early if the link or its book is
        // missing, which leaves the screen empty. isInit is set so the first banner selection
        // stays silent until the guide dialog is closed.
        classes = (Classes) getIntent().getSerializableExtra("classes");
        mLink = (Link) getIntent().getSerializableExtra("link");
        curPos = getIntent().getIntExtra("position", 0);
        courseType = getIntent().getIntExtra("courseType", 0);
        isInit = true;
        if (mLink == null) {
            return;
        }
        book = mLink.getBook();
        if (book == null) {
            return;
        }

        // The banner's first child, when it is a ViewPager2, is kept so onPageSelected can reach
        // the item views inside its RecyclerView.
        if (vb.banners.getChildCount() > 0) {
            if (vb.banners.getChildAt(0) instanceof ViewPager2) {
                wordViewPager = (ViewPager2) vb.banners.getChildAt(0);
            }
        }

        bookFolderPath = FileUtils.getBookZipsDownloadedFolder(book.getBookid() + ""
                , "readbook");
        // Order matters here: the page list is loaded before showViewpager builds mRecordList and
        // selects page 0, and the server history request comes last because its callback merges
        // into that list.
        bookPageList = presenter.getBookJson(bookFolderPath, 1);
        showViewpager(bookPageList, bookFolderPath);
        showGuide();
        // 初始化SpeechEvaluator对象
        mIse = SpeechEvaluator.createEvaluator(this, null);

        //从服务端获取，用户配音录音评测情况
        presenter.selectVideoByBookId(mLink.getId());
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // disableTouch swallows every touch while the course record is being submitted. While
        // recording, touches outside back, translate and the record button are swallowed with a
        // toast, so the learner can only stop the take or leave.
        if (disableTouch) {
            return true;
        }
        if (dubbDisableTouch) {
            //正在录音
            if (!isRect(vb.ivBack, ev) && !isRect(vb.ivTranslate, ev) && !isRect(vb.layoutProgress, ev)) {
                ToastUtils.showToast("录音中，请稍后再试");
                return true;
            }
        }
        // Otherwise the down position and current sentence are remembered, and the horizontal
        // direction of each move sets isLeft for the banner's drag handling.
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                showToast = false;
                lastBannerId = mBannerId;
                break;
            case MotionEvent.ACTION_MOVE:
                if ((ev.getX() - downX) > 0) {//向右
                    isLeft = false;
                } else if ((ev.getX() - downX) < 0) {//向左
                    isLeft = true;
                    if (showToast && mWordList != null && mWordList.size() > 0) {
                        showToast = true;
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (showToast && (ev.getX() - downX) != 0 && isLeft && lastBannerId == mBannerId && !getTouchExit(ev)) {
                    ToastUtils.showToast(getResources().getString(R.string.toast_first_evaluat));
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * True when the touch lands on one of the controls exempt from the swipe toast; the user
     * playback button only counts while it is visible.
     */
    private boolean getTouchExit(MotionEvent ev) {
        return isRect(vb.ivBack, ev) || isRect(vb.layoutProgress, ev)
                || isRect(vb.ivPlayStandard, ev)
                || (vb.ivPlayUser.getVisibility() == View.VISIBLE && isRect(vb.ivPlayUser, ev));
    }

    /**
     * Hit test of the event's x and y against the view's location from ViewUtils.getLocation plus
     * its width and height, edges included. Example: a view at (100, 50) sized 40 by 40 matches x
     * from 100 to 140 and y from 50 to 90.
     */
    private boolean isRect(View view, MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        int location[] = ViewUtils.getLocation(view);
        int left = location[0];
        int right = location[0] + view.getWidth();
        int top = location[1];
        int bottom = location[1] + view.getHeight();
        if (x >= left && x <= right && y >= top && y <= bottom) {
            return true;
        }
        return false;
    }

    /**
     * Returns the record control to idle: touches allowed again, icon back to its small size and
     * static image, progress ring cleared. Called from the button toggle, from the end of the
     * 30-second ring and from evaluator errors. stopEvaluating is called only while the evaluator
     * is active, so repeated calls do nothing more to it.
     */
    private void stopDubbing() {
        dubbDisableTouch = false;
        evaluatorParams.height = evaluatorParams.width = ivEvaluatorWidth;
        dubbingState = 0;
        GlideUtil.intoDefault(this, R.mipmap.ic_dubbing, vb.ivEvaluator);
        vb.timeProgress.setProgress(0f);
        if (mIse.isEvaluating()) {
            mIse.stopEvaluating();
        }
    }

    @Override
    public void permissionSuccess() {
        // Starts a take: enlarges the icon to circleWidth, limits touches, stops the learner's own
        // playback and runs a progress ring to 100 over 30000 ms whose end calls stopDubbing,
        // capping a take at 30 seconds. Evaluator parameters are applied before startEvaluat.
        evaluatorParams.height = evaluatorParams.width = circleWidth;
        dubbDisableTouch = true;
        stopPlayUser();
        GlideUtil.intoDefault(this, R.drawable.anim_dubbing, vb.ivEvaluator);
        vb.timeProgress.setProgress(100, 30000L, new CircularProgressView.AnimatorListener() {
            @Override
            public void onAnimationEnd() {
                stopDubbing();
            }

            @Override
            public void onAnimationUpdate(float progress) {
                ProgressHelper.dispatchProgress(this, progress);
            }
        });
        IseUtils.setParams(this, mIse);
        startEvaluat();
    }

    @Override
    public void permissionFail() {
        // A denied permission rolls dubbingState back to 0 so the next tap asks again.
        dubbingState = 0;
        ToastUtils.showToast("请先开启录音权限");
    }


    private void startEvaluat() {
        // Nothing starts without a current sentence that has text. voicePath is set before
        // evaluating so parse can later find the recorded file to upload.
        if (mFollowWord == null || TextUtils.isEmpty(mFollowWord.getText())) {
            return;
        }
        // 设置保存音频路径
        voicePath = IseUtils.setPath(this, mIse);
        //开始评测
        mIse.startEvaluating(mFollowWord.getText(), null, mEvaluatorListener);
    }

    @Override
    public void getQnToken(String token, File file) {
        //创建上传对象
        UploadManager uploader = new UploadManager();

        UpProgressHandler progressHandler = new UpProgressHandler() {
            @Override
            public void progress(String s, double v) {
            }
        };

        UpCancellationSignal mCancel = new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return false;
            }
        };

        UploadOptions options = new UploadOptions(null, null, true, progressHandler, mCancel);

        if (file != null) {
            String folder = "course/" + mLink.getCourseId() + "/follow/" + MMKVUtils.getInstance().getUserId() + "/";
            String picName = folder + file.getName();
            LogUtil.e(TAG, "getQnToken: " + picName);
            uploader.put(file, picName, token, new MyUpCompletionHandler(), options);
        }
    }

    @Override
    public void getQnToken(String token, File file, int type) {
        // The variant with a type argument is delegated to the shared QiniuMvpViewDefaults helper.
        QiniuMvpViewDefaults.getQnToken(this, token, file, type);
    }


    /**
     * 处理评测结果
     *
     * @param grammarResult
     */
    public void parse(String grammarResult) {
        // The XML is parsed into a Result, the total score is truncated to int, set to 0 when the
        // evaluator rejected the speech, and then mapped through IseUtils.calScore into the score
        // that is shown and saved. Without voicePath there is no file, so no dialog or upload
        // happens; otherwise the dialog shows first and a token request starts the upload chain
        // into getQnToken.
        if (TextUtils.isEmpty(grammarResult)) {
            return;
        }
        Result result = new XmlResultParser().parse(grammarResult);
        int rawScore = (int) result.total_score;
        if (result.is_rejected) {
            rawScore = 0;
        }
        score = IseUtils.calScore(rawScore);
        LogUtil.e(TAG, "parse: " + score);
        if (TextUtils.isEmpty(voicePath)) {
            return;
        }
        showScoreDialog();
        File audioFile = new File(voicePath);
        presenter.getQnToken(audioFile);
    }


    /**
     * On success the uploaded key is saved with the score for the current page and sentence, sent
     * one-based, so page index 2 and sentence index 0 become 3 and 1. On failure the fixed default
     * key is saved with the same score and a caught exception carrying the key and response is
     * reported to the crash service. mPage and mBannerId are read when the upload finishes, not
     * when the take was recorded.
     */
    public class MyUpCompletionHandler implements UpCompletionHandler {
        @Override
        public void complete(String key, ResponseInfo info, JSONObject response) {
            if (info.isOK()) {
                LogUtil.e(TAG, "complete: " + key);
                if (mLink == null || mLink.getBook() == null) {
                    return;
                }
                presenter.saveVaryBookVideo(key, mLink.getBook().getBookid(), mBannerId + 1, mPage + 1, mLink.getId(), score);
            } else {
                presenter.saveVaryBookVideo("course/25/follow/default/wrong.mp3",
                        mLink.getBook().getBookid(), mBannerId + 1, mPage + 1, mLink.getId(), score);
                CrashReport.postCatchedException(new BuglyException("--error log::url:" + key + "\nResponseInfo:" + info.toString() + "\n====>phone:" + MMKVUtils.getUser().getMobile()));
            }
        }
    }


    /**
     * Plays the current sentence's standard audio and marks it as playing. Once the player is
     * prepared, subtitle highlighting starts only in original-text mode (translateType 1); in
     * translation mode any running timer is cancelled. The user playback icon is reset and
     * playState is set to 1 so onCompletion resets the standard icon.
     */
    private void playBannerWord() {
        if (mFollowWord == null || TextUtils.isEmpty(mFollowWord.getMp3())) {
            return;
        }
        String mp3 = mFollowWord.getMp3();
        if (!TextUtils.isEmpty(mp3)) {
            playStandard = 1;
            GlideUtil.intoDefault(this, R.drawable.anim_dubbing_voice, vb.ivPlayStandard);
            MediaPlayerManager.mListener = new MediaPlayerManager.PlayListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (translateType==1) {
                        setZmSchedule();
                    } else {
                        cancelTask();
                    }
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
            setPlayUserIcon(false);
            playState = 1;
            MediaPlayerManager.playMusic(mp3, this);
        } else {
            stopPlayer();
        }

    }


    /**
     * Plays the learner's stored take for mPage and mBannerId from mRecordList, returning quietly
     * when either index is out of range or no URL is stored. The stored value is a key, so it is
     * prefixed with AppContext.picUrl().
     */
    private void playUserWord() {
        if (mRecordList == null || mPage < 0 || mPage >= mRecordList.size()) {
            return;
        }
        List<AudioUrlScoreRecord.AudioUrlScore> bookPageList = mRecordList.get(mPage).getAudioUrlScoreList();
        if (bookPageList == null || mBannerId < 0 || mBannerId >= bookPageList.size()) {
            return;
        }
        String audioUrl = bookPageList.get(mBannerId).getAudioUrl();
        if (TextUtils.isEmpty(audioUrl)) {
            return;
        }
        playState = 2;
        isPlaying = true;
        setPlayUserIcon(true);
        // stopPlayStandard tears down the shared player and clears its listener, so it must run
        // before the new listener is set and playback starts; playState 2 sends the completion
        // callback to the user icon.
        stopPlayStandard();
        MediaPlayerManager.mListener = new MediaPlayerManager.PlayListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {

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
        MediaPlayerManager.playMusic(AppContext.picUrl() + audioUrl, this);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        //语音播放完毕
        if (!isDestroyed()) {
            // Ignored once the activity is destroyed; playState decides which control is reset.
            if (playState == 1) { //标准
                stopPlayStandard();
            } else {
                setPlayUserIcon(false);
            }
        }

    }


    private void stopPlayStandard() {
        // Clears the playing flag and icon and tears down the shared player. The subtitle is reset
        // only in original mode: in translation mode the text view holds the translation, and
        // resetText would overwrite it with desc.
        playStandard = 0;
        GlideUtil.intoDefault(this, R.mipmap.ic_dubbing_voice, vb.ivPlayStandard);
        stopPlayer();
        new StringBuilder().append("stopPlayStandard: ").append(translateType);
        if (translateType == 1) {
            cancelZmTask();
        }
    }

    private void stopPlayUser() {
        // Only resets the user playback icon and stops the shared player, without releasing it or
        // clearing its listener.
        setPlayUserIcon(false);
        MediaPlayerManager.stop();
    }


    private void setPage(int position) {
        if (mPage < 0 || mPage > bookPageList.size() - 1) {
            return;
        }
        // Switches to page position: stops audio, updates the counter (index 2 of 10 shows 3/10)
        // and loads that page's sentences. Pages without sentences hide the play, record, banner
        // and score controls; otherwise setBanner rebuilds the banner from sentence 0.
        stopPlayer();
        mPage = position;
        BookPage mBookPage = bookPageList.get(position);
        vb.tvPage.setText((mPage + 1) + "/" + bookPageList.size());

        mWordList = mBookPage.getWordList();
        if (mWordList != null && mWordList.size() > 0) {
            vb.ivPlayStandard.setVisibility(View.VISIBLE);
            vb.layoutProgress.setVisibility(View.VISIBLE);
            vb.banners.setVisibility(View.VISIBLE);
            vb.layoutScore.setVisibility(View.VISIBLE);
            setBanner();
        } else {
            vb.ivPlayStandard.setVisibility(View.INVISIBLE);
            vb.layoutProgress.setVisibility(View.INVISIBLE);
            vb.banners.setVisibility(View.INVISIBLE);
            vb.layoutScore.setVisibility(View.INVISIBLE);
        }
    }

    private void handPagePlay(int page) {
        mReadCompHandler = new Handler();
        mReadCompRunnable = new Runnable() {
            @Override
            public void run() {
                if (mReadCompHandler != null) {
                    presenter.nextMusic(page);
                    mReadCompHandler.removeCallbacks(mReadCompRunnable);
                }
            }
        };
    }

    private void showViewpager(List<BookPage> list, String baseUrl) {
        if (bookPageList == null || bookPageList.size() < 1) {
            return;
        }
        // getWordCount runs before setPage(0) so mRecordList exists before any banner selection
        // reads it through showUserRecord. The card pager replaces whatever was in the frame and
        // starts at mPage.
        getWordCount();  //获得所有的单词总数 totalWordCount
        viewPager = new CardViewPager(this, null);
        vb.framelayout.removeAllViews();
        vb.framelayout.addView(viewPager);
        setPage(0);
        viewPager.setAdapter(new MergeAdapter(bookPageList), mPage, 1, bookPageList.size());
        viewPager.setOnChangePageListener(new CardViewPager.OnChangePageListener() {
            @Override
            public void onPageChanged(int curentIndex, boolean isTurn) { //页面切换回调
                setPage(curentIndex);
            }

            @Override
            public void onFlipped(int curentIndex, MotionEvent event) {  //拦截滑动
                //mBannerId 当前单词的位置  mWordList  是单词的集合
                if (mWordList == null || mBannerId >= mWordList.size() - 1) {  // 集合为空 || 最后一个单词的时候, 是不需要翻页的
                    viewPager.toggleFlip(false);
                } else {
                    viewPager.toggleFlip(true);
                    int action = event.getAction();
                    switch (action) {
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            //- 翻页到下一条的时候
                            vb.banners.setCurrentItem(mBannerId + 1);
                            break;
                    }
                }
            }

            @Override
            public void onPageLast() {
                // Reaching the last page submits the course record with the computed star count;
                // touches stay blocked until resRecordUpdate or fail releases them.
                if (mWordList == null || mWordList.size() < 1 || hasUserPageRecord()) {
                    //提交本页完成状态
                    disableTouch = true;
                    getStarCount();
                    sciencePresenter.resRecordUpdate(mLink.getClassId(), mLink.getCourseId(), mLink.getLinkNo(),
                            mLink.getId(), 0, 1, starCount);
                }
            }
        });
    }

    private boolean hasUserPageRecord() {
        return true;
    }


    /**
     * Card pager adapter with one item per BookPage, each showing the page background loaded from
     * bookFolderPath plus the page's background file name. Holders are reused through the view
     * tag, and their child views are looked up again on every call.
     */
    public class MergeAdapter extends BaseAdapter {
        public FriendsHolder holder;
        public List<BookPage> mList;
        public Bitmap bitmap;

        public MergeAdapter(List<BookPage> list) {
            this.mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                holder = new FriendsHolder();
                convertView = getLayoutInflater().inflate(R.layout.item_single_book_page, parent, false);
                convertView.setTag(holder);
            } else {
                holder = (FriendsHolder) convertView.getTag();
            }

            holder.leftAvatar = convertView.findViewById(R.id.first);
            holder.frameLayout = convertView.findViewById(R.id.framelayout);

            holder.itemLayout = convertView.findViewById(R.id.layout_item);
            holder.itemLayout.setBackgroundColor(getResources().getColor(R.color.dubbing_bg_color));

            GlideApp.with(IntReadEBookDubbingBasicActivity1.this).asBitmap().load(bookFolderPath + mList.get(position).getBg())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .fitCenter()
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                        }
                    });

            GlideUtil.intoDefault(IntReadEBookDubbingBasicActivity1.this, bookFolderPath + mList.get(position).getBg(), holder.leftAvatar, 1);

            return convertView;
        }

        //列表容器
        public class FriendsHolder {

            public LinearLayout itemLayout;

            public ImageView leftAvatar;

            public TextView nickName;

            public FrameLayout frameLayout;

            public List<TextView> interests = new ArrayList<>();

        }

    }


    /**
     * 保存语音
     *
     * @param tag
     * @param data
     */
    @Override
    public void saveVaryBookVideo(boolean tag, BookAudioDTO data) {
        // Server confirmation of a saved take. The returned URL and score are written into
        // mRecordList for the current page and sentence and the score label is updated; the score
        // area is shown only for a score above 0. A false tag leaves everything unchanged.
        if (tag) {
            saveVaryBookVideoLocal(data.getAudioUrl(), data.getScore());
            score = data.getScore();
            vb.tvScore.setText(score + "分");
            if (score > 0) {
                vb.layoutScore.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * 本地保存用户录音信息
     *
     * @param audioUrl
     * @param score
     */
    private void saveVaryBookVideoLocal(String audioUrl, int score) {
        new StringBuilder().append("saveVaryBookVideoLocal: ").append(mPage).append("=>").append(mBannerId);
        new StringBuilder().append("saveVaryBookVideoLocal: ").append(JsonUtils.toJsonFromList(mRecordList.get(mPage).getAudioUrlScoreList()));

        // Overwrites the slot at mBannerId on page mPage. getWordCount sized each slot list to the
        // page's sentence count, so mBannerId stays in range while it follows the banner.
        audioUrlScoreList = mRecordList.get(mPage).getAudioUrlScoreList();
        if (audioUrlScoreList == null || audioUrlScoreList.size() < 1) {
            return;
        }

        AudioUrlScoreRecord.AudioUrlScore audioUrl1 = audioUrlScoreList.get(mBannerId);
        audioUrl1.setAudioUrl(audioUrl);
        audioUrl1.setScore(score);

    }


    @Override
    public void selectVideoByBookId(List<AudioUrlScoreRecord> data) {
        //将用户所有录音信息保存到本地
        if (data != null && data.size() > 0) {
            for (AudioUrlScoreRecord audioUrlScoreRecord : data) {
                if (audioUrlScoreRecord.getPageno() > 0) {
                    if (audioUrlScoreRecord.getAudioUrlScoreList() != null && audioUrlScoreRecord.getAudioUrlScoreList().size() > 0) {
                        List<AudioUrlScoreRecord.AudioUrlScore> audioUrlScoreList = audioUrlScoreRecord.getAudioUrlScoreList();
                        for (AudioUrlScoreRecord.AudioUrlScore audioUrlScore : audioUrlScoreList) {
                            List<AudioUrlScoreRecord.AudioUrlScore> subAudioUrlScoreList = mRecordList.get(audioUrlScoreRecord.getPageno() - 1).getAudioUrlScoreList();
                            subAudioUrlScoreList.add(audioUrlScore.getOrdernum() - 1, audioUrlScore);
                        }
                    }
                }
            }
        }
        new StringBuilder().append("selectVideoByBookId: ").append(JsonUtils.toJsonFromObject(mRecordList));
        showUserRecord();
    }


    @Override
    public void fail(int code, String msg) {
        // Any presenter failure hides loading, releases the touch block set before submission and
        // shows the message.
        dismissLoading();
        disableTouch = false;
        ToastUtils.showToast(msg);
    }

    /**
     * 提交本页学习记录成功
     *
     * @param body
     */
    @Override
    public void resRecordUpdate(ResRecord body) {
        //弹出完成框
        stopPlayer();
        // After the page record is saved, a next link exists when curPos + 1 is a valid index into
        // the class's resource list: with curPos 2 and four links, link 3 becomes nextLink and the
        // dialog shows. At the end of the list only course type 10 still shows the dialog, whose
        // next step opens the report; otherwise touches are simply released.
        if (classes == null || classes.getCourseResList() == null || classes.getCourseResList().size() < 1) {
            disableTouch = false;
            return;
        }
        List<Link> linkList = classes.getCourseResList();
        if (curPos + 1 <= linkList.size() - 1) {
            nextLink = linkList.get(curPos + 1);
            showCompleteDialog();
        } else {
            if (courseType == 10) {
                showCompleteDialog();
            } else {
                disableTouch = false;
            }
        }
    }

    public void setBanner() {
        // Rebuilds the sentence banner for the current page: texts collected in order, no
        // autoplay, no looping, every item kept off screen, then the adapter filled through
        // create(urls). mBannerId is reset before the empty check so a page without sentences does
        // not keep the previous page's index.
        mBannerId = 0;
        if (mWordList == null || mWordList.size() < 1) {
            return;
        }
        List<String> urls = new ArrayList<>();
        for (FollowWord followWord : mWordList) {
            LogUtil.e(TAG, "setBanner: " + followWord.getText());
            urls.add(followWord.getText());
        }
        vb.banners.setAutoPlay(false)
                .setOffScreenPageLimit(mWordList.size())
                .setCanLoop(false)
                .setScrollDuration(100)
                .setLifecycleRegistry(getLifecycle())
                .setIndicatorGravity(0)
                .registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        // Each selection updates mBannerId and mFollowWord, then shapes the
                        // selected item: its scroll view and subtitle container are made one text
                        // line high so the subtitle shows one line at a time, and lifting a finger
                        // snaps the scroll back to currentLine.
                        mBannerId = position;
                        getFollowWord(); //得到当前单词 mFollowWord
                        //保证字体随着滑动，出现在第一行
                        if (wordViewPager != null && wordViewPager.getChildCount() > 0) {
                            RecyclerView recyclerView = (RecyclerView) wordViewPager.getChildAt(0);
                            View view = recyclerView.getChildAt(mBannerId);
                            if (view != null) {
                                tvWord = view.findViewById(R.id.tv_word);
                                scrollView = view.findViewById(R.id.scrollview);
                                RelativeLayout rlSubtitle = view.findViewById(R.id.rl_subtitle);
                                int lineHeight = tvWord.getLineHeight();
                                scrollView.getLayoutParams().height = lineHeight;
                                scrollView.setBackgroundColor(getResources().getColor(R.color.white));
                                rlSubtitle.getLayoutParams().height = lineHeight;
                                //触摸抬起后，滚回当前行
                                scrollView.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View view, MotionEvent event) {
                                        if (event.getAction() == MotionEvent.ACTION_UP) {
                                            int lineTop = tvWord.getLayout().getLineTop(currentLine);
                                            scrollView.smoothScrollTo(0, lineTop);
                                            return true;
                                        } else {
                                            return false;
                                        }
                                    }
                                });
                                //切换字体
                                desc = urls.get(mBannerId);
                                // desc first holds the plain text; showTranslate returns the
                                // sentence to original mode, initZmData scrolls to the top, and
                                // setZmText replaces desc with the joined timed words when the
                                // sentence has them.
                                showTranslate();
                                initZmData();
                                //布置字体
                                setZmText();
                            }
                        }
                        // While isInit is true, until the guide closes, a selection stays silent;
                        // afterwards every selection plays its standard audio.
                        if (!isInit) {
                            //每次播放一个单词
                            playBannerWord();
                        }
                        showUserRecord();
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        super.onPageScrollStateChanged(state);
                        // A leftward drag that starts on the last sentence moves on: on the last
                        // page it submits the course record with stars, otherwise it flips the
                        // card pager to the next page.
                        if (state == ViewPager2.SCROLL_STATE_DRAGGING && isLeft && (mBannerId == urls.size() - 1)) {
                            if (mPage == bookPageList.size()-1) { //整本练习出现最后一页
                                getStarCount();
                                sciencePresenter.resRecordUpdate(mLink.getClassId(), mLink.getCourseId(), mLink.getLinkNo(),
                                        mLink.getId(), 0, 1, starCount);
                            } else {
                                viewPager.flipToPage(mPage + 1);
                            }
                        }
                    }
                })
                .setOnPageClickListener((holder, position) -> {
                });

        // 设置indicator
        setupCircleIndicator();
        DubbingWordAdapter adapter = new DubbingWordAdapter(this);
        // These item callbacks only adjust playStandard and toggle dubbingState; they start
        // neither playback nor recording.
        adapter.setChildListener(new DubbingWordAdapter.ViewEventChildListener() {
            @Override
            public void onItemStandardClick() {
                playStandard = 1;
            }

            @Override
            public void onItemDubbingClick() {
                playStandard = 0;
                dubbingState = dubbingState == 0 ? 1 : 0;
            }
        });
        vb.banners.setAdapter(adapter).create(urls);//此处填充数据
    }

    /**
     * Styles the banner indicator with the library's numeric style, slide mode and gravity values,
     * 6 dp gaps, 3 dp sliders and normal and selected colors; WrongConstant is suppressed because
     * raw ints are passed.
     */
    @SuppressLint("WrongConstant")
    private void setupCircleIndicator() {
        vb.banners.setIndicatorStyle(0)
                .setIndicatorSlideMode(5)
                .setIndicatorGravity(3)
                .setIndicatorSliderGap(getResources().getDimensionPixelOffset(R.dimen.dp_6))
                .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_3), getResources().getDimensionPixelOffset(R.dimen.dp_3))
                .setIndicatorSliderColor(getResources().getColor(R.color.dubbing_indicator_nor), getResources().getColor(R.color.dubbing_indicator_sel));
    }

    private void getStarCount() {
        // Averages every stored score over all sentences in the book and maps the integer average
        // through IseUtils.getStarCount. Sentences never recorded still count in the divisor:
        // scores 80, 90 and 70 in a six-sentence book give 240 / 6 = 40. With no sentences the
        // average is 0 instead of a division by zero.
        starCount = 0;
        if (mRecordList == null || mRecordList.size() < 1) {
            return;
        }
        int totalScore = 0;
        for (AudioUrlScoreRecord record : mRecordList) {
            List<AudioUrlScoreRecord.AudioUrlScore> list = record.getAudioUrlScoreList();
            if (list != null && list.size() > 0) {
                for (AudioUrlScoreRecord.AudioUrlScore audioUrlScore : list) {
                    totalScore += audioUrlScore.getScore();
                }
            }
        }
        LogUtil.e(TAG, "getStarCount: " + totalScore + "=>" + totalWordCount);
        starCount = IseUtils.getStarCount(totalWordCount > 0 ? totalScore / totalWordCount : 0);

    }

    private void getFollowWord() {
        // mFollowWord is left unchanged when the list is empty or mBannerId is past its end, so it
        // can still hold an earlier sentence.
        if (mWordList != null && mWordList.size() > 0) {
            if (mBannerId > mWordList.size() - 1) {
                return;
            }
            mFollowWord = mWordList.get(mBannerId);
        }
    }


    /**
     * 统计所有单词总数，并为每页建立录音记录
     */
    private void getWordCount() {
        // Example: pages with 3, 0 and 2 sentences give totalWordCount 5 and three records
        // numbered 1, 2 and 3 holding 3, 0 and 2 empty slots. A page without sentences still gets
        // a record, so list index always equals page index.
        totalWordCount = 0;
        mRecordList = new ArrayList<>();
        int pageNo = 1;
        //界面遍历book  bookpage列表数量
        for (BookPage bookPage : bookPageList) {
            List<AudioUrlScoreRecord.AudioUrlScore> audioUrlList = new ArrayList<>();
            if (bookPage.getWordList() != null && bookPage.getWordList().size() > 0) {
                totalWordCount += bookPage.getWordList().size();
                List<FollowWord> list = bookPage.getWordList();  //得到单词列表
                for (FollowWord followWord : list) {
                    audioUrlList.add(new AudioUrlScoreRecord.AudioUrlScore());
                }
            }
            AudioUrlScoreRecord record = new AudioUrlScoreRecord();
            record.setAudioUrlScoreList(audioUrlList);
            record.setPageno(pageNo);  //页码
            mRecordList.add(record);
            pageNo++;
        }
    }

    private boolean hasUserRecord() {
        // Besides answering whether a take exists, this loads the slot's score into the score
        // field, which showUserRecord then displays; the score is loaded even when the slot has no
        // URL.
        if (mRecordList == null || mPage < 0 || mPage >= mRecordList.size()) {
            return false;
        }
        List<AudioUrlScoreRecord.AudioUrlScore> scoreList = mRecordList.get(mPage).getAudioUrlScoreList();
        if (scoreList == null || mBannerId < 0 || mBannerId >= scoreList.size()) {
            return false;
        }
        String audioUrl = scoreList.get(mBannerId).getAudioUrl();
        score = scoreList.get(mBannerId).getScore();
        return !TextUtils.isEmpty(audioUrl);
    }


    private void showUserRecord() {
        // Shows the current sentence's stored score, or hides the area when there is no take or
        // the score is 0 or less.
        if (!hasUserRecord() || score <= 0) {
            vb.layoutScore.setVisibility(View.INVISIBLE);
            return;
        }
        vb.layoutScore.setVisibility(View.VISIBLE);
        String str = score + "分";
        vb.tvScore.setText(str);
    }


    //弹出完成框
    private void showCompleteDialog() {
        // The dialog names nextLink when there is one, else the current link, and receives the
        // link's starval and the computed starCount. Next releases touches and opens either the
        // report (course type 10) or the next link; Restart releases touches and scrolls the card
        // pager back to page 0.
        Link link = (nextLink == null ? mLink : nextLink);
        LinkCommonCompleteDialog dialog = new LinkCommonCompleteDialog(this, link.getName(), mLink.getStarval(), starCount);
        dialog.setType(courseType);
        dialog.setOnClickListener(new LinkCommonCompleteDialog.OnClickListener() {
            @Override
            public void onNext() {
                dialog.dismiss();
                disableTouch = false;
                if (courseType == 10) {
                    clickToReport(mLink, "", curPos);
                } else {
                    clickNextLink(nextLink);
                }
            }

            @Override
            public void onRestart() {
                dialog.dismiss();
                disableTouch = false;
                mPage = 0;
                viewPager.setInitLast();
                viewPager.scrollToPage(mPage);
            }
        });
        if (!isFinishing()) {
            dialog.show();
        }
    }

    private void clickNextLink(Link link) {
        // Picture-book types 6, 8 and 21 open from the book folder; other types open from a course
        // zip folder under the class name, or with an empty path when there is no zip. A .stu file
        // named after the book id or zip name marks a finished download; without it the download
        // dialog runs first. A picture-book link without a book does nothing.
        if (link.getType() == 6 || link.getType() == 8
                || link.getType() == 21) {   //绘本习题类型
            if (link.getBook() != null) {
                EBook book = link.getBook();
                String folderPath = FileUtils.getBookZipsDownloadedFolder(book.getBookid() + "", "readbook");
                String fileName = book.getBookid() + "";
                if (FileUtils.checkStatusExist(folderPath, fileName + ".stu")) {
                    clickItem(link, folderPath, curPos + 1);
                } else {
                    showDownLoadDialog(link, curPos + 1, folderPath, fileName);
                }
            }
        } else {
            if (!TextUtils.isEmpty(link.getZipurl())) {
                String fileName = FileUtils.getZipNameByUrl(link.getZipurl());
                String folderPath = FileUtils.getCourseZipsDownloadedFolder(classes.getClassName() + File.separator + fileName);
                if (FileUtils.checkStatusExist(folderPath, fileName + ".stu")) {
                    clickItem(link, folderPath, curPos + 1);
                } else {
                    showDownLoadDialog(link, curPos + 1, folderPath, fileName);
                }
            } else {
                clickItem(link, "", curPos + 1);
            }
        }
    }

    private void clickItem(Link link, String folderPath, int position) {
        // The presenter picks the target screen class from the link, course type and report type;
        // null means nothing opens. The extras carry the class context and position so the next
        // screen can continue the sequence, and type 7 also gets the H5 url with type 8. The
        // subtitle timer is stopped before this screen finishes.
        Class cls = sciencePresenter.clickItem(link, courseType, new int[]{classes.getReportType()});
        if (cls == null) {
            return;
        }
        Intent intent = new Intent(IntReadEBookDubbingBasicActivity1.this, cls);
        intent.putExtra("resId", link.getId());
        intent.putExtra("classId", classes.getClassId());
        intent.putExtra("name", link.getName());
        intent.putExtra("path", folderPath);
        intent.putExtra("position", position);
        intent.putExtra("classes", classes);
        intent.putExtra("courseId", mLink.getCourseId());
        intent.putExtra("link", link);
        intent.putExtra("courseType", courseType);
        intent.putExtra("productId", getIntent().getIntExtra("productId", 0));
        if (link.getType() == 7) {
            intent.putExtra("type", 8);
            intent.putExtra("url", link.getH5Url());
            intent.putExtra("linkNo", link.getLinkNo());
        }
        startActivity(intent);
        cancelZmTask(); //界面转换，执行这一步
        finish();
    }

    private void showDownLoadDialog(Link link, int position, String folderPath, String fileName) {
        // Stops audio and shows the download dialog with the link, folder and file name as
        // arguments; its success callback dismisses it and opens the link at the given position.
        MediaPlayerManager.stop();
        final CommonDownloadDialog dialogFragment = new CommonDownloadDialog();
        dialogFragment.setOnClickListener(new CommonDownloadDialog.OnClickListener() {
            @Override
            public void downLoadSuccess() {
                dialogFragment.dismiss();
                clickItem(link, folderPath, position);
            }

            @Override
            public void dimiss() {
                CommonDownloadListeners.bindClickListener(this);
            }
        });
        Bundle bundle = new Bundle();
        bundle.putSerializable("link", link);
        bundle.putString("fodlerPath", folderPath);
        bundle.putString("fileName", fileName);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(getSupportFragmentManager(), "");
    }

    private void clickToReport(Link link, String folderPath, int position) {
        // Opens the class report in WebViewLandActivity with type 8 and the class report URL,
        // passing the same context extras, and finishes this screen.
        Intent intent = new Intent(IntReadEBookDubbingBasicActivity1.this, WebViewLandActivity.class);
        intent.putExtra("resId", link.getId());
        intent.putExtra("classId", classes.getClassId());
        intent.putExtra("courseId", classes.getCourseId());
        intent.putExtra("productId", getIntent().getIntExtra("productId", 0));
        intent.putExtra("name", link.getName());
        intent.putExtra("path", folderPath);
        intent.putExtra("position", position);
        intent.putExtra("classes", classes);
        intent.putExtra("courseId", mLink.getCourseId());
        intent.putExtra("link", link);
        intent.putExtra("courseType", courseType);
        intent.putExtra("type", 8);
        intent.putExtra("url", classes.getReportUrl());
        intent.putExtra("linkNo", link.getLinkNo());
        startActivity(intent);
        finish();
    }

    private void initZmData() {
        // Resets the subtitle to its first line: scroll to the top and currentLine 0, the line the
        // touch-up handler snaps back to.
        if (scrollView == null) {
            return;
        }
        scrollView.smoothScrollTo(0, 0);
        currentLine = 0;
    }

    //必须在UI线程中调用
    private void resetText() {
        // Redraws desc entirely in the normal text color, removing the highlight addText applied;
        // does nothing when desc is empty.
        if (!TextUtils.isEmpty(desc)) {
            SpannableStringBuilder sb = new SpannableStringBuilder(desc);
            sb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_color1)), 0, desc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvWord.setText(sb);
        }
    }

    private void showGuide() {
        // Shows the guide dialog with a bundled prompt sound. Closing it stops the prompt, plays
        // the first sentence and clears isInit so later banner selections play automatically.
        guideDialog = new WriteGuideDialog(this, courseType, mLink.getType());
        guideDialog.setOnClickListener(new WriteGuideDialog.OnClickListener() {
            @Override
            public void close() {
                MediaPlayerAudioManager.stop();
                playBannerWord();
                isInit = false;
            }
        });
        if (!isFinishing()) {
            guideDialog.show();
        }
        MediaPlayerAudioManager.playMusicAssets("common_gdrhq7h.mp3", null);
    }


    private void showScoreDialog() {
        // Hides the inline score while the dialog, anchored at the user playback button's
        // location, is shown; cancelling brings it back. The inline label itself is updated once
        // the server confirms the save.
        vb.tvScore.setVisibility(View.INVISIBLE);
        ScoreDialog scoreDialog = new ScoreDialog(this, score, ViewUtils.getLocation(vb.ivPlayUser), getResources().getDimensionPixelSize(R.dimen.dp_30));
        scoreDialog.setOnClickListener(new ScoreDialog.OnClickListener() {
            @Override
            public void onNext() {

            }

            @Override
            public void onCancel() {
                vb.tvScore.setVisibility(View.VISIBLE);
            }
        });
        if (!isFinishing()) {
            scoreDialog.show();
        }
    }


    private boolean isInit = false; //true 不播放， false播放

    private void showTranslate() { //展示翻译
        // Every sentence starts in original mode; the toggle is hidden when the sentence has no
        // translation.
        if (mFollowWord == null || TextUtils.isEmpty(mFollowWord.getText_translate())) {
            vb.ivTranslate.setVisibility(View.GONE);
            return;
        }
        translateType = 1;
        GlideUtil.intoDefault(this, R.mipmap.ic_exchange_chinese, vb.ivTranslate);
        vb.ivTranslate.setVisibility(View.VISIBLE);
    }

    private void setTranslateIcon() {
        // Swaps the text view between the translation and desc. Switching to the translation does
        // not stop the subtitle timer, but its UI runnable only highlights while translateType is
        // 1, so the translation is not overwritten.
        if (translateType == 1) {
            translateType = 2;
            GlideUtil.intoDefault(this, R.mipmap.ic_exchange_english, vb.ivTranslate);
            if (mFollowWord != null && !TextUtils.isEmpty(mFollowWord.getText_translate())) {
                tvWord.setText(mFollowWord.getText_translate());
            }
        } else {
            translateType = 1;
            GlideUtil.intoDefault(this, R.mipmap.ic_exchange_chinese, vb.ivTranslate);
            tvWord.setText(desc);
        }
    }

    private void stopPlayer() {
        // The shared listener is cleared before stopping and releasing, so the listener set for
        // the stopped audio is dropped along with it.
        MediaPlayerManager.mListener = null;
        MediaPlayerManager.stop();
        MediaPlayerManager.release();
    }

    private void setPlayUserIcon(boolean playStatus) {
        // Keeps isPlaying in step with the icon; every change of the user playback icon goes
        // through here.
        isPlaying = playStatus;
        if (playStatus) {
            GlideUtil.intoDefault(this, R.mipmap.ic_play_user_stop, vb.ivPlayUser);
        } else {
            GlideUtil.intoDefault(this, R.mipmap.ic_play_user, vb.ivPlayUser);
        }
    }

    @Override
    public void onStop() {
        // Leaving the foreground cancels the recording ring, the evaluator and the subtitle timer,
        // so none of them keep running in the background.
        super.onStop();
        vb.timeProgress.cancel();

        if (mIse != null) {
            mIse.cancel();
        }
        cancelZmTask();
    }

    @Override
    public void onDestroy() {
        // The guide dialog is dismissed before super.onDestroy so it is not left on a destroyed
        // window; the asset player and evaluator are released afterwards.
        if (guideDialog != null && guideDialog.isShowing()) {
            guideDialog.dismiss();
        }
        super.onDestroy();
        MediaPlayerAudioManager.stop();
        MediaPlayerAudioManager.release();
        if (mIse != null) {
            mIse.destroy();
        }
    }

    //timer
    private void setZmSchedule() {
        // Starts subtitle highlighting: a Timer polls the player position every 200 ms, starting
        // now, on its own thread. For each timed word whose begin time is at or before the
        // position and whose end time is after it, addText is posted to the UI thread. A position
        // of -1 cancels the timer; the local zmTimer copy cancels the timer this task runs on even
        // if mZmTimer has since been replaced. The previous timer is cancelled and the highlight
        // reset first.
        cancelZmTask();
        mZmTimer = new Timer();
        final Timer zmTimer = mZmTimer;
        mZmtask = new TimerTask() {
            @Override
            public void run() {
                List<PointInfo> words = mFollowWord.getWords();
                if (words == null || words.size() < 1) {
                    return;
                }
                for (PointInfo pointInfo : words) {
                    if (MediaPlayerManager.getCurrentPosition() == -1) {
                        zmTimer.cancel();
                        return;
                    }
                    if (MediaPlayerManager.getCurrentPosition() >= pointInfo.getBeginTime()
                            && MediaPlayerManager.getCurrentPosition() < pointInfo.getEndTime()) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (translateType == 1) {
                                    addText(pointInfo);
                                }
                            }
                        });
                    }
                }
            }
        };
        mZmTimer.schedule(mZmtask, 0, 200);
    }

    private void setZmText() { //拼接字幕并记录每段位置
        // Joins the timed words into desc, turning literal backslash-n sequences into line breaks,
        // and records each word's start and end offsets. Example: words "Hi " and "you" get 0 to 3
        // and 3 to 6, and desc is "Hi you". Offsets are measured after the replacement so they
        // match desc; without timed words the text is cleared.
        List<PointInfo> words = mFollowWord.getWords();
        if (words == null || words.size() < 1) {
            tvWord.setText("");
            return;
        }
        StringBuilder sb = new StringBuilder();
        int start = 0;
        int end = 0;
        for (PointInfo pointInfo : words) {
            String word = pointInfo.getWord().replace("\\n", "\n");
            end += word.length();
            pointInfo.setStartPos(start);
            pointInfo.setEndPos(end);
            start = end;
            sb.append(word);
        }
        desc = sb.toString();
        tvWord.setText(desc);
    }

    private void addText(PointInfo pointInfo) {
        if (!TextUtils.isEmpty(desc)) {
            SpannableStringBuilder sb = new SpannableStringBuilder(desc);
            if (pointInfo.getEndPos() > desc.length()) {
                return;
            }
            sb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.zm_hight_color)),
                    0, pointInfo.getEndPos(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvWord.setText(sb);

            Layout layout = tvWord.getLayout();
            if (layout != null) {
                for (int i = 0; i < layout.getLineCount(); i++) {
                    int lineStart = layout.getLineStart(i);
                    int lineEnd = layout.getLineEnd(i);
                    if (pointInfo.getStartPos() > lineStart && pointInfo.getStartPos() <= lineEnd && pointInfo.getEndPos() >= lineEnd) {
                        currentLine = i + 1;
                        int top = layout.getLineTop(currentLine);
                        scrollView.smoothScrollTo(0, top);
                    }
                }
            }

        }
    }

    private void cancelZmTask() {
        // Full subtitle stop: cancels the timer, drops the player listener, redraws the plain text
        // and scrolls back to the first line.
        cancelTask();
        MediaPlayerManager.mListener = null;
        resetText();
        initZmData();
    }

    private void cancelTask() {
        // Cancels only the timer and its task, leaving text and listener alone, as translation
        // mode needs. Both references are nulled so the next setZmSchedule creates new ones, since
        // a cancelled Timer cannot be scheduled again.
        if (mZmTimer != null) {
            try {
                mZmTimer.cancel();
                mZmTimer.purge();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mZmTimer = null;
        }
        if (mZmtask != null) {
            mZmtask.cancel();
            mZmtask = null;
        }
    }

}
