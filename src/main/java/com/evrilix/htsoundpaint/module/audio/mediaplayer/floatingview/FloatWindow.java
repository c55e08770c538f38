/*
 * Lazily created singleton that holds one floating view and a list of weak activity references.
 * The last live, unfinished activity in the list counts as current. attach moves an activity to
 * the end and, if the view is already on screen, reparents it into that activity's content
 * FrameLayout; detach removes it from that activity only. add and show both place the view in the
 * current activity, and add also makes it visible. setLayout rebuilds the view in place, and
 * showPlaying and showPaused drive an endless cover rotation.
 */
package com.evrilix.htsoundpaint.module.audio.mediaplayer.floatingview;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 全局唯一的音频悬浮窗。
 * 同一个 DkFloatingView 在界面之间移动：attach 记录界面，show/add 把悬浮窗放进当前界面的内容区。
 */
public class FloatWindow implements IFloatingView {
    /**
     * volatile makes the double-checked locking in get publish a fully built instance.
     */
    private static volatile FloatWindow sInstance;

    /**
     * Created only by ensureView and set to null only by setLayout. Public methods that need a
     * view go through ensureView.
     */
    private DkFloatingView mView;
    @LayoutRes
    private int mLayoutId = R.layout.layout_float_view;
    /**
     * Kept so a view rebuilt by setLayout loads the same image again.
     */
    private String mImageUrl;
    private FloatWindowListener mListener;
    /**
     * Bound to the icon of the view that existed when it was created, so a rebuilt view needs a
     * new animator.
     */
    private ObjectAnimator mRotateAnimator;
    // 已 attach 的界面，最后一个是当前界面
    private final List<WeakReference<Activity>> mActivities = new ArrayList<>();

    private FloatWindow() {
    }

    public static FloatWindow get() {
        if (sInstance == null) {
            synchronized (FloatWindow.class) {
                if (sInstance == null) {
                    sInstance = new FloatWindow();
                }
            }
        }
        return sInstance;
    }

    /**
     * 记录界面；悬浮窗已在显示时随之移到这个界面
     */
    public FloatWindow attach(Activity activity) {
        if (activity == null) {
            return this;
        }
        // Removing any earlier entry first means an activity appears at most once and always moves
        // to the end as the newest.
        forget(activity);
        mActivities.add(new WeakReference<>(activity));
        // A view with no parent is not moved, so attaching never puts a removed window back on
        // screen.
        if (mView != null && mView.getParent() != null) {
            putInto(getRoot(activity));
        }
        return this;
    }

    public FloatWindow detach(Activity activity) {
        FrameLayout root = getRoot(activity);
        // The view is removed only when it sits in this activity's content, so detaching another
        // activity leaves it where it is.
        if (mView != null && root != null && mView.getParent() == root) {
            root.removeView(mView);
        }
        forget(activity);
        return this;
    }

    /**
     * 换一个浮层布局，已有的悬浮窗按新布局重建
     */
    public FloatWindow setLayout(@LayoutRes int layoutId) {
        // The same id returns early, keeping the existing view and its state.
        if (layoutId == mLayoutId) {
            return this;
        }
        mLayoutId = layoutId;
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            // Parent and visibility are captured so the new view takes the old one's place with
            // the same shown or hidden state.
            int visibility = mView.getVisibility();
            if (parent != null) {
                parent.removeView(mView);
            }
            // The animator points at the old icon, so it is cancelled and dropped. showPlaying
            // builds a new one for the new icon.
            stopRotate();
            mView = null;
            // ensureView builds the new view and reloads the image and listener onto it.
            ensureView();
            mView.setVisibility(visibility);
            if (parent != null) {
                parent.addView(mView);
            }
        }
        return this;
    }

    public FloatWindow setImageUrl(String url) {
        mImageUrl = url;
        loadImage();
        return this;
    }

    /**
     * 把悬浮窗加到当前界面并显示
     */
    public FloatWindow add() {
        ensureView();
        mView.setVisibility(View.VISIBLE);
        // With no live activity, getRoot returns null and putInto does nothing. The view is then
        // created and visible but not on screen.
        putInto(getRoot(currentActivity()));
        return this;
    }

    /**
     * 把悬浮窗从界面上移除
     */
    public FloatWindow remove() {
        // A view that was never added produces no onRemove callback.
        if (mView != null && mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
            if (mListener != null) {
                mListener.onRemove(mView);
            }
        }
        return this;
    }

    /**
     * 播放中：封面转动
     */
    public void showPlaying() {
        // This creates the view if needed, so the animation can be set up before add or show.
        ImageView icon = ensureView().findViewById(R.id.icon);
        if (icon == null) {
            return;
        }
        // After setLayout, for example, the target is the old icon, so a new animator is created
        // for the new one.
        if (mRotateAnimator == null || mRotateAnimator.getTarget() != icon) {
            stopRotate();
            mRotateAnimator = ObjectAnimator.ofFloat(icon, View.ROTATION, 0f, 360f);
            // One full turn takes 8 seconds, with linear timing so the speed stays constant.
            mRotateAnimator.setDuration(8000);
            mRotateAnimator.setInterpolator(new LinearInterpolator());
            mRotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mRotateAnimator.start();
        } else if (mRotateAnimator.isPaused()) {
            mRotateAnimator.resume();
        } else if (!mRotateAnimator.isStarted()) {
            mRotateAnimator.start();
        }
    }

    /**
     * 暂停：封面停在当前角度
     */
    public void showPaused() {
        if (mRotateAnimator != null && mRotateAnimator.isRunning()) {
            mRotateAnimator.pause();
        }
    }

    public FloatWindow setListener(FloatWindowListener listener) {
        mListener = listener;
        // Binding right away covers a view that already exists. Otherwise ensureView binds when it
        // creates the view.
        bindListener();
        return this;
    }

    @Override
    public View getView() {
        return ensureView().getView();
    }

    /**
     * 把悬浮窗放进当前界面，可见性不变
     */
    @Override
    public void show() {
        ensureView();
        putInto(getRoot(currentActivity()));
    }

    @Override
    public void hide() {
        if (mView != null) {
            mView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setOnClickListener(DkFloatingView.ViewClickListener listener) {
        // bindListener also calls setOnClickListener on the same view, both when a listener is set
        // and when a view is created.
        ensureView().setOnClickListener(listener);
    }

    private DkFloatingView ensureView() {
        if (mView == null) {
            // The application context lets the same view be added to any activity without keeping
            // one alive.
            mView = new DkFloatingView(AppContext.getContext(), mLayoutId, null);
            loadImage();
            bindListener();
        }
        return mView;
    }

    private void bindListener() {
        if (mView == null || mListener == null) {
            return;
        }
        mView.setOnClickListener(new DkFloatingView.ViewClickListener() {
            @Override
            public void onClick(View view) {
                // mListener is read at click time, so a new listener takes effect without
                // rebinding, and a null one makes clicks do nothing.
                if (mListener == null) {
                    return;
                }
                // Clicks on the view with id iv_close go to onClose. Every other id goes to
                // onClick.
                if (view.getId() == R.id.iv_close) {
                    mListener.onClose(mView);
                } else {
                    mListener.onClick(mView);
                }
            }
        });
    }

    private void loadImage() {
        // Nothing is loaded before the view exists or without a URL. ensureView calls this again
        // once it creates the view.
        if (mView == null || TextUtils.isEmpty(mImageUrl)) {
            return;
        }
        ImageView icon = mView.findViewById(R.id.icon);
        if (icon != null) {
            // The request uses the application context and a circle crop, so it is not tied to any
            // activity's lifecycle.
            Glide.with(AppContext.getContext()).load(mImageUrl)
                    .apply(RequestOptions.circleCropTransform()).into(icon);
        }
    }

    private void stopRotate() {
        if (mRotateAnimator != null) {
            mRotateAnimator.cancel();
            mRotateAnimator = null;
        }
    }

    private void putInto(FrameLayout root) {
        // Returning early when the view is already in this root avoids a needless remove and
        // re-add.
        if (root == null || mView == null || mView.getParent() == root) {
            return;
        }
        // A view can have only one parent, and addView throws otherwise, so the view leaves the
        // previous activity's content first.
        if (mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        root.addView(mView);
    }

    private void forget(Activity activity) {
        // The same pass also drops references whose activity has been garbage-collected.
        Iterator<WeakReference<Activity>> it = mActivities.iterator();
        while (it.hasNext()) {
            Activity a = it.next().get();
            if (a == null || a == activity) {
                it.remove();
            }
        }
    }

    // 最近 attach 且未结束的界面
    private Activity currentActivity() {
        // Walks from the newest entry. Destroyed or collected activities are removed, while
        // finishing ones are skipped but kept until destroyed.
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            Activity a = mActivities.get(i).get();
            if (a == null || a.isDestroyed()) {
                mActivities.remove(i);
            } else if (!a.isFinishing()) {
                return a;
            }
        }
        return null;
    }

    private static FrameLayout getRoot(Activity activity) {
        if (activity == null) {
            return null;
        }
        // android.R.id.content is the FrameLayout that holds the activity's layout. Any other type
        // gives null, and the view is not placed.
        View content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return content instanceof FrameLayout ? (FrameLayout) content : null;
    }
}
