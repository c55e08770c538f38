/*
 * Builds a floating widget on FloatingMagnetView. The constructor inflates a layout into the view,
 * hides it and applies layout params, using bottom-end placement when none are given.
 * setOnClickListener stores one ViewClickListener and then attaches this view as the click handler
 * across the inflated tree, so every click reaches that listener through onClick.
 */
package com.evrilix.htsoundpaint.module.audio.mediaplayer.floatingview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.imuxuan.floatingview.FloatingMagnetView;

@SuppressLint("ViewConstructor")
public class DkFloatingView extends FloatingMagnetView implements View.OnClickListener {
    private final View mInflate;
    private ViewClickListener mListener;

    public DkFloatingView(Context context, int layoutId, ViewGroup.LayoutParams params) {
        super(context, null);

        // With this as the root, inflate attaches the layout and returns the root itself, so
        // mInflate refers to this view and GONE hides the whole widget.
        mInflate = FrameLayout.inflate(context, layoutId, this);
        mInflate.setVisibility(View.GONE);

        if(params == null){
            params = getParams();
        }

        setLayoutParams(params);
    }

    // Registers this view as click listener on the view and all its descendants
    private void clickView2(View view) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(this);
        if (view instanceof ViewGroup) {
            ViewGroup layout = (ViewGroup) view;
            int nCount = layout.getChildCount();
            for (int i = 0; i < nCount; i++) {
                clickView2(layout.getChildAt(i));
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (mListener != null) {
            mListener.onClick(view);
        }
    }


    /**
     * Scales dp by the display density and truncates the result to an int; for example, 8 dp at
     * density 2 gives 16 px.
     */
    public static int dip2px(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getApplicationContext().getResources().getDisplayMetrics());
    }

    private FrameLayout.LayoutParams getParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END | Gravity.BOTTOM;
        // Keeps the current left and top margins and sets the right margin to 8 dp and the bottom
        // margin to 250 dp, both converted to pixels.
        params.setMargins(params.leftMargin, params.topMargin, dip2px(getContext(), 8), dip2px(getContext(), 250));
        return params;
    }

    public View getView() {
        return mInflate;
    }

    public interface ViewClickListener {
        void onClick(View view);
    }

    public void setOnClickListener(ViewClickListener listener) {
        mListener = listener;
        // Posting defers the tree walk until the view's queue runs, so only children that exist at
        // that moment get the handler.
        mInflate.post(() -> clickView2(mInflate));
    }
}
