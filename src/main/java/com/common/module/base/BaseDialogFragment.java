/*
 * onCreateView inflates the data-bound layout and then runs initView, so views exist before
 * initView. In onStart the dialog window already exists, so the gravity and width hooks are
 * applied to it there, and the height always wraps its content.
 */
package com.common.module.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 对话框基类: 绑定 setContentView() 给出的布局, 按 getGravity()/getWidth() 摆放窗口
 */
public abstract class BaseDialogFragment<B extends ViewDataBinding> extends DialogFragment {
    protected B mVB;

    public abstract int setContentView();

    protected abstract void initView();

    protected int getGravity() {
        return android.view.Gravity.CENTER;
    }

    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Empty by default, so layout clicks routed here do nothing unless a subclass overrides it.
     */
    public void click(View v) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned root view itself.
        mVB = DataBindingUtil.inflate(inflater, setContentView(), container, false);
        initView();
        return mVB.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog; then no window sizing is
        // done.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(getGravity());
            window.setLayout(getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
