/*
 * Drives WeChat OAuth login. initWeiXin creates and registers an IWXAPI for an app id, and
 * loginWeixin sends an authorization request with scope snsapi_userinfo. onResp puts a successful
 * auth code into an access_token request URL, which NetworkUtil.sendWxAPI runs with message code 1
 * for MyHandler. MyHandler reads openid, access_token, refresh_token and scope from the JSON
 * result and passes them to LoginActivity. onResp closes the activity whether or not the login
 * succeeded.
 */
package com.evrilix.htsoundpaint.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evrilix.htsoundpaint.ui.activity.login.LoginActivity;
import com.evrilix.htsoundpaint.util.NetworkUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信 Activity
 */
public class WXEntryActivity1 extends AppCompatActivity implements IWXAPIEventHandler {

    private static final String TAG = "WXEntryActivity";
    /**
     * Holds the activity only weakly, since onResp calls finish right after starting the network
     * request.
     */
    private MyHandler handler = new MyHandler(this);

    public static IWXAPI initWeiXin(Context context, String app_id) {
        // An empty app id only triggers a toast; the API is still created and registered with it.
        if (TextUtils.isEmpty(app_id)) {
            Toast.makeText(context.getApplicationContext(), "app_id 不能为空", Toast.LENGTH_SHORT).show();
        }
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, app_id, true);
        wxapi.registerApp(app_id);
        return wxapi;
    }


    public static void loginWeixin(Context context, IWXAPI wxapi) {
        // Without the WeChat client no request is sent, so the caller gets no callback.
        if (!wxapi.isWXAppInstalled()) {
            Toast.makeText(context.getApplicationContext(), "您还未安装微信客户端！", Toast.LENGTH_SHORT).show();
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state value goes out with the request; this class never compares it when the
        // response comes back.
        req.state = "app_wechat"; //自定义信息
        wxapi.sendReq(req);
    }


    @Override
    public void onResp(BaseResp baseResp) {
        //  判断是否是微信登录回调
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The cast is reached only for auth responses with ERR_OK; cancelled or denied logins
            // go straight to finish.
            SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
            String code = authResp.code;
            String path = "https://api.weixin.qq.com/sns/oauth2/access_token?" +
                    "appid=" + "YOUR_WECHAT_APP_ID" +
                    "&secret=" + "YOUR_WECHAT_APP_SECRET" +
                    "&code=" + code +
                    "&grant_type=authorization_code";
            // Code 1 is the only value handleMessage acts on; other codes are ignored.
            NetworkUtil.sendWxAPI(handler, path, 1);
        }

        finish(); //关闭登录
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }


    public static class MyHandler extends Handler {

        private final WeakReference<WXEntryActivity1> wxEntryActivityWeakReference;

        public MyHandler(WXEntryActivity1 wxEntryActivity) {
            this.wxEntryActivityWeakReference = new WeakReference<WXEntryActivity1>(wxEntryActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                //  解析access_token等信息后跳转登录页
                Bundle bundle = msg.getData();
                try {
                    // getString throws for any missing key, so a result lacking one of the four
                    // fields shows the failure toast instead of opening LoginActivity.
                    JSONObject jsonObject = new JSONObject(bundle.getString("result"));
                    String openId = jsonObject.getString("openid");
                    String accessToken = jsonObject.getString("access_token");
                    String refreshToken = jsonObject.getString("refresh_token");
                    String scope = jsonObject.getString("scope");
                    Intent intent = new Intent(this.wxEntryActivityWeakReference.get(), LoginActivity.class);
                    intent.putExtra("openId", openId);
                    intent.putExtra("accessToken", accessToken);
                    intent.putExtra("refreshToken", refreshToken);
                    intent.putExtra("scope", scope);
                    this.wxEntryActivityWeakReference.get().startActivity(intent);
                } catch (JSONException e) {
                    e.getMessage();
                    WXEntryActivity1 activity = this.wxEntryActivityWeakReference.get();
                    if (activity != null) {
                        Toast.makeText(activity.getApplicationContext(), "微信登录失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }

        }
    }

}
