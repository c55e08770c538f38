/*
 * Runs a landscape, full-screen dubbing screen for a downloaded picture book, where the user hears
 * each sentence of each page, records it, and gets a score. Pages are cards in a CardViewPager and
 * each page's sentences are a banner; mPage and mBannerId together pick the current sentence, its
 * reference audio and its slot in mRecordList. A recording goes from the SpeechEvaluator result
 * through parse, then a Qiniu upload via getQnToken, then presenter.saveVaryBookVideo, whose reply
 * is mirrored into mRecordList. Swiping or flipping forward is blocked until the current sentence
 * has a stored recording. On the last page, finishing posts a resource record with an
 * average-based star count, and resRecordUpdate then offers the next link or a report page.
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
import com.evrilix.htsoundpaint.ui.activity.WebViewLandActivity;
import com.evrilix.htsoundpaint.ui.adapter.DubbingWordAdapter;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadDialog;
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
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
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

import com.qiniu.android.http.ResponseInfo;

import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import org.json.JSONObject;

/**
 * Works as the view for several presenters: QiniuMvpView gets the upload token, DubbingRecordView
 * gets saved records and save results, ResRecordView gets the completion update, and
 * OnCompletionListener ends playback states.
 */
public class IntReadEBookDubbingActivity extends BasePermissionActivity<ActivityEbookDubbingBinding>
        implements QiniuMvpView, EBookMvpView.DubbingRecordView, CourseMvpView.ResRecordView, MediaPlayer.OnCompletionListener {
    private static final String TAG = "EBookDubbingActivity";
    /**
     * Index of the shown card; it selects both the BookPage in bookPageList and the record in
     * mRecordList.
     */
    private int mPage = 0;
    /**
     * Index of the selected sentence in the banner, in mWordList and in the page's audio list; it
     * is sent to the server as mBannerId + 1.
     */
    private int mBannerId = 0;
    public List<AudioUrlScoreRecord.AudioUrlScore> audioUrlScoreList;
    /**
     * Holds one record per book page, padded in selectVideoByBookId so that get(mPage) stays in
     * range for every page.
     */
    private List<AudioUrlScoreRecord> mRecordList;
    private List<FollowWord> mWordList;
    @InjectPresenter
    public EBookPresenter presenter;
    private EBook book;
    private List<BookPage> bookPageList;
    private FollowWord mFollowWord;
    private float downX;
    /**
     * True while a recording runs; dispatchTouchEvent then passes only touches on back, translate,
     * the record ring and the subtitle scroll view.
     */
    private boolean dubbDisableTouch;
    private RelativeLayout.LayoutParams evaluatorParams;
    private SpeechEvaluator mIse;
    private boolean firstCal = true;
    /**
     * Set to 1 while reference audio plays and to 0 by stopPlayStandard; a tap on the reference
     * button plays only when it is 0.
     */
    public int playStandard = 1;
    /**
     * Toggled between 0 and 1 by the record ring; 1 means a recording was requested, and
     * stopDubbing or permissionFail put it back to 0.
     */
    public int dubbingState = 0;
    private int ivEvaluatorWidth;
    private String voicePath;
    private String bookFolderPath;
    private int score;
    /**
     * Tells onCompletion which audio finished: 1 for the reference sentence, 2 for the user's own
     * recording.
     */
    private int playState = 1;
    /**
     * Mirrors the user-playback icon and is kept in step by setPlayUserIcon.
     */
    private boolean isPlaying;
    private Link mLink;
    private Classes classes;
    /**
     * While true, every touch is swallowed; it is set when the book is finished and cleared once
     * the completion update or dialog resolves.
     */
    private boolean disableTouch;
    private int starCount;
    private Link nextLink;
    private int curPos;
    private int circleWidth;
    private int courseType;
    private CardViewPager viewPager;
    private Timer mZmTimer;
    private TimerTask mZmtask;
    /**
     * Index of the subtitle line being read; addText advances it and the subtitle scroll view
     * snaps back to it on release.
     */
    private int currentLine;
    private ScrollView scrollView;
    /**
     * Plain text of the current sentence as shown in tvWord; highlight spans are always built from
     * this string.
     */
    private String desc;
    /**
     * 1 shows the original text with word highlighting, 2 shows the translation; highlighting is
     * applied only in mode 1.
     */
    private int translateType = 1;
    private ViewPager2 wordViewPager;
    private TextView tvWord;
    /**
     * True from initData until the guide dialog closes, so selecting the first sentence does not
     * auto-play under the guide.
     */
    private boolean isInit = false;
    private Handler mReadCompHandler;
    private Runnable mReadCompRunnable;
    @InjectPresenter
    public SciencePresenter sciencePresenter;
    private WriteGuideDialog guideDialog;
    /**
     * Banner index at ACTION_DOWN, so the release toast appears only if the gesture did not change
     * the sentence.
     */
    private int lastBannerId;

    /**
     * Receives SpeechEvaluator callbacks; only the final result is parsed into a score.
     */
    private EvaluatorListener mEvaluatorListener = new EvaluatorListener() {
        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            LogUtil.d(TAG, "返回音频数据：volume=>" + volume + "," + data.length);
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
        public void onResult(EvaluatorResult result, boolean isLast) {

            new StringBuilder().append("evaluator result :").append(isLast);

            // Partial results are ignored; only the last callback carries the full XML that parse
            // needs.
            if (isLast) {
                String resultString = result.getResultString();
                parse(result.getResultString());

                LogUtil.e(TAG, "onResult: " + result.getResultString());
            }
        }

        @Override
        public void onError(SpeechError error) {
            vb.layoutScore.setVisibility(View.VISIBLE);
            vb.tvScore.setVisibility(View.VISIBLE);
            stopDubbing();
            presenter.saveVaryBookVideo("course/25/follow/default/wrong.mp3", mLink.getBook().getBookid(), mBannerId + 1, mPage + 1, mLink.getId(), 0);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(disableTouch){
            return true;
        }
        if (dubbDisableTouch && !isRect(vb.ivBack, ev) && !isRect(vb.ivTranslate, ev) && !isRect(vb.layoutProgress, ev) && !isRect(scrollView, ev)) {
            ToastUtils.showToast("录音中，请稍后再试");
            return true;
        }

        // Swiping left to the next sentence is blocked until the current one has a recording.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture starts unblocked; only later moves can set showToast.
                downX = ev.getX();
                showToast = false;
                lastBannerId = mBannerId;
                break;
            case MotionEvent.ACTION_MOVE:
                // A negative delta means the finger moved left, toward the next sentence; for
                // example, downX 500 and x 480 give -20, so isLeft becomes true.
                if (ev.getX() - downX > 0) {
                    isLeft = false;
                } else if(ev.getX() - downX < 0){
                    isLeft = true;
                    // Once blocked, the rest of the gesture stays consumed, so the banner never
                    // starts scrolling. Pages without sentences are exempt and pass through.
                    if (showToast || !hasUserRecord()) {
                        if (mWordList == null || mWordList.size() <= 0) {
                            return super.dispatchTouchEvent(ev);
                        }
                        showToast = true;
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // The hint shows only for a blocked leftward gesture on the same sentence whose
                // release is not on a control, so taps on buttons still work.
                if (showToast && ev.getX() - downX != 0 && isLeft && lastBannerId == mBannerId) {
                    if (!getTouchExit(ev)) {
                        ToastUtils.showToast(getResources().getString(R.string.toast_first_evaluat));
                        return true;
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        vb.layoutProgress.getLayoutParams().width = ViewUtils.setHeight(0.322f);
        vb.layoutProgress.getLayoutParams().height = ViewUtils.setHeight(0.322f);
        ivEvaluatorWidth = ViewUtils.setHeight(0.200f);

        // Inner size of the ring, which is its full size less twice dp_6 and twice dp_4; the icon
        // grows to this while recording and shrinks back in stopDubbing.
        circleWidth = ViewUtils.setHeight(0.322f) - getResources().getDimensionPixelSize(R.dimen.dp_6) * 2 - getResources().getDimensionPixelSize(R.dimen.dp_4) * 2;
        evaluatorParams = (RelativeLayout.LayoutParams) vb.ivEvaluator.getLayoutParams();
        evaluatorParams.width = ivEvaluatorWidth;
        evaluatorParams.height = ivEvaluatorWidth;
    }

    @Override
    public void initClick() {

        RxView.clicks(vb.ivBack, aVoid -> {
            stopPlayer();
            cancelZmTask();
            finish();
        });

        RxView.clicks(vb.ivPlayStandard, aVoid -> {
            if (playStandard == 0) {
                playBannerWord();
            }
        });

        RxView.clicks(vb.layoutProgress, aVoid -> {
            // Reference playback is stopped first so it cannot be captured by the recording.
            stopPlayStandard();
            dubbingState = dubbingState == 0 ? 1 : 0;
            if (dubbingState == 1) {
                // Starting a recording goes through the permission request, which continues in
                // permissionSuccess or permissionFail.
                requestPermission(new String[]{Manifest.permission.RECORD_AUDIO}, 1);
            } else {
                stopDubbing();
            }
        });

        RxView.clicks(vb.ivPlayUser, aVoid -> {
            if (isPlaying) {
                stopPlayUser();
            } else {
                playUserWord();
            }
        });

        RxView.clicks(vb.ivTranslate, aVoid -> {
            setTranslateIcon();
        });
    }

    @Override
    public void initInvoke(@Nullable Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
        setIsAnimator(false);

        StatusBarUtil.setImmersionModel(this);
        BarUtils.setNavBarVisibility(this, false);
        BarUtils.setStatusBarVisibility(this, false);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visility -> {
            BarUtils.setStatusBarVisibility(getWindow(), false);
            BarUtils.setNavBarVisibility(getWindow(), false);
        });
    }

    @Override
    public void initData() {

        // The evaluator helper is initialised before SpeechEvaluator.createEvaluator runs further
        // down.
        IseUtils.getInstance().init();

        classes = (Classes) getIntent().getSerializableExtra("classes");
        mLink = (Link) getIntent().getSerializableExtra("link");
        curPos = getIntent().getIntExtra("position", 0);
        courseType = getIntent().getIntExtra("courseType", 0);
        isInit = true;
        if (mLink != null) {
            MobclickAgentUtils.eventLinkAccess(this, mLink.getCourseId(), mLink.getClassId(), mLink.getId());
            sciencePresenter.setMobclickLink(curPos, classes);
            book = mLink.getBook();
            if (book == null) {
                return;
            }

            // The banner's inner ViewPager2 must be found before showViewpager, because the
            // selection that showViewpager starts uses it to reach sentence views.
            if (vb.banners.getChildCount() > 0 && vb.banners.getChildAt(0) instanceof ViewPager2) {
                wordViewPager = (ViewPager2) vb.banners.getChildAt(0);
            }

            bookFolderPath = FileUtils.getBookZipsDownloadedFolder(book.getBookid() + "", "readbook");
            // Reads the page list from the book's downloaded folder; the pages and bookFolderPath
            // are used later by the adapter to load page backgrounds.
            bookPageList = presenter.getBookJson(bookFolderPath, 1);

            showViewpager(bookPageList, bookFolderPath);
            showGuide();

            mIse = SpeechEvaluator.createEvaluator(this, null);

            presenter.selectVideoByBookId(mLink.getId());
        }
    }

    private void showViewpager(List<BookPage> data, String bookFolderPath ) {

        if (bookPageList == null || bookPageList.size() < 1) {
            return;
        }
        viewPager = new CardViewPager(this, null);
        vb.framelayout.removeAllViews();
        vb.framelayout.addView(viewPager);
        // Page 0 is applied before the adapter is set, so the word list and banner exist when the
        // first card appears.
        setPage(0);
        viewPager.setAdapter(new MergeAdapter(bookPageList), mPage, 1, bookPageList.size());
        viewPager.setOnChangePageListener(new CardViewPager.OnChangePageListener() {

            @Override
            public void onFlipped(int current, MotionEvent event) {
                if (mWordList == null || mBannerId >= mWordList.size() - 1 || !hasUserRecord()) {
                    viewPager.toggleFlip(false);
                } else {
                    viewPager.toggleFlip(true);
                    if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                        vb.banners.setCurrentItem(mBannerId + 1);
                    }
                }
            }

            @Override
            public void onPageChanged(int current, boolean auto) {
                setPage(current);
            }

            @Override
            public void onPageLast() {
                if(mWordList == null || mWordList.size() < 1 || hasUserPageRecord()){
                    disableTouch = true;
                    getStarCount();
                    sciencePresenter.resRecordUpdate(mLink.getClassId(), mLink.getCourseId(), mLink.getLinkNo(), mLink.getId(), 0, 1, starCount);
                }
            }
        });
    }

    /**
     * Direction of the latest move in the current gesture; true means leftward.
     */
    private boolean isLeft = false;
    /**
     * Set when a leftward move was blocked; it keeps the gesture consumed and triggers the hint on
     * release.
     */
    private boolean showToast = false;

    @Override
    public void selectVideoByBookId(List<AudioUrlScoreRecord> data) {
        if (data == null || data.size() < 1) {
            data = new ArrayList<>();

            for (int i = 0; i < bookPageList.size(); i++) {
                data.add(new AudioUrlScoreRecord());
            }
        } else {

            int count = bookPageList.size() - data.size();
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    data.add(new AudioUrlScoreRecord());
                }
            }
        }

        this.mRecordList = data;
        showUserRecord();
    }

    @Override
    public void saveVaryBookVideo(boolean isSuccess, BookAudioDTO response) {
        if (isSuccess) {
            saveVaryBookVideoLocal(response.getAudioUrl(), response.getScore());
            score = response.getScore();

            vb.tvScore.setText(score + "分");
            if (score > 0) {
                vb.layoutScore.setVisibility(View.VISIBLE);
            }
        }
    }

    private void getStarCount() {
        // Averages the scores of every recorded sentence on every page with integer division, then
        // maps the average to stars. For example, 80, 90 and 75 give 245 / 3 = 81. With no
        // recordings, starCount stays 0.
        if (mRecordList == null || mRecordList.size() < 1) {
            return;
        }

        int allScore = 0;
        int bookCount = 0;
        starCount = 0;
        for (AudioUrlScoreRecord audioUrlScoreRecord : mRecordList) {
            List<AudioUrlScoreRecord.AudioUrlScore> audioUrlScoreList = audioUrlScoreRecord.getAudioUrlScoreList();

            if (audioUrlScoreList != null && audioUrlScoreList.size() > 0) {

                for (AudioUrlScoreRecord.AudioUrlScore audioUrlScore : audioUrlScoreList) {
                    allScore += audioUrlScore.getScore();
                    bookCount++;
                }
            }
        }

        if (bookCount > 0) {
            allScore = allScore / bookCount;
            starCount = IseUtils.getStarCount(allScore);
        }
    }

    private void saveVaryBookVideoLocal(String audioUrl, int scoreP) {
        // With no recording at the current sentence, a new entry is appended to the page's list,
        // creating the list if needed. Otherwise the entry at mBannerId is overwritten in place.
        if (!hasUserRecord()) {
            audioUrlScoreList = mRecordList.get(mPage).getAudioUrlScoreList();
            if (audioUrlScoreList == null || audioUrlScoreList.size() < 1) {
                audioUrlScoreList = new ArrayList<>();
            }
            AudioUrlScoreRecord.AudioUrlScore audioUrlScore = new AudioUrlScoreRecord.AudioUrlScore();
            audioUrlScore.setAudioUrl(audioUrl);
            audioUrlScore.setScore(scoreP);
            audioUrlScoreList.add(audioUrlScore);
            mRecordList.get(mPage).setAudioUrlScoreList(audioUrlScoreList);
        } else {
            audioUrlScoreList = mRecordList.get(mPage).getAudioUrlScoreList();
            if (audioUrlScoreList != null && audioUrlScoreList.size() >= 1) {
                AudioUrlScoreRecord.AudioUrlScore audioUrlScore = audioUrlScoreList.get(mBannerId);
                audioUrlScore.setAudioUrl(audioUrl);
                audioUrlScore.setScore(scoreP);
            }
       }
    }

    @Override
    public void resRecordUpdate(ResRecord record) {
        // Playback is stopped whatever the outcome; without a course list there is nothing to
        // advance to, so touch is simply unlocked.
        stopPlayer();
        if (classes == null || classes.getCourseResList() == null || classes.getCourseResList().size() < 1) {
            disableTouch = false;
            return;
        }

        // Shows the completion dialog when a next link exists, or on the last link only for
        // courseType 10. disableTouch is cleared here when no dialog is shown; otherwise
        // the dialog's buttons clear it.
        List<Link> courseResList = classes.getCourseResList();
        // For example, curPos 2 in a list of 4 links picks index 3 as the next link.
        if (curPos + 1 <= courseResList.size() - 1) {
            nextLink = courseResList.get(curPos + 1);
            showCompleteDialog();

        } else {
            if (courseType == 10) {
                showCompleteDialog();
            } else {
                disableTouch = false;
            }
        }
    }

    private boolean getTouchExit(MotionEvent ev) {
        // Lists the controls that must stay usable during a blocked swipe; the user-play button
        // counts only while it is visible.
        return isRect(vb.ivBack, ev) || isRect(vb.layoutProgress, ev) || isRect(vb.ivPlayStandard, ev)
                || (vb.ivPlayUser.getVisibility() == View.VISIBLE && isRect(vb.ivPlayUser, ev));
    }

    private boolean isRect(View v, MotionEvent event) {
        // Compares the event point with the view's location and size, edges included; for example,
        // a view at (100, 50) sized 40x40 accepts x from 100 to 140 and y from 50 to 90.
        float downX = event.getX();
        float downY = event.getY();

        int[] location = ViewUtils.getLocation(v);
        int left = location[0];
        int right = location[0] + v.getWidth();
        int top = location[1];
        int bottom = location[1] + v.getHeight();
        return downX >= left && downX <= right && downY >= top && downY <= bottom;

    }

    private boolean hasUserPageRecord() {
        // True only when the number of non-empty audio URLs on this page equals its sentence
        // count. For example, 3 sentences with URLs a, empty, c gives 2, so it returns false.
        // mBannerId must also index the list.
        if (mRecordList == null || mPage < 0 || mPage >= mRecordList.size()) {
            return false;
        }

        List<AudioUrlScoreRecord.AudioUrlScore> audioUrlScoreList = mRecordList.get(mPage).getAudioUrlScoreList();
        if (audioUrlScoreList == null || mBannerId < 0 || mBannerId >= audioUrlScoreList.size()) {
            return false;
        }

        int n = 0;
        for (AudioUrlScoreRecord.AudioUrlScore audioUrlScoreRecord : audioUrlScoreList) {
            String url = audioUrlScoreRecord.getAudioUrl();
            if (!TextUtils.isEmpty(url)) {
                n++;
            }
        }

        return n == mWordList.size();
    }

    private boolean hasUserRecord() {
        // Reports whether the selected sentence has a stored audio URL; as a side effect it copies
        // that entry's score into score, which showUserRecord then displays.
        if (mRecordList == null || mPage < 0 || mPage >= mRecordList.size()) {
            return false;
        }

        List<AudioUrlScoreRecord.AudioUrlScore> audioUrlScoreList = mRecordList.get(mPage).getAudioUrlScoreList();
        if (audioUrlScoreList == null || mBannerId < 0 || mBannerId >= audioUrlScoreList.size()) {
            return false;
        }

        String url = audioUrlScoreList.get(mBannerId).getAudioUrl();
        score = audioUrlScoreList.get(mBannerId).getScore();

        return !TextUtils.isEmpty(url);
    }

    private void setTranslateIcon() {
        // Switching to the translation shows it only if one exists; switching back restores desc
        // without highlight, because highlighting resumes only from the next timer tick.
        if (translateType == 1){
            translateType = 2;
            GlideUtil.intoDefault(IntReadEBookDubbingActivity.this, R.mipmap.ic_exchange_english, vb.ivTranslate);

            if (mFollowWord != null && !TextUtils.isEmpty(mFollowWord.getText_translate())) {
                tvWord.setText(mFollowWord.getText_translate());
            }
        } else {
            translateType = 1;
            GlideUtil.intoDefault(IntReadEBookDubbingActivity.this, R.mipmap.ic_exchange_chinese, vb.ivTranslate);

            tvWord.setText(desc);
        }
    }

    private void playBannerWord() {
        // Plays the selected sentence's reference audio and, in original-text mode, starts word
        // highlighting once the player is prepared.
        if (mFollowWord == null || TextUtils.isEmpty(mFollowWord.getMp3())) {
            return;
        }

        String mp3 = mFollowWord.getMp3();
        if (TextUtils.isEmpty(mp3)) {
            stopPlayer();
            return;
        }

        playStandard = 1;
        GlideUtil.intoDefault(IntReadEBookDubbingActivity.this, R.drawable.anim_dubbing_voice, vb.ivPlayStandard);

        MediaPlayerManager.mListener = new MediaPlayerManager.PlayListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                if (translateType == 1) {
                    setZmSchedule();
                }
            }
        };

        setPlayUserIcon(false);

        playState = 1;
        // Uses cancelTask instead of cancelZmTask, because the latter would clear the listener
        // that was just assigned.
        cancelTask();
        // playState 1 has already been set, so onCompletion treats the end as reference playback.
        MediaPlayerManager.playMusic(mp3, this);

    }

    private void playUserWord() {
        // Plays the user's stored recording for the selected sentence; nothing happens when the
        // page or sentence has no URL.
        if (mRecordList == null || mPage < 0 || mPage >= mRecordList.size()) {
            return;
        }

        List<AudioUrlScoreRecord.AudioUrlScore> audioUrlScoreList = mRecordList.get(mPage).getAudioUrlScoreList();
        if (audioUrlScoreList == null || mBannerId < 0 || mBannerId >= audioUrlScoreList.size()) {
            return;
        }

        String audioUrl = audioUrlScoreList.get(mBannerId).getAudioUrl();

        if (TextUtils.isEmpty(audioUrl)) {
            return;
        }

        playState = 2;

        isPlaying = true;
        setPlayUserIcon(true);
        // stopPlayStandard clears the player listener, so the new listener has to be set after it.
        stopPlayStandard();

        MediaPlayerManager.mListener = new MediaPlayerManager.PlayListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
            }
        };
        // Stored URLs are relative and are prefixed with the host from AppContext.picUrl().
        MediaPlayerManager.playMusic(AppContext.picUrl() + audioUrl, this);
    }

    public void setBanner() {
        // Rebuilds the sentence banner for the current page and always restarts at sentence 0.
        mBannerId = 0;
        if (mWordList == null || mWordList.size() < 1) {
            return;
        }
        List<String> urls = new ArrayList<>();
        for (FollowWord wordPair : mWordList) {
            LogUtil.e(TAG, "setBanner: "+wordPair.getText());
            urls.add(wordPair.getText());
        }

        // The off-screen limit equals the sentence count, so every sentence page is created and
        // onPageSelected can fetch the selected one from the RecyclerView's children.
        vb.banners.setAutoPlay(false)
                .setOffScreenPageLimit(mWordList.size())
                .setCanLoop(false)
                .setScrollDuration(100)
                .setLifecycleRegistry(getLifecycle())
                .setIndicatorGravity(0)
                .registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        super.onPageScrollStateChanged(state);
                        // Dragging left past the last sentence moves on to the next page or finishes the book.
                        if (state == ViewPager2.SCROLL_STATE_DRAGGING && isLeft && mBannerId == urls.size() - 1) {
                            if (mPage == bookPageList.size() - 1) {
                                getStarCount();
                                sciencePresenter.resRecordUpdate(mLink.getClassId(), mLink.getCourseId(), mLink.getLinkNo(), mLink.getId(), 0, 1, starCount);
                            } else {
                                viewPager.flipToPage(mPage + 1);
                            }
                        }
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }

                    @Override
                    public void onPageSelected(int position) {
                        mBannerId = position;

                        getFollowWord();

                        if (wordViewPager != null && wordViewPager.getChildCount() > 0) {
                            View view = ((RecyclerView) wordViewPager.getChildAt(0)).getChildAt(mBannerId);
                            if (view != null) {
                                tvWord = view.findViewById(R.id.tv_word);
                                scrollView = view.findViewById(R.id.scrollview);
                                RelativeLayout rlSubtitle = view.findViewById(R.id.rl_subtitle);

                                // The scroll view and subtitle box are cut to one text line, so
                                // only the line being read shows and addText scrolls line by line.
                                int height = tvWord.getLineHeight();
                                scrollView.getLayoutParams().height = height;
                                scrollView.setBackgroundColor(getResources().getColor(R.color.white));
                                rlSubtitle.getLayoutParams().height = height;
                                scrollView.setOnTouchListener(new View.OnTouchListener() {

                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {
                                        // Releasing snaps the subtitle back to the line being read.
                                        if (event.getAction() == MotionEvent.ACTION_UP) {
                                            int lineTop = tvWord.getLayout().getLineTop(currentLine);
                                            scrollView.smoothScrollTo(0, lineTop);
                                            return true;
                                        }
                                        return false;
                                    }
                                });

                                // desc starts as the sentence text; setZmText replaces it with the
                                // joined timed words when the sentence has word timings.
                                desc = urls.get(mBannerId);
                                showTranslate();
                                initZmData();
                                setZmText();
                            }
                        }

                        // Auto-play is held back until the guide dialog has closed.
                        if (!isInit) {
                            playBannerWord();
                        }

                        // Refreshes the score panel for the newly selected sentence.
                        showUserRecord();
                    }
                })
                .setOnPageClickListener((view, position) -> {
                });
        setupCircleIndicator();

        DubbingWordAdapter adapter = new DubbingWordAdapter(IntReadEBookDubbingActivity.this);
        adapter.setChildListener(new DubbingWordAdapter.ViewEventChildListener() {
            // The item callbacks only flip playStandard and dubbingState; playback and recording
            // are driven by the activity's own buttons.
            @Override
            public void onItemDubbingClick() {
                playStandard = 0;
                dubbingState = dubbingState == 0 ? 1 : 0;
            }

            @Override
            public void onItemStandardClick() {
                playStandard = 1;
            }
        });

        // Creating the banner from the texts selects the first item, which runs onPageSelected for
        // sentence 0.
        vb.banners.setAdapter(adapter).create(urls);
    }

    private void getFollowWord() {
        // Leaves mFollowWord unchanged when the index is outside the list.
        if (mWordList != null && mWordList.size() > 0) {
            if (mBannerId <= mWordList.size() - 1) {
                mFollowWord = mWordList.get(mBannerId);
            }
        }
    }

    /**
     * Styles the sentence indicator as dp_3 dots with a dp_6 gap, using separate colours for the
     * normal and selected dot; the lint suppression covers the raw int style arguments.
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

    private void startEvaluat() {
        // The sentence text is the reference the evaluator scores against. voicePath is set before
        // evaluation starts, so parse can upload the recorded file.
        if (mFollowWord == null || TextUtils.isEmpty(mFollowWord.getText())) {
            return;
        }

        voicePath = IseUtils.setPath(this, mIse);
        mIse.startEvaluating(mFollowWord.getText(), null, mEvaluatorListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        vb.timeProgress.cancel();
        if (mIse != null) {
            mIse.cancel();
        }
        cancelZmTask();
    }

    @Override
    public void permissionSuccess() {
        evaluatorParams.width = circleWidth;
        evaluatorParams.height = circleWidth;
        dubbDisableTouch = true;

        stopPlayUser();

        GlideUtil.intoDefault(IntReadEBookDubbingActivity.this, R.drawable.anim_dubbing, vb.ivEvaluator);

        vb.timeProgress.setProgress(100, 30000L, new CircularProgressView.AnimatorListener() {
            @Override
            public void onAnimationEnd() {
                stopDubbing();
            }
        });

        // Evaluator parameters must be set before startEvaluat begins recording.
        IseUtils.setParams(IntReadEBookDubbingActivity.this, mIse);
        startEvaluat();
    }

    @Override
    public void permissionFail() {
        dubbingState = 0;
        ToastUtils.showToast("请先开启录音权限");
    }

    private void stopPlayUser() {
        setPlayUserIcon(false);
        MediaPlayerManager.stop();
    }

    private void stopPlayer() {
        // The listener is cleared first, so a pending prepare cannot start highlighting for audio
        // that has been dropped.
        MediaPlayerManager.mListener = null;
        MediaPlayerManager.stop();
        MediaPlayerManager.release();
    }

    private void stopPlayStandard() {
        // Also resets the reference icon and, in original-text mode, clears the highlight and
        // scroll position.
        playStandard = 0;
        GlideUtil.intoDefault(IntReadEBookDubbingActivity.this, R.mipmap.ic_dubbing_voice, vb.ivPlayStandard);
        stopPlayer();
        new StringBuilder().append("stopPlayStandard: ").append(translateType);
        if (translateType == 1) {
            cancelZmTask();
        }
    }

    private void stopDubbing() {
        // Undoes the recording state set in permissionSuccess. Stopping an active evaluation makes
        // the SDK deliver its final result to mEvaluatorListener.
        dubbDisableTouch = false;
        evaluatorParams.width = ivEvaluatorWidth;
        evaluatorParams.height = ivEvaluatorWidth;

        dubbingState = 0;
        GlideUtil.intoDefault(IntReadEBookDubbingActivity.this, R.mipmap.ic_dubbing, vb.ivEvaluator);
        vb.timeProgress.setProgress(0.0f);

        if (mIse.isEvaluating()) {
            mIse.stopEvaluating();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (!isDestroyed()) {
            if (playState == 1) {
                stopPlayStandard();
            } else {
                setPlayUserIcon(false);
            }
        }
    }

    @Override
    public void getQnToken(String token, File file) {
        UploadManager uploadManager = new UploadManager();
        UpProgressHandler progress = new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
            }
        };
        UpCancellationSignal cancellationSignal = new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return false;
            }
        };

        UploadOptions options = new UploadOptions(null, null, true, progress, cancellationSignal);
        if (file != null) {
            String filePath = "course/" + mLink.getCourseId() + "/follow/" + MMKVUtils.getInstance().getUserId() + "/" + file.getName();
            LogUtil.e(TAG, "getQnToken: " + filePath);
            uploadManager.put(file, filePath, token, new MyUpCompletionHandler(), options);

        }
    }

    @Override
    public void fail(int flag, String msg) {
        dismissLoading();
        disableTouch = false;
        ToastUtils.showToast(msg);
    }

    /**
     * Supplies one card per book page, each showing the page background image from the book
     * folder.
     */
    public class MergeAdapter extends BaseAdapter {
        public List<BookPage> mList;
        public FriendsHolder holder;
        public Bitmap bitmap;

        public MergeAdapter(List<BookPage> data) {
            this.mList = data;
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
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Recycled views keep their holder in the view tag.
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
            GlideApp.with(IntReadEBookDubbingActivity.this).asBitmap().load(bookFolderPath + mList.get(position).getBg()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).fitCenter().into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });

            // Shows the page background in the card's image view, loaded from bookFolderPath plus
            // the page's background file name.
            GlideUtil.intoDefault(IntReadEBookDubbingActivity.this, bookFolderPath + mList.get(position).getBg(), holder.leftAvatar,1);
            return convertView;
        }

        public class FriendsHolder {
            public ImageView leftAvatar;
            public TextView nickName;
            public List<TextView> interests = new ArrayList<>();
            public LinearLayout itemLayout;
            public FrameLayout frameLayout;
        }
    }

    /**
     * Stores the recording through the presenter once the upload finishes, using the sentence and
     * page selected at that moment, numbered from 1.
     */
    public class MyUpCompletionHandler implements UpCompletionHandler {
        @Override
        public void complete(String key, ResponseInfo info, JSONObject res) {
            // A successful upload saves the uploaded key with the current score; a failure saves
            // the fixed default path with the same score and reports the upload details to Bugly.
            if (info.isOK()) {
                LogUtil.e(TAG, "complete: " + key);
                if (mLink != null && mLink.getBook() != null)
                    presenter.saveVaryBookVideo(key, mLink.getBook().getBookid(), mBannerId + 1, mPage + 1, mLink.getId(), score);
            } else {
                presenter.saveVaryBookVideo("course/25/follow/default/wrong.mp3", mLink.getBook().getBookid(), mBannerId + 1, mPage + 1, mLink.getId(), score);
                CrashReport.postCatchedException(new BuglyException("--error log::url:" + key + "\nResponseInfo:" + info.toString() + "\n====>phone:" + MMKVUtils.getUser().getMobile()));
            }
        }
    }

    public void parse(String resultString) {
        // Reads the total score from the evaluator XML, forces it to 0 when the result is
        // rejected, then maps it with IseUtils.calScore. Without a voicePath the score is kept,
        // but nothing is shown or uploaded.
        if (TextUtils.isEmpty(resultString)) {
            return;
        }

        XmlResultParser resultParser = new XmlResultParser();
        Result result = resultParser.parse(resultString);
        int score = (int) result.total_score;
        if (result.is_rejected) {
            score = 0;
        }
        this.score = IseUtils.calScore(score);
        LogUtil.e(TAG, "parse: " + this.score);

        if (TextUtils.isEmpty(voicePath)) {
            return;
        }

        showScoreDialog();
        // The upload starts with a token request; the flow continues in getQnToken, then in
        // MyUpCompletionHandler.
        presenter.getQnToken(new File(voicePath));
    }

    private void setPlayUserIcon(boolean isPlay) {
        // Keeps isPlaying in step with the icon, so the user-play button acts as a toggle.
        isPlaying = isPlay;
        if (isPlay) {
            GlideUtil.intoDefault(IntReadEBookDubbingActivity.this, R.mipmap.ic_play_user_stop, vb.ivPlayUser);
        } else {
            GlideUtil.intoDefault(IntReadEBookDubbingActivity.this, R.mipmap.ic_play_user, vb.ivPlayUser);
        }
    }

    @Override
    public void onDestroy() {
        if (guideDialog != null && guideDialog.isShowing()) {
            guideDialog.dismiss();
        }
        stopPlayer();
        if (mIse != null) {
            mIse.destroy();
        }
        super.onDestroy();
        MediaPlayerAudioManager.stop();
        MediaPlayerAudioManager.release();
    }

    private void showUserRecord() {
        // hasUserRecord refreshes score first; for example, an entry with a URL and score 85 shows
        // "85" plus the unit text, and an entry without a URL hides the panel while keeping its
        // space.
        if (hasUserRecord()) {
            vb.layoutScore.setVisibility(View.VISIBLE);
            vb.tvScore.setText(score + "分");
        } else {
            vb.layoutScore.setVisibility(View.INVISIBLE);
        }
    }

    private void showScoreDialog() {
        // The inline score is hidden while the dialog is up and returns on cancel; the dialog is
        // anchored at the user-play button's location with a dp_30 offset.
        vb.tvScore.setVisibility(View.INVISIBLE);
        ScoreDialog scoreDialog = new ScoreDialog(IntReadEBookDubbingActivity.this, score, ViewUtils.getLocation(vb.ivPlayUser), getResources().getDimensionPixelSize(R.dimen.dp_30));
        scoreDialog.setOnClickListener(new ScoreDialog.OnClickListener() {
            @Override
            public void onCancel() {
                vb.tvScore.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNext() {
            }
        });
        if (!isFinishing()) {
            scoreDialog.show();
        }
    }

    private void handPagePlay(int current) {
        mReadCompHandler = new Handler();
        mReadCompRunnable = new Runnable() {
            @Override
            public void run() {
                if (mReadCompHandler != null) {
                    presenter.nextMusic(current);
                    mReadCompHandler.removeCallbacks(mReadCompRunnable);
                }
            }
        };
    }

    private void showCompleteDialog() {
        // The title uses the next link's name when one exists, otherwise the current link's name.
        // When courseType is not 10, resRecordUpdate only calls this with nextLink set, so onNext
        // has a link to open.
        Link link = nextLink == null ? mLink : nextLink;
        LinkCommonCompleteDialog completeDialog = new LinkCommonCompleteDialog(IntReadEBookDubbingActivity.this, link.getName(), mLink.getStarval(), starCount);
        completeDialog.setType(courseType);
        completeDialog.setOnClickListener(new LinkCommonCompleteDialog.OnClickListener() {
            @Override
            public void onNext() {
                completeDialog.dismiss();
                disableTouch = false;
                if (courseType == 10) {
                    clickToReport(mLink, "", curPos);
                } else {
                    clickNextLink(nextLink);
                }
            }

            @Override
            public void onRestart() {
                completeDialog.dismiss();
                disableTouch = false;
                mPage = 0;
                viewPager.setInitLast();
                viewPager.scrollToPage(mPage);
            }
        });
        if (!isFinishing()) {
            completeDialog.show();
        }
    }

    private void clickNextLink(Link nextLink) {
        // Link types 6, 8 and 21 carry a book and use the book download folder; other types use
        // their zip URL under the class folder. An existing ".stu" status file means the content
        // is ready; otherwise a download dialog runs first.
        if (nextLink.getType() == 6 || nextLink.getType() == 8 || nextLink.getType() == 21) {
            EBook nextBook = nextLink.getBook();
            if (nextBook != null) {
                String nextBookZipName = FileUtils.getBookZipsDownloadedFolder(nextBook.getBookid() + "", "readbook");
                String nextBookJacketName = nextBook.getBookid() + "";
                if (FileUtils.checkStatusExist(nextBookZipName, nextBookJacketName + ".stu")) {
                    clickItem(nextLink, nextBookZipName, curPos + 1);
                } else {
                    showDownLoadDialog(nextLink, curPos + 1, nextBookZipName, nextBookJacketName);
                }
            }
        } else {
            if (!TextUtils.isEmpty(nextLink.getZipurl())) {
                String nextZipName = FileUtils.getZipNameByUrl(nextLink.getZipurl());
                String zipPath = FileUtils.getCourseZipsDownloadedFolder(classes.getClassName() + File.separator + nextZipName);

                if (FileUtils.checkStatusExist(zipPath, nextZipName + ".stu")) {
                    clickItem(nextLink, zipPath, curPos + 1);
                } else {
                    showDownLoadDialog(nextLink, curPos + 1, zipPath, nextZipName);
                }
            } else {
                // A link with no zip URL opens directly with an empty path.
                clickItem(nextLink, "", curPos + 1);
            }
        }
    }

    private void showDownLoadDialog(Link nextLink, int i, String fodlerPath, String fileName) {
        // Stops playback, then passes the link, folder and file name to the download dialog, which
        // opens the link once the download succeeds.
        MediaPlayerManager.stop();
        CommonDownloadDialog scienceDownloadDialogFragment = new CommonDownloadDialog();
        scienceDownloadDialogFragment.setOnClickListener(new CommonDownloadDialog.OnClickListener() {
            @Override
            public void downLoadSuccess() {
                scienceDownloadDialogFragment.dismiss();
                clickItem(nextLink, fodlerPath, i);
            }
        });
        Bundle bundle = new Bundle();
        bundle.putSerializable("link", nextLink);
        bundle.putString("fodlerPath", fodlerPath);
        bundle.putString("fileName", fileName);
        scienceDownloadDialogFragment.setArguments(bundle);
        scienceDownloadDialogFragment.show(getSupportFragmentManager(), "");
    }

    private void clickItem(Link nextLink, String fodlerPath, int i) {
        // The presenter picks the target activity for the link; when it returns null nothing opens
        // and this screen stays.
        Class<?> cls = sciencePresenter.clickItem(nextLink, courseType, new int[]{classes.getReportType()});
        if (cls != null) {
            Intent intent = new Intent(IntReadEBookDubbingActivity.this, cls);
            intent.putExtra("resId", nextLink.getId());
            intent.putExtra("classId", classes.getClassId());
            intent.putExtra("name", nextLink.getName());
            intent.putExtra("path", fodlerPath);
            intent.putExtra("position", i);
            intent.putExtra("classes", classes);
            intent.putExtra("courseId", mLink.getCourseId());
            intent.putExtra("link", nextLink);
            intent.putExtra("courseType", courseType);
            intent.putExtra("productId", getIntent().getIntExtra("productId", 0));
            // Type 7 links also carry an H5 URL, link number and type 8 for the target screen.
            if (nextLink.getType() == 7) {
                intent.putExtra("type", 8);
                intent.putExtra("url", nextLink.getH5Url());
                intent.putExtra("linkNo", nextLink.getLinkNo());
            }
            // Highlighting is torn down before finishing, so the timer does not outlive the
            // screen.
            startActivity(intent);
            cancelZmTask();
            finish();
        }
    }

    private void clickToReport(Link nextLink, String fodlerPath, int i) {
        // Opens the class report URL in WebViewLandActivity with the current link's details, then
        // closes this screen.
        Intent intent = new Intent(IntReadEBookDubbingActivity.this, WebViewLandActivity.class);
        intent.putExtra("resId", nextLink.getId());
        intent.putExtra("classId", classes.getClassId());
        intent.putExtra("courseId", classes.getCourseId());
        intent.putExtra("productId", getIntent().getIntExtra("productId", 0));
        intent.putExtra("name", nextLink.getName());
        intent.putExtra("path", fodlerPath);
        intent.putExtra("position", i);
        intent.putExtra("classes", classes);
        intent.putExtra("courseId", mLink.getCourseId());
        intent.putExtra("link", nextLink);
        intent.putExtra("courseType", courseType);
        intent.putExtra("type", 8);
        intent.putExtra("url", classes.getReportUrl());
        intent.putExtra("linkNo", nextLink.getLinkNo());
        startActivity(intent);
        finish();
    }

    private void setZmSchedule() {
        // Polls the player every 200 ms on a Timer thread and highlights each word whose interval
        // [begin, end) contains the position. For example, a word from 1200 to 1600 is highlighted
        // when the position reads 1350.
        cancelZmTask();
        mZmTimer = new Timer();
        mZmtask = new TimerTask() {
            @Override
            public void run() {
                List<PointInfo> data = mFollowWord.getWords();
                if (data == null || data.size() < 1) {
                    return;
                }

                for (PointInfo info : data) {

                    // A position of -1 ends this highlight task.
                    if (MediaPlayerManager.getCurrentPosition() == -1) {
                        cancel();
                        break;
                    }

                    long curPos = MediaPlayerManager.getCurrentPosition();

                    if (curPos >= info.getBeginTime() && curPos < info.getEndTime()) {
                        // View changes are posted to the UI thread, and translateType is checked
                        // again there because it can change between posting and running.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (translateType == 1) {
                                    addText(info);
                                }
                            }
                        });
                    }

                }
            }
        };
        mZmTimer.schedule(mZmtask, 0, 200);
    }

    private void resetText() {
        // Recolours the whole sentence in the normal text colour, removing any highlight.
        if (!TextUtils.isEmpty(desc)) {
            SpannableStringBuilder text = new SpannableStringBuilder(desc);
            text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_color1)), 0, desc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvWord.setText(text);
        }
    }

    private void cancelZmTask() {
        // Full teardown of highlighting: stops the timer, detaches the prepare listener, clears
        // colours and scrolls back to the first line.
        cancelTask();

        MediaPlayerManager.mListener = null;
        resetText();
        initZmData();
    }

    private void cancelTask() {
        // Stops the timer and its task and drops both references; it leaves the text and the
        // listener as they are.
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

    private void initZmData() {
        // Does nothing before a sentence view has been bound.
        if (scrollView == null) {
            return;
        }

        scrollView.smoothScrollTo(0, 0);
        currentLine = 0;
    }

    private void setZmText() {
        // Joins the timed words into desc and gives each word its character range. The escaped
        // two-character sequence is turned into a real newline first, so ranges count the final
        // text; for example, "Hi " and "there" get [0,3) and [3,8) in "Hi there".
        List<PointInfo> data = mFollowWord.getWords();

        if (data == null || data.size() < 1) {
            // A sentence without word timings shows an empty subtitle, and desc keeps the banner
            // text.
            tvWord.setText("");
            return;
        }
        StringBuilder text = new StringBuilder();
        int startPos = 0;
        for (PointInfo info : data) {
            String word = info.getWord().replace("\\n", "\n");
            int count = word.length();
            int endPos = startPos + count;
            info.setStartPos(startPos);
            info.setEndPos(endPos);
            text.append(word);
            startPos = endPos;
        }
        desc = text.toString();
        tvWord.setText(desc);
    }

    private void addText(PointInfo info) {
        // Colours every character from the start through the word's end, so the read part grows as
        // playback moves. A range past desc, as after desc changes, is skipped.
        if (!TextUtils.isEmpty(desc)) {
            SpannableStringBuilder text = new SpannableStringBuilder(desc);
            if (info.getEndPos() > desc.length()) {
                return;
            }
            text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.zm_hight_color)), 0, info.getEndPos(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvWord.setText(text);

            Layout layout = tvWord.getLayout();
            if (layout == null) {
                return;
            }
            int line = layout.getLineCount();

            for (int i = 0; i < line; i++) {
                int lineStart = layout.getLineStart(i);
                int lineEnd = layout.getLineEnd(i);
                if (info.getStartPos() > lineStart && info.getStartPos() <= lineEnd && info.getEndPos() >= lineEnd) {
                    currentLine = i + 1;
                    int lineTop = layout.getLineTop(currentLine);
                    scrollView.smoothScrollTo(0, lineTop);
                }
            }
        }
    }

    private void showTranslate() {
        // Every newly selected sentence starts in original-text mode; the toggle is hidden when
        // the sentence has no translation.
        if (mFollowWord != null && !TextUtils.isEmpty(mFollowWord.getText_translate())) {
            translateType = 1;
            GlideUtil.intoDefault(IntReadEBookDubbingActivity.this, R.mipmap.ic_exchange_chinese, vb.ivTranslate);
            vb.ivTranslate.setVisibility(View.VISIBLE);
        } else {
            vb.ivTranslate.setVisibility(View.GONE);
        }
    }

    private void setPage(int page) {

        if (mPage < 0 || mPage > bookPageList.size() - 1) {
            return;
        }

        stopPlayer();
        mPage = page;
        BookPage bookPage = bookPageList.get(page);
        vb.tvPage.setText((mPage + 1) + "/" + bookPageList.size());
        mWordList = bookPage.getWordList();
        if (mWordList != null && mWordList.size() > 0) {
            vb.ivPlayStandard.setVisibility(View.VISIBLE);
            vb.layoutProgress.setVisibility(View.VISIBLE);
            vb.banners.setVisibility(View.VISIBLE);
            vb.layoutScore.setVisibility(View.VISIBLE);
            // setBanner resets the sentence to 0 and selects it, which rebinds the subtitle and
            // the score panel.
            setBanner();
        } else {
            vb.ivPlayStandard.setVisibility(View.INVISIBLE);
            vb.layoutProgress.setVisibility(View.INVISIBLE);
            vb.banners.setVisibility(View.INVISIBLE);
            vb.layoutScore.setVisibility(View.INVISIBLE);
        }

    }

    private void showGuide() {
        // The guide plays an asset sound while it is open. Closing it stops that sound, plays the
        // first sentence and clears isInit, so later sentence selections auto-play.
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

}
