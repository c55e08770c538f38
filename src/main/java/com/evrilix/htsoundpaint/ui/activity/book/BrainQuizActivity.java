/*
 * Runs one brain-challenge quiz as a sequence of pages. initData asks the presenter for the
 * quizzes, and getQuizSuccess adds one indicator dot and one fragment per quiz. Each page
 * selection plays the question audio, and the playback completions then chain through the option
 * audios. Pages report answers as QuizEvent actions that choose a feedback sound; when the sound
 * ends, the MessageEvent handler advances, resets or animates the page's LinkLineView, or waits
 * three seconds and advances. actionId, quize, mView and curPos carry state between the two
 * handlers, so each completion is read against the last action received. On the last page the
 * presenter's finishQuiz result opens the completion screen.
 */
package com.evrilix.htsoundpaint.ui.activity.book;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityQuizBinding;
import com.evrilix.htsoundpaint.model.bean.BrainChallenge;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.model.event.MessageEvent;
import com.evrilix.htsoundpaint.model.event.QuizEvent;
import com.evrilix.htsoundpaint.presenter.QuizPresenter;
import com.evrilix.htsoundpaint.service.player.PlayAssetService;
import com.evrilix.htsoundpaint.ui.adapter.QuizViewpagerAdapter;
import com.evrilix.htsoundpaint.ui.fragment.BrainQuizSelectFragment;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.QuizMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.practice.LinkLineView;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 闯关答题
 */
public class BrainQuizActivity extends BaseActivity<ActivityQuizBinding> implements QuizMvpView {

    /**
     * Loads the quizzes in initData and submits the score in nextOperation.
     */
    @InjectPresenter
    public QuizPresenter mPresenter;

    /**
     * View sent with the last QuizEvent; the completion handler casts it to LinkLineView for
     * actions 4, 5 and 6.
     */
    private View mView;

    private List<Quize.QuizOption> optionList;

    private BrainChallenge brainChallenge;

    /**
     * sbookid and starCount are only forwarded to the completion screen; mBookid is the challenge
     * id used both to query and to finish the quiz.
     */
    private int sbookid;
    private int mBookid;
    private int starCount;

    private String picurl;

    private Quize quize;

    private int mPage = 0;
    /**
     * rigtNum counts actions 1, 6 and 7, and curPos is the page index set by the last QuizEvent or
     * advanced by nextOperation.
     */
    private int rigtNum = 0;
    private int curPos = 0;
    private List<Quize> mList = null;
    /**
     * Static, so the pending auto-advance is shared across instances; errorFordelay creates both
     * lazily and stopHandler clears them.
     */
    private static Handler mHandler;
    private static Runnable mRunnable;
    public int count = 0;

    /**
     * Builds a 10dp square dot with a 20dp left margin; index 0 starts in the selected state.
     */
    private ImageView addPageIndicator(int positon) {
        ImageView imageView = new ImageView(this);
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(DensityUtil.dip2px(this, 10), DensityUtil.dip2px(this, 10));
        params.setMargins(DensityUtil.dip2px(this, 20), 0, 0, 0);
        imageView.setLayoutParams(params);
        if (positon == 0) { // 默认选中第一张
            imageView.setImageResource(R.mipmap.ic_quiz_sel);
        } else {
            imageView.setImageResource(R.mipmap.ic_quiz_nor);
        }

        return imageView;
    }

    public int actionId = 1;

    /**
     * 延迟处理，错误后，直接自动跳转至下一题
     */
    private void errorFordelay() {
        // The runnable is created once and reused, so a single removeCallbacks(mRunnable) cancels
        // every pending post of it.
        if (mHandler == null) {
            mHandler = new Handler();
            mRunnable = new Runnable() {
                @Override
                public void run() {
                    nextOperation();
                }
            };
        }
        // Auto-advance fires 3000 ms after the wrong-answer or explanation audio ends, unless
        // action 3 or stopHandler removes it first.
        mHandler.postDelayed(mRunnable, 3 * 1000);
    }

    private void initFragment(List<Quize> list) {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Quize quiz = list.get(i);
            // Fragment中获取Fragment中绑定的数据
            Bundle bundle = new Bundle();
            BrainQuizSelectFragment fragment = new BrainQuizSelectFragment();
            // Each fragment gets its page index and quiz through its arguments.
            bundle.putInt("position", i);
            bundle.putSerializable("quiz", quiz);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        QuizViewpagerAdapter mAdapter = new QuizViewpagerAdapter(
                getSupportFragmentManager(), 0, fragments);
        vb.viewpagerQuiz.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selTab(position);
            }

            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Keeps one neighbouring page on each side alive.
        vb.viewpagerQuiz.setOffscreenPageLimit(1);// 设置缓存
        vb.viewpagerQuiz.setAdapter(mAdapter);
        // Starts the first question audio directly, because ViewPager does not report
        // onPageSelected for the page it is already on (index 0).
        selTab(0);
        vb.viewpagerQuiz.setCurrentItem(0);
        // Installed after the adapter so that every later page change, including nextOperation's
        // setCurrentItem, uses the slower scroller.
        setViewPagerScroller();
    }

    /**
     * Finishes this activity after starting the completion screen, so Back does not return to the
     * quiz; starCount stays 0 if finishQuiz has not answered.
     */
    private void intentToCompleted() {
        Intent intent = new Intent(BrainQuizActivity.this, BrainRecompleteActivity.class);
        intent.putExtra("sbookid", sbookid);
        intent.putExtra("item", brainChallenge);
        intent.putExtra("starCount", starCount);
        startActivity(intent);
        finish();
    }
    private void nextOperation() {
        if (mList == null) {
            return;
        }
        // With 5 quizzes and curPos 4 this submits finishQuiz(mBookid, rigtNum, 5); otherwise it
        // moves to the next page, which fires selTab through the listener.
        if (mList.size() == curPos + 1) {
            mPresenter.finishQuiz(mBookid, rigtNum, mList.size());
        } else {
            curPos++;
            mPage = curPos;
            vb.viewpagerQuiz.setCurrentItem(curPos);
        }
    }

    private int optPosition = 0;

    /**
     * 播放每页选中题目下的选项音频
     */
    private void playOption() {
        // Each option audio, started with type 14, ends in a completion event that calls back
        // here. With 3 options: the question ends, then options 0, 1 and 2 play, and the final
        // completion finds optPosition 3, resets it to 0 and plays nothing more.
        if (optionList != null && optionList.size() > 0) {
            if (optPosition < optionList.size()) {
                String audiourl = optionList.get(optPosition).getAudiourl();
                // An option with an empty url is skipped and the next option is tried at once,
                // since no completion event follows from it.
                optPosition++;
                if (!"".equals(audiourl)) {
                    startPlayVoice(AppContext.picUrl() + audiourl, 14);
                } else {
                    playOption();
                }
            } else {
                optPosition = 0;
            }
        }
    }

    /**
     * Appends to the list a deep copy of its second quiz with its type set to 3, leaving the
     * original element unchanged; the list must hold at least two quizzes.
     */
    private void refrectData(List<Quize> list) {
        try {
            List<Quize> copy = (List<Quize>) StringUtil.deepCopy(list);
            Quize s = copy.get(1);
            s.setType(3);
            list.add(s);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets optPosition so that the option chain starts from the first option once the question
     * audio (type 13) ends; an empty question url starts no chain.
     */
    private void selTab(int position) {
        mPage = position;
        quize = mList.get(position);
        optionList = quize.getQuizOptions();
        optPosition = 0;
        if (!"".equals(quize.getAudiourl())) {
            // 播放题目音频
            startPlayVoice(AppContext.picUrl() + quize.getAudiourl(), 13);
        }
        // Dots up to and including the current page are shown selected, so the row reads as
        // progress.
        switchIndicator(position, mList);
    }

    /**
     * Uses reflection on ViewPager's private sInterpolator and mScroller to install a Scroller
     * that forces every scroll to last 800 ms. sInterpolator is static, so get ignores the
     * instance passed to it. If either field is missing, the exception is only logged and the
     * default scroller stays.
     */
    private void setViewPagerScroller() {
        try {
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);
            Scroller scroller = new Scroller(this, (Interpolator) interpolator.get(vb.viewpagerQuiz)) {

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

    /**
     * Removes pending posts and nulls both fields, so the next errorFordelay builds a fresh pair;
     * nothing happens if either field is already null.
     */
    private void stopHandler() {
        if (mRunnable != null && mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
            mHandler.removeCallbacksAndMessages(null);
            mRunnable = null;
            mHandler = null;
        }
    }

    private void switchIndicator(int position, List<Quize> list) {
        for (int i = 0; i < list.size(); i++) {
            // Assumes the indicator has one child per quiz, as added in getQuizSuccess.
            ImageView imageView = (ImageView) vb.indicator.getChildAt(i);
            if (i <= position) {
                imageView.setImageResource(R.mipmap.ic_quiz_sel);
            } else {
                imageView.setImageResource(R.mipmap.ic_quiz_nor);
            }
        }
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
    }

    @Override
    public void finishQuizSuccess(int starcount) {
        starCount = starcount;
        intentToCompleted();
    }

    @Override
    public void getQuizSuccess(List<Quize> list) {
        dismissLoading();
        // A null or empty result goes straight to the completion screen with starCount 0.
        if (list == null || list.size() < 1) {
            intentToCompleted();
            return;
        }
        mList = list;
        for (int i = 0; i < list.size(); i++) {
            ImageView mIndicator = addPageIndicator(i);
            vb.indicator.addView(mIndicator);
        }
        initFragment(list);
    }

    @Override
    public void fail(int code,String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setNavBarVisibility(this, false);
        BarUtils.setStatusBarVisibility(this, false);
        setIsAnimator(false);
        vb.tvJump.setVisibility(View.GONE);

        vb.rlTop.getLayoutParams().height = ViewUtils.setHeight(0.13f);
    }

    @Override
    public void initData() {
        brainChallenge = (BrainChallenge) getIntent().getSerializableExtra("item");
        sbookid = getIntent().getIntExtra("sbookid", 0);
        // Throws if the intent carries no "item" extra.
        mBookid = brainChallenge.getId();
        picurl = brainChallenge.getPicresurl();
        stopBookPlayer();
        // The loading view stays up until getQuizSuccess or fail dismisses it.
        showLoading();
        mPresenter.queryBookQuiz(mBookid);
    }

    @Override
    public void initClick() {
        RxView.clicks(vb.ivBack, view -> {
            // Cancels any pending auto-advance so it cannot act after the activity finishes.
            stopHandler();
            finish();
        });
        RxView.clicks(vb.tvJump, view -> {
            intentToCompleted();
        });
    }

    @Subscribe
    public void onEventMainThread(QuizEvent event) {
        // Stores the action, view and position for the completion handler, then starts a feedback
        // sound with type 6; what happens after the sound depends on actionId. Actions 1, 6 and 7
        // are all counted as correct here but differ when the sound ends.
        int position = event.getPosition();
        actionId = event.getActionId();
        mView = event.getView();
        curPos = event.getPosition();
        if (actionId == 0) {
            startPlayVoice("question_error.mp3", 6);
        } else if (actionId == 4 || actionId == 8) { // 答题错误
            startPlayVoice("answer_error.mp3", 6);
        } else if (actionId == 1) {
            rigtNum++;
            startPlayVoice("question_correct.mp3", 6);
            GlideUtil.loadGifImage(AppContext.getContext(), vb.ivStar, R.drawable.ic_answer_correct, DiskCacheStrategy.NONE, 1);
            vb.ivStar.setVisibility(View.VISIBLE);
        } else if (actionId == 6 || actionId == 7) {
            rigtNum++;
            startPlayVoice("question_correct.mp3", 6);
            GlideUtil.loadGifImage(AppContext.getContext(), vb.ivStar, R.drawable.ic_answer_correct, DiskCacheStrategy.NONE, 1);
            vb.ivStar.setVisibility(View.VISIBLE);
        } else if (actionId == -1) { // 下一页
            nextOperation();
        } else if (actionId == 2) {
            // Replays the reported page's question audio and resets optPosition so that the
            // options play again after it.
            Quize quize = mList.get(position);
            optPosition = 0;
            if (!"".equals(quize.getAudiourl())) {
                // 播放题目音频
                startPlayVoice(AppContext.picUrl() + quize.getAudiourl(), 13);
            }
        } else if (actionId == 3) { // 重复播放
            // Cancels a pending auto-advance before replaying the explanation; its type 15
            // completion arms the delay again.
            if (null != mHandler) {
                mHandler.removeCallbacks(mRunnable);
            }
            startPlayVoice(AppContext.picUrl() + quize.getAlsaudiourl(), 15);
        } else if (actionId == 5) {
            startPlayVoice("answer_correct.mp3", 6);
        } else if (actionId == 9) {
            startPlayVoice("question_correct.mp3", 6);
        } else if (actionId == 10) {
            startPlayVoice("ic_click_animation.mp3", 6);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops audio and the pending advance, so the pager cannot move or open the completion
        // screen while the activity is paused.
        stopPlayVoice();
        stopHandler();
    }

    /**
     * 开始语音播放服务
     */
    public void startPlayVoice(String pathName, int type) {
        // Sends the path and type to PlayAssetService; the bare names such as "question_error.mp3"
        // contrast with the full urls built from AppContext.picUrl().
        Intent intent = new Intent();
        intent.putExtra("voicePath", pathName);
        intent.putExtra("type", type);
        intent.setClass(this, PlayAssetService.class);
        startService(intent);
    }

    /**
     * 停止语音播放服务
     */
    public void stopPlayVoice() {
        Intent intent = new Intent();
        // Stopping sends the "state" extra 11 instead of a path.
        intent.putExtra("state", 11);
        intent.setClass(this, PlayAssetService.class);
        startService(intent);
    }


    // 定义一个用EventBus模式接收数据的函数
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // 获得播放状态
        int i = event.eventType;
        // Type 6 is handled as the end of a feedback sound and read against the last actionId.
        if (i == 6) {
            if (actionId == 0) {
                // With no explanation audio the page advances after 3 s; otherwise the explanation
                // plays as type 15, and its completion arms the same delay.
                if (TextUtils.isEmpty(quize.getAlsaudiourl())) {
                    errorFordelay();
                } else {
                    startPlayVoice(AppContext.picUrl() + quize.getAlsaudiourl(), 15);
                }
            } else if (actionId == 1) {
                // Hides the correct-answer star before moving on.
                vb.ivStar.setVisibility(View.GONE);
                nextOperation();
            } else if (actionId == 4) {
                ((LinkLineView) mView).resetLineStatus();
            } else if (actionId == 5) {
                ((LinkLineView) mView).cancelAnimation();
            } else if (actionId == 6) {
                ((LinkLineView) mView).cancelAnimation();
                // Stops the link animation, then advances.
                nextOperation();
            } else if (actionId == 7) {
                nextOperation();
            }
        } else if (i == 13 || i == 14) { // 播放选项音频
            // Question (13) and option (14) completions keep the option chain going.
            playOption();
        } else if (i == 15) {
            // The explanation has ended, so the page advances after the delay.
            errorFordelay();
        }
    }


}
