/*
 * Runs a word-repeat exercise. The words of a Link appear one per page in a pager, and the learner
 * can play each word's audio and record themselves saying it. A SpeechEvaluator scores each
 * recording, which is then replayed, parsed into a score and shown as up to three animated stars.
 * initView sizes every view from scale factors, initData reads the Intent and builds the pager,
 * and the pager callbacks keep wordPosition and mSimpleFollow in step with the visible page.
 * Recording starts only after the RECORD_AUDIO grant reaches permissionSuccess and ends in
 * stopDubbing. Once every word has been shown, paging sends a resource record update, and the
 * resRecordUpdate callback opens a completion dialog that can restart the words or open the next
 * Link.
 */
package com.evrilix.htsoundpaint.ui.activity.course.intread;

import android.Manifest;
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
import com.evrilix.htsoundpaint.ui.adapter.IntreadPagerAdapter;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadDialog;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadListeners;
import com.evrilix.htsoundpaint.ui.dialog.GuideWordDialog;
import com.evrilix.htsoundpaint.ui.dialog.LinkCommonCompleteDialog;
import com.evrilix.htsoundpaint.ui.dialog.WriteGuideDialog;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.IseUtils;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.MediaPlayerAudioManager;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.PlayListenerHelper;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.progress.CircularProgressView;
import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;
import com.iflytek.ise.result.Result;
import com.iflytek.ise.result.xml.XmlResultParser;

import java.io.File;
import java.util.List;

/**
 * 沉浸式课 - 词语复读
 */
public class IntReadWordsActivity extends BasePermissionActivity<ActivityIntreadWordsBinding> implements CourseMvpView.ResRecordView {
    private static final String TAG = "IntReadWordsActivity";
    /**
     * Resolves the Activity class for the next Link, reports analytics and sends the record update
     * that ends in resRecordUpdate.
     */
    @InjectPresenter
    public SciencePresenter sciencePresenter;
    /**
     * Index of this Link within classes.getCourseResList(). The completion dialog and
     * clickNextLink use curPos + 1 as the next Link.
     */
    private int curPos;
    /**
     * Read from the Intent. The value 8 selects the extra pager page style and the framed corner
     * badge; any other value uses the title counter instead.
     */
    private int courseType;
    private Link mLink;
    private Classes classes;
    /**
     * Toggled by taps on layoutProgress. Going from 0 to 1 asks for the microphone permission, and
     * going from 1 to 0 stops recording. stopDubbing and permissionFail put it back to 0.
     */
    public int dubbingState = 0;//0 未录音 1 录音中
    /**
     * 1 while the learner's own recording is playing from the ivUser button. It is reset to 0 when
     * that playback completes and when a new evaluation result arrives.
     */
    private int playState = 0;
    /**
     * Created in initData only after the null-link check, so it stays null when no Link was
     * passed; onDestroy checks for that.
     */
    private SpeechEvaluator mIse;
    /**
     * File of the latest recording. It is set by IseUtils.setPath just before each evaluation,
     * then replayed after the result and by the ivUser button.
     */
    private String voicePath;
    private int scoreTotal;//点读分数
    /**
     * Set true when recording starts. Set false only when the feedback clip finishes, playback
     * reports an error or the evaluator reports an error. While true, dispatchTouchEvent lets through only the back and record
     * buttons.
     */
    private boolean dubbDisableTouch;

    /**
     * Index of the word on screen. It is set by onPageSelected and the arrow buttons, and reset to
     * 0 when the exercise restarts.
     */
    private int wordPosition; //当前第几个词语
    /**
     * The Link's own SimpleFollow list, not a copy, so the sel and score written here live on the
     * Link's objects. A sel of 1 marks a word that has been shown; score holds that word's last
     * evaluation. It stays null when the Link has no words.
     */
    private List<SimpleFollow> list; //词语集合

    /**
     * Receives SpeechEvaluator callbacks for one recording at a time. Only the final result and
     * errors change state.
     */
    private EvaluatorListener mEvaluatorListener = new EvaluatorListener() {
        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            //返回音频数据的音量大小
            new StringBuilder().append("返回音频数据：volume=>").append(volume).append(",").append(data.length);
        }

        @Override
        public void onResult(EvaluatorResult result, boolean isLast) {
            new StringBuilder().append("evaluator result :").append(isLast);
            // Only the last chunk carries the full result. The result string is kept, the
            // recording is replayed, and parsing waits until that replay completes, so the score
            // clip and stars come after the learner has heard themselves.
            if (isLast) {
                final String resultString = result.getResultString();
                playState = 0;
                // Installs playListener on the shared player before playing, so an error in this
                // replay clears the touch lock.
                MediaPlayerManager.mListener = playListener;
                MediaPlayerManager.playMusic(voicePath, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        GlideUtil.intoDefault(IntReadWordsActivity.this, R.mipmap.intread_pause, vb.ivUser);
                        parse(resultString);
                        LogUtil.e(TAG, "onResult: " + result.getResultString());
                    }
                });
                // Shows the play icon while the replay runs; the completion handler above switches
                // it back to the pause icon.
                GlideUtil.intoDefault(IntReadWordsActivity.this, R.mipmap.intread_play, vb.ivUser);
                vb.layoutUser.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onError(SpeechError error) {
            // No feedback clip will follow an evaluator error, so the recording UI is reset here
            // and touches are released at once.
            stopDubbing();
            dubbDisableTouch = false;
        }

        @Override
        public void onBeginOfSpeech() {
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onEvent(int eventType, int isLast, int arg2, Bundle obj) {
        }
    };

    /**
     * Attached before each replay of a recording. Its onError is the path that releases the touch
     * lock when playback fails.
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

    /**
     * Design sizes are multiplied by these scales. hScale comes from
     * ViewUtils.getHeightScale(375); wScale is derived from the screen height in initView.
     */
    private float hScale;
    private float wScale;
    /**
     * Scales used only for the pager, its arrows and its badge. They equal hScale and wScale
     * unless the pager would not fit the screen width.
     */
    private float pagerHScale;
    private float pagerWScale;
    /**
     * X position of the last ACTION_DOWN inside the pager. ACTION_UP compares against it to tell a
     * swipe from a tap.
     */
    private float downX;
    /**
     * Both flags are reset to false on every ACTION_DOWN inside the pager.
     */
    private boolean isLeft = false;
    private boolean showToast = false;

    /**
     * 点击item跳转对应的课
     */
    private void clickItem(Link link, String fodlerPath, int pos) {
        // The presenter maps the Link to an Activity class. A null class means no navigation
        // happens and this screen stays open.
        Class clazz = sciencePresenter.clickItem(link, courseType, new int[]{classes.getReportType()});
        if (clazz != null) {
            Intent intent = new Intent(this, clazz);
            intent.putExtra("resId", link.getId());
            intent.putExtra("classId", classes.getClassId());
            intent.putExtra("name", link.getName());
            intent.putExtra("path", fodlerPath);
            intent.putExtra("position", pos);
            intent.putExtra("classes", classes);
            intent.putExtra("courseId", mLink.getCourseId());
            intent.putExtra("link", link);
            intent.putExtra("courseType", courseType);
            intent.putExtra("productId", getIntent().getIntExtra("productId", 0));
            // Links of type 7 also get a fixed type extra of 8, their H5 URL and their link
            // number.
            if (link.getType() == 7) {
                intent.putExtra("type", 8);
                intent.putExtra("url", link.getH5Url());
                intent.putExtra("linkNo", link.getLinkNo());
            }
            startActivity(intent);
            // Closes this exercise, so going back from the opened course does not return here.
            finish();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Every size below is a design value multiplied by a scale. For wScale, a screen height of
        // 375 px gives 375 × 2.1653333 / 812 ≈ 1.0.
        hScale = ViewUtils.getHeightScale(375);
        wScale = com.blankj.utilcode.util.ScreenUtils.getScreenHeight() * 2.1653333f / 812;
        // The back icon is 34 design units square; with hScale 2 it becomes 68 px.
        int icSize = (int) (34 * hScale);
        RelativeLayout.LayoutParams icBackParam = (RelativeLayout.LayoutParams) vb.icBack.getLayoutParams();
        icBackParam.width = icSize;
        icBackParam.height = icSize;
        icBackParam.leftMargin = (int) (36 * wScale);
        icBackParam.topMargin = (int) (20 * hScale);
        vb.icBack.setLayoutParams(icBackParam);
        RelativeLayout.LayoutParams titleParam = (RelativeLayout.LayoutParams) vb.rlTitle.getLayoutParams();
        titleParam.topMargin = (int) (12 * hScale);
        titleParam.height = (int) (56 * hScale);
        GradientDrawable drawableShape = ImageUtils.getDrawableShape(R.color.white, (int) (28 * hScale), 1);
        vb.rlTitle.setBackground(drawableShape);
        vb.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25 * hScale);
        RelativeLayout.LayoutParams ivVoiceParam = (RelativeLayout.LayoutParams) vb.ivVoice.getLayoutParams();
        ivVoiceParam.leftMargin = (int) (6 * wScale);
        ivVoiceParam.width = (int) (45 * hScale);
        ivVoiceParam.height = (int) (45 * hScale);
        vb.tvTitle.setPadding((int) (40 * wScale), 0, (int) (64 * wScale), 0);
        RelativeLayout.LayoutParams bottomParam = (RelativeLayout.LayoutParams) vb.layoutBottom.getLayoutParams();
        bottomParam.bottomMargin = (int) (12 * hScale);
        RelativeLayout.LayoutParams progressParam = (RelativeLayout.LayoutParams) vb.layoutProgress.getLayoutParams();
        progressParam.width = (int) (47 * hScale);
        progressParam.height = (int) (47 * hScale);
        RelativeLayout.LayoutParams userParam = (RelativeLayout.LayoutParams) vb.layoutUser.getLayoutParams();
        userParam.leftMargin = (int) (20 * wScale);
        vb.ivDubbBg.getLayoutParams().width = (int) (132 * hScale);
        vb.ivDubbBg.getLayoutParams().height = (int) (24 * hScale);
        vb.ivUser.getLayoutParams().width = (int) (29 * hScale);
        vb.ivUser.getLayoutParams().height = (int) (29 * hScale);
        //五角星
        int star = (int) (15 * hScale);
        vb.ivStar1.getLayoutParams().width = star;
        vb.ivStar1.getLayoutParams().height = star;
        vb.ivStar2.getLayoutParams().width = star;
        vb.ivStar2.getLayoutParams().height = star;
        vb.ivStar3.getLayoutParams().width = star;
        vb.ivStar3.getLayoutParams().height = star;
        int animStar = (int) (30 * hScale);
        vb.ivAnimStar1.getLayoutParams().width = animStar;
        vb.ivAnimStar1.getLayoutParams().height = animStar;
        vb.ivAnimStar2.getLayoutParams().width = animStar;
        vb.ivAnimStar2.getLayoutParams().height = animStar;
        vb.ivAnimStar3.getLayoutParams().width = animStar;
        vb.ivAnimStar3.getLayoutParams().height = animStar;
        //-------------词语复读------------------
        int width = (int) (554 * wScale);
        int padding = (int) (54 * wScale);
        int pageWidth = (int) (22 * wScale);
        //通过宽度计算比例是否符合 不符合 - 通过高度算比例
        if (width + padding * 2 + pageWidth * 2 >= com.blankj.utilcode.util.ScreenUtils.getScreenWidth()) {
            pagerWScale = ViewUtils.getWidthScale(812);
            // Width-based height scale. A screen width of 812 px gives 812 × 0.46182266 / 375 ≈
            // 1.0.
            pagerHScale = com.blankj.utilcode.util.ScreenUtils.getScreenWidth() * 0.46182266f / 375;
        } else {
            pagerHScale = hScale;
            pagerWScale = wScale;
        }
        //viewpager
        FrameLayout.LayoutParams viewPagerParam = (FrameLayout.LayoutParams) vb.viewpager.getLayoutParams();
        viewPagerParam.width = (int) (554 * pagerWScale);
        viewPagerParam.height = (int) (180 * pagerHScale);
        viewPagerParam.leftMargin = (int) (54 * pagerWScale);
        viewPagerParam.rightMargin = (int) (54 * pagerWScale);
        vb.ivPre.getLayoutParams().width = (int) (22 * pagerWScale);
        vb.ivPre.getLayoutParams().height = (int) (99 * pagerHScale);
        vb.ivNext.getLayoutParams().width = (int) (22 * pagerWScale);
        vb.ivNext.getLayoutParams().height = (int) (99 * pagerHScale);
        //页面角标
        vb.layoutBorder.getLayoutParams().width = (int) (183 * pagerHScale);
        vb.layoutBorder.getLayoutParams().height = (int) (183 * pagerHScale);
        FrameLayout.LayoutParams tvPageParam = (FrameLayout.LayoutParams) vb.tvPage.getLayoutParams();
        tvPageParam.width = (int) (47 * pagerWScale);
        tvPageParam.height = (int) (21 * pagerHScale);
        tvPageParam.rightMargin = (int) (5 * pagerHScale);
        tvPageParam.bottomMargin = (int) (5 * pagerHScale);
        GradientDrawable drawableShapeTlBr = ImageUtils.getDrawableShape(R.color.intread_word_page_color, (int) (27 * hScale), 0);
        vb.tvPageTitle.setBackground(drawableShapeTlBr);
        // Kept invisible until setBorder shows it for any courseType other than 8.
        vb.tvPageTitle.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
        setIsAnimator(false);
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setNavBarVisibility(this, false);
        BarUtils.setStatusBarVisibility(this, false);
        // Hides the status and navigation bars again each time the system UI visibility changes,
        // for example after a swipe reveals them.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> {
            BarUtils.setStatusBarVisibility(getWindow(), false);
            BarUtils.setNavBarVisibility(getWindow(), false);
        });
    }

    @Override
    public void initData() {
        IseUtils.getInstance().init();
        classes = (Classes) getIntent().getSerializableExtra("classes");
        mLink = (Link) getIntent().getSerializableExtra("link");
        curPos = getIntent().getIntExtra("position", 0);
        courseType = getIntent().getIntExtra("courseType", 0);
        // Without a Link the method returns early, so the evaluator, the guide and the pager are
        // never set up, and mIse and list stay null.
        if (mLink == null) return;
        MobclickAgentUtils.eventLinkAccess(this, mLink.getCourseId(), mLink.getClassId(), mLink.getId());
        sciencePresenter.setMobclickLink(curPos, classes);
        // The guide is shown before the pager is built. Closing the guide plays mSimpleFollow's
        // audio, and setViewPager fills mSimpleFollow through setCurrentPage before any tap can
        // close the guide.
        showGuide();
        GlideUtil.intoDefault(this, R.mipmap.intread_words_bg, vb.ivBg);
        //语音识别
        mIse = SpeechEvaluator.createEvaluator(this, null);
        setViewPager();
    }

    /**
     * 初始化viewpager
     */
    private void setViewPager() {
        // Marks only the first word as shown, so getSelCount starts at 1. The initial page never
        // fires the select path that would mark it.
        if (mLink != null && mLink.getSimpleFollows() != null && mLink.getSimpleFollows().size() > 0) {
            list = mLink.getSimpleFollows();
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSel(i == 0 ? 1 : 0);
            }
        }
        //适配器
        IntreadPagerAdapter adapter = new IntreadPagerAdapter();
        // Passes the item dimensions (15 units of text size plus both pager scales) to the adapter
        // so each page matches the pager size.
        adapter.setDimens(courseType, (int) (15 * pagerHScale), pagerHScale, pagerWScale);//viewpager item适配屏幕参数
        // A tap on a page replays the current mSimpleFollow's audio, whichever position is
        // reported.
        adapter.setmOnClickListener(position -> {
            if (mSimpleFollow == null) return;
            MediaPlayerManager.playMusic(AppContext.picUrl() + mSimpleFollow.getAudiourl(), null);
        });
        // For courseType 8 the first chain adds page margin, reveal widths and page style. The
        // chain after it applies to every type.
        if (courseType == 8) {
            vb.viewpager.setAutoPlay(false)
                    .setLifecycleRegistry(getLifecycle())
                    .setPageMargin((int) (61 * pagerWScale))
                    .setRevealWidth((int) (126 * pagerWScale), (int) (126 * pagerWScale))
                    .setPageStyle(8, 0.7f);
        }
        vb.viewpager.setAutoPlay(false)
                .setLifecycleRegistry(getLifecycle())
                .setIndicatorVisibility(8)
                .registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageScrollStateChanged(int state) {
                        super.onPageScrollStateChanged(state);
                        if (state == ViewPager2.SCROLL_STATE_DRAGGING && isLeft && wordPosition < list.size() - 1) {
                        }
                        // The corner badge is redrawn only when the pager settles and is hidden
                        // while it drags or settles, so it never shows a stale page number.
                        if (state == ViewPager2.SCROLL_STATE_IDLE) {
                            setBorder(); //设置角标
                        } else {
                            vb.layoutBorder.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        // Selecting a page marks it as shown for good and loads it with audio.
                        // When getSelCount reaches list.size(), the exercise counts as complete.
                        wordPosition = position;
                        list.get(wordPosition).setSel(1);
                        setCurrentPage(true);
                    }
                });
        //设置数据
        vb.viewpager.setAdapter(adapter).create(list);
        setCurrentPage(false);
        setBorder(); //设置角标
    }

    /**
     * 设置角标样式
     */
    private void setBorder() {
        // The counter is one-based: wordPosition 2 in a 5-word list shows "3/5".
        if (courseType == 8) {
            vb.layoutBorder.setVisibility(View.VISIBLE);
            vb.tvPage.setText((wordPosition + 1) + "/" + list.size()); //从0开始
            GradientDrawable drawableShapeTlBr = ImageUtils.getDrawableShapeTlBr(R.color.intread_word_page,
                    (int) (12 * pagerHScale));
            vb.tvPage.setBackground(drawableShapeTlBr);
            GradientDrawable drawableStrokeShape = ImageUtils.getDrawableStrokeShapeForpx1(R.color.transparent,
                    (int) (15 * pagerHScale), (int) (5 * pagerHScale), R.color.intread_link_title);
            vb.layoutBorder.setBackground(drawableStrokeShape);
        } else { //通用阅读
            vb.tvPage.setVisibility(View.GONE);
            //设置页面 (从1开始)
            vb.tvPageTitle.setText((wordPosition + 1) + "/" + mLink.getSimpleFollows().size());
            vb.tvPageTitle.setVisibility(View.VISIBLE);
        }
    }

    private SimpleFollow mSimpleFollow; //单词

    private void setCurrentPage(boolean isLoadStart) {
        // Clears the previous word's replay button and stars before a new word is loaded.
        vb.layoutUser.setVisibility(View.INVISIBLE);
        vb.ivAnimStar1.setVisibility(View.INVISIBLE);
        vb.ivAnimStar2.setVisibility(View.INVISIBLE);
        vb.ivAnimStar3.setVisibility(View.INVISIBLE);
        vb.ivStar1.setVisibility(View.INVISIBLE);
        vb.ivStar2.setVisibility(View.INVISIBLE);
        vb.ivStar3.setVisibility(View.INVISIBLE);
        // With no words, or a position past the end, the hidden state stays and mSimpleFollow
        // keeps its previous word.
        if (mLink == null || mLink.getSimpleFollows() == null || mLink.getSimpleFollows().size() < 1) {
            return;
        }
        if (mLink.getSimpleFollows().size() <= wordPosition) {
            return;
        }
        mSimpleFollow = mLink.getSimpleFollows().get(wordPosition);
        vb.tvTitle.setText(mSimpleFollow.getText());
        // Only page selection passes true; the initial load is silent.
        if (isLoadStart) {
            MediaPlayerManager.playMusic(AppContext.picUrl() + mSimpleFollow.getAudiourl(), null);
        }
    }

    /**
     * Marks only the given position as selected in the IntreadWord list and returns the same list
     * object.
     */
    private List<IntreadWord> refreshData(List<IntreadWord> words, int position) {
        for (int i = 0; i < words.size(); i++) {
            words.get(i).setSel(i == position ? 1 : 0);
        }
        return words;
    }

    /**
     * Clears every score and shown flag, then marks the first word as shown again, so getSelCount
     * drops back to 1 for a restart.
     */
    private void resetData() {
        for (int i = 0; i < list.size(); i++) {
            SimpleFollow simpleFollow = list.get(i);
            simpleFollow.setScore(0);
            simpleFollow.setSel(i == 0 ? 1 : 0);
        }
    }

    private void resetAnimator() {
    }

    private void showGuide() {
        // The guide dialog is built from courseType and the Link type. On close it stops the guide
        // clip, then either shows the word guide, if the stored flag is set, or plays the current
        // word.
        guideDialog = new WriteGuideDialog(this, courseType, mLink.getType());
        guideDialog.setOnClickListener(new WriteGuideDialog.OnClickListener() {
            @Override
            public void close() {
                MediaPlayerAudioManager.stop();
                if (MMKVUtils.getInstance().getIsWordGuide()) { //引导词语互动页面
                    showGuideWord();
                } else {
                    MediaPlayerManager.playMusic(AppContext.picUrl() + mSimpleFollow.getAudiourl(), null);
                }
            }
        });
        guideDialog.show();
        // Plays a bundled clip while the guide is open; close() stops it.
        MediaPlayerAudioManager.playMusicAssets("common_gdrhq7h.mp3", null);
    }

    private WriteGuideDialog guideDialog;
    private GuideWordDialog dialog;

    private void showGuideWord() {
        // Points the learner at the record button and the next arrow. Closing it clears the stored
        // flag, so later visits go straight to the word audio.
        dialog = new GuideWordDialog(this.mContext,
                vb.layoutProgress,//阅读
                vb.ivNext);//点读/通用阅读
        dialog.setOnClickListener(new GuideWordDialog.OnClickListener() {
            @Override
            public void onClose() {
                MMKVUtils.getInstance().setIsWordGuide(false);
                MediaPlayerManager.playMusic(AppContext.picUrl() + mSimpleFollow.getAudiourl(), null);
            }
        });
        // Skips showing the dialog if the Activity is already finishing.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void initClick() {
        RxView.clicks(vb.icBack, unit -> finish());
        //上一个
        RxView.clicks(vb.ivPre, unit -> {
            // Once every word has been shown, the previous arrow sends the record update instead
            // of paging. The star count comes from the average score.
            if (getSelCount() == list.size()) {
                int averageScore = getScore();
                int starCount = IseUtils.getStarCount(averageScore);
                sciencePresenter.resRecordUpdate(mLink.getClassId(), mLink.getCourseId(), mLink.getLinkNo(),
                        mLink.getId(), 0, 1, starCount);
            } else {
                // Wraps around: from the first word it goes to the last.
                if (wordPosition < 1) {
                    wordPosition = list.size() - 1;
                } else {
                    wordPosition = wordPosition - 1;
                }
                vb.viewpager.setCurrentItem(wordPosition);
            }
        });
        //下一个
        RxView.clicks(vb.ivNext, unit -> {
            if (getSelCount() == list.size()) {
                int averageScore = getScore();
                int starCount = IseUtils.getStarCount(averageScore);
                sciencePresenter.resRecordUpdate(mLink.getClassId(), mLink.getCourseId(), mLink.getLinkNo(),
                        mLink.getId(), 0, 1, starCount);
            } else {
                // Wraps around: from the last word it goes back to the first.
                if (wordPosition >= list.size() - 1) {
                    wordPosition = 0;
                } else {
                    wordPosition = wordPosition + 1;
                }
            }
            // Runs in both branches. After a record update, wordPosition is unchanged, so the same
            // page is requested again.
            vb.viewpager.setCurrentItem(wordPosition, true);
        });
        RxView.clicks(vb.layoutProgress, unit -> {
            // The first tap only asks for permission, and recording starts in permissionSuccess. A
            // second tap during recording stops it early through stopDubbing.
            int i = dubbingState == 0 ? 1 : 0;
            dubbingState = i;
            if (i == 1) {//阅读
                requestPermission(new String[]{Manifest.permission.RECORD_AUDIO}, 1);
            } else {
                stopDubbing();
            }
        });
        RxView.clicks(vb.ivUser, unit -> {
            // Toggles replay of the latest recording. The icon shows play while it runs and
            // returns to pause on completion or on a second tap.
            int i = playState == 0 ? 1 : 0;
            playState = i;
            if (i == 1) {
                MediaPlayerManager.playMusic(voicePath, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        playState = 0;
                        GlideUtil.intoDefault(IntReadWordsActivity.this, R.mipmap.intread_pause, vb.ivUser);
                    }
                });
                GlideUtil.intoDefault(this, R.mipmap.intread_play, vb.ivUser);
            } else {
                MediaPlayerManager.pause();
                GlideUtil.intoDefault(this, R.mipmap.intread_pause, vb.ivUser);
            }
        });
        //播放词语
        RxView.clicks(vb.rlTitle, unit -> MediaPlayerManager.playMusic(AppContext.picUrl() + mSimpleFollow.getAudiourl(), null));
    }

    /**
     * 计时结束后停止录音并且上传评测结果
     */
    private void stopDubbing() {
        // Shared end of a recording: the timer ends, a second tap, or an evaluator error.
        // stopEvaluating is called only while evaluating, so a repeat call leaves the evaluator
        // alone.
        dubbingState = 0;
        GlideUtil.intoDefault(IntReadWordsActivity.this, R.mipmap.kply_zt_3, vb.ivEvaluator);
        vb.ivDubbBg.setVisibility(View.INVISIBLE);
        showUserRecord();
        // Resets the ring to empty for the next recording.
        vb.timeProgress.setProgress(0f);
        if (mIse.isEvaluating()) {
            mIse.stopEvaluating();
        }
    }

    private void showUserRecord() {
    }

    //显示完成弹窗
    private void showCompleteDialog() {
        // Without a course list no dialog is shown.
        if (classes == null || classes.getCourseResList() == null || classes.getCourseResList().size() < 1) {
            return;
        }
        List<Link> linkList = classes.getCourseResList();
        // No dialog when this Link is the last one. With 4 links and curPos 3, 4 > 3, so the
        // method returns.
        if (curPos + 1 > linkList.size() - 1) {
            return;
        }
        // This local mLink is the next Link, not the field; the dialog and onNext use it.
        Link mLink = linkList.get(curPos + 1);
        int averageScore = getScore();
        int starCount = IseUtils.getStarCount(averageScore);
        // The dialog shows the next Link's name and the star count from the average of all word
        // scores.
        LinkCommonCompleteDialog dialog = new LinkCommonCompleteDialog(this, mLink.getName(), 3, starCount);
        dialog.setType(courseType);
        dialog.setOnClickListener(new LinkCommonCompleteDialog.OnClickListener() {
            @Override
            public void onRestart() { //重听
                dialog.dismiss();
                // Restart puts the state back to the first word before moving the pager, so scores
                // and shown flags begin again from one shown word.
                wordPosition = 0;
                resetData();
                vb.viewpager.setCurrentItem(wordPosition);
            }

            @Override
            public void onNext() { //下一页
                clickNextLink(mLink);
                dialog.dismiss();
            }
        });
        if (!isFinishing()) {
            dialog.show();
        }
    }

    private void clickNextLink(Link link) {
        // Picks one of three ways to open the next Link. Book types look for "<bookid>.stu" in the
        // book folder. Links with a zip look for "<zipName>.stu" in a folder named by class and
        // zip. Any other Link opens directly with an empty path. A missing marker file leads to
        // the download dialog.
        if (link.getType() == 6
                || link.getType() == 8
                || link.getType() == 21) {
            //云读书
            EBook book = link.getBook();
            // A book-type Link without a book does nothing.
            if (book != null) {
                String bookId = book.getBookid() + "";
                String fodlerPath = FileUtils.getBookZipsDownloadedFolder(bookId, "readbook");
                String fileName = book.getBookid() + "";
                if (FileUtils.checkStatusExist(fodlerPath, fileName + ".stu")) {
                    clickItem(link, fodlerPath, curPos + 1);
                } else {
                    showDownLoadDialog(link, curPos + 1, fodlerPath, fileName);
                }
            }
        } else if (!TextUtils.isEmpty(link.getZipurl())) {
            String zipUrl = link.getZipurl();
            String zipName = FileUtils.getZipNameByUrl(zipUrl);
            // The folder is keyed by the class name plus the zip name taken from the URL.
            String zipFilePath = FileUtils.getCourseZipsDownloadedFolder(classes.getClassName() + File.separator + zipName);
            if (FileUtils.checkStatusExist(zipFilePath, zipName + ".stu")) { //直接跳转
                clickItem(link, zipFilePath, curPos + 1);
            } else { //需要下载
                showDownLoadDialog(link, curPos + 1, zipFilePath, zipName);
            }
        } else {
            clickItem(link, "", curPos + 1);
        }
    }

    private void showDownLoadDialog(Link link, int curPos, String fodlerPath, String fileName) {
        // Stops word audio before the download dialog covers the screen.
        MediaPlayerManager.stop();
        CommonDownloadDialog scienceDownloadDialogFragment = new CommonDownloadDialog();
        // After a successful download the dialog closes and the course opens with the same folder
        // path and target index.
        scienceDownloadDialogFragment.setOnClickListener(new CommonDownloadDialog.OnClickListener() {
            @Override
            public void downLoadSuccess() {
                scienceDownloadDialogFragment.dismiss();
                clickItem(link, fodlerPath, curPos);
            }

            @Override
            public void dimiss() {
                CommonDownloadListeners.bindClickListener(this);
            }
        });
        // The dialog reads the Link, folder and file name from these arguments. The curPos
        // parameter here is the target index, not the field.
        Bundle bundle = new Bundle();
        bundle.putSerializable("link", link);
        bundle.putString("fodlerPath", fodlerPath);
        bundle.putString("fileName", fileName);
        scienceDownloadDialogFragment.setArguments(bundle);
        scienceDownloadDialogFragment.show(getSupportFragmentManager(), "");
    }

    //计算分数
    private int getScore() {
        // Integer average of the stored scores, in which unrecorded words count as 0. For example,
        // 80, 90 and 0 give 170 / 3 = 56.
        int score = 0;
        for (SimpleFollow follow : list) {
            score = score + follow.getScore();
        }
        return score / list.size();
    }

    private void showStar(int starCount) {
        // Shows the replay button and animates stars 1 to starCount. A count outside 1–3 shows the
        // button and no stars.
        vb.layoutUser.setVisibility(View.VISIBLE);
        if (starCount == 1) {
            vb.ivAnimStar1.setVisibility(View.VISIBLE);
            vb.ivAnimStar2.setVisibility(View.INVISIBLE);
            vb.ivAnimStar3.setVisibility(View.INVISIBLE);
            starAnim(vb.ivAnimStar1, vb.ivStar1);
        } else if (starCount == 2) {
            vb.ivAnimStar1.setVisibility(View.VISIBLE);
            vb.ivAnimStar2.setVisibility(View.VISIBLE);
            vb.ivAnimStar3.setVisibility(View.INVISIBLE);
            starAnim(vb.ivAnimStar1, vb.ivStar1);
            starAnim(vb.ivAnimStar2, vb.ivStar2);
        } else if (starCount == 3) {
            vb.ivAnimStar1.setVisibility(View.VISIBLE);
            vb.ivAnimStar2.setVisibility(View.VISIBLE);
            vb.ivAnimStar3.setVisibility(View.VISIBLE);
            starAnim(vb.ivAnimStar1, vb.ivStar1);
            starAnim(vb.ivAnimStar2, vb.ivStar2);
            starAnim(vb.ivAnimStar3, vb.ivStar3);
        }
    }

    @SuppressLint("WrongConstant")
    private void starAnim(ImageView animStar, ImageView star) {
        // Moves the centre of the large star onto the centre of the small one. The large star is
        // 30 units square, so its centre is 15 units in; the small one is 15 units, so 7.5. With
        // hScale 2, a small star at (100,50) and a large one at (200,80) give translations of 115
        // − 230 = −115 and 65 − 110 = −45.
        int[] animLocation = ViewUtils.getLocation(animStar);
        int[] location = ViewUtils.getLocation(star);
        float initScale, endScale, initTransferX, endTransferX, initTransferY, endTransferY;
        initScale = 1.0f;
        endScale = 0.5f;
        initTransferX = 0;
        endTransferX = (location[0] + (int) (7.5f * hScale)) - (animLocation[0] + (int) (15 * hScale));
        initTransferY = 0;
        endTransferY = (location[1] + (int) (7.5f * hScale)) - (animLocation[1] + (int) (15 * hScale));
        // scaleX scaleY
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(animStar, "scaleX", initScale, endScale);
        scaleXAnim.setDuration(800);
        // REVERSE with a single repeat would run the move back over a second 800 ms. The scaleY
        // repeat listener swaps to the static star at the 800 ms mark, so the return half plays on
        // an invisible view.
        scaleXAnim.setRepeatMode(ValueAnimator.REVERSE);
        scaleXAnim.setRepeatCount(1); //loop
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(animStar, "scaleY", initScale, endScale);
        scaleYAnim.setDuration(800);
        scaleYAnim.setRepeatMode(ValueAnimator.REVERSE);
        scaleYAnim.setRepeatCount(1);
        // translationX
        ObjectAnimator translationXAnim = ObjectAnimator.ofFloat(animStar, "translationX", initTransferX, endTransferX);
        translationXAnim.setDuration(800);
        translationXAnim.setRepeatMode(ValueAnimator.REVERSE);
        translationXAnim.setRepeatCount(1);
        // translationY
        ObjectAnimator translationYAnim = ObjectAnimator.ofFloat(animStar, "translationY", initTransferY, endTransferY);
        translationYAnim.setDuration(800);
        translationYAnim.setRepeatMode(ValueAnimator.REVERSE);
        translationYAnim.setRepeatCount(1);
        scaleYAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
                animStar.setVisibility(View.INVISIBLE);
                star.setVisibility(View.VISIBLE);
                animStar.clearAnimation();
                star.clearAnimation();
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }
        });
        // 合成动画
        AnimatorSet set = new AnimatorSet();
        // All four animators start together, so the star shrinks to half size while it travels.
        set.play(translationYAnim)
                .with(translationXAnim)
                .with(scaleYAnim)
                .with(scaleXAnim);
        set.start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true consumes the event, so during a recording only the back and record
        // buttons receive touches.
        if (dubbDisableTouch) { //录音时只能点击返回和录音按钮
            if (!ViewUtils.isRect(vb.icBack, ev) && !ViewUtils.isRect(vb.layoutProgress, ev)) {
                return true;
            }
        }
        // Only touches inside the pager bounds are tracked for swipes.
        if (ViewUtils.isRect(vb.viewpager, ev)) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    showToast = false;
                    isLeft = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Once every word has been shown, move events are consumed so the pager cannot
                    // scroll.
                    if (getSelCount() == list.size()) { //当前选录完毕 不允许继续滑动了
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    float upX = ev.getX();
                    // Any horizontal change between down and up counts as a swipe and sends the
                    // record update. A tap at the same x passes on to the pages, where it plays
                    // the word.
                    if (upX - downX != 0) {
                        if (getSelCount() == list.size()) {
                            int averageScore = getScore();
                            int starCount = IseUtils.getStarCount(averageScore);
                            sciencePresenter.resRecordUpdate(mLink.getClassId(), mLink.getCourseId(), mLink.getLinkNo(),
                                    mLink.getId(), 0, 1, starCount);
                            return true;
                        }
                    }
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private int getSelCount() {
        // Counts the words with sel 1. Because the first word starts marked, this equals
        // list.size() once every other page has been selected.
        int count = 0;
        for (SimpleFollow item : list) {
            if (item.getSel() == 1) {
                count++;
            }
        }
        return count;
    }

    //开始录音
    @Override
    public void permissionSuccess() {
        // Pauses the word audio so it does not play into the recording, locks touches, and hides
        // the previous result.
        stopPlayStandard();
        dubbDisableTouch = true;
        vb.layoutProgress.setVisibility(View.VISIBLE);
        vb.layoutUser.setVisibility(View.INVISIBLE);
        vb.ivStar1.setVisibility(View.INVISIBLE);
        vb.ivStar2.setVisibility(View.INVISIBLE);
        vb.ivStar3.setVisibility(View.INVISIBLE);
        GlideUtil.intoDefault(this, R.drawable.intread_spell_dubbing, vb.ivDubbBg);
        vb.ivDubbBg.setVisibility(View.VISIBLE);
        GlideUtil.intoDefault(IntReadWordsActivity.this, R.mipmap.kply_zt_1, vb.ivEvaluator);
        // The ring fills from 0 to 100 over 10 000 ms, and each step is posted as a SpellDubbEvent
        // with the value. When it ends, stopDubbing runs, so a recording lasts at most 10 seconds.
        vb.timeProgress.setProgress(100, 10000L, new CircularProgressView.AnimatorListener() {
            @Override
            public void onAnimationUpdate(float value) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new SpellDubbEvent(3, (int) value));
            }

            @Override
            public void onAnimationEnd() {
                stopDubbing();
            }
        });
        // The evaluator parameters are set before startEvaluat, which also picks the output file.
        IseUtils.setParams(this, mIse);
        startEvaluat();
    }

    @Override
    public void permissionFail() {
        // Resets the toggle so the next tap asks for permission again.
        dubbingState = 0;
        ToastUtils.showToast("请先开启录音权限");
    }

    @Override
    public void onDestroy() {
        // Open dialogs are dismissed before super.onDestroy, so no dialog window outlives the
        // Activity.
        if (guideDialog != null && guideDialog.isShowing()) {
            guideDialog.dismiss();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
        // The evaluator is stopped before it is destroyed, then both media players are released.
        if (mIse != null && mIse.isEvaluating()) {
            mIse.stopEvaluating();
        }
        if (mIse != null) {
            mIse.destroy();
        }
        MediaPlayerManager.release();
        MediaPlayerAudioManager.stop();
        MediaPlayerAudioManager.release();
    }

    private void stopPlayStandard() {
        MediaPlayerManager.pause();
    }

    //开始打分
    private void startEvaluat() {
        // Nothing is evaluated when there is no current word or its text is empty. The new
        // voicePath is set before evaluation, so the replay uses this take.
        if (mSimpleFollow != null && !TextUtils.isEmpty(mSimpleFollow.getText())) {
            voicePath = IseUtils.setPath(this, mIse);
            mIse.startEvaluating(mSimpleFollow.getText(), null, mEvaluatorListener);
        }
    }

    public void parse(String resultString) {
        if (!TextUtils.isEmpty(resultString)) {
            XmlResultParser parser = new XmlResultParser();
            Result result = parser.parse(resultString);
            // The total score is truncated to an int, so 87.6 becomes 87; a rejected reading
            // scores 0.
            int score = (int) (result.total_score);
            if (result.is_rejected) {
                score = 0;
            }
            // Stores the score on the current word; getScore averages these scores when the
            // exercise completes.
            list.get(wordPosition).setScore(score);
            int starCount = IseUtils.getStarCount(score);
            String evaluItem = "";
            // Picks the feedback clip by star count; any count outside 1–3 falls to the last
            // branch.
            if (starCount == 1) {
                evaluItem = "goodjob.mp3";
            } else if (starCount == 2) {
                evaluItem = "great.mp3";
            } else if (starCount == 3) {
                evaluItem = "excellent.mp3";
            } else {
                evaluItem = "perfect.mp3";
            }
            // Touches are released only when the feedback clip finishes playing.
            MediaPlayerManager.playMusicAssets(evaluItem, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    dubbDisableTouch = false;
                }
            });
            // Stars are shown only when a recording path exists.
            if (!TextUtils.isEmpty(voicePath)) {
                showStar(starCount);
            }
        }
    }

    @Override
    public void fail(int from, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    @Override
    public void resRecordUpdate(ResRecord result) {
        // Hides the loading view, then shows the completion dialog; for the last Link,
        // showCompleteDialog returns without one.
        dismissLoading();
        showCompleteDialog();
    }
}
