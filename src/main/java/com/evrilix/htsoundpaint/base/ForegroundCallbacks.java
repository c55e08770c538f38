/*
 * Tracks whether the app is in the foreground by counting activities that are started but not yet
 * stopped. Going from 0 to 1 calls onBecameForeground with that activity, and going from 1 to 0
 * calls onBecameBackground. Creation and destruction of each activity are forwarded as they come.
 * With no listener set, nothing is forwarded but the count still changes.
 */
package com.evrilix.htsoundpaint.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * 监听应用前后台状态
 */
public class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {

    private CallbackListener mListener;
    private int activityCount = 0;

    public CallbackListener getListener() {
        return mListener;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (mListener != null) {
            mListener.onActivityCreated(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Moving from activity A to B starts B before stopping A, so the count goes 1, 2, 1 and
        // neither callback fires.
        activityCount++;
        if (activityCount == 1) {
            if (mListener != null) {
                mListener.onBecameForeground(activity);
            }

        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activityCount--;
        if (activityCount == 0) {
            if (mListener != null) {
                mListener.onBecameBackground();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (mListener != null) {
            mListener.onActivityDestoryed(activity);
        }
    }

    public void setListener(CallbackListener mListener) {
        this.mListener = mListener;
    }

    public interface CallbackListener {
        void onBecameForeground(Context context);

        void onBecameBackground();

        void onActivityCreated(Activity activity);

        void onActivityDestoryed(Activity activity);
    }

}
