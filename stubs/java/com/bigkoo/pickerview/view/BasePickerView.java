/*
 * Stand-in for Android-PickerView 4.x's BasePickerView (com.bigkoo.pickerview.view.BasePickerView):
 * the picker's frame, built in code. On top the app's own layout (setLayoutRes, handed to its
 * CustomListener) or a cancel/submit bar; below it a row of wheels filled by the subclass. Shown
 * over the bottom of the activity's content on a dimmed backdrop (a tap on the backdrop closes it
 * unless setOutSideCancelable(false)), or in a dialog with isDialog(true).
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected final Context context;
    /** The row the subclass puts its wheels in. */
    protected final LinearLayout mWheelsLayout;
    private final LinearLayout mContentContainer;
    private FrameLayout mOverlay;
    private Dialog mDialog;
    /** The view given to show(View), handed back to the select listener. */
    protected View mClickView;

    public BasePickerView(PickerOptions pickerOptions) {
        this.mPickerOptions = pickerOptions;
        this.context = pickerOptions.context;
        mContentContainer = new LinearLayout(context);
        mContentContainer.setOrientation(LinearLayout.VERTICAL);
        mContentContainer.setBackgroundColor(0xffffffff);
        // taps inside the picker must not reach the backdrop
        mContentContainer.setClickable(true);
        if (pickerOptions.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(pickerOptions.layoutRes, mContentContainer, false);
            mContentContainer.addView(custom);
            if (pickerOptions.customListener != null) {
                pickerOptions.customListener.customLayout(custom);
            }
        } else {
            mContentContainer.addView(buildBar(), new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
        }
        mWheelsLayout = new LinearLayout(context);
        mWheelsLayout.setOrientation(LinearLayout.HORIZONTAL);
        mWheelsLayout.setPadding(dp(16), dp(8), dp(16), dp(8));
        mContentContainer.addView(mWheelsLayout, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The picker's own bar: "取消" closes it, "确定" hands the choice to the listener and closes it.
     */
    private View buildBar() {
        FrameLayout bar = new FrameLayout(context);
        bar.setBackgroundColor(0xfff5f5f5);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setTextColor(mPickerOptions.cancelColor);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(dp(16), 0, dp(16), 0);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        bar.addView(cancel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
        TextView submit = new TextView(context);
        submit.setText("确定");
        submit.setTextColor(mPickerOptions.submitColor);
        submit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        submit.setGravity(Gravity.CENTER);
        submit.setPadding(dp(16), 0, dp(16), 0);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });
        bar.addView(submit, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        return bar;
    }

    /**
     * Hands the current choice to the select listener.
     */
    public abstract void returnData();

    /**
     * Shows the picker for this view; the select listener gets it back.
     */
    public void show(View v) {
        this.mClickView = v;
        show();
    }

    /**
     * The picker appears at once here; the library slides it in from the bottom.
     */
    public void show() {
        if (isShowing()) {
            return;
        }
        if (mPickerOptions.isDialog) {
            if (mDialog == null) {
                mDialog = new Dialog(context);
                mDialog.setContentView(mContentContainer);
                mDialog.setCanceledOnTouchOutside(mPickerOptions.cancelable);
            }
            mDialog.show();
            return;
        }
        if (mOverlay == null) {
            mOverlay = new FrameLayout(context);
            mOverlay.setBackgroundColor(0x60000000);
            mOverlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPickerOptions.cancelable) {
                        dismiss();
                    }
                }
            });
            mOverlay.addView(mContentContainer, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        ViewGroup content = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        content.addView(mOverlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Removes the picker at once; the library slides it out first, and this stub has no dismiss
     * listener to call.
     */
    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        if (mOverlay != null && mOverlay.getParent() != null) {
            ((ViewGroup) mOverlay.getParent()).removeView(mOverlay);
        }
    }

    private boolean isShowing() {
        if (mDialog != null) {
            return mDialog.isShowing();
        }
        return mOverlay != null && mOverlay.getParent() != null;
    }

    /**
     * A wheel styled from the builder's settings.
     */
    protected WheelColumn newWheel() {
        WheelColumn wheel = new WheelColumn(context, mPickerOptions.textSizeContent,
                mPickerOptions.lineSpacingMultiplier, mPickerOptions.dividerColor);
        mWheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
