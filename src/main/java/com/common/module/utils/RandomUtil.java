package com.common.module.utils;

import java.util.UUID;

public class RandomUtil {

    /**
     * A random UUID without dashes, 32 hex digits.
     */
    public static String getRandomGUID() {
        // UUID text is 36 characters with four dashes, so removing them leaves 32.
        return UUID.randomUUID().toString().replace("-", "");
    }
}
