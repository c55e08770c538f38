// Stand-in for com.bigkoo.convenientbanner.ConvenientBanner (not served): a RelativeLayout with a ViewPager2 of the
// pages a CBViewHolderCreator makes, optionally looping, turning on by itself at a given interval, with a row of
// indicator images (normal / selected) over its bottom edge, and reporting page clicks by real position.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends RelativeLayout {
    private static final int LOOP_TIMES = 1000;

    private final ViewPager2 viewPager;
    private final LinearLayout indicatorRow;
    private final List<T> data = new ArrayList<>();
    private CBViewHolderCreator creator;
    private boolean canLoop = true;
    private long turningTime;
    private int[] indicatorIds;
    private OnItemClickListener onItemClickListener;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (turningTime > 0 && data.size() > 1) {
                int next = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(next < pageCount() ? next : 0, next < pageCount());
                postDelayed(this, turningTime);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorRow = new LinearLayout(context);
        indicatorRow.setGravity(Gravity.CENTER);
        LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rowParams.addRule(ALIGN_PARENT_BOTTOM);
        rowParams.bottomMargin = (int) (10 * getResources().getDisplayMetrics().density);
        addView(indicatorRow, rowParams);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                showIndicator();
            }
        });
        viewPager.setAdapter(new PageAdapter());
    }

    public ConvenientBanner<T> setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        creator = holderCreator;
        data.clear();
        if (datas != null) {
            data.addAll(datas);
        }
        refresh();
        return this;
    }

    public ConvenientBanner<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        refresh();
        return this;
    }

    /**
     * Turning here does not pause while the banner is touched. The library's banner stops turning
     * on touch down and starts again when the touch is released, if turning was on.
     */
    public ConvenientBanner<T> startTurning(long autoTurningTime) {
        stopTurning();
        turningTime = autoTurningTime;
        postDelayed(turn, turningTime);
        return this;
    }

    public void stopTurning() {
        removeCallbacks(turn);
    }

    public ConvenientBanner<T> setPageIndicator(int[] pageIndicatorIds) {
        indicatorIds = pageIndicatorIds;
        indicatorRow.removeAllViews();
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < data.size() && data.size() > 1; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(gap, 0, gap, 0);
            indicatorRow.addView(dot);
        }
        showIndicator();
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }

    public int getCurrentItem() {
        return realPosition(viewPager.getCurrentItem());
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTurning();
        super.onDetachedFromWindow();
    }

    private boolean looping() {
        return canLoop && data.size() > 1;
    }

    private int pageCount() {
        return looping() ? data.size() * LOOP_TIMES : data.size();
    }

    private int realPosition(int position) {
        return data.isEmpty() ? 0 : position % data.size();
    }

    private void refresh() {
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        adapter.notifyDataSetChanged();
        viewPager.setCurrentItem(looping() ? data.size() * (LOOP_TIMES / 2) : 0, false);
        if (indicatorIds != null) {
            setPageIndicator(indicatorIds);
        }
    }

    private void showIndicator() {
        if (indicatorIds == null || indicatorIds.length < 2) {
            return;
        }
        int current = getCurrentItem();
        for (int i = 0; i < indicatorRow.getChildCount(); i++) {
            ((ImageView) indicatorRow.getChildAt(i)).setImageResource(indicatorIds[i == current ? 1 : 0]);
        }
    }

    private class PageAdapter extends RecyclerView.Adapter<Holder> {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(creator.getLayoutId(), parent, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return creator.createHolder(view);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(Holder holder, int position) {
            int real = realPosition(position);
            holder.updateUI(data.get(real));
            holder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(real);
                }
            });
        }

        @Override
        public int getItemCount() {
            return creator == null ? 0 : pageCount();
        }
    }
}
