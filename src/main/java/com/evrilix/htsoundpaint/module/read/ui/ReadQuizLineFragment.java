/*
 * Runs one line-matching quiz page. It splits the quiz's options into a top and a bottom row and
 * hands them to a LineConnectView. The view's callbacks become QuizEvent posts on the default
 * EventBus, each tagged with this page's position. initData reads the quiz from the fragment
 * arguments and wires the view through setData, initView sizes the answer area for tablet or
 * phone, and the first onResume sets up the top voice icon. Incoming QuizQuestionEvents switch
 * that icon back to its static image, or clear an option's playing flag and show the pause image
 * on the last tapped option icon.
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
import com.evrilix.htsoundpaint.databinding.ItemQuizLineBinding;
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
import com.evrilix.htsoundpaint.weight.practice.LineConnectView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ReadQuizLineFragment extends BaseFragment<ItemQuizLineBinding> {


    private static final String TAG = "LinkQuizLineFragment";
    private int flag = 1;
    private Quize quize;
    private ReadQuizAnswerAdapter adapter;
    private LinearLayout.LayoutParams contentParams;
    private RelativeLayout.LayoutParams recyParams;
    private RelativeLayout.LayoutParams sortVoiceParams;
    /**
     * Tablet-only scale factor that turns design values such as 31 and 52 into pixel corner radii
     * and margins.
     */
    private float wScale;

    private int height;
    private int width;

    private int containerWidth;
    /**
     * Adapter index that updateItem clears; this class only reads it, so it keeps its default of
     * 0.
     */
    private int optionIndex;
    /**
     * Page index from the arguments. It is sent with every posted event and matched against
     * incoming event 13.
     */
    private int position;

    /**
     * Last option voice icon passed to onVoiceClick; event 14 switches it to the pause image.
     */
    private ImageView ivVoice;
    private int[] dimens;

    /**
     * Number of correct connections since the last setData call, which resets it to 0.
     */
    private int correctCount = 0;

    /**
     * Makes showViewData run on the first onResume only, so later resumes do not restart the top
     * icon animation.
     */
    private boolean isFirst = true;


    /**
     * Wraps the arguments in a QuizEvent and posts it to the default EventBus, so any registered
     * subscriber receives it; the quiz position is logged first.
     */
    private void notifyChildItemAction(int eventType, Object data, int voicePosition, int quizPosition, View rl) {
        LogUtil.e("TAG", "notifyChildItemAction: " + quizPosition);
        QuizEvent quizQuestionEvent = new QuizEvent(eventType, data, voicePosition, quizPosition, rl);
        EventBus.getDefault().post(quizQuestionEvent);
    }

    private void notifyChildItemAction(int eventType, Object data, int voicePosition, int quizPosition, View rl, int p, int p2) {
        QuizEvent quizQuestionEvent = new QuizEvent(eventType, data, voicePosition, quizPosition, rl, p, p2);
        EventBus.getDefault().post(quizQuestionEvent);
    }


    private void setData() {
        List<Quize.QuizOption> data = quize.getQuizOptions();
        // With no options the method returns before any listener is attached, so neither
        // answerView nor the top voice icon reacts to taps.
        if (data == null || data.size() < 1) return;
        for (Quize.QuizOption datum : data) {
            // Every option starts enabled; resetData is what disables them again.
            datum.setEnable(true);
        }
        // updateItem does nothing until this adapter exists.
        adapter = new ReadQuizAnswerAdapter(2, quize.getLayout());
        correctCount = 0;

        // first half of the options goes to the top row, the rest to the bottom row
        List<Quize.QuizOption> topDatas = new ArrayList<>(data.subList(0, data.size() / 2));
        // Integer division puts any extra option in the bottom row. With 5 options, size / 2 = 2,
        // so the top row gets indices 0–1 and the bottom row gets 2–4.
        List<Quize.QuizOption> bottomDatas = new ArrayList<>(data.subList(data.size() / 2, data.size()));

        quize.setTopOptions(topDatas);
        quize.setBottomOptions(bottomDatas);

        // The answer string is split on ';' before it reaches the view; for example "a;b" becomes
        // two entries.
        vb.answerView.setData(quize.getTopOptions(), quize.getBottomOptions(), quize.getAnswer().split(";"), quize.getType(), quize.getLayout());
        vb.answerView.setOnItemClick(new LineConnectView.OnItemClickListener() {
            @Override
            public void onAnswerClick() {
                // Loading the static image replaces the animated drawable, so the top icon stops
                // looking as if it is playing.
                GlideUtil.intoDefault(mContext, R.mipmap.read_sort_top_voice, vb.ivVoiceTop);
                notifyChildItemAction(10, null, 0, position, vb.answerView);
            }

            @Override
            public void onAnswerCorrect() {
                correctCount++;
                // The page counts as finished when the count equals size / 2, the top-row length.
                // With 5 options that is 2, so the first correct line posts 9 and the second posts
                // 7.
                if (correctCount == data.size() / 2) {
                    notifyChildItemAction(7, null, 0, position, vb.answerView);
                } else {
                    notifyChildItemAction(9, null, 0, position, vb.answerView);
                }
            }

            @Override
            public void onAnswerError() {
                notifyChildItemAction(4, null, 0, position, vb.answerView);
            }

            @Override
            public void onVoiceClick(View v, int index) {
                if (v instanceof ImageView) {
                    ivVoice = (ImageView) v;
                }
                GlideUtil.intoDefault(mContext, R.mipmap.read_sort_top_voice, vb.ivVoiceTop);
                // The index is looked up in the bottom row. An index past its end sends null as
                // the data but still passes the index as the voice position.
                notifyChildItemAction(11, index < bottomDatas.size() ? bottomDatas.get(index) : null, index, position, vb.answerView);
            }

            @Override
            public void startReadDrag() {
                GlideUtil.intoDefault(mContext, R.mipmap.read_sort_top_voice, vb.ivVoiceTop);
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
        // INVISIBLE rather than GONE keeps the space these views take, so the layout does not
        // shift when a quiz has no audio.
        if (TextUtils.isEmpty(quize.getAudiourl())) {
            vb.ivTop.setVisibility(View.INVISIBLE);
            vb.ivVoiceTop.setVisibility(View.INVISIBLE);
        } else {
            vb.ivTop.setVisibility(View.VISIBLE);
            vb.ivVoiceTop.setVisibility(View.VISIBLE);
        }
        List<Quize.QuizOption> list = quize.getQuizOptions();
        if (list == null || list.size() < 1) return;
        // The animated drawable is loaded only when the quiz has at least one option.
        GlideUtil.intoDefault(mContext, R.drawable.anim_sort_voice, vb.ivVoiceTop);

    }

    private void updateItem() {
        if (adapter == null) {
            return;
        }
        // The size check keeps a stale optionIndex from reading past the end of the adapter list.
        if (adapter.getList() != null && optionIndex < adapter.getList().size()) {
            Quize.QuizOption quizOption = (Quize.QuizOption) adapter.getList().get(optionIndex);
            quizOption.setPlaying(false);
            // Clears the playing flag on the shared option object, then redraws only that row.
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
            wScale = ViewUtils.getWidthScaleForPad(1180);
            // The tablet height is 66.8% of the real screen height, and the width follows from a
            // fixed width-to-height ratio.
            height = (int) (ViewUtils.getHeightForReal(mContext) * 0.668);
            containerWidth = (int) (height * 1.9635036f);
            int marginHorizontal = (int) (wScale * 52);
            // Margins are subtracted only when the computed width is wider than the screen. Width
            // and height then shrink by the same ratio, so the aspect ratio is kept.
            if (containerWidth > ViewUtils.getWidthForReal(mContext)) {
                // shrink to the screen width and scale the height by the same ratio
                int maxWidth = ViewUtils.getWidthForReal(mContext) - (marginHorizontal * 2);
                float ratio = maxWidth / (containerWidth * 1f);
                containerWidth = maxWidth;
                height = (int) (ratio * height);
            }
            answerLp.height = height;
            answerLp.width = containerWidth;

            // Both backgrounds are rounded shapes whose corner radius is scaled with wScale.
            GradientDrawable gradientDrawable = ImageUtils.getDrawableShape(R.color.quiz_top_bg, (int) (wScale * 31), 1);
            vb.ivTop.setBackground(gradientDrawable);

            GradientDrawable answerDrawable = ImageUtils.getDrawableShape(R.color.white, (int) (wScale * 52));
            vb.answerView.setBackground(answerDrawable);


        } else {
            float widthScaleForPad = ViewUtils.getWidthScaleForPad(812);
            // Example: screen height 1080 gives height 892 and width 1973. On a 1920-wide screen
            // with a margin of 63, maxWidth is 1794, the ratio is about 0.909, and the height
            // becomes 811.
            height = (int) (ViewUtils.getHeightForReal(mContext) * 0.826);
            containerWidth = (int) (height * 2.2129033f);

            int marginHorizontal = (int) (widthScaleForPad * 63);
            if (containerWidth > ViewUtils.getWidthForReal(mContext)) {
                // shrink to the screen width and scale the height by the same ratio
                int maxWidth = ViewUtils.getWidthForReal(mContext) - (marginHorizontal * 2);
                float ratio = maxWidth / (containerWidth * 1f);
                containerWidth = maxWidth;
                height = (int) (ratio * height);
            }
            answerLp.height = height;
            answerLp.width = containerWidth;
            // Only phones get a top margin; tablets keep the margin set in the layout.
            answerLp.topMargin = (int) (widthScaleForPad * 12);

            GradientDrawable answerDrawable = ImageUtils.getDrawableShape(R.color.white, (int) (widthScaleForPad * 34));
            vb.answerView.setBackground(answerDrawable);
            // Phones use an image for the top strip instead of the tinted shape used on tablets.
            GlideUtil.intoDefault(mContext, R.mipmap.read_quiz_top_bg, vb.ivTop);
        }


    }

    @Subscribe
    public void onEventMainThread(QuizQuestionEvent event) {
        // Event 13 is handled only when it matches this page's position, while event 14 is handled
        // whatever position it carries.
        if (event.getPosition() == position && event.eventType == 13) {
            GlideUtil.intoDefault(mContext, R.mipmap.read_sort_top_voice, vb.ivVoiceTop);
        }
        if (event.eventType == 14) {
            updateItem();
            if (ivVoice != null) {
                ivVoice.setImageResource(R.mipmap.read_option_pause);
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


}
