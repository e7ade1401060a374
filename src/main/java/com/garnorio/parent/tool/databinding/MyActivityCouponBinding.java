/*
 * Binds the coupon screen's layout, a root LinearLayout holding an included title bar and a
 * RecyclerView, to a CouponActivity variable. The static inflate and bind methods create an
 * instance, and the constructor maps the views and marks everything dirty. Setters and title-bar
 * changes set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits and passes the activity on to the title bar binding.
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
import com.garnorio.parent.tool.module.my.view.activity.CouponActivity;

public class MyActivityCouponBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three binding slots: 0 is the root, 1 is the included title bar placed under slot 0, and
        // 2 is the RecyclerView registered below by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"base_include_title_bar_default"}, new int[]{1}, new int[]{R.layout.base_include_title_bar_default});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_coupon, 2);
    }

    @NonNull
    public final RecyclerView rvCoupon;
    @Nullable
    public final BaseIncludeTitleBarDefaultBinding titleBar;
    @Nullable
    private CouponActivity mActivity;
    /**
     * Bit 0x1 marks a title bar change, 0x2 a new activity and 0x4 a full invalidation; the
     * initial -1 has every bit set until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    public MyActivityCouponBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 reserves one observed field slot, which onFieldChange receives as id 0 for
        // the title bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvCoupon = (RecyclerView) bindings[2];
        this.titleBar = (BaseIncludeTitleBarDefaultBinding) bindings[1];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any pending 0x1 or 0x2 bits, but 0x4 alone still passes
            // the 0x6 test in executeBindings, so the activity is pushed again.
            mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is known, and any other id returns false; a value of the wrong type
        // throws ClassCastException at the cast.
        if (1 == variableId) {
            setActivity((CouponActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable CouponActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public CouponActivity getActivity() {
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
            case 0:
                return onChangeTitleBar((BaseIncludeTitleBarDefaultBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(BaseIncludeTitleBarDefaultBinding TitleBar, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under one lock means a change arriving during binding sets fresh
            // bits for the next pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final CouponActivity activity = mActivity;
        // Example: after setActivity the flags are 0x2, and 0x2 & 0x6 is nonzero, so the activity
        // is passed on; after only a title bar change they are 0x1, 0x1 & 0x6 is zero, and the
        // call is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleBar.setActivity(activity);
        }
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static MyActivityCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyActivityCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MyActivityCouponBinding>inflate(inflater, R.layout.my_activity_coupon, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MyActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyActivityCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.my_activity_coupon, null, false), bindingComponent);
    }

    @NonNull
    public static MyActivityCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyActivityCouponBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry this layout's marker tag; any other tag, or none, throws before a
        // binding is built.
        if (!"layout/my_activity_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyActivityCouponBinding(bindingComponent, view);
    }
}
