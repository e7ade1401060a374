/*
 * Binds the shopping-cart screen's views to public fields and routes clicks on ivBack,
 * tvContinueAddCourse and tvSubmit to the click method of the attached CampsiteShopCartActivity.
 * Construction reads views from a 10-slot array and requests a full rebind. setActivity stores the
 * activity and marks dirty bit 1. executeBindings then swaps the dirty bits to zero under the lock
 * and, when bit 1 or 2 was set, gives the three clickable views one shared listener, or null if no
 * activity is set.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.campsite.view.activity.CampsiteShopCartActivity;

public class CampsiteActivityShopCartBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Covers slots 4 to 9, the views located by ID; slot 0 is the root and slots 1 to 3 are the
     * clickable views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout flTitle;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private CampsiteShopCartActivity mActivity;
    /**
     * Bit 1 is a changed activity and bit 2 a full rebind; only the combined mask 3 is ever
     * tested.
     */
    private long mDirtyFlags;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvContinueAddCourse;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTotalPrice;
    @NonNull
    public final View viewLine;
    @NonNull
    public final View viewLineTitle;
    /**
     * The lazily created listener shared by all three clickable views; setValue points it at the
     * current activity.
     */
    private CampsiteActivityShopCartBinding.OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_title, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.view_line_title, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.view_line, 8);
        sViewsWithIds.put(R.id.tv_total_price, 9);
    }

    public CampsiteActivityShopCartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 10 slots cover indices 0 through 9, up to tv_total_price at 9.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.flTitle = (FrameLayout) bindings[4];
        this.ivBack = (ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tags are cleared only on the root and the clickable views; views found by ID keep
        // theirs.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[7];
        this.tvContinueAddCourse = (TextView) bindings[2];
        this.tvContinueAddCourse.setTag(null);
        this.tvSubmit = (TextView) bindings[3];
        this.tvSubmit.setTag(null);
        this.tvTitle = (TextView) bindings[5];
        this.tvTotalPrice = (TextView) bindings[9];
        this.viewLine = (View) bindings[8];
        this.viewLineTitle = (View) bindings[6];
        this.setRootTag(root);
        // Leaves the dirty bits at 2, so the first pass runs the listener block even before
        // setActivity is called.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bit 1; the pass still binds the current activity because mask
            // 3 covers both bits.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings clears the flags, so a caller can tell a rebind is still
            // owed.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable ID 1 is handled; a wrong object type for that ID fails in the cast with
        // ClassCastException.
        if (1 == variableId) {
            this.setActivity((CampsiteShopCartActivity) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setActivity(@Nullable CampsiteShopCartActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // The bit is ORed in under the lock, keeping a pending bit 2 intact.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(1);
        // requestRebind schedules executeBindings rather than running it here.
        super.requestRebind();
    }

    @Nullable
    public CampsiteShopCartActivity getActivity() {
        return this.mActivity;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields are registered (the super call passed 0).
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags in one synchronized step means a setActivity after this
            // point starts a new pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CampsiteShopCartActivity activity = this.mActivity;
        CampsiteActivityShopCartBinding.OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;
        // Example: flags 2 from construction with no activity give 2 & 3 = 2, but activity is
        // null, so this block is skipped and null listeners are set below.
        if ((dirtyFlags & 3L) != 0L && activity != null) {
            CampsiteActivityShopCartBinding.OnClickListenerImpl innerActivityClickAndroidViewViewOnClickListener = this.mActivityClickAndroidViewViewOnClickListener;
            if (this.mActivityClickAndroidViewViewOnClickListener == null) {
                innerActivityClickAndroidViewViewOnClickListener = new CampsiteActivityShopCartBinding.OnClickListenerImpl();
                this.mActivityClickAndroidViewViewOnClickListener = innerActivityClickAndroidViewViewOnClickListener;
            }

            // Returns the cached instance when activity is non-null, so the same object is
            // reattached on each pass.
            activityClickAndroidViewViewOnClickListener = innerActivityClickAndroidViewViewOnClickListener.setValue(activity);
        }

        // A null listener removes click handling from ivBack, tvContinueAddCourse and tvSubmit.
        if ((dirtyFlags & 3L) != 0L) {
            this.ivBack.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.tvContinueAddCourse.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.tvSubmit.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }

    }

    @NonNull
    public static CampsiteActivityShopCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CampsiteActivityShopCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent's layout params apply to the inflated root; attachToRoot decides whether it
        // is added to root.
        return (CampsiteActivityShopCartBinding) DataBindingUtil.inflate(inflater, R.layout.campsite_activity_shop_cart, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CampsiteActivityShopCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CampsiteActivityShopCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is used here, and bind checks the tag of the inflated root.
        return bind(inflater.inflate(R.layout.campsite_activity_shop_cart, null, false), bindingComponent);
    }

    @NonNull
    public static CampsiteActivityShopCartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CampsiteActivityShopCartBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing or different tag means the view is not this layout's root, and
        // RuntimeException is thrown.
        if (!"layout/campsite_activity_shop_cart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new CampsiteActivityShopCartBinding(bindingComponent, view);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private CampsiteShopCartActivity value;

        public CampsiteActivityShopCartBinding.OnClickListenerImpl setValue(CampsiteShopCartActivity value) {
            this.value = value;
            // null tells executeBindings to clear listeners when there is no activity to call.
            return value == null ? null : this;
        }

        public void onClick(View v) {
            // Only attached after setValue with a non-null activity, so value is set whenever a
            // view can call this.
            this.value.click(v);
        }
    }
}
