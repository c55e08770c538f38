// Stand-in for com.king.view.viewfinderview.ViewfinderView (jenly, not served): the scanner overlay. In scanner mode
// it dims the view around a centred square frame and sweeps a laser line through it; in result mode it dims the view
// and draws a marker at each result point, and a tap on a marker reports that point's index.
package com.king.view.viewfinderview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes its AttributeSet only to View, so XML attributes for colours, frame and laser have no
 * effect, unlike the library view, which reads them. The mask, the green line, the frame at
 * five-eighths of the shorter side and the 18 dp markers are fixed. In result mode every touch is
 * consumed, and on release the tap goes to the first marker within 36 dp on both axes.
 */
public class ViewfinderView extends View {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Paint maskPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Point> resultPoints = new ArrayList<>();
    private boolean showResult;
    private Drawable pointDrawable;
    private int laserOffset;
    private OnItemClickListener onItemClickListener;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(0x60000000);
        framePaint.setColor(Color.GREEN);
        framePaint.setStrokeWidth(4);
    }

    public void showScanner() {
        showResult = false;
        resultPoints.clear();
        invalidate();
    }

    public void showResultPoints(List<Point> points) {
        resultPoints.clear();
        if (points != null) {
            resultPoints.addAll(points);
        }
        showResult = true;
        invalidate();
    }

    public void setPointDrawable(int drawableId) {
        pointDrawable = ContextCompat.getDrawable(getContext(), drawableId);
        invalidate();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    private int pointRadius() {
        return (int) (18 * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!showResult || resultPoints.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP && onItemClickListener != null) {
            int r = pointRadius() * 2;
            for (int i = 0; i < resultPoints.size(); i++) {
                Point p = resultPoints.get(i);
                if (Math.abs(event.getX() - p.x) <= r && Math.abs(event.getY() - p.y) <= r) {
                    onItemClickListener.onItemClick(i);
                    break;
                }
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (showResult) {
            canvas.drawRect(0, 0, w, h, maskPaint);
            int r = pointRadius();
            for (Point p : resultPoints) {
                if (pointDrawable != null) {
                    pointDrawable.setBounds(p.x - r, p.y - r, p.x + r, p.y + r);
                    pointDrawable.draw(canvas);
                } else {
                    canvas.drawCircle(p.x, p.y, r, framePaint);
                }
            }
            return;
        }
        int size = Math.min(w, h) * 5 / 8;
        Rect frame = new Rect((w - size) / 2, (h - size) / 2, (w + size) / 2, (h + size) / 2);
        canvas.drawRect(0, 0, w, frame.top, maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, w, frame.bottom, maskPaint);
        canvas.drawRect(0, frame.bottom, w, h, maskPaint);
        if (size <= 0) {
            return;
        }
        laserOffset = (laserOffset + 6) % size;
        canvas.drawLine(frame.left, frame.top + laserOffset, frame.right, frame.top + laserOffset, framePaint);
        if (isShown()) {
            postInvalidateDelayed(20, frame.left, frame.top, frame.right, frame.bottom);
        }
    }
}
