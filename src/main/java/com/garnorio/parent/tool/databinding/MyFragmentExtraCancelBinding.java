/*
 * Wraps the inflated my_fragment_extra_cancel layout, which is a LinearLayout root holding a
 * SmartRefreshLayout with a ClassicsHeader and a RecyclerView, and exposes those three views as
 * fields. Every static inflate and bind method ends in the constructor. The constructor maps the
 * view tree into an array of slots, stores the typed views and links the root view to this
 * binding. An ExtraCancelFragment can be stored as the "fragment" variable, but no view reads it,
 * so executeBindings only clears the dirty flags and changes nothing on screen.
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
import com.garnorio.parent.tool.module.my.view.fragment.ExtraCancelFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class MyFragmentExtraCancelBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings builds. Slot 0 is kept for the
     * root, so the three ids fill slots 1 to 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    // views
    @NonNull
    public final ClassicsHeader header;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private ExtraCancelFragment mFragment;

    /**
     * Dirty bits, where 0x2 means everything must be rebound. Starting at -1, with all bits set,
     * makes hasPendingBindings report true even before the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public MyFragmentExtraCancelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 is the slot count, covering indexes 0 to 3. Each cast below must match the view type
        // at that index in the layout, or construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.header = (ClassicsHeader) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root is found through its layout tag rather than an id. Clearing that tag leaves
        // getTag free for other code, and setRootTag then ties the root to this binding.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.refresh = (SmartRefreshLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings for a later pass instead of running it now, so several changes
        // made close together cost one rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the binding id of the "fragment" variable
        if (3 == variableId) {
            // A variable of another type throws ClassCastException here. Any other id returns
            // false, so the caller can tell that this binding does not know the variable.
            setFragment((ExtraCancelFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable ExtraCancelFragment Fragment) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, since no view
        // in this layout reads the fragment.
        this.mFragment = Fragment;
    }

    @Nullable
    public ExtraCancelFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed under the lock, so a flag that another thread sets after
        // this point is kept for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static MyFragmentExtraCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyFragmentExtraCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates against the given parent, so the root gets layout params from
        // it, and DataBindingUtil creates this binding for the layout.
        return DataBindingUtil.<MyFragmentExtraCancelBinding>inflate(inflater, R.layout.my_fragment_extra_cancel, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MyFragmentExtraCancelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyFragmentExtraCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false gives a detached view whose XML layout params are
        // not applied until it is added to a parent.
        return bind(inflater.inflate(R.layout.my_fragment_extra_cancel, null, false), bindingComponent);
    }

    @NonNull
    public static MyFragmentExtraCancelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyFragmentExtraCancelBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag, so any other view, or one whose tag was
        // cleared or replaced, fails here. A null tag fails too, because equals returns false for
        // null.
        if (!"layout/my_fragment_extra_cancel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyFragmentExtraCancelBinding(bindingComponent, view);
    }
}
