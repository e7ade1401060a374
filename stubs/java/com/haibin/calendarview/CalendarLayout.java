/*
 * Stand-in for CalendarView's CalendarLayout (com.haibin.calendarview.CalendarLayout): the
 * vertical container a layout puts around a CalendarView and the content under it. The app
 * calls nothing on it, so it only stacks its children. Inflatable from XML.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Unlike the library's, it never collapses the month.
 */
public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
