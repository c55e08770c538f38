/*
 * Runs a paged quiz for one course link. It loads the link's quizzes through QuizPresenter, builds
 * one fragment per quiz by type and layout, and shows them in a ViewPager. Fragments report taps
 * and results as QuizEvent over EventBus, and the activity responds with feedback audio through
 * PlayAssetService, records AnswerInfo entries, counts correct answers and moves pages on timers.
 * MessageEvent types that match the audio type codes decide what follows each sound. After the
 * last page, the answers are saved and a percentage score is sent. The returned star count opens a
 * completion dialog that can restart the quiz or open the class's next link, downloading it first
 * if needed.
 */
package com.evrilix.htsoundpaint.ui.activity.course.link;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityReadQuizBinding;
import com.evrilix.htsoundpaint.model.bean.AnswerInfo;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.model.bean.ResRecord;
import com.evrilix.htsoundpaint.model.event.MessageEvent;
import com.evrilix.htsoundpaint.model.event.QuizEvent;
import com.evrilix.htsoundpaint.module.course.common.dialog.QuizCompleteDialog;
import com.evrilix.htsoundpaint.module.course.common.event.QuizQuestionEvent;
import com.evrilix.htsoundpaint.module.course.common.ui.LinkQuizAudioPhotoFragment;
import com.evrilix.htsoundpaint.module.course.common.ui.LinkQuizAudioSortFragment;
import com.evrilix.htsoundpaint.module.course.common.ui.LinkQuizLineFragment;
import com.evrilix.htsoundpaint.module.course.common.ui.LinkQuizOrderFragment;
import com.evrilix.htsoundpaint.module.course.common.ui.LinkQuizPhotoConnectFragment;
import com.evrilix.htsoundpaint.module.course.common.ui.LinkQuizPhotoSortFragment;
import com.evrilix.htsoundpaint.module.course.common.ui.LinkQuizRecordFragment;
import com.evrilix.htsoundpaint.module.course.common.ui.LinkQuizSelectFragment;
import com.evrilix.htsoundpaint.module.course.common.ui.LinkQuizSelectPictureFragment;
import com.evrilix.htsoundpaint.presenter.QuizPresenter;
import com.evrilix.htsoundpaint.presenter.ScienceGamePresenter;
import com.evrilix.htsoundpaint.retrofit.JsonUtils;
import com.evrilix.htsoundpaint.service.player.PlayAssetService;
import com.evrilix.htsoundpaint.ui.adapter.QuizViewpagerAdapter;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadDialog;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadListeners;
import com.evrilix.htsoundpaint.ui.dialog.LinkCommonCompleteDialog;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.view.QuizMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.practice.AudioPhotoConnectView;
import com.evrilix.htsoundpaint.weight.practice.LineConnectView;
import com.evrilix.htsoundpaint.weight.practice.LinkCommonLineView;
import com.evrilix.htsoundpaint.weight.practice.LinkPhotoConnectView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 活动
 */
public class LinkQuizActivity extends BaseActivity<ActivityReadQuizBinding> implements QuizMvpView,
        CourseMvpView.GamePlayMvpView, CourseMvpView.ResRecordView {
    /**
     * Index of the selected page, set by selTab and nextOperation, and sent with QuizQuestionEvent
     * so the right fragment reacts.
     */
    private int mPage = 0;
    @InjectPresenter
    public QuizPresenter mPresenter;
    @InjectPresenter
    public ScienceGamePresenter gamePresenter;
    public QuizViewpagerAdapter mAdapter;
    /**
     * Count of questions answered correctly, raised for actionId 1, 6, 7 and 15;
     * savePassGameRecord divides it by the quiz count to get the score.
     */
    private int rigtNum = 0;
    /**
     * Delayed "move on after a wrong answer" timer; errorFordelay creates it lazily and
     * stopHandler nulls it so the next call creates it again.
     */
    private static Handler mHandler;
    private static Runnable mRunnable;
    /**
     * Question container size computed in initView, passed to every fragment through its Bundle
     * and to QuizCompleteDialog.
     */
    private int containerWidth;
    private int containerHeight;
    private String[] svgaPaths = {"anim_correct1.svga", "anim_correct2.svga", "anim_correct3.svga"};
    /**
     * Filtered quiz list; it stays null until getQuizSuccess, and fragment positions index into
     * it.
     */
    private List<Quize> mList = null;
    /**
     * Answers gathered across the quiz, serialized to JSON on the last page and cleared on
     * restart.
     */
    private List<AnswerInfo> infoList = new ArrayList<>();
    private int curPos; // 当前资源课程位置
    private Classes classes;
    private Link mLink;
    private QuizCompleteDialog quizCompleteDialog;
    public int count = 0;
    /**
     * Action code of the latest QuizEvent, kept because the MessageEvent handler and the delayed
     * next-page runnable read it later to choose their follow-up.
     */
    public int actionId = 1;
    /**
     * View that raised the latest QuizEvent; after a feedback sound, its lines are reset or its
     * animation is cancelled.
     */
    private View mView;
    /**
     * Page of the latest QuizEvent; nextOperation advances from this value, not from mPage.
     */
    private int curPage;
    /**
     * Course type from the intent, handed to the completion dialog and to the next link's
     * activity.
     */
    private int courseType;
    private static final String TAG = "LinkQuizActivity";

    @Override
    public void getQuizSuccess(List<Quize> list) {
        // Loading is dismissed even for a null or empty list, in which case no pages are built and
        // the pager stays empty.
        dismissLoading();
        if (list != null && list.size() >= 1) {
            // Positions given to fragments below refer to this filtered list, not to the raw list
            // from the server.
            mList = mPresenter.filterQuiz(list);
            initFragment(mList);
        }
    }

    /**
     * 处理活动Fragment页面适配
     */
    private void initFragment(List<Quize> list) {
        // Each quiz gets a Bundle with its list index, its JSON and the container size; a type and
        // layout pair with no matching branch adds no fragment.
        List<Fragment> mFragmentList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Quize quize = list.get(i);
            Bundle bundle = new Bundle();
            // The fragment sends this index back in QuizEvent, where it is used as an index into
            // mList.
            bundle.putInt("position", i);
            bundle.putString("quiz", JsonUtils.toJsonFromObject(quize));
            bundle.putInt("width", containerWidth);
            bundle.putInt("height", containerHeight);
            int type = quize.getType();
            // Type 0 is selection (layout 1 text, 2 picture), 1 is connecting (layouts 1 to 3), 2
            // is ordering (layout 1), 3 is sorting (1 photo, 2 audio), and 4 is recording.
            switch (type) {
                case 0:
                    // 选文字或者选图片
                    if (quize.getLayout() == 1) {
                        Fragment mFragment = new LinkQuizSelectFragment();
                        mFragment.setArguments(bundle);
                        mFragmentList.add(mFragment);
                    } else if (quize.getLayout() == 2) {
                        Fragment mFragment = new LinkQuizSelectPictureFragment();
                        mFragment.setArguments(bundle);
                        mFragmentList.add(mFragment);
                    }
                    break;
                case 4:
                    // 录音
                    Fragment mFragment1 = new LinkQuizRecordFragment();
                    mFragment1.setArguments(bundle);
                    mFragmentList.add(mFragment1);
                    break;
                case 1:
                    // 连线
                    if (quize.getLayout() == 1) {
                        // 图片连接
                        Fragment fragment = new LinkQuizPhotoConnectFragment();
                        fragment.setArguments(bundle);
                        mFragmentList.add(fragment);
                    } else if (quize.getLayout() == 2) {
                        // 连线
                        Fragment fragment = new LinkQuizLineFragment();
                        fragment.setArguments(bundle);
                        mFragmentList.add(fragment);
                    } else if (quize.getLayout() == 3) {
                        // 音频图片
                        Fragment fragment = new LinkQuizAudioPhotoFragment();
                        fragment.setArguments(bundle);
                        mFragmentList.add(fragment);
                    }
                    break;
                case 2:
                    // 排序
                    if (quize.getLayout() == 1) {
                        Fragment mFragment = new LinkQuizOrderFragment();
                        mFragment.setArguments(bundle);
                        mFragmentList.add(mFragment);
                    }
                    break;
                case 3:
                    if (quize.getLayout() == 1) {
                        // 图片排序
                        Fragment mFragment = new LinkQuizPhotoSortFragment();
                        mFragment.setArguments(bundle);
                        mFragmentList.add(mFragment);
                    } else if (quize.getLayout() == 2) {
                        // 音频排序
                        Fragment fragment = new LinkQuizAudioSortFragment();
                        fragment.setArguments(bundle);
                        mFragmentList.add(fragment);
                    }
                    break;
            }
        }
        // The total shown counts only the fragments actually built.
        vb.tvPageTotal.setText(mFragmentList.size() + "");
        mAdapter = new QuizViewpagerAdapter(getSupportFragmentManager(), 1, mFragmentList);
        // Every page change, swiped or set in code, passes through selTab, so the question audio
        // and page number follow the visible page.
        vb.viewpagerQuiz.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
        // Keeps one neighbouring page on each side alive.
        vb.viewpagerQuiz.setOffscreenPageLimit(1);
        vb.viewpagerQuiz.setAdapter(mAdapter);
        // selTab(0) is called directly so the first question's state and audio start without
        // waiting for a page-change callback.
        selTab(0);
        vb.viewpagerQuiz.setCurrentItem(0);
        // Replaces the pager's scroller so page changes take a fixed 800 ms.
        setViewPagerScroller();
    }

    /**
     * Runs nextOperation 2000 ms later; the first call builds the handler and runnable, and later
     * calls re-post the same runnable until stopHandler clears them.
     */
    private void errorFordelay() {
        if (mHandler == null) {
            mHandler = new Handler();
            mRunnable = new Runnable() {
                @Override
                public void run() {
                    nextOperation();
                }
            };
            mHandler.postDelayed(mRunnable, 2000);
        } else {
            mHandler.postDelayed(mRunnable, 2000);
        }

    }


    @Override
    public void initClick() {
        // Stops the error timer, service audio and MediaPlayerManager before finishing, so no
        // sound or page move outlives the screen.
        RxView.clicks(vb.ivBack, o -> {
            stopHandler();
            stopPlayVoice();
            MediaPlayerManager.stop();
            finish();
        });
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Hides the system bars, then sizes the question container from the real screen size, with
        // separate ratios for tablets and phones.
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setNavBarVisibility(this, false);
        BarUtils.setStatusBarVisibility(this, false);
        setIsAnimator(false);
        // 按比例计算题目容器宽高，超出屏幕宽度时缩小
        if (DensityUtil.isTablet(this)) {
            // The scale from ViewUtils sizes the side margin and the page badge's corner radius.
            float scale = ViewUtils.getWidthScaleForPad(1180);
            // Example: a real height of 1000 gives 719, and the width is (int)(1.6271186 × 719) =
            // 1169.
            containerHeight = (int) (ViewUtils.getHeightForReal(mContext) * 0.719);
            containerWidth = (int) (1.6271186f * containerHeight);

            int spaceWidth = (int) (110 * scale);
            int totalWidht = containerWidth + spaceWidth;
            // If the width plus one margin exceeds the screen, the width becomes screen width
            // minus two margins, and the height shrinks by the same ratio. For example, a 1200 px
            // screen with a 110 px margin gives 980, a ratio of 980/1169 ≈ 0.838, and a height of
            // 602.
            if (totalWidht > ViewUtils.getWidthForReal(mContext)) {
                int realWidht = ViewUtils.getWidthForReal(mContext) - spaceWidth * 2;
                float realScale = realWidht * 1.0f / containerWidth;
                containerWidth = realWidht;
                containerHeight = (int) (realScale * containerHeight);
            }
            GradientDrawable drawableBg = ImageUtils.getDrawableShape(R.color.quiz_page_num_bg, (int) (23 * scale), 1);
            vb.viewPage.setBackground(drawableBg);
            //  设置背景图片
            GlideUtil.intoDefault(this, R.mipmap.pad_common_link_bg, vb.ivBg);
        } else {
            float scale = ViewUtils.getWidthScaleForPad(812);
            // Example: a real height of 720 gives (int)(0.935 × 720) = 673, and the width is
            // (int)(1.8571428 × 673) = 1249.
            containerHeight = (int) (ViewUtils.getHeightForReal(mContext) * 0.935);
            containerWidth = (int) (1.8571428f * containerHeight);
            int spaceWidth = (int) (81 * scale);
            int totalWidht = containerWidth + spaceWidth;
            // Same shrink rule as on tablets, using the phone margin of 81 × scale.
            if (totalWidht > ViewUtils.getWidthForReal(mContext)) {
                int realWidht = ViewUtils.getWidthForReal(mContext) - spaceWidth * 2;
                float realScale = realWidht * 1.0f / containerWidth;
                containerWidth = realWidht;
                containerHeight = (int) (realScale * containerHeight);
            }
            GlideUtil.intoDefault(this, R.mipmap.common_link_bg, vb.ivBg);
        }
    }

    /**
     * 选中Tab
     */
    private void selTab(int position) {
        // Positions beyond the list are ignored; mList must already be set.
        if (position > mList.size() - 1) return;
        mPage = position;
        quize = mList.get(mPage);
        optionList = quize.getQuizOptions();
        // Resets the option-audio cursor so playOption starts from the first option of the new
        // question.
        optPosition = 0;
        // Only an empty audio URL skips playback; type 13 matches a case of the MessageEvent
        // handler, which forwards it to the page's fragment.
        if (!"".equals(quize.getAudiourl())) {
            // 加入题目音频
            startPlayVoice(AppContext.picUrl() + quize.getAudiourl(), 13);
        }
        vb.tvPage.setText((position + 1) + "");
    }

    @Override
    public void initData() {
        // Reads the class, the link, its index among the class's links and the course type from
        // the intent; without a link, nothing is requested and the screen stays empty.
        stopBookPlayer();
        classes = (Classes) getIntent().getSerializableExtra("classes");
        mLink = (Link) getIntent().getSerializableExtra("link");
        curPos = getIntent().getIntExtra("position", 0);
        courseType = getIntent().getIntExtra("courseType", 0);
        if (mLink != null) {
            // Logs the visit, then requests the quizzes; the result arrives in getQuizSuccess, or
            // fail on error.
            MobclickAgentUtils.eventLinkAccess(LinkQuizActivity.this, mLink.getCourseId(), mLink.getClassId(), mLink.getId());
            gamePresenter.setMobclickLink(curPos, classes);
            showLoading();
            mPresenter.queryResourceQuiz(mLink.getId());
        }
    }

    @Subscribe
    public void onEventMainThread(QuizEvent event) {
        int position = event.getPosition();
        actionId = event.getActionId();
        mView = event.getView();
        curPage = event.getPosition();
        // Wrong option: the error sound plays and the answer is recorded; the MessageEvent 6 case
        // then plays the explanation audio or schedules the next page.
        if (actionId == 0) {
            // 点击选项错误
            startPlayVoice("question_error.mp3", 6);
            AnswerInfo info = new AnswerInfo(event.getQuestionId(), event.getAnswerId(), 0);
            infoList.add(info);
        } else if (actionId == 4 || actionId == 8) {
            // 点击全部错误
            startPlayVoice("answer_error.mp3", 6);
        } else if (actionId == 1) {
            rigtNum++;
            startPlayVoice("question_correct.mp3", 6);
            showCorrectSvgaDialog(1);
            AnswerInfo info = new AnswerInfo(event.getQuestionId(), event.getAnswerId(), 0);
            infoList.add(info);
        } else if (actionId == -1) {
            // 下一题
            nextOperation();
        } else if (actionId == 2) {
            // 点击题目文字播放
            Quize quize = mList.get(position);
            optPosition = 0;
            if (!"".equals(quize.getAudiourl())) {
                startPlayVoice(AppContext.picUrl() + quize.getAudiourl(), 13);
            }
        } else if (actionId == 3) {
            if (mHandler != null) {
                mHandler.removeCallbacks(mRunnable);
            }
            startPlayVoice(AppContext.picUrl() + quize.getAlsaudiourl(), 15);
        } else if (actionId == 5) {
            /**
             * 点击选项单个正确
             */
            startPlayVoice("answer_correct.mp3", 6);
        } else if (actionId == 9) {
            startPlayVoice("question_correct.mp3", 6);
        } else if (actionId == 6 || actionId == 7) {
            /**
             * 完成题目答对全部
             */
            rigtNum++;
            String correctPath = actionId == 6 ? "answer_correct.mp3" : "question_correct.mp3";
            startPlayVoice(correctPath, 6);
            if (this.actionId == 7) {
                showCorrectSvgaDialog(2);
            }
            // The recorded answer lists every option id of the question; options with ids 3, 5 and
            // 8 give [3, 5, 8].
            List<Quize.QuizOption> mOpt = mList.get(position).getQuizOptions();
            int[] optIds = new int[mOpt.size()];
            for (int i = 0; i < mOpt.size(); i++) {
                optIds[i] = mOpt.get(i).getOptionid();
            }
            AnswerInfo info = new AnswerInfo(event.getQuestionId(), optIds, 0);
            infoList.add(info);
        } else if (actionId == 10) {
            // 点击选项
            startPlayVoice("ic_click_animation.mp3", 6);
        } else if (actionId == 11) {
            // 选择图片或单个选项语音
            if (event.getItem() instanceof Quize.QuizOption) {
                Quize.QuizOption item = (Quize.QuizOption) event.getItem();
                if (!TextUtils.isEmpty(item.getAudiourl())) {
                    startPlayVoice(AppContext.picUrl() + item.getAudiourl(), 14);
                }
            }
        } else if (actionId == 12) {
            // Plays through MediaPlayerManager instead of the service, so the completion callback
            // can post QuizQuestionEvent type 14 to the current page.
            if (event.getItem() instanceof Quize.QuizOption) {
                Quize.QuizOption item = (Quize.QuizOption) event.getItem();
                if (!TextUtils.isEmpty(item.getAudiourl())) {
                    stopPlayVoice();
                    MediaPlayerManager.playMusic(AppContext.picUrl() + item.getAudiourl(), new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            EventBus.getDefault().post(new QuizQuestionEvent(mPage, 14));
                        }
                    });
                }
            }
        } else if (actionId == 13) {
            stopPlayVoice();
        } else if (actionId == 14) {
            // Shows the praise dialog without moving on, because the delayed runnable skips
            // nextOperation while actionId is 14.
            showCorrectSvgaDialog(2);
        } else if (actionId == 15) {
            // Counts the answer as correct, records it and moves on with no delay.
            rigtNum++;
            AnswerInfo info = new AnswerInfo(event.getQuestionId(), event.getAnswerId(), 0);
            infoList.add(info);
            nextOperation();
        }
    }

    /**
     * Schedules a 1200 ms step that moves on unless actionId is 14 at run time, then closes the
     * dialog; an event arriving in between can change that choice.
     */
    private void nextFordelay() {
        if (mNextHandler == null) {
            mNextHandler = new Handler();
            mNextRunnable = new Runnable() {
                @Override
                public void run() {
                    if (actionId != 14) {
                        nextOperation();
                    }
                    dismissSvgaDialog();
                }
            };
            mNextHandler.postDelayed(mNextRunnable, 1200);
        } else {
            mNextHandler.postDelayed(mNextRunnable, 1200);
        }
    }

    /**
     * Uses curPage from the latest event: with 5 questions, curPage 4 saves the answers, while
     * curPage 2 selects page 3, and selTab then runs through the page listener.
     */
    private void nextOperation() {
        new StringBuilder().append("nextOperation: ").append(curPage).append("=>").append(mList.size());
        if (mList == null) return;
        if (mList.size() == (curPage + 1)) {
            String data = JsonUtils.toJsonFromList(infoList);
            LogUtil.e(TAG, "nextOperation: " + data);
            showLoading();
            // The save is sent with the answer count; the savePassGameRecord view method below
            // then computes and uploads the score.
            gamePresenter.savePassGameRecord(data, mLink.getClassId(), mLink.getClassId(), mLink.getId(), infoList.size());
        } else {
            mPage = curPage + 1;
            vb.viewpagerQuiz.setCurrentItem(mPage);
        }
    }

    private void dismissSvgaDialog() {
        // Cancels the next-page timer first, so closing the dialog early does not leave a page
        // move pending.
        stopNextHandler();
        if (quizCompleteDialog != null && quizCompleteDialog.isShowing()) {
            quizCompleteDialog.dismiss();
        }
    }

    /**
     * 题目播放序列
     */
    private List<Quize.QuizOption> optionList;
    /**
     * Question of the selected page, set by selTab and read by the explanation-audio branches.
     */
    private Quize quize;
    /**
     * Next-page timer created lazily by nextFordelay and nulled by stopNextHandler.
     */
    private Handler mNextHandler;
    private Runnable mNextRunnable;
    /**
     * Cursor into optionList for playOption, reset whenever a question is selected or replayed.
     */
    private int optPosition = 0;

    /**
     * Cycles through the current question's option audio, one option per call. A call past the
     * last option only resets the cursor to 0. An option with an empty URL plays nothing, so the
     * next option is tried at once.
     */
    private void playOption() {
        if (optionList != null && optionList.size() > 0) {
            if (optPosition < optionList.size()) {
                String quizAudiourl = optionList.get(optPosition).getAudiourl();
                // The cursor advances before playback, so each call moves to the next option;
                // recursion over options without audio is bounded by the option count.
                optPosition++;
                if (!"".equals(quizAudiourl)) {
                    startPlayVoice(AppContext.picUrl() + quizAudiourl, 14);
                } else {
                    playOption();
                }
            } else {
                optPosition = 0;
            }
        }
    }

    /**
     * Each call sends a new start command to PlayAssetService with either an asset name such as
     * "question_error.mp3" or a full URL; the type tells which follow-up case applies.
     */
    public void startPlayVoice(final String path, final int type) {
        Intent intent = new Intent();
        intent.putExtra("voicePath", path);
        intent.putExtra("type", type);
        intent.setClass(LinkQuizActivity.this, PlayAssetService.class);
        startService(intent);
    }

    /**
     * Sends state 11 with no path to PlayAssetService.
     */
    public void stopPlayVoice() {
        Intent intent = new Intent();
        intent.putExtra("state", 11);
        intent.setClass(LinkQuizActivity.this, PlayAssetService.class);
        startService(intent);
    }

    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        // Types 6, 13, 14 and 15 match the type codes passed to startPlayVoice; case 6 chooses its
        // follow-up from the latest actionId.
        int type = event.eventType;
        switch (type) {
            case 6:
                if (actionId == 0) {
                    // After a wrong option, the explanation audio plays if present (type 15);
                    // otherwise the quiz moves on after 2 s.
                    if (!TextUtils.isEmpty(quize.getAlsaudiourl())) {
                        startPlayVoice(AppContext.picUrl() + quize.getAlsaudiourl(), 15);
                    } else {
                        errorFordelay();
                    }
                } else if (actionId == 4) {
                    // After an all-wrong attempt, the lines of whichever of the four connecting
                    // views raised the event are reset so the child can try again.
                    if (mView instanceof LineConnectView) {
                        ((LineConnectView) mView).resetLineStatus();
                    }
                    if (mView instanceof LinkCommonLineView) {
                        ((LinkCommonLineView) mView).resetLineStatus();
                    }
                    if (mView instanceof AudioPhotoConnectView) {
                        ((AudioPhotoConnectView) mView).resetLineStatus();
                    }
                    if (mView instanceof LinkPhotoConnectView) {
                        ((LinkPhotoConnectView) mView).resetLineStatus();
                    }
                } else if (actionId == 5) {
                    // After a single correct link, its highlight animation is cancelled on the
                    // matching view.
                    if (mView instanceof LinkCommonLineView) {
                        ((LinkCommonLineView) mView).cancelAnimation();
                    }
                    if (mView instanceof AudioPhotoConnectView) {
                        ((AudioPhotoConnectView) mView).cancelAnimation();
                    }
                    if (mView instanceof LinkPhotoConnectView) {
                        ((LinkPhotoConnectView) mView).cancelAnimation();
                    }
                } else if (actionId == 6) {
                    if (mView instanceof LinkCommonLineView) {
                        ((LinkCommonLineView) mView).cancelAnimation();
                    }
                    if (mView instanceof AudioPhotoConnectView) {
                        ((AudioPhotoConnectView) mView).cancelAnimation();
                    }
                    if (mView instanceof LinkPhotoConnectView) {
                        ((LinkPhotoConnectView) mView).cancelAnimation();
                    }
                    // After a whole connecting question is solved, the animation stops and the
                    // praise dialog starts the 1200 ms move to the next page.
                    showCorrectSvgaDialog(2);
                }
                break;
            case 14:
            case 13:
                // Forwards the type unchanged to the fragment on page mPage.
                EventBus.getDefault().post(new QuizQuestionEvent(mPage, type));
                break;
            case 15:
                // Praises the current quiz and page (QuizEvent 7), whose delay then moves on once.
                EventBus.getDefault().post(new QuizEvent(7, quize, curPage, curPage, null));
                break;
        }
    }


    @Override
    public void onPause() {
        // Stops service audio and the error timer and pauses MediaPlayerManager when the screen
        // leaves the foreground.
        super.onPause();
        stopPlayVoice();
        stopHandler();
        MediaPlayerManager.pause();
    }

    /**
     * 答题结束弹窗
     */
    private void showCorrectSvgaDialog(int ToastCode) {
        // The code 1 or 2 goes to the dialog; the next-page timer is scheduled even when the
        // activity is finishing and the dialog is not shown.
        quizCompleteDialog = new QuizCompleteDialog(this, containerHeight, ToastCode);
        if (!isFinishing()) {
            quizCompleteDialog.show();
        }
        nextFordelay();
    }

    private void stopHandler() {
        // Removes the runnable and every message, then nulls both fields so errorFordelay builds a
        // fresh pair next time.
        if (mRunnable != null && mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
            mHandler.removeCallbacksAndMessages(null);
            mRunnable = null;
            mHandler = null;
        }
    }

    /**
     * 停止下一题延时任务
     */
    private void stopNextHandler() {
        // Same teardown as stopHandler, applied to the next-page pair.
        if (mNextRunnable != null && mNextHandler != null) {
            mNextHandler.removeCallbacks(mNextRunnable);
            mNextHandler.removeCallbacksAndMessages(null);
            mNextRunnable = null;
            mNextHandler = null;
        }
    }

    @Override
    public void finishQuizSuccess(int code) {
    }

    @Override
    public void fail(int code, String content) {
        // Closes loading and shows the server's message, whether the quiz request or a save
        // failed.
        dismissLoading();
        ToastUtils.showToast(content);
    }

    @Override
    public void resRecordUpdate(ResRecord resRecord) {
        // Result of the score upload; its star count feeds the completion dialog, and a null
        // record leaves the screen without a dialog.
        dismissLoading();
        if (resRecord != null) {
            stopPlayVoice();
            showCompleteDialog(resRecord.getStarCount());
        }
    }

    @Override
    public void savePassGameRecord() {
        // Score is the rounded percentage of correct answers: 3 of 4 gives 75, and 2 of 3 gives
        // 66.67, rounded to 67.
        if (mList == null) {
            return;
        }
        float sum = mList.size() * 1.0f;
        float rate = rigtNum / sum;
        float complete = rate * 100;
        int score = Math.round(complete);
        gamePresenter.resRecordUpdate(mLink.getClassId(), mLink.getCourseId(), mLink.getLinkNo(), mLink.getId(), score);
    }

    @Override
    public void getLink(Link link) {

    }

    /**
     * 显示完成弹窗
     */
    private void showCompleteDialog(int starCount) {
        // No dialog appears without a class, with an empty link list, or when this link is the
        // last one; for example, with 5 links, curPos 4 returns here.
        if (classes == null) return;
        if (classes.getCourseResList() == null || classes.getCourseResList().size() < 1) return;
        List<Link> mList = classes.getCourseResList();
        if (curPos + 1 > mList.size() - 1) {
            return;
        }
        Link nextLink = mList.get(curPos + 1);
        int num = starCount;
        // Shows the next link's name, this link's star value and the stars just earned.
        LinkCommonCompleteDialog dialog = new LinkCommonCompleteDialog(this, nextLink.getName(), mLink.getStarval(), num);
        dialog.setType(courseType);
        dialog.setOnClickListener(new LinkCommonCompleteDialog.OnClickListener() {
            @Override
            public void onNext() {
                dialog.dismiss();
                clickNextLink(nextLink);
            }

            @Override
            public void onRestart() {
                // Restart clears the score and answers and rebuilds the pages from the same
                // filtered quiz list.
                dialog.dismiss();
                rigtNum = 0;
                infoList.clear();
                initFragment(LinkQuizActivity.this.mList);
            }
        });
        dialog.show();
    }

    /**
     * 处理点击下一个资源
     */
    private void clickNextLink(Link item) {
        // Types 6 and 8 are treated as e-books; all other types as zip packages stored under the
        // class's folder.
        if (item.getType() != 6
                && item.getType() != 8) {
            // 非电子书资源，按zip包处理
            if (TextUtils.isEmpty(item.getZipurl())) {
                // A link with no zip URL opens at once with an empty path.
                clickItem(item, "", curPos + 1);
                return;
            }
            String name = FileUtils.getZipNameByUrl(item.getZipurl());
            String folderPath = FileUtils.getCourseZipsDownloadedFolder(classes.getClassName() + File.separator + name);
            String fileName = name + ".stu";
            // A "<name>.stu" file in the folder marks a finished download; without it, the
            // download dialog runs first.
            if (FileUtils.checkStatusExist(folderPath, fileName)) {
                clickItem(item, folderPath, curPos + 1);
            } else {
                // 显示下载弹窗
                showDownLoadDialog(item, curPos + 1, folderPath, name);
            }
        } else {
            // 电子书资源
            EBook book = item.getBook();
            // E-book files are kept in a folder keyed by book id under "readbook" and checked for
            // "<bookid>.stu"; a link without a book does nothing.
            if (book != null) {
                String fileFolder = FileUtils.getBookZipsDownloadedFolder(book.getBookid() + "", "readbook");
                String fileName = book.getBookid() + "";
                if (FileUtils.checkStatusExist(fileFolder, fileName + ".stu")) {
                    //存在情况
                    clickItem(item, fileFolder, curPos + 1);

                } else {
                    showDownLoadDialog(item, curPos + 1, fileFolder, fileName);
                }
            }
        }
    }

    /**
     * 处理点击事件
     */
    private void clickItem(Link item, String fodlerPath, int pos) {
        // The presenter picks the target activity; when it returns null, nothing opens and this
        // screen stays.
        Class targetClass = gamePresenter.clickItem(item, courseType, new int[]{classes.getReportType()});
        if (targetClass != null) {
            // Passes the same extras that initData reads (classes, link, position, courseType), so
            // the next link can chain in the same way.
            Intent intent = new Intent(LinkQuizActivity.this, targetClass);
            intent.putExtra("resId", item.getId());
            intent.putExtra("classId", classes.getClassId());
            intent.putExtra("name", item.getName());
            intent.putExtra("path", fodlerPath);
            intent.putExtra("position", pos);
            intent.putExtra("classes", classes);
            intent.putExtra("courseId", mLink.getCourseId());
            intent.putExtra("link", item);
            intent.putExtra("courseType", courseType);
            //资源类型为互动游戏
            if (item.getType() == 7) {
                intent.putExtra("type", 8);
                intent.putExtra("url", item.getH5Url());
                intent.putExtra("linkNo", item.getLinkNo());
            }
            startActivity(intent);
            // Finishes after starting the next activity, so only one link screen is open at a
            // time.
            finish();
        }
    }

    private void showDownLoadDialog(Link item, int pos, String fodlerPath, String fileName) {
        // Stops MediaPlayerManager before the download dialog appears; a successful download
        // closes the dialog and opens the link with the same folder and position.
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
        // The dialog reads the link, target folder and file name from these arguments.
        Bundle bundle = new Bundle();
        bundle.putSerializable("link", item);
        bundle.putString("fodlerPath", fodlerPath);
        bundle.putString("fileName", fileName);
        scienceDownloadDialogFragment.setArguments(bundle);
        scienceDownloadDialogFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * 控制Viewpager滑动过渡时间
     */
    private void setViewPagerScroller() {
        // Reflectively reads ViewPager's private sInterpolator and swaps its private mScroller for
        // one that forces every scroll to 800 ms; if either field lookup fails, the stack trace is
        // printed and default scrolling stays.
        try {
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            Scroller scroller = new Scroller(this, (Interpolator) interpolatorField.get(vb.viewpagerQuiz)) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    super.startScroll(startX, startY, dx, dy, 800);
                }
            };
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            mScroller.set(vb.viewpagerQuiz, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
