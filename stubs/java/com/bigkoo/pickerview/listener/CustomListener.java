/*
 * Stand-in for Android-PickerView 4.x's CustomListener (com.bigkoo.pickerview.listener.CustomListener):
 * receives the app's own picker layout (set with setLayoutRes) once it is inflated, to wire its
 * buttons.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
