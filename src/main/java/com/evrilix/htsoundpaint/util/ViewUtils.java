/*
 * Static helpers that turn screen sizes from ScreenUtils into pixel sizes and scale factors for
 * layouts, and that scroll or inspect RecyclerViews, ScrollViews and tab bars. Most sizing methods
 * pick a reference side of the screen (the smaller, the larger, or one chosen by
 * DensityUtil.isTablet and the current orientation) and then multiply it by a ratio or divide it
 * by a design width. Some read the app screen size and others the full screen size, so the results
 * can differ by the size of the system bars. The scroll helpers read the visible range first, then
 * scroll directly or jump and correct the offset after the list has laid out. The class holds no
 * state beyond a log tag.
 */
package com.evrilix.htsoundpaint.util;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.material.tabs.TabLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;

public class ViewUtils {

    private static final String TAG = "ViewUtils";

    /**
     * 文本模拟跑马灯
     */
    public static void setTextMarquee(TextView tvContent) {
        // A marquee only runs on single-line text and only while the view is selected, so all of
        // these calls are needed together.
        tvContent.setSingleLine(true);
        tvContent.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tvContent.setSelected(true);
        tvContent.setFocusable(true);
        tvContent.setFocusableInTouchMode(true);
    }

    /**
     * 等比例放大view的高,默认调用该方法的位置需要获取到view的宽度值
     */

    public static void setViewHeight(View v, int width, int height) {
        // The measured width is only known after layout, so the work waits for the next global
        // layout pass.
        v.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so it runs once; otherwise the setLayoutParams below would trigger
                // another layout and call this again.
                v.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Example: a 750x300 design with a measured width of 1080 gives a scale of 1.44
                // and a height of 432.
                float scale = (float) v.getMeasuredWidth() / width;
                int hPhone = (int) (height * scale);
                StringBuilder hPhone1 = new StringBuilder().append("setViewHeight: ").append(scale).append(",").append(v.getMeasuredWidth()).append(",").append(hPhone);
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                // Skipping an unchanged height avoids requesting a needless layout pass.
                if (layoutParams.height != hPhone) {
                    layoutParams.height = hPhone;
                    v.setLayoutParams(layoutParams);
                }
            }
        });
    }


    /**
     * 按屏幕高度的比例计算高度
     */
    public static int setHeight(float hight) {
        return (int) (ScreenUtils.getScreenHeight() * hight);
    }

    /**
     * 按边距、间距和列数算出每项的宽度，再按设计图宽高比算出高度
     */
    public static int setHeight(int padding, int margin, int count, int w, int h) {
        // Screen width minus both outer paddings and the count-1 gaps, shared by count items. A
        // count of 0 throws ArithmeticException. Example: a 1080 screen with padding 16, margin 8
        // and count 3 gives (1080-32-16)/3 = 344.
        int w_width = (ScreenUtils.getScreenWidth() - padding * 2 - margin * (count - 1)) / count;
        // Keeps the design aspect ratio: with w=100 and h=150, 150 * 3.44 = 516.
        int w_height = (int) (h * ((double) w_width / w));
        StringBuilder header = new StringBuilder().append("setHeight: ").append(w_width).append(",").append(w_height);
        return w_height;
    }

    /**
     * 根据手机高度，占的比例计算高度，(比例太高会超出，或者比例太低显示不全)
     */
    public static int setHeightForLand(float hitght) {
        // The shorter side of the app area is the height in landscape, so the result does not
        // change with rotation.
        return (int) (Math.min(ScreenUtils.getAppScreenHeight(), ScreenUtils.getAppScreenWidth()) * hitght);
    }

    /**
     * 根据手机高度，占的比例计算高度，(比例太高会超出，或者比例太低显示不全)
     * pad 平板专用
     */
    public static int setHeightLandForPad(float hitght) {
        // Same as setHeightForLand, but using the full screen size, which includes the system
        // bars.
        return (int) (Math.min(ScreenUtils.getScreenHeight(), ScreenUtils.getScreenWidth()) * hitght);
    }


    /**
     * 跟据宽度等比例获取高度
     */
    public static int getHeightForWidthScale(int w, int wBase, int heiBase) {
        // Multiplies before dividing so the integer result keeps its precision: w=300, wBase=375,
        // heiBase=200 gives 60000/375 = 160.
        return w * heiBase / wBase;
    }

    /**
     * 按比例获取宽度
     */
    public static int getWidthForHeightScale(int h, int hBase, int wBase) {
        return h * hBase / wBase;
    }


    /**
     * 根据高度计算比例
     */
    public static float getHeightScale(int w) {
        return ScreenUtils.getScreenHeight() / (w * (1.0f));
    }


    /**
     * 以375为基准计算高度比例
     */
    public static float getHeightScale() {
        // Screen height divided by a fixed base of 375.
        return ScreenUtils.getScreenHeight() / (375f);
    }

    /**
     * 按比例计算宽度，非平板时取屏幕宽高中较小的一边作为参照宽度
     */
    public static int setWidth(int w, int n) {
        int wpepon = ScreenUtils.getScreenWidth();

        int wSe = wpepon;

        // On a phone the shorter side is used, so a landscape phone returns the same value as in
        // portrait; a tablet uses the current width as it is.
        if (!DensityUtil.isTablet(AppContext.getContext())) {
            wSe = ScreenUtils.getScreenWidth() > ScreenUtils.getScreenHeight() ? ScreenUtils.getScreenHeight() : ScreenUtils.getScreenWidth();
        }
        // Example: a 2340x1080 phone with w=150 and n=300 gives 1080 * 0.5 = 540.
        int wPhone = (int) (wSe * ((double) w / n));
        return wPhone;
    }

    /**
     * 按比例计算宽度，取屏幕宽高中较小的一边作为参照宽度
     */
    public static int setWidthNew(int w, int n) {
        int wpepon = ScreenUtils.getScreenWidth();
        // Like setWidth, but takes the shorter side on tablets too.
        int wSe = ScreenUtils.getScreenWidth() > ScreenUtils.getScreenHeight() ? ScreenUtils.getScreenHeight() : ScreenUtils.getScreenWidth();// 屏幕方向改变时，保证取较小的为屏幕参照宽度
        int wPhone = (int) (wSe * ((double) w / n));
        return wPhone;
    }

    /**
     * 按当前实际宽度的比例计算宽度
     */

    public static int setWidthReal(Context context, int w, int n) {
        // Unlike setWidthNew, the reference side follows orientation through getWidthForReal, so a
        // landscape phone scales from its longer side.
        int wPhone = (int) (getWidthForReal(context) * ((double) w / n));
        return wPhone;
    }

    /**
     * 平板取较大的一边，否则取较小的一边
     */
    public static int getWidthForDiff(Context context) {
        // Depends only on the device type, not on the current orientation, unlike getWidthForReal.
        int wSe;
        if (DensityUtil.isTablet(context)) {
            wSe = ScreenUtils.getAppScreenWidth() > ScreenUtils.getAppScreenHeight() ? ScreenUtils.getAppScreenWidth() : ScreenUtils.getAppScreenHeight();
        } else {
            wSe = ScreenUtils.getAppScreenWidth() > ScreenUtils.getAppScreenHeight() ? ScreenUtils.getAppScreenHeight() : ScreenUtils.getAppScreenWidth();
        }
        return wSe;
    }


    /**
     * 平板或横屏时取较大的一边，竖屏手机取较小的一边
     */
    public static int getWidthForReal(Context context) {
        int wSe;
        // A tablet counts as landscape whatever its actual orientation, so it always gets the
        // longer side.
        if (DensityUtil.isTablet(context)
                || context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横向
            wSe = ScreenUtils.getAppScreenWidth() > ScreenUtils.getAppScreenHeight() ? ScreenUtils.getAppScreenWidth() : ScreenUtils.getAppScreenHeight();
        } else {
            wSe = ScreenUtils.getAppScreenWidth() > ScreenUtils.getAppScreenHeight() ? ScreenUtils.getAppScreenHeight() : ScreenUtils.getAppScreenWidth();
        }
        return wSe;
    }

    /**
     * 平板或横屏时取较小的一边，竖屏手机取较大的一边
     */
    public static int getHeightForReal(Context context) {
        int wSe;// 高度
        // Mirrors getWidthForReal, so the pair always gives the two sides of the app area, one
        // each.
        if (DensityUtil.isTablet(context)
                || context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 处理为横向
            wSe = ScreenUtils.getAppScreenWidth() > ScreenUtils.getAppScreenHeight() ? ScreenUtils.getAppScreenHeight() : ScreenUtils.getAppScreenWidth();
        } else {
            wSe = ScreenUtils.getAppScreenHeight() > ScreenUtils.getAppScreenWidth() ? ScreenUtils.getAppScreenHeight() : ScreenUtils.getAppScreenWidth();
        }
        return wSe;

    }

    /**
     * 横屏时的宽度，取较大的一边
     */
    public static int getWidthForLand() {
        // The longer side of the app area, whatever the current orientation.
        int wSe = ScreenUtils.getAppScreenHeight() > ScreenUtils.getAppScreenWidth() ? ScreenUtils.getAppScreenHeight() : ScreenUtils.getAppScreenWidth();// 取最大值，保证固定
        return wSe;
    }

    /**
     * 横屏时的高度，取较小的一边
     */

    public static int getHeightForLand() {
        // The shorter side of the app area, whatever the current orientation.
        int wpepon = ScreenUtils.getAppScreenHeight() > ScreenUtils.getAppScreenWidth() ? ScreenUtils.getAppScreenWidth() : ScreenUtils.getAppScreenHeight();//横向

        return wpepon;
    }

    /**
     * 竖屏手机的宽度，取较小的一边
     */

    public static int getWidthForPhone() {
        int wpepon = ScreenUtils.getAppScreenWidth() > ScreenUtils.getScreenHeight() ? ScreenUtils.getScreenHeight() : ScreenUtils.getAppScreenWidth();//竖向

        return wpepon;
    }

    /**
     * 竖屏手机的高度，取较大的一边
     */

    public static int getHeightForPhone() {
        // Unlike the other phone and landscape helpers, this reads the full screen size, not the
        // app area.
        int wpepon = ScreenUtils.getScreenWidth() > ScreenUtils.getScreenHeight() ? ScreenUtils.getScreenWidth() : ScreenUtils.getScreenHeight();//竖向

        return wpepon;
    }

    /**
     * 按比例计算宽度，可传入参照宽度
     */
    public static int setWidth(float width, int... relWidth) {
        // Only the first optional value is read; any further ones are ignored. Example: width 0.25
        // with no override on a 1080 screen gives 270.
        int wpepon = ScreenUtils.getScreenWidth();
        if (relWidth.length > 0) {
            wpepon = relWidth[0];
        }
        int wPhone = (int) (wpepon * width);
        return wPhone;
    }

    /**
     * 以375为基准的横屏宽度比例
     */
    public static float getWidthScaleForLand() {
        return Math.max(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()) / (375f);
    }

    /**
     * 根据传入的基准宽度计算横屏宽度比例
     */
    public static float getWidthScaleForLand(int width) {
        return ScreenUtils.getScreenWidth() / (width * (1.0f));
    }

    /**
     * 按比例计算横屏宽度，可传入参照宽度
     */
    public static int setWidthForLand(float width, int... relWidth) { // 此处注意取最大值
        // The longer side is the default, so the result stays fixed when the device rotates,
        // unless a reference width is passed.
        int wpepon = Math.max(ScreenUtils.getAppScreenHeight(), ScreenUtils.getAppScreenWidth());
        if (relWidth.length > 0) {
            wpepon = relWidth[0];
        }
        int wPhone = (int) (wpepon * width);
        return wPhone;
    }

    public static int setWidthForReal(Context context, float width) {
        // A fraction of the orientation-aware width; on a tablet this is always the longer side.
        int wPhone = (int) (getWidthForReal(context) * width);
        return wPhone;
    }

    /**
     * 按当前屏幕宽度的比例计算宽度
     */
    public static int setWidthForLand(int dp, int relWidth) {
        // Integer math with the multiplication first: dp=100, a 1080 screen and relWidth=375 give
        // 108000/375 = 288.
        return dp * ScreenUtils.getScreenWidth() / relWidth;
    }

    /**
     * 以宽度为基准，以比例的方式，进行固定宽度缩放
     */
    public static float getWidthScale() {
        // Screen width divided by a fixed base of 812.
        return ScreenUtils.getScreenWidth() / (812f);
    }

    /**
     * 根据设计图的宽度计算缩放比例
     *
     * @param w 设计图中的图宽
     */
    public static float getWidthScale(int w) {
        return ScreenUtils.getScreenWidth() / (w * (1.0f));//根据宽度计算比例
    }

    /**
     * 根据比例系数缩放
     */

    public static float getHeightScaleForLand(int width) {
        // The shorter side of the app area, divided by the design size passed in.
        float scaleHeight = Math.min(ScreenUtils.getAppScreenHeight(), ScreenUtils.getAppScreenWidth()) / (width * (1.0f));
        return scaleHeight;
    }

    public static float getHeightScaleForPad(int width) {
        float scaleHeight = Math.min(ScreenUtils.getAppScreenHeight(), ScreenUtils.getAppScreenWidth()) / (width * (1.0f));
        return scaleHeight;
    }
    public static float getWidthScaleForPad(int width) {
        // Uses the longer side, where getHeightScaleForPad uses the shorter one.
        float scaleHeight = Math.max(ScreenUtils.getAppScreenHeight(), ScreenUtils.getAppScreenWidth()) / (width * (1.0f));
        return scaleHeight;
    }
    public static float getWidthScaleForPhone(int width) {
        // Reads the full screen size, where the pad variants read the app area.
        float scaleHeight = Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()) / (width * (1.0f));
        return scaleHeight;
    }


    /**
     * 根据比例系数缩放
     */

    public static float getHeightScaleForPhone(int width) {
        // The longer side of the app area, divided by the design size passed in.
        float scaleHeight = Math.max(ScreenUtils.getAppScreenHeight(), ScreenUtils.getAppScreenWidth()) / (width * (1.0f));
        return scaleHeight;
    }


    /**
     * 判断点击坐标是否在该控件范围内
     */
    public static boolean isRect(View view, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        int[] location = getLocation(view);
        int leftX = location[0];
        // The bounds include all four edges, so a touch exactly on an edge counts as inside.
        int rightX = location[0] + view.getWidth();
        int topY = location[1];
        int bottomY = location[1] + view.getHeight();
        return x >= leftX && x <= rightX && y >= topY && y <= bottomY;
    }


    /**
     * 获取控件在屏幕上的坐标
     */
    public static int[] getLocation(View view) {
        int[] location = new int[2];
        // Fills the array with the view's top-left corner in screen coordinates, x first and then
        // y.
        view.getLocationOnScreen(location);
        return location;
    }

    /**
     * 判断控件是否在ScrollView的可见范围内
     */
    public static boolean isVisibleInScrollView(ScrollView scrollContainer, View view) {
        /* ScrollY控制着ScrollView可见区域的起始Y坐标，ScrollX相应的控制着X坐标；
         * getHitRect获得该View相对于其父布局的坐标系的边界矩形 */
        Rect hitRect = new Rect();
        view.getHitRect(hitRect);

        // The scroll container's visible window, in the same coordinate space as the hit
        // rectangle.
        Rect bounds = new Rect(scrollContainer.getScrollX(), scrollContainer.getScrollY(), scrollContainer.getScrollX() + scrollContainer.getWidth(), scrollContainer.getScrollY() + scrollContainer.getHeight());
        // Any partial overlap counts as visible; Rect.intersects is strict, so a view that only
        // touches the window's edge does not.
        return Rect.intersects(bounds, hitRect);
    }


    /**
     * 横向recyclerview,通用!
     * 移动到指定位置
     *
     * @param rvPattern recyclerview
     * @param position  item position
     */
    public static void moveToPosition(final RecyclerView rvPattern, final int position) {
        // The cast also accepts GridLayoutManager, which extends LinearLayoutManager; any other
        // layout manager throws ClassCastException.
        int firstItem = ((LinearLayoutManager) rvPattern.getLayoutManager()).findFirstVisibleItemPosition();
        int lastItem = ((LinearLayoutManager) rvPattern.getLayoutManager()).findLastVisibleItemPosition();

        // 然后区分情况
        if (position < firstItem) {

            // 第一种可能:跳转位置在第一个可见位置之前
            rvPattern.scrollToPosition(position);

            LogUtil.e("TAG", "onScrolled: ");

        } else if (position <= lastItem) {

            // 第二种可能:跳转位置在可见范围内

            // 在recycleView范围内滑动
            int moveNum = position - firstItem;

            // Child views are indexed from the first visible item, so the adapter position is
            // shifted by firstItem. Example: first=3 and position=5 gives child 2.
            View childAt = rvPattern.getChildAt(moveNum);
            int left = childAt.getLeft();

            // 按item左边的位置滑动
            rvPattern.scrollBy(left, 0);

            LogUtil.e("TAG", "onScrolled1: " + left);

        } else {

            // 第三种可能:跳转位置在最后可见项之后
            rvPattern.scrollToPosition(position);

            // After scrollToPosition the item is laid out only on the next frame, so the offset is
            // read in a posted task; if the child is still missing, no correction is made.
            rvPattern.post(() -> {
                // index/child表示两个容器的索引;
                // position表示adapter的索引
                final View childAt = rvPattern.getChildAt(position - ((LinearLayoutManager)
                        rvPattern.getLayoutManager()).findFirstVisibleItemPosition());
                if (childAt != null) {

                    int left = childAt.getLeft();

                    rvPattern.scrollBy(left, 0);

                    LogUtil.e("TAG", "onScrolled: " + left);
                }
            });
        }
    }

    public static void moveToPositionGrid(final RecyclerView rvPattern, final int position) {
        // Same case split as moveToPosition, but vertical: it aligns the item's top edge and casts
        // to GridLayoutManager.
        GridLayoutManager layoutManager = (GridLayoutManager) rvPattern.getLayoutManager();
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();

        LogUtil.e("TAG", "moveToPosition: " + firstItem + "=>" + lastItem);

        // 然后区分情况
        if (position <= firstItem) {

            // 第一种可能:跳转位置在第一个可见位置及之前
            rvPattern.scrollToPosition(position);

        } else if (position <= lastItem) {

            // 第二种可能:跳转位置在可见范围内

            // 在recycleView范围内滑动
            int moveNum = position - firstItem;

            View childAt = rvPattern.getChildAt(moveNum);
            int left = childAt.getTop();

            // A positive top scrolls down until the target row sits at the top.
            rvPattern.scrollBy(0, left);

        } else {

            // 第三种可能:跳转位置在最后可见项之后
            rvPattern.scrollToPosition(position);
        }
    }

    public static int tabScrollToPostion(TabLayout tablayout, int position, int page) {
        int tabWeight = 0;
        // Returns 0 unless the tab at page is the selected one.
        if (tablayout.getTabAt(page).isSelected()) {

            View customView = tablayout.getTabAt(page).getCustomView();

            TextView tabTextView = (TextView) (customView.findViewById(R.id.tv_name));

            // UNSPECIFIED specs measure the text at its natural width, not constrained by the tab.
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            tabTextView.measure(w, h);
            int width = tabTextView.getMeasuredWidth();

            // Treats every earlier tab as being as wide as this one. Example: a width of 120 and
            // page 3 give 240; page 0 gives a negative value.
            int tabWidth = width * (page - 1);

            tabWeight = tabWidth;

            LogUtil.e(TAG, "tabScrollToPostion: " + tabWidth);
        }
        return tabWeight;
    }

    /**
     * The left and right padding of the tab texts, as the layout attribute stl_defaultTabTextHorizontalPadding
     * gives it. SmartTabLayout reads that value only when it is inflated, so this sets it on the tabs already
     * there and on each tab that setViewPager adds later.
     */
    public static void setTabViewTextHorizontalPadding(SmartTabLayout tabLayout, int padding) {
        // The first child of the SmartTabLayout is used as the strip that holds one view per tab.
        ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            // Top and bottom padding are set to 0, replacing any existing vertical padding.
            tabStrip.getChildAt(i).setPadding(padding, 0, padding, 0);
        }
        // A ViewGroup holds one hierarchy listener, so this replaces any listener set earlier on
        // the strip.
        tabStrip.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                child.setPadding(padding, 0, padding, 0);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
    }

    /**
     * 先跳到相邻项，再平滑滚动到目标位置
     */
    public static void smoothScrollToForAudio(int firsTtime, int typeCount, RecyclerView list) {
        // There is no item before position 0, so a target below 1 jumps to the next item and
        // scrolls back.
        if (firsTtime < 1) {// 比较小的需要特殊处理
            // With a single item there is no neighbour to jump to, so it only scrolls smoothly.
            if (typeCount > 1) {
                list.scrollToPosition(firsTtime + 1);// 先跳到后一项
                // Posting lets the jump lay out first, so the smooth scroll covers a single item.
                list.post(new Runnable() {
                    @Override
                    public void run() {
                        list.smoothScrollToPosition(firsTtime);
                    }
                });
            } else {
                list.smoothScrollToPosition(firsTtime);
            }

        } else {
            // Example: a target of 10 jumps to 9 and then scrolls smoothly one step to 10.
            list.scrollToPosition(firsTtime - 1);// 先跳到前一项
            list.post(new Runnable() {
                @Override
                public void run() {
                    list.smoothScrollToPosition(firsTtime);
                }
            });
        }
    }
}
