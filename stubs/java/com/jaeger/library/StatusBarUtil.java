/*
 * Stand-in for StatusBarUtil (com.jaeger.library.StatusBarUtil): colors the status bar of an
 * activity.
 */
package com.jaeger.library;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    /**
     * Gives the status bar this solid color (no translucency), on Android 5.0 and later.
     */
    public static void setColorNoTranslucent(Activity activity, int color) {
        // Below 5.0 this does nothing; the library also colors 4.4.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
