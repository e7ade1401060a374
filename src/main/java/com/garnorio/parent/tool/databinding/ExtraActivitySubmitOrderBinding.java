/*
 * Wires click handling in the submit-order layout to one ExtraSubmitOrderActivity, and exposes the
 * views that the activity fills in itself, such as the list, the special-request switch and text,
 * and the price fields. Setting the activity marks bit 0x1 and asks for a rebind. executeBindings
 * then reuses one cached OnClickListenerImpl, points it at the activity, and installs it on the
 * five clickable views. The listener holds nothing but the activity, so every click is passed to
 * the activity's click method together with the tapped view.
 */
package com.garnorio.parent.tool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.extra.view.activity.ExtraSubmitOrderActivity;

/**
 * Binds the submit-order layout to one ExtraSubmitOrderActivity. The back icon, the terms tick,
 * the coupon row, the currency row and the submit button send their clicks to the activity's
 * click(View), which tells them apart by id.
 */
public class ExtraActivitySubmitOrderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The seven views reached only by id sit at indexes 6 to 12. Indexes 1 to 5 are the views
        // that carry click expressions, which mapBindings finds through their tags.
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.switch_special_request, 7);
        sViewsWithIds.put(R.id.et_special_request, 8);
        sViewsWithIds.put(R.id.tv_coupon_value, 9);
        sViewsWithIds.put(R.id.tv_currency_can_use, 10);
        sViewsWithIds.put(R.id.tv_currency_value, 11);
        sViewsWithIds.put(R.id.tv_total_price, 12);
    }
    /**
     * Created on the first pass that has a non-null activity and kept afterwards, so later passes
     * repoint the same instance instead of building a new one.
     */
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    // views
    @NonNull
    public final EditText etSpecialRequest;
    @NonNull
    public final ImageView ivTip;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final RelativeLayout mboundView3;
    @NonNull
    private final RelativeLayout mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwitchCompat switchSpecialRequest;
    @NonNull
    public final TextView tvCouponValue;
    @NonNull
    public final TextView tvCurrencyCanUse;
    @NonNull
    public final TextView tvCurrencyValue;
    @NonNull
    public final TextView tvTotalPrice;
    // variables
    @Nullable
    private ExtraSubmitOrderActivity mActivity;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    public ExtraActivitySubmitOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 slots: the root at 0, the clickable views at 1 to 5, and the id-only views at 6 to
        // 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.etSpecialRequest = (EditText) bindings[8];
        this.ivTip = (ImageView) bindings[2];
        // Each view found through its tag, indexes 0 to 5, has that tag cleared once mapping is
        // done.
        this.ivTip.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.recyclerView = (RecyclerView) bindings[6];
        this.switchSpecialRequest = (SwitchCompat) bindings[7];
        this.tvCouponValue = (TextView) bindings[9];
        this.tvCurrencyCanUse = (TextView) bindings[10];
        this.tvCurrencyValue = (TextView) bindings[11];
        this.tvTotalPrice = (TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit. Under the 0x3 mask in executeBindings, it alone is
            // enough to reinstall the listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the binding id of "activity"
        if (1 == variableId) {
            setActivity((ExtraSubmitOrderActivity) variable);
        } else {
            // Any other id leaves the activity unchanged and reports false.
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable ExtraSubmitOrderActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 marks the activity as changed. On a fresh binding it joins the pending 0x2,
            // giving 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding's activity property are told before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public ExtraSubmitOrderActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was told there are 0 local fields, so no field change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means a setActivity that arrives during
            // the pass is kept for the next pass.
            mDirtyFlags = 0;
        }
        ExtraSubmitOrderActivity activity = mActivity;
        View.OnClickListener activityClickAndroidViewViewOnClickListener = null;

        // Example: after setActivity on a fresh binding, the flags are 0x3, so 0x3 & 0x3 is not 0
        // and a listener is prepared. With the flags at 0, nothing below runs.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null activity, the cached listener is not touched and the local listener
            // stays null.
            if (activity != null) {
                // read activity::click
                activityClickAndroidViewViewOnClickListener = (((mActivityClickAndroidViewViewOnClickListener == null) ? (mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityClickAndroidViewViewOnClickListener).setValue(activity));
            }
        }
        // All five views receive the same listener. When it is null, each view is left without a
        // click handler.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.ivTip.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ExtraSubmitOrderActivity value;

        /**
         * Returns this for a non-null value and null otherwise, so the caller's result is null
         * exactly when there is no activity to call.
         */
        public OnClickListenerImpl setValue(ExtraSubmitOrderActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Calls whichever activity the last setValue stored. The listener keeps no other
            // state.
            value.click(arg0);
        }
    }

    @NonNull
    public static ExtraActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExtraActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the given parent and returns a binding of this
        // type.
        return DataBindingUtil.<ExtraActivitySubmitOrderBinding>inflate(inflater, R.layout.extra_activity_submit_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ExtraActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExtraActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, without a parent. bind then checks the tag and wraps the view.
        return bind(inflater.inflate(R.layout.extra_activity_submit_order, null, false), bindingComponent);
    }

    @NonNull
    public static ExtraActivitySubmitOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExtraActivitySubmitOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from another layout fails this check, and bind throws a RuntimeException that
        // quotes the tag it found.
        if (!"layout/extra_activity_submit_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExtraActivitySubmitOrderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
