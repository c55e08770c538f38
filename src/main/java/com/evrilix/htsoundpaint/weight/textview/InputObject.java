/*
 * Plain holder for one clickable range of text: start and end offsets into a
 * SpannableStringBuilder, an operation code, and the listener for that range. Every field is set
 * through a setter; until then the ints are 0 and the references are null.
 */
package com.evrilix.htsoundpaint.weight.textview;

import android.text.SpannableStringBuilder;

/**
 * 一段可点击文本：在 stringBuilder 中的区间 [startSpan, endSpan)，点击时带着 operationType 回调。
 */
public class InputObject {
    /**
     * The inclusive start offset into stringBuilder. Together with endSpan it forms a half-open
     * range, so 2 and 5 cover characters 2, 3 and 4.
     */
    private int startSpan;
    private int endSpan;
    private SpannableStringBuilder stringBuilder;
    /**
     * Stored unchanged alongside the range, so the listener can tell one range from another.
     */
    private int operationType;
    private MultiActionTextviewClickListener multiActionTextviewClickListener;

    public int getStartSpan() {
        return startSpan;
    }

    public void setStartSpan(int startSpan) {
        this.startSpan = startSpan;
    }

    public int getEndSpan() {
        return endSpan;
    }

    public void setEndSpan(int endSpan) {
        this.endSpan = endSpan;
    }

    public SpannableStringBuilder getStringBuilder() {
        return stringBuilder;
    }

    public void setStringBuilder(SpannableStringBuilder stringBuilder) {
        this.stringBuilder = stringBuilder;
    }

    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public MultiActionTextviewClickListener getMultiActionTextviewClickListener() {
        return multiActionTextviewClickListener;
    }

    public void setMultiActionTextviewClickListener(MultiActionTextviewClickListener multiActionTextviewClickListener) {
        this.multiActionTextviewClickListener = multiActionTextviewClickListener;
    }
}
