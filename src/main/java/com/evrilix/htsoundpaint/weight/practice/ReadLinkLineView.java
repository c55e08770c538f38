/*
 * Builds a tap-or-drag matching quiz as a RelativeLayout of generated child views. `setData`
 * stores the option lists, the `answers` array, `type` and `layout`, and shuffles the lists. The
 * first `onMeasure` then uses the measured size to lay out one of three screens (a top and bottom
 * row, left and right columns, or pictures above sort boxes) and creates an `ItemDragHelper` with
 * `OnBaseDragListener`. Taps record one selected item per side in shared fields; the pair is
 * checked against `answers[order]`, and a match either draws a link line or flies floating copies
 * to the screen centre. For drag types 2 and 3, `dispatchTouchEvent` offers every event to the
 * drag helper first, and results arrive in `onDragFinish`.
 */
package com.evrilix.htsoundpaint.weight.practice;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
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

import androidx.core.widget.TextViewCompat;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.util.AnimationUtil;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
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
 * 连线
 *
 */
public class ReadLinkLineView extends RelativeLayout {
    private static final String TAG = "ReadLinkLineView";
    /**
     * True while an item on that side is selected and waiting for a partner; a side's handler
     * checks the other side's flag before testing a pair.
     */
    public boolean topSelected;
    public boolean bottomSelected;
    /**
     * The views currently selected on each side. `drawLinkLine` sets both to null after a match,
     * and the tap handlers replace them on every tap.
     */
    public View tvTopSelected;
    public View tvBottomSelected;
    public Quize.QuizOption topOption;
    public Quize.QuizOption bottomOption;
    /**
     * Indexes of the selected left (top) and right (bottom) items; they pick which
     * `topSelList`/`bottomSelList` entries are marked and go into each drawn line's indexes.
     */
    private int topPosition;
    private int bottomPosition;

    /**
     * Number of top options, set by `setData`; the row layouts use it to fit `count` squares plus
     * `count - 1` gaps across the width.
     */
    private int count = 3;
    /**
     * Stays true until `onMeasure` has built the children and created a drag helper, so the screen
     * is built once, from the first measured size.
     */
    private boolean isInit = true;
    /**
     * Gap in pixels between neighbouring items; each build path sets its own value, and
     * `addSortView` sets it to 30.
     */
    private int space;
    private int padding;
    private int radius;
    /**
     * Offset that centres a row horizontally; in the left/right text layout it is also added to
     * each row's top margin.
     */
    private int centerSpace;
    /**
     * Side length of a square item in the row layouts, or the row height in the text layout.
     */
    private int height;
    private int arrowWidth;
    /**
     * Upper bound for auto-sized text; only `drawPhoneAndTextForLine` sets it, so elsewhere it
     * stays 0 and `setAutoSizeForTextView` does nothing.
     */
    private int maxTextSize;
    /**
     * Owns the floating copies used for fly-in and drag; it is created once per view in `init`.
     */
    private QuizDragFloatViewHelper floatViewHelper;
    /**
     * The fly-in animator from `startTranslateAnimation`; `pauseAnimator`, `resumeAnimator` and
     * `cancelAnimation` act on it only when it exists.
     */
    private ValueAnimator animator;
    /**
     * Top (left) and bottom (right or sort-box) item views, in creation order; click handlers and
     * drag callbacks index into them by position.
     */
    public List<View> topViews = new ArrayList<>();
    public List<View> bottomViews = new ArrayList<>();
    /**
     * The inner box of each sort slot, in slot order, so a drop onto slot n adds to
     * `sortViews.get(n)`.
     */
    public List<LinearLayout> sortViews = new ArrayList<>();
    /**
     * Speaker icons, created only for bottom options whose picture url is exactly empty;
     * `getVoiceView` maps a bottom position to an index here.
     */
    private List<View> voiceViews = new ArrayList<>();
    /**
     * Each entry lists option ids that belong together. Taps index it with `order`, and the sort
     * `setData` assigns each option the index of its entry.
     */
    private String[] answers;
    private String[] sortList;
    /**
     * Parallel to `topViews`/`bottomViews` in the left/right layout: an entry turns true when that
     * item is matched, and the reset methods then leave its highlight alone.
     */
    public List<Boolean> topSelList = new ArrayList<>();
    public List<Boolean> bottomSelList = new ArrayList<>();
    /**
     * Lines drawn on the previous pass; `dispatchDraw` refills it from `newLinkLineBeanList`,
     * which `drawLinkLine` rebuilds for each match.
     */
    private List<LinkLineBean> linkLineBeanList = new ArrayList<>();
    private Context mContext;
    /**
     * Size taken from the first `onMeasure`'s spec sizes; every layout computation derives from
     * these two values.
     */
    private int viewWidth;
    private int viewHeight;
    private int voiceWidth;
    private int voiceHeight;
    private ItemDragHelper dragHelper;
    private int dragHorSpace;
    /**
     * Vertical gap between the top row and the bottom row or sort boxes.
     */
    private int dragVerticalSpace;
    /**
     * Index of the last tapped top/left item; it selects the `answers` entry that every pair check
     * uses, whichever side was tapped last.
     */
    private int order;
    private int type;//1：配音 2：配图 3：排序
    private int layout;//1：上下 2：左右
    /**
     * Lines to draw on the next pass: the previous set minus any line that shares an endpoint with
     * the newest one, plus the newest one.
     */
    private List<LinkLineBean> newLinkLineBeanList = new ArrayList<>();

    private List<Quize.QuizOption> mTopOptionList;
    private List<Quize.QuizOption> mBottomOptionList;
    private OnItemClickListener mItemListener;


    /**
     * Each constructor calls `init` after the super call, so the helper and default sizes exist
     * before any data arrives.
     */
    public ReadLinkLineView(Context context) {
        super(context);
        init(context);
    }

    public ReadLinkLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        floatViewHelper = new QuizDragFloatViewHelper();
        // Starting values from `ViewUtils.setHeight` fractions; `drawPhoneAndTextForLine`
        // overwrites padding and radius from the item height, while `dragVerticalSpace` keeps this
        // value.
        padding = ViewUtils.setHeight(0.029f);
        radius = ViewUtils.setHeight(0.053f);
        dragVerticalSpace = ViewUtils.setHeight(0.052f);
    }


    public ReadLinkLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public ReadLinkLineView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


    /**
     * 左边选中项
     *
     */
    private void addLeftView() {
        // Builds the left column of the text-link layout; `generateShadowTextView` puts each view
        // into `topViews` at index `i`, so the view, its `topSelList` flag and `finalI` share one
        // index.
        for (int i = 0; i < mTopOptionList.size(); i++) {
            Quize.QuizOption option = mTopOptionList.get(i);
            View mView = generateShadowTextView(option, i, 1);
            if (mView != null) {
                // One unmatched flag per created view, keeping `topSelList` aligned with
                // `topViews` for `resetLeftStatus`.
                topSelList.add(false);
                final int finalI = i;
                mView.setOnClickListener(new OnClickListener() {//左
                    @Override
                    public void onClick(View v) {
                        mItemListener.onAnswerClick();
                        order = finalI;
                        // Tapping a different left item clears the highlight of every unmatched
                        // left row; tapping the same item again keeps the current state.
                        if (tvTopSelected != v) {
                            resetLeftStatus();
                        }
                        tvTopSelected = v;
                        tvTopSelected.setSelected(true);
                        topViews.get(finalI).setBackgroundResource(R.drawable.shape_quiz_pic_sel_border);
                        topSelected = true;
                        topPosition = finalI;
                        topOption = option;
                        // A check runs only when a right item is already waiting, so either tap
                        // order leads to the same test.
                        if (bottomSelected) {
                            new StringBuilder()
                                    .append("mView: ")
                                    .append(topOption.getOptionid())
                                    .append("=>")
                                    .append(bottomOption.getOptionid())
                                    .append("=>")
                                    .append(answers[order]);
                            // A pair matches when both option ids appear, as whole numbers, inside the
                            // answers entry of the tapped left row.
                            if (StringUtil.containsId(answers[order], "" + topOption.getOptionid()) && StringUtil.containsId(answers[order], "" + bottomOption.getOptionid())) {
                                // 匹配项后不能连线
                                tvTopSelected.setEnabled(false);
                                // Disabling both views means matched items ignore later taps, and
                                // their `topSelList`/`bottomSelList` entries keep their highlight
                                // through resets.
                                tvBottomSelected.setEnabled(false);
                                topSelList.set(finalI, true);
                                bottomSelList.set(bottomPosition, true);
                                // `drawLinkLine` reads `tvTopSelected`, `tvBottomSelected`,
                                // `topPosition` and `bottomPosition`, so it must run before
                                // anything clears them; it then clears the selection itself.
                                drawLinkLine();
                                mItemListener.onAnswerCorrect();
                            } else {
                                // On a mismatch both items stay selected, so the next tap on
                                // either side starts a new check against the remaining choice.
                                AnimationUtil.shakeAni(tvTopSelected, 2).start();
                                mItemListener.onAnswerError();
                            }
                        }
                    }
                });
                // Each row is 40% of the view wide and `height` tall. The top margin is
                // `centerSpace + i * (height + space)`; for example, with `centerSpace` 0,
                // `height` 120 and `space` 50, rows start at 0, 170 and 340.
                LayoutParams params = new LayoutParams((int) (viewWidth * 0.4f), height);
                params.topMargin = centerSpace + i * (height + space);
                params.addRule(ALIGN_PARENT_LEFT, TRUE);
                this.addView(mView, params);
            }
        }
    }

    /**
     * 右边选中项
     *
     */
    private void addRightView() {
        // Builds the right column with the same indexing rule as the left: the view, its
        // `bottomSelList` flag and `finalI` all use index `i` in `bottomViews`.
        for (int i = 0; i < mBottomOptionList.size(); i++) {
            Quize.QuizOption option = mBottomOptionList.get(i);
            View mView = generateShadowTextView(option, i, 2);
            if (mView != null) {
                bottomSelList.add(false);
                final int finalI = i;
                mView.setOnClickListener(new OnClickListener() {//右
                    @Override
                    public void onClick(View v) {
                        mItemListener.onAnswerClick();
                        if (tvBottomSelected != v) {
                            resetRightStatus();
                        }
                        // The position, view and option are recorded before the pair check,
                        // because a match reads them through `drawLinkLine`.
                        bottomPosition = finalI;
                        tvBottomSelected = v;
                        tvBottomSelected.setSelected(true);
                        bottomViews.get(finalI).setBackgroundResource(R.drawable.shape_quiz_pic_sel_border);
                        bottomSelected = true;
                        bottomOption = option;
                        if (topSelected) {
                            // The answers entry comes from `order`, the left row tapped last, not
                            // from this right item's index.
                            if (StringUtil.containsId(answers[order], "" + topOption.getOptionid()) && StringUtil.containsId(answers[order], "" + bottomOption.getOptionid())) {
                                // 匹配项后不能连线
                                tvTopSelected.setEnabled(false);
                                tvBottomSelected.setEnabled(false);
                                topSelList.set(topPosition, true);
                                bottomSelList.set(finalI, true);
                                drawLinkLine();
                                mItemListener.onAnswerCorrect();
                            } else {
                                AnimationUtil.shakeAni(tvBottomSelected, 2).start();
                                mItemListener.onAnswerError();
                            }
                        }
                    }
                });
                // Same row geometry as the left column, but aligned to the right edge, so the two
                // columns face each other.
                LayoutParams params = new LayoutParams((int) (viewWidth * 0.4f), height);
                params.topMargin = centerSpace + i * (height + space);
                params.addRule(ALIGN_PARENT_RIGHT, TRUE);
                this.addView(mView, params);
            }
        }

    }

    /**
     * 创建排序界面
     *
     */
    private void addSortView() {
        // Sort boxes use a fixed 30 px gap; `drawSortPicture` already laid out the top row with
        // its own gap before this runs.
        space = 30;
        for (int i = 0; i < sortList.length; i++) {
            LinearLayout linearLayout = generateSortView(sortList[i]);
            linearLayout.setBackgroundResource(R.drawable.shape_quiz_sort_border);
            linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            LayoutParams params = new LayoutParams(
                    viewWidth / sortList.length - space,
                    height);
            // The `-space + space` cancels, so box n starts at `n * (viewWidth / length)` and is
            // `space` narrower than its slot; with `viewWidth` 900 and 3 boxes, each is 270 wide
            // and starts at 0, 300 and 600.
            params.leftMargin = (viewWidth / sortList.length - space + space) * i;
            // Boxes sit below the top row and the vertical drag gap.
            params.topMargin = height + dragVerticalSpace;
            this.addView(linearLayout, params);
            bottomViews.add(linearLayout);
        }
    }

    /**
     * 创建选项界面
     *
     */
    private void addTopView() {
        // Builds the top row: picture items for types 1 and 3, and text items for type 2.
        for (int i = 0; i < mTopOptionList.size(); i++) {
            Quize.QuizOption option = mTopOptionList.get(i);
            View mView;
            // `generateImageView` returns null for an option without a picture url; that option is
            // skipped and adds nothing to `topViews`.
            if (type == 1 || type == 3) {
                mView = generateImageView(option, i);
            } else {
                mView = generateTextView(option, i);
            }
            if (mView != null) {
                final int finalI = i;
                if (type == 1) {
                    mView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mItemListener.onAnswerClick();
                            order = finalI;
                            if (tvTopSelected != v) {
                                resetTopStatus();
                            }
                            tvTopSelected = v;
                            tvTopSelected.setSelected(true);
                            tvTopSelected.setBackgroundResource(R.mipmap.read_sort_bg_sel);
                            topSelected = true;
                            topOption = option;
                            if (bottomSelected) {
                                if (StringUtil.containsId(answers[order], "" + topOption.getOptionid()) && StringUtil.containsId(answers[order], "" + bottomOption.getOptionid())) {
                                    // 排序项后不能连线
                                    setEnabled(false);
                                    tvTopSelected.setVisibility(GONE);
                                    tvBottomSelected.setVisibility(GONE);
                                    floatViewHelper.createTopAndBottomForReadView(tvTopSelected, tvBottomSelected, getLocation(tvTopSelected), getLocation(tvBottomSelected));
                                    startTranslateAnimation();
                                } else {
                                    // A mismatch in this layout only reports the error; both
                                    // selections stay in place until the next tap replaces one.
                                    mItemListener.onAnswerError();
                                }
                            }
                        }
                    });
                } else if (type == 3) {
                    // The drag reports this view's topViews index, which onDragFinish reads.
                    final int dragPos = topViews.size();
                    // Touch down hands the view to the drag helper. Returning true consumes the
                    // whole gesture on this child, and later events reach the helper through
                    // `dispatchTouchEvent`.
                    mView.setOnTouchListener(new OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                                dragHelper.startReadDrag(view, dragPos, option, type);
                                if (mItemListener != null) {
                                    mItemListener.startReadDrag();
                                }

                            }
                            return true;
                        }
                    });
                }
                // Placement uses the option index `i`, not the count of views created, so a
                // skipped option leaves an empty slot in the row.
                int leftMargin = getLeftMargin(i);
                // Top items are `height` squares pinned to the top edge, `height + space` apart
                // from `centerSpace`.
                LayoutParams params = new LayoutParams(height, height);
                params.leftMargin = leftMargin;
                params.addRule(ALIGN_PARENT_TOP, TRUE);
                this.addView(mView, params);
                // Arrows go only between neighbouring type 2 items, so n items get n - 1 arrows.
                if (type == 2 && i < mTopOptionList.size() - 1) {//创建箭头
                    ImageView arrow = generateArrowView();
                    LayoutParams arrowParams = new LayoutParams(
                            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    // Centres the arrow in the gap after the item; with `height` 200, `space` 60
                    // and `arrowWidth` 10, it starts 225 px after the item's left margin.
                    arrowParams.leftMargin = leftMargin + height + (space - arrowWidth) / 2;
                    // The new view has not been laid out yet, so `getTop()` is 0 and the top
                    // margin becomes `(height - arrowWidth) / 2`, which is 95 in the example
                    // above.
                    arrowParams.topMargin = mView.getTop() + (height - arrowWidth) / 2;
                    addView(arrow, arrowParams);
                }
                // The view is added after its listeners are set, and its index here is the
                // `dragPos` recorded for type 3 drags.
                topViews.add(mView);
            }
        }
    }

    /**
     * 连线
     *
     */
    private void drawLinkLine() {
        // Does nothing unless both sides have a selected view.
        if (tvTopSelected != null && tvBottomSelected != null) {
            // The line runs from the vertical centre of the left item's right edge to the vertical
            // centre of the right item's left edge.
            float startX = tvTopSelected.getRight();
            float startY = (tvTopSelected.getTop() + tvTopSelected.getBottom()) / 2.0f;
            float endX = tvBottomSelected.getLeft();
            float endY = (tvBottomSelected.getTop() + tvBottomSelected.getBottom()) / 2.0f;
            new StringBuilder().append("startX:")
                    .append(startX)
                    .append(", startY:")
                    .append(startY)
                    .append(", endX:")
                    .append(endX)
                    .append(", endY:")
                    .append(endY);
            if (linkLineBeanList == null) {
                linkLineBeanList = new ArrayList<>();
            }
            // The last drawn set is copied into a fresh list so lines can be removed without
            // changing the set `dispatchDraw` just painted.
            newLinkLineBeanList = new ArrayList<>();
            for (LinkLineBean each : linkLineBeanList) {
                newLinkLineBeanList.add(each);
            }
            // Any old line with an endpoint equal to either new endpoint is dropped, so each item
            // ends up holding at most one line.
            for (Iterator<LinkLineBean> iterator = newLinkLineBeanList.iterator(); iterator.hasNext(); ) {
                LinkLineBean eachLine = iterator.next();
                if (eachLine != null) {
                    if ((startX == eachLine.getStartX() && startY == eachLine.getStartY())
                            || (startX == eachLine.getEndX() && startY == eachLine.getEndY())
                            || (endX == eachLine.getStartX() && endY == eachLine.getStartY())
                            || (endX == eachLine.getEndX() && endY == eachLine.getEndY())) {
                        iterator.remove();
                    }
                }
            }
            new StringBuilder().append("after remove:")
                    .append(newLinkLineBeanList);
            LinkLineBean linkLineBean = new LinkLineBean(startX, startY, endX, endY);
            // The loop yields `topPosition` when it is within `topViews`, otherwise -1; for
            // example, position 2 of 3 views gives 2, and position 5 gives -1. The right index
            // follows the same rule.
            int leftIndex = -1;
            for (int i = 0; i < topViews.size(); i++) {
                if (topPosition == i) {
                    leftIndex = i;
                    break;
                }
            }
            linkLineBean.setLeftIndex(leftIndex);
            int rightIndex = -1;
            for (int i = 0; i < bottomViews.size(); i++) {
                if (bottomPosition == i) {
                    rightIndex = i;
                    break;
                }
            }
            linkLineBean.setRightIndex(rightIndex);
            newLinkLineBeanList.add(linkLineBean);
            // Clearing both selections makes the next pair start fresh; `invalidate` makes
            // `dispatchDraw` paint the new list.
            topSelected = false;
            bottomSelected = false;
            tvTopSelected = null;
            tvBottomSelected = null;
            invalidate();
        }
    }

    /**
     * 选项界面（配图、配音）
     *
     */
    private void drawPhoneAndTextForLine() {
        // Lays out the type 1 top/bottom layout and the type 2 layout. `space` is set first
        // because the height fit below depends on it.
        if (DensityUtil.isTablet(mContext)) {
            space = ViewUtils.setWidth(0.045f);
        } else {
            space = ViewUtils.setWidth(0.058f);
        }

        // Two rows plus the vertical gap must fit the height, so each square gets half of what
        // remains.
        height = (viewHeight - dragVerticalSpace) / 2;
        centerSpace = (viewWidth - (height * count + (count - 1) * space)) / 2;
        // When the squares do not fit the width, the height shrinks to fit instead. For example,
        // with `viewWidth` 1000, `space` 60, count 4 and height 300, the row needs 1380, so the
        // height becomes (1000 - 180) / 4 = 205 with no centring.
        if ((height * count + (count - 1) * space) > viewWidth) {
            height = (viewWidth - (count - 1) * space) / count;
            centerSpace = 0;
        }
        // Padding, corner radius, speaker size, arrow size and text size all scale with the final
        // height; they must be set before the generators run, because the generators read them.
        if (DensityUtil.isTablet(mContext)) {
            padding = (int) (height * 0.03f);
            radius = (int) (height * 0.134f);
        } else {
            padding = (int) (height * 0.029f);
            radius = (int) (height * 0.126f);
        }

        // With height 205, the speaker is 38 px square, the arrow is 10 px and the maximum text
        // size is 27 px.
        voiceWidth = voiceHeight = (int) (height * 0.186f);
        arrowWidth = (int) (height * 0.05f);

        maxTextSize = (int) (height * 0.134);
        // The top row is built before the bottom row; the bottom row's speakers and drag positions
        // assume `topViews` is already filled.
        addTopView();
        mView();
    }

    /**
     * 排序界面
     *
     */
    private void drawSortPicture() {
        // Lays out the sort screen: the top row of pictures uses this gap, and the sort boxes
        // later switch to their own 30 px gap.
        space = ViewUtils.setWidth(0.058f);
        if (!DensityUtil.isTablet(mContext)) {
            height = (viewHeight - dragVerticalSpace) / 2;
        } else {
            // On tablets the whole vertical gap comes out of one half of the height, so the
            // squares are smaller than on a phone of the same size.
            height = viewHeight / 2 - dragVerticalSpace;
        }
        // Applies the same centring and shrink-to-fit-width rule as the picture layout.
        centerSpace = (viewWidth - (height * count + (count - 1) * space)) / 2;
        if ((height * count + (count - 1) * space) > viewWidth) {
            height = (viewWidth - (count - 1) * space) / count;
            centerSpace = 0;
        }
        // The sort boxes must be built after the top row, because `addSortView` reassigns `space`
        // and the top row must use the gap computed above.
        addTopView();
        addSortView();
    }

    /**
     * 文本界面
     *
     */
    private void drawTextForLine() {
        // The text-link layout uses a fixed row height from `R.dimen.dp_40` and a gap from
        // `ViewUtils.setHeight`; `centerSpace` is not recomputed here.
        height = AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_40);
        space = ViewUtils.setHeight(0.058f);
        addLeftView();
        addRightView();
    }

    /**
     * 箭头
     *
     */
    private ImageView generateArrowView() {
        // The arrow is a centred, fit-scaled image; `addTopView` adds it with its own wrap-content
        // params.
        ImageView imageView = new ImageView(mContext);
        LayoutParams params = new LayoutParams(arrowWidth, arrowWidth);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageResource(R.mipmap.read_order_arrow);
        return imageView;
    }

    /**
     * 图片阴影
     *
     */
    private View generateBgView() {
        // Placeholder that `onDragFinish` lays over a sorted item's original slot, using that
        // item's layout params.
        TextView textView = new TextView(mContext);
        textView.setBackground(getResources().getDrawable(R.drawable.shape_quiz_drag_bg));
        return textView;
    }

    private View generateBgView1() {
        TextView textView = new TextView(mContext);
        int len = 200;
        textView.setWidth(len);
        textView.setHeight(len);
        textView.setBackgroundColor(getResources().getColor(R.color.divider_color));
        return textView;
    }

    /**
     * 右边（下）界面的文本TextView
     *
     */
    private TextView generateBottomView(Quize.QuizOption option, int i) {
        // Builds a bottom text item for options without a picture. Only type 1 sets the text here;
        // `mView` sets the name afterwards in other cases.
        TextView textView = new TextView(mContext);
        if (type == 1) {
            textView.setText(option.getOptionname());
        }
        // The posted check runs after layout, when the line count is known: text that wraps
        // becomes left-aligned and one line stays centred. It overrides the centring set below.
        textView.post(new Runnable() {
            @Override
            public void run() {
                if (textView.getLineCount() > 1) {
                    textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                } else {
                    textView.setGravity(Gravity.CENTER);
                }
            }
        });
        setAutoSizeForTextView(textView);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(2 * padding, 4, 2 * padding, 4);
        textView.setWidth(height);
        textView.setHeight(height);

        // Every case except type 1 with layout 2 uses the same normal-state bitmap background.
        if (type == 1 && layout == 2) {
            textView.setBackgroundResource(R.drawable.shape_quiz_bg_normal);
        } else if (type == 1 && layout == 1) {
            textView.setBackgroundResource(R.mipmap.read_sort_bg_nor);
        } else {
            textView.setBackgroundResource(R.mipmap.read_sort_bg_nor);
        }

        textView.setTextColor(mContext.getResources().getColor(R.color.text_color_new));
        textView.setTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_m));
        return textView;
    }

    /**
     * 选项界面的界面类型（配图、配音）
     *
     */
    private View generateImageView(Quize.QuizOption option, int i) {

        new StringBuilder().append("init: ")
                .append(viewHeight)
                .append("=>")
                .append(ScreenUtils.getAppScreenHeight())
                .append("=>")
                .append(height);

        // Wraps the picture in a padded frame with the normal-state background; the picture fills
        // a `height` square and is cropped with rounded corners of `radius` px.
        RelativeLayout mView = new RelativeLayout(mContext);
        mView.setPadding(padding, padding, padding, padding);

        mView.setBackgroundResource(R.mipmap.read_sort_bg_nor);

        // Without a picture url no view is made, and callers skip null results.
        if (!TextUtils.isEmpty(option.getPicurl())) {
            ImageView imageView = new ImageView(mContext);
            LayoutParams params = new LayoutParams(height, height);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The option's picture path is appended to `AppContext.picUrl()` to form the full
            // address.
            GlideUtil.intoCornerForPx(AppContext.getContext(), radius, AppContext.picUrl() + option.getPicurl(), imageView);
            mView.addView(imageView);
            // Types 2 and 3 show the option name as a caption over the picture; a null name is not
            // equal to "", so it also gets a caption view.
            if (!"".equals(option.getOptionname())) {
                if (type == 2 || type == 3) {
                    TextView textView = generatePicTextView(option, i);
                    mView.addView(textView);
                    // `addView` gave the caption default RelativeLayout params, which are then
                    // stretched full width and pinned to the bottom of the frame.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
                    layoutParams.width = LayoutParams.MATCH_PARENT;
                    layoutParams.height = LayoutParams.WRAP_CONTENT;
                    layoutParams.addRule(ALIGN_PARENT_BOTTOM, TRUE);
                    textView.setLayoutParams(layoutParams);
                }
            }
            return mView;
        }
        return null;
    }

    /**
     * 选项界面类型为配图时的文本
     *
     */
    private TextView generatePicTextView(Quize.QuizOption option, int i) {
        // Single-line caption that ends in an ellipsis when too long, white on a rounded
        // background whose radius matches the picture corners.
        TextView picTextView = new TextView(mContext);
        picTextView.setMaxLines(1);
        picTextView.setEllipsize(TextUtils.TruncateAt.END);
        picTextView.setGravity(Gravity.CENTER);
        picTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.font_small));
        picTextView.setBackground(ImageUtils.getDrawableShapeBlrForPx(R.color.toast_bg_color, radius));
        picTextView.setTextColor(mContext.getResources().getColor(R.color.white));
        picTextView.setText(option.getOptionname());
        picTextView.setTypeface(ResourcesCompat.getFont(mContext,R.font.fzlantyk_m));
        return picTextView;
    }

    /**
     * 阴影选中项
     *
     */
    private View generateShadowTextView(Quize.QuizOption option, int i, int position) {
        // Creates the text item and records it in `topViews` for position 1 or `bottomViews` for
        // any other value, so list indexes follow creation order.
        TextView mView = generateTextView(option, i);
        if (position == 1) {
            topViews.add(mView);
        } else {
            bottomViews.add(mView);
        }
        return mView;
    }

    /**
     * 创建排序选项
     *
     */
    private LinearLayout generateSortView(String content) {
        // A sort slot is a vertical box with a label on top and an inner horizontal box that
        // receives dropped copies; the inner box is registered in `sortViews` in slot order.
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView textView = new TextView(mContext);
        textView.setPadding(0, 10, 0, 10);
        textView.setText(content);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(mContext.getResources().getColor(R.color.text_color_new));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.font_normal));
        textView.setTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_m));
        linearLayout.addView(textView);
        // The inner box fills the rest of the slot and centres its children, which
        // `updateSortView` then resizes as drops are added.
        LinearLayout defLinearLayout = new LinearLayout(mContext);
        defLinearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        defLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        defLinearLayout.setGravity(Gravity.CENTER);
        sortViews.add(defLinearLayout);
        linearLayout.addView(defLinearLayout);
        return linearLayout;
    }

    /**
     * 文本内容
     *
     */
    private TextView generateTextView(Quize.QuizOption option, int i) {
        // Shared text-item builder. Type 1 sets the name here; other callers set or leave the text
        // themselves.
        TextView textView = new TextView(mContext);
        if (type == 1) {
            textView.setText(option.getOptionname());
        }
        // Runs after layout, like the bottom builder: more than one line switches to left-aligned,
        // vertically centred text.
        textView.post(new Runnable() {

            @Override
            public void run() {
                if (textView != null) {
                    if (textView.getLineCount() > 1) {
                        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    } else {
                        textView.setGravity(Gravity.CENTER);
                    }
                }
            }
        });
        setAutoSizeForTextView(textView);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(2 * padding, 4, 2 * padding, 4);
        textView.setLineSpacing(0.0f, 1.1f);
        textView.setWidth(height);
        textView.setHeight(height);
        if (type == 1 && layout == 2) {
            textView.setBackgroundResource(R.drawable.shape_quiz_bg_normal);
        } else if (type == 1 && layout == 1) {
            textView.setBackgroundResource(R.mipmap.read_sort_bg_nor);
        } else {
            // Outside type 1, the background is looked up by name from the position, for example
            // `read_order1_bg` for index 0; when no such resource exists (id not above 0), the
            // item keeps no background.
            int baseId = StringUtil.getMipmapResourceId("read_order" + (i + 1) + "_bg");
            if (baseId > 0) {
                textView.setBackgroundResource(baseId);
            }
        }
        textView.setTextColor(mContext.getResources().getColor(R.color.text_color_new));
        textView.setTypeface(ResourcesCompat.getFont(mContext,R.font.fzlantyk_db));
        return textView;
    }

    /**
     * 配音（喇叭）
     *
     */
    private ImageView generateVoiceView(Quize.QuizOption option) {
        // Speaker icon of `voiceWidth` × `voiceHeight`, starting in the paused state.
        ImageView imageView = new ImageView(mContext);
        LayoutParams params = new LayoutParams(voiceWidth, voiceHeight);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageResource(R.mipmap.read_option_pause);
        // An option without an audio url still gets a speaker and a `voiceViews` slot, but it is
        // hidden, so the index mapping stays intact.
        imageView.setVisibility(TextUtils.isEmpty(option.getAudiourl()) ? GONE : VISIBLE);
        return imageView;
    }

    private int getLeftMargin(int i) {
        // Horizontal start of row item i; for example, with `centerSpace` 40, `height` 200 and
        // `space` 60, item 2 starts at 40 + 2 × 260 = 560.
        return centerSpace + i * (height + space);
    }

    private int[] getLocation(View view) {
        // Screen coordinates of the view's top-left corner, used as the start points of the fly-in
        // copies.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

    /**
     * 创建底部选项界面
     *
     */
    private void mView() {
        // Builds the bottom row: type 1 items are tapped, type 2 items are dragged onto the top
        // row, and other items are passive text squares.
        for (int i = 0; i < mBottomOptionList.size(); i++) {
            Quize.QuizOption option = mBottomOptionList.get(i);
            View bottomView;
            // Type 1 always uses text items; type 2 uses a picture when one exists and otherwise
            // falls back to a text square with the option name.
            if (type == 1) {
                bottomView = generateTextView(option, i);
            } else if (type == 2 && !TextUtils.isEmpty(option.getPicurl())) {
                bottomView = generateImageView(option, i);
            } else {
                TextView textView = generateBottomView(option, i);
                bottomView = textView;
                textView.setText(option.getOptionname());
            }
            if (bottomView != null) {
                final int finalI = i;
                if (type == 1) {
                    bottomView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mItemListener.onAnswerClick();
                            // getVoiceView maps the bottom position to its speaker, if it has one.
                            View voiceView = getVoiceView(finalI);
                            if (voiceView instanceof ImageView) {
                                ((ImageView) voiceView).setImageResource(R.mipmap.read_option_pause);
                            }
                            // Switching to another bottom item restores every bottom item's normal
                            // look before the new one is highlighted.
                            if (tvBottomSelected != v) {
                                resetBottomStatus();
                            }
                            v.setSelected(true);
                            v.setBackgroundResource(R.mipmap.read_sort_bg_sel);
                            if (v instanceof TextView) {
                                ((TextView) v).setTextColor(getResources().getColor(R.color.white));
                                ((TextView) v).setTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_b));
                            }
                            bottomSelected = true;
                            tvBottomSelected = v;
                            bottomOption = option;
                            bottomPosition = finalI;
                            // The check runs only when a top item is waiting, and it uses the
                            // answers entry of that top item.
                            if (topSelected) {
                                new StringBuilder()
                                        .append("mView: ")
                                        .append(topOption.getOptionid())
                                        .append("=>")
                                        .append(bottomOption.getOptionid())
                                        .append("=>")
                                        .append(answers[order]);
                                // Uses the same whole-id match rule as the left/right layout. On
                                // a match both items hide and floating copies fly to the centre;
                                // onAnswerCorrect fires when that animation ends.
                                if (StringUtil.containsId(answers[order], "" + topOption.getOptionid()) && StringUtil.containsId(answers[order], "" + bottomOption.getOptionid())) {
                                    tvTopSelected.setVisibility(GONE);
                                    tvBottomSelected.setVisibility(GONE);
                                    floatViewHelper.createTopAndBottomForReadView(tvTopSelected, tvBottomSelected, getLocation(tvTopSelected), getLocation(tvBottomSelected));
                                    startTranslateAnimation();
                                } else {
                                    mItemListener.onAnswerError();
                                }
                            }
                        }
                    });
                } else if (type == 2) {
                    bottomView.setOnTouchListener(new OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                                // The drag position is the bottom index `finalI`, which
                                // `onDragFinish` receives as `initPos` and reads back from
                                // `bottomViews`.
                                dragHelper.startReadDrag(view, finalI, option, type);
                                if (mItemListener != null) {
                                    mItemListener.startReadDrag();
                                }
                                View dragVoiceView = getVoiceView(finalI);
                                if (dragVoiceView != null) {
                                    dragVoiceView.setVisibility(GONE);
                                }
                            }
                            return true;
                        }
                    });
                }
                // Uses the same x formula as `getLeftMargin`, so each bottom item sits directly
                // under the top item at the same index.
                LayoutParams params = new LayoutParams(height, height);
                params.leftMargin = (space + height) * i + centerSpace;
                // The bottom row starts one item height plus the vertical gap down.
                params.topMargin = height + dragVerticalSpace;
                this.addView(bottomView, params);
                // Speakers are added only for options whose picture url is exactly empty, in
                // bottom order; `getVoiceView` counts options the same way to find them.
                if ((type == 1 || type == 2) && "".equals(option.getPicurl()) && i < mBottomOptionList.size()) {//创建喇叭
                    ImageView voiceView = generateVoiceView(option);
                    int leftMargin = getLeftMargin(i);
                    LayoutParams voiceParams = new LayoutParams(
                            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    // The speaker sits just past the item's right edge, about 15% of the item
                    // height below the bottom row's top.
                    voiceParams.leftMargin = leftMargin + height;
                    voiceParams.topMargin = (int) (dragVerticalSpace + height + height * 0.149f);
                    voiceView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            resetVoice(finalI);
                            mItemListener.onVoiceClick(v, finalI);
                        }
                    });
                    // Turning off child and padding clipping lets speakers that reach past the
                    // last item's edge, or past the view, still draw.
                    setClipChildren(false);
                    setClipToPadding(false);
                    addView(voiceView, voiceParams);
                    // Each speaker is appended right after its item, keeping `voiceViews` in
                    // bottom-option order.
                    voiceViews.add(voiceView);
                }
                bottomViews.add(bottomView);
            }
        }
    }

    private View getVoiceView(int position) {
        // Counts earlier bottom options with an empty picture url; for example, with urls ["",
        // pic, ""], position 2 maps to speaker 1 and position 1 has none.
        int index = 0;
        for (int i = 0; i < position; i++) {
            if ("".equals(mBottomOptionList.get(i).getPicurl())) {
                index++;
            }
        }
        // Returns null for options with a picture, and also when fewer speakers exist than the
        // count implies, as on screens that create no speakers.
        if (!"".equals(mBottomOptionList.get(position).getPicurl()) || index >= voiceViews.size()) {
            return null;
        }
        return voiceViews.get(index);
    }

    /**
     * 只让选中的喇叭显示播放状态
     *
     */
    private void resetVoice(int position) {
        if (voiceViews != null) {
            // Only the speaker for `position` shows the playing icon; every other speaker, and all
            // of them when `position` has none, shows paused.
            for (int i = 0; i < voiceViews.size(); i++) {
                View view = voiceViews.get(i);
                if (view instanceof ImageView) {
                    ((ImageView) view).setImageResource(view == getVoiceView(position) ? R.mipmap.read_option_play : R.mipmap.read_option_pause);
                }
            }
        }
    }

    /**
     * 设置字体大小自适应
     */
    private void setAutoSizeForTextView(TextView textView) {
        // When maxTextSize exceeds the sp_11 size, text shrinks in 1 px steps between them, both in pixels.
        int minTextSize = mContext.getResources().getDimensionPixelSize(R.dimen.sp_11);
        // When `maxTextSize` is 0, or not above the minimum, auto-sizing is not configured and the
        // text keeps its default size.
        if (maxTextSize > minTextSize) {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, minTextSize, maxTextSize, 1, TypedValue.COMPLEX_UNIT_PX);
        }
    }

    /**
     * 重新初始化
     *
     */
    public void cancelAnimation() {
        // Removes all floating copies, clears both rows' selection state and stops any fly-in. A
        // cancelled fly-in never reaches k == 1, so `onAnswerCorrect` does not fire for it.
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
     * 绘制连线
     *
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        // The children are drawn first, so lines and end dots are painted over the items.
        super.dispatchDraw(canvas);
        if (linkLineBeanList == null) {
            linkLineBeanList = new ArrayList<>();
        }
        if (newLinkLineBeanList == null) {
            newLinkLineBeanList = new ArrayList<>();
        }
        for (LinkLineBean each : linkLineBeanList) {//绘制线和目标原点
            if (each != null) {
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setColor(Color.TRANSPARENT);
                paint.setStrokeWidth(DensityUtil.dip2px(mContext, 2));
                canvas.drawLine(each.getStartX(), each.getStartY(), each.getEndX(), each.getEndY(), paint);
                canvas.drawCircle(each.getStartX(), each.getStartY(), DensityUtil.dip2px(mContext, 4), paint);
                canvas.drawCircle(each.getEndX(), each.getEndY(), DensityUtil.dip2px(mContext, 4), paint);
            }
        }
        // Each line uses its own colour string, which must be in a form `Color.parseColor` accepts
        // or drawing throws; the stroke is 2 dp and the end dots have a 4 dp radius.
        for (LinkLineBean each : newLinkLineBeanList) {
            if (each != null) {
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setColor(Color.parseColor(each.getColorString()));
                paint.setStrokeWidth(DensityUtil.dip2px(mContext, 2));
                canvas.drawLine(each.getStartX(), each.getStartY(), each.getEndX(), each.getEndY(), paint);
                canvas.drawCircle(each.getStartX(), each.getStartY(), DensityUtil.dip2px(mContext, 4), paint);
                canvas.drawCircle(each.getEndX(), each.getEndY(), DensityUtil.dip2px(mContext, 4), paint);
            }
        }
        // After drawing, the drawn set becomes the previous set, which the next `drawLinkLine`
        // copies and prunes.
        linkLineBeanList.clear();
        for (LinkLineBean each : newLinkLineBeanList) {
            linkLineBeanList.add(each);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // For drag types, the helper sees every event first; when it returns true, children and
        // their listeners do not get that event. Other types use normal dispatch.
        return (type == 2 || type == 3) ? (dragHelper.onTouch(event)
                || super.dispatchTouchEvent(event))
                : super.dispatchTouchEvent(event);
    }


    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The screen is built once, from the first measured size; `setData` must already have run,
        // and later size changes do not rebuild the children.
        if (isInit) {
            // The spec sizes are used as given, whatever the mode, and are also set as the
            // measured size.
            viewHeight = MeasureSpec.getSize(heightMeasureSpec);
            viewWidth = MeasureSpec.getSize(widthMeasureSpec);
            setMeasuredDimension(viewWidth, viewHeight);
            new StringBuilder().append("onMeasure: ").append(viewWidth).append("=>").append(viewHeight).append("=>").append(ScreenUtils.getScreenHeight());

            // Type 1 with layout 1 and all of type 2 use the picture rows; type 1 with layout 2
            // uses the left/right text columns.
            if ((type == 1 && layout == 1) || (type == 2)) {//配图 配音 上下
                drawPhoneAndTextForLine();
                dragHelper = new ItemDragHelper(topViews, floatViewHelper);
            } else if (type == 1 && layout == 2) {//文本 连线
                drawTextForLine();
                dragHelper = new ItemDragHelper(topViews, floatViewHelper);
            } else if (type == 3) {//排序
                drawSortPicture();
                // For sorting, the helper is given the sort boxes; the other screens give it the
                // top items.
                dragHelper = new ItemDragHelper(bottomViews, floatViewHelper);
            }
            // If no branch matched, no helper exists and `isInit` stays true, so each later
            // measure tries again.
            if (dragHelper != null) {
                dragHelper.setOnItemDragListener(new OnBaseDragListener());
                isInit = false;
            }
        }
    }

    public void pauseAnimator() {
        if (animator != null) {
            animator.pause();
        }
    }

    /**
     * 底部重置
     *
     */
    public void resetBottomStatus() {
        // Both branches restore the same normal background, text colour and font.
        // `tvBottomSelected` is not cleared here; tap handlers reassign it right after calling
        // this.
        for (View view : bottomViews) {
            view.setSelected(false);
            if (type == 1 && layout == 1) {
                view.setBackgroundResource(R.mipmap.read_sort_bg_nor);
                if (view instanceof TextView) {
                    ((TextView) view).setTextColor(getResources().getColor(R.color.text_color_new));
                    ((TextView) view).setTypeface(ResourcesCompat.getFont(mContext,R.font.fzlantyk_db));
                }
            } else {
                view.setBackgroundResource(R.mipmap.read_sort_bg_nor);
                if (view instanceof TextView) {
                    ((TextView) view).setTextColor(getResources().getColor(R.color.text_color_new));
                    ((TextView) view).setTypeface(ResourcesCompat.getFont(mContext,R.font.fzlantyk_db));
                }
            }
        }
        bottomSelected = false;
    }

    /**
     * 左边重置
     *
     */
    public void resetLeftStatus() {
        // Restores the normal shape only on unmatched rows, so matched pairs keep their highlight;
        // it relies on `topSelList` and `topViews` sharing indexes.
        for (int i = 0; i < topSelList.size(); i++) {
            if (topSelList.get(i) == false) {
                topViews.get(i).setBackgroundResource(R.drawable.shape_quiz_bg_normal);
            }
        }
    }

    /**
     * 连线重置，两条线都恢复原样
     *
     */
    public void resetLineStatus() {
        // Needs both `tvTopSelected` and `tvBottomSelected` to be set; after a match,
        // `drawLinkLine` has already set them to null.
        tvTopSelected.setSelected(false);
        tvBottomSelected.setSelected(false);
        if (type == 1 && layout == 1) {
            tvTopSelected.setBackgroundResource(R.mipmap.read_sort_bg_nor);
            tvBottomSelected.setBackgroundResource(R.mipmap.read_sort_bg_nor);
            if (tvBottomSelected instanceof TextView) {
                ((TextView) tvBottomSelected).setTextColor(getResources().getColor(R.color.text_color_new));
            }
        } else {
            tvTopSelected.setBackgroundResource(R.drawable.shape_quiz_bg_normal);
            tvBottomSelected.setBackgroundResource(R.drawable.shape_quiz_bg_normal);
            if (tvBottomSelected instanceof TextView) {
                ((TextView) tvBottomSelected).setTextColor(getResources().getColor(R.color.text_color_new));
            }
        }
        topSelected = false;
        bottomSelected = false;
    }

    /**
     * 右重置
     *
     */
    public void resetRightStatus() {
        // Same rule as the left side: only rows whose `bottomSelList` flag is still false get the
        // normal background back.
        for (int i = 0; i < bottomSelList.size(); i++) {
            if (bottomSelList.get(i) == false) {
                bottomViews.get(i).setBackgroundResource(R.drawable.shape_quiz_bg_normal);
            }
        }
    }

    /**
     * 顶部重置
     *
     */
    public void resetTopStatus() {
        // Clears the selection of every top item regardless of matches and restores the normal
        // bitmap background.
        for (View view : topViews) {
            view.setSelected(false);
            view.setBackgroundResource(R.mipmap.read_sort_bg_nor);
        }
        topSelected = false;
    }

    public void resumeAnimator() {
        if (animator != null) {
            // resume() continues a paused fly-in from where it stopped.
            animator.resume();
        }
    }

    /**
     * 设置界面数据（配图 配音）
     */
    public void setData(List<Quize.QuizOption> topOptionList, List bottomOptionList,
                        String[] answers, int type, int layout) {
        // All arguments are stored before the empty checks, so an empty list still replaces the
        // old data but leaves `count` and the list order unchanged.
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
        // `count` follows the top list, and the row layouts size every square from it.
        this.count = mTopOptionList.size();
        // For type 2, each bottom option first records its original index in its order field, so
        // the answer position survives the shuffle.
        if (type == 2) {//配图
            for (int i = 0; i < mBottomOptionList.size(); i++) {
                mBottomOptionList.get(i).setOrder(i);
            }
            Collections.shuffle(mBottomOptionList);
        } else if (type == 1) {//配音
            // Type 1 shuffles the bottom options only; the top options keep their given order.
            Collections.shuffle(mBottomOptionList);
        }
    }

    /**
     * 设置数据（排序）
     */
    public void setData(List<Quize.QuizOption> topOptionList, String[] sortList,
                        String[] answers, int type, int layout) {
        // Sorting overload: there is no bottom option list; the `sortList` labels become the sort
        // boxes.
        mTopOptionList = topOptionList;
        this.answers = answers;
        this.sortList = sortList;
        this.type = type;
        this.layout = layout;

        if (mTopOptionList == null || mTopOptionList.size() == 0) {
            return;
        }
        // An option whose id appears in no answers entry keeps whatever order value it already
        // had.
        if (type == 3) {//排序
            for (Quize.QuizOption optionBean : mTopOptionList) {
                // Each option's order is the index of the first answers entry that contains its id
                // as a whole number.
                for (int i = 0; i < answers.length; i++) {
                    if (StringUtil.containsId(answers[i], "" + optionBean.getOptionid())) {
                        optionBean.setOrder(i);
                        break;
                    }
                }
            }
            // The top pictures are shuffled after their orders are set, so each option keeps its
            // target slot.
            Collections.shuffle(mTopOptionList);
        }
        // Unlike the other overload, this one sets `count` for every type once the top list is
        // non-empty.
        this.count = mTopOptionList.size();
    }

    /**
     * 回调点击事件
     */
    public void setOnItemClick(OnItemClickListener itemListener) {
        // The listener is called unchecked in the tap handlers, so it must be set before the user
        // can tap.
        mItemListener = itemListener;
    }

    /**
     * 平移动画
     *
     */
    public void startTranslateAnimation() {
        // The matched bottom item's speaker is hidden so it is not left standing beside the empty
        // slot.
        View selectedVoiceView = getVoiceView(bottomPosition);
        if (selectedVoiceView != null) {
            selectedVoiceView.setVisibility(GONE);
        }
        // Drives a fraction k from 0 to 1 over 1200 ms; the floating helper moves both copies from
        // their start points toward one shared target by that fraction.
        animator = ValueAnimator.ofFloat(0, 1);
        // Centres a height-sized item on half of ScreenUtils.getAppScreenWidth(); phones add BarUtils.getStatusBarHeight().
        int x = ScreenUtils.getAppScreenWidth() / 2 - height / 2 + (DensityUtil.isTablet(mContext) ? 0 : BarUtils.getStatusBarHeight());
        // Vertically centres an item of `height` on the full screen height; for example, a 2000 px
        // screen with `height` 300 gives 850.
        int y = ScreenUtils.getScreenHeight() / 2 - height / 2;
        animator.addListener(new AnimatorListenerAdapter() {});
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The same target is passed for both copies, so the two items meet at one point.
                float k = (float) animation.getAnimatedValue();
                final int[] succLocation = new int[]{x, y};
                floatViewHelper.updateReadView(succLocation, succLocation, k);
                // The final frame delivers exactly 1, so the correct-answer callback and the
                // helper's follow-up animation fire once, at the end.
                if (k == 1) {
                    mItemListener.onAnswerCorrect();
                    floatViewHelper.startReadAnimator();
                }
            }
        });
        animator.setDuration(1200);
        animator.start();
    }

    /**
     * Callbacks for taps, matches and drags. `onAnswerCorrect` fires immediately for a drawn line,
     * at the end of a fly-in, or on a finished drop; `onVoiceClick` receives the speaker view and
     * its bottom index.
     */
    public interface OnItemClickListener {
        void onAnswerCorrect();

        void onAnswerError();

        void onAnswerClick();//点击选项

        void onVoiceClick(View view, int i);

        void startReadDrag();//开始拖拽
    }

    /**
     * 监听ItemDrag
     */
    public class OnBaseDragListener extends OnItemDragListener {
        @Override
        public void onDragFinish(boolean[] hasFinish, int initPos, int curPos) {
            // `hasFinish[0]` marks a successful drop and `hasFinish[1]` marks a drop that counts
            // as an error; when both are false, the item is restored without any callback.
            super.onDragFinish(hasFinish, initPos, curPos);
            // For type 2, `initPos` indexes `bottomViews` (the dragged item) and `curPos` indexes
            // `topViews` (the drop target).
            if (type == 2) {
                if (hasFinish[0]) {
                    View currentView = bottomViews.get(initPos);
                    View dragView = floatViewHelper.createReadFloatView(currentView);
                    dragView.setVisibility(VISIBLE);
                    // The copy reuses the target top item's layout params object, so it lands
                    // exactly over that item.
                    addView(dragView, topViews.get(curPos).getLayoutParams());
                    mItemListener.onAnswerCorrect();
                } else {
                    // On a failed drop, the item's speaker is shown again and the item is made
                    // visible with its normal background, colour and font.
                    View dropVoiceView = getVoiceView(initPos);
                    if (dropVoiceView != null) {
                        dropVoiceView.setVisibility(VISIBLE);
                    }
                    View currentView = bottomViews.get(initPos);
                    currentView.setVisibility(VISIBLE);
                    if (currentView instanceof TextView) {
                        currentView.setBackgroundResource(R.mipmap.read_sort_bg_nor);
                        ((TextView) currentView).setTextColor(AppContext.getContext().getResources().getColor(R.color.text_color_new));
                        ((TextView) currentView).setTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_db));
                    }
                    if (hasFinish[1]) {
                        mItemListener.onAnswerError();
                    }
                }
            } else {
                // For sorting, `initPos` is the top picture's `topViews` index and `curPos` is the
                // sort box index.
                if (hasFinish[0]) {
                    View oldView = topViews.get(initPos);
                    oldView.setVisibility(VISIBLE);
                    // The original picture stays visible but disabled in the row, and a floating
                    // copy of it goes into the target box.
                    oldView.setEnabled(false);
                    View dragView = floatViewHelper.createReadFloatView(oldView);

                    // The placeholder shares the picture's layout params, so it covers the old
                    // slot.
                    View bgView = generateBgView();
                    addView(bgView, oldView.getLayoutParams());
                    LinearLayout linearLayout = sortViews.get(curPos);
                    linearLayout.addView(dragView);
                    // Each drop resizes every picture in the box so that all of them fit side by
                    // side.
                    updateSortView(linearLayout);
                    mItemListener.onAnswerCorrect();
                } else {
                    // On a failed drop, the picture returns to view, and the error is reported
                    // only when `hasFinish[1]` is set.
                    topViews.get(initPos).setVisibility(VISIBLE);
                    if (hasFinish[1]) {
                        mItemListener.onAnswerError();
                    }
                }
            }
        }

    }

    /**
     * 重新设置排序框内子项的大小
     *
     */
    private void updateSortView(LinearLayout linearLayout) {
        // Called right after a child is added, so `childNum` is at least 1 and the division is
        // defined.
        int childNum = linearLayout.getChildCount();
        // The side length is the box width shared among its children, minus 30, capped by the box
        // height; for example, a 270 wide, 200 tall box with 2 children gives min(105, 200) = 105.
        int len = (linearLayout.getWidth() / childNum) - 30;
        int len2 = linearLayout.getHeight();
        len = Math.min(len, len2);
        // The params are edited in place; the `addView` just before this already requested a
        // layout, and the new sizes apply in that pass.
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linearLayout.getChildAt(i).getLayoutParams();
            params.setMargins(2, 2, 2, 2);
            params.width = len;
            params.height = len;
        }
    }

}
