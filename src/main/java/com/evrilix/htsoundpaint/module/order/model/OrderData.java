/*
 * Pairs a PayOrder with an int payType. orderData stays null and payType 0 until set.
 */
package com.evrilix.htsoundpaint.module.order.model;

import java.io.Serializable;

public class OrderData implements Serializable {
    private PayOrder orderData;
    private int payType;

    public PayOrder getOrderData() {
        return orderData;
    }

    public int getPayType() {
        return payType;
    }

    public void setOrderData(PayOrder orderData) {
        this.orderData = orderData;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
