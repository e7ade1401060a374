package com.common.module.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.garnorio.parent.tool.R;

import java.util.HashMap;
import java.util.Map;

/**
 * A small "loading" progress dialog, at most one per context.
 */
public class LoadDialog {

    /**
     * One entry per context. An entry holds its context until dismiss(context) removes it.
     */
    private static final Map<Context, Dialog> DIALOGS = new HashMap<>();

    /**
     * Shows the context's loading dialog unless it is already showing or the activity is
     * finishing.
     */
    public static void show(Context context) {
        // Showing a dialog on the window of a finishing activity can throw, so the call is
        // skipped.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        Dialog dialog = DIALOGS.get(context);
        if (dialog == null) {
            // The context needs a window, such as an Activity, for show() to work.
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.common_dialog_loading);
            // The back key can still cancel the dialog. The entry stays in the map, and the next
            // show() reuses it.
            dialog.setCanceledOnTouchOutside(false);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            DIALOGS.put(context, dialog);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Closes and forgets the context's dialog; does nothing when it has none. A request may end
     * after its activity is destroyed, whose windows are already gone, so that dialog is only
     * forgotten.
     */
    public static void dismiss(Context context) {
        // Removed first, so the entry is dropped even when the activity is already destroyed.
        Dialog dialog = DIALOGS.remove(context);
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
