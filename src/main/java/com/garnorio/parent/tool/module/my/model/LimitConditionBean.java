/*
 * Data holder with the same field names as CouponContent, but here couponCondition is a single
 * String, and both fields are public as well as reachable through getters and setters.
 */
package com.garnorio.parent.tool.module.my.model;

public class LimitConditionBean {
    public String couponContent;
    public String couponCondition;

    public String getCouponContent() {
        return couponContent;
    }

    public void setCouponContent(String couponContent) {
        this.couponContent = couponContent;
    }

    public String getCouponCondition() {
        return couponCondition;
    }

    public void setCouponCondition(String couponCondition) {
        this.couponCondition = couponCondition;
    }
}
