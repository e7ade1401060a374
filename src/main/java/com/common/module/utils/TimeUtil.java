package com.common.module.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date text helpers.
 */
public class TimeUtil {

    /**
     * Milliseconds to a date such as "2019-05-20".
     */
    public static String getStrTime(long time) {
        // A new formatter is made on every call because SimpleDateFormat is not thread-safe. It
        // uses the default zone, so 0 gives "1970-01-01" in UTC but "1969-12-31" west of it.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(time));
    }

    /**
     * Whole years from a birthday that starts "yyyy-MM-dd" (a time after it is ignored) to
     * today; 0 when the text is empty or not such a date.
     */
    public static int getAgeFromBirthTime(String birthTime) {
        if (birthTime == null || birthTime.isEmpty()) {
            return 0;
        }
        Date birth;
        try {
            // parse() stops after the date and ignores trailing text. The lenient default rolls
            // "2019-13-01" over to 2020-01-01.
            birth = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(birthTime);
        } catch (ParseException e) {
            return 0;
        }
        Calendar born = Calendar.getInstance();
        born.setTime(birth);
        Calendar now = Calendar.getInstance();
        // Born 2010-06-15 and today 2020-06-14 gives 10 here, then 9 after the check below.
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        // One less until this year's birthday is reached.
        if (now.get(Calendar.MONTH) < born.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == born.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        // A birthday in the future gives a negative difference, which is clamped to 0.
        return Math.max(age, 0);
    }

    /**
     * Shows a time in one of three forms by how recent it is: "HH:mm" today, "MM-dd HH:mm"
     * earlier this year, "yyyy-MM-dd" before that. pattern is the form of time; null when time
     * does not match it.
     */
    public static String formateThreeTime(String time, String pattern) {
        if (time == null) {
            return null;
        }
        Date date;
        try {
            date = new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return null;
        }
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar now = Calendar.getInstance();
        String toPattern;
        // The year is compared first, because the same day of the year in another year would
        // otherwise count as today.
        if (then.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            toPattern = "yyyy-MM-dd";
        } else if (then.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR)) {
            toPattern = "MM-dd HH:mm";
        } else {
            toPattern = "HH:mm";
        }
        return new SimpleDateFormat(toPattern, Locale.getDefault()).format(date);
    }

    /**
     * Rewrites value from fromPattern into toPattern, e.g. "2019-05-20 08:00:00" with
     * "yyyy-MM-dd HH:mm:ss" and "yyyy年MM月dd日" gives "2019年05月20日"; value comes back as it was
     * when it does not match fromPattern.
     */
    public static String formatToTime(String value, String fromPattern, String toPattern) {
        if (value == null) {
            return null;
        }
        try {
            Date date = new SimpleDateFormat(fromPattern, Locale.getDefault()).parse(value);
            return new SimpleDateFormat(toPattern, Locale.getDefault()).format(date);
        } catch (ParseException e) {
            return value;
        }
    }
}
