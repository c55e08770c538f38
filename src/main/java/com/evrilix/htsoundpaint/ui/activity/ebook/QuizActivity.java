/*
 * Runs a book's quiz. initData asks the presenter for the questions, and getQuizSuccess builds one
 * QuizSelectFragment per question in a ViewPager, with a row of progress dots. Audio is played by
 * starting PlayAssetService with a path and a numeric type code, and the MessageEvent handler
 * branches on those same codes (6, 13, 14, 15) to chain the next step. A QuizEvent from a page
 * stores its action, view and position in fields that the later MessageEvent reads. nextOperation
 * either turns the page or, after the last question, reports the score through finishQuiz, whose
 * success opens the completion screen.
 */
package com.evrilix.htsoundpaint.ui.activity.ebook;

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
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.model.event.MessageEvent;
import com.evrilix.htsoundpaint.model.event.QuizEvent;
import com.evrilix.htsoundpaint.presenter.QuizPresenter;
import com.evrilix.htsoundpaint.service.player.PlayAssetService;
import com.evrilix.htsoundpaint.ui.adapter.QuizViewpagerAdapter;
import com.evrilix.htsoundpaint.ui.fragment.QuizSelectFragment;
import com.evrilix.htsoundpaint.util.ActivityStack;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.QuizMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.practice.LinkLineView;

import org.greenrobot.eventbus.Subscribe;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class QuizActivity extends BaseActivity<ActivityQuizBinding> implements QuizMvpView {

    @InjectPresenter
    public QuizPresenter mPresenter;

    /**
     * The action 4, 5 and 6 branches of the MessageEvent handler cast this view to LinkLineView,
     * so those actions must send such a view.
     */
    private View mView;

    /**
     * Set by selTab for the page in view; action 3 and the wrong-answer follow-up read its extra
     * audio URL.
     */
    private Quize quize;

    private int mPage = 0;

    private int mBookid;

    /**
     * Raised for actions 1, 6 and 7, then sent to finishQuiz together with the question total.
     */
    private int rigtNum = 0;

    /**
     * Actions 0, 1, 6 and 7 set this and nextOperation clears it. onResume uses it to advance past
     * a question answered before onPause cancelled the pending advance.
     */
    private int isAnswer = 0; //回答状态  0：未作答  1：当前题已作答

    /**
     * Position from the latest QuizEvent; nextOperation advances from this, not from mPage.
     */
    private int curPos = 0;

    private List<Quize.QuizOption> optionList;

    private List<Quize> mList = null;

    private EBook mBook; //电子书

    public int count = 0;

    /**
     * Kept so that the type-6 MessageEvent, which follows the feedback sound, knows which
     * follow-up to run.
     */
    public int actionId = 1;

    /**
     * Index of the option playOption plays next; it is reset to 0 whenever a question's audio
     * starts over.
     */
    private int optPosition = 0;

    /**
     * These are static, so all instances share them. stopHandler sets both to null and
     * errorFordelay rebuilds them when next needed.
     */
    private static Handler mHandler;
    private static Runnable mRunnable;

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //界面沉浸
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setNavBarVisibility(this, false);
        BarUtils.setStatusBarVisibility(this, false);
        setIsAnimator(false);
        vb.rlTop.getLayoutParams().height = ViewUtils.setHeight(0.13f);
    }

    @Override
    public void initClick() {
        RxView.clicks(vb.ivBack, view -> {
            // Cancels any pending delayed advance before the activity closes.
            stopHandler();
            finish();
        });
        // Skipping opens the completion screen without calling finishQuiz, so no score is
        // reported.
        RxView.clicks(vb.tvJump, view -> intentToCompleted());
    }

    @Override
    public void initData() {
        // A missing id falls back to 0. The book object must be present, because intentToCompleted
        // dereferences it.
        mBookid = getIntent().getIntExtra("bookid", 0);
        mBook = (EBook) getIntent().getSerializableExtra("book");
        showLoading();
        mPresenter.queryBookQuiz(mBookid);
    }

    @Override
    public void getQuizSuccess(List<Quize> data) {
        dismissLoading();
        // A null or empty list goes straight to the completion screen without building pages.
        if (data == null || data.size() < 1) {
            intentToCompleted();
            return;
        }
        mList = data;
        int count = data.size();
        //添加页面标志
        for (int i = 0; i < count; i++) {
            // Dots are added in order, so indicator child i matches question i in switchIndicator.
            ImageView view = addPageIndicator(i);
            vb.indicator.addView(view);
        }
        initFragment(data);
    }

    //复制第二道题，设为类型3后追加到列表末尾
    private void refrectData(List<Quize> data) {
        try {
            // Reads index 1, so the list needs at least two items. Only the two checked exceptions
            // are caught, so a shorter list throws out of this method. The appended copy grows the
            // list by one.
            Quize quize = StringUtil.deepCopy(data).get(1);
            quize.setType(3);
            data.add(quize);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finishQuizSuccess(int rightNum) {
        // The returned count is unused; success only moves on to the completion screen.
        intentToCompleted();
    }

    @Override
    public void fail(int errCode, String errorMsg) {
        dismissLoading();
        ToastUtils.showToast(errorMsg);
    }

    /**
     * 添加页面指示标志
     * @param position
     */
    private ImageView addPageIndicator(int position){
        // Each dot is 10 dp square with a 20 dp left margin. Only the first starts selected, which
        // matches selTab(0) at startup.
        ImageView view = new ImageView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                DensityUtil.dip2px(this, 10), DensityUtil.dip2px(this, 10));
        params.setMargins(DensityUtil.dip2px(this, 20), 0, 0, 0);
        view.setLayoutParams(params);
        if (position == 0){
            view.setImageResource(R.mipmap.ic_quiz_sel);
        }else{
            view.setImageResource(R.mipmap.ic_quiz_nor);
        }
        return view;
    }

    private void initFragment(List<Quize> list) {
        // This local list of fragments hides the mList field of questions within this method.
        List<Fragment> mList = new ArrayList<>();
        Fragment f;
        Quize q;
        Bundle b;
        for (int i = 0; i < list.size(); i++) {
            q = list.get(i);
            f = new QuizSelectFragment();
            b = new Bundle();
            // The index given to each page comes back as the QuizEvent position that nextOperation
            // advances from.
            b.putInt("position", i);
            b.putSerializable("quiz", q);
            f.setArguments(b);
            mList.add(f);
        }
        QuizViewpagerAdapter adapter = new QuizViewpagerAdapter(getSupportFragmentManager(),
                0, mList);
        vb.viewpagerQuiz.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                selTab(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        vb.viewpagerQuiz.setOffscreenPageLimit(1);
        vb.viewpagerQuiz.setAdapter(adapter);
        // Called directly because setCurrentItem(0) on a pager already at page 0 does not fire
        // onPageSelected. Without it, the first question's audio and dots would not start.
        selTab(0);
        vb.viewpagerQuiz.setCurrentItem(0);
        setViewPagerScroller();
    }

    /**
     *  选择当前页面
     * @param page
     */
    private void selTab(int page) {
        mPage = page;
        quize = mList.get(mPage);
        optionList = quize.getQuizOptions();
        // Reset before the question audio is sent with code 13, so the option sequence that
        // playOption runs on code-13 events begins at the first option.
        optPosition = 0;
        if (!"".equals(quize.getAudiourl())){
            startPlayVoice(AppContext.picUrl() + quize.getAudiourl(), 13);
        }
        switchIndicator(page, mList);
    }

    /**
     * 进入课后小结页面
     */
    private void intentToCompleted() {
        Intent intent = new Intent(QuizActivity.this, ReadCompletedActivtiy.class);
        // mBook is read without a null check, so the activity must have been started with a "book"
        // extra.
        intent.putExtra("bookid", mBook.getBookid());
        intent.putExtra("picresurl", mBook.getPicresurl());
        intent.putExtra("book", mBook);
        // Closes the reader activities tracked by ActivityStack, opens the completion page, then
        // finishes this activity.
        ActivityStack.create().finish(BookReadChapterActivity.class);
        ActivityStack.create().finish(BookReadSingleActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 通过反射替换ViewPager的Scroller，固定翻页滚动时长为800毫秒
     */
    private void setViewPagerScroller() {
        try {
            // sInterpolator is static, so the instance passed to get is ignored. The new Scroller
            // keeps ViewPager's own curve and changes only the duration.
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
            // On any reflection failure the stack trace is printed and the pager keeps its default
            // scroller.
            e.printStackTrace();
        }
    }

    /**
     * 更新页面指示图标，当前页及之前的页显示为选中
     *
     * @param curSel 当前页
     * @param list   答题集合
     */
    private void switchIndicator(int curSel, List<Quize> list) {
        for (int i = 0; i < list.size(); i++) {
            // Assumes one indicator child per question, as getQuizSuccess adds. For example,
            // curSel 2 of 5 marks dots 0 to 2 selected and dots 3 to 4 normal.
            ImageView image = (ImageView) vb.indicator.getChildAt(i);
            if (i <= curSel) {
                image.setImageResource(R.mipmap.ic_quiz_sel);
            } else {
                image.setImageResource(R.mipmap.ic_quiz_nor);
            }
        }
    }

    /**
     * 处理答题页面发来的事件
     */
    @Subscribe
    public void onEventMainThread(QuizEvent event) {
        // The position is used twice: selCount picks the question for action 2, and curPos is kept
        // for nextOperation.
        int selCount = event.getPosition();

        actionId = event.getActionId();//题目的操作类型

        mView =  event.getView();

        curPos = event.getPosition();

        // Feedback sounds use code 6, and the type-6 branch of the MessageEvent handler does the
        // follow-up for the stored actionId. Actions 8, 9 and 10 have no follow-up branch there.
        if (actionId == 0) {//回答错误
            isAnswer = 1;
            startPlayVoice("question_error.mp3", 6);
        } else if (actionId == 4 ||
                actionId == 8) {
            startPlayVoice("answer_error.mp3", 6);
        } else if (actionId == 1) {//回答正确
            isAnswer = 1;
            rigtNum++;
            startPlayVoice("question_correct.mp3", 6);
            GlideUtil.loadGifImage(AppContext.getContext(), vb.ivStar,
                    R.drawable.ic_answer_correct, DiskCacheStrategy.NONE, 1);
            vb.ivStar.setVisibility(View.VISIBLE);
        } else if (actionId == -1) {
            // Action -1 advances at once, with no sound.
            nextOperation();
        } else if (actionId == 2) {
            //重新播放该题的语音
            Quize quize = mList.get(selCount);
            // The question audio replays and option narration restarts from the first option.
            optPosition = 0;
            if (!"".equals(quize.getAudiourl())) {
                startPlayVoice(AppContext.picUrl() + quize.getAudiourl(), 13);
            }
        } else if (actionId == 3) {
            //取消延时任务后播放当前题的另一段语音
            if (mHandler != null){
                // After the cancel, the current question's extra audio plays with code 15, and the
                // code-15 branch of the MessageEvent handler starts a new delay.
                mHandler.removeCallbacks(mRunnable);
            }
            startPlayVoice(AppContext.picUrl() + quize.getAlsaudiourl(), 15);
        } else if (actionId == 5) {
            startPlayVoice("answer_correct.mp3", 6);
        } else if (actionId == 9) {
            startPlayVoice("question_correct.mp3", 6);
        } else if (actionId == 10){
            startPlayVoice("ic_click_animation.mp3", 6);
        } else if (actionId == 6 ||
                actionId == 7){//回答正确
            isAnswer = 1;
            rigtNum++;
            startPlayVoice("question_correct.mp3", 6);
            GlideUtil.loadGifImage(AppContext.getContext(), vb.ivStar,
                    R.drawable.ic_answer_correct, DiskCacheStrategy.NONE, 1);
            vb.ivStar.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        int eventType = event.eventType;
        if (eventType == 6){
            // For a wrong answer with no extra audio, the 3 s delayed advance starts now.
            // Otherwise the extra audio plays with code 15, and its event starts the delay.
            if (actionId == 0){
                //问题回答错误
                if (TextUtils.isEmpty(quize.getAlsaudiourl())){
                    errorFordelay();
                }else{
                    startPlayVoice(AppContext.picUrl() + quize.getAlsaudiourl(), 15);
                }
            }else if (actionId == 1){
                //问题回答正确
                vb.ivStar.setVisibility(View.GONE);
                nextOperation();
            }else if (actionId == 4){
                ((LinkLineView) mView).resetLineStatus();
            }else if (actionId == 5){
                ((LinkLineView) mView).cancelAnimation();
            }else if (actionId == 6){
                ((LinkLineView) mView).cancelAnimation();
                vb.ivStar.setVisibility(View.GONE);
                nextOperation();
            }else if(actionId == 7){
                vb.ivStar.setVisibility(View.GONE);
                nextOperation();
            }
        }else if (eventType == 13){
            // Codes 13 (question audio) and 14 (option audio) both step playOption on to the next
            // option.
            playOption();
        }else if (eventType == 14){
            playOption();
        }else if(eventType == 15){
            errorFordelay();
        }
    }

    /**
     * 延时3秒后进入下一题
     */
    private void errorFordelay(){
        if (mHandler == null) {
            mHandler = new Handler();
            mRunnable = new Runnable() {
                @Override
                public void run() {
                    nextOperation();
                }
            };
        }
        // Each call posts another run of the same runnable after 3000 ms, and stopHandler removes
        // them.
        mHandler.postDelayed(mRunnable, 3000L);
    }

    /**
     * 停止定时器
     */
    private void stopHandler(){
        if (mRunnable != null && mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
            // Passing null removes every pending callback and message on this handler, not just
            // the runnable.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
            mRunnable = null;
        }
    }

    /**
     * 遍历选项
     */
    private void playOption(){
        if (optionList == null || optionList.size() <= 0){
            return;
        }
        // Plays one option per call; an empty URL is skipped for the next one. The call after the
        // last option only resets the index and plays nothing.
        if (optPosition < optionList.size()){
            // Example with options [a, "", c]: the first call plays a and leaves optPosition at 1.
            // The second skips the empty URL, recurses, plays c and leaves 3. The third call
            // resets to 0.
            String audiourl = optionList.get(optPosition).getAudiourl();
            optPosition++;
            if (!"".equals(audiourl)){
                startPlayVoice(AppContext.picUrl() + audiourl, 14);
            }else{
                playOption();
            }
        }else{
            optPosition = 0;
        }
    }

    /**
     * 答题的操作  进入 题目的 下一页
     */
    private void nextOperation(){
        if (mList == null){//题目列表为空时不处理
            return;
        }
        // Cleared first, so onResume does not advance again for the same question.
        isAnswer = 0;
        int size = mList.size();//题目的总数
        // Example with 5 questions: curPos 4 reports the score, while curPos 2 moves to page 3,
        // whose onPageSelected runs selTab(3).
        if (size == curPos + 1 ){//判断当前题目是否为最后一题
            mPresenter.finishQuiz(mBookid, rigtNum, mList.size());
        }else{
            mPage = curPos + 1;
            vb.viewpagerQuiz.setCurrentItem(mPage);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopPlayVoice();
        // Stopping the handler here cancels a pending 3 s advance; onResume makes up for it when
        // the question was already answered.
        stopHandler();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isAnswer == 1){
            nextOperation();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 开启服务播放语音
     */
    public void startPlayVoice(String voicePath,int type) {
        // Each request starts the service again. The path is either a bare sound file name or
        // AppContext.picUrl() plus a quiz URL, and type is the code the MessageEvent handler
        // branches on.
        Intent intent = new Intent();
        intent.putExtra("voicePath", voicePath);
        intent.putExtra("type", type);
        intent.setClass(this, PlayAssetService.class);
        startService(intent);
    }

    /**
     * 恢复播放语音
     */
    public void resumePlayVoice() {
        Intent intent = new Intent();
        // Sends only a state code, with no path.
        intent.putExtra("state", 8);
        intent.setClass(this, PlayAssetService.class);
        startService(intent);
    }

    /**
     * 停止播放语音
     */
    public void stopPlayVoice() {
        Intent intent = new Intent();
        intent.putExtra("state", 11);
        intent.setClass(this, PlayAssetService.class);
        startService(intent);
    }

}
