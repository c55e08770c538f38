/*
 * Runs a book's quiz as a pager of question fragments and moves through it in response to events.
 * initData reads the EBook extra and asks QuizPresenter for the questions; getQuizSuccess builds
 * one fragment per question, and selTab plays each question's audio as its page is shown.
 * Fragments report answers through QuizEvent, whose actionId is stored and picks a sound, a
 * correct-answer dialog or a delayed advance; a later MessageEvent of eventType 6 reads that
 * stored actionId to finish the step. nextOperation moves to the next page, opens the vip page for
 * a non-free book when the user's vip flag is 0 or 2, or calls finishQuiz on the last question,
 * whose success shows the completion dialog.
 */
package com.evrilix.htsoundpaint.module.read.ui;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityReadQuizBinding;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.model.bean.UserInfo;
import com.evrilix.htsoundpaint.model.event.MessageEvent;
import com.evrilix.htsoundpaint.model.event.QuizEvent;
import com.evrilix.htsoundpaint.module.course.common.dialog.QuizCompleteDialog;
import com.evrilix.htsoundpaint.module.course.common.event.QuizQuestionEvent;
import com.evrilix.htsoundpaint.module.read.dialog.ReadCompleteDialog;
import com.evrilix.htsoundpaint.presenter.EBookPresenter;
import com.evrilix.htsoundpaint.presenter.QuizPresenter;
import com.evrilix.htsoundpaint.service.player.PlayAssetService;
import com.evrilix.htsoundpaint.ui.activity.ebook.BookReadChapterActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.BookReadSingleActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.ReadCompletedActivtiy;
import com.evrilix.htsoundpaint.ui.adapter.QuizViewpagerAdapter;
import com.evrilix.htsoundpaint.util.ActivityStack;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.EBookMvpView;
import com.evrilix.htsoundpaint.view.QuizMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.practice.LineConnectView;
import com.evrilix.htsoundpaint.weight.practice.ReadLinkLineView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ReadQuizActivity extends BaseActivity<ActivityReadQuizBinding> implements EBookMvpView.BookReadView, QuizMvpView {
    private View mView;
    /**
     * Size computed in initView and passed to every question fragment and to the correct-answer
     * dialog, so initView must run before initFragment.
     */
    private int containerWidth;
    private int containerHeight;
    private int mBookid;
    private int mPage = 0;
    /**
     * Count of correct answers, raised for actionId 1, 6 and 7 and sent to finishQuiz as the
     * score.
     */
    private int rigtNum = 0;
    private EBook mBook;
    @InjectPresenter
    public EBookPresenter mPresenter;
    @InjectPresenter
    public QuizPresenter quizPresenter;
    private ReadCompleteDialog completeDialog;
    private List<Quize.QuizOption> optionList;
    private Quize quize;
    private int isAnswer = 0;//点击过后会有切换到后台的几率，需要判断自动跳转在做
    private String[] svgaPaths = {"anim_correct1.svga", "anim_correct2.svga", "anim_correct3.svga"};
    /**
     * Position of the question that sent the last QuizEvent; nextOperation advances from here
     * rather than from mPage.
     */
    private int curPos = 0;
    /**
     * Static, so the pending wrong-answer advance lives on the class and not on one instance;
     * stopHandler clears both fields together.
     */
    private static Handler mHandler;
    private static Runnable mRunnable;

    private Handler mNextHandler;
    private Runnable mNextRunnable;
    private QuizCompleteDialog quizCompleteDialog;
    public int count = 0;

    /**
     * Builds the handler and runnable only once; after the runnable fires, dismissSvgaDialog nulls
     * them through stopNextHandler, so the next call builds a fresh pair.
     */
    private void nextFordelay() {
        if (mNextHandler == null) {
            mNextHandler = new Handler();
            mNextRunnable = new Runnable() {
                public void run() {
                    nextOperation();
                    dismissSvgaDialog();
                }
            };
        }
        // Advances 1.2 s after a correct answer, which gives the correct-answer dialog time to
        // show before the page changes.
        mNextHandler.postDelayed(mNextRunnable, 1200); //1.2s
    }

    /**
     * 关闭完成弹窗
     */
    private void dismissSvgaDialog() {
        // Clears the pending advance first, so the runnable cannot post again after the dialog is
        // closed.
        stopNextHandler();
        if (quizCompleteDialog != null && quizCompleteDialog.isShowing()) {
            quizCompleteDialog.dismiss();
        }

    }

    /**
     * Last action reported by a question fragment; MessageEvent handling branches on it, so it
     * must stay set until the matching eventType 6 arrives.
     */
    public int actionId = 1;

    /**
     * Returns early while the questions have not loaded yet, because this can be reached from
     * onResume or a delayed runnable before getQuizSuccess.
     */
    private void nextOperation() {
        if (mList == null) {
            return;
        }
        // Clears the answered flag before moving on, so onResume does not advance a second time.
        isAnswer = 0;
        // Example: with 5 questions and curPos 4, 5 == 4 + 1, so finishQuiz is sent with the book
        // id, rigtNum and 5 instead of a page change.
        if (mList.size() == curPos + 1) {
            quizPresenter.finishQuiz(mBook.getBookid(), rigtNum, mList.size());
        } else {
            UserInfo user = MMKVUtils.getUser();
            //一直查看到最后一页弹窗处理
            if (mPage >= 0 && mBook.getFreed() == 0 && (user.getVipFlag() == 0 || user.getVipFlag() == 2)) {
                intentToTtyRead();
                return;
            }
            mPage = curPos + 1;
            // Jumps without animation; the page change listener then calls selTab, which updates
            // mPage again and plays the new question's audio.
            vb.viewpagerQuiz.setCurrentItem(mPage, false);
        }
    }

    private void errorFordelay() {
        if (mHandler == null) {
            mHandler = new Handler();
            mRunnable = new Runnable() {
                public void run() {
                    nextOperation();
                }
            };
        }
        // Advances 2 s after a wrong answer or after the explanation audio, with no dialog shown.
        mHandler.postDelayed(mRunnable, 2000); //2s
    }

    private void intentToTtyRead() {
        if (mBook == null || TextUtils.isEmpty(mBook.getBookPopBuyVipH5())) {
            return;
        }
        // Stops audio and any pending wrong-answer advance before leaving, so neither fires after
        // this activity finishes.
        stopPlayVoice();
        stopHandler();
        // Passes the book and album ids and the purchase URL to the vip page; this quiz activity
        // then finishes.
        Intent intent = new Intent(mContext, BookOpenVipActivity.class);
        intent.putExtra("type", 23);
        intent.putExtra("url", mBook.getVipBuyH5());
        intent.putExtra("bookId", mBook.getBookid());
        intent.putExtra("albumId", mBook.getAlbumid());
        startActivity(intent);
        finish();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setNavBarVisibility(this, false);
        BarUtils.setStatusBarVisibility(this, false);
        setIsAnimator(false);
        // The tablet and phone branches share one shape: take a fixed share of the real screen
        // height, derive the width from a fixed aspect ratio, and shrink both evenly if the width
        // would overflow the screen.
        if (DensityUtil.isTablet(this)) {
            float scale = ViewUtils.getWidthScaleForPad(1180);
            containerHeight = (int) (ViewUtils.getHeightForReal(mContext) * 0.719);
            containerWidth = (int) (containerHeight * 1.6271186f);
            int margin = (int) (110 * scale);
            // Example on a tablet: height 1000 gives 719 and width 1169; on a 1100-wide screen
            // with scale 1 the margin is 110, so width becomes 880 and height (int)(880/1169 ×
            // 719) = 541.
            if (containerWidth > ViewUtils.getWidthForReal(mContext)) {
                int width = ViewUtils.getWidthForReal(mContext) - margin * 2;
                float rati = width / (containerWidth * 1f);
                containerWidth = width;
                containerHeight = (int) (rati * containerHeight);
            }
            GradientDrawable gd = ImageUtils.getDrawableShape(R.color.quiz_page_num_bg, (int) (23 * scale), 1);
            vb.viewPage.setBackground(gd);
        } else {
            // Phone branch: example height 700 gives containerHeight 654 and containerWidth 1214,
            // reduced the same way as above when the screen is narrower.
            float scale = ViewUtils.getWidthScaleForPad(812);
            containerHeight = (int) (ViewUtils.getHeightForReal(mContext) * 0.935);
            containerWidth = (int) (containerHeight * 1.8571428f);
            int margin = (int) (81 * scale);
            if (containerWidth > ViewUtils.getWidthForReal(mContext)) {
                int width = ViewUtils.getWidthForReal(mContext) - margin * 2;
                float rati = width / (containerWidth * 1f);
                containerWidth = width;
                containerHeight = (int) (rati * containerHeight);
            }
        }


    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
    }

    @Override
    public void initData() {
        // Without the book extra nothing is loaded and the pager stays empty.
        mBook = (EBook) getIntent().getSerializableExtra("book");
        if (mBook != null) {
            mBookid = mBook.getBookid();
            showLoading();
            quizPresenter.queryBookQuiz(mBookid);
        }
    }

    private List<Quize> mList = null;

    @Override
    public void getQuizSuccess(List<Quize> list) {
        dismissLoading();
        // An empty or null result leaves mList null, which makes nextOperation a no-op.
        if (list == null || list.size() < 1) {
            return;
        }
        mList = list;
        vb.tvPageTotal.setText("" + mList.size());
        initFragment(mList);
    }

    public void resumePlayVoice() {
        Intent intent = new Intent();
        intent.putExtra("state", 8);
        intent.setClass(this, PlayAssetService.class);
        startService(intent);
    }

    /**
     * Each fragment gets its index, its question and the container size; the index comes back in
     * QuizEvent.getPosition and becomes curPos.
     */
    private void initFragment(List<Quize> list) {
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Quize quize = list.get(i);
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            bundle.putSerializable("quiz", quize);
            bundle.putInt("width", containerWidth);
            bundle.putInt("height", containerHeight);
            // Type 1 with layout 2 gets the line-matching page, type 3 with layout 1 the
            // photo-sort page, and every other combination the selection page.
            if (quize.getType() == 1 && quize.getLayout() == 2) {//连线题
                ReadQuizLineFragment fragment = new ReadQuizLineFragment();
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
            } else if (quize.getType() == 3 && quize.getLayout() == 1) {//图片排序，问答题
                ReadQuizPhotoSortFragment fragment = new ReadQuizPhotoSortFragment();
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
            } else {//选择题选图片选词或图文
                ReadQuizSelectFragment fragment = new ReadQuizSelectFragment();
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
            }

        }
        // With this behaviour only the visible fragment reaches the resumed state; the one kept
        // off screen by the page limit stays at started.
        QuizViewpagerAdapter adapter = new QuizViewpagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentList);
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
        vb.viewpagerQuiz.setOffscreenPageLimit(1);
        vb.viewpagerQuiz.setAdapter(adapter);
        // Called directly because ViewPager does not report onPageSelected for the page that is
        // already current, so the first question would otherwise get no audio or page number.
        selTab(0);
        vb.viewpagerQuiz.setCurrentItem(0);
        // Must run after setAdapter, since it swaps the Scroller of this ViewPager instance.
        setViewPagerScroller();
    }

    public void stopPlayVoice() {
        Intent intent = new Intent();
        intent.putExtra("state", 11);
        intent.setClass(this, PlayAssetService.class);
        startService(intent);
    }

    @Override
    public void initClick() {
        // Cancels a pending wrong-answer advance so it cannot run after the activity finishes.
        RxView.clicks(vb.ivBack, o -> {
            stopHandler();
            finish();
        });
        RxView.clicks(vb.tvPageTotal, o -> {
            // Moves one page past the last answered question without animation.
            vb.viewpagerQuiz.setCurrentItem(curPos + 1, false);
        });
    }

    @Override
    public void fail(int errorCode, String msg) {
        dismissLoading();
        // Any presenter failure only hides the loading view and shows the message; the quiz stays
        // where it is.
        ToastUtils.showToast(msg);
    }


    @Override
    public void saveIdxSuccess(int code, int result) {
        dismissLoading();
        showCompleteDialog();
    }

    @Override
    public void finishQuizSuccess(int integral) {
        dismissLoading();
        showCompleteDialog();
    }

    private void showCompleteDialog() {
        // Shows nothing when the book has no rank type states; the activity then stays open on the
        // last question.
        if (mBook == null || mBook.getRankTypeStates() == null || mBook.getRankTypeStates().size() < 1) {
            return;
        }
        mBook.getRankTypeStates();
        completeDialog = new ReadCompleteDialog(this);
        completeDialog.setOnClickListener(new ReadCompleteDialog.OnClickListener() {
            @Override
            public void onNext() {
                if (completeDialog != null && completeDialog.isShowing()) {
                    completeDialog.dismiss();
                }
                finish();
            }
        });
        // Skipped while finishing, because showing a dialog on a finishing activity can fail with
        // a window token error.
        if (!isFinishing()) {
            completeDialog.show();
        }
    }

    private void selTab(int tab) {
        // Ignores positions past the end; mList must already be set, which holds because the pager
        // is only filled from getQuizSuccess.
        if (tab > mList.size() - 1) {
            return;
        }
        mPage = tab;
        quize = mList.get(tab);
        optionList = quize.getQuizOptions();
        // Restarts option playback at the first option of the new question.
        optPosition = 0;
        // Plays the question's audio, with the picUrl prefix, only when audiourl is not the empty
        // string.
        if (!"".equals(quize.getAudiourl())) {
            startPlayVoice(AppContext.picUrl() + quize.getAudiourl(), 13);
        }
        vb.tvPage.setText((tab + 1) + "");
    }

    /**
     * 通过反射把ViewPager的换页滑动时长固定为800ms
     */
    private void setViewPagerScroller() {
        try {
            // sInterpolator is a static field, so the ViewPager passed to get is ignored and
            // ViewPager's own easing is reused.
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);

            Scroller scroller = new Scroller(this, (Interpolator) interpolatorField.get(vb.viewpagerQuiz)) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    // Every scroll runs for 800 ms whatever duration ViewPager asks for.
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

    @Override
    public void onPause() {
        super.onPause();
        // Stopping the handlers here drops any delayed advance; isAnswer lets onResume run it
        // instead.
        stopPlayVoice();
        stopHandler();
    }

    @Override
    public void onResume() {
        super.onResume();
        // isAnswer is 1 after an answer whose advance has not happened yet, so returning to the
        // screen moves on right away.
        if (isAnswer == 1) {
            nextOperation();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 取消答错后的延时跳转
     */
    private void stopHandler() {
        // Nulling both fields makes the next errorFordelay build a new handler instead of reusing
        // a cleared one.
        if (mRunnable != null && mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
            mRunnable = null;
        }

    }

    private void stopNextHandler() {
        if (mNextRunnable != null && mNextHandler != null) {
            mNextHandler.removeCallbacks(mNextRunnable);
            mNextHandler.removeCallbacksAndMessages(null);
            mNextHandler = null;
            mNextRunnable = null;
        }

    }

    /**
     * Closes both chapter reading screens on the activity stack before opening the completed
     * screen, then finishes this one.
     */
    private void intentToCompleted() {
        Intent intent = new Intent(this, ReadCompletedActivtiy.class);
        intent.putExtra("bookid", mBook.getBookid());
        intent.putExtra("picresurl", mBook.getPicresurl());
        intent.putExtra("book", mBook);
        ActivityStack.create().finish(BookReadChapterActivity.class);
        ActivityStack.create().finish(BookReadSingleActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 处理事件
     */
    @Subscribe
    public void onEventMainThread(QuizEvent getQuestionEvent) {
        // Stores actionId, the reporting view and the position first, because the later
        // MessageEvent handler reads them.
        int position = getQuestionEvent.getPosition();
        actionId = getQuestionEvent.getActionId();
        mView = getQuestionEvent.getView();
        curPos = getQuestionEvent.getPosition();
        // Wrong answer: sets isAnswer, and the advance is scheduled only when the matching
        // eventType 6 arrives.
        if (actionId == 0) {
            isAnswer = 1;
            startPlayVoice("question_error.mp3", 6);
        } else if (actionId == 4 || actionId == 8) {
            startPlayVoice("answer_error.mp3", 6);
        } else if (actionId == 1) {
            isAnswer = 1;
            rigtNum += 1;
            startPlayVoice("question_correct.mp3", 6);
            // Correct answer shows the dialog of type 1 and the star layout; nextFordelay then
            // advances 1.2 s later.
            showCorrectSvgaDialog(1);
            vb.starLayout.setVisibility(View.VISIBLE);
        } else if (actionId == -1) {
            nextOperation();
        } else if (actionId == 2) {
            // Replays the audio of the question at the reported position and resets option
            // playback.
            Quize quiz = mList.get(position);
            optPosition = 0;
            if (!"".equals(quiz.getAudiourl())) {
                startPlayVoice(AppContext.picUrl() + quiz.getAudiourl(), 13);
            }
        } else if (actionId == 3) {
            // Cancels the wrong-answer advance while the explanation audio plays; eventType 15
            // then schedules it again.
            if (mHandler != null) {
                mHandler.removeCallbacks(mRunnable);
            }
            startPlayVoice(AppContext.picUrl() + quize.getAlsaudiourl(), 15);
        } else if (actionId == 5) {
            startPlayVoice("answer_correct.mp3", 6);
        } else if (actionId == 9) {
            startPlayVoice("question_correct.mp3", 6);
        } else if (actionId == 6 || actionId == 7) {
            // Counts as correct; the dialog of type 2 shows here only for type 2 or 3 questions or
            // type 1 line questions, checked against the reported position.
            isAnswer = 1;
            rigtNum += 1;
            startPlayVoice("question_correct.mp3", 6);
            if (mList != null && mList.size() > 0) {
                if (position < mList.size()) {
                    Quize quize = mList.get(position);
                    if (quize.getType() == 2 || quize.getType() == 3
                            || quize.getType() == 1 && quize.getLayout() == 2) {
                        showCorrectSvgaDialog(2);
                        vb.starLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (actionId == 10) {
            startPlayVoice("ic_click_animation.mp3", 6);
        } else if (actionId == 11) {
            getQuestionEvent.getParentPosition();
            if (getQuestionEvent.getItem() != null && getQuestionEvent.getItem() instanceof Quize.QuizOption) {
                Quize.QuizOption quizOption = (Quize.QuizOption) getQuestionEvent.getItem();
                String audiourl = quizOption.getAudiourl();
                if (!"".equals(audiourl)) {
                    startPlayVoice(AppContext.picUrl() + audiourl, 14);
                }
            }

        }
    }

    /**
     * 显示回答正确svg弹框
     */
    private void showCorrectSvgaDialog(int type) {
        // Built with containerHeight so the dialog matches the question area; the advance is
        // scheduled even when the dialog is not shown.
        quizCompleteDialog = new QuizCompleteDialog(this, containerHeight, type);
        if (!isFinishing()) {
            quizCompleteDialog.show();
        }
        nextFordelay();
    }

    /**
     * 处理事件
     */
    @Subscribe
    public void onEventMainThread(MessageEvent messageEvent) {
        // eventType 6 finishes the step chosen by the last QuizEvent: a delayed advance for
        // actionId 0, hiding the stars for 1, resetting lines for 4 and stopping line animations
        // for 5, 6 and 7.
        if (messageEvent.eventType == 6) {
            if (actionId == 0) {
                errorFordelay();
            } else if (actionId == 1) {
                vb.starLayout.setVisibility(View.GONE);
                vb.ivStar.stopAnimation();
                vb.ivStar.clear();
            } else if (actionId == 4) {
                // The reporting view may be either line view, so both checks run and only the
                // matching one acts.
                if (mView instanceof ReadLinkLineView) {
                    ((ReadLinkLineView) mView).resetLineStatus();
                }
                if (mView instanceof LineConnectView) {
                    ((LineConnectView) mView).resetLineStatus();
                }
            } else if (actionId == 5) {
                if (mView instanceof ReadLinkLineView) {
                    ((ReadLinkLineView) mView).cancelAnimation();
                }
                if (mView instanceof LineConnectView) {
                    ((LineConnectView) mView).cancelAnimation();
                }
            } else if (actionId == 6 || actionId == 7) {
                if (mView instanceof ReadLinkLineView) {
                    ((ReadLinkLineView) mView).cancelAnimation();
                }
                if (mView instanceof LineConnectView) {
                    ((LineConnectView) mView).cancelAnimation();
                }
                // For actionId 6 the dialog of type 2 is shown here as well, which again schedules
                // the 1.2 s advance.
                if (actionId == 6) {
                    showCorrectSvgaDialog(2);
                }
                vb.starLayout.setVisibility(View.GONE);
                vb.ivStar.stopAnimation();
                vb.ivStar.clear();
            }
        } else if (messageEvent.eventType == 13) {
            // eventType 13 and 14 are passed to the question fragments together with the current
            // page, so only the fragment on that page needs to act.
            EventBus.getDefault().post(new QuizQuestionEvent(mPage, messageEvent.eventType));
        } else if (messageEvent.eventType == 15) {
            errorFordelay();
        } else if (messageEvent.eventType == 14) {
            EventBus.getDefault().post(new QuizQuestionEvent(mPage, messageEvent.eventType));
        }
    }

    private int optPosition = 0;

    /**
     * Plays the options' audio one at a time, skipping options whose audiourl is the empty string
     * by calling itself again.
     */
    private void playOption() {
        if (optionList != null && optionList.size() > 0) {
            if (optPosition < optionList.size()) {
                String audiourl = optionList.get(optPosition).getAudiourl();
                // Advanced before playing, so the next call moves on to the following option.
                optPosition++;
                if (!"".equals(audiourl)) {
                    startPlayVoice(AppContext.picUrl() + audiourl, 14);
                } else {
                    playOption();
                }
            } else {
                // Example: for options with audio "" and "a.mp3", the first call skips index 0,
                // plays index 1 and leaves optPosition at 2; the next call resets it to 0 without
                // playing.
                optPosition = 0;
            }
        }
    }

    /**
     * 播放音频
     */
    public void startPlayVoice(String path, int state) {
        Intent intent = new Intent();
        intent.putExtra("voicePath", path);
        intent.putExtra("type", state);
        intent.setClass(this, PlayAssetService.class);
        startService(intent);
    }
}
