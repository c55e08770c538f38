/*
 * Holds the phone-verification form state (phone, code, area code and protocol consent) and turns
 * it into enable flags and SMS or voice code requests. setPhone and setCode recompute canVerify
 * through setCanLogin. canSend is recomputed only when canSendCode is called, so a caller changing
 * phone or statesCode must call canSendCode to refresh that flag. sendCode and sendVoiceCode send
 * the current phone and statesCode, and their success path reports the server's msg text.
 * setSaveData stores a logged-in User's session in MMKVUtils and tags crash reports and the push
 * alias with the user id.
 */
package com.evrilix.htsoundpaint.presenter;

import cn.jpush.android.api.JPushInterface;

import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BasePresenter;
import com.evrilix.htsoundpaint.model.bean.CustomService;
import com.evrilix.htsoundpaint.model.bean.User;
import com.evrilix.htsoundpaint.model.subscribe.AccountSubscribe;
import com.evrilix.htsoundpaint.model.subscribe.MainSubscribe;
import com.evrilix.htsoundpaint.retrofit.JsonUtils;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.view.UserMvpView;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Map;

public class PhoneVerifyPresenter extends BasePresenter<UserMvpView.PhoneVerifyMvpView> {
    private boolean isAgreeProtocol = false;
    private String code = "";
    private String phone = "";
    /**
     * Defaults to "86", the one area code for which canSendCode demands an 11-character number.
     */
    private String statesCode = "86";
    private boolean canSend = false;
    private boolean canVerify = false;

    /**
     * Persists the token, user info and the new-user and has-child flags. It then refreshes the
     * user agent and binds the user id to crash reporting and the push alias.
     */
    private void setSaveData(User data) {
        MMKVUtils.getInstance().setToken(data.getToken());
        MMKVUtils.getInstance().setUser(data.getUserinfo());
        MMKVUtils.getInstance().setHasNewUser(data.isHasNewUser());
        MMKVUtils.getInstance().setHasChild(data.isHasChild());
        ApiUtil.setUa();
        CrashReport.setUserId(AppContext.getContext(), data.getUserinfo().getUserid() + "");
        // Debug builds add a suffix to the alias: user id 42 becomes "42_test", while a release
        // build uses "42". The 1 is the sequence number passed to JPush.
        JPushInterface.setAlias(AppContext.getContext(), 1, AppContext.DEBUG ? data.getUserinfo().getUserid() + "_test" : data.getUserinfo().getUserid() + "");
    }

    public void canSendCode() {
        // With area code "86" the phone must be exactly 11 characters: "13800138000" enables
        // sending and a 10-digit number does not. Any other area code only needs a non-empty
        // phone.
        if (phone.length() > 0 && (!"86".equals(statesCode) || phone.length() == 11)) {
            canSend = true;
        } else {
            canSend = false;
        }
        if (getMvpView() == null) {
            return;
        }
        getMvpView().safeExecute(view -> view.canSend(canSend));
    }

    public String getCode() {
        return code;
    }

    /**
     * 获取客服信息
     */
    public void getCustomService() {
        MainSubscribe.newInstance().getCustomService()
                .subscribe(new BaseObserver<HttpResult<CustomService>>(disposables) {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().safeExecute(view -> ((UserMvpView.ServiceView) view).fail(code, msg));
                    }

                    @Override
                    public void onSuccess(HttpResult<CustomService> result) {
                        if (getMvpView() == null) {
                            return;
                        }
                        getMvpView().safeExecute(view -> ((UserMvpView.ServiceView) view).getCustomService(result.data));
                    }
                });
    }

    public String getPhone() {
        return phone;
    }

    public String getStatesCode() {
        return statesCode;
    }

    public boolean isAgreeProtocol() {
        return isAgreeProtocol;
    }

    public boolean isCanSend() {
        return canSend;
    }

    /**
     * 发送验证码
     */
    public void sendCode() {
        // The phone and area code go with the request; failures reach the generic fail.
        AccountSubscribe.newInstance().sendCode(phone, statesCode).subscribe(new BaseObserver<HttpResult>(disposables) {
            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() == null) {
                    return;
                }
                getMvpView().safeExecute(view -> view.fail(code, msg));
            }

            @Override
            public void onSuccess(HttpResult result) {
                if (getMvpView() == null) {
                    return;
                }
                // result.data is converted to a map, and the view hears of success only when it
                // holds a msg key; otherwise the reply is dropped without notice.
                Map map = JsonUtils.toMapFormObject(result.data);
                if (map.containsKey("msg")) {
                    getMvpView().safeExecute(view -> view.sendCodeSuccess((String) map.get("msg")));
                }
            }
        });
    }

    /**
     * 获取语音验证码
     */
    public void sendVoiceCode() {
        AccountSubscribe.newInstance().sendVoiceCode(phone, statesCode).subscribe(new BaseObserver<HttpResult>(disposables) {
            @Override
            public void onFailure(int code, String msg) {
                if (getMvpView() == null) {
                    return;
                }
                // Failures here go to LoginMvpView.loginFail, so the view calling sendVoiceCode
                // must implement that interface.
                getMvpView().safeExecute(view -> ((UserMvpView.LoginMvpView) view).loginFail(code, msg));
            }

            @Override
            public void onSuccess(HttpResult result) {
                if (getMvpView() == null) {
                    return;
                }
                Map map = JsonUtils.toMapFormObject(result.data);
                if (map.containsKey("msg")) {
                    getMvpView().safeExecute(view -> view.sendCodeSuccess((String) map.get("msg")));
                }
            }
        });
    }

    public void setAgreeProtocol(boolean agreeProtocol) {
        isAgreeProtocol = agreeProtocol;
    }

    public void setCanLogin() {
        // Verification is enabled when both phone and code are non-empty. The area code and phone
        // length are not checked here.
        if (phone.length() > 0 && code.length() > 0) {
            canVerify = true;
        } else {
            canVerify = false;
        }
        if (getMvpView() == null) {
            return;
        }
        getMvpView().safeExecute(view -> view.canVerify(canVerify));
    }

    /**
     * Sets canSend directly, skipping the phone checks in canSendCode, so the next canSendCode
     * call overwrites it.
     */
    public void setCanSend(boolean canSend) {
        this.canSend = canSend;
    }

    public void setCode(String code) {
        this.code = code;
        setCanLogin();
    }

    public void setPhone(String phone) {
        this.phone = phone;
        setCanLogin();
    }

    public void setStatesCode(String statesCode) {
        this.statesCode = statesCode;
    }


}
