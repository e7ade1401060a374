/*
 * Describes one course in a class-order submission: its cart row, schedule id and number, and
 * start date. Only setters exist, so the values are read back through the fields when the array is
 * turned into JSON.
 */
package com.garnorio.parent.tool.module.campsite.model;

/**
 * @desc 提交课外课订单时每门课的插班信息，以 JSON 数组发给服务端
 */
public class InsertClassBean {

    private int shoppingCartId;
    private String scheduleId;
    private String scheduleNumber;
    /**
     * 插班开始上课日期
     */
    private String beginTime;

    public void setShoppingCartId(int shoppingCartId) {
        this.shoppingCartId = shoppingCartId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setScheduleNumber(String scheduleNumber) {
        this.scheduleNumber = scheduleNumber;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }
}
