/*
 * Runs a word-by-word dubbing exercise for one course link: each word gets a card in a pager, the
 * user records themselves reading it, and the recording is scored and saved. initData reads the
 * Intent, builds the cards and asks the presenter for saved recordings, which come back into
 * mRecordMap keyed by the 1-based page number. A tap on the ring requests RECORD_AUDIO;
 * permissionSuccess starts a 60-second ring and the evaluator, whose final result flows through
 * parse, getQnToken, the upload handler and saveVaryBookVideo back into the map. Leaving the last
 * page computes stars and reports completion, and the resulting callback offers the next link.
 * Cards and this activity talk through SpellDubbEvent on EventBus.
 */
package com.evrilix.htsoundpaint.module.course.common.ui;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.BuglyException;
import com.evrilix.htsoundpaint.base.BasePermissionActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityFunDubbBinding;
import com.evrilix.htsoundpaint.model.bean.AudioUrlScoreRecord;
import com.evrilix.htsoundpaint.model.bean.BookAudioDTO;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.bean.ResRecord;
import com.evrilix.htsoundpaint.model.bean.SimpleFollow;
import com.evrilix.htsoundpaint.model.event.SpellDubbEvent;
import com.evrilix.htsoundpaint.presenter.SciencePresenter;
import com.evrilix.htsoundpaint.ui.adapter.QuizViewpagerAdapter;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadDialog;
import com.evrilix.htsoundpaint.ui.dialog.LinkCommonCompleteDialog;
import com.evrilix.htsoundpaint.ui.dialog.ScoreDialog;
import com.evrilix.htsoundpaint.ui.dialog.WriteGuideDialog;
import com.evrilix.htsoundpaint.util.DensityUtil;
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
import com.evrilix.htsoundpaint.weight.player.JZMediaExo;
import com.evrilix.htsoundpaint.weight.player.SpellDubbJzvdStd;
import com.evrilix.htsoundpaint.weight.progress.CircularProgressView;
import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;
import com.iflytek.ise.result.Result;
import com.iflytek.ise.result.xml.XmlResultParser;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.qiniu.android.http.ResponseInfo;

import cn.jzvd.JZDataSource;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

/**
 * Each implemented interface is a callback role: the upload token arrives through getQnToken,
 * saved and loaded recordings through saveVaryBookVideo and selectVideoByBookId, link completion
 * through resRecordUpdate, and the end of user playback through onCompletion.
 */
public class FunDubbingActivity extends BasePermissionActivity<ActivityFunDubbBinding> implements QiniuMvpView, EBookMvpView.DubbingRecordView, CourseMvpView.ResRecordView, MediaPlayer.OnCompletionListener {

    private static final String TAG = "SpellingDubbingActivity";

    /**
     * Every network request in this screen goes through this presenter, and its answers return
     * through the overridden view callbacks below rather than as return values.
     */
    @InjectPresenter
    public SciencePresenter sciencePresenter;

    private QuizViewpagerAdapter adapter;
    /**
     * courseType is passed on to the dialogs and to clickItem. curPos is this link's index in
     * classes.getCourseResList(), and the next link is always read at curPos + 1.
     */
    private int courseType, curPos;
    private Classes classes;
    private Link mLink;
    private SimpleFollow mFollowWord;
    private List<SimpleFollow> wordList;
    /**
     * mPage is the zero-based current card, while record keys use mPage + 1. totalWordCount is the
     * divisor for the star average. linkComplete is set to 1 before a completion report so
     * resRecordUpdate opens the complete dialog instead of finishing.
     */
    private int mPage, totalWordCount, starCount, linkComplete;
    /* 测评播放*/
    private SpeechEvaluator mIse;// 语音测评
    private int duration;//当前的一个音频时长
    /**
     * Set by IseUtils.setPath just before each evaluation starts; parse uploads the file only when
     * this is non-empty.
     */
    private String voicePath;
    /**
     * True from permissionSuccess until stopDubbing. While it is true, dispatchTouchEvent consumes
     * every touch outside the back button and the record ring.
     */
    private boolean dubbDisableTouch;
    /**
     * 0 means idle and 1 means a recording was requested. The ring click toggles it, and
     * stopDubbing and permissionFail put it back to 0.
     */
    public int dubbingState = 0;
    /**
     * Keys are the 1-based page number as a String, so page index 2 is stored under "3". Each page
     * holds a single entry; a later put for the same page replaces the earlier one.
     */
    private Map<String, AudioUrlScoreRecord.AudioUrlScore> mRecordMap;//录音地址对照
    private int score;// 自己的得分
    private WriteGuideDialog guideDialog;
    private LinkCommonCompleteDialog completeDialog;
    private int playState = 1;
    /**
     * True only while the current page has a saved recording URL; ivPlayUser taps do nothing when
     * it is false.
     */
    private boolean isClick;
    /**
     * Set by whichever layout pass runs, and passed to ScoreDialog together with tvScore's screen
     * location.
     */
    private int iconHeight;
    /**
     * Pixels per design unit. Every size below is a design value multiplied by one of these and
     * truncated to int.
     */
    private float hScale, wScale;
    private boolean isInit = true;
    /**
     * Mirrors the replay icon: setPlayUserIcon is the only place that changes it, so the icon and
     * this flag stay in step.
     */
    private boolean isPlaying;

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        setOriention(2);
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setNavBarVisibility(this, false);
        BarUtils.setStatusBarVisibility(this, false);
        // The same BarUtils calls are applied again every time the system UI visibility changes.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                BarUtils.setStatusBarVisibility(FunDubbingActivity.this.getWindow(), false);
                BarUtils.setNavBarVisibility(FunDubbingActivity.this.getWindow(), false);
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Only one of the two layout passes runs. Each first fixes hScale and wScale, then sizes
        // every view from them.
        if (DensityUtil.isTablet(this)) {
            initTabletView();
        } else {
            initPhotoView();
        }
    }

    private void initPhotoView() {
        // 2.1653333 equals 812 / 375, so wScale works out to screen height / 375: width is scaled
        // by height. For a screen 750 px high, wScale is 2.0.
        hScale = ViewUtils.getHeightScale(375);
        wScale = ScreenUtils.getScreenHeight() * 2.1653333f / 812;

        RelativeLayout.LayoutParams backLayoutParams = (RelativeLayout.LayoutParams) vb.ivBack.getLayoutParams();
        backLayoutParams.width = (int) (34 * hScale);
        backLayoutParams.height = (int) (34 * hScale);
        backLayoutParams.leftMargin = (int) (21 * wScale);
        backLayoutParams.topMargin = (int) (20 * hScale);

        // The pager (650) plus two arrow buttons (15.1 + 27 each, truncated separately) is
        // compared against ScreenUtils.getScreenWidth(). When the total reaches it, both scales are recomputed with
        // width as the base.
        if ((int) (650 * wScale) + ((int) (15.1f * wScale) + (int) (27 * wScale)) * 2 >= ScreenUtils.getScreenWidth()) {
            // Example: wScale 2.0 gives 1300 for the pager plus (30 + 54) * 2 = 168 for the
            // arrows, 1468 in total. On a 1400 px wide screen that reaches the width, so wScale is
            // taken from the 812 design width and hScale becomes 1400 * 375 / 812 ≈ 646.6 / 375 ≈
            // 1.72.
            wScale = ViewUtils.getWidthScale(812);
            hScale = ScreenUtils.getScreenWidth() * 0.46182266f / 375;
        }

        RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) vb.layoutContainer.getLayoutParams();
        if (!DensityUtil.isTablet(this)) {
            // Phones anchor the card container with a fixed top margin of 54 design units instead
            // of centering it.
            containerParams.topMargin = (int) (54 * hScale);
        } else {
            containerParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            containerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            RelativeLayout.LayoutParams layoutBottomParams = (RelativeLayout.LayoutParams) vb.layoutBottom.getLayoutParams();
            layoutBottomParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            layoutBottomParams.topMargin = (int) (28 * hScale);
        }

        vb.layoutTopCard.getLayoutParams().height = (int) (180 * hScale);

        // Each arrow is 15.1 + 27 units wide. The 27-unit part becomes padding on the side facing
        // the pager (set just below), so the arrow image is drawn in the outer 15.1 units.
        vb.ivPre.getLayoutParams().width = (int) (15.1f * wScale) + (int) (27 * wScale);
        vb.ivPre.getLayoutParams().height = (int) (39.31f * hScale);

        vb.ivNext.getLayoutParams().width = (int) (15.1f * wScale) + (int) (27 * wScale);
        vb.ivNext.getLayoutParams().height = (int) (39.31f * hScale);

        vb.ivPre.setPadding(0, 0, (int) (27 * wScale), 0);
        vb.ivNext.setPadding((int) (27 * wScale), 0, 0, 0);

        RelativeLayout.LayoutParams layoutPagerParams = (RelativeLayout.LayoutParams) vb.layoutPager.getLayoutParams();
        layoutPagerParams.width = (int) (650 * wScale);

        RelativeLayout.LayoutParams indicatorParams = (RelativeLayout.LayoutParams) vb.indicator.getLayoutParams();
        indicatorParams.width = (int) (319 * wScale);
        indicatorParams.bottomMargin = (int) (12 * hScale);
        // The left margin of 331 plus the width of 319 adds up to the 650-unit pager width, so the
        // indicator fills the right part of the pager area.
        indicatorParams.leftMargin = (int) (331 * wScale);

        // One size is shared by the ring container, the ring itself and the score layout, so the
        // bottom row keeps its height when the ring and the score swap visibility.
        int buttonSize = (int) (90 * hScale);

        RelativeLayout.LayoutParams layoutProgressParams = (RelativeLayout.LayoutParams) vb.layoutProgress.getLayoutParams();
        layoutProgressParams.height = buttonSize;
        layoutProgressParams.width = (int) (190 * wScale);

        vb.timeProgress.getLayoutParams().width = buttonSize;
        vb.timeProgress.getLayoutParams().height = buttonSize;

        vb.layoutScore.getLayoutParams().height = buttonSize;

        // The replay icon and the score text use the same square size.
        iconHeight = (int) (70 * hScale);

        LinearLayout.LayoutParams playUserParams = (LinearLayout.LayoutParams) vb.ivPlayUser.getLayoutParams();
        playUserParams.height = iconHeight;
        playUserParams.width = iconHeight;
        playUserParams.rightMargin = (int) (54 * wScale);

        vb.tvScore.getLayoutParams().width = iconHeight;
        vb.tvScore.getLayoutParams().height = iconHeight;

        GlideUtil.intoDefault(this, R.mipmap.common_link_bg, vb.ivBg);
    }

    private void initTabletView() {
        // Tablet design size is 1180 x 820. 1.4390244 equals 1180 / 820, so wScale is screen
        // height / 820, as on phones.
        hScale = ViewUtils.getHeightScale(820);
        wScale = ScreenUtils.getScreenHeight() * 1.4390244f / 1180;

        RelativeLayout.LayoutParams backLayoutParams = (RelativeLayout.LayoutParams) vb.ivBack.getLayoutParams();
        backLayoutParams.width = (int) (46 * hScale);
        backLayoutParams.height = (int) (46 * hScale);
        backLayoutParams.leftMargin = (int) (30 * wScale);
        backLayoutParams.topMargin = (int) (30 * hScale);

        // 1106 is the pager width 998 plus two 54-wide arrow buttons. The scales are recomputed
        // when this reaches ScreenUtils.getScreenWidth().
        if (1106 * wScale >= ScreenUtils.getScreenWidth()) {
            wScale = ViewUtils.getWidthScale(1180);
            // 0.69491524 equals 820 / 1180, so hScale becomes screen width / 820. For a 1180 px
            // wide screen that gives 1.0.
            hScale = ScreenUtils.getScreenWidth() * 0.69491524f / 820;
        }

        RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) vb.layoutContainer.getLayoutParams();
        containerParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        containerParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        RelativeLayout.LayoutParams layoutBottomParams = (RelativeLayout.LayoutParams) vb.layoutBottom.getLayoutParams();
        layoutBottomParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        layoutBottomParams.topMargin = (int) (60 * hScale);

        vb.layoutTopCard.getLayoutParams().height = (int) (276 * hScale);

        vb.ivPre.getLayoutParams().width = (int) (54 * wScale);
        vb.ivPre.getLayoutParams().height = (int) (62 * hScale);

        vb.ivNext.getLayoutParams().width = (int) (54 * wScale);
        vb.ivNext.getLayoutParams().height = (int) (62 * hScale);

        vb.ivPre.setPadding(0, 0, (int) (30 * wScale), 0);
        vb.ivNext.setPadding((int) (30 * wScale), 0, 0, 0);

        RelativeLayout.LayoutParams layoutPagerParams = (RelativeLayout.LayoutParams) vb.layoutPager.getLayoutParams();
        layoutPagerParams.width = (int) (998 * wScale);

        RelativeLayout.LayoutParams indicatorParams = (RelativeLayout.LayoutParams) vb.indicator.getLayoutParams();
        // 508 + 490 = 998, the pager width, so on tablets too the indicator ends at the pager's
        // right edge.
        indicatorParams.width = (int) (490 * wScale);
        indicatorParams.bottomMargin = (int) (21 * hScale);
        indicatorParams.leftMargin = (int) (508 * wScale);

        int buttonSize = (int) (140 * hScale);

        RelativeLayout.LayoutParams layoutProgressParams = (RelativeLayout.LayoutParams) vb.layoutProgress.getLayoutParams();
        layoutProgressParams.height = buttonSize;
        layoutProgressParams.width = (int) (296 * wScale);

        vb.timeProgress.getLayoutParams().width = buttonSize;
        vb.timeProgress.getLayoutParams().height = buttonSize;

        vb.layoutScore.getLayoutParams().height = buttonSize;

        iconHeight = (int) (102 * hScale);

        LinearLayout.LayoutParams playUserParams = (LinearLayout.LayoutParams) vb.ivPlayUser.getLayoutParams();
        playUserParams.height = iconHeight;
        playUserParams.width = iconHeight;
        playUserParams.rightMargin = (int) (92 * wScale);

        vb.tvScore.getLayoutParams().width = iconHeight;
        vb.tvScore.getLayoutParams().height = iconHeight;

        GlideUtil.intoDefault(this, R.mipmap.pad_common_link_bg, vb.ivBg);

        // Page text is sized in raw pixels from the height scale; with hScale 1.5 it is 36 px.
        vb.tvCurrentPage.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24 * hScale);
        vb.tvTotalPage.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24* hScale);
    }

    @Override
    public void initData() {
        // The evaluation helper is initialised before any evaluator is created below.
        IseUtils.getInstance().init();
        // classes supplies the link list used to find the next link. When the link extra is
        // missing, no cards are built.
        classes = (Classes) getIntent().getSerializableExtra("classes");
        mLink = (Link) getIntent().getSerializableExtra("link");
        curPos = getIntent().getIntExtra("position", 0);
        courseType = getIntent().getIntExtra("courseType", 0);
        // mPage is still 0 at this point, so only the first branch of showSwitchView runs and
        // ivPre is dimmed.
        showSwitchView();
        if (mLink != null) {
            MobclickAgentUtils.eventLinkAccess(this, mLink.getCourseId(), mLink.getClassId(), mLink.getId());
            sciencePresenter.setMobclickLink(curPos, classes);

            wordList = mLink.getSimpleFollows();
            if (wordList != null && wordList.size() > 0) {
                totalWordCount = wordList.size();
                setCardList();
                mIse = SpeechEvaluator.createEvaluator(this, null);
                // Saved recordings are requested only after the cards exist. The answer arrives in
                // selectVideoByBookId, which rebuilds mRecordMap and refreshes the record area.
                sciencePresenter.selectVideoByBookId(mLink.getId());
            }
        }
        // Creating the evaluator here means it exists even when the link has no words, and
        // stopDubbing and onDestroy both call it.
        mIse = SpeechEvaluator.createEvaluator(this, null);
        // The ring and the score stay inactive until a card posts SpellDubbEvent state 2.
        vb.layoutProgress.setClickable(false);
        vb.tvScore.setClickable(false);
    }

    /**
     * Builds one FunDubbFragment per word, each with its index and word in the arguments, and
     * makes the first word current. The restart path clears the adapter and the page listeners
     * before calling this again, so the page listener is not registered twice.
     */
    private void setCardList() {
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < wordList.size(); i++) {
            SimpleFollow index = wordList.get(i);
            if (i == 0) {
                mFollowWord = index;
            }
            FunDubbFragment fragment = new FunDubbFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            bundle.putSerializable("simpleFollow", index);
            fragment.setArguments(bundle);
            list.add(fragment);
        }
        vb.tvTotalPage.setText("" + wordList.size());
        adapter = new QuizViewpagerAdapter(getSupportFragmentManager(), 0, list);
        vb.cardViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mPage = position;
                // Order on a page change: stop the user's playback, switch the current word, block
                // recording until the new card reports ready, then refresh the page number, the
                // record area and the arrows for the new page.
                stopPlayUser();
                mFollowWord = wordList.get(mPage);
                vb.layoutProgress.setClickable(false);
                vb.tvScore.setClickable(false);
                vb.tvCurrentPage.setText("" + (position + 1));
                showUserRecord();
                showSwitchView();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vb.cardViewpager.setScroll(true);
        // Keeps one card on each side of the current one alive.
        vb.cardViewpager.setOffscreenPageLimit(1);
        vb.cardViewpager.setAdapter(adapter);
        vb.cardViewpager.setCurrentItem(0);
        // Replaces the pager's scroller only after the adapter is set, so every later page change
        // animates over 800 ms.
        setViewPagerScroller();
    }

    @Override
    public void initClick() {
        RxView.clicks(vb.ivBack, view -> {
            finish();
        });
        //评分
        RxView.clicks(vb.layoutProgress, view -> {
            // The first tap asks for the microphone and recording starts in permissionSuccess; a
            // second tap stops it. dispatchTouchEvent lets taps on this view through while
            // recording, so the stop tap still arrives.
            dubbingState = dubbingState == 0 ? 1 : 0;
            if (dubbingState == 1) {
                requestPermission(new String[]{Manifest.permission.RECORD_AUDIO}, 1);
            } else {
                stopDubbing();
            }
        });

        RxView.clicks(vb.tvScore, view -> {
            // Tapping the score re-records the current page. The state is forced to 1 instead of
            // toggled, so this never stops a recording.
            dubbingState = 1;
            requestPermission(new String[]{Manifest.permission.RECORD_AUDIO}, 1);
        });

        RxView.clicks(vb.ivPre, view -> {
            if (mPage == 0) {
                ToastUtils.showToast("已是第一项");
                return;
            }
            if (mPage > 0) {
                vb.cardViewpager.setCurrentItem(mPage - 1);
            }
        });

        RxView.clicks(vb.ivNext, view -> {
            if (wordList == null || wordList.size() < 1) {
                return;
            }
            // On the last page, Next does not move the pager. It marks the link complete, computes
            // the stars and reports them; the callback resRecordUpdate then shows the complete
            // dialog.
            if (mPage < wordList.size() - 1) {
                vb.cardViewpager.setCurrentItem(mPage + 1);
            } else {
                linkComplete = 1;
                getStarCount();
                sciencePresenter.resRecordUpdate(mLink.getClassId(), mLink.getCourseId(), mLink.getLinkNo(), mLink.getId(), 0, linkComplete, starCount);
            }
        });

        RxView.clicks(vb.ivPlayUser, view -> {
            // Replay works only after the page has a recording. A tap while playing stops it and
            // switches the icon back.
            if (isClick) {
                if (isPlaying) {
                    stopPlayUser();
                } else {
                    playUserWord();
                }
            }

        });
    }

    /**
     * 播放用户录音
     */
    private void playUserWord() {
        // Looks up the current page under its 1-based key and plays the saved audio only when its
        // URL is non-empty, prefixed with AppContext.picUrl(). The card's own video is stopped
        // first through event state 4, and onCompletion resets the icon when playback ends.
        if (mRecordMap == null || mRecordMap.size() < 1) {
            return;
        }
        String key = mPage + 1 + "";
        if (!mRecordMap.containsKey(key)) {
            return;
        }
        AudioUrlScoreRecord.AudioUrlScore audioUrlScore = mRecordMap.get(key);
        String audioUrl = audioUrlScore.getAudioUrl();
        if (!TextUtils.isEmpty(audioUrl)) {
            playState = 2;
            isPlaying = true;
            setPlayUserIcon(true);
            stopPlayStandard();
            MediaPlayerManager.playMusic(AppContext.picUrl() + audioUrl, this);
        }
    }


    private void showUserRecord() {
        // hasUserRecord also copies the page's score into the score field as a side effect, so it
        // must run before the score text is set. With a record the score replaces the ring;
        // without one the ring returns and the recording animation is hidden.
        if (hasUserRecord()) {
            vb.ivPlayUser.setClickable(true);
            GlideUtil.intoDefault(this, R.mipmap.common_dubb_voice, vb.ivPlayUser);
            vb.tvScore.setText(score + "");
            vb.layoutScore.setVisibility(View.VISIBLE);
            vb.layoutProgress.setVisibility(View.GONE);
            isClick = true;
        } else {
            vb.layoutScore.setVisibility(View.GONE);
            vb.layoutProgress.setVisibility(View.VISIBLE);
            vb.ivDubbBg.setVisibility(View.GONE);
            isClick = false;
        }
    }

    private void showSwitchView() {
        // mPage == 0 is tested first, so with a single word ivPre is dimmed and ivNext stays
        // bright. On the last page ivNext keeps whatever alpha it had, and tapping it there
        // completes the link.
        if (mPage == 0) {
            vb.ivPre.setAlpha(0.35f);
            vb.ivNext.setAlpha(1f);
        } else if (mPage == wordList.size() - 1) {
            vb.ivPre.setAlpha(1f);
        } else {
            vb.ivPre.setAlpha(1f);
            vb.ivNext.setAlpha(1f);
        }
    }

    /**
     * Returns true only when the current page's entry has a non-empty audio URL. The score field
     * is overwritten whenever an entry exists, even when the URL is empty and the result is false.
     */
    private boolean hasUserRecord() {
        if (mRecordMap != null && mRecordMap.size() >= 1) {
            String key = mPage + 1 + "";
            if (mRecordMap.containsKey(key)) {
                AudioUrlScoreRecord.AudioUrlScore audioUrlScore = mRecordMap.get(key);
                score = audioUrlScore.getScore();
                return !TextUtils.isEmpty(audioUrlScore.getAudioUrl());
            }
        }
        return false;
    }

    /**
     * 根据各页录音得分计算星数
     */
    private void getStarCount() {
        // Starts at 1, so with no recordings one star is reported. Otherwise the stars of each
        // recorded page are added up and divided by totalWordCount, not by the number of recorded
        // pages. For example, four words and recorded pages worth 3, 2 and 2 stars give ceil(7 /
        // 4.0) = 2, because the unrecorded page counts as zero.
        starCount = 1;
        if (mRecordMap == null || mRecordMap.size() < 1) {
            return;
        }
        int totalStar = 0;
        for (AudioUrlScoreRecord.AudioUrlScore score : mRecordMap.values()) {
            totalStar += IseUtils.getStarCount(score.getScore());
        }
        LogUtil.e(TAG, "getStarCount: " + totalStar + "=>" + totalWordCount);
        //取平均星数，向上取整
        starCount = (int) Math.ceil(totalStar / (totalWordCount * 1f));
    }

    /**
     * =============================swipe
     */

    private float downX;
    /**
     * isLeft holds the direction of the latest move inside the pager; it is reset on each
     * ACTION_DOWN.
     */
    private boolean isLeft = false;
    private boolean showToast = false;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // During a recording, any touch outside the back button and the ring is consumed with a
        // toast, so the user cannot swipe cards or replay audio.
        if (dubbDisableTouch && !ViewUtils.isRect(vb.ivBack, ev) && !ViewUtils.isRect(vb.layoutProgress, ev)) {
            ToastUtils.showToast("录音中，请稍后再试");
            return true;
        }
        // Swipe tracking only looks at touches that fall inside the pager's bounds; everything
        // else goes straight to the normal dispatch.
        if (ViewUtils.isRect(vb.cardViewpager, ev)) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    //获取屏幕的初始触摸点的x坐标
                    downX = ev.getX();
                    showToast = false;
                    isLeft = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (ev.getX() - downX > 0) {
                        //是向右滑动
                        isLeft = false;
                    } else if (ev.getX() - downX < 0) {
                        //是向左滑动
                        isLeft = true;
                        if (showToast) {
                            if (wordList != null && wordList.size() > 0) {
                                showToast = true;
                                return true;
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    //释放手指后再获得一次x坐标值，计算出(nowx-downx)算出距离 获得初始坐标减现在坐标
                    if (ev.getX() - downX == 0) {
                        //若距离为0,则为点击，正常处理
                    } else if (isLeft) {
                        //在最后一页向左滑动时完成本环节
                        if (mPage == wordList.size() - 1) {
                            linkComplete = 1;
                            getStarCount();
                            sciencePresenter.resRecordUpdate(mLink.getClassId(), mLink.getCourseId(), mLink.getLinkNo(), mLink.getId(), 0, linkComplete, starCount);
                            // Returning true keeps the release from reaching the pager once the
                            // completion report has been sent.
                            return true;
                        }
                    }
                    break;
            }
        }

        // Clicks, right swipes and left swipes before the last page are dispatched normally, so
        // the pager handles them itself.
        return super.dispatchTouchEvent(ev);
    }


    private void showGuide() {
        // The cards, the evaluator and the request for saved recordings are set up only when the
        // guide is closed, the same steps initData takes. An asset sound plays while the guide is
        // open.
        guideDialog = new WriteGuideDialog(this, courseType, mLink.getType());
        guideDialog.setOnClickListener(new WriteGuideDialog.OnClickListener() {

            @Override
            public void close() {
                if (mLink != null) {
                    wordList = mLink.getSimpleFollows();
                    if (wordList != null && wordList.size() > 0) {
                        totalWordCount = wordList.size();
                        setCardList();
                        mIse = SpeechEvaluator.createEvaluator(FunDubbingActivity.this, null);
                        sciencePresenter.selectVideoByBookId(mLink.getId());
                    }
                }
                isInit=false;
            }
        });
        if (!isFinishing()) {
            guideDialog.show();
        }
        MediaPlayerAudioManager.playMusicAssets("common_gdrhq7h.mp3", null);
    }

    private void showCompleteDialog() {
        // Without a link list there is nothing to offer, so no dialog appears.
        if (classes == null || classes.getCourseResList() == null || classes.getCourseResList().size() < 1) {
            return;
        }
        List<Link> linkList = classes.getCourseResList();
        // The card video is paused before the dialog opens.
        Jzvd.goOnPlayOnPause();

        // When this link is the last one, for example curPos 4 in a list of five, no next link
        // exists and the method returns without a dialog.
        if (curPos + 1 > linkList.size() - 1) {
            return;
        }
        Link nextLink = linkList.get(curPos + 1);
        getStarCount();
        // The same star count is passed in both star positions.
        completeDialog = new LinkCommonCompleteDialog(this, nextLink.getName(), starCount, starCount);
        completeDialog.setType(courseType);
        completeDialog.setOnClickListener(new LinkCommonCompleteDialog.OnClickListener() {

            @Override
            public void onNext() {
                completeDialog.dismiss();
                clickNextLink(nextLink);
            }

            @Override
            public void onRestart() {
                // Restart rebuilds the pager from the first card but keeps mRecordMap, so pages
                // already recorded show their scores again.
                mPage = 0;
                adapter.clear(vb.cardViewpager);
                vb.cardViewpager.clearOnPageChangeListeners();
                setCardList();
                vb.tvCurrentPage.setText("1");
                showUserRecord();
                showSwitchView();
                completeDialog.dismiss();
            }
        });
        if (!isFinishing()) {
            completeDialog.show();
        }
    }

    @Override
    public void saveVaryBookVideo(boolean result, BookAudioDTO audioDTO) {
        // On success the recording is stored under the page that is current when the response
        // arrives, the replay icon is enabled, and the score text shows the returned score.
        if (result) {
            saveVaryBookVideoLocal(audioDTO.getAudioUrl(), audioDTO.getScore());
            score = audioDTO.getScore();
            GlideUtil.intoDefault(this, R.mipmap.common_dubb_voice, vb.ivPlayUser);
            isClick = true;
            vb.ivPlayUser.setClickable(isClick);
            vb.tvScore.setText(score + "");
        }
    }

    @Override
    public void selectVideoByBookId(List<AudioUrlScoreRecord> list) {
        // The map is rebuilt from scratch on every load. When a record lists several entries, each
        // put replaces the previous one under the same page key, so the last entry in list order
        // is kept. A null or empty list leaves an empty map and shows the ring.
        mRecordMap = new HashMap<>();
        if (list != null && list.size() > 0) {
            for (AudioUrlScoreRecord scoreRecord : list) {
                if (scoreRecord.getAudioUrlScoreList() != null && scoreRecord.getAudioUrlScoreList().size() > 0) {
                    for (AudioUrlScoreRecord.AudioUrlScore audioUrlScore : scoreRecord.getAudioUrlScoreList()) {
                        String key = scoreRecord.getPageno() + "";
                        mRecordMap.put(key, audioUrlScore);
                    }
                }
            }

        }
        showUserRecord();
    }

    private void clickNextLink(Link link) {
        // Types 6 and 8 are book links, checked in the read-book folder by their book id. Other
        // links are checked by the zip file name under the class folder, and a link with no zip
        // URL opens at once. A book link without a book does nothing.
        if (link.getType() == 6 || link.getType() == 8) {
            EBook book = link.getBook();
            if (book != null) {
                String fodlerPath = FileUtils.getBookZipsDownloadedFolder(book.getBookid() + "", "readbook");
                String fileName = book.getBookid() + "";
                // A "<name>.stu" file in the folder counts as already downloaded, so the link
                // opens directly; otherwise the download dialog fetches it first.
                if (FileUtils.checkStatusExist(fodlerPath, fileName + ".stu")) {
                    clickItem(link, fodlerPath, curPos + 1);
                } else {
                    showDownLoadDialog(link, curPos + 1, fodlerPath, fileName);
                }

            }
        } else {
            if (!TextUtils.isEmpty(link.getZipurl())) {
                String file = FileUtils.getZipNameByUrl(link.getZipurl());
                String fileName = FileUtils.getCourseZipsDownloadedFolder(classes.getClassName() + File.separator + file);
                if (FileUtils.checkStatusExist(fileName, file + ".stu")) {
                    clickItem(link, fileName, curPos + 1);
                } else {
                    showDownLoadDialog(link, curPos + 1, fileName, file);
                }
            } else {
                clickItem(link, "", curPos + 1);
            }
        }
    }

    private void clickItem(Link link, String fodlerPath, int pos) {
        // The presenter decides which screen the link opens; null means no screen is opened and
        // this activity stays.
        Class clazz = sciencePresenter.clickItem(link, courseType, new int[]{classes.getReportType()});
        if (clazz != null) {
            Intent intent = new Intent(this, clazz);
            intent.putExtra("resId", link.getId());
            intent.putExtra("classId", classes.getClassId());
            intent.putExtra("name", link.getName());
            intent.putExtra("path", fodlerPath);
            intent.putExtra("position", pos);
            // Passing the same classes and the next position lets the opened screen find its own
            // next link the same way.
            intent.putExtra("classes", classes);
            intent.putExtra("courseId", link.getCourseId());
            intent.putExtra("link", link);
            intent.putExtra("courseType", courseType);
            intent.putExtra("productId", getIntent().getIntExtra("productId", 0));
            if (!TextUtils.isEmpty(link.getH5Url())) {
                intent.putExtra("url", link.getH5Url());
                intent.putExtra("linkNo", link.getLinkNo());
                // H5 links get type 8 when the link type is 7 and 19 otherwise.
                intent.putExtra("type", link.getType() == 7 ? 8 : 19);
            }
            startActivity(intent);
            // This screen closes once the next one is started, so back navigation does not return
            // here.
            finish();
        }
    }


    private void showDownLoadDialog(Link link, int pos, String fodlerPath, String fileName) {
        // Any user recording that is playing is stopped before the download dialog takes over.
        MediaPlayerManager.stop();
        CommonDownloadDialog scienceDownloadDialogFragment = new CommonDownloadDialog();
        scienceDownloadDialogFragment.setOnClickListener(new CommonDownloadDialog.OnClickListener() {

            @Override
            public void downLoadSuccess() {
                scienceDownloadDialogFragment.dismiss();
                clickItem(link, fodlerPath, pos);
            }
        });
        Bundle bundle = new Bundle();
        bundle.putSerializable("link", link);
        bundle.putString("fodlerPath", fodlerPath);
        bundle.putString("fileName", fileName);
        scienceDownloadDialogFragment.setArguments(bundle);
        scienceDownloadDialogFragment.show(getSupportFragmentManager(), "");
    }


    private void showScoreDialog() {
        // The score replaces the ring before the dialog opens, and the dialog is placed using
        // tvScore's screen location and the icon size. Both dialog callbacks are empty, so closing
        // it changes nothing here.
        vb.layoutProgress.setVisibility(View.GONE);
        vb.layoutScore.setVisibility(View.VISIBLE);
        vb.tvScore.setText(score + "");
        ScoreDialog scoreDialog = new ScoreDialog(this, score, ViewUtils.getLocation(vb.tvScore), iconHeight);
        scoreDialog.setOnClickListener(new ScoreDialog.OnClickListener() {
            @Override
            public void onNext() {

            }

            @Override
            public void onCancel() {
            }
        });
        if (!isFinishing()) {
            scoreDialog.show();
        }
    }

    /*******
     ****************************************** 评测要用的方法保存 *******************************************
     */

    private EvaluatorListener mEvaluatorListener = new EvaluatorListener() {
        @Override
        public void onResult(EvaluatorResult evaluatorResult, boolean isLast) {
            // Only the final part of the result is parsed, so one recording triggers a single
            // parse.
            if (isLast) {
                evaluatorResult.getResultString();
                parse(evaluatorResult.getResultString());
                LogUtil.e(TAG, "onResult: " + evaluatorResult.getResultString());
            }
        }

        @Override
        public void onError(SpeechError speechError) {
            // An evaluation error ends the recording and saves the current page with the default
            // wrong-answer audio path and a score of 0.
            stopDubbing();
            sciencePresenter.saveVaryBookVideo("course/25/follow/default/wrong.mp3", 0, 1, mPage + 1, mLink.getId(), 0);

        }

        @Override
        public void onBeginOfSpeech() {
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onVolumeChanged(int i, byte[] bytes) {
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {
        }
    };

    public void parse(String xmlResult) {
        if (!TextUtils.isEmpty(xmlResult)) {
            XmlResultParser resultParser = new XmlResultParser();
            Result result = resultParser.parse(xmlResult);
            // The total score is truncated to int, a rejected reading is forced to 0, and
            // IseUtils.calScore then maps the value to the score that is shown. Upload starts only
            // when a recording path was set; the token comes back through getQnToken.
            int scoreValue = (int) result.total_score;
            if (result.is_rejected) {
                scoreValue = 0;
            }
            score = IseUtils.calScore(scoreValue);
            if (!TextUtils.isEmpty(voicePath)) {
                showScoreDialog();
                sciencePresenter.getQnToken(new File(voicePath));
            }
        }
    }


    private void stopPlayStandard() {
        // Cards listen for state 4 and stop their standard playback.
        EventBus.getDefault().post(new SpellDubbEvent(4));
    }


    private void stopPlayUser() {
        setPlayUserIcon(false);
        MediaPlayerManager.stop();
    }


    private void setPlayUserIcon(boolean isPlay) {
        // The flag and the icon change together: the animated drawable while playing, the static
        // voice icon otherwise.
        this.isPlaying = isPlay;
        if (isPlay) {
            GlideUtil.intoDefault(this, R.drawable.common_anim_voice, vb.ivPlayUser);
        } else {
            GlideUtil.intoDefault(this, R.mipmap.common_dubb_voice, vb.ivPlayUser);
        }
    }

    /**
     * 播放当前页的标准录音
     */
    private void playStandardMusic(SpellDubbJzvdStd videoPlayer_1) {
        // Reads the word for the current page again before playing, and plays only when it has a
        // video URL.
        if (wordList != null && wordList.size() > 0) {
            mFollowWord = wordList.get(mPage);
            if (!TextUtils.isEmpty(mFollowWord.getVideoUrl())) {
                playerVideo(videoPlayer_1);
            }
        }
    }

    /**
     * 播放标准录音
     */
    private void playerVideo(SpellDubbJzvdStd videoPlayer_1) {
        // The URL is the server prefix plus the word's video path. Turning off SAVE_PROGRESS stops
        // the player from keeping playback positions.
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
        JZDataSource videoData = new JZDataSource(AppContext.picUrl() + mFollowWord.getVideoUrl(), "");
        Jzvd.SAVE_PROGRESS = false;
        videoPlayer_1.setUp(videoData, Jzvd.SCREEN_FULLSCREEN, JZMediaExo.class);
        videoPlayer_1.setType(1);
        videoPlayer_1.startVideo();
    }

    public class MyUpCompletionHandler implements UpCompletionHandler {
        @Override
        public void complete(String key, ResponseInfo info, JSONObject res) {
            // On success, the uploaded key is saved for the current 1-based page with the
            // evaluated score.
            if (info.isOK()) {
                LogUtil.e(TAG, "complete: " + key);
                if (mLink != null) {
                    sciencePresenter.saveVaryBookVideo(key, 0, 1, mPage + 1, mLink.getId(), score);
                }
            } else {
                // When info.isOK() is false, the page is still saved with the computed score, but
                // against the default "wrong" audio path. The failure is reported to Bugly with
                // the upload key and the user's mobile number.
                sciencePresenter.saveVaryBookVideo("course/25/follow/default/wrong.mp3", 0, 1, mPage + 1, mLink.getId(), score);
                CrashReport.postCatchedException(new BuglyException("--error log:" + ":url:" + key + "\nResponseInfo:" + info.toString() + "\n====>phone:" + MMKVUtils.getUser().getMobile()));
            }
        }
    }


    @Override
    public void getQnToken(String token, File file) {
        UploadManager uploadManager = new UploadManager();
        // 上传进度
        UpProgressHandler upProgressHandler = new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {

            }
        };
        // 满足时终止上传
        UpCancellationSignal upCancellationSignal = new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return false;
            }
        };
        UploadOptions uploadOptions = new UploadOptions(null, null, true, upProgressHandler, upCancellationSignal);

        if (file != null) {
            /*上传录音文件*/
            uploadManager.put(file, "course/" + mLink.getCourseId() + "/follow/" + MMKVUtils.getInstance().getUserId() + "/" + file.getName(), token, new MyUpCompletionHandler(), uploadOptions);
        }
    }

    @Override
    public void resRecordUpdate(ResRecord resRecord) {
        // linkComplete 0 closes the screen; 1 shows the complete dialog, which returns silently
        // when no next link exists.
        dismissLoading();
        if (linkComplete == 0) {
            finish();
        } else {
            showCompleteDialog();
        }
    }

    @Override
    public void fail(int reqCode, String message) {
        // On any request failure the loading view and the guide are closed, and the server message
        // is shown.
        dismissLoading();
        if (guideDialog != null && !isFinishing()) {
            guideDialog.dismiss();
        }
        ToastUtils.showToast(message);
    }


    @Override
    public void permissionSuccess() {
        // Both kinds of playback stop before the microphone opens, and touches are blocked from
        // here until stopDubbing.
        stopPlayStandard();//暂定以前的声音
        stopPlayUser();
        dubbDisableTouch = true;
        vb.layoutProgress.setVisibility(View.VISIBLE);
        vb.layoutScore.setVisibility(View.INVISIBLE);
        GlideUtil.intoDefault(this, R.drawable.common_dubbing, vb.ivDubbBg);
        GlideUtil.intoDefault(this, R.mipmap.common_dubbing, vb.ivEvaluator);
        vb.ivDubbBg.setVisibility(View.VISIBLE);
        //100：环动画的百分比数值 duration：动画执行时间
        vb.timeProgress.setProgress(100, 60000L, new CircularProgressView.AnimatorListener() {
            @Override
            public void onAnimationUpdate(float value) {
                //当前的数字
                EventBus.getDefault().post(new SpellDubbEvent(3, (int) value));
            }

            @Override
            public void onAnimationEnd() {
                // onDestroy cancels the animation, which ends it; the destroyed screen is not updated.
                if (!isDestroyed()) {
                    stopDubbing();
                }
            }
        });
        // Evaluator parameters are applied before startEvaluat asks for the recording path and
        // starts.
        IseUtils.setParams(this, mIse);
        startEvaluat();
    }

    private void startEvaluat() {
        // Evaluation starts only when the current word has text. Without it, touches stay blocked
        // until the ring ends or is tapped.
        if (mFollowWord != null && !TextUtils.isEmpty(mFollowWord.getText())) {
            voicePath = IseUtils.setPath(this, mIse);
            mIse.startEvaluating(mFollowWord.getText(), null, mEvaluatorListener);
        }
    }

    private void stopDubbing() {
        // Resets the recording state, restores the record area for the current page and empties
        // the ring. Cancelling the ring animation leads to its end callback, which calls
        // stopDubbing again; that second call only repeats the reset and skips the evaluator stop
        // once evaluation is over.
        dubbDisableTouch = false;
        dubbingState = 0;
        GlideUtil.intoDefault(this, R.mipmap.common_dubbing_nor, vb.ivEvaluator);
        showUserRecord();
        vb.timeProgress.setProgress(0f);
        if (mIse.isEvaluating()) {
            mIse.stopEvaluating();
        }
    }

    @Override
    public void permissionFail() {
        dubbingState = 0;
        ToastUtils.showToast("请先开启录音权限");
    }

    @Subscribe
    public void onEventMainThread(SpellDubbEvent event) {
        // State 1 from a card stops the user's playback. State 2 means the card is ready:
        // recording and re-recording are enabled and its duration is stored. States 3 and 4 are
        // posted by this activity and ignored here.
        switch (event.getState()) {
            case 1:
                stopPlayUser();
                break;
            case 2:
                vb.layoutProgress.setClickable(true);
                vb.tvScore.setClickable(true);
                duration = event.getDuration();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops the card's standard playback through event state 4.
        stopPlayStandard();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Writes the new recording into the map under the current 1-based page and creates the map
     * first when the load has not arrived yet.
     */
    private void saveVaryBookVideoLocal(String audioUrl, int score) {
        LogUtil.e(TAG, "saveVaryBookVideoLocal: " + mPage + "=>");
        String key = mPage + 1 + "";
        AudioUrlScoreRecord.AudioUrlScore audioUrlScore = new AudioUrlScoreRecord.AudioUrlScore();
        audioUrlScore.setAudioUrl(audioUrl);
        audioUrlScore.setScore(score);
        if (mRecordMap == null) {
            mRecordMap = new HashMap<>();
        }
        mRecordMap.put(key, audioUrlScore);
    }


    @Override
    public void onCompletion(MediaPlayer mp) {
        // The replay icon is reset unless the screen is already destroyed.
        if (!isDestroyed()) {
            setPlayUserIcon(false);
        }
    }

    @Override
    public void onDestroy() {
        // Open dialogs are dismissed and the evaluator is cancelled and destroyed before
        // super.onDestroy; the card videos are released after it.
        if (guideDialog != null && guideDialog.isShowing()) {
            guideDialog.dismiss();
        }
        if (completeDialog != null && completeDialog.isShowing()) {
            completeDialog.dismiss();
        }
        vb.timeProgress.setProgress(0f);
        if (mIse != null) {
            mIse.cancel();
            mIse.destroy();
        }
        super.onDestroy();
        Jzvd.releaseAllVideos();
    }

    /**
     * 设置ViewPager切换速度
     */
    private void setViewPagerScroller() {
        // Reads ViewPager's static interpolator by reflection (the instance argument is ignored
        // for a static field) and swaps in a scroller that uses it but always takes 800 ms. If
        // either field cannot be reached, the stack trace is printed and the pager keeps its
        // default speed.
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("sInterpolator");
            scrollerField.setAccessible(true);
            Interpolator interpolator = (Interpolator) scrollerField.get(vb.cardViewpager);

            Scroller mScroller = new Scroller(this,
                    interpolator) {

                @Override
                public void startScroll(int startX, int startY, int dx, int dy,
                                        int duration) {
                    //固定800毫秒切换一个页面
                    super.startScroll(startX, startY, dx, dy,
                            800);
                }
            };
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(vb.cardViewpager, mScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
