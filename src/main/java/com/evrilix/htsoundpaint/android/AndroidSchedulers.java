package com.evrilix.htsoundpaint.android;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import yf.t_2;

/**
 * Android-specific Schedulers.
 *
 */
public final class AndroidSchedulers {

    /**
     * The main-thread scheduler is created through the plugin init hook, with MainHolder supplying
     * the default.
     */
    private static final t_2 MAIN_THREAD =
            RxAndroidPlugins.initMainThreadScheduler(
                    () -> MainHolder.DEFAULT
            );
    private AndroidSchedulers() {
        throw new AssertionError("No instances.");
    }

    /**
     * A {@link t_2} which executes actions on the Android main thread.
     */
    public static t_2 mainThread() {

        // Passed through the plugin hook on each call, so a registered override can replace it.
        return RxAndroidPlugins.onMainThreadScheduler(MAIN_THREAD);
    }

    /**
     * A {@link t_2} which executes actions on {@code looper}.
     *
     * @see HandlerScheduler
     */
    public static t_2 from(Looper looper) {
        return from(looper, false);
    }

    /**
     * A {@link t_2} which executes actions on {@code looper}.
     *
     * @see HandlerScheduler
     */
    @SuppressLint("NewApi")
    public static t_2 from(Looper looper, boolean async) {
        if (looper == null) throw new NullPointerException("looper == null");
        // Async messages need API 16, so below that async is always turned off.
        if (Build.VERSION.SDK_INT < 16) {
            async = false;
        } else if (async && Build.VERSION.SDK_INT < 22) {
            // Confirm that the method is available to call on this API level.
            Message message = Message.obtain();
            try {
                message.setAsynchronous(true);
            } catch (NoSuchMethodError e) {
                async = false;
            }
            // Returns the probe message to the pool, whichever way the probe went.
            message.recycle();
        }
        return new HandlerScheduler(new Handler(looper), async);
    }

    public static final class MainHolder {
        /**
         * The default main-thread scheduler never posts asynchronous messages.
         */
        public static final t_2 DEFAULT = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);

        private MainHolder() {
        }
    }
}
