/*
 * Rewraps a TextView's text by hand: it splits the text at its existing line breaks and measures
 * each line with the view's paint against the width inside the padding. Where a line would
 * overflow, it inserts an explicit newline. setAdaptiveText stores the raw text first so the
 * wrapping can read it back from the view.
 */
package com.evrilix.htsoundpaint.weight.textview;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 带自动换行的文本显示控件
 */
public class AutoWrapTextView extends AppCompatTextView {

    public AutoWrapTextView(Context context) {
        super(context);
    }

    public AutoWrapTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoWrapTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 自适应文本
     *
     * @param text 文本控件
     * @return 自动换行的文本
     */
    private String adaptiveText(TextView text) {
        String oldText = text.getText().toString();
        // Measured at call time; before layout getWidth() is 0, so every non-empty line takes the
        // per-character path and each character lands on its own line.
        float mTextAdaptiveWidth = text.getWidth() - text.getPaddingLeft() - text.getPaddingRight();
        Paint TextPaint = text.getPaint();
        // 将原始文本按行拆分
        oldText = oldText.replaceAll("\r", "");
        String[] textArray = oldText.split("\n");
        StringBuilder newText = new StringBuilder();

        for (String aTextArray : textArray) {

            if (TextPaint.measureText(aTextArray) <= mTextAdaptiveWidth) {
                newText.append(aTextArray);
            } else {
                // 如果整行宽度超过控件宽度，则按字符测量，在超过可用宽度的前一个字符处手动换行
                float lineWidth = 0;
                for (int j = 0; j != aTextArray.length(); ++j) {
                    char ch = aTextArray.charAt(j);
                    float charWidth = TextPaint.measureText(String.valueOf(ch));
                    lineWidth += charWidth;
                    // 行首的字符即使超宽也放入当前行，避免反复换行
                    if (lineWidth <= mTextAdaptiveWidth || lineWidth == charWidth) {
                        newText.append(ch);
                    } else {
                        newText.append("\n");
                        lineWidth = 0;
                        // Stepping back makes the overflowing character be measured again as the
                        // first of the new line; e.g. width 100 with 30-px characters gives 30,
                        // 60, 90, then 120 breaks and the fourth character restarts at 30.
                        --j;
                    }
                }
            }
            newText.append("\n");
        }
        // Drops the newline appended after the last line.
        if (newText.length() > 0) {
            newText.deleteCharAt(newText.length() - 1);
        }
        return newText.toString();
    }

    public void setAdaptiveText(String text) {
        setText(text);
        setText(adaptiveText(this));
    }
}
