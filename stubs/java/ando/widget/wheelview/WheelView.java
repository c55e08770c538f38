// Stand-in for ando.widget.wheelview.WheelView (ando wheel view, not served): a vertical wheel picker. It draws the
// adapter's items around a centre band (centre / outer text colours, divider lines), scrolls and flings under the
// finger, optionally wraps round (cyclic), settles on the nearest item and reports it to its OnItemSelectedListener.
package ando.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import ando.widget.wheelview.listener.OnItemSelectedListener;

public class WheelView extends View {
    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;
    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private DividerType dividerType = DividerType.FILL;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private float lineSpacingMultiplier = 1.6f;
    private int visibleCount = 5;
    private boolean cyclic = true;
    private boolean centerLabel = true;
    private String label;
    private float scrollY;
    private int selectedIndex;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(18 * getResources().getDisplayMetrics().density);
        dividerPaint.setColor(0xFFD5D5D5);
        dividerPaint.setStrokeWidth(1 * getResources().getDisplayMetrics().density);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                scrollBy(dy);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                int max = cyclic ? Integer.MAX_VALUE / 2 : (int) maxScroll();
                scroller.fling(0, (int) scrollY, 0, (int) -vy, 0, 0, min, max);
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int currentItem) {
        scroller.forceFinished(true);
        selectedIndex = Math.max(0, Math.min(currentItem, count() - 1));
        scrollY = selectedIndex * itemHeight();
        invalidate();
    }

    public int getCurrentItem() {
        return selectedIndex;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** Size in dp, as in the library. */
    public void setTextSize(float size) {
        if (size > 0) {
            textPaint.setTextSize(getResources().getDisplayMetrics().density * size);
            setCurrentItem(selectedIndex);
            requestLayout();
        }
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        invalidate();
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setItemsVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount % 2 == 0 ? visibleCount + 1 : visibleCount;
        requestLayout();
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier > 0) {
            lineSpacingMultiplier = multiplier;
            setCurrentItem(selectedIndex);
            requestLayout();
        }
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return textPaint.getTextSize() * lineSpacingMultiplier;
    }

    private float maxScroll() {
        return Math.max(0, count() - 1) * itemHeight();
    }

    private void scrollBy(float dy) {
        scrollY += dy;
        if (!cyclic) {
            scrollY = Math.max(-itemHeight(), Math.min(scrollY, maxScroll() + itemHeight()));
        }
        invalidate();
    }

    private String textAt(int index) {
        Object item = adapter.getItem(index);
        String text = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        return label != null && !centerLabel ? text + label : text;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * visibleCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            settle();
        }
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.isFinished()) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            scrollY = scroller.getCurrY();
            postInvalidateOnAnimation();
        }
        if (scroller.isFinished()) {
            settle();
        }
    }

    /** Snaps to the nearest item; once there, reports it if it changed. */
    private void settle() {
        int n = count();
        if (n == 0) {
            return;
        }
        float h = itemHeight();
        int nearest = Math.round(scrollY / h);
        if (!cyclic) {
            nearest = Math.max(0, Math.min(nearest, n - 1));
        }
        float target = nearest * h;
        if (Math.abs(target - scrollY) >= 1) {
            scroller.startScroll(0, (int) scrollY, 0, (int) (target - scrollY), 200);
            postInvalidateOnAnimation();
            return;
        }
        int index = ((nearest % n) + n) % n;
        scrollY = index * h;
        invalidate();
        if (index != selectedIndex) {
            selectedIndex = index;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(index);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = count();
        float h = itemHeight();
        float centreY = getHeight() / 2f;
        float top = centreY - h / 2;
        float bottom = centreY + h / 2;
        if (dividerType == DividerType.CIRCLE) {
            dividerPaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(getWidth() / 2f, centreY, h / 2, dividerPaint);
        } else {
            float inset = dividerType == DividerType.WRAP ? getWidth() / 6f : 0;
            canvas.drawLine(inset, top, getWidth() - inset, top, dividerPaint);
            canvas.drawLine(inset, bottom, getWidth() - inset, bottom, dividerPaint);
        }
        if (n == 0) {
            return;
        }
        float position = scrollY / h;
        int first = (int) Math.floor(position) - visibleCount / 2 - 1;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseline = -(metrics.ascent + metrics.descent) / 2;
        for (int i = first; i <= first + visibleCount + 2; i++) {
            int index = cyclic ? ((i % n) + n) % n : i;
            if (index < 0 || index >= n) {
                continue;
            }
            float y = centreY + (i - position) * h;
            boolean centre = Math.abs(y - centreY) < h / 2;
            textPaint.setColor(centre ? textColorCenter : textColorOut);
            canvas.drawText(textAt(index), getWidth() / 2f, y + baseline, textPaint);
            if (centre && label != null && centerLabel) {
                float half = textPaint.measureText(textAt(index)) / 2;
                textPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label, getWidth() / 2f + half + 4, y + baseline, textPaint);
                textPaint.setTextAlign(Paint.Align.CENTER);
            }
        }
    }
}
