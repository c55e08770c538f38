/*
 * Runs a landscape dubbing screen for a downloaded picture book, with page images in a card pager
 * and the current page's sentences in a word banner below. The user hears each sentence's standard
 * audio while a timer highlights the subtitle, records their own reading for the speech evaluator
 * to score, and the recording is uploaded and saved through the presenter. The guide dialog must
 * be dismissed first: that calls setData, which loads the pages, creates the evaluator and
 * requests saved records, and selectVideoByBookId then builds mRecordList with one record per
 * page. dispatchTouchEvent blocks forward swipes until the current sentence has a recording.
 * Finishing the last page totals the stars and reports progress; resRecordUpdate then either
 * closes the screen or offers the next link.
 */
package com.evrilix.htsoundpaint.ui.activity.course.spelling;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.BuglyException;
import com.evrilix.htsoundpaint.base.BasePermissionActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivitySpellEbookDubbingBinding;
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
import com.evrilix.htsoundpaint.ui.adapter.DubbingWordAdapter;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadDialog;
import com.evrilix.htsoundpaint.ui.dialog.LinkSpellCompleteDialog;
import com.evrilix.htsoundpaint.ui.dialog.ScoreDialog;
import com.evrilix.htsoundpaint.ui.dialog.SpellLinkPageMaskDialog;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.IseUtils;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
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
 * Shares its state across pager callbacks, the touch filter, the evaluator listener and the upload
 * handler: mPage indexes bookPageList and mRecordList, and mBannerId indexes the current page's
 * words and that page's score entries.
 */
public class SpellEBookDubbingActivity extends BasePermissionActivity<ActivitySpellEbookDubbingBinding> implements QiniuMvpView, EBookMvpView.DubbingRecordView, CourseMvpView.ResRecordView, MediaPlayer.OnCompletionListener {
    private static final String TAG = "EBookDubbingActivity";

    /**
     * Pages parsed from the book folder's JSON; its size gives the page label's total and the
     * number of records selectVideoByBookId pads mRecordList to.
     */
    private List<BookPage> bookPageList;

    private String bookFolderPath;

    /**
     * Layout multipliers used only by initView; both come from screen height, so horizontal
     * margins also follow the height.
     */
    private float hScale, wScale;

    private Classes classes;
    private EBook book;
    private Link mLink;
    /**
     * Words of the page at mPage, replaced by setPage; mFollowWord is the entry at mBannerId,
     * refreshed by getFollowWord.
     */
    private List<FollowWord> mWordList;
    private FollowWord mFollowWord;
    private int mPage = 0;
    private int mBannerId = 0;
    private int courseType;
    /**
     * Set just before each resRecordUpdate call and read back in the resRecordUpdate callback to
     * decide between finishing and the completion dialog.
     */
    private int linkComplete;//章节训练是否完成 0.未完成 1.完成
    /**
     * Recomputed by getStarCount before each progress report and before the completion dialog.
     */
    private int starCount;//所有页获得的星星总数
    /**
     * disableTouch swallows every touch while a completion report or dialog is pending;
     * dubbDisableTouch is set while recording and lets through only the back, translate and record
     * controls.
     */
    private boolean disableTouch, dubbDisableTouch;
    /**
     * X position of the last ACTION_DOWN; the sign of the move distance from it sets isLeft.
     */
    private float downX;

    @InjectPresenter
    public EBookPresenter presenter;

    @InjectPresenter
    public SciencePresenter sciencePresenter;

    /**
     * 英语评测
     */
    private com.iflytek.cloud.SpeechEvaluator mIse;
    private String voicePath;
    /**
     * Points at the score list held inside the current page's record, so edits made in
     * saveVaryBookVideoLocal change mRecordList directly.
     */
    public List<AudioUrlScoreRecord.AudioUrlScore> audioUrlScoreList;
    /**
     * One record per book page, indexed by mPage; within a record, entries are matched to words by
     * mBannerId.
     */
    private List<AudioUrlScoreRecord> mRecordList;
    private CardViewPager viewPager;
    /**
     * The standard-audio button in initClick starts playback only while this is 0, so taps during
     * playback do nothing.
     */
    public int playStandard = 1;//0 停止播放 1 开始播放
    public int dubbingState = 0;  // 0 录音关 1 录音开
    private ViewPager2 wordViewPager;//一页词的滑动
    /**
     * Read by onCompletion to decide whether to reset the standard button or the user-playback
     * icon.
     */
    private int playState  = 1;//1播放标准 2 播放录音
    private boolean isPlaying;//是否播放录音
    private RelativeLayout.LayoutParams evaluatorParams;
    /**
     * ivEvaluatorWidth and circleWidth are computed in initView from the same ring size;
     * circleWidth sizes the record button.
     */
    private int ivEvaluatorWidth;
    private int circleWidth;

    private TextView tvWord;//展示内容
    private ScrollView scrollView;
    /**
     * Line the subtitle scroll view last moved to; the scroll view's touch listener snaps back to
     * it after a manual drag.
     */
    private int currentLine;//当前行数的索引
    private Handler mReadCompHandler;
    private Runnable mReadCompRunnable;

    private boolean isInit = false;
    /**
     * Kept so onDestroy can dismiss the guide if it is still showing.
     */
    private SpellLinkPageMaskDialog pageMaskDialog;
    /**
     * Position of this link in classes.getCourseResList(); the next link offered after completion
     * is at curPos + 1.
     */
    private int curPos;

    /**
     * Highlight timer and its task, replaced by setZmSchedule and cleared by cancelTask.
     */
    private Timer mZmTimer;
    private TimerTask mZmtask;
    /**
     * Full original text of the current sentence, rebuilt by setZmText; highlight spans are laid
     * over it and it is restored when leaving translation mode.
     */
    private String desc;
    /**
     * Score of the current sentence; hasUserRecord overwrites it as a side effect, as do parse and
     * saveVaryBookVideo.
     */
    private int score;
    private int translateType = 1; // 1 原文 2 译文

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
    public void onDestroy() {
        if (pageMaskDialog != null) {
            pageMaskDialog.dismiss();
        }
        if (mIse != null) {
            mIse.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void initInvoke(final Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setNavBarVisibility(this, false);
        BarUtils.setStatusBarVisibility(this, false);
        // The listener hides both bars again whenever the system reports a visibility change, so
        // the full-screen state is restored after the bars come back.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // The same BarUtils window calls are applied again on every system UI visibility
                // change.
                BarUtils.setStatusBarVisibility(getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        hScale = ViewUtils.getHeightScale(375);
        wScale = ScreenUtils.getScreenHeight() * 2.1653333f / 812.0f;
        //控制返回键
        RelativeLayout.LayoutParams ivBackParam = (RelativeLayout.LayoutParams) vb.ivBack.getLayoutParams();
        ivBackParam.width = (int) (34 * hScale);
        ivBackParam.height = (int) (34 * hScale);
        ivBackParam.leftMargin = (int) (21 * wScale);
        ivBackParam.topMargin = (int) (20 * hScale);

        RelativeLayout.LayoutParams dynamicParams = (RelativeLayout.LayoutParams) vb.tvPage.getLayoutParams();
        dynamicParams.height = (int) (34 * hScale);
        dynamicParams.topMargin = (int) (20 * hScale);
        vb.tvPage.setMinWidth((int)(60 * wScale));

        // Corner radius of half the 34-unit height makes the page label pill-shaped.
        GradientDrawable drawable = ImageUtils.getDrawableShape(R.color.course_video_tv_bg, (int) (17 * hScale), 1);
        vb.tvPage.setBackground(drawable);

        vb.layoutProgress.getLayoutParams().width = ViewUtils.setHeight(0.322f);
        vb.layoutProgress.getLayoutParams().height = ViewUtils.setHeight(0.322f);
        ivEvaluatorWidth = ViewUtils.setHeight(0.322f);
        // The button is the ring size minus two dp_6 and two dp_4 insets; for example, with a 300
        // px ring, dp_6 of 18 px and dp_4 of 12 px, it is 300 − 36 − 24 = 240 px.
        circleWidth = ViewUtils.setHeight(0.322f) - getResources().getDimensionPixelSize(R.dimen.dp_6)*2 - getResources().getDimensionPixelSize(R.dimen.dp_4)*2;
        evaluatorParams = (RelativeLayout.LayoutParams) vb.ivEvaluator.getLayoutParams();
        //设置录音按钮宽高
        evaluatorParams.width =circleWidth;
        evaluatorParams.height =circleWidth;
    }

    @Override
    public void initData() {
        IseUtils.getInstance().init();
        classes = (Classes) getIntent().getSerializableExtra("classes");
        mLink = (Link) getIntent().getSerializableExtra("link");
        curPos = getIntent().getIntExtra("position", 0);
        courseType = getIntent().getIntExtra("courseType", 0);
        isInit = true;
        showGuide();
    }

    @Override
    public void initClick() {
        RxView.clicks(vb.ivBack, unit -> {
            // With no stars earned the screen closes at once; otherwise progress is reported with
            // linkComplete 0, and resRecordUpdate closes the screen when the server answers.
            getStarCount();
            if (0 == starCount) {
                stopPlayer();
                cancelZmTask();
                finish();
            } else {
                linkComplete = 0;
                sciencePresenter.resRecordUpdate(mLink.getClassId(), mLink.getCourseId(), mLink.getLinkNo(), mLink.getId(), 0, linkComplete, starCount);
            }
        });
        RxView.clicks(vb.ivPlayStandard,unit -> {
            if(playStandard == 0){
                playBannerWord();
            }
        });

        RxView.clicks(vb.layoutProgress,unit -> {
            // Standard audio is stopped before the toggle so it is not captured in the recording;
            // an odd toggle asks for the permission and permissionSuccess starts recording.
            stopPlayStandard();
            dubbingState = dubbingState == 0? 1: 0;
            // 说明录音
            if(dubbingState ==1){
                requestPermission(new String[]{Manifest.permission.RECORD_AUDIO}, 1);
            }else {
                stopDubbing();
            }
        });

        RxView.clicks(vb.ivPlayUser,unit -> {
            // Toggles playback of the user's recording using isPlaying, which setPlayUserIcon
            // keeps in step with the icon.
            if(isPlaying){
                stopPlayUser();
            }else {
                playUserWord();
            }
        });
        RxView.clicks(vb.ivTranslate,unit -> {
            setTranslateIcon();
        });
    }

    /**
     * Page loading is deferred until the guide closes: its dimiss callback runs setData, and its
     * finish callback closes this screen.
     */
    private void showGuide() {
        pageMaskDialog = new SpellLinkPageMaskDialog();
        pageMaskDialog.setOnClickListener(new SpellLinkPageMaskDialog.OnClickListener() {
            @Override
            public void dimiss() {
                setData();
            }

            @Override
            public void finish() {
                SpellEBookDubbingActivity.this.finish();
            }
        });
        Bundle bundle = new Bundle();
        bundle.putInt("type", mLink.getType());
        pageMaskDialog.setArguments(bundle);
        // commitAllowingStateLoss lets the guide be added even if the activity state has already
        // been saved.
        getSupportFragmentManager().beginTransaction().add(pageMaskDialog, "tag").commitAllowingStateLoss();
    }

    /**
     * Loads the book and starts the session; with no link or no book, nothing after the analytics
     * calls runs and no evaluator is created.
     */
    private void setData() {
        if (null != mLink) {
            //友盟
            MobclickAgentUtils.eventLinkAccess(this, mLink.getCourseId(), mLink.getClassId(), mLink.getId());
            sciencePresenter.setMobclickLink(curPos, classes);

            book = mLink.getBook();
            if (book == null) {
                return;
            }
            //获取banner内部的ViewPager2
            if(vb.banners.getChildCount()>0 && vb.banners.getChildAt(0) instanceof ViewPager2){
                wordViewPager = (ViewPager2) vb.banners.getChildAt(0);
            }
            bookFolderPath = FileUtils.getBookZipsDownloadedFolder(book.getBookid() + "", "readbook");
            bookPageList = presenter.getBookJson(bookFolderPath, 1);
            showViewpager(bookPageList, bookFolderPath);

            // The evaluator is created here, after the guide, and stopDubbing dereferences it, so
            // recording depends on this step having run.
            mIse = com.iflytek.cloud.SpeechEvaluator.createEvaluator(this, null);
            // The saved recordings arrive in selectVideoByBookId, which builds mRecordList.
            presenter.selectVideoByBookId(mLink.getId());
        }
    }

    /**
     * Replaces the frame's content with a new card pager over the book pages and routes its flip,
     * page-change and last-page events.
     */
    private void showViewpager(List<BookPage> pageList, String bookFolderPath) {

        viewPager = new CardViewPager(this, null);
        vb.framelayout.removeAllViews();
        vb.framelayout.addView(viewPager);

        // setPage(0) runs before the adapter is set so the page label and word banner are ready
        // for the first card.
        setPage(0);
        MergeAdapter mCardAdapter = new MergeAdapter(bookPageList);
        viewPager.setAdapter(mCardAdapter, mPage, 1, bookPageList.size());
        viewPager.setOnChangePageListener(new CardViewPager.OnChangePageListener() {
            @Override
            public void onFlipped(int index, MotionEvent event) {
                // The card flip is disabled when the page has no words, the current word is the
                // page's last, or it has no recording; otherwise the flip is allowed and, on
                // release, the word banner moves to the next word rather than the page.
                if (mWordList == null || mBannerId >= mWordList.size() - 1 || !hasUserRecord()) {
                    viewPager.toggleFlip(false);
                } else {
                    viewPager.toggleFlip(true);
                    if(event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP){
                        vb.banners.setCurrentItem(mBannerId + 1);
                    }
                }
            }

            @Override
            public void onPageChanged(int index, boolean isLast) {
                //更新pagr 并停止播放
                setPage(index);
            }

            @Override
            public void onPageLast() {
                // The last page counts as finished when it has no words or every word has a
                // recording; touches stay locked until resRecordUpdate or the completion dialog
                // clears disableTouch.
                if (mWordList == null || mWordList.size() < 1 || hasUserPageRecord()) {
                    disableTouch = true;
                    getStarCount();
                    linkComplete = 1;//重新学习按钮
                    sciencePresenter.resRecordUpdate(mLink.getClassId(), mLink.getCourseId(), mLink.getLinkNo(), mLink.getId(), 0, linkComplete, starCount);
                }
            }

        });
    }


    @Override
    public void resRecordUpdate(ResRecord resRecord) {
        dismissLoading();
        if (0 == linkComplete) {
            finish();
        } else {
            showCompleteDialog();
        }
    }

    /**
     * 切换book页面
     *
     * @param index
     */
    private void setPage(int index) {
        if (mPage >= 0 && mPage <= bookPageList.size() - 1) {
            stopPlayer();
            mPage = index;
            BookPage page = bookPageList.get(index);
            vb.tvPage.setText((mPage + 1) + "/" + bookPageList.size());
            mWordList = page.getWordList();
            if (null != mWordList && mWordList.size() > 0) {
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
    }

    /**
     * Rebuilds the word banner for mWordList from the first word; each word's text becomes one
     * banner item.
     */
    public void setBanner() {
        mBannerId = 0;
        if (null != mWordList && mWordList.size() >= 1) {
            List<String> urls = new ArrayList<>();
            for (FollowWord followWord : mWordList) {
                LogUtil.e(TAG, "setBanner: " + followWord.getText());
                urls.add(followWord.getText());
            }
            // 配置单词banner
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
                            // State 1 is the ViewPager2 dragging state; dragging forward on the
                            // page's last word reports completion on the last page and otherwise
                            // flips the card to the next page.
                            if (state == 1 && isLeft) {
                                if (mBannerId == urls.size() - 1) {
                                    //final page
                                    if(mPage == bookPageList.size()-1){
                                        getStarCount();
                                        linkComplete = 1;
                                        sciencePresenter.resRecordUpdate(mLink.getClassId(), mLink.getCourseId(), mLink.getLinkNo(), mLink.getId(), 0, linkComplete, starCount);
                                    }else {
                                        viewPager.flipToPage(mPage+1);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                        }

                        @Override
                        public void onPageSelected(int index) {
                            // Runs for each newly selected word: updates mBannerId and
                            // mFollowWord, rebinds the subtitle views, rebuilds the text and plays
                            // the standard audio.
                            mBannerId = index;
                            getFollowWord();

                            if(wordViewPager != null && wordViewPager.getChildCount()>0){
                                // The item view is taken as the RecyclerView child at position
                                // mBannerId.
                                RecyclerView recyclerView = (RecyclerView) wordViewPager.getChildAt(0);
                                View wordView = recyclerView.getChildAt(mBannerId);
                                if(wordView != null){
                                    tvWord = wordView.findViewById(R.id.tv_word);
                                    scrollView = wordView.findViewById(R.id.scrollview);
                                    RelativeLayout rlSubTitle = wordView.findViewById(R.id.rl_subtitle);
                                    int lineHeight = tvWord.getLineHeight();
                                    // The scroll view and subtitle row are one text line tall, so
                                    // only the current subtitle line shows and scrolling by line
                                    // top reveals the next one.
                                    scrollView.getLayoutParams().height = lineHeight;
                                    scrollView.setBackgroundColor(getResources().getColor(R.color.white));
                                    rlSubTitle.getLayoutParams().height = lineHeight;
                                    // On finger release the view scrolls back to currentLine, so a
                                    // manual drag does not leave the subtitle off the highlighted
                                    // line.
                                    scrollView.setOnTouchListener(new View.OnTouchListener() {
                                        @Override
                                        public boolean onTouch(View view, MotionEvent motionEvent) {
                                            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                                                int scroll = tvWord.getLayout().getLineTop(currentLine);
                                                //ScrollView跳转到制定位置
                                                scrollView.smoothScrollTo(0, scroll);
                                                return true;
                                            }
                                            return false;
                                        }
                                    });

                                    // desc starts as the banner text and setZmText replaces it
                                    // with the joined timed pieces when the word has any.
                                    desc = urls.get(mBannerId);
                                    showTranslate();
                                    initZmData();
                                    setZmText();
                                }
                            }
                            playBannerWord();
                            showUserRecord();
                        }
                    })
                    .setOnPageClickListener((view, position) -> {
                    });
            setupCircleIndicator();
            DubbingWordAdapter adapter = new DubbingWordAdapter(this);
            // Taps inside a word item only flip state flags here; they do not start playback or
            // recording themselves.
            adapter.setChildListener(new DubbingWordAdapter.ViewEventChildListener() {
                @Override
                public void onItemDubbingClick() {
                    playStandard = 0;
                    dubbingState = dubbingState == 0? 1: 0;
                }

                @Override
                public void onItemStandardClick() {
                    playStandard  = 1;
                }
            });
            vb.banners.setAdapter(adapter).create(urls);
        }
    }

    /**
     * 获取当前单词
     */
    private void getFollowWord() {
        if (null != mWordList && mWordList.size() > 0 && mBannerId <= mWordList.size() - 1) {
            mFollowWord = mWordList.get(mBannerId);
        }
    }

    // 圆形指示器样式
    @SuppressLint("WrongConstant")
    private void setupCircleIndicator() {
        vb.banners.setIndicatorStyle(0)
                .setIndicatorSlideMode(5)
                .setIndicatorGravity(3)
                .setIndicatorSliderGap(getResources().getDimensionPixelOffset(R.dimen.dp_6))
                .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_3), getResources().getDimensionPixelOffset(R.dimen.dp_3))
                .setIndicatorSliderColor(getResources().getColor(R.color.dubbing_indicator_nor), getResources().getColor(R.color.dubbing_indicator_sel));
    }

    /**
     * hasUserRecord also loads score for the current word, so the value shown belongs to that
     * word.
     */
    private void showUserRecord() {
        if (hasUserRecord()) {
            vb.layoutScore.setVisibility(View.VISIBLE);
            vb.tvScore.setText(score + "分");

        } else {
            vb.layoutScore.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Hides the translate toggle when the word has no translation; otherwise each new word starts
     * in original mode.
     */
    private void showTranslate() {
        if (mFollowWord == null || TextUtils.isEmpty(mFollowWord.getText_translate())) {
            vb.ivTranslate.setVisibility(View.GONE);
        } else {
            translateType = 1;
            GlideUtil.intoDefault(this, R.mipmap.ic_exchange_chinese, vb.ivTranslate);
            vb.ivTranslate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 是否有用户上传的某一页的录音记录
     */
    private boolean hasUserPageRecord() {
        if (mRecordList != null && mPage >= 0 && mPage < mRecordList.size()) {
            AudioUrlScoreRecord audioUrlScoreRecord = mRecordList.get(mPage);
            List<AudioUrlScoreRecord.AudioUrlScore> audioUrlScoreList = audioUrlScoreRecord.getAudioUrlScoreList();
            if (audioUrlScoreList != null && audioUrlScoreList.size() >= 1 && mBannerId >= 0 && mBannerId < audioUrlScoreList.size()) {
                int pageScore = 0;
                for (AudioUrlScoreRecord.AudioUrlScore s : audioUrlScoreList) {
                    if (!TextUtils.isEmpty(s.getAudioUrl())) {
                        pageScore++;
                    }
                }
                if (pageScore == mWordList.size()) return true;
            }
        }
        return false;
    }

    /**
     * 本地保存评测录音记录
     */
    private void saveVaryBookVideoLocal(String url, int score) {
        if (!hasUserRecord()) {
            audioUrlScoreList = mRecordList.get(mPage).getAudioUrlScoreList();
            if (audioUrlScoreList == null || audioUrlScoreList.size() < 1) {
                audioUrlScoreList = new ArrayList<>();
            }
            AudioUrlScoreRecord.AudioUrlScore audioUrlScore = new AudioUrlScoreRecord.AudioUrlScore();
            audioUrlScore.setAudioUrl(url);
            audioUrlScore.setScore(score);
            audioUrlScoreList.add(audioUrlScore);
            mRecordList.get(mPage).setAudioUrlScoreList(audioUrlScoreList);
        } else {
            audioUrlScoreList = mRecordList.get(mPage).getAudioUrlScoreList();
            if (audioUrlScoreList != null && audioUrlScoreList.size() >= 1) {
                AudioUrlScoreRecord.AudioUrlScore audioUrlScoreOld = audioUrlScoreList.get(mBannerId);
                audioUrlScoreOld.setAudioUrl(url);
                audioUrlScoreOld.setScore(score);
            }
        }
    }

    /**
     * 是否有用户上传录音
     */
    private boolean hasUserRecord() {
        if (mRecordList != null && mPage >= 0 && mPage < mRecordList.size()) {
            AudioUrlScoreRecord audioUrlScoreRecord = mRecordList.get(mPage);
            List<AudioUrlScoreRecord.AudioUrlScore> audioUrlScoreList = audioUrlScoreRecord.getAudioUrlScoreList();
            if (audioUrlScoreList != null && audioUrlScoreList.size() >= 1 && mBannerId >= 0 && mBannerId < audioUrlScoreList.size()) {
                String userVideo = audioUrlScoreList.get(mBannerId).getAudioUrl();
                score = audioUrlScoreList.get(mBannerId).getScore();
                return !TextUtils.isEmpty(userVideo);
            }
        }
        return false;
    }

    /**
     * 触摸事件统一处理
     *
     * @param event
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (disableTouch){
            return true;
        }
        if (dubbDisableTouch && //点击非中断按钮 返回键 和 提示词按钮
                !isRect(vb.ivBack, event) && !isRect(vb.ivTranslate, event) && !isRect(vb.layoutProgress, event)) {
            ToastUtils.showToast("录音中，请稍后再试");
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Remembers where the gesture started and the word it started on, so ACTION_UP can
                // tell whether the swipe was blocked on the same word.
                downX = event.getX();
                showToast = false;
                lastBannerId = mBannerId;
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger toward smaller x is a forward swipe; for example, down at 500
                // and move to 480 gives −20, so isLeft becomes true and, with no recording, the
                // move is consumed.
                if (event.getX() - downX > 0) {
                    isLeft = false;
                } else if (event.getX() - downX < 0) {
                    isLeft = true;
                    //未评测时拦截左滑
                    if (showToast || !hasUserRecord()) {
                        if (mWordList != null && mWordList.size() > 0) {
                            showToast = true;
                            return true;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // The "evaluate first" toast appears only for a blocked forward swipe that ended
                // on the same word and was not released over a control.
                if (showToast && event.getX() - downX != 0 && isLeft && lastBannerId == mBannerId) {
                    //未点在按钮上时提示先评测
                    if (!getTouchExit(event)) {
                        ToastUtils.showToast(getResources().getString(R.string.toast_first_evaluat));
                        return true;
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 触摸点是否在按钮区域内
     *
     * @param event
     * @return 是否点在返回键等按钮上
     */
    private boolean getTouchExit(MotionEvent event) {
        return isRect(vb.ivBack, event) || isRect(vb.layoutProgress, event)
                || isRect(vb.ivPlayStandard, event) || (vb.ivPlayUser.getVisibility() == View.VISIBLE && isRect(vb.ivPlayUser, event));
    }

    /**
     * Checks whether the event point lies within the view's on-screen bounds, edges included; a
     * view at (100, 200) sized 50×40 matches x 100–150 and y 200–240.
     */
    private boolean isRect(View view, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        int[] position = ViewUtils.getLocation(view);
        int left = position[0];
        int right = left + view.getWidth();
        int top = position[1];
        int bottom = top + view.getHeight();
        return x >= left && x <= right && y >= top && y <= bottom;
    }

    /**
     * 播放对应的banner的单词
     */
    private void playBannerWord() {
        if (mFollowWord != null && !TextUtils.isEmpty(mFollowWord.getMp3())) {
            String url = mFollowWord.getMp3();
            if (!TextUtils.isEmpty(url)) {
                playStandard = 1;
                GlideUtil.intoDefault(this, R.drawable.spell_dubbing_anim , vb.ivPlayStandard);
                MediaPlayerManager.mListener = new MediaPlayerManager.PlayListener() {
                    @Override
                    public void onPrepared(MediaPlayer player) {
                        //设置计时器
                        if (translateType == 1) {
                            setZmSchedule();
                        } else {
                            cancelTask();
                        }
                    }
                };
                // The user-playback icon is reset because the shared player is about to switch to
                // the standard track.
                setPlayUserIcon(false);
                playState = 1;
                MediaPlayerManager.playMusic(url, this);
            } else {
                stopPlayer();
            }
        }
    }

    /**
     * 设置字幕高亮的计时器
     */
    private void setZmSchedule() {
        cancelZmTask();
        final Timer timer = new Timer();
        // The word is captured when the timer is scheduled, so a later change of mFollowWord does
        // not change which pieces this timer checks.
        final FollowWord followWord = mFollowWord;
        mZmTimer = timer;
        mZmtask = new TimerTask() {
            @Override
            public void run() {
                List<PointInfo> pointInfoList = followWord.getWords();
                if (pointInfoList != null && pointInfoList.size() >= 1) {
                    for (PointInfo pointInfo : pointInfoList) {
                        // A position of −1 from the player manager stops the timer.
                        if (MediaPlayerManager.getCurrentPosition() == -1) {
                            timer.cancel();
                            return;
                        }
                        if (MediaPlayerManager.getCurrentPosition() >= pointInfo.getBeginTime() && MediaPlayerManager.getCurrentPosition() < pointInfo.getEndTime()) {
                            //show
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Re-checked on the UI thread because the mode can change
                                    // between the timer tick and this post.
                                    if(translateType == 1){
                                        addText(pointInfo);
                                    }
                                }
                            });
                        }
                    }

                }
            }
        };
        mZmTimer.schedule(mZmtask, 0, 200);
    }

    private void handPagePlay(final int page) {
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

    /**
     * Colours desc from its start to the end of the piece, so all text read so far stays
     * highlighted; a piece ending past desc is skipped.
     */
    private void addText(PointInfo pointInfo) {
        if (!TextUtils.isEmpty(desc)) {
            SpannableStringBuilder styledText = new SpannableStringBuilder(desc);
            if(pointInfo.getEndPos() > desc.length()){
                return;
            }
            styledText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.zm_hight_color)), 0, pointInfo.getEndPos(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvWord.setText(styledText);
            //计算行数
            Layout layout = tvWord.getLayout();
            if (layout != null) {
                for (int i = 0; i <layout.getLineCount(); i++) {
                    int startLine = layout.getLineStart(i);
                    int endLine = layout.getLineEnd(i);
                    if (pointInfo.getStartPos() > startLine && pointInfo.getStartPos() <= endLine && pointInfo.getEndPos() >= endLine) {
                        currentLine = i+1;
                        int scroll = layout.getLineTop(currentLine);
                        scrollView.smoothScrollTo(0, scroll);
                    }
                }
            }
        }
    }

    /**
     * Scrolls the subtitle back to its first line; does nothing before a word view has been bound.
     */
    private void initZmData() {
        if(scrollView == null){
            return;
        }
        scrollView.smoothScrollTo(0, 0);
        currentLine = 0;
    }

    /**
     * Joins the word's timed pieces into desc, turning each literal backslash-n into a newline,
     * and gives each piece its offsets in the joined text; pieces "Hi " and "there" get 0–3 and
     * 3–8 for "Hi there".
     */
    private void setZmText() {
        List<PointInfo> pointInfos = mFollowWord.getWords();
        if (pointInfos != null && pointInfos.size() >= 1) {
            int x = 0;
            StringBuilder builder = new StringBuilder();
            for (PointInfo pointInfo : pointInfos) {
                String word = pointInfo.getWord();
                String newWord = word.replace("\\n","\n");
                int x1 = x;
                int x2 = x + newWord.length();
                pointInfo.setStartPos(x1);
                pointInfo.setEndPos(x2);
                x = x2;
                builder.append(newWord);
            }
            desc = builder.toString();
            // tvWord is bound in onPageSelected, which calls this method only after binding it.
            tvWord.setText(desc);
        }else {
            tvWord.setText("");
        }
    }

    /**
     * 停止播放用户录音或标准录音
     */
    private void stopPlayer() {
        MediaPlayerManager.mListener = null;
        MediaPlayerManager.stop();
        MediaPlayerManager.release();
    }

    /**
     * 播放用户录音,
     */
    private void playUserWord() {
        if (mRecordList != null && mPage >= 0 && mPage < mRecordList.size()) {
            AudioUrlScoreRecord audioUrlScoreRecord = mRecordList.get(mPage);
            List<AudioUrlScoreRecord.AudioUrlScore> audioUrlScoreList = audioUrlScoreRecord.getAudioUrlScoreList();
            if (audioUrlScoreList != null && mBannerId >= 0 && mBannerId < audioUrlScoreList.size()) {
                final String url = audioUrlScoreList.get(mBannerId).getAudioUrl();
                if (!TextUtils.isEmpty(url)) {
                    playState = 2;
                    isPlaying = true;
                    setPlayUserIcon(true);
                    stopPlayStandard();
                    // An empty listener replaces the standard one so no highlight timer starts for
                    // the user's audio.
                    MediaPlayerManager.mListener = new MediaPlayerManager.PlayListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {

                        }
                    };
                    MediaPlayerManager.playMusic(AppContext.picUrl() + url, this);
                }
            }
        }
    }

    /**
     * 播放完毕
     */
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

    /**
     * 设置播放自己录音的图标
     */
    private void setPlayUserIcon(boolean isPlaying) {
        this.isPlaying = isPlaying;
        if (isPlaying) {
            GlideUtil.intoDefault(this, R.mipmap.ic_play_user_stop, vb.ivPlayUser);
        } else {
            GlideUtil.intoDefault(this, R.mipmap.ic_play_user, vb.ivPlayUser);
        }
    }

    /**
     * Switches between original and translation; returning to original shows desc without
     * highlight spans, and the highlight timer skips its updates while in translation mode.
     */
    private void setTranslateIcon() {
        if(translateType == 1){
            translateType = 2;
            GlideUtil.intoDefault(this, R.mipmap.ic_exchange_english, vb.ivTranslate);
            if (mFollowWord != null && !TextUtils.isEmpty(mFollowWord.getText_translate())) {
                tvWord.setText(mFollowWord.getText_translate());
            }
        }else {
            translateType = 1;
            GlideUtil.intoDefault(this, R.mipmap.ic_exchange_chinese, vb.ivTranslate);
            tvWord.setText(desc);
        }

    }
    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        disableTouch = false;
        ToastUtils.showToast(msg);
    }

    @Override
    public void getQnToken(String token, File file) {
        UploadManager uploadManager = new UploadManager();
        UpProgressHandler progressHandler = new UpProgressHandler() {
            public void progress(String key, double percent) {
            }
        };
        UpCancellationSignal cancellationSignal = new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return false;
            }
        };
        UploadOptions uploadOptions = new UploadOptions(null, null, true, progressHandler, cancellationSignal);
        if (file != null) {
            String fileKey = "course/" + mLink.getCourseId() + "/follow/" + MMKVUtils.getInstance().getUserId() + "/" + file.getName();
            LogUtil.e(TAG, "getQnToken: " + fileKey);
            uploadManager.put(file, fileKey, token, new MyUpCompletionHandler(), uploadOptions);
        }
    }

    @Override
    public void saveVaryBookVideo(boolean isSuccess, BookAudioDTO bookAudioDTO) {
        //本地保存录音记录并展示分数
        if (isSuccess) {
            saveVaryBookVideoLocal(bookAudioDTO.getAudioUrl(), bookAudioDTO.getScore());
            score = bookAudioDTO.getScore();
            vb.tvScore.setText(score + "分");
            if(score >0){
                vb.layoutScore.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void selectVideoByBookId(List<AudioUrlScoreRecord> recordList) {
        List<AudioUrlScoreRecord> audioUrlScoreRecordList = new ArrayList<>();
        if (recordList == null || recordList.size() < 1) {
            for (int i = 0; i < bookPageList.size(); i++) {
                audioUrlScoreRecordList.add(new AudioUrlScoreRecord());
            }
        } else {
            int size = bookPageList.size() - recordList.size();
            audioUrlScoreRecordList = recordList;
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    audioUrlScoreRecordList.add(new AudioUrlScoreRecord());
                }
            }

        }
        mRecordList = audioUrlScoreRecordList;
        showUserRecord();
    }

    /**
     * Touch-filter state shared by dispatchTouchEvent and the banner's scroll callback: swipe
     * direction, whether the block toast is pending, and the word under the finger at ACTION_DOWN.
     */
    private boolean isLeft = false;
    private boolean showToast = false;
    private int lastBannerId;

    // 评测得回调接口
    private EvaluatorListener mEvaluatorListener = new EvaluatorListener() {
        @Override
        public void onResult(com.iflytek.cloud.EvaluatorResult result, boolean isLast) {
            if (isLast) {
                StringBuilder builder = new StringBuilder();
                builder.append(result.getResultString());

                String json = builder.toString();
                parse(json);
                LogUtil.e(TAG, "onResult: " + json);
            }
        }

        @Override
        public void onError(SpeechError error) {
            // On an evaluator error, recording stops and a placeholder recording is saved with
            // score 0; page and word numbers sent to the presenter are 1-based.
            vb.layoutScore.setVisibility(View.VISIBLE);
            vb.tvScore.setVisibility(View.VISIBLE);
            stopDubbing();
            presenter.saveVaryBookVideo("course/25/follow/default/wrong.mp3", mLink.getBook().getBookid(), mBannerId + 1, mPage + 1, mLink.getId(), 0);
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
        public void onVolumeChanged(int volume, byte[] data) {
            LogUtil.d(TAG, "返回音频数据：volume=>" + volume + "," + data.length);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

        }
    };

    /**
     * 开始录音
     */
    @Override
    public void permissionSuccess() {
        dubbDisableTouch = true;
        stopPlayUser();
        GlideUtil.intoDefault(this, R.mipmap.spell_record_on, vb.ivEvaluator);
        //设置计时器动画
        vb.timeProgress.setProgress(100, 30*1000L, new CircularProgressView.AnimatorListener() {
            @Override
            public void onAnimationEnd() {
                stopDubbing();
            }
        });
        // Evaluator parameters are set before each start, and startEvaluat reads the word text
        // when recording begins.
        IseUtils.setParams(this,mIse);
        startEvaluat();

    }

    /**
     * 停止录音
     */
    private void stopDubbing() {
        dubbDisableTouch = false;
        dubbingState = 0;
        GlideUtil.intoDefault(this, R.mipmap.spell_record_off, vb.ivEvaluator);
        vb.timeProgress.setProgress(0f);
        if (mIse.isEvaluating()) {
            //正在识别中
            mIse.stopEvaluating();
        }
    }


    @Override
    public void permissionFail() {
        dubbingState = 0;
        ToastUtils.showToast("请先开启录音权限");
    }


    /**
     * Handles the upload result; either way a save request goes to the presenter with the current
     * page and word, 1-based, and the field score.
     */
    public class MyUpCompletionHandler implements UpCompletionHandler {
        /**
         * 上传完成回调
         *
         * @param key 文件存储的 key
         */
        @Override
        public void complete(String key, ResponseInfo info, JSONObject response) {
            if (info.isOK()) {
                LogUtil.e(TAG, "complete: " + key);
                if (mLink != null && mLink.getBook() != null)
                    presenter.saveVaryBookVideo(key, mLink.getBook().getBookid(), mBannerId + 1, mPage + 1, mLink.getId(), score);
            } else {
                //上传失败，则统一上传错误文件，体验分数
                presenter.saveVaryBookVideo("course/25/follow/default/wrong.mp3", mLink.getBook().getBookid(), mBannerId + 1, mPage + 1, mLink.getId(), score);
                CrashReport.postCatchedException(new BuglyException("--error log::url:" + key + "\nResponseInfo:" + info.toString() + "\n====>phone:" + MMKVUtils.getUser().getMobile()));
            }
        }

    }

    /**
     * 开始评测
     */
    private void startEvaluat() {
        if (mFollowWord != null && !TextUtils.isEmpty(mFollowWord.getText())) {
            voicePath = IseUtils.setPath(this,mIse);
            mIse.startEvaluating(mFollowWord.getText(), null, mEvaluatorListener);
        }
    }

    /**
     * Turns the final evaluator XML into a score: a rejected reading scores 0, otherwise the total
     * is truncated to an int and mapped by IseUtils.calScore. It then shows the score and requests
     * an upload token, which leads to getQnToken and the upload.
     */
    public void parse(String json) {
        if (!TextUtils.isEmpty(json)) {
            XmlResultParser resultParser = new XmlResultParser();
            Result result = resultParser.parse(json);
            int showScore = result.is_rejected ? 0 : (int) result.total_score; //被拒识时记0分
            score = IseUtils.calScore(showScore);
            LogUtil.e(TAG, "parse: " + score);

            if (!TextUtils.isEmpty(voicePath)) {
                showScoreDialog();
                presenter.getQnToken(new File(voicePath));
            }
        }
    }

    /**
     * The score text stays hidden while the dialog is up and reappears on cancel; the dialog is
     * placed from the user-playback button's location with a dp_30 size.
     */
    private void showScoreDialog() {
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

    /**
     * Supplies one card per book page, drawing the page background from the book folder path plus
     * the page's image name.
     */
    public class MergeAdapter extends BaseAdapter {
        public List<BookPage> mList;
        public FriendsHolder holder;
        public Bitmap bitmap;

        public MergeAdapter(List<BookPage> mList) {
            this.mList = mList;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the page object.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            if (view == null) {
                // A recycled view reuses its holder from the tag; the holder's views are still
                // looked up again on every bind.
                holder = new FriendsHolder();
                view = getLayoutInflater().inflate(R.layout.item_single_book_page, viewGroup, false);
                view.setTag(holder);
            } else {
                holder = (FriendsHolder) view.getTag();
            }
            holder.leftAvatar = view.findViewById(R.id.first);
            holder.frameLayout = view.findViewById(R.id.framelayout);
            holder.itemLayout = view.findViewById(R.id.layout_item);
            holder.itemLayout.setBackgroundColor(getResources().getColor(R.color.spell_word_bg));
            if (!isFinishing())
                GlideUtil.intoDefault(SpellEBookDubbingActivity.this, bookFolderPath + mList.get(position).getBg(), holder.leftAvatar, 1);
            return view;
        }

        public class FriendsHolder {
            public ImageView leftAvatar;
            public FrameLayout frameLayout;
            public LinearLayout itemLayout;
            public TextView nickName;
            public List<TextView> interests = new ArrayList<TextView>();
        }

    }

    /**
     * Adds up the stars for every saved score on every page using IseUtils.getStarCount; with no
     * records it leaves starCount as it was.
     */
    private void getStarCount() {
        if (mRecordList != null && mRecordList.size() >= 1) {
            starCount = 0;
            for (AudioUrlScoreRecord audioUrlScoreRecord : mRecordList) {
                List<AudioUrlScoreRecord.AudioUrlScore> audioUrlScoreList = audioUrlScoreRecord.getAudioUrlScoreList();
                if (audioUrlScoreList != null && audioUrlScoreList.size() > 0) {
                    for (AudioUrlScoreRecord.AudioUrlScore s : audioUrlScoreList) {
                        int score = s.getScore();
                        int count = IseUtils.getStarCount(score);
                        starCount += count;
                    }
                }
            }
        }
    }

    /**
     * With no next link in the class, only the touch lock is lifted; otherwise a dialog offers the
     * next link or a restart from page 0.
     */
    private void showCompleteDialog() {
        if (classes == null || classes.getCourseResList() == null || classes.getCourseResList().size() < 1) {
            disableTouch = false;
            return;
        }
        List<Link> links = classes.getCourseResList();
        if (curPos + 1 <= links.size() - 1) {
            //具体小节
            Link nextLink = links.get(curPos + 1);
            getStarCount();
            LinkSpellCompleteDialog dialog = new LinkSpellCompleteDialog(this, nextLink.getName(), 0, starCount);
            dialog.setType(courseType);
            dialog.setOnClickListener(new LinkSpellCompleteDialog.OnClickListener() {

                @Override
                public void onNext() {
                    dialog.dismiss();
                    disableTouch = false;
                    clickNextLink(nextLink);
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
        } else {
            disableTouch = false;
        }
    }

    /**
     * Book links, types 6 and 8, check the book folder for a <bookid>.stu status file; other links
     * with a zip check the class folder; other links without a zip open directly. A missing file
     * leads to the download dialog first.
     */
    private void clickNextLink(Link nextLink) {
        switch (nextLink.getType()) {
            case 6:
            case 8:
                //绘本
                EBook bookBean = nextLink.getBook();
                if (bookBean != null) {
                    String fodlerPath = FileUtils.getBookZipsDownloadedFolder(bookBean.getBookid() + "", "readbook");
                    String base = bookBean.getBookid() + "";
                    if (FileUtils.checkStatusExist(fodlerPath, base + ".stu")) {
                        clickItem(nextLink, fodlerPath, curPos + 1);
                    } else {
                        showDownLoadDialog(nextLink, curPos + 1, fodlerPath, base);
                    }
                }
                break;
            default:
                if (!TextUtils.isEmpty(nextLink.getZipurl())) {
                    String base = FileUtils.getZipNameByUrl(nextLink.getZipurl());
                    String fodlerPath = FileUtils.getCourseZipsDownloadedFolder(classes.getClassName() + File.separator + base);
                    if (FileUtils.checkStatusExist(fodlerPath, base + ".stu")) {
                        clickItem(nextLink, fodlerPath, curPos + 1);
                    } else {
                        //准备点击下一个/没有下载zip 显示下载对话框
                        showDownLoadDialog(nextLink, curPos + 1, fodlerPath, base);
                    }
                } else {
                    clickItem(nextLink, "", curPos + 1);
                }

                break;
        }
    }

    //点击下载后续作品
    private void showDownLoadDialog(final Link currLink, final int pos, final String fodlerPath, final String base) {
        MediaPlayerManager.stop();
        final CommonDownloadDialog scienceDownloadDialogFragment = new CommonDownloadDialog();
        scienceDownloadDialogFragment.setOnClickListener(new CommonDownloadDialog.OnClickListener() {

            @Override
            public void downLoadSuccess() {
                scienceDownloadDialogFragment.dismiss();
                clickItem(currLink, fodlerPath, pos);
            }
        });
        Bundle bundle = new Bundle();
        bundle.putSerializable("link", currLink);
        bundle.putString("fodlerPath", fodlerPath);
        bundle.putString("fileName", base);
        scienceDownloadDialogFragment.setArguments(bundle);
        scienceDownloadDialogFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * The presenter chooses which screen to open for the link; a null result opens nothing and
     * this screen stays open.
     */
    private void clickItem(Link link, String fodlerPath, final int pos) {
        //在收到点击事件后 调用
        Class<?> aClass = sciencePresenter.clickItem(link, courseType, new int[]{classes.getReportType()});
        if (aClass != null) {
            Intent intent = new Intent(this, aClass);
            intent.putExtra("resId", link.getId());
            intent.putExtra("classId", classes.getClassId());
            intent.putExtra("name", link.getName());
            intent.putExtra("path", fodlerPath);
            intent.putExtra("position", pos);
            intent.putExtra("classes", classes);
            intent.putExtra("courseId", mLink.getCourseId());
            intent.putExtra("link", link);
            intent.putExtra("courseType", courseType);
            intent.putExtra("productId", getIntent().getIntExtra("productId",0));
            // Links with a web URL also get the URL, link number and a type extra chosen from the
            // link type.
            if (!TextUtils.isEmpty(link.getH5Url())) {
                intent.putExtra("url", link.getH5Url());
                intent.putExtra("linkNo", link.getLinkNo());
                intent.putExtra("type", link.getType() == 7 ? 8 : 19);
            }
            startActivity(intent);
            cancelZmTask();
            finish();
        }
    }
    /**
     * Stops the highlight timer, detaches the player listener, restores the plain subtitle colour
     * and scrolls back to the first line.
     */
    private void cancelZmTask() {
        cancelTask();
        MediaPlayerManager.mListener = null;
        resetText();
        initZmData();
    }

    /**
     * Cancels and purges the timer inside a try, then cancels the task, leaving both fields null
     * so setZmSchedule can start fresh.
     */
    private void cancelTask(){
        if (mZmTimer != null) {
            try {
                mZmTimer.cancel();
                mZmTimer.purge();
            }catch (Exception e){
                e.printStackTrace();
            }
            mZmTimer = null;
        }
        if (mZmtask != null) {
            mZmtask.cancel();
            mZmtask = null;
        }
    }

    /**
     * Repaints all of desc in the normal text colour, which removes the highlight.
     */
    private void resetText() {
        if (!TextUtils.isEmpty(desc)) {
            SpannableStringBuilder styledText = new SpannableStringBuilder(desc);
            styledText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_color1)), 0, desc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvWord.setText(styledText);
        }
    }

    /**
     * Setting playStandard to 0 re-enables the play button; the highlight is cleared only in
     * original mode because resetText would replace a shown translation with desc.
     */
    private void stopPlayStandard() {
        playStandard = 0;
        GlideUtil.intoDefault(this, R.mipmap.spell_dubb_voice, vb.ivPlayStandard);
        stopPlayer();
        if (translateType == 1) {
            cancelZmTask();
        }
    }

    /**
     * Only stops the shared player and resets the icon; unlike stopPlayer, it neither releases the
     * player nor clears the listener.
     */
    private void stopPlayUser() {
        setPlayUserIcon(false);
        MediaPlayerManager.stop();
    }


}
