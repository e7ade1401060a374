/*
 * List entry that wraps one selectable activity together with an ownCols number for the optional
 * activity grid. It reports a fixed span and layout type, so the adapter always draws it as a
 * single-cell activity item.
 */
package com.garnorio.parent.tool.module.campsite.model;

/**
 * @desc Campsite-活动可选项-各个类型对应的item对象
 */

public class CampsiteOptionalActionItemActionBean implements ICampsiteOptionalActionItem {

    private CampsiteOptionalActionListBean.ItemAction itemAction;
    private int ownCols;

    public CampsiteOptionalActionItemActionBean(CampsiteOptionalActionListBean.ItemAction itemAction, int ownCols) {
        this.itemAction = itemAction;
        this.ownCols = ownCols;
    }

    /**
     * Always one cell wide; ownCols does not change the span.
     */
    @Override
    public int getSpanSize() {
        return 1;
    }

    /**
     * Must stay equal to Param.OptionalActionListItemType.LAYOUT_TYPE_ACTION, or the adapter picks
     * the wrong layout.
     */
    @Override
    public int getLayoutType() {
        return 1;//活动可用项
    }

    public int getOwnCols() {
        return ownCols;
    }

    public void setOwnCols(int ownCols) {
        this.ownCols = ownCols;
    }

    public CampsiteOptionalActionListBean.ItemAction getItemAction() {
        return itemAction;
    }

    public void setItemAction(CampsiteOptionalActionListBean.ItemAction itemAction) {
        this.itemAction = itemAction;
    }
}
