/*
 * Base ClickableSpan: subclasses supply onClick, while this class decides how the span looks.
 */
package com.evrilix.htsoundpaint.weight.textview;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.NonNull;

/**
 * 可点击文本的样式：isLink 为 true 时用 TextView 的链接颜色，否则保持正文颜色；都不加下划线。
 */
public abstract class MultiActionTextViewClickableSpan extends ClickableSpan {
    private final boolean isLink;

    public MultiActionTextViewClickableSpan(boolean isLink) {
        this.isLink = isLink;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Without this branch the paint keeps the colour it already has, so non-link spans match
        // the surrounding text.
        if (isLink) {
            ds.setColor(ds.linkColor);
        }
        // Turns off the underline that ClickableSpan draws by default, for both kinds of span.
        ds.setUnderlineText(false);
    }
}
