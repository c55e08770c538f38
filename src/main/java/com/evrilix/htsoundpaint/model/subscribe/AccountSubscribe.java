/*
 * Wraps the account endpoints behind one shared instance: login variants, verification codes,
 * child profiles, default avatars, user info, label lists and logout. Each method looks up the API
 * service through ApiUtil when called and forwards its arguments unchanged. It then pipes the
 * Observable through compose(), so subscription runs on an io thread and emissions reach the main
 * thread. No state is kept between calls.
 */
package com.evrilix.htsoundpaint.model.subscribe;

import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.model.bean.Child;
import com.evrilix.htsoundpaint.model.bean.DefaultHeadPics;
import com.evrilix.htsoundpaint.model.bean.LabelBean;
import com.evrilix.htsoundpaint.model.bean.MyInfo;
import com.evrilix.htsoundpaint.model.bean.User;

import java.util.LinkedHashMap;
import java.util.List;

import io.reactivex.Observable;

/**
 * 用户订阅类
 *
 */
public class AccountSubscribe extends BaseSubscribe {

    //==============Instance================
    public static class SingletonHolder {
        public static AccountSubscribe instance = new AccountSubscribe();

        private SingletonHolder() {}
    }

    /**
     * Returns the object created in SingletonHolder; JVM class initialization makes that creation
     * happen once, even with concurrent first callers.
     */
    public static AccountSubscribe newInstance() {
        return SingletonHolder.instance;
    }

    public Observable<HttpResult<String>> getQnToken() {
        return ApiUtil.getInstance().getApiService().getQnToken().compose(compose());
    }

    /**
     * Returns a raw HttpResult, so any payload has no compile-time type; addChildV2 instead sends
     * a whole Child and gets a typed Child back.
     */
    public Observable<HttpResult> addChild(String name, String avatar, int sex, String birth) {
        return ApiUtil.getInstance().getApiService().addChild(name, avatar, sex, birth).compose(compose());
    }

    public Observable<HttpResult<Child>> addChildV2(Child child) {
        return ApiUtil.getInstance().getApiService().addChildV2(child).compose(compose());
    }

    /**
     * The argument order differs from addChild: comId comes second, and birth precedes sex.
     * Because avatar and birth are both Strings, passing them in addChild's order still compiles
     * and silently swaps them.
     */
    public Observable<HttpResult> editChild(String name, int comId, String avatar, String birth, int sex) {
        return ApiUtil.getInstance().getApiService().editChild(name, comId, avatar, birth, sex).compose(compose());
    }

    public Observable<HttpResult<Child>> editChildV2(Child child) {
        return ApiUtil.getInstance().getApiService().editChildV2(child).compose(compose());
    }

    public Observable<HttpResult> setDefaultChild(int comId) {
        return ApiUtil.getInstance().getApiService().setDefaultChild(comId).compose(compose());
    }

    public Observable<HttpResult<List<User>>> getBabyList() {
        return ApiUtil.getInstance().getApiService().getBabyList().compose(compose());
    }

    public Observable<HttpResult<DefaultHeadPics>> getDefaultHeadPics() {
        return ApiUtil.getInstance().getApiService().getDefaultHeadPics().compose(compose());
    }

    public Observable<HttpResult<User>> passwordReset(String phone, String code, String password, String repassword) {
        return ApiUtil.getInstance().getApiService().passwordReset(phone, code, password, repassword).compose(compose());
    }

    /**
     * login, passwordLogin, loginByWx, loginBindMobile and oneLogin all yield HttpResult<User>;
     * they differ only in the credentials forwarded.
     */
    public Observable<HttpResult<User>> login(String phone, String password, String deviceId) {
        return ApiUtil.getInstance().getApiService().login(phone, password, deviceId).compose(compose());
    }

    /**
     * The platform id is a String here and in oneLogin, but an int in loginByWx and
     * loginBindMobile.
     */
    public Observable<HttpResult<User>> passwordLogin(String phone, String password, String platformId) {
        return ApiUtil.getInstance().getApiService().passwordLogin(phone, password, platformId).compose(compose());
    }

    public Observable<HttpResult<User>> loginByWx(String code, int platFormId, String version) {
        return ApiUtil.getInstance().getApiService().loginByWx(code, platFormId, version).compose(compose());
    }

    public Observable<HttpResult<User>> loginBindMobile(String code, String mobile, String captcha, int platFormId, String tag, String version) {
        return ApiUtil.getInstance().getApiService().loginBindMobile(code, mobile, captcha, platFormId, tag, version).compose(compose());
    }

    /**
     * The mobile number and tagPatch are forwarded unchanged; sendVoiceCode takes the same two
     * arguments but calls its own endpoint.
     */
    public Observable<HttpResult> sendCode(String mobile, String tagPatch) {
        LinkedHashMap hashMap = new LinkedHashMap();
        return ApiUtil.getInstance().getApiService().sendCode(mobile, tagPatch).compose(compose());
    }

    public Observable<HttpResult> sendVoiceCode(String mobile, String tagPatch) {
        LinkedHashMap hashMap = new LinkedHashMap();
        return ApiUtil.getInstance().getApiService().sendVoiceCode(mobile, tagPatch).compose(compose());
    }

    public Observable<HttpResult<MyInfo>> queryMyInfo(int userId) {
        return ApiUtil.getInstance().getApiService().queryMyInfo(userId).compose(compose());
    }

    /**
     * Takes the same userId and returns the same MyInfo type as queryMyInfo, but goes to a
     * separate endpoint.
     */
    public Observable<HttpResult<MyInfo>> queryMyInfoPad(int userId) {
        return ApiUtil.getInstance().getApiService().queryMyInfoPad(userId).compose(compose());
    }

    public Observable<HttpResult<User>> oneLogin(String token, String version, String platformId, String tag) {
        return ApiUtil.getInstance().getApiService().oneLogin(token, version, platformId, tag).compose(compose());
    }

    public Observable<HttpResult> logoutStatus() {
        return ApiUtil.getInstance().getApiService().logoutStatus().compose(compose());
    }

    public Observable<HttpResult<List<LabelBean>>> queryLoginLabelList() {
        return ApiUtil.getInstance().getApiService().queryLoginLabelList().compose(compose());
    }
}
