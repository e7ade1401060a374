/*
 * Snapshot of one cart row: the cart id, adult and child counts, unit price and checked flag. Only
 * shoppingCartId has a getter; the other values can be set but not read back here.
 */
package com.garnorio.parent.tool.module.campsite.model;

/**
 * @desc Campsite-购物车适配器记下的一个选中行：人数、单价和购物车 id
 */
public class OrganizeDataBean {

    private int shoppingCartId;
    private int adultCount;
    private int childrenCount;
    private double coursePrice;
    private boolean checked;

    public int getShoppingCartId() {
        return shoppingCartId;
    }

    public void setShoppingCartId(int shoppingCartId) {
        this.shoppingCartId = shoppingCartId;
    }

    public void setAdultCount(int adultCount) {
        this.adultCount = adultCount;
    }

    public void setChildrenCount(int childrenCount) {
        this.childrenCount = childrenCount;
    }

    public void setCoursePrice(double coursePrice) {
        this.coursePrice = coursePrice;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
