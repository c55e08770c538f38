/*
 * Hosts one NumCardView, built from the book folder path, page list and listener, and makes every
 * child fill this container. onMeasure hands the container's own measure specs straight to each
 * child, and onLayout places each child over the whole area. The touch listener returns false, so
 * it consumes no events.
 */
package com.evrilix.htsoundpaint.weight.card3d;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.model.bean.BookPage;
import com.evrilix.htsoundpaint.weight.bookview.OnReadStateChangeListener;

import java.util.List;

public class ScaleCardView extends ViewGroup  {

	private static final String TAG = "ScaleCardView";
	public GestureDetector gestureDetector;
	private Matrix mMatrix;
	private final float[] mMatrixValues = new float[9];
	private boolean intercept = false;
	private boolean onDoubleClick = false;

	private int mSceenWidth = ScreenUtils.getAppScreenWidth();
	private int mSceenHeight = ScreenUtils.getScreenHeight();
	private NumCardView cardView;

	public ScaleCardView(Context context, String filePath, List<BookPage> mPageList, OnReadStateChangeListener listener) {
		super(context);

		cardView = new NumCardView(context,filePath,mPageList, listener);
		addView(cardView);
		// Returning false leaves each event to the view's normal touch handling.
		this.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
	}


	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		final int count = getChildCount();
		for (int i = 0; i < count; i++) {
			final View child = getChildAt(i);
			// Every child fills this view's own area, so children overlap at full size.
			child.layout(0, 0, r - l, b - t);
		}
	}


	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		final int count = getChildCount();
		for (int i = 0; i < count; i++) {
			final View child = getChildAt(i);
			// Each child gets exactly the specs this container received, unchanged.
			child.measure(widthMeasureSpec, heightMeasureSpec);
		}

	}
}
