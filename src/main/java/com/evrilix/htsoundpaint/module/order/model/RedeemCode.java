/*
 * Serializable data holder for one redeemed item, with getters and setters only. ExchangeAdapter
 * reads pcoverUrl, dhTime, pname, originalPrice and jumpType. dhCode, jumpH5 and pid are carried
 * along unchanged.
 */
package com.evrilix.htsoundpaint.module.order.model;

import java.io.Serializable;

public class RedeemCode implements Serializable {

    private String dhCode;
    /**
     * Shown after a fixed label prefix exactly as stored, with no date parsing.
     */
    private String dhTime;
    private String jumpH5;
    /**
     * In ExchangeAdapter, 0 or 3 picks the "read" image, 5 the "listen" image, and anything else
     * the "study" image. The default 0 therefore gets "read".
     */
    private int jumpType;
    private double originalPrice;
    private String pcoverUrl;
    private int pid;
    private String pname;

    public String getDhCode() {
        return dhCode;
    }

    public String getDhTime() {
        return dhTime;
    }

    public String getJumpH5() {
        return jumpH5;
    }

    public int getJumpType() {
        return jumpType;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public String getPcoverUrl() {
        return pcoverUrl;
    }

    public int getPid() {
        return pid;
    }

    public String getPname() {
        return pname;
    }

    public void setDhCode(String dhCode) {
        this.dhCode = dhCode;
    }

    public void setDhTime(String dhTime) {
        this.dhTime = dhTime;
    }

    public void setJumpH5(String jumpH5) {
        this.jumpH5 = jumpH5;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPcoverUrl(String pcoverUrl) {
        this.pcoverUrl = pcoverUrl;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }
}
