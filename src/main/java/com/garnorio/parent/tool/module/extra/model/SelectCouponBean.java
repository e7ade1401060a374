package com.garnorio.parent.tool.module.extra.model;

import java.io.Serializable;

/**
 * A coupon offered when submitting an order (/couponapp/all). It is passed back to the order
 * screen in the result Intent, hence Serializable.
 */
public class SelectCouponBean implements Serializable {

    /**
     * Every field is a primitive, a boolean or a String, so default Java serialization carries the
     * whole coupon through the Intent.
     */
    private int id;
    private double couponValue;
    /** JSON text holding the coupon's content and its conditions. */
    private String couponContent;
    /** Last valid day, "yyyy-MM-dd HH:mm:ss". */
    private String validDateEnd;
    /** Set on the client: true for the usable list, false for the disabled one. */
    private boolean canUse;

    public int getId() {
        return id;
    }

    public double getCouponValue() {
        return couponValue;
    }

    public String getCouponContent() {
        return couponContent;
    }

    public String getValidDateEnd() {
        return validDateEnd;
    }

    public boolean isCanUse() {
        return canUse;
    }

    /**
     * canUse is the only writable field; the server fields stay as parsed.
     */
    public void setCanUse(boolean canUse) {
        this.canUse = canUse;
    }
}
