/*
 * Renders a quiz question in one of three interaction styles, chosen by type and layout, and
 * reports each answer through OnItemClickListener. The caller stores data with a setData overload
 * and sets a listener. On the first measure, onMeasure sizes the view, builds every child for the
 * style and creates an ItemDragHelper; later measures never rebuild. Type 1 pairs a top and a
 * lower item by two clicks (left and right columns joined by a drawn line when layout is 2),
 * checking both ids against answers[order] for the top item's index. Types 2 and 3 route touches
 * through the drag helper, whose finish callback places a copy of the dropped item into a numbered
 * slot or a sort container. Selection lives in shared fields (tvTopSelected, tvBottomSelected,
 * topOption, bottomOption and the selected flags) that the click handlers read and the reset
 * methods clear.
 */
package com.evrilix.htsoundpaint.weight.practice;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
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
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.module.course.common.view.QuizDragFloatViewHelper;
import com.evrilix.htsoundpaint.weight.practice.listener.OnItemDragListener;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class LinkCommonLineView extends RelativeLayout {
    private static final String TAG = "LinkLineView";
    public View tvTopSelected;
    public Quize.QuizOption topOption;
    public Quize.QuizOption bottomOption;
    public View tvBottomSelected;
    private List<Quize.QuizOption> mTopOptionList;
    private List<Quize.QuizOption> mBottomOptionList;
    private String[] answers;
    /**
     * Width used for all layout math; onMeasure sets it once from ViewUtils.setWidth(0.753f), not
     * from the width spec.
     */
    private int viewWidth;
    /**
     * Side of each square item in the row styles, or the row height in the left/right style; the
     * draw methods set it before any item is generated, because generateTextView sizes items with
     * it.
     */
    private int height;
    private int viewHeight;
    private int space;
    /**
     * count is the number of top options, 3 until setData sees a non-empty list; centerSpace is
     * the edge margin that centres the row or column of items.
     */
    private int count = 3, centerSpace, type, layout;
    private Context mContext;
    /**
     * Index in mTopOptionList of the last clicked top or left item; it picks the answers entry
     * that must contain both ids, also for later bottom or right clicks.
     */
    private int order;
    /**
     * Guards onMeasure so the children are built only on the first measure pass.
     */
    private boolean isInit = true;
    public List<View> topViews = new ArrayList<>();
    public List<View> bottomViews = new ArrayList<>();
    /**
     * Inner rows of the sort containers in sortList order; onDragFinish adds dropped items to them
     * by index.
     */
    public List<LinearLayout> sortViews = new ArrayList<>();
    /**
     * Matched flags for the left/right style, parallel to topViews and bottomViews; true entries
     * keep their border when the other items are reset.
     */
    public List<Boolean> topSelList = new ArrayList<>();
    public List<Boolean> bottomSelList = new ArrayList<>();
    private OnItemClickListener mItemListener;
    private ItemDragHelper dragHelper;
    private QuizDragFloatViewHelper floatViewHelper;
    private ValueAnimator animator;
    /**
     * Vertical gap between the top row and the lower row, taken from ViewUtils.setHeight(0.052f)
     * in init.
     */
    private int dragVerticalSpace, dragHorSpace;
    public boolean topSelected, bottomSelected;
    /**
     * Indexes of the selected left and right items in topViews and bottomViews, used to flag them
     * as matched and to tag the drawn line.
     */
    private int topPosition, bottomPosition;
    private String[] sortList;
    /**
     * Lines from the previous draw pass; dispatchDraw paints these and then replaces them with
     * newLinkLineBeanList.
     */
    private List<LinkLineBean> linkLineBeanList = new ArrayList<>();
    /**
     * The current set of lines built by drawLinkLine, painted in each bean's own colour on the
     * next draw.
     */
    private List<LinkLineBean> newLinkLineBeanList = new ArrayList<>();

    public LinkCommonLineView(Context context) {
        super(context);
        init(context);
    }

    public LinkCommonLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LinkCommonLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public LinkCommonLineView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Creates the float-view helper used by the animation and drag paths, plus the vertical gap;
     * all other setup waits for setData and the first measure.
     */
    private void init(Context context) {
        this.mContext = context;
        floatViewHelper = new QuizDragFloatViewHelper();
        dragVerticalSpace = ViewUtils.setHeight(0.052f);
    }

    /**
     * Sorting overload for type 3: answers holds one entry per sort category and sortList gives
     * the category titles that addSortView turns into drop containers. Only the top list is
     * stored, so mBottomOptionList keeps its previous value. It must run before the first measure,
     * since onMeasure builds the children once from these fields.
     */
    public void setData(List<Quize.QuizOption> topOptionList, String[] sortList, String[] answers, int type, int layout) {
        this.mTopOptionList = topOptionList;
        this.answers = answers;
        this.sortList = sortList;
        this.type = type;
        this.layout = layout;
        if (topOptionList != null && topOptionList.size() != 0) {
            if (type == 3) {
                for (Quize.QuizOption quizOption : mTopOptionList) {
                    // Each option's order becomes the index of the first answer string containing
                    // its id as a whole number. Options that no answer contains keep their
                    // previous order. answers must be non-null here.
                    for (int i = 0; i < answers.length; i++) {
                        if (StringUtil.containsId(answers[i], quizOption.getOptionid() + "")) {
                            quizOption.setOrder(i);
                            break;
                        }
                    }
                }
                // Shuffling after the orders are assigned keeps each option's category in its
                // order field while the on-screen sequence is random.
                Collections.shuffle(mTopOptionList);
            }
            this.count = mTopOptionList.size();
        }
    }

    /**
     * Overload for types 1 and 2. A null or empty list on either side returns right after the
     * fields are stored, so count keeps its previous value.
     */
    public void setData(List<Quize.QuizOption> mTopOptionList, List mBottomOptionList, String[] answers, int type, int layout) {
        this.mTopOptionList = mTopOptionList;
        this.mBottomOptionList = mBottomOptionList;
        this.answers = answers;
        this.type = type;
        this.layout = layout;
        if (mTopOptionList == null || mTopOptionList.size() == 0 || mBottomOptionList == null || mBottomOptionList.size() == 0)
            return;
        this.count = mTopOptionList.size();

        // For type 2 each lower option records its original index as its order before the shuffle,
        // so the correct slot can still be read from order after the display is scrambled. Type 1
        // only shuffles the lower list; other types keep both lists as given.
        if (type == 2) {
            for (int i = 0; i < mBottomOptionList.size(); i++) {
                ((Quize.QuizOption) mBottomOptionList.get(i)).setOrder(i);
            }
            Collections.shuffle(mBottomOptionList);
        } else if (type == 1) {
            Collections.shuffle(mBottomOptionList);
        }
    }

    /**
     * Sizes the squares and centres the row for type 1 layout 1 and type 2, then builds the top
     * row and the lower row. With height 190, space 58, count 3 and viewWidth 1000 the row needs
     * 686, so centerSpace is 157. With count 5 it needs 1182, more than 1000, so centerSpace
     * becomes a small edge margin and height shrinks to fit; a margin of 16 gives (1000 - 232 -
     * 32) / 5 = 147.
     */
    private void drawPhoneAndTextForLine() {
        this.space = ViewUtils.setWidth(0.058f);
        // Phones split the height left after the gap, while tablets halve the height and then
        // subtract the whole gap; 400 and 20 give 190 on a phone and 180 on a tablet.
        if (!DensityUtil.isTablet(mContext)) {
            this.height = (viewHeight - dragVerticalSpace) / 2;
        } else {
            this.height = viewHeight / 2 - dragVerticalSpace;
        }
        centerSpace = (viewWidth - (height * count + space * (count - 1))) / 2;
        if (height * count + space * (count - 1) > viewWidth) {
            centerSpace = ViewUtils.setWidth(0.016f);
            height = (viewWidth - space * (count - 1) - centerSpace * 2) / count;
        }
        addTopView();
        mView();
    }

    /**
     * Sizes the top picture row for type 3 and builds the sort containers under it. The overflow
     * test adds centerSpace while it still holds its previous value, 0 on the first build. On
     * overflow the gap drops to 10 px and the edges to 5.7% of the width; otherwise the row is
     * centred as in drawPhoneAndTextForLine.
     */
    private void drawSortPicture() {
        this.space = ViewUtils.setWidth(0.058f);
        if (!DensityUtil.isTablet(mContext)) {
            this.height = (viewHeight - dragVerticalSpace) / 2;
        } else {
            this.height = viewHeight / 2 - dragVerticalSpace;
        }
        if (height * count + space * (count - 1) + centerSpace * 2 > viewWidth) {
            space = 10;
            centerSpace = (int) (viewWidth * 0.057f);
            height = (viewWidth - space * (count - 1) - centerSpace * 2) / count;
        } else {
            centerSpace = (viewWidth - (height * count + space * (count - 1))) / 2;
        }

        addTopView();
        addSortView();
    }

    /**
     * Column sizing for type 1 layout 2: rows are 14.4% of the height and centerSpace centres the
     * column vertically. With viewHeight 500 and space 29 the height is 72, three rows need 274,
     * so centerSpace is 113 and the rows start at 113, 214 and 315.
     */
    private void drawTextForLine() {
        this.height = (int) (viewHeight * 0.144f);
        space = ViewUtils.setHeight(0.058f);
        centerSpace = (viewHeight - (height * count + space * (count - 1))) / 2;
        addLeftView();
        addRightView();
    }

    /**
     * Builds the top row: pictures for types 1 and 3, numbered text slots for type 2. Type 1 items
     * are click targets, type 3 items start a drag on touch down, and type 2 gets an arrow between
     * neighbouring items; each built item is appended to topViews.
     */
    private void addTopView() {
        for (int i = 0; i < mTopOptionList.size(); i++) {
            Quize.QuizOption option = mTopOptionList.get(i);
            View tv;
            if (type == 1 || type == 3) {
                tv = generateImageView(option, i);
            } else {
                tv = generateTextView(option, i);
            }
            // A null item is skipped, so topViews can be shorter than mTopOptionList; a drag
            // therefore passes the view's index in topViews.
            if (tv == null) continue;
            // A top click clears the other top highlights, records its index as order and, if a
            // lower item is already chosen, checks that answers[order] holds both option ids. A
            // match hides both originals, makes floating copies at their screen positions and
            // animates them; this path also disables the whole layout. A mismatch only reports
            // onAnswerError and keeps both selections.
            if (type == 1) {
                final int order = i;
                tv.setOnClickListener(mView -> {
                    mItemListener.onAnswerClick();
                    this.order = order;
                    if (tvTopSelected != mView) {
                        resetTopStatus();
                    }
                    mView.setSelected(true);
                    mView.setBackgroundResource(R.drawable.shape_quiz_pic_sel_bg);
                    topSelected = true;
                    this.tvTopSelected = mView;
                    topOption = option;
                    if (bottomSelected) {
                        if (StringUtil.containsId(answers[order], topOption.getOptionid() + "") && StringUtil.containsId(answers[order], bottomOption.getOptionid() + "")) {
                            setEnabled(false);
                            tvTopSelected.setVisibility(View.GONE);
                            tvBottomSelected.setVisibility(View.GONE);
                            floatViewHelper.createTopAndBottomView(tvBottomSelected, tvTopSelected, getLocation(tvTopSelected), getLocation(tvBottomSelected));
                            startTranslateAnimation();
                        } else {
                            mItemListener.onAnswerError();
                        }
                    }
                });
            } else if (type == 3) {
                final int finalI = topViews.size();
                tv.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            dragHelper.startDrag(v, finalI, option, type);
                        }
                        // Returning true consumes the touch, so the item's own touch handling does
                        // not run.
                        return true;
                    }
                });
            }
            // Row items are placed by left margin alone, all aligned to the top edge.
            int leftMargin = getLeftMargin(i);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(height, height);
            params1.leftMargin = leftMargin;
            params1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            addView(tv, params1);
            if (type == 2 && i < mTopOptionList.size() - 1) {
                ImageView arrow = generateArrowView();
                RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Centres the 30 px arrow in the gap after this item: with leftMargin 157, height
                // 190 and space 58 it sits at 157 + 190 + 14 = 361, leaving 14 px on each side.
                arrowParams.leftMargin = leftMargin + height + (space - 30) / 2;
                arrowParams.topMargin = tv.getTop() + (height - 30) / 2;
                addView(arrow, arrowParams);
            }
            topViews.add(tv);

        }
    }

    /**
     * Fixed 30 x 30 px arrow, the size the margin math in addTopView assumes.
     */
    private ImageView generateArrowView() {
        ImageView arrowImage = new ImageView(mContext);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(30, 30);

        arrowImage.setLayoutParams(params);
        arrowImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        arrowImage.setImageResource(R.mipmap.ic_order_arrow);
        return arrowImage;
    }

    /**
     * Builds the left column for type 1 layout 2. generateShadowTextView already appends each view
     * to topViews and never returns null, so i is also the view's index in topViews and
     * topSelList.
     */
    private void addLeftView() {
        for (int i = 0; i < mTopOptionList.size(); i++) {
            Quize.QuizOption option = mTopOptionList.get(i);
            View tv = generateShadowTextView(option, i, 1);
            if (tv == null) continue;
            topSelList.add(false);
            final int order = i;
            // Choosing a different left item resets the unmatched left borders, then this one is
            // marked. With a right item already chosen, both ids must appear in answers[order]: a
            // match disables both, flags them matched, draws the line and reports onAnswerCorrect,
            // while a mismatch shakes the left item and reports an error with both selections
            // kept.
            tv.setOnClickListener(mView -> {
                mItemListener.onAnswerClick();
                this.order = order;
                if (tvTopSelected != mView) {
                    resetLeftStatus();
                }
                mView.setSelected(true);
                topViews.get(order).setBackgroundResource(R.drawable.shape_quiz_pic_sel_border);
                topSelected = true;
                topPosition = order;
                tvTopSelected = mView;
                topOption = option;
                if (bottomSelected) {
                    if (StringUtil.containsId(answers[this.order], topOption.getOptionid() + "") && StringUtil.containsId(answers[this.order], bottomOption.getOptionid() + "")) {
                        tvTopSelected.setEnabled(false);
                        tvBottomSelected.setEnabled(false);
                        topSelList.set(order, true);
                        bottomSelList.set(bottomPosition, true);
                        drawLinkLine();
                        mItemListener.onAnswerCorrect();
                    } else {
                        AnimationUtil.shakeAni(tvTopSelected, 2.0f).start();
                        mItemListener.onAnswerError();
                    }
                }
            });
            // Each column item is 39.2% of the width with a 6.6% outer margin, leaving the middle
            // strip free for the lines.
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams((int) (viewWidth * 0.392f), height);
            params1.topMargin = (height + space) * i + centerSpace;
            params1.leftMargin = (int) (viewWidth * 0.066f);
            params1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            addView(tv, params1);
        }
    }

    /**
     * Builds the right column the same way, appending to bottomViews and bottomSelList, with the
     * right edge as anchor.
     */
    private void addRightView() {
        for (int i = 0; i < mBottomOptionList.size(); i++) {
            Quize.QuizOption option = mBottomOptionList.get(i);
            View tv = generateShadowTextView(option, i, 2);
            if (tv == null) continue;
            bottomSelList.add(false);
            final int order = i;
            tv.setOnClickListener(mView -> {
                mItemListener.onAnswerClick();
                if (tvBottomSelected != mView) {
                    resetRightStatus();
                }
                bottomPosition = order;
                mView.setSelected(true);
                bottomViews.get(order).setBackgroundResource(R.drawable.shape_quiz_pic_sel_border);
                bottomSelected = true;
                tvBottomSelected = mView;
                bottomOption = option;
                if (topSelected) {
                    // The answer row comes from order, the index of the last clicked left item; a
                    // right click with no left item chosen never reaches this check because
                    // topSelected is false.
                    if (StringUtil.containsId(answers[this.order], topOption.getOptionid() + "") && StringUtil.containsId(answers[this.order], bottomOption.getOptionid() + "")) {
                        tvTopSelected.setEnabled(false);
                        tvBottomSelected.setEnabled(false);
                        topSelList.set(topPosition, true);
                        bottomSelList.set(order, true);
                        drawLinkLine();
                        mItemListener.onAnswerCorrect();
                    } else {
                        // Only the right item shakes on a mismatch from this side.
                        AnimationUtil.shakeAni(mView, 2.0f).start();
                        mItemListener.onAnswerError();
                    }
                }
            });
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams((int) (viewWidth * 0.392f), height);
            params1.topMargin = (height + space) * i + centerSpace;
            params1.rightMargin = (int) (viewWidth * 0.066f);
            params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            addView(tv, params1);
        }
    }

    /**
     * Builds one bordered container per sortList entry along the bottom, each holding a title and
     * an empty row for dropped items. All containers share the width left after edges and gaps:
     * with viewWidth 1000, centerSpace 57, space 55 and three entries each is (1000 - 114 - 110) /
     * 3 = 258 px wide.
     */
    private void addSortView() {
        space = 30;
        for (int i = 0; i < sortList.length; i++) {
            String sort = sortList[i];
            LinearLayout mContainer = generateSortView(sort);
            mContainer.setBackgroundResource(R.drawable.shape_quiz_sort_border);
            mContainer.setGravity(Gravity.CENTER_HORIZONTAL);
            space = (int) (viewWidth * 0.055f);
            int width = (viewWidth - centerSpace * 2 - space * (sortList.length - 1)) / sortList.length;
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(width, viewHeight/2);
            params1.leftMargin = (width + space) * i + centerSpace;
            params1.topMargin = (height + dragVerticalSpace);
            params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            addView(mContainer, params1);
            bottomViews.add(mContainer);
        }
    }

    /**
     * Moves the two floating copies made by createTopAndBottomView toward a point near the screen
     * centre over 1.2 s, giving both the same target. On the final frame it reports
     * onAnswerCorrect and starts the helper's background animation with the dialog colour.
     */
    public void startTranslateAnimation() {
        animator = ValueAnimator.ofFloat(0, 1);
        //动画的终点
        int endX = ScreenUtils.getAppScreenWidth() / 2 - height / 2 + BarUtils.getStatusBarHeight();
        int endY = ScreenUtils.getScreenHeight() / 2 - height / 2;
        animator.addListener(new AnimatorListenerAdapter() {
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                int[] location = new int[]{endX, endY};
                floatViewHelper.updateView(location, location, fraction);
                // The last frame delivers exactly 1, so this runs once at the end; cancelAnimation
                // stops the animator without reaching that frame, so no correct answer is reported
                // then.
                if (fraction == 1) {
                    mItemListener.onAnswerCorrect();
                    floatViewHelper.startAnimator(AppContext.getContext().getResources().getColor(R.color.dialog_bg_color));
                }
            }
        });
        animator.setDuration(1200L);
        animator.start();
    }

    /**
     * Removes the floating views, clears every top and lower highlight and stops a running
     * animation; animator is null-checked, so this can run before any animation has started.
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
     * Description:根据长度自适应成正方形
     **/
    private void updateSortView(LinearLayout view) {
        // Each child gets a square side of min(width / childCount - 30, height) with 2 px margins;
        // a row 300 px wide and 200 px tall holding two items gives min(120, 200) = 120. The row's
        // size comes from its last layout, and the caller adds the child first, so childCount is
        // at least 1.
        int childCount = view.getChildCount();
        int width = view.getWidth();
        int w = width / childCount;
        int w1 = w - 30;
        int height = view.getHeight();
        int h = Math.min(w1, height);
        for (int i = 0; i < view.getChildCount(); i++) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getChildAt(i).getLayoutParams();
            params.setMargins(2, 2, 2, 2);
            params.width = h;
            params.height = h;
        }
    }

    /**
     * Records a line from the middle of the selected left item's right edge to the middle of the
     * selected right item's left edge, in this layout's coordinates. Any stored line that shares
     * an endpoint with the new one is dropped, so each item keeps at most one line. Both
     * selections are then cleared and a redraw is requested.
     */
    private void drawLinkLine() {
        if (tvTopSelected == null || tvBottomSelected == null) {
            return;
        }
        float startX = tvTopSelected.getRight();
        float startY = (tvTopSelected.getTop() + tvTopSelected.getBottom()) / 2f;
        float endX = tvBottomSelected.getLeft();
        float endY = (tvBottomSelected.getTop() + tvBottomSelected.getBottom()) / 2f;
        if (linkLineBeanList == null) {
            linkLineBeanList = new ArrayList<>();
        }
        newLinkLineBeanList = new ArrayList<>();
        for (LinkLineBean linkLineBean : linkLineBeanList) {
            newLinkLineBeanList.add(linkLineBean);
        }
        for (Iterator<LinkLineBean> iter = newLinkLineBeanList.iterator(); iter.hasNext(); ) {
            LinkLineBean linkLineBean = iter.next();
            if (linkLineBean == null) {
                continue;
            }
            if ((startX == linkLineBean.getStartX() && startY == linkLineBean.getStartY())
                    || (startX == linkLineBean.getEndX() && startY == linkLineBean.getEndY())
                    || (endX == linkLineBean.getStartX() && endY == linkLineBean.getStartY())
                    || (endX == linkLineBean.getEndX() && endY == linkLineBean.getEndY())) {
                iter.remove();
            }
        }
        LinkLineBean linkLineBean = new LinkLineBean(startX, startY, endX, endY);
        // leftIndex ends equal to topPosition when it lies inside topViews and -1 otherwise;
        // rightIndex works the same way against bottomViews.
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
        // Clearing the selection makes the next pair start from scratch, while the matched items
        // stay disabled.
        topSelected = false;
        bottomSelected = false;
        tvTopSelected = null;
        tvBottomSelected = null;
        invalidate();
    }

    /**
     * Background view laid over a dropped item's original spot in the sort style.
     */
    private View generateBgView() {
        TextView tv = new TextView(mContext);
        tv.setBackground(getResources().getDrawable(R.drawable.shape_quiz_drag_bg));
        return tv;
    }

    private View generateBgView1() {
        TextView tv = new TextView(mContext);
        tv.setWidth(200);
        tv.setHeight(200);
        tv.setBackgroundColor(getResources().getColor(R.color.divider_color));
        return tv;
    }

    /**
     * Wraps generateTextView and registers the view in topViews when the side argument is 1,
     * otherwise in bottomViews. The parameter named type shadows the field, so the label still
     * follows the field value.
     */
    private View generateShadowTextView(Quize.QuizOption text, int position, int type) {
        TextView textView = generateTextView(text, position);
        if (type == 1) {
            topViews.add(textView);
        } else {
            bottomViews.add(textView);
        }
        return textView;
    }

    /**
     * Vertical container for one sort category: a centred title followed by an empty row. The row
     * is also appended to sortViews, so its index there matches the container's index.
     */
    private LinearLayout generateSortView(String sort) {
        LinearLayout container = new LinearLayout(mContext);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView tv = new TextView(mContext);
        tv.setPadding(0, 10, 0, 10);
        tv.setText(sort);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(mContext.getResources().getColor(R.color.text_color1));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.font_normal));
        tv.setTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_m));
        container.addView(tv);
        // 拖入的选项放在这一行里
        LinearLayout sortRow = new LinearLayout(mContext);
        sortRow.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        sortRow.setOrientation(LinearLayout.HORIZONTAL);
        sortRow.setGravity(Gravity.CENTER);
        sortViews.add(sortRow);
        container.addView(sortRow);
        return container;
    }

    /**
     * Square text item sized by the current height. Type 1 shows the option name; every other type
     * shows position + 1, so type 2 top slots read 1, 2, 3, and mView overwrites lower labels with
     * the name.
     */
    private TextView generateTextView(Quize.QuizOption text, int position) {
        TextView tv = new TextView(mContext);
        if (type == 1) {
            tv.setText(text.getOptionname());
        } else {
            tv.setText(position + 1 + "");
        }
        setAutoSizeForTextView(tv);
        tv.setEllipsize(TextUtils.TruncateAt.END);//超出部分省略号
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(10, 4, 10, 4);
        tv.setWidth(height);
        tv.setHeight(height);
        // Only the type 1 layout 2 columns use the plain normal background; all other text items
        // use the picture-frame background.
        if (type == 1 && layout == 2) {
            tv.setBackgroundResource(R.drawable.shape_quiz_bg_normal);
        } else {
            tv.setBackgroundResource(R.drawable.shape_quiz_pic_nor_bg);
        }
        tv.setTextColor(mContext.getResources().getColor(R.color.text_color1));
        Typeface tf = ResourcesCompat.getFont(mContext, R.font.fzlantyk_m);
        tv.setTypeface(tf);
        return tv;
    }

    /**
     * Framed picture item for an option with a picurl; without one it returns null and callers
     * skip the item. For types 2 and 3, an option name other than the empty string adds a one-line
     * caption along the bottom of the picture.
     */
    private View generateImageView(Quize.QuizOption option, int position) {
        RelativeLayout rl = new RelativeLayout(mContext);
        rl.setPadding(4, 4, 4, 4);
        rl.setBackgroundResource(R.drawable.shape_quiz_pic_nor_bg);
        if (!TextUtils.isEmpty(option.getPicurl())) {

            ImageView image = new ImageView(mContext);
            image.setLayoutParams(new RelativeLayout.LayoutParams(height, height));
            //设置图片的缩放类型
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            //将图片显示到ImageView中
            GlideUtil.intoCorner(image.getContext(), 8, AppContext.picUrl() + option.getPicurl(), image);
            rl.addView(image);
            if(!"".equals(option.getOptionname()) && (type ==2 || type ==3)) {
                TextView textView = generatePicTextView(option, position);
                rl.addView(textView);
                // rl.addView without params gives the caption RelativeLayout default params, so
                // this cast holds.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
                layoutParams.width = LayoutParams.MATCH_PARENT;
                layoutParams.height = LayoutParams.WRAP_CONTENT;
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                textView.setLayoutParams(layoutParams);
            }
        } else {
            return null;
        }
        return rl;
    }

    /**
     * Single-line white caption in the small font on the caption background; the caller sets its
     * width and position.
     */
    private TextView generatePicTextView(Quize.QuizOption option, int position) {
        TextView tv = new TextView(mContext);
        tv.setMaxLines(1);
        tv.setEllipsize(TextUtils.TruncateAt.END);//超出部分省略号
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.font_small));
        tv.setBackgroundResource(R.drawable.shape_quiz_bg_pic_blr);
        tv.setTextColor(mContext.getResources().getColor(R.color.white));
        tv.setText(option.getOptionname());
        tv.setTypeface(ResourcesCompat.getFont(mContext,R.font.fzlantyk_m));
        return tv;
    }

    /**
     * Clears the current pair's highlight and flags; both tvTopSelected and tvBottomSelected must
     * be non-null. Backgrounds return to the picture frame for type 1 layout 1 and to the plain
     * normal background otherwise.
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
     * Resets the border of each left item not yet matched and leaves matched items marked;
     * topSelected is untouched because the click handler sets it again right after.
     */
    public void resetLeftStatus() {
        for (int i = 0; i < topSelList.size(); i++) {
            if (!topSelList.get(i)) {
                topViews.get(i).setBackgroundResource(R.drawable.shape_quiz_bg_normal);
            }
        }
    }

    /**
     * Right-column counterpart of resetLeftStatus, keyed by bottomSelList.
     */
    public void resetRightStatus() {
        for (int i = 0; i < bottomSelList.size(); i++) {
            if (!bottomSelList.get(i)) {
                bottomViews.get(i).setBackgroundResource(R.drawable.shape_quiz_bg_normal);
            }
        }
    }

    /**
     * Unselects every top item, including ones hidden after a match, restores the style's default
     * background and clears topSelected.
     */
    public void resetTopStatus() {
        for (View v : topViews) {
            v.setSelected(false);
            if (type == 1 && layout == 1) {
                v.setBackgroundResource(R.drawable.shape_quiz_pic_nor_bg);
            } else {
                v.setBackgroundResource(R.drawable.shape_quiz_bg_normal);
            }
        }
        topSelected = false;
    }

    /**
     * Same as resetTopStatus for the lower row, also restoring the text colour that a selected
     * lower item switched to white.
     */
    public void resetBottomStatus() {
        for (View v : bottomViews) {
            v.setSelected(false);
            if (type == 1 && layout == 1) {
                v.setBackgroundResource(R.drawable.shape_quiz_pic_nor_bg);
            } else {
                v.setBackgroundResource(R.drawable.shape_quiz_bg_normal);
            }
            if (v instanceof TextView) {
                ((TextView) v).setTextColor(getResources().getColor(R.color.text_color1));
            }
        }
        bottomSelected = false;
    }

    /**
     * Children are drawn first so lines and end dots sit on top of them. Lines from the previous
     * pass are painted with a transparent colour, then the current list in each bean's colour with
     * 4 dp dots at both ends. Color.parseColor throws IllegalArgumentException for a colour string
     * it cannot parse.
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
        for (LinkLineBean linkLineBean : linkLineBeanList) {
            if (linkLineBean == null) {
                continue;
            }
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(Color.TRANSPARENT);
            paint.setStrokeWidth(DensityUtil.dip2px(mContext, 2));
            canvas.drawLine(linkLineBean.getStartX(), linkLineBean.getStartY(), linkLineBean.getEndX(), linkLineBean.getEndY(), paint);
            canvas.drawCircle(linkLineBean.getStartX(), linkLineBean.getStartY(), DensityUtil.dip2px(mContext, 4), paint);
            canvas.drawCircle(linkLineBean.getEndX(), linkLineBean.getEndY(), DensityUtil.dip2px(mContext, 4), paint);
        }
        for (LinkLineBean linkLineBean : newLinkLineBeanList) {
            if (linkLineBean == null) {
                continue;
            }
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(Color.parseColor(linkLineBean.getColorString()));
            paint.setStrokeWidth(DensityUtil.dip2px(mContext, 2));
            canvas.drawLine(linkLineBean.getStartX(), linkLineBean.getStartY(), linkLineBean.getEndX(), linkLineBean.getEndY(), paint);
            canvas.drawCircle(linkLineBean.getStartX(), linkLineBean.getStartY(), DensityUtil.dip2px(mContext, 4), paint);
            canvas.drawCircle(linkLineBean.getEndX(), linkLineBean.getEndY(), DensityUtil.dip2px(mContext, 4), paint);
        }
        // The current list becomes the previous one for the next pass; drawLinkLine copies it
        // again before adding a line.
        linkLineBeanList.clear();
        for (LinkLineBean linkLineBean : newLinkLineBeanList) {
            linkLineBeanList.add(linkLineBean);
        }
    }

    /**
     * For the drag styles the helper sees every event first, and only events it leaves unhandled
     * reach the children. dragHelper is created in onMeasure, so these types need a measure pass
     * before touches arrive.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (type == 2 || type == 3) {
            return dragHelper.onTouch(ev) || super.dispatchTouchEvent(ev);
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }


    /**
     * 获取view在屏幕上的位置
     */
    private int[] getLocation(View v) {
        int[] loc = new int[2];
        v.getLocationOnScreen(loc);
        return loc;
    }

    /**
     * Applies a finished drag. status[0] selects the success path; otherwise the dragged view is
     * shown again and status[1] decides whether an error is reported. For type 2, holdPosition
     * indexes bottomViews and position indexes topViews; for type 3, holdPosition indexes topViews
     * and position indexes sortViews.
     */
    public class OnBaseDragListener extends OnItemDragListener {

        @Override
        public void onDragFinish(boolean[] status, int holdPosition, int position) {
            super.onDragFinish(status, holdPosition, position);
            if (type == 2) {
                if (status[0]) {
                    View dragBottomView = bottomViews.get(holdPosition);
                    // The float copy is added with the target slot's own layout params, so it
                    // covers that numbered slot exactly; the original's visibility is not changed
                    // here.
                    View resultView = floatViewHelper.createFloatView(dragBottomView);
                    resultView.setVisibility(VISIBLE);
                    addView(resultView, topViews.get(position).getLayoutParams());
                    mItemListener.onAnswerCorrect();
                } else {
                    View tv = bottomViews.get(holdPosition);
                    tv.setVisibility(VISIBLE);
                    if (tv instanceof TextView) {
                        tv.setBackgroundResource(R.drawable.shape_quiz_pic_nor_bg);
                        ((TextView) tv).setTextColor(AppContext.getContext().getResources().getColor(R.color.text_color1));
                    }
                    if (status[1]) {
                        mItemListener.onAnswerError();
                    }
                }
            } else {
                if (status[0]) {
                    View dragBottomView = topViews.get(holdPosition);
                    // The original picture is shown again but disabled, so its touch listener no
                    // longer starts a drag, and a background view with the same params is laid
                    // over it.
                    dragBottomView.setVisibility(VISIBLE);
                    dragBottomView.setEnabled(false);
                    View resultView = floatViewHelper.createFloatView(dragBottomView);
                    View bgView = generateBgView();
                    addView(bgView, dragBottomView.getLayoutParams());

                    LinearLayout sortView = sortViews.get(position);
                    sortView.addView(resultView);
                    updateSortView(sortView);
                    mItemListener.onAnswerCorrect();
                } else {
                    topViews.get(holdPosition).setVisibility(VISIBLE);
                    if (status[1]) {
                        mItemListener.onAnswerError();
                    }
                }
            }
        }

    }

    /**
     * Horizontal offset of a row item: with height 190, space 58 and centerSpace 157, position 2
     * sits at 2 * 248 + 157 = 653.
     */
    private int getLeftMargin(int position) {
        return (position) * (height + space) + centerSpace;
    }

    /**
     * Lets the text shrink uniformly in 1 px steps from the normal font size down to the sp_11
     * size, so labels fit the fixed item box.
     */
    private void setAutoSizeForTextView(TextView tv) {
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tv, mContext.getResources().getDimensionPixelSize(R.dimen.sp_11),
                mContext.getResources().getDimensionPixelSize(R.dimen.font_normal), 1,
                TypedValue.COMPLEX_UNIT_PX);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * On the first pass only, takes the height from the spec, replaces the width with
     * ViewUtils.setWidth(0.753f), builds the children for the style and creates the drag helper
     * over topViews, or over bottomViews for type 3. A type and layout pair that matches no branch
     * builds nothing and leaves dragHelper null. Later passes keep the first sizes even if the
     * spec changes.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (isInit) {
            viewHeight = MeasureSpec.getSize(heightMeasureSpec);
            viewWidth = ViewUtils.setWidth(0.753f);
            setMeasuredDimension(viewWidth, viewHeight);
            // && binds before ||, so this branch covers type 1 with layout 1, or type 2 with any
            // layout.
            if (type == 1 && layout == 1 || type == 2) {
                drawPhoneAndTextForLine();
                dragHelper = new ItemDragHelper(topViews, floatViewHelper);
            } else if (type == 1 && layout == 2) {
                drawTextForLine();
                dragHelper = new ItemDragHelper(topViews, floatViewHelper);
            } else if (type == 3) {
                drawSortPicture();
                dragHelper = new ItemDragHelper(bottomViews, floatViewHelper);
            }
            if (dragHelper != null) {
                dragHelper.setOnItemDragListener(new OnBaseDragListener());
            }
            isInit = false;
        }
    }

    /**
     * Builds the lower row for type 1 layout 1 and type 2, under the top row: text items for type
     * 1, and pictures or named text items for type 2. Type 1 items complete a pair on click and
     * type 2 items start a drag on touch down; each item is appended to bottomViews.
     */
    private void mView() {
        for (int i = 0; i < mBottomOptionList.size(); i++) {
            Quize.QuizOption option = mBottomOptionList.get(i);
            View tv;
            if (type == 1) {
                tv = generateTextView(option, i);
            } else {
                // A null or empty picurl falls back to a text item.
                if (type == 2 && !TextUtils.isEmpty(option.getPicurl())) {
                    tv = generateImageView(option, i);
                } else {
                    tv = generateTextView(option, i);
                    ((TextView)tv).setText(option.getOptionname());
                }
            }
            // No item here can be null, because pictures are generated only when a picurl exists,
            // so i is also each item's index in bottomViews.
            if (tv == null) continue;

            if (type == 1) {
                // A lower click mirrors the top click: the chosen item turns white on the selected
                // background, and a match against answers[order] hides both originals and starts
                // the animation. Unlike the top-click path, it does not disable the layout.
                tv.setOnClickListener(mView -> {
                    mItemListener.onAnswerClick();
                    if (tvBottomSelected != mView) {
                        resetBottomStatus();
                    }
                    mView.setSelected(true);
                    mView.setBackgroundResource(R.drawable.shape_quiz_pic_sel_bg);
                    if (mView instanceof TextView) {
                        ((TextView) mView).setTextColor(getResources().getColor(R.color.white));
                    }
                    bottomSelected = true;
                    tvBottomSelected = mView;
                    bottomOption = option;
                    if (topSelected) {
                        if (StringUtil.containsId(answers[this.order], topOption.getOptionid() + "") && StringUtil.containsId(answers[this.order], bottomOption.getOptionid() + "")) {
                            tvTopSelected.setVisibility(View.GONE);
                            tvBottomSelected.setVisibility(View.GONE);
                            floatViewHelper.createTopAndBottomView(tvBottomSelected, tvTopSelected, getLocation(tvTopSelected), getLocation(tvBottomSelected));
                            startTranslateAnimation();
                        } else {
                            mItemListener.onAnswerError();
                        }
                    }
                });
            } else if (type == 2) {
                final int finalI = i;
                tv.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            dragHelper.startDrag(v, finalI, option, type);
                        }
                        return true;
                    }
                });
            }
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(height, height);
            params1.leftMargin = (height + space) * i + centerSpace;
            // Every lower item sits one item height plus the gap below the top edge.
            params1.topMargin = (height + dragVerticalSpace);
            addView(tv, params1);
            bottomViews.add(tv);

        }
    }


    /**
     * Must be set before any item is clicked or dropped, since every handler calls the listener
     * without a null check.
     */
    public void setOnItemClick(OnItemClickListener itemClick) {
        mItemListener = itemClick;
    }

    /**
     * onAnswerClick fires on each type 1 click. onAnswerCorrect fires once per correct pair or
     * drop, and for animated pairs only when the animation ends. onAnswerError fires on a wrong
     * pair, or on a failed drop with status[1] set.
     */
    public interface OnItemClickListener {
        void onAnswerError();

        void onAnswerCorrect();

        void onAnswerClick();
    }

}
