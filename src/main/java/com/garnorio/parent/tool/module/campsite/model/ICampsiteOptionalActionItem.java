/*
 * Common type for rows in the optional activity grid: each row gives its grid span and a layout
 * type code.
 */
package com.garnorio.parent.tool.module.campsite.model;

/**
 * @desc Campsite-活动可选项，相关数据源
 */
public interface ICampsiteOptionalActionItem {
    /** 获取占位数 **/
    int getSpanSize();

    /**
     * The codes are listed in Param.OptionalActionListItemType.
     */
    int getLayoutType();
}
