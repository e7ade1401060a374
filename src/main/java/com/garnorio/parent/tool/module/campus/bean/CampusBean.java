/*
 * A plain holder for one cell of the campus grid: the label and the icon shown in it. Both fields
 * are public.
 */
package com.garnorio.parent.tool.module.campus.bean;

import android.graphics.drawable.Drawable;

/**
 * 校园首页宫格中的一项：图标和名称
 */
public class CampusBean {
    public String modelName;
    public Drawable drawable;

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }
}
