package com.garnorio.parent.tool.utils;

import java.util.regex.Pattern;

public class RegularUtil {

    /**
     * 11 digits, a leading 1 and a second digit from 3 to 9.
     */
    private static final Pattern CHINA_MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Whether the text is a mainland China mobile number, e.g. "13812345678"; false for null.
     */
    public static boolean isChinaPhoneLegal(String phone) {
        // matches() needs the whole text to fit, so spaces or a "+86" prefix give false.
        return phone != null && CHINA_MOBILE.matcher(phone).matches();
    }
}
