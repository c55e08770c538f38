/*
 * Shows a string, then after layout replaces it with a shortened copy whose last visible line ends
 * in an ellipsis and a tappable label. setMyText stores the text and posts limitLines. limitLines
 * reads the finished Layout and finds where the last allowed line must be cut so the suffix fits.
 * It then sets a span and LinkMovementMethod so the label responds to taps.
 */
package com.evrilix.htsoundpaint.weight.textview;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 最多显示 maxShowLines 行，超出时截断并在末尾加“...全文”，点击“全文”回调 OnAllSpanClickListener。
 */
public class ShowAllTextView extends AppCompatTextView {
    private static final String ELLIPSIS = "...";
    private static final String SHOW_ALL = "全文";

    /**
     * Zero or less turns truncation off. Set it before setMyText, because only the posted pass
     * reads it.
     */
    private int maxShowLines;
    private String myText = "";
    private ShowAllSpan.OnAllSpanClickListener onAllSpanClickListener;

    public ShowAllTextView(Context context) {
        super(context);
    }

    public ShowAllTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShowAllTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxShowLines(int maxShowLines) {
        this.maxShowLines = maxShowLines;
    }

    public void setOnAllSpanClickListener(ShowAllSpan.OnAllSpanClickListener listener) {
        onAllSpanClickListener = listener;
    }

    public void setMyText(String text) {
        myText = text == null ? "" : text;
        setText(myText);
        // 行数要在布局之后才知道
        post(this::limitLines);
    }

    private void limitLines() {
        Layout layout = getLayout();
        if (maxShowLines <= 0 || layout == null || layout.getLineCount() <= maxShowLines
                || !myText.contentEquals(getText())) {
            return;
        }
        int lineStart = layout.getLineStart(maxShowLines - 1);
        int end = layout.getLineEnd(maxShowLines - 1);
        // The width left for text on the last line once the suffix is reserved. The loop below
        // trims characters until the line's text fits in it.
        float available = layout.getWidth() - getPaint().measureText(ELLIPSIS + SHOW_ALL);
        // Also drops a trailing newline, which would otherwise push the suffix onto its own line.
        // The loop stops at lineStart, leaving only the suffix if nothing fits.
        while (end > lineStart && (myText.charAt(end - 1) == '\n'
                || getPaint().measureText(myText, lineStart, end) > available)) {
            end--;
        }
        // Every earlier line is kept whole and only the last allowed line is cut; for example,
        // maxShowLines 3 cuts within line index 2.
        SpannableStringBuilder builder = new SpannableStringBuilder(myText, 0, end).append(ELLIPSIS);
        int spanStart = builder.length();
        builder.append(SHOW_ALL);
        builder.setSpan(new ShowAllSpan(getContext(), widget -> {
            if (onAllSpanClickListener != null) {
                onAllSpanClickListener.onClick(widget);
            }
        }), spanStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without this movement method the span's onClick never fires on a tap.
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(builder);
    }
}
