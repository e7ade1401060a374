/*
 * Sets up a fixed-layout confirmation dialog in its constructor. The title, message and cancel
 * views are looked up once and kept, and the setters write straight into them. onClick handles
 * taps on both buttons and tells them apart by view id. Both setTitle overrides send the text to
 * the layout's own title view, because the window title is turned off.
 */
package com.common.module.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.garnorio.parent.tool.R;

/**
 * A confirmation dialog: title, message, a submit button and an optional cancel button (hidden
 * until showCancelButton(true)). A button tap closes the dialog, then tells the listener.
 */
public class DefaultDialog extends Dialog implements View.OnClickListener {

    private final TextView tvTitle;
    private final TextView tvContent;
    private final TextView tvCancel;
    private OnDialogClickListener listener;

    public interface OnDialogClickListener {
        /**
         * @param typeId the id of the tapped button view
         */
        void onSubmitClick(int typeId);

        /**
         * @param typeId the id of the tapped button view
         */
        void onCancelClick(int typeId);
    }

    public DefaultDialog(@NonNull Context context) {
        super(context);
        // requestWindowFeature has to come before setContentView; Android throws if it is called
        // afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.common_dialog_default);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The width is 80% of the screen width, e.g. a 1080 px wide screen gives 864 px, and
            // the height wraps the content.
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
        tvTitle = findViewById(R.id.common_dialog_title);
        tvContent = findViewById(R.id.common_dialog_content);
        tvCancel = findViewById(R.id.common_dialog_cancel);
        // The cancel and submit buttons share this dialog as their click handler.
        tvCancel.setOnClickListener(this);
        findViewById(R.id.common_dialog_submit).setOnClickListener(this);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Dialog's own setTitle targets the window title, which is disabled here, so the text goes
        // to the layout's title view instead.
        tvTitle.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        tvTitle.setText(titleId);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    public void showCancelButton(boolean show) {
        tvCancel.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setOnClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed before the listener runs, and also when there is no listener, so a
        // callback may safely open another dialog.
        dismiss();
        if (listener == null) {
            return;
        }
        // Only the submit and cancel buttons have this handler, so any id other than submit is the
        // cancel button.
        if (v.getId() == R.id.common_dialog_submit) {
            listener.onSubmitClick(v.getId());
        } else {
            listener.onCancelClick(v.getId());
        }
    }
}
