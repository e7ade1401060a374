/*
 * Stand-in for CalendarView (com.haibin.calendarview.CalendarView): a week-day bar (Sunday first)
 * over one month drawn by a MonthView. The layout may name the MonthView subclass with a
 * month_view attribute (its class name; the app's attrs must declare month_view), else a plain one
 * is used. Starts on the current month with today selected; a tap selects a day (a day of a
 * neighbouring month also turns to that month), a horizontal swipe turns to the next or previous
 * month, and each turn is reported to the OnMonthChangeListener. Inflatable from XML.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class CalendarView extends LinearLayout {

    public interface OnMonthChangeListener {
        /**
         * @param month 1-12
         */
        void onMonthChange(int year, int month);
    }

    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private final MonthView mMonthView;
    private final int mTouchSlop;
    private int mShowYear;
    /** 1-12 */
    private int mShowMonth;
    private Calendar mSelected;
    private OnMonthChangeListener mMonthChangeListener;
    private float mDownX;
    private float mDownY;
    private boolean mSwiping;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        LinearLayout weekBar = new LinearLayout(context);
        weekBar.setOrientation(HORIZONTAL);
        int barHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                context.getResources().getDisplayMetrics());
        for (String weekDay : WEEK_DAYS) {
            TextView text = new TextView(context);
            text.setText(weekDay);
            text.setGravity(Gravity.CENTER);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            text.setTextColor(0xff333333);
            weekBar.addView(text, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        addView(weekBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));

        mMonthView = createMonthView(context, attrs);
        addView(mMonthView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        java.util.Calendar today = java.util.Calendar.getInstance();
        mShowYear = today.get(java.util.Calendar.YEAR);
        mShowMonth = today.get(java.util.Calendar.MONTH) + 1;
        mSelected = day(today);
        showMonth();
    }

    /**
     * The MonthView subclass named by the layout's month_view attribute, else the plain one.
     */
    private static MonthView createMonthView(Context context, AttributeSet attrs) {
        String className = null;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("month_view".equals(attrs.getAttributeName(i))) {
                    className = attrs.getAttributeValue(i);
                }
            }
        }
        if (className == null || className.length() == 0) {
            return new DefaultMonthView(context);
        }
        try {
            return (MonthView) Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            throw new IllegalStateException("month_view " + className + " cannot be created", e);
        }
    }

    /** The selected day. */
    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    /** The day of a java.util.Calendar as the month on show sees it. */
    private Calendar day(java.util.Calendar c) {
        int year = c.get(java.util.Calendar.YEAR);
        int month = c.get(java.util.Calendar.MONTH) + 1;
        int dayOfWeek = c.get(java.util.Calendar.DAY_OF_WEEK);
        boolean weekend = dayOfWeek == java.util.Calendar.SATURDAY || dayOfWeek == java.util.Calendar.SUNDAY;
        return new Calendar(year, month, c.get(java.util.Calendar.DAY_OF_MONTH), weekend,
                year == mShowYear && month == mShowMonth);
    }

    /** Fills the month view with the 6 weeks around the month on show. */
    private void showMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mShowYear, mShowMonth - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, -(c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY));
        List<Calendar> items = new ArrayList<>();
        for (int i = 0; i < MonthView.ROWS * 7; i++) {
            Calendar item = day(c);
            if (item.isCurrentMonth() && item.isSameDay(mSelected)) {
                mSelected = item;
            }
            items.add(item);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        mMonthView.setup(this, items, mSelected);
    }

    private void moveMonth(int delta) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mShowYear, mShowMonth - 1 + delta, 1);
        mShowYear = c.get(java.util.Calendar.YEAR);
        mShowMonth = c.get(java.util.Calendar.MONTH) + 1;
        showMonth();
        if (mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(mShowYear, mShowMonth);
        }
    }

    /** A day tapped in the month view. */
    void onDayClicked(Calendar calendar) {
        mSelected = calendar;
        if (calendar.isCurrentMonth()) {
            showMonth();
        } else {
            moveMonth((calendar.getYear() - mShowYear) * 12 + calendar.getMonth() - mShowMonth);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mSwiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    mSwiping = true;
                }
                break;
            default:
                break;
        }
        return mSwiping;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - mDownX;
                // The month turns at once here, without the library's paging animation.
                if (Math.abs(dx) > Math.max(mTouchSlop, getWidth() / 6f)) {
                    // a swipe to the left brings the next month
                    moveMonth(dx < 0 ? 1 : -1);
                }
                mSwiping = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mSwiping = false;
                return true;
            default:
                return true;
        }
    }
}
