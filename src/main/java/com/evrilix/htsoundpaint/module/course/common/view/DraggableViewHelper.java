/*
 * Moves a view by hand during a drag and, on release, reports whether it landed on its own target
 * container or on any container in the list. startReadDrag must be called first with the view, the
 * starting touch, an item position and an option object. onTouch then shifts the view by each
 * move's raw delta through layout(). On up, cancel or outside it tests screen-rectangle overlap
 * and calls the drag listener once with a two-flag result, the item position and the target index
 * taken from the option's order.
 */
package com.evrilix.htsoundpaint.module.course.common.view;

import android.view.MotionEvent;
import android.view.View;

import com.evrilix.htsoundpaint.model.bean.CourseSubject;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.weight.practice.listener.OnItemDragListener;

import java.util.List;

public class DraggableViewHelper {
    /**
     * Value of lastItemPos before any drag has started.
     */
    public static final int NONE = -1; //do not drag

    private static final String TAG = "DraggableViewHelper";

    private View mDragView;//要拖拽的View
    private List<View> toViews;//要拖到的容器View

    private int lastTouchRawX;//上次触摸点的x坐标
    private int lastTouchRawY;//上次触摸点的y坐标

    private boolean isDrag;

    private int lastItemPos = NONE;

    private Object option;

    public DraggableViewHelper(List<View> toViews) {
        this.toViews = toViews;
    }


    /**
     * Returns true on the first container whose screen rectangle overlaps the dragged view;
     * touching edges count because the tests use >= and <=.
     */
    private boolean getDragInGroup(int[] dragLoc, View dragView) {
        for (int i = 0; i < toViews.size(); i++) {
            View toView = toViews.get(i);
            //获取容器View左上点的位置（相对于屏幕）
            int[] location = new int[2];
            toView.getLocationOnScreen(location);
            if ((dragLoc[0] + dragView.getWidth() >= location[0]
                    && dragLoc[0] <= location[0] + toView.getWidth()
                    && dragLoc[1] + dragView.getHeight() >= location[1]
                    && dragLoc[1] <= location[1] + toView.getHeight())) {
                return true;
            }
        }
        return false;

    }

    /**
     * Falls back to 0, the first container, when option is null or of neither known type.
     */
    private int getOrder(){
        int order = 0;
        if (option instanceof Quize.QuizOption){
            order = ((Quize.QuizOption)option).getOrder();
        }else if(option instanceof CourseSubject){
            order = ((CourseSubject)option).getOrder();
        }
        return order;
    }

    /**
     * Returns {isDragTarget, isDragInGroup}; the group check runs only when the target misses, so
     * both flags are never true together. With a null list or an order past its end, for example
     * order 2 with two containers, it returns {false, false}.
     */
    private boolean[] moveIfNecess(float rawX, float rawY) {
        if (toViews != null && toViews.size() > getOrder()) {
            View toView = toViews.get(getOrder());
            //获取目标容器左上点的位置（相对于屏幕）
            int[] location = new int[2];
            toView.getLocationOnScreen(location);
            boolean isDragTarget = false;
            boolean isDragInGroup = false;
            int[] dragLoc = new int[2];
            mDragView.getLocationOnScreen(dragLoc);
            //判断拖拽View与容器相交的矩形
            if ((dragLoc[0] + mDragView.getWidth() >= location[0]
                    && dragLoc[0] <= location[0] + toView.getWidth()
                    && dragLoc[1] + mDragView.getHeight() >= location[1]
                    && dragLoc[1] <= location[1] + toView.getHeight())) {
                isDragTarget = true;

            } else {//看是否拖到了分组View
                isDragInGroup = getDragInGroup(dragLoc, mDragView);

            }
            return new boolean[]{isDragTarget, isDragInGroup};

        }
        return new boolean[]{false,false};
    }

    /**
     * Returns false when no drag is active, so the caller can handle the event in another way.
     */
    public boolean onTouch(MotionEvent event) {//接触事件分发
        if (mDragView != null && isDrag) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Raw coordinates are screen-relative, so they do not shift as the view moves.
                    // Example: last x 200 and current x 215 give dx 15, and the view moves 15 px
                    // right.
                    int dx = (int) event.getRawX() - lastTouchRawX;
                    int dy = (int) event.getRawY() - lastTouchRawY;

                    int left = mDragView.getLeft() + dx;
                    int top = mDragView.getTop() + dy;
                    int right = mDragView.getRight() + dx;
                    int bottom = mDragView.getBottom() + dy;

                    mDragView.layout(left, top, right, bottom);

                    // Stores the current point so the next move applies only the new delta rather
                    // than the total since the start.
                    lastTouchRawX = (int) event.getRawX();
                    lastTouchRawY = (int) event.getRawY();

                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    // The drop test uses the view's current screen position, which follows the
                    // last processed move.
                    boolean[] dragState = moveIfNecess(lastTouchRawX, lastTouchRawY);
                    stopDrag(dragState);
                    break;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * A no-op default lets stopDrag call the listener without a null check.
     */
    private OnItemDragListener dragListener = new EmptyDragListener();

    private void stopDrag(boolean[] state) {
        // The isDrag guard makes the listener fire once per drag even if several ending events
        // arrive.
        if (isDrag) dragListener.onDragFinish(state,lastItemPos,getOrder());
        isDrag = false;
    }

    public void setOnItemDragListener(OnItemDragListener dragListener) {
        this.dragListener = dragListener;
    }

    /**
     * Until this runs, onTouch returns false; it records the starting raw point that the first
     * move delta is measured from.
     */
    public void startReadDrag(View dragView, int lastItemPos, Object option,MotionEvent e) {
        mDragView = dragView;
        lastTouchRawX = (int)e.getRawX();
        lastTouchRawY = (int)e.getRawY();
        this.option = option;
        isDrag = true;
        this.lastItemPos = lastItemPos;
    }


    public static class EmptyDragListener extends OnItemDragListener {}
}
