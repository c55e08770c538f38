// Stand-in for com.opensource.svgaplayer.SVGAImageView (SVGAPlayer, not served): an ImageView that shows a movie's
// still frame (SVGADrawable) and "plays" it for the movie's real length: loops times frames/fps (setLoops(0) or less
// plays until stopped), telling its SVGACallback onRepeat after each pass and onFinished at the end.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SVGAImageView extends AppCompatImageView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SVGAVideoEntity videoItem;
    private SVGACallback callback;
    private int loops;
    private int loopsDone;
    private boolean animating;

    private final Runnable passEnd = new Runnable() {
        @Override
        public void run() {
            loopsDone++;
            if (loops > 0 && loopsDone >= loops) {
                animating = false;
                if (callback != null) {
                    callback.onFinished();
                }
            } else {
                if (callback != null) {
                    callback.onRepeat();
                }
                handler.postDelayed(this, videoItem.getDuration());
            }
        }
    };

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    public boolean isAnimating() {
        return animating;
    }

    public void startAnimation() {
        stepToFrame(0, true);
    }

    /** Shows the movie at a frame; with andPlay it plays on from there. */
    public void stepToFrame(int frame, boolean andPlay) {
        handler.removeCallbacks(passEnd);
        animating = false;
        Drawable drawable = getDrawable();
        if (drawable instanceof SVGADrawable) {
            videoItem = ((SVGADrawable) drawable).getVideoItem();
        } else if (videoItem != null) {
            setImageDrawable(new SVGADrawable(videoItem));
        }
        if (videoItem == null) {
            return;
        }
        if (callback != null) {
            int shown = Math.max(0, Math.min(frame, videoItem.getFrames() - 1));
            callback.onStep(shown, (shown + 1) / (double) videoItem.getFrames());
        }
        if (andPlay) {
            animating = true;
            loopsDone = 0;
            int left = Math.max(1, videoItem.getFrames() - Math.max(0, frame));
            handler.postDelayed(passEnd, left * 1000L / videoItem.getFPS());
        }
    }

    public void stopAnimation() {
        stopAnimation(false);
    }

    public void stopAnimation(boolean clear) {
        handler.removeCallbacks(passEnd);
        animating = false;
        if (clear) {
            clear();
        }
    }

    /** Takes the frame off the view; the movie stays set, so a later start shows it again. */
    public void clear() {
        setImageDrawable(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }
}
