/*
 * Reports a call within 800 ms of the last accepted call as a fast repeat; repeats don't restart
 * the window.
 */
package com.common.module.utils;

public class CheckFastClickUtil {

    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD < 800) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

}
