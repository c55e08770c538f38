/*
 * Shows one quiz question on a pager page and reports each user action as a QuizEvent on the
 * default EventBus, tagged with this page's position. initData reads the Quize and position from
 * the arguments. initView sizes the card and its blocks from screen fractions, with separate phone
 * and tablet values. lazyLoadData fills the question and, by question type, uses either a
 * RecyclerView of tappable options (type 0) or a LinkLineView for matching (types 1 to 3).
 * initData must run before lazyLoadData, which reads quize without a null check. onStop cancels
 * the line view's animation.
 */
package com.evrilix.htsoundpaint.ui.fragment;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.ViewpagerItemQuizeBinding;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.model.event.QuizEvent;
import com.evrilix.htsoundpaint.ui.adapter.QuizAnswerAdapter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SpaceItemBetweenDecoration;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;
import com.evrilix.htsoundpaint.weight.practice.LinkLineView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QuizSelectFragment extends BaseFragment<ViewpagerItemQuizeBinding> {
    /**
     * Question from the "quiz" argument; lazyLoadData changes its options' enabled and selected
     * state and sets its top and bottom option lists.
     */
    private Quize quize;
    /**
     * Page index from the "position" argument, sent with every event; Bundle.getInt gives 0 if it
     * is missing.
     */
    private int position;
    /**
     * Defaults to 1, and the switch in lazyLoadData has no default case, so a type outside 0 to 3
     * still attaches the option adapter.
     */
    private int flag = 1;//1为 单选、判断类题目  2为 连线题
    /**
     * Correct links made so far; it is reset to 0 whenever a linking type loads and checked
     * against that type's target to detect completion.
     */
    public int correctCount = 0;
    /**
     * The RecyclerView's own layout params, the same object as lp in initView; the picture branch
     * of lazyLoadData later raises its top margin.
     */
    public RelativeLayout.LayoutParams params;

    @Override
    public void initData() {
        // Throws if the arguments are absent or "quiz" is not a Quize.
        quize = (Quize) getArguments().getSerializable("quiz");
        position = getArguments().getInt("position");
    }

    @Override
    public void initView() {
        super.initView();
        // The container background must be a GradientDrawable, or this cast throws.
        GradientDrawable drawable = (GradientDrawable) vb.rlContainer.getBackground();
        drawable.setColor(AppContext.getContext().getResources().getColor(R.color.white));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vb.rlContainer.getLayoutParams();
        // Same object as layoutParams, so the phone branch's bottomMargin and the side margins all
        // land on one LayoutParams.
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) vb.rlContainer.getLayoutParams();
        // On phones only the top two corners are rounded and the bottom margin is 0, so the card
        // sits flush with the bottom edge; tablets round all four corners and keep the layout's
        // bottom margin.
        if (!DensityUtil.isTablet(AppContext.getContext())) {
            layoutParams.leftMargin = ViewUtils.setWidth(39f / 1000);
            layoutParams.rightMargin = ViewUtils.setWidth(39f / 1000);
            layoutParams2.bottomMargin = 0;
            float dp_18 = AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_18);
            drawable.setCornerRadii(DensityUtil.getCornerRadii(dp_18, dp_18, 0, 0));
        } else {
            layoutParams.leftMargin = ViewUtils.setWidth(39f / 1000);
            layoutParams.rightMargin = ViewUtils.setWidth(39f / 1000);
            drawable.setCornerRadius(AppContext.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_18));
        }
        LinearLayout.LayoutParams llQuestionLp = (LinearLayout.LayoutParams) vb.llQuestion.getLayoutParams();
        llQuestionLp.width = ViewUtils.setWidth(0.801f);
        // Tablets get twice the phone's top gap (0.088 against 0.044 of the height); the answer
        // block below uses the same values.
        llQuestionLp.topMargin = ViewUtils.setHeight(DensityUtil.isTablet(AppContext.getContext()) ? 0.088f : 0.044f);
        LinearLayout.LayoutParams llAnswerLp = (LinearLayout.LayoutParams) vb.llAnswer.getLayoutParams();
        llAnswerLp.width = ViewUtils.setWidth(0.801f);
        llAnswerLp.topMargin = ViewUtils.setHeight(DensityUtil.isTablet(AppContext.getContext()) ? 0.088f : 0.044f);
        params = (RelativeLayout.LayoutParams) vb.quizRecyclerview.getLayoutParams();
        params.topMargin = ViewUtils.setHeight(0.046f);
        // lp is the same object as params, so this top margin repeats the one set just above.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) vb.quizRecyclerview.getLayoutParams();
        lp.topMargin = ViewUtils.setHeight(0.046f);
        lp.width = ViewUtils.setWidth(0.834f);
        LinearLayout.LayoutParams answerViewLp = (LinearLayout.LayoutParams) vb.answerView.getLayoutParams();
        answerViewLp.topMargin = ViewUtils.setHeight(DensityUtil.isTablet(mContext) ? 0.046f : 0.023f);
        // On phones a fixed dp_10 bottom margin separates the line view from the card edge.
        answerViewLp.bottomMargin = DensityUtil.isTablet(mContext) ? 0 : AppContext.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_10);

        answerViewLp.width = ViewUtils.setWidth(0.834f);
    }

    // Posts a QuizEvent with the given action code on the event bus
    private void notifyChildItemAction(int eventType, Object data, int extra, int poistion, View view) {
        // Every call site passes this page's position as poistion, and only option taps pass
        // non-null data.
        QuizEvent event = new QuizEvent(eventType, data, extra, poistion, view);
        EventBus.getDefault().post(event);
    }

    @Override
    public void lazyLoadData() {
        vb.tvQuestion.setText(quize.getQuestion());
        vb.ivVoice.setVisibility(TextUtils.isEmpty(quize.getAudiourl()) ? View.GONE : View.VISIBLE);
        List<Quize.QuizOption> quizeOptionList = quize.getQuizOptions();
        // Re-enables every option so a reloaded page can be answered again, because resetData
        // disables them all after one tap.
        for (Quize.QuizOption option : quizeOptionList) {
            option.setEnable(true);
        }
        QuizAnswerAdapter adapter = new QuizAnswerAdapter(2, quize.getLayout());
        AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_6);
        switch (quize.getType()) {
            case 0:
                flag = 1;
                // Layout 1 lists the options vertically. A question picture shrinks the list to
                // 0.5 of the width beside a square image of 0.253 of the width and uses the
                // between-item decoration. Without a picture it uses the plain space decoration.
                if (quize.getLayout() == 1) {
                    vb.quizRecyclerview.setLayoutManager(new LinearLayoutManager(AppContext.getContext(), RecyclerView.VERTICAL, false));
                    int spac = ViewUtils.setHeight(0.046f);
                    vb.llRecy.getLayoutParams().width = ViewUtils.setWidth(0.801f);
                    vb.quizRecyclerview.getLayoutParams().width = ViewUtils.setWidth(0.801f);
                    if (!TextUtils.isEmpty(quize.getPicurl())) {
                        vb.quizRecyclerview.addItemDecoration(new SpaceItemBetweenDecoration(spac));
                        vb.ivQuestion.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) vb.ivQuestion.getLayoutParams();
                        layoutParams1.width = ViewUtils.setWidth(0.253f);
                        layoutParams1.height = ViewUtils.setWidth(0.253f);
                        layoutParams1.topMargin = ViewUtils.setHeight(0.046f);
                        // Writes to the field params, which are still the RecyclerView's layout
                        // params on this branch.
                        params.topMargin = ViewUtils.setHeight(0.067f);
                        vb.quizRecyclerview.getLayoutParams().width = ViewUtils.setWidth(0.5f);
                        adapter.setHasPic(true);
                        GlideUtil.intoCorner(AppContext.getContext(), 8, AppContext.picUrl() + quize.getPicurl(), vb.ivQuestion);
                    } else {
                        vb.quizRecyclerview.addItemDecoration(new SpaceItemDecoration(spac));
                        vb.ivQuestion.setVisibility(View.GONE);
                    }
                } else {
                    vb.llRecy.getLayoutParams().height = LinearLayout.LayoutParams.MATCH_PARENT;
                    // This local params hides the field and replaces the RecyclerView's layout
                    // params, so the field no longer belongs to the list after this branch.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    params.topMargin = ViewUtils.setHeight(0.091f);
                    vb.quizRecyclerview.setLayoutParams(params);
                    vb.quizRecyclerview.setLayoutManager(new LinearLayoutManager(AppContext.getContext(), RecyclerView.HORIZONTAL, false));
                    // Horizontal gaps widen as options get fewer: 2 options give 0.155 of the
                    // width, 3 give 0.06, and any other count 0.02.
                    int space = ViewUtils.setWidth(0.02f);
                    if (quizeOptionList.size() == 2) {
                        space = ViewUtils.setWidth(0.155f);
                    } else if (quizeOptionList.size() == 3) {
                        space = ViewUtils.setWidth(0.06f);
                    }
                    vb.quizRecyclerview.addItemDecoration(new SpaceItemDecoration(space, 0));
                }
                break;
            case 1:
                flag = 2;
                vb.quizRecyclerview.setVisibility(View.GONE);
                vb.answerView.setVisibility(View.VISIBLE);
                correctCount = 0;
                // The first half of the options goes on top and the rest on the bottom; with 5
                // options, size/2 is 2, so 2 go on top and 3 below.
                List<Quize.QuizOption> topOptions = new ArrayList<>(quizeOptionList.subList(0, quizeOptionList.size() / 2));
                List<Quize.QuizOption> bottomOptions = new ArrayList<>(quizeOptionList.subList(quizeOptionList.size() / 2, quizeOptionList.size()));
                quize.setTopOptions(topOptions);
                quize.setBottomOptions(bottomOptions);
                // The answer string is split on ";" and handed to the line view.
                vb.answerView.setData(quize.getTopOptions(), quize.getBottomOptions(), quize.getAnswer().split(";"), quize.getType(), quize.getLayout());
                vb.answerView.setOnItemClick(new LinkLineView.OnItemClickListener() {
                    @Override
                    public void onAnswerClick() {
                        notifyChildItemAction(10, null, 0, position, vb.answerView);
                    }

                    @Override
                    public void onAnswerCorrect() {
                        correctCount += 1;
                        // Done when every top item is linked, e.g. 6 options need 3 correct links.
                        // The final event is 6 for layout 1 and 7 otherwise; earlier correct links
                        // send 5 or 9, errors send 4 and taps 10.
                        if (correctCount == quizeOptionList.size() / 2) {
                            notifyChildItemAction(quize.getLayout() == 1 ? 6 : 7, null, 0, position, vb.answerView);
                        } else {
                            if (quize.getLayout() == 1) {
                                notifyChildItemAction(5, null, 0, position, vb.answerView);

                            } else {
                                notifyChildItemAction(9, null, 0, position, vb.answerView);

                            }
                        }
                    }

                    @Override
                    public void onAnswerError() {
                        notifyChildItemAction(4, null, 0, position, vb.answerView);
                    }
                });
                break;
            case 2:
                flag = 2;
                vb.quizRecyclerview.setVisibility(View.GONE);
                vb.answerView.setVisibility(View.VISIBLE);
                correctCount = 0;
                // Both rows get the same list and no answer array, so completion here needs one
                // correct link per option.
                quize.setTopOptions(quizeOptionList);
                quize.setBottomOptions(quizeOptionList);
                vb.answerView.setData(quize.getTopOptions(), quize.getBottomOptions(), null, quize.getType(), quize.getLayout());
                vb.answerView.setOnItemClick(new LinkLineView.OnItemClickListener() {
                    @Override
                    public void onAnswerClick() {
                        notifyChildItemAction(10, null, 0, position, vb.answerView);
                    }

                    @Override
                    public void onAnswerCorrect() {
                        correctCount++;
                        // With 4 options the fourth correct link sends 7; earlier ones send 9, and
                        // errors send 8.
                        if (correctCount == quizeOptionList.size()) {
                            notifyChildItemAction(7, null, 0, position, vb.answerView);
                        } else {
                            notifyChildItemAction(9, null, 0, position, vb.answerView);

                        }
                    }

                    @Override
                    public void onAnswerError() {
                        notifyChildItemAction(8, null, 0, position, vb.answerView);
                    }
                });
                break;
            case 3:
                flag = 2;
                vb.quizRecyclerview.setVisibility(View.GONE);
                vb.answerView.setVisibility(View.VISIBLE);
                correctCount = 0;
                quize.setTopOptions(quizeOptionList);
                quize.setBottomOptions(quizeOptionList);
                // The bottom row comes from getSortList instead of the options, and the ";"-split
                // answer is passed as in type 1.
                vb.answerView.setData(quize.getTopOptions(), quize.getSortList(), quize.getAnswer().split(";"), quize.getType(), quize.getLayout());
                vb.answerView.setOnItemClick(new LinkLineView.OnItemClickListener() {
                    @Override
                    public void onAnswerClick() {
                        notifyChildItemAction(10, null, 0, position, vb.answerView);
                    }

                    @Override
                    public void onAnswerCorrect() {
                        correctCount++;
                        // As in type 2, completion needs as many correct links as there are
                        // options.
                        if (correctCount == quizeOptionList.size()) {
                            notifyChildItemAction(7, null, 0, position, vb.answerView);
                        } else {
                            notifyChildItemAction(9, null, 0, position, vb.answerView);
                        }
                    }

                    @Override
                    public void onAnswerError() {
                        notifyChildItemAction(8, null, 0, position, vb.answerView);
                    }
                });
                break;

        }


        // Only the option-list types attach the adapter; linking types leave the RecyclerView
        // hidden.
        if (flag == 1) {
            adapter.setItems(quizeOptionList);
            vb.quizRecyclerview.setAdapter(adapter);
            adapter.setViewEventListener(new ViewEventListener<Quize.QuizOption>() {
                @Override
                public void onViewEvent(int type, Quize.QuizOption data, int position, View v) {
                    // Selects the tapped item and disables all of them, so each question takes a
                    // single tap.
                    resetData(adapter.getList(), position);
                    adapter.notifyDataSetChanged();
                    if (data.getAnswer() == 1) {
                        // The listener's position is the item index and hides the field, so the
                        // page index is read through QuizSelectFragment.this.
                        notifyChildItemAction(1, data, 0, QuizSelectFragment.this.position, v);
                    } else {
                        notifyChildItemAction(0, data, 0, QuizSelectFragment.this.position, v);
                        // A wrong answer with no analysis text keeps the question block; with
                        // analysis, the block is swapped for the formatted analysis text.
                        if (quize.getAnalysis() == null || "".equals(quize.getAnalysis())) {
                            vb.llQuestion.setVisibility(View.VISIBLE);
                            vb.llAnswer.setVisibility(View.GONE);
                        } else {
                            vb.tvAnswerDetail.setText(StringUtil.initValue(quize.getAnalysis(), 3));
                            vb.llQuestion.setVisibility(View.GONE);
                            vb.llAnswer.setVisibility(View.VISIBLE);
                            // Hides the analysis audio button when the analysis has no audio URL.
                            if (TextUtils.isEmpty(quize.getAlsaudiourl())) {
                                vb.ivVoice1.setVisibility(TextUtils.isEmpty(quize.getAlsaudiourl()) ? View.GONE : View.VISIBLE);
                            }
                        }
                    }
                }
            });
        }
        // Next sends -1, the question voice button 2 and the analysis voice button 3; none carry
        // data.
        RxView.clicks(vb.tvNext, view -> notifyChildItemAction(-1, null, 0, position, view));

        RxView.clicks(vb.ivVoice, view -> notifyChildItemAction(2, null, 0, position, view));
        RxView.clicks(vb.ivVoice1, view -> notifyChildItemAction(3, null, 0, position, view));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        // Stops the line view's animation before the fragment stops.
        if (vb.answerView != null) {
            vb.answerView.cancelAnimation();
        }
        super.onStop();
    }

    /**
     * Selects only the item at position and disables every item; an index outside the list selects
     * none but still disables all, and an empty list is left as it is.
     */
    public void resetData(List<Quize.QuizOption> list, int position) {
        for (int i = 0; i < list.size(); i++) {
            if (i == position) {
                list.get(i).setSelected(true);
            } else {
                list.get(i).setSelected(false);
            }
            list.get(i).setEnable(false);
        }
    }
}
