/*
 * Confirms and submits a logout-user request. The logout button opens LogoutDialog, and confirming
 * it shows loading and calls presenter.logoutUser. Results arrive through the ServiceView
 * callbacks. fail hides the loading indicator and shows the message. logoutSuccess hides it,
 * removes the floating view and calls AppContext.logout. logoutStatus hands off to
 * AccountHelper.logout. The service and version callbacks do nothing.
 */
package com.evrilix.htsoundpaint.ui.activity.mine;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.evrilix.htsoundpaint.util.AccountHelper;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityLogoutUserBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.model.bean.AppVersion;
import com.evrilix.htsoundpaint.model.bean.CustomService;
import com.evrilix.htsoundpaint.presenter.UserPresenter;
import com.evrilix.htsoundpaint.ui.dialog.LogoutDialog;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.UserMvpView;
import com.evrilix.htsoundpaint.weight.RxView;

public class LogoutUserActivity extends BaseActivity<ActivityLogoutUserBinding> implements UserMvpView.ServiceView {
    @InjectPresenter
    public UserPresenter presenter;

    public IncludeToolbarBinding toolbarBinding;
    @Override
    public void initInvoke(Bundle savedInstanceState) {
        // The base setup runs first, then the screen is locked to portrait.
        super.initInvoke(savedInstanceState);
        setOriention(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void initClick() {
        RxView.clicks(toolbarBinding.back, v -> finish());
        RxView.clicks(vb.tvLogout, v -> {
            showDialog();
        });
    }
    private void showDialog() {
        LogoutDialog dialog = new LogoutDialog(this);
        dialog.setOnClickListener(new LogoutDialog.OnClickListener() {
            @Override
            public void onConfirmClick() {
                // The loading indicator stays up until fail or logoutSuccess dismisses it;
                // cancelling the dialog sends nothing.
                showLoading();
                presenter.logoutUser();
            }

            @Override
            public void onCancelClick() {

            }
        });
        dialog.show();
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Light status bar mode gives dark icons, which stay visible over the white toolbar set
        // below.
        BarUtils.setStatusBarLightMode(this,true);
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
        toolbarBinding.toolbarTitle.setText(getString(R.string.title_logout_user));
        toolbarBinding.toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        // On phones the content spans the real screen width; on tablets it takes half the screen
        // width.
        if (!DensityUtil.isTablet(AppContext.getContext())){
            vb.llContainer.getLayoutParams().width=ViewUtils.getWidthForReal(this);
        }else {
            vb.llContainer.getLayoutParams().width=ScreenUtils.getScreenWidth()/2;
        }
    }

    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    @Override
    public void logoutStatus() {
            AccountHelper.logout(this);
    }

    @Override
    public void logoutSuccess() {
        dismissLoading();
        removeFloat();
        AppContext.logout();
    }

    @Override
    public void getCustomService(CustomService service) {

    }

    @Override
    public void getAppVersion(AppVersion version) {

    }
}
