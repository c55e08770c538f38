// Stand-in for com.scwang.smart.refresh.horizontal.SmartRefreshHorizontal (not served): the served SmartRefreshLayout
// kernel, which does the refresh / load-more work; the stand-in pulls vertically instead of sideways.
package com.scwang.smart.refresh.horizontal;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SmartRefreshHorizontal extends SmartRefreshLayout {
    public SmartRefreshHorizontal(Context context) {
        super(context);
    }

    public SmartRefreshHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
