/*
 * Builds GradientDrawable backgrounds (solid, gradient, rounded, stroked, oval) and renders a View
 * to an image file on external storage. Most colour and radius arguments are resource ids resolved
 * through AppContext.getContext(). The ForPx, ForParse and other marked variants take raw pixels
 * or ready ARGB values instead, and passing a pixel value where a resource id is expected makes
 * the Resources lookup throw. Corner arrays come from DensityUtil.getCornerRadii. Saving a view
 * goes through layoutView when the view has no size yet, then loadBitmapFromView, then
 * viewSaveToImage, which hands the bitmap to sharePic for the final file.
 */
package com.evrilix.htsoundpaint.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.view.View;

import com.evrilix.htsoundpaint.api.AppContext;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具类
 */
public class ImageUtils {

    /**
     * Appends an image-processing query carrying the target width, so width 200 gives url +
     * "?imageView2/3/w/200".
     */
    public static String formatQnUrl(int width, String url) {
        return url + "?imageView2/3/w/" + width;
    }

    /**
     * Keeps GradientDrawable's default top-to-bottom orientation and sets no corner radius.
     */
    public static GradientDrawable getDrawableGadient(int[] colors) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColors(colors);

        return shape;
    }

    public static GradientDrawable getDrawableShape(int color) {
        GradientDrawable shape = new GradientDrawable();
        // Here color is a colour resource id, not an ARGB value.
        int c = AppContext.getContext().getResources().getColor(color);
        shape.setColor(c);

        return shape;
    }

    public static GradientDrawable getDrawableShapeBlr(int color, int radius) {
        GradientDrawable shape = new GradientDrawable();
        int c = AppContext.getContext().getResources().getColor(color);
        shape.setColor(c);
        // Rounds only bottom-right and bottom-left. radius is a dimension resource id converted to
        // whole pixels.
        float[] radiuss = DensityUtil.getCornerRadii(0, 0, AppContext.getContext().getResources().getDimensionPixelSize(radius),
                AppContext.getContext().getResources().getDimensionPixelSize(radius));
        shape.setCornerRadii(radiuss);
        return shape;
    }

    public static GradientDrawable getDrawableShapeBlrForPx(int color, int radius) {
        GradientDrawable shape = new GradientDrawable();
        int c = AppContext.getContext().getResources().getColor(color);
        shape.setColor(c);
        // Uses the same bottom-corner rounding as getDrawableShapeBlr, but radius is already in
        // pixels.
        float[] radiuss = DensityUtil.getCornerRadii(0, 0, radius, radius);
        shape.setCornerRadii(radiuss);
        return shape;
    }

    /**
     * 四个角分别设置圆角,并且有描边
     */
    public static GradientDrawable getDrawableShapeBorderTB(int color, int strokeColor, int strokeWidth, int lt, int rt, int rb, int lb) {
        GradientDrawable shape = new GradientDrawable();
        int c = AppContext.getContext().getResources().getColor(color);
        shape.setColor(c);
        int sc = AppContext.getContext().getResources().getColor(strokeColor);
        // strokeWidth and all four corner radii are raw pixels, while both colours are resource
        // ids.
        shape.setStroke(strokeWidth, sc);
        float[] radiuss = DensityUtil.getCornerRadii(lt, rt, rb,lb);
        shape.setCornerRadii(radiuss);
        return shape;
    }

    /**
     * 椭圆形状
     */
    public static GradientDrawable getDrawableShapeCircle(int color, int radius) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(AppContext.getContext().getResources().getColor(color));
        // OVAL draws an ellipse that fills the drawable's bounds; it is a circle only when width
        // equals height.
        shape.setShape(GradientDrawable.OVAL);
        shape.setCornerRadius(radius);
        return shape;
    }

    /**
     * 传入的是已解析的颜色值,而不是资源id
     */
    public static GradientDrawable getDrawableShapeForParse(int color, int radius) {
        GradientDrawable shape = new GradientDrawable();
        // color must already be an ARGB int, for example from Color.parseColor, and radius is in
        // pixels.
        shape.setColor(color);
        shape.setCornerRadius(radius);
        return shape;
    }


    public static void layoutView(View v, int width, int height) {
        // 指定整个View的大小 参数是左上角 和右下角的坐标
        v.layout(0, 0, width, height);
        // Width is forced with EXACTLY while height is only capped with AT_MOST, so a wrap-content
        // view keeps its natural height up to the limit. The second layout then applies the
        // measured size.
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
        /** 当然，measure完后，并不会实际改变View的尺寸，需要调用View.layout方法去进行布局。 按示例调用layout函数后，View的大小将会变成你想要设置成的大小。 */
        v.measure(measuredWidth, measuredHeight);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    public static Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        // The view must already have a size, because createBitmap throws IllegalArgumentException
        // when the width or height is 0. Call layoutView first for a view that is not yet on
        // screen.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);

        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }

    /**
     * Writes the bitmap as a quality-100 JPEG named fileName.jpg in the external storage root,
     * deleting any existing file first, and returns its path. Returns an empty string when the
     * bitmap is null or the stream cannot be opened. Errors while creating or closing the file are
     * only printed.
     */
    private static String sharePic(Bitmap bitmap, String fileName) {
        File file = new File(Environment.getExternalStorageDirectory(), fileName + ".jpg");
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        FileOutputStream outStream = null;
        try {
            outStream = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (bitmap == null || outStream == null) {
            return "";
        }

        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);

        try {
            outStream.flush();
            outStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return file.getPath();
    }

    public static String viewSaveToImage(View view, String fileName) {
        Bitmap bitmap = loadBitmapFromView(view);
        try {

            // Without mounted external storage, the thrown exception jumps to the catch and skips
            // the PNG write, but sharePic below still runs.
            if (!Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                throw new Exception("创建文件失败!");
            }

            File file = new File(Environment.getExternalStorageDirectory().toString(),
                    fileName + ".jpg");

            FileOutputStream fos = null;
            fos = new FileOutputStream(file);
            // PNG is lossless, so the quality value 90 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);

            fos.flush();

            fos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        view.destroyDrawingCache();
        // sharePic deletes the file just written and rewrites the same fileName.jpg as a JPEG, so
        // the returned path points to the JPEG.
        return sharePic(bitmap, fileName);
    }

    public static GradientDrawable getDrawableGadient(int colors[], int cornerRadius) {
        GradientDrawable shape = new GradientDrawable();
        // Colours run left to right, and cornerRadius is in pixels.
        shape.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        shape.setColors(colors);
        shape.setCornerRadius(cornerRadius);
        return shape;

    }

    public static GradientDrawable getDrawableShape(int color, int radius) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(AppContext.getContext().getResources().getColor(color));
        // radius is in pixels here. A two-argument call binds to this overload rather than the
        // varargs one below, because Java prefers fixed arity.
        shape.setCornerRadius(radius);
        return shape;

    }

    /**
     * @param param  参数就是告诉系统，传入的radius是像素，还是根据分辨率计算的
     */
    public static GradientDrawable getDrawableShape(int color, int radius, int... param) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(AppContext.getContext().getResources().getColor(color));
        // Any extra argument switches radius to pixels, whatever its value; its contents are never
        // read. With no extra argument, radius is treated as a dimension resource id.
        if (param != null && param.length > 0) {
            shape.setCornerRadius(radius);

        } else {
            shape.setCornerRadius(AppContext.getContext().getResources().getDimensionPixelSize(radius));

        }

        return shape;

    }

    /**
     * 左上和左下两个角为圆角,传入param时radius按像素处理,否则按尺寸资源处理
     */
    public static GradientDrawable getDrawableShapeLtb(int color, int radius, int... param) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(AppContext.getContext().getResources().getColor(color));
        float r = 0;
        // As in getDrawableShape, an empty param means radius is a dimension resource id and any
        // value means pixels.
        if (param == null || param.length < 1) {
            r = AppContext.getContext().getResources().getDimensionPixelSize(radius);

        } else {
            r = radius;

        }
        // Rounds only top-left and bottom-left.
        float[] radiuss = DensityUtil.getCornerRadii(r, 0, 0, r);

        shape.setCornerRadii(radiuss);
        return shape;
    }

    /**
     * 左上和右上两个角为圆角
     */
    public static GradientDrawable getDrawableShapeTlr(int color, int radius) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(AppContext.getContext().getResources().getColor(color));
        // The top corners use the resource radius; the bottom corners stay square.
        float[] radiuss = DensityUtil.getCornerRadii(AppContext.getContext().getResources().getDimensionPixelSize(radius),
                AppContext.getContext().getResources().getDimensionPixelSize(radius), 0, 0);
        shape.setCornerRadii(radiuss);
        return shape;
    }

    /**
     * 右上和右下两个角为圆角
     */
    public static GradientDrawable getDrawableShapeRtb(int color, int radius) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(AppContext.getContext().getResources().getColor(color));
        float[] radiuss = DensityUtil.getCornerRadii(0,
                AppContext.getContext().getResources().getDimensionPixelSize(radius),
                AppContext.getContext().getResources().getDimensionPixelSize(radius), 0);
        shape.setCornerRadii(radiuss);
        return shape;
    }

    public static GradientDrawable getDrawableShapeTB(int color, int tl, int tr, int br, int bl) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(AppContext.getContext().getResources().getColor(color));
        // All four radii are raw pixels, given clockwise from top-left.
        float[] radiuss = DensityUtil.getCornerRadii(tl, tr, br, bl);
        shape.setCornerRadii(radiuss);
        return shape;
    }

    /**
     * 左上   和  右下  角边
     */
    public static GradientDrawable getDrawableShapeTlBr(int color, int radius) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(AppContext.getContext().getResources().getColor(color));
        // Diagonal rounding: top-left and bottom-right get radius, in pixels.
        float[] radiuss = DensityUtil.getCornerRadii(radius, 0, radius, 0);
        shape.setCornerRadii(radiuss);
        return shape;
    }

    /**
     * 左下   和  右上  角边
     */
    public static GradientDrawable getDrawableShapeTrBl(int color, int radius) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(AppContext.getContext().getResources().getColor(color));
        // The mirror diagonal: top-right and bottom-left get radius, in pixels.
        float[] radiuss = DensityUtil.getCornerRadii(0, radius, 0, radius);
        shape.setCornerRadii(radiuss);
        return shape;
    }

    /**
     * 此处传进来的颜色值是字符串形式的: #2DDFA9
     * 带描边,注意,这个方法如果一定要注意里面第三个参数,那是一个可变参数,可以传最多两个值,第一个是描边的宽度,第二个是描边的颜色
     * 如果这里不传的话,就默认当前是不需要描边
     */
    public static GradientDrawable getDrawableStrokeShape(String color, int radius, int... param) {
        GradientDrawable shape = new GradientDrawable();
        // Color.parseColor accepts forms such as "#2DDFA9" or "#AA2DDFA9" and throws
        // IllegalArgumentException for text it cannot parse.
        shape.setColor(Color.parseColor(color));
        shape.setCornerRadius(radius);
        // The stroke needs both values, so a single extra argument is ignored and any values after
        // the second are never read.
        if (param != null && param.length > 1) {
            shape.setStroke(AppContext.getContext().getResources().getDimensionPixelSize(param[0]), AppContext.getContext().getResources()
                    .getColor(param[1])); // 这里的param[0]就是描边宽度,param[1]代表当前描边要使用的颜色
        }
        return shape;
    }

    /**
     * 颜色为颜色资源,圆角为尺寸资源,描边参数同getDrawableStrokeShapeForpx
     */
    public static GradientDrawable getDrawableStrokeShape(int color, int radius, int... param) {
        // Resolves radius from a dimension resource, then passes the stroke arguments through
        // unchanged.
        return getDrawableStrokeShapeForpx(color, AppContext.getContext().getResources().getDimensionPixelSize(radius), param);
    }

    /**
     * 带描边,注意,这个方法如果一定要注意里面第三个参数,那是一个可变参数,可以传最多两个值,第一个是描边的宽度,第二个是描边的颜色
     * 如果这里不传的话,就默认当前是不需要描边
     */
    public static GradientDrawable getDrawableStrokeShapeForpx(int color, int radius, int... param) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(AppContext.getContext().getResources().getColor(color));
        shape.setCornerRadius(radius);
        // param[0] is a dimension resource id and param[1] a colour resource id, not raw values.
        if (param != null && param.length > 1) {
            shape.setStroke(AppContext.getContext().getResources().getDimensionPixelSize(param[0]), AppContext.getContext().getResources()
                    .getColor(param[1])); // 这里的param[0]就是描边宽度,param[1]代表当前描边要使用的颜色
        }
        return shape;
    }

    /**
     * 带描边,描边宽度为像素值,描边颜色为颜色资源
     */
    public static GradientDrawable getDrawableStrokeShapeForpx1(int color, int radius, int width, int strokeColor) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(AppContext.getContext().getResources().getColor(color));
        shape.setCornerRadius(radius);

        // Unlike the varargs variants, width here is in pixels, not a dimension resource.
        shape.setStroke(width, AppContext.getContext().getResources().getColor(strokeColor));
        return shape;
    }
}
