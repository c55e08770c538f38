/*
 * Landscape phone-login screen with a light status bar whose only actions are opening
 * LoginPhoneOtherActivity and closing itself.
 */
package com.evrilix.htsoundpaint.ui.activity.login;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.databinding.ActivityLoginPhoneBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.weight.RxView;

public class LoginPhoneActivity extends BaseActivity<ActivityLoginPhoneBinding> {


    @Override
    public void initClick() {
        RxView.clicks(vb.tvLoginOther, view -> {
            startActivity(new Intent(LoginPhoneActivity.this,LoginPhoneOtherActivity.class));
        });
        // Binds the included toolbar from the root view to reach its back icon.
        RxView.clicks(IncludeToolbarBinding.bind(vb.getRoot()).icBack, view -> {
             finish();
        });
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        setOriention(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        BarUtils.setStatusBarLightMode(this,true);
    }
}
