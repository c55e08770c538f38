/*
 * Shows one quiz question as a page with a train-style trolley whose three ore loads rise on a
 * correct choice. initData reads the question and page index from the arguments and sets the
 * background, initView turns screen fractions into pixel sizes, and lazyLoadData uses both to
 * build the trolley and the answer area. Type 0 questions use a RecyclerView of options, laid out
 * vertically when the layout is 1 and horizontally otherwise; type 3 questions use a matching
 * view. Every answer outcome is posted as a QuizEvent on the default EventBus, tagged with an
 * action code and the page position.
 */
package com.evrilix.htsoundpaint.ui.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.FragmentScienceQuizeBinding;
import com.evrilix.htsoundpaint.model.bean.Classify;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.model.event.QuizEvent;
import com.evrilix.htsoundpaint.ui.adapter.ScienceQuizAnswerAdapter;
import com.evrilix.htsoundpaint.util.AnimationUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;
import com.evrilix.htsoundpaint.weight.practice.ScienceGameLinkLineView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ScienceQuizSelectFragment extends BaseFragment<FragmentScienceQuizeBinding> {
    /**
     * Question passed under the "quiz" argument; when it is null, lazyLoadData builds nothing.
     */
    private Quize item;
    /**
     * Page index from the arguments; it picks the background in getBg and is sent as arg2 of every
     * posted QuizEvent.
     */
    private int position;
    /**
     * The question's options; for type 3 they also feed the matching view, and their count is the
     * target for correctCount.
     */
    private List<Quize.QuizOption> list;
    private ScienceQuizAnswerAdapter adapter;
    /**
     * Gap in pixels given to SpaceItemDecoration; lazyLoadData sets it before calling
     * setChoiseQuestion.
     */
    private int space;
    /**
     * Item size {width, height} given to the adapter; the vertical layout passes 0 as the width.
     */
    private int[] dimens;

    /**
     * Trolley measurements, computed in initView; addTrolley, addFront, addLink and addOre read
     * them, so initView must run before lazyLoadData.
     */
    private int boxWidth, boxHeight, borderSpace, bordWidth, bordHeight, wheelWidth, linkWidth, linkHeight, oreHeight;

    private int flag = 1;
    /**
     * Correct matches so far in a type 3 question; setSortQuestion resets it to zero.
     */
    public int correctCount = 0;

    /**
     * One ore image per trolley car, appended by addOre and moved together by setOreAnimator.
     */
    private List<ImageView> oreViews;

    public LinearLayout.LayoutParams params;
    public LinearLayout.LayoutParams recyParams;
    /**
     * Kept as a field because the vertical choice layout divides it among the options.
     */
    private int recyHeight;

    @Override
    public void initData() {
        item = (Quize) getArguments().getSerializable("quiz");
        position = getArguments().getInt("position");
        // The background depends on the position just read, so position must be set before getBg
        // runs.
        GlideUtil.intoDefault(mContext, getBg(), vb.ivBg);
    }

    @Override
    public void initView() {
        super.initView();
        // Margins are fractions of the screen size through ViewUtils, so the layout scales with
        // the display.
        params = (LinearLayout.LayoutParams) vb.llTop.getLayoutParams();
        params.topMargin = ViewUtils.setHeight(0.054f);
        params.leftMargin = ViewUtils.setWidth(0.234f);
        params.rightMargin = ViewUtils.setWidth(0.223f);

        recyParams = (LinearLayout.LayoutParams) vb.llRecy.getLayoutParams();
        recyHeight = ViewUtils.setHeight(0.442f);
        recyParams.leftMargin = ViewUtils.setWidth(0.234f);
        recyParams.rightMargin = ViewUtils.setWidth(0.223f);
        recyParams.height = recyHeight;


        vb.answerView.getLayoutParams().width = ViewUtils.setWidth(0.834f);

        // The other sizes are ratios of the box width; for a 240 px box: boxHeight 61, borderSpace
        // 5, bordWidth 230, bordHeight 28, wheelWidth 34, oreHeight 51.
        boxWidth = ViewUtils.setWidth(0.120f);
        boxHeight = (int) (boxWidth * 0.258f);
        borderSpace = (int) (boxWidth * 0.021f);
        bordWidth = ViewUtils.setWidth(0.120f) - borderSpace * 2;
        bordHeight = (int) (bordWidth * 0.123f);
        linkWidth = ViewUtils.setWidth(0.025f);
        linkHeight = (int) (linkWidth * 0.378f);
        wheelWidth = (int) (boxWidth * 0.142f);
        oreHeight = (int) (boxWidth * 0.215f);
    }

    @Override
    public void lazyLoadData() {

        if (item == null) return;

        // Created before the loop because addTrolley calls addOre, which appends to this list; the
        // loop adds three cars, each followed by a link, and the front piece goes last.
        oreViews = new ArrayList<>();
        for (int i = 0; i < 3; i++) {

            vb.llTrolley.addView(addTrolley(i));
            vb.llTrolley.addView(addLink(i));
        }
        vb.llTrolley.addView(addFront());

        vb.tvQuestion.setText(StringUtil.initValue(item.getQuestion(), 1));

        list = item.getCourseSubjects();
        // With no options, the trolley and question stay visible but no answer area is built.
        if (list == null || list.size() < 1) return;

        int count = list.size();
        // Re-enables every option, because resetData disables all of them after a pick.
        for (Quize.QuizOption quizOption : list) {
            quizOption.setEnable(true);
        }
        if (item.getType() == 0) {
            RelativeLayout.LayoutParams quiz_recyclerviewParams = (RelativeLayout.LayoutParams) vb.quizRecyclerview.getLayoutParams();

            // 答题布局为 1 时竖向排列，否则横向排列
            if (item.getLayout() == 1) {
                quiz_recyclerviewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                quiz_recyclerviewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                // Splits the height evenly; for example recyHeight 400 and 4 options give
                // minHeight 100, so a 70 px item leaves space 30, while a 95 px item (95 + 10 >
                // 100) is shrunk to 80 with space 20.
                int minHeight = recyHeight / count;
                int itemHeight = ViewUtils.setHeight(0.079f);
                space = 10;
                if (itemHeight + 10 > minHeight) {
                    space = 20;
                    itemHeight = minHeight - 20;
                } else {
                    int diff = minHeight - itemHeight;
                    space = diff;
                }
                dimens = new int[]{0, itemHeight};
                setChoiseQuestion();
            } else {

                // The horizontal row is centred with narrower side margins and takes its height
                // from the items.
                recyParams.gravity = Gravity.CENTER;
                recyParams.leftMargin = ViewUtils.setWidth(0.195f);
                recyParams.rightMargin = ViewUtils.setWidth(0.156f);
                quiz_recyclerviewParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                int itemWidth = ViewUtils.setWidth(0.146f);
                int minWidth = itemWidth * count;

                // With a 1000 px width, 6 options need 876 px, which is more than 772, so each
                // item shrinks to 772 / 6 minus the gap; 3 options need 438 px and get (649 - 438)
                // / 2 = 105 px between them; 2 options get a fixed 100 px; a single option gets 0.
                if (minWidth > ViewUtils.setWidth(0.772f)) {
                    itemWidth = ViewUtils.setWidth(0.772f) / count - ViewUtils.setHeight(0.024f);
                    space = ViewUtils.setHeight(0.024f);
                } else if (count == 2) {
                    space = ViewUtils.setWidth(0.1f);
                } else {
                    int diff = ViewUtils.setWidth(0.649f) - minWidth;
                    space = count > 1 ? diff / (count - 1) : 0;
                }
                // The height keeps a 1.177 ratio to the width, for example 114 px wide gives 134
                // px high.
                dimens = new int[]{itemWidth, (int) (itemWidth * 1.177f)};
                setChoiseQuestion();
            }
        } else if (item.getType() == 3) {
            // A matching question uses the full area with no side margins; types other than 0 and
            // 3 get no answer area.
            recyParams.leftMargin = 0;
            recyParams.rightMargin = 0;
            recyParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            recyParams.gravity = Gravity.CENTER;
            setSortQuestion();
        }
    }

    /**
     * Builds one car: the ore is added first so it is drawn behind the box, the board sits just
     * under the box, and the wheel row overlaps the board by 10 px.
     */
    private RelativeLayout addTrolley(int index) {
        RelativeLayout mRelativeLayout = new RelativeLayout(mContext);
        mRelativeLayout.setClipChildren(false);
        mRelativeLayout.setClipToPadding(false);
        mRelativeLayout.addView(addOre(index));

        ImageView imageView1 = new ImageView(mContext);
        imageView1.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(boxWidth, boxHeight);
        GlideUtil.intoDefault(mContext, R.mipmap.ic_car_box, imageView1);
        mRelativeLayout.addView(imageView1, layoutParams1);

        ImageView imageView2 = new ImageView(mContext);
        imageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(bordWidth, bordHeight);
        layoutParams2.topMargin = boxHeight;
        layoutParams2.leftMargin = borderSpace;
        layoutParams2.rightMargin = borderSpace;
        GlideUtil.intoDefault(mContext, R.mipmap.ic_car_board, imageView2);
        mRelativeLayout.addView(imageView2, layoutParams2);

        RelativeLayout mRelativeLayout1 = new RelativeLayout(mContext);
        addWheel(boxWidth, (int) (boxWidth * 0.146f), mRelativeLayout1);
        addWheel(boxWidth, (int) (boxWidth * 0.28f), mRelativeLayout1);
        addWheel(boxWidth, (int) (boxWidth * 0.646f), mRelativeLayout1);
        addWheel(boxWidth, (int) (boxWidth * 0.818f), mRelativeLayout1);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(bordWidth, bordHeight);
        layoutParams3.topMargin = boxHeight + bordHeight - 10;
        mRelativeLayout.addView(mRelativeLayout1, layoutParams3);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Places car `index` along the row; with boxWidth 240, linkWidth 25 and borderSpace 5, the
        // offsets are 0, 255 and 510.
        layoutParams.leftMargin = (boxWidth + (linkWidth - borderSpace * 2)) * index;
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        mRelativeLayout.setLayoutParams(layoutParams);
        return mRelativeLayout;
    }


    /**
     * Builds the front piece, 11% of the screen width with a 0.777 height ratio, carrying three
     * wheels instead of four.
     */
    private RelativeLayout addFront() {
        RelativeLayout mRelativeLayout = new RelativeLayout(mContext);
        ImageView imageView1 = new ImageView(mContext);
        imageView1.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int frontWidth = ViewUtils.setWidth(0.110f);
        int frontHeight = (int) (frontWidth * 0.777f);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(frontWidth, frontHeight);
        GlideUtil.intoDefault(mContext, R.mipmap.ic_car_front, imageView1);
        mRelativeLayout.addView(imageView1, layoutParams1);

        RelativeLayout mRelativeLayout1 = new RelativeLayout(mContext);
        addWheel(frontWidth, (int) (frontWidth * 0.146f), mRelativeLayout1);
        addWheel(frontWidth, (int) (frontWidth * 0.28f), mRelativeLayout1);
        addWheel(frontWidth, (int) (frontWidth * 0.646f), mRelativeLayout1);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(bordWidth, bordHeight);
        layoutParams3.topMargin = frontHeight - 10;
        mRelativeLayout.addView(mRelativeLayout1, layoutParams3);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Puts the front after three boards and three links; with the sample sizes that is 690 +
        // 75 + 5 = 770.
        layoutParams.leftMargin = bordWidth * 3 + linkWidth * 3 + borderSpace;
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        mRelativeLayout.setLayoutParams(layoutParams);
        return mRelativeLayout;
    }

    /**
     * Must run after oreViews is created, since every ore is registered there for setOreAnimator.
     */
    private ImageView addOre(int index) {
        ImageView imageView1 = new ImageView(mContext);
        imageView1.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(boxWidth, oreHeight);
        imageView1.setLayoutParams(layoutParams1);
        GlideUtil.intoDefault(mContext, R.mipmap.ic_car_ore, imageView1);
        oreViews.add(imageView1);
        return imageView1;
    }

    /**
     * Each wheel is a wheelWidth square offset by `margin` inside the wheel row, and it starts
     * rotating as soon as it is added.
     */
    private void addWheel(int parentWidth, int margin, RelativeLayout root) {
        ImageView imageView2 = new ImageView(mContext);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(wheelWidth, wheelWidth);
        layoutParams2.leftMargin = margin;
        GlideUtil.intoDefault(mContext, R.mipmap.ic_car_wheel, imageView2);
        root.addView(imageView2, layoutParams2);
        AnimationUtil.rotateAni(imageView2);
    }

    /**
     * Builds the coupling after car `index`; it is made taller by `margin` above and below so that
     * the FIT_CENTER image sits centred on the board.
     */
    private ImageView addLink(int index) {
        ImageView imageView1 = new ImageView(mContext);
        imageView1.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int margin = wheelWidth - 20;
        // With wheelWidth 34, bordHeight 28 and linkHeight 9: margin = 14 + 9 = 23, so the view is
        // 9 + 46 = 55 px high, and the first link sits at 230 + 0 + 5 = 235.
        margin = margin + (bordHeight - linkHeight) / 2;
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(linkWidth, linkHeight + margin * 2);
        layoutParams1.leftMargin = bordWidth * (index + 1) + linkWidth * index + borderSpace;
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        GlideUtil.intoDefault(mContext, R.mipmap.ic_car_link, imageView1);
        imageView1.setLayoutParams(layoutParams1);
        return imageView1;
    }

    private int getBg() {
        // Cycles backgrounds by position mod 5: 0 and 1 give bg2, 2 gives bg3, 3 gives bg4 and 4
        // gives bg5, so position 7 gives bg3; bg1 is returned only when the remainder is negative.
        if (position % 5 == 0 || position % 5 == 1) {
            return R.mipmap.ic_game_bg2;
        } else if (position % 5 == 2) {
            return R.mipmap.ic_game_bg3;
        } else if (position % 5 == 3) {
            return R.mipmap.ic_game_bg4;
        } else if (position % 5 == 4) {
            return R.mipmap.ic_game_bg5;
        }
        return R.mipmap.ic_game_bg1;
    }

    private void notifyChildItemAction(int action, Object obj, int arg1, int arg2, View view, int subjectId, int optionId) {
        // Action codes used in this class: 1 correct choice, 0 wrong choice, 9 correct match, 7
        // last correct match, 4 wrong match and 10 match click.
        QuizEvent quizEvent = new QuizEvent(action, obj, arg1, arg2, view, subjectId, optionId);
        EventBus.getDefault().post(quizEvent);
    }

    /**
     * 接受数据，初始化适配器
     */
    private void setChoiseQuestion() {


        vb.quizRecyclerview.setVisibility(View.VISIBLE);
        vb.answerView.setVisibility(View.GONE);
        adapter = new ScienceQuizAnswerAdapter(2, item.getLayout(), dimens);

        // Only type 0 questions reach here, so the test comes down to layout 1 giving a vertical
        // list and anything else a horizontal one.
        if ((item.getType() == 0 && item.getLayout() == 1)) {
            vb.quizRecyclerview.setLayoutManager(new LinearLayoutManager(AppContext.getContext(), LinearLayoutManager.VERTICAL, false));
            vb.quizRecyclerview.addItemDecoration(new SpaceItemDecoration(space));
        } else {
            vb.quizRecyclerview.setLayoutManager(new LinearLayoutManager(AppContext.getContext(), LinearLayoutManager.HORIZONTAL, false));
            vb.quizRecyclerview.addItemDecoration(new SpaceItemDecoration(space, 0, 0, 0));
        }
        //需要显示图片
        adapter.setHasPic(true);
        adapter.setItems(item.getCourseSubjects());
        vb.quizRecyclerview.setAdapter(adapter);
        adapter.setViewEventListener(new ViewEventListener<Quize.QuizOption>() {
            @Override
            public void onViewEvent(int position1, Quize.QuizOption t, int eventCode, View itemView) {
                //处理选中事件
                resetData(adapter.getList(), eventCode);
                adapter.notifyDataSetChanged();
                // A correct pick raises all the ore loads and posts action 1; a wrong pick posts
                // action 0.
                if (t.getAnswer() == 1) {//回答正确
                    setOreAnimator();
                    notifyChildItemAction(1, t, 0, position, itemView, item.getSubjectid(), t.getOptionid());
                } else {//回答错误
                    notifyChildItemAction(0, t, 0, position, itemView, item.getSubjectid(), t.getOptionid());

                    // Swaps the question text for the analysis only when the question has a
                    // non-empty audio URL; otherwise the question text stays shown.
                    if (item.getAlsaudiourl() != null && !"".equals(item.getAlsaudiourl())) {
                        vb.tvAnswerDetail.setText(StringUtil.initValue(item.getAnalysis(), 3));
                        vb.tvQuestion.setVisibility(View.GONE);
                        vb.tvAnswerDetail.setVisibility(View.VISIBLE);
                    } else {
                        vb.tvQuestion.setVisibility(View.VISIBLE);
                        vb.tvAnswerDetail.setVisibility(View.GONE);
                    }

                }
            }
        });
    }

    private void setOreAnimator() {
        for (ImageView imageView : oreViews) {
            // Lifts each ore by two thirds of its height using integer math, for example oreHeight
            // 51 gives -102 / 3 = -34.
            AnimationUtil.translateAni(imageView, -oreHeight * 2 / 3);
        }
    }

    private List<String> rightAnswers;
    private int titleMargin;

    private void setSortQuestion() {

        // Guard so that only matching questions replace the option list with the matching view;
        // the trolley is hidden in this mode.
        if (item.getType() != 3) return;
        vb.quizRecyclerview.setVisibility(View.GONE);
        vb.answerView.setVisibility(View.VISIBLE);
        vb.llTrolley.setVisibility(View.GONE);

        // Reset before the early return, so a question without classifications starts at zero.
        correctCount = 0;
        if (item.getClassifys() == null || item.getClassifys().size() < 1) return;
        // Collects each Classify's option text for the matching view; the expected answers come
        // from the question's answer string split on ";".
        String[] strings = new String[item.getClassifys().size()];
        for (int i = 0; i < item.getClassifys().size(); i++) {
            strings[i] = ((Classify) item.getClassifys().get(i)).getOptionContent();
        }
        // list is non-empty here because lazyLoadData returns earlier when there are no options.
        vb.answerView.setData(list, strings, item.getAnswer().split(";"), 6, 1);
        vb.answerView.setOnItemClick(new ScienceGameLinkLineView.OnItemClickListener() {
            @Override
            public void onAnswerCorrect() {
                correctCount++;
                // Posts 9 for each correct match until the count reaches the number of options,
                // then posts 7; with 3 options, the first two give 9 and the third gives 7.
                if (correctCount == list.size()) {
                    notifyChildItemAction(7, item, 0, position, vb.answerView, item.getSubjectid(), -1);
                } else {
                    notifyChildItemAction(9, item, 0, position, vb.answerView, item.getSubjectid(), -1);
                }
            }

            @Override
            public void onAnswerError() {
                notifyChildItemAction(4, item, 0, position, vb.answerView, item.getSubjectid(), -1);
            }

            @Override
            public void onAnswerClick() {
                notifyChildItemAction(10, item, 0, position, vb.answerView, item.getSubjectid(), -1);
            }
        });

    }

    /**
     * The `position` parameter hides the field and is the picked index; only that option is
     * selected, and it gets a star only if it is the correct answer.
     */
    public void resetData(List<Quize.QuizOption> list, int position) {

        for (int j = 0; j < list.size(); j++) {
            Quize.QuizOption courseSubject = list.get(j);
            if (j == position) {
                courseSubject.setSelected(true);
                if (courseSubject.getAnswer() == 1) {
                    courseSubject.setShowStar(true);
                } else {
                    courseSubject.setShowStar(false);
                }
            } else {
                courseSubject.setSelected(false);
                courseSubject.setShowStar(false);
            }
            // Every option is disabled, so each question takes one pick; an out-of-range index
            // selects nothing but still disables them all.
            list.get(j).setEnable(false);
        }
    }
}
