// Stand-in for Geetest OneLogin (com.geetest.onelogin), a carrier one-tap sign-in service that no registry serves
// (sign-in services are not rebuilt). This host has no SIM card and no carrier, so no number is pre-fetched:
// isPreGetTokenResultValidate answers false, and a token request reports status 500 with error code -20200
// (no carrier) to its listener. The app then takes its own fallback to phone-number login.
package com.geetest.onelogin;

import android.os.Handler;
import android.os.Looper;

import com.geetest.onelogin.config.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

public class OneLoginHelper {
    private static final OneLoginHelper INSTANCE = new OneLoginHelper();

    private AbstractOneLoginListener listener;

    public static OneLoginHelper with() {
        return INSTANCE;
    }

    public boolean isPreGetTokenResultValidate() {
        return false;
    }

    public boolean isPrivacyChecked() {
        return false;
    }

    public OneLoginHelper addOneLoginRegisterViewConfig(String id, AuthRegisterViewConfig config) {
        return this;
    }

    public void requestToken(OneLoginThemeConfig config, AbstractOneLoginListener listener) {
        this.listener = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (this.listener != listener) {
                return;
            }
            JSONObject result = new JSONObject();
            try {
                result.put("status", 500);
                result.put("errorCode", "-20200");
                result.put("msg", "no carrier: this device has no SIM card");
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            listener.onResult(result);
        });
    }

    public void dismissAuthActivity() {
    }

    public void removeOneLoginListener() {
        listener = null;
    }

    public void cancel() {
        listener = null;
    }
}
