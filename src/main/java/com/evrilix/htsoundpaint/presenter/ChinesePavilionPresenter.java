/*
 * Requests the pavilion navigation data on each getNavInfo call. It passes response.data to the
 * view's getPavilionSuccess, or calls getPavilionFail on error.
 */
package com.evrilix.htsoundpaint.presenter;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.base.BasePresenter;
import com.evrilix.htsoundpaint.model.bean.ChinesePavilion;
import com.evrilix.htsoundpaint.model.subscribe.ChinesePavilionSubscribe;
import com.evrilix.htsoundpaint.view.ChinesePavilionMvpView;

public class ChinesePavilionPresenter extends BasePresenter<ChinesePavilionMvpView> {

    public void getNavInfo(){
        ChinesePavilionSubscribe.newInstance().getNavInfo().subscribe(new BaseObserver<HttpResult<ChinesePavilion>>(disposables) {
            @Override public void onSuccess(HttpResult<ChinesePavilion> response) {
                getMvpView().safeExecute(chinesePavilionMvpView -> chinesePavilionMvpView.getPavilionSuccess(response.data));
            }
            // The failure code and message are dropped, so the view only learns that the request
            // failed.
            @Override public void onFailure(int code, String msg) {
                getMvpView().safeExecute(chinesePavilionMvpView -> chinesePavilionMvpView.getPavilionFail());
            }
        });
    }
}
