package com.common.module.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

/**
 * The language the user chose in the app: 0 follows the system, 1 is Chinese, 2 is English.
 */
public class LocalManageUtil {

    private static final String PREF_NAME = "language_setting";
    private static final String KEY_LANGUAGE = "language_select";

    /**
     * The locale of the saved choice; the system locale when nothing or 0 is saved.
     */
    public static Locale getSetLanguageLocale(Context context) {
        // Reads 0 when nothing has been saved yet.
        int select = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getInt(KEY_LANGUAGE, 0);
        switch (select) {
            case 1:
                return Locale.SIMPLIFIED_CHINESE;
            case 2:
                return Locale.ENGLISH;
            // Any other value, 3 for example, also follows the system.
            default:
                return getSystemLocale();
        }
    }

    public static void saveSelectLanguage(Context context, int select) {
        // commit() writes synchronously, so a page created right after this call reads the new
        // choice.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
                .putInt(KEY_LANGUAGE, select).commit();
    }

    /**
     * A context whose resources use the chosen language (for attachBaseContext); screens started
     * after a change show it.
     */
    public static Context setLocal(Context context) {
        Locale locale = getSetLanguageLocale(context);
        // Works on a copy, so the configuration of the passed context is not changed.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    private static Locale getSystemLocale() {
        // Resources.getSystem() gives the device's language, not the one App sets on its own
        // resources.
        Configuration configuration = Resources.getSystem().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 the configuration holds a list of locales, and the first entry is the
            // preferred one.
            return configuration.getLocales().get(0);
        }
        return configuration.locale;
    }
}
