// Stand-in for com.zhpan.bannerview.BannerViewPager (zhpanvip, not served): a FrameLayout around a ViewPager2 (its
// first child) that shows a BaseBannerAdapter's pages, loops them, pages on by itself every few seconds while its
// lifecycle is resumed, shows neighbouring pages when given reveal widths / margin / a scaling page style, rounds its
// corners, and draws a row of indicator dots over the bottom edge. Page callbacks and clicks get real positions.
package com.zhpan.bannerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

/**
 * Autoplay uses a fixed interval here: each step is queued 3000 ms plus scrollDuration after the
 * last one. The library lets setInterval change that interval. The indicator is painted over the
 * pages in dispatchDraw rather than by a separate indicator view.
 */
public class BannerViewPager<T> extends FrameLayout {
    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private static final int INTERVAL = 3000;
    private static final int GRAVITY_START = 2;
    private static final int GRAVITY_END = 4;
    private static final int STYLE_CIRCLE = 0;
    private static final int SLIDE_NORMAL = 0;

    private final ViewPager2 viewPager;
    private final List<ViewPager2.OnPageChangeCallback> callbacks = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BaseBannerAdapter<T> adapter;
    private OnPageClickListener pageClickListener;
    private boolean autoPlay = true;
    private boolean canLoop = true;
    private boolean playing;
    private int scrollDuration = 500;
    private int pageMargin;
    private float pageScale = 1f;
    private boolean defaultTransformer = true;
    private int indicatorStyle = STYLE_CIRCLE;
    private int indicatorSlideMode = SLIDE_NORMAL;
    private int indicatorGravity;
    private int indicatorVisibility = VISIBLE;
    private int indicatorNormalColor = Color.LTGRAY;
    private int indicatorCheckedColor = Color.WHITE;
    private int indicatorNormalWidth;
    private int indicatorCheckedWidth;
    private int indicatorGap;
    private int[] indicatorMargin; // left, top, right, bottom; null: the default gap and 10dp from the bottom
    private int selected;
    private float selectedOffset;

    private final Runnable autoPlayStep = new Runnable() {
        @Override
        public void run() {
            if (!playing || adapter == null || adapter.getListSize() <= 1) {
                return;
            }
            int next = viewPager.getCurrentItem() + 1;
            if (next >= adapter.getItemCount()) {
                viewPager.setCurrentItem(adapter.isLooping() ? startPosition() : 0, !adapter.isLooping());
            } else {
                slideTo(next);
            }
            postDelayed(this, INTERVAL + scrollDuration);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        indicatorNormalWidth = indicatorCheckedWidth = (int) (8 * density);
        indicatorGap = (int) (8 * density);
        viewPager = new ViewPager2(context);
        addView(viewPager, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                selected = realPosition(position);
                selectedOffset = positionOffset;
                invalidate();
                for (ViewPager2.OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
                    callback.onPageScrolled(selected, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                selected = realPosition(position);
                selectedOffset = 0;
                invalidate();
                for (ViewPager2.OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
                    callback.onPageSelected(selected);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (ViewPager2.OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
                    callback.onPageScrollStateChanged(state);
                }
            }
        });
        setWillNotDraw(false);
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return adapter;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (!autoPlay) {
            stopLoop();
        }
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
        return this;
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                startLoop();
            } else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
                stopLoop();
            }
        });
        return this;
    }

    public BannerViewPager<T> setOffScreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(Math.max(1, limit));
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        pageClickListener = listener;
        if (adapter != null) {
            adapter.pageClickListener = listener;
        }
        return this;
    }

    public BannerViewPager<T> setPageMargin(int margin) {
        pageMargin = margin;
        applyTransformer();
        return this;
    }

    /** A style above 0 shows the neighbouring pages shrunk to pageScale. */
    public BannerViewPager<T> setPageStyle(int pageStyle, float pageScale) {
        this.pageScale = pageStyle > 0 ? pageScale : 1f;
        applyTransformer();
        return this;
    }

    public BannerViewPager<T> setRevealWidth(int leftRevealWidth, int rightRevealWidth) {
        RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
        recyclerView.setPadding(leftRevealWidth, 0, rightRevealWidth, 0);
        recyclerView.setClipToPadding(false);
        return this;
    }

    public BannerViewPager<T> removeDefaultPageTransformer() {
        defaultTransformer = false;
        applyTransformer();
        return this;
    }

    public BannerViewPager<T> setRoundCorner(int radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(radius > 0);
        return this;
    }

    public BannerViewPager<T> setIndicatorStyle(int style) {
        indicatorStyle = style;
        invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        indicatorSlideMode = slideMode;
        invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorGravity(int gravity) {
        indicatorGravity = gravity;
        invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        indicatorVisibility = visibility;
        invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorMargin(int left, int top, int right, int bottom) {
        indicatorMargin = new int[]{left, top, right, bottom};
        invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        indicatorNormalColor = normalColor;
        indicatorCheckedColor = checkedColor;
        invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        indicatorGap = gap;
        invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        indicatorNormalWidth = normalWidth;
        indicatorCheckedWidth = checkedWidth;
        invalidate();
        return this;
    }

    public BannerViewPager<T> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        callbacks.add(callback);
        return this;
    }

    /** Shows the given pages, starting on the first. */
    public void create(List<T> data) {
        if (adapter == null) {
            throw new IllegalStateException("You must set adapter for BannerViewPager");
        }
        stopLoop();
        adapter.canLoop = canLoop;
        adapter.pageClickListener = pageClickListener;
        adapter.setData(data);
        if (viewPager.getAdapter() != adapter) {
            viewPager.setAdapter(adapter);
        }
        selected = 0;
        selectedOffset = 0;
        viewPager.setCurrentItem(startPosition(), false);
        invalidate();
        startLoop();
    }

    public int getCurrentItem() {
        return realPosition(viewPager.getCurrentItem());
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getListSize() == 0) {
            return;
        }
        int current = viewPager.getCurrentItem();
        int target = adapter.isLooping() ? current - realPosition(current) + item : item;
        viewPager.setCurrentItem(target, smoothScroll);
    }

    public void startLoop() {
        if (autoPlay && !playing && adapter != null && adapter.getListSize() > 1) {
            playing = true;
            postDelayed(autoPlayStep, INTERVAL);
        }
    }

    public void stopLoop() {
        playing = false;
        removeCallbacks(autoPlayStep);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    private int startPosition() {
        return adapter.isLooping() ? adapter.getListSize() * (BaseBannerAdapter.LOOP_TIMES / 2) : 0;
    }

    private int realPosition(int position) {
        return adapter == null ? position : adapter.getRealPosition(position);
    }

    /**
     * Pages on by a fake drag of one page width, so the change takes scrollDuration and ends at rest. While the last slide
     * is still under way (ViewPager2 changes no page during a fake drag), it is left to end and the next step pages on.
     */
    private void slideTo(int position) {
        if (viewPager.isFakeDragging()) {
            return;
        }
        RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
        int pageWidth = viewPager.getWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight();
        if (pageWidth <= 0 || !viewPager.beginFakeDrag()) {
            viewPager.setCurrentItem(position, true);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(0, pageWidth);
        animator.setDuration(scrollDuration);
        animator.setInterpolator(new DecelerateInterpolator());
        final int[] dragged = {0};
        animator.addUpdateListener(a -> {
            int value = (int) a.getAnimatedValue();
            if (viewPager.isFakeDragging()) {
                viewPager.fakeDragBy(-(value - dragged[0]));
            }
            dragged[0] = value;
            if (a.getAnimatedFraction() >= 1f && viewPager.isFakeDragging()) {
                viewPager.endFakeDrag();
            }
        });
        animator.start();
    }

    private void applyTransformer() {
        CompositePageTransformer transformer = new CompositePageTransformer();
        if (pageMargin > 0) {
            transformer.addTransformer(new MarginPageTransformer(pageMargin));
        }
        if (pageScale < 1f && defaultTransformer) {
            float min = pageScale;
            transformer.addTransformer((page, position) -> {
                float scale = Math.max(min, 1f - Math.abs(position) * (1f - min));
                page.setScaleY(scale);
            });
        }
        viewPager.setPageTransformer(transformer);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = adapter == null ? 0 : adapter.getListSize();
        if (indicatorVisibility != VISIBLE || count <= 1) {
            return;
        }
        float unit = indicatorNormalWidth + indicatorGap;
        float total = unit * (count - 1) + Math.max(indicatorNormalWidth, indicatorCheckedWidth);
        int marginLeft = indicatorMargin == null ? indicatorGap : indicatorMargin[0];
        int marginRight = indicatorMargin == null ? indicatorGap : indicatorMargin[2];
        float marginBottom = indicatorMargin == null ? 10 * getResources().getDisplayMetrics().density : indicatorMargin[3];
        float left = indicatorGravity == GRAVITY_START ? marginLeft
                : indicatorGravity == GRAVITY_END ? getWidth() - total - marginRight
                : (getWidth() - total) / 2f + (indicatorMargin == null ? 0 : (marginLeft - marginRight) / 2f);
        float centreY = getHeight() - marginBottom
                - Math.max(indicatorNormalWidth, indicatorCheckedWidth) / 2f;
        indicatorPaint.setColor(indicatorNormalColor);
        for (int i = 0; i < count; i++) {
            drawDot(canvas, left + i * unit, centreY, indicatorNormalWidth);
        }
        // Every slide mode other than SLIDE_NORMAL moves the checked dot along with the scroll
        // offset. For example, selected 1 at offset 0.5 draws it halfway between dots 1 and 2. The
        // library's worm, colour and scale modes get no animation of their own in this stub.
        float checked = Math.min(count - 1, selected + (indicatorSlideMode == SLIDE_NORMAL ? 0 : selectedOffset));
        indicatorPaint.setColor(indicatorCheckedColor);
        drawDot(canvas, left + checked * unit, centreY, indicatorCheckedWidth);
    }

    private void drawDot(Canvas canvas, float x, float centreY, int width) {
        if (indicatorStyle == STYLE_CIRCLE) {
            canvas.drawCircle(x + width / 2f, centreY, width / 2f, indicatorPaint);
        } else {
            // Every style other than STYLE_CIRCLE is drawn as one rounded bar whose height is half
            // the normal width. As a result, the library's dash and round-rect styles look the
            // same here.
            float half = indicatorNormalWidth / 4f;
            canvas.drawRoundRect(new RectF(x, centreY - half, x + width, centreY + half), half, half, indicatorPaint);
        }
    }
}
