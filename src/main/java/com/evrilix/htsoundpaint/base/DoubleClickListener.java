/*
 * Throttles clicks: a click reaches onNoDoubleClick only when more than 900 ms have passed since
 * the last accepted click; for example, one accepted at 1000 blocks a click at 1800 but lets one
 * at 1901 through.
 */
package com.evrilix.htsoundpaint.base;

import android.view.View;

import java.util.Calendar;

public abstract class DoubleClickListener implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 900;
    private long lastClickTime = 0;

    public abstract void onNoDoubleClick(View v);

    @Override
    public void onClick(View v) {
        long curClickTime = Calendar.getInstance().getTimeInMillis();
        if ((curClickTime - lastClickTime) > MIN_CLICK_DELAY_TIME) {
            // 超过点击间隔后再将lastClickTime重置为当前点击时间
            lastClickTime = curClickTime;
            onNoDoubleClick(v);
        }
    }
}
