/*
 * Stand-in for RxTool's RxDialogSureCancel (com.vondear.rxui.view.dialog.RxDialogSureCancel): a
 * dialog built in code with a title, a content text and two buttons side by side, "sure" on the
 * left and "cancel" on the right. Each button closes the dialog until the app gives it its own
 * listener.
 */
package com.vondear.rxui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Lays the dialog out in code: a white card with 10 dp corners on a transparent window 80% of the
 * screen wide (1080 px gives 864). It holds the title, the content, a one-pixel line and a 48 dp
 * row where the two buttons share the width around a one-pixel divider. setSureListener and
 * setCancelListener replace the button's default dismissing listener, so a new listener must call
 * dismiss itself if the dialog should close.
 */
public class RxDialogSureCancel extends Dialog {
    private final TextView mTvTitle;
    private final TextView mTvContent;
    private final TextView mTvSure;
    private final TextView mTvCancel;

    public RxDialogSureCancel(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(10));
        root.setBackground(background);

        mTvTitle = new TextView(context);
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTvTitle.setTextColor(0xff333333);
        mTvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        mTvTitle.setPadding(dp(16), dp(20), dp(16), dp(8));
        root.addView(mTvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mTvContent = new TextView(context);
        mTvContent.setGravity(Gravity.CENTER);
        mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTvContent.setTextColor(0xff666666);
        mTvContent.setPadding(dp(16), dp(8), dp(16), dp(20));
        root.addView(mTvContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(0xffe5e5e5);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        mTvSure = newButton(context, "确定");
        buttons.addView(mTvSure, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        View divider = new View(context);
        divider.setBackgroundColor(0xffe5e5e5);
        buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        mTvCancel = newButton(context, "取消");
        buttons.addView(mTvCancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView newButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(0xff333333);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return button;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public TextView getTitleView() {
        return mTvTitle;
    }

    public void setContent(String content) {
        mTvContent.setText(content);
    }

    public void setSure(String sure) {
        mTvSure.setText(sure);
    }

    public TextView getSureView() {
        return mTvSure;
    }

    public void setCancel(String cancel) {
        mTvCancel.setText(cancel);
    }

    public TextView getCancelView() {
        return mTvCancel;
    }

    public void setSureListener(View.OnClickListener sureListener) {
        mTvSure.setOnClickListener(sureListener);
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        mTvCancel.setOnClickListener(cancelListener);
    }
}
