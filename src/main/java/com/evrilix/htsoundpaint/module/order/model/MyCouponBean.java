/*
 * Holds a rules URL and the list of Coupon items, the type CouponAdapter binds. Both are null
 * until set, and the getter returns the stored list itself.
 */
package com.evrilix.htsoundpaint.module.order.model;

import java.io.Serializable;
import java.util.List;

public class MyCouponBean implements Serializable {
    private String ruleUrl;
    private List<Coupon> templates;

    public String getRuleUrl() {
        return ruleUrl;
    }

    public List<Coupon> getTemplates() {
        return templates;
    }

    public void setRuleUrl(String ruleUrl) {
        this.ruleUrl = ruleUrl;
    }

    public void setTemplates(List<Coupon> templates) {
        this.templates = templates;
    }
}
