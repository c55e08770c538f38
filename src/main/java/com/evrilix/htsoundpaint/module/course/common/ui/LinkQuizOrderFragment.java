/*
 * Hosts one ordering quiz page. The same full option list feeds both rows of the order view, and
 * no answer keys are passed. initData reads the quiz JSON and page position from the arguments,
 * and setData binds the options and turns the view's callbacks into QuizEvent posts on the default
 * EventBus. initView sets only the answer area's height. Each callback except the empty
 * startReadDrag first puts the static top voice image back.
 */
package com.evrilix.htsoundpaint.module.course.common.ui;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.databinding.ItemQuizOrderBinding;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.model.event.QuizEvent;
import com.evrilix.htsoundpaint.module.course.common.event.QuizQuestionEvent;
import com.evrilix.htsoundpaint.retrofit.JsonUtils;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.practice.LinkOrderView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LinkQuizOrderFragment extends BaseFragment<ItemQuizOrderBinding> {

    private static final String TAG = "LinkQuizOrderFragment";
    private float wScale;
    private int flag = 1;

    private Quize quize;
    private int position;

    /**
     * Zeroed in setData and compared with the full option count, since every option must be placed
     * correctly.
     */
    private int correctCount = 0;

    private void notifyChildItemAction(int action, Object object, int position, int currentPage, View view) {
        LogUtil.e("TAG", "notifyChildItemAction: " + currentPage);
        QuizEvent event = new QuizEvent(action, object, position, currentPage, view);
        EventBus.getDefault().post(event);
    }

    private void setData() {
        // INVISIBLE keeps the layout space of the top panel and its voice button when there is no
        // audio URL.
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
        correctCount = 0;
        // Both rows share one list object, so a change made through either row shows in the other.
        quize.setTopOptions(list);
        quize.setBottomOptions(list);

        vb.answerView.setData(quize.getTopOptions(), quize.getBottomOptions(), null, quize.getType(), quize.getLayout());
        vb.answerView.setOnItemClick(new LinkOrderView.OnItemClickListener() {
            @Override
            public void onAnswerClick() {
                GlideUtil.intoDefault(mContext, R.mipmap.read_sort_top_voice, vb.ivVoiceTop);
                notifyChildItemAction(10, null, 0, position, vb.answerView);
            }

            @Override
            public void onAnswerCorrect() {
                GlideUtil.intoDefault(mContext, R.mipmap.read_sort_top_voice, vb.ivVoiceTop);
                correctCount++;
                // Completion needs one correct answer per option: with 4 options the first three
                // post 9 and the fourth posts 7.
                if (correctCount == list.size()) {
                    notifyChildItemAction(7, null, 0, position, vb.answerView);
                } else {
                    notifyChildItemAction(9, null, 0, position, vb.answerView);
                }
            }

            @Override
            public void onAnswerError() {
                GlideUtil.intoDefault(mContext, R.mipmap.read_sort_top_voice, vb.ivVoiceTop);
                notifyChildItemAction(8, null, 0, position, vb.answerView);
            }

            @Override
            public void onVoiceClick(View view, int position) {
                GlideUtil.intoDefault(mContext, R.mipmap.read_sort_top_voice, vb.ivVoiceTop);
                // The option lookup is bounded by the list size; the page position is read through
                // the fragment because the callback parameter shadows the field.
                notifyChildItemAction(11, position < list.size() ? list.get(position) : null, position, LinkQuizOrderFragment.this.position, vb.answerView);
            }

            @Override
            public void startReadDrag() {

            }


        });

        GlideUtil.intoDefault(mContext, R.drawable.anim_sort_voice, vb.ivVoiceTop);
        // Each tap on the top voice button restarts the animated drawable and posts action 2.
        RxView.clicks(vb.ivVoiceTop, mView -> {
            GlideUtil.intoDefault(mContext, R.drawable.anim_sort_voice, vb.ivVoiceTop);
            notifyChildItemAction(2, null, 0, position, mView);
        });
    }

    @Override
    public void initData() {
        // An empty or unparseable quiz argument returns early, leaving quize null and setData
        // unrun.
        String t = getArguments().getString("quiz");
        if (TextUtils.isEmpty(t)) {
            return;
        }
        quize = JsonUtils.toObject(t, Quize.class);
        if (quize == null) return;
        this.position = getArguments().getInt("position");
        setData();
    }

    @Override
    public void initView() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) vb.answerView.getLayoutParams();
        if (DensityUtil.isTablet(mContext)) {
            // Tablets give the answer area 0.551 of the getHeightForLand value, so 1000 yields
            // 551. They also round the top panel with a radius of 31 scaled by wScale from an 1180
            // design width. Phones use 0.78, giving 780, and the width is left to the layout in
            // both cases.
            int height = (int) (ViewUtils.getHeightForLand() * .551f);
            params.height = height;

            int designWidth = 1180;
            wScale = ViewUtils.getWidthScaleForLand(designWidth);
            int radius = (int) (31 * wScale);
            GradientDrawable bg = ImageUtils.getDrawableShape(R.color.quiz_common_top_bg, radius, 1);
            vb.ivTop.setBackground(bg);
        } else {
            int height = (int) (ViewUtils.getHeightForLand() * .78f);
            params.height = height;
        }
    }

    @Subscribe
    public void onEventMainThread(QuizQuestionEvent event) {
        // Only a type 13 event for this page's position resets the voice icon; other types are
        // ignored.
        if (event.getPosition() == position && event.eventType == 13) {
            GlideUtil.intoDefault(mContext, R.mipmap.read_sort_top_voice, vb.ivVoiceTop);
        }
    }

    /**
     * Selects only the option at itemPosition and disables all of them; an out-of-range index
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

}
