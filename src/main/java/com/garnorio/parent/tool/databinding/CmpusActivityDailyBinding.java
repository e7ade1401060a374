/*
 * Binds the daily-activity layout: a root LinearLayout holding an included default title bar, a
 * SmartRefreshLayout with a ClassicsHeader, and a RecyclerView. The constructor maps these from
 * the inflated view tree and exposes them as public fields. The only bound variable is a
 * DailyActivity, which is stored by setActivity and passed down to the title bar binding on the
 * next rebind. Pending work is kept as bits in mDirtyFlags under the instance lock: setters and
 * invalidateAll set bits and request a rebind, then executeBindings takes and clears them and acts
 * only on the bits it checks. Every static inflate and bind helper ends in the constructor.
 */
package com.garnorio.parent.tool.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import com.garnorio.parent.tool.module.campus.view.activity.DailyActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class CmpusActivityDailyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ClassicsHeader header;
    @Nullable
    private DailyActivity mActivity;
    /**
     * Bit 0x1 marks a change reported by the title bar, 0x2 a new activity, and 0x4 a full
     * invalidation. It starts at -1 (all bits set) until the constructor's invalidateAll replaces
     * it with 0x4.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final BaseIncludeTitleBarDefaultBinding titleBar;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final RecyclerView rv;

    static {
        // There are five slots in the mapped array. Slot 1 under the root (slot 0) is filled by
        // the included title bar layout rather than a plain view, so bindings[1] arrives as a
        // BaseIncludeTitleBarDefaultBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"base_include_title_bar_default"}, new int[]{1},
                new int[]{R.layout.base_include_title_bar_default});
        // Views that have ids but no bound expressions take slots 2 to 4, so the constructor can
        // pick them out of the mapped array by index.
        sViewsWithIds = new SparseIntArray();
        CmpusActivityDailyBinding.sViewsWithIds.put(R.id.refresh, 2);
        CmpusActivityDailyBinding.sViewsWithIds.put(R.id.header, 3);
        CmpusActivityDailyBinding.sViewsWithIds.put(R.id.rv, 4);
    }

    public CmpusActivityDailyBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 1 declares one observed local field, index 0, which is the included title bar
        // reported back through onFieldChange.
        super(bindingComponent, root, 1);

        mDirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, root, 5, CmpusActivityDailyBinding.sIncludes, CmpusActivityDailyBinding.sViewsWithIds);
        this.header = (ClassicsHeader) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared once mapping has read it, and setRootTag below then ties this
        // binding to the root.
        this.mboundView0.setTag((Object) null);
        this.refresh = (SmartRefreshLayout) bindings[2];
        this.rv = (RecyclerView) bindings[4];
        this.titleBar = (BaseIncludeTitleBarDefaultBinding) bindings[1];
        // Registering the include lets this binding reach it for lifecycle handling and nested
        // rebinds.
        this.setContainedBinding(this.titleBar);
        this.setRootTag(root);
        // This marks everything dirty, so the first pass runs with bit 0x4 and pushes the current,
        // still null, activity to the title bar.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // The include keeps its own flags apart from mDirtyFlags, so it must be invalidated
        // separately.
        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    /**
     * Returns true if this binding or the included title bar still has unapplied changes. The own
     * flags are read under the lock, while the include's check runs outside it.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 1 is the only one this layout takes; any other id returns false, so the caller
     * can tell the variable was not applied here. A value of the wrong type for id 1 fails the
     * cast with a ClassCastException.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        if (1 == variableId) {
            this.setActivity((DailyActivity) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * The activity is stored before bit 0x2 is set, so the pass scheduled by requestRebind
     * forwards the new value to the title bar. Property id 1 is announced to observers in between.
     */
    public void setActivity(@Nullable final DailyActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public DailyActivity getActivity() {
        return this.mActivity;
    }

    /**
     * Forwarded so the included title bar follows the same lifecycle owner.
     */
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the title bar; any other id is not observed and reports no change.
        switch (localFieldId) {
            case 0: {
                return this.onChangeTitleBar((BaseIncludeTitleBarDefaultBinding) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeTitleBar(final BaseIncludeTitleBarDefaultBinding titleBar, final int fieldId) {
        // Only field id 0 from the title bar sets bit 0x1. Returning true asks for a rebind, and
        // false ignores the change.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and zeroed in one locked step, so bits set while the rest of the method
        // runs start a new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final DailyActivity activity = this.mActivity;
        // Mask 0x6 covers a new activity (0x2) and full invalidation (0x4), so a change from the
        // title bar alone (0x1) skips the setter. For example, setActivity on a clean binding
        // leaves 0x2, and 0x2 & 0x6 = 0x2, so the title bar gets the activity.
        if ((dirtyFlags & 0x6L) != 0L) {
            this.titleBar.setActivity(activity);
        }
        // Runs the include's pending bindings in the same pass, keeping it in step with this one.
        executeBindingsOn(this.titleBar);
    }

    @NonNull
    public static CmpusActivityDailyBinding inflate(@NonNull final LayoutInflater inflater,
                                                   @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CmpusActivityDailyBinding inflate(@NonNull final LayoutInflater inflater,
                                                   @Nullable final ViewGroup root, final boolean attachToRoot,
                                                   @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding, attaching it to root only
        // when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.cmpus_activity_daily, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CmpusActivityDailyBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CmpusActivityDailyBinding inflate(@NonNull final LayoutInflater inflater,
                                                   @Nullable final DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so no container layout params apply, and then it
        // goes through bind's tag check.
        return bind(inflater.inflate(R.layout.cmpus_activity_daily, null, false), bindingComponent);
    }

    @NonNull
    public static CmpusActivityDailyBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CmpusActivityDailyBinding bind(@NonNull final View view,
                                                @Nullable final DataBindingComponent bindingComponent) {
        // The root of this layout carries the tag layout/cmpus_activity_daily_0. Any other view,
        // including one with no tag, fails with a RuntimeException that names the tag found.
        if (!"layout/cmpus_activity_daily_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CmpusActivityDailyBinding(bindingComponent, view);
    }
}
