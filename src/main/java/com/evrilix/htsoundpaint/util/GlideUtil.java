/*
 * Static helpers that build Glide requests for ImageViews and notification targets. Most methods
 * start from load, which binds the request to the given context. They may pass through scale for
 * the trailing int, add transforms, a placeholder and an error drawable, and end with ownSize
 * before into. The rounded variants stack CenterCrop or FitCenter with RoundedCorners or
 * GranularRoundedCorners, converting dp radii with dp2px. A lazily created instance carries
 * clearView, pauseRequests and resumeRequests, and the remaining static helpers fetch bitmaps and
 * clear caches.
 */
package com.evrilix.htsoundpaint.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.NotificationTarget;
import com.bumptech.glide.request.target.Target;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide图片加载工具类
 * model 可以是网络地址、本地路径、File 或资源 id。
 * 结尾的 int 参数选择缩放方式：1 fitCenter，2 centerCrop，其它保持 ImageView 自身的 scaleType。
 * 名称里的 Corner 为圆角（默认单位 dp，ForPx 为像素），NotPlaceholder/NotHolder 不显示占位图，NotAnimate/NotAni 不做渐显。
 */
public class GlideUtil {

    /**
     * Parsed once when the class loads; placeholder wraps it in a new drawable for each request.
     */
    private static final int PLACEHOLDER_COLOR = Color.parseColor("#EEEEEE");

    private static GlideUtil instance;

    public static GlideUtil getInstance() {
        if (instance == null) {
            instance = new GlideUtil();
        }
        return instance;
    }

    /**
     * Returns a new ColorDrawable on each call, so requests never share one drawable instance.
     */
    private static Drawable placeholder() {
        return new ColorDrawable(PLACEHOLDER_COLOR);
    }

    private static int dp2px(Context context, float dp) {
        // Rounds to the nearest pixel by adding 0.5 before truncation: 8 dp at density 2.75 is
        // 22.0, plus 0.5 gives 22.5, which truncates to 22.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static RequestBuilder<Drawable> load(Context context, Object model) {
        // Glide.with ties the request to the lifecycle of an Activity or Fragment context; with an
        // application context the request follows the application instead.
        return Glide.with(context).load(model);
    }

    /**
     * 宽或高为 wrap_content 的 ImageView 按图片原尺寸加载：否则 Glide 取 View 量得的尺寸（无尺寸的占位图量得 1px），
     * 或在 View 尚无尺寸时取屏幕最长边，图片被缩成 1px 或放大到铺满。
     */
    private static RequestOptions ownSize(ImageView imageView) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        boolean wraps = params != null
                && (params.width == ViewGroup.LayoutParams.WRAP_CONTENT || params.height == ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only wrap_content views get SIZE_ORIGINAL; views with a fixed size or match_parent keep
        // the size Glide measures.
        return wraps ? RequestOptions.overrideOf(Target.SIZE_ORIGINAL) : new RequestOptions();
    }

    private static RequestBuilder<Drawable> scale(RequestBuilder<Drawable> builder, int... type) {
        // Only the first vararg counts; with no value, or a value other than 1 or 2, scaling is
        // left to the ImageView's scaleType.
        if (type != null && type.length > 0) {
            if (type[0] == 1) {
                return builder.fitCenter();
            } else if (type[0] == 2) {
                return builder.centerCrop();
            }
        }
        return builder;
    }

    /*--------------------------------- 无圆角 ---------------------------------*/

    public static void intoDefault(Object model, ImageView imageView) {
        intoDefault(imageView.getContext(), model, imageView);
    }

    public static void intoDefault(Context context, Object model, ImageView imageView, int... type) {
        // ownSize is applied last; apply merges only the options it sets, so the placeholder and
        // the scale chosen earlier are kept.
        scale(load(context, model), type).placeholder(placeholder()).error(placeholder()).apply(ownSize(imageView)).into(imageView);
    }

    public static void intoDefault(Context context, int width, int height, Object model, ImageView imageView) {
        // The explicit width and height take the place of ownSize, and no scale type is set here.
        load(context, model).override(width, height).placeholder(placeholder()).error(placeholder()).into(imageView);
    }

    public static void intoDefaultNotPlaceholder(Context context, Object model, ImageView imageView, int... type) {
        scale(load(context, model), type).apply(ownSize(imageView)).into(imageView);
    }

    public static void intoDefaultNotPlaceholderNotAni(Context context, Object model, ImageView imageView, int... type) {
        // dontAnimate also skips the cross-fade from the placeholder, so the image appears at
        // once.
        scale(load(context, model), type).dontAnimate().apply(ownSize(imageView)).into(imageView);
    }

    public static void intoDefaultNotAnimate(Context context, Object model, ImageView imageView) {
        // No error drawable is set, so a failed load leaves the placeholder showing.
        load(context, model).placeholder(placeholder()).dontAnimate().apply(ownSize(imageView)).into(imageView);
    }

    public static void intoDefaultNotHolder(Object model, ImageView imageView) {
        intoDefaultNotHolder(imageView.getContext(), model, imageView);
    }

    public static void intoDefaultNotHolder(Context context, Object model, ImageView imageView) {
        // No placeholder and no error drawable are set, so the view stays empty while loading and
        // after a failure.
        load(context, model).apply(ownSize(imageView)).into(imageView);
    }

    /*--------------------------------- 圆角 ---------------------------------*/

    public static void intoCorner(Context context, float radius, Object model, ImageView imageView) {
        // The dp radius is converted to px and routed through intoCornerForPx, so this load also
        // gets that method's thumbnail, placeholder and error drawable.
        intoCornerForPx(context, dp2px(context, radius), model, imageView);
    }

    /**
     * radii 依次为左上、右上、右下、左下的圆角（dp）
     */
    public static void intoCorner(Context context, float[] radii, Object model, ImageView imageView) {
        // CenterCrop runs before the corners, so they are cut from the cropped bitmap; radii needs
        // at least four entries.
        load(context, model)
                .transform(new CenterCrop(), new GranularRoundedCorners(dp2px(context, radii[0]), dp2px(context, radii[1]),
                        dp2px(context, radii[2]), dp2px(context, radii[3])))
                .placeholder(placeholder())
                .apply(ownSize(imageView)).into(imageView);
    }

    public static void intoCorner(Context context, int radius, Object model, int width, int height, ImageView imageView, int... type) {
        // The fixed size takes the place of ownSize, and the trailing int selects FitCenter only
        // when it is 1; any other value crops.
        RequestBuilder<Drawable> builder = load(context, model).override(width, height);
        boolean fit = type != null && type.length > 0 && type[0] == 1;
        // RoundedCorners rejects a radius of 0, so a radius that converts to 0 px is raised to 1
        // px.
        builder.transform(fit ? new FitCenter() : new CenterCrop(), new RoundedCorners(Math.max(1, dp2px(context, radius))))
                .placeholder(placeholder())
                .into(imageView);
    }

    public static void intoCornerForPx(Context context, int radius, Object model, ImageView imageView) {
        load(context, model)
                .transform(new CenterCrop(), new RoundedCorners(Math.max(1, radius)))
                .thumbnail(0.1f)
                .placeholder(placeholder())
                .error(placeholder())
                .apply(ownSize(imageView)).into(imageView);
    }

    /**
     * radii 依次为左上、右上、右下、左下的圆角（px）
     */
    public static void intoCornerForPx(Context context, int[] radii, Object model, ImageView imageView) {
        load(context, model)
                .transform(new CenterCrop(), new GranularRoundedCorners(radii[0], radii[1], radii[2], radii[3]))
                .placeholder(placeholder())
                .error(placeholder())
                .apply(ownSize(imageView)).into(imageView);
    }

    /**
     * 圆角(px)，不做居中裁剪
     */
    public static void intoCornerForPx1(Context context, int radius, Object model, ImageView imageView) {
        // Only the rounding transform runs, so the corners are cut on the image at its loaded
        // size, and the ImageView's scaleType then places it.
        load(context, model)
                .transform(new RoundedCorners(Math.max(1, radius)))
                .placeholder(placeholder())
                .apply(ownSize(imageView)).into(imageView);
    }

    public static void intoCornerForPxCache(Context context, int radius, Object model, ImageView imageView) {
        load(context, model)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CenterCrop(), new RoundedCorners(Math.max(1, radius)))
                .placeholder(placeholder())
                .apply(ownSize(imageView)).into(imageView);
    }

    public static void intoCornerForPxNotPlaceholder(Context context, int radius, Object model, ImageView imageView) {
        load(context, model)
                .transform(new CenterCrop(), new RoundedCorners(Math.max(1, radius)))
                .apply(ownSize(imageView)).into(imageView);
    }

    /**
     * radii 依次为左上、右上、右下、左下的圆角（px）
     */
    public static void intoCornerForPxNotPlaceholder(Context context, int[] radii, Object model, ImageView imageView) {
        load(context, model)
                .transform(new CenterCrop(), new GranularRoundedCorners(radii[0], radii[1], radii[2], radii[3]))
                .apply(ownSize(imageView)).into(imageView);
    }

    public static void intoCornerNotHolderForPx(Context context, int radius, Object model, ImageView imageView) {
        // Same as intoCornerForPxNotPlaceholder; the radius is already in px.
        intoCornerForPxNotPlaceholder(context, radius, model, imageView);
    }

    public static void intoCornerNotThumb(Context context, int radius, Object model, ImageView imageView) {
        // Radius in dp, with no thumbnail and no placeholder.
        load(context, model)
                .transform(new CenterCrop(), new RoundedCorners(Math.max(1, dp2px(context, radius))))
                .apply(ownSize(imageView)).into(imageView);
    }

    public static void intoCornerCrop(Context context, int radius, Object model, ImageView imageView) {
        // dp entry point for intoCornerCropForPx.
        intoCornerCropForPx(context, dp2px(context, radius), model, imageView);
    }

    public static void intoCornerCropForPx(Context context, int radius, Object model, ImageView imageView) {
        load(context, model)
                .transform(new CenterCrop(), new RoundedCorners(Math.max(1, radius)))
                .placeholder(placeholder())
                .apply(ownSize(imageView)).into(imageView);
    }

    public static void intoCornerCropNotPlaceholder(Context context, int radius, Object model, ImageView imageView) {
        load(context, model)
                .transform(new CenterCrop(), new RoundedCorners(Math.max(1, dp2px(context, radius))))
                .apply(ownSize(imageView)).into(imageView);
    }

    public static void intoCornerFitCenter(Context context, int radius, Object model, ImageView imageView) {
        intoCornerFitCenterForPx(context, dp2px(context, radius), model, imageView);
    }

    public static void intoCornerFitCenterForPx(Context context, int radius, Object model, ImageView imageView) {
        // FitCenter keeps the whole image inside the target size, and the corners are rounded on
        // that fitted bitmap.
        load(context, model)
                .transform(new FitCenter(), new RoundedCorners(Math.max(1, radius)))
                .placeholder(placeholder())
                .apply(ownSize(imageView)).into(imageView);
    }

    /**
     * 图片拉伸铺满 ImageView 后再切圆角
     */
    public static void intoCornerFitXY(Context context, int radius, Object model, ImageView imageView) {
        // FIT_XY on the view matches the stretch that FitXY has already applied to the bitmap.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        load(context, model)
                .transform(new FitXY(), new RoundedCorners(Math.max(1, dp2px(context, radius))))
                .placeholder(placeholder())
                .apply(ownSize(imageView)).into(imageView);
    }

    /**
     * 把图片拉伸到目标尺寸，与 FIT_XY 一致
     */
    private static class FitXY extends BitmapTransformation {
        private static final byte[] ID = "GlideUtil.FitXY".getBytes(StandardCharsets.UTF_8);

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // Returning the input unchanged tells Glide that no new bitmap was made.
            if (toTransform.getWidth() == outWidth && toTransform.getHeight() == outHeight) {
                return toTransform;
            }
            // Each axis is scaled on its own with filtering, so the aspect ratio is not kept;
            // 400×300 into 200×200 halves the width and scales the height by 2/3.
            return Bitmap.createScaledBitmap(toTransform, outWidth, outHeight, true);
        }

        @Override
        public boolean equals(Object o) {
            // FitXY has no parameters, so all instances are equal; equals, hashCode and the disk
            // cache key let Glide reuse cached results across instances.
            return o instanceof FitXY;
        }

        @Override
        public int hashCode() {
            return FitXY.class.hashCode();
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // The fixed ID bytes form the disk cache key; changing them stops earlier cached FitXY
            // results from matching.
            messageDigest.update(ID);
        }
    }

    /*--------------------------------- GIF ---------------------------------*/

    public static void loadGifImage(Context context, ImageView imageView, Object model) {
        // asGif decodes only GIF data, so a model that is not a GIF fails to load here.
        Glide.with(context).asGif().load(model).apply(ownSize(imageView)).into(imageView);
    }

    public static void loadGifImage(Context context, ImageView imageView, Object model, DiskCacheStrategy strategy) {
        Glide.with(context).asGif().load(model).diskCacheStrategy(strategy).apply(ownSize(imageView)).into(imageView);
    }

    /**
     * loops 为播放次数，播完停在最后一帧
     */
    public static void loadGifImage(Context context, ImageView imageView, Object model, DiskCacheStrategy strategy, final int loops) {
        Glide.with(context).asGif().load(model).diskCacheStrategy(strategy)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // Returning false lets Glide go on to show the failure on the target as
                        // usual.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The loop count is set before returning false, so Glide then displays the
                        // drawable with it; for example, 1 plays the animation once.
                        resource.setLoopCount(loops);
                        return false;
                    }
                })
                .apply(ownSize(imageView)).into(imageView);
    }

    /*--------------------------------- 其它 ---------------------------------*/

    /**
     * 同步取图，须在子线程调用，失败返回 null
     */
    public static Bitmap getBitmap(Context context, Object model) {
        try {
            // submit loads at the original size and get blocks until it finishes; Glide throws
            // when get is called on the main thread, which lands in the catch and returns null.
            return Glide.with(context).asBitmap().load(model).submit().get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void displayImageForTarget(Context context, NotificationTarget target, Object model) {
        // Loads a bitmap into a RemoteViews image of a notification.
        Glide.with(context).asBitmap().load(model).into(target);
    }

    /**
     * 清除磁盘缓存（在子线程执行）
     */
    public static void clearImageDiskCache(final Context context) {
        // Glide requires clearDiskCache to run off the main thread, so it runs on the AsyncTask
        // pool.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> Glide.get(context).clearDiskCache());
    }

    /**
     * 清除内存缓存（主线程）
     */
    public static void clearImageMemoryCache(Context context) {
        // Glide requires clearMemory to run on the main thread.
        Glide.get(context).clearMemory();
    }

    /**
     * Instance methods are reached through getInstance; this cancels any load for the view and
     * frees its resource.
     */
    public void clearView(Context context, @NonNull ImageView imageView) {
        Glide.with(context).clear(imageView);
    }

    public void pauseRequests(Context context) {
        // Holds back requests for the context's lifecycle until resumeRequests is called.
        Glide.with(context).pauseRequests();
    }

    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }
}
