/*
 * Shows a photo-sorting quiz in which options are placed into the categories from the quiz's sort
 * list. initData parses the quiz JSON from the arguments, and setData binds the whole option list,
 * the sort list and the split answer string to answerView. AnswerView callbacks become QuizEvents
 * on the default EventBus, tagged with this fragment's position; the quiz completes once every
 * option has been answered correctly. A QuizQuestionEvent for this position with type 13 resets
 * the top voice icon, and type 14 clears the playing flag on one adapter row and sets the pause
 * image on ivVoice.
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
import com.evrilix.htsoundpaint.databinding.ItemQuizPhotoSortBinding;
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
import com.evrilix.htsoundpaint.weight.practice.PhotoSorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LinkQuizPhotoSortFragment extends BaseFragment<ItemQuizPhotoSortBinding> {
    private static final String TAG = "LinkQuizPhotoSortFragme";
    private Quize quize;
    private int position;
    /**
     * Correct placements so far; completion is reached when it equals the full option count.
     */
    private int correctCount = 0;
    private float wScale;
    private int optionIndex;
    private int width, height;
    private RelativeLayout.LayoutParams recyParams;
    private ReadQuizAnswerAdapter adapter;
    private LinearLayout.LayoutParams contentParams;
    private int containerWidth;
    private RelativeLayout.LayoutParams sortVoiceParams;
    private int[] dimens;
    private ImageView ivVoice;
    private int flag = 1;

    private void notifyChildItemAction(int eventType, Object data, int position, int curPosition, View view) {
        LogUtil.e("TAG", "notifyChildItemAction: " + curPosition);
        QuizEvent quizQuestionEvent = new QuizEvent(eventType, data, position, curPosition, view);
        EventBus.getDefault().post(quizQuestionEvent);
    }

    /**
     * Same as the five-argument version, but also puts pos and startPos into the event.
     */
    private void notifyChildItemAction(int eventType, Object data, int position, int curPosition, View view, int pos, int startPos) {
        QuizEvent quizQuestionEvent = new QuizEvent(eventType, data, position, curPosition, view, pos, startPos);
        EventBus.getDefault().post(quizQuestionEvent);
    }


    // Fills the quiz with fixed sample data.
    private void refrectData() {
        // quize must already be parsed, since this sets fields on the existing object and replaces
        // its option list.
        quize.setSubjectid(5947);
        quize.setBookid(1146);
        quize.setType(3);
        quize.setLayout(1);
        quize.setQuestion("以下哪些国旗是欧洲的？哪些是非洲的？");
        quize.setAnswer("30003664,30003665;30003666,30003667");
        quize.setSortList(new String[]{"欧洲", "非洲"});
        quize.setAudiourl("quiz/5947/16548346071654834607198.mp3");

        List<Quize.QuizOption> list = new ArrayList<>();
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

        list.add(option1);
        list.add(option2);
        list.add(option3);
        list.add(option4);
        quize.setQuizOptions(list);
    }

    @Override
    public void initView() {
        // Requires answerView's parent to be a ConstraintLayout. With a landscape height of 800, a
        // tablet gets 483 (800 × 0.604).
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) vb.answerView.getLayoutParams();
        if (DensityUtil.isTablet(mContext)) {
            int buttonHeight = (int) (ViewUtils.getHeightForLand() * 0.604f);
            layoutParams.height = buttonHeight;
            wScale = ViewUtils.getWidthScaleForLand(1180);
            GradientDrawable gradientDrawable = ImageUtils.getDrawableShape(R.color.quiz_common_top_bg, (int) (wScale * 31), 1);

            vb.ivTop.setBackground(gradientDrawable);
        } else {
            int buttonHeight = (int) (ViewUtils.getHeightForLand() * 0.78f);
            layoutParams.height = buttonHeight;
            // Phones also get a top margin of 6.4% of the landscape height, e.g. 51 px at 800.
            layoutParams.topMargin = (int) (ViewUtils.getHeightForLand() * 0.064f);
        }
    }


    @Override
    public void initData() {
        String dataBean = getArguments().getString("quiz");
        // Returning early here leaves adapter null, and updateItem relies on that to skip its
        // work.
        if (TextUtils.isEmpty(dataBean)) return;
        quize = JsonUtils.toObject(dataBean, Quize.class);
        if (quize == null) return;
        position = getArguments().getInt("position");
        width = getArguments().getInt("width");
        height = getArguments().getInt("height");
        setData();
    }

    private void setData() {
        if (TextUtils.isEmpty(quize.getAudiourl())) {
            vb.ivTop.setVisibility(View.INVISIBLE);
            vb.ivVoiceTop.setVisibility(View.INVISIBLE);
        } else {
            vb.ivTop.setVisibility(View.VISIBLE);
            vb.ivVoiceTop.setVisibility(View.VISIBLE);
        }
        // The animated icon is set before the option check, so it appears even when the quiz has
        // no options.
        GlideUtil.intoDefault(mContext, R.drawable.anim_sort_voice, vb.ivVoiceTop);
        List<Quize.QuizOption> list = quize.getQuizOptions();
        if (list == null || list.size() < 1) return;
        for (Quize.QuizOption quizOption : list) {
            quizOption.setEnable(true);
        }
        // Only updateItem reads this adapter; it is rebuilt on every setData call.
        adapter = new ReadQuizAnswerAdapter(2, quize.getLayout());
        correctCount = 0;

        // Both setters receive the same list object, so a change made through one is seen through
        // the other.
        quize.setTopOptions(list);
        quize.setBottomOptions(list);

        // The answer is split on ';', one entry per group, so "x;y" yields two entries.
        vb.answerView.setData(quize.getTopOptions(), quize.getSortList(), quize.getAnswer().split(";"), quize.getType(), quize.getLayout());
        vb.answerView.setOnItemClick(new PhotoSorView.OnItemClickListener() {
            @Override
            public void onAnswerClick() {
                notifyChildItemAction(10, null, 0, LinkQuizPhotoSortFragment.this.position, vb.answerView);
            }

            @Override
            public void onAnswerCorrect() {
                GlideUtil.intoDefault(mContext, R.mipmap.read_sort_top_voice, vb.ivVoiceTop);
                correctCount++;
                // With 4 options, the first three correct placements post 9 and the fourth posts
                // 7.
                if (correctCount == list.size()) {
                    notifyChildItemAction(7, null, 0, LinkQuizPhotoSortFragment.this.position, vb.answerView);
                } else {
                    notifyChildItemAction(9, null, 0, LinkQuizPhotoSortFragment.this.position, vb.answerView);
                }
            }

            @Override
            public void onAnswerError() {
                GlideUtil.intoDefault(mContext, R.mipmap.read_sort_top_voice, vb.ivVoiceTop);
                // Each wrong placement posts 8 and does not change correctCount.
                notifyChildItemAction(8, null, 0, LinkQuizPhotoSortFragment.this.position, vb.answerView);
            }

            @Override
            public void startReadDrag() {
            }

            @Override
            public void onVoiceClick(View view, int voicePos) {
            }
        });

        // The lambda reads the fragment field position, so the event carries this fragment's
        // index.
        RxView.clicks(vb.ivVoiceTop, view -> {
            GlideUtil.intoDefault(mContext, R.drawable.anim_sort_voice, vb.ivVoiceTop);
            notifyChildItemAction(2, null, 0, position, view);
        });
    }

    /**
     * No threadMode is given, so EventBus calls this on the posting thread.
     */
    @Subscribe
    public void onEventMainThread(QuizQuestionEvent event) {
        new StringBuilder().append("onEventMainThread: ").append(event);
        if (event.getPosition() == position) {
            if (event.eventType == 13) {
                GlideUtil.intoDefault(mContext, R.mipmap.read_sort_top_voice, vb.ivVoiceTop);
            }
            // Event 14 clears the playing state on the current adapter row; ivVoice is checked for
            // null because it may never have been set.
            if (event.eventType == 14) {
                updateItem();
                if(ivVoice != null){
                    ivVoice.setImageResource(R.mipmap.read_option_pause);
                }
            }
        }
    }

    private void updateItem() {
        // Skips the update when setData never built the adapter, the list is missing, or
        // optionIndex is past the end.
        if (adapter == null || adapter.getList() == null || optionIndex >= adapter.getList().size()) {
            return;
        }
        Quize.QuizOption quizOption = adapter.getList().get(optionIndex);
        quizOption.setPlaying(false);
        adapter.updateItem(quizOption, optionIndex);
    }

    /**
     * Marks only index pos as selected and disables every entry; an out-of-range pos leaves none
     * selected.
     */
    public void resetData(List<Quize.QuizOption> list, int pos) {
        for (int i = 0; i < list.size(); i++) {
            if (i == pos) {
                list.get(i).setSelected(true);
            } else {
                list.get(i).setSelected(false);
            }
            list.get(i).setEnable(false);
        }
    }

    /**
     * Sets the playing flag only on index pos and clears it on every other entry; unlike
     * resetData, it leaves enablement untouched.
     */
    public void resetVoiceData(List<Quize.QuizOption> list, int pos) {
        for (int i = 0; i < list.size(); i++) {
            if (i == pos) {
                list.get(i).setPlaying(true);
            } else {
                list.get(i).setPlaying(false);
            }
        }
    }

}
