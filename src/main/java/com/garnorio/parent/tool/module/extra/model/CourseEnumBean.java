/*
 * Holds one enumeration entry: an id, a type code, a value in two text forms and a mutable
 * selected flag.
 */
package com.garnorio.parent.tool.module.extra.model;

public class CourseEnumBean {

    private int enumId;
    private int enumType;
    private String enumValue;
    private String enumValueEng;

    /**
     * Starts false for every new instance and changes only through setSelected, separately from
     * the id, type and value fields.
     */
    private boolean selected = false;

    public int getEnumId() {
        return enumId;
    }

    public void setEnumId(int enumId) {
        this.enumId = enumId;
    }

    public int getEnumType() {
        return enumType;
    }

    public void setEnumType(int enumType) {
        this.enumType = enumType;
    }

    public String getEnumValue() {
        return enumValue;
    }

    public void setEnumValue(String enumValue) {
        this.enumValue = enumValue;
    }

    public String getEnumValueEng() {
        return enumValueEng;
    }

    public void setEnumValueEng(String enumValueEng) {
        this.enumValueEng = enumValueEng;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
