/*
 * Fetches the growth home list through CourseSubscribe and passes either the list or the failure
 * code and message to GrowupHomeMvpView. Both callbacks do nothing when no view is attached.
 */
package com.evrilix.htsoundpaint.presenter;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.base.BasePresenter;
import com.evrilix.htsoundpaint.model.bean.GrowupHome;
import com.evrilix.htsoundpaint.model.subscribe.CourseSubscribe;
import com.evrilix.htsoundpaint.view.GrowupHomeMvpView;

import java.util.List;

public class GrowupHomePresenter extends BasePresenter<GrowupHomeMvpView> {

    public void growupHome(){
        CourseSubscribe.newInstance().growupHome()
                .subscribe(new BaseObserver<HttpResult<List<GrowupHome>>>(disposables) {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(t -> t.fail(code, msg));
                    }

                    @Override
                    public void onSuccess(HttpResult<List<GrowupHome>> result) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(t -> t.getGrowupHome(result.data));
                    }
                });
    }
}
