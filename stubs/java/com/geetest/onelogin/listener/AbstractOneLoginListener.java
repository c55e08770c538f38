// Stand-in for Geetest OneLogin (com.geetest.onelogin), a carrier sign-in service that no registry serves: the
// listener of a token request. onResult is the outcome; the other callbacks report the authorization page's
// events and do nothing by default.
package com.geetest.onelogin.listener;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;

public abstract class AbstractOneLoginListener {
    public abstract void onResult(JSONObject result);

    public void onRequestTokenSecurityPhone(String securityPhone) {
    }

    public void onAuthActivityCreate(Activity activity) {
    }

    public void onAuthActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onAuthWebActivityCreate(Activity activity) {
    }

    public void onLoginLoading() {
    }

    public void onBackButtonClick() {
    }

    public void onPrivacyCheckBoxClick(boolean isChecked) {
    }

    public void onPrivacyClick(String name, String url) {
    }

    public void onSwitchButtonClick() {
    }

    public void onLoginButtonClick() {
    }
}
