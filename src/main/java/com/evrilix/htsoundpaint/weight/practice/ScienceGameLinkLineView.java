/*
 * Builds a matching or sorting quiz board from quiz options and answer strings, choosing one of
 * several modes by `type` and `layout`. `setData` stores the options and answers, and shuffles the
 * bottom list for types 1 and 2. The first `onMeasure` then adds all child views and creates an
 * `ItemDragHelper` over the draggable list. In click modes, the tapped top and bottom views are
 * kept in shared fields; once both are set, `answers[order]` is checked against both options'
 * order numbers, and a match either draws a line or hands both views to `QuizDragFloatViewHelper`
 * for a move animation. In drag modes, touches go first to the drag helper, and
 * `OnBaseDragListener` copies the dragged view into its target slot; every outcome is reported
 * through `OnItemClickListener`, which must be set before the first tap.
 */
package com.evrilix.htsoundpaint.weight.practice;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.util.AnimationUtil;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.module.course.common.view.QuizDragFloatViewHelper;
import com.evrilix.htsoundpaint.weight.practice.listener.OnItemDragListener;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * <p>
 *     连线视图
 */
public class ScienceGameLinkLineView extends RelativeLayout {

    private static final String TAG = "LinkLineView";
    private Context mContext;
    /**
     * Top-row or left-column options; the view's index in `topViews` matches the option's index
     * here only while no option is skipped for lacking a picture.
     */
    private List<Quize.QuizOption> mTopOptionList;
    /**
     * Bottom-row or right-column options; `setData` shuffles the caller's own list in place, so
     * the caller sees the new order too.
     */
    private List<Quize.QuizOption> mBottomOptionList;
    // 和ItemDragHelper联合控制拖拽。
    private ItemDragHelper dragHelper;
    // 和ITemDragHelper联合操作lauout。
    private QuizDragFloatViewHelper floatViewHelper;
    private OnItemClickListener mItemListener;
    /**
     * Expected pairings, indexed by `order` (the index of the tapped top view); a pair counts as
     * correct when the entry's text contains both options' order numbers.
     */
    private String[] answers;
    /**
     * Mode selector: 1 is click matching, 2 is dragging bottom items onto numbered top slots, and
     * 3 and 6 are dragging top pictures into sort boxes or trolleys; other values make `onMeasure`
     * add no children.
     */
    private int type;
    /**
     * Only read for type 1: 1 puts pictures above text, and 2 builds two text columns joined by
     * drawn lines.
     */
    private int layout;
    // 初始化一些数据
    private boolean isInit = true;
    /**
     * Item size in pixels, set by the `draw*` method of the current mode; the `generate*` methods
     * read it, so it must be computed before any view is generated.
     */
    private int width;
    private int height;
    private int viewWidth;
    private int viewHeight;
    private int dragHorSpace;
    /**
     * Vertical gap between the top row and the bottom row, fixed once in `init` before any
     * measuring.
     */
    private int dragVerticalSpace;
    /**
     * Index of the most recently tapped top view; it picks which `answers` entry both click
     * handlers check.
     */
    private int order;
    /**
     * Left offset that centres a row horizontally; it is set to 0 when the row had to be shrunk to
     * fit `viewWidth`.
     */
    private int centerSpace;
    /**
     * Horizontal gap between items; `addSortView` and `addBordSortView` overwrite it with 30 after
     * the top row has already been placed.
     */
    private int space;
    /**
     * Number of top options, used by the row-fitting formulas; it stays 3 until `setData` receives
     * a non-empty list.
     */
    private int count = 3;
    /**
     * Ordered lists of the generated top and bottom views; their indexes are the `from`/`to`
     * positions used by the drag helper and by `onDragFinish`.
     */
    public List<View> topViews = new ArrayList<>();
    public List<View> bottomViews = new ArrayList<>();
    public List<LinearLayout> sortViews = new ArrayList<>();
    /**
     * Parallel flags, one per left or right text view, marking items already matched so the reset
     * methods keep their highlight.
     */
    public List<Boolean> topSelList = new ArrayList<>();
    public List<Boolean> bottomSelList = new ArrayList<>();
    /**
     * Lines painted in the previous frame; `dispatchDraw` refills this list from
     * `newLinkLineBeanList` after every draw.
     */
    private List<LinkLineBean> linkLineBeanList = new ArrayList<>();
    /**
     * Lines to paint in the next frame: the previous lines plus the newest one, minus any that
     * share an endpoint with it.
     */
    private List<LinkLineBean> newLinkLineBeanList = new ArrayList<>();

    /**
     * Current bottom or right selection: its index, the flag, the view and its option; a correct
     * match clears the flag and the view through `drawLinkLine`.
     */
    private int bottomPosition;
    private int bottomHeight;
    public boolean bottomSelected;
    public View tvBottomSelected;
    public Quize.QuizOption bottomOption;

    /**
     * Current top or left selection, mirroring the bottom fields; `topOption` supplies the first
     * order number checked against `answers[order]`.
     */
    private int topPosition;
    private int topHeight;
    public boolean topSelected;
    public View tvTopSelected;
    public Quize.QuizOption topOption;


    /**
     * Kept so that `cancelAnimation` can stop a running move animation.
     */
    private ValueAnimator animator;
    /**
     * Trolley geometry for type 6, all derived in `onMeasure` from `boxWidth` and `linkWidth`
     * before `drawSortPicture1` runs.
     */
    private int boxWidth;
    private int boxHeight;
    private int borderSpace;
    private int bordWidth;
    private int bordHeight;
    private int wheelWidth;
    private int linkHeight;
    private int linkWidth;
    private int oreHeight;
    /**
     * Labels of the sort targets; each entry becomes one box or trolley, and so one entry in both
     * `bottomViews` and `sortViews`.
     */
    private String[] sortList;

    /**
     * Each of the four constructors ends in `init`, so the float helper and the vertical gap exist
     * however the view is created.
     */
    public ScienceGameLinkLineView(Context context) {
        super(context);
        init(context);
    }

    public ScienceGameLinkLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScienceGameLinkLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ScienceGameLinkLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * 初始化相关参数
     *
     * @param context
     */
    private void init(Context context) {
        // Kept for building child views and reading resources later.
        mContext = context;
        floatViewHelper = new QuizDragFloatViewHelper();
        dragVerticalSpace = ViewUtils.setHeight(0.052f);
    }

    /**
     * Overload for types 1 and 2. All arguments are stored before the empty checks, so an empty
     * list leaves `count` unchanged and lets the other fields take effect anyway.
     */
    public void setData(List<Quize.QuizOption> topOptionList, List bottomOptionList, String[] answers, int type, int layout) {
        mTopOptionList = topOptionList;
        mBottomOptionList = bottomOptionList;
        this.answers = answers;
        this.type = type;
        this.layout = layout;
        if (mTopOptionList == null || mTopOptionList.size() == 0) {
            return;
        }
        if (mBottomOptionList == null || mBottomOptionList.size() == 0) {
            return;
        }
        count = mTopOptionList.size();
        // Type 2 stamps each bottom option with its position before shuffling, so the order
        // survives the shuffle: [A,B,C] gets orders 0,1,2 and, shuffled to [C,A,B], C still
        // carries 2. Type 1 shuffles without stamping and keeps the orders from the data.
        if (type == 2) {
            for (int i = 0; i < mBottomOptionList.size(); i ++) {
                mBottomOptionList.get(i).setOrder(i);
            }
            Collections.shuffle(mBottomOptionList);
        } else if (type == 1) {
            Collections.shuffle(mBottomOptionList);
        }
    }

    /**
     * Overload for types 3 and 6: there is no bottom option list, and the sort targets come from
     * `sortListData`.
     */
    public void setData(List<Quize.QuizOption> topOptionList, String[] sortListData, String[] answers, int type, int layout) {
        mTopOptionList = topOptionList;
        this.answers = answers;
        sortList = sortListData;
        this.type = type;
        this.layout = layout;
        if (mTopOptionList == null || mTopOptionList.size() == 0) {
            return;
        }
        // Each top option gets the index of the first answer that contains its option id as a whole number. An
        // option matched by no answer keeps whatever order it already had.
        if (type == 3 || type == 6) {
            for (Quize.QuizOption option : mTopOptionList) {
                for (int i = 0; i < answers.length; i ++) {
                    String answer = answers[i];
                    if (StringUtil.containsId(answer, "" + option.getOptionid())) {
                        option.setOrder(i);
                        break;
                    }
                }
            }
        }
        // `count` is set only after the order stamping, and only for a non-empty top list.
        count = mTopOptionList.size();
    }

    /**
     * The whole board is built once, on the first measure, guarded by `isInit`; later passes only
     * call `super`. The height comes from the measure spec and the width from
     * `ViewUtils.setWidth(0.834f)`.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (isInit) {
            viewHeight = MeasureSpec.getSize(heightMeasureSpec);
            viewWidth = ViewUtils.setWidth(0.834f);
            setMeasuredDimension(viewWidth, viewHeight);
            // Type 2 takes this branch whatever `layout` is; types 1 and 2 give the drag helper
            // `topViews`, while types 3 and 6 give it `bottomViews`.
            if ((type == 1 && layout == 1) || type == 2) {
                drawPhoneAndTextForLine();
                dragHelper = new ItemDragHelper(topViews, floatViewHelper);
            } else if (type == 1 && layout == 2){
                drawTextForLine();
                dragHelper = new ItemDragHelper(topViews, floatViewHelper);
            } else if (type == 3) {
                drawSortPicture();
                dragHelper = new ItemDragHelper(bottomViews, floatViewHelper);
            } else if (type == 6) {
                // Example: if `setWidth(0.120f)` gives 240 px, then `boxHeight` is 61,
                // `borderSpace` is 5, `bordWidth` is 230, `bordHeight` is 28, `wheelWidth` is 34
                // and `oreHeight` is 51 (each truncated by the int casts).
                boxWidth = ViewUtils.setWidth(0.120f);
                boxHeight = (int) (boxWidth * 0.258f);
                borderSpace = (int) (boxWidth * 0.021f);
                bordWidth = ViewUtils.setWidth(0.12f) - borderSpace * 2;
                bordHeight = (int) (bordWidth * 0.123f);
                linkWidth = ViewUtils.setWidth(0.025f);
                linkHeight = (int) (linkWidth * 0.378f);
                wheelWidth = (int) (boxWidth * 0.142f);
                oreHeight = (int) (boxWidth * 0.215f);
                drawSortPicture1();
                dragHelper = new ItemDragHelper(bottomViews, floatViewHelper);
            }
            // 设置ItemDragHelper 相关数据
            if (dragHelper != null) {
                dragHelper.setOnItemDragListener(new OnBaseDragListener());
            }
            // Cleared only after the children are added, so a later measure pass cannot add the
            // rows a second time.
            isInit = false;
        }
    }

    /**
     * Layout for type 6: a top row of pictures sized to 3/5 of the height, and trolleys below it.
     */
    private void drawSortPicture1() {
        viewWidth = ViewUtils.setWidth(0.834f);
        space = ViewUtils.setWidth(0.058f);
        // Phones subtract the gap before taking 3/5, tablets after. With `viewHeight` 1000 and a
        // gap of 50: phone (950/5)*3 = 570, tablet 600-50 = 550.
        if (!DensityUtil.isTablet(mContext)) {
            height = (viewHeight - dragVerticalSpace) / 5 * 3;
        } else {
            height = (viewHeight / 5 * 3) - dragVerticalSpace;
        }
        width = (int) (height * 0.845f);
        centerSpace = (viewWidth - (height * count + (count - 1) * space)) / 2;
        // If the row is too wide, the items shrink to share `viewWidth` with 20 px gaps. Example:
        // width 1600 and count 4 give width (1600-60)/4 = 385 and height 455.
        if (width * count + space * (count - 1) > viewWidth) {
            width = (viewWidth - 20 * (count - 1)) / count;
            space = 20;
            height = (int) (width * 1.183f);
            centerSpace = 0;
        }
        addTopView();
        addBordSortView();
    }

    /**
     * Layout for type 3: a top row of pictures and sort boxes below it.
     */
    private void drawSortPicture() {
        space = ViewUtils.setWidth(0.058f);
        if (!DensityUtil.isTablet(mContext)) {
            height = (viewHeight - dragVerticalSpace) / 5 * 3;
        } else {
            height = (viewHeight / 5 * 3) - dragVerticalSpace;
        }
        width = (int) (height * 0.845f);
        centerSpace = (viewWidth - (height * count + (count - 1) * space)) / 2;
        // Unlike `drawSortPicture1`, the fallback keeps the current `space`. Example: width 1600,
        // space 90 and count 4 give width (1600-270)/4 = 332 and height 392.
        if (height * count + (count - 1) * space > viewWidth) {
            width = (viewWidth - space * (count - 1)) / count;
            height = (int) (width * 1.183f);
            centerSpace = 0;
        }
        addTopView();
        addSortView();
    }

    /**
     * Layout for type 1 with layout 2: two text columns of fixed `dp_40` height. `centerSpace` is
     * not set here, so the columns start at its current value, which is 0 on a fresh view.
     */
    private void drawTextForLine() {
        height = AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_40);
        width = (int) (height * 0.845f);
        space = ViewUtils.setHeight(0.058f);
        addLeftView();
        addRightView();
    }

    /**
     * 连线
     */
    private void drawLinkLine() {
        if (tvTopSelected == null || tvBottomSelected == null) {
            return;
        }
        float startX = tvTopSelected.getRight();
        float startY = (tvTopSelected.getTop() + tvTopSelected.getBottom()) / 2f;
        float endX = tvBottomSelected.getLeft();
        float endY = (tvBottomSelected.getTop() + tvBottomSelected.getBottom()) / 2f;

        // The new list starts as a copy of the current lines; any line sharing an endpoint with
        // the new one is then removed, so re-linking an item replaces its old line.
        if (linkLineBeanList == null) {
            linkLineBeanList = new ArrayList<>();
        }
        newLinkLineBeanList = new ArrayList<>();

        for (LinkLineBean bean : linkLineBeanList) {
            newLinkLineBeanList.add(bean);
        }

        Iterator<LinkLineBean> iterator = newLinkLineBeanList.iterator();
        while (iterator.hasNext()) {
            LinkLineBean next = iterator.next();
            if (next == null) {
                continue;
            }
            // 判断是否连击点是否之前存在跟新连接点一致，条件分别为左左、左右、右左、右右
            if ((startX == next.getStartX() && startY == next.getStartY())
                    || (startX == next.getEndX() && startY == next.getEndY())
                    || (endX == next.getStartX() && endY == next.getStartY())
                    || (endX == next.getEndX() && endY == next.getEndY())) {
                iterator.remove();
            }
        }

        LinkLineBean linkLineBean = new LinkLineBean(startX, startY, endX, endY);

        // The loop yields `topPosition` when it is a valid index into `topViews` and -1 otherwise;
        // for example, position 5 with three top views gives -1. The right index is found the same
        // way.
        int left = -1;
        // 封装到bean中
        for (int i = 0; i < topViews.size(); i ++) {
            if (topPosition == i) {
                left = i;
                break;
            }
        }
        linkLineBean.setLeftIndex(left);
        int right = -1;
        for (int j = 0; j < bottomViews.size(); j ++) {
            if (bottomPosition == j) {
                right = j;
                break;
            }
        }
        linkLineBean.setRightIndex(right);
        newLinkLineBeanList.add(linkLineBean);

        //  状态初始化
        topSelected = false;
        bottomSelected = false;
        tvTopSelected = null;
        tvBottomSelected = null;
        invalidate();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Layout for type 1 with layout 1, and for type 2: items sized to half the height, with the
     * top row from `addTopView` and the bottom row from `mView`.
     */
    private void drawPhoneAndTextForLine() {
        space = ViewUtils.setWidth(0.058f);
        if (!DensityUtil.isTablet(mContext)) {
            height = (viewHeight - dragVerticalSpace) / 2;
        } else {
            height = (viewHeight / 2) - dragVerticalSpace;
        }
        centerSpace = (viewWidth - (height * count + (count - 1) * space)) / 2;
        // If `count` squares plus their gaps exceed the width, the height shrinks to fit exactly:
        // width 1600, space 90 and count 4 give height (1600-270)/4 = 332. The width is 0.845 of
        // whichever height results.
        if (height * count + (count - 1) * space > viewWidth) {
            height = (viewWidth - space * (count - 1)) / count;
            centerSpace = 0;
        }
        width = (int) (height * 0.845f);
        addTopView();
        mView();
    }

    /**
     * Left column for the text-line mode, placed at a top margin of (height + space) * i +
     * centerSpace.
     */
    private void addLeftView() {
        for (int a = 0; a < mTopOptionList.size(); a ++) {
            Quize.QuizOption option = mTopOptionList.get(a);
            // `generateShadowTextView` has already appended the view to `topViews`, so
            // `topViews.get(i)` is this same view as long as `topViews` started empty.
            final int i = a;
            View mView = generateShadowTextView(option, i, 1);
            if (mView != null) {
                topSelList.add(false);
                // Tapping sets `order` to this index and clears the highlight of unmatched left
                // items when a different view is picked. If a right item is already selected, both
                // order numbers are looked up in `answers[order]`; for example, "1,3" accepts top
                // order 1 with bottom order 3.
                mView.setOnClickListener(view -> {
                    mItemListener.onAnswerClick();
                    order = i;
                    if (tvTopSelected != view) {
                        resetLeftStatus();
                    }
                    view.setSelected(true);
                    topViews.get(i).setBackgroundResource(R.drawable.shape_quiz_pic_sel_border);
                    topSelected = true;
                    topPosition = i;
                    tvTopSelected = view;
                    topOption = option;
                    if (bottomSelected) {
                        if (answers[order].contains("" + topOption.getOrder()) && answers[order].contains("" + bottomOption.getOrder())) {
                            // Disabling both views stops further taps on them, and the flags keep
                            // their highlight through later resets.
                            tvTopSelected.setEnabled(false);
                            tvBottomSelected.setEnabled(false);
                            topSelList.set(i, true);
                            bottomSelList.set(bottomPosition, true);
                            drawLinkLine();
                            mItemListener.onAnswerCorrect();
                        } else {
                            AnimationUtil.shakeAni(view, 2.0f).start();
                            mItemListener.onAnswerError();
                        }
                    }
                });
                // Each column takes 40% of the view's width, so at least 20% stays free between
                // them for the lines.
                LayoutParams params = new LayoutParams((int) (viewWidth * 0.4f), height);
                params.topMargin = (height + space) * i + centerSpace;
                params.addRule(ALIGN_PARENT_LEFT);
                addView(mView, params);
            }
        }
    }

    /**
     * Right column, mirroring `addLeftView`. The check uses `order` from the last left tap, so
     * tapping right before any left item only stores the selection.
     */
    private void addRightView() {
        for (int b = 0; b < mBottomOptionList.size(); b ++) {
            final Quize.QuizOption option = mBottomOptionList.get(b);
            final int i = b;
            View mView = generateShadowTextView(option, i, 2);
            if (mView != null) {
                bottomSelList.add(false);
                mView.setOnClickListener(view -> {
                    mItemListener.onAnswerClick();
                    if (tvBottomSelected != view) {
                        resetRightStatus();
                    }
                    bottomPosition = i;
                    view.setSelected(true);
                    bottomViews.get(i).setBackgroundResource(R.drawable.shape_quiz_pic_sel_border);
                    bottomSelected = true;
                    tvBottomSelected = view;
                    bottomOption = option;
                    if (topSelected == true) {
                        String rightAnswer1 = answers[order];
                        if (rightAnswer1.contains("" + topOption.getOrder()) && rightAnswer1.contains("" + bottomOption.getOrder())) {
                            tvTopSelected.setEnabled(false);
                            tvBottomSelected.setEnabled(false);
                            topSelList.set(topPosition, true);
                            bottomSelList.set(i, true);
                            drawLinkLine();
                            mItemListener.onAnswerCorrect();
                        } else {
                            AnimationUtil.shakeAni(view, 2.0f).start();
                            mItemListener.onAnswerError();
                        }
                    }
                });
                LayoutParams params = new LayoutParams((int) (viewWidth * 0.4f), height);
                params.topMargin = (height + space) * i + centerSpace;
                params.addRule(ALIGN_PARENT_RIGHT);
                addView(mView, params);
            }
        }
    }

    /**
     * Builds the bottom row for `drawPhoneAndTextForLine`. Type 2 shows a picture when
     * `optionContent` is not the empty string and the option name otherwise; `generateImageView`
     * returns null without a picture URL, and that option is then skipped.
     */
    private void mView() {
        for (int i = 0; i < mBottomOptionList.size(); i ++) {
            Quize.QuizOption option = mBottomOptionList.get(i);
            View picView;
            if (type == 1) {
                picView = generateTextView(option, i);
            } else if (type == 2) {
                if (!"".equals(option.getOptionContent())) {
                    picView = generateImageView(option, i);
                } else {
                    picView = generateTextView(option, i);
                    ((TextView) picView).setText(option.getOptionname());
                }
            } else {
                picView = generateTextView(option, i);
                ((TextView) picView).setText(option.getOptionname());
            }
            if (picView != null) {
                if (type == 1) {
                    // Type 1 tap: highlights the item in white-on-selected style. On a correct
                    // pair, both originals are hidden and their screen positions go to the float
                    // helper to be animated; the correct result is reported when
                    // `startTranslateAnimation` reaches its end.
                    picView.setOnClickListener(view -> {
                        mItemListener.onAnswerClick();
                        if (tvBottomSelected != view) {
                            resetBottomStatus();
                        }
                        view.setSelected(true);
                        view.setBackgroundResource(R.drawable.shape_quiz_pic_sel_bg);
                        if (view instanceof TextView) {
                            ((TextView) view).setTextColor(getResources().getColor(R.color.white));
                        }
                        bottomSelected = true;
                        tvBottomSelected = view;
                        bottomOption = option;
                        // 创建 TopView 与 BottomView
                        if (topSelected == true) {
                            if (answers[order].contains("" + topOption.getOrder()) && answers[order].contains("" + bottomOption.getOrder())) {
                                tvTopSelected.setVisibility(View.GONE);
                                tvBottomSelected.setVisibility(View.GONE);
                                floatViewHelper.createTopAndBottomView(tvTopSelected, tvBottomSelected, getLocation(tvTopSelected), getLocation(tvBottomSelected));
                                startTranslateAnimation();
                            } else {
                                mItemListener.onAnswerError();
                            }
                        }
                    });
                } else if (type == 2) {
                    // Taken before the view is appended below, so it equals this view's index in
                    // `bottomViews`. Returning true keeps all later touch events on this view.
                    final int finalI = bottomViews.size();
                    picView.setOnTouchListener(new OnTouchListener() {

                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                dragHelper.startDrag(v, finalI, option, type);
                            }
                            return true;
                        }
                    });
                }
                // The bottom row sits one item height plus the gap below the top row, with the
                // same horizontal step as the top row.
                LayoutParams params = new LayoutParams(width, height);
                params.leftMargin = (width + space) * i + centerSpace;
                params.topMargin = height + dragVerticalSpace;
                addView(picView, params);
                bottomViews.add(picView);
            }
        }
    }

    /**
     * Top row: pictures for types 1, 3 and 6, and numbered text tiles for type 2. A missing
     * picture skips the option, so later indexes shift.
     */
    private void addTopView() {
        for (int a = 0; a < mTopOptionList.size(); a ++) {
            Quize.QuizOption option = mTopOptionList.get(a);
            final int i = a;
            final View picTextView;
            if (type == 1 || type == 3 || type == 6) {
                picTextView = generateImageView(option, i);
            } else {
                picTextView = generateTextView(option, i);
            }
            if (picTextView != null) {
                if (type == 1) {
                    // Same matching rule as the bottom row's tap handler. On a correct pair, the
                    // whole board is disabled before the selected views are handed to the float
                    // helper.
                    picTextView.setOnClickListener(view -> {
                        mItemListener.onAnswerClick();
                        order = i;
                        if (tvTopSelected != view) {
                            resetTopStatus();
                        }
                        view.setSelected(true);
                        picTextView.setBackgroundResource(R.drawable.shape_quiz_pic_sel_bg);
                        topSelected = true;
                        tvTopSelected = view;
                        topOption = option;
                        if (bottomSelected) {
                            if (answers[order].contains("" + topOption.getOrder()) && answers[order].contains("" + bottomOption.getOrder())) {
                                // 禁用所有点击事件
                                setEnabled(false);
                                // 移动选中项
                                tvTopSelected.setVisibility(GONE);
                                tvBottomSelected.setVisibility(GONE);
                                floatViewHelper.createTopAndBottomView(tvTopSelected, tvBottomSelected, getLocation(tvTopSelected), getLocation(tvBottomSelected));
                                startTranslateAnimation();
                            } else {
                                mItemListener.onAnswerError();
                            }
                        }
                    });
                } else if (type == 3 || type == 6) {
                    final Quize.QuizOption option1 = option;
                    // This view's index in `topViews`, taken before it is appended at the end of
                    // the loop; `onDragFinish` receives it back as `from`.
                    final int finalI = topViews.size();
                    picTextView.setOnTouchListener(new OnTouchListener() {

                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                dragHelper.startDrag(v, finalI, option1, type);
                            }
                            return true;
                        }
                    });
                }
                int leftMargin = getLeftMargin(i);
                LayoutParams params = new LayoutParams(width, height);
                params.leftMargin = leftMargin;
                params.addRule(ALIGN_PARENT_TOP);
                // For type 6, the top row is pushed down so the free height is split into three
                // equal gaps. Example: height 1000, trolley stack 61+28+34 = 123, and item 400
                // give (1000-246-400)/3 = 118.
                if (type == 6) {
                    params.topMargin = (viewHeight - (boxHeight + bordHeight + wheelWidth) * 2 - height) / 3;
                }
                addView(picTextView, params);
                // Type 2 puts a 30 px arrow between neighbouring slots, none after the last:
                // (space - 30)/2 centres it in the gap, and (height - 30)/2 centres it on the
                // item.
                if (type == 2 && i < mTopOptionList.size() - 1) {
                    ImageView mArrowView = generateArrowView();
                    LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    layoutParams.leftMargin = leftMargin + width + (space - 30) / 2;
                    layoutParams.topMargin = picTextView.getTop() + (height - 30) / 2;
                    addView(mArrowView, layoutParams);
                }
                topViews.add(picTextView);
            }
        }
    }

    /**
     * Type 3 targets: one vertical box per `sortList` entry in a horizontal strip that is centred
     * in the view. Each box is (viewWidth/4 - 30) wide and 2/5 of the remaining height tall, the
     * complement of the 3/5 used by the top row.
     */
    private void addSortView() {
        space = 30;
        LinearLayout sortLayout = new LinearLayout(mContext, null);

        for (int i = 0; i < sortList.length; i ++) {
            String option = sortList[i];
            LinearLayout idBordLayout = generateSortView(option);
            idBordLayout.setBackgroundResource(R.drawable.shape_quiz_sort_border_science);
            idBordLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            RelativeLayout.LayoutParams params = new LayoutParams(viewWidth / 4 - 30, (viewHeight - dragVerticalSpace) / 5 * 2);
            // `space` was just set to 30, so every box after the first is pushed 60 px right.
            if (i != 0) {
                params.leftMargin = 30 + space;
            }
            params.topMargin = height + dragVerticalSpace;
            sortLayout.addView(idBordLayout, params);
            // `generateSortView` added the box's drop container to `sortViews` in the same order,
            // so a box's index in `bottomViews` equals the index of its container in `sortViews`.
            bottomViews.add(idBordLayout);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_HORIZONTAL);
        addView(sortLayout, params);
    }

    /**
     * Type 6 targets: one trolley and one coupling image per `sortList` entry, then the front
     * piece, all in one centred container that does not clip, so parts can extend past its bounds.
     */
    private void addBordSortView() {
        space = 30;
        RelativeLayout relativeLayout = new RelativeLayout(mContext, null);
        relativeLayout.setClipChildren(false);

        for (int i = 0; i < sortList.length; i ++) {
            String option = sortList[i];
            RelativeLayout layout = addTrolley(i);
            ImageView link = addLink(i);
            relativeLayout.addView(layout);
            relativeLayout.addView(link);
            // `addTrolley` registered the trolley's drop container in `sortViews`, which keeps the
            // trolley index aligned with the container index.
            bottomViews.add(layout);
        }
        RelativeLayout front = addFront();
        relativeLayout.addView(front);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_HORIZONTAL);
        addView(relativeLayout, params);
    }

    /**
     * Stacks one trolley: a drop container, the box image with its label, the board below inset by
     * `borderSpace`, and four wheels overlapping the board by 10 px.
     */
    private RelativeLayout addTrolley(int i) {
        RelativeLayout layout = new RelativeLayout(mContext);
        layout.setClipChildren(false);
        layout.setClipToPadding(false);
        LinearLayout children = new LinearLayout(mContext);
        LayoutParams params = new LayoutParams(boxWidth, boxHeight + bordHeight + wheelWidth);
        // The negative margin lifts the drop container above the box, so dropped pictures appear
        // to sit on top of it; clipping is turned off so they stay visible.
        params.topMargin = - (boxHeight + bordHeight);
        children.setLayoutParams(params);
        children.setOrientation(LinearLayout.HORIZONTAL);
        children.setGravity(Gravity.CENTER);
        sortViews.add(children);
        layout.addView(children);
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayoutParams params1 = new LayoutParams(boxWidth, boxHeight);
        GlideUtil.intoDefault(mContext, R.mipmap.ic_car_box, imageView);
        layout.addView(imageView, params1);
        TextView textView = generateBordTextView(sortList[i]);
        layout.addView(textView);
        ImageView imageView1 = new ImageView(mContext);
        imageView1.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayoutParams params2 = new LayoutParams(bordWidth, bordHeight);
        params2.topMargin = boxHeight;
        params2.leftMargin = borderSpace;
        params2.rightMargin = borderSpace;
        GlideUtil.intoDefault(mContext, R.mipmap.ic_car_board, imageView1);
        layout.addView(imageView1, params2);
        RelativeLayout wheelLayout = new RelativeLayout(mContext);
        addWheel(boxWidth, (int) (boxWidth * 0.146f), wheelLayout);
        addWheel(boxWidth, (int) (boxWidth * 0.280f), wheelLayout);
        addWheel(boxWidth, (int) (boxWidth * 0.646f), wheelLayout);
        addWheel(boxWidth, (int) (boxWidth * 0.818f), wheelLayout);
        LayoutParams params3 = new LayoutParams(bordWidth, bordHeight);
        params3.topMargin = boxHeight + bordHeight - 10;
        layout.addView(wheelLayout, params3);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Trolleys are stepped by boxWidth + linkWidth - 2*borderSpace. With 240, 50 and 5 the
        // step is 280, so trolley 2 starts at 560.
        layoutParams.leftMargin = (boxWidth + (linkWidth - 2 * borderSpace)) * i;
        layoutParams.addRule(ALIGN_PARENT_BOTTOM);
        layout.setLayoutParams(layoutParams);
        return layout;
    }

    /**
     * Coupling after each trolley, aligned to the bottom and centred vertically by `FIT_CENTER` in
     * a box padded by `margin` above and below.
     */
    private ImageView addLink(int i) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int margin = (wheelWidth - 20) + (bordHeight - linkHeight) / 2;
        LayoutParams params4 = new LayoutParams(linkWidth, linkHeight + margin * 2);
        // With `bordWidth` 230, `linkWidth` 50 and `borderSpace` 5, link 0 starts at 235 and link
        // 1 at 515.
        params4.leftMargin = (bordWidth) * (i + 1) + linkWidth * i + borderSpace;
        params4.addRule(ALIGN_PARENT_BOTTOM);
        GlideUtil.intoDefault(mContext, R.mipmap.ic_car_link, imageView);
        imageView.setLayoutParams(params4);
        return imageView;
    }

    /**
     * Front piece with three wheels. The local `width` and `height` shadow the item-size fields,
     * so those fields stay untouched.
     */
    private RelativeLayout addFront() {
        RelativeLayout layout = new RelativeLayout(mContext);
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int width = ViewUtils.setWidth(0.11f);
        int height = (int) (width * 0.777f);
        LayoutParams params4 = new LayoutParams(width, height);
        GlideUtil.intoDefault(mContext, R.mipmap.ic_car_front, imageView);
        layout.addView(imageView, params4);
        RelativeLayout wheelLayout = new RelativeLayout(mContext);
        addWheel(width, (int) (width * 0.146f), wheelLayout);
        addWheel(width, (int) (width * 0.280f), wheelLayout);
        addWheel(width, (int) (width * 0.646f), wheelLayout);
        LayoutParams params5 = new LayoutParams(bordWidth, bordHeight);
        params5.topMargin = height - 10;
        layout.addView(wheelLayout, params5);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The left margin is fixed at two boards and two links, whatever the length of `sortList`;
        // with 230, 50 and 5 that is 565.
        layoutParams.leftMargin = bordWidth * 2 + linkWidth * 2 + borderSpace;
        layoutParams.addRule(ALIGN_PARENT_BOTTOM);
        layout.setLayoutParams(layoutParams);
        return layout;
    }

    /**
     * Each wheel is sized `wheelWidth` square at the given left offset and starts its rotation
     * animation as soon as it is created.
     */
    private void addWheel(int width, int leftMargin, RelativeLayout wheelLayout) {
        ImageView wheel = new ImageView(mContext);
        LayoutParams params = new LayoutParams(wheelWidth, wheelWidth);
        params.leftMargin = leftMargin;
        GlideUtil.intoDefault(mContext, R.mipmap.ic_car_wheel, wheel);
        wheelLayout.addView(wheel, params);
        AnimationUtil.rotateAni(wheel);
    }

    /**
     * Shared left-position formula for the top row: width 200, space 90, centerSpace 50 and i = 2
     * give 630.
     */
    private int getLeftMargin(int i) {
        return (width + space) * i + centerSpace;
    }

    /**
     * Label drawn over a trolley box, sized to the box and auto-sized so longer labels shrink
     * instead of overflowing.
     */
    private TextView generateBordTextView(String option) {
        TextView textView = new TextView(mContext);
        textView.setText(option);
        setAutoSizeForTextView(textView);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER);
        textView.setWidth(boxWidth);
        textView.setHeight(boxHeight);
        textView.setTextColor(mContext.getResources().getColor(R.color.white));
        textView.setTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_m));
        return textView;
    }

    /**
     * A type 3 box: a label on top, then a horizontal drop container filling the rest; the
     * container is what `sortViews` holds and where copies are dropped.
     */
    private LinearLayout generateSortView(String option) {
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView textView = new TextView(mContext);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(layoutParams);
        textView.setPadding(20, 10, 20, 10);
        textView.setText(option);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(mContext.getResources().getColor(R.color.white));
        textView.setBackgroundResource(R.drawable.shape_quiz_sort_text_science);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.font_normal));
        textView.setTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_m));
        linearLayout.addView(textView);
        LinearLayout linearLayout1 = new LinearLayout(mContext);
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        linearLayout1.setLayoutParams(layoutParams1);
        linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout1.setGravity(Gravity.CENTER);
        sortViews.add(linearLayout1);
        linearLayout.addView(linearLayout1);
        return linearLayout;
    }

    /**
     * Absolute screen coordinates, which the float helper receives as the start points of the
     * moving copies.
     */
    private int[] getLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

    /**
     * Caption strip laid over the bottom of a picture: one line, ellipsized, white text.
     */
    private TextView generatePicTextView(Quize.QuizOption option, int i) {
        TextView textView = new TextView(mContext);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.font_small));
        textView.setBackgroundResource(R.drawable.shape_quiz_bg_pic_blr);
        textView.setTextColor(mContext.getResources().getColor(R.color.white));
        textView.setText(option.getOptionname());
        textView.setTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_m));
        return textView;
    }

    /**
     * Fixed at 30 px, matching the 30 used in the arrow centring arithmetic in `addTopView`.
     */
    private ImageView generateArrowView() {
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new LayoutParams(30, 30));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageResource(R.mipmap.ic_order_arrow);
        return imageView;
    }

    /**
     * Returns null when the option has no picture URL, and callers then skip the option. The image
     * is sized from the `width` and `height` fields, so those must already be computed.
     */
    private View generateImageView(Quize.QuizOption option, int i) {
        RelativeLayout layout = new RelativeLayout(mContext);
        layout.setPadding(4,4,4,4);
        layout.setBackgroundResource(R.drawable.shape_quiz_pic_nor_bg);
        TextView textView = null;
        if (!TextUtils.isEmpty(option.getPicurl())) {
            ImageView imageView = new ImageView(mContext);
            LayoutParams layoutParams = new LayoutParams(width, height);
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtil.intoCorner(AppContext.getContext(), 8, AppContext.picUrl() + option.getPicurl(), imageView);
            layout.addView(imageView);
        } else {
            return null;
        }
        // A caption is added only for types 2, 3 and 6, only when the option name is not the empty
        // string, and is anchored to the bottom at full width.
        if (!"".equals(option.getOptionname())) {
            if (type == 2 || type == 3 || type == 6) {
                textView = generatePicTextView(option, i);
                layout.addView(textView);
                RelativeLayout.LayoutParams layoutParams = (LayoutParams) textView.getLayoutParams();
                layoutParams.width = LayoutParams.MATCH_PARENT;
                layoutParams.height = LayoutParams.WRAP_CONTENT;
                layoutParams.addRule(ALIGN_PARENT_BOTTOM);
                textView.setLayoutParams(layoutParams);
            }
        }
        return layout;
    }

    /**
     * Text scales between `sp_11` and `font_large` in 1 px steps to fit the view's bounds.
     */
    private void setAutoSizeForTextView(TextView textView) {
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, mContext.getResources().getDimensionPixelSize(R.dimen.sp_11), mContext.getResources().getDimensionPixelSize(R.dimen.font_large), 1, TypedValue.COMPLEX_UNIT_PX);
    }

    /**
     * The view is appended to `topViews` for side 1 and to `bottomViews` for any other value,
     * before the caller attaches its click listener.
     */
    private View generateShadowTextView(Quize.QuizOption option, int i, int side) {
        TextView textView = generateTextView(option, i);
        if (side == 1) {
            topViews.add(textView);
        } else {
            bottomViews.add(textView);
        }
        return textView;
    }

    /**
     * Type 1 shows the option name; other types show the 1-based position, so i = 0 shows "1". The
     * tile is a `height`-sided square.
     */
    private TextView generateTextView(Quize.QuizOption option, int i) {
        TextView textView = new TextView(mContext);
        if (type == 1) {
            textView.setText(option.getOptionname());
        } else {
            textView.setText(i + 1 + "");
        }
        setAutoSizeForTextView(textView);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(10, 4, 10, 4);
        textView.setWidth(height);
        textView.setHeight(height);
        if (type == 1 && layout == 2) {
            textView.setBackgroundResource(R.drawable.shape_quiz_bg_normal);
        } else {
            textView.setBackgroundResource(R.drawable.shape_quiz_pic_nor_bg);
        }
        textView.setTextColor(mContext.getResources().getColor(R.color.text_color1));
        textView.setTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_m));
        return textView;
    }

    /**
     * Placeholder drawn over the source slot after a correct sort drop; it is added after the
     * source, so it covers it.
     */
    private View generateBgView() {
        TextView textView = new TextView(mContext);
        textView.setBackground(getResources().getDrawable(R.drawable.shape_quiz_drag_bg));
        return textView;
    }

    private View generateBgView1() {
        TextView view = new TextView(mContext);
        view.setWidth(200);
        view.setHeight(200);
        view.setBackgroundColor(getResources().getColor(R.color.divider_color));
        return view;
    }

    /**
     * Resizes every child of a drop container to one square size: min(width/childCount - 30,
     * height). Example: width 400, three children and height 120 give 103. It is only called right
     * after a child is added, so `childCount` is at least 1.
     */
    private void updateSortView(LinearLayout layout) {
        // 有几项
        int childCount = layout.getChildCount();
        int min = Math.min(layout.getWidth() / childCount - 30, layout.getHeight());
        for (int i = 0; i < layout.getChildCount(); i ++) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout.getChildAt(i).getLayoutParams();
            layoutParams.setMargins(2, 2, 2, 2);
            layoutParams.width = min;
            layoutParams.height = min;
        }
    }

    /**
     * In drag modes, the helper sees each event first, and children get it only when the helper
     * does not report it consumed. The helper exists only after the first measure.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (type == 2 || type == 3 || type == 6) {
            return dragHelper.onTouch(ev) || super.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Children are drawn first, so lines appear on top of them. Lines from the previous frame are
     * painted with transparent paint, and only the current lines use each bean's own colour.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (linkLineBeanList == null) {
            linkLineBeanList = new ArrayList<>();
        }
        if (newLinkLineBeanList == null) {
            newLinkLineBeanList = new ArrayList<>();
        }
        for (LinkLineBean bean : linkLineBeanList) {
            if (bean == null) {
                continue;
            }
            // Each line gets a 2 dp stroke and a 4 dp dot at both ends.
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(Color.TRANSPARENT);
            paint.setStrokeWidth(DensityUtil.dip2px(mContext, 2));

            canvas.drawLine(bean.getStartX(), bean.getStartY(), bean.getEndX(), bean.getEndY(), paint);
            canvas.drawCircle(bean.getStartX(), bean.getStartY(), DensityUtil.dip2px(mContext, 4), paint);
            canvas.drawCircle(bean.getEndX(), bean.getEndY(), DensityUtil.dip2px(mContext, 4), paint);
        }

        for (LinkLineBean bean : newLinkLineBeanList) {
            if (bean == null) {
                continue;
            }
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(Color.parseColor(bean.getColorString()));
            paint.setStrokeWidth(DensityUtil.dip2px(mContext, 2));

            canvas.drawLine(bean.getStartX(), bean.getStartY(), bean.getEndX(), bean.getEndY(), paint);
            canvas.drawCircle(bean.getStartX(), bean.getStartY(), DensityUtil.dip2px(mContext, 4), paint);
            canvas.drawCircle(bean.getEndX(), bean.getEndY(), DensityUtil.dip2px(mContext, 4), paint);
        }

        // The current lines become the previous ones, which is the list `drawLinkLine` copies from
        // for the next link.
        linkLineBeanList.clear();

        for (LinkLineBean linkLineBean : newLinkLineBeanList) {
            linkLineBeanList.add(linkLineBean);
        }
    }

    /**
     * The tap and drag handlers call this listener directly, so it must be set before the user can
     * interact.
     */
    public void setOnItemClick(OnItemClickListener itemClick) {
        this.mItemListener = itemClick;
    }

    /**
     * `onAnswerClick` fires on every tap, `onAnswerError` on a wrong pair or drop, and
     * `onAnswerCorrect` on a match.
     */
    public interface OnItemClickListener {
        void onAnswerClick();

        void onAnswerError();

        void onAnswerCorrect();
    }

    /**
     * Receives drop results from `ItemDragHelper`: `status[0]` marks a correct drop, and when it
     * is false `status[1]` decides whether an error is reported.
     */
    public class OnBaseDragListener extends OnItemDragListener {

        @Override
        public void onDragFinish(boolean[] status, int from, int to) {
            super.onDragFinish(status, from, to);
            // Type 2: `from` indexes `bottomViews` and `to` indexes `topViews`; the copy takes the
            // target's layout params, so it covers the numbered slot.
            if (type == 2) {
                if (status[0]) {
                    View sourceView = bottomViews.get(from);
                    View floatView = floatViewHelper.createFloatView(sourceView);
                    floatView.setVisibility(VISIBLE);
                    addView(floatView, topViews.get(to).getLayoutParams());
                    mItemListener.onAnswerCorrect();
                } else {
                    View view = bottomViews.get(from);
                    view.setVisibility(VISIBLE);
                    if (view instanceof TextView) {
                        view.setBackgroundResource(R.drawable.shape_quiz_pic_nor_bg);
                        ((TextView) view).setTextColor(AppContext.getContext().getResources().getColor(R.color.text_color1));
                    }
                    if (status[1]) {
                        mItemListener.onAnswerError();
                    }
                }
            } else {
                // Types 3 and 6: `from` indexes `topViews` and `to` indexes `sortViews`. The
                // source stays visible but disabled under a placeholder, and its copy joins the
                // target container, which is then resized.
                if (status[0]) {
                    View sourceView = topViews.get(from);
                    sourceView.setVisibility(VISIBLE);
                    sourceView.setEnabled(false);
                    View floatView = floatViewHelper.createFloatView(sourceView);
                    View bgView = generateBgView();
                    addView(bgView, sourceView.getLayoutParams());
                    LinearLayout linearLayout = sortViews.get(to);
                    linearLayout.addView(floatView);
                    updateSortView(linearLayout);
                    mItemListener.onAnswerCorrect();
                } else {
                    // On a miss, the source is shown again in its original slot.
                    View view = topViews.get(from);
                    view.setVisibility(VISIBLE);
                    if (status[1]) {
                        mItemListener.onAnswerError();
                    }
                }
            }
        }
    }

    /**
     * 执行移动动画
     */
    public void startTranslateAnimation() {
        animator = ValueAnimator.ofFloat(0, 1);
        int toY = ScreenUtils.getScreenHeight() / 2 - height / 2;
        int toX =  ScreenUtils.getAppScreenWidth() / 2 - height / 2 + BarUtils.getStatusBarHeight();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float mProgress = (float) valueAnimator.getAnimatedValue();
                int[] toLocation = new int[] {toX, toY};
                floatViewHelper.updateView(toLocation, toLocation, mProgress);
                // The correct result is reported only on the frame where progress reaches exactly
                // 1, after which the float helper's own animator starts.
                if (mProgress == 1) {
                    mItemListener.onAnswerCorrect();
                    floatViewHelper.startAnimator();
                }
            }
        });
        animator.setDuration(1200);
        animator.start();
    }

    /**
     * Removes the float helper's views, clears both highlights and stops the move animation if one
     * was started.
     */
    public void cancelAnimation() {
        floatViewHelper.removeBgView();
        floatViewHelper.removeTopView();
        floatViewHelper.removeBottomView();
        resetTopStatus();
        resetBottomStatus();
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Restores every top view to the normal background for the current mode. `topSelected` is
     * cleared, but `tvTopSelected` keeps pointing at the last view.
     */
    public void resetTopStatus() {
        for (View view : topViews) {
            view.setSelected(false);
            if (type == 1 && layout == 1) {
                view.setBackgroundResource(R.drawable.shape_quiz_pic_nor_bg);
            } else {
                view.setBackgroundResource(R.drawable.shape_quiz_bg_normal);
            }
        }
        topSelected = false;
    }

    /**
     * Same as the top reset, also restoring the text colour that a type 1 tap had turned white.
     */
    public void resetBottomStatus() {
        for (View view1 : bottomViews) {
            view1.setSelected(false);
            if (type == 1 && layout == 1) {
                view1.setBackgroundResource(R.drawable.shape_quiz_pic_nor_bg);
                if (view1 instanceof TextView) {
                    ((TextView) view1).setTextColor(getResources().getColor(R.color.text_color1));
                }
            } else {
                view1.setBackgroundResource(R.drawable.shape_quiz_bg_normal);
                if (view1 instanceof TextView) {
                    ((TextView) view1).setTextColor(getResources().getColor(R.color.text_color1));
                }
            }
        }
        bottomSelected = false;
    }

    /**
     * Reads `tvTopSelected` and `tvBottomSelected` directly, so both must be set; `drawLinkLine`
     * nulls them once a line is drawn.
     */
    public void resetLineStatus() {
        tvTopSelected.setSelected(false);
        tvBottomSelected.setSelected(false);
        if (type == 1 && layout == 1) {
            tvTopSelected.setBackgroundResource(R.drawable.shape_quiz_pic_nor_bg);
            tvBottomSelected.setBackgroundResource(R.drawable.shape_quiz_pic_nor_bg);
            if (tvBottomSelected instanceof TextView) {
                ((TextView) tvBottomSelected).setTextColor(getResources().getColor(R.color.text_color1));
            }
        } else {
            tvTopSelected.setBackgroundResource(R.drawable.shape_quiz_bg_normal);
            tvBottomSelected.setBackgroundResource(R.drawable.shape_quiz_bg_normal);
            if (tvBottomSelected instanceof TextView) {
                ((TextView) tvBottomSelected).setTextColor(getResources().getColor(R.color.text_color1));
            }
        }
        topSelected = false;
        bottomSelected = false;
    }

    /**
     * Resets only the left items whose flag is still false, so matched items keep their highlight;
     * the flags are indexed in step with `topViews`.
     */
    public void resetLeftStatus() {
        for (int i = 0; i < topSelList.size(); i ++) {
            boolean used = topSelList.get(i);
            if (!used) {
                topViews.get(i).setBackgroundResource(R.drawable.shape_quiz_bg_normal);
            }
        }
    }

    /**
     * Right-column counterpart, indexed in step with `bottomViews`.
     */
    public void resetRightStatus() {
        for (int i = 0; i < bottomSelList.size(); i ++) {
            boolean used = bottomSelList.get(i);
            if (!used) {
                bottomViews.get(i).setBackgroundResource(R.drawable.shape_quiz_bg_normal);
            }
        }
    }
}
