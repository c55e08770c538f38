/*
 * Shows one picture-and-audio matching question. initData parses the "quiz" JSON argument into a
 * Quize, splits its options into a top half and a bottom half, and hands them with the
 * ";"-separated answers to the AudioPhotoConnectView in the binding; since setData touches vb, the
 * binding must already exist when initData runs. initView sizes that board from the real screen
 * height and shrinks it when it is wider than the screen. The board's callbacks count correct
 * links and turn each click, link result and voice tap into a QuizEvent, tagged with this page's
 * position and posted on the default EventBus. QuizQuestionEvents for the same position reset the
 * last tapped voice icon.
 */
package com.evrilix.htsoundpaint.module.course.common.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.databinding.ItemQuizAudioPhotoBinding;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.model.event.QuizEvent;
import com.evrilix.htsoundpaint.module.course.common.event.QuizQuestionEvent;
import com.evrilix.htsoundpaint.retrofit.JsonUtils;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.practice.AudioPhotoConnectView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LinkQuizAudioPhotoFragment extends BaseFragment<ItemQuizAudioPhotoBinding> {
    private static final String TAG = "LinkQuizAudioPhotoFragm";
    private int height;
    /**
     * Page index read from the arguments; it is attached to every posted event and used to ignore
     * QuizQuestionEvents meant for other pages.
     */
    private int position;
    private int width;
    private int containerWidth;
    private float hscale;
    private float wscale;
    private Quize quize;
    private int flag = 1;
    private RelativeLayout.LayoutParams sortVoiceParams;
    /**
     * Correct links so far; setData resets it and onAnswerCorrect compares it against half the
     * option count.
     */
    private int correctCount = 0;
    private LinearLayout.LayoutParams contentParams;
    private RelativeLayout.LayoutParams recyParams;
    private int optionIndex;
    private float wScale;
    private int[] dimens;
    /**
     * Last voice icon tapped on the board, kept so a type-14 event can restore its image.
     */
    private ImageView ivVoice;

    @Override
    public void initData() {
        // A missing or empty "quiz" argument, or JSON that does not parse, leaves quize null and
        // the board without data; position is then never read either.
        String questionStr = getArguments().getString("quiz");
        if (TextUtils.isEmpty(questionStr)) return;
        quize = JsonUtils.toObject(questionStr, Quize.class);
        if (quize == null) return;

        position = getArguments().getInt("position");
        setData();
    }

    @Override
    public void initView() {
        // Only the phone branch writes the computed size into these params; the tablet branch
        // computes height and containerWidth and sets the background.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) vb.answerView.getLayoutParams();

        if (DensityUtil.isTablet(mContext)) {
            float widthScale = ViewUtils.getWidthScaleForPad(1180);
            // Tablet board: 0.658 of the real screen height tall, and about 1.99 times as wide as
            // it is tall.
            height = (int) (ViewUtils.getHeightForReal(mContext) * 0.658);
            containerWidth = (int) (height * 1.9925926f);
            int margin = (int) (52 * widthScale);
            // When the board is too wide, its width becomes the screen width minus one margin on
            // each side, and its height is scaled by the same ratio to keep the aspect.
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
            // Worked case: a 375 px tall phone gives height (int)(375*0.842)=315 and width
            // (int)(315*2.170886)=683; on a 667 px wide screen with a 20 px margin this becomes
            // width 627 and height (int)(627/683*315)=289.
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
    }

    private void refrectData() {
        quize.setSubjectid(4868);
        quize.setBookid(3461);
        quize.setType(1);
        quize.setLayout(1);
        quize.setQuestion("What's the color? Please match the words with the pictures.");
        quize.setAnswer("30003015,30003019;30003016,30003020;30003017,30003021;30003018,30003022");

        List<Quize.QuizOption> options = new ArrayList<>();
        Quize.QuizOption quizOption = new Quize.QuizOption();
        quizOption.setOptionid(30003015);
        quizOption.setPicurl("/ebook/3461/quiz/1_A_P12.jpg");
        quizOption.setAnswer(0);

        Quize.QuizOption quizOption2 = new Quize.QuizOption();
        quizOption2.setOptionid(30003016);
        quizOption2.setPicurl("/ebook/3461/quiz/1_B_P14.jpg");
        quizOption2.setAnswer(0);

        Quize.QuizOption quizOption3 = new Quize.QuizOption();
        quizOption3.setOptionid(30003017);
        quizOption3.setPicurl("/ebook/3461/quiz/1_C_P4.jpg");
        quizOption3.setAnswer(0);

        Quize.QuizOption quizOption4 = new Quize.QuizOption();
        quizOption4.setOptionid(30003018);
        quizOption4.setPicurl("/ebook/3461/quiz/1_D_P6.jpg");
        quizOption4.setAnswer(0);


        Quize.QuizOption quizOption5 = new Quize.QuizOption();
        quizOption5.setOptionid(30003019);
        quizOption5.setAudiourl("ebook/3461/quiz/4868/1655434606298.mp3");
        quizOption5.setAnswer(0);

        Quize.QuizOption quizOption6 = new Quize.QuizOption();
        quizOption6.setOptionid(30003020);
        quizOption6.setAudiourl("ebook/3461/quiz/4868/1655434607460.mp3");
        quizOption6.setAnswer(0);

        Quize.QuizOption quizOption7 = new Quize.QuizOption();
        quizOption7.setOptionid(30003021);
        quizOption7.setAudiourl("ebook/3461/quiz/4868/1655434608715.mp3");
        quizOption7.setAnswer(0);

        Quize.QuizOption quizOption8 = new Quize.QuizOption();
        quizOption8.setOptionid(30003022);
        quizOption8.setAudiourl("ebook/3461/quiz/4868/1655434609842.mp3");
        quizOption8.setAnswer(0);

        options.add(quizOption);
        options.add(quizOption2);
        options.add(quizOption3);
        options.add(quizOption4);
        options.add(quizOption5);
        options.add(quizOption6);
        options.add(quizOption7);
        options.add(quizOption8);
        quize.setQuizOptions(options);
    }

    private void setData() {
        // Each call re-enables every option and resets the count, so the board starts fresh.
        final List<Quize.QuizOption> datas = quize.getQuizOptions();
        if (datas == null) return;
        if (datas.size() < 1) return;
        for (Quize.QuizOption data : datas) {
            data.setEnable(true);
        }
        correctCount = 0;
        // The first half of the options forms the top row and the rest the bottom row: 8 options
        // split 4/4, and 7 split 3/4. The new ArrayLists detach the rows from the backing list,
        // though both still hold the same option objects.
        List<Quize.QuizOption> topDatas = new ArrayList<>(datas.subList(0, datas.size() / 2));
        List<Quize.QuizOption> bottomDatas = new ArrayList<>(datas.subList(datas.size() / 2, datas.size()));
        quize.setTopOptions(topDatas);
        quize.setBottomOptions(bottomDatas);
        vb.answerView.setData(quize.getTopOptions(), quize.getBottomOptions(), quize.getAnswer().split(";"), quize.getType(), quize.getLayout());
        vb.answerView.setOnItemClick(new AudioPhotoConnectView.OnItemClickListener() {
            @Override
            public void startReadDrag() {

            }

            @Override
            public void onAnswerClick() {
                // Each callback posts a numeric code with no tag; subscribers on the bus decide
                // what each code triggers.
                notifyChildItemAction(10, null, 0, position, vb.answerView);
            }

            @Override
            public void onAnswerCorrect() {
                //完成一个连线
                correctCount++;
                // Every link is done once the count reaches half the option count: 4 of 8, or 3
                // when there are 7 options.
                if (correctCount == datas.size() / 2) {
                    //完成所有连线
                    notifyChildItemAction(6, null, 0, position, vb.answerView);
                } else {
                    //完成单个连线
                    notifyChildItemAction(5, null, 0, position, vb.answerView);
                }
            }

            @Override
            public void onAnswerError() {
                //连线错误
                notifyChildItemAction(4, null, 0, position, vb.answerView);
            }

            @Override
            public void onVoiceClick(View view, int index) {
                // Only an ImageView is remembered; a view of any other type leaves the previously
                // stored icon in place.
                if (view instanceof ImageView) {
                    ivVoice = (ImageView) view;
                }
                // The tag is the top-row option at that index, or null when the index is not less
                // than the top row's size.
                notifyChildItemAction(12, (index < topDatas.size()) ? topDatas.get(index) : null, index, position, vb.answerView);
            }
        });
    }

    @Subscribe
    public void onEventMainThread(QuizQuestionEvent event) {
        // Events for other pages are ignored; type 14 restores the vp_sy image on the last tapped
        // voice icon, and every other type does nothing.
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

    private void notifyChildItemAction(int eventType, Object tag, int itemType, int position, View view) {
        // Logs the position, wraps the arguments in a QuizEvent and posts it on the default
        // EventBus for its subscribers.
        LogUtil.e("TAG", "notifyChildItemAction: " + position);
        QuizEvent msgEvent = new QuizEvent(eventType, tag, itemType, position, view);
        EventBus.getDefault().post(msgEvent);

    }

    private void notifyChildItemAction(int eventType, Object tag, int itemType, int position, View v, int leftMargin, int topMargin) {
        QuizEvent msgEvent = new QuizEvent(eventType, tag, itemType, position, v, leftMargin, topMargin);
        EventBus.getDefault().post(msgEvent);
    }

    public void resetData(List<Quize.QuizOption> datas, int index) {
        // Marks only the option at index as selected and disables every option; an index outside
        // 0..size-1 leaves none selected.
        for (int i = 0; i < datas.size(); i++) {
            if (i == index) {
                datas.get(i).setSelected(true);
            } else {
                datas.get(i).setSelected(false);
            }
            datas.get(i).setEnable(false);
        }
    }

    public void resetVoiceData(List<Quize.QuizOption> datas, int index) {
        // Flags only the option at index as playing and clears the flag on the rest; an
        // out-of-range index leaves none playing.
        for (int i = 0; i < datas.size(); i++) {
            if (i == index) {
                datas.get(i).setPlaying(true);
            } else {
                datas.get(i).setPlaying(false);
            }
        }
    }
}
