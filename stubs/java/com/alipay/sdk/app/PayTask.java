// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), a billing service that no registry serves (billing
// services are not rebuilt). It answers unpaid: payV2 returns resultStatus "4000" (payment failed) with an empty
// result. Only a test's own call to setResultForTest may make it answer otherwise.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static Map<String, String> testResult;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        if (testResult != null) {
            return new HashMap<>(testResult);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "not paid: no payment service on this host");
        return result;
    }

    /** For tests only: the result the next payV2 calls return (null restores the unpaid answer). */
    public static void setResultForTest(Map<String, String> result) {
        testResult = result;
    }
}
