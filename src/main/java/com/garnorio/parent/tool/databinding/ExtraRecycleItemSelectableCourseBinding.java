/*
 * Gives typed access to an inflated selectable-course item layout whose only mapped view is its
 * root. The static inflate and bind overloads funnel into DataBindingUtil or into the tag-checking
 * bind, which runs the constructor. The constructor captures the root and requests the first
 * binding pass. There are no variables or expressions, so the dirty flag only records whether that
 * pass is still pending.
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
import android.widget.FrameLayout;

import com.garnorio.parent.tool.R;

/**
 * Binding of extra_recycle_item_selectable_course. It holds the root only: a course card of the
 * selectable grid; ExtraSelectableListAdapter inflates it itself and finds its views by id.
 */
public class ExtraRecycleItemSelectableCourseBinding extends ViewDataBinding {
    /**
     * No included layouts and no id-mapped views, so mapBindings has only the root to place.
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
    private final FrameLayout mboundView0;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    /**
     * Builds the binding over a root that has already been inflated from
     * extra_recycle_item_selectable_course.
     */
    public ExtraRecycleItemSelectableCourseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot is enough: index 0 holds the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the layout tag means a second static bind on this root throws.
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding return this object for the root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag; the constructor's call replaces the -1 start value with it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until a pass runs executeBindings, even though that pass changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock is all that a pass does here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ExtraRecycleItemSelectableCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExtraRecycleItemSelectableCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout params and the item is not added to
        // it.
        return DataBindingUtil.<ExtraRecycleItemSelectableCourseBinding>inflate(inflater, R.layout.extra_recycle_item_selectable_course, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ExtraRecycleItemSelectableCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExtraRecycleItemSelectableCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so layout_ attributes on the item's root are dropped until it gets
        // one.
        return bind(inflater.inflate(R.layout.extra_recycle_item_selectable_course, null, false), bindingComponent);
    }

    @NonNull
    public static ExtraRecycleItemSelectableCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExtraRecycleItemSelectableCourseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a freshly inflated root of this layout carries this tag; anything else throws with
        // the tag it found.
        if (!"layout/extra_recycle_item_selectable_course_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExtraRecycleItemSelectableCourseBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
