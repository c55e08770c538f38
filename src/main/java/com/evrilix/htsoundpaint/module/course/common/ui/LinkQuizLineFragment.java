/*
 * Hosts one line-matching quiz page. initData reads the quiz JSON and page position from the
 * fragment arguments. setData then splits the options into two rows and hands them, with the
 * answer keys, to the line-connect view. It also turns that view's callbacks into QuizEvent posts
 * on the default EventBus, tagged with this page's position. initView gives the answer area a
 * fixed aspect ratio shrunk to fit the width, and incoming QuizQuestionEvents reset the top voice
 * icon or the stored option icon.
 */
package com.evrilix.htsoundpaint.module.course.common.ui;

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
import com.evrilix.htsoundpaint.retrofit.JsonUtils;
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

public class LinkQuizLineFragment extends BaseFragment<ItemQuizLineBinding> {

    private static final String TAG = "LinkQuizLineFragment";

    /**
     * Created again on every setData run; updateItem only uses it when it exists and the index
     * falls inside its list.
     */
    private ReadQuizAnswerAdapter adapter;

    private float wScale;
    private int flag = 1;

    private LinearLayout.LayoutParams contentParams;
    private RelativeLayout.LayoutParams recyParams;
    private RelativeLayout.LayoutParams sortVoiceParams;

    private Quize quize;
    private int position;
    private int[] dimens;

    private int width, height;

    /**
     * Zeroed by setData and compared with half the option count in onAnswerCorrect.
     */
    private int correctCount = 0;

    private int containerWidth;

    /**
     * Last ImageView handed to onVoiceClick; it stays null until an option voice is tapped.
     */
    private ImageView ivVoice;
    private int optionIndex;

    /**
     * Packs the arguments into a QuizEvent for listeners elsewhere; currentPage carries the page
     * position, not the option index.
     */
    private void notifyChildItemAction(int action, Object object, int position, int currentPage, View view) {
        LogUtil.e("TAG", "notifyChildItemAction: " + currentPage);
        QuizEvent event = new QuizEvent(action, object, position, currentPage, view);
        EventBus.getDefault().post(event);
    }

    private void notifyChildItemAction(int action, Object object, int position, int currentPage, View view, int oldPosition, int newPosition) {
        QuizEvent event = new QuizEvent(action, object, position, currentPage, view, oldPosition, newPosition);
        EventBus.getDefault().post(event);
    }

    private void setData() {
        // INVISIBLE rather than GONE, so the top panel and voice button keep their space when
        // there is no audio URL.
        if (TextUtils.isEmpty(quize.getAudiourl())) {
            vb.ivTop.setVisibility(View.INVISIBLE);
            vb.ivVoiceTop.setVisibility(View.INVISIBLE);
        } else {
            vb.ivTop.setVisibility(View.VISIBLE);
            vb.ivVoiceTop.setVisibility(View.VISIBLE);
        }
        List<Quize.QuizOption> list = quize.getQuizOptions();
        if (list == null || list.size() < 1) {
            return;
        }
        for (Quize.QuizOption quizOption : list) {
            quizOption.setEnable(true);
        }
        adapter = new ReadQuizAnswerAdapter(2,
                quize.getLayout());
        correctCount = 0;

        // first half of the options goes to the top row, second half to the bottom row
        List<Quize.QuizOption> topOptions = new ArrayList<>(list.subList(0, list.size() / 2));
        // Integer division puts the extra option of an odd count in the bottom row: with 5 options
        // the top gets indices 0 to 1 and the bottom 2 to 4.
        List<Quize.QuizOption> bottomDatas = new ArrayList<>(list.subList(list.size() / 2, list.size()));
        quize.setTopOptions(topOptions);
        quize.setBottomOptions(bottomDatas);

        // The answer string is split on ';' into one key per expected connection.
        vb.answerView.setData(quize.getTopOptions(), quize.getBottomOptions(), quize.getAnswer().split(";"), quize.getType(), quize.getLayout());
        vb.answerView.setOnItemClick(new LineConnectView.OnItemClickListener() {
            @Override
            public void onAnswerClick() {
                GlideUtil.intoDefault(mContext, R.mipmap.read_sort_top_voice, vb.ivVoiceTop);
                notifyChildItemAction(10, null, 0, position, vb.answerView);
            }

            @Override
            public void onAnswerCorrect() {
                correctCount++;
                // Finishing needs as many correct connections as there are top-row options: 6
                // options need 3 and 5 options need 2, which posts 7; each earlier correct answer
                // posts 9.
                if (correctCount == list.size() / 2) {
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
            public void onVoiceClick(View view, int position) {
                if (view instanceof ImageView) {
                    ivVoice = (ImageView) view;
                }
                GlideUtil.intoDefault(mContext, R.mipmap.read_sort_top_voice, vb.ivVoiceTop);
                // The callback's position indexes the bottom row, and an index past its end sends
                // a null option; the page position is read through the fragment because the
                // parameter shadows the field.
                notifyChildItemAction(11, position < bottomDatas.size() ? bottomDatas.get(position) : null, position, LinkQuizLineFragment.this.position, vb.answerView);
            }

            @Override
            public void startReadDrag() {
                GlideUtil.intoDefault(mContext, R.mipmap.read_sort_top_voice, vb.ivVoiceTop);
            }
        });

        // Starts on the animated voice drawable; each tap on the top voice button restarts it and
        // posts action 2 with the tapped view.
        GlideUtil.intoDefault(mContext, R.drawable.anim_sort_voice, vb.ivVoiceTop);
        RxView.clicks(vb.ivVoiceTop, mView -> {
            GlideUtil.intoDefault(mContext, R.drawable.anim_sort_voice, vb.ivVoiceTop);
            notifyChildItemAction(2, null, 0, position, mView);
        });
    }

    private void updateItem() {
        if (adapter != null && adapter.getList() != null && optionIndex < adapter.getList().size()) {
            Quize.QuizOption option = adapter.getList().get(optionIndex);
            option.setPlaying(false);
            adapter.updateItem(option, optionIndex);
        }
    }

    @Override
    public void initData() {
        // Needs a JSON string under the quiz key; if it is empty or does not parse, position,
        // width and height stay unread and setData never runs.
        String t = getArguments().getString("quiz");
        if (TextUtils.isEmpty(t)) {
            return;
        }
        quize = JsonUtils.toObject(t, Quize.class);
        if (quize == null) return;
        this.position = getArguments().getInt("position");
        this.width = getArguments().getInt("width");
        this.height = getArguments().getInt("height");

        setData();
    }

    @Override
    public void initView() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) vb.answerView.getLayoutParams();
        if (DensityUtil.isTablet(mContext)) {
            wScale = ViewUtils.getWidthScaleForPad(1180);

            // The area takes 0.668 of the getHeightForReal value and is 1.9635036 times as wide.
            // With a height of 1000 that gives 668 by 1311; if the real width is 1200, the width
            // becomes 1200 minus two 52-unit margins (1096 when wScale is 1), and the height
            // scales by 1096/1311 to 558, keeping the ratio.
            double scale = .668;
            float widthScale = 1.9635036f;
            height = (int) (ViewUtils.getHeightForReal(mContext) * scale);
            containerWidth = (int) (height * widthScale);

            int viewWidthMargin = (int) (52 * wScale);


            // The check compares against the bare screen width but subtracts both margins only
            // when it fails, so a view that just fits keeps its full width without margins.
            if (containerWidth > ViewUtils.getWidthForReal(mContext)) {
                int newContainerWidth = ViewUtils.getWidthForReal(mContext) - (viewWidthMargin * 2);
                float scaleView = newContainerWidth / (containerWidth * 1.0f);
                int newViewHeight = (int) (height * scaleView);
                containerWidth = newContainerWidth;
                height = newViewHeight;
            }


            params.height = height;
            params.width = containerWidth;


            int radius = (int) (31 * wScale);
            GradientDrawable bg = ImageUtils.getDrawableShape(R.color.quiz_common_top_bg, radius, 1);
            vb.ivTop.setBackground(bg);

            int radius2 = (int) (52 * wScale);
            GradientDrawable bg2 = ImageUtils.getDrawableShape(R.color.white, radius2);
            vb.answerView.setBackground(bg2);
        } else {
            // Phones use the same fit-to-width rule with 0.826 of the height, a 2.2129033 width
            // ratio and 63-unit side margins, plus a top margin of 12, all scaled against an 812
            // design size.
            int designHeight = 812;
            double scale = .826;
            float widthScale = 2.2129033f;
            float density = ViewUtils.getWidthScaleForPad(designHeight);
            height = (int) ((ViewUtils.getHeightForReal(mContext) * scale));
            containerWidth = (int) (height * widthScale);

            int viewWidthMargin = (int) (63 * density);

            if (containerWidth > ViewUtils.getWidthForReal(mContext)) {
                int newContainerWidth = ViewUtils.getWidthForReal(mContext) - (viewWidthMargin * 2);
                float scaleView = newContainerWidth / (containerWidth * 1.0f);
                int newViewHeight = (int) (height * scaleView);
                containerWidth = newContainerWidth;
                height = newViewHeight;
            }

            params.height = height;
            params.width = containerWidth;
            params.topMargin = (int) (12 * density);
            int radius = (int) (34 * density);
            GradientDrawable bg = ImageUtils.getDrawableShape(R.color.white, radius);
            vb.answerView.setBackground(bg);
        }
    }

    @Subscribe
    public void onEventMainThread(QuizQuestionEvent event) {
        // Type 13 is handled only when the event's position matches this page, putting the static
        // voice image back.
        if (event.getPosition() == position && event.eventType == 13) {
            GlideUtil.intoDefault(mContext, R.mipmap.read_sort_top_voice, vb.ivVoiceTop);
        }

        // Type 14 is handled whatever the position: it clears the playing flag of the adapter
        // option at optionIndex and shows the pause image on the stored voice icon.
        if (event.eventType == 14) {
            updateItem();
            if (ivVoice != null) {
                ivVoice.setImageResource(R.mipmap.read_option_pause);
            }
        }
    }

    /**
     * Selects only the option at itemPosition and disables all of them; an index outside the list
     * leaves every option unselected.
     */
    public void resetData(List<Quize.QuizOption> list, int itemPosition) {
        for (int i = 0; i < list.size(); i++) {
            if (i == itemPosition) {
                list.get(i).setSelected(true);
            } else {
                list.get(i).setSelected(false);
            }
            list.get(i).setEnable(false);
        }
    }

    /**
     * Flags only the option at itemPosition as playing and clears the rest, leaving the enabled
     * state untouched.
     */
    public void resetVoiceData(List<Quize.QuizOption> list, int itemPosition) {
        for (int i = 0; i < list.size(); i++) {
            if (i == itemPosition) {
                list.get(i).setPlaying(true);
            } else {
                list.get(i).setPlaying(false);
            }
        }
    }
}
