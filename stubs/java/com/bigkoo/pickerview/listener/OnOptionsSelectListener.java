/*
 * Stand-in for Android-PickerView 4.x's OnOptionsSelectListener
 * (com.bigkoo.pickerview.listener.OnOptionsSelectListener): the chosen index of each column, and
 * the view the picker was shown for (show(View)), or null.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
