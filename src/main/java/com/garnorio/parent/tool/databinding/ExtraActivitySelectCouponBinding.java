/*
 * Binds the coupon-selection screen's views: a root linear layout, an included title bar, a
 * recycler view and a text view that acts as the "not use coupon" button. The host passes an
 * activity through setActivity or setVariable, which sets a dirty bit and requests a rebind.
 * executeBindings then hands that activity to the title bar binding and installs one shared click
 * listener that forwards taps to the activity's click method. Dirty bits are kept in one long
 * guarded by the instance lock, and changes inside the title bar reach this object through
 * onFieldChange.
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
import android.widget.TextView;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.extra.view.activity.SelectCouponActivity;

public class ExtraActivitySelectCouponBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four bound slots in total: slot 0 is the root, which includes the title bar layout into
        // slot 2, slot 1 is the tagged text view, and slot 3 is the recycler view found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"base_include_title_bar_default"}, new int[] {2}, new int[] {R.layout.base_include_title_bar_default});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_coupon, 3);
    }
    /**
     * The listener is cached here, created on the first bind that has a non-null activity and
     * reused on later binds, so a rebind does not allocate a new listener.
     */
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    // views
    @NonNull
    public final RecyclerView rvCoupon;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    public final com.garnorio.parent.tool.databinding.BaseIncludeTitleBarDefaultBinding titleBar;
    @NonNull
    public final TextView tvNotUseCoupon;
    // variables
    @Nullable
    private SelectCouponActivity mActivity;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    public ExtraActivitySelectCouponBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; the included title bar is the only one,
        // and it appears as local id 0 in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags used to find these views during mapping are cleared once the views have been
        // captured.
        this.mboundView0.setTag(null);
        this.rvCoupon = (RecyclerView) bindings[3];
        this.titleBar = (com.garnorio.parent.tool.databinding.BaseIncludeTitleBarDefaultBinding) bindings[2];
        // Links the included title bar to this binding so that its changes are reported back
        // through onFieldChange.
        setContainedBinding(this.titleBar);
        this.tvNotUseCoupon = (TextView) bindings[1];
        this.tvNotUseCoupon.setTag(null);
        setRootTag(root);
        // Overwrites the all-bits -1 start value with only 0x4, the full-invalidate bit, so the
        // first executeBindings still enters the 0x6 branch even if no activity has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, or its own views would keep stale values
        // after a full invalidate.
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
        // Pending work in the title bar counts too, since executeBindings always rebinds it
        // through executeBindingsOn.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id changes nothing and returns false, so the
        // caller can tell that this layout has no such variable.
        if (1 == variableId) {
            setActivity((SelectCouponActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable SelectCouponActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x2 marks the activity as changed; OR-ing keeps bits that are already pending,
            // so the 0x4 left by the constructor becomes 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public SelectCouponActivity getActivity() {
        return mActivity;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included title bar observes the same lifecycle owner as this
        // binding.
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
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 records a title bar change, but executeBindings tests only 0x6, so
                    // this bit alone rebinds nothing here apart from the
                    // executeBindingsOn(titleBar) that runs on every pass.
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
            // The snapshot and the reset happen under the same lock the setters use, so a
            // setActivity that arrives after this block sets its bit again and causes another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectCouponActivity activity = mActivity;
        android.view.View.OnClickListener activityClickAndroidViewViewOnClickListener = null;

        // Worked case: flags 0x1 give 0x1 & 0x6 = 0 and the branch is skipped, while flags 0x2,
        // 0x4 or 0x6 enter it.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null activity leaves the listener null, so the text view below loses its click
                // handler and the title bar receives null.
                if (activity != null) {
                    // read activity::click
                    activityClickAndroidViewViewOnClickListener = (((mActivityClickAndroidViewViewOnClickListener == null) ? (mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityClickAndroidViewViewOnClickListener).setValue(activity));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleBar.setActivity(activity);
            this.tvNotUseCoupon.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SelectCouponActivity value;
        public OnClickListenerImpl setValue(SelectCouponActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller pass the result straight to
            // setOnClickListener to clear the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // The value is non-null whenever this listener gets installed, because setValue
            // returned this only after it stored a non-null activity.
            value.click(arg0); 
        }
    }
    @NonNull
    public static ExtraActivitySelectCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExtraActivitySelectCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ExtraActivitySelectCouponBinding)DataBindingUtil.<ExtraActivitySelectCouponBinding>inflate(inflater, com.garnorio.parent.tool.R.layout.extra_activity_select_coupon, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ExtraActivitySelectCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExtraActivitySelectCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root tag in bind.
        return bind(inflater.inflate(com.garnorio.parent.tool.R.layout.extra_activity_select_coupon, null, false), bindingComponent);
    }
    @NonNull
    public static ExtraActivitySelectCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExtraActivitySelectCouponBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. A view from another layout, or one with no
        // tag, throws here instead of yielding a binding whose casts would fail.
        if (!"layout/extra_activity_select_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExtraActivitySelectCouponBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
