/*
 * Groups SelectCouponBean entries into two lists, usable and disabled, with plain accessors.
 */
package com.garnorio.parent.tool.module.extra.model;

import java.util.List;

public class CouponDataBean {

    /**
     * Both lists stay null until set. The setters store the caller's own list reference, so later
     * changes the caller makes to that list show through here.
     */
    private List<SelectCouponBean> usable;
    private List<SelectCouponBean> disabled;

    public List<SelectCouponBean> getUsable() {
        return usable;
    }

    public void setUsable(List<SelectCouponBean> usable) {
        this.usable = usable;
    }

    public List<SelectCouponBean> getDisabled() {
        return disabled;
    }

    public void setDisabled(List<SelectCouponBean> disabled) {
        this.disabled = disabled;
    }

}
