/*
 * Shows short or long toasts through one shared Toast reference. Each call cancels the previous
 * toast and creates a new one, so rapid messages replace each other rather than queue. If building
 * or showing throws, as Toast.makeText does on a thread without a Looper, a fresh toast is posted
 * to the main thread instead.
 */
package com.common.module.utils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public class ToastUtil {

    /**
     * Holds the last toast made by the normal path. The posted fallback toasts are never stored
     * here, so later calls cannot cancel them.
     */
    private static Toast mToast;

    /**
     * 显示短时Toast
     */
    @SuppressLint("ShowToast")
    public static void showToast(String text) {
        try {
            if (mToast == null) {
                mToast = Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT);
            } else {

                mToast.cancel();
                mToast = Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT);
            }
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.setText(text);
            mToast.show();
        } catch (Exception e) {

            //解决在子线程中调用Toast的异常情况处理: the toast is shown on the main thread, so the caller goes on
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
                }
            });

        }
    }

    /**
     * 显示Toast,文本内容StringID
     */
    @SuppressLint("ShowToast")
    public static void showToast(int strRes) {
        // getString throws for an unknown resource id, and that happens outside showToast's try.
        String text = Utils.getApp().getString(strRes);
        showToast(text);
    }

    /**
     * 显示长时Toast
     */
    @SuppressLint("ShowToast")
    public static void showToastLong(String text) {
        try {
            if (mToast == null) {
                mToast = Toast.makeText(Utils.getApp(), text, Toast.LENGTH_LONG);
            } else {
                mToast.cancel();
                mToast = Toast.makeText(Utils.getApp(), text, Toast.LENGTH_LONG);
            }
            mToast.setDuration(Toast.LENGTH_LONG);
            mToast.setText(text);
            mToast.show();
        } catch (Exception e) {

            //implement in child thread, Exception happens: the toast is shown on the main thread
            // This fallback uses LENGTH_SHORT even though the method is for long toasts.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * show toast in center
     */
    @SuppressLint("ShowToast")
    public static void showToastInCenter(String text) {
        // Gravity is applied to the toast that showToast stored, after show() has already been
        // called on it.
        showToast(text);
        mToast.setGravity(Gravity.CENTER, 0, 0);
    }
}
