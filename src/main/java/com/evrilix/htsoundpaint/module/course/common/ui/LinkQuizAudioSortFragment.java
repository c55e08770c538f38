/*
 * Shows one audio sorting question. initData parses the "quiz" JSON argument and gives every
 * option, the quiz's sort list and the ";"-separated answers to the AudioSortConnectView in the
 * binding. That board's callbacks count correct links and post QuizEvents, tagged with this page's
 * position, on the default EventBus. initView sizes the board the same way as the picture variant
 * and sizes a pointing-hand guide from the board height. On the first resume, after layout, the
 * hand is placed over the board's voice hand view and looped diagonally until a touch, click, drag
 * or voice tap hides it and cancels the loop.
 */
package com.evrilix.htsoundpaint.module.course.common.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.databinding.ItemQuizAudioSortBinding;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.model.event.QuizEvent;
import com.evrilix.htsoundpaint.module.course.common.event.QuizQuestionEvent;
import com.evrilix.htsoundpaint.retrofit.JsonUtils;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.practice.AudioSortConnectView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LinkQuizAudioSortFragment extends BaseFragment<ItemQuizAudioSortBinding> {
    private static final String TAG = "LinkQuizAudioSortFragme";
    private int height;
    /**
     * Page index from the arguments, attached to every posted event and used to filter
     * QuizQuestionEvents.
     */
    private int position;
    private int width;
    private int containerWidth;
    private float hscale;
    private float wscale;
    private Quize quize;
    private int flag = 1;
    private int correctCount = 0;
    private int optionIndex;
    private ImageView ivVoice;
    /**
     * Layout params of the guide image; initView sets its size and onResume sets its margins.
     */
    private ConstraintLayout.LayoutParams handParams;
    private int handWidth,handHeight;

    private AnimatorSet animatorSet;
    /**
     * True until the first onResume runnable runs, so the guide is placed and animated only once.
     */
    private boolean isInit=true;

    @Override
    public void initData() {
        String questionStr = getArguments().getString("quiz");
        if (TextUtils.isEmpty(questionStr)) return;
        quize = JsonUtils.toObject(questionStr, Quize.class);
        if (quize == null) return;

        position = getArguments().getInt("position");
        setData();
    }

    @Override
    public void initView() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) vb.answerView.getLayoutParams();

        if (DensityUtil.isTablet(mContext)) {
            float widthScale = ViewUtils.getWidthScaleForPad(1180);
            // Tablet board: 0.658 of the real screen height tall, and about 1.99 times as wide.
            height = (int) (ViewUtils.getHeightForReal(mContext) * 0.658);
            containerWidth = (int) (height * 1.9925926f);
            int margin = (int) (52 * widthScale);
            if (containerWidth > ViewUtils.getWidthForReal(mContext)) {
                int newWidth = ViewUtils.getWidthForReal(mContext) - margin * 2;
                float scale = newWidth / (containerWidth * 1.0f);
                containerWidth = newWidth;
                height = (int) (scale * height);
            }
            vb.answerView.setBackgroundResource(R.mipmap.pad_vp_connect_bg);

        } else {
            float widthScale = ViewUtils.getWidthScaleForPad(812);
            height = (int) (ViewUtils.getHeightForReal(mContext) * 0.842);
            int margin = (int) (63 * widthScale);
            containerWidth = (int) (height * 2.170886f);
            // A board that is too wide becomes the screen width minus two margins, and its height
            // shrinks by the same ratio.
            if (containerWidth > ViewUtils.getWidthForReal(mContext)) {
                int newWidth = ViewUtils.getWidthForReal(mContext) - margin * 2;
                float scale = newWidth / (containerWidth * 1.0f);
                containerWidth = newWidth;
                height = (int) (scale * height);
            }
            layoutParams.height=height;
            layoutParams.width=containerWidth;
            vb.answerView.setBackgroundResource(R.mipmap.vp_connect_bg);
        }

        // The guide scales with the board: a 315 px board gives a hand (int)(315*0.259f)=81 wide
        // and (int)(315*0.335)=105 tall.
        handWidth= (int) (height*0.259f);
        handHeight= (int) (height*0.335);

        handParams= (ConstraintLayout.LayoutParams) vb.ivGuide.getLayoutParams();
        handParams.width=handWidth;
        handParams.height=handHeight;

        GlideUtil.intoDefault(mContext,R.mipmap.audio_sort_hand,vb.ivGuide);
    }


    @Override
    public void initClick() {
        // Tapping the guide itself also hides it and stops its loop.
        RxView.clicks(vb.ivGuide, v->{
            vb.ivGuide.setVisibility(View.GONE);
            cancelAnimation();
        });

        // Any touch on the board hides the guide; returning false leaves the touch unconsumed, so
        // the board still handles it.
        vb.answerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                vb.ivGuide.setVisibility(View.GONE);
                cancelAnimation();
                return false;
            }
        });
    }

    private void setData() {
        // Each call re-enables every option and resets the count.
        final List<Quize.QuizOption> datas = quize.getQuizOptions();
        if (datas == null) return;
        if (datas.size() < 1) return;
        for (Quize.QuizOption data : datas) {
            data.setEnable(true);
        }
        correctCount = 0;
        // The whole list serves as both top and bottom options, while the board's second list
        // comes from quize.getSortList().
        quize.setTopOptions(datas);
        quize.setBottomOptions(datas);
        vb.answerView.setData(quize.getTopOptions(), quize.getSortList(), quize.getAnswer().split(";"), quize.getType(), quize.getLayout());
        vb.answerView.setOnItemClick(new AudioSortConnectView.OnItemClickListener() {
            @Override
            public void startReadDrag() {
                vb.ivGuide.setVisibility(View.GONE);
                cancelAnimation();
            }

            @Override
            public void onAnswerClick() {
                notifyChildItemAction(10, null, 0, position, vb.answerView);
            }

            @Override
            public void onAnswerCorrect() {

                //完成一个连线
                correctCount++;
                // Every option must be linked, so 4 options need 4 correct links before code 7 is
                // sent.
                if (correctCount == datas.size()) {
                    //完成所有连线
                    notifyChildItemAction(7, null, 0, position, vb.answerView);
                } else {
                    //完成单个连线
                    notifyChildItemAction(9, null, 0, position, vb.answerView);
                }
            }

            @Override
            public void onAnswerError() {
                //连线错误
                notifyChildItemAction(8, null, 0, position, vb.answerView);
            }

            @Override
            public void onVoiceClick(View view, int index) {
                if (view instanceof ImageView) {
                    ivVoice = (ImageView) view;
                }
                // A voice tap hides the guide but, unlike the other triggers, leaves the animation
                // running on the hidden view.
                vb.ivGuide.setVisibility(View.GONE);
                // The tag is the option at the tapped index, or null when the index is past the
                // end of the list.
                notifyChildItemAction(11, (index < datas.size()) ? datas.get(index) : null, index, position, vb.answerView);
            }
        });

    }

    private void startMoveAnimation(View target) {

        // Each call replaces the field with a new set, and cancelAnimation reaches only the latest
        // one.
        animatorSet=new AnimatorSet();
        ObjectAnimator yAnimator;
        ObjectAnimator xAnimator;
        // The hand moves left by half the board height and down by 0.3 of it, so 150 and 90 on a
        // 300 board. An INFINITE repeat count means it restarts every 1.5 s until cancelled.
        yAnimator = ObjectAnimator.ofFloat(target, "translationY", height * 0.3f);
        xAnimator = ObjectAnimator.ofFloat(target, "translationX", -height * 0.5f);
        xAnimator.setRepeatCount(ValueAnimator.INFINITE);

        yAnimator.setRepeatCount(ValueAnimator.INFINITE);

        animatorSet.play(xAnimator).with(yAnimator);
        animatorSet.setDuration(1500);
        animatorSet.start();
    }





    /**
     * Does nothing before the first animation starts, because the set is created only in
     * startMoveAnimation.
     */
    private void cancelAnimation() {
        if (animatorSet!=null){
            animatorSet.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the infinite loop before the view is destroyed.
        cancelAnimation();
        super.onDestroyView();
    }

    @Subscribe
    public void onEventMainThread(QuizQuestionEvent event) {
        if (event.getPosition() != position) return;
        switch (event.eventType) {
            case 14:
                if (ivVoice != null) {
                    ivVoice.setImageResource(R.mipmap.vp_sy);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting to the board's message queue defers the measuring until after the board has been
        // laid out, so positions and sizes are real.
        vb.answerView.post(new Runnable() {
            @Override
            public void run() {
                // The binding or board may be gone by the time the runnable runs.
                if (vb==null)return;
                if (vb.answerView==null)return;
                // isInit flips before any measuring, so even when the board has no hand view the
                // guide is never tried again.
                if (isInit) {
                    isInit=false;
                    View handView = vb.answerView.getVoiceHandView();
                    if (handView!=null){
                        int[] location = ViewUtils.getLocation(handView);
                        // Centres the hand on the hand view: x 300, a view width of 100 and a hand
                        // width of 81 give left 300+9=309. An x past the screen width is pulled
                        // back by one screen width, so x 900 on an 812 screen gives 88+9=97.
                        int left = location[0]+(handView.getWidth()-handWidth)/2;
                        if (location[0]>ScreenUtils.getScreenWidth()){
                            //越界
                            left=location[0]-ScreenUtils.getScreenWidth()+(handView.getWidth()-handWidth)/2;
                        }
                        handParams.leftMargin=left;
                        // The hand's top edge sits at the vertical middle of the hand view.
                        handParams.topMargin=location[1]+handView.getHeight()/2;
                        vb.ivGuide.setVisibility(View.VISIBLE);
                        startMoveAnimation(vb.ivGuide);
                    }
                }
            }
        });
    }

    private void notifyChildItemAction(int eventType, Object tag, int itemType, int position, View view) {
        // Logs the position, wraps the arguments in a QuizEvent and posts it on the default
        // EventBus.
        LogUtil.e("TAG", "notifyChildItemAction: " + position);
        QuizEvent msgEvent = new QuizEvent(eventType, tag, itemType, position, view);
        EventBus.getDefault().post(msgEvent);

    }

    public void resetData(List<Quize.QuizOption> datas, int index) {
        // Marks only the option at index as selected and disables all options; an out-of-range
        // index leaves none selected.
        for (int i = 0; i < datas.size(); i++) {
            if (i == index) {
                datas.get(i).setSelected(true);
            } else {
                datas.get(i).setSelected(false);
            }
            datas.get(i).setEnable(false);
        }
    }
}
