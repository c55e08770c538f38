/*
 * Runs the quiz for one book. The presenter loads the questions, and each one is shown on its own
 * page of a ViewPager2 that the user cannot swipe, with a dot indicator above it. Every sound is
 * sent to PlayAssetService with a type code. onEventMainThread reacts to MessageEvent types 6, 13,
 * 14 and 15, the same codes passed with the sounds. It chooses the next step from that type and
 * from the last actionId the adapter reported. On the last question the score goes to finishQuiz,
 * and the completed screen then opens.
 */
package com.evrilix.htsoundpaint.ui.activity.ebook;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewChildEventListener;
import com.evrilix.htsoundpaint.databinding.ActivityQuiz1Binding;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.model.event.MessageEvent;
import com.evrilix.htsoundpaint.presenter.QuizPresenter;
import com.evrilix.htsoundpaint.service.player.PlayAssetService;
import com.evrilix.htsoundpaint.ui.adapter.QuizPapgerAdapter;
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
import java.util.List;

public class QuizActivity1 extends BaseActivity<ActivityQuiz1Binding> implements QuizMvpView {
    private int mBookid;
    private EBook mBook;
    private View mView;
    private Quize quize;
    /**
     * Index of the page now shown; nextOperation increments it to move forward.
     */
    private int mPage = 0;
    /**
     * Count of correct answers, raised for actionIds 1, 6 and 7 and sent to finishQuiz.
     */
    private int rigtNum = 0;
    /**
     * dataPosition from the last adapter event; nextOperation compares it with the list size to
     * spot the last question.
     */
    private int curPos = 0;
    private Handler mHandler;
    private Runnable mRunnable;
    private List<Quize> mList = null;
    public int count = 0;
    /**
     * Last action reported by the adapter, read when a type-6 sound finishes to decide the
     * follow-up.
     */
    public int actionId = 1;
    private List<Quize.QuizOption> optionList;
    /**
     * Index of the next option whose audio playOption will start.
     */
    private int optPosition = 0;

    @InjectPresenter
    public QuizPresenter mPresenter;

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setNavBarVisibility(this,false);
        BarUtils.setStatusBarVisibility(this,false);
        setIsAnimator(false);
        ViewGroup.LayoutParams params = vb.rlTop.getLayoutParams();
        params.height = ViewUtils.setHeight(0.13f);
    }

    @Override
    public void initData() {
        // Falls back to 0 when the extra is absent.
        mBookid = getIntent().getIntExtra("bookid", 0);
        mBook = (EBook) getIntent().getSerializableExtra("book");
        stopBookPlayer();
        showLoading();
        mPresenter.queryBookQuiz(mBookid);
    }

    @Override
    public void initClick() {
        RxView.clicks(vb.ivBack,v ->{
            finish();
        });
        RxView.clicks(vb.tvJump,v ->{
            intentToCompleted();
        });
    }

    private void refrectData(List<Quize> quizes){
        try {
            List<Quize> copyMatchs = StringUtil.deepCopy(quizes);
            Quize quizeNew = copyMatchs.get(1);
            quizeNew.setType(3);
            quizes.add(quizeNew);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getQuizSuccess(final List<Quize> quizeList) {
        dismissLoading();
        // A null or empty list skips the quiz and opens the completed page.
        if (quizeList != null && quizeList.size() >= 1) {
            mList = quizeList;
            for (int i = 0; i <quizeList.size() ; i++) {
                // One dot per question; only index 0 starts selected.
                ImageView imageView = addPageIndicator(i);
                vb.indicator.addView(imageView);
            }
            QuizPapgerAdapter adapter = new QuizPapgerAdapter();
            adapter.setItems(quizeList);
            // The limit equals the question count, so every page is kept built.
            vb.viewpagerQuiz.setOffscreenPageLimit(quizeList.size());
            vb.viewpagerQuiz.setAdapter(adapter);
            // Swiping is off, so pages change only through nextOperation.
            vb.viewpagerQuiz.setUserInputEnabled(false);
            vb.viewpagerQuiz.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    mPage = position;
                    quize = quizeList.get(position);
                    optionList = quize.getQuizOptions();
                    // Restarts the option chain at the first option for the new question.
                    optPosition = 0;
                    // Type 13 marks question audio; its completion starts playOption. With an
                    // empty url nothing is played here, so the option chain does not start from
                    // this call.
                    if(!"".equals(quize.getAudiourl())){
                        startPlayVoice(AppContext.picUrl() + quize.getAudiourl(), 13);
                    }
                    switchIndicator(position,quizeList);
                }
            });
            adapter.setViewChildEventListener(new ViewChildEventListener() {
                @Override
                public void onItemViewEvent(int actionId, Object data, int position, int dataPosition, View view) {
                    // Saved so the completion handler knows what the sound that just finished was
                    // for.
                    QuizActivity1.this.actionId= actionId;
                    mView = view;
                    // curPos is what nextOperation uses to spot the last question, not mPage.
                    curPos = dataPosition;
                    if(actionId == 0){
                        /**
                         * 连词 回答错误
                         */
                        startPlayVoice("question_error.mp3", 6);
                    }else if(actionId == 4 || actionId == 8){
                        startPlayVoice("answer_error.mp3", 6);
                    }else if(actionId ==1){
                        /**
                         * 答案动画播放
                         */
                        rigtNum++;
                        // When this type-6 sound finishes with actionId 1, the star is hidden and
                        // the quiz advances.
                        startPlayVoice("question_correct.mp3", 6);
                        GlideUtil.loadGifImage(AppContext.getContext(), vb.ivStar, R.drawable.ic_answer_correct, DiskCacheStrategy.NONE, 1);
                        vb.ivStar.setVisibility(View.VISIBLE);
                    }else if(actionId ==-1 ){
                        /**
                         * 连词 完成
                         */
                        nextOperation();
                    } else if(actionId ==2){
                        /**
                         * 连词 重新播放整个的音频
                         */
                        Quize quize1 = quizeList.get(dataPosition);
                        // Replaying the question audio also replays its options from the first
                        // one.
                        optPosition = 0;
                        if(!"".equals(quize1.getAudiourl())){
                            startPlayVoice(AppContext.picUrl() + quize1.getAudiourl(), 13);
                        }
                    }else if(actionId ==3){
                        // Removes any pending delayed advance, so the type-15 audio's completion
                        // starts a fresh 3-second wait.
                        if(mHandler != null){
                            mHandler.removeCallbacks(mRunnable);
                        }
                        startPlayVoice(AppContext.picUrl() + quize.getAlsaudiourl(), 15);
                    } else if(actionId ==5){
                        /**
                         * 继续播放 对的提示音
                         */
                        startPlayVoice("answer_correct.mp3", 6);
                    } else if(actionId ==9){
                        /**
                         * line answer  选项 做完 播放音频
                         */
                        startPlayVoice("question_correct.mp3", 6);
                    } else if(actionId ==6 || actionId == 7){
                        // Follow-up on completion differs: 6 also cancels the LinkLineView
                        // animation, 7 only hides the star; both advance.
                        rigtNum++;
                        startPlayVoice("question_correct.mp3", 6);
                        GlideUtil.loadGifImage(AppContext.getContext(), vb.ivStar, R.drawable.ic_answer_correct, DiskCacheStrategy.NONE, 1);
                        vb.ivStar.setVisibility(View.VISIBLE);
                   }else if(actionId ==10){
                        /**
                         * line answer  选项 单击动画的时候
                         */
                        startPlayVoice("ic_click_animation.mp3", 6);
                    }
                }
            });
        } else {
            intentToCompleted(); //如果没有配置测试题, 跳转到完成页面
        }
    }

    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        switch (event.eventType){
            case 6:
                // quize is the question last set by onPageSelected.
                if (actionId == 0){
                    // TextUtils.isEmpty covers both null and "". With no analysis audio the quiz
                    // waits 3 seconds; otherwise that audio plays first.
                    if(TextUtils.isEmpty(quize.getAlsaudiourl())){
                        errorFordelay();
                    }else {
                        startPlayVoice(AppContext.picUrl() + quize.getAlsaudiourl(), 15);
                    }
                }else if (actionId == 1){
                    vb.ivStar.setVisibility(View.GONE);
                    nextOperation();
                } else if(actionId ==4){
                    /**
                     * 连词 回答错误
                     */
                    ((LinkLineView)mView).resetTopStatus();
                    ((LinkLineView)mView).resetBottomStatus();
                }else if(actionId ==5){
                    ((LinkLineView)mView).cancelAnimation();
                }else if(actionId ==6){
                    ((LinkLineView)mView).cancelAnimation();
                    vb.ivStar.setVisibility(View.GONE);
                    nextOperation();
                }else if(actionId ==7){
                    /**
                     * 答案动画播放完之后
                     */
                    vb.ivStar.setVisibility(View.GONE);
                    nextOperation();
                }
                break;
            case 13:
                // Question audio (13) and each option's audio (14) both hand on to the next
                // option, so options play one after another.
                playOption();
                break;
            case 14:
                playOption();
                break;
            case 15:
                errorFordelay();
                break;
        }
    }

    private void playOption() {
        if(optionList != null && optionList.size()>0){
            // Example with urls "a", "", "c": the first call plays a. Its event skips the empty
            // url and plays c. c's event finds 3 equal to size and resets the index to 0.
            if(optPosition < optionList.size()){
                Quize.QuizOption option = optionList.get(optPosition);
                String audiourl = option.getAudiourl();
                // An empty url starts no sound and so brings no completion event: the next option
                // is tried at once.
                optPosition++;
                if(!"".equals(audiourl)){
                    startPlayVoice(AppContext.picUrl()+audiourl, 14);
                }else{
                    playOption();
                }
            }else {
                // Reset so a replay (actionId 2) or the next page starts from the first option.
                optPosition = 0;
            }
        }
    }

    private void errorFordelay() {
        // Handler and runnable are built once and reused, so removeCallbacks with mRunnable can
        // cancel the pending advance.
        if(mHandler == null){
            mHandler = new Handler();
            mRunnable = new Runnable() {
                @Override
                public void run() {
                    nextOperation();
                }
            };
        }
        // Advances 3000 ms later; onDestroy and actionId 3 remove this callback.
        mHandler.postDelayed(mRunnable, 3000);
    }

    private void nextOperation() {
        // mList is still null when no questions have loaded, so a late call does nothing.
        if(mList == null){
            return;
        }
        // Example: with 5 questions and curPos 4, 5 equals 4+1, so finishQuiz(mBookid, rigtNum, 5)
        // is sent instead of turning the page.
        if(mList.size() == curPos+1){
            mPresenter.finishQuiz(mBookid, rigtNum, mList.size());
        }else {
            // setCurrentItem triggers onPageSelected, which loads the next question's audio and
            // options.
            vb.viewpagerQuiz.setCurrentItem(++mPage);
        }
    }

    @Override
    public void finishQuizSuccess(int type) {
        // The type argument is not used; every success opens the completed page.
        intentToCompleted();
    }

    private void intentToCompleted() {
        Intent intent = new Intent(this, ReadCompletedActivtiy.class);
        // The id sent comes from mBook, not from the "bookid" extra held in mBookid.
        intent.putExtra("bookid", mBook.getBookid());
        intent.putExtra("picresurl", mBook.getPicresurl());
        intent.putExtra("book", mBook);
        startActivity(intent);
        // Finishing means back from the completed page does not return to the quiz.
        finish();
    }

    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        // The loading view is dismissed and the message shown; the screen stays as it is.
        ToastUtils.showToast(msg);
    }

    // 初始化圆点指示器
    private ImageView addPageIndicator(int index){
        ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if(index == 0){
            imageView.setImageResource(R.mipmap.ic_quiz_sel);
        }else {
            imageView.setImageResource(R.mipmap.ic_quiz_nor);
        }
        return imageView;
    }

    // 改变圆点指示器状态
    private void switchIndicator(int position, List<Quize> quizes) {
        // Assumes one indicator child per question, as added in getQuizSuccess.
        for (int i = 0; i < quizes.size(); i++) {
            ImageView imageView = (ImageView) vb.indicator.getChildAt(i);
            if(i == position){
                imageView.setImageResource(R.mipmap.ic_quiz_sel);
            }else {
                imageView.setImageResource(R.mipmap.ic_quiz_nor);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops quiz audio while the screen is not in front.
        stopPlayVoice();
    }

    @Override
    public void onDestroy() {
        if(mHandler != null){
            // Stops a pending delayed advance from running nextOperation after the activity is
            // gone.
            mHandler.removeCallbacks(mRunnable);
        }
        super.onDestroy();
    }

    /**
     * 启动播放音频
     *
     * @param path
     * @param type
     */
    public void startPlayVoice(String path, int type) {
        Intent intent = new Intent();
        // The path is either a bundled file name such as "question_error.mp3" or
        // AppContext.picUrl() plus a relative url.
        intent.putExtra("voicePath", path);
        intent.putExtra("type", type);
        intent.setClass(QuizActivity1.this, PlayAssetService.class);
        startService(intent);
    }

    /**
     * 停止播放音频
     */
    public void stopPlayVoice() {
        Intent intent = new Intent();
        // Sent with state 11 and no path.
        intent.putExtra("state", 11);
        intent.setClass(QuizActivity1.this, PlayAssetService.class);
        startService(intent);
    }
}
