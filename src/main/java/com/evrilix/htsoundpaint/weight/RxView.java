/*
 * Static helpers that wrap a view's click listener in a one-second per-view debounce and forward
 * an EditText's text after every change.
 */
package com.evrilix.htsoundpaint.weight;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * 点击防抖与输入监听
 */
public class RxView {

    /**
     * 点击事件，同一控件1秒内连续点击只响应第一次（各控件自己计时，不占用 OneClick 的全局计时，
     * 列表点击里再用 OneClick.check() 的页面才不会把这一次点击当成连点）
     */
    public static void clicks(View view, View.OnClickListener listener) {
        // setOnClickListener replaces any click listener the view already had.
        view.setOnClickListener(new View.OnClickListener() {
            // Each call gets its own timestamp, starting at 0, so the first click always passes.
            private long lastClickTime;

            @Override
            public void onClick(View v) {
                long now = System.currentTimeMillis();
                // Clicks at t and t+800 ms: the second is dropped and does not restart the timer,
                // so a click at t+1000 ms goes through.
                if (now - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = now;
                listener.onClick(v);
            }
        });
    }

    /**
     * 输入内容变化时回调当前文本
     */
    public static void textChanges(EditText editText, OnEditListener listener) {
        // addTextChangedListener adds rather than replaces, so each call adds one more watcher to
        // the field.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This also runs for text set from code, not only for typing.
                listener.onEdit(s.toString());
            }
        });
    }

    public interface OnClick extends View.OnClickListener {
        @Override
        void onClick(View view);
    }

    public interface OnEditListener {
        void onEdit(String content);
    }
}
