/*
 * Backs the splash screen: it delegates the storage permission check and fetches a picture URL and
 * the flash ad popup data. Each reply is passed to the SplashMvpView on success or reported
 * through fail. The two requests do not depend on each other, and each result is dropped if the
 * view has detached.
 */
package com.evrilix.htsoundpaint.presenter;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.base.BasePresenter;
import com.evrilix.htsoundpaint.model.bean.SelectPop;
import com.evrilix.htsoundpaint.model.subscribe.MainSubscribe;
import com.evrilix.htsoundpaint.module.splash.SplashActivity;
import com.evrilix.htsoundpaint.view.SplashMvpView;

public class SplashPresenter extends BasePresenter<SplashMvpView> {

    private SplashActivity activity;

    /**
     * Only the storage permission is checked. The work is handed to the inherited
     * checkStoragePermission with the same listener.
     */
    public void checkPermission(SplashActivity splashActivity, PermissionCheckListener cb) {
        checkStoragePermission(splashActivity, cb);
    }

    public void getPicUrl() {
        MainSubscribe.newInstance().getPicUrl()
                .subscribe(new BaseObserver<HttpResult<String>>(disposables) {
                    @Override
                    public void onSuccess(HttpResult<String> picUrlHttpRes) {
                        if (getMvpView() == null) return;
                        // Only the reply's data string reaches the view, not its code or message.
                        getMvpView().safeExecute(view -> view.getPicUrlSuccess(picUrlHttpRes.data));
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> view.fail(code, msg));
                    }
                });
    }

    public void selectFlashAdPop() {
        MainSubscribe.newInstance().selectFlashAdPop()
                .subscribe(new BaseObserver<HttpResult<SelectPop>>(disposables) {
                    @Override
                    public void onSuccess(HttpResult<SelectPop> selectPopHttpRes) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> view.selectFlashAdPop(selectPopHttpRes.data));
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> view.fail(code, msg));
                    }
                });
    }

}
