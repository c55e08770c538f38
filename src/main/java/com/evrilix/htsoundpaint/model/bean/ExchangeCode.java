/*
 * Holds a message string and a pname string with plain accessors. Unlike its neighbours here, it
 * does not implement Serializable.
 */
package com.evrilix.htsoundpaint.model.bean;

public class ExchangeCode {
    private String msg;
    private String pname;
    public String getMsg() {
        return msg;
    }
    public String getPname() {
        return pname;
    }
    public void setMsg(String msg) {
        this.msg = msg;
    }
    public void setPname(String pname) {
        this.pname = pname;
    }

}
