/*
 * Callback interfaces that presenters use to hand user and child-account results back to the
 * screens that show them. Each nested interface serves one screen and, except MainView, extends
 * this outer interface, so it inherits fail(int, String) on top of whatever BaseMvpView declares.
 * The interfaces only declare callbacks; the presenters choose when each one is called and in what
 * order.
 */
package com.evrilix.htsoundpaint.view;

import com.evrilix.htsoundpaint.base.BaseMvpView;
import com.evrilix.htsoundpaint.model.bean.AppVersion;
import com.evrilix.htsoundpaint.model.bean.Child;
import com.evrilix.htsoundpaint.model.bean.CustomService;
import com.evrilix.htsoundpaint.model.bean.DefaultHeadPics;
import com.evrilix.htsoundpaint.model.bean.MyInfo;
import com.evrilix.htsoundpaint.model.bean.User;

import java.io.File;
import java.util.List;

public interface UserMvpView extends BaseMvpView {
    /**
     * Shared error callback; because the nested interfaces extend UserMvpView, one implementation
     * of this method covers every screen built on them.
     */
    void fail(int code,String msg);
  //家长登陆接口
    interface LoginMvpView extends UserMvpView {
        void loginSuccess(boolean status);
        void canSend(boolean status);
        void canLogin(boolean status);
        void sendCodeSuccess(String phone);
        /**
         * Declared beside the inherited fail, so a login screen implements two separate error
         * callbacks with the same parameters.
         */
        void loginFail(int code,String msg);
    }

    //手机号验证
    interface PhoneVerifyMvpView extends UserMvpView {
        void canSend(boolean status);
        void canVerify(boolean status);
        void sendCodeSuccess(String phone);
    }

    //设置新密码
    interface SetupPasswordMvpView extends UserMvpView{
        void loginFail(int code,String msg);
        void setupSuccess(boolean status);
        void canSetup(boolean status);
    }
    //查看用户协议/通行证规则
    interface LookMvpView extends UserMvpView{
        void lookInto(boolean status,int type);
        void clickProtocol(boolean status);
        void loginSuccess(boolean status);
        void loginFail(int code,String msg);
        /**
         * Passes a phone number and a head-picture URL together in one call.
         */
        void loginBindPhone(String phone,String headUrl);
    }

    //添加宝贝
    interface AddChildView extends UserMvpView{
        void showGender(int sex);
        void canAdd(boolean status);
        void addChildSuccess();
        /**
         * Repeats the inherited fail signature exactly, so a single method in the implementing
         * class satisfies both declarations.
         */
        void fail(int code,String msg);
        void showDefaultHeadpic(DefaultHeadPics defaultHeadPics);
    }


    //编辑宝贝
    interface EditChildView extends UserMvpView{
        void canEdit(boolean status);
        void editChildSuccess(Child child);
        void fail(int code,String msg);
        void showUser(Child child);
        /**
         * Delivers an access token together with the File it goes with, so the view gets both in
         * the same call.
         */
        void getQnToken(String accessToken,File headPic);
        void showDefaultHeadpic(DefaultHeadPics response);
    }

    //首页宝贝
    interface MainView extends MainMvpView {
        /**
         * MainView extends MainMvpView rather than UserMvpView, so it does not inherit this file's
         * outer fail callback.
         */
        void getPicUrlSuccess(String picUrl);
        void getPicUrlFail();
    }


    //选择宝贝
    interface SelChildView extends UserMvpView{
        void getBabyList(List<User> babyList);
        void setDefaultChild(User user);
        /**
         * Same signature as the inherited fail, so one implementation serves both.
         */
        void fail(int code,String msg);
    }

    //我的信息
    interface MyInfoView extends UserMvpView {
        void fail(int code, String msg);
        void showInfo(MyInfo myInfo);
    }

    //服务面板
    interface ServiceView extends UserMvpView {
        void fail(int code, String msg);
        void getCustomService(CustomService customService);
        void getAppVersion(AppVersion appVersion);
        void logoutSuccess();
        void logoutStatus();
    }
}
