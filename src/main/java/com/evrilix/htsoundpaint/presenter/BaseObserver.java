/*
 * Base Rx Observer for the presenters' network calls. It registers each subscription in a shared
 * Disposables container and turns every response or error into one of two callbacks that
 * subclasses implement, onSuccess or onFailure. Server result codes decide between the two, and a
 * fixed set of codes also finishes all activities.
 */
package com.evrilix.htsoundpaint.presenter;

import android.text.TextUtils;

import io.reactivex.disposables.Disposable;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.HttpResultLogin;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.model.bean.ResponseError;
import com.evrilix.htsoundpaint.retrofit.RetrofitHttpException;
import com.evrilix.htsoundpaint.util.LogUtil;

import io.reactivex.Observer;

/**
 * <p>观察者实现</p>
 *
 */
public abstract class BaseObserver<T> implements Observer<T> {

    public Disposables disposables;

    public BaseObserver(Disposables disposables) {
        // A null container is replaced by a fresh one, so onSubscribe can always add to it.
        this.disposables = disposables == null ? new Disposables() : disposables;
    }

    /**
     * 错误回调
     */
    @Override
    public void onError(Throwable e) {
        // A missing error, or one without a message, skips the exception mapper and reports code
        // -1 with the generic network message.
        if (e == null || TextUtils.isEmpty(e.getMessage())) {
            onFailure(-1, "网络开小差,请稍后再试哦!");
        } else {
            ResponseError responseError = RetrofitHttpException.handleException(e);
            onFailure(responseError.getStatus(), responseError.getMessage());
            LogUtil.e("BaseObserver", e.getMessage());
        }

    }

    @Override
    public void onComplete() {
    }


    @Override
    public void onSubscribe(Disposable d) {
        //保存订阅以便统一解除
        disposables.add(d);
    }

    @Override
    public void onNext(T response) {
        // T must be HttpResult or HttpResultLogin, because anything else reaches the cast below
        // and throws ClassCastException. Both branches apply the same rules: 0 or 200 succeed, and
        // the four listed codes fail and then close every activity after onFailure has run. Code
        // 101 fails with the generic message instead of the server text, and any other code fails
        // with the server's msg.
        if(response instanceof HttpResult) {
            HttpResult ht =  (HttpResult)response;
            if (ht.code == 0 || ht.code == 200) {
                onSuccess(response);
            } else if (ht.code == 9013 || ht.code == 811013||ht.code == 811011 || ht.code == 811029) {
                onFailure(ht.code, ht.msg);
                //关闭所有activity
                AppContext.finishAllActivity();
            } else if (ht.code == 101) {
                onFailure(ht.code, "网络开小差,请稍后再试哦!");
            } else {
                onFailure(ht.code, ht.msg);
            }
        }else {
            HttpResultLogin ht =  (HttpResultLogin)response;
            if (ht.code == 0 || ht.code == 200) {
                onSuccess(response);
            } else if (ht.code == 9013 || ht.code == 811013||ht.code == 811011 || ht.code == 811029) {
                onFailure(ht.code, ht.msg);
                //关闭所有activity
                AppContext.finishAllActivity();
            } else if (ht.code == 101) {
                onFailure(ht.code, "网络开小差,请稍后再试哦!");
            } else {
                onFailure(ht.code, ht.msg);
            }
        }

    }

    public abstract void onSuccess( final T response);

    public abstract void onFailure(int code, String msg);
}
