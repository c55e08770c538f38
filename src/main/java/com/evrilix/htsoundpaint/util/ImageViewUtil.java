/*
 * Sizes ImageViews to an aspect ratio, loads images into them through GlideUtil, toggles VIP and
 * limited-free badges, and snapshots views into bitmaps. The sizing methods work in one of two
 * ways. Some compute the missing side at once from the source dimensions and write it into the
 * view's existing LayoutParams before starting the load. Others register a one-shot global layout
 * listener that reads the measured side and does the same once layout has run. Most loaders take a
 * type, where 1 selects GlideUtil.intoDefault and any other value a rounded-corner load with the
 * radius. No state is kept between calls; contexts come from the arguments, the view or
 * AppContext.
 */
package com.evrilix.htsoundpaint.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;

/**
 * @classname: ImageViewUtil
 * @describe: ImageViewUtil 工具类
 */

public class ImageViewUtil {

    /**
     * Sets a badge on the TextView by type: 0 gives the VIP background and text, and 1 hides it
     * with GONE so it takes no layout space. Any other value shows the limited-free background and
     * text. A null view is ignored.
     */
    public static void setFreeStatus(int type, TextView textView) {

        if (textView != null) {
            if (type == 0) {
                textView.setVisibility(View.VISIBLE);
                textView.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.shape_flag_vip_8));
                textView.setText("VIP");

            } else if (type == 1) {
                textView.setVisibility(View.GONE);

            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setBackground(AppContext.getContext().getResources().getDrawable(R.drawable.shape_flag_limit_free_8));
                textView.setText("限免");

            }
        }
    }

    /**
     * Loads url without changing the view's size; the return value is always 0, not a measured
     * dimension.
     */
    public static int setImageSize(Context context, int type, int radius, final ImageView imageView, String url) {

        if (type == 1) {
            GlideUtil.intoDefault(context, url, imageView);
        } else {
            GlideUtil.intoCorner(context, radius, url, imageView);

        }


        return 0;
    }


    /**
     * Scales the view to a fixed height, keeping the source aspect ratio, and returns the width it
     * set.
     */
    public static int setImageSizeForHeight(int type, final int setHeight, int radius, int potoWidth, int potoHeight, final ImageView imageView, String url) {
        // Integer math multiplies before dividing, so a height of 300 for a 1200 by 900 source
        // gives 300*1200/900 = 400. A potoHeight of 0 throws ArithmeticException, and very large
        // products wrap around.
        int setWidth = setHeight * potoWidth / potoHeight;
        // The view must already have LayoutParams, typically from its parent; they are changed in
        // place and set again so the view requests a new layout.
        final ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = setWidth;
        layoutParams.height = setHeight;
        imageView.setLayoutParams(layoutParams);
        if (type == 1) {
            GlideUtil.intoDefault(AppContext.getContext(), url, imageView);
        } else {
            GlideUtil.intoCorner(AppContext.getContext(), radius, url, imageView);

        }

        return setWidth;
    }

    /**
     * Width-driven counterpart that returns the computed height and loads with the caller's
     * context.
     */
    public static int setImageSizeForWidth(Context context, int type, final int setWidth, int radius, int potoWidth, int potoHeight, final ImageView imageView, String url) {

        // Float division then truncation: 600 wide for a 1000 by 333 source gives 199800/1000 =
        // 199.8, stored as 199. A potoWidth of 0 does not throw here; a positive product becomes
        // Infinity, which the int cast turns into Integer.MAX_VALUE.
        int setHeight = (int) ((float) (potoHeight * setWidth) / potoWidth);
        final ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = setWidth;
        layoutParams.height = setHeight;

        imageView.setLayoutParams(layoutParams);

        if (type == 1) {
            GlideUtil.intoDefault(context, url, imageView);

        } else {
            GlideUtil.intoCorner(context, radius, url, imageView);

        }

        return setHeight;
    }

    /**
     * Same as the context overload but loads through AppContext; the all-int division truncates
     * the same way, 600*333/1000 = 199, and throws if potoWidth is 0.
     */
    public static int setImageSizeForWidth(int type, final int setWidth, int radius, int potoWidth, int potoHeight, final ImageView imageView, String url) {

        int setHeight = setWidth * potoHeight / potoWidth;
        final ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = setWidth;
        layoutParams.height = setHeight;

        imageView.setLayoutParams(layoutParams);

        if (type == 1) {
            GlideUtil.intoDefault(AppContext.getContext(), url, imageView);

        } else {
            GlideUtil.intoCorner(AppContext.getContext(), radius, url, imageView);

        }

        return setHeight;
    }


    /**
     * Sizes like setImageSizeForWidth, returning the height, but loads through
     * GlideUtil.intoCornerNotThumb with the radius.
     */
    public static int setImageSizeForWidthNotPlaceholder(int type, int setWidth, int radius, int potoWidth, int potoHeight, final ImageView imageView, String url) {

        int setHeight = setWidth * potoHeight / potoWidth;
        final ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = setWidth;
        layoutParams.height = setHeight;
        imageView.setLayoutParams(layoutParams);
        GlideUtil.intoCornerNotThumb(AppContext.getContext(), radius, url, imageView);


        return setHeight;
    }

    /**
     * a and b are the width and height parts of the ratio. The base is the smaller of ScreenUtils.getScreenWidth() and
     * ScreenUtils.getScreenHeight(): 1080 with a=16, b=9 gives 607 (607.5 truncated). a 0 throws.
     */
    public static int setHeightForScale(int a, int b) {
        int width = ScreenUtils.getScreenWidth() > ScreenUtils.getScreenHeight() ? ScreenUtils.getScreenHeight() : ScreenUtils.getScreenWidth();
        return width * b / a;
    }
    /**
     * The base is a third of ScreenUtils.getScreenWidth(): 2400 gives 800, so 16:9 gives 450.
     */
    public static int setHeightTabletForScale(int a, int b) {
        int width =ScreenUtils.getScreenWidth()/3 ;
        return width * b / a;
    }


    /**
     * Defers sizing until the view has been laid out, since getMeasuredWidth is 0 before that. The
     * height follows the given ratio: a measured width of 720 with 16 and 9 gives 405, and a
     * widthStandard of 0 throws inside the callback.
     */
    public static void setImageSizeForScale(Context context, int type, int radius, final int widthStandard, final int heightStandard, final ImageView imageView, final String url) {

        imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                final int setHeight = (imageView.getMeasuredWidth()) * heightStandard / widthStandard;
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.width = imageView.getMeasuredWidth();
                layoutParams.height = setHeight;
                imageView.setLayoutParams(layoutParams);
                if (type == 1) {
                    GlideUtil.intoDefault(context, url, imageView);
                } else {
                    GlideUtil.intoCorner(context, radius, url, imageView);

                }

                // Unregistering inside the callback makes the resize and load run once; without
                // it, each later layout pass, including the one setLayoutParams triggers, would
                // reload the image.
                imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Overload taking an int in place of the url string and passing it to the matching GlideUtil
     * overload; here the listener is removed before the resize rather than after the load.
     */
    public static void setImageSizeForScale(Context context, int type, int radius, final int widthStandard, final int heightStandard, final ImageView imageView, final int url) {

        imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                final int setHeight = (imageView.getMeasuredWidth()) * heightStandard / widthStandard;
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.width = imageView.getMeasuredWidth();
                layoutParams.height = setHeight;

                imageView.setLayoutParams(layoutParams);
                if (type == 1) {
                    GlideUtil.intoDefault(context, url, imageView);
                } else {
                    GlideUtil.intoCorner(context, radius, url, imageView);

                }

            }
        });
    }

    /**
     * Height-driven variant: keeps the measured height and derives the width, so a height of 200
     * with 3 and 4 gives 150. A heightStandard of 0 throws inside the callback.
     */
    public static void setImageSizeForScaleForH(int type, int radius, final int widthStandard, final int heightStandard, final ImageView imageView, final String url) {

        imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int setWidth = imageView.getMeasuredHeight() * widthStandard / heightStandard;
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.width = setWidth;
                layoutParams.height = imageView.getMeasuredHeight();
                imageView.setLayoutParams(layoutParams);
                if (type == 1) {
                    GlideUtil.intoDefault(AppContext.getContext(), url, imageView);
                } else {
                    GlideUtil.intoCorner(AppContext.getContext(), radius, url, imageView);

                }

            }
        });
    }

    /**
     * Int overload of the height-driven variant, loading through AppContext like the string one.
     */
    public static void setImageSizeForScaleForH(int type, int radius, final int widthStandard, final int heightStandard, final ImageView imageView, final int url) {

        imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int setWidth = imageView.getMeasuredHeight() * widthStandard / heightStandard;
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.width = setWidth;
                layoutParams.height = imageView.getMeasuredHeight();
                // LogUtil.i has an empty body, so this line writes nothing.
                LogUtil.i("ImageViewUtls", setWidth + "," + imageView.getMeasuredHeight());
                imageView.setLayoutParams(layoutParams);
                if (type == 1) {
                    GlideUtil.intoDefault(AppContext.getContext(), url, imageView);
                } else {
                    GlideUtil.intoCorner(AppContext.getContext(), radius, url, imageView);

                }

            }
        });
    }

    /**
     * Shows a corner badge image through the view's own context. 0 loads the VIP image and 2 the
     * limited-free image, both with the radius on two corners; any other value, including 1, hides
     * the view.
     */
    public static void setFreeStatus(int poto, final ImageView imageView, int radius) {

        if (poto == 0) {
            imageView.setVisibility(View.VISIBLE);
            // rounded top-left and bottom-right corners only
            float[] radii = {radius, 0f, radius, 0f};
            GlideUtil.intoCorner(imageView.getContext(), radii, R.mipmap.ic_freed_vip, imageView);

        } else if (poto == 2) {
            imageView.setVisibility(View.VISIBLE);
            float[] radii = {radius, 0f, radius, 0f};
            GlideUtil.intoCorner(imageView.getContext(), radii, R.mipmap.ic_freed_limited_exemption, imageView);

        } else {
            imageView.setVisibility(View.GONE);

        }

    }

    /**
     * Same badge rule as the ImageView overload of setFreeStatus, but loads with the given
     * context.
     */
    public static void setFreeStatusImage(Context context, int type, int radius, final ImageView imageView) {

        if (type == 0) {
            imageView.setVisibility(View.VISIBLE);
            // rounded top-left and bottom-right corners only
            float[] radii = {radius, 0f, radius, 0f};
            GlideUtil.intoCorner(context, radii, R.mipmap.ic_freed_vip, imageView);

        } else if (type == 2) {
            imageView.setVisibility(View.VISIBLE);
            float[] radii = {radius, 0f, radius, 0f};
            GlideUtil.intoCorner(context, radii, R.mipmap.ic_freed_limited_exemption, imageView);

        } else {
            imageView.setVisibility(View.GONE);

        }

    }

    /**
     * Width-driven sizing for an int image argument; returns the height, computed in int as
     * potoHeight*setWidth/potoWidth.
     */
    public static int setImageSizeForWidth(Context context, int type, final int setWidth, int radius, int potoWidth, int potoHeight, final ImageView imageView, int url) {

        int setHeight = potoHeight * setWidth / potoWidth;
        final ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = setWidth;
        layoutParams.height = setHeight;
        imageView.setLayoutParams(layoutParams);
        if (type == 1) {
            GlideUtil.intoDefault(context, url, imageView);

        } else {
            GlideUtil.intoCorner(context, radius, url, imageView);

        }


        return setHeight;
    }

    /**
     * Renders the view into a new ARGB_8888 bitmap of its current size. The view must have been
     * laid out, as Bitmap.createBitmap throws for a width or height of 0. The caller owns the
     * returned bitmap.
     */
    public static Bitmap getBitmapByScorw(View view, int radius) {
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);// 初始化
        // Bitmap，
        // 全透明状态
        Canvas canvas = new Canvas(b);// 将view（ImageView）渲染到Bitmap画布
        canvas.drawColor(AppContext.getContext().getColor(R.color.transparent));

        RectF rectF = new RectF(0, 0, view.getWidth(), view.getHeight());
        Paint paint = new Paint();
        paint.setColor(AppContext.getContext().getColor(R.color.transparent));
        paint.setAntiAlias(true);
        // The rounded rectangle is painted with the transparent color before the view draws on top
        // of it.
        canvas.drawRoundRect(rectF, radius, radius, paint);


        view.draw(canvas);// 将逻辑图层渲染到真实图层上
        return b;

    }

    public static View createFloatView(View v) {

        ImageView imageView = new ImageView(v.getContext());
        // Destroying the old cache first makes getDrawingCache build a fresh snapshot of the
        // view's current state rather than return an earlier one.
        v.destroyDrawingCache();
        v.setDrawingCacheEnabled(true);
        Bitmap cache = v.getDrawingCache();
        // If the cache is null or recycled, the returned ImageView is empty and has no layout
        // params.
        if (!(cache == null || cache.isRecycled())) {
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(lp);
            imageView.setImageBitmap(cache);

        }
        return imageView;
    }

}
