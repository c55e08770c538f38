/*
 * A plain View subclass whose four constructors only forward to the matching View constructors,
 * adding no drawing, state or behaviour of its own.
 */
package com.evrilix.htsoundpaint.weight.island;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class IsLandView extends View {

    public IsLandView(Context context) {
        super(context);
    }

    public IsLandView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IsLandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public IsLandView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
