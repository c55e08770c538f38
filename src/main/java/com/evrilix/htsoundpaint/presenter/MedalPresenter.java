/*
 * Loads medal data for the current child and routes each server reply to the attached view. Each
 * method except selectPopList reads the child id from MMKVUtils at call time. Each method issues
 * one request through MedalSubscribe or MainSubscribe and subscribes a BaseObserver built with the
 * presenter's shared disposables container. Both callbacks return first when no view is attached.
 * They then cast the view to the sub-interface that method serves (GainBadgeMvpView,
 * GainBadgeShareMvpView or MyBadgeMvpView), so the attached view must implement that interface for
 * any call it triggers.
 */
package com.evrilix.htsoundpaint.presenter;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.base.BasePresenter;
import com.evrilix.htsoundpaint.model.bean.BadgeShareInfo;
import com.evrilix.htsoundpaint.model.bean.Medal;
import com.evrilix.htsoundpaint.model.bean.SelectPop;
import com.evrilix.htsoundpaint.model.subscribe.MainSubscribe;
import com.evrilix.htsoundpaint.model.subscribe.MedalSubscribe;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.view.MedalMvpView;

import java.util.List;

public class MedalPresenter extends BasePresenter<MedalMvpView> {

    /**
     * 领取勋章
     */
    public void gainBadge() {
        // The child id is read fresh on every call, so changing the stored child before calling
        // changes which child the badge is claimed for.
        int childId = MMKVUtils.getInstance().getChildId();
        MedalSubscribe.newInstance().gainBadge(childId)
                .subscribe(new BaseObserver<HttpResult<List<Medal>>>(disposables) {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (getMvpView() == null) {
                            return;
                        }
                        // Failures go to gainBadgeFail with the server code and message unchanged;
                        // the null check above drops the result once no view is attached.
                        getMvpView().safeExecute(view -> ((MedalMvpView.GainBadgeMvpView) view).gainBadgeFail(code,msg));
                    }

                    @Override
                    public void onSuccess(HttpResult<List<Medal>> result) {
                        if (getMvpView() == null) {
                            return;
                        }
                        // result.data is the medal list returned for this claim, passed on as
                        // received with no filtering.
                        getMvpView().safeExecute(view -> ((MedalMvpView.GainBadgeMvpView) view).gainBadgeSuccess(result.data));
                    }
                });
    }

    /**
     * 获取分享勋章的数据
     * @param badgeId 勋章id
     */
    public void getBadgeShareInfo(int badgeId) {
        int childId = MMKVUtils.getInstance().getChildId();
        // This is the only medal call that sends a badge id; the current child id travels with it.
        MedalSubscribe.newInstance().getBadgeShareInfo(badgeId,childId)
                .subscribe(new BaseObserver<HttpResult<BadgeShareInfo>>(disposables) {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (getMvpView() == null) {
                            return;
                        }
                        // A screen requesting share info must implement GainBadgeShareMvpView,
                        // otherwise this cast throws ClassCastException.
                        getMvpView().safeExecute(view -> ((MedalMvpView.GainBadgeShareMvpView) view).fail(code,msg));
                    }

                    @Override
                    public void onSuccess(HttpResult<BadgeShareInfo> result) {
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().safeExecute(view -> ((MedalMvpView.GainBadgeShareMvpView) view).getShareInfoSuccess(result.data));
                    }
                });
    }

    /**
     * 我的勋章
     */
    public void myBadge() {
        int childId = MMKVUtils.getInstance().getChildId();
        MedalSubscribe.newInstance().myBadge(childId)
                .subscribe(new BaseObserver<HttpResult<List<Medal>>>(disposables) {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().safeExecute(view -> ((MedalMvpView.MyBadgeMvpView) view).fail(code,msg));
                    }

                    @Override
                    public void onSuccess(HttpResult<List<Medal>> result) {
                        if (getMvpView() == null) {
                            return;
                        }
                        // The child's earned medals go to myBadgeSuccess as returned; failures go
                        // to MyBadgeMvpView.fail.
                        getMvpView().safeExecute(view -> ((MedalMvpView.MyBadgeMvpView) view).myBadgeSuccess(result.data));
                    }
                });
    }

    /**
     * 获取弹窗列表
     */
    public void selectPopList() {
        // No child id is sent here. Both outcomes of the popup-list request go to
        // GainBadgeMvpView, and its failure uses the generic fail rather than gainBadgeFail.
        MainSubscribe.newInstance().selectPopList()
                .subscribe(new BaseObserver<HttpResult<List<SelectPop>>>(disposables) {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().safeExecute(view -> ((MedalMvpView.GainBadgeMvpView) view).fail(code,msg));
                    }

                    @Override
                    public void onSuccess(HttpResult<List<SelectPop>> result) {
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().safeExecute(view -> ((MedalMvpView.GainBadgeMvpView) view).getSelectPopList(result.data));
                    }
                });
    }
}
