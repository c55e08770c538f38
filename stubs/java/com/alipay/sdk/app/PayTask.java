// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), a billing service that no registry serves (billing
// services are not rebuilt). It answers unpaid: payV2 returns resultStatus "4000" (payment failed) with an empty
// result.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "not paid: no payment service on this host");
        return result;
    }
}
