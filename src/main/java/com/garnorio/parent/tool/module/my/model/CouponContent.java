/*
 * Plain data holder pairing one content string with a list of condition strings; both fields start
 * null until set.
 */
package com.garnorio.parent.tool.module.my.model;

import java.util.List;

public class CouponContent {
    private String couponContent;
    private List<String> couponCondition;

    public String getCouponContent() {
        return couponContent;
    }

    public void setCouponContent(String couponContent) {
        this.couponContent = couponContent;
    }

    /**
     * Returns the stored list itself, so callers that modify it change this object's state.
     */
    public List<String> getCouponCondition() {
        return couponCondition;
    }

    public void setCouponCondition(List<String> couponCondition) {
        this.couponCondition = couponCondition;
    }
}
