/*
 * Stand-in for Android-PickerView 4.x's TimePickerView (com.bigkoo.pickerview.view.TimePickerView):
 * a wheel for each of year, month, day, hour, minute, second that setType turns on, starting at
 * setDate (default now) and kept inside setRangDate (default 1900 to 2100); the day wheel follows
 * the month's length. returnData() hands the chosen date to the OnTimeSelectListener.
 */
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    /** The Calendar field of each wheel kind, in setType order. */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Calendar mCurrent;
    private final Calendar mStart;
    private final Calendar mEnd;
    private final WheelColumn[] mWheels = new WheelColumn[FIELDS.length];

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        if (pickerOptions.startDate != null) {
            mStart = (Calendar) pickerOptions.startDate.clone();
        } else {
            mStart = Calendar.getInstance();
            mStart.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        if (pickerOptions.endDate != null) {
            mEnd = (Calendar) pickerOptions.endDate.clone();
        } else {
            mEnd = Calendar.getInstance();
            mEnd.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        mCurrent = pickerOptions.date != null ? (Calendar) pickerOptions.date.clone() : Calendar.getInstance();
        clampToRange();
        for (int i = 0; i < FIELDS.length; i++) {
            if (i < pickerOptions.type.length && pickerOptions.type[i]) {
                final int field = FIELDS[i];
                WheelColumn wheel = newWheel();
                wheel.setLabel(pickerOptions.labels[i], pickerOptions.isCenterLabel);
                wheel.setTextXOffset(pickerOptions.xOffsets[i]);
                wheel.setOnSelectedListener(new WheelColumn.OnSelectedListener() {
                    @Override
                    public void onSelected(int index) {
                        setField(field, min(field) + index);
                        refreshWheels();
                    }
                });
                mWheels[i] = wheel;
            }
        }
        refreshWheels();
    }

    /**
     * Sets one field of the chosen date; the day is cut to the new month's length and the date
     * is kept inside the range.
     */
    private void setField(int field, int value) {
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            int day = mCurrent.get(Calendar.DAY_OF_MONTH);
            mCurrent.set(Calendar.DAY_OF_MONTH, 1);
            mCurrent.set(field, value);
            mCurrent.set(Calendar.DAY_OF_MONTH, Math.min(day, mCurrent.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            mCurrent.set(field, value);
        }
        clampToRange();
    }

    private void clampToRange() {
        if (mCurrent.before(mStart)) {
            mCurrent.setTimeInMillis(mStart.getTimeInMillis());
        } else if (mCurrent.after(mEnd)) {
            mCurrent.setTimeInMillis(mEnd.getTimeInMillis());
        }
    }

    private boolean sameUpTo(Calendar bound, int field) {
        if (mCurrent.get(Calendar.YEAR) != bound.get(Calendar.YEAR)) {
            return false;
        }
        return field == Calendar.MONTH || mCurrent.get(Calendar.MONTH) == bound.get(Calendar.MONTH);
    }

    /** The smallest value the field's wheel offers for the current date. */
    private int min(int field) {
        switch (field) {
            case Calendar.YEAR:
                return mStart.get(Calendar.YEAR);
            case Calendar.MONTH:
                return sameUpTo(mStart, Calendar.MONTH) ? mStart.get(Calendar.MONTH) : 0;
            case Calendar.DAY_OF_MONTH:
                return sameUpTo(mStart, Calendar.DAY_OF_MONTH) ? mStart.get(Calendar.DAY_OF_MONTH) : 1;
            default:
                return 0;
        }
    }

    /** The largest value the field's wheel offers for the current date. */
    private int max(int field) {
        switch (field) {
            case Calendar.YEAR:
                return mEnd.get(Calendar.YEAR);
            case Calendar.MONTH:
                return sameUpTo(mEnd, Calendar.MONTH) ? mEnd.get(Calendar.MONTH) : 11;
            case Calendar.DAY_OF_MONTH:
                return sameUpTo(mEnd, Calendar.DAY_OF_MONTH) ? mEnd.get(Calendar.DAY_OF_MONTH)
                        : mCurrent.getActualMaximum(Calendar.DAY_OF_MONTH);
            case Calendar.HOUR_OF_DAY:
                return 23;
            default:
                return 59;
        }
    }

    private void refreshWheels() {
        for (int i = 0; i < FIELDS.length; i++) {
            if (mWheels[i] == null) {
                continue;
            }
            int field = FIELDS[i];
            int min = min(field);
            int max = max(field);
            // months are shown from 1
            int shown = field == Calendar.MONTH ? 1 : 0;
            List<String> items = new ArrayList<>();
            for (int value = min; value <= max; value++) {
                items.add(String.valueOf(value + shown));
            }
            mWheels[i].setItems(items, mCurrent.get(field) - min);
        }
    }

    /**
     * Calls the OnTimeSelectListener with the chosen date and the view given to show(View).
     */
    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(mCurrent.getTime(), mClickView);
        }
    }
}
