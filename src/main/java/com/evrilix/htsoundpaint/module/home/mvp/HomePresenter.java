/*
 * Presenter for the home screen that fetches HomeInfo through MainSubscribe and passes the result
 * to the attached HomeView. Failures go to HomeView.fail. Responses without data are dropped, and
 * responses arriving after the view detaches are ignored.
 */
package com.evrilix.htsoundpaint.module.home.mvp;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.base.BasePresenter;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.model.subscribe.MainSubscribe;
import com.evrilix.htsoundpaint.presenter.BaseObserver;
import com.evrilix.htsoundpaint.view.MainMvpView;

public class HomePresenter extends BasePresenter<MainMvpView> {
    private static final String TAG = "HomePresenter";

    /**
     * The subscription is tracked in the presenter's disposables, so disposing them cancels a
     * pending request.
     */
    public void queryHomeNavRes() {
        MainSubscribe.newInstance()
                .queryHomeNavRes()
                .subscribe(new BaseObserver<HttpResult<HomeInfo>>(disposables) {
                    @Override
                    public void onFailure(int errorCode, String msg) {
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().safeExecute(view -> ((MainMvpView.HomeView) view).fail(errorCode, msg));
                    }

                    @Override
                    public void onSuccess(HttpResult<HomeInfo> result) {
                        if (getMvpView() == null) {
                            return;
                        }

                        HomeInfo info = result.data;
                        if (info == null) {
                            return;
                        }

                        // Both calls run in one safeExecute. getHomeSuccess receives the full info
                        // first, then setNavFragment receives its age-group list.
                        getMvpView().safeExecute(view -> {
                            MainMvpView.HomeView homeView = (MainMvpView.HomeView) view;
                            homeView.getHomeSuccess(info);
                            homeView.setNavFragment(info.getAgeGroupRes());
                        });
                    }
                });
    }
}
