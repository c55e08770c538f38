// Stand-in for me.everything.android.ui.overscroll.OverScrollDecoratorHelper (overscroll-decor, not served): gives a
// list or scroll view an iOS-like bounce. Dragging past either end moves the view itself (at half the finger's
// speed); letting go springs it back.
package me.everything.android.ui.overscroll;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Both overloads hand the view to one new touch listener that turns off the platform's overscroll
 * glow and drives the view's own translation along one axis, with the ScrollView overload always
 * vertical; a drag that crosses back past zero stops at zero.
 */
public class OverScrollDecoratorHelper {
    public static final int ORIENTATION_VERTICAL = 0;
    public static final int ORIENTATION_HORIZONTAL = 1;

    public static void setUpOverScroll(RecyclerView recyclerView, int orientation) {
        attach(recyclerView, orientation == ORIENTATION_HORIZONTAL);
    }

    public static void setUpOverScroll(ScrollView scrollView) {
        attach(scrollView, false);
    }

    private static void attach(View view, boolean horizontal) {
        view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        view.setOnTouchListener(new Bounce(horizontal));
    }

    private static class Bounce implements View.OnTouchListener {
        private final boolean horizontal;
        private float last;

        Bounce(boolean horizontal) {
            this.horizontal = horizontal;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float pos = horizontal ? event.getRawX() : event.getRawY();
            float offset = horizontal ? v.getTranslationX() : v.getTranslationY();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    last = pos;
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float delta = pos - last;
                    last = pos;
                    boolean atStart = !(horizontal ? v.canScrollHorizontally(-1) : v.canScrollVertically(-1));
                    boolean atEnd = !(horizontal ? v.canScrollHorizontally(1) : v.canScrollVertically(1));
                    if (offset == 0 && !(delta > 0 && atStart) && !(delta < 0 && atEnd)) {
                        return false;
                    }
                    float next = offset + delta / 2;
                    if (offset != 0 && Math.signum(next) != Math.signum(offset)) {
                        next = 0;
                    }
                    if (horizontal) {
                        v.setTranslationX(next);
                    } else {
                        v.setTranslationY(next);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (offset != 0) {
                        v.animate().translationX(0).translationY(0).setDuration(250).start();
                    }
                    return false;
                default:
                    return false;
            }
        }
    }
}
