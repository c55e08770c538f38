/*
 * Renders one quiz page inside a pager. initData reads the quiz, page position and pixel size from
 * the arguments, then setData builds the view by quiz type. Type 0 shows a tappable option list in
 * quizRecyclerview through ReadQuizAnswerAdapter. Types 1 to 3 hand the options to the
 * ReadLinkLineView answerView for linking or sorting. Every user action becomes a QuizEvent posted
 * on the default EventBus, carrying an action code, the option, the option index and this page's
 * position. MessageEvent types 13 and 14 reset the voice icons. setData reads radius and
 * picDrawable, so initView must run before initData.
 */
package com.evrilix.htsoundpaint.module.read.ui;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.ViewpagerItemQuizEngBinding;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.model.event.MessageEvent;
import com.evrilix.htsoundpaint.model.event.QuizEvent;
import com.evrilix.htsoundpaint.module.read.adapter.ReadQuizAnswerAdapter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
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

public class ReadQuizSelectFragment extends BaseFragment<ViewpagerItemQuizEngBinding> {

    /**
     * 1 选择
     * 2 连线
     */
    private int flag = 1;
    /**
     * Index of this page in the parent pager; it is sent as parentPosition in every QuizEvent.
     */
    private int position;
    /**
     * Pixel width and height of the page from the arguments; type 0 sizes and gaps are fractions
     * of them.
     */
    private int width;
    private int height;
    private Quize quize;
    private ReadQuizAnswerAdapter adapter;
    /**
     * Correct links made so far in types 1 to 3. Each of those branches resets it, and the
     * listeners compare it to the count that finishes the quiz.
     */
    public int correctCount = 0;
    /**
     * Makes showViewData run on the first onResume only.
     */
    private boolean isFirst = true;
    /**
     * Scale against a design width of 1180 on tablets or 812 on phones; radius and borderWidth are
     * derived from it.
     */
    private float wScale;
    private int radius;
    private int borderWidth;
    private Drawable picDrawable;
    /**
     * Last voice icon tapped inside answerView; MessageEvent 14 swaps its image to the pause icon.
     */
    private ImageView ivVoice;
    /**
     * Index of the option whose voice was last played in type 0; updateItem clears its playing
     * flag. It defaults to 0.
     */
    private int optionIndex;
    public RelativeLayout.LayoutParams params;

    @Override
    public void initData() {
        // The arguments must hold a Serializable Quize under "quiz"; if it is null, setData fails
        // on its first call.
        quize = (Quize) getArguments().getSerializable("quiz");
        position = getArguments().getInt("position");
        width = getArguments().getInt("width");
        height = getArguments().getInt("height");
        // The choice group's existing layout params are changed in place to the page size.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) vb.groupChoice.getLayoutParams();
        params.width = width;
        params.height = height;

        setData();
    }

    @Override
    public void initView() {
        super.initView();
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) vb.answerView.getLayoutParams();
        // On a tablet, answerView takes 55.1% of the landscape height, for example 800 becomes
        // 440. On a phone it takes 78%.
        if (DensityUtil.isTablet(mContext)) {
            params.height = (int) (0.551f * ViewUtils.getHeightForLand());
            wScale = ViewUtils.getWidthScaleForLand(1180);
            GradientDrawable drawable = ImageUtils.getDrawableShape(R.color.quiz_top_bg, (int) (31 * wScale), 1);
            vb.ivTop.setBackground(drawable);
            // Corner radius and border scale with width; with wScale 1.5, a tablet gets radius 39
            // and border 9.
            radius = (int) (26 * wScale);
            borderWidth = (int) (6 * wScale);
        } else {
            wScale = ViewUtils.getWidthScaleForLand(812);
            params.height = (int) (0.78f * ViewUtils.getHeightForLand());
            radius = (int) (20 * wScale);
            borderWidth = (int) (4 * wScale);
        }
        // Transparent rounded frame placed behind the question picture in type 0 layout 1.
        picDrawable = ImageUtils.getDrawableStrokeShapeForpx1(R.color.transparent, radius, borderWidth, R.color.select_pic_border);
    }

    private void setData() {
        vb.tvQuestion.setText(quize.getQuestion());
        vb.ivVoice.setVisibility(TextUtils.isEmpty(quize.getAudiourl()) ? View.GONE : View.VISIBLE);
        List<Quize.QuizOption> options = quize.getQuizOptions();
        // Every option is re-enabled so the page starts answerable; resetData disables them all
        // once one answer is picked.
        for (Quize.QuizOption option : options) {
            option.setEnable(true);
        }
        // The adapter is built for every type but only attached when flag stays 1.
        adapter = new ReadQuizAnswerAdapter(2, quize.getLayout());
        // Default gap of dp_6, kept when the option count is not 2, 3 or 4.
        int space = AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_6);
        int type = quize.getType();
        switch (type) {
            case 0:
                //选择题
                flag = 1;
                vb.groupChoice.setVisibility(View.VISIBLE);
                vb.groupSort.setVisibility(View.GONE);
                // Layout 1 uses a vertical list with heights as fractions of page height. For
                // example, a tablet with height 600 gets 82, 35 and 25.
                if (quize.getLayout() == 1) {
                    //答案列表
                    if (DensityUtil.isTablet(mContext)) {
                        adapter.setDimens((int) (height * 0.138f), (int) (height * 0.059f), (int) (height * 0.042f), width);
                    } else {
                        adapter.setDimens((int) (height * 0.155f), (int) (height * 0.062f), (int) (height * 0.051f), width);
                    }
                    vb.quizRecyclerview.setLayoutManager(new LinearLayoutManager(AppContext.getContext(), RecyclerView.VERTICAL, false));
                    // Fewer options get wider gaps; two options at height 600 get 33 px between
                    // them.
                    if (options.size() == 2) {
                        space = (int) (height * 0.056);
                    } else if (options.size() == 3) {
                        space = (int) (height * 0.028);
                    } else if (options.size() == 4) {
                        space = (int) (height * 0.02);
                    }
                    // With a picture, the gap goes only between items and the picture is shown
                    // with the same radius as its frame. Without one, SpaceItemDecoration is used
                    // and the picture group is hidden.
                    if (!TextUtils.isEmpty(quize.getPicurl())) {
                        vb.quizRecyclerview.addItemDecoration(new SpaceItemBetweenDecoration(space));
                        vb.groupQuestion.setVisibility(View.VISIBLE);
                        vb.ivQuestionBorder.setBackground(picDrawable);
                        vb.viewSpace.setVisibility(View.VISIBLE);
                        adapter.setHasPic(true);
                        GlideUtil.intoCornerForPx(AppContext.getContext(), radius, AppContext.picUrl() + quize.getPicurl(), vb.ivQuestion);
                    } else {
                        vb.quizRecyclerview.addItemDecoration(new SpaceItemDecoration(space));
                        vb.groupQuestion.setVisibility(View.GONE);
                        vb.viewSpace.setVisibility(View.GONE);
                    }

                } else {
                    //答案列表
                    if (DensityUtil.isTablet(mContext)) {
                        adapter.setDimens((int) (height * 0.45f), (int) (height * 0.044f), (int) (height * 0.011f));
                    } else {
                        adapter.setDimens((int) (height * 0.517f), (int) (height * 0.059f), (int) (height * 0.011f));
                    }
                    // Other layouts use a horizontal row; gaps are fractions of width, so width
                    // 1000 with 3 options gives 46 px.
                    if (options.size() == 2) {
                        space = (int) (width * 0.138f);
                    } else if (options.size() == 3) {
                        space = (int) (width * 0.046f);
                    } else if (options.size() == 4) {
                        space = (int) (width * 0.006f);
                    }
                    vb.quizRecyclerview.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    vb.quizRecyclerview.setLayoutManager(new LinearLayoutManager(AppContext.getContext(), RecyclerView.HORIZONTAL, false));
                    // Adds the decoration once, so calling setData again does not stack gaps.
                    if (vb.quizRecyclerview.getItemDecorationCount() == 0) {
                        vb.quizRecyclerview.addItemDecoration(new SpaceItemDecoration(space, 0));
                    }
                    vb.ivQuestion.setVisibility(View.GONE);
                    vb.viewSpace.setVisibility(View.GONE);
                }
                break;
            case 1:
                //上下排序
                flag = 2;
                vb.groupChoice.setVisibility(View.GONE);
                vb.groupSort.setVisibility(View.VISIBLE);
                correctCount = 0;
                // The first half of the options is the top row and the rest the bottom row; 5
                // options give 2 on top and 3 below. The answer string lists pairs separated by
                // semicolons.
                List<Quize.QuizOption> topDatas = new ArrayList<>(options.subList(0, options.size() / 2));
                List<Quize.QuizOption> datas = new ArrayList<>(options.subList(options.size() / 2, options.size()));
                quize.setTopOptions(topDatas);
                quize.setBottomOptions(datas);
                vb.answerView.setData(quize.getTopOptions(), quize.getBottomOptions(), quize.getAnswer().split(";"), quize.getType(), quize.getLayout());
                vb.answerView.setOnItemClick(new ReadLinkLineView.OnItemClickListener() {
                    @Override
                    public void onAnswerClick() {
                        GlideUtil.intoDefault(mContext, R.mipmap.read_sort_top_voice, vb.ivVoiceTop);
                        notifyChildItemAction(10, null, 0, position, vb.answerView);
                    }

                    @Override
                    public void onAnswerCorrect() {
                        correctCount += 1;
                        // Finished when every pair is linked, for example 3 correct links for 6
                        // options. It then sends action 6 or 7 by layout; otherwise it sends
                        // progress action 5 or 9.
                        if (correctCount == options.size() / 2) {
                            int action = quize.getLayout() == 1 ? 6 : 7;
                            notifyChildItemAction(action, null, 0, position, vb.answerView);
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

                    @Override
                    public void onVoiceClick(View view, int position) {
                        if (view instanceof ImageView) {
                            ivVoice = (ImageView) view;
                        }
                        GlideUtil.intoDefault(mContext, R.mipmap.read_sort_top_voice, vb.ivVoiceTop);
                        // position indexes the bottom row; an index past its end sends null as the
                        // option.
                        notifyChildItemAction(11, position < datas.size() ? datas.get(position) : null
                                , position, ReadQuizSelectFragment.this.position, vb.answerView);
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
                correctCount = 0;
                // Both rows show the same options, so every option must be linked; wrong links
                // send action 8 rather than 4.
                quize.setTopOptions(options);
                quize.setBottomOptions(options);
                vb.answerView.setData(quize.getTopOptions(), quize.getBottomOptions(), null, quize.getType(), quize.getLayout());
                vb.answerView.setOnItemClick(new ReadLinkLineView.OnItemClickListener() {
                    @Override
                    public void onAnswerClick() {
                        GlideUtil.intoDefault(mContext, R.mipmap.read_sort_top_voice, vb.ivVoiceTop);
                        notifyChildItemAction(10, null, 0, position, vb.answerView);
                    }

                    @Override
                    public void onAnswerCorrect() {
                        correctCount += 1;
                        new StringBuilder().append("onAnswerCorrect: ").append(correctCount);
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
                    public void onVoiceClick(View view, int position) {
                        if (view instanceof ImageView) {
                            ivVoice = (ImageView) view;
                        }
                        GlideUtil.intoDefault(mContext, R.mipmap.read_sort_top_voice, vb.ivVoiceTop);
                        notifyChildItemAction(11, position < options.size() ? options.get(position) : null
                                , position, ReadQuizSelectFragment.this.position, vb.answerView);
                    }

                    @Override
                    public void startReadDrag() {
                        GlideUtil.intoDefault(mContext, R.mipmap.read_sort_top_voice, vb.ivVoiceTop);
                    }
                });
                break;
            case 3:
                //排序
                flag = 2;
                vb.quizRecyclerview.setVisibility(View.GONE);
                vb.groupSort.setVisibility(View.VISIBLE);
                correctCount = 0;
                // The bottom row comes from getSortList instead of the options; the answer order
                // is still split on semicolons.
                quize.setTopOptions(options);
                quize.setBottomOptions(options);
                vb.answerView.setData(quize.getTopOptions(), quize.getSortList(), quize.getAnswer().split(";"), quize.getType(), quize.getLayout());
                vb.answerView.setOnItemClick(new ReadLinkLineView.OnItemClickListener() {
                    @Override
                    public void onAnswerClick() {
                        notifyChildItemAction(10, null, 0, position, vb.answerView);
                    }

                    @Override
                    public void onAnswerCorrect() {
                        correctCount += 1;
                        if (correctCount == options.size()) {
                            notifyChildItemAction(7, null, 0, position, vb.answerView);
                        } else {
                            notifyChildItemAction(9, null, 0, position, vb.answerView);
                        }
                    }


                    // Voice taps send nothing for this type.
                    @Override
                    public void onVoiceClick(View view, int position) {

                    }

                    @Override
                    public void onAnswerError() {
                        notifyChildItemAction(8, null, 0, position, vb.answerView);
                    }

                    // Starting a drag registers this listener with ReadLinkLineListenerUtil
                    // instead of resetting the top voice icon.
                    @Override
                    public void startReadDrag() {
                        ReadLinkLineListenerUtil.bindItemClickListener(this);
                    }


                });

                break;
        }
        // Only type 0 wires the adapter. Its event what 0 means an answer tap; any other value
        // means a voice tap on an option.
        if (flag == 1) {
            adapter.setItems(options);
            vb.quizRecyclerview.setAdapter(adapter);
            adapter.setViewEventListener(new ViewEventListener<Quize.QuizOption>() {
                @Override
                public void onViewEvent(int what, Quize.QuizOption data, int position, final View view) {
                    GlideUtil.intoDefault(mContext, R.mipmap.eng_quiz_voice, vb.ivVoice);
                    if (what == 0) {
                        // Marks the tapped option selected and disables all, so only the first
                        // answer counts. Action 1 is sent when the option's answer is 1, otherwise
                        // action 0.
                        resetData(adapter.getList(), position);
                        adapter.notifyDataSetChanged();
                        if (data.getAnswer() == 1) {
                            notifyChildItemAction(1, data, 0, ReadQuizSelectFragment.this.position, view);
                        } else {
                            notifyChildItemAction(0, data, 0, ReadQuizSelectFragment.this.position, view);
                        }
                    } else {
                        // Remembers the playing option so updateItem can clear it when the
                        // question voice starts.
                        optionIndex = position;
                        resetVoiceData(adapter.getList(), position);
                        adapter.notifyDataSetChanged();
                        notifyChildItemAction(11, data, position, ReadQuizSelectFragment.this.position, view);
                    }

                }
            });
        } else {
            // Sort types without question audio hide the top voice button; ivTop becomes INVISIBLE
            // so its space stays in the layout.
            if (TextUtils.isEmpty(quize.getAudiourl())) {
                vb.ivVoiceTop.setVisibility(View.GONE);
                vb.ivTop.setVisibility(View.INVISIBLE);
            } else {
                vb.ivVoiceTop.setVisibility(View.VISIBLE);
                vb.ivTop.setVisibility(View.VISIBLE);
            }
        }

        // The question voice button animates, clears the playing flag of the last option, and
        // posts action 2.
        RxView.clicks(vb.ivVoice, v -> {
            GlideUtil.intoDefault(mContext, R.drawable.anim_dubbing_voice, vb.ivVoice);
            updateItem();
            notifyChildItemAction(2, null, 0, this.position, v);
        });
        // The top voice button in sort types posts the same action 2 but touches no option state.
        RxView.clicks(vb.ivVoiceTop, v -> {
            GlideUtil.intoDefault(mContext, R.drawable.anim_sort_voice, vb.ivVoiceTop);
            notifyChildItemAction(2, null, 0, this.position, v);
        });
    }


    /**
     * Loads the animated voice drawables into both buttons; onResume calls this once.
     */
    private void showViewData() {
        GlideUtil.intoDefault(mContext, R.drawable.anim_dubbing_voice, vb.ivVoice);
        GlideUtil.intoDefault(mContext, R.drawable.anim_sort_voice, vb.ivVoiceTop);

    }

    /**
     * Stops the playing flag of the option at optionIndex; the size check skips an index outside
     * the current list.
     */
    private void updateItem() {
        if (adapter != null) {
            if (adapter.getList() != null) {
                if (optionIndex < adapter.getList().size()) {
                    Quize.QuizOption data = adapter.getList().get(optionIndex);
                    data.setPlaying(false);
                    adapter.updateItem(data, optionIndex);
                }
            }
        }
    }

    /**
     * Selects only the option at position and disables every option.
     */
    public void resetData(List<Quize.QuizOption> data, int position) {
        for (int i = 0; i < data.size(); i++) {
            if (i == position) {
                data.get(i).setSelected(true);
            } else {
                data.get(i).setSelected(false);
            }
            data.get(i).setEnable(false);
        }
    }

    /**
     * Marks only the option at position as playing; all others stop.
     */
    public void resetVoiceData(List<Quize.QuizOption> data, int position) {
        for (int i = 0; i < data.size(); i++) {
            if (i == position) {
                data.get(i).setPlaying(true);
            } else {
                data.get(i).setPlaying(false);
            }
        }
    }

    /**
     * Wraps the action in a QuizEvent and posts it on the default EventBus. The parent receives it
     * and uses parentPosition to know which page sent it.
     */
    private void notifyChildItemAction(int what, Object data, int position, int parentPosition, View view) {
        new StringBuilder().append("notifyChildItemAction: ").append(parentPosition);
        QuizEvent event = new QuizEvent(what, data, position, parentPosition, view);
        EventBus.getDefault().post(event);
    }

    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        // Type 13 restores the static images on both voice buttons.
        if (event.eventType == 13) {
            GlideUtil.intoDefault(mContext, R.mipmap.eng_quiz_voice, vb.ivVoice);
            GlideUtil.intoDefault(mContext, R.mipmap.read_sort_top_voice, vb.ivVoiceTop);
        }
        // Type 14 clears the playing option and shows the pause image on the last tapped
        // answerView voice icon.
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
        // The voice animations are loaded on the first resume only, not every time the page comes
        // back.
        if (isFirst) {
            showViewData();
            isFirst = false;
        }
    }

    @Override
    public void onStop() {
        // Stops answerView animations before the fragment stops.
        if (vb.answerView != null) {
            vb.answerView.cancelAnimation();
        }
        super.onStop();
    }
}
