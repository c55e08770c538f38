/*
 * Video player for picture books whose completion handling depends on a type set by the caller.
 * Only a type of 0 runs the parent's completion steps. Any other value leaves the player where it
 * ended.
 */
package com.evrilix.htsoundpaint.weight.player;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 绘本里的视频：type 为 0 时播放完成走默认流程，其他值只停止控制栏的隐藏计时，画面停在最后；
 * 两种情况都通知 AssertPlayListener。
 */
public class JzvdStdEBook extends JzvdStdAssert {
    /**
     * Read only in onCompletion, so a change takes effect at the next completion. 0 is the default
     * and the only value that reaches super.onCompletion.
     */
    private int type = 0;

    public JzvdStdEBook(Context context) {
        super(context);
    }

    public JzvdStdEBook(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onCompletion() {
        if (type == 0) {
            super.onCompletion();
            return;
        }
        // Any non-zero type lands here and skips the parent's completion steps. playListener is
        // inherited and is checked for null before use.
        cancelDismissControlViewTimer();
        if (playListener != null) {
            playListener.onCompletion();
        }
    }
}
