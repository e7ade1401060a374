/*
 * Week entry with span size 2 and layout type 2, whose numeric week string maps to a label in a
 * string array resource.
 */
package com.garnorio.parent.tool.module.extra.model;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.app.App;

public class ExtraSelectableItemWeekBean implements IExtraSelectableItem {

    private String week;

    /**
     * Parses week as an int and subtracts one to index chinese_week_string_array, so "3" gives
     * entry 2. week must be a decimal integer from 1 to the array length. Null or non-numeric text
     * throws NumberFormatException, and an out-of-range number throws
     * ArrayIndexOutOfBoundsException.
     */
    public String getWeek() {
        String[] cnWeek = App.getInstance().getResources().getStringArray(R.array.chinese_week_string_array);
        return cnWeek[Integer.parseInt(week)-1];
    }

    public void setWeek(String week) {
        this.week = week;
    }

    @Override
    public int getSpanSize() {
        return 2;
    }

    @Override
    public int getLayoutType() {
        return 2;
    }
}
