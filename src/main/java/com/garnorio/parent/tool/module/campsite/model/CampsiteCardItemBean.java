/*
 * Bean for one ID card type option. It holds an enum id, type and display value, and it implements
 * the picker library's IPickerViewData so it can fill a picker wheel.
 */
package com.garnorio.parent.tool.module.campsite.model;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * @desc Campsite-证件类型单项Bean
 */
public class CampsiteCardItemBean implements IPickerViewData {

    private int enumId;
    private int enumType;
    private String enumValue;

    public CampsiteCardItemBean(int enumId, int enumType, String enumValue) {
        this.enumId = enumId;
        this.enumType = enumType;
        this.enumValue = enumValue;
    }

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

    /**
     * The picker shows enumValue as this row's label.
     */
    @Override
    public String getPickerViewText() {
        return enumValue;
    }
}
