/*
 * Collects a phone number and SMS code, checks them, and forwards the phone number, the code and
 * the dialing code to SetupPasswordActivity. Each edit is copied into the injected presenter, so
 * the presenter's getters always match the fields. The send button calls canSendCode on the
 * presenter. When canSend is called with true, it shows loading and calls sendCode, and
 * sendCodeSuccess starts a 60-second countdown on the button. The dialing code comes back from
 * SelectCountryActivity through onActivityResult and sets the phone length limit. Voice-code
 * requests are throttled by a flag that a delayed Runnable resets.
 */
package com.evrilix.htsoundpaint.ui.activity.login;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityPhoneVerifyBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarLoginBinding;
import com.evrilix.htsoundpaint.model.bean.AppVersion;
import com.evrilix.htsoundpaint.model.bean.CustomService;
import com.evrilix.htsoundpaint.presenter.PhoneVerifyPresenter;
import com.evrilix.htsoundpaint.ui.dialog.ContactAlertDialog;
import com.evrilix.htsoundpaint.ui.dialog.CustomAlertDialog;
import com.evrilix.htsoundpaint.util.CountDownTimerUtils;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.view.UserMvpView;
import com.evrilix.htsoundpaint.weight.RxView;

import com.evrilix.htsoundpaint.util.AccountHelper;

public class PhoneVerifyActivity extends BaseActivity<ActivityPhoneVerifyBinding> implements UserMvpView.PhoneVerifyMvpView, UserMvpView.ServiceView {

    @InjectPresenter
    public PhoneVerifyPresenter userPresenter;
    /**
     * A new countdown is made on each successful send with no message, and the field keeps only
     * the latest one; onDestroy cancels it.
     */
    public CountDownTimerUtils mCountDownTimerUtils;
    public IncludeToolbarLoginBinding includeToolbarBinding;

    /**
     * The handler and its runnable are created on the first voice-code request and reused after
     * that; onDestroy clears both.
     */
    private Handler mDelayHandler;
    private Runnable mRunnalbe;

    /**
     * This is true while a voice-code dialog may be shown. A request sets it to false, and the
     * runnable sets it back to true 60 seconds later.
     */
    private boolean showVoiceDialog = true;

    /**
     * Holds the dialing code without the plus sign. It starts as "86" and is replaced by the code
     * returned from SelectCountryActivity.
     */
    private String statesCode = "86";

    /**
     * Returns true when the touch falls outside the bounds of the focused EditText, measured in
     * window coordinates. The comparisons are strict, so a touch exactly on an edge counts as
     * outside. Example: a field at left 40 and width 200 spans 40 to 240, so a touch at x 250
     * returns true. A null view or a view that is not an EditText returns false, so the keyboard
     * stays open.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * Shrinks or grows the text uniformly, in 1-pixel steps, between the dp_8 and font_small sizes
     * so it fits the view's bounds.
     */
    private void setAutoSizeForTextView(TextView textView){
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView,mContext.getResources().getDimensionPixelSize(R.dimen.dp_8),mContext.getResources().getDimensionPixelSize(R.dimen.font_small),1,TypedValue.COMPLEX_UNIT_PX);
    }

    /**
     * Caps input at 11 characters for code "86" and at 100 for any other code. The new array
     * replaces all earlier filters on etPhone. A length filter only limits new input, which is why
     * onActivityResult clears the text before calling this.
     */
    private void setPhoneLength(){
        int length = "86".equals(statesCode) ? 11 : 100;
        vb.etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    @Override
    public void canSend(boolean canSend) {
        // Loading shown here is dismissed by sendCodeSuccess or fail. When sending is refused, an
        // empty phone number gets the "not empty" toast, and any other number gets the
        // invalid-phone toast.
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
    public void canVerify(boolean canClick) {
        // Clickability is what actually enables the login button; initClick disables it at the
        // start until this is called with true.
        if (canClick) {
            vb.login.setSelected(true);
            vb.login.setClickable(true);
        } else {
            vb.login.setSelected(false);
            vb.login.setClickable(false);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Acts only on ACTION_DOWN, so the keyboard closes once per tap. The event is always
        // passed on to super, so the touched view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                closeKeyBoard();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void fail(int status, String message) {
        // Shared by every request, so it dismisses the loading that sendCode or getCustomService
        // started.
        dismissLoading();
        ToastUtils.showToast(message);
    }

    @Override
    public void getAppVersion(AppVersion app) {

    }

    @Override
    public void getCustomService(CustomService service) {
        dismissLoading();
        showContactDialog(service);
    }

    /**
     * Shows the contact dialog in mode 2 with the service data. Both buttons only dismiss it.
     */
    private void showContactDialog(CustomService service){
        ContactAlertDialog dialog = new ContactAlertDialog(mContext, 2, service);
        String content = getResources().getString(R.string.toast_logout);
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
    public void initClick() {

        RxView.clicks(includeToolbarBinding.back, new RxView.OnClick() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Focus is cleared before the animation and the presenter check, so no field keeps the
        // cursor while the code is requested.
        RxView.clicks(vb.tvSendCode, new RxView.OnClick() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                vb.etPhone.clearFocus();
                vb.etCode.clearFocus();
                startAnimator();
                userPresenter.canSendCode();
            }
        });

        RxView.textChanges(vb.etPhone, new RxView.OnEditListener() {
            @Override
            public void onEdit(String content) {
                // The delete icon is visible only while the field has text.
                if (TextUtils.isEmpty(content)) {
                    vb.ivDelete.setVisibility(View.GONE);
                } else {
                    vb.ivDelete.setVisibility(View.VISIBLE);
                }
                userPresenter.setPhone(content);
            }
        });

        RxView.textChanges(vb.etCode, new RxView.OnEditListener() {
            @Override
            public void onEdit(String content) {
                userPresenter.setCode(content);
            }
        });

        // An empty number gets a toast. For code "86", any length other than 11 gets a toast: 10
        // digits is rejected, while 10 digits with code "1" goes through. The SMS code is not
        // checked here; it is passed on exactly as entered.
        RxView.clicks(vb.login, new RxView.OnClick() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                vb.etPhone.clearFocus();
                vb.etCode.clearFocus();
                int length = userPresenter.getPhone().length();
                if (length == 0) {
                    ToastUtils.showToast(getString(R.string.toast_input_not_empty));
                } else {
                    if ("86".equals(userPresenter.getStatesCode()) && length != 11)
                        ToastUtils.showToast(getString(R.string.toast_input_phone));
                    else {
                        Intent intent = new Intent(PhoneVerifyActivity.this, SetupPasswordActivity.class);
                        intent.putExtra("phone", userPresenter.getPhone());
                        intent.putExtra("code", userPresenter.getCode());
                        intent.putExtra("statesCode", userPresenter.getStatesCode());
                        startActivity(intent);
                    }

                }
            }
        });

        RxView.clicks(vb.ivDelete, new RxView.OnClick() {
            @Override
            public void onClick(View view) {
                // The presenter is reset together with the field so that getPhone does not return
                // the erased number.
                userPresenter.setPhone("");
                vb.etPhone.setText("");
            }
        });

        RxView.clicks(vb.tvToastLabel, new RxView.OnClick() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                int length = userPresenter.getPhone().length();
                if (length == 0)
                    ToastUtils.showToast(getString(R.string.toast_input_not_empty));
                else {
                    // The dialog appears at most once per 60 seconds, whether it is then confirmed
                    // or cancelled. A second tap within that minute only shows the "too fast"
                    // toast.
                    if (showVoiceDialog){
                        showVoiceDialog = false;
                        showVoiceCode();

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
                        // Each accepted tap posts the same runnable, which sets the flag back to
                        // true after 60 000 ms.
                        mDelayHandler.postDelayed(mRunnalbe, 60 * 1000);
                    }else
                        ToastUtils.showToast("点击过快，请稍后再试");
                }
            }
        });

        RxView.clicks(vb.ivContactService, new RxView.OnClick() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                showLoading();
                userPresenter.getCustomService();
            }
        });

        RxView.clicks(vb.tvCountry, new RxView.OnClick() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PhoneVerifyActivity.this, SelectCountryActivity.class);
                // Request code 102 matches the result code that SelectCountryActivity sets.
                // onActivityResult checks only the result code.
                startActivityForResult(intent, 102);
            }
        });

        // Keeps the login button disabled until canVerify(true) is called.
        vb.login.setClickable(false);

    }



    @Override
    public void initData() {

        // Applies the length limit for the default "86" and shows it as "+86".
        setPhoneLength();
        if (getIntent() != null) {
            vb.tvCountry.setText("+"+statesCode);
        }
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        StatusBarUtil.setImmersionModel(this);
        setOriention(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        vb.statusBar.getLayoutParams().height = StatusBarUtil.getStateBarHeight(this);

        // Binds the included toolbar from the root view; initClick uses its back button.
        includeToolbarBinding = IncludeToolbarLoginBinding.bind(vb.getRoot());

        setAutoSizeForTextView(vb.tvSendCode);

        vb.etPhone.requestFocus();
        showKeyboard();
        DensityUtil.isTablet(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code, not the request code, because SelectCountryActivity returns
        // 102 as its result. With no data, nothing changes. Otherwise the number is cleared so
        // that digits typed under the old limit are gone, and the presenter gets the new code,
        // which the login check reads.
        switch (resultCode){
            case 102:
                if (data != null){
                    statesCode = data.getStringExtra("statesCode");
                    vb.tvCountry.setText("+"+statesCode);
                    userPresenter.setStatesCode(statesCode);
                    vb.etPhone.setText("");
                    setPhoneLength();
                }

                break;
        }
    }

    // 语音验证码
    private void showVoiceCode() {
        CustomAlertDialog dialog = new CustomAlertDialog(mContext);
        String content = getResources().getString(R.string.toast_voice_code);
        // Shows dialog type 5. Only the confirm button calls sendVoiceCode; cancel just closes the
        // dialog.
        dialog.setType(5);
        dialog.setContent(content, getResources().getString(R.string.label_cancel), getResources().getString(R.string.label_confirm), new CustomAlertDialog.OnClickListener() {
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

    private void startAnimator() {
        // Both axes shrink to 0.8 and return to 1 over 300 ms, played together by the set.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(vb.tvSendCode, "scaleX", 1f, 0.8f, 1f).setDuration(300);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(vb.tvSendCode, "scaleY", 1f, 0.8f, 1f).setDuration(300);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scaleX).with(scaleY);
        animatorSet.start();
    }

    @Override
    public void sendCodeSuccess(String content) {
        dismissLoading();
        // Non-empty content is treated as a server message: it is shown and no countdown starts.
        // Empty content means the code was sent, so a 60-second countdown with 1-second ticks
        // starts on the send button.
        if (!TextUtils.isEmpty(content)) {
            ToastUtils.showToast(content);
        } else {
            mCountDownTimerUtils = new CountDownTimerUtils(vb.tvSendCode, 60 * 1000, 1000);
            mCountDownTimerUtils.start();
            ToastUtils.showToast("验证码已发送");
        }
    }

    @Override
    public void logoutStatus() {
        // Delegates the logout to AccountHelper, passing this activity.
        AccountHelper.logout(this);
    }

    @Override
    public void logoutSuccess() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The timer is cancelled and the handler's pending runnable removed, so neither fires
        // after the activity is destroyed.
        if (mCountDownTimerUtils != null)
            mCountDownTimerUtils.cancel();

        if (mDelayHandler != null) {
            mDelayHandler.removeCallbacks(mRunnalbe);
            mDelayHandler.removeCallbacksAndMessages(null);
            mDelayHandler = null;
        }

    }
}
