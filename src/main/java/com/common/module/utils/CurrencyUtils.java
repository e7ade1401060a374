/*
 * Formats money strings or doubles for display. The amount is rounded to two decimals, given an
 * integer or two-decimal pattern, and followed by 元; or it is first scaled down to 万 or 亿. Every
 * public method funnels into formate, which swallows parse errors, while formateWithUnit also
 * parses the input itself outside any try.
 */
package com.common.module.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 金额显示格式化工具类
 *
 */

public class CurrencyUtils {

    /**
     * 小数类型
     */
    public static final String FORMATE_DOUBLE = "0.00";
    /**
     * 整数类型
     */
    public static final String FORMATE_INTEGER = "###";
    public static final String WAN = "万";
    public static final String YI = "亿";
    public static final String YUAN = "元";

    /**
     * 格式化保留绝对元
     */
    public static String formate(String money, String formate, boolean autoInteger) {
        String forStr = "";
        // df uses Locale.ROOT symbols so its decimal point is always '.'. The dfInteger pattern
        // contains no separators.
        DecimalFormat df = new DecimalFormat(formate, DecimalFormatSymbols.getInstance(Locale.ROOT));
        DecimalFormat dfInteger = new DecimalFormat(FORMATE_INTEGER);
        try {
            // Rounding to two places half-up happens first, so "12.345" becomes 12.35. Unparseable
            // or null input is caught below and yields an empty string, so formateKeepInteger
            // would return just 元.
            BigDecimal bd = new BigDecimal(money).setScale(2, BigDecimal.ROUND_HALF_UP);
            BigDecimal[] results = bd.divideAndRemainder(BigDecimal.valueOf(1));
            // With autoInteger, a zero fraction such as 12.00 prints as "12". Otherwise, under the
            // two-decimal pattern, 12.50 stays "12.50".
            if (autoInteger && results[1].doubleValue() <= 0) {
                // 判断是否有小数
                forStr = dfInteger.format(bd);
            } else {
                forStr = df.format(bd);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return forStr;
    }

    /**
     * 格式化保留绝对元---保留整型
     */
    public static String formateKeepInteger(String money) {
        // The "###" pattern rounds the two-decimal value with DecimalFormat's default half-even
        // mode, so "12.5" gives "12元" and "13.5" gives "14元".
        return formate(money, FORMATE_INTEGER, false) + YUAN;
    }

    /**
     * 格式化保留绝对元---保留整型
     */
    public static String formateKeepInteger(double money) {
        // String.valueOf gives "1.0E8" for large doubles, which BigDecimal still parses.
        return formateKeepInteger(String.valueOf(money));
    }

    /**
     * 格式化保留绝对元---保留整型--无单位
     */
    public static String formateKeepIntegerWithoutUnit(String money) {
        return formate(money, FORMATE_INTEGER, false);
    }

    /**
     * 格式化保留绝对元---保留整型--无单位
     */
    public static String formateKeepIntegerWithoutUnit(double money) {
        return formateKeepIntegerWithoutUnit(String.valueOf(money));
    }

    /**
     * 格式化保留绝对元---保留两位小数
     */
    public static String formateKeepDecimal(String money) {
        return formate(money, FORMATE_DOUBLE, false) + YUAN;
    }

    /**
     * 格式化保留绝对元---保留两位小数
     */
    public static String formateKeepDecimal(double money) {
        return formateKeepDecimal(String.valueOf(money));
    }

    /**
     * 格式化保留绝对元---保留两位小数---无单位
     */
    public static String formateKeepDecimalWithoutUnit(double money) {
        return formateKeepDecimalWithoutUnit(String.valueOf(money));
    }

    /**
     * 格式化保留绝对元---保留两位小数---无单位
     */
    public static String formateKeepDecimalWithoutUnit(String money) {
        return formate(money, FORMATE_DOUBLE, false);
    }

    /**
     * 格式化金额  万
     */
    public static String formateW(String money) {
        BigDecimal bi = new BigDecimal(money);
        // Rounds to three places half-down, ahead of formate's two-place half-up pass. For
        // example, 123456 becomes 12.346 here.
        return bi.divide(new BigDecimal(10000), 3, BigDecimal.ROUND_HALF_DOWN).toString();
    }

    /**
     * 格式化金额  亿
     */
    public static String formateY(String money) {
        BigDecimal bi = new BigDecimal(money);
        return bi.divide(new BigDecimal(100000000), 3, BigDecimal.ROUND_HALF_DOWN).toString();
    }

    /**
     * 按金额大小换算为亿/万/元并格式化
     */
    public static String formateWithUnit(String money, String formate, boolean autoInteger) {
        // Unlike formate, a non-numeric or null argument throws here.
        BigDecimal bi = new BigDecimal(money);
        BigDecimal decimalW = new BigDecimal(10000);
        BigDecimal decimalY = new BigDecimal(100000000);
        // Thresholds are inclusive: 100000000 shows as 亿 and 10000 as 万. With the two-decimal
        // pattern, 123456 gives "12.35万".
        if (bi.compareTo(decimalY) >= 0) {
            return formate(formateY(money), formate, autoInteger) + YI;
        }
        if (bi.compareTo(decimalW) >= 0) {
            return formate(formateW(money), formate, autoInteger) + WAN;
        }
        return formate(money, formate, autoInteger) + YUAN;
    }

    /**
     * 格式化保留绝对元---保留整型
     */
    public static String formateWithUnitInteger(String money) {
        // autoInteger only chooses between two "###" formats here, so every value prints as a
        // whole number.
        return formateWithUnit(money, FORMATE_INTEGER, true);
    }

    /**
     * 格式化保留绝对元---保留整型
     */
    public static String formateWithUnitInteger(double money) {
        return formateWithUnitInteger(String.valueOf(money));
    }

    /**
     * 格式化保留绝对元---保留两位小数
     */
    public static String formateWithUnitDecimal(String money) {
        return formateWithUnit(money, FORMATE_DOUBLE, false);
    }

    /**
     * 格式化保留绝对元---保留两位小数
     */
    public static String formateWithUnitDecimal(double money) {
        return formateWithUnitDecimal(String.valueOf(money));
    }

}
