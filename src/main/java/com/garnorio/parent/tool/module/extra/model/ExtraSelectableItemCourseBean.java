/*
 * Wraps an ExtraSelectableListBean.ItemCourse together with an ownCols count as a selectable item
 * that reports span size 1 and layout type 1.
 */
package com.garnorio.parent.tool.module.extra.model;

public class ExtraSelectableItemCourseBean implements IExtraSelectableItem {

    private ExtraSelectableListBean.ItemCourse itemCourse;
    private int ownCols;

    public ExtraSelectableItemCourseBean(ExtraSelectableListBean.ItemCourse itemCourse, int ownCols) {
        this.itemCourse = itemCourse;
        this.ownCols = ownCols;
    }

    /**
     * Fixed at 1 whatever ownCols holds; ownCols is only stored and returned.
     */
    @Override
    public int getSpanSize() {
        return 1;
    }

    /**
     * Layout type 1 tells this item apart from ExtraSelectableItemWeekBean, which reports 2.
     */
    @Override
    public int getLayoutType() {
        return 1;
    }

    public int getOwnCols() {
        return ownCols;
    }

    public void setOwnCols(int ownCols) {
        this.ownCols = ownCols;
    }

    public ExtraSelectableListBean.ItemCourse getItemCourse() {
        return itemCourse;
    }

    public void setItemCourse(ExtraSelectableListBean.ItemCourse itemCourse) {
        this.itemCourse = itemCourse;
    }

}
