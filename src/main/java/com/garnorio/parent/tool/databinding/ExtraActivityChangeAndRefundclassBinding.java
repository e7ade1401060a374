/*
 * Binds the change-and-refund screen layout to a ChangeAndRefundCourseActivity. The constructor
 * maps the views of the inflated tree, and setActivity marks a dirty bit and requests a rebind.
 * executeBindings then puts one shared click listener on four views and passes the same activity
 * to the included title bar binding. Dirty bits live in a long guarded by the object lock.
 * Invalidation, pending checks and the lifecycle owner are all passed on to the title bar binding.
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
import com.garnorio.parent.tool.module.extra.view.activity.ChangeAndRefundCourseActivity;

/**
 * Dirty bits in mDirtyFlags: 0x1 means the title bar reported a change, 0x2 means the activity was
 * set, and 0x4 means a full invalidate. The field starts at -1, so every bit is set until the
 * constructor's invalidateAll replaces it with 0x4.
 */
public class ExtraActivityChangeAndRefundclassBinding extends ViewDataBinding {

    /**
     * The include table for mapBindings: the title bar include sits inside the root view (slot 0)
     * and is placed in slot 5.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"base_include_title_bar_default"},
            new int[] {5},
            new int[] {R.layout.base_include_title_bar_default});
        // Views found only by id go to slots 6 and 7; this binding sets no listener on them.
        sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.line_2, 6);
            sViewsWithIds.put(R.id.rv, 7);
    }
    // views
    @NonNull
    public final android.view.View line2;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout relative;
    @NonNull
    public final android.support.v7.widget.RecyclerView rv;
    /**
     * The included title bar binding. It is observed as local field 0, so its changes reach
     * onFieldChange.
     */
    @Nullable
    public final BaseIncludeTitleBarDefaultBinding titleBar;
    @NonNull
    public final android.widget.TextView tvChange;
    @NonNull
    public final android.widget.TextView tvCourseStatus;
    @NonNull
    public final android.widget.TextView tvRefund;
    // variables
    @Nullable
    private ChangeAndRefundCourseActivity mActivity;
    // listeners
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;

    // runtime flag
    private long mDirtyFlags = -1L;

    public ExtraActivityChangeAndRefundclassBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is the number of local fields to observe. Here it is one, the title
        // bar, matching case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Walks the tree once into eight slots: 0 to 4 are views tagged in the layout, 5 is the
        // title bar include, and 6 and 7 are found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.line2 = (android.view.View) bindings[6];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each tagged view has its layout marker tag cleared once it is mapped, which leaves the
        // tag free.
        this.mboundView0.setTag(null);
        this.relative = (android.widget.RelativeLayout) bindings[1];
        this.relative.setTag(null);
        this.rv = (android.support.v7.widget.RecyclerView) bindings[7];
        this.titleBar = (BaseIncludeTitleBarDefaultBinding) bindings[5];
        setContainedBinding(this.titleBar);
        this.tvChange = (android.widget.TextView) bindings[2];
        this.tvChange.setTag(null);
        this.tvCourseStatus = (android.widget.TextView) bindings[4];
        this.tvCourseStatus.setTag(null);
        this.tvRefund = (android.widget.TextView) bindings[3];
        this.tvRefund.setTag(null);
        setRootTag(root);
        // Forces a first full bind. Bit 0x4 passes the 0x6 test in executeBindings even before an
        // activity is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so earlier bits are replaced. That is
                // fine because 0x4 alone selects every update.
                mDirtyFlags = 0x4L;
        }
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
        // A change still waiting in the title bar binding also counts as pending.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the activity, is accepted. Any other id returns false and changes
        // nothing, and a value of the wrong type fails the cast.
        if (1 == variableId) {
            setActivity((ChangeAndRefundCourseActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable ChangeAndRefundCourseActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x2 is OR-ed in, so a pending 0x4 is kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public ChangeAndRefundCourseActivity getActivity() {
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
        // Only field id 0 marks the title bar dirty. Bit 0x1 is outside the 0x6 mask, so on its
        // own it only reruns the title bar's bindings.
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
        // Flags are read and cleared in one locked step, so a setActivity that happens during
        // binding leaves a bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnorio.parent.tool.module.extra.view.activity.ChangeAndRefundCourseActivity activity = mActivity;
        android.view.View.OnClickListener activityClickAndroidViewViewOnClickListener = null;

        // Example: after setActivity the flags are 0x2, and 0x2 & 0x6 is non-zero, so the listener
        // is refreshed. With only 0x1 set the test gives 0 and no view is touched.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null activity the listener stays null, so the next block removes the click
            // listener from every view.
            if (activity != null) {
                // read activity::click
                if (mActivityClickAndroidViewViewOnClickListener == null) {
                    // One listener object is created lazily and reused on every rebind; only its
                    // target activity changes.
                    mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                activityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(activity);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // All four views share the one listener, so the activity's click method tells them
            // apart by the view it receives.
            this.relative.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.titleBar.setActivity(activity);
            this.tvChange.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.tvCourseStatus.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.tvRefund.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
        // Runs the title bar's own pending bindings after this binding's, whatever the dirty bits
        // were.
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ChangeAndRefundCourseActivity value;
        public OnClickListenerImpl setValue(ChangeAndRefundCourseActivity value) {
            this.value = value;
            // Returns null for a null activity, so the result can go straight to
            // setOnClickListener to remove the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the activity's click. An installed listener always has
            // a non-null value, because setValue returns null otherwise.
            this.value.click(arg0);
        }
    }
    @NonNull
    public static ExtraActivityChangeAndRefundclassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExtraActivityChangeAndRefundclassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ExtraActivityChangeAndRefundclassBinding>inflate(inflater, R.layout.extra_activity_change_and_refundclass, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ExtraActivityChangeAndRefundclassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExtraActivityChangeAndRefundclassBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks and binds the root through bind.
        return bind(inflater.inflate(R.layout.extra_activity_change_and_refundclass, null, false), bindingComponent);
    }
    @NonNull
    public static ExtraActivityChangeAndRefundclassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExtraActivityChangeAndRefundclassBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must match this layout's marker. A null tag or a tag from another layout
        // throws RuntimeException with the tag in its message.
        if (!"layout/extra_activity_change_and_refundclass_0".equals(view.getTag())) { 
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExtraActivityChangeAndRefundclassBinding(bindingComponent, view);
    }
}
