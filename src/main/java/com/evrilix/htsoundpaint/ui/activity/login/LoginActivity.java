/*
 * Drives the login screen, offering carrier one-tap phone login through OneLoginHelper and WeChat
 * login through UMShareAPI, with links to the agreement and privacy pages. Row clicks hand a
 * numeric type to the static presenter, and lookInto(isCek, type) later gets the consent flag and
 * routes type 0 to MainActivity, 1 to the OneLogin auth dialog and 2 to WeChat authorization. The
 * phone path registers custom buttons and builds a theme, then waits for
 * IDOneLoginListener.onResult, which passes the token to presenter.oneLogin. Outcomes come back
 * through loginSuccess, loginFail or loginBindPhone, and most failures fall back to
 * LoginPhoneOtherActivity. The uid and openid fields hold the last WeChat result so onNewIntent
 * can retry.
 */
package com.evrilix.htsoundpaint.ui.activity.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.config.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.config.ProtocolShakeStyle;
import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.BuglyException;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityLoginBinding;
import com.evrilix.htsoundpaint.presenter.UserPresenter;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.evrilix.htsoundpaint.ui.activity.WebViewActivity;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.UserMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import androidx.core.content.res.ResourcesCompat;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.evrilix.htsoundpaint.util.ErrorHandler;

/**
 * Acts as the view for two presenter contracts: login routing and results come in through the
 * MainView and LookMvpView callbacks below.
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding> implements UserMvpView.LookMvpView, UserMvpView.MainView {

    /**
     * Logs from the static nested IDOneLoginListener also use this tag.
     */
    private static final String TAG = "LoginActivity";

    /**
     * Being static, the injected presenter can be reached from the static nested
     * IDOneLoginListener, which holds no strong reference to this activity.
     */
    @InjectPresenter
    public static UserPresenter presenter;
    /**
     * uid and openid start empty and are filled only by the WeChat onComplete callback;
     * onNewIntent treats a non-empty uid as the sign that a WeChat login can be retried.
     */
    private String uid="";
    private String openid="";


    @Override
    public void initInvoke(Bundle savedInstanceState) {
        setOriention(1);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setImmersionModel(this);
        WeakReference<LoginActivity> myNewsActivityWeakReference = new WeakReference<>(LoginActivity.this);
        if (myNewsActivityWeakReference.get() == null) {
            return;
        }

        // Tablets get the pad variant of the background image and phones get the regular one; both
        // go into vb.ivBg below.
        boolean isTablet = DensityUtil.isTablet(this);
        int imgSrc;
        if (isTablet) {
            imgSrc = R.mipmap.ic_login_bg_pad;
        } else {
            imgSrc = R.mipmap.ic_login_bg;
        }
        GlideUtil.intoDefault(myNewsActivityWeakReference.get(),  imgSrc, vb.ivBg);
    }


    @Override
    public void initClick() {

        // The phone row sends type 1 and the WeChat row sends type 2; these match the cases of the
        // switch in lookInto.
        RxView.clicks(vb.rlPhone, unit ->{
            presenter.lookInto(1);
        });

        // Toggles protocol consent; the new checked state comes back through
        // clickProtocol(boolean), which swaps the radio icon.
        RxView.clicks(vb.layoutProtocol, unit ->{
            presenter.clickProtocol();
        });

        RxView.clicks(vb.rlWx, unit ->{
            presenter.lookInto(2);
        });

        RxView.clicks(vb.tvUserAgree, unit ->{
            // WebViewActivity gets "type" 0 from the user-agreement link and 1 from the privacy
            // link.
            Intent intent = new Intent(LoginActivity.this,WebViewActivity.class);
            intent.putExtra("type",0);
            startActivity(intent);
        });

        RxView.clicks(vb.tvPrivacy, unit ->{
            Intent intent = new Intent(LoginActivity.this,WebViewActivity.class);
            intent.putExtra("type",1);
            startActivity(intent);
        });

    }

    @Override
    public void initData() {
        // The fetched picture URL is stored by getPicUrlSuccess; failure is silently ignored.
        presenter.getPicUrl();
    }

    
    @Override
    public void loginSuccess(boolean hasAccount) {
        // Both the loading indicator and the OneLogin auth dialog are closed first, because
        // onResult leaves the dialog open while the presenter logs in.
        dismissLoading();
        OneLoginHelper.with().dismissAuthActivity();

        Intent intent = new Intent();
        Class<?> toClass;
        // An existing account goes to MainActivity with NEW_TASK|CLEAR_TASK, so the login screens
        // are dropped from the back stack. Otherwise LoginUserActivity opens on the current task.
        // Either way this screen finishes.
        if(hasAccount){
            toClass = MainActivity.class;
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }else {
            toClass = LoginUserActivity.class;
        }

        intent.setClass(this,toClass);
        startActivity(intent);
        finish();

    }

    @Override
    public void loginFail(int code, String msg) {
        // Unlike loginSuccess, this keeps the login screen alive. It shows the message, closes the
        // auth dialog, reports code and message to Bugly, then opens the alternative login screen
        // on top.
        dismissLoading();
        ToastUtils.showToast(msg);
        OneLoginHelper.with().dismissAuthActivity();
        CrashReport.postCatchedException(new BuglyException("--error log::code:"+code+",message:"+msg));
        startActivity(new Intent(this, LoginPhoneOtherActivity.class));
    }

    @Override
    public void loginBindPhone(String unionId,String nickname) {
        // Opens the bind-phone screen with type 2. The unionId travels under the key "openId" and
        // the nickname under "androidOpenId", so the receiving screen must read these exact keys.
        Intent intent = new Intent(this,LoginBindPhoneActivity.class);
        intent.putExtra("type",2);
        intent.putExtra("openId",unionId);
        intent.putExtra("androidOpenId",nickname);
        startActivity(intent);
    }


    @Override
    public void lookInto(boolean isCek,int type) {
        // Without consent, only a toast is shown and none of the routing below runs.
        if(!isCek){
            ToastUtils.showToast(getString(R.string.toast_protocol_privacy));
            return;
        }

        Intent intent = new Intent();
        Class<?> toClass = null;

        switch (type){
            // Type 0 jumps straight to MainActivity and clears the task. Any type other than 0, 1
            // or 2 leaves toClass null, so nothing happens.
            case 0://已登录
                toClass = MainActivity.class;
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                break;
            case 1://手机号登录
                // The loading indicator is shown before the token check. On the valid path it is
                // dismissed by IDOneLoginListener.onResult, and onPause also clears it once the
                // auth dialog covers this screen.
                showLoading();
                OneLoginHelper oneLoginHelper = OneLoginHelper.with();
                boolean currentEnvAvailable = oneLoginHelper.isPreGetTokenResultValidate();//获取取号的有效性
                // An invalid pre-fetched token skips the one-tap dialog; toClass is set so the
                // shared startActivity at the end opens LoginPhoneOtherActivity.
                if (!currentEnvAvailable) {//取号结果无效
                    dismissLoading();
                    toClass = LoginPhoneOtherActivity.class;
                } else {
                    // The custom buttons are registered before requestToken opens the auth dialog.
                    // The listener gets usePopToast false, so its onLoginButtonClick returns at
                    // once.
                    customOneLoginView();
                    OneLoginHelper.with().requestToken(generateUiConfig(), new IDOneLoginListener(this, false));
                }
                break;
            case 2://微信登录

                // WeChat authorization is attempted only when the WeChat app is installed;
                // otherwise a toast explains why nothing happened.
                if(UMShareAPI.get(LoginActivity.this).isInstall(LoginActivity.this,SHARE_MEDIA.WEIXIN)){
                    UMShareConfig config = new UMShareConfig();
                    config.isNeedAuthOnGetUserInfo(true);
                    UMShareAPI.get(LoginActivity.this).setShareConfig(config);
                    // getPlatformInfo reports through the listener below; navigation on this path
                    // happens only inside these callbacks, never through toClass.
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                            LogUtil.e(TAG,"onStart: ");
                        }

                        @Override
                        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                            // Each key is copied only if present, so a missing key keeps the value
                            // from any earlier attempt (initially empty) and loginByWx still runs.
                            // A null map sends the user to the alternative login screen.
                            if(map != null){
                                if(map.containsKey("openid")){
                                    openid = map.get("openid");
                                }
                                if(map.containsKey("uid")){
                                    uid = map.get("uid");
                                }
                                presenter.loginByWx(uid,openid);
                            }else{
                                startActivity(new Intent(LoginActivity.this, LoginPhoneOtherActivity.class));
                            }
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                            LogUtil.e(TAG,"onError: "+i);
                            // The Bugly report carries the error code and the throwable text, or a
                            // fixed fallback message when the throwable is null, before falling
                            // back to the alternative login screen.
                            CrashReport.postCatchedException(new BuglyException("--error log::code:"+i+",message:"+(throwable!= null?throwable.toString():"唤起微信失败")));
                            startActivity(new Intent(LoginActivity.this, LoginPhoneOtherActivity.class));
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media, int i) {
                            LogUtil.e(TAG,"onCancel: ");
                        }
                    });
                }else{
                    ToastUtils.showToast(getResources().getString(R.string.toast_not_install_wx));
                }
                break;
        }

        // Only type 0 and the invalid-token branch of type 1 set a target; the other paths
        // navigate later from their callbacks.
        if(toClass != null){
            intent.setClass(this,toClass);
            startActivity(intent);
        }


    }


    @Override
    public void fail(int code, String error) {
        // Presenter errors are shown through ErrorHandler using this activity as the context.
        ErrorHandler.show(this,code,error);
    }

    @Override
    public void getPicUrlSuccess(String url) {
        // The URL is persisted through MMKVUtils so that it remains available after this call
        // returns.
        MMKVUtils.getInstance().setPicUrl(url);
    }

    @Override
    public void getPicUrlFail() {

    }


    /**
     * Listener for the one-tap flow. It stores the masked phone number when it arrives, then in
     * onResult sends the token to the presenter or closes the flow and falls back. It holds both
     * the login activity and the auth dialog through weak references.
     */
    public static class IDOneLoginListener extends AbstractOneLoginListener {
        /**
         * Set in onAuthActivityCreate; onLoginButtonClick uses it as the context for the consent
         * popup.
         */
        private WeakReference<Activity> authActivityWeakReference;
        /**
         * Read in onLoginButtonClick as the view the consent popup is anchored above.
         */
        private WeakReference<RelativeLayout> checkBoxWeakReference;
        /**
         * Masked number from onRequestTokenSecurityPhone; it stays empty if that callback has not
         * run before onResult.
         */
        private String securityPhone = "";
        /**
         * When false, onLoginButtonClick does nothing and the SDK's own handling of an unchecked
         * privacy box applies.
         */
        private final boolean usePopToast;
        private ProgressDialog loadingDialog;
        /**
         * Weakly held login activity; onResult casts it back to LoginActivity to dismiss loading
         * and start activities.
         */
        private final WeakReference<Activity> fragmentReference;



        public IDOneLoginListener(LoginActivity fragmentReference, boolean usePopToast) {
            this.fragmentReference = new WeakReference<>(fragmentReference);
            this.usePopToast = usePopToast;
        }
        /**
         * 获取取号信息的结果回调
         *
         * @param result 返回的结果
         */
        @Override
        public void onResult(JSONObject result) {
            LogUtil.i(TAG, "取号结果为：" + result.toString());
            LoginActivity fragment = (LoginActivity) fragmentReference.get();
            fragment.dismissLoading();
            try {
                // Status 200 requires "process_id" and "token", since getString throws when either
                // is absent, but "authcode" is optional through optString. The early return keeps
                // the auth dialog open until loginSuccess or loginFail closes it.
                if (result.getInt("status") == 200) {
                    String process_id = result.getString("process_id");
                    String token = result.getString("token");
                    String authCode = result.optString("authcode");
                    presenter.oneLogin(securityPhone,process_id,token,authCode);
                    return;
                } else {
                    // The error branch needs "errorCode"; a missing key or missing "status" lands
                    // in the catch block, which only logs before the dismiss and listener removal
                    // at the end.
                    String errorCode = result.getString("errorCode");
                    LogUtil.e(TAG, "onResult: " + errorCode);
                    //以下错误码是点击授权页返回键，点击协议时的状态
                    if (errorCode.equals("-20301") || errorCode.equals("-20302")) {
                        LogUtil.d(TAG, "用户点击返回键关闭了授权页面");
                        OneLoginHelper.with().dismissAuthActivity();
                        return;
                    } else {
                        OneLoginHelper.with().dismissAuthActivity();
                        OneLoginHelper.with().removeOneLoginListener();
                        OneLoginHelper.with().cancel();
                        fragment.startActivity(new Intent(fragment, LoginPhoneOtherActivity.class));
                    }
                }

            } catch (JSONException e) {
                LogUtil.d(TAG, "取号失败:" + result.toString());
            }
            OneLoginHelper.with().dismissAuthActivity();
            OneLoginHelper.with().removeOneLoginListener();
        }

        @Override
        public void onRequestTokenSecurityPhone(String securityPhone) {
            super.onRequestTokenSecurityPhone(securityPhone);
            // Kept so onResult can pass the masked number to presenter.oneLogin alongside the
            // token.
            this.securityPhone = securityPhone;
        }


        /**
         * 授权页面弹起事件
         *
         * @param activity 当前弹起的页面
         */
        @Override
        public void onAuthActivityCreate(Activity activity) {
            new StringBuilder().append("当前弹起授权页面:").append(activity.getClass().getSimpleName());
            // Remembered so later callbacks can use the auth dialog as a context without keeping
            // it alive.
            this.authActivityWeakReference = new WeakReference<>(activity);
        }

        /**
         * 授权页面关闭事件
         */
        @Override
        public void onAuthActivityResult(int requestCode, int resultCode, Intent data) {
            super.onAuthActivityResult(requestCode, resultCode, data);
        }

        @Override
        public void onLoginLoading() {
        }

        /**
         * 授权页面中协议文本 弹出的网页授权协议页
         *
         * @param activity 当前弹起的页面
         */
        @Override
        public void onAuthWebActivityCreate(Activity activity) {
            new StringBuilder().append("当前弹起授权Web页面:").append(activity.getClass().getSimpleName());
        }

        /**
         * 点击返回事件
         */
        @Override
        public void onBackButtonClick() {
            super.onBackButtonClick();
        }

        /**
         * 点击CheckBox事件
         *
         * @param isChecked CheckBox是否选中
         */
        @Override
        public void onPrivacyCheckBoxClick(boolean isChecked) {
            new StringBuilder().append("当前点击了CheckBox, CheckBox 选择状态:").append(isChecked);
        }

        /**
         * 点击运营商页面协议事件
         *
         * @param operator 协议名称
         * @param url      协议跳转链接地址
         */
        @Override
        public void onPrivacyClick(String operator, String url) {
            new StringBuilder().append("当前点击了隐私条款名为：").append(operator).append("---地址为:").append(url);
        }

        /**
         * 点击切换按钮事件
         */
        @Override
        public void onSwitchButtonClick() {
            super.onSwitchButtonClick();
        }

        /**
         * 点击登录事件
         */
        @Override
        public void onLoginButtonClick() {
            // Acts only when usePopToast is true and the privacy box is unchecked, and only while
            // both the checkbox and auth dialog references are still present.
            RelativeLayout view;
            boolean checked = OneLoginHelper.with().isPrivacyChecked();
            if (!usePopToast || checked) {
                return;
            }

            if ((view = checkBoxWeakReference.get()) != null && authActivityWeakReference.get() != null) {
                Activity authActivity = authActivityWeakReference.get();
                // isInMultiWindowMode exists from API 24 (N) onward. In multi-window mode on those
                // versions a plain Toast replaces the popup.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        && ((Activity) view.getContext()).isInMultiWindowMode()) {
                    toastUnChecked(authActivity);
                } else {
                    View inflate = LayoutInflater.from(authActivity).inflate(R.layout.layout_popup_toast, null);
                    PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Giving the popup a background together with setOutsideTouchable(true) lets a
                    // touch outside it dismiss it.
                    popupWindow.setBackgroundDrawable(new ColorDrawable());
                    popupWindow.setOutsideTouchable(true);
                    // measure(0, 0) measures with UNSPECIFIED specs, giving the popup's natural
                    // height before it is shown.
                    inflate.measure(0, 0);
                    int height = inflate.getMeasuredHeight();
                    int[] location = new int[2];
                    view.getLocationInWindow(location);
                    int dpValue = DensityUtil.dip2px(authActivity, 8);
                    // The popup's top-left is placed at the checkbox's left plus dip2px(8) and at
                    // its top minus the popup height, so it sits just above. For a checkbox at
                    // (100, 1500), a height of 60 and an 8dp offset of 24px, it lands at (124,
                    // 1440).
                    popupWindow.showAtLocation(view, Gravity.START | Gravity.TOP,
                            location[0] + dpValue,
                            location[1] - height);
                }
            }
        }

        private void toastUnChecked(Context context) {
            Toast.makeText(context, "请同意服务条款", Toast.LENGTH_SHORT).show();
        }


    }


    /**
     * Builds two transparent text buttons on the one-tap dialog: the left one leads to code login
     * and the right one to more options. Both are registered with OneLoginHelper, which must
     * happen before requestToken.
     */
    private void customOneLoginView(){
        int width = ViewUtils.getWidthForReal(this);
        // Pixel-based layout for the custom buttons. hightLight is 0.381 of ScreenUtils.getAppScreenHeight(), and rateSelf
        // scales offsets drawn against a 310-high design. For a ScreenUtils.getAppScreenHeight() of 2000, hightLight is
        // 762, rateSelf is about 2.46, and the 126 top margin becomes about 309px.
        int hightLight = (int) (ScreenUtils.getAppScreenHeight()*0.381);
        int topBase = 310;

        int selfVH = hightLight;
        float rateSelf = (float) selfVH/topBase;

        int layoutMargin = 96;
        Button myButton = new Button(this);
        myButton.setText("验证码登录");
        myButton.setTextColor(getColor(R.color.onelogin_other));
        myButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        Typeface bukuFontFace = ResourcesCompat.getFont(mContext, R.font.fzlantyk_m);
        myButton.setTypeface(bukuFontFace);
        myButton.setBackgroundColor(Color.TRANSPARENT);

        RelativeLayout.LayoutParams myButtonLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        myButtonLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        // The 96 margin is scaled from a 375-wide design to the real width. For a width of 1080,
        // 1080/375 × 96 ≈ 276px, used as the left button's left margin and the right button's
        // right margin.
        int leftTopMargin = (int) (((float) width/375)*layoutMargin);
        myButtonLp.setMargins(leftTopMargin, (int) (rateSelf*126), 0, 0);
        myButton.setLayoutParams(myButtonLp);

        Button myButton2 = new Button(this);
        myButton2.setText("更多登录 >");
        myButton2.setTextColor(getColor(R.color.onelogin_other));
        myButton2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        Typeface bukuFontFace2 = ResourcesCompat.getFont(mContext, R.font.fzlantyk_m);
        myButton2.setTypeface(bukuFontFace2);
        myButton2.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout.LayoutParams myButtonLp2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Aligned to the parent's right edge with the same top offset as the first button, so the
        // two buttons mirror each other across the dialog.
        myButtonLp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        myButtonLp2.setMargins(0, (int) (rateSelf*126), leftTopMargin, 0);
        myButton2.setLayoutParams(myButtonLp2);

        LoginActivity activity = this;
        OneLoginHelper.with()
                .addOneLoginRegisterViewConfig("other_button",
                        new AuthRegisterViewConfig.Builder()
                                .setView(myButton)
                                .setRootViewId(0)
                                .setCustomInterface(context -> {
                                    // Tearing the flow down first removes the one-tap dialog and
                                    // its listener, so no stale onResult fires after the user
                                    // switches to code login.
                                    OneLoginHelper.with().dismissAuthActivity();
                                    OneLoginHelper.with().removeOneLoginListener();
                                    OneLoginHelper.with().cancel();
                                    activity.startActivity(new Intent(activity, LoginPhoneOtherActivity.class));
                                })
                                .build())

                .addOneLoginRegisterViewConfig("more_button",
                        new AuthRegisterViewConfig.Builder()
                                .setView(myButton2)
                                .setRootViewId(0)
                                .setCustomInterface(context -> {
                                    // Closes and cancels the flow without opening another screen,
                                    // so the user returns to this login screen to choose another
                                    // method.
                                    OneLoginHelper.with().dismissAuthActivity();
                                    OneLoginHelper.with().removeOneLoginListener();
                                    OneLoginHelper.with().cancel();
                                })
                                .build());


    }


    /**
     * Builds the dialog theme in dp, unlike customOneLoginView, which works in raw pixels. Width
     * and height are converted from pixels, and element offsets are scaled by the same 310-based
     * ratio.
     */
    private OneLoginThemeConfig generateUiConfig() {


        int width = DensityUtil.px2dip(this,ViewUtils.getWidthForReal(this));
        // With an app screen height of 2000px, 0.381 of it is 762px; at a density of 3 this
        // becomes the 254dp dialog height used in the example below.
        int hightLight = DensityUtil.px2dip(this, (float) (ScreenUtils.getAppScreenHeight()*0.381));
        int topBase = 310;

        // Used as the top margin of the navigation return image, so it sits at the dialog's top.
        int other_logoLayoutMarginTop = 0;

        // 310 is the reference widget width; the privacy row is given 310 − 30 = 280.
        int resultAllWidgetWidth = 310;//其他元素的宽度

        int selfVH = hightLight;
        // This ratio is the dialog height over 310, the same as the one in customOneLoginView.
        // For a 254dp dialog it is about 0.82, putting the login button 56 × 0.82 ≈ 46 below its
        // reference.
        float rateSelf = (float) selfVH/topBase;

        new StringBuilder()
                .append("generateUiConfig: ")
                .append(width)
                .append("=>")
                .append(hightLight)
                .append("=>");

        return new OneLoginThemeConfig.Builder()
                .setDialogTheme(true, width, hightLight, 0, 0,true, false)
                //==========授权页面==========//
                //授权页主题 背景图
                .setAuthBGImgPath("shape_login_bt_bg")
                .setAuthNavReturnImgView("gt_one_login_ic_chevron_left_black",0, other_logoLayoutMarginTop,true, 8)

                .setLogoImgView("ic_login_logo", 0, 0, true, 0, 0, 0)
                //设置手机号样式
                .setNumberView(getResources().getColor(R.color.onelogin_phone_color),22,0,0,0)
                .setNumberViewTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_db))
                //设置登录按钮样式
                .setLogBtnLayout(
                        "shape_input_login_normal",
                        "shape_btn_login_disabled",
                        290, 45, (int) (56*rateSelf), 0, 0)
                .setLogBtnTextView(getResources().getString(R.string.login_phone_des), Color.WHITE, 18)
                .setLogBtnTextViewTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_db))
                .setLogBtnLoadingView("",20, 20, 12)

                //设置slogan（不显示）
                .setSlogan(false)
                .setSwitchView(getResources().getString(R.string.login_phone_code), R.color.onelogin_other, 14,
                        true, (int) (118*rateSelf), 0, (int) ((375.0F/selfVH)*105))
                //设置隐私栏
                .setPrivacyLayout((resultAllWidgetWidth-30), 0, (int) (14*rateSelf), 0, true)
                .setPrivacyCheckBox("ic_radio_nor", "ic_radio_sel", false, 13, 13, 0)
                .setPrivacyClauseView(getResources().getColor(R.color.onelogin_privacy_color),
                        getResources().getColor(R.color.onelogin_privacy_link_color), 12)
                .setPrivacyClauseViewTypeface(ResourcesCompat.getFont(mContext, R.font.fzlantyk_m),
                        ResourcesCompat.getFont(mContext, R.font.fzlantyk_m))
                .setPrivacyClauseTextStrings("我已阅读并同意",
                        "", "", "",
                        "和", "用户协议", "https://agreements.example/h5/agreement/user.html",
                        "", "和", "隐私政策", "https://agreements.example/h5/agreement/secret.html",
                        "，并使用手机号码登录")
                .setPrivacyAddFrenchQuotes(true)

                //协议抖动效果
                .setProtocolShakeStyle(ProtocolShakeStyle.SHAKE_HORIZONTAL)
                .build();
    }



    @Override
    public void clickProtocol(boolean isChecked) {
        // Shows the selected or unselected radio icon for the consent state the presenter reports.
        GlideUtil.intoDefault(this,isChecked?R.mipmap.ic_radio_sel:R.mipmap.ic_radio_nor,vb.ivProtocol);
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new intent. If a WeChat uid was captured,
        // the WeChat login is retried with the stored uid and openid.
        setIntent(intent);
        if(!TextUtils.isEmpty(uid)){
            presenter.loginByWx(uid,openid);
        }

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result to UMShareAPI lets it deliver the pending WeChat authorization to
        // the UMAuthListener in lookInto.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Umeng resources tied to this activity are released once it is destroyed.
        UMShareAPI.get(this).release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears any loading indicator when another screen, such as the auth dialog or WeChat,
        // covers this one.
        dismissLoading();
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // UMShareAPI saves its own state into the bundle alongside the activity's.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

}
