package com.garnorio.parent.tool.module.my.model;

/**
 * 我的优惠券 (/couponapp/personalCenter).
 */
public class CouponBean {

    /** JSON text holding the coupon's content and its conditions. */
    private String couponContent;
    private double couponValue;
    /** Last valid day, "yyyy-MM-dd HH:mm:ss". */
    private String validDateEnd;

    public String getCouponContent() {
        return couponContent;
    }

    public double getCouponValue() {
        return couponValue;
    }

    /**
     * Kept as text; checking whether the coupon has expired means parsing it with the pattern
     * above.
     */
    public String getValidDateEnd() {
        return validDateEnd;
    }
}
