/*
 * Runs one spelling follow-along exercise: the user is shown one card per word, records themselves
 * reading the word, and gets a pronunciation score. After a mask dialog is dismissed, the words
 * are loaded from the Link extra, the pager is built and earlier recordings are fetched into
 * mRecordList, one entry per page. A recording flows through the iFlytek evaluator to parse(),
 * which shows the score and requests a Qiniu token. getQnToken then uploads the file,
 * MyUpCompletionHandler saves the key through the presenter, and saveVaryBookVideo writes the
 * result back into mRecordList at mPage. Leaving the last card, or pressing back with stars,
 * reports progress through resRecordUpdate, whose callback either finishes or offers the next
 * link.
 */
package com.evrilix.htsoundpaint.ui.activity.course.spelling;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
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
import com.evrilix.htsoundpaint.databinding.ActivitySpellingDubbBinding;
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
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadListeners;
import com.evrilix.htsoundpaint.ui.dialog.LinkSpellCompleteDialog;
import com.evrilix.htsoundpaint.ui.dialog.ScoreDialog;
import com.evrilix.htsoundpaint.ui.dialog.SpellLinkPageMaskDialog;
import com.evrilix.htsoundpaint.ui.dialog.SpellLinkPageMaskListeners;
import com.evrilix.htsoundpaint.ui.fragment.SpellingDubbFragment;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.GlideUtil;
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
import java.util.List;

import com.qiniu.android.http.ResponseInfo;

import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import com.evrilix.htsoundpaint.view.QiniuMvpViewDefaults;

public class SpellingDubbingActivity extends BasePermissionActivity<ActivitySpellingDubbBinding>
        implements QiniuMvpView, EBookMvpView.DubbingRecordView, CourseMvpView.ResRecordView,MediaPlayer.OnCompletionListener {

    private final static String TAG = "SpellingDubbingActivity";
    @InjectPresenter
    public SciencePresenter sciencePresenter;
    /**
     * Index of this link in classes.getCourseResList(); the next link is read at curPos + 1.
     */
    private int curPos;
    private Link mLink;
    /**
     * wScale and hScale are pixels per design unit and multiply every size set in initView and
     * addPageIndicator; initView may recompute both from the screen width.
     */
    private float wScale;
    private Classes classes;

    private float hScale;

    /**
     * Words of this link, taken from mLink in the mask dismiss callback; it stays null until then,
     * so every user of it checks for null or empty.
     */
    private List<SimpleFollow> wordList;

    /**
     * Word on the current card; startEvaluat reads its text, so it must match mPage, which
     * setCardList and onPageSelected keep in step.
     */
    private SimpleFollow mFollowWord;
    /**
     * 0 means idle and 1 means a recording was requested; the progress button flips it, and
     * permissionFail and stopDubbing reset it to 0.
     */
    public int dubbingState = 0;

    private QuizViewpagerAdapter adapter;
    /**
     * One AudioUrlScoreRecord per card, indexed by mPage; selectVideoByBookId pads it to at least
     * wordList.size() entries, so mRecordList.get(mPage) stays in range.
     */
    private List<AudioUrlScoreRecord> mRecordList;

    private int mPage;
    private float downX;

    private int playState = 1;

    /**
     * 1 when the link is being completed and 0 when leaving early; resRecordUpdate reads it in the
     * server callback to choose between the complete dialog and finish().
     */
    private int linkComplete;

    /**
     * Sum of stars over all saved scores, refilled by getStarCount just before it is sent or
     * shown.
     */
    private int starCount;

    private int duration;

    //播放状态
    private boolean isPlaying;
    /**
     * True for the whole recording, from permissionSuccess to stopDubbing; dispatchTouchEvent then
     * swallows every touch outside the back and record buttons.
     */
    private boolean dubbDisableTouch;
    /**
     * Gates the play-own-recording button; it is true only while the current card has a saved
     * recording.
     */
    private boolean isClick;

    private boolean isInit = true;
    /**
     * Last evaluation score, also overwritten by hasUserRecord with the stored score of the
     * current card, and the value uploaded by MyUpCompletionHandler.
     */
    private int score;
    /**
     * File the evaluator records into, set by startEvaluat; parse uploads it only when it is not
     * empty.
     */
    private String voicePath;
    private SpeechEvaluator mIse;
    private int courseType;

    /**
     * Only onResult and onError act: the final result is parsed into a score, and an error ends
     * the recording and saves a fixed default audio key with score 0.
     */
    private EvaluatorListener mEvaluatorListener = new EvaluatorListener() {

        @Override
        public void onBeginOfSpeech() {

        }

        @Override
        public void onResult(EvaluatorResult result, boolean isLast) {
            // Results may arrive in pieces; only the one flagged last carries the full XML, so
            // earlier ones are ignored.
            if (isLast) {
                result.getResultString();
                parse(result.getResultString());
                LogUtil.e(TAG, "onResult: " + result.getResultString());
            }
        }

        @Override
        public void onError(SpeechError error) {
            // The recording UI is reset before the save, so touches are allowed again even if the
            // save fails.
            stopDubbing();
            sciencePresenter.saveVaryBookVideo("course/25/follow/default/wrong.mp3",
                    0, 1, mPage + 1, mLink.getId(), 0);
        }

        @Override
        public void onEndOfSpeech() {
            // 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
        }
    };


    /**
     * Parses the evaluator XML and truncates total_score to an int; a rejected reading counts as 0
     * before IseUtils.calScore maps it. For example, a total of 3.8 becomes 3 before mapping. The
     * score dialog and upload run only when a recording path exists.
     */
    public void parse(String json) {

        if (!TextUtils.isEmpty(json)) {
            Result result = new XmlResultParser().parse(json);
            int total_score = (int) result.total_score;
            if (result.is_rejected) {
                total_score = 0;
            }
            score = IseUtils.calScore(total_score);
            if (!TextUtils.isEmpty(voicePath)) {
                showScoreDialog();
                sciencePresenter.getQnToken(new File(voicePath));
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Called by MediaPlayerManager when the user's own recording ends; the check skips view
     * updates after the activity is destroyed.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (isDestroyed()) return;
        setPlayUserIcon(false);
    }


    /**
     * Runs before any child sees the touch and enforces two rules: no touches while recording, and
     * no leftward swipe on a card without a saved recording. On the last card, a left swipe
     * completes the link.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // The back and record buttons stay usable, so the user can still leave or stop the
        // recording.
        if (dubbDisableTouch && !ViewUtils.isRect(vb.ivBack, ev)
                && !ViewUtils.isRect(vb.layoutProgress, ev)) {
            ToastUtils.showToast("录音中，请稍后再试");
            return true;
        }
        // Swipe direction is judged from ACTION_DOWN: with downX 500, a move to 420 gives -80, so
        // isLeft becomes true; a move to 560 gives +60, so the swipe toward the previous card
        // passes through.
        if (ViewUtils.isRect(vb.cardViewpager, ev)) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    showToast = false;
                    isLeft = false;
                    break;
                case MotionEvent.ACTION_MOVE:

                    if (ev.getX() - downX > 0) {
                        isLeft = false;
                    } else if (ev.getX() - downX < 0) {
                        isLeft = true;
                        // A leftward move reaches the pager only while no toast is pending and the
                        // card has a recording; once showToast is set, later moves of the same
                        // gesture are swallowed too.
                        if (!showToast && hasUserRecord()) {
                            break;
                        }
                        // Before the words load there is nothing to block, so the event goes on to
                        // super.
                        if (wordList == null || wordList.size() <= 0) {
                            break;
                        }
                        showToast = true;
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // A blocked leftward swipe shows its toast once, on release, instead of on
                    // every move event.
                    if (showToast && ev.getX() - downX != 0 && isLeft) {
                        ToastUtils.showToast(getResources().getString(R.string.toast_first_evaluat));
                        return true;
                    } else {
                        // Swiping left on the last card cannot page further, so it is treated like
                        // pressing next there, and the progress report is sent with linkComplete
                        // 1.
                        if (wordList != null && ev.getX() - downX != 0 && isLeft) {
                            if (mPage == wordList.size() - 1) {
                                linkComplete = 1;
                                getStarCount();
                                sciencePresenter.resRecordUpdate(mLink.getClassId(), mLink.getCourseId(),
                                        mLink.getLinkNo(), mLink.getId(), 0, linkComplete, starCount);
                                return true;
                            }
                        }
                    }
                    break;
            }

        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Gesture state shared between the cases of dispatchTouchEvent and reset on each ACTION_DOWN.
     */
    private boolean isLeft = false;
    private boolean showToast = false;


    @Override
    public void onPause() {
        super.onPause();
        stopPlayStandard();
    }


    /**
     * Wires all buttons; the progress button and the score text both start a recording through
     * requestPermission, whose callbacks are permissionSuccess and permissionFail.
     */
    @Override
    public void initClick() {

        // With no stars earned, the activity closes at once; otherwise the report is sent first,
        // and resRecordUpdate finishes because linkComplete is 0.
        RxView.clicks(vb.ivBack, unit -> {
            linkComplete = 0;
            getStarCount();
            if (starCount == 0) {
                finish();
            } else {
                sciencePresenter.resRecordUpdate(mLink.getClassId(), mLink.getCourseId(),
                        mLink.getLinkNo(), mLink.getId(), 0, linkComplete, starCount);
            }
        });

        //跟读
        RxView.clicks(vb.layoutProgress, unit -> {
            // Toggles the recording: a first tap asks for the microphone and a second tap stops
            // the recording early.
            dubbingState = dubbingState == 0 ? 1 : 0;
            if (dubbingState == 1) {
                requestPermission(new String[]{Manifest.permission.RECORD_AUDIO}, 1);
            } else {
                stopDubbing();
            }
        });

        // Tapping the score always starts a new recording, unlike the progress button, which
        // toggles.
        RxView.clicks(vb.tvScore, unit -> {
            dubbingState = 1;
            requestPermission(new String[]{Manifest.permission.RECORD_AUDIO}, 1);
        });

        //点击上一页
        RxView.clicks(vb.ivPre, unit -> {
            if (mPage == 0) {
                ToastUtils.showToast("已是第一项");
                return;
            }
            if (mPage > 0) {
                vb.cardViewpager.setCurrentItem(mPage - 1);
            }
        });
        //点击下一页
        RxView.clicks(vb.ivNext, unit -> {
            // Moving forward requires a saved recording on the current card; on the last card,
            // next completes the link instead of paging.
            if (wordList == null || wordList.size() < 1) {
                return;
            }
            if (!hasUserRecord()) {
                ToastUtils.showToast(getResources().getString(R.string.toast_first_evaluat));
                return;
            }
            if (mPage < wordList.size() - 1) {
                vb.cardViewpager.setCurrentItem(mPage + 1);
            } else {
                linkComplete = 1;
                getStarCount();
                sciencePresenter.resRecordUpdate(mLink.getClassId(), mLink.getCourseId(),
                        mLink.getLinkNo(), mLink.getId(), 0, linkComplete, starCount);
            }
        });


        //点击播放自己录音
        RxView.clicks(vb.ivPlayUser, unit -> {
            // isClick is false on cards without a recording, so taps there do nothing.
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
     * Plays the first stored recording of the current card from AppContext.picUrl() plus its
     * relative URL. The standard audio is stopped first so the two never overlap, and this
     * activity's onCompletion restores the icon.
     */
    private void playUserWord() {
        if (mRecordList == null || mPage < 0 || mPage >= mRecordList.size()) return;
        List<AudioUrlScoreRecord.AudioUrlScore> audioUrlScoreList =
                mRecordList.get(mPage).getAudioUrlScoreList();
        if (audioUrlScoreList == null || audioUrlScoreList.size() < 1) return;
        String audioUrl = audioUrlScoreList.get(0).getAudioUrl();
        if (!TextUtils.isEmpty(audioUrl)) {
            playState = 2;
            isPlaying = true;
            setPlayUserIcon(true);
            stopPlayStandard();
            MediaPlayerManager.playMusic(AppContext.picUrl() + audioUrl, this);
        }
    }

    /**
     * Keeps isPlaying in step with the icon, so the play button toggles correctly.
     */
    private void setPlayUserIcon(boolean isPlay) {
        isPlaying = isPlay;
        if (isPlay) {
            GlideUtil.intoDefault(this, R.drawable.spell_dubbing_anim, vb.ivPlayUser);
        } else {
            GlideUtil.intoDefault(this, R.mipmap.spell_record_voice, vb.ivPlayUser);
        }
    }

    /**
     * Reads the class, link, position and course type extras, then shows the mask; the words load
     * only when the mask is dismissed.
     */
    @Override
    public void initData() {

        IseUtils.getInstance().init();
        classes = (Classes) getIntent().getSerializableExtra("classes");
        mLink = (Link) getIntent().getSerializableExtra("link");
        curPos = getIntent().getIntExtra("position", 0);
        courseType = getIntent().getIntExtra("courseType", 0);
        showMask();
        mIse = SpeechEvaluator.createEvaluator(this, null);
        // Both record entry points stay disabled until a state 2 SpellDubbEvent arrives in
        // onEventMainThread, and they are disabled again on every page change.
        vb.layoutProgress.setClickable(false);
        vb.tvScore.setClickable(false);
    }

    /**
     * Rebuilds the pager from wordList, one SpellingDubbFragment per word with its index and
     * SimpleFollow as arguments, plus one indicator dot each. It is also called to restart the
     * link from the complete dialog, so the dots are cleared first.
     */
    private void setCardList() {
        vb.indicator.removeAllViews();
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < wordList.size(); i++) {
            SimpleFollow simpleFollow = wordList.get(i);
            if (i == 0) {
                mFollowWord = simpleFollow;
            }
            Fragment fragment = new SpellingDubbFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            bundle.putSerializable("simpleFollow", simpleFollow);
            fragment.setArguments(bundle);
            fragments.add(fragment);
            ImageView indicator = addPageIndicator(i);
            vb.indicator.addView(indicator);
        }

        // The listener is added before setAdapter, so the page index, current word, dots and
        // record area follow every page change.
        adapter = new QuizViewpagerAdapter(getSupportFragmentManager(), 0, fragments);
        vb.cardViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mPage = position;
                mFollowWord = wordList.get(mPage);
                vb.layoutProgress.setClickable(false);
                vb.tvScore.setClickable(false);
                switchIndicator(position);
                showUserRecord();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        vb.cardViewpager.setScroll(true);
        // Keeps one card on each side alive, so neighbouring fragments are created before a swipe.
        vb.cardViewpager.setOffscreenPageLimit(1);
        vb.cardViewpager.setAdapter(adapter);
        vb.cardViewpager.setCurrentItem(0);
        setViewPagerScroller();
    }

    /**
     * Replaces ViewPager's private mScroller through reflection with a Scroller that keeps the
     * pager's interpolator but forces 800 ms on every scroll, whatever duration the pager asks
     * for. If reflection fails, the trace is printed and the default scroller stays.
     */
    private void setViewPagerScroller() {
        try {
            // 得到sInterpolator属性对应的Field对象
            Field f = ViewPager.class.getDeclaredField("sInterpolator");
            f.setAccessible(true);
            Object o = f.get(vb.cardViewpager);
            Interpolator i = (Interpolator) o;
            Scroller scroller = new Scroller(this, i) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    //动画过程的时间值
                    super.startScroll(startX, startY, dx, dy, 800);
                }
            };

            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            //这一步是重新给mScroller属性的赋值
            mField.set(vb.cardViewpager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches the bottom area between the score view for a recorded card and the record button
     * for an unrecorded one. hasUserRecord also loads that card's stored score into score before
     * it is displayed.
     */
    private void showUserRecord() {
        if (hasUserRecord()) {
            vb.ivPlayUser.setClickable(true);
            GlideUtil.intoDefault(this, R.mipmap.spell_dubb_voice, vb.ivPlayUser);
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

    /**
     * Sums IseUtils.getStarCount over every stored score of every card; for example, three cards
     * with one score each add three star counts. With no records the method returns early and
     * starCount keeps its previous value.
     */
    private void getStarCount() {
        if (mRecordList == null || mRecordList.size() < 1) return;
        starCount = 0;

        for (AudioUrlScoreRecord audioUrlScoreRecord : mRecordList) {
            List<AudioUrlScoreRecord.AudioUrlScore> audioUrlScoreList = audioUrlScoreRecord.getAudioUrlScoreList();
            if (audioUrlScoreList != null && audioUrlScoreList.size() > 0) {
                int count = 0;
                for (AudioUrlScoreRecord.AudioUrlScore audioUrlScore : audioUrlScoreList) {
                    count = IseUtils.getStarCount(audioUrlScore.getScore());
                    starCount += count;
                }

            }
        }
    }

    /**
     * True when the current card's first entry has a non-empty audio URL. As a side effect it
     * copies that entry's score into score, which the touch and click handlers trigger on every
     * call.
     */
    private boolean hasUserRecord() {
        if (mRecordList == null || (mRecordList.size() < 1 && mPage < 0))
            return false;
        if (mPage >= mRecordList.size()) return false;
        List<AudioUrlScoreRecord.AudioUrlScore> audioUrlScoreList = mRecordList.get(mPage).getAudioUrlScoreList();
        if (audioUrlScoreList == null || audioUrlScoreList.size() < 1) return false;
        String audioUrl = audioUrlScoreList.get(0).getAudioUrl();
        // The score is copied even when the URL turns out to be empty.
        score = audioUrlScoreList.get(0).getScore();
        return TextUtils.isEmpty(audioUrl) ? false : true;
    }

    /**
     * Dots up to and including the current page get spell_index_nor and later ones get
     * spell_index_sel; on page 2 of 5, dots 0 to 2 are nor and 3 to 4 are sel, matching
     * addPageIndicator's start state.
     */
    private void switchIndicator(int position) {

        for (int i = 0; i < wordList.size(); i++) {
            ImageView v = (ImageView) vb.indicator.getChildAt(i);
            if (i <= position) {
                v.setImageResource(R.mipmap.spell_index_nor);
            } else {
                v.setImageResource(R.mipmap.spell_index_sel);
            }
        }
    }

    /**
     * Each dot is 10 design units square, with an 18-unit left gap, so its size follows the scales
     * computed in initView.
     */
    private ImageView addPageIndicator(int position) {
        ImageView imageView = new ImageView(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (10 * hScale), (int) (10 * hScale));
        lp.setMargins((int) (18 * wScale), 0, 0, 0);
        imageView.setLayoutParams(lp);
        if (position == 0) {
            imageView.setImageResource(R.mipmap.spell_index_nor);
        } else {
            imageView.setImageResource(R.mipmap.spell_index_sel);
        }
        return imageView;
    }

    /**
     * Sizes every view from the design units scaled by hScale and wScale. Both scales start from
     * the screen height, and the card row is checked against the screen width.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        hScale = ViewUtils.getHeightScale(375);
        // 2.1653333 is 812/375, so wScale equals ScreenUtils.getScreenHeight() / 375.
        wScale = ScreenUtils.getScreenHeight() * 2.1653333f / 812;

        RelativeLayout.LayoutParams backLayoutParams = (RelativeLayout.LayoutParams) vb.ivBack.getLayoutParams();

        backLayoutParams.width = (int) (hScale * 34);
        backLayoutParams.height = (int) (hScale * 34);
        backLayoutParams.leftMargin = (int) (wScale * 21);
        backLayoutParams.topMargin = (int) (hScale * 20);

        // 卡片区域加两侧按钮超出屏幕宽度时按宽度重新计算缩放
        if ((int) (wScale * 650) + ((int) (wScale * 15.1f) + (int) (wScale * 27)) * 2 >= ScreenUtils.getScreenWidth()) {
            // For example, a 750 px tall and 1334 px wide screen gives wScale 2, and the row is
            // 1300 + (30 + 54) * 2 = 1468 px. That is not below 1334, so both scales are
            // recomputed from the width.
            wScale = ViewUtils.getWidthScale(812);
            hScale = ScreenUtils.getScreenWidth() * 0.46182266f / 375;
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vb.layoutContainer.getLayoutParams();
        // Phones keep a fixed top margin; tablets center the container and let it and the bottom
        // area wrap their content.
        if (!DensityUtil.isTablet(this)) {
            layoutParams.topMargin = (int) (hScale * 54);
        } else {
            layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) vb.layoutBottom.getLayoutParams();
            lp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            lp.topMargin = (int) (28 * hScale);
        }

        vb.layoutTopCard.getLayoutParams().height = (int) (180 * hScale);

        vb.ivPre.getLayoutParams().width = (int) (wScale * 27) + (int) (wScale * 15.1f);
        vb.ivPre.getLayoutParams().height = (int) (hScale * 39.31f);
        vb.ivNext.getLayoutParams().width = (int) (wScale * 27) + (int) (wScale * 15.1f);
        vb.ivNext.getLayoutParams().height = (int) (hScale * 39.31f);

        vb.ivPre.setPadding(0, 0, (int) (wScale * 27), 0);
        vb.ivNext.setPadding((int) (wScale * 27), 0, 0, 0);

        RelativeLayout.LayoutParams pagerParams = (RelativeLayout.LayoutParams) vb.layoutPager.getLayoutParams();
        pagerParams.width = (int) (wScale * 650);


        RelativeLayout.LayoutParams indParams = (RelativeLayout.LayoutParams) vb.indicator.getLayoutParams();
        indParams.width = (int) (wScale * 319);
        indParams.bottomMargin = (int) (hScale * 21);
        indParams.leftMargin = (int) (wScale * 331);


        // The record button, progress ring and score area all share the height of 90 design units,
        // so they line up when the views swap.
        int progressSize = (int) (hScale * 90);
        RelativeLayout.LayoutParams pParams = (RelativeLayout.LayoutParams) vb.layoutProgress.getLayoutParams();
        pParams.height = progressSize;
        pParams.width = (int) (wScale * 190);
        vb.timeProgress.getLayoutParams().width = progressSize;
        vb.timeProgress.getLayoutParams().height = progressSize;

        vb.layoutScore.getLayoutParams().height = progressSize;

        // iconHeight is also passed to ScoreDialog in showScoreDialog, so it must be set here
        // before any score is shown.
        iconHeight = (int) (hScale * 70);
        LinearLayout.LayoutParams ivParams = (LinearLayout.LayoutParams) vb.ivPlayUser.getLayoutParams();
        ivParams.height = ivParams.width = iconHeight;
        ivParams.rightMargin = (int) (wScale * 54);

        vb.tvScore.getLayoutParams().width = iconHeight;
        vb.tvScore.getLayoutParams().height = iconHeight;
    }

    /**
     * Hides the status and navigation bars, then hides them again whenever the system reports a
     * visibility change, which keeps the screen immersive after the user reveals the bars.
     */
    @Override
    public void initInvoke(Bundle savedInstanceState) {
        setOriention(2);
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

    /**
     * Any presenter failure dismisses the loading view and the mask, so the user is not left
     * behind a blocking dialog.
     */
    @Override
    public void fail(int errorcode, String message) {
        dismissLoading();
        if (pageMaskDialog != null) {
            if (!isFinishing()) {
                pageMaskDialog.dismiss();
            }
        }
        ToastUtils.showToast(message);
    }

    @Override
    public void getQnToken(String token, File file) {
        UploadManager uploadManager = new UploadManager();
        UpProgressHandler progressHandler = new UpProgressHandler() {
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

        UploadOptions options = new UploadOptions(null, null, true, progressHandler, cancellationSignal);
        if (file != null) {
            // Nothing is uploaded when the file is null, and then no saveVaryBookVideo follows.
            uploadManager.put(file, "course/" + mLink.getCourseId() + "/follow/" + MMKVUtils.getInstance().getUserId() + "/" + file.getName(), token, new MyUpCompletionHandler(), options);
        }

    }

    /**
     * Pauses any video and offers the next link with the stars earned. There must be a link after
     * curPos: with curPos 2 and 4 links, link 3 is offered, and with curPos 3 no dialog appears.
     */
    private void showCompleteDialog() {
        if (classes == null || classes.getCourseResList() == null || classes.getCourseResList().size() < 1) {
            return;
        }
        List<Link> linkList = classes.getCourseResList();
        Jzvd.goOnPlayOnPause();
        if (curPos + 1 <= linkList.size() - 1) {
            Link link = linkList.get(curPos + 1);
            getStarCount();
            LinkSpellCompleteDialog completeDialog = new LinkSpellCompleteDialog(this, link.getName(), 0, starCount);
            completeDialog.setType(courseType);
            completeDialog.setOnClickListener(new LinkSpellCompleteDialog.OnClickListener() {

                @Override
                public void onNext() {
                    completeDialog.dismiss();
                    clickNextLink(link);
                }

                // Restart returns to the first card by clearing the adapter and rebuilding the
                // pager; existing records stay in mRecordList.
                @Override
                public void onRestart() {
                    mPage = 0;
                    adapter.clear(vb.cardViewpager);
                    setCardList();
                    completeDialog.dismiss();
                }
            });
            if (!isFinishing()) {
                completeDialog.show();
            }
        }
    }

    /**
     * Finds where the next link's content lives and opens it if a <fileName>.stu file exists
     * there; otherwise it downloads first.
     */
    private void clickNextLink(Link nextLink) {
        // Types 6 and 8 use the book download folder for the book id, and other types use the
        // course zip folder under the class name.
        if (nextLink.getType() == 6 || nextLink.getType() == 8) {
            EBook book = nextLink.getBook();
            if (book != null) {
                String rootPath = FileUtils.getBookZipsDownloadedFolder("" + book.getBookid(), "readbook");
                String fileName = "" + book.getBookid();
                if (FileUtils.checkStatusExist(rootPath, fileName + ".stu")) {
                    clickItem(nextLink, rootPath, curPos + 1);
                } else {
                    showDownLoadDialog(nextLink, curPos + 1, rootPath, fileName);
                }
            }
        } else {
            // A link with no zip URL needs no local files and opens with an empty path.
            if (TextUtils.isEmpty(nextLink.getZipurl()))
                clickItem(nextLink, "", curPos + 1);
            else {
                String fileName = FileUtils.getZipNameByUrl(nextLink.getZipurl());
                String zipfodlerPath = FileUtils.getCourseZipsDownloadedFolder(classes.getClassName() + File.separator + fileName);
                if (FileUtils.checkStatusExist(zipfodlerPath, fileName + ".stu")) {
                    clickItem(nextLink, zipfodlerPath, curPos + 1);
                } else {
                    showDownLoadDialog(nextLink, curPos + 1, zipfodlerPath, fileName);
                }
            }
        }
    }

    /**
     * The presenter picks the activity for the link; when it returns null nothing opens and this
     * activity stays. On success, this activity finishes so the next link replaces it.
     */
    private void clickItem(Link link, String zipfodlerPath, int position) {
        Class clazz = sciencePresenter.clickItem(link, courseType, new int[]{classes.getReportType()});

        if (clazz != null) {
            Intent intent = new Intent(this, clazz);
            intent.putExtra("resId", link.getId());
            intent.putExtra("classId", classes.getClassId());
            intent.putExtra("name", link.getName());
            intent.putExtra("path", zipfodlerPath);
            intent.putExtra("position", position);
            intent.putExtra("classes", classes);
            intent.putExtra("courseId", link.getCourseId());
            intent.putExtra("link", link);
            intent.putExtra("courseType", courseType);
            intent.putExtra("productId", getIntent().getIntExtra("productId", 0));
            // The web extras are added only when the link has an H5 URL, and type is 8 for link
            // type 7 and 19 otherwise.
            if (!TextUtils.isEmpty(link.getH5Url())) {
                intent.putExtra("url", link.getH5Url());
                intent.putExtra("linkNo", link.getLinkNo());
                intent.putExtra("type", link.getType() == 7 ? 8 : 19);
            }
            startActivity(intent);
            finish();
        }


    }

    /**
     * Stops audio and shows the download dialog with the link, folder and file name; after a
     * successful download the link opens with the same folder.
     */
    private void showDownLoadDialog(Link item, int pos, String fodlerPath, String fileName) {
        MediaPlayerManager.stop();
        CommonDownloadDialog scienceDownloadDialogFragment = new CommonDownloadDialog();
        scienceDownloadDialogFragment.setOnClickListener(new CommonDownloadDialog.OnClickListener() {
            @Override
            public void downLoadSuccess() {
                scienceDownloadDialogFragment.dismiss();
                clickItem(item, fodlerPath, pos);
            }

            @Override
            public void dimiss() {
                CommonDownloadListeners.bindClickListener(this);
            }
        });
        Bundle bundle = new Bundle();
        bundle.putSerializable("link", item);
        bundle.putString("fodlerPath", fodlerPath);
        bundle.putString("fileName", fileName);
        scienceDownloadDialogFragment.setArguments(bundle);
        scienceDownloadDialogFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Shows the score area with the new score, then opens ScoreDialog anchored at the score text's
     * screen position; both of its callbacks are empty.
     */
    private void showScoreDialog() {
        vb.layoutProgress.setVisibility(View.GONE);
        vb.layoutScore.setVisibility(View.VISIBLE);
        vb.tvScore.setText(score + "");
        ScoreDialog dialog = new ScoreDialog(this, score, ViewUtils.getLocation(vb.tvScore), iconHeight);

        dialog.setOnClickListener(new ScoreDialog.OnClickListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onNext() {

            }
        });
        if (!isFinishing()) {
            dialog.show();
        }


    }

    /**
     * Icon size in pixels, computed in initView.
     */
    private int iconHeight;

    /**
     * Stops the standard audio by posting a state 4 SpellDubbEvent instead of calling the player,
     * so whoever plays it must subscribe to that event.
     */
    private void stopPlayStandard() {
        EventBus.getDefault().post(new SpellDubbEvent(4));
    }

    /**
     * The icon is reset before stopping, so isPlaying is false even if stop never leads to a
     * completion callback.
     */
    private void stopPlayUser() {
        setPlayUserIcon(false);
        MediaPlayerManager.stop();
    }

    /**
     * Plays the current word's video only when it has a URL, and syncs mFollowWord to mPage first.
     */
    private void playStandardMusic(SpellDubbJzvdStd videoPlayer) {
        if (wordList == null || wordList.size() <= 0) return;
        mFollowWord = wordList.get(mPage);
        if (!TextUtils.isEmpty(mFollowWord.getVideoUrl())) {
            playerVideo(videoPlayer);
        }
    }

    @Override
    public void onDestroy() {
        // The mask is dismissed and the evaluator released before super.onDestroy, and videos are
        // released after it.
        if (mIse != null) {
            mIse.cancel();
            mIse.destroy();
        }
        if (pageMaskDialog != null) {
            if (!isFinishing()) {
                pageMaskDialog.dismiss();
            }
        }
        super.onDestroy();
        Jzvd.releaseAllVideos();
    }


    /**
     * Plays the word video full screen through the Exo engine, from AppContext.picUrl() plus the
     * relative URL.
     */
    private void playerVideo(SpellDubbJzvdStd videoPlayer) {
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
        cn.jzvd.JZDataSource dataSource = new cn.jzvd.JZDataSource(AppContext.picUrl() + mFollowWord.getVideoUrl(), "");
        // SAVE_PROGRESS is a global Jzvd flag, so turning it off here affects every player started
        // afterwards.
        Jzvd.SAVE_PROGRESS = false;
        videoPlayer.setUp(dataSource, Jzvd.SCREEN_FULLSCREEN, JZMediaExo.class);
        videoPlayer.setType(1);
        videoPlayer.startVideo();
    }

    /**
     * Needs a word with text; voicePath is set before evaluation starts, so parse can find the
     * recording when the result arrives.
     */
    private void startEvaluat() {
        if (mFollowWord == null || TextUtils.isEmpty(mFollowWord.getText())) {
            return;
        }
        // IseUtils.setPath sets the recording path on mIse and returns it.
        voicePath = IseUtils.setPath(this, mIse);
        mIse.startEvaluating(mFollowWord.getText(), null, mEvaluatorListener);
    }

    /**
     * Ends a recording from any source: a second tap, the 60 s timer, or an evaluator error. It
     * restores state and touch, redraws the record area for the current card, and resets the ring.
     */
    private void stopDubbing() {
        dubbingState = 0;
        dubbDisableTouch = false;
        GlideUtil.intoDefault(this, R.mipmap.spell_record_off, vb.ivEvaluator);
        showUserRecord();
        vb.timeProgress.setProgress(0f);
        // Stopping an active evaluation is what leads to the final onResult with the score; when
        // it has already ended, nothing is stopped.
        if (mIse.isEvaluating()) {
            mIse.stopEvaluating();
        }
    }

    /**
     * Kept so that fail and onDestroy can dismiss it.
     */
    private SpellLinkPageMaskDialog pageMaskDialog;

    /**
     * Adds the mask dialog with commitAllowingStateLoss, so it can be added even after state is
     * saved. Its dismiss callback is where the words, pager, evaluator and stored records are set
     * up.
     */
    private void showMask() {
        pageMaskDialog = new SpellLinkPageMaskDialog();
        pageMaskDialog.setOnClickListener(new SpellLinkPageMaskDialog.OnClickListener() {
            @Override
            public void finish() {
                SpellingDubbingActivity.this.finish();
            }

            @Override
            public void downLoadSuccess() {
                SpellLinkPageMaskListeners.bindSecondaryListener(this);
            }

            @Override
            public void dimiss() {
                if (mLink != null) {
                    MobclickAgentUtils.eventLinkAccess(SpellingDubbingActivity.this, mLink.getCourseId(),
                            mLink.getClassId(), mLink.getId());
                    sciencePresenter.setMobclickLink(curPos, classes);
                    // Without words the pager is never built, and the evaluator and record
                    // requests are skipped.
                    wordList = mLink.getSimpleFollows();
                    if (wordList != null && wordList.size() > 0) {
                        setCardList();
                        mIse = SpeechEvaluator.createEvaluator(SpellingDubbingActivity.this, null);
                        sciencePresenter.selectVideoByBookId(mLink.getId());
                    }
                }
                isInit = false;
            }
        });
        Bundle bundle = new Bundle();
        bundle.putInt("type", mLink.getType());
        pageMaskDialog.setArguments(bundle);
        // The dialog receives the link type as its only argument.
        getSupportFragmentManager().beginTransaction().add(pageMaskDialog, "tag").commitAllowingStateLoss();
    }

    /**
     * Handles SpellDubbEvent states 1 and 2; states 3 and 4, which this activity posts itself,
     * fall through unhandled here.
     */
    @Subscribe
    public void onEventMainThread(SpellDubbEvent event) {
        int state = event.getState();
        switch (state) {
            case 1:
                stopPlayUser();
                break;
            // State 2 enables both record entry points and stores the event's duration.
            case 2:
                vb.layoutProgress.setClickable(true);
                vb.tvScore.setClickable(true);
                duration = event.getDuration();
                break;
        }
    }

    /**
     * Microphone granted: starts the recording and stops the standard audio. The progress ring
     * runs from 0 to 100 over 60 000 ms, which caps a recording at 60 seconds, and it posts a
     * state 3 event with the current value on each frame.
     */
    @Override
    public void permissionSuccess() {
        stopPlayStandard();
        // Set before evaluation starts, so touches are blocked for the whole recording.
        dubbDisableTouch = true;
        vb.layoutProgress.setVisibility(View.VISIBLE);
        vb.layoutScore.setVisibility(View.INVISIBLE);
        GlideUtil.intoDefault(this, R.drawable.spell_dubbing, vb.ivDubbBg);
        GlideUtil.intoDefault(this, R.mipmap.spell_record_on, vb.ivEvaluator);
        vb.ivDubbBg.setVisibility(View.VISIBLE);
        vb.timeProgress.setProgress(100, 60000L, new CircularProgressView.AnimatorListener() {
            @Override
            public void onAnimationEnd() {
                if (isDestroyed()) return;
                stopDubbing();
            }

            @Override
            public void onAnimationUpdate(float value) {
                if (isDestroyed()) return;
                EventBus.getDefault().post(new SpellDubbEvent(3, (int) value));
            }
        });
        // The evaluator parameters must be set before startEvaluat begins the session.
        IseUtils.setParams(this, mIse);
        startEvaluat();
    }

    /**
     * Resetting dubbingState lets the next tap on the progress button ask again.
     */
    @Override
    public void permissionFail() {
        dubbingState = 0;
        ToastUtils.showToast("请先开启录音权限");
    }

    /**
     * The token request that carries a type is handled by QiniuMvpViewDefaults, while this
     * activity uploads in the two-argument overload.
     */
    @Override
    public void getQnToken(String uploadToken, File file, int type) {
        QiniuMvpViewDefaults.getQnToken(this, uploadToken, file, type);
    }

    /**
     * Writes a saved recording into the current card's record. A card without a recording gets a
     * new first entry, or its first entry replaced, while an existing first entry is updated in
     * place. Only the first entry is ever used for playback and display.
     */
    @Override
    public void saveVaryBookVideo(boolean success, BookAudioDTO book) {
        if (success) {

            // Records arrive in selectVideoByBookId, so a save that comes back earlier is dropped.
            if (mRecordList == null || mRecordList.size() < 1) return;
            if (!hasUserRecord()) {

                List<AudioUrlScoreRecord.AudioUrlScore> audioUrlScoreList = mRecordList.get(mPage).getAudioUrlScoreList();
                if (audioUrlScoreList == null || audioUrlScoreList.size() < 1) {
                    audioUrlScoreList = new ArrayList<>();
                }
                AudioUrlScoreRecord.AudioUrlScore audioUrlScore = new AudioUrlScoreRecord.AudioUrlScore();
                audioUrlScore.setAudioUrl(book.getAudioUrl());
                audioUrlScore.setScore(book.getScore());

                if (audioUrlScoreList.isEmpty()) {
                    audioUrlScoreList.add(audioUrlScore);
                } else {
                    audioUrlScoreList.set(0, audioUrlScore);
                }

                mRecordList.get(mPage).setAudioUrlScoreList(audioUrlScoreList);
            } else {

                List<AudioUrlScoreRecord.AudioUrlScore> audioUrlScoreList = mRecordList.get(mPage).getAudioUrlScoreList();
                if (audioUrlScoreList == null || audioUrlScoreList.size() < 1) return;
                AudioUrlScoreRecord.AudioUrlScore audioUrlScore = audioUrlScoreList.get(0);
                audioUrlScore.setAudioUrl(book.getAudioUrl());
                audioUrlScore.setScore(book.getScore());
            }
            // The server's score becomes the shown score, and the play button is enabled for this
            // card.
            score = book.getScore();
            GlideUtil.intoDefault(this, R.mipmap.spell_dubb_voice, vb.ivPlayUser);
            isClick = true;
            vb.ivPlayUser.setClickable(true);
            vb.tvScore.setText(score + "");
        }
    }

    /**
     * Pads the server list to one record per word: with 5 words and 3 records, 2 empty records are
     * added, and with none, 5 are created. A longer list is kept as it is.
     */
    @Override
    public void selectVideoByBookId(List<AudioUrlScoreRecord> list) {
        if (list == null || list.size() < 1) {
            list = new ArrayList<>();
            for (int i = 0; i < wordList.size(); i++) {
                list.add(new AudioUrlScoreRecord());
            }
        } else {
            int diff = wordList.size() - list.size();
            if (diff > 0) {
                for (int i = 0; i < diff; i++) {
                    list.add(new AudioUrlScoreRecord());
                }
            }

        }
        mRecordList = list;
        showUserRecord();
    }

    /**
     * The linkComplete set before the request decides the outcome: 0 closes the activity and 1
     * shows the complete dialog.
     */
    @Override
    public void resRecordUpdate(ResRecord resRecord) {
        dismissLoading();
        if (linkComplete == 0) {
            finish();
        } else {
            showCompleteDialog();
        }
    }

    /**
     * If info.isOK() holds, the returned key is saved with the current score. Otherwise the fixed
     * default path is saved with the same score and a report is posted to Bugly. The page number
     * is mPage + 1 at callback time.
     */
    public class MyUpCompletionHandler implements UpCompletionHandler {
        @Override
        public void complete(String key, ResponseInfo info, JSONObject response) {
            // On success the upload key becomes the stored audio URL; mPage is read when the
            // callback runs, not when the recording started.
            if (info.isOK()) {
                LogUtil.e(TAG, "complete: " + key);
                if (mLink != null) {
                    sciencePresenter.saveVaryBookVideo(key, 0,
                            1, mPage + 1, mLink.getId(), score);
                }
            } else {
                sciencePresenter.saveVaryBookVideo("course/25/follow/default/wrong.mp3",
                        0, 1, mPage + 1, mLink.getId(), score);
                CrashReport.postCatchedException(new BuglyException("--error log::url:" + key +
                        "\nResponseInfo:" + info.toString() + "\n====>phone:" + MMKVUtils.getUser().getMobile()));
            }
        }
    }
}
