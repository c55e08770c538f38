/*
 * Write-only holder: it has setters and no getters, so its fields are reachable only through
 * serialization or reflection, not through ordinary calls.
 */
package com.evrilix.htsoundpaint.model.bean;

import java.io.Serializable;

/**
 * 收货地址，提交订单时上传
 */
public class AddressDTO implements Serializable {
    private String address;
    private String province;
    private String city;
    private String district;
    private String mobile;
    /**
     * A primitive, so an id never set stays 0 rather than null.
     */
    private int userId;
    private String userName;
    private String orderNo;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
