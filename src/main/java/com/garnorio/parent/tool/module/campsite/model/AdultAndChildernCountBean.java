/*
 * Plain holder of a cart entry's schedule and its adult and child counts; only shoppingCartId has
 * a getter, and the other fields are set but not read in this class.
 */
package com.garnorio.parent.tool.module.campsite.model;

/**
 * @desc Campsite-购物车中一个选中活动的成人和儿童人数
 */
public class AdultAndChildernCountBean {

    private int shoppingCartId;
    private int scheduleId;
    /**
     * No range check: the counts accept any int, negative included.
     */
    private int adultCount;
    private int childrenCount;

    public int getShoppingCartId() {
        return shoppingCartId;
    }

    public void setShoppingCartId(int shoppingCartId) {
        this.shoppingCartId = shoppingCartId;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setAdultCount(int adultCount) {
        this.adultCount = adultCount;
    }

    public void setChildrenCount(int childrenCount) {
        this.childrenCount = childrenCount;
    }
}
