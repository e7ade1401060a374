package com.garnorio.parent.tool.utils;

public class ClickUtil {

    private static final long MIN_CLICK_INTERVAL = 1000;

    /**
     * Shared by every caller, so one click let through blocks clicks anywhere for a second. It
     * starts at 0, so the first click passes.
     */
    private static long lastClickTime;

    /**
     * Despite the name, true means "let this click through": at least a second has passed since
     * the last click let through. A click turned away does not restart the wait.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_CLICK_INTERVAL) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
