/*
 * Runs the phone login screen, which has two modes: SMS-code login (presenter method type 1) and
 * password login (method type 2). When launched with type 2 and a third-party openId, code login
 * binds the phone to that account. The activity collects input and pushes every edit into
 * UserPresenter. It then reacts to the presenter's callbacks: canLogin gates the login button,
 * canSend leads to sendCode and then sendCodeSuccess, and a login ends in loginSuccess or
 * loginFail. The selected country code is shared between the country picker result, the phone
 * length limit and the presenter.
 */
package com.evrilix.htsoundpaint.ui.activity.login;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.BuglyException;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityLoginOtherPhoneBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarLoginBinding;
import com.evrilix.htsoundpaint.model.bean.AppVersion;
import com.evrilix.htsoundpaint.model.bean.CustomService;
import com.evrilix.htsoundpaint.presenter.UserPresenter;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.evrilix.htsoundpaint.ui.dialog.ContactAlertDialog;
import com.evrilix.htsoundpaint.ui.dialog.CustomAlertDialog;
import com.evrilix.htsoundpaint.util.CountDownTimerUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.view.UserMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.tencent.bugly.crashreport.CrashReport;

import com.evrilix.htsoundpaint.util.AccountHelper;

public class LoginPhoneOtherActivity extends BaseActivity<ActivityLoginOtherPhoneBinding>
        implements UserMvpView.LoginMvpView, UserMvpView.ServiceView {

    /**
     * Presenter filled in through the InjectPresenter annotation; every handler here reads and
     * writes phone, code, password and mode through it.
     */
    @InjectPresenter
    public UserPresenter userPresenter;
    public CountDownTimerUtils mCountDownTimerUtils;
    public IncludeToolbarLoginBinding includeToolbarBinding;
    private String phoneTitle;
    /**
     * Launch mode from the "type" extra: 1 (default) is plain login, 2 is binding a phone to the
     * openId passed in.
     */
    private int type = 1;
    private String openId = "";
    private String androidOpenId = "";
    private Handler mDelayHandler;
    private Runnable mRunnalbe;
    /**
     * Throttle flag for the voice-code dialog; cleared on tap and set back to true by mRunnalbe 60
     * seconds later.
     */
    private boolean showVoiceDialog = true;
    /**
     * Dialing prefix without the plus sign; "86" also selects the 11-character phone limit in
     * setPhoneLength.
     */
    private String statesCode = "86";

    /**
     * Compares the tap position against the field's window rectangle from getLocationInWindow.
     * Strict inequalities mean a tap exactly on an edge counts as outside. Example: left 40 and
     * width 200 give right 240, so a tap at x=250 returns true. Any non-EditText focus returns
     * false, so the keyboard stays.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * Lets the send-code label shrink uniformly from font_small down to dp_8 in 1 px steps, so
     * countdown text fits the button.
     */
    private void setAutoSizeForTextView(TextView textView) {
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView,   mContext.getResources().getDimensionPixelSize(R.dimen.dp_8),
                mContext.getResources().getDimensionPixelSize(R.dimen.font_small), 1, TypedValue.COMPLEX_UNIT_PX);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Checked only on ACTION_DOWN, so the keyboard closes once per gesture. The event is
        // always passed on to super.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, event))
                closeKeyBoard();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void initClick() {
        RxView.clicks(includeToolbarBinding.back, object -> {
            finish();
        });
        // The press animation and focus clearing happen before asking the presenter; the code is
        // sent only after it answers through canSend(true).
        RxView.clicks(vb.tvSendCode, object -> {
            hideKeyboard();
            vb.etPhone.clearFocus();
            vb.etCode.clearFocus();
            startAnimator();
            userPresenter.canSendCode();
        });
        // Toggles the clear icon and mirrors the text into the presenter, which is what later
        // makes canLogin and canSend decisions.
        RxView.textChanges(vb.etPhone, new RxView.OnEditListener() {
            @Override
            public void onEdit(String text) {
                if (TextUtils.isEmpty(text))
                    vb.ivDelete.setVisibility(View.GONE);
                else
                    vb.ivDelete.setVisibility(View.VISIBLE);

                userPresenter.setPhone(text);
            }
        });
        RxView.textChanges(vb.etCode, new RxView.OnEditListener() {
            @Override
            public void onEdit(String s) {
                userPresenter.setCode(s);
            }
        });
        RxView.textChanges(vb.etPwd, new RxView.OnEditListener() {
            @Override
            public void onEdit(String s) {
                userPresenter.setPassword(s);
            }
        });
        RxView.clicks(vb.login, object -> {
            hideKeyboard();
            vb.etPhone.clearFocus();
            vb.etCode.clearFocus();
            // An empty phone stops here with a toast, before any loading indicator is shown.
            if (userPresenter.getPhone().length() == 0)
                ToastUtils.showToast(getString(R.string.toast_input_not_empty));
            else {
                showLoading();
                // In code mode with type 2 and a non-empty openId, the phone is bound to the
                // third-party account. With type 1 or an empty openId, a plain code login runs
                // instead. Password mode dismisses loading before passwordLogin.
                if (userPresenter.getMethodType() == 1) {
                    if (!TextUtils.isEmpty(openId) && type != 1)
                        userPresenter.loginBindMobile(openId, androidOpenId);
                    else
                        userPresenter.login();
                } else {
                    dismissLoading();
                    userPresenter.passwordLogin();
                }
            }
        });
        RxView.clicks(vb.ivDelete, object -> {
            userPresenter.setPhone("");
            vb.etPhone.setText("");
        });
        RxView.clicks(vb.tvToastLabel, object -> {
            hideKeyboard();
            if (userPresenter.getPhone().length() == 0)
                ToastUtils.showToast(getString(R.string.toast_input_not_empty));
            else {
                // The first tap opens the voice-code dialog and blocks further taps for 60000 ms;
                // a tap inside that window only shows a toast. Example: tap at 0 s shows the
                // dialog, tap at 30 s shows the toast, tap at 61 s shows the dialog again.
                if (showVoiceDialog) {
                    showVoiceDialog = false;
                    showVoiceCode();
                    // The handler and the reset runnable are created lazily on the first tap and
                    // reused for later postDelayed calls.
                    if (mDelayHandler == null) {
                        mDelayHandler = new Handler();
                        if (mRunnalbe == null) {
                            mRunnalbe = new Runnable() {
                                @Override
                                public void run() {
                                    showVoiceDialog = true;
                                }
                            };
                        }
                    }
                    mDelayHandler.postDelayed(mRunnalbe, 60000);
                } else
                    ToastUtils.showToast("点击过快，请稍后再试");
            }
        });
        RxView.clicks(vb.tvToastPwdLabel, object -> {
            startActivity(new Intent(this, PhoneVerifyActivity.class));
        });
        RxView.clicks(vb.layerContactService, object -> {
            hideKeyboard();
            showLoading();
            userPresenter.getCustomService();
        });
        RxView.clicks(vb.tvCountry, object -> {
            // Opens the country picker with request code 102; the chosen prefix comes back through
            // onActivityResult.
            startActivityForResult(new Intent(this, SelectCountryActivity.class), 102);
        });
        RxView.clicks(includeToolbarBinding.tvRight, o -> {
            // Flips the mode between 1 and 2 in the presenter, then redraws the layout to match.
            userPresenter.setMethodType(userPresenter.getMethodType() == 2 ? 1 : 2);
            setLoginMethod();
        });
        // The login button starts disabled; only canLogin(true) from the presenter enables it.
        vb.login.setClickable(false);
    }

    @Override
    public void initData() {
        // Applies the default "86" limit of 11 characters before any input arrives.
        setPhoneLength();
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 1);
            if (type == 2) {
                // Extras may be absent; the login handler checks openId with TextUtils.isEmpty,
                // which treats null as empty.
                openId = getIntent().getStringExtra("openId");
                androidOpenId = getIntent().getStringExtra("androidOpenId");
                phoneTitle = getResources().getString(R.string.title_bind_phone);
                vb.tvCode.setText(getResources().getString(R.string.title_bind_phone));
            } else {
                phoneTitle = getResources().getString(R.string.label_code_login);
                vb.tvCode.setText(getResources().getString(R.string.label_code_login));
            }
            // Needs phoneTitle set just above and includeToolbarBinding already bound in initView,
            // because setLoginMethod writes both into the views.
            setLoginMethod();
            vb.tvCountry.setText("+" + statesCode);
        }
    }

    /**
     * 设置登录方式
     */
    private void setLoginMethod() {
        // Shows one input section and one hint label at a time. tvRight always names the other
        // mode: it offers password login in code mode and shows phoneTitle in password mode.
        if (userPresenter.getMethodType() == 1) {
            vb.tvCode.setText(phoneTitle);
            includeToolbarBinding.tvRight.setText(getResources().getString(R.string.label_pwd_login));
            vb.layoutCode.setVisibility(View.VISIBLE);
            vb.layoutPwd.setVisibility(View.GONE);
            vb.tvToastLabel.setVisibility(View.VISIBLE);
            vb.tvToastPwdLabel.setVisibility(View.GONE);
        } else {
            vb.layoutCode.setVisibility(View.GONE);
            includeToolbarBinding.tvRight.setText(phoneTitle);
            vb.tvCode.setText(getResources().getString(R.string.label_pwd_login));
            vb.layoutPwd.setVisibility(View.VISIBLE);
            vb.tvToastLabel.setVisibility(View.GONE);
            vb.tvToastPwdLabel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        StatusBarUtil.setImmersionModel(LoginPhoneOtherActivity.this);
        setOriention(1);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        vb.statusBar.getLayoutParams().height = StatusBarUtil.getStateBarHeight(LoginPhoneOtherActivity.this);
        // Binds the toolbar from the same root view; every later use of includeToolbarBinding
        // depends on this.
        includeToolbarBinding = IncludeToolbarLoginBinding.bind(vb.getRoot());
        includeToolbarBinding.tvRight.setVisibility(View.VISIBLE);
        // Placeholder label; setLoginMethod replaces it once initData has read the launch type.
        includeToolbarBinding.tvRight.setText(getResources().getString(R.string.label_code_login));
        setAutoSizeForTextView(vb.tvSendCode);
        BarUtils.setStatusBarLightMode(this, true);
        vb.etPhone.requestFocus();
        showKeyboard();
    }

    @Override
    public void canLogin(boolean canLogin) {
        // selected drives the enabled look and clickable drives whether taps reach the login
        // listener; both are set together.
        if (canLogin) {
            vb.login.setSelected(true);
            vb.login.setClickable(true);
        } else {
            vb.login.setSelected(false);
            vb.login.setClickable(false);
        }
    }

    @Override
    public void canSend(boolean canSend) {
        // true starts the real send behind a loading indicator. false explains why: an empty phone
        // gets "not empty", any other rejected number gets the phone-format toast.
        if (canSend) {
            showLoading();
            userPresenter.sendCode();
        } else {
            if (userPresenter.getPhone().length() == 0)
                ToastUtils.showToast(getString(R.string.toast_input_not_empty));
            else
                ToastUtils.showToast(getString(R.string.toast_input_phone));
        }
    }

    @Override
    public void sendCodeSuccess(String msg) {
        dismissLoading();
        // A non-empty message is shown instead of starting the countdown. Only an empty one starts
        // a 60 s timer ticking every 1 s on the send button.
        if (!TextUtils.isEmpty(msg))
            ToastUtils.showToast(msg);
        else {
            mCountDownTimerUtils = new CountDownTimerUtils(vb.tvSendCode, 60000, 1000);
            mCountDownTimerUtils.start();
            ToastUtils.showToast("验证码已发送");
        }
    }

    @Override
    public void loginSuccess(boolean firstLogin) {
        dismissLoading();
        Intent intent = new Intent();
        Class nextClas = null;
        // On first login the task is cleared and MainActivity becomes its root. Otherwise
        // LoginUserActivity follows. Either way this screen finishes.
        if (firstLogin) {
            nextClas = MainActivity.class;
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else
            nextClas = LoginUserActivity.class;
        intent.setClass(LoginPhoneOtherActivity.this, nextClas);
        startActivity(intent);
        finish();
    }

    @Override
    public void loginFail(int code, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
        // Besides the toast, the failure is reported to Bugly as a caught exception carrying the
        // code, message and current phone. An empty string is used if the presenter is null.
        CrashReport.postCatchedException(new BuglyException("--error log::code:" + code + ",message:" + msg + ",phone:" + (null != userPresenter ? userPresenter.getPhone() : "")));
    }

    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    @Override
    public void logoutSuccess() {

    }

    @Override
    public void logoutStatus() {
        // A logout status from the presenter is handed to AccountHelper with this activity as
        // context.
        AccountHelper.logout(LoginPhoneOtherActivity.this);
    }

    @Override
    public void getAppVersion(AppVersion appVersion) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates tvSendCode after the activity is gone.
        if (null != mCountDownTimerUtils)
            mCountDownTimerUtils.cancel();
        // Drops the pending throttle reset and any other queued messages, then releases the
        // handler. A new activity starts again with a fresh flag.
        if (mDelayHandler != null) {
            mDelayHandler.removeCallbacks(mRunnalbe);
            mDelayHandler.removeCallbacksAndMessages(null);
            mDelayHandler = null;
        }
    }

    private void startAnimator() {
        // The X and Y animators share the 300 ms duration and run together, giving a 1.0 to 0.8 to
        // 1.0 pulse.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(vb.tvSendCode, "scaleX", 1.0f, 0.8f, 1.0f);
        animatorX.setDuration(300);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(vb.tvSendCode, "scaleY", 1.0f, 0.8f, 1.0f);
        animatorY.setDuration(300);
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(animatorX).with(animatorY);
        animSet.start();
    }

    @Override
    public void getCustomService(CustomService customService) {
        // Called after the contact-service tap started loading, so loading is dismissed before the
        // dialog opens.
        dismissLoading();
        showContactDialog(customService);
    }

    private void showContactDialog(CustomService customService) {
        ContactAlertDialog dialog = new ContactAlertDialog(mContext, 2, customService);
        String content = getResources().getString(R.string.toast_logout);
        // Both buttons only dismiss; the dialog is purely informational.
        dialog.setContent(new ContactAlertDialog.OnClickListener() {
            @Override
            public void onCancelClick() {
                dialog.dismiss();
            }

            @Override
            public void onConfirmClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showVoiceCode() {
        CustomAlertDialog dialog = new CustomAlertDialog(mContext);
        String content = getResources().getString(R.string.toast_voice_code);
        // Dialog type 5 is passed as-is to CustomAlertDialog.
        dialog.setType(5);
        dialog.setContent(content, getResources().getString(R.string.label_cancel),
                getResources().getString(R.string.label_confirm), new CustomAlertDialog.OnClickListener() {
                    @Override
                    public void onCancelClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirmClick() {
                        dialog.dismiss();
                        // The voice code is requested only on confirm; cancelling still leaves the
                        // 60 s throttle running.
                        userPresenter.sendVoiceCode();
                    }
                });
        dialog.show();
    }

    private void setPhoneLength() {
        int length = 100;
        // Mainland numbers (prefix "86") are capped at 11 characters; any other prefix allows up
        // to 100.
        if ("86".equals(statesCode))
            length = 11;
        vb.etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On a country result, the prefix is shown, given to the presenter, and the phone is
        // cleared before the limit is reapplied. Clearing first means no old number longer than
        // the new limit stays in the field.
        if (resultCode == 102 && null != data) {
            statesCode = data.getStringExtra("statesCode");
            vb.tvCountry.setText("+" + statesCode);
            userPresenter.setStatesCode(statesCode);
            vb.etPhone.setText("");
            setPhoneLength();
        }
    }
}
