package com.common.module.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Collects writes to one preference file; nothing is stored until commit().
 */
public class SharedPrefUtil {

    /**
     * One editor per instance. Every put waits in it until commit().
     */
    private final SharedPreferences.Editor editor;

    public SharedPrefUtil(Context context, String name) {
        editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
    }

    /**
     * Writes synchronously; true when the values reached storage.
     */
    public boolean commit() {
        // Blocks the calling thread until the values are written to disk.
        return editor.commit();
    }
}
