package com.garnorio.parent.tool.constant.model;

/**
 * One entry of a server enum list (POST enum/get): city, campus, class or parent relation.
 */
public class EnumBean {

    /**
     * Filled from JSON by field name. There are no setters.
     */
    private int enumId;
    private String enumValue;

    public int getEnumId() {
        return enumId;
    }

    public String getEnumValue() {
        return enumValue;
    }
}
