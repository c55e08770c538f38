/*
 * Wraps a CompositeDisposable so a presenter can collect its subscriptions and cancel them
 * together.
 */
package com.evrilix.htsoundpaint.presenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 一个页面（presenter）的订阅集合，页面销毁时统一解除
 */
public class Disposables {

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void add(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    public void dispose() {
        // Once disposed, the CompositeDisposable disposes any newly added disposable immediately.
        compositeDisposable.dispose();
    }
}
