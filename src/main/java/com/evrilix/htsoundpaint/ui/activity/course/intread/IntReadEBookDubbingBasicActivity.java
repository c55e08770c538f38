/*
 * Runs a landscape picture-book dubbing screen. The book's downloaded pages sit in a flippable
 * card pager, and pages that carry follow-read sentences also show a word banner where each
 * sentence can be heard, recorded, scored and replayed. initData loads the pages and asks for the
 * user's earlier records. setPage rebuilds the banner, and onPageSelected prepares the one-line
 * subtitle before playBannerWord or permissionSuccess starts playback or speech evaluation. parse
 * turns an evaluation into a score and triggers an upload whose callback saves the record, which
 * saveVaryBookVideo mirrors into mRecordMap; reaching the last page computes stars and reports
 * completion, which can open the next course link.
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
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import org.json.JSONObject;

/**
 * The activity is the view for both presenters: EBookPresenter answers through getQnToken,
 * selectVideoByBookId and saveVaryBookVideo, and SciencePresenter answers through resRecordUpdate.
 * The activity also passes itself to MediaPlayerManager.playMusic as the OnCompletionListener.
 */
public class IntReadEBookDubbingBasicActivity extends BasePermissionActivity<ActivityEbookDubbingBinding> implements QiniuMvpView, EBookMvpView.DubbingRecordView, CourseMvpView.ResRecordView, MediaPlayer.OnCompletionListener {

    private static final String TAG = "EBookDubbingActivity";
    @InjectPresenter
    public EBookPresenter presenter;
    @InjectPresenter
    public SciencePresenter sciencePresenter;
    /**
     * Zero-based index of the shown book page; record keys and the server save use mPage + 1.
     */
    private int mPage = 0;
    /**
     * Zero-based index of the selected sentence in the banner; record keys and the server save use
     * mBannerId + 1.
     */
    private int mBannerId = 0;
    /**
     * The ViewPager2 inside vb.banners, kept so onPageSelected can reach the RecyclerView row of
     * the selected sentence.
     */
    private ViewPager2 wordViewPager;

    /**
     * While true, dispatchTouchEvent swallows every touch. It is set when completion is reported
     * and cleared by resRecordUpdate, fail or the completion dialog's buttons.
     */
    private boolean disableTouch;//提交返回间禁止
    private EBook book;
    private List<BookPage> bookPageList;
    private TextView tvWord;
    private RelativeLayout rlSubtitle;
    /**
     * currentLine is the subtitle line the one-line scroll window shows; circleWidth is the
     * evaluator image size while recording and ivEvaluatorWidth its idle size.
     */
    private int currentLine, circleWidth, ivEvaluatorWidth;
    private ScrollView scrollView;
    private RelativeLayout.LayoutParams evaluatorParams;
    /**
     * Plain subtitle text of the selected sentence. addText and resetText lay colour spans over
     * it, and setTranslateIcon puts it back after showing the translation.
     */
    private String desc;
    private FollowWord mFollowWord;
    private List<FollowWord> mWordList;
    /**
     * Keys are "page-sentence", both one-based: page index 2 with sentence index 0 gives "3-1",
     * matching the server's pageno-ordernum pairs.
     */
    private Map<String, AudioUrlScoreRecord.AudioUrlScore> mRecordMap;
    /**
     * Number of sentences across all pages of the book; getStarCount divides the summed scores by
     * it.
     */
    private int totalWordCount;
    /**
     * Timer and task that poll the playback position every 200 ms to highlight the subtitle;
     * cancelTask clears both.
     */
    private Timer mZmTimer;
    private TimerTask mZmtask;
    private CardViewPager viewPager;
    private String bookFolderPath;
    private boolean firstCal = true;
    private WriteGuideDialog guideDialog;
    private Handler mReadCompHandler;
    private Runnable mReadCompRunnable;

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The isDestroyed check keeps a late completion from touching views. playState 1 means the
        // standard audio ended, so its button and highlight are reset; any other state resets only
        // the user-play icon.
        if (!isDestroyed()) {
            if (playState == 1) {
                stopPlayStandard();
            } else {
                setPlayUserIcon(false);
            }
        }
    }

    /**
     * On success the returned key is saved as the audio URL together with the book id, the
     * one-based sentence and page numbers, the link id and the current score. On failure a fixed
     * default path is saved with the same score, and the response is sent to crash reporting.
     */
    public class MyUpCompletionHandler implements UpCompletionHandler {
        @Override
        public void complete(String key, com.qiniu.android.http.ResponseInfo info, JSONObject response) {
            if (info.isOK()) {
                LogUtil.e(TAG, "complete: " + key);
                if (null != mLink && null != mLink.getBook()) {
                    //获取保存
                    String audioUrl = key;
                    //保存跟读视频接口
                    presenter.saveVaryBookVideo(audioUrl, mLink.getBook().getBookid(), mBannerId + 1, mPage + 1, mLink.getId(), score);
                }
            } else {
                //保存跟读视频接口
                String audioUrl = "course/25/follow/default/wrong.mp3";//默认媒体
                presenter.saveVaryBookVideo(audioUrl, mLink.getBook().getBookid(), mBannerId + 1, mPage + 1, mLink.getId(), score);
                CrashReport.postCatchedException(new BuglyException(
                        "--error log::url:" + key + "\nResponseInfo:" + info.toString() + "\n====>phone:" + MMKVUtils.getUser().getMobile()));
            }
        }
    }

    @Override
    public void getQnToken(String url, File file) {
        UploadManager uploadManager = new UploadManager();
        // Progress is ignored and the cancellation signal always answers false, so an upload, once
        // started, runs to completion or failure.
        UploadOptions uploadOptions = new UploadOptions(
                null,//参数
                null,//指定文件类型
                true,
                new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                    }
                },//进度回调
                new UpCancellationSignal() {
                    @Override
                    public boolean isCancelled() {
                        return false;
                    }
                }//取消上传信号源
        );
        if (null != file) {//courseId:课程id
            String newName = "course/" + mLink.getCourseId() + "/follow/" + MMKVUtils.getInstance().getUserId() + "/" + file.getName();
            LogUtil.e(TAG, "getQnToken: " + newName);
            uploadManager.put(
                    file,//要上传文件的完整路径
                    newName,//在七牛云保存的文件名称
                    url,//上传凭证
                    new MyUpCompletionHandler(),//成功或失败的回调
                    uploadOptions);//上传参数
        }
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        // Orientation mode 2 and no transition animation are requested from the base activity
        // before the bars are hidden.
        super.initInvoke(savedInstanceState);
        setOriention(2);
        setIsAnimator(false);
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setNavBarVisibility(this, false);
        BarUtils.setStatusBarVisibility(this, false);
        Window decor = getWindow();
        // Whenever the system UI visibility changes, for example after a swipe from the screen
        // edge, both bars are hidden again so the screen stays full-screen.
        decor.getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int arg) {
                BarUtils.setStatusBarVisibility(getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);
            }
        });
    }

    private Classes classes;
    private int curPos;
    private int courseType;

    @Override
    public void initData() {
        // IseUtils is initialised before the evaluator is created further down. isInit stays true
        // until the guide dialog closes, so the first onPageSelected does not auto-play.
        IseUtils.getInstance().init();
        classes = (Classes) getIntent().getSerializableExtra("classes");
        mLink = (Link) getIntent().getSerializableExtra("link");
        curPos = getIntent().getIntExtra("position", 0);
        courseType = getIntent().getIntExtra("courseType", 0);
        isInit = true;
        // Without a link or a book the method returns early, leaving the screen with no pager and
        // no evaluator.
        if (null != mLink) {
            MobclickAgentUtils.eventLinkAccess(this, mLink.getCourseId(), mLink.getClassId(), mLink.getId());
            sciencePresenter.setMobclickLink(curPos, classes);
            book = mLink.getBook();
            if (book == null) {
                return;
            }
            int childrens = vb.banners.getChildCount();
            // The banner's first child is its ViewPager2; onPageSelected walks from it to the
            // RecyclerView and then to the row views.
            if (childrens > 0 && vb.banners.getChildAt(0) instanceof ViewPager2) {
                //ViewPager2 - > RecyclerView - > FrameLayout - > ViewPager2
                ViewPager2 viewPager = (ViewPager2) vb.banners.getChildAt(0);
                wordViewPager = viewPager;
            }

            // Pages are read from the book's downloaded "readbook" folder, and the same folder
            // prefix is used for page images.
            bookFolderPath = FileUtils.getBookZipsDownloadedFolder(book.getBookid() + "", "readbook");
            bookPageList = presenter.getBookJson(bookFolderPath, 1);
            showViewpager(bookPageList, bookFolderPath);
            showGuide();
            mIse = SpeechEvaluator.createEvaluator(this, null);
            // Records arrive asynchronously in selectVideoByBookId, so mRecordMap stays null until
            // that callback runs.
            presenter.selectVideoByBookId(mLink.getId());//获取用户跟读记录
        }
    }

    /**
     * With no pages the method returns before any pager is built. Word counting happens first so
     * getStarCount has its divisor. A fresh CardViewPager replaces whatever the frame held, and
     * setPage(0) runs before the adapter is set so the first page's banner is ready.
     */
    private void showViewpager(List<BookPage> list, String folderPath) {
        if (bookPageList == null || bookPageList.size() < 1) {
            return;
        }
        getWordCount();
        viewPager = new CardViewPager(this, null);
        viewPager.toggleFlip(true);
        vb.framelayout.removeAllViews();
        vb.framelayout.addView(viewPager);
        setPage(0);
        viewPager.setAdapter(new MergeAdapter(bookPageList), mPage, 1, bookPageList.size());
        viewPager.setOnChangePageListener(new CardViewPager.OnChangePageListener() {
            @Override
            public void onPageChanged(int position, boolean isFlip) {
                setPage(position);
            }

            @Override
            public void onPageLast() {
                // Reporting completion locks touch first. sciencePresenter answers through
                // resRecordUpdate or fail, and either one unlocks it.
                if (mWordList == null || mWordList.size() < 1 || hasUserPageRecord()) {
                    disableTouch = true;
                    getStarCount();
                    sciencePresenter.resRecordUpdate(mLink.getClassId(), mLink.getCourseId(), mLink.getLinkNo(), mLink.getId(), 0, 1, starCount);
                }
            }

            @Override
            public void onFlipped(int position, MotionEvent event) {
            }
        });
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

    private void showGuide() {
        // The guide prompt audio plays through MediaPlayerAudioManager, separate from the sentence
        // player. Closing the dialog stops that audio, plays the current sentence and clears
        // isInit, so later sentence selections auto-play.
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

    @Override
    public void initView(Bundle savedInstanceState) {
        // The progress ring is square, sized 0.322 by ViewUtils.setHeight. circleWidth removes
        // twice dp_6 and twice dp_4 so the enlarged evaluator image fits inside the ring while
        // recording.
        vb.layoutProgress.getLayoutParams().width = ViewUtils.setHeight(0.322f);
        vb.layoutProgress.getLayoutParams().height = ViewUtils.setHeight(0.322f);
        ivEvaluatorWidth = ViewUtils.setHeight(0.2f);
        circleWidth = ViewUtils.setHeight(0.322f) - getResources().getDimensionPixelSize(R.dimen.dp_6) * 2 - getResources().getDimensionPixelSize(R.dimen.dp_4) * 2;
        evaluatorParams = (RelativeLayout.LayoutParams) vb.ivEvaluator.getLayoutParams();
        evaluatorParams.height = evaluatorParams.width = ivEvaluatorWidth;
    }

    @Override
    public void initClick() {
        // Back stops playback and the highlight timer before finishing.
        RxView.clicks(vb.ivBack, o -> {
            stopPlayer();
            cancelZmTask();
            finish();
        });
        // The standard audio restarts only when playStandard is 0, that is when it is not already
        // playing.
        RxView.clicks(vb.ivPlayStandard, o -> {
            if (playStandard == 0) {
                playBannerWord();
            }
        });
        // Standard audio is stopped first. The tap then toggles dubbingState: 1 requests the
        // microphone permission, and permissionSuccess starts recording; 0 ends the recording.
        RxView.clicks(vb.layoutProgress, o -> {
            stopPlayStandard();
            dubbingState = dubbingState == 0 ? 1 : 0;
            if (dubbingState == 1) {
                requestPermission(new String[]{Manifest.permission.RECORD_AUDIO}, 1);
            } else {
                // 停止评测
                stopDubbing();
            }
        });
        RxView.clicks(vb.ivPlayUser, o -> {
            if (isPlaying) {
                stopPlayUser();
            } else {
                playUserWord();
            }
            //录音回放
        });
        RxView.clicks(vb.ivTranslate, o -> {
            setTranslateIcon();
        });

    }

    /**
     * The evaluator image grows to circleWidth and touches are limited to back, translate and the
     * ring. The ring animates over 30000 ms and then calls stopDubbing, so a recording lasts at
     * most 30 seconds.
     */
    @Override
    public void permissionSuccess() {
        //开始录音
        evaluatorParams.height = evaluatorParams.width = circleWidth;
        dubbDisableTouch = true;
        stopPlayUser();
        GlideUtil.intoDefault(this, R.drawable.anim_dubbing, vb.ivEvaluator);
        vb.timeProgress.setProgress(100, 30000, new CircularProgressView.AnimatorListener() {
            @Override
            public void onAnimationEnd() {
                //结束录音
                stopDubbing();
            }
        });
        IseUtils.setParams(this, mIse);
        startEvaluat();

    }

    @Override
    public void permissionFail() {
        dubbingState = 0;
        ToastUtils.showToast("请先开启录音权限");
    }

    /**
     * A touch lock from completion swallows everything. While recording, only back, translate and
     * the ring get through. Inside the book frame but off the controls, ACTION_DOWN is consumed so
     * the card pager and banner never receive it, and paging is driven from ACTION_UP here
     * instead.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (disableTouch) {
            return true;
        }
        if (dubbDisableTouch) {
            if (!isRect(vb.ivBack, event) && !isRect(vb.ivTranslate, event) && !isRect(vb.layoutProgress, event)) {
                ToastUtils.showToast("录音中，请稍后再试");
                return true;
            }
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                showToast = false;
                lastBannerId = mBannerId;
                if (isRect(vb.framelayout, event) && !getTouchExit(event)) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                //判断左右翻滚动是否作用于viewpager2
                float x = event.getX() - downX;
                // A zero horizontal distance leaves isLeft as the previous gesture set it.
                if (x > 0) {
                    isLeft = false;
                } else if (x < 0) {
                    isLeft = true;
                }
                if (isRect(vb.framelayout, event) && !getTouchExit(event)) {
                    // Only swipes wider than 100 px page. For example, down at x=500 and up at
                    // x=350 gives -150, a left swipe. With three sentences and mBannerId 1, the
                    // banner moves to item 2. On item 2, or on a page without sentences, the book
                    // flips to the next page instead.
                    if (Math.abs(x) > 100) {//滚动距离
                        if (isLeft) { // 下一页
                            if (mWordList != null && mWordList.size() >= 1 && mBannerId != mWordList.size() - 1) {
                                vb.banners.setCurrentItem(mBannerId + 1);
                            } else {
                                changeNextPage();
                            }
                        } else {//上一页
                            if (mWordList != null && mWordList.size() >= 1 && mBannerId != 0) {
                                vb.banners.setCurrentItem(mBannerId - 1);
                                return true;
                            }
                            changePrePage();
                        }
                        return true;
                    }
                }
        }

        return super.dispatchTouchEvent(event);
    }

    private int lastBannerId;
    private float downX;
    private boolean isLeft = false, showToast = false;

    /**
     * True when the touch lands on a control; the user-play button counts only while it is
     * visible.
     */
    private boolean getTouchExit(MotionEvent event) {
        return isRect(vb.ivBack, event) || isRect(vb.layoutProgress, event) || isRect(vb.ivPlayStandard, event) ||
                isRect(vb.ivTranslate, event) || (vb.ivPlayUser.getVisibility() == View.VISIBLE && isRect(vb.ivPlayUser, event));
    }

    /**
     * Tests the event's coordinates against the view's location from ViewUtils.getLocation
     * extended by its width and height; all four edges count as inside.
     */
    private boolean isRect(View view, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        int[] location = ViewUtils.getLocation(view);
        int left = location[0];
        int right = location[0] + view.getWidth();
        int top = location[1];
        int bottom = location[1] + view.getHeight();
        return x >= left && x <= right && y >= top && y <= bottom;
    }

    private void changePrePage() {//上一页
        // On the first page nothing happens.
        if (mPage - 1 >= 0) {//有上一页
            viewPager.flipToPage(mPage - 1);
        }
    }

    private void changeNextPage() {//下一页
        // On the last page the method reports completion instead of flipping, the same way the
        // pager's onPageLast does.
        if (mPage + 1 <= bookPageList.size() - 1) {//有下一页
            viewPager.flipToPage(mPage + 1);
        } else {
            disableTouch = true;
            getStarCount();
            sciencePresenter.resRecordUpdate(mLink.getClassId(), mLink.getCourseId(), mLink.getLinkNo(), mLink.getId(), 0, 1, starCount);
        }
    }

    private void setPage(int position) {
        if (mPage < 0 || mPage > bookPageList.size() - 1) {
            return;
        }
        // Playback of the previous sentence is paused before the page changes. The label shows the
        // one-based page over the total, for example index 2 of 10 gives "3/10".
        stopPlayer();
        mPage = position;
        BookPage bookSection = bookPageList.get(mPage);
        vb.tvPage.setText((mPage + 1) + "/" + bookPageList.size());
        mWordList = bookSection.getWordList();
        // Pages with sentences get their controls and a rebuilt banner. Other pages hide them with
        // INVISIBLE, which keeps the layout in place.
        if (mWordList != null && mWordList.size() > 0) { //跟读界面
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

    private boolean isInit = false;
    /**
     * 1 shows the sentence text with playback highlighting; 2 shows the translation, and the
     * highlight runnables skip their update.
     */
    private int translateType = 1;
    /**
     * Set while the banner settles after a drag; an IDLE that follows a settle is ignored.
     */
    private boolean isScroll;

    public void setBanner() {
        // The banner always restarts at the first sentence. urls holds sentence texts rather than
        // addresses; they feed the adapter and become desc on selection.
        mBannerId = 0;
        if (mWordList == null || mWordList.size() < 1) {
            return;
        }
        List<String> urls = new ArrayList<>();
        for (FollowWord followWord : mWordList) {
            LogUtil.e(TAG, "setBanner: " + followWord.getText());
            urls.add(followWord.getText());
        }
        // The off-screen limit equals the sentence count, so rows for all sentences are kept
        // created, and onPageSelected then looks up the row by child index mBannerId.
        vb.banners.setAutoPlay(false).setOffScreenPageLimit(mWordList.size()).setCanLoop(false).setScrollDuration(100).setLifecycleRegistry(getLifecycle()).setIndicatorGravity(0).registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager2.SCROLL_STATE_IDLE: //闲置
                        // An IDLE reached without settling means a drag that could not move the
                        // banner. On the last sentence after a left swipe it flips to the next
                        // page, and on the first sentence it flips to the previous page.
                        if (!isScroll) { //初始化的时候也执行了，所以必须加判断
                            if (mBannerId == mWordList.size() - 1 && isLeft) {
                                changeNextPage();
                            } else if (mBannerId == 0) {
                                changePrePage();
                            }
                        }
                        break;
                    case ViewPager2.SCROLL_STATE_DRAGGING: //滑动时
                        isScroll = false;
                        break;
                    case ViewPager2.SCROLL_STATE_SETTLING: //滑动后自然沉降时
                        isScroll = true;
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // mFollowWord is set first because the subtitle, translation, playback and
                // recording steps below all read it.
                mBannerId = position;
                getFollowWord();
                if (null != wordViewPager && wordViewPager.getChildCount() > 0) {
                    RecyclerView rv = (RecyclerView) wordViewPager.getChildAt(0);
                    View mRv = rv.getChildAt(mBannerId);
                    if (mRv != null) {
                        tvWord = mRv.findViewById(R.id.tv_word);
                        scrollView = mRv.findViewById(R.id.scrollview);
                        rlSubtitle = mRv.findViewById(R.id.rl_subtitle);
                        // The scroll window and subtitle box are cut to one line height, so the
                        // subtitle shows a single line and addText scrolls it line by line.
                        int height = tvWord.getLineHeight();
                        scrollView.getLayoutParams().height = height;
                        scrollView.setBackgroundColor(getResources().getColor(R.color.white));
                        rlSubtitle.getLayoutParams().height = height;
                        scrollView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                switch (event.getAction()) {
                                    case MotionEvent.ACTION_UP:
                                        // Lifting a finger snaps the window back to the line being
                                        // followed; for example, currentLine 2 scrolls to the top
                                        // of the third line.
                                        int lineTop = tvWord.getLayout().getLineTop(currentLine);
                                        scrollView.smoothScrollTo(0, lineTop);
                                        return true;
                                }
                                return false;
                            }
                        });
                        desc = urls.get(mBannerId);
                        showTranslate();
                        initZmData();
                        setZmText();
                    }
                }
                // Selecting a sentence auto-plays it unless the guide dialog is still open. The
                // score display is then refreshed for the new page and sentence key.
                if (!isInit) {
                    playBannerWord();
                }
                //填充用户跟读数据
                showUserRecord();
            }
        }).setOnPageClickListener((view, position) -> {
        });

        setupCircleIndicator();
        DubbingWordAdapter dubbingWordAdapter = new DubbingWordAdapter(this);
        dubbingWordAdapter.setChildListener(new DubbingWordAdapter.ViewEventChildListener() {
            // These callbacks only change the flags; they start neither playback nor recording.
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
        vb.banners.setAdapter(dubbingWordAdapter).create(urls);
    }

    private void showUserRecord() {
        // hasUserRecord runs first and loads the stored score into the score field, so score > 0
        // checks that record's score, not the previous one.
        if (hasUserRecord() && score > 0) { //用户是否跟读过该书籍页面
            vb.layoutScore.setVisibility(View.VISIBLE);
            vb.tvScore.setText(score + "分");
        } else {
            vb.layoutScore.setVisibility(View.INVISIBLE);
        }
    }

    private void getFollowWord() {
        if (mWordList == null || mWordList.size() < 1) {
            return;
        }
        // An out-of-range index leaves mFollowWord as it was.
        if (mBannerId > mWordList.size() - 1) {
            return;
        }
        mFollowWord = mWordList.get(mBannerId);
    }

    /**
     * 设置Indicator样式
     */
    @SuppressLint("WrongConstant")
    private void setupCircleIndicator() {
        // Gap and slider width come from dp_6 and dp_3; the slider colours are one for normal dots
        // and one for the selected dot.
        vb.banners.setIndicatorStyle(0).setIndicatorSlideMode(5).setIndicatorGravity(3)
                .setIndicatorSliderGap(getResources().getDimensionPixelOffset(R.dimen.dp_6))
                .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_3), getResources().getDimensionPixelOffset(R.dimen.dp_3))
                .setIndicatorSliderColor(getResources().getColor(R.color.dubbing_indicator_nor),
                        getResources().getColor(R.color.dubbing_indicator_sel));
    }

    private void initZmData() {
        // Before the first row is found there is no scroll view to reset.
        if (scrollView == null) {
            return;
        }
        scrollView.smoothScrollTo(0, 0);
        currentLine = 0;
    }

    private void setZmText() {
        // Each word has a literal backslash-n turned into a newline, and its start and end offsets
        // in the joined text are recorded. For example, "Hi " and "Tom" give [0,3) and [3,6) in
        // "Hi Tom". With no words, the view is cleared but desc keeps the banner text.
        List<PointInfo> words = mFollowWord.getWords();
        if (words == null || words.size() < 1) {
            tvWord.setText("");
            return;
        }
        int start = 0;
        StringBuilder builder = new StringBuilder();
        for (PointInfo info : words) {
            String word = info.getWord().replace("\\n", "\n");
            int end = word.length() + start;
            info.setStartPos(start);
            info.setEndPos(end);
            builder.append(word);
            start = end;
        }
        desc = builder.toString();
        tvWord.setText(desc);
    }

    /**
     * Supplies the card pager with one view per book page; getItem and getItemId both return the
     * position.
     */
    public class MergeAdapter extends BaseAdapter {

        public Bitmap bitmap;
        public FriendsHolder holder;
        public List<BookPage> mList;

        public MergeAdapter(List<BookPage> list) {
            this.mList = list;
        }

        public class FriendsHolder {
            public ImageView leftAvatar;
            public TextView nickName;
            public List<TextView> interests = new ArrayList<>();
            public FrameLayout frameLayout;
            public LinearLayout itemLayout;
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
            // Views are reused through the holder in the tag, but the child views are looked up
            // again on every call.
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

            holder.itemLayout.setBackgroundColor(IntReadEBookDubbingBasicActivity.this.getResources().getColor(R.color.dubbing_bg_color));

            GlideApp.with(IntReadEBookDubbingBasicActivity.this)
                    .asBitmap()
                    .load(bookFolderPath + mList.get(position).getBg())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .fitCenter()
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });
            // The page image is loaded from the book folder plus the page's background file name.
            GlideUtil.intoDefault(IntReadEBookDubbingBasicActivity.this, bookFolderPath + mList.get(position).getBg(), holder.leftAvatar, 1);
            return convertView;
        }
    }

    /**
     * The final result goes to parse. A non-final result releases the recording touch lock. An
     * error resets the recording UI, releases the lock and saves the default audio path with score
     * 0 for this sentence.
     */
    private EvaluatorListener mEvaluatorListener = new EvaluatorListener() {
        @Override
        public void onResult(EvaluatorResult result, boolean isLast) {
            if (isLast) {
                result.getResultString();
                parse(result.getResultString());
                LogUtil.e(TAG, "onResult: " + result.getResultString());
            } else {
                dubbDisableTouch = false;
            }
        }

        @Override
        public void onError(SpeechError error) {
            vb.layoutScore.setVisibility(View.VISIBLE);
            vb.tvScore.setVisibility(View.VISIBLE);
            stopDubbing();
            dubbDisableTouch = false;
            //保存失败信息到后台
            String audioUrl = "course/25/follow/default/wrong.mp3";//默认媒体
            presenter.saveVaryBookVideo(audioUrl, mLink.getBook().getBookid(), mBannerId + 1, mPage + 1, mLink.getId(), 0);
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
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            // Only logs the volume and the byte count of each audio chunk.
            LogUtil.d(TAG, "返回音频数据：volume=>" + volume + "," + data.length);
        }
    };
    private int score;
    private String voicePath;

    /**
     * The XML total score is truncated to int, for example 3.7 becomes 3. A rejected reading
     * scores 0, and the value is mapped through IseUtils.calScore. When a recording path exists,
     * the score dialog opens and an upload token is requested, and the touch lock stays until the
     * dialog is cancelled. Otherwise the lock is released at once.
     */
    public void parse(String response) {
        if (!TextUtils.isEmpty(response)) {
            Result result = new XmlResultParser().parse(response);
            int resultScore = (int) result.total_score;
            if (result.is_rejected) {// 检测乱读
                resultScore = 0;
            }
            score = IseUtils.calScore(resultScore);
            LogUtil.e(TAG, "parse: " + score);
            if (!TextUtils.isEmpty(voicePath)) {
                //弹框
                showScoreDialog();
                //获取token
                presenter.getQnToken(new File(voicePath));
            } else {
                dubbDisableTouch = false;
            }

        } else {
            dubbDisableTouch = false;
        }
    }

    public int playStandard = 1; // 0:停止  >0:播放
    public int dubbingState = 0; // 0:停止  >0:录音
    private int playState = 1; // 1：标准  2：用户录音
    private boolean isPlaying;//播放录音中
    /**
     * Created in initData, cancelled in onStop and destroyed in onDestroy.
     */
    private SpeechEvaluator mIse;

    /**
     * 结束跟读录音
     */
    private void stopDubbing() {
        // The image returns to its idle size and icon and the ring is reset. Evaluation is stopped
        // only while it is running, so the timer end, the ring tap and onError can all call this
        // when recording is idle.
        evaluatorParams.height = evaluatorParams.width = ivEvaluatorWidth;
        dubbingState = 0;
        GlideUtil.intoDefault(this, R.mipmap.ic_dubbing, vb.ivEvaluator);
        vb.timeProgress.setProgress(0.0f);
        if (mIse.isEvaluating()) {
            mIse.stopEvaluating();
        }
    }


    @Override
    public void resRecordUpdate(ResRecord bean) {
        // Completion has been saved. Without a class link list the screen just unlocks. When a
        // link follows curPos, it is kept as nextLink and the dialog opens. courseType 10 opens
        // the dialog even at the last link, with nextLink null, so the dialog names the current
        // link.
        stopPlayer();
        cancelZmTask();
        if (classes == null || classes.getCourseResList() == null || classes.getCourseResList().size() < 1) {
            disableTouch = false;
            return;
        }
        List<Link> links = classes.getCourseResList();
        if (curPos + 1 <= links.size() - 1) {
            nextLink = links.get(curPos + 1);
            showCompleteDialog();
        } else if (courseType == 10) {
            showCompleteDialog();
        } else {
            disableTouch = false;
        }
    }


    @Override
    public void selectVideoByBookId(List<AudioUrlScoreRecord> list) {
        // The map is rebuilt from the server's list. Entries with empty score lists are skipped,
        // and a repeated page-order key keeps the later entry. The score display refreshes in
        // every case, including an empty list.
        mRecordMap = new HashMap<>();
        if (list == null || list.size() <= 0) {
            showUserRecord();
            return;
        }
        for (AudioUrlScoreRecord audioUrlScoreRecord : list) {
            if (audioUrlScoreRecord.getAudioUrlScoreList() == null || audioUrlScoreRecord.getAudioUrlScoreList().size() <= 0) {
                continue;
            }
            for (AudioUrlScoreRecord.AudioUrlScore audioUrlScore : audioUrlScoreRecord.getAudioUrlScoreList()) {
                String key = audioUrlScoreRecord.getPageno() + "-" + audioUrlScore.getOrdernum();
                mRecordMap.put(key, audioUrlScore);
            }
        }
        showUserRecord();
    }


    @Override
    public void saveVaryBookVideo(boolean isSuc, BookAudioDTO dto) {
        if (isSuc) {
            // The saved record is mirrored locally under the current page and sentence, so replay,
            // star counting and the score badge see it without fetching again.
            saveVaryBookVideoLocal(dto.getAudioUrl(), dto.getScore());
            score = dto.getScore();
            vb.tvScore.setText(score + "分");
            if (score > 0) {
                vb.layoutScore.setVisibility(View.VISIBLE);
            }

        }
    }

    private int starCount;

    /**
     * Without records the result is 1 star. Otherwise all recorded scores are summed and
     * integer-divided by the book's total sentences, so unrecorded sentences count as 0. For
     * example, 90 + 80 over 4 sentences gives 42 for IseUtils.getStarCount. The local score hides
     * the field, which stays unchanged.
     */
    private void getStarCount() {
        starCount = 1;//默认1星
        if (mRecordMap == null || mRecordMap.size() < 1) {
            return;
        }
        int score = 0;
        for (AudioUrlScoreRecord.AudioUrlScore audioUrl : mRecordMap.values()) {
            score += audioUrl.getScore();//总分
        }
        LogUtil.e(TAG, "getStarCount: " + score + "=>" + totalWordCount);
        starCount = IseUtils.getStarCount(score / totalWordCount);
    }

    /**
     * Pages without a sentence list add nothing.
     */
    private void getWordCount(){
        totalWordCount = 0;
        for (BookPage page : bookPageList) {
            List<FollowWord> words = page.getWordList();
            if (words == null || words.size() <= 0) {
                continue;
            }
            totalWordCount += page.getWordList().size();
        }
    }

    private void saveVaryBookVideoLocal(String audioUrl, int score) {
        LogUtil.e(TAG, "saveVaryBookVideoLocal: " + mPage + "=>" + mBannerId);
        // Java adds mPage + 1 as integers before joining the strings: mPage 0 with mBannerId 2
        // gives "1-3", not "01-3".
        String key = mPage + 1 + "-" + (mBannerId + 1);
        AudioUrlScoreRecord.AudioUrlScore record = new AudioUrlScoreRecord.AudioUrlScore();
        record.setAudioUrl(audioUrl);
        record.setScore(score);
        mRecordMap.put(key, record);
    }

    /**
     * The stored score is loaded into the score field whenever the key exists, even if its URL is
     * empty. True is returned only when an audio URL is present.
     */
    private boolean hasUserRecord() { //用户是否跟读过该书籍页面
        if (mRecordMap == null || mRecordMap.size() < 1) {
            return false;
        }
        String key = mPage + 1 + "-" + (mBannerId + 1);
        if (mRecordMap.containsKey(key)) {
            AudioUrlScoreRecord.AudioUrlScore record = mRecordMap.get(key);
            score = record.getScore();
            return !TextUtils.isEmpty(record.getAudioUrl());
        }
        return false;
    }

    private boolean hasUserPageRecord() {
        return true;
    }

    private void cancelTask() {
        if (mZmTimer != null) {
            mZmTimer.cancel();
            mZmTimer = null;
        }
        if (mZmtask != null) {
            mZmtask.cancel();
            mZmtask = null;
        }
    }

    /**
     * Every 200 ms, on the timer thread, the playback position is checked against each word's
     * [begin, end) window. A matching word is posted to the UI thread for addText in text mode.
     * For example, position 1500 inside 1200–1800 highlights through that word. A position of -1
     * ends the timer, and the captured timer is the one cancelled even if the field is replaced
     * later.
     */
    private void setZmSchedule() {
        cancelZmTask();
        mZmTimer = new Timer();
        final Timer timer = mZmTimer;
        mZmtask = new TimerTask() {
            @Override
            public void run() {
                List<PointInfo> words = mFollowWord.getWords();
                if (words == null || words.size() < 1) {
                    return;
                }
                for (PointInfo point : words) {
                    if (MediaPlayerManager.getCurrentPosition() == -1) {//播放完成
                        timer.cancel();
                        return;
                    }
                    if (MediaPlayerManager.getCurrentPosition() >= point.getBeginTime() &&
                            MediaPlayerManager.getCurrentPosition() < point.getEndTime()) { //当前音频播放的位置大于点位的时间
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (translateType == 1) {
                                    addText(point);
                                }
                            }
                        });
                    }
                }
            }
        };
        // 立即执行，之后每200毫秒执行一次
        mZmTimer.schedule(mZmtask, 0, 200);
    }

    private void cancelZmTask() {
        cancelTask();
        // Clearing the player listener stops a pending onPrepared from restarting the timer; the
        // subtitle colour and scroll are reset as well.
        MediaPlayerManager.mListener = null;
        resetText();
        initZmData();
    }

    /**
     * Everything from 0 to the word's end gets the highlight colour. An end beyond desc skips the
     * update.
     */
    private void addText(PointInfo point) {
        if (TextUtils.isEmpty(desc)) {
            return;
        }
        SpannableStringBuilder spannableString = new SpannableStringBuilder(desc);
        if (point.getEndPos() > desc.length()) {
            return;
        }
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.zm_hight_color)), 0, point.getEndPos(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvWord.setText(spannableString);
        Layout layout = tvWord.getLayout();
        if (layout == null) {
            return;
        }

        for (int i = 0; i < layout.getLineCount(); i++) {
            int lineStart = layout.getLineStart(i); //开始
            int lineEnd = layout.getLineEnd(i); //结束
            if (point.getStartPos() > lineStart && point.getStartPos() <= lineEnd) { //当前已经播放至当前行
                if (point.getEndPos() >= lineEnd) {//表示当前点位已经占据一行，则向下滚动一行
                    currentLine = i + 1;
                    int lineTop = layout.getLineTop(currentLine);
                    scrollView.smoothScrollTo(0, lineTop);
                }
            }
        }
    }

    /**
     * 重置原有的颜色
     */
    private void resetText() {
        if (TextUtils.isEmpty(desc)) {
            return;
        }
        SpannableStringBuilder spannableString = new SpannableStringBuilder(desc);
        // The whole text goes back to text_color1, wiping any highlight.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_color1)), 0, desc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvWord.setText(spannableString);
    }

    /**
     * 开始评估
     */
    private void startEvaluat() {
        if (mFollowWord == null || TextUtils.isEmpty(mFollowWord.getText())) {
            return;
        }
        // IseUtils.setPath returns the path the evaluator records to; parse uploads that file.
        voicePath = IseUtils.setPath(this, mIse);
        mIse.startEvaluating(mFollowWord.getText(), null, mEvaluatorListener);
    }

    private void playBannerWord() {
        // Any running highlight timer stops before the new sentence plays.
        cancelTask();
        if (mFollowWord == null || TextUtils.isEmpty(mFollowWord.getMp3())) {
            return;
        }
        String url = mFollowWord.getMp3();
        if (TextUtils.isEmpty(url)) {
            stopPlayer();
            return;
        }
        playStandard = 1;
        GlideUtil.intoDefault(this, R.drawable.anim_dubbing_voice, vb.ivPlayStandard);
        // Highlighting starts only once the player is prepared and only in text mode, so the word
        // windows line up with real playback.
        MediaPlayerManager.mListener = new MediaPlayerManager.PlayListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (translateType == 1) {
                    setZmSchedule();
                }
            }
        };
        setPlayUserIcon(false);
        // playState 1 makes onCompletion reset the standard button when this audio ends.
        playState = 1;
        MediaPlayerManager.playMusic(url, this);
    }

    /**
     * 播放用户录音
     */
    private void playUserWord() {
        cancelTask();
        if (mRecordMap == null || mRecordMap.size() < 1) {
            return;
        }
        // Only a record under the current page-sentence key can be replayed. Its URL is relative
        // and is prefixed with AppContext.picUrl() before playing.
        String key = mPage + 1 + "-" + (mBannerId + 1);
        if (!mRecordMap.containsKey(key)) {
            return;
        }
        String url = mRecordMap.get(key).getAudioUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // playState is set before stopPlayStandard so onCompletion later treats this as user
        // audio. The empty listener replaces the highlighting one, so no subtitle highlight runs
        // during replay.
        playState = 2;
        isPlaying = true;
        setPlayUserIcon(true);
        stopPlayStandard();
        MediaPlayerManager.mListener = new MediaPlayerManager.PlayListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {

            }
        };
        MediaPlayerManager.playMusic(AppContext.picUrl() + url, this);
    }

    /**
     * 设置播放状态的显示icon
     */
    private void setPlayUserIcon(boolean isPlaying) {
        // Keeps the isPlaying field in step with the icon; the ivPlayUser click reads it to choose
        // between play and stop.
        this.isPlaying = isPlaying;
        if (isPlaying) { // 播放状态
            GlideUtil.intoDefault(this, R.mipmap.ic_play_user_stop, vb.ivPlayUser);
        } else { // 停止状态
            GlideUtil.intoDefault(this, R.mipmap.ic_play_user, vb.ivPlayUser);
        }
    }

    /**
     * 停止播放 + icon
     */
    private void stopPlayStandard() {
        playStandard = 0;
        GlideUtil.intoDefault(this, R.mipmap.ic_dubbing_voice, vb.ivPlayStandard);
        stopPlayer();
        // The highlight is cleared only in text mode; in translation mode the view holds the
        // translation.
        if (translateType == 1) {
            cancelZmTask();
        }
    }

    /**
     * 停止播放用户录音
     */
    private void stopPlayUser() {
        setPlayUserIcon(false);
        MediaPlayerManager.stop();
    }

    /**
     * 关闭
     */
    private void stopPlayer() {
        // The listener is cleared before pausing so a pending onPrepared cannot start the
        // highlight timer.
        MediaPlayerManager.mListener = null;
        MediaPlayerManager.pause();
    }

    @Override
    public void onDestroy() {
        // Local playback and dialogs end before super.onDestroy; the shared players and the
        // evaluator are released after it.
        stopPlayer();
        cancelZmTask();
        if (guideDialog != null && guideDialog.isShowing()) {
            guideDialog.dismiss();
        }
        super.onDestroy();
        MediaPlayerAudioManager.stop();
        MediaPlayerAudioManager.release();
        MediaPlayerManager.release();
        if (mIse != null) {
            mIse.destroy();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the foreground stops the ring's timing, cancels any evaluation in progress and
        // clears the highlight.
        vb.timeProgress.cancel();
        if (mIse != null) {
            mIse.cancel();
        }
        cancelZmTask();
    }

    /**
     * Set while recording and scoring. It is cleared by a non-final evaluator result, an error,
     * parse without an upload, or cancelling the score dialog.
     */
    private boolean dubbDisableTouch;

    private void showCompleteDialog() {
        Link newLink = nextLink == null ? mLink : nextLink;
        // The dialog names the next link when there is one, otherwise the current one, and shows
        // the link's star value with the computed starCount.
        LinkCommonCompleteDialog dialog = new LinkCommonCompleteDialog(this, newLink.getName(), mLink.getStarval(), starCount);
        dialog.setType(courseType);
        dialog.setOnClickListener(new LinkCommonCompleteDialog.OnClickListener() {
            @Override
            public void onRestart() {
                // Restart unlocks the screen and returns the card pager to the first page.
                dialog.dismiss();
                disableTouch = false;
                mPage = 0;
                viewPager.setInitLast();
                viewPager.scrollToPage(mPage);
            }

            @Override
            public void onNext() {
                dialog.dismiss();
                disableTouch = false;
                // courseType 10 goes to the report page; any other type opens the next link.
                if (courseType == 10){
                    clickToReport(mLink,"",curPos);
                }else {
                    clickNextLink(nextLink);
                }
            }
        });
        if (!isFinishing()) {
            dialog.show();
        }
    }

    private Link nextLink;//下一个

    private void clickItem(Link link, String folderPath, int position) {
        //点击内容
        Class clz = sciencePresenter.clickItem(link, courseType, new int[]{classes.getReportType()});
        if (clz != null) {
            Intent intent = new Intent(this, clz);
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
            // Type 7 links also get type 8, the H5 URL and the link number.
            if (link.getType() == 7) {
                intent.putExtra("type", 8);
                intent.putExtra("url", link.getH5Url());
                intent.putExtra("linkNo", link.getLinkNo());
            }
            startActivity(intent);
            cancelZmTask();
            finish();
        }
    }

    private void clickNextLink(Link newLink) {
        // Types 6, 8 and 21 are opened as books and count as downloaded when "<bookid>.stu" exists
        // in the book's readbook folder. A book link without a book does nothing.
        if (newLink.getType() == 6
                || newLink.getType() == 8
                || newLink.getType() == 21) {
            EBook book = newLink.getBook();
            if (book != null) {
                String folderPath = FileUtils.getBookZipsDownloadedFolder(book.getBookid() + "", "readbook");
                String fileName = book.getBookid() + "";
                boolean isDownload = FileUtils.checkStatusExist(folderPath, fileName + ".stu");
                if (isDownload) {//已经下载
                    clickItem(newLink, folderPath, curPos + 1);
                } else {
                    showDownLoadDialog(newLink, curPos + 1, folderPath, fileName);
                }
            }
        } else {
            // Other links with a zip URL use a folder named after the zip under the class name,
            // checked by the same .stu marker. A link without a zip URL opens directly with an
            // empty path.
            if (!TextUtils.isEmpty(newLink.getZipurl())) {
                String fileName = FileUtils.getZipNameByUrl(newLink.getZipurl());
                String folderPath = FileUtils.getCourseZipsDownloadedFolder(classes.getClassName() + File.separator + fileName);
                boolean isDownload = FileUtils.checkStatusExist(folderPath, fileName + ".stu");
                if (isDownload) {
                    clickItem(newLink, folderPath, curPos + 1);
                } else {
                    //弹框下载
                    showDownLoadDialog(newLink, curPos + 1, folderPath, fileName);
                }
            } else {
                clickItem(newLink, "", curPos + 1);

            }
        }
    }

    /**
     * 比赛点击提报课件跳转专用
     */
    private void clickToReport(Link link, String folderPath, int position) {
        // Opens the class report URL in WebViewLandActivity with type 8. The second courseId
        // extra, from mLink, replaces the first one from classes.
        Intent intent = new Intent(this, WebViewLandActivity.class);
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

    private void showDownLoadDialog(Link item, int i, String folderPath, String fileName) {
        // Sentence audio stops before the dialog. The link, folder and file name travel in the
        // bundle, and a successful download opens the link with the given position.
        MediaPlayerManager.stop();
        CommonDownloadDialog downloadFragment = new CommonDownloadDialog();
        downloadFragment.setOnClickListener(new CommonDownloadDialog.OnClickListener() {
            @Override
            public void downLoadSuccess() {
                downloadFragment.dismiss();
                clickItem(item, folderPath, i);
            }
        });
        //将一些必要数据传入dialog
        /******************使用bundle传参的方式需注意类本身要实现Serializable*********************/
        Bundle bundle = new Bundle();
        bundle.putSerializable("link", item);
        bundle.putString("fodlerPath", folderPath);
        bundle.putString("fileName", fileName);
        downloadFragment.setArguments(bundle);
        downloadFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * The current course link from the intent; it supplies course, class and book ids for saving,
     * uploading and reporting.
     */
    private Link mLink;

    private void showTranslate() {
        // Each sentence with a translation starts back in text mode; without one the toggle is
        // hidden and translateType is left as it was.
        if (mFollowWord != null && !TextUtils.isEmpty(mFollowWord.getText_translate())) {//非空
            translateType = 1;
            GlideUtil.intoDefault(this, R.mipmap.ic_exchange_chinese, vb.ivTranslate);
            vb.ivTranslate.setVisibility(View.VISIBLE);
        } else {
            vb.ivTranslate.setVisibility(View.GONE);
        }
    }

    private void setTranslateIcon() {
        // Mode 2 shows the translation, and the highlight runnables stop touching the text. Mode 1
        // restores desc without colour spans.
        if (translateType == 1) {
            translateType = 2;
            GlideUtil.intoDefault(this, R.mipmap.ic_exchange_english, vb.ivTranslate);
            if (mFollowWord != null && !TextUtils.isEmpty(mFollowWord.getText_translate())) {
                tvWord.setText(mFollowWord.getText_translate());//翻译
            }
        } else {
            translateType = 1;
            GlideUtil.intoDefault(this, R.mipmap.ic_exchange_chinese, vb.ivTranslate);
            tvWord.setText(desc);//还原
        }
    }

    private void showScoreDialog() {
        // The inline score is hidden while the dialog is shown at the user-play button's location,
        // offset by dp_30. Cancelling it releases the recording touch lock and shows the inline
        // score again.
        vb.tvScore.setVisibility(View.INVISIBLE);
        ScoreDialog scoreDialog = new ScoreDialog(this, score, ViewUtils.getLocation(vb.ivPlayUser), getResources().getDimensionPixelSize(R.dimen.dp_30));
        scoreDialog.setOnClickListener(new ScoreDialog.OnClickListener() {
            @Override
            public void onNext() {

            }

            @Override
            public void onCancel() {
                dubbDisableTouch = false;
                vb.tvScore.setVisibility(View.VISIBLE);
            }
        });
        if (!isFinishing()) {
            scoreDialog.show();
        }
    }

    @Override
    public void fail(int code, String msg) {
        // A presenter failure releases the completion touch lock and shows the server's message.
        dismissLoading();
        disableTouch = false;
        ToastUtils.showToast(msg);
    }

}
