/*
 * Binds the login_activity_to_login layout to a LoginActivity, exposing the phone and code
 * EditTexts and wiring the login and send-code texts to the activity's click method. There is no
 * included layout and no observed field, so setActivity and invalidateAll are the only inputs.
 * Each of them sets a dirty bit and schedules a rebind. executeBindings then builds or reuses one
 * cached OnClickListenerImpl aimed at the activity and sets it on both texts, or sets null when no
 * activity is held.
 */
package com.garnorio.parent.tool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.user.view.activity.LoginActivity;

public class LoginActivityToLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * An id-only view in slot 4, with no expression bound to it.
     */
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etPhone;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final TextView tvSendCode;
    /**
     * Cached so that later passes reuse the same listener and only change its target.
     */
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    @Nullable
    private LoginActivity mActivity;
    private long mDirtyFlags;

    public static class OnClickListenerImpl implements View.OnClickListener {
        private LoginActivity value;

        /**
         * A null activity yields a null listener, which removes the views' click handling when
         * set.
         */
        public OnClickListenerImpl setValue(LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View arg0) {
            // The tapped view is forwarded so the activity's click receives which text was tapped.
            this.value.click(arg0);
        }
    }

    public LoginActivityToLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are zero observed local fields, since this layout includes no child binding.
        super(bindingComponent, root, 0);
        // All bits stay set until invalidateAll narrows them to bit 2.
        this.mDirtyFlags = -1L;
        // There are 5 slots: 0 is the root, 1 the send-code text, 2 the login text, and 3 and 4
        // the phone and code fields from the id table.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.etCode = (EditText) bindings[4];
        this.etPhone = (EditText) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Slots 0-2 each have the tag mapBindings used to find them cleared after lookup.
        this.mboundView0.setTag(null);
        this.tvLogin = (TextView) bindings[2];
        this.tvLogin.setTag(null);
        this.tvSendCode = (TextView) bindings[1];
        this.tvSendCode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_phone, 3);
        sViewsWithIds.put(R.id.et_code, 4);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a new activity and bit 2 a full invalidate, and executeBindings tests
            // mask 3, which covers both; assigning 2 replaces any earlier bits.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // With no child binding, only this binding's own flags decide.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 1 is taken; any other id returns false.
        if (1 != variableId) {
            return false;
        }
        setActivity((LoginActivity)variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change notification is declined.
        switch (localFieldId) {
        }
        return false;
    }

    public void setActivity(@Nullable LoginActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Sets bit 1, which passes mask 3 on the next pass.
            this.mDirtyFlags |= 1L;
        }
        // Notifies property-change callbacks for variable 1, then requestRebind defers
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public LoginActivity getActivity() {
        return this.mActivity;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags under the lock lets a concurrent setActivity set a
            // bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;
        LoginActivity activity = this.mActivity;
        // Example: after setActivity(a), flags are 1, and 1 & 3 = 1 with a non-null, so the
        // listener is made once, cached and pointed at a.
        if (!((dirtyFlags & 3) == 0 || activity == null)) {
            if (this.mActivityClickAndroidViewViewOnClickListener == null) {
                activityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                this.mActivityClickAndroidViewViewOnClickListener = activityClickAndroidViewViewOnClickListener;
            } else {
                activityClickAndroidViewViewOnClickListener = this.mActivityClickAndroidViewViewOnClickListener;
            }
            activityClickAndroidViewViewOnClickListener = activityClickAndroidViewViewOnClickListener.setValue(activity);
        }
        // Kept apart from the test above so that with a null activity the listener stays null and
        // both texts lose their handlers.
        if ((dirtyFlags & 3) != 0) {
            this.tvLogin.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.tvSendCode.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static LoginActivityToLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginActivityToLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LoginActivityToLoginBinding) DataBindingUtil.inflate(inflater, R.layout.login_activity_to_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LoginActivityToLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginActivityToLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attach, and bind then checks the root tag.
        return bind(inflater.inflate(R.layout.login_activity_to_login, null, false), bindingComponent);
    }

    @NonNull
    public static LoginActivityToLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginActivityToLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag does not name this layout throws.
        if ("layout/login_activity_to_login_0".equals(view.getTag())) {
            return new LoginActivityToLoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
