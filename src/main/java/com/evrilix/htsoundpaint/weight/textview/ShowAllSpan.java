/*
 * Click span for a show-all control: a tap is passed to an optional listener, and the covered text
 * is painted in a fixed colour and font with no underline or background.
 */
package com.evrilix.htsoundpaint.weight.textview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.evrilix.htsoundpaint.R;

import androidx.core.content.res.ResourcesCompat;

/**
 * 显示全部按钮Span
 */
public class ShowAllSpan extends ClickableSpan {

    private Context context;
    private OnAllSpanClickListener clickListener;

    private boolean isPressed = false;

    public interface OnAllSpanClickListener {
        void onClick(View widget);
    }

    public ShowAllSpan(Context context, OnAllSpanClickListener listener) {
        this.context = context;
        this.clickListener = listener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // A null listener makes the tap do nothing.
        if (clickListener != null) {
            clickListener.onClick(widget);
        }
    }

    public void setPressed(boolean isPressed) {
        this.isPressed = isPressed;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint tp) {
        // Sets the span's background to transparent, and the following lines override the default
        // link colour and underline.
        tp.bgColor = context.getResources().getColor(android.R.color.transparent);
        tp.setColor(Color.parseColor("#6981C1"));
        tp.setTypeface(ResourcesCompat.getFont(context, R.font.fzlantyk_db));
        tp.setUnderlineText(false);

    }
}
