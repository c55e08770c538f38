/*
 * Sends the browseMallCallback request through WebViewSubscribe and relays the result to the
 * attached YouzanMvpview. Success calls the view's browseMallCallback, and failure calls fail with
 * the error code and message. Both go through safeExecute. The observer is given the presenter's
 * disposables.
 */
package com.evrilix.htsoundpaint.module.shop.mvp;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.base.BasePresenter;
import com.evrilix.htsoundpaint.model.subscribe.WebViewSubscribe;
import com.evrilix.htsoundpaint.presenter.BaseObserver;

/**
 * <p>
 * 商城
 */
public class YouzanPresenter extends BasePresenter<YouzanMvpview> {
    public void browseMallCallback() {
        WebViewSubscribe.newInstance().browseMallCallback()
                .subscribe(new BaseObserver<HttpResult>(disposables) {
                    @Override
                    public void onFailure(int errorCode, String msg) {
                        // The view may have detached while the request ran; returning here drops
                        // the result instead of calling into a missing view.
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().safeExecute(iBaseView -> iBaseView.fail(errorCode, msg));
                    }

                    @Override
                    public void onSuccess(HttpResult response) {
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().safeExecute(iBaseView -> iBaseView.browseMallCallback());
                    }
                });
    }


}
