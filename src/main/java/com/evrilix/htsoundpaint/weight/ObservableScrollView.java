/*
 * Reports vertical scroll changes, with their direction, to one listener set through
 * setOnScrollListener. setScroll(false) stops it from taking touch gestures from its children, as
 * the comment on onInterceptTouchEvent states.
 */
package com.evrilix.htsoundpaint.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {
    private ScrollViewListener scrollViewListener = null;
    /**
     * True by default, so interception starts enabled.
     */
    private boolean isScroll=true;

    public boolean isScroll() {
        return isScroll;
    }

    public void setScroll(boolean scroll) {
        isScroll = scroll;
    }

    public interface ScrollViewListener {
        void onScroll(int oldy, int y, boolean isDown);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context) {
        super(context);
    }

    public void setOnScrollListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    /**
     * Defers to super when the flag is true, so only scroll gestures are taken from the children;
     * when false, none is.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return this.isScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            // A move of x alone leaves y equal and is not reported; a decrease such as 200 to 150
            // reports onScroll(200, 150, true), an increase reports false.
            if (oldy<y){
                scrollViewListener.onScroll(oldy,y, false);
            }else if (oldy>y){
                scrollViewListener.onScroll(oldy,y, true);
            }
        }
    }
}
