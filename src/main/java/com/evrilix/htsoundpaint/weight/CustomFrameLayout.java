/*
 * FrameLayout that zooms and pans its first child. Adding a child with the one-argument addView
 * runs initView, which builds the scale gesture objects and installs a touch listener. That
 * listener sends one-finger events to the scroll binder and pinch events to the scale binder until
 * the pinch ends. setReadListener builds the scroll gesture objects and then runs setFullGroup,
 * which needs both listener sets. So a child must be added through addView(View) before
 * setReadListener is called. Both listeners are kept at the same scale value after every pinch
 * step, double tap or reset.
 */
package com.evrilix.htsoundpaint.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.weight.bookview.OnReadStateChangeListener;
import com.evrilix.htsoundpaint.weight.card3d.scale.ScaleGestureBinder;
import com.evrilix.htsoundpaint.weight.card3d.scale.ScaleGestureListener;
import com.evrilix.htsoundpaint.weight.card3d.scale.ScrollGestureBinder;
import com.evrilix.htsoundpaint.weight.card3d.scale.ScrollGestureListener;

import com.evrilix.htsoundpaint.util.LogUtil;

public class CustomFrameLayout extends FrameLayout {
    private Context mContext;
    /**
     * True while no pinch is in progress; while it is false, even one-finger events keep going to
     * the scale handling until the gesture ends.
     */
    private boolean isScaleEnd = true;
    private boolean isFullGroup = false;
    private ScaleGestureBinder scaleGestureBinder;
    private ScrollGestureBinder scrollGestureBinder;
    private ScaleGestureListener scaleGestureListener;
    private OnScaleListener onScaleListener;
    private ScrollGestureListener scrollGestureListener;
    public OnReadStateChangeListener mListener;
    private boolean isDouble = false;

    /**
     * Uses scaleGestureListener, scrollGestureListener and child 0, so initView and
     * setReadListener must have run first. It also schedules a one-time fit of the child to this
     * layout.
     */
    public void setFullGroup(boolean isFullGroup) {
        this.isFullGroup = isFullGroup;
        scaleGestureListener.setFullGroup(isFullGroup);
        scrollGestureListener.setFullGroup(isFullGroup);
        fullGroup();
    }


    public CustomFrameLayout(Context context) {
        super(context);
    }

    public CustomFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

    }

    public void setReadListener(OnReadStateChangeListener listener) {
        mListener = listener;
        // The scroll listener is built around the child present at this moment, so a child must
        // already have been added.
        scrollGestureListener = new ScrollGestureListener(getChildAt(0), this, mListener);
        scrollGestureBinder = new ScrollGestureBinder(mContext, scrollGestureListener);
        setFullGroup(true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Until setReadListener has run nothing is intercepted, and touches go to the child as in
        // a plain FrameLayout.
        if (scrollGestureListener == null)
            return false;
        new StringBuilder().append("onInterceptTouchEvent: ").append(ev.getAction()).append(",").append(ev.getPointerCount()).append(",").append(scrollGestureListener.getScale());
        // Takes the gesture away from the child when two fingers are down or the content is
        // zoomed. At 1x with one finger, the child still receives the touch.
        return ev.getPointerCount() == 2 || scrollGestureListener.getScale() != 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogUtil.e("TAG", "onTouchEvent: " + event.getAction());
        // Consumes every event that reaches this view so that later events of the same gesture
        // keep arriving here.
        return true;
    }

    private void initView() {
        scaleGestureListener = new ScaleGestureListener(getChildAt(0), this);
        scaleGestureBinder = new ScaleGestureBinder(mContext, scaleGestureListener);
        getChildAt(0).setClickable(true);
        setOnTouchListener(new OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogUtil.e("TAG", "onTouch: " + event.getAction() + "," + event.getPointerCount());
                // With one finger and no pinch running, the event feeds the scroll binder; touchUp
                // is called on ACTION_UP before the binder sees the event.
                if (event.getPointerCount() == 1 && isScaleEnd) {
                    if (event.getAction() == MotionEvent.ACTION_UP)
                        scrollGestureListener.touchUp();
                    return scrollGestureBinder.onTouchEvent(event);
                } else if (event.getPointerCount() == 2 || !isScaleEnd) {
                    // The pinch counts as finished only on UP or CANCEL. Example: two fingers
                    // pinch, then one lifts; the pointer count is 1, but isScaleEnd is still
                    // false, so the event stays in this branch until the last finger goes up.
                    isScaleEnd = event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL;
                    new StringBuilder().append("onTouch11: ").append(isScaleEnd);
                    if (isScaleEnd)
                        scaleGestureListener.onActionUp();
                    // The scroll listener is given the scale listener's current zoom, and
                    // onScaleListener is told of it, on every event in this branch.
                    scrollGestureListener.setScale(scaleGestureListener.getScale());
                    if (onScaleListener != null)
                        onScaleListener.onScale(scaleGestureListener.getScale());
                    return scaleGestureBinder.onTouchEvent(event);
                }
                return true;
            }
        });
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        // Only this one-argument addView overload is overridden, so children added through the
        // other addView overloads do not run initView.
        child.setClickable(true);
        initView();
    }

    private void fullGroup() {
        // The fit runs once on the child's next pre-draw, when measured sizes exist; the listener
        // removes itself first so it does not run again on later frames.
        getChildAt(0).getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                getChildAt(0).getViewTreeObserver().removeOnPreDrawListener(this);
                float width = getChildAt(0).getWidth();
                float height = getChildAt(0).getHeight();
                float dWidth = getWidth();
                float dHeight = getHeight();
                ViewGroup.LayoutParams layoutParams = getChildAt(0).getLayoutParams();
                float scale = 1;
                float wscale = dWidth / width;
                float hscale = dHeight / height;
                // Scales the child up to fill one dimension while keeping its aspect ratio.
                // Example: child 500×400 in a 1000×1000 layout gives wscale 2, 2×400 = 800 ≤ 1000,
                // so the child becomes 1000×800. A child already as large as the layout in both
                // dimensions keeps its size.
                if (width < dWidth) {
                    scale = wscale;
                    if (scale * height <= dHeight) {
                        layoutParams.width = (int) dWidth;
                        layoutParams.height = (int) (scale * height);
                    } else if (height < dHeight) {
                        scale = hscale;
                        if (scale * width <= dWidth) {
                            layoutParams.height = (int) dHeight;
                            layoutParams.width = (int) (scale * width);
                        }
                    }
                } else if (height < dHeight) {
                    scale = hscale;
                    if (scale * width <= dWidth) {
                        layoutParams.height = (int) dHeight;
                        layoutParams.width = (int) (scale * width);
                    }
                }
                getChildAt(0).setLayoutParams(layoutParams);
                // Returning true lets the current frame go on drawing.
                return true;
            }
        });
    }

    public void onClick() {
        LogUtil.e("TAG", "onClick: ");
        // Without a read listener a click does nothing.
        if (mListener != null)
            mListener.onCenterClick();
    }

    public void onDoubleClick(MotionEvent event) {
        LogUtil.e("TAG", "onDoubleClick: ");

        View target = getChildAt(0);
        // Returns before any change until setReadListener has built the scroll listener.
        if (scrollGestureListener == null)
            return;
        // Stays 1 on the zoom-out branch, where translation is also cleared.
        int scale = 1;
        // Double tap toggles between 1x and 2x. Zooming in pivots on the tap point and shifts it
        // by half of ScreenUtils.getScreenWidth() and ScreenUtils.getScreenHeight() minus the tap coordinates.
        if (scrollGestureListener.getScale() <= 1.0f) {
            scale = 2;
            target.setPivotX(event.getX());
            target.setPivotY(event.getY());
            target.setScaleX(scale);
            target.setScaleY(scale);
            new StringBuilder().append("onDoubleClick: ").append(event.getX()).append("=>").append(event.getY());
            new StringBuilder().append("onDoubleClick: ").append(ScreenUtils.getScreenWidth() / 2).append("=>").append(ScreenUtils.getScreenHeight() / 2);
            target.setTranslationX(ScreenUtils.getScreenWidth() / 2 - event.getX());
            target.setTranslationY(ScreenUtils.getScreenHeight() / 2 - event.getY());
        } else {
            target.setTranslationX(0);
            target.setTranslationY(0);
            target.setScaleX(scale);
            target.setScaleY(scale);
        }
        // Both listeners get the new scale so the next pinch or pan starts from the zoom set here.
        scaleGestureListener.setScale(scale);
        scrollGestureListener.setScale(scale);
    }

    public void setScale() {
        if (getChildCount() > 0) {
            View target = getChildAt(0);
            target.setScaleX(1.0f);
            target.setScaleY(1.0f);
            target.setTranslationX(0);
            target.setTranslationY(0);
        }
        // Resets both listeners to 1 even when there is no child, so they must already exist
        // (child added and setReadListener called).
        scaleGestureListener.setScale(1);
        scrollGestureListener.setScale(1);
    }

    public boolean isFullGroup() {
        return isFullGroup;
    }

    public void setOnScaleListener(OnScaleListener onScaleListener) {
        this.onScaleListener = onScaleListener;
    }

    public interface OnScaleListener {
        void onScale(float scale);
    }
}
