/*
 * Page turn as a plain horizontal slide built on OverlappedWidget. The default animation runs
 * mScroller for 700 ms: to the left when the press was right of mid-screen, and to the right
 * otherwise.
 */
package com.evrilix.htsoundpaint.weight.bookview;

import android.content.Context;

import com.evrilix.htsoundpaint.model.bean.BookPage;

import java.util.List;

public class NoAimWidget extends OverlappedWidget {


    public NoAimWidget(Context context, String bookFolderPath, List<BookPage> bookPageList, OnReadStateChangeListener listener) {
        super(context, "", listener);

    }

    @Override
    public void startAnimation() {
        startAnimation(700);
    }

    public void startAnimation(int duration) {
        // 水平方向滑动的距离，负值会使滚动向左滚动
        if (actiondownX > (mScreenWidth / 2)) {
            // For example, on a 1080 px screen with touch_down -200, the scroll starts at x 880
            // and moves -880 to end at 0.
            mScroller.startScroll((int) (mScreenWidth + touch_down), (int) mTouch.y,
                    (int) -(mScreenWidth + touch_down), 0, duration);
        } else {
            mScroller.startScroll((int) touch_down, (int) mTouch.y,
                    (int) (mScreenWidth - touch_down), 0, duration);
        }
    }
}
