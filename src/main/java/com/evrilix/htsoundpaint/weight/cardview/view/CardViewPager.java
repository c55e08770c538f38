/*
 * Shows pages from a BaseAdapter as full-size children shifted by translationX, turned by finger
 * drag or by flipToPage. Only pages within cacheSize of currentPage exist as children; layoutPages
 * pushes the rest onto a stack reused as convertView. positionPages puts each page at (index −
 * currentPage) × width + dragX. On release, finishDrag picks a target page and animateTo runs
 * dragX to the end offset. currentPage then advances, dragX returns to 0 and the listener hears
 * onPageChanged.
 */
package com.evrilix.htsoundpaint.weight.cardview.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.evrilix.htsoundpaint.weight.CustomFrameLayout;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * 绘本翻页控件：页面由 BaseAdapter 提供，左右滑动翻页。
 * 每个触摸事件先交给 OnChangePageListener.onFlipped；toggleFlip(true) 后滑动只交给监听处理，不翻页。
 * 在最后一页继续向后翻时回调一次 onPageLast，setInitLast 后可再次回调。
 * 父控件是设了 setReadListener 的 CustomFrameLayout 时，页面的单击、双击和缩放由它处理：单指手势由这里接，页面不接，
 * 滑动照样翻页，一次点击（按下后没有移动就抬起）在抬起后把按下和抬起交给它自己的触摸处理。
 */
public class CardViewPager extends FrameLayout {
    /**
     * Length of every snap and flip animation, in milliseconds.
     */
    private static final int FLIP_DURATION = 300;

    private BaseAdapter adapter;
    private int pageCount;
    private int currentPage;
    // 当前页两侧各准备几页
    private int cacheSize = 1;
    private final SparseArray<View> pages = new SparseArray<>();
    private final Deque<View> recycled = new ArrayDeque<>();
    private OnChangePageListener listener;
    private boolean interceptFlip;
    /**
     * Set once onPageLast fires, so further overscrolls at the end stay silent until setInitLast
     * clears it.
     */
    private boolean lastNotified;

    private final int touchSlop;
    private float downX;
    private float downY;
    private float dragX;
    // 手指实际移动的距离（两端拖动时 dragX 只跟随四分之一）
    private float moved;
    private boolean dragging;
    // 这次按下，点击时交给父控件
    private MotionEvent tapDown;
    // 正在把点击交给父控件，这时自己不接触摸事件
    private boolean handingBack;
    private ValueAnimator animator;

    public CardViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The system slop separates a tap from a drag, and decides when a horizontal swipe begins.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * @param adapter   页面
     * @param page      开始显示的页
     * @param cacheSize 当前页两侧各准备的页数
     * @param pageCount 总页数
     */
    public void setAdapter(BaseAdapter adapter, int page, int cacheSize, int pageCount) {
        this.adapter = adapter;
        // At least one page is kept on each side, so neighbours exist before a drag starts.
        this.cacheSize = Math.max(cacheSize, 1);
        this.pageCount = pageCount;
        removeAllViews();
        pages.clear();
        recycled.clear();
        currentPage = clamp(page);
        layoutPages();
    }

    public void setOnChangePageListener(OnChangePageListener listener) {
        this.listener = listener;
    }

    /**
     * 直接显示某页
     */
    public void scrollToPage(int page) {
        cancelAnimation();
        currentPage = clamp(page);
        dragX = 0;
        layoutPages();
        notifyPageChanged(false);
    }

    /**
     * 翻页动画后显示某页
     */
    public void flipToPage(int page) {
        int target = clamp(page);
        // With no width yet there is no distance to animate, so the page is shown at once.
        if (target == currentPage || getWidth() == 0) {
            scrollToPage(target);
            return;
        }
        animateTo(target > currentPage ? -getWidth() : getWidth(), target, false);
    }

    /**
     * 重新允许回调 onPageLast
     */
    public void setInitLast() {
        lastNotified = false;
    }

    /**
     * @param intercept true 时滑动只交给 OnChangePageListener.onFlipped，不翻页
     */
    public void toggleFlip(boolean intercept) {
        interceptFlip = intercept;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While a tap is replayed to the parent, this view reports the event as unhandled, so the
        // parent's own touch handling takes it.
        if (handingBack) {
            return false;
        }
        if (listener != null) {
            // The listener sees every event first, including ones this view then ignores or takes
            // from a child.
            listener.onFlipped(currentPage, ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // Taking the down event from the page when the parent handles taps keeps the
                // page's own click handling from starting. This view's onTouchEvent then sees the
                // whole gesture.
                return parentTakesTaps();
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // A drag starts only when horizontal movement passes the slop and exceeds vertical
                // movement. Resetting downX makes the drag start from zero instead of jumping by
                // the slop.
                if (!interceptFlip && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    downX = ev.getX();
                    moved = 0;
                    cancelAnimation();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // A copy is kept because the system reuses the event after dispatch; handBackTap
                // replays it.
                tapDown = MotionEvent.obtain(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                // With interception on, moves are consumed but the pages stay put, leaving the
                // gesture to the listener.
                if (interceptFlip) {
                    return true;
                }
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    downX = ev.getX();
                    cancelAnimation();
                }
                if (dragging) {
                    dragX = ev.getX() - downX;
                    // moved keeps the raw distance for the page-turn decision in finishDrag,
                    // before the edge damping below.
                    moved = dragX;
                    // 第一页不能往前拖，最后一页不能往后拖
                    if ((currentPage == 0 && dragX > 0) || (currentPage >= pageCount - 1 && dragX < 0)) {
                        // A 200-pixel pull on the first page shows only 50 pixels of movement.
                        dragX = dragX / 4;
                    }
                    layoutPages();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    finishDrag();
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && parentTakesTaps()
                        && Math.hypot(ev.getX() - downX, ev.getY() - downY) <= touchSlop) {
                    handBackTap(ev);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private boolean parentTakesTaps() {
        return getParent() instanceof CustomFrameLayout && ((CustomFrameLayout) getParent()).mListener != null;
    }

    // 在这次触摸分发结束后，按父控件的坐标把点击交给它：自己不接，它便由自己的触摸处理收下
    private void handBackTap(MotionEvent up) {
        View parent = (View) getParent();
        // The up event is copied too, because the posted runnable runs after this dispatch
        // returns.
        MotionEvent[] tap = {tapDown, MotionEvent.obtain(up)};
        post(() -> {
            handingBack = true;
            for (MotionEvent event : tap) {
                event.offsetLocation(getLeft(), getTop());
                parent.dispatchTouchEvent(event);
                event.recycle();
            }
            handingBack = false;
        });
    }

    private void finishDrag() {
        int width = getWidth();
        // The threshold is a quarter width: on a 1080-wide view, a raw drag past −270 turns
        // forward and past +270 turns back. Anything shorter snaps back to the current page.
        if (moved < -width / 4f) {
            if (currentPage < pageCount - 1) {
                animateTo(-width, currentPage + 1, true);
                return;
            }
            // The last page cannot turn forward, so the listener hears onPageLast once and the
            // page springs back below.
            if (!lastNotified && listener != null) {
                lastNotified = true;
                listener.onPageLast();
            }
        } else if (moved > width / 4f && currentPage > 0) {
            animateTo(width, currentPage - 1, true);
            return;
        }
        animateTo(0, currentPage, true);
    }

    private void animateTo(float endX, int targetPage, boolean fromUser) {
        cancelAnimation();
        // A jump over several pages lays out only the target beside the current one, not the pages
        // between.
        if (targetPage != currentPage) {
            // 先把目标页准备在旁边
            preparePage(targetPage);
            positionPages();
            placeTarget(targetPage, endX);
        }
        // The animation starts from the current dragX, so a released drag continues from where the
        // finger left it.
        animator = ValueAnimator.ofFloat(dragX, endX);
        animator.setDuration(FLIP_DURATION);
        animator.addUpdateListener(animation -> {
            dragX = (float) animation.getAnimatedValue();
            positionPages();
            placeTarget(targetPage, endX);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // ValueAnimator calls onAnimationEnd after onAnimationCancel, so this flag keeps a
            // cancelled flip from committing its page.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                dragX = 0;
                boolean changed = targetPage != currentPage;
                currentPage = targetPage;
                layoutPages();
                if (changed) {
                    notifyPageChanged(fromUser);
                }
            }
        });
        animator.start();
    }

    // 目标页紧挨着当前页，动画结束时正好停在原位
    private void placeTarget(int targetPage, float endX) {
        View view = pages.get(targetPage);
        if (view != null) {
            // With endX −1080 and dragX −300 the target sits at 780, and reaches 0 as dragX
            // reaches −1080.
            view.setTranslationX(dragX - endX);
        }
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    private void notifyPageChanged(boolean fromUser) {
        if (listener != null) {
            listener.onPageChanged(currentPage, fromUser);
        }
    }

    // 只保留当前页两侧 cacheSize 页，超出的回收给 adapter 复用
    private void layoutPages() {
        if (adapter == null) {
            return;
        }
        for (int i = pages.size() - 1; i >= 0; i--) {
            int index = pages.keyAt(i);
            if (Math.abs(index - currentPage) > cacheSize) {
                View view = pages.valueAt(i);
                removeView(view);
                // Pushing puts the view at the head, so preparePage's poll reuses the most
                // recently dropped view first.
                recycled.push(view);
                pages.removeAt(i);
            }
        }
        for (int index = currentPage - cacheSize; index <= currentPage + cacheSize; index++) {
            preparePage(index);
        }
        positionPages();
    }

    private void preparePage(int index) {
        // Indexes outside pageCount or the adapter's count, and pages already present, are
        // skipped. When the stack is empty, poll yields null and the adapter gets no view to
        // reuse.
        if (adapter == null || index < 0 || index >= pageCount || index >= adapter.getCount() || pages.get(index) != null) {
            return;
        }
        View view = adapter.getView(index, recycled.poll(), this);
        pages.put(index, view);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void positionPages() {
        int width = getWidth();
        for (int i = 0; i < pages.size(); i++) {
            View view = pages.valueAt(i);
            view.setTranslationX((pages.keyAt(i) - currentPage) * width + dragX);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        positionPages();
    }

    private int clamp(int page) {
        // With pageCount 0 the upper bound becomes 0, so every request maps to page 0.
        return Math.max(0, Math.min(page, Math.max(pageCount - 1, 0)));
    }

    /**
     * onFlipped has an empty default, so implementers need only the two page callbacks.
     */
    public interface OnChangePageListener {
        /**
         * @param index    新的当前页
         * @param fromUser 是否由用户滑动翻页
         */
        void onPageChanged(int index, boolean fromUser);

        /**
         * 在最后一页继续向后翻
         */
        void onPageLast();

        /**
         * 翻页控件上的每个触摸事件，可在这里用 toggleFlip 决定这次滑动是否翻页
         */
        default void onFlipped(int index, MotionEvent event) {
        }
    }
}
