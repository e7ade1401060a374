/*
 * Binds the shopping cart screen: a root linear layout holding a title row, a pull-to-refresh
 * container with a recycler view, a total price text and several text and image views. There is no
 * included layout and no observed field, so the only input is the activity set through setActivity
 * or setVariable. That call sets a dirty bit and requests a rebind. executeBindings then puts one
 * shared click listener, which forwards to the activity's click method, on the back image, the
 * continue-adding text and the submit text.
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
import com.garnorio.parent.tool.module.extra.view.activity.ExtraShopCartActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class ExtraActivityShopCartBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings only needs the id table to find slots 4 to 11.
        sIncludes = null;
        // Slots 4 to 11 are found by view id, while slots 1 to 3, the clickable views, are found
        // through binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_title, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.view_line_title, 6);
        sViewsWithIds.put(R.id.smart_refresh, 7);
        sViewsWithIds.put(R.id.header, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
        sViewsWithIds.put(R.id.view_line, 10);
        sViewsWithIds.put(R.id.tv_total_price, 11);
    }
    /**
     * One cached listener serves all three clickable views and is reused on each later pass.
     */
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    // views
    @NonNull
    public final FrameLayout flTitle;
    @NonNull
    public final ClassicsHeader header;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout smartRefresh;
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
    // variables
    @Nullable
    private ExtraShopCartActivity mActivity;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    public ExtraActivityShopCartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A local-field count of 0, because nothing observable is bound; this is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        // Twelve slots, 0 to 11: the root, three tagged clickable views and eight views found by
        // id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.flTitle = (FrameLayout) bindings[4];
        this.header = (ClassicsHeader) bindings[8];
        this.ivBack = (ImageView) bindings[1];
        // Tags are cleared only on the root and the three clickable views that were found by tag.
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[9];
        this.smartRefresh = (SmartRefreshLayout) bindings[7];
        this.tvContinueAddCourse = (TextView) bindings[2];
        this.tvContinueAddCourse.setTag(null);
        this.tvSubmit = (TextView) bindings[3];
        this.tvSubmit.setTag(null);
        this.tvTitle = (TextView) bindings[5];
        this.tvTotalPrice = (TextView) bindings[11];
        this.viewLine = (View) bindings[10];
        this.viewLineTitle = (View) bindings[6];
        setRootTag(root);
        // Leaves the flags at 0x2, the full-invalidate bit, so the first pass runs the listener
        // branch even with no activity set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // In this layout the invalidate bit is 0x2 and the activity bit is 0x1, the
                // reverse order of the title-bar layouts, because no included binding takes bit 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nothing is included here, so this binding's own flags alone decide whether work is
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only accepted variable; for any other id the method returns false and leaves
        // the state unchanged.
        if (1 == variableId) {
            setActivity((ExtraShopCartActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable ExtraShopCartActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Sets the activity bit 0x1 and keeps any pending 0x2, so a call made right after
            // construction leaves 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Schedules executeBindings; several setter calls before it runs are merged into one pass
        // through the OR-ed flags.
        super.requestRebind();
    }
    @Nullable
    public ExtraShopCartActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is never a change to record, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags inside one lock stops a concurrent setActivity from
            // being wiped out by the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExtraShopCartActivity activity = mActivity;
        android.view.View.OnClickListener activityClickAndroidViewViewOnClickListener = null;

        // Worked case: flags 0x1, 0x2 or 0x3 all give a non-zero result against the 0x3 mask, so
        // any pending bit reaches this branch.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null activity the listener stays null, and the three views below lose
                // their click handlers.
                if (activity != null) {
                    // read activity::click
                    activityClickAndroidViewViewOnClickListener = (((mActivityClickAndroidViewViewOnClickListener == null) ? (mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityClickAndroidViewViewOnClickListener).setValue(activity));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three views share one listener, so the activity's click method receives the
            // tapped view and has to tell them apart by that argument.
            this.ivBack.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.tvContinueAddCourse.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.tvSubmit.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ExtraShopCartActivity value;
        public OnClickListenerImpl setValue(ExtraShopCartActivity value) {
            this.value = value;
            // Returns null for a null activity so that the same expression can both bind and clear
            // the handlers.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Installed only after a non-null activity was stored, so there is a target for the
            // call when the listener is set.
            value.click(arg0); 
        }
    }
    @NonNull
    public static ExtraActivityShopCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExtraActivityShopCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which inflates the cart layout under the given root and
        // returns its binding.
        return (ExtraActivityShopCartBinding)DataBindingUtil.<ExtraActivityShopCartBinding>inflate(inflater, com.garnorio.parent.tool.R.layout.extra_activity_shop_cart, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ExtraActivityShopCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExtraActivityShopCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, and bind checks the tag on the resulting root.
        return bind(inflater.inflate(com.garnorio.parent.tool.R.layout.extra_activity_shop_cart, null, false), bindingComponent);
    }
    @NonNull
    public static ExtraActivityShopCartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExtraActivityShopCartBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the cart layout's tag; any other tag, or none, throws before the
        // constructor casts the slots.
        if (!"layout/extra_activity_shop_cart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExtraActivityShopCartBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
