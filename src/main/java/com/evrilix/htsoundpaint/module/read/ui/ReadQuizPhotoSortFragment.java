/*
 * Runs one photo-sorting quiz page. It gives all of the quiz's options and its category list to a
 * PhotoSorView and turns the view's answer callbacks into QuizEvent posts on the default EventBus,
 * each tagged with this page's position. initData reads the quiz from the fragment arguments and
 * calls setData, initView sizes the answer area from the landscape height, and the first onResume
 * sets up the top voice icon. QuizQuestionEvents carrying this page's position switch that icon
 * back to its static image or clear an option's playing flag. Selected, enabled and playing flags
 * are kept on the shared QuizOption objects.
 */
package com.evrilix.htsoundpaint.module.read.ui;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.databinding.ItemQuizPhotoSortBinding;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.model.event.QuizEvent;
import com.evrilix.htsoundpaint.module.course.common.event.QuizQuestionEvent;
import com.evrilix.htsoundpaint.module.read.adapter.ReadQuizAnswerAdapter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.practice.PhotoSorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ReadQuizPhotoSortFragment extends BaseFragment<ItemQuizPhotoSortBinding> {


    private static final String TAG = "LinkQuizPhotoSortFragme";
    private int flag = 1;
    private Quize quize;
    private ReadQuizAnswerAdapter adapter;
    private LinearLayout.LayoutParams contentParams;
    private RelativeLayout.LayoutParams recyParams;
    private RelativeLayout.LayoutParams sortVoiceParams;
    /**
     * Set only on tablets, where it scales the top strip's corner radius.
     */
    private float wScale;

    private int height;
    private int width;

    private int containerWidth;
    private int optionIndex;
    /**
     * Page index from the arguments. It is sent with every posted event and must match an incoming
     * event for that event to be handled.
     */
    private int position;
    private ImageView ivVoice;
    private int[] dimens;

    /**
     * Number of correct placements since the last setData call, which resets it to 0.
     */
    private int correctCount = 0;

    /**
     * Makes showViewData run on the first onResume only.
     */
    private boolean isFirst = true;


    /**
     * Wraps the arguments in a QuizEvent and posts it to the default EventBus; the quiz position
     * is logged first.
     */
    private void notifyChildItemAction(int eventType, Object data, int voicePosition, int quizPosition, View rl) {
        LogUtil.e("TAG", "notifyChildItemAction: " + quizPosition);
        QuizEvent quizQuestionEvent = new QuizEvent(eventType, data, voicePosition, quizPosition, rl);
        EventBus.getDefault().post(quizQuestionEvent);
    }


    // fills the quiz with fixed sample data
    private void refrectData() {
        quize.setSubjectid(5947);
        quize.setBookid(1146);
        quize.setType(3);
        quize.setLayout(1);
        quize.setQuestion("以下哪些国旗是欧洲的？哪些是非洲的？");
        quize.setAnswer("30003664,30003665;30003666,30003667");
        quize.setSortList(new String[]{"欧洲", "非洲"});
        quize.setAudiourl("quiz/5947/16548346071654834607198.mp3");

        List<Quize.QuizOption> quizOptions = new ArrayList<>();
        Quize.QuizOption option1 = new Quize.QuizOption();
        option1.setOptionid(30003664);
        option1.setPicurl("/ebook/1146/quiz/1_A_X6.jpg");
        option1.setAnswer(0);

        Quize.QuizOption option2 = new Quize.QuizOption();
        option2.setOptionid(30003665);
        option2.setPicurl("/ebook/1146/quiz/1_B_X6.jpg");
        option2.setAnswer(0);

        Quize.QuizOption option3 = new Quize.QuizOption();
        option3.setOptionid(30003666);
        option3.setPicurl("/ebook/1146/quiz/1_C_X9.jpg");
        option3.setAnswer(0);

        Quize.QuizOption option4 = new Quize.QuizOption();
        option4.setOptionid(30003667);
        option4.setPicurl("/ebook/1146/quiz/1_D_X9.jpg");
        option4.setAnswer(0);

        quizOptions.add(option1);
        quizOptions.add(option2);
        quizOptions.add(option3);
        quizOptions.add(option4);
        quize.setQuizOptions(quizOptions);

    }


    private void setData() {
        List<Quize.QuizOption> data = quize.getQuizOptions();
        // With no options nothing is wired, so neither the answer view nor the top icon gets a
        // listener.
        if (data == null || data.size() < 1) return;
        for (Quize.QuizOption datum : data) {
            datum.setEnable(true);
        }
        // updateItem does nothing until this adapter exists.
        adapter = new ReadQuizAnswerAdapter(2, quize.getLayout());
        correctCount = 0;


        // The same list is stored as both rows. The view receives the category list in place of a
        // bottom row.
        quize.setTopOptions(data);
        quize.setBottomOptions(data);
        // The answer is split on ';'; for example "a,b;c" becomes the two entries "a,b" and "c".
        vb.answerView.setData(quize.getTopOptions(), quize.getSortList(), quize.getAnswer().split(";"), quize.getType(), quize.getLayout());
        vb.answerView.setOnItemClick(new PhotoSorView.OnItemClickListener() {
            @Override
            public void onAnswerClick() {
                notifyChildItemAction(10, null, 0, position, vb.answerView);
            }

            @Override
            public void onAnswerCorrect() {
                // Each judgement, right or wrong, returns the top icon to its static image.
                GlideUtil.intoDefault(mContext, R.mipmap.read_sort_top_voice, vb.ivVoiceTop);

                correctCount++;
                // Every option must be placed correctly before the page finishes. With 4 options,
                // the first three correct placements post 9 and the fourth posts 7.
                if (correctCount == data.size()) {
                    notifyChildItemAction(7, null, 0, position, vb.answerView);
                } else {
                    notifyChildItemAction(9, null, 0, position, vb.answerView);
                }
            }

            @Override
            public void onAnswerError() {
                GlideUtil.intoDefault(mContext, R.mipmap.read_sort_top_voice, vb.ivVoiceTop);

                // A wrong placement posts event 8.
                notifyChildItemAction(8, null, 0, position, vb.answerView);
            }

            // These two callbacks are required by the listener interface but do nothing on this
            // page.
            @Override
            public void onVoiceClick(View v, int index) {
            }

            @Override
            public void startReadDrag() {
            }


        });


        // Tapping the top icon switches it to the animated drawable and posts event 2 with the
        // tapped view.
        RxView.clicks(vb.ivVoiceTop, v -> {
            GlideUtil.intoDefault(mContext, R.drawable.anim_sort_voice, vb.ivVoiceTop);
            notifyChildItemAction(2, null, 0, position, v);

        });

    }

    private void showViewData() {
        // INVISIBLE keeps the space these views take when the quiz has no audio, so the layout
        // does not shift.
        if (TextUtils.isEmpty(quize.getAudiourl())) {
            vb.ivTop.setVisibility(View.INVISIBLE);
            vb.ivVoiceTop.setVisibility(View.INVISIBLE);
        } else {
            vb.ivTop.setVisibility(View.VISIBLE);
            vb.ivVoiceTop.setVisibility(View.VISIBLE);
        }
        // The animated drawable is loaded whether or not the quiz has options.
        GlideUtil.intoDefault(mContext, R.drawable.anim_sort_voice, vb.ivVoiceTop);

    }

    private void updateItem() {
        if (adapter == null) {
            return;
        }
        // The size check keeps optionIndex from reading past the end of the adapter list.
        if (adapter.getList() != null && optionIndex < adapter.getList().size()) {
            Quize.QuizOption quizOption = (Quize.QuizOption) adapter.getList().get(optionIndex);
            quizOption.setPlaying(false);
            adapter.updateItem(quizOption, optionIndex);
        }
    }


    @Override
    public void initData() {
        quize = (Quize) getArguments().getSerializable("quiz");
        // Without a quiz, setData is skipped and position, width and height stay 0.
        if (quize == null) return;
        position = getArguments().getInt("position");
        width = getArguments().getInt("width");
        height = getArguments().getInt("height");
        setData();
    }


    @Override
    public void initView() {
        ConstraintLayout.LayoutParams answerLp = (ConstraintLayout.LayoutParams) vb.answerView.getLayoutParams();
        if (DensityUtil.isTablet(mContext)) {
            // Only the height is set; the width keeps its layout value. Example: a landscape
            // height of 1000 gives 604 on a tablet.
            answerLp.height = (int) (ViewUtils.getHeightForLand() * 0.604f);
            wScale = ViewUtils.getWidthScaleForLand(1180);

            GradientDrawable gradientDrawable = ImageUtils.getDrawableShape(R.color.quiz_top_bg, (int) (wScale * 31), 1);
            vb.ivTop.setBackground(gradientDrawable);
        } else {
            answerLp.height = (int) (ViewUtils.getHeightForLand() * 0.78f);
            // On phones a landscape height of 1000 gives a height of 780 and a top margin of 64.
            answerLp.topMargin = (int) (ViewUtils.getHeightForLand() * 0.064f);

            GlideUtil.intoDefault(mContext, R.mipmap.read_quiz_top_bg, vb.ivTop);
        }


    }

    @Subscribe
    public void onEventMainThread(QuizQuestionEvent event) {
        // Both event types are ignored unless their position matches this page.
        if (event.getPosition() == position) {
            if (event.eventType == 13) {
                GlideUtil.intoDefault(mContext, R.mipmap.read_sort_top_voice, vb.ivVoiceTop);
            }
            if (event.eventType == 14) {
                updateItem();
                if (ivVoice != null) {
                    ivVoice.setImageResource(R.mipmap.read_option_pause);
                }
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirst) {
            showViewData();
            isFirst = false;
        }
    }

    /**
     * Marks only the option at selPos as selected and disables all options. A selPos outside the
     * list leaves none selected.
     */
    public void resetData(List<Quize.QuizOption> quizOptions, int selPos) {
        for (int i = 0; i < quizOptions.size(); i++) {
            if (i == selPos) {
                quizOptions.get(i).setSelected(true);
            } else {
                quizOptions.get(i).setSelected(false);
            }
            quizOptions.get(i).setEnable(false);
        }
    }

    /**
     * Sets the playing flag on the option at voicePos only and clears it on every other option.
     */
    public void resetVoiceData(List<Quize.QuizOption> quizOptions, int voicePos) {
        for (int i = 0; i < quizOptions.size(); i++) {
            if (i == voicePos) {
                quizOptions.get(i).setPlaying(true);
            } else {
                quizOptions.get(i).setPlaying(false);
            }
        }
    }


    /**
     * Same as the five-argument version, except that it passes two extra ints into the QuizEvent
     * and does not log.
     */
    private void notifyChildItemAction(int eventType, Object data, int voicePosition, int quizPosition, View rl, int p, int p2) {
        QuizEvent quizQuestionEvent = new QuizEvent(eventType, data, voicePosition, quizPosition, rl, p, p2);
        EventBus.getDefault().post(quizQuestionEvent);
    }

}
