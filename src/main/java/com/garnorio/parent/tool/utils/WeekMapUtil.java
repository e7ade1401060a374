package com.garnorio.parent.tool.utils;

import com.blankj.utilcode.util.Utils;
import com.garnorio.parent.tool.R;

public class WeekMapUtil {

    /**
     * Weekday numbers "1" (Monday) to "7" (Sunday), one or several joined by commas, to their
     * labels in chinese_week_string_array ("1" is its first entry, "1,3" its first and third
     * joined by a comma); a part that is not such a number is kept as it is. null gives "".
     */
    public static String weekMap2String(String weekTxt) {
        if (weekTxt == null) {
            return "";
        }
        // The array needs at least seven entries, Monday first.
        String[] labels = Utils.getApp().getResources().getStringArray(R.array.chinese_week_string_array);
        // "" splits into one empty part and gives "". "1,,3" keeps the empty middle part, so the
        // result has two commas.
        String[] parts = weekTxt.split(",");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i].trim();
            if (i > 0) {
                sb.append(",");
            }
            if (part.matches("[1-7]")) {
                sb.append(labels[Integer.parseInt(part) - 1]);
            } else {
                sb.append(part);
            }
        }
        return sb.toString();
    }
}
