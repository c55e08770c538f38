/*
 * Draws a vertical list of subtitle lines centred on the view, with the active line in a highlight
 * paint, and animates one shared scroll offset so the active line sits at the vertical centre.
 * updateTime maps a playback time to an index through findIndex, and scrollTo animates offset to
 * that index times lineHeight; onDraw reads offset to place every line. Touch handling shares
 * offset and the dragging flag with updateTime: while a drag lasts, time updates are ignored and
 * the offset follows the finger, and on release it snaps to the nearest line and reports that
 * line's start time. setSrtList resets the position, so it should come before times are fed in.
 */
package com.evrilix.htsoundpaint.module.audio.util;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * 字幕滚动视图：当前播放的字幕高亮并停在中间，随 updateTime 平滑滚动。
 * 可拖动时，松手后把停在中间的那条字幕的开始时间交给 OnPlayClickListener；没有拖动的单击回调 OnSingleClickListener。
 */
public class SrtView extends View {
    private final List<Subtitle> srtList = new ArrayList<>();
    private final TextPaint normalPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint currentPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Twice the 16sp text size, which leaves one text height of spacing per line; if 16sp comes
     * out as 48px, lines are 96px apart.
     */
    private final int lineHeight;
    /**
     * Finger travel in pixels before a press becomes a drag, so small jitter still counts as a
     * tap.
     */
    private final int touchSlop;

    /**
     * -1 means no line is highlighted, either before the first start time or after reset.
     */
    private int currentIndex = -1;
    // 第 0 条字幕在中间时为 0，往后每条加一个 lineHeight
    private float offset;
    /**
     * Only one scroll animation runs at a time; each new scroll cancels the previous one so they
     * don't fight over offset.
     */
    private ValueAnimator scrollAnimator;

    private boolean draggable;
    private OnPlayClickListener onPlayClickListener;
    private OnSingleClickListener onSingleClickListener;
    private boolean dragging;
    private float downY;
    /**
     * The offset at ACTION_DOWN; drag positions come from it plus the total finger travel, not
     * from per-event deltas.
     */
    private float downOffset;

    public SrtView(Context context) {
        this(context, null);
    }

    public SrtView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        normalPaint.setTextSize(textSize);
        normalPaint.setTextAlign(Paint.Align.CENTER);
        normalPaint.setColor(Color.parseColor("#888888"));
        // Copies size and centre alignment from the normal paint so both measure text alike and
        // only colour and weight differ.
        currentPaint.set(normalPaint);
        currentPaint.setColor(Color.parseColor("#FF9F2E"));
        currentPaint.setFakeBoldText(true);
        lineHeight = (int) (textSize * 2);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSrtList(List<Subtitle> list) {
        srtList.clear();
        if (list != null) {
            srtList.addAll(list);
        }
        for (Subtitle subtitle : srtList) {
            // Each subtitle gets the same line height the view uses for spacing.
            subtitle.setLineHeight(lineHeight);
        }
        // A new list starts from the top with no highlight and any running scroll stopped.
        reset();
    }

    public List<Subtitle> getSrtList() {
        return srtList;
    }

    /**
     * @param time 当前播放位置，毫秒
     */
    public void updateTime(long time) {
        // While the user drags, playback must not pull the list away from the finger.
        if (dragging) {
            return;
        }
        int index = findIndex(time);
        // Only an index change starts an animation, so frequent updates within the same line don't
        // restart it.
        if (index != currentIndex) {
            currentIndex = index;
            // Index -1 (a time before the first line) scrolls to 0, putting the first line at the
            // centre with nothing highlighted.
            scrollTo(Math.max(index, 0) * lineHeight);
        }
    }

    public void setDraggable(boolean draggable, OnPlayClickListener listener) {
        this.draggable = draggable;
        onPlayClickListener = listener;
    }

    public void setOnSingerClickListener(OnSingleClickListener listener) {
        onSingleClickListener = listener;
    }

    /**
     * 回到第一条字幕，取消高亮
     */
    public void reset() {
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        currentIndex = -1;
        offset = 0;
        dragging = false;
        invalidate();
    }

    // 最后一条开始时间不晚于 time 的字幕
    private int findIndex(long time) {
        int index = -1;
        for (int i = 0; i < srtList.size(); i++) {
            if (srtList.get(i).getStartTime() <= time) {
                index = i;
            } else {
                // Stops at the first line that starts later, so start times must be ascending;
                // with starts 0, 2000, 5000, time 3000 gives 1 and time -1 gives -1.
                break;
            }
        }
        return index;
    }

    private void scrollTo(float target) {
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        // Starts from the current offset, so an interrupted animation or a finished drag continues
        // smoothly from where it is.
        scrollAnimator = ValueAnimator.ofFloat(offset, target);
        scrollAnimator.setDuration(300);
        scrollAnimator.addUpdateListener(animation -> {
            offset = (float) animation.getAnimatedValue();
            invalidate();
        });
        scrollAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (srtList.isEmpty()) {
            return;
        }
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float textWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < srtList.size(); i++) {
            float y = centerY + i * lineHeight - offset;
            // Lines more than one line height outside the view are skipped, which avoids
            // ellipsizing text that can't be seen.
            if (y < -lineHeight || y > getHeight() + lineHeight) {
                continue;
            }
            TextPaint paint = i == currentIndex ? currentPaint : normalPaint;
            // Newlines are flattened so each subtitle draws as a single line, and null text draws
            // as nothing.
            String text = srtList.get(i).getText() == null ? "" : srtList.get(i).getText().replace('\n', ' ');
            CharSequence line = TextUtils.ellipsize(text, paint, Math.max(textWidth, 0), TextUtils.TruncateAt.END);
            // Shifting by half of descent plus ascent puts the vertical middle of the glyphs, not
            // the baseline, on y.
            canvas.drawText(line, 0, line.length(), centerX, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downOffset = offset;
                dragging = false;
                // Claims the gesture from the start so the later MOVE and UP events reach this
                // view.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                // Once dragging, the slop check is skipped, so the drag keeps following even when
                // the finger returns near its start.
                if (draggable && !srtList.isEmpty() && (dragging || Math.abs(dy) > touchSlop)) {
                    // The running scroll is cancelled once, as the drag begins, so it can't
                    // overwrite the dragged offset.
                    if (!dragging && scrollAnimator != null) {
                        scrollAnimator.cancel();
                    }
                    dragging = true;
                    // Moving the finger up (negative dy) raises offset to reveal later lines; the
                    // result is clamped between the first and last line.
                    offset = Math.max(0, Math.min(downOffset - dy, (srtList.size() - 1) * lineHeight));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    // Rounds to the nearest line: with lineHeight 96, an offset of 250 gives 2.6,
                    // so index 3.
                    int index = Math.round(offset / lineHeight);
                    currentIndex = index;
                    scrollTo(index * lineHeight);
                    if (onPlayClickListener != null) {
                        // offset was clamped to the list range during the drag, so index is valid
                        // here.
                        onPlayClickListener.onPlayClick(srtList.get(index).getStartTime());
                    }
                } else if (onSingleClickListener != null) {
                    // An UP without a drag counts as a single click, whether or not dragging is
                    // enabled.
                    onSingleClickListener.onClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // A cancelled drag returns to the line that was active before it and reports
                    // no time.
                    scrollTo(Math.max(currentIndex, 0) * lineHeight);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator so its listener no longer redraws the view after it leaves the
        // window.
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    public interface OnPlayClickListener {
        /**
         * @param time 选中字幕的开始时间，毫秒
         * @return 是否已跳转播放
         */
        boolean onPlayClick(long time);
    }

    public interface OnSingleClickListener {
        void onClick();
    }
}
