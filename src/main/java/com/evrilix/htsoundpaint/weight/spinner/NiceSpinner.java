/*
 * A plain AppCompatTextView under its own name. Both constructors pass straight through, and it
 * adds no options or behaviour of its own.
 */
package com.evrilix.htsoundpaint.weight.spinner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 下拉选择框的显示部分。只出现在 fragment_read 布局里，代码没有给它设置选项。
 */
public class NiceSpinner extends AppCompatTextView {

    public NiceSpinner(Context context) {
        super(context);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
