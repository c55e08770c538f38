/*
 * A seek bar that, in SCALE mode, splits its range into node + 1 equal steps, draws a dot and a
 * speed label at each of the node + 2 stops, and snaps the thumb to the nearest stop when the
 * finger lifts. initView reads the attributes and hands off to initColor, which installs a rounded
 * layered progress drawable and places the thumb through the private setProgress. onMeasure fixes
 * the height and caches the width and padding that onDraw uses for layout. onDraw and onTouchEvent
 * share checkItem and isActtonUp: while dragging, the stop follows the progress, and on release
 * the snapped stop is kept, drawn and reported to the listener.
 */
package com.evrilix.htsoundpaint.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.evrilix.htsoundpaint.R;

import androidx.core.content.ContextCompat;

public class SegmentBar extends AppCompatSeekBar {

    public int tran = getContext().getResources().getColor(R.color.sb_thumb_on);

    private Context mContext;

    /**
     * Passed to setMax and divided by node + 1 for the step size, so 100 with 2 nodes gives steps
     * of 33 under integer division.
     */
    private int maxLength = 100;
    private int minLength = 0;
    //进度条滑块背景
    private int blockBg = 0;
    //节点数
    private int node = 4;
    //类型
    private int type = SCALE;
    /**
     * Index of the selected stop, from 0 to node + 1. onDraw writes it while the finger is down
     * and onTouchEvent writes it on release.
     */
    private int checkItem = 0;
    //未选中点的颜色
    private int spotColor = 0;
    //选中后的颜色
    private int lineColor = 0;
    //点的大小
    private int spotSize = 15;
    //进度条背景颜色
    private int lineBg = 0;
   //最大高度
    private int maxHeight = 0;

    public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private static final int DEFAULT = 0; //普通滑动条
    private static final int SCALE = 1; //带刻度的滑动条

    /**
     * onDraw picks labels by stop index, so this needs node + 2 entries; the default node of 2
     * uses all four.
     */
    private String[] speeds = {"0.75X", "1.0X", "1.25X", "1.5X"};

    //手指是否已抬起
    private boolean isActtonUp = false;

    /**
     * Cached by onMeasure for onDraw.
     */
    private int viewWidth = 0;

    /**
     * Captured in initSegmentBar; dots are laid out starting from mPaddingLeft.
     */
    private int mPaddingLeft;
    private int mPaddingRight;

    public SegmentBar(Context context) {
        super(context);
        initView(null);
    }

    public SegmentBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public SegmentBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    /**
     * The drawable needs a positive intrinsic size, since createBitmap rejects zero or negative
     * dimensions. RGB_565 is chosen only for opaque drawables so that transparency survives
     * otherwise.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();   // 取 drawable 的长宽
        int height = drawable.getIntrinsicHeight();
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE?Bitmap.Config.ARGB_8888:Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);     // 建立对应 bitmap
        Canvas canvas = new Canvas(bitmap);     // 建立对应 bitmap 的画布
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);      // 把 drawable 内容画到画布中
        return bitmap;
    }

    private void initView(AttributeSet attrs) {
        // Attributes are read by index into the SegmentBar styleable. When the XML omits them,
        // node becomes 2, checkItem 1 and type SCALE, replacing the field defaults.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.SegmentBar);
        maxLength = array.getInteger(5, 100);
        node = array.getInteger(6, 2);
        blockBg = array.getResourceId(1, R.mipmap.ic_thumb_speed);
        spotColor = array.getResourceId(7, R.color.sb_thumb_nor);
        type = array.getInteger(0, SCALE);
        lineColor = array.getResourceId(4, R.color.sb_thumb_on);
        lineBg = array.getResourceId(3, R.color.sb_thumb_nor);
        checkItem = array.getInteger(2, 1);
        // The dot radius is always half of dp_24, whatever the XML says.
        spotSize = getResources().getDimensionPixelSize(R.dimen.dp_24) / 2;
        // Up to here the three colour fields hold resource IDs; from here on they hold resolved
        // colour ints, the same form the setters store.
        lineColor = ContextCompat.getColor(getContext(), lineColor);
        lineBg = ContextCompat.getColor(getContext(), lineBg);
        spotColor = ContextCompat.getColor(getContext(), spotColor);
        array.recycle();
        initColor();
    }

    /**
     * Each target is set after a value one step away, so the base class sees a real change even
     * when progress already equals the target.
     */
    private void setProgress() {
        if (type == DEFAULT) {
            int current = getProgress();
            setProgress(current - 1);
            setProgress(current);
        } else {
            // With maxLength 100 and node 2, unit is 33, so checkItem 1 lands on 33.
            int unit = maxLength / (node + 1);
            int progress = unit * checkItem;
            if (checkItem == 0) {
                setProgress(1);
                setProgress(0);
            } else if (checkItem == node + 1) {
                setProgress(maxLength - 1);
                setProgress(maxLength);
            } else {
                setProgress(progress - 1);
                setProgress(progress);
            }
        }
        invalidate();
    }

    public int getBlockBg() {
        return blockBg;
    }

    public int getCheckItem() {
        return checkItem;
    }

    public int getLineBg() {
        return lineBg;
    }

    public int getLineColor() {
        return lineColor;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public int getNode() {
        return node;
    }

    public int getSpotColor() {
        return spotColor;
    }

    public int getSpotSize() {
        return spotSize;
    }

    public int getType() {
        return type;
    }

    /**
     * Rebuilds the track from the current colours and max, then re-applies the selected stop;
     * setLineBg, setLineColor and setNode all go through here.
     */
    public void initColor() {

        setMax(maxLength);
        // 拿到xml中设置的进度条drawable
        setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.layer_audio_seekbar));
        setThumb(ContextCompat.getDrawable(getContext(), blockBg));
        // The bounds of the XML drawable are kept so the replacement built below can be placed in
        // the same spot.
        Rect rect = getProgressDrawable().getBounds();

        // Eight radii, an x and a y for each corner, each half of dp_8.
        float[] outR = new float[]{
                getResources().getDimensionPixelSize(R.dimen.dp_8) / 2,
                getResources().getDimensionPixelSize(R.dimen.dp_8) / 2,
                getResources().getDimensionPixelSize(R.dimen.dp_8) / 2,
                getResources().getDimensionPixelSize(R.dimen.dp_8) / 2,
                getResources().getDimensionPixelSize(R.dimen.dp_8) / 2,
                getResources().getDimensionPixelSize(R.dimen.dp_8) / 2,
                getResources().getDimensionPixelSize(R.dimen.dp_8) / 2,
                getResources().getDimensionPixelSize(R.dimen.dp_8) / 2};

        PaintDrawable bg1 = new PaintDrawable(lineBg);
        bg1.setCornerRadii(outR);

        PaintDrawable bg2 = new PaintDrawable(lineBg);
        bg2.setCornerRadii(outR);

        PaintDrawable front = new PaintDrawable(lineColor);
        front.setCornerRadii(outR);
        // The layers stack bottom to top: the full background, a clipped copy in the same colour,
        // and the clipped front in lineColor.
        Drawable progress = new LayerDrawable(new Drawable[]{bg1, new ClipDrawable(bg2, Gravity.LEFT, ClipDrawable.HORIZONTAL), new ClipDrawable(front, Gravity.LEFT, ClipDrawable.HORIZONTAL)});

        setProgressDrawable(progress);
        getProgressDrawable().setBounds(rect);

        setProgress();

    }

    public void initSegmentBar() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mPaddingLeft = getPaddingLeft();
            mPaddingRight = getPaddingRight();
        } else {
            mPaddingLeft = getPaddingStart();
            mPaddingRight = getPaddingEnd();
        }
    }

    /**
     * Dots are drawn before super.onDraw, so the base track and thumb paint over them.
     */
    @Override
    public synchronized void onDraw(Canvas canvas) {


        if (type == SCALE) {
            // 开始绘制各节点及其文字
            int itemWidth = 0;
            if (node >= 1) {
                // For example, a width of 300 with no padding and node 2 gives 100, so the dots
                // sit at 0, 100, 200 and 300.
                itemWidth = (viewWidth - mPaddingLeft - mPaddingRight) / (node + 1);
            }
            // 手指未抬起时根据当前进度计算选中项
            if (!isActtonUp) {
                // Floor division picks the stop at or below the thumb, for example progress 50 /
                // 33 = 1. This is skipped after release so the snapped value from onTouchEvent
                // stands.
                checkItem = getProgress() / (maxLength / (node + 1));
            }
            for (int i = 0; i <= node + 1; i++) {
                // Stops at or before the selected one are drawn transparent; only later stops show
                // spotColor.
                if (i == checkItem) {
                    linePaint.setColor(getResources().getColor(R.color.transparent));
                } else if (i < checkItem) {
                    linePaint.setColor(getResources().getColor(R.color.transparent));
                } else {
                    linePaint.setColor(spotColor);
                }
                canvas.drawCircle(mPaddingLeft + itemWidth * i, getMeasuredHeight() / 2, spotSize, linePaint);
                textPaint.setColor(getResources().getColor(R.color.gray));
                textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.font_small));
                // Label x uses itemWidth * i without the left padding. The baseline sits 2 *
                // spotSize plus dp_10 below the vertical centre.
                canvas.drawText(speeds[i], itemWidth * i, getMeasuredHeight() / 2 + spotSize * 2 + getResources().getDimensionPixelSize(R.dimen.dp_10), textPaint);
            }
        }

        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
        super.onDraw(canvas);
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = getMeasuredWidth();

        // The height comes from the dot radius, not from the measure spec: four radii plus dp_30,
        // leaving room for the dot and the label under it.
        int height = spotSize * 4 + getResources().getDimensionPixelSize(R.dimen.dp_30);

        setMeasuredDimension(viewWidth, height);

        initSegmentBar();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //重写触摸事件
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // This stops onDraw from recomputing checkItem from the raw progress once the finger
            // is lifted.
            isActtonUp = true;
            if (type == SCALE) {
                super.onTouchEvent(event);
                int unit = maxLength / (node + 1);
                int current = getProgress();
                // Signed distance from the stop at checkItem to the progress after release:
                // negative when the thumb is past the stop.
                int currentProgress = checkItem * unit - current;
                if (currentProgress < 0) {
                    // Ahead by less than half a step, so it falls back to the same stop. For
                    // example, with unit 33, checkItem 1 and progress 40, the difference is -7, so
                    // the thumb returns to 33.
                    if (Math.abs(currentProgress) < (unit / 2)) {
                        setProgress(checkItem * unit);
                    } else {
                        // Rounds the distance to whole steps. For progress 50 with checkItem 1,
                        // the difference is -17, and (17 + 16) / 33 = 1, so it moves up one stop
                        // to 66.
                        if ((Math.abs(currentProgress) + unit / 2) / unit > 1) {
                            checkItem = checkItem + (Math.abs(currentProgress) + unit / 2) / unit;
                        } else {
                            checkItem = checkItem + 1;
                        }
                        setProgress(checkItem * unit);
                    }
                } else {
                    // The thumb is below the stop, so the same half-step rule rounds down instead.
                    // For example, checkItem 2 with progress 45 gives 21, and (21 + 16) / 33 = 1,
                    // so it moves to stop 1 at 33.
                    if (currentProgress < (unit / 2)) {
                        setProgress(checkItem * unit);
                    } else {
                        if ((Math.abs(currentProgress) + unit / 2) / unit > 1) {
                            checkItem = checkItem - (Math.abs(currentProgress) + unit / 2) / unit;
                        } else {
                            checkItem = checkItem - 1;
                        }
                        setProgress(checkItem * unit);
                    }
                }
                invalidate();
                if (onItemCheckBarListener != null) {
                    onItemCheckBarListener.itemCheckBarListener(this, checkItem);
                }
                // The base seek bar handles the release first. ACTION_UP is then consumed so the
                // snapped progress is kept.
                return true;
            }
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A new press lets onDraw track the progress again.
            isActtonUp = false;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Applied only the next time initColor runs.
     */
    public void setBlockBg(int blockBg) {
        this.blockBg = blockBg;
    }

    /**
     * Takes a stop index from 0 to node + 1 and moves the thumb there.
     */
    public void setCheckItem(int checkItem) {
        this.checkItem = checkItem;
        setProgress();
    }

    /**
     * Takes a colour resource ID and rebuilds the track.
     */
    public void setLineBg(int color) {
        this.lineBg = ContextCompat.getColor(getContext(), color);
        initColor();
    }

    public void setLineColor(int lineColor) {
        this.lineColor = ContextCompat.getColor(getContext(), lineColor);
        initColor();
    }

    /**
     * Also moves the progress to the new maximum.
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        setMax(maxLength);
        setProgress(maxLength);
    }

    public void setNode(int node) {
        this.node = node;
        initColor();
    }

    public void setOnItemCheckBarListener(OnItemCheckBarListener listener) {
        onItemCheckBarListener = listener;
    }

    @Override
    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        super.setOnSeekBarChangeListener(listener);
    }

    /**
     * Takes a colour resource ID; stored as a resolved colour int.
     */
    public void setSpotColor(int spotColor) {
        this.spotColor = ContextCompat.getColor(getContext(), spotColor);
        invalidate();
    }

    /**
     * A radius in pixels; it also changes the height at the next measure.
     */
    public void setSpotSize(int spotSize) {
        this.spotSize = spotSize;
        invalidate();
    }

    public void setType(int type) {
        this.type = type;
    }

    private OnItemCheckBarListener onItemCheckBarListener;

    public interface OnItemCheckBarListener {
        /**
         * Called on each release in SCALE mode with the snapped stop index.
         */
        public void itemCheckBarListener(SegmentBar segmentBar, int item);
    }
}
