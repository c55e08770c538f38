/*
 * Drives the account screens: verification-code, password, third-party and one-tap login; adding
 * and editing a child profile; and profile, avatar, version, support and logout requests. Form
 * input is held in fields. Each setter recomputes an enable flag such as canLogin, canAdd or
 * canEdit and pushes it to the view. Request methods read those fields at call time, so the
 * setters must run first. Each request is subscribed with a BaseObserver built on the shared
 * disposables, and its result goes to the view through safeExecute, cast to the UserMvpView
 * sub-interface that screen implements. A successful login persists the session through
 * setSaveData, and the child flows keep the current child in MMKVUtils.
 */
package com.evrilix.htsoundpaint.presenter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.AppUtils;
import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BasePresenter;
import com.evrilix.htsoundpaint.model.bean.AppVersion;
import com.evrilix.htsoundpaint.model.bean.Child;
import com.evrilix.htsoundpaint.model.bean.CustomService;
import com.evrilix.htsoundpaint.model.bean.DefaultHeadPics;
import com.evrilix.htsoundpaint.model.bean.MyInfo;
import com.evrilix.htsoundpaint.model.bean.User;
import com.evrilix.htsoundpaint.model.subscribe.AccountSubscribe;
import com.evrilix.htsoundpaint.model.subscribe.MainSubscribe;
import com.evrilix.htsoundpaint.retrofit.JsonUtils;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.view.UserMvpView;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * One instance holds the state for several screens at once. Each method casts the view to one
 * particular sub-interface, so the attached view must implement the interface used by the methods
 * it calls, or the cast throws ClassCastException.
 */
public class UserPresenter extends BasePresenter<UserMvpView> {

    /**
     * Starts false, is flipped only by clickProtocol or setAgreeProtocol, and is read by lookInto.
     */
    private boolean isAgreeProtocol = false;

    public boolean isAgreeProtocol() {
        return isAgreeProtocol;
    }

    public void setAgreeProtocol(boolean isAgreeProtocol) {
        this.isAgreeProtocol = isAgreeProtocol;
    }

    /**
     * Toggles rather than sets, so two clicks restore the original value. The flip happens even
     * when no view is attached; only the notification is skipped.
     */
    public void clickProtocol() {
        isAgreeProtocol = !isAgreeProtocol;
        if (getMvpView() == null) return;
        getMvpView().safeExecute(view -> ((UserMvpView.LookMvpView) view).clickProtocol(isAgreeProtocol));
    }

    /**
     * type is passed through to the view unchanged together with the current agreement state; the
     * presenter never interprets it.
     */
    public void lookInto(int type) {
        if (getMvpView() != null) getMvpView().safeExecute(view -> ((UserMvpView.LookMvpView) view).lookInto(isAgreeProtocol, type));
    }

    /**
     * Start as empty strings rather than null, so the length checks in setCanLogin and canSendCode
     * work before the user has typed anything.
     */
    private String code = "";
    private String phone = "";
    private String password = "";
    /**
     * Sent alongside phone by sendCode, sendVoiceCode, login, passwordLogin and loginBindMobile.
     */
    private String statesCode = "86";
    /**
     * Cache the last computed results of canSendCode and setCanLogin; isCanSend returns the cached
     * value without recomputing it.
     */
    private boolean canSend = false;
    private boolean canLogin = false;
    /**
     * Walks the full list of installed packages and returns true at the first exact package-name
     * match; a null list or no match gives false.
     */
    public boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Selects the rule in setCanLogin: 1 means verification-code login, and any other value means
     * password login. Changing it does not recompute canLogin until the next call to setCode,
     * setPhone or setPassword.
     */
    private int methodType = 1;

    public void setMethodType(int type) {
        this.methodType = type;
    }

    /**
     * setCode, setPhone and setPassword each store their value and then re-evaluate canLogin, so
     * the view's button state follows every keystroke.
     */
    public void setCode(String str) {
        this.code = str;
        setCanLogin();
    }

    public void setPhone(String str) {
        this.phone = str;
        setCanLogin();
    }

    public void setPassword(String str) {
        this.password = str;
        setCanLogin();
    }

    public String getCode() {
        return code;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }

    public void setStatesCode(String statesCode) {
        this.statesCode = statesCode;
    }

    /**
     * With methodType 1, phone "138" and code "123", the code length 3 is below 4 and canLogin is
     * false; code "1234" makes it true. In password mode, any non-empty phone and password are
     * enough. The flag is stored even when no view is attached.
     */
    public void setCanLogin() {
        if (methodType == 1) {
            if (phone.length() > 0 && code.length() >= 4) {
                canLogin = true;
            } else {
                canLogin = false;
            }
        } else {
            if (phone.length() > 0 && password.length() > 0) {
                canLogin = true;
            } else {
                canLogin = false;
            }
        }
        if (getMvpView() == null) return;
        getMvpView().safeExecute(view -> ((UserMvpView.LoginMvpView) view).canLogin(canLogin));
    }

    public boolean isCanSend() {
        return canSend;
    }

    public void setCanSend(boolean canSend) {
        this.canSend = canSend;
    }

    /**
     * Only checks that phone is non-empty. setPhone does not call it, so the caller must trigger
     * it to refresh the send button.
     */
    public void canSendCode() {
        if (phone.length() > 0) {
            canSend = true;
        } else {
            canSend = false;
        }
        if (getMvpView() == null) return;
        getMvpView().safeExecute(view -> ((UserMvpView.LoginMvpView) view).canSend(canSend));
    }

    public String getStatesCode(){
        return statesCode;
    }

    /**
     * Uses phone and statesCode as they are at call time. A failure is reported through loginFail,
     * the same callback the login methods use.
     */
    public void sendCode() {
        AccountSubscribe.newInstance().sendCode(phone, statesCode)
                .subscribe(new BaseObserver<HttpResult>(disposables) {
                    @Override
                    public void onSuccess(HttpResult response) {
                        if (getMvpView() == null) return;
                        // The view is told only when the converted data has a "msg" key. A
                        // successful response without one produces no callback.
                        Map<String, Object> map = JsonUtils.toMapFormObject(response.data);
                        if (map.containsKey("msg")) {
                            getMvpView().safeExecute(view -> ((UserMvpView.LoginMvpView) view).sendCodeSuccess((String) map.get("msg")));
                        }
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> ((UserMvpView.LoginMvpView) view).loginFail(code, error));
                    }
                });
    }

    /**
     * Same flow and callbacks as sendCode, against the voice-code request.
     */
    public void sendVoiceCode() {
        AccountSubscribe.newInstance().sendVoiceCode(phone, statesCode)
                .subscribe(new BaseObserver<HttpResult>(disposables) {
                    @Override
                    public void onSuccess(HttpResult response) {
                        if (getMvpView() == null) return;
                        Map<String, Object> map = JsonUtils.toMapFormObject(response.data);
                        if (map.containsKey("msg")) {
                            getMvpView().safeExecute(view -> ((UserMvpView.LoginMvpView) view).sendCodeSuccess((String) map.get("msg")));
                        }
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> ((UserMvpView.LoginMvpView) view).loginFail(code, error));
                    }
                });
    }

    /**
     * Sends the verification code, not the password, so setPhone and setCode must have run first.
     */
    public void login() {
        AccountSubscribe.newInstance().login(phone, code, statesCode)
                .subscribe(new BaseObserver<HttpResult<User>>(disposables) {
                    @Override
                    public void onSuccess(HttpResult<User> response) {
                        User user = response.data;
                        // A response that arrives successfully but has no user or an empty token
                        // is still treated as a failure, and the response's own code is passed
                        // along.
                        if (user == null || TextUtils.isEmpty(user.getToken())) {
                            if (getMvpView() == null) return;
                            getMvpView().safeExecute(view -> ((UserMvpView.LookMvpView) view).loginFail(response.code, "登录失败"));
                        } else {
                            // The session is saved before the view check, so it is stored even if
                            // the view has already detached.
                            setSaveData(user);
                            if (getMvpView() == null) return;
                            getMvpView().safeExecute(view -> ((UserMvpView.LoginMvpView) view).loginSuccess(user.isHasChild()));
                        }
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> ((UserMvpView.LoginMvpView) view).loginFail(code, error));
                    }
                });
    }

    /**
     * Same result handling as login, but authenticates with the stored password field instead of
     * the code.
     */
    public void passwordLogin() {
        AccountSubscribe.newInstance().passwordLogin(phone, statesCode, password)
                .subscribe(new BaseObserver<HttpResult<User>>(disposables) {
                    @Override
                    public void onSuccess(HttpResult<User> response) {
                        User user = response.data;
                        if (user == null || TextUtils.isEmpty(user.getToken())) {
                            if (getMvpView() == null) return;
                            getMvpView().safeExecute(view -> ((UserMvpView.LookMvpView) view).loginFail(response.code, "登录失败"));
                        } else {
                            setSaveData(user);
                            if (getMvpView() == null) return;
                            getMvpView().safeExecute(view -> ((UserMvpView.LoginMvpView) view).loginSuccess(user.isHasChild()));
                        }
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> ((UserMvpView.LoginMvpView) view).loginFail(code, error));
                    }
                });
    }

    /**
     * Used after loginByWx asks for phone binding. It combines the code and phone fields with the
     * openid and unionid from that earlier callback.
     */
    public void loginBindMobile(String openid, String unionid) {
        AccountSubscribe.newInstance().loginBindMobile(code, phone, openid, 0, unionid, statesCode)
                .subscribe(new BaseObserver<HttpResult<User>>(disposables) {
                    @Override
                    public void onSuccess(HttpResult<User> response) {
                        User user = response.data;
                        if (user == null || TextUtils.isEmpty(user.getToken())) {
                            if (getMvpView() == null) return;
                            getMvpView().safeExecute(view -> ((UserMvpView.LookMvpView) view).loginFail(response.code, "登录失败"));
                        } else {
                            setSaveData(user);
                            if (getMvpView() == null) return;
                            getMvpView().safeExecute(view -> ((UserMvpView.LoginMvpView) view).loginSuccess(user.isHasChild()));
                        }
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> ((UserMvpView.LoginMvpView) view).loginFail(code, error));
                    }
                });
    }

    /**
     * Routing: no user in the response goes to phone binding; a user with an empty token is a
     * failure; a user flagged as new also goes to phone binding, without saving anything; only an
     * existing user with a token is saved and reported as logged in.
     */
    public void loginByWx(String openid, String unionid) {
        AccountSubscribe.newInstance().loginByWx(openid, 0, unionid)
                .subscribe(new BaseObserver<HttpResult<User>>(disposables) {
                    @Override
                    public void onSuccess(HttpResult<User> response) {
                        User user = response.data;
                        if (user == null) {
                            if (getMvpView() == null) return;
                            getMvpView().safeExecute(view -> ((UserMvpView.LookMvpView) view).loginBindPhone(openid, unionid));
                        } else {
                            if (TextUtils.isEmpty(user.getToken())) {
                                if (getMvpView() == null) return;
                                getMvpView().safeExecute(view -> ((UserMvpView.LookMvpView) view).loginFail(response.code, "登录失败"));
                            } else {
                                if (user.isHasNewUser()) {
                                    if (getMvpView() == null) return;
                                    getMvpView().safeExecute(view -> ((UserMvpView.LookMvpView) view).loginBindPhone(openid, unionid));
                                } else {
                                    setSaveData(user);
                                    if (getMvpView() == null) return;
                                    getMvpView().safeExecute(view -> ((UserMvpView.LookMvpView) view).loginSuccess(user.isHasChild()));
                                }
                            }

                        }
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> ((UserMvpView.LookMvpView) view).loginFail(code, error));
                    }
                });
    }

    /**
     * The four strings go straight to the request. Every callback here, success included, goes to
     * LookMvpView.
     */
    public void oneLogin(String userinfo,String openid, String oauth_consumer_key, String access_token){
        AccountSubscribe.newInstance().oneLogin(userinfo, openid, oauth_consumer_key, access_token)
                .subscribe(new BaseObserver<HttpResult<User>>(disposables) {
                    @Override
                    public void onSuccess(HttpResult<User> response) {
                        User user = response.data;
                        if (user == null || TextUtils.isEmpty(user.getToken())) {
                            if (getMvpView() == null) return;
                            getMvpView().safeExecute(view -> ((UserMvpView.LookMvpView) view).loginFail(response.code, "登录失败"));
                        } else {
                            setSaveData(user);
                            if (getMvpView() == null) return;
                            getMvpView().safeExecute(view -> ((UserMvpView.LookMvpView) view).loginSuccess(user.isHasChild()));
                        }
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> ((UserMvpView.LookMvpView) view).loginFail(code, error));
                    }
                });
    }

    /**
     * Reports only completion to the view and reads no response data; logoutUser below uses a
     * different request and a different callback.
     */
    public void logoutStatus(){
        AccountSubscribe.newInstance().logoutStatus().subscribe(new BaseObserver<HttpResult>(disposables) {
            @Override
            public void onSuccess(HttpResult response) {
                if(getMvpView() == null) return;
                getMvpView().safeExecute(view -> ((UserMvpView.ServiceView)view).logoutStatus());
            }

            @Override
            public void onFailure(int code, String error) {
                if(getMvpView() == null) return;
                getMvpView().safeExecute(view -> ((UserMvpView.ServiceView)view).fail(code, error));
            }
        });
    }

    /**
     * Clears the stored child first, so a child from a previous account is not carried into the
     * new session. getUserinfo() is dereferenced for the user id, so a response with a token but
     * no user info throws here.
     */
    private void setSaveData(User user) {
        MMKVUtils.getInstance().setChild(null);
        MMKVUtils.getInstance().setToken(user.getToken());
        MMKVUtils.getInstance().setUser(user.getUserinfo());
        MMKVUtils.getInstance().setHasNewUser(user.isHasNewUser());
        MMKVUtils.getInstance().setHasChild(user.isHasChild());
        ApiUtil.setUa();
        CrashReport.setUserId(AppContext.getContext(), "" + user.getUserinfo().getUserid());
        // debug builds get a separate push alias
        String uid = user.getUserinfo().getUserid() + (AppContext.DEBUG ? "_test" : "");
        JPushInterface.setAlias(AppContext.getContext(), 1, uid);
    }




    /**
     * Add-child form state. The gender default of 1 differs from eGender's default of 0, and
     * canAdd requires childname, birthday and grade to be non-empty.
     */
    private int gender = 1;
    private String childname = "";
    private String birthday = "";
    private boolean canAdd = false;
    /**
     * Edit-form counterparts. Because eBirthday and eGrade start non-empty, only eChildname gates
     * canEdit at first.
     */
    private String eChildname = "";
    private String eBirthday = "2019-01-01";
    private String eGrade = "学龄前";
    /**
     * Shared by the add and edit flows and set only through setHeadpic; it does not affect canAdd
     * or canEdit.
     */
    private String headpic = "";
    private boolean canEdit = false;
    private String grade = "";

    /**
     * Only updates the view's gender display; gender plays no part in canAdd.
     */
    public void setGender(int gender) {
        this.gender = gender;
        if (getMvpView() == null) return;
        getMvpView().safeExecute(view -> ((UserMvpView.AddChildView) view).showGender(gender));
    }

    public void setChildname(String name) {
        this.childname = name;
        setCanAdd();
    }

    public void setGrade(String grade) {
        this.grade = grade;
        setCanAdd();
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
        setCanAdd();
    }

    public String getChildname() {
        return childname;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getGender() {
        return gender;
    }

    /**
     * For example, name "Amy", birthday "2018-05-01" and an empty grade make canAdd false until
     * setGrade receives a non-empty value.
     */
    public void setCanAdd() {
        if (childname.length() > 0 && birthday.length() > 0 && grade.length() > 0) {
            canAdd = true;
        } else {
            canAdd = false;
        }
        if (getMvpView() == null) return;
        getMvpView().safeExecute(view -> ((UserMvpView.AddChildView) view).canAdd(canAdd));
    }

    /**
     * Sends birthday, name, gender and headpic but not grade, unlike addChildV2. On success it
     * only sets the has-child flag and stores no child object.
     */
    public void addChild() {
        AccountSubscribe.newInstance().addChild(birthday, childname, gender, headpic)
                .subscribe(new BaseObserver<HttpResult>(disposables) {
                    @Override
                    public void onSuccess(HttpResult response) {
                        MMKVUtils.getInstance().setHasChild(true);
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> ((UserMvpView.AddChildView) view).addChildSuccess());
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> ((UserMvpView.AddChildView) view).fail(code, error));
                    }
                });
    }

    /**
     * Packs the add-form fields, grade included, into a Child. It then stores the returned child
     * as the current one, which queryMyInfo, editUser and the edit methods read later.
     */
    public void addChildV2() {
        Child child = new Child(birthday, childname, gender, headpic, grade);
        AccountSubscribe.newInstance().addChildV2(child).subscribe(new BaseObserver<HttpResult<Child>>(disposables) {
            @Override
            public void onSuccess(HttpResult<Child> response) {
                MMKVUtils.getInstance().setHasChild(true);
                MMKVUtils.getInstance().setChild(response.data);
                if (getMvpView() == null) return;
                getMvpView().safeExecute(view -> ((UserMvpView.AddChildView) view).addChildSuccess());
            }

            @Override
            public void onFailure(int code, String error) {
                if (getMvpView() == null) return;
                getMvpView().safeExecute(view -> ((UserMvpView.AddChildView) view).fail(code, error));
            }
        });
    }


    /**
     * seteBirthday, seteChildname and seteGrade recompute canEdit; seteGender and setHeadpic do
     * not.
     */
    public void seteBirthday(String eBirthday) {
        this.eBirthday = eBirthday;
        showCanEdit();
    }

    public void seteChildname(String eChildname) {
        this.eChildname = eChildname;
        showCanEdit();
    }

    public void seteGrade(String eGrade) {
        this.eGrade = eGrade;
        showCanEdit();
    }

    public String geteBirthday() {
        return eBirthday;
    }

    public String geteChildname() {
        return eChildname;
    }

    public String geteGrade() {
        return eGrade;
    }

    /**
     * For example, with the default eBirthday and eGrade, setting eChildname to "" turns canEdit
     * false and any non-empty name turns it true.
     */
    public void showCanEdit() {
        if (eChildname.length() > 0 && eBirthday.length() > 0 && eGrade.length() > 0) {
            canEdit = true;
        } else {
            canEdit = false;
        }
        if (getMvpView() == null) return;
        getMvpView().safeExecute(view -> ((UserMvpView.EditChildView) view).canEdit(canEdit));
    }

    /**
     * The list is forwarded as received, including a null data value.
     */
    public void getBaby() {
        AccountSubscribe.newInstance().getBabyList()
                .subscribe(new BaseObserver<HttpResult<List<User>>>(disposables) {
                    @Override
                    public void onSuccess(HttpResult<List<User>> response) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> ((UserMvpView.SelChildView) view).getBabyList(response.data));
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> ((UserMvpView.SelChildView) view).fail(code, error));
                    }
                });
    }

    /**
     * Only the id goes to the server. On success the caller's own user object is echoed back to
     * the view, and the stored child is not changed here.
     */
    public void setDefaultChild(int childId, User user) {
        AccountSubscribe.newInstance().setDefaultChild(childId)
                .subscribe(new BaseObserver<HttpResult>(disposables) {
                    @Override
                    public void onSuccess(HttpResult response) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> ((UserMvpView.SelChildView) view).setDefaultChild(user));
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> ((UserMvpView.SelChildView) view).fail(code, error));
                    }
                });
    }

    /**
     * Seeds only eBirthday and eChildname from the stored child; eGrade, eGender and headpic keep
     * their current values. Nothing happens when no child is stored.
     */
    public void editUser() {
        Child child = MMKVUtils.getInstance().getChild();
        if (child != null) {
            eBirthday = child.getBirthday();
            eChildname = child.getChildname();
            if (getMvpView() == null) return;
            getMvpView().safeExecute(view -> ((UserMvpView.EditChildView) view).showUser(child));
        }

    }

    /**
     * Writes every edit field onto the stored child before sending the whole object. Nothing is
     * sent when no child is stored.
     */
    public void editChildV2() {
        Child child = MMKVUtils.getInstance().getChild();

        if (child != null) {
            child.setBirthday(eBirthday);
            child.setChildname(eChildname);
            child.setHeadpic(headpic);
            child.setGender(eGender);
            child.setGrade(eGrade);

            AccountSubscribe.newInstance().editChildV2(child).subscribe(new BaseObserver<HttpResult>(disposables) {
                @Override
                public void onSuccess(HttpResult response) {
                    // The view check comes before the fields are written back and saved, so a
                    // result that arrives after the view has detached is not persisted.
                    // setEdit(true) marks that the stored child was changed.
                    if (getMvpView() == null) return;
                    child.setBirthday(eBirthday);
                    child.setChildname(eChildname);
                    child.setHeadpic(headpic);
                    child.setGender(eGender);
                    MMKVUtils.getInstance().setChild(child);
                    MMKVUtils.getInstance().setEdit(true);
                    getMvpView().safeExecute(view -> ((UserMvpView.EditChildView) view).editChildSuccess(child));
                }

                @Override
                public void onFailure(int code, String error) {
                    if (getMvpView() == null) return;
                    getMvpView().safeExecute(view -> ((UserMvpView.EditChildView) view).fail(code, error));
                }
            });
        }

    }

    /**
     * Field-by-field edit request keyed by the stored child's id. Grade is not sent, and the
     * success path mirrors editChildV2 without setting grade.
     */
    public void editBaby() {
        Child child = MMKVUtils.getInstance().getChild();
        if (child != null) {
            AccountSubscribe.newInstance().editChild(eBirthday, child.getChildid(), eChildname, headpic, eGender)
                    .subscribe(new BaseObserver<HttpResult>(disposables) {
                        @Override
                        public void onSuccess(HttpResult response) {
                            if (getMvpView() == null) return;
                            child.setBirthday(eBirthday);
                            child.setChildname(eChildname);
                            child.setHeadpic(headpic);
                            child.setGender(eGender);
                            MMKVUtils.getInstance().setChild(child);
                            MMKVUtils.getInstance().setEdit(true);
                            getMvpView().safeExecute(view -> ((UserMvpView.EditChildView) view).editChildSuccess(child));
                        }

                        @Override
                        public void onFailure(int code, String error) {
                            if (getMvpView() == null) return;
                            getMvpView().safeExecute(view -> ((UserMvpView.EditChildView) view).fail(code, error));
                        }
                    });
        }
    }


    /**
     * The child id comes from MMKVUtils, so it reflects whichever child was last stored by login,
     * addChildV2 or an edit.
     */
    public void queryMyInfo() {
        int childId = MMKVUtils.getInstance().getChildId();
        AccountSubscribe.newInstance().queryMyInfo(childId)
                .subscribe(new BaseObserver<HttpResult<MyInfo>>(disposables) {
                    @Override
                    public void onSuccess(HttpResult<MyInfo> response) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> ((UserMvpView.MyInfoView) view).showInfo(response.data));
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> ((UserMvpView.MyInfoView) view).fail(code, error));
                    }
                });
    }

    /**
     * Differs from queryMyInfo only in the request it calls; both deliver to MyInfoView.
     */
    public void queryMyInfoPad() {
        int childId = MMKVUtils.getInstance().getChildId();
        AccountSubscribe.newInstance().queryMyInfoPad(childId)
                .subscribe(new BaseObserver<HttpResult<MyInfo>>(disposables) {
                    @Override
                    public void onSuccess(HttpResult<MyInfo> response) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> ((UserMvpView.MyInfoView) view).showInfo(response.data));
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> ((UserMvpView.MyInfoView) view).fail(code, error));
                    }
                });
    }

    /**
     * This variant and getDefaultHeadPics1 make the same request; they differ only in the view
     * interface they deliver to: AddChildView here, EditChildView there.
     */
    public void getDefaultHeadPics() {
        AccountSubscribe.newInstance().getDefaultHeadPics()
                .subscribe(new BaseObserver<HttpResult<DefaultHeadPics>>(disposables) {
                    @Override
                    public void onSuccess(HttpResult<DefaultHeadPics> response) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> ((UserMvpView.AddChildView) view).showDefaultHeadpic(response.data));
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> ((UserMvpView.AddChildView) view).fail(code, error));
                    }
                });
    }


    public void getDefaultHeadPics1() {
        AccountSubscribe.newInstance().getDefaultHeadPics()
                .subscribe(new BaseObserver<HttpResult<DefaultHeadPics>>(disposables) {
                    @Override
                    public void onSuccess(HttpResult<DefaultHeadPics> response) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> ((UserMvpView.EditChildView) view).showDefaultHeadpic(response.data));
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> ((UserMvpView.EditChildView) view).fail(code, error));
                    }
                });
    }

    /**
     * Backs the field declared further down, which defaults to 0.
     */
    public int geteGender() {
        return eGender;
    }

    public void seteGender(int eGender) {
        this.eGender = eGender;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    /**
     * Reads response.token, not response.data, and passes it back with the caller's file
     * unchanged, so the view does whatever is done with the file.
     */
    @Override
    public void getQnToken(File file) {
        AccountSubscribe.newInstance().getQnToken()
                .subscribe(new BaseObserver<HttpResult>(disposables) {
                    @Override
                    public void onSuccess(HttpResult response) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> ((UserMvpView.EditChildView) view).getQnToken(response.token, file));
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> ((UserMvpView.EditChildView) view).fail(code, error));
                    }
                });
    }

    /**
     * Defaults to 0, unlike gender; editChildV2 and editBaby send whatever value it holds.
     */
    private int eGender;


    /**
     * Uses MainSubscribe rather than AccountSubscribe, and both outcomes go to ServiceView.
     */
    public void getCustomService() {
        MainSubscribe.newInstance().getCustomService()
                .subscribe(new BaseObserver<HttpResult<CustomService>>(disposables) {
                    @Override
                    public void onSuccess(HttpResult<CustomService> response) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> ((UserMvpView.ServiceView) view).getCustomService(response.data));
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> ((UserMvpView.ServiceView) view).fail(code, error));
                    }
                });
    }




    /**
     * Lets a screen restore its login mode from the presenter, which keeps the mode across view
     * changes.
     */
    public int getMethodType() {
        return methodType;
    }

    /*
     * 登出用户
     * */
    public void logoutUser() {
        // Success only notifies the view; no local token or MMKVUtils data is cleared here.
        MainSubscribe.newInstance().logoutUser()
                .subscribe(new BaseObserver<HttpResult>(disposables) {
                    @Override
                    public void onSuccess(HttpResult response) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> ((UserMvpView.ServiceView) view).logoutSuccess());
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> ((UserMvpView.ServiceView) view).fail(code, error));
                    }
                });
    }


/**
 * The failure callback drops the code and the error text, and the view is only told that the
 * request failed.
 */
public void getPicUrl() {
    MainSubscribe.newInstance().getPicUrl()
            .subscribe(new BaseObserver<HttpResult<String>>(disposables) {
                @Override
                public void onSuccess(HttpResult<String> response) {
                    if (getMvpView() == null) return;
                    getMvpView().safeExecute(view -> ((UserMvpView.MainView) view).getPicUrlSuccess(response.data));
                }

                @Override
                public void onFailure(int code, String error) {
                    if (getMvpView() == null) return;
                    getMvpView().safeExecute(view -> ((UserMvpView.MainView) view).getPicUrlFail());
                }
            });
}

    /**
     * Returns the add-form grade, not eGrade.
     */
    public String getGrade() {
        return grade;
    }

    /**
     * Reports the platform as "android" along with the two AppUtils values.
     */
    public void checkVersion() {
        // The returned AppVersion is passed to the view as received; no comparison against the
        // installed version happens here.
        MainSubscribe.newInstance().checkVersion(AppUtils.getAppName(), "android", AppUtils.getAppVersionName())
                .subscribe(new BaseObserver<HttpResult<AppVersion>>(disposables) {
                    @Override
                    public void onSuccess(HttpResult<AppVersion> response) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> ((UserMvpView.ServiceView) view).getAppVersion(response.data));
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        if (getMvpView() == null) return;
                        getMvpView().safeExecute(view -> ((UserMvpView.ServiceView) view).fail(code, error));
                    }
                });
    }

}
