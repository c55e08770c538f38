/*
 * Runs one drag of a quiz option, from touch-down to drop. onTouch records the latest raw touch
 * point on every event, and startDrag places the floating copy using that point, so the touch
 * stream must reach onTouch before startDrag is called. While dragging, each event moves the
 * floating snapshot held by QuizDragFloatViewHelper. An up, cancel or outside event ends the drag
 * with a hit test against the target views, passes the result to the OnItemDragListener and
 * removes the floating window.
 */
package com.evrilix.htsoundpaint.module.course.common.view;

import android.view.MotionEvent;
import android.view.View;

import com.evrilix.htsoundpaint.model.bean.CourseSubject;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.weight.practice.listener.OnItemDragListener;

import java.util.List;

public class QuizItemDragHelper {
    private static final String TAG = "ItemDragHelper";
    private List<View> toViews;
    private Object option;

    private QuizDragFloatViewHelper floatViewHelper;

    public static final int NONE = -1;
    /**
     * 上一次移动的position
     */
    private int lastItemPos = NONE;
    private boolean isDrag;
    private float lastTouchRawX;
    private float lastTouchRawY;
    /**
     * A no-op listener, so dragListener has a value before setOnItemDragListener is called.
     */
    private OnItemDragListener dragListener = new EmptyDragListener();

    public QuizItemDragHelper(List<View> toViews,QuizDragFloatViewHelper floatViewHelper) {
        this.toViews = toViews;
        this.floatViewHelper = floatViewHelper;
    }

    /**
     * True when the floating window's rectangle touches or overlaps any target's rectangle, with
     * shared edges counting as contact: a 100 px float at x 0 and a target at x 100 pass the x
     * test.
     */
    private boolean getDragInGroup(int[] floatLocation, View floatView) {

        for (int i = 0; i < toViews.size(); i++) {
            View toView = toViews.get(i);
            int[] location = new int[2];
            toView.getLocationOnScreen(location);
            if (floatView.getWidth() + floatLocation[0] >= location[0] &&
                    floatLocation[0] <= location[0] + toView.getWidth() &&
                    floatView.getHeight() + floatLocation[1] >= location[1] &&
                    floatLocation[1] <= location[1] + toView.getHeight()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The option's order picks its own target in toViews; other option types fall back to 0, the
     * first target.
     */
    private int getOrder() {
        if (option instanceof Quize.QuizOption) {
            return ((Quize.QuizOption) option).getOrder();
        }  else if (option instanceof CourseSubject) {
            return ((CourseSubject)option).getOrder();
        }
        return 0;
    }

    /**
     * Returns {hits own target, hits any target}. The second flag is computed only when the first
     * is false, and an order past the end of toViews gives {false, false}.
     */
    private boolean[] moveIfNecess(float rawX, float rawY) {
        if (toViews == null || toViews.size() <= getOrder())
            return new boolean[]{false,false};
        View toView = toViews.get(getOrder());
        boolean isDrag = false;
        boolean isGroup = false;
        new StringBuilder().append("moveIfNecess: ").append( getOrder());
        int[] location = new int[2];
        toView.getLocationOnScreen(location);
        int[] floatLocation = new int[2];
        View floatView = floatViewHelper.getFloatView();
        floatView.getLocationOnScreen(floatLocation);
        if (floatView.getWidth() + floatLocation[0] >= location[0] &&
                floatLocation[0] <= location[0] + toView.getWidth() &&
                floatView.getHeight() + floatLocation[1] >= location[1] &&
                floatLocation[1] <= location[1] + toView.getHeight()) {
            new StringBuilder().append("moveIfNecess: ").append(rawX).append(":").append(rawY);
            new StringBuilder().append("moveIfNecess: ").append(floatLocation[0]).append(":").append(floatLocation[1]);
            isDrag = true;
        }else {
            isGroup = getDragInGroup(floatLocation,floatView);
        }
        return new boolean[]{isDrag,isGroup};
    }

    /**
     * The listener gets the hit flags, the list position where the drag began and the option's
     * order.
     */
    private void stopDrag(boolean[] isDrags) {
        if (isDrag) {
            dragListener.onDragFinish(isDrags, lastItemPos, getOrder());
            floatViewHelper.removeView();
        }
        isDrag = false;
    }

    public boolean onTouch(MotionEvent event) {
        //记录最后触摸的点
        lastTouchRawX = event.getRawX();
        lastTouchRawY = event.getRawY();

        // When no drag is running, returning false leaves the event for normal handling.
        if (!isDrag) {
            return false;
        }
        //移动floatView
        floatViewHelper.updateView((int) lastTouchRawX, (int) lastTouchRawY);
        //离开屏幕
        if (event.getActionMasked() == MotionEvent.ACTION_UP ||
                event.getActionMasked() == MotionEvent.ACTION_CANCEL ||
                event.getActionMasked() == MotionEvent.ACTION_OUTSIDE) {
            stopDrag(moveIfNecess(lastTouchRawX, lastTouchRawY));
        }
        return true;
    }

    public void setOnItemDragListener(OnItemDragListener dragListener) {
        this.dragListener = dragListener;
    }

    public void startDrag(View touchView, int position, Object object,int type) {
        option = object;
        // Type 2 hides the source item during the drag; other types leave it showing beneath the
        // floating copy.
        if(type == 2) {
            touchView.setVisibility(View.GONE);
        }
        isDrag = true;
        lastItemPos = position;
        // The floating copy is 0.8 of the item's size, anchored at the item's top-left.
        floatViewHelper.createReadView(touchView, lastTouchRawX, lastTouchRawY, 0.8f);
    }

    public static class EmptyDragListener extends OnItemDragListener {
    }
}
