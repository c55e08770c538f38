/*
 * ViewGroup that places its children left to right and starts a new line when the next child would
 * not fit inside the padding. onMeasure sorts the children into allLines and records each line's
 * height. onLayout then places the children only from those lists, so it depends on the measure
 * pass before it. The number of lines is capped by maxCount, 3 by default. Children past the cap
 * are measured but never laid out.
 */
package com.evrilix.htsoundpaint.weight;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

    private List<List<View>> allLines = new ArrayList<>();  //记录所有的行，一行一行的存儲，用于layout
    /**
     * Kept in step with allLines: entry i is the height of the tallest child in line i.
     */
    public List<Integer> lineHeights = new ArrayList<>();
    /**
     * Both spacings are pixel values converted from dp once, when the layout is created.
     */
    private int mHorizontalSpacing = dp2px(16);
    private int mVerticalSpacing =dp2px(12);
    /**
     * Limits how many lines are stored; setSpacing raises it to 200.
     */
    private int maxCount=3;
    /**
     * Uses the system display metrics, not this view's context, to convert.
     */
    public static int dp2px(int dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal,
                Resources.getSystem().getDisplayMetrics());
    }

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Lists are rebuilt on every measure pass; without this, lines from earlier passes would pile
     * up and be laid out again.
     */
    private void clearMeasureParams() {
        allLines.clear();
        lineHeights.clear();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // l,t,r,b 其实是相对于父view的位置
        int curL = getPaddingLeft();
        int curT = getPaddingTop();
        // Only views stored in allLines are placed, so children dropped by the line cap keep their
        // old bounds.
        int lineCount = allLines.size();
        for (int i = 0; i < lineCount; i++) { //遍历所有的行
            List<View> lineViews = allLines.get(i); //得到一行的view
            for (int j = 0; j < lineViews.size(); j++) { //把一行的view，一个一个摆好
                View view = lineViews.get(j);
                int curR = curL + view.getMeasuredWidth();
                int curB = curT + view.getMeasuredHeight();
                view.layout(curL, curT, curR, curB); // 摆好
                curL = curR + mHorizontalSpacing; // 累加水平的位移
            }
            curL = getPaddingLeft(); //处理下一行
            // The next line starts below the tallest child of this line plus the vertical spacing.
            curT += lineHeights.get(i) + mVerticalSpacing;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        clearMeasureParams();

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int planWidth = 0;
        int planHeight = 0;
        int lineHeight = 0;  //记录当前行的最大高度
        int lineWidth = 0;  //记录当前行的宽度

        List<View> lineViews = new ArrayList<>(); //记录当前行的view

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            ViewGroup.LayoutParams lp = childAt.getLayoutParams();

            // GONE children take no space and get no line entry.
            if (childAt.getVisibility() == View.GONE) {
                continue;
            }

            // Child specs come from this view's spec less its padding, so a MATCH_PARENT child
            // gets the width inside the padding.
            int childWidthMeasureSpec = getChildMeasureSpec(widthMeasureSpec, paddingLeft + paddingRight, lp.width);
            int childHeightMeasureSpec = getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom, lp.height);
            childAt.measure(childWidthMeasureSpec, childHeightMeasureSpec);
            int childMeasuredWidth = childAt.getMeasuredWidth();
            int childMeasuredHeight = childAt.getMeasuredHeight();

            // 当发现当前行摆不下已有的view，就换行，把之前的 children 添加到 allLines 中
            // 行数不超过maxCount
            if (!lineViews.isEmpty() && lineWidth + mHorizontalSpacing + childMeasuredWidth> width - paddingLeft - paddingRight && allLines.size()<maxCount) {
                allLines.add(lineViews);
                lineHeights.add(lineHeight);

                planWidth = Math.max(planWidth, lineWidth);  //取最大的宽度值
                planHeight = planHeight + lineHeight + mVerticalSpacing;
                lineHeight = 0;
                lineWidth = 0;
                lineViews = new ArrayList<>();
            }

            lineViews.add(childAt);
            lineWidth = lineWidth + mHorizontalSpacing + childMeasuredWidth;
            lineHeight = Math.max(lineHeight, childMeasuredHeight);   //取当前行最大高度值
            // The last line is added only while fewer than maxCount lines are stored. Example with
            // maxCount 3: once a third line has been added by a line break, the children collected
            // after it are never added.
            if (i == childCount - 1&&allLines.size()<maxCount) {
                allLines.add(lineViews); //最后一个item，把当前行加入
                lineHeights.add(lineHeight);

                planWidth = Math.max(planWidth, lineWidth);
                planHeight = planHeight + lineHeight + mVerticalSpacing; //加上竖直方向上的mVerticalSpacing
            }
        }

        // An exact size from the parent wins; in every other mode the computed size is used.
        int finalWidth = widthMode == MeasureSpec.EXACTLY ? width : planWidth;
        int finalHeight = heightMode == MeasureSpec.EXACTLY ? height : planHeight;

        setMeasuredDimension(finalWidth, finalHeight);
    }

    /**
     * Values are in pixels, not dp. They and the raised line cap are read in the next measure and
     * layout pass.
     */
    public void setSpacing(int horizontalSpacing, int verticalSpacing) {
        mHorizontalSpacing = horizontalSpacing;
        mVerticalSpacing = verticalSpacing;
        maxCount=200;
    }
}
