/*
 * Customer-service screen locked to portrait, where the back button closes the screen and the
 * WeChat icon opens a PayDialog. It also takes the phone-permission callbacks from its permission
 * base class. On permissionExplain it shows an explanation dialog, and on success it closes that
 * dialog and dials the number in R.string.phone directly. explainDialog is the only shared state,
 * and permissionSuccess, permissionFail and onDestroy each check that it is non-null and showing
 * before dismissing it.
 */
package com.evrilix.htsoundpaint.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BasePermissionActivity;
import com.evrilix.htsoundpaint.databinding.ActivityCustomerServiceBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.ui.dialog.HelpDialog;
import com.evrilix.htsoundpaint.ui.dialog.PayDialog;
import com.evrilix.htsoundpaint.ui.dialog.PermissionExplainDialog;
import com.evrilix.htsoundpaint.weight.RxView;

public class CustomerServiceActivity extends BasePermissionActivity<ActivityCustomerServiceBinding> {

    public IncludeToolbarBinding toolbarBinding;
    /**
     * Recreated each time an explanation is requested, and dismissed by the later permission
     * result or by onDestroy.
     */
    private PermissionExplainDialog explainDialog;


    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
        toolbarBinding.toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbarBinding.toolbarTitle.setText(R.string.title_customer_service);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initClick() {
        RxView.clicks(toolbarBinding.back, unit -> finish());

        RxView.clicks(vb.ivWx, unit -> {
            contactService();
        });
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        // Portrait is set after the base setup has run.
        setOriention(Configuration.ORIENTATION_PORTRAIT);
    }

    /**
     * 联系客服
     */
    private void contactService() {
        PayDialog dialog = new PayDialog(mContext, 5, "");
        dialog.show();
    }

    /**
     * 帮助中心
     */
    private void helpCenter() {
        Dialog dialog = new HelpDialog(mContext, mContext, new HelpDialog.OnItemClickListener() {
            @Override
            public void onItemClick() {
                requestPermission(new String[]{Manifest.permission.CALL_PHONE}, 1);
            }
        });
        dialog.setContentView(R.layout.dialog_help);
        dialog.show();
    }

    /**
     * 申请拨打电话权限
     */
    private void showPermission() {
        explainDialog = new PermissionExplainDialog(mContext);
        String title = getResources().getString(R.string.title_phone_desc);
        String content = getResources().getString(R.string.toast_permission_phone);
        explainDialog.setContent(title, content);
        // Skips showing the dialog while the activity is finishing, since a window cannot be
        // attached to an activity that is going away.
        if (!isFinishing()) {
            explainDialog.show();
        }
    }

    @Override
    public void permissionExplain(int Requestcode) {
        showPermission();
    }

    @Override
    public void permissionSuccess() {
        if (explainDialog != null && explainDialog.isShowing()) {
            explainDialog.dismiss();
        }
        // ACTION_CALL places the call right away instead of opening the dialer, which is why it
        // runs only after the permission callback reports success.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + getResources().getString(R.string.phone));
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void permissionFail() {
        if (explainDialog != null && explainDialog.isShowing()) {
            explainDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it does not outlive its activity's
        // window.
        if (explainDialog != null && explainDialog.isShowing()) {
            explainDialog.dismiss();
        }
        super.onDestroy();
    }
}
