/*
 * Tracks one drag from a source view toward a list of target views, while QuizDragFloatViewHelper
 * draws and moves a floating copy. onTouch must receive every event: it records the raw touch
 * point that startDrag or startReadDrag uses to place the copy, then follows the finger and
 * evaluates the drop on up, cancel or outside. The correct target is the one whose index equals
 * the dragged option's order. The listener receives {overlaps correct target, overlaps any target}
 * along with the source index and that order.
 */
package com.evrilix.htsoundpaint.weight.practice;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.evrilix.htsoundpaint.model.bean.CourseSubject;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.module.course.common.view.QuizDragFloatViewHelper;
import com.evrilix.htsoundpaint.weight.practice.listener.OnItemDragListener;

import java.util.List;

public class ItemDragHelper {

    /**
     * Value of lastItemPos before any drag has started.
     */
    public static final int NONE = -1;

    private static final String TAG = "ItemDragHelper";

    private OnItemDragListener dragListener;
    private QuizDragFloatViewHelper floatViewHelper;

    private int lastItemPos = NONE;
    private float lastTouchRawX;
    private float lastTouchRawY;
    private boolean isDrag;
    private List<View> toViews;
    private Object option;

    public ItemDragHelper(List<View> views, QuizDragFloatViewHelper helper){
        dragListener = new EmptyDragListener();
        this.toViews = views;
        this.floatViewHelper = helper;
    }

    private boolean[] moveIfNecess(float rawX, float rawY) {
        // An order outside the target list yields {false, false}, so the drop is treated as
        // landing outside every target.
        if (toViews == null || toViews.size() <= getOrder())
            return new boolean[]{false,false};
        View view = toViews.get(getOrder());
        Log.d(TAG, "moveIfNecess: "+getOrder());
        boolean itemInHover = false, itemInGroup = false;
        int[] position1 = new int[2];
        view.getLocationOnScreen(position1);

        int[] position2 = new int[2];
        View floatView = floatViewHelper.getFloatView();
        floatView.getLocationOnScreen(position2);
        // Edges count as touching; a copy at x 100 that is 50 wide overlaps a target starting at x
        // 150, because 100 + 50 >= 150. Only the copy's on-screen bounds are tested, and the raw
        // touch point is used just for logging.
        if (position2[0] + floatView.getWidth() >= position1[0] && (position2[0] <= position1[0] + view.getWidth())
                && position2[1] + floatView.getHeight() >= position1[1] && position2[1] <= position1[1] + view.getHeight()){
            itemInHover = true;
            Log.d(TAG, "moveIfNecess: "+rawX+":"+rawY);
            Log.d(TAG, "moveIfNecess: "+position2[0]+":"+position2[1]);
        }else{
            // Other targets are checked only when the correct one was missed, so at most one of
            // the two flags is true.
            itemInGroup = getDragInGroup(position2,floatView);
        }

        return new boolean[]{itemInHover,itemInGroup};
    }

    private boolean getDragInGroup(int[] position2, View floatView) {
        for (int i = 0; i < toViews.size(); i++) {
            View view = toViews.get(i);
            int[] position1 = new int[2];
            view.getLocationOnScreen(position1);
            if (position2[0] + floatView.getWidth() >= position1[0] && (position2[0] <= position1[0] + view.getWidth())
                    && position2[1] + floatView.getHeight() >= position1[1] && position2[1] <= position1[1] + view.getHeight()){
                return true;
            }
        }
        return false;
    }

    private void stopDrag(boolean[] result) {
        if (isDrag) {
            // The listener runs before the floating copy is removed; isDrag is cleared in every
            // case, so a second stop does nothing.
            dragListener.onDragFinish(result,lastItemPos, getOrder());
            floatViewHelper.removeView();
        }
        isDrag = false;
    }

    public boolean onTouch(MotionEvent event) {
        // Coordinates are stored even when no drag is active, so a drag started later begins at
        // the latest touch.
        lastTouchRawX = event.getRawX();
        lastTouchRawY = event.getRawY();

        if (!isDrag)
            return false;

        floatViewHelper.updateView((int) lastTouchRawX, (int) lastTouchRawY);
        if (event.getActionMasked() == MotionEvent.ACTION_UP
                || event.getActionMasked() == MotionEvent.ACTION_CANCEL
                || event.getActionMasked() == MotionEvent.ACTION_OUTSIDE) {
            boolean[] result = moveIfNecess(lastTouchRawX, lastTouchRawY);
            stopDrag(result);
        }
        return true;
    }

    public void setOnItemDragListener(OnItemDragListener listener) {
        dragListener = listener;
    }

    /**
     * 开始拖拽
     *
     * @param position 列表的初始位置
     */
    public void startDrag(View view, int position,Object option,int layout) {
        Log.e(TAG, "startDrag: " + position);
        this.option = option;
        // Layout code 2 hides the source view so that only the floating copy is visible.
        if (layout==2)
            view.setVisibility(View.GONE);
        isDrag = true;
        lastItemPos = position;
        floatViewHelper.createView(view, lastTouchRawX, lastTouchRawY, 0.8f);
    }

    public void startReadDrag(View view, int position,Object option,int layout) {
        Log.e(TAG, "startDrag: " + position);
        this.option = option;
        if (layout==2)
            view.setVisibility(View.GONE);
        isDrag = true;
        lastItemPos = position;
        // Same as startDrag, but the floating copy is created through the helper's read-view
        // variant.
        floatViewHelper.createReadView(view, lastTouchRawX, lastTouchRawY, 0.8f);
    }

    private int getOrder() {
        if (option instanceof Quize.QuizOption) {
            return ((Quize.QuizOption) option).getOrder();
        }else if (option instanceof CourseSubject) {
            return ((CourseSubject) option).getOrder();
        }

        // Options of other types, including null, fall back to order 0, the first target.
        return 0;
    }

    /**
     * Default listener, so dragListener is never null before setOnItemDragListener is called.
     */
    public static class EmptyDragListener extends OnItemDragListener {

    }

}
