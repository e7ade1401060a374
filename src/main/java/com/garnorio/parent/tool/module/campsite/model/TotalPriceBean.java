/*
 * Carries one cart activity's state inside an event: cart row, schedule, adult and child counts,
 * subtotal and whether the row is selected. Every field has a getter and a setter, so the sender
 * fills it and listeners read it back as is.
 */
package com.garnorio.parent.tool.module.campsite.model;

/**
 * @desc Campsite-购物车中一个活动的选中状态、人数和小计，随 RxEvent 8 发出
 */
public class TotalPriceBean {

    private int shoppingCartId;
    private int scheduleId;
    private int adultCount;
    private int childrenCount;
    /**
     * Stored as given; nothing here derives it from a price and the counts.
     */
    private double itemTotalPrice;
    private boolean checked;

    public int getShoppingCartId() {
        return shoppingCartId;
    }

    public void setShoppingCartId(int shoppingCartId) {
        this.shoppingCartId = shoppingCartId;
    }

    public int getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public int getAdultCount() {
        return adultCount;
    }

    public void setAdultCount(int adultCount) {
        this.adultCount = adultCount;
    }

    public int getChildrenCount() {
        return childrenCount;
    }

    public void setChildrenCount(int childrenCount) {
        this.childrenCount = childrenCount;
    }

    public double getItemTotalPrice() {
        return itemTotalPrice;
    }

    public void setItemTotalPrice(double itemTotalPrice) {
        this.itemTotalPrice = itemTotalPrice;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
