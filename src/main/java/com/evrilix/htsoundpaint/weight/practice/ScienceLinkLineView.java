/*
 * Builds a tap-to-match or drag-to-sort quiz inside a RelativeLayout. One of the setData overloads
 * stores the options, the answer strings and a type/layout code, and the first onMeasure pass
 * sizes the items from that code, creates the child views and builds an ItemDragHelper over
 * topViews or bottomViews. For type 1 the user taps one item in each row or column, and the
 * answers row picked by the last tapped top index must contain both options' getReorder() values.
 * A match then either hides the pair and animates floating copies (layout 1) or records a
 * connecting line that dispatchDraw paints (layout 2). For types 2, 3 and 6, touches reach the
 * drag helper first, and OnBaseDragListener puts a copy of the dropped view over its target or
 * into a slot from sortViews. Results go out through OnItemClickListener, so setData and
 * setOnItemClick must be called before the view is first measured or touched.
 */
package com.evrilix.htsoundpaint.weight.practice;

import android.animation.Animator;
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.model.bean.CourseSubject;
import com.evrilix.htsoundpaint.util.AnimationUtil;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.module.course.common.view.QuizDragFloatViewHelper;
import com.evrilix.htsoundpaint.weight.practice.listener.OnItemDragListener;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 根据两组数据画出对应线段
 */
public class ScienceLinkLineView extends RelativeLayout {

    private static final String TAG = "LinkLineView";

    private Context mContext;

    /**
     * True while a top or bottom item is the pending half of a pair; drawLinkLine clears both
     * after recording a line, and the reset methods clear them too.
     */
    public boolean topSelected, bottomSelected;

    /**
     * The items tapped last on each side; drawLinkLine sets both back to null after a match, while
     * resetLineStatus dereferences both.
     */
    public View tvTopSelected, tvBottomSelected;

    /**
     * Options behind the pending selection; their getReorder() values are what gets looked up in
     * answers[order].
     */
    public CourseSubject topOption, bottomOption;

    /**
     * topViews holds the upper row or left column; bottomViews holds the lower row, the right
     * column, or the sort boxes and trolleys of types 3 and 6. Indices from click handlers and
     * from onDragFinish address these lists.
     */
    public List<View> topViews = new ArrayList<>();
    public List<View> bottomViews = new ArrayList<>();
    /**
     * Containers that receive dropped copies, indexed by the correctPosition passed to
     * onDragFinish; generateSortView and addTrolley add one per slot in slot order.
     */
    public List<LinearLayout> sortViews = new ArrayList<>();

    /**
     * Parallel to topViews and bottomViews in the two-column layout: an entry turns true once its
     * item is matched, and resetLeftStatus and resetRightStatus then leave that item's border
     * alone.
     */
    public List<Boolean> topSelList = new ArrayList<>();
    public List<Boolean> bottomSelList = new ArrayList<>();

    private OnItemClickListener mItemListener;

    private List<CourseSubject> mTopOptionList;
    private List<CourseSubject> mBottomOptionList;

    /**
     * Lines kept from the previous draw pass; dispatchDraw replaces its contents with
     * newLinkLineBeanList after drawing.
     */
    private List<LinkLineBean> linkLineBeanList = new ArrayList<>();
    /**
     * Lines for the next pass; drawLinkLine rebuilds it from linkLineBeanList plus the new line.
     */
    private List<LinkLineBean> newLinkLineBeanList = new ArrayList<>();
    /**
     * Created in onMeasure, and left null for type 1 with a layout other than 1 or 2 and for type
     * codes onMeasure does not handle.
     */
    private ItemDragHelper dragHelper;
    private QuizDragFloatViewHelper floatViewHelper;

    /**
     * Guards onMeasure so the children are built on the first measure pass and never again.
     */
    private boolean isInit = true;
    /**
     * centerSpace is the left offset that centres a row, space the gap between items, and width
     * and height the item size; the draw* methods set them before any item view is created.
     */
    private int centerSpace, space, width, height;
    /**
     * Vertical gap between the top row and the row below it.
     */
    private int dragVerticalSpace;
    private int dragHorSpace;
    /**
     * Number of items in the top row; stays 3 unless a setData call gets a non-empty top list.
     */
    private int count = 3;
    /**
     * order is the index of the last tapped top item and chooses the answers row; topPosition and
     * bottomPosition are the indices recorded by the two-column handlers.
     */
    private int type, layout, order, topPosition, bottomPosition;
    /**
     * A pair matches when answers[order] contains both options' getReorder() values as text.
     */
    private String[] answers;
    private int viewWidth, viewHeight;

    /**
     * Part sizes for the type 6 layout, all set in onMeasure from the box width before
     * drawSortPicture1 runs.
     */
    private int wheelWidth;
    private int boxWidth;
    private int boxHeight;
    private int borderSpace;
    private int bordWidth;
    private int linkWidth;
    private int bordHeight;
    private int linkHeight;
    private int oreHeight;
    /**
     * Labels of the sort slots; one box or trolley is built per entry.
     */
    private String[] sortList;

    /**
     * Builds the type 6 slot row: a trolley and a link image per sortList entry, then the front
     * piece, inside a RelativeLayout that does not clip, so the raised slots above each box stay
     * visible. Only the trolleys go into bottomViews, so bottom index i is slot i.
     */
    private void addBordSortView() {
        // Replaces the gap set in drawSortPicture1; the trolley pieces take their positions from
        // the part sizes, not from space.
        space = 30;
        RelativeLayout linearLayout = new RelativeLayout(mContext, null);
        linearLayout.setClipChildren(false);

        for (int i = 0; i < sortList.length; i++) {
            String s = sortList[i];
            RelativeLayout trolley = addTrolley(i);
            ImageView link = addLink(i);
            linearLayout.addView(trolley);
            linearLayout.addView(link);
            bottomViews.add(trolley);
        }
        // The front piece is added last, after every trolley and link.
        linearLayout.addView(addFront());
        RelativeLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(CENTER_HORIZONTAL);
        addView(linearLayout, layoutParams);
    }

    /**
     * Front piece: an image w wide and w * 0.777 tall with three wheels under it, set to the right
     * of the origin by two board widths, two link widths and one border space; with bordWidth 230,
     * linkWidth 50 and borderSpace 5 that offset is 565.
     */
    private RelativeLayout addFront() {
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        ImageView front = new ImageView(mContext);
        front.setScaleType(ImageView.ScaleType.CENTER_CROP); //填充形式
        int w = ViewUtils.setWidth(0.11f);
        int h = (int) (w * 0.777f);
        LayoutParams layoutParams = new LayoutParams(w, h);
        GlideUtil.intoDefault(mContext, R.mipmap.ic_car_front, front);
        relativeLayout.addView(front, layoutParams);

        RelativeLayout wheel = new RelativeLayout(mContext);
        addWheel(w, (int) (0.146f * w), wheel);
        addWheel(w, (int) (0.28f * w), wheel);
        addWheel(w, (int) (0.646f * w), wheel);

        LayoutParams lp = new LayoutParams(bordWidth, bordHeight);
        // The wheel row starts 10 pixels above the image bottom so the wheels overlap it.
        lp.topMargin = h - 10;
        relativeLayout.addView(wheel, lp);
        RelativeLayout.LayoutParams layoutParams1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams1.addRule(ALIGN_PARENT_BOTTOM);
        layoutParams1.leftMargin = bordWidth * 2 + linkWidth * 2 + borderSpace;
        relativeLayout.setLayoutParams(layoutParams1);
        return relativeLayout;
    }

    /**
     * Builds the left column of the two-column text layout; generateShadowTextView also appends
     * each item to topViews, and its topSelList flag starts false.
     */
    private void addLeftView() {
        for (int i = 0; i < mTopOptionList.size(); i++) {
            CourseSubject option = mTopOptionList.get(i);
            final View view = generateShadowTextView(option, i, 1);
            if (view == null) continue;
            topSelList.add(false);
            // Captured per item so the click handler knows its own index.
            final int order = i;
            view.setOnClickListener(mView -> {
                mItemListener.onAnswerClick();
                ScienceLinkLineView.this.order = order;
                // Tapping a different item clears the borders of unmatched left items; tapping the
                // same one again leaves them as they are.
                if (tvTopSelected != mView) {
                    resetLeftStatus();
                }
                mView.setSelected(true);
                topViews.get(order).setBackgroundResource(R.drawable.shape_quiz_pic_sel_border);
                topSelected = true;
                topPosition = order;
                tvTopSelected = mView;
                topOption = option;
                // With a right item already pending, the pair is judged. Example: order 1,
                // answers[1] "3,5", top reorder 3 and bottom reorder 5 give a match; a bottom
                // reorder of 6 would shake the tapped view and report an error.
                if (bottomSelected) {
                    if (answers[order].contains(topOption.getReorder() + "") && answers[order].contains(bottomOption.getReorder() + "")) {
                        // A match disables both views so they take no further taps, and marks both
                        // flags so the reset methods keep their borders; drawLinkLine then records
                        // the line.
                        tvTopSelected.setEnabled(false);
                        tvBottomSelected.setEnabled(false);
                        topSelList.set(order, true);
                        bottomSelList.set(bottomPosition, true);
                        drawLinkLine();
                        mItemListener.onAnswerCorrect();
                    } else {
                        Animator shake = AnimationUtil.shakeAni(mView, 2.0f);
                        shake.start();
                        mItemListener.onAnswerError();
                    }
                }
            });

            // Columns are 40% of the view width wide, and row i starts at centerSpace + (height +
            // space) * i, e.g. 0 + (80 + 30) * 2 = 220.
            LayoutParams params = new LayoutParams((int) (viewWidth * 0.4f), height);
            params.topMargin = centerSpace + (height + space) * i;
            params.addRule(ALIGN_PARENT_LEFT);
            addView(view, params);
        }
    }

    /**
     * Link image between trolley i and trolley i + 1, bottom-aligned, with k extra above and below
     * linkHeight. With boxWidth 240 and linkWidth 50 (bordHeight 28, linkHeight 18, wheelWidth
     * 34), k is 5 + 34 - 20 = 19, the height is 56, and the left margin for i 0 is 5 + 230 = 235.
     */
    private ImageView addLink(int i) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int k = (bordHeight - linkHeight) / 2 + wheelWidth - 20;
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(linkWidth, linkHeight + k * 2);
        params1.addRule(ALIGN_PARENT_BOTTOM);
        params1.leftMargin = borderSpace + bordWidth * (i + 1) + linkWidth * i;
        GlideUtil.intoDefault(mContext, R.mipmap.ic_car_link, imageView);
        imageView.setLayoutParams(params1);
        return imageView;
    }

    /**
     * Right column of the two-column layout; items go into bottomViews with a false bottomSelList
     * flag, and each click runs the same match check as the left side.
     */
    private void addRightView() {
        for (int i = 0; i < mBottomOptionList.size(); i++) {
            CourseSubject option = mBottomOptionList.get(i);
            View view = generateShadowTextView(option, i, 2);
            if (view == null) continue;
            bottomSelList.add(false);
            // Local copy of the loop index, shadowing the field, captured for the click handler.
            int bottomPosition = i;
            view.setOnClickListener(mView -> {
                mItemListener.onAnswerClick();
                if (tvBottomSelected != mView) {
                    resetRightStatus();
                }
                ScienceLinkLineView.this.bottomPosition = bottomPosition;
                mView.setSelected(true);
                bottomViews.get(bottomPosition).setBackgroundResource(R.drawable.shape_quiz_pic_sel_border);
                bottomSelected = true;
                tvBottomSelected = mView;
                bottomOption = option;
                // The row is still answers[order], where order is the index of the last tapped
                // left item.
                if (topSelected) {
                    if (answers[order].contains(topOption.getReorder() + "") && answers[order].contains(bottomOption.getReorder() + "")) {
                        tvTopSelected.setEnabled(false);
                        tvBottomSelected.setEnabled(false);
                        // topPosition is set together with order in the left handler, so both mark
                        // the same left item.
                        topSelList.set(topPosition, true);
                        bottomSelList.set(bottomPosition, true);
                        drawLinkLine();
                        mItemListener.onAnswerCorrect();
                    } else {
                        Animator shake = AnimationUtil.shakeAni(mView, 2.0f);
                        shake.start();
                        mItemListener.onAnswerError();
                    }
                }
            });
            LayoutParams params = new LayoutParams((int) (viewWidth * 0.4f), height);
            params.topMargin = centerSpace + (height + space) * i;
            params.addRule(ALIGN_PARENT_RIGHT);
            addView(view, params);
        }
    }

    /**
     * Type 3 slot row: a bordered box per sortList entry, each holding an inner row from
     * generateSortView that receives dropped copies; boxes go into bottomViews in slot order.
     */
    private void addSortView() {
        //空间内边距
        space = 30;
        LinearLayout linearLayout = new LinearLayout(mContext, null);

        for (int i = 0; i < sortList.length; i++) {
            String s = sortList[i];
            LinearLayout view = generateSortView(s);
            view.setBackgroundResource(R.drawable.shape_quiz_sort_border_science);
            view.setGravity(Gravity.CENTER_HORIZONTAL);
            // Each box is a quarter of the view width less 30 wide and two fifths of the height
            // below the gap tall; with viewWidth 1000, viewHeight 600 and dragVerticalSpace 40
            // that is 220 by 224, since (600 - 40) / 5 = 112 and 112 * 2 = 224.
            LayoutParams params = new LayoutParams((viewWidth / 4) - 30, ((viewHeight - dragVerticalSpace) / 5) * 2);
            // Every box after the first is pushed right by space + 30, i.e. 60 pixels.
            if (i != 0) {
                params.leftMargin = space + 30;
            }
            // Puts the boxes under the top row, which is height tall, plus the vertical gap.
            params.topMargin = height + dragVerticalSpace;
            linearLayout.addView(view, params);
            bottomViews.add(view);
        }
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(CENTER_HORIZONTAL);
        addView(linearLayout, layoutParams);
    }

    /**
     * Builds the top row: image items for types 1, 3 and 6, numbered text items otherwise. An item
     * whose image content is empty comes back null and is skipped, so it gets no index in
     * topViews.
     */
    private void addTopView() {
        for (int i = 0; i < mTopOptionList.size(); i++) {
            final CourseSubject option = mTopOptionList.get(i);
            View view;
            if (type == 1 || type == 3 || type == 6) {
                view = generateImageView(option, i);
            } else {
                view = generateTextView(option, i);
            }
            if (view == null) continue;
            // Type 1 items match by tapping, with the same answer check as the other handlers; a
            // match disables this whole layout, hides both items and animates floating copies made
            // at their on-screen locations.
            if (type == 1) {
                final int j = i;
                view.setOnClickListener(mView -> {
                    mItemListener.onAnswerClick();
                    ScienceLinkLineView.this.order = j;
                    if (tvTopSelected != mView) {
                        resetTopStatus();
                    }
                    mView.setSelected(true);
                    mView.setBackgroundResource(R.drawable.shape_quiz_pic_sel_bg);
                    topSelected = true;
                    tvTopSelected = mView;
                    topOption = option;
                    if (bottomSelected) {

                        if (answers[order].contains(topOption.getReorder() + "") && answers[order].contains(bottomOption.getReorder() + "")) {
                            // Disables this container itself, not only the two items.
                            setEnabled(false);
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
                // Uses the current size of topViews rather than i; that is the index this view
                // gets once appended below, even when earlier options were skipped.
                final int j = topViews.size();
                view.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // A press hands the view, its index, its option and the type to the drag
                        // helper; the listener returns true for every event, so the item itself
                        // handles no clicks.
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            dragHelper.startDrag(v, j, option, type);
                        }
                        return true;
                    }
                });
            }

            // Example: centerSpace 20, width 236 and space 60 put item 2 at 20 + 296 * 2 = 612.
            int leftMargin = getLeftMargin(i);
            LayoutParams params = new LayoutParams(width, height);
            params.leftMargin = leftMargin;
            params.addRule(ALIGN_PARENT_TOP);
            addView(view, params);
            // Type 2 gets a 30-pixel arrow between neighbours and none after the last item; (space
            // - 30) / 2 centres it in the gap and (height - 30) / 2 centres it in the row.
            if (type == 2 && i < mTopOptionList.size() - 1) {
                ImageView arrow = generateArrowView();
                LayoutParams params1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params1.leftMargin = leftMargin + width + (space - 30) / 2;
                params1.topMargin = view.getTop() + (height - 30) / 2;
                addView(arrow, params1);
            }
            topViews.add(view);
        }
    }

    /**
     * Builds slot i of the type 6 row: a box image with its label, a board below it, four wheels,
     * and a LinearLayout registered in sortViews for dropped copies.
     */
    private RelativeLayout addTrolley(int i) {
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        relativeLayout.setClipChildren(false);
        relativeLayout.setClipToPadding(false);
        LinearLayout linearLayout = new LinearLayout(mContext);
        LayoutParams layoutParams = new LayoutParams(boxWidth, boxHeight + bordHeight + wheelWidth);
        // The negative top margin lifts the slot above the box and board; clipping is turned off
        // so it still draws there.
        layoutParams.topMargin = -(boxHeight + bordHeight);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        sortViews.add(linearLayout);
        relativeLayout.addView(linearLayout);

        ImageView box = new ImageView(mContext);
        box.setScaleType(ImageView.ScaleType.CENTER_CROP); //填充形式
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(boxWidth, boxHeight);
        GlideUtil.intoDefault(mContext, R.mipmap.ic_car_box, box);
        relativeLayout.addView(box, layoutParams1);

        relativeLayout.addView(generateBordTextView(sortList[i]));

        ImageView bord = new ImageView(mContext);
        bord.setScaleType(ImageView.ScaleType.CENTER_CROP); //填充形式
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(bordWidth, bordHeight);
        // The board is inset by borderSpace on both sides.
        layoutParams2.leftMargin = layoutParams2.rightMargin = borderSpace;
        layoutParams2.topMargin = boxHeight;
        GlideUtil.intoDefault(mContext, R.mipmap.ic_car_board, bord);
        relativeLayout.addView(bord, layoutParams2);

        RelativeLayout wheel = new RelativeLayout(mContext);
        addWheel(boxWidth, (int) (0.146f * boxWidth), wheel);
        addWheel(boxWidth, (int) (0.28f * boxWidth), wheel);
        addWheel(boxWidth, (int) (0.646f * boxWidth), wheel);
        addWheel(boxWidth, (int) (0.818f * boxWidth), wheel);


        LayoutParams lp = new LayoutParams(bordWidth, bordHeight);
        // The wheel row starts 10 pixels above the board's bottom so the wheels overlap it.
        lp.topMargin = boxHeight + bordHeight - 10;
        relativeLayout.addView(wheel, lp);


        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams3.addRule(ALIGN_PARENT_BOTTOM);
        // Slots step by boxWidth + linkWidth - 2 * borderSpace; with 240, 50 and 5 that is 280
        // pixels per index.
        layoutParams3.leftMargin = (boxWidth + (linkWidth - borderSpace * 2)) * i;
        relativeLayout.setLayoutParams(layoutParams3);
        return relativeLayout;
    }

    /**
     * Adds a wheel wheelWidth square at left offset i inside the given row and starts the rotation
     * from AnimationUtil.rotateAni on it.
     */
    private void addWheel(int boxWidth, int i, RelativeLayout relativeLayout) {
        ImageView imageView = new ImageView(mContext);
        LayoutParams layoutParams1 = new LayoutParams(wheelWidth, wheelWidth);
        layoutParams1.leftMargin = i;
        GlideUtil.intoDefault(mContext, R.mipmap.ic_car_wheel, imageView);
        relativeLayout.addView(imageView, layoutParams1);
        AnimationUtil.rotateAni(imageView);
    }

    /**
     * Records a line from the middle of the right edge of the pending left item to the middle of
     * the left edge of the pending right item. It then clears the pending pair and asks for a
     * redraw.
     */
    private void drawLinkLine() {
        if (tvTopSelected == null || tvBottomSelected == null) return;
        /*四个数据分别是起始点:x,y 终点:x,y*/
        float startX = tvTopSelected.getRight();
        float startY = (tvTopSelected.getTop() + tvTopSelected.getBottom()) / 2f;
        float endX = tvBottomSelected.getLeft();
        float endY = (tvBottomSelected.getTop() + tvBottomSelected.getBottom()) / 2f;
        if (linkLineBeanList == null) {
            linkLineBeanList = new ArrayList<>();
        }
        // Works on a copy, so linkLineBeanList keeps the previous pass until dispatchDraw swaps
        // the lists.
        newLinkLineBeanList = new ArrayList<>();
        for (LinkLineBean l : linkLineBeanList) {
            newLinkLineBeanList.add(l);
        }
        Iterator<LinkLineBean> iterator = newLinkLineBeanList.iterator();
        while (iterator.hasNext()) {
            LinkLineBean v = iterator.next();
            // Drops any stored line that starts or ends at either new endpoint, so an item keeps
            // at most one line; the exact float comparison holds because the points come from the
            // same view bounds.
            if (v != null && ((startX == v.getStartX() && startY == v.getStartY())
                    || (startX == v.getEndX() && startY == v.getEndY())
                    || (endX == v.getStartX() && endY == v.getStartY())
                    || (endX == v.getEndX() && endY == v.getEndY()))) {
                iterator.remove();
            }
        }
        LinkLineBean value = new LinkLineBean(startX, startY, endX, endY);
        int m = -1, n = -1;
        // m ends equal to topPosition when that is a valid index into topViews, otherwise -1; n is
        // found the same way for bottomPosition. Example: topPosition 2 with four top views gives
        // 2, topPosition 5 gives -1.
        for (int i = 0; i < topViews.size(); i++) {
            if (topPosition == i) {
                m = i;
                break;
            }
        }
        value.setLeftIndex(m);
        for (int i = 0; i < bottomViews.size(); i++) {
            if (bottomPosition == i) {
                n = i;
                break;
            }
        }
        value.setRightIndex(n);
        newLinkLineBeanList.add(value);
        // Clears the pending pair so the next tap starts a new one.
        topSelected = false;
        bottomSelected = false;
        tvTopSelected = null;
        tvBottomSelected = null;
        invalidate();
    }

    /**
     * Sizes the two-row layout used for type 1 layout 1 and for type 2, then builds the top row
     * and the bottom row (mView).
     */
    private void drawPhoneAndTextForLine() {
        space = ViewUtils.setWidth(0.058f);
        // Each row gets half the height left after the gap, and the tablet branch takes the gap
        // off each half. Example: viewHeight 600 and a gap of 40 give 260 on a tablet and 280
        // otherwise.
        height = DensityUtil.isTablet(mContext) ? viewHeight / 2 - dragVerticalSpace : (viewHeight - dragVerticalSpace) / 2;
        width = (int) (height * 0.845f);
        // The row width is estimated as count items of size height plus the gaps. Example: height
        // 280, count 3 and space 60 give 960, so in a 1000-wide view centerSpace is 20.
        int allWidth = height * count + space * (count - 1);
        centerSpace = (viewWidth - allWidth) / 2;
        // If the row would overflow, height shrinks until count items and gaps fill the width
        // exactly and the row starts at the left edge; width keeps its earlier value.
        if (allWidth > viewWidth) {
            height = (viewWidth - space * (count - 1)) / count;
            centerSpace = 0;
        }
        addTopView();
        mView();
    }

    /**
     * Type 3 sizing: the top row takes three fifths of the height, then the top row and the sort
     * boxes are built.
     */
    private void drawSortPicture() {
        space = ViewUtils.setWidth(0.058f);
        // The integer division runs first: with viewHeight 600, 600 / 5 * 3 = 360, and less the
        // gap of 40 that is 320 on a tablet; otherwise (600 - 40) / 5 * 3 = 336.
        height = DensityUtil.isTablet(mContext) ? viewHeight / 5 * 3 - dragVerticalSpace : (viewHeight - dragVerticalSpace) / 5 * 3;
        width = (int) (height * 0.845f);
        int allWidth = height * count + space * (count - 1);
        centerSpace = (viewWidth - allWidth) / 2;
        // On overflow width is fitted to the view, and height follows at 1.183 times width.
        if (allWidth > viewWidth) {
            width = (viewWidth - space * (count - 1)) / count;
            height = (int) (width * 1.183f);
            centerSpace = 0;
        }
        addTopView();
        addSortView();
    }

    /**
     * Type 6 sizing: like drawSortPicture, except that it resets viewWidth, estimates the row from
     * width, and on overflow narrows the gap to 20 before fitting.
     */
    private void drawSortPicture1() {
        viewWidth = ViewUtils.setWidth(0.834f);
        space = ViewUtils.setWidth(0.058f);
        height = DensityUtil.isTablet(mContext) ? viewHeight / 5 * 3 - dragVerticalSpace : (viewHeight - dragVerticalSpace) / 5 * 3;
        width = (int) (height * 0.845f);
        int allWidth = width * count + space * (count - 1);
        centerSpace = (viewWidth - allWidth) / 2;
        if (allWidth > viewWidth) {
            // Example: viewWidth 1000, count 4 and space 20 give width (1000 - 60) / 4 = 235 and
            // height 278.
            space = 20;
            width = (viewWidth - space * (count - 1)) / count;
            height = (int) (width * 1.183f);
            centerSpace = 0;
        }
        addTopView();
        addBordSortView();
    }

    /**
     * Two-column layout for type 1 layout 2. centerSpace is not set here, so rows start at
     * whatever it holds, which is 0 on the single pass that builds children.
     */
    private void drawTextForLine() {
        height = AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.dp_40);
        width = (int) (height * 0.845f);
        space = ViewUtils.setHeight(0.058f);
        addLeftView();
        addRightView();
    }

    /**
     * The arrow is 30 pixels square, the size addTopView's centring uses.
     */
    private ImageView generateArrowView() {
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new LayoutParams(30, 30));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageResource(R.mipmap.ic_order_arrow);
        return imageView;
    }

    /**
     * Placeholder background put at a dragged item's old spot once it lands in the right slot.
     */
    private View generateBgView() {
        TextView view = new TextView(mContext);
        view.setBackground(getResources().getDrawable(R.drawable.shape_quiz_drag_bg));
        return view;
    }

    private View generateBgView1() {
        TextView view = new TextView(mContext);
        view.setWidth(200);
        view.setHeight(200);
        view.setBackgroundColor(getResources().getColor(R.color.divider_color));
        return view;
    }

    /**
     * Label for a type 6 slot, sized to the box so it lies over the box image.
     */
    private TextView generateBordTextView(String s) {
        TextView textView = new TextView(mContext);
        textView.setText(s);
        setAutoSizeForTextView(textView);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER);
        int textWidth = (int) (boxWidth * 1f);
        int textHeight = boxHeight;
        textView.setWidth(textWidth);
        textView.setHeight(textHeight);
        textView.setTextColor(mContext.getResources().getColor(R.color.white));
        textView.setTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_m));
        return textView;
    }


    /**
     * 生成图片选项
     */
    private View generateImageView(CourseSubject option, int i) {
        // Returns null when the option has no image content, and callers skip that option.
        // Otherwise it returns a padded, rounded image, plus a bottom caption for types 2, 3 and 6
        // when the text content is not the empty string.
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        relativeLayout.setPadding(4, 4, 4, 4);
        relativeLayout.setBackgroundResource(R.drawable.shape_quiz_pic_nor_bg);

        if (!TextUtils.isEmpty(option.getOptionContent())) {
            ImageView imageView = new ImageView(mContext);
            imageView.setLayoutParams(new LayoutParams(width, height));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The image URL is AppContext.picUrl() followed by the option content.
            GlideUtil.intoCorner(AppContext.getContext(), 8, AppContext.picUrl() + option.getOptionContent(), imageView);
            relativeLayout.addView(imageView);
        } else
            return null;
        if (!"".equals(option.getTextContent())) {
            if (type == 2 || type == 3 || type == 6) {
                TextView textView = generatePicTextView(option, i);
                relativeLayout.addView(textView);
                LayoutParams layoutParams = (LayoutParams) textView.getLayoutParams();
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the caption spans the width and
                // sits at the bottom.
                layoutParams.width = -1;
                layoutParams.height = -2;
                layoutParams.addRule(ALIGN_PARENT_BOTTOM);
                textView.setLayoutParams(layoutParams);
            }
        }
        return relativeLayout;
    }

    private TextView generatePicTextView(CourseSubject option, int j) {
        TextView textView = new TextView(mContext);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.font_small));
        textView.setBackgroundResource(R.drawable.shape_quiz_bg_pic_blr);
        textView.setTextColor(mContext.getResources().getColor(R.color.white));
        textView.setText(option.getTextContent());
        textView.setTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_m));
        return textView;
    }

    /**
     * 生成文本选项，并加入上方或下方的列表
     */
    private View generateShadowTextView(CourseSubject option, int i, int j) {
        // generateTextView never returns null, so the item always lands in a list: topViews for j
        // 1, bottomViews for any other j.
        TextView textView = generateTextView(option, i);
        if (j == 1) {
            topViews.add(textView);
        } else {
            bottomViews.add(textView);
        }
        return textView;
    }

    private LinearLayout generateSortView(String s) {
        // Type 3 box content: a label on top and, below it, a horizontal row registered in
        // sortViews, so a sortViews index matches its box index.
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView textView = new TextView(mContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textView.setPadding(20, 10, 20, 10);
        textView.setLayoutParams(layoutParams);
        textView.setText(s);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(mContext.getResources().getColor(R.color.white));
        textView.setBackgroundResource(R.drawable.shape_quiz_sort_text_science);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.font_normal));
        textView.setTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_m));
        linearLayout.addView(textView);
        LinearLayout linearLayout1 = new LinearLayout(mContext);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        linearLayout1.setLayoutParams(layoutParams1);
        linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout1.setGravity(Gravity.CENTER);
        sortViews.add(linearLayout1);
        linearLayout.addView(linearLayout1);
        return linearLayout;
    }

    private TextView generateTextView(CourseSubject option, int i) {
        // Type 1 shows the option text; other types show a 1-based number, e.g. index 0 gives "1".
        // The item is square, height by height, and its background depends on whether this is type
        // 1 layout 2.
        TextView textView = new TextView(mContext);
        if (type == 1) {
            textView.setText(option.getTextContent());
        } else {
            textView.setText((i + 1) + "");
        }
        setAutoSizeForTextView(textView);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(10, 4, 10, 4);
        int textWidth = (int) (height * 1f);
        int textHeight = height;
        textView.setWidth(textWidth);
        textView.setHeight(textHeight);
        if (type == 1 && layout == 2)
            textView.setBackgroundResource(R.drawable.shape_quiz_bg_normal);
        else
            textView.setBackgroundResource(R.drawable.shape_quiz_pic_nor_bg);
        textView.setTextColor(mContext.getResources().getColor(R.color.text_color1));
        textView.setTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_m));
        return textView;
    }

    /**
     * Left offset of top item i; mView uses the same formula for the bottom row so the two rows
     * line up.
     */
    private int getLeftMargin(int i) {
        return centerSpace + (width + space) * i;
    }

    /**
     * 获取位置
     */
    private int[] getLocation(View view) {
        // Position on the whole screen as {x, y}, the coordinates handed to the float view helper.
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        return loc;
    }

    /**
     * Shared by all four constructors: keeps the context, creates the float view helper used by
     * both matching and dragging, and sets the vertical gap.
     */
    private void init(Context context) {
        mContext = context;
        floatViewHelper = new QuizDragFloatViewHelper();
        dragVerticalSpace = ViewUtils.setHeight(0.052f);
    }

    /**
     * Builds the bottom row under the top row, at the same horizontal positions; each item is
     * appended to bottomViews.
     */
    private void mView() {
        for (int i = 0; i < mBottomOptionList.size(); i++) {
            final CourseSubject option = mBottomOptionList.get(i);
            View view;
            if (type == 1) {
                view = generateTextView(option, i);
            } else {
                // Type 2 shows an image when the content is not the empty string; a null content
                // also takes this branch and, since generateImageView returns null for it, that
                // option is skipped.
                if (type == 2 && !"".equals(option.getOptionContent())) {
                    view = generateImageView(option, i);
                } else {
                    TextView textView = generateTextView(option, i);
                    view = textView;
                    // Replaces the number label with the option's text.
                    textView.setText(option.getTextContent());
                }
            }
            if (view == null) continue;
            if (type == 1) {
                // Counterpart of the type 1 top handler; the selected bottom item also gets white
                // text, which resetBottomStatus sets back.
                view.setOnClickListener(mView -> {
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
                        if (answers[order].contains(topOption.getReorder() + "") && answers[order].contains(bottomOption.getReorder() + "")) {
                            tvTopSelected.setVisibility(GONE);
                            tvBottomSelected.setVisibility(GONE);
                            floatViewHelper.createTopAndBottomView(tvTopSelected, tvBottomSelected, getLocation(tvTopSelected), getLocation(tvBottomSelected));
                            startTranslateAnimation();
                        } else {
                            mItemListener.onAnswerError();
                        }
                    }
                });
            } else if (type == 2) {
                // Hands loop index i to the drag helper, and onDragFinish uses the returned
                // position to look up bottomViews.
                final int j = i;
                view.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            dragHelper.startDrag(v, j, option, type);
                        }
                        return true;
                    }
                });
            }

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            params.leftMargin = centerSpace + (width + space) * i;
            // Same top offset as the type 3 boxes: one row height plus the gap.
            params.topMargin = height + dragVerticalSpace;
            addView(view, params);
            bottomViews.add(view);
        }
    }

    private void setAutoSizeForTextView(TextView textView) {
        // Text shrinks uniformly between sp_11 and font_large in 1-pixel steps to fit the view;
        // the final 0 is the unit TypedValue.COMPLEX_UNIT_PX.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, mContext.getResources().getDimensionPixelSize(R.dimen.sp_11), mContext.getResources().getDimensionPixelSize(R.dimen.font_large), 1, 0);
    }

    /**
     * Makes every child of a slot a square of one side: the slot width split per child, less 30,
     * capped by the slot height. Example: width 300 and height 120 give 120 with two children and
     * 70 with three. It reads getWidth and getHeight, so the slot must already be laid out.
     */
    private void updateSortView(LinearLayout linearLayout) {
        int childCount = linearLayout.getChildCount();
        int lin = linearLayout.getWidth() / childCount;
        int length = Math.min(lin - 30, linearLayout.getHeight());
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) linearLayout.getChildAt(i).getLayoutParams();
            lp.setMargins(2, 2, 2, 2);
            lp.width = length;
            lp.height = length;
        }
    }

    /**
     * Removes the floating copies, clears both rows' selection styling and stops the move
     * animation if one was started.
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

    public ScienceLinkLineView(Context context) {
        super(context);
        init(context);
    }

    public ScienceLinkLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScienceLinkLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ScienceLinkLineView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (linkLineBeanList == null) {
            linkLineBeanList = new ArrayList<>();
        }
        if (newLinkLineBeanList == null) {
            newLinkLineBeanList = new ArrayList<>();
        }
        for (LinkLineBean v : linkLineBeanList) {
            if (v == null) continue;
            Paint p = new Paint();
            p.setAntiAlias(true);
            p.setColor(Color.parseColor("#00000000"));
            p.setStrokeWidth(DensityUtil.dip2px(mContext, 2.0f));
            canvas.drawLine(v.getStartX(), v.getStartY(), v.getEndX(), v.getEndY(), p);
            canvas.drawCircle(v.getStartX(), v.getStartY(), DensityUtil.dip2px(mContext, 4.0f), p);
            canvas.drawCircle(v.getEndX(), v.getEndY(), DensityUtil.dip2px(mContext, 4.0f), p);
        }
        for (LinkLineBean l : newLinkLineBeanList) {
            if (l == null) continue;
            Paint p = new Paint();
            p.setAntiAlias(true);
            p.setColor(Color.parseColor(l.getColorString()));
            p.setStrokeWidth(DensityUtil.dip2px(mContext, 2.0f));
            canvas.drawLine(l.getStartX(), l.getStartY(), l.getEndX(), l.getEndY(), p);
            canvas.drawCircle(l.getStartX(), l.getStartY(), DensityUtil.dip2px(mContext, 4.0f), p);
            canvas.drawCircle(l.getEndX(), l.getEndY(), DensityUtil.dip2px(mContext, 4.0f), p);
        }
        // After this copy both lists hold the same lines until drawLinkLine builds the next new
        // list.
        linkLineBeanList.clear();
        for (LinkLineBean l : newLinkLineBeanList) {
            linkLineBeanList.add(l);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (type == 2 || type == 3 || type == 6) {
            return dragHelper.onTouch(event) || super.dispatchTouchEvent(event);
        } else {
            return super.dispatchTouchEvent(event);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs once. It takes the height from the spec, fixes the width at
        // ViewUtils.setWidth(0.834f) whatever the width spec says, builds the children for the
        // type and layout, and creates the drag helper over topViews for types 1 and 2 or over
        // bottomViews for types 3 and 6.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (isInit) {
            viewHeight = MeasureSpec.getSize(heightMeasureSpec);
            viewWidth = ViewUtils.setWidth(0.834f);
            setMeasuredDimension(viewWidth, viewHeight);
            // Type 2 lands here whatever its layout is.
            if ((type == 1 && layout == 1) || type == 2) {
                drawPhoneAndTextForLine();
                dragHelper = new ItemDragHelper(topViews, floatViewHelper);
            } else if (type == 1 && layout == 2) {
                drawTextForLine();
                dragHelper = new ItemDragHelper(topViews, floatViewHelper);
            } else if (type == 3) {
                drawSortPicture();
                dragHelper = new ItemDragHelper(bottomViews, floatViewHelper);

            } else if (type == 6) {
                // Example: boxWidth 240 gives boxHeight 61, borderSpace 5, bordWidth 230,
                // bordHeight 28 and wheelWidth 34.
                boxWidth = ViewUtils.setWidth(0.12f);
                boxHeight = (int) (boxWidth * 0.258f);
                linkWidth = ViewUtils.setWidth(0.025f);
                linkHeight = (int) (linkWidth * 0.378f);
                borderSpace = (int) (boxWidth * 0.021f);
                bordWidth = ViewUtils.setWidth(0.12f) - (2 * borderSpace);
                bordHeight = (int) (bordWidth * 0.123f);
                wheelWidth = (int) (boxWidth * 0.142f);
                oreHeight = (int) (boxWidth * 0.215f);
                drawSortPicture1();
                dragHelper = new ItemDragHelper(bottomViews, floatViewHelper);

            }

            // Left null for combinations not handled above, in which case no listener is set.
            if (dragHelper != null) {
                dragHelper.setOnItemDragListener(new OnBaseDragListener());
            }

            isInit = false;
        }
    }

    /**
     * Clears the selection on every bottom item and restores its text colour, using the
     * picture-style background for type 1 layout 1 and the plain one otherwise.
     */
    public void resetBottomStatus() {
        for (View view : bottomViews) {
            view.setSelected(false);
            if (type == 1 && layout == 1) {
                view.setBackgroundResource(R.drawable.shape_quiz_pic_nor_bg);
                if (view instanceof TextView) {
                    ((TextView) view).setTextColor(getResources().getColor(R.color.text_color1));
                }
            } else {
                view.setBackgroundResource(R.drawable.shape_quiz_bg_normal);
                if (view instanceof TextView) {
                    ((TextView) view).setTextColor(getResources().getColor(R.color.text_color1));
                }
            }
        }
        bottomSelected = false;
    }

    /**
     * Restores the plain border on left items not yet matched; matched ones keep the selected
     * border from their click handler.
     */
    public void resetLeftStatus() {
        for (int i = 0; i < topSelList.size(); i++) {
            if (!topSelList.get(i)) {
                topViews.get(i).setBackgroundResource(R.drawable.shape_quiz_bg_normal);
            }
        }
    }

    /**
     * Clears the styling of the pending pair. Both tvTopSelected and tvBottomSelected must be
     * non-null here, and after a match drawLinkLine has set them to null.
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

    public void resetRightStatus() {
        for (int i = 0; i < bottomSelList.size(); i++) {
            if (!bottomSelList.get(i)) {
                bottomViews.get(i).setBackgroundResource(R.drawable.shape_quiz_bg_normal);
            }
        }
    }

    /**
     * Clears the selection on every top item and restores its background by the same type and
     * layout rule as resetBottomStatus.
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
     * Matching setup. With a null or empty list it returns before count is set or anything is
     * shuffled, so count keeps its earlier value. For type 2 each bottom option first gets its
     * original index through setOrder; types 1 and 2 then shuffle the caller's own list in place.
     */
    public void setData(List<CourseSubject> topOptions, List bottomOptions, String[] answers, int type, int layout) {
        mTopOptionList = topOptions;
        mBottomOptionList = bottomOptions;
        this.answers = answers;
        this.type = type;
        this.layout = layout;
        if (mTopOptionList == null || mTopOptionList.size() == 0 || mBottomOptionList == null || mBottomOptionList.size() == 0) {
            return;
        }
        count = mTopOptionList.size();
        if (type == 2) {
            for (int i = 0; i < mBottomOptionList.size(); i++) {
                mBottomOptionList.get(i).setOrder(i);
            }
            Collections.shuffle(mBottomOptionList);
        } else if (type == 1) {
            Collections.shuffle(mBottomOptionList);
        }
    }

    public void setOnItemClick(OnItemClickListener listener) {
        mItemListener = listener;
    }

    /**
     * Sorting setup. For types 3 and 6 each top option's order becomes the index of the first
     * answer string containing its reorder value, and with no such string it keeps its old order.
     * Example: reorder 4 with answers {"1,2", "3,4"} gives order 1.
     */
    public void setData(List<CourseSubject> topOptions, String[] sortList, String[] answers, int type, int layout) {
        mTopOptionList = topOptions;
        this.answers = answers;
        this.sortList = sortList;
        this.type = type;
        this.layout = layout;
        if (mTopOptionList == null || mTopOptionList.size() == 0) {
            return;
        }
        if (type == 3 || type == 6) {
            for (CourseSubject courseSubject : mTopOptionList) {
                for (int i = 0; i < answers.length; i++) {
                    if (answers[i].contains(courseSubject.getReorder() + "")) {
                        courseSubject.setOrder(i);
                        break;
                    }
                }
            }
        }
        count = mTopOptionList.size();
    }

    private ValueAnimator animator;

    /**
     * Moves the floating copies toward one point over 1200 ms, giving both copies the same target
     * each frame. When the animated value reaches 1, the correct-answer callback fires and the
     * helper's own animation starts.
     */
    public void startTranslateAnimation() {
        animator = ValueAnimator.ofFloat(0, 1);

        // The target is the screen centre less half a row height, and the x target also adds the
        // status bar height.
        int toX = (ScreenUtils.getAppScreenWidth() / 2) - height / 2 + BarUtils.getStatusBarHeight();
        int toY = (ScreenUtils.getScreenHeight() / 2) - height / 2;
        animator.addListener(new AnimatorListenerAdapter() {
        });

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (float) animation.getAnimatedValue();
                int[] p = {toX, toY};
                floatViewHelper.updateView(p, p, progress);
                if (progress == 1) {
                    mItemListener.onAnswerCorrect();
                    floatViewHelper.startAnimator();
                }
            }


        });

        animator.setDuration(1200);
        animator.start();

    }

    /**
     * Handles the end of a drag: position is the dragged item's index, correctPosition the target
     * index, and correct[0] decides between the hit and miss paths.
     */
    public class OnBaseDragListener extends OnItemDragListener {

        @Override
        public void onDragFinish(boolean[] correct, int position, int correctPosition) {
            super.onDragFinish(correct, position, correctPosition);
            // Type 2: a hit copies the dragged bottom view and adds it with the layout params of
            // top item correctPosition, so the copy covers that item; a miss shows the original
            // again with its normal styling.
            if (type == 2) {
                if (correct[0]) {
                    //碰撞检测成功
                    View v = bottomViews.get(position);
                    View touchView = floatViewHelper.createFloatView(v);
                    touchView.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams oldParams = topViews.get(correctPosition).getLayoutParams();
                    addView(touchView, oldParams);
                    mItemListener.onAnswerCorrect();
                } else {
                    View v = bottomViews.get(position);
                    v.setVisibility(VISIBLE);
                    if (v instanceof TextView) {
                        v.setBackgroundResource(R.drawable.shape_quiz_pic_nor_bg);
                        ((TextView) v).setTextColor(AppContext.getContext().getResources().getColor(R.color.text_color1));
                    }
                    // An error is reported only when correct[1] is set, so a miss can end with no
                    // callback.
                    if (correct[1]) {
                        mItemListener.onAnswerError();
                    }
                }
            } else {
                // Types 3 and 6: a hit shows the dragged top item again but disabled, adds a
                // placeholder with its layout params, adds a copy into slot correctPosition and
                // resizes that slot's children to fit.
                if (correct[0]) {
                    //碰撞检测成功
                    View v = topViews.get(position);
                    v.setVisibility(View.VISIBLE);
                    v.setEnabled(false);
                    View touchView = floatViewHelper.createFloatView(v);
                    View bgView = generateBgView();
                    addView(bgView, v.getLayoutParams());
                    LinearLayout sortView = sortViews.get(correctPosition);
                    sortView.addView(touchView);
                    updateSortView(sortView);
                    mItemListener.onAnswerCorrect();
                } else {
                    topViews.get(position).setVisibility(VISIBLE);
                    if (correct[1]) {
                        mItemListener.onAnswerError();
                    }
                }
            }
        }
    }

    /**
     * Callbacks to the host: a tap on any option, a correct pair or drop, and a wrong one.
     */
    public interface OnItemClickListener {
        void onAnswerClick();

        void onAnswerCorrect();

        void onAnswerError();

    }

}
