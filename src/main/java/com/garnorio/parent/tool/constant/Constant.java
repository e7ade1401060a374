package com.garnorio.parent.tool.constant;

/**
 * App-wide values shared by the push code.
 */
public class Constant {

    /**
     * Unread IM messages counted for notifications; a tap or dismiss of an IM notification resets
     * it to 0.
     */
    public static int IM_MSG_COUNT = 0;

    /**
     * The group every push notification joins (API 24 and up).
     */
    public static final String NOTIFY_GROUP_KEY = "com.garnorio.parent.tool.NOTIFY_GROUP";
}
