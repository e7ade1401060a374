/*
 * Stand-in for CalendarView's Calendar (com.haibin.calendarview.Calendar): one day of the calendar
 * as the month view draws it. Month is 1-12. The app marks no days with a scheme (text and color),
 * so getScheme() is null and getSchemeColor() 0.
 */
package com.haibin.calendarview;

import java.io.Serializable;

public final class Calendar implements Serializable {
    private final int year;
    private final int month;
    private final int day;
    private final boolean weekend;
    /** Whether the day belongs to the month on show (the grid also holds days of its neighbours). */
    private final boolean currentMonth;
    /**
     * There is no setter here, so the scheme stays null, unlike the library's Calendar, which has
     * setScheme.
     */
    private String scheme;
    private int schemeColor;

    Calendar(int year, int month, int day, boolean weekend, boolean currentMonth) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.weekend = weekend;
        this.currentMonth = currentMonth;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public boolean isWeekend() {
        return weekend;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public String getScheme() {
        return scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    boolean hasScheme() {
        return scheme != null && scheme.length() > 0;
    }

    /** Same day (whatever month is on show). */
    boolean isSameDay(Calendar other) {
        return other != null && other.year == year && other.month == month && other.day == day;
    }
}
