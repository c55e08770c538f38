/*
 * Runs a landscape quiz screen for one Quize passed in the intent, shown as a
 * LinkQuizSelectFragment inside a ViewPager, and voices it through PlayAssetService. QuizEvent
 * from the quiz view records the last action in actionId, stores answers in infoList and starts a
 * sound tagged with a type number. The MessageEvent handler branches on the same numbers (6, 13,
 * 14, 15) to decide the next step: chain option audio, play analysis audio, reset or stop line
 * animations, or advance. Advancing goes through nextOperation, directly or after a 3-second delay
 * on a static Handler, and finishes the activity after the last page.
 */
package com.evrilix.htsoundpaint.ui.activity.course.link;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityLinkQuizBinding;
import com.evrilix.htsoundpaint.model.bean.AnswerInfo;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.model.event.MessageEvent;
import com.evrilix.htsoundpaint.model.event.QuizEvent;
import com.evrilix.htsoundpaint.module.course.common.ui.LinkQuizSelectFragment;
import com.evrilix.htsoundpaint.presenter.QuizPresenter;
import com.evrilix.htsoundpaint.presenter.ScienceGamePresenter;
import com.evrilix.htsoundpaint.retrofit.JsonUtils;
import com.evrilix.htsoundpaint.service.player.PlayAssetService;
import com.evrilix.htsoundpaint.ui.adapter.QuizViewpagerAdapter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.practice.LinkCommonLineView;

import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class LinkVideoQuizActivity extends BaseActivity<ActivityLinkQuizBinding> {

    private static final String TAG = "LinkQuizActivity";
    public QuizViewpagerAdapter mAdapter;
    /**
     * Index of the page on screen; set by selTab and nextOperation.
     */
    private int mPage = 0;

    @InjectPresenter
    public QuizPresenter mPresenter;

    /**
     * 正确数量
     */
    private int rigtNum = 0;
    /**
     * Filled in initData with exactly one quiz, so the counter reads "1/1" and nextOperation
     * finishes after that page.
     */
    private List<Quize> mList = null;
    /**
     * Page reported by the last QuizEvent; nextOperation counts from this value, not from mPage.
     */
    private int curPage;
    /**
     * One AnswerInfo is added for each answer event of type 0, 1, 6 or 7, in arrival order.
     */
    private List<AnswerInfo> infoList = new ArrayList<>();

    private Quize quize;
    private int curPos;

    /**
     * View carried by the last QuizEvent; the MessageEvent handler casts it to LinkCommonLineView
     * for actions 4, 5 and 6.
     */
    private View mView;

    public int count = 0;

    /**
     * Last action from QuizEvent. The type 6 branch of the MessageEvent handler reads it, so it
     * must still hold the action whose sound just played.
     */
    public int actionId = 1;// -1 下一题
    @InjectPresenter
    public ScienceGamePresenter gamePresenter;
    /**
     * Cursor over the current quiz's options for chained option audio; selTab and action 2 reset
     * it to 0.
     */
    private List<Quize.QuizOption> optionList;
    private int optPosition = 0;

    @Override
    public void initInvoke(Bundle bundle) {
        super.initInvoke(bundle);
        setOriention(2);
    }

    @Override
    public void initClick() {

        // Stops audio and cancels any pending delayed advance before finishing, so no sound or
        // nextOperation runs after the screen closes.
        RxView.clicks(vb.ivBack, view -> {
            stopQuizPlayer();
            stopHandler();
            MediaPlayerManager.stop();
            finish();
        });
    }

    @Override
    public void initData() {
        stopBookPlayer();
        // The quiz arrives as a Serializable extra; the fragment gets it as JSON instead.
        quize = (Quize) getIntent().getSerializableExtra("quiz");
        curPos = getIntent().getIntExtra("position", 0);
        mList = new ArrayList<>();
        mList.add(quize);
        initFragment(mList);
    }


    /**
     * Builds one fragment per quiz, each given its page index, the quiz as JSON and the real
     * screen width and height.
     */
    private void initFragment(List<Quize> mList) {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            Quize quize = mList.get(i);
            Fragment fragment = new LinkQuizSelectFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            bundle.putString("quiz", JsonUtils.toJsonFromObject(quize));
            bundle.putInt("width", ViewUtils.getWidthForReal(this));
            bundle.putInt("height", ViewUtils.getHeightForReal(this));
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        mAdapter = new QuizViewpagerAdapter(getSupportFragmentManager(), 0, fragments);

        // The listener is attached before the adapter, and selTab(0) is called directly because
        // the first page's audio and counter must be set without a page change.
        vb.viewpagerQuiz.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                selTab(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        vb.viewpagerQuiz.setAdapter(mAdapter);
        selTab(0);
        vb.viewpagerQuiz.setCurrentItem(0);
        // Runs after setAdapter so the 800 ms scroller replaces the pager's default before any
        // page switch.
        setViewPagerScroller();

    }

    /**
     * Makes pos the current page, loads its options and plays the question audio with type 13;
     * when that type comes back as a MessageEvent, playOption starts walking the options.
     */
    private void selTab(int pos) {


        mPage = pos;

        quize = mList.get(mPage);
        optionList = quize.getQuizOptions();
        optPosition = 0;
        // Only an empty string skips the question audio.
        if (!"".equals(quize.getAudiourl())) {
            startPlayVoice(AppContext.picUrl() + quize.getAudiourl(), 13);

        }


        vb.tvPage.setText((mPage + 1) + "/" + mList.size());
    }

    /**
     * Static, so the Handler and Runnable are shared by every instance; created lazily in
     * errorFordelay and cleared by stopHandler.
     */
    private static Runnable mRunnable;
    private static Handler mHandler;

    /**
     * Schedules nextOperation 3000 ms later; each call posts the same runnable again.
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
        }

        mHandler.postDelayed(mRunnable, 3000);

    }


    /**
     * Finishes when curPage is the last index (curPage 0, size 1 finishes); otherwise moves the
     * pager to curPage + 1, which fires onPageSelected and so selTab.
     */
    private void nextOperation() {

        if (mList == null) return;

        if (mList.size() == curPage + 1) {
            JsonUtils.toJsonFromList(infoList);
            finish();

        } else {

            mPage = curPage + 1;
            vb.viewpagerQuiz.setCurrentItem(mPage);

        }
    }


    @Subscribe
    public void onEventMainThread(QuizEvent event) {

        int position = event.getPosition();
        actionId = event.getActionId();
        mView = event.getView();
        curPage = event.getPosition();

        // A wrong answer plays the error sound with type 6; on type 6 the MessageEvent handler
        // then plays analysis audio or waits 3 s and advances.
        if (actionId == 0) {
            startPlayVoice("question_error.mp3", 6);
            AnswerInfo info = new AnswerInfo(event.getQuestionId(), event.getAnswerId(), 0);
            infoList.add(info);
        } else if (actionId == 1) {
            rigtNum++;
            startPlayVoice("question_correct.mp3", 6);
            GlideUtil.loadGifImage(AppContext.getContext(), vb.ivStar, R.drawable.ic_answer_correct, DiskCacheStrategy.NONE, 1);
            vb.ivStar.setVisibility(View.VISIBLE);
            AnswerInfo info = new AnswerInfo(event.getQuestionId(), event.getAnswerId(), 0);
            infoList.add(info);
        } else if (actionId == 9) {
            startPlayVoice("question_correct.mp3", 6);
        } else if (actionId == 3) {
            // Cancels any pending delayed advance, then plays the analysis audio with type 15,
            // whose handling schedules the advance again.
            if (mHandler != null) {
                mHandler.removeCallbacks(mRunnable);
            }
            startPlayVoice(AppContext.picUrl() + quize.getAlsaudiourl(), 15);
        } else if (actionId == -1) {
            nextOperation();

        } else if (actionId == 6 || actionId == 7) {

            rigtNum++;
            startPlayVoice("question_correct.mp3", 6);
            GlideUtil.loadGifImage(AppContext.getContext(), vb.ivStar, R.drawable.ic_answer_correct, DiskCacheStrategy.NONE, 1);
            vb.ivStar.setVisibility(View.VISIBLE);

            Quize quize = mList.get(position);
            List<Quize.QuizOption> options = quize.getQuizOptions();

            // The answer stored is every option id of the quiz, in list order: options with ids 4,
            // 7, 9 give op = [4, 7, 9].
            int[] op = new int[options.size()];
            for (int i = 0; i < options.size(); i++) {
                op[i] = options.get(i).getOptionid();

            }
            AnswerInfo info = new AnswerInfo(event.getQuestionId(), op, 0);
            infoList.add(info);
        } else if (actionId == 4 || actionId == 8) {

            startPlayVoice("answer_error.mp3", 6);

        } else if (actionId == 5) {

            startPlayVoice("answer_correct.mp3", 6);
        } else if (actionId == 10) {
            startPlayVoice("ic_click_animation.mp3", 6);

        } else if (actionId == 11) {

            if (event.getItem() instanceof Quize.QuizOption) {
                Quize.QuizOption option = (Quize.QuizOption) event.getItem();
                if (!TextUtils.isEmpty(option.getAudiourl())) {
                    startPlayVoice(AppContext.picUrl() + option.getAudiourl(), 6);
                }
            }


        } else if (actionId == 2) {
            // Replays the question audio from the start, and with it the option chain.
            Quize quize = mList.get(position);
            optPosition = 0;
            if (!"".equals(quize.getAudiourl())) {
                startPlayVoice(AppContext.picUrl() + quize.getAudiourl(), 13);
            }

        }


    }


    @Subscribe
    public void onEventMainThread(MessageEvent event) {

        // Type 6 follows the short feedback sounds and is resolved by the last actionId; 15
        // follows analysis audio; 13 and 14 follow question or option audio.
        int type = event.eventType;
        if (type == 6) {
            if (actionId == 0) {

                // With no analysis audio the advance waits 3 s; otherwise the analysis plays with
                // type 15 and the delay starts after it.
                if (TextUtils.isEmpty(quize.getAlsaudiourl())) {
                    errorFordelay();
                } else {

                    startPlayVoice(AppContext.picUrl() + quize.getAlsaudiourl(), 15);
                }

            } else if (actionId == 1) {
                vb.ivStar.setVisibility(View.GONE);
                nextOperation();
            } else if (actionId == 4) {
                ((LinkCommonLineView) mView).resetLineStatus();
            } else if (actionId == 6) {
                ((LinkCommonLineView) mView).cancelAnimation();
                nextOperation();
            } else if (actionId == 7) {
                nextOperation();
            } else if (actionId == 5) {

                ((LinkCommonLineView) mView).cancelAnimation();
            }

        } else if (type == 15) {
            errorFordelay();
        } else if (type == 13 || type == 14) {

            // Each type 13 or 14 event plays the next option's audio.
            playOption();
        }

    }

    /**
     * Plays one option at a time with type 14 so the next MessageEvent calls back here. With 3
     * options: question ends, options 0, 1 and 2 play in turn, then optPosition reaches 3, is
     * reset to 0 and the chain stops.
     */
    private void playOption() {
        if (optionList != null && optionList.size() > 0) {

            if (optPosition < optionList.size()) {

                String audiourl = optionList.get(optPosition).getAudiourl();
                // An option with an empty audio url is skipped and the next option is tried at once,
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

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setNavBarVisibility(this, false);
        BarUtils.setStatusBarVisibility(this, false);

        setIsAnimator(false);

        // Sizes are fractions of the screen: left margin 2.4% of width, button side 9% of height.
        int leftMargin = ViewUtils.setWidth(0.024f);
        ViewUtils.setWidth(0.07f);
        int size = ViewUtils.setHeight(0.09f);
        if (StatusBarUtil.isNotch(this)) {
            // On a notched screen the back button is pushed right by BarUtils.getStatusBarHeight().
            leftMargin += BarUtils.getStatusBarHeight();
            BarUtils.getStatusBarHeight();
        }

        // Tablets get a smaller back button, 7.8% of screen height.
        if (DensityUtil.isTablet(this)) {
            size = ViewUtils.setHeight(.078f);
        }


        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vb.ivBack.getLayoutParams();
        params.width = size;
        params.height = size;
        params.leftMargin = leftMargin;
        // The back button and the page counter share a top margin of 5.5% of screen height.
        params.topMargin = ViewUtils.setHeight(0.055f);


        RelativeLayout.LayoutParams tParams = (RelativeLayout.LayoutParams) vb.tvPage.getLayoutParams();
        tParams.rightMargin = ViewUtils.setWidth(0.024f);
        tParams.topMargin = ViewUtils.setHeight(0.055f);


    }


    @Override
    public void onPause() {
        // Stopping audio and the delayed advance here keeps a paused screen from advancing or
        // finishing in the background.
        super.onPause();
        stopPlayVoice();
        stopHandler();
    }

    /**
     * Acts only when both are set, then nulls them so the next errorFordelay builds a fresh pair.
     */
    private void stopHandler() {
        if (mRunnable != null && mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
            mHandler.removeCallbacksAndMessages(null);

            mRunnable = null;
            mHandler = null;
        }

    }

    /**
     * Each call starts PlayAssetService with the path and a type number; the types used here are
     * the same numbers the MessageEvent handler branches on.
     */
    public void startPlayVoice(String voicePath, int type) {
        Intent intent = new Intent();
        intent.putExtra("voicePath", voicePath);
        intent.putExtra("type", type);
        intent.setClass(this, PlayAssetService.class);
        startService(intent);
    }

    /**
     * Sends state 11 to PlayAssetService, with no voice path.
     */
    public void stopPlayVoice() {
        Intent intent = new Intent();
        intent.putExtra("state", 11);
        intent.setClass(this, PlayAssetService.class);
        startService(intent);
    }

    /**
     * 设置ViewPager切换动画速度
     */
    private void setViewPagerScroller() {
        // Uses reflection to swap ViewPager's private mScroller for a Scroller that keeps the
        // pager's sInterpolator but always scrolls for 800 ms. On any failure the trace is printed
        // and the default scroller stays.
        try {
            Field sInterpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            sInterpolatorField.setAccessible(true);
            Scroller scroller = new Scroller(LinkVideoQuizActivity.this, (Interpolator) sInterpolatorField
                    .get(vb.viewpagerQuiz)) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    //在这里第5个参数duration是时间

                    super.startScroll(startX, startY, dx, dy, 800);
                }
            };
            Field mScrollerField = ViewPager.class.getDeclaredField("mScroller");
            mScrollerField.setAccessible(true);
            mScrollerField.set(vb.viewpagerQuiz, scroller);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
