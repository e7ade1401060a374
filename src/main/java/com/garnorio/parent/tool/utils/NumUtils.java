/*
 * Turns a weekday number string into its Chinese weekday name, e.g. "1" gives 星期一 and "7" gives
 * 星期日; out-of-range, non-numeric or null input gives an empty string.
 */
package com.garnorio.parent.tool.utils;

public class NumUtils {
    public static String numToWeek(String number) {
        try {
            int num = Integer.parseInt(number);
            String[] weeks = {"一", "二", "三", "四", "五", "六", "日"};
            String week = "";
            if (num <= 0 || num > 7) {
                return week;
            }
            week = "星期" + weeks[num - 1];
            return week;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
