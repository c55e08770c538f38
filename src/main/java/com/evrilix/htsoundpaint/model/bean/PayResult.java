/*
 * Copies two entries out of a string map at construction and exposes them read-only.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.util.Map;

/**
 * 支付宝支付结果，resultStatus 为 9000 时支付成功
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null instead of throwing, so getResultStatus can return
        // null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
