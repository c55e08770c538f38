/*
 * Serializable holder of a payType and a code. It has only the two-argument constructor, so both
 * values must be given when it is created.
 */
package com.evrilix.htsoundpaint.model.event;

import java.io.Serializable;

public class PayEvent implements Serializable {
    private int payType;
    private int code;

    public int getCode() {
        return code;
    }

    public int getPayType() {
        return payType;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public PayEvent(int payType, int code) {
        this.payType = payType;
        this.code = code;
    }
}
