/*
 * Holds references to the six id-bearing child views of one traveler list row and to its root
 * layout, and carries an optional traveler item bean. A view is wrapped either through the static
 * inflate methods or through bind, which first checks the view's layout tag. The constructor
 * resolves the views once through mapBindings and schedules a rebind. The dirty-flag word is
 * guarded by the instance lock, and executeBindings here only clears it, so nothing in this class
 * writes values into the views.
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
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.campsite.model.CampsiteSelectTravelerListBean;

public class CampsiteRecycleItemTravelerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CheckBox cbCheckbox;
    @NonNull
    public final FrameLayout flCheckbox;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivEdit;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private CampsiteSelectTravelerListBean.ItemBean mBean;
    /**
     * Bit set of pending work, read and written only inside synchronized (this). Any nonzero value
     * means a rebind is still pending.
     */
    private long mDirtyFlags;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPhone;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_checkbox, 1);
        sViewsWithIds.put(R.id.cb_checkbox, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_phone, 4);
        sViewsWithIds.put(R.id.iv_edit, 5);
        sViewsWithIds.put(R.id.iv_delete, 6);
    }

    public CampsiteRecycleItemTravelerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts with every bit set, although invalidateAll at the end of the constructor replaces
        // it with 2.
        this.mDirtyFlags = -1;
        // There are 7 slots: the root at 0 plus the six mapped ids. Each cast below must match the
        // view type declared in the layout, or it throws ClassCastException here.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.cbCheckbox = (CheckBox) bindings[2];
        this.flCheckbox = (FrameLayout) bindings[1];
        this.ivDelete = (ImageView) bindings[6];
        this.ivEdit = (ImageView) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag on the root view after bind has already checked it.
        this.mboundView0.setTag(null);
        this.tvName = (TextView) bindings[3];
        this.tvPhone = (TextView) bindings[4];
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 rather than ORing it in, so any earlier bits are dropped; 2 is the only
            // bit this class sets.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted. For any other id the method returns false and leaves
        // mBean untouched, and a value of the wrong type fails the cast with ClassCastException.
        if (2 == variableId) {
            setBean((CampsiteSelectTravelerListBean.ItemBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference that getBean reads back; no dirty bit is set and no rebind is
     * requested.
     */
    public void setBean(@Nullable CampsiteSelectTravelerListBean.ItemBean Bean) {
        this.mBean = Bean;
    }

    @Nullable
    public CampsiteSelectTravelerListBean.ItemBean getBean() {
        return this.mBean;
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observable fields, so there is nothing to report and the
        // result is always false.
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Reading and resetting happen together under the lock, which is what makes
            // hasPendingBindings return false afterwards.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static CampsiteRecycleItemTravelerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CampsiteRecycleItemTravelerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the row layout, optionally attaches it to root, and builds this
        // binding for it.
        return (CampsiteRecycleItemTravelerBinding) DataBindingUtil.inflate(inflater, R.layout.campsite_recycle_item_traveler, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CampsiteRecycleItemTravelerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CampsiteRecycleItemTravelerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the layout tag check still
        // applies.
        return bind(inflater.inflate(R.layout.campsite_recycle_item_traveler, null, false), bindingComponent);
    }

    @NonNull
    public static CampsiteRecycleItemTravelerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CampsiteRecycleItemTravelerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts the view only if its tag equals this layout's tag string. A view from another
        // layout, or one already bound (its tag was cleared by the constructor), fails here with
        // the tag it found in the message.
        if ("layout/campsite_recycle_item_traveler_0".equals(view.getTag())) {
            return new CampsiteRecycleItemTravelerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
