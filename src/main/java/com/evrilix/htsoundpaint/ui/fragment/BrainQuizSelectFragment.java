/*
 * Renders one quiz question as a pager page and reports every user action as an integer-coded
 * QuizEvent on the default EventBus, tagged with this page's position, so that a subscriber drives
 * feedback and paging. initData reads the Quize and page position from the arguments. initView
 * sizes the card and its panels from ViewUtils width and height fractions, and keeps the list's
 * layout params in the params field. lazyLoadData then builds either a RecyclerView choice list
 * (type 0) or a LinkLineView matching board (types 1 to 3). It relies on quize and params already
 * being set, so initData and initView must run first.
 */
package com.evrilix.htsoundpaint.ui.fragment;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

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

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BrainQuizSelectFragment extends BaseFragment<ViewpagerItemQuizeBinding> {

    /**
     * Deserialized from the "quiz" argument; its options are changed in place (enable and selected
     * flags, top and bottom lists) while the page runs.
     */
    private Quize quize;
    /**
     * Page index from the arguments, sent in every event so the subscriber knows which page raised
     * it; it is not the adapter index position2 used further down.
     */
    private int position;
    private int flag = 1;//1列表选择，2连线视图
    /**
     * Layout params of quizRecyclerview, kept by initView so lazyLoadData can raise the top margin
     * when a picture is shown; null until initView has run.
     */
    public RelativeLayout.LayoutParams params;
    /**
     * Correct links made on the matching board; each matching case resets it to 0 and compares it
     * with its own target count.
     */
    public int correctCount = 0;

    /**
     * Only wraps the arguments in a QuizEvent and posts it; exterData is 0 in every call here, and
     * data is non-null only for taps on the choice list.
     */
    private void notifyChildItemAction(int eventType, Object data, int exterData, int position, View view) {
        QuizEvent event = new QuizEvent(eventType, data, exterData, position, view);
        EventBus.getDefault().post(event);
    }

    @Override
    public void initData() {
        // Requires arguments holding a Serializable Quize under "quiz"; a missing bundle makes
        // this line throw.
        quize = (Quize) getArguments().getSerializable("quiz");
        position = getArguments().getInt("position");
    }

    @Override
    public void initView() {
        super.initView();
        // The container background must be a GradientDrawable or the cast fails; it is filled
        // white before its corners are set.
        GradientDrawable drawable = (GradientDrawable) vb.rlContainer.getBackground();
        drawable.setColor(AppContext.getContext().getResources().getColor(R.color.white));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vb.rlContainer.getLayoutParams();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vb.rlContainer.getLayoutParams();

        // On phones the card has no bottom margin and only the first two corner radii get 18dp, so
        // the bottom edge stays square; tablets round all four corners.
        if (!DensityUtil.isTablet(AppContext.getContext())) {
            params.leftMargin = ViewUtils.setWidth(0.039f);
            params.rightMargin = ViewUtils.setWidth(0.039f);
            layoutParams.bottomMargin = 0;
            drawable.setCornerRadii(DensityUtil.getCornerRadii(AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_18), AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_18), 0, 0));
        } else {
            params.leftMargin = ViewUtils.setWidth(0.039f);
            params.rightMargin = ViewUtils.setWidth(0.039f);
            drawable.setCornerRadius(AppContext.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_18));
        }

        // The question and answer panels share the same width, 80.1% by ViewUtils.setWidth, and
        // the same top margin, which is twice as large on tablets (0.088 against 0.044).
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) vb.llQuestion.getLayoutParams();
        lp.width = ViewUtils.setWidth(0.801f);
        lp.topMargin = ViewUtils.setHeight(DensityUtil.isTablet(AppContext.getContext()) ? 0.088f : 0.044f);

        lp = (LinearLayout.LayoutParams) vb.llAnswer.getLayoutParams();
        lp.width = ViewUtils.setWidth(0.801f);
        lp.topMargin = ViewUtils.setHeight(DensityUtil.isTablet(AppContext.getContext()) ? 0.088f : 0.044f);

        // Kept as a field so the picture branch of lazyLoadData can move the list down from 0.046
        // to 0.067 of the height.
        this.params = (RelativeLayout.LayoutParams) vb.quizRecyclerview.getLayoutParams();
        this.params.topMargin = ViewUtils.setHeight(0.046f);


        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) vb.quizRecyclerview.getLayoutParams();
        lp2.topMargin = ViewUtils.setHeight(0.046f);
        lp2.width = ViewUtils.setWidth(0.834f);

        lp = (LinearLayout.LayoutParams) vb.answerView.getLayoutParams();
        lp.topMargin = ViewUtils.setHeight(DensityUtil.isTablet(mContext) ? 0.046f : 0.023f);
        // Phones keep a 10dp gap below the matching board; tablets have none.
        lp.bottomMargin = DensityUtil.isTablet(mContext) ? 0 : AppContext.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_10);
        lp.width = ViewUtils.setWidth(0.834f);

    }


    @Override
    public void lazyLoadData() {
        vb.tvQuestion.setText(quize.getQuestion());
        // The voice button shows only when an audio URL is present.
        vb.ivVoice.setVisibility(TextUtils.isEmpty(quize.getAudiourl()) ? View.GONE : View.VISIBLE);
        List<Quize.QuizOption> options = quize.getQuizOptions();
        // Re-enables every option, because resetData disables all of them after a tap on an
        // earlier load.
        for (Quize.QuizOption option : options) {
            option.setEnable(true);
        }
        //创建Adapter
        final QuizAnswerAdapter adapter = new QuizAnswerAdapter(2, quize.getLayout());
        AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_6);


        // Type 0 is the choice list (flag 1); types 1, 2 and 3 use the matching board (flag 2).
        // Any other type leaves flag unchanged, so the list wiring below still runs.
        switch (quize.getType()) {
            case 0:
                flag = 1;
                // Layout 1 stacks the options vertically; any other layout lays them out in one
                // horizontal row.
                if (quize.getLayout() == 1) {
                    vb.quizRecyclerview.setLayoutManager(new LinearLayoutManager(AppContext.getContext(), LinearLayoutManager.VERTICAL, false));
                    int space12 = ViewUtils.setHeight(0.046f);
                    vb.llRecy.getLayoutParams().width = ViewUtils.setWidth(0.801f);
                    vb.quizRecyclerview.getLayoutParams().width = ViewUtils.setWidth(0.801f);
                    // An empty or null URL hides the picture.
                    if (!TextUtils.isEmpty(quize.getPicurl())) {
                        vb.quizRecyclerview.addItemDecoration(new SpaceItemBetweenDecoration(space12));
                        vb.ivQuestion.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) vb.ivQuestion.getLayoutParams();
                        lp.width = ViewUtils.setWidth(0.253f);
                        lp.height = ViewUtils.setWidth(0.253f);
                        lp.topMargin = ViewUtils.setHeight(0.046f);
                        vb.ivQuestion.setBackground(null);
                        // With a picture, the list narrows from 0.801 to 0.5 of the width and its
                        // top margin grows to 0.067 of the height.
                        this.params.topMargin = ViewUtils.setHeight(0.067f);
                        vb.quizRecyclerview.getLayoutParams().width = ViewUtils.setWidth(0.5f);
                        adapter.setHasPic(true);
                        //按比例加载自适应中心图片
                        GlideUtil.intoCornerFitCenter(AppContext.getContext(), 8, AppContext.picUrl() + quize.getPicurl(), vb.ivQuestion);
                    } else {
                        vb.quizRecyclerview.addItemDecoration(new SpaceItemDecoration(space12));
                        vb.ivQuestion.setVisibility(View.GONE);
                    }
                } else {
                    vb.llRecy.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    lp.topMargin = ViewUtils.setHeight(0.091f);
                    vb.quizRecyclerview.setLayoutParams(lp);
                    vb.quizRecyclerview.setLayoutManager(new LinearLayoutManager(AppContext.getContext(), LinearLayoutManager.HORIZONTAL, false));
                    // Horizontal gap between options depends on their count: 2 options use 0.155
                    // of the width, 3 use 0.06, and any other count uses 0.02.
                    int space1 = ViewUtils.setWidth(0.02f);
                    if (options.size() == 2) {
                        space1 = ViewUtils.setWidth(0.155f);
                    } else if (options.size() == 3) {
                        space1 = ViewUtils.setWidth(0.06f);
                    }
                    vb.quizRecyclerview.addItemDecoration(new SpaceItemDecoration(space1, 0));
                }
                break;
            case 1:
                flag = 2;
                vb.quizRecyclerview.setVisibility(View.GONE);
                vb.answerView.setVisibility(View.VISIBLE);
                correctCount = 0;
                // The first half of the options goes on top and the rest below, so 5 options give
                // 2 on top and 3 below, and the answer must be non-null for the split.
                quize.setTopOptions(options.subList(0, options.size() / 2));
                quize.setBottomOptions(options.subList(options.size() / 2, options.size()));
                vb.answerView.setData(quize.getTopOptions(), quize.getBottomOptions(), quize.getAnswer().split(";"), quize.getType(), quize.getLayout());
                vb.answerView.setOnItemClick(new LinkLineView.OnItemClickListener() {
                    @Override
                    public void onAnswerCorrect() {
                        correctCount++;
                        // The page is finished when the correct count equals the top half; with 6
                        // options that means 3 correct links, posting 6 for layout 1 or 7
                        // otherwise.
                        if (correctCount == options.size() / 2) {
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
                        // A wrong link posts 4 in this mode, while types 2 and 3 post 8.
                        notifyChildItemAction(4, null, 0, position, vb.answerView);
                    }

                    @Override
                    public void onAnswerClick() {
                        notifyChildItemAction(10, null, 0, position, vb.answerView);
                    }
                });
                break;
            case 2:
                flag = 2;
                vb.quizRecyclerview.setVisibility(View.GONE);
                vb.answerView.setVisibility(View.VISIBLE);
                correctCount = 0;
                // Both sides of the board get the same full option list, and no answer pairs are
                // passed.
                quize.setTopOptions(options);
                quize.setBottomOptions(options);
                vb.answerView.setData(quize.getTopOptions(), quize.getBottomOptions(), null, quize.getType(), quize.getLayout());
                vb.answerView.setOnItemClick(new LinkLineView.OnItemClickListener() {
                    @Override
                    public void onAnswerCorrect() {
                        correctCount++;
                        // Completion needs one correct link per option, so 4 options need 4 before
                        // 7 is posted; any earlier correct link posts 9.
                        if (correctCount == options.size()) {
                            notifyChildItemAction(7, null, 0, position, vb.answerView);
                        } else {
                            notifyChildItemAction(9, null, 0, position, vb.answerView);
                        }
                    }

                    @Override
                    public void onAnswerError() {
                        notifyChildItemAction(8, null, 0, position, vb.answerView);
                    }

                    @Override
                    public void onAnswerClick() {
                        notifyChildItemAction(10, null, 0, position, vb.answerView);
                    }
                });
                break;
            case 3:
                flag = 2;
                vb.quizRecyclerview.setVisibility(View.GONE);
                vb.answerView.setVisibility(View.VISIBLE);
                correctCount = 0;
                quize.setTopOptions(options);
                quize.setBottomOptions(options);
                // The bottom side comes from getSortList instead of the bottom options, and the
                // answer string must be non-null for the split.
                vb.answerView.setData(quize.getTopOptions(), quize.getSortList(), quize.getAnswer().split(";"), quize.getType(), quize.getLayout());
                vb.answerView.setOnItemClick(new LinkLineView.OnItemClickListener() {
                    @Override
                    public void onAnswerCorrect() {
                        correctCount++;
                        // Like type 2, every option must be linked correctly before 7 replaces 9.
                        if (correctCount == options.size()) {
                            notifyChildItemAction(7, null, 0, position, vb.answerView);
                        } else {
                            notifyChildItemAction(9, null, 0, position, vb.answerView);
                        }
                    }

                    @Override
                    public void onAnswerError() {
                        notifyChildItemAction(8, null, 0, position, vb.answerView);
                    }

                    @Override
                    public void onAnswerClick() {
                        notifyChildItemAction(10, null, 0, position, vb.answerView);
                    }
                });
                break;
        }
        // The adapter gets items and a listener only in list mode; the matching branches report
        // through their own LinkLineView callbacks.
        if (flag == 1) {

            adapter.setItems(options);
            vb.quizRecyclerview.setAdapter(adapter);
            adapter.setViewEventListener(new ViewEventListener<Quize.QuizOption>() {
                @Override
                public void onViewEvent(int eventType, Quize.QuizOption data, int position2, View view) {
                    // Selects the tapped option, locks the whole list, then redraws it, so each
                    // load accepts only one answer.
                    resetData(adapter.getList(), position2);
                    adapter.notifyDataSetChanged();
                    // An option whose answer value is 1 posts 1; any other value posts 0 and may
                    // switch to the analysis panel.
                    if (data.getAnswer() == 1) {
                        notifyChildItemAction(1, data, 0, position, view);
                    } else {
                        notifyChildItemAction(0, data, 0, position, view);
                        // With no analysis, the question panel stays visible; otherwise the
                        // analysis text, passed through StringUtil.initValue with 3, replaces it.
                        if (quize.getAnalysis() == null || "".equals(quize.getAnalysis())) {
                            vb.llQuestion.setVisibility(View.VISIBLE);
                            vb.llAnswer.setVisibility(View.GONE);
                        } else {
                            vb.tvAnswerDetail.setText(StringUtil.initValue(quize.getAnalysis(), 3));
                            vb.llQuestion.setVisibility(View.GONE);
                            vb.llAnswer.setVisibility(View.VISIBLE);
                            if (TextUtils.isEmpty(quize.getAlsaudiourl())) {
                                vb.ivVoice1.setVisibility(TextUtils.isEmpty(quize.getAlsaudiourl()) ? View.GONE : View.VISIBLE);
                            }
                        }

                    }

                }
            });
        }

        // Next, the question voice and the analysis voice post -1, 2 and 3, whatever mode the page
        // is in.
        RxView.clicks(vb.tvNext, (view) -> {
            notifyChildItemAction(-1, null, 0, position, view);
        });
        RxView.clicks(vb.ivVoice, (view -> {
            notifyChildItemAction(2, null, 0, position, view);
        }));
        RxView.clicks(vb.ivVoice1, (view -> {
            notifyChildItemAction(3, null, 0, position, view);
        }));
    }


    /**
     * Marks only the option at index as selected and disables every option; an index outside the
     * list leaves all of them unselected but still disabled, e.g. index 1 of 3 selects only the
     * middle one.
     */
    public void resetData(final List<Quize.QuizOption> options, int index) {
        for (int i = 0; i < options.size(); i++) {
            if (i == index) {
                options.get(i).setSelected(true);
            } else {
                options.get(i).setSelected(false);
            }
            options.get(i).setEnable(false);
        }
    }
}
