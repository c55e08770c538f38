/*
 * Shows one quiz page whose question, options and page index arrive as fragment arguments, and
 * reports every user action as a QuizEvent on the default EventBus. initData reads the arguments
 * and sizes the choice group, then setData branches on the quiz type. Type 0 lists options in a
 * RecyclerView through ReadQuizAnswerAdapter. Types 1 to 3 hand top and bottom option rows to the
 * link-line answerView. Fields shared across these paths are flag (which voice icon and adapter
 * wiring apply), correctCount (a tally of correct links), optionIndex (the last option whose voice
 * played) and ivVoice (the last tapped voice image), which MessageEvents 13 and 14 later reset.
 */
package com.evrilix.htsoundpaint.module.course.common.ui;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.ViewpagerItemQuizEngBinding;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.model.bean.Quize.QuizOption;
import com.evrilix.htsoundpaint.model.event.MessageEvent;
import com.evrilix.htsoundpaint.model.event.QuizEvent;
import com.evrilix.htsoundpaint.module.read.adapter.ReadQuizAnswerAdapter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SpaceItemBetweenDecoration;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;
import com.evrilix.htsoundpaint.weight.practice.ReadLinkLineView;
import com.evrilix.htsoundpaint.weight.practice.ReadLinkLineListenerUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LinkQuizSelectPicFragment extends BaseFragment<ViewpagerItemQuizEngBinding> {
    private int containerWidth;
    private int[] dimens;
    private int position;
    private Quize quize;
    /**
     * Set by setData to 1 for the adapter-based choice list (type 0) and to 2 for the link-line
     * types, then read once to pick which voice icon and listener to install.
     */
    private int flag = 1;//连线小测用2
    private RelativeLayout.LayoutParams recyParams;
    private LinearLayout.LayoutParams contentParams;
    private RelativeLayout.LayoutParams sortVoiceParams;
    private float wscale;
    private float hscale;
    private ReadQuizAnswerAdapter adapter;
    private ImageView ivVoice;
    private int width;
    private int height;
    /**
     * Counts correct links in the link-line types. It is reset to 0 each time a link-line type is
     * set up, so the completion thresholds below count from the current setup only.
     */
    private int correctCount = 0;
    private float wScale;

    /**
     * Every action leaves the fragment here. position is the option index inside the page and
     * parentPosition is this page's index, so subscribers can tell which page and which option
     * raised the action code.
     */
    private void notifyChildItemAction(int actionType, Object data, int position, int parentPosition, View view) {
        LogUtil.e("TAG", "notifyChildItemAction: " + parentPosition);
        QuizEvent event = new QuizEvent(actionType, data, position, parentPosition, view);
        EventBus.getDefault().post(event);
    }

    private void refrectData() {
        quize.setSubjectid(9239);
        quize.setBookid(3178);
        quize.setType(2);
        quize.setLayout(1);
        quize.setQuestion("Please put the pictures in order.");
        List<QuizOption> list = new ArrayList<>();
        QuizOption quizOption = new QuizOption();
        quizOption.setOptionid(30037716);
        quizOption.setPicurl("/ebook/3178/quiz/1_A_X2.jpg");
        quizOption.setAnswer(0);

        QuizOption quizOption1 = new QuizOption();
        quizOption1.setOptionid(30037718);
        quizOption1.setPicurl("/ebook/3178/quiz/1_C_X8.jpg");
        quizOption1.setAnswer(0);

        QuizOption quizOption2 = new QuizOption();
        quizOption2.setOptionid(30037719);
        quizOption2.setOptionname("It's black and gray.");
        quizOption2.setAnswer(0);

        QuizOption quizOption3 = new QuizOption();
        quizOption3.setOptionid(300377208);
        quizOption3.setOptionname("It's blue and wihite");
        quizOption3.setAnswer(0);
        list.add(quizOption);
        list.add(quizOption1);
        list.add(quizOption2);
        list.add(quizOption3);
        quize.setQuizOptions(list);
    }

    /**
     * Requires quize to be loaded with a non-null option list, since each branch reads it
     * directly. Every option is re-enabled first, so earlier selections or disabled states on the
     * shared beans do not carry over.
     */
    private void setData() {
        vb.tvQuestion.setText(quize.getQuestion());
        // The header voice button appears only when the quiz has a non-empty audio url. Null
        // counts as empty with TextUtils.
        vb.ivVoice.setVisibility(TextUtils.isEmpty(quize.getAudiourl()) ? View.GONE : View.VISIBLE);
        List<Quize.QuizOption> datas = quize.getQuizOptions();
        for (Quize.QuizOption quizOption : datas) {
            quizOption.setEnable(true);
        }
        adapter = new ReadQuizAnswerAdapter(2, quize.getLayout());
        // Default gap between items, kept when the option count is not 2, 3 or 4, for example a
        // single option or five options.
        int spacing = AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_6);
        switch (quize.getType()) {
            case 0:
                flag = 1;
                vb.groupChoice.setVisibility(View.VISIBLE);
                vb.groupSort.setVisibility(View.GONE);
                // Layout 1 stacks options vertically. Item sizes are fractions of the page height,
                // e.g. height 1000 on a phone gives dimens {155, 62, 51, width}.
                if (quize.getLayout() == 1) {
                    if (DensityUtil.isTablet(mContext)) {
                        adapter.setDimens(new int[]{(int) (height * 0.138f), (int) (height * 0.059f), (int) (height * 0.042f), width});
                    }else {
                        adapter.setDimens(new int[]{(int) (height * 0.155f), (int) (height * 0.062f), (int) (height * 0.051f), width});
                    }
                    vb.quizRecyclerview.setLayoutManager(new LinearLayoutManager(AppContext.getContext(), RecyclerView.VERTICAL, false));
                    // More options get a smaller gap so the list fits the same height. With height
                    // 1000 and three options, spacing is (int)(1000 * 0.028) = 28 px.
                    if (datas.size() == 2) {
                        spacing = (int) (height * 0.056);
                    } else if (datas.size() == 3) {
                        spacing = (int) (height * 0.028);
                    } else if (datas.size() == 4) {
                        spacing = (int) (height * 0.020);
                    }
                    // An empty or null picurl hides the question picture. Any other value takes
                    // the picture branch.
                    if (!TextUtils.isEmpty(quize.getPicurl())) {
                        vb.quizRecyclerview.addItemDecoration(new SpaceItemBetweenDecoration(spacing));
                        vb.ivQuestion.setVisibility(View.VISIBLE);
                        vb.viewSpace.setVisibility(View.VISIBLE);
                        adapter.setHasPic(true);
                        GlideUtil.intoCorner(AppContext.getContext(), 8, AppContext.picUrl() + quize.getPicurl(), vb.ivQuestion);
                    } else {
                        vb.quizRecyclerview.addItemDecoration(new SpaceItemDecoration(spacing));

                        vb.ivQuestion.setVisibility(View.GONE);
                        vb.viewSpace.setVisibility(View.GONE);
                    }
                } else {//图片横向伸缩
                    if (DensityUtil.isTablet(mContext)) {
                        adapter.setDimens(new int[]{(int) (height * 0.45f), (int) (height * 0.059f), (int) (height * 0.011f)});
                    }else {
                        adapter.setDimens(new int[]{(int) (height * 0.517f), (int) (height * 0.059f), (int) (height * 0.011f)});
                    }
                    // Horizontal gaps scale with page width. With width 1000 and two options,
                    // spacing is (int)(1000 * 0.138) = 138 px, and with four options it is 6 px.
                    if (datas.size() == 2) {
                        spacing = (int) (width * 0.138f);
                    } else if (datas.size() == 3) {
                        spacing = (int) (width * 0.046f);
                    } else if (datas.size() == 4) {
                        spacing = (int) (width * 0.006f);
                    }
                    // Wrap content lets a horizontal row of few items size to its content instead
                    // of filling the parent width.
                    vb.quizRecyclerview.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    vb.quizRecyclerview.setLayoutManager(new LinearLayoutManager(AppContext.getContext(), RecyclerView.HORIZONTAL, false));
                    // The horizontal branch adds a decoration only when the list has none yet, so
                    // gaps are not added twice on the same RecyclerView.
                    if (vb.quizRecyclerview.getItemDecorationCount() == 0) {
                        vb.quizRecyclerview.addItemDecoration(new SpaceItemDecoration(spacing,0));
                    }
                    vb.ivQuestion.setVisibility(View.GONE);
                    vb.viewSpace.setVisibility(View.GONE);
                }
                break;
            case 1:
                flag = 2;
                vb.groupChoice.setVisibility(View.GONE);
                vb.groupSort.setVisibility(View.VISIBLE);
                correctCount = 0;
                // Splits the options in half by list order, with integer division. With 4 options
                // the top row gets indices 0 and 1 and the bottom row gets 2 and 3. With 5 options
                // the top gets 2 and the bottom gets 3.
                List<Quize.QuizOption> topDatas = new ArrayList<>(datas.subList(0, datas.size() / 2));
                List<Quize.QuizOption> bottomDatas = new ArrayList<>(datas.subList(datas.size() / 2, datas.size()));
                quize.setTopOptions(topDatas);
                quize.setBottomOptions(bottomDatas);
                // The answer string is split on ';' into one entry per expected link. getAnswer
                // must be non-null for this type or split throws.
                vb.answerView.setData(quize.getTopOptions(), quize.getBottomOptions(), quize.getAnswer().split(";"), quize.getType(), quize.getLayout());
                vb.answerView.setOnItemClick(new ReadLinkLineView.OnItemClickListener() {
                    @Override
                    public void onAnswerClick() {
                        GlideUtil.intoDefault(mContext, R.mipmap.read_sort_top_voice, vb.ivVoiceTop);
                        notifyChildItemAction(10, null, 0, position, vb.answerView);
                    }

                    @Override
                    public void onAnswerCorrect() {
                        correctCount++;
                        // All links are correct once the count reaches half the options, e.g. 2
                        // with 4 options. With 5 options the threshold is also 2. The layout then
                        // picks which action code is posted, both for completion and for partial
                        // progress.
                        if (correctCount == datas.size() / 2) {//全正确
                            if (quize.getLayout() == 1) {
                                notifyChildItemAction(6, null, 0, position, vb.answerView);
                            } else {
                                notifyChildItemAction(7, null, 0, position, vb.answerView);
                            }
                        } else {//部分正确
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


                    @Override
                    public void onVoiceClick(View view, int itemPos) {
                        if (view instanceof ImageView) {
                            ivVoice = (ImageView) view;
                        }
                        GlideUtil.intoDefault(mContext, R.mipmap.read_sort_top_voice, vb.ivVoiceTop);
                        // itemPos indexes the bottom row, so the matching bottom option is sent.
                        // An index past that row sends null instead of throwing.
                        notifyChildItemAction(11, itemPos < bottomDatas.size() ? bottomDatas.get(itemPos) : null, itemPos, position, vb.answerView);
                    }


                    @Override
                    public void startReadDrag() {
                        GlideUtil.intoDefault(mContext, R.mipmap.read_sort_top_voice, vb.ivVoiceTop);
                    }
                });
                break;
            case 2:
                flag = 2;
                vb.groupChoice.setVisibility(View.GONE);
                vb.groupSort.setVisibility(View.VISIBLE);
                // Type 2 links options to themselves: both rows are the same list, and no answer
                // key is passed to the view.
                quize.setTopOptions(datas);
                quize.setBottomOptions(datas);
                correctCount = 0;
                vb.answerView.setData(quize.getTopOptions(), quize.getBottomOptions(), null, quize.getType(), quize.getLayout());
                vb.answerView.setOnItemClick(new ReadLinkLineView.OnItemClickListener() {
                    @Override
                    public void onAnswerClick() {
                        GlideUtil.intoDefault(mContext, R.mipmap.read_sort_top_voice, vb.ivVoiceTop);
                        notifyChildItemAction(10, null, 0, position, vb.answerView);
                    }

                    @Override
                    public void onAnswerCorrect() {
                        correctCount++;
                        // Because both rows hold every option, completion needs one correct link
                        // per option, e.g. 4 of 4.
                        if (correctCount == datas.size()) {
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
                    public void onVoiceClick(View view, int itemPos) {
                        if (view instanceof ImageView) {
                            ivVoice = (ImageView) view;
                        }
                        GlideUtil.intoDefault(mContext, R.mipmap.read_sort_top_voice, vb.ivVoiceTop);
                        notifyChildItemAction(11, itemPos < datas.size() ? datas.get(itemPos) : null, itemPos, position, vb.answerView);
                    }

                    @Override
                    public void startReadDrag() {
                        GlideUtil.intoDefault(mContext, R.mipmap.read_sort_top_voice, vb.ivVoiceTop);
                    }
                });
                break;
            case 3:
                // Type 3 hides only the RecyclerView and leaves groupChoice visibility as it was.
                // Its bottom row comes from the quiz's sort list rather than from the options.
                flag = 2;
                vb.quizRecyclerview.setVisibility(View.GONE);
                vb.groupSort.setVisibility(View.VISIBLE);
                quize.setTopOptions(datas);
                quize.setBottomOptions(datas);
                correctCount = 0;
                // Like type 1, this needs a non-null answer string, split on ';'.
                vb.answerView.setData(quize.getTopOptions(), quize.getSortList(), quize.getAnswer().split(";"), quize.getType(), quize.getLayout());
                vb.answerView.setOnItemClick(new ReadLinkLineView.OnItemClickListener() {
                    @Override
                    public void onAnswerClick() {
                        notifyChildItemAction(10, null, 0, position, vb.answerView);
                    }

                    @Override
                    public void onAnswerCorrect() {
                        correctCount++;
                        if (correctCount == datas.size()) {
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
                    public void onVoiceClick(View view, int itemPos) {

                    }


                    @Override
                    public void startReadDrag() {
                        // Drag start passes this listener to ReadLinkLineListenerUtil rather than
                        // resetting the top voice icon as the other link-line types do.
                        ReadLinkLineListenerUtil.bindItemClickListener(this);
                    }
                });
                break;
        }
        // Only the choice list uses the adapter. The link-line types show the animated sort voice
        // icon on the top voice button instead.
        if (flag == 1) {
            GlideUtil.intoDefault(mContext, R.drawable.anim_dubbing_voice, vb.ivVoice);
            adapter.setItems(datas);
            vb.quizRecyclerview.setAdapter(adapter);
            adapter.setViewEventListener(new ViewEventListener<QuizOption>() {
                @Override
                public void onViewEvent(int id, QuizOption option, int position, View view) {
                    GlideUtil.intoDefault(mContext, R.mipmap.eng_quiz_voice, vb.ivVoice);
                    // Event id 0 is a tap on the option body, and any other id is a tap on its
                    // voice icon. The adapter passes the id.
                    if (id == 0) {//item 点击
                        // Marks only the tapped option as selected and disables every option,
                        // which locks the question after one answer. The option's answer flag of 1
                        // or anything else then decides between action 1 and action 0.
                        resetData(adapter.getList(), position);
                        adapter.notifyDataSetChanged();
                        if (option.getAnswer() == 1) {
                            // The outer page index is named explicitly because the callback
                            // parameter position shadows the field.
                            notifyChildItemAction(1, option, 0, LinkQuizSelectPicFragment.this.position, view);
                        } else {
                            notifyChildItemAction(0, option, 0, LinkQuizSelectPicFragment.this.position, view);
                        }
                    } else {//语音小喇叭点击
                        // Stored so that updateItem and MessageEvent 14 can later clear the
                        // playing state of this same option.
                        optionIndex = position;
                        resetVoiceData(adapter.getList(), position);
                        adapter.notifyDataSetChanged();
                        notifyChildItemAction(11, option, position, LinkQuizSelectPicFragment.this.position, view);
                    }
                }
            });
        } else {
            GlideUtil.intoDefault(mContext, R.drawable.anim_sort_voice, vb.ivVoiceTop);

        }

        // Tapping the header voice first stops the option voice that was playing, via updateItem,
        // then posts action 2. RxView.clicks wraps the listener for both voice buttons.
        RxView.clicks(vb.ivVoice, view -> {
            GlideUtil.intoDefault(mContext, R.drawable.anim_dubbing_voice, vb.ivVoice);
            updateItem();
            notifyChildItemAction(2, null, 0, position, view);
        });
        RxView.clicks(vb.ivVoiceTop, view -> {
            GlideUtil.intoDefault(mContext, R.drawable.anim_sort_voice, vb.ivVoiceTop);
            notifyChildItemAction(2, null, 0, position, view);
        });
    }

    /**
     * Defaults to 0, so before any option voice is tapped updateItem acts on the first option, if
     * the list has one.
     */
    private int optionIndex;

    /**
     * Clears the playing flag of the last option whose voice was tapped and refreshes just that
     * row. It does nothing when no adapter exists, as in the link-line types, or when the index is
     * out of range.
     */
    private void updateItem() {
        if (adapter != null && adapter.getList() != null && optionIndex < adapter.getList().size()) {
            QuizOption option = adapter.getList().get(optionIndex);
            option.setPlaying(false);
            adapter.updateItem(option, optionIndex);
        }
    }

    @Override
    public void initData() {
        // Requires the "quiz" argument to hold a serialized Quize. Missing int arguments read as
        // 0, which would make every size fraction 0.
        quize = (Quize) getArguments().getSerializable("quiz");
        position = getArguments().getInt("position");
        width = getArguments().getInt("width");
        height = getArguments().getInt("height");
        // The choice group's layout params are ConstraintLayout params, so they are read through
        // the MarginLayoutParams supertype and sized to the page.
        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) vb.groupChoice.getLayoutParams();
        params.width = width;
        params.height = height;
        setData();
    }

    @Override
    public void initView() {
        // The answer view height is a fraction of the landscape height. For a landscape height of
        // 800 px, a tablet gets (int)(800 * 0.551) = 440 px and a phone gets 624 px.
        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) vb.answerView.getLayoutParams();
        if (DensityUtil.isTablet(mContext)) {
            params.height = (int) (ViewUtils.getHeightForLand() * 0.551f);
            // On tablets the top bar background is a shape whose corner radius scales with the
            // width factor for 1180, so 31 design units become (int)(wScale * 31) px.
            wScale = ViewUtils.getWidthScaleForLand(1180);
            GradientDrawable drawable = ImageUtils.getDrawableShape(R.color.quiz_top_bg, (int) (wScale * 31), 1);
            vb.ivTop.setBackground(drawable);
        }else {
            params.height = (int) (ViewUtils.getHeightForLand() * 0.78f);
        }
    }

    @Subscribe
    public void onEventMainThread(MessageEvent messageEvent) {
        // Event 13 puts both voice buttons back to their static icons.
        if (messageEvent.eventType == 13) {
            GlideUtil.intoDefault(mContext, R.mipmap.eng_quiz_voice, vb.ivVoice);
            GlideUtil.intoDefault(mContext, R.mipmap.read_sort_top_voice, vb.ivVoiceTop);

        }
        // Event 14 ends option playback: it clears the playing flag of the remembered option and
        // shows the pause image on the last voice view tapped in a link-line type, if any.
        if (messageEvent.eventType == 14) {
            updateItem();
            if (ivVoice != null) {
                ivVoice.setImageResource(R.mipmap.read_option_pause);
            }
        }
    }

    /**
     * Exactly one entry is selected when i is a valid index, and none when i is out of range. All
     * entries become disabled in either case.
     */
    public void resetData(List<QuizOption> list, int i) {
        for (int j = 0; j < list.size(); j++) {
            if (j == i) {
                list.get(j).setSelected(true);
            } else {
                list.get(j).setSelected(false);
            }
            list.get(j).setEnable(false);
        }
    }

    /**
     * Only index i is marked as playing, so at most one option shows an active voice at a time.
     */
    public void resetVoiceData(List<QuizOption> list, int i) {
        for (int j = 0; j < list.size(); j++) {
            if (j == i) {
                list.get(j).setPlaying(true);
            } else {
                list.get(j).setPlaying(false);
            }
        }
    }

    /**
     * Same posting path as the five-argument overload, but it also carries correct and error
     * counts in the event.
     */
    private void notifyChildItemAction(int actionType, Object data, int position, int parentPosition, View view, int correctCount, int errorCount) {
        QuizEvent event = new QuizEvent(actionType, data, position, parentPosition, view, correctCount, errorCount);
        EventBus.getDefault().post(event);
    }
}
