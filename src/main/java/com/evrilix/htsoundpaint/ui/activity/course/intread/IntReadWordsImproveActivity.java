/*
 * Runs a landscape word-reading drill in which the learner pages through the link's words, hears
 * each one, records it for pronunciation scoring and earns stars. initData reads the link and
 * course context from the intent, shows the guide dialogs and builds the pager; page changes
 * update wordPosition, mSimpleFollow and each word's visited flag. The record button leads through
 * a RECORD_AUDIO request to permissionSuccess, which starts the ring and the evaluator; the final
 * evaluator result replays the recording and then parse scores it. Once every word is visited, a
 * further swipe or arrow tap submits the averaged star count, and the completion dialog can
 * restart or open the next link.
 */
package com.evrilix.htsoundpaint.ui.activity.course.intread;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BasePermissionActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityIntreadWordsBinding;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.IntreadWord;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.bean.ResRecord;
import com.evrilix.htsoundpaint.model.bean.SimpleFollow;
import com.evrilix.htsoundpaint.model.event.SpellDubbEvent;
import com.evrilix.htsoundpaint.presenter.SciencePresenter;
import com.evrilix.htsoundpaint.ui.adapter.IntreadPagerImproveAdapter;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadDialog;
import com.evrilix.htsoundpaint.ui.dialog.GuideWordDialog;
import com.evrilix.htsoundpaint.ui.dialog.LinkCommonCompleteDialog;
import com.evrilix.htsoundpaint.ui.dialog.WriteGuideDialog;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadListeners;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.IseUtils;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.MediaPlayerAudioManager;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.util.PlayListenerHelper;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.progress.CircularProgressView;
import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;
import com.iflytek.ise.result.Result;
import com.iflytek.ise.result.xml.XmlResultParser;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;

/**
 * Works as the ResRecordView for SciencePresenter: resRecordUpdate and fail receive the outcome of
 * submitting the drill's star count.
 */
public class IntReadWordsImproveActivity extends BasePermissionActivity<ActivityIntreadWordsBinding> implements CourseMvpView.ResRecordView {

    private  final static String TAG = "IntReadWordsImproveActivity";

    /**
     * Word on the current page, set by setCurrentPage; the title tap, the guide close handlers,
     * the item click and startEvaluat all read it.
     */
    private SimpleFollow mSimpleFollow;

    private Link mLink;
    /**
     * Index of the current page; the arrow handlers and onPageSelected keep it in step with the
     * pager.
     */
    private int wordPosition;

    public int dubbingState = 0;   // 初始状态 0， 开始录音 1,
    /**
     * The link's words; each item's sel flag marks a visited page and its score holds the last
     * evaluation, and both feed getSelCount and getScore.
     */
    private List<SimpleFollow> list;

    private SpeechEvaluator mIse; //语音评测对象
    /**
     * Evaluation callbacks; only the final result and errors change state.
     */
    private EvaluatorListener mEvaluatorListener = new EvaluatorListener() {
        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            String volumeInfo = "返回音频数据：volume=>" + volume + "," + data.length;
        }

        @Override
        public void onBeginOfSpeech() {

        }

        @Override
        public void onEndOfSpeech() {

        }

        @Override
        public void onResult(final EvaluatorResult result, boolean isLast) {
            String resultInfo = "evaluator result :" + isLast;
            // Only the last chunk carries the full XML result.
            if (isLast) {
                String resultString = result.getResultString();
                // Resets the replay toggle so the next tap on the user icon reads as play.
                playState = 0;
                {
                    // Installs playListener, whose onError clears the touch lock if the replay
                    // fails.
                    MediaPlayerManager.mListener = playListener;
                    // Replays the learner's recording first; scoring and the star animation run
                    // only in its completion callback, so the feedback follows the replay.
                    MediaPlayerManager.playMusic(voicePath, new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            GlideUtil.intoDefault(IntReadWordsImproveActivity.this, R.mipmap.intread_pause, vb.ivUser);
                            parse(result.getResultString());
                            LogUtil.e(TAG, "onResult: " + result.getResultString());
                        }
                    });

                    GlideUtil.intoDefault(IntReadWordsImproveActivity.this, R.mipmap.intread_play, vb.ivUser);
                    vb.layoutUser.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onError(SpeechError error) {
            // An evaluator error must release the touch lock, or only the back and record controls
            // would respond.
            dubbDisableTouch = false;
            stopDubbing();
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {
        }
    };
    /**
     * File path of the current recording, set in startEvaluat from IseUtils.setPath; it is
     * replayed by onResult and the user icon, and it must be non-empty for parse to show stars.
     */
    private String voicePath;

    private int courseType;

    /**
     * Index of this link in classes.getCourseResList(); the next link is looked up at curPos + 1.
     */
    private int curPos;
    private Classes classes;

    @InjectPresenter
    public SciencePresenter sciencePresenter;

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        // Hides the status and navigation bars once here.
        super.initInvoke(savedInstanceState);
        setOriention(2);
        setIsAnimator(false);

        StatusBarUtil.setImmersionModel(this);
        BarUtils.setNavBarVisibility(this, false);
        BarUtils.setStatusBarVisibility(this, false);

        // The system can show the bars again on user interaction, so every visibility change hides
        // them again.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                BarUtils.setStatusBarVisibility(getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);
            }
        });

    }

    @Override
    public void initData() {
        IseUtils.getInstance().init();
        // The classes, link, position and courseType extras come from the launching screen and are
        // passed on in the same form by clickItem.
        classes = (Classes) getIntent().getSerializableExtra("classes");
        mLink = (Link) getIntent().getSerializableExtra("link");
        curPos = getIntent().getIntExtra("position", 0);
        courseType = getIntent().getIntExtra("courseType", 0);
        // Everything below depends on the link, so without one no guide, evaluator or pager is set
        // up.
        if (mLink==null){
            return;
        }
        MobclickAgentUtils.eventLinkAccess(this, mLink.getCourseId(), mLink.getClassId(), mLink.getId());

        sciencePresenter.setMobclickLink(curPos, classes);
        // The guide is shown before the pager exists; its close callback runs later and reads
        // mSimpleFollow, which setViewPager has set by then.
        showGuide();
        GlideUtil.intoDefault(this,R.mipmap.intread_words_bg,vb.ivBg);

        // The evaluator must exist before a recording can start, because startEvaluat and
        // stopDubbing call it directly.
        mIse = SpeechEvaluator.createEvaluator(this, null);
        setViewPager();
    }

    @Override
    public void initClick() {
        RxView.clicks(vb.icBack, unit -> {
            finish();
        });

        // Previous arrow: once every word has been visited, it submits the star count of the
        // average score instead of moving; otherwise it steps back and wraps from the first word
        // to the last.
        RxView.clicks(vb.ivPre, unit -> {
            int selCount = getSelCount();
            if (selCount==list.size()){
                int score = getScore();
                int starCount = IseUtils.getStarCount(score);
                sciencePresenter.resRecordUpdate(mLink.getClassId(),mLink.getCourseId(),mLink.getLinkNo(),mLink.getId(),0,1,starCount);
                return;
            }
            if (wordPosition < 1) {
                wordPosition = list.size() - 1;
            } else {
                wordPosition = wordPosition - 1;
            }
            vb.viewpager.setCurrentItem(wordPosition);
        });

        // Next arrow: the same submission check, otherwise it steps forward and wraps from the
        // last word to the first; in the submit case setCurrentItem gets the unchanged position.
        RxView.clicks(vb.ivNext, unit -> {
            int selCount = getSelCount();
            if (selCount==list.size()){
                int score = getScore();
                int starCount = IseUtils.getStarCount(score);
                sciencePresenter.resRecordUpdate(mLink.getClassId(),mLink.getCourseId(),mLink.getLinkNo(),mLink.getId(),0,1,starCount);
            } else if (wordPosition >= list.size() - 1) {
                wordPosition = 0;
            } else {
                wordPosition = wordPosition + 1;
            }
            vb.viewpager.setCurrentItem(wordPosition, true);
        });

        // Toggles recording; starting goes through the permission request with request code 1, and
        // stopping ends the ring and the evaluator at once.
        RxView.clicks(vb.layoutProgress, unit -> {
            dubbingState = dubbingState == 0 ? 1 : 0;
            if (dubbingState == 1) {
                requestPermission(new String[]{"android.permission.RECORD_AUDIO"}, 1);
            } else {
                stopDubbing();
            }
        });

        // Play and pause for the learner's own recording; the icon shows intread_play while it
        // plays and intread_pause once paused or finished.
        RxView.clicks(vb.ivUser, unit -> {
            playState = playState == 0 ? 1 : 0;
            if (playState == 1) {
                MediaPlayerManager.playMusic(voicePath, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        playState = 0;
                        GlideUtil.intoDefault(IntReadWordsImproveActivity.this, R.mipmap.intread_pause, vb.ivUser);
                    }
                });
                GlideUtil.intoDefault(this, R.mipmap.intread_play, vb.ivUser);
            } else {
                MediaPlayerManager.pause();
                GlideUtil.intoDefault(this, R.mipmap.intread_pause, vb.ivUser);
            }
        });

        // Tapping the title replays the model audio of the current word.
        RxView.clicks(vb.rlTitle, unit -> {
            MediaPlayerManager.playMusic(AppContext.picUrl() + mSimpleFollow.getAudiourl(), null);
        });
    }

    private boolean dubbDisableTouch; //录音中禁止其他触屏操作
    /**
     * X of the last touch-down on the pager, compared on touch-up to tell a swipe from a tap.
     */
    private float downX;
    /**
     * Screen scale factors, with 375 and 812 as the reference height and width; every size in
     * initView is a reference value times one of them.
     */
    private float hScale;
    private float wScale;
    /**
     * Scales for the pager and its arrows only; initView chooses them from whether the pager row
     * fits the screen width.
     */
    private float pagerHScale;
    private float pagerWScale;
    @Override
    public void initView(Bundle savedInstanceState) {
        hScale = ViewUtils.getHeightScale(375);
        // The factor 2.1653333 equals 812 / 375, so this is the value from ScreenUtils.getScreenHeight() divided by 375.
        wScale = com.blankj.utilcode.util.ScreenUtils.getScreenHeight() * 2.1653333f / 812;

        // The back icon, title, record button, star slots and flying stars all take sizes from
        // hScale, so they keep their proportions on any screen height.
        int dimens = (int) (34 * hScale);
        RelativeLayout.LayoutParams ivLp = (RelativeLayout.LayoutParams) vb.icBack.getLayoutParams();
        ivLp.width = dimens;
        ivLp.height = dimens;
        ivLp.leftMargin =  (int)(36*wScale);
        ivLp.topMargin = (int) (20 * hScale);
        vb.icBack.setLayoutParams(ivLp);

        //title
        RelativeLayout.LayoutParams titleLp = (RelativeLayout.LayoutParams) vb.rlTitle.getLayoutParams();
        titleLp.topMargin = (int) (12*hScale);
        titleLp.height= (int)(56*hScale);
        // Corner radius 28 on a height of 56 gives the title bar fully rounded ends.
        GradientDrawable titleSp = ImageUtils.getDrawableShape(R.color.white, (int) (28 * hScale),1);
        vb.rlTitle.setBackground(titleSp);
        vb.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,25 * hScale);

        RelativeLayout.LayoutParams voiceLp = (RelativeLayout.LayoutParams) vb.ivVoice.getLayoutParams();
        voiceLp.leftMargin = (int) (6*wScale);
        voiceLp.width = (int) (45*hScale);
        voiceLp.height = (int) (45*hScale);
        vb.tvTitle.setPadding((int) (40*wScale),0,(int) (64*wScale),0);


        RelativeLayout.LayoutParams bottomLp = (RelativeLayout.LayoutParams) vb.layoutBottom.getLayoutParams();
        bottomLp.bottomMargin = (int) (10 * hScale);

        //progress
        RelativeLayout.LayoutParams progressLp = (RelativeLayout.LayoutParams) vb.layoutProgress.getLayoutParams();
        progressLp.width = (int) (47 * hScale);
        progressLp.height = (int) (47 * hScale);

        //user
        RelativeLayout.LayoutParams userLp = (RelativeLayout.LayoutParams) vb.layoutUser.getLayoutParams();
        userLp.leftMargin = (int) (20 * wScale);

        ViewGroup.LayoutParams layoutParams1 = vb.ivDubbBg.getLayoutParams();
        layoutParams1.width = (int) (132 * hScale);
        layoutParams1.height = (int) (24 * hScale);

        ViewGroup.LayoutParams layoutParams2 = vb.ivUser.getLayoutParams();
        layoutParams2.width = (int) (29 * hScale);
        layoutParams2.height = (int) (29 * hScale);

        // Star slots are 15 units and flying stars 30; starAnim uses half of each, 7.5 and 15, to
        // line up their centres.
        int size = (int) (15 * hScale);
        ViewGroup.LayoutParams layoutParams8 = vb.ivStar1.getLayoutParams();
        layoutParams8.width = size;
        layoutParams8.height = size;

        ViewGroup.LayoutParams layoutParams9 = vb.ivStar2.getLayoutParams();
        layoutParams9.width = size;
        layoutParams9.height = size;

        ViewGroup.LayoutParams layoutParams10 = vb.ivStar3.getLayoutParams();
        layoutParams10.width = size;
        layoutParams10.height = size;

        int animImgSize = (int) (30 * hScale);
        ViewGroup.LayoutParams layoutParams6 = vb.ivAnimStar1.getLayoutParams();
        layoutParams6.width = animImgSize;
        layoutParams6.height = animImgSize;

        ViewGroup.LayoutParams layoutParams7 = vb.ivAnimStar2.getLayoutParams();
        layoutParams7.width = animImgSize;
        layoutParams7.height = animImgSize;

        ViewGroup.LayoutParams layoutParams11 = vb.ivAnimStar3.getLayoutParams();
        layoutParams11.width = animImgSize;
        layoutParams11.height = animImgSize;

        // The pager row is 409 wide plus two 31 margins plus two 22 margins, 515 units in all;
        // with wScale 2 that is 818 + 124 + 88 = 1030 px, so a 1000 px wide screen takes the first
        // branch.
        int pagerWidth=  (int)(409*wScale);
        int pagerMargin = (int) (31 * wScale);
        int pageLeftMargin = (int) (22 * wScale);
        int totalMargin = pagerWidth+pagerMargin*2+pageLeftMargin*2;
        // If the pager row does not fit within ScreenUtils.getScreenWidth(), both pager scales switch to width-based
        // values. 0.46182266 equals 375 / 812, so pagerHScale becomes ScreenUtils.getScreenWidth() / 812. Otherwise the
        // pager shares the screen-wide scales.
        if (totalMargin>=com.blankj.utilcode.util.ScreenUtils.getScreenWidth()){
            pagerWScale = ViewUtils.getWidthScale(812);
            pagerHScale = com.blankj.utilcode.util.ScreenUtils.getScreenWidth() * 0.46182266f / 375;
        }else {
            pagerHScale = hScale;
            pagerWScale =  wScale;
        }
        //viewpager
        FrameLayout.LayoutParams viewPagerLp  = (FrameLayout.LayoutParams) vb.viewpager.getLayoutParams();
        viewPagerLp.width = (int) (409*pagerWScale);
        viewPagerLp.height= (int)(218*pagerHScale);
        viewPagerLp.leftMargin= (int) (31 * pagerWScale);
        viewPagerLp.rightMargin= (int) (31 * pagerWScale);

        ViewGroup.LayoutParams layoutParams3 = vb.ivPre.getLayoutParams();
        layoutParams3.width = (int) (22 * pagerWScale);
        layoutParams3.height = (int) (99 * pagerHScale);

        ViewGroup.LayoutParams layoutParams4 = vb.ivNext.getLayoutParams();
        layoutParams4.width = (int) (22 * pagerWScale);
        layoutParams4.height = (int) (99 * pagerHScale);

        ViewGroup.LayoutParams layoutParams5 = vb.layoutBorder.getLayoutParams();
        // The border is square, sized from pagerHScale on both sides.
        layoutParams5.width = (int) (183 * pagerHScale);
        layoutParams5.height = (int) (183 * pagerHScale);

        FrameLayout.LayoutParams layoutParams  = (FrameLayout.LayoutParams) vb.tvPage.getLayoutParams();
        layoutParams.width = (int) (47 * pagerWScale);
        layoutParams.height = (int) (21 * pagerHScale);
        layoutParams.rightMargin = (int) ( 5* pagerHScale);
        layoutParams.bottomMargin = (int) (5* pagerHScale);
        GradientDrawable pageTvSp = ImageUtils.getDrawableShape(R.color.intread_word_page_color, (int) (27 * hScale), 0);
        vb.tvPageTitle.setBackground(pageTvSp);
        // The page counter stays hidden until setCurrentPage fills in its text.
        vb.tvPageTitle.setVisibility(View.INVISIBLE);
    }

    private WriteGuideDialog guideDialog;
    /**
     * Plays the guide narration through MediaPlayerAudioManager while the guide dialog is open,
     * and stops it on close.
     */
    private void showGuide() {
        guideDialog = new  WriteGuideDialog(IntReadWordsImproveActivity.this,courseType, mLink.getType());
        guideDialog.setOnClickListener(new WriteGuideDialog.OnClickListener() {
            @Override
            public void close() {

                MediaPlayerAudioManager.stop();

                // While the word-guide flag is set, the second guide is shown; otherwise the first
                // word's model audio plays at once.
                if (MMKVUtils.getInstance().getIsWordGuide()){
                    showGuideWord();
                }else {
                    MediaPlayerManager.playMusic(AppContext.picUrl() + mSimpleFollow.getAudiourl(), null);
                }
            }
        });
        guideDialog.show();
        MediaPlayerAudioManager.playMusicAssets("common_gdrhq7h.mp3",null);
    }

    private GuideWordDialog dialog;
    /**
     * Second guide, pointing at the record button and the next arrow; closing it clears the flag
     * so it appears only until it has once been closed, then plays the current word.
     */
    private void showGuideWord() {
        dialog = new GuideWordDialog(mContext, vb.layoutProgress, vb.ivNext);
        dialog.setOnClickListener(new GuideWordDialog.OnClickListener() {
            @Override
            public void onClose() {
                MMKVUtils.getInstance().setIsWordGuide(false);
                MediaPlayerManager.playMusic(AppContext.picUrl() + mSimpleFollow.getAudiourl(), null);
            }
        });
        dialog.show();
    }

    private boolean isLeft = false;
    /**
     * Marks only the first word visited, since that page is shown first; the rest are marked as
     * their pages get selected.
     */
    private void setViewPager() {
        if (mLink != null && mLink.getSimpleFollows()!=null && mLink.getSimpleFollows().size() > 0) {
            list = mLink.getSimpleFollows();
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSel(i == 0 ? 1 : 0);
            }
        }
        IntreadPagerImproveAdapter adapter = new IntreadPagerImproveAdapter();
        adapter.setDimens(courseType,(int) (15 * pagerHScale), pagerHScale,pagerWScale);
        adapter.setmOnClickListener(new IntreadPagerImproveAdapter.ClickItemListener() {
            @Override
            public void onItemClick(int position) {
                if (mSimpleFollow == null) return;
                // Even adapter positions play the word's main audio and odd ones its sub-audio,
                // always for the word on the current page rather than for the tapped position.
                if (position % 2 == 0) {
                    MediaPlayerManager.playMusic(AppContext.picUrl() + mSimpleFollow.getAudiourl(), null);
                } else {
                    MediaPlayerManager.playMusic(AppContext.picUrl() + mSimpleFollow.getSubaudio(), null);
                }
            }
        });
        // Course type 8 gets extra page margin, side reveal and page style settings before the
        // shared pager setup.
        if (this.courseType == 8) {
            vb.viewpager.setAutoPlay(false).setLifecycleRegistry(getLifecycle()).setPageMargin((int) (61 * pagerWScale)).setRevealWidth((int) (126 * pagerWScale), (int) (126 * pagerWScale)).setPageStyle(8, 0.7f);
        }

        vb.viewpager.setAutoPlay(false).setLifecycleRegistry(getLifecycle()).setIndicatorVisibility(8).registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);

                if (state == 1) {
                    if (isLeft) {
                        int position = wordPosition;
                        list.size();
                    }
                }
                // Idle state (0) hides the page tag; any other scroll state hides the border.
                if (state == 0) {
                    setBorder();
                } else {
                    vb.layoutBorder.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Selecting a page marks that word visited, which moves getSelCount toward
                // list.size() and so toward submission.
                wordPosition = position;
                list.get(wordPosition).setSel(1);
                setCurrentPage(true);
            }
        });
        // Builds the pages from list, then shows the first word without playing audio; the guide
        // close callback plays it instead.
        vb.viewpager.setAdapter(adapter).create(list);
        setCurrentPage(false);
        setBorder();
    }

    private void resetAnimator() {
    }


    private void setBorder() {
        vb.tvPage.setVisibility(View.GONE);
    }

    /**
     * Hides the user icon and every star so a new word never shows the previous word's result,
     * then shows "n/total", e.g. "3/10" on the third of ten words.
     */
    private void setCurrentPage(boolean isSpeak) {
        vb.layoutUser.setVisibility(View.INVISIBLE);
        vb.ivAnimStar1.setVisibility(View.INVISIBLE);
        vb.ivAnimStar2.setVisibility(View.INVISIBLE);
        vb.ivAnimStar3.setVisibility(View.INVISIBLE);

        vb.ivStar1.setVisibility(View.INVISIBLE);
        vb.ivStar2.setVisibility(View.INVISIBLE);
        vb.ivStar3.setVisibility(View.INVISIBLE);

        // The size check keeps get(wordPosition) within range.
        if (mLink != null && mLink.getSimpleFollows() != null && mLink.getSimpleFollows().size() >= 1 && mLink.getSimpleFollows().size() > wordPosition) {
            vb.tvPageTitle.setText((wordPosition + 1) + "/" + mLink.getSimpleFollows().size());
            vb.tvPageTitle.setVisibility(View.VISIBLE);

            mSimpleFollow = mLink.getSimpleFollows().get(wordPosition);
            vb.tvTitle.setText(mSimpleFollow.getText());
            if (isSpeak)
                MediaPlayerManager.playMusic(AppContext.picUrl() + mSimpleFollow.getAudiourl(), null);
        }
    }

    /**
     * Evaluates against the word's text; with no current word or empty text nothing is recorded
     * and voicePath keeps its old value.
     */
    private void startEvaluat() {
        if (mSimpleFollow != null && !TextUtils.isEmpty(mSimpleFollow.getText())) {
            voicePath = IseUtils.setPath(this, mIse);
            mIse.startEvaluating(mSimpleFollow.getText(), null, mEvaluatorListener);
        }
    }

    private void showUserRecord(){
    }

    /**
     * Resets the record button to its idle image, hides the recording background and empties the
     * ring; it runs on a second tap, at ring end and on evaluator error.
     */
    private void stopDubbing() {
        dubbingState = 0;
        GlideUtil.intoDefault(this, R.mipmap.kply_zt_3, vb.ivEvaluator);
        vb.ivDubbBg.setVisibility(View.INVISIBLE);
        showUserRecord();
        vb.timeProgress.setProgress(0f);

        if (mIse.isEvaluating()) {
            mIse.stopEvaluating();
        }
    }

    /**
     * Pauses any model audio so it does not play into the recording.
     */
    private void stopPlayStandard() {
        MediaPlayerManager.pause();
    }

    /**
     * 1 while the learner's recording is playing from the user icon, 0 otherwise.
     */
    private int playState = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (dubbDisableTouch && !ViewUtils.isRect(vb.icBack,event)&&!ViewUtils.isRect(vb.layoutProgress,event)) {
            return true;
        }

        if (ViewUtils.isRect(vb.viewpager,event)){
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    showToast =false;
                    isLeft = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // With every word visited, moves on the pager are swallowed, so it can no
                    // longer be swiped.
                    if (getSelCount()==list.size()){
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // A touch-up with any horizontal travel counts as a swipe; with every word
                    // visited it submits the star count instead of turning the page.
                    if (event.getX()-downX!=0){
                        if (getSelCount()==list.size()){
                            int score = getScore();
                            int startCount = IseUtils.getStarCount(score);
                            sciencePresenter.resRecordUpdate(mLink.getClassId(), mLink.getCourseId(), mLink.getLinkNo(),mLink.getId(),0,1, startCount);
                            return true;
                        }
                    }
                    break;
            }

        }

        return super.dispatchTouchEvent(event);
    }
    private boolean showToast =false;


    /**
     * Marks only the item at position as selected and returns the same list.
     */
    private List<IntreadWord> refreshData(List<IntreadWord> list, int position) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSel(i == position ? 1 : 0);
        }
        return list;
    }

    /**
     * Playback callbacks for the recording replay; an error there clears the touch lock.
     */
    private MediaPlayerManager.PlayListener playListener = new MediaPlayerManager.PlayListener() {
        @Override
        public void onError() {
            dubbDisableTouch = false;
        }

        @Override
        public void onCompletion() {
            PlayListenerHelper.registerListener(this);
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            PlayListenerHelper.bindPlayer(this, mp);
        }
    };

    @Override
    public void permissionFail() {
        dubbingState = 0;
        ToastUtils.showToast("请先开启录音权限");
    }

    private int scoreTotal = 0;
    @Override
    public void permissionSuccess() {
        stopPlayStandard();
        // Set before recording starts. It is cleared again by the feedback clip's completion, a
        // playback error or an evaluation error.
        dubbDisableTouch = true;
        vb.layoutProgress.setVisibility(View.VISIBLE);
        vb.layoutUser.setVisibility(View.INVISIBLE);
        vb.ivStar1.setVisibility(View.INVISIBLE);
        vb.ivStar2.setVisibility(View.INVISIBLE);
        vb.ivStar3.setVisibility(View.INVISIBLE);

        GlideUtil.intoDefault(this, R.drawable.intread_spell_dubbing, vb.ivDubbBg);
        vb.ivDubbBg.setVisibility(View.VISIBLE);

        GlideUtil.intoDefault(this, R.mipmap.kply_zt_1, vb.ivEvaluator);
        vb.timeProgress.setProgress(100, 10000L, new CircularProgressView.AnimatorListener() {
            @Override
            public void onAnimationEnd() {
                stopDubbing();
            }

            @Override
            public void onAnimationUpdate(float progress) {
                // Each ring update posts its progress in a SpellDubbEvent with kind 3 for EventBus
                // subscribers.
                EventBus.getDefault().post(new SpellDubbEvent(3, (int) progress));
            }
        });

        // Parameters must be set before startEvaluat starts the evaluation.
        IseUtils.setParams(this, mIse);
        startEvaluat();
    }

    @Override
    public void fail(int code, String error) {
        dismissLoading();
        ToastUtils.showToast(error);
    }

    /**
     * Scores the current word from the evaluator XML: total_score is truncated to int, so 86.7
     * becomes 86, and a rejected reading counts as 0.
     */
    public void parse(String xml) {
        if (!TextUtils.isEmpty(xml)) {
            XmlResultParser resultParser = new XmlResultParser();
            Result result = resultParser.parse(xml);
            float totalScore = result.total_score;
            int score = (int) totalScore;
            if (result.is_rejected) {
                score = 0;
            }
            // Stored per word so getScore can average the drill.
            list.get(wordPosition).setScore(score);
            int startCount = IseUtils.getStarCount(score);

            // Feedback clip by star count: 1 goodjob, 2 great, 3 excellent, and any other count
            // keeps perfect.mp3.
            String assetName = "perfect.mp3";
            if (startCount == 1) {
                assetName = "goodjob.mp3";
            } else if (startCount == 2) {
                assetName = "great.mp3";
            } else if (startCount == 3) {
                assetName = "excellent.mp3";
            }
            MediaPlayerManager.playMusicAssets(assetName, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // The touch lock is released only once the feedback clip has finished.
                    dubbDisableTouch = false;
                }
            });

            if (!TextUtils.isEmpty(voicePath)) {
                showStar(startCount);
            }
        }
    }


    /**
     * Shows the user icon, then flies as many stars as the count, 1 to 3, into their slots; any
     * other count animates none.
     */
    private void showStar(int score) {
        vb.layoutUser.setVisibility(View.VISIBLE);
        if (score == 1) {
            vb.ivAnimStar1.setVisibility(View.VISIBLE);

            vb.ivAnimStar2.setVisibility(View.INVISIBLE);

            vb.ivAnimStar3.setVisibility(View.INVISIBLE);

            starAnim(vb.ivAnimStar1, vb.ivStar1);
        } else if (score == 2) {

            vb.ivAnimStar1.setVisibility(View.VISIBLE);
            vb.ivAnimStar2.setVisibility(View.VISIBLE);

            vb.ivAnimStar3.setVisibility(View.INVISIBLE);

            starAnim(vb.ivAnimStar1, vb.ivStar1);
            starAnim(vb.ivAnimStar2, vb.ivStar2);
        } else if (score == 3) {

            vb.ivAnimStar1.setVisibility(View.VISIBLE);
            vb.ivAnimStar2.setVisibility(View.VISIBLE);
            vb.ivAnimStar3.setVisibility(View.VISIBLE);

            starAnim(vb.ivAnimStar1, vb.ivStar1);
            starAnim(vb.ivAnimStar2, vb.ivStar2);
            starAnim(vb.ivAnimStar3, vb.ivStar3);
        }
    }

    @SuppressLint("WrongConstant")
    private void starAnim(final ImageView iv, final ImageView ivTarget) {
        int[] location2 = ViewUtils.getLocation(iv);
        int[] ivLocation = ViewUtils.getLocation(ivTarget);

        String moveInfo = "starAnim: " + location2[0] + "=>" + location2[1] + "=>" + (ivLocation[1] + (int) (7.5f * hScale) - (location2[1] + (int) (15 * hScale)));
        String targetInfo = "starAnim1: " + ivLocation[0] + "=>" + ivLocation[1] + "=>" + (ivLocation[0] + (int) (7.5f * hScale) - (location2[0] + (int) (15 * hScale)));
        ObjectAnimator animatorX1 = ObjectAnimator.ofFloat(iv, "scaleX", 1f,0.5f);
        animatorX1.setDuration(800);
        animatorX1.setRepeatMode(ValueAnimator.REVERSE);
        animatorX1.setRepeatCount(1);

        ObjectAnimator animatorY1 = ObjectAnimator.ofFloat(iv, "scaleY", 1f,0.5f);
        animatorY1.setDuration(800);
        animatorY1.setRepeatMode(ValueAnimator.REVERSE);
        animatorY1.setRepeatCount(1);


        // Offset from centre to centre: slot top plus 7.5 × hScale minus star top plus 15 ×
        // hScale; with hScale 2, slot top 100 and star top 40 it is 115 − 70 = 45 px.
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(iv, "translationY", 0, (ivLocation[1] + (int) (7.5f * hScale) - (location2[1] + (int) (15 * hScale))));
        animatorY.setDuration(800);
        animatorY.setRepeatMode(ValueAnimator.REVERSE);
        animatorY.setRepeatCount(1);

        ObjectAnimator animatorX = ObjectAnimator.ofFloat(iv, "translationX", 0, (ivLocation[0] + (int) (7.5f * hScale) - (location2[0] + (int) (15 * hScale))));
        animatorX.setDuration(800);
        animatorX.setRepeatMode(ValueAnimator.REVERSE);
        animatorX.setRepeatCount(1);
        // All four animators share the same timing, so the listener on one marks the moment the
        // star reaches its slot.
        animatorY1.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
                // At the turning point the flying star is hidden and the fixed slot star shown, so
                // the return leg is never seen.
                iv.setVisibility(View.INVISIBLE);
                ivTarget.setVisibility(View.VISIBLE);

                iv.clearAnimation();
                ivTarget.clearAnimation();
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animatorY).with(animatorX).with(animatorY1).with(animatorX1);
        animatorSet.start();
    }

    @Override
    public void resRecordUpdate(ResRecord resRecord) {
        dismissLoading();
        showCompleteDialog();
    }
    /**
     * Shows the dialog only when a next link exists; with 5 links and curPos 4, pos 5 is past the
     * last index and nothing is shown.
     */
    private void showCompleteDialog() {

        if (classes == null || classes.getCourseResList() == null || classes.getCourseResList().size() < 1) return;
        List<Link> mDatas = classes.getCourseResList();
        int pos = curPos + 1;
        if (pos <= mDatas.size() - 1) {
            Link item = mDatas.get(pos);
            int allScore = getScore();
            int startCount = IseUtils.getStarCount(allScore);
            // The dialog gets the next link's name, 3 and the star count of the average score.
            LinkCommonCompleteDialog dialog = new LinkCommonCompleteDialog(IntReadWordsImproveActivity.this,item.getName(), 3, startCount);
            dialog.setType(courseType);
            dialog.setOnClickListener(new LinkCommonCompleteDialog.OnClickListener() {
                @Override
                public void onRestart() {
                    dialog.dismiss();
                    wordPosition  =0;
                    resetData();

                    vb.viewpager.setCurrentItem(0);
                }

                @Override
                public void onNext() {
                    clickNextLink(item);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

    }
    /**
     * Number of visited words; when it equals list.size(), every word has been shown and the
     * arrows and swipes switch to submitting.
     */
    private int getSelCount(){
        int count =0;
        for (SimpleFollow bean:list){
            if (bean.getSel()==1){
                count++;
            }
        }
        return count;
    }
    /**
     * Integer mean of the stored scores, e.g. 80, 90 and 75 give 245 / 3 = 81.
     */
    private int getScore(){
        int score=0;
        for (SimpleFollow bean:list){
            score+=bean.getScore();
        }
        return (score/list.size());
    }

    /**
     * Leaves the same state as setViewPager: all scores 0 and only the first word marked visited.
     */
    private void resetData(){
        for (int i=0;i<list.size();i++){
            SimpleFollow bean = list.get(i);
            bean.setScore(0);
            bean.setSel(i==0?1:0);
        }
    }

    /**
     * Stops current audio and shows a download dialog for the link's package; on success it opens
     * the link with the downloaded folder.
     */
    private void showDownLoadDialog(final Link item,final int pos, String fodlerPath,String fileName) {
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
     * Book links (types 6, 8 and 21) use a folder named after the book id; other links use a
     * folder from their zip name under the class name, or no path when they have no zip URL.
     */
    private void clickNextLink(Link item) {
        int type = item.getType();
        if (type == 6 || type == 8 || type == 21) { //绘本
            EBook book = item.getBook();
            // A book link with no book opens nothing.
            if (book != null) {
                String fodlerPath = FileUtils.getBookZipsDownloadedFolder(book.getBookid() + "", "readbook");
                String fileName = book.getBookid() + "";
                // A file named after the package with ".stu" marks a completed download; without
                // it the download dialog runs first.
                if (FileUtils.checkStatusExist(fodlerPath, fileName + ".stu")) {
                    clickItem(item, fodlerPath, curPos + 1);
                } else {
                    showDownLoadDialog(item, curPos + 1, fodlerPath,fileName);
                }
            }

        } else {
            if (!TextUtils.isEmpty(item.getZipurl())){
                String fileName = FileUtils.getZipNameByUrl(item.getZipurl());
                String fodlerPath = FileUtils.getCourseZipsDownloadedFolder(classes.getClassName() + File.separator + fileName);
                if (FileUtils.checkStatusExist(fodlerPath, fileName+ ".stu")) {
                    clickItem(item, fodlerPath, curPos + 1);
                } else {
                    showDownLoadDialog(item, curPos + 1, fodlerPath,fileName);
                }
            }else {
                clickItem(item,"",curPos + 1);
            }
        }
    }
    /**
     * The presenter picks the activity for the link's type and report type; when it returns null
     * nothing happens.
     */
    private void clickItem(Link item, String path, int pos) {
        int reportType = classes.getReportType();
        Class clazzName = this.sciencePresenter.clickItem(item, courseType, new int[]{reportType});
        if (clazzName != null) {
            Intent intent = new Intent(this, clazzName);
            intent.putExtra("resId", item.getId());
            intent.putExtra("classId", classes.getClassId());
            intent.putExtra("name", item.getName());
            intent.putExtra("path", path);
            intent.putExtra("position", pos);
            intent.putExtra("classes", classes);
            intent.putExtra("courseId", mLink.getCourseId());
            intent.putExtra("link",item);
            intent.putExtra("courseType", courseType);
            // Type 7 links also get type 8, the H5 URL and the link number.
            if (item.getType()==7){
                intent.putExtra("type", 8);
                intent.putExtra("url", item.getH5Url());
                intent.putExtra("linkNo", item.getLinkNo());
            }
            startActivity(intent);
            // Finishing after the start keeps this screen off the back stack.
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // A dialog still showing is dismissed before the activity's window goes away.
        if (guideDialog!=null&&guideDialog.isShowing()){
            guideDialog.dismiss();
        }
        super.onDestroy();
        // Any running evaluation is stopped before the evaluator is destroyed.
        if (mIse != null && mIse.isEvaluating()) {
            mIse.stopEvaluating();
        }
        if (mIse != null) {
            mIse.destroy();
        }
        // Stops and releases the guide narration player started in showGuide.
        MediaPlayerAudioManager.stop();
        MediaPlayerAudioManager.release();
    }

}
