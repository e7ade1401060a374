/*
 * Holds typed references to the views of the my_fragment_extra_pending_pay layout: a
 * SmartRefreshLayout with a ClassicsHeader over a RecyclerView, inside a LinearLayout root. The
 * inflate helpers build the view tree and bind checks the root's tag before calling the
 * constructor. The constructor fills four view slots through mapBindings, ties the root to this
 * binding and marks everything dirty. The ExtraPendingFragment variable is kept only for
 * getFragment, because executeBindings applies nothing and only resets the flags.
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
import com.garnorio.parent.tool.module.my.view.fragment.ExtraPendingFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class MyFragmentExtraPendingPayBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for views found by id. Slot 0 is the root, which mapBindings finds by its tag,
     * so the ids here take slots 1, 2 and 3.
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
    private ExtraPendingFragment mFragment;

    /**
     * The initial value of -1 sets every bit. This keeps hasPendingBindings true until the first
     * executeBindings clears the flags.
     */
    private long mDirtyFlags = -1L;

    public MyFragmentExtraPendingPayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array length of 4 must cover the highest slot used, 3. A layout change that puts a
        // different view type at a slot breaks the cast for that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.header = (ClassicsHeader) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tag on the root is only needed to locate it, so it is cleared here.
        // setRootTag below stores the binding so the root view can be mapped back to it.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.refresh = (SmartRefreshLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the flags, because a full invalidate covers any narrower
            // change. requestRebind then defers the actual executeBindings call.
            mDirtyFlags = 0x2L;
        }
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
            // Only variable id 3 is accepted. An object that is not an ExtraPendingFragment fails
            // the cast with ClassCastException, and every other id makes this return false.
            setFragment((ExtraPendingFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable ExtraPendingFragment Fragment) {
        // No dirty bit is set and no rebind is scheduled, because nothing in this layout is bound
        // to the fragment.
        this.mFragment = Fragment;
    }

    @Nullable
    public ExtraPendingFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The swap happens under the same lock that the other flag writers use, so no flag set
        // between the read and the reset is lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static MyFragmentExtraPendingPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyFragmentExtraPendingPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which inflates with the given parent and attach flag and
        // returns the binding for this layout.
        return DataBindingUtil.<MyFragmentExtraPendingPayBinding>inflate(inflater, R.layout.my_fragment_extra_pending_pay, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MyFragmentExtraPendingPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyFragmentExtraPendingPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent. The returned root is detached and has no layout params from
        // the XML until it is added somewhere.
        return bind(inflater.inflate(R.layout.my_fragment_extra_pending_pay, null, false), bindingComponent);
    }

    @NonNull
    public static MyFragmentExtraPendingPayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyFragmentExtraPendingPayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The check rejects any view that is not this layout's root, including a view with a null
        // tag. This happens before the constructor can cast slots that may not match.
        if (!"layout/my_fragment_extra_pending_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyFragmentExtraPendingPayBinding(bindingComponent, view);
    }
}
