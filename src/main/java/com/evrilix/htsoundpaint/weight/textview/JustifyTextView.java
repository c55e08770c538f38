/*
 * Text view whose constructors each defer to AutoWrapTextView and then switch on inter-word
 * justification.
 */
package com.evrilix.htsoundpaint.weight.textview;

import android.content.Context;
import android.graphics.text.LineBreaker;
import android.os.Build;
import android.util.AttributeSet;

/**
 * 两端对齐的文本控件，也可用 setAdaptiveText 按控件宽度手动换行。
 */
public class JustifyTextView extends AutoWrapTextView {

    public JustifyTextView(Context context) {
        super(context);
        justify();
    }

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        justify();
    }

    public JustifyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        justify();
    }

    /**
     * setJustificationMode exists only from API 29 (Q). On older versions the call is skipped and
     * the text keeps its default alignment.
     */
    private void justify() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setJustificationMode(LineBreaker.JUSTIFICATION_MODE_INTER_WORD);
        }
    }
}
