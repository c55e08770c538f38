/*
 * Lets the user set a new password after phone verification, then sends them to the main screen or
 * the login screen. initData takes the verification code, phone number and country code from the
 * launching Intent. Each edit of the password field is passed to SetupPasswordPresenter, which
 * calls canSetup to enable or disable the confirm button. On confirm, the password is read back
 * from the presenter, checked locally and submitted with passwordReset. The result arrives through
 * setupSuccess, fail or loginFail. A separate button fetches customer-service details and shows
 * them in a ContactAlertDialog.
 */
package com.evrilix.htsoundpaint.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.BuglyException;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivitySetupPasswordBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarLoginBinding;
import com.evrilix.htsoundpaint.model.bean.AppVersion;
import com.evrilix.htsoundpaint.model.bean.CustomService;
import com.evrilix.htsoundpaint.presenter.SetupPasswordPresenter;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.evrilix.htsoundpaint.ui.dialog.ContactAlertDialog;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.view.UserMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.tencent.bugly.crashreport.CrashReport;

import com.evrilix.htsoundpaint.util.AccountHelper;

/**
 * 设置密码-界面
 *
 */
public class SetupPasswordActivity extends BaseActivity<ActivitySetupPasswordBinding> implements UserMvpView.SetupPasswordMvpView, UserMvpView.ServiceView {

    /**
     * Bound in initView and dereferenced by the back-button listener in initClick, so it must be
     * bound before click wiring runs.
     */
    public IncludeToolbarLoginBinding includeToolbarBinding; //返回键
    private String code;
    private String phone;
    /**
     * The "86" default is overwritten in initData whenever an Intent exists, even with null if the
     * launcher sent no "statesCode" extra.
     */
    private String statesCode = "86";
    private String password;
    @InjectPresenter
    public SetupPasswordPresenter setupPresenter;

    @Override
    public void initData() {
        if (getIntent() != null) {
            code = getIntent().getStringExtra("code");
            phone = getIntent().getStringExtra("phone");
            statesCode = getIntent().getStringExtra("statesCode");
        }
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        StatusBarUtil.setImmersionModel(this);
        setOriention(1);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //状态栏占位高度
        vb.statusBar.getLayoutParams().height = StatusBarUtil.getStateBarHeight(this);
        includeToolbarBinding = IncludeToolbarLoginBinding.bind(vb.getRoot());
        showKeyboard();
        DensityUtil.isTablet(this);

    }

    @Override
    public void initClick() {
        //返回键
        RxView.clicks(includeToolbarBinding.back, view -> finish());
        //联系客服
        RxView.clicks(vb.ivContactService, view -> {
            hideKeyboard();
            showLoading();
            setupPresenter.getCustomService();
        });

        // The presenter holds the current password, and the confirm handler reads it back from
        // there rather than from the EditText.
        RxView.textChanges(vb.etPwd, new RxView.OnEditListener() {
            @Override
            public void onEdit(String text) {
                setupPresenter.setPassword(text);
            }
        });
        //确认设置密码
        RxView.clicks(vb.login, view -> {
            hideKeyboard();
            vb.etPwd.clearFocus();

            password = setupPresenter.getPassword();
            // Length rule is inclusive 6–20, so "abc12" (5 chars) or a 21-char string only shows
            // the limit toast and stops before the format check.
            if (password.length() < 6 || password.length() > 20) {
                ToastUtils.showToast(getString(R.string.toast_limit_pwd));
                return;
            }

            // The second gate is StringUtil.formatPwd; a password of valid length that fails it
            // only gets the "wrongful" toast, and no request is sent.
            if (StringUtil.formatPwd(password)) {
                showLoading();
                //设置密码
                setupPresenter.passwordReset(phone, code, statesCode);
            } else {
                ToastUtils.showToast(getResources().getString(R.string.toast_pwd_wrongful));
            }
        });
        // The confirm button starts unclickable and becomes usable only after the presenter
        // reports canSetup(true).
        vb.login.setClickable(false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a finger-down can close the keyboard, and the event is always passed on to super so
        // normal touch handling still happens.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                closeKeyBoard();
            }

        }
        return super.dispatchTouchEvent(ev);
    }

    // 判断点击位置是否在当前输入框之外
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Returns true only when the focused view is an EditText and the touch falls outside its
        // window bounds. For example, a field at left 40 with width 300 gives right 340, so a tap
        // at x=400 closes the keyboard. The comparisons are strict, so a tap exactly on an edge
        // also counts as outside.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    @Override
    public void setupSuccess(boolean exist) {
        dismissLoading();
        Intent it = new Intent();
        Class goPage = null;
        // When exist is true, the task stack is cleared so MainActivity becomes the only screen.
        // Otherwise LoginUserActivity is opened on top, and this screen finishes in both cases.
        if (exist) {
            goPage = MainActivity.class;
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            goPage = LoginUserActivity.class;
        }
        it.setClass(this, goPage);
        startActivity(it);
        finish();
    }

    @Override
    public void canSetup(boolean enable) {
        // Selected state drives the button's look and clickable state gates the confirm handler;
        // both are toggled together so they never disagree.
        if (enable) {
            vb.login.setSelected(true);
            vb.login.setClickable(true);
        } else {
            vb.login.setSelected(false);
            vb.login.setClickable(false);
        }
    }

    @Override
    public void loginFail(int code, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
        //上报异常
        String error = "--error log::code:" + code + ",message:" + msg + ",phone:" + phone;
        CrashReport.postCatchedException(new BuglyException(error));
    }

    @Override
    public void logoutStatus() {
        AccountHelper.logout(this);
    }

    @Override
    public void logoutSuccess() {
    }

    @Override
    public void getAppVersion(AppVersion version) {
    }

    @Override
    public void getCustomService(CustomService result) {
        dismissLoading();
        showContactDialog(result);
    }

    //联系客服提示框
    private void showContactDialog(CustomService result) {
        // The dialog is built from the fetched CustomService data, and both of its buttons only
        // dismiss it.
        final ContactAlertDialog dialog = new ContactAlertDialog(mContext, 2, result);
        getResources().getString(R.string.toast_logout);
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

}
