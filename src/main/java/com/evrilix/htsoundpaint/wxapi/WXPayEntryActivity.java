/*
 * Receives WeChat Pay results. onCreate and onNewIntent hand each launching intent to
 * IWXAPI.handleIntent, which calls back onReq or onResp on this activity. Pay-type responses are
 * posted on the default EventBus as a PayEvent carrying the WeChat error code, which is 0 on
 * success. The activity finishes after every response.
 */
package com.evrilix.htsoundpaint.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.evrilix.htsoundpaint.model.event.PayEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_PAY_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest launch before that launch is handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        LogUtils.e("WXPayEntryActivity  onReq  baseReq  ..... ");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        //只处理支付结果类型的回调
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Both branches post 1 as the first value and the error code as the second, so a
            // response with code -2 gives PayEvent(1, -2).
            if (baseResp.errCode != 0) {
                EventBus.getDefault().post(new PayEvent(1, baseResp.errCode));

            } else {
                EventBus.getDefault().post(new PayEvent(1, 0));
            }

        }
        // Runs for every response, including non-pay types, so this screen never stays open.
        finish();
    }

}
