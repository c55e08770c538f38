/*
 * Carries an int type and a vipFlag. No constructor sets vipFlag, so it stays 0 until setVipFlag
 * is called.
 */
package com.evrilix.htsoundpaint.model.event;

public class MainBrand {
    private int type;
    private int vipFlag;

    public MainBrand() {
    }

    public MainBrand(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int getVipFlag() {
        return vipFlag;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVipFlag(int vipFlag) {
        this.vipFlag = vipFlag;
    }
}
