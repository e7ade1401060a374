/*
 * Binds the campsite order list layout to a CampsiteOrderListActivity, which is used here only to
 * be passed to the included default title bar. The tab layout and view pager are found by id and
 * exposed as fields with no bound behaviour. setActivity sets dirty bit 0x2, invalidateAll sets
 * 0x4, and a title bar change sets 0x1. executeBindings clears these bits under the lock and
 * forwards the activity on an activity change or full refresh. It also runs the title bar's
 * pending bindings on every pass.
 */
package com.garnorio.parent.tool.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.my.view.activity.CampsiteOrderListActivity;
import com.flyco.tablayout.CommonTabLayout;

public class MyActivityCampsiteOrderListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root at 0 includes the title bar into slot 1, and the tab layout and
        // view pager are found by id in slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"base_include_title_bar_default"},
            new int[] {1},
            new int[] {com.garnorio.parent.tool.R.layout.base_include_title_bar_default});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final CommonTabLayout tabLayout;
    @Nullable
    public final BaseIncludeTitleBarDefaultBinding titleBar;
    @NonNull
    public final ViewPager viewPager;
    // variables
    @Nullable
    private CampsiteOrderListActivity mActivity;

    /**
     * The dirty-flag field declared at the end of the class is initialised right after the super
     * call, before invalidateAll at the end of this constructor overwrites it with 0x4.
     */
    public MyActivityCampsiteOrderListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabLayout = (CommonTabLayout) bindings[2];
        this.titleBar = (BaseIncludeTitleBarDefaultBinding) bindings[1];
        // Registering the nested binding routes its reported changes to onFieldChange as local
        // field 0.
        setContainedBinding(this.titleBar);
        this.viewPager = (ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Also invalidates the title bar, so a full refresh reaches its bindings too.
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
        // Variable id 1 is the only one handled; others leave state untouched and return false.
        if (1 == variableId) {
            setActivity((CampsiteOrderListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable CampsiteOrderListActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // The field is stored first so the pass scheduled by requestRebind reads the new
            // activity, including null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public CampsiteOrderListActivity getActivity() {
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
                return onChangeTitleBar((BaseIncludeTitleBarDefaultBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(BaseIncludeTitleBarDefaultBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks bit 0x1 and asks for a rebind; other field ids from the title bar
            // are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets a setActivity made during this pass
            // set a new bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // activity
        CampsiteOrderListActivity Activity = mActivity;
        // Mask 0x6 is the activity or full-refresh bit, so flags of 0x1 alone, from a title bar
        // change, skip this step and leave the bar's activity unchanged.
        if ((dirtyFlags & 0x6L) != 0) {

            this.titleBar.setActivity(Activity);
        }
        // Placed outside the mask check, so the title bar's own pending work runs on every pass.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static MyActivityCampsiteOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyActivityCampsiteOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (MyActivityCampsiteOrderListBinding)android.databinding.DataBindingUtil.<MyActivityCampsiteOrderListBinding>inflate(inflater, R.layout.my_activity_campsite_order_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MyActivityCampsiteOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyActivityCampsiteOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.my_activity_campsite_order_list, null, false), bindingComponent);
    }
    @NonNull
    public static MyActivityCampsiteOrderListBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyActivityCampsiteOrderListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's, before the constructor casts the mapped
        // views.
        if (!"layout/my_activity_campsite_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyActivityCampsiteOrderListBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): activity
    flag mapping end*/
}
