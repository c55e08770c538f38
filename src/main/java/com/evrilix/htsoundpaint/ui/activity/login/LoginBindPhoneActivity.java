/*
 * Drives the phone-number login screen, which can also bind a phone to a third-party account:
 * edits to the phone and code fields are pushed into UserPresenter, and its callbacks (canLogin,
 * canSend, sendCodeSuccess, loginSuccess, loginFail) update the views. Sending a code is two-step:
 * the click calls canSendCode, and canSend then shows loading and calls sendCode when allowed. The
 * "type" and "openId" extras read in initData decide the title and whether login binds or plainly
 * logs in. statesCode is shared by the country picker, the phone length filter and the presenter.
 */
package com.evrilix.htsoundpaint.ui.activity.login;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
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
import com.evrilix.htsoundpaint.databinding.ActivityLoginBindPhoneBinding;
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

public class LoginBindPhoneActivity extends BaseActivity<ActivityLoginBindPhoneBinding> implements UserMvpView.LoginMvpView,UserMvpView.ServiceView {

    @InjectPresenter
    public UserPresenter userPresenter;
    public IncludeToolbarLoginBinding includeToolbarBinding;

    /**
     * Created anew on each successful code send to count down on the send button; cancelled in
     * onDestroy.
     */
    public CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Created lazily together with mRunnalbe on the first voice-code request and reused
     * afterwards; both are cleared in onDestroy.
     */
    private Handler mDelayHandler;
    private Runnable mRunnalbe;
    /**
     * 1 is the default plain login; initData treats 2 as the bind flow that carries openId and
     * androidOpenId.
     */
    private int type = 1;
    private String openId = "";
    private String androidOpenId = "";
    /**
     * Gate for the voice-code dialog: set to false when the dialog opens, and set back to true by
     * mRunnalbe 60 seconds later.
     */
    private boolean  showVoiceDialog = true;
    /**
     * Dialing code kept without the "+" sign; "86" limits the phone field to 11 characters.
     */
    private String statesCode = "86";


    @Override
    public void initClick() {
        RxView.clicks(includeToolbarBinding.back, view -> {
            finish();
        });
        // Clears focus and plays the button pulse, then leaves the decision to the presenter; the
        // actual send happens in canSend.
        RxView.clicks(vb.tvSendCode, view -> {
            hideKeyboard();
            vb.etPhone.clearFocus();
            vb.etCode.clearFocus();
            startAnimator();
            userPresenter.canSendCode();
        });
        // Every edit updates the presenter's phone and shows the clear icon only while the field
        // has text.
        RxView.textChanges(vb.etPhone, new RxView.OnEditListener() {
            @Override
            public void onEdit(String text) {
                if (TextUtils.isEmpty(text)){
                    vb.ivDelete.setVisibility(View.GONE);
                }else {
                    vb.ivDelete.setVisibility(View.VISIBLE);
                }
                userPresenter.setPhone(text);
            }
        });
        RxView.textChanges(vb.etCode, new RxView.OnEditListener() {
            @Override
            public void onEdit(String text) {
                userPresenter.setCode(text);
            }
        });
        // Empty phone only shows a toast. Otherwise the bind call is used when openId is non-empty
        // and type is not 1; for example, type 2 without an "openId" extra leaves openId null, so
        // TextUtils.isEmpty is true and plain login runs.
        RxView.clicks(vb.login, view -> {
            hideKeyboard();
            vb.etPhone.clearFocus();
            vb.etCode.clearFocus();
            if (userPresenter.getPhone().length() == 0){
                ToastUtils.showToast(getString(R.string.toast_input_not_empty));
            }else {
                showLoading();
                if (!TextUtils.isEmpty(openId)&&type!=1){
                    userPresenter.loginBindMobile(openId, androidOpenId);
                }else {
                    userPresenter.login();
                }
            }
        });
        // Resets the presenter's copy as well as the field so both agree on an empty phone.
        RxView.clicks(vb.ivDelete, view -> {
             userPresenter.setPhone("");
             vb.etPhone.setText("");
        });
        // Needs a phone first, then throttles: a second tap within 60 seconds of opening the
        // dialog only shows a toast.
        RxView.clicks(vb.tvToastLabel, view -> {
            hideKeyboard();
            if (userPresenter.getPhone().length() == 0){
                ToastUtils.showToast(getString(R.string.toast_input_not_empty));
            }else if (showVoiceDialog){
                showVoiceDialog = false;
                showVoiceCode();
                if (mDelayHandler==null){
                    mDelayHandler = new Handler();
                    // Nested under the handler check, so the runnable is built only on the same
                    // first click that builds the handler.
                    if (mRunnalbe==null){
                        mRunnalbe = new Runnable() {
                            @Override
                            public void run() {
                                showVoiceDialog = true;
                            }
                        };
                    }
                }
                // allow the voice code dialog again after one minute
                mDelayHandler.postDelayed(mRunnalbe,60*1000);
            }else {
                ToastUtils.showToast("点击过快，请稍后再试");
            }
        });
        RxView.clicks(vb.tvContactService, view -> {
            hideKeyboard();
            showLoading();
            userPresenter.getCustomService();
        });
        // The result is handled in onActivityResult, which checks for result code 102.
        RxView.clicks(vb.tvCountry, view -> {
            startActivityForResult(new Intent(LoginBindPhoneActivity.this, SelectCountryActivity.class),102);
        });

        // Login stays disabled until canLogin(true) enables it.
        vb.login.setClickable(false);
    }

    @Override
    public void initData() {
        // Runs before any extra is read, while statesCode is still "86", so the initial limit is
        // 11 characters.
        setPhoneLength();
        if (getIntent()!=null){
            // A missing extra falls back to 1, the plain login flow.
            type = getIntent().getIntExtra("type",1);
            if (type==2){
                openId = getIntent().getStringExtra("openId");
                androidOpenId = getIntent().getStringExtra("androidOpenId");
                vb.tvCode.setText(getString(R.string.title_bind_phone));
            }else {
                vb.tvCode.setText(getString(R.string.label_code_login));
            }
           vb.tvCountry.setText("+" + statesCode);
        }
    }

    private void setPhoneLength() {
        // Only the "86" code limits input to 11 characters; any other code allows up to 100.
        int max = "86".equals(statesCode)?11:100;
        vb.etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        StatusBarUtil.setImmersionModel(this);
        setOriention(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The screen uses immersion mode, so the placeholder view is sized to the real status bar
        // height.
        vb.statusBar.getLayoutParams().height = StatusBarUtil.getStateBarHeight(this);
        includeToolbarBinding = IncludeToolbarLoginBinding.bind(vb.getRoot());
        setAutoSizeForTextView(vb.tvSendCode);
        BarUtils.setStatusBarLightMode(this,true);
        vb.etPhone.requestFocus();
        showKeyboard();
    }

    private void setAutoSizeForTextView(TextView view){
        // Uniform autosize between dp_8 and font_small in 1-pixel steps; the final 0 is
        // TypedValue.COMPLEX_UNIT_PX, matching the pixel sizes read from resources.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(view,mContext.getResources().getDimensionPixelSize(R.dimen.dp_8),mContext.getResources().getDimensionPixelSize(R.dimen.font_small),1,0);
    }

    @Override
    public void loginSuccess(boolean isLogin) {
        dismissLoading();
        Intent intent = new Intent();
        Class tag = isLogin?MainActivity.class:LoginUserActivity.class;
        if (isLogin){
           intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        intent.setClass(LoginBindPhoneActivity.this,tag);
        startActivity(intent);
        finish();
    }

    @Override
    public void loginFail(int code, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
        String phone = userPresenter!=null?userPresenter.getPhone():"";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("--error log::");
        stringBuilder.append("code:").append(code).append(",");
        stringBuilder.append("message:").append(msg).append(",");
        stringBuilder.append("phone:").append(phone);
        CrashReport.postCatchedException(new BuglyException(stringBuilder.toString()));
    }

    @Override
    public void sendCodeSuccess(String msg) {
        dismissLoading();
        if (!TextUtils.isEmpty(msg)){
            ToastUtils.showToast(msg);
        }else {
            mCountDownTimerUtils = new CountDownTimerUtils(vb.tvSendCode,60*1000,1000);
            mCountDownTimerUtils.start();
            ToastUtils.showToast("验证码已发送");
        }

    }

    @Override
    public void fail(int code, String msg) {
         dismissLoading();
         ToastUtils.showToast(msg);
    }

    @Override
    public void canSend(boolean isCanSend) {
        if (isCanSend){
            showLoading();
            userPresenter.sendCode();
        }else {
            if (userPresenter.getPhone().length()==0){
                ToastUtils.showToast(getString(R.string.toast_input_not_empty));
            }else {
                ToastUtils.showToast(getString(R.string.toast_input_phone));
            }
        }
    }

    @Override
    public void canLogin(boolean can) {
           if (can){
               vb.login.setSelected(true);
               vb.login.setClickable(true);
           }else {
               vb.login.setSelected(false);
               vb.login.setClickable(false);
           }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==102 && data!=null){
            statesCode = data.getStringExtra("statesCode");
            vb.tvCountry.setText("+" + statesCode);
            userPresenter.setStatesCode(statesCode);
            vb.etPhone.setText("");
            setPhoneLength();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCountDownTimerUtils!=null){
            mCountDownTimerUtils.cancel();
        }
        if (mDelayHandler!=null){
            mDelayHandler.removeCallbacks(mRunnalbe);
            mDelayHandler.removeCallbacksAndMessages(null);
            mDelayHandler = null;
        }
    }

    @Override
    public void getAppVersion(AppVersion appVersion) {

    }

    @Override
    public void getCustomService(CustomService customService) {
        dismissLoading();
        showContactDialog(customService);
    }

    /**
     * Dialog mode 2 with the fetched service info; both buttons only dismiss it.
     */
    private void showContactDialog(CustomService customService) {
        ContactAlertDialog dialog = new ContactAlertDialog(mContext,2,customService);
        String tip = getResources().getString(R.string.toast_logout);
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

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideInput(view, ev)) {
                closeKeyBoard();
            }
        }
            return super.dispatchTouchEvent(ev);

    }

    /**
     * True only when the focused view is an EditText and the touch lies outside its window bounds,
     * edges counting as outside. Example: field at (40,200) sized 600x100 and a touch at y=350
     * gives true; a touch at (100,250) gives false.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = { 0, 0 };
            v.getLocationInWindow(leftTop);
            int left = leftTop[0], top = leftTop[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void logoutStatus() {
        AccountHelper.logout(this);
    }

    @Override
    public void logoutSuccess() {

    }



    /**
     * Mode-5 confirmation dialog; only confirm asks the presenter to send a voice code.
     */
    private void showVoiceCode() {
        CustomAlertDialog dialog = new CustomAlertDialog(mContext);
        String tip = getResources().getString(R.string.toast_voice_code);
        dialog.setType(5);
        dialog.setContent(tip, getResources().getString(R.string.label_cancel), getResources().getString(R.string.label_confirm), new CustomAlertDialog.OnClickListener() {
            @Override
            public void onCancelClick() {
                dialog.dismiss();
            }

            @Override
            public void onConfirmClick() {
                dialog.dismiss();
                userPresenter.sendVoiceCode();
            }
        });
        dialog.show();
    }

    /**
     * Shrinks the send button to 0.8 and back over 300 ms on both axes at once, as tap feedback.
     */
    private void startAnimator() {
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(vb.tvSendCode, "scaleX", 1f, 0.8f, 1f);
        scaleXAnim.setDuration(300);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(vb.tvSendCode, "scaleY", 1f, 0.8f, 1f);
        scaleYAnim.setDuration(300);
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(scaleXAnim).with(scaleYAnim); //两个动画同时开始
        animSet.start();
    }
}
