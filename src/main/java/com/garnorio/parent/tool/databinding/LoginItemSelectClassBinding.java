/*
 * Wraps an inflated class row layout, keeping its root RelativeLayout and a TextView, and displays
 * one EnumBean's enumValue in that TextView. The inflate and bind factories create the binding.
 * setBean or setVariable then stores the bean, sets dirty bit 0x1 and requests a rebind.
 * executeBindings swaps the dirty bits out to zero under the object lock and, if 0x1 or 0x2 was
 * set, writes the bean's text to the label, or null text when there is no bean.
 */
package com.garnorio.parent.tool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.constant.model.EnumBean;

/**
 * Binds one class row. The row (relativeItem) takes the adapter's click; its label shows the
 * bean's enumValue.
 */
public class LoginItemSelectClassBinding extends ViewDataBinding {
    /**
     * Left null because there are no included layouts and no views located only by id; the two
     * bound views are found by their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final TextView mboundView1;
    /**
     * Public handle on the row's root view; the label is kept private.
     */
    @NonNull
    public final RelativeLayout relativeItem;
    // variables
    @Nullable
    private EnumBean mBean;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    public LoginItemSelectClassBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields are registered, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // The array has two slots: 0 is the root and 1 is the label.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView1 = (TextView) bindings[1];
        // The binding tag is only needed for mapBindings to find the view, so it is removed
        // afterwards.
        this.mboundView1.setTag(null);
        this.relativeItem = (RelativeLayout) bindings[0];
        this.relativeItem.setTag(null);
        // Associates this binding with the root view, so DataBindingUtil can return it from that
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment replaces any pending 0x1. 0x2 still passes the 0x3 mask, so the label is
            // refreshed from the current mBean.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so the answer depends only on whether any dirty bit
            // remains.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the binding id of "bean"
        if (2 == variableId) {
            // A wrong type throws ClassCastException. Null is allowed. Any id other than 2 returns
            // false and nothing is stored.
            setBean((EnumBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable EnumBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Sets the bean bit and keeps any 0x2 already pending.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that id 2 changed, then asks for the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public EnumBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist to report changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under one lock keeps a setBean made during the pass from
        // being lost; it triggers a further pass instead.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EnumBean bean = mBean;
        String beanEnumValue = null;

        // For example, with flags 0x2 from the constructor, 0x2 & 0x3 = 2 is non-zero, so the
        // label is bound on the first pass.
        if ((dirtyFlags & 0x3L) != 0) {
            // Without a bean the value stays null, and the label is given null text.
            if (bean != null) {
                // read bean.enumValue
                beanEnumValue = bean.getEnumValue();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, beanEnumValue);
        }
    }

    @NonNull
    public static LoginItemSelectClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginItemSelectClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates login_item_select_class into root and returns the binding
        // created for it.
        return DataBindingUtil.<LoginItemSelectClassBinding>inflate(inflater, R.layout.login_item_select_class, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LoginItemSelectClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginItemSelectClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, unattached, then binds the resulting view.
        return bind(inflater.inflate(R.layout.login_item_select_class, null, false), bindingComponent);
    }

    @NonNull
    public static LoginItemSelectClassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginItemSelectClassBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. Otherwise a RuntimeException is thrown
        // that includes the tag found, or null when there is none.
        if (!"layout/login_item_select_class_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginItemSelectClassBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
