/*
 * Stand-in for Android-PickerView 4.x's OnTimeSelectListener
 * (com.bigkoo.pickerview.listener.OnTimeSelectListener): the chosen date, and the view the picker
 * was shown for (show(View)), or null.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
