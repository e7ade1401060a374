package com.garnorio.parent.tool.module.extra.model;

/**
 * A class date a course can start from (/orderApp/sections). selected is view state of the date
 * picker.
 */
public class DateBean {

    /**
     * Has no setter: only selected changes after the reply is read.
     */
    private String beginTime;
    private boolean selected;

    public String getBeginTime() {
        return beginTime;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
