/*
 * Wraps the Jzvd standard player with an optional rounded-corner clip and forwards its events to
 * one VideoPlayListener. The forwarded events are start, playing, completion, screen-mode changes
 * and back presses. Most overrides run the base behaviour and then notify the listener.
 * onCompletion runs the base step only for type 0, and clickBack replaces the base action when a
 * listener is set. Position reports reach the listener only when some caller asks for the position
 * during playback.
 */
package com.evrilix.htsoundpaint.weight.player;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.evrilix.htsoundpaint.R;

/**
 * 通用视频播放器：播放状态交给 VideoPlayListener，可设置圆角。
 * type 为 0 时播放完成走默认流程，其他值只停止控制栏的隐藏计时，画面停在最后。
 */
public class CustomJzvdStd extends BaseJzvdStd {
    private VideoPlayListener videoPlayListener;
    private int type = 0;
    private int radius;

    public CustomJzvdStd(Context context) {
        super(context);
    }

    public CustomJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_jzvdstd;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // The small back button may be missing from the layout; when present, its click goes
        // through onClick below.
        View backSmall = findViewById(R.id.back_small);
        if (backSmall != null) {
            backSmall.setOnClickListener(this);
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideoPlayListener(VideoPlayListener listener) {
        videoPlayListener = listener;
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // 先裁剪再画子 View，视频画面的四角也会被裁掉
        if (radius > 0) {
            // The path is rebuilt on each draw from the measured size, so size changes need no
            // extra work. A radius of 0 skips clipping.
            Path path = new Path();
            path.addRoundRect(new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight()), radius, radius, Path.Direction.CW);
            canvas.clipPath(path);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public void startVideo() {
        super.startVideo();
        if (videoPlayListener != null) {
            videoPlayListener.playStart();
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (videoPlayListener != null) {
            videoPlayListener.onStatePlaying();
        }
    }

    @Override
    public long getCurrentPositionWhenPlaying() {
        long position = super.getCurrentPositionWhenPlaying();
        // The position is divided by 1000 and truncated before reporting, so 65400 becomes 65.
        if (videoPlayListener != null && state == STATE_PLAYING) {
            videoPlayListener.getCurrentPositionWhenPlaying((int) (position / 1000));
        }
        return position;
    }

    @Override
    public void onCompletion() {
        // With a non-zero type the base completion handling is skipped. The listener is still
        // told, and receives the current screen mode.
        if (type == 0) {
            super.onCompletion();
        } else {
            cancelDismissControlViewTimer();
        }
        if (videoPlayListener != null) {
            videoPlayListener.onStateAutoComplete(screen);
        }
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        if (videoPlayListener != null) {
            videoPlayListener.setScreenNormal();
        }
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        if (videoPlayListener != null) {
            videoPlayListener.setScreenFullscreen();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.back_small && videoPlayListener != null) {
            videoPlayListener.playBack();
        }
    }

    @Override
    public void clickBack() {
        // With a listener set, the back action is left entirely to it and the base clickBack does
        // not run.
        if (videoPlayListener != null) {
            videoPlayListener.playBack();
        } else {
            super.clickBack();
        }
    }
}
