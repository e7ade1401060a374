/*
 * Wraps extra_fragment_home by finding its root, the SmartTabLayout and the ViewPager once, and
 * callers set up the tabs and pages through those two fields. The fragment variable is stored
 * without a dirty bit or a change notice, so setting it never schedules a pass. The single flag
 * 0x1 exists only for invalidateAll, and executeBindings clears it without updating any view.
 */
package com.garnorio.parent.tool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.extra.view.fragment.ExtraHomeFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Binds the extra-course home: a tab strip over a pager that holds the selectable-course list and
 * the paid-course list. The "fragment" variable is only kept; no expression reads it.
 */
public class ExtraFragmentHomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The tab strip and the pager are found by id at indexes 1 and 2 of a 3-slot array, with
        // the root at 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SmartTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    // variables
    @Nullable
    private ExtraHomeFragment mFragment;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    public ExtraFragmentHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields are observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        this.tabLayout = (SmartTabLayout) bindings[1];
        this.viewPager = (ViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the full-rebind bit, and it replaces any pending value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // setFragment sets no bit, so this is true only after invalidateAll and before the
            // next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the binding id of "fragment"
        if (3 == variableId) {
            setFragment((ExtraHomeFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference; nothing on screen depends on it.
     */
    public void setFragment(@Nullable ExtraHomeFragment Fragment) {
        // No bit is set and no rebind is requested, so hasPendingBindings is unchanged after this
        // call.
        this.mFragment = Fragment;
    }

    @Nullable
    public ExtraHomeFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting the flags is the whole pass, because no view holds a bound value.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ExtraFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExtraFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under the given parent, attaching only when attachToRoot is
        // true.
        return DataBindingUtil.<ExtraFragmentHomeBinding>inflate(inflater, R.layout.extra_fragment_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ExtraFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExtraFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, leaving the view detached for bind to check.
        return bind(inflater.inflate(R.layout.extra_fragment_home, null, false), bindingComponent);
    }

    @NonNull
    public static ExtraFragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExtraFragmentHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag makes bind throw a RuntimeException that names the tag
        // it saw.
        if (!"layout/extra_fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExtraFragmentHomeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
