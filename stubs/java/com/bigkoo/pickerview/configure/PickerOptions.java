/*
 * Stand-in for Android-PickerView 4.x's PickerOptions (com.bigkoo.pickerview.configure.PickerOptions):
 * the settings a builder collects and hands to the picker it builds.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    /** The app's own layout for the picker's bar (0: the picker's own cancel/submit bar). */
    public int layoutRes;
    public CustomListener customListener;
    /** Shown in a dialog instead of over the bottom of the activity's content. */
    public boolean isDialog = false;
    /** A tap outside the picker closes it. */
    public boolean cancelable = true;

    public int submitColor = 0xff057dff;
    public int cancelColor = 0xff057dff;
    public int dividerColor = Color.LTGRAY;
    /** Wheel text size, sp. */
    public int textSizeContent = 18;
    public float lineSpacingMultiplier = 1.6f;

    // time picker
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    /** Which of year, month, day, hour, minute, second get a wheel. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public String[] labels = new String[]{"", "", "", "", "", ""};
    public int[] xOffsets = new int[]{0, 0, 0, 0, 0, 0};
    /** The label is shown on the centre row only instead of on every row. */
    public boolean isCenterLabel = true;
}
