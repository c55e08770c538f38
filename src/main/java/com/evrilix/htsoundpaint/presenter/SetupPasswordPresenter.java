/*
 * Drives a set-password screen: it holds the typed password, tells the view whether setup can
 * proceed, submits a password reset and stores the returned login. setPassword must run before
 * passwordReset, because the reset sends the stored pwd field rather than a parameter. On a reply
 * carrying a token, setSaveData saves the session to MMKV and registers the user id with the crash
 * reporter and push service, and only then is the view told setup succeeded. getCustomService
 * separately fetches CustomService data for a ServiceView.
 */
package com.evrilix.htsoundpaint.presenter;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BasePresenter;
import com.evrilix.htsoundpaint.model.bean.CustomService;
import com.evrilix.htsoundpaint.model.bean.User;
import com.evrilix.htsoundpaint.model.subscribe.AccountSubscribe;
import com.evrilix.htsoundpaint.model.subscribe.MainSubscribe;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.view.UserMvpView;
import com.tencent.bugly.crashreport.CrashReport;

public class SetupPasswordPresenter extends BasePresenter<UserMvpView> {

    /**
     * Starts empty, so setup stays disabled until setPassword supplies a non-empty value.
     */
    private String pwd = "";

    private boolean isCanSetup = false;

    private void setSaveData(User user) {
        MMKVUtils.getInstance().setToken(user.getToken());
        MMKVUtils.getInstance().setUser(user.getUserinfo());
        MMKVUtils.getInstance().setHasNewUser(user.isHasNewUser());
        MMKVUtils.getInstance().setHasChild(user.isHasChild());
        ApiUtil.setUa();
        CrashReport.setUserId(AppContext.getContext(), user.getUserinfo().getUserid() + "");
        // The push alias is the user id, with a _test suffix when AppContext.DEBUG is set so debug
        // and release registrations get different aliases; 1 is the sequence number passed to
        // JPush.
        JPushInterface.setAlias(AppContext.getContext(), 1, AppContext.DEBUG ? user.getUserinfo().getUserid() + "_test" : user.getUserinfo().getUserid() + "");
    }


    public void getCustomService() {
        MainSubscribe.newInstance().getCustomService()
                .subscribe(new BaseObserver<HttpResult<CustomService>>(disposables) {
                    @Override
                    public void onSuccess(HttpResult<CustomService> LongTimelessHttpRes) {
                        if (getMvpView() == null) return;
                        // The view is cast to UserMvpView.ServiceView, so calling this while the
                        // attached view lacks that interface throws ClassCastException.
                        getMvpView().safeExecute(view -> ((UserMvpView.ServiceView) view).getCustomService(LongTimelessHttpRes.data));
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> ((UserMvpView.ServiceView)view).fail(code, msg));
                    }
                });
    }

    public String getPassword() {
        return pwd;
    }

    public boolean isCanSetup() {
        return isCanSetup;
    }

    public void passwordReset(String countryCode, String mobileTrim, String code) {
        AccountSubscribe.newInstance().passwordReset(countryCode, mobileTrim, code, pwd)
                .subscribe(new BaseObserver<HttpResult<User>>(disposables) {
                    @Override
                    public void onSuccess(HttpResult<User> userHttpRes) {
                        if (getMvpView() == null) return;
                        User user = userHttpRes.data;
                        // A reply with no user or an empty token counts as a failed login. It
                        // reports the reply's own code with a fixed failure message.
                        if (user != null && !TextUtils.isEmpty(user.getToken())) {
                            setSaveData(user);
                            if (getMvpView() == null) return;
                            getMvpView().safeExecute(view -> ((UserMvpView.SetupPasswordMvpView) view).setupSuccess(user.isHasChild()));
                        } else {
                            if (getMvpView() == null) return;
                            getMvpView().safeExecute(view -> ((UserMvpView.SetupPasswordMvpView)view).loginFail(userHttpRes.code, "登录失败"));
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> view.fail(code, msg));
                    }
                });
    }

    public void setCanSetup() {
        // Any non-empty password allows setup. The view is notified on every call, even when the
        // value has not changed.
        isCanSetup = pwd.length() > 0;
        if (getMvpView() == null) return;
        getMvpView().safeExecute(view -> ((UserMvpView.SetupPasswordMvpView)view).canSetup(isCanSetup));
    }

    public void setPassword(String pwd) {
        this.pwd = pwd;
        setCanSetup();
    }
}
