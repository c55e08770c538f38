/*
 * Static helpers that make ranges of a SpannableStringBuilder clickable and show the result in a
 * TextView. Each add method attaches one click span over an InputObject's start and end offsets in
 * its builder, and a click hands that InputObject back to its listener. setSpannableText then puts
 * the builder into a view with link handling so the spans receive taps.
 */
package com.evrilix.htsoundpaint.weight.textview;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * 可以设置多个文字点击跳转的文本工具
 */
public class MultiActionTextView {

    /**
     * 将输入对象指定区间的文本转换为可点击的跳转文本
     * @param input 输入对象
     */
    public static void addActionOnTextViewWithLink(InputObject input) {
        final InputObject inputObject = input;
        //手动添加clickableSpan，使之可点击
        ClickableSpan clickableSpan = new MultiActionTextViewClickableSpan(true) {
            @Override
            public void onClick(View view) {
                // The listener is fetched at click time, so one set on the InputObject after the
                // span was added is still used.
                inputObject.getMultiActionTextviewClickListener().onTextClick(inputObject);
            }
        };
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge of the range outside
        // the clickable area.
        inputObject.getStringBuilder().setSpan(clickableSpan, inputObject.getStartSpan(), inputObject.getEndSpan(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 将输入对象指定区间的文本转换为可点击的单击文本
     *
     * @param input 输入对象
     */
    public static void addActionOnTextViewWithoutLink(InputObject input) {
        // Differs from addActionOnTextViewWithLink only in the flag passed to
        // MultiActionTextViewClickableSpan and the null check inside onClick.
        final InputObject inputObject = input;
        //手动添加clickableSpan，使之可点击
        ClickableSpan clickableSpan = new MultiActionTextViewClickableSpan(false) {
            @Override
            public void onClick(View view) {
                if (inputObject == null){return;}
                inputObject.getMultiActionTextviewClickListener().onTextClick(inputObject);
            }
        };
        inputObject.getStringBuilder().setSpan(clickableSpan, inputObject.getStartSpan(), inputObject.getEndSpan(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 配置文字样式
     *
     * @param textView      控件
     * @param spannableText 文本
     */
    public static void setSpannableText(TextView textView, SpannableStringBuilder spannableText, int addressTextColor) {
        //配置textView的滚动响应,使得多条的时候能够滚动看到
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
        //配置textView能够响应超链接（LinkMovementMethod 继承自 ScrollingMovementMethod，仍可滚动，故最后设置）
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        //把配置的spannableText设置给textView
        textView.setText(spannableText, TextView.BufferType.SPANNABLE);
        //设置可点击文本的颜色
        textView.setLinkTextColor(addressTextColor);
    }
}
