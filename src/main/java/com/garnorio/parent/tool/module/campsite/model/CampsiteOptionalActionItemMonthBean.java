/*
 * Month header item in the optional-action list, identified by layout type 2 and spanning two
 * columns.
 */
package com.garnorio.parent.tool.module.campsite.model;

/**
 * @desc Campsite-活动可选项-月份标题行
 */
public class CampsiteOptionalActionItemMonthBean implements ICampsiteOptionalActionItem {

    /**
     * 出发月份，如 "7"
     */
    private String month;

    /**
     * 标题行占满一整行（两列）
     */
    @Override
    public int getSpanSize() {
        return 2;
    }

    @Override
    public int getLayoutType() {
        // The value 2 is what sets a month header apart from other item kinds.
        return 2;//月份
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
