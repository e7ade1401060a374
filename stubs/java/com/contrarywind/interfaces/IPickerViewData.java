/*
 * Stand-in for Android-PickerView 4.x's IPickerViewData (com.contrarywind.interfaces.IPickerViewData):
 * an option that gives the picker its own text.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
