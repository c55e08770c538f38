/*
 * Presenter that holds its view only through a weak reference; getView returns null before
 * attachView, after detachView or once the view is collected, so callers must check isViewAttached
 * or null.
 */
package com.evrilix.htsoundpaint.base;

import com.evrilix.htsoundpaint.mvp.MvpPresenter;
import com.evrilix.htsoundpaint.mvp.MvpView;

import java.lang.ref.WeakReference;

public class MvpBasePresenter<V extends MvpView> implements MvpPresenter<V> {

    private WeakReference<V> viewRef;

    @Override
    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void detachView(boolean retainInstance) {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }
}
