/*
 * Binds the extra-order-list layout to an ExtraOrderListActivity and exposes its tab strip, view
 * pager and included title bar as fields. The constructor maps the inflated tree into four slots
 * and then marks everything dirty. setActivity records the activity and sets a dirty bit. Later
 * executeBindings passes the activity to the included title bar binding and flushes that binding's
 * own pending work. The setters and executeBindings share mDirtyFlags under the object lock.
 */
package com.garnorio.parent.tool.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.my.view.activity.ExtraOrderListActivity;

@SuppressWarnings("unchecked")
public class MyActivityExtraOrderListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The title bar include sits inside the root view (slot 0), and its binding is stored in
        // slot 1 of the four-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"base_include_title_bar_default"},
            new int[] {1},
            new int[] {R.layout.base_include_title_bar_default});
        // These views are found by id, not by tag: tabLayout goes to slot 2 and viewPager to slot
        // 3. The casts in the constructor depend on these slot numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }
    // views
    @NonNull
    public final com.flyco.tablayout.CommonTabLayout tabLayout;
    /**
     * This holds the included layout's binding, not a view. It is observed as local field 0, so
     * its changes reach onFieldChange.
     */
    @Nullable
    public final com.garnorio.parent.tool.databinding.BaseIncludeTitleBarDefaultBinding titleBar;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private ExtraOrderListActivity mActivity;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MyActivityExtraOrderListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 declares one observed local field, the title bar binding handled in onFieldChange.
        super(bindingComponent, root, 1);
        // Walks the view tree once and returns four entries indexed by the slot numbers set up
        // above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabLayout = (com.flyco.tablayout.CommonTabLayout) bindings[2];
        this.titleBar = (com.garnorio.parent.tool.databinding.BaseIncludeTitleBarDefaultBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.viewPager = (android.support.v4.view.ViewPager) bindings[3];
        // Tags the root with this binding so DataBindingUtil can later find the binding from the
        // view.
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x4, so the first executeBindings passes the
        // activity, still null at that point, to the title bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment: 0x4 alone means a full refresh, and since 0x4 & 0x6
                // is non-zero every binding runs on the next pass.
                mDirtyFlags = 0x4L;
        }
        // The include keeps its own flags, so it has to be invalidated separately.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 belongs to this layout. Any other id returns false, so the caller
        // knows the value was not applied.
        if (1 == variableId) {
            setActivity((ExtraOrderListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable ExtraOrderListActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x2 marks the activity as changed. It stays set until executeBindings copies the
            // flags and zeroes them.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public ExtraOrderListActivity getActivity() {
        return mActivity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.garnorio.parent.tool.databinding.BaseIncludeTitleBarDefaultBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.garnorio.parent.tool.databinding.BaseIncludeTitleBarDefaultBinding TitleBar, int fieldId) {
        // Only field id 0 of the title bar sets bit 0x1 here. Any other field change is ignored
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a setActivity that races with
            // this pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnorio.parent.tool.module.my.view.activity.ExtraOrderListActivity activity = mActivity;

        // Mask 0x6 covers the activity bit and the full-refresh bit but not 0x1. With flags 0x1
        // alone, 0x1 & 0x6 = 0, so the activity is not re-sent.
        if ((dirtyFlags & 0x6L) != 0) {
                titleBar.setActivity(activity);
        }
        // Runs the title bar's own pending bindings now, so it is current when this pass returns.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static MyActivityExtraOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyActivityExtraOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MyActivityExtraOrderListBinding)DataBindingUtil.<MyActivityExtraOrderListBinding>inflate(inflater, R.layout.my_activity_extra_order_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MyActivityExtraOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyActivityExtraOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.my_activity_extra_order_list, null, false), bindingComponent);
    }
    @NonNull
    public static MyActivityExtraOrderListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyActivityExtraOrderListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this root tag. A view from any other
        // layout, or one with no tag, throws a RuntimeException here.
        if (!"layout/my_activity_extra_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyActivityExtraOrderListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
