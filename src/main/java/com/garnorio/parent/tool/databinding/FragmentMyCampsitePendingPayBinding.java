/*
 * Wraps the inflated campsite pending-payment layout and exposes its refresh layout and list view
 * as typed fields. Inflation goes through the static overloads, which reach either DataBindingUtil
 * or the tag-checking bind. That bind runs the constructor, which places the views by id and
 * requests a first pass. The pass only clears the dirty flag, since nothing in the layout is
 * computed from the stored fragment.
 */
package com.garnorio.parent.tool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.my.view.fragment.CampsitePendingFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the list of campsite orders waiting for payment: a refresh layout (pull to refresh, load
 * more) around the order list. The "fragment" variable is only kept; no expression reads it.
 */
public class FragmentMyCampsitePendingPayBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the two id-mapped views their slots in the mapBindings array: the refresh layout
        // in slot 1 and the list in slot 2, with slot 0 holding the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Looked up by id once in the constructor and never changed by a binding pass.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refresh;
    // variables
    @Nullable
    private CampsitePendingFragment mFragment;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    /**
     * Builds the binding over a root that has already been inflated from
     * fragment_my_campsite_pending_pay.
     */
    public FragmentMyCampsitePendingPayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable local fields are tracked.
        super(bindingComponent, root, 0);
        // Size 3 holds the root and both id-mapped views; the casts below read slots 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag, so a second static bind on this root throws.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.refresh = (SmartRefreshLayout) bindings[1];
        // Makes this binding retrievable from the root through DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns the only flag, replacing the -1 start value.
            mDirtyFlags = 0x1L;
        }
        // Queues executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, and after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than the fragment's returns false, so a caller can tell the variable is
        // unknown here.
        boolean variableSet = true;
        // 3 is the binding id of "fragment"
        if (3 == variableId) {
            setFragment((CampsitePendingFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference; nothing on screen depends on it.
     */
    public void setFragment(@Nullable CampsitePendingFragment Fragment) {
        this.mFragment = Fragment;
    }

    @Nullable
    public CampsitePendingFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a later invalidateAll still leaves a pass
        // pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentMyCampsitePendingPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyCampsitePendingPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot controls whether the view is added to root; with false, root only supplies
        // layout params.
        return DataBindingUtil.<FragmentMyCampsitePendingPayBinding>inflate(inflater, R.layout.fragment_my_campsite_pending_pay, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMyCampsitePendingPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyCampsitePendingPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Parentless inflation drops layout_ attributes on the root.
        return bind(inflater.inflate(R.layout.fragment_my_campsite_pending_pay, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMyCampsitePendingPayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyCampsitePendingPayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Passes only for a freshly inflated root of this layout; other views throw with their
        // tag.
        if (!"layout/fragment_my_campsite_pending_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyCampsitePendingPayBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
