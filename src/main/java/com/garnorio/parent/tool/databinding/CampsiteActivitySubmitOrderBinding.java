/*
 * Ties the campsite order-submission layout to fields and routes clicks on the back icon and the
 * submit button to a CampsiteSubmitOrderActivity through one shared listener. The trip list, the
 * special-request switch and text, and the total are exposed as bare references that this binding
 * neither reads nor writes. setActivity sets a bit and schedules a pass, and executeBindings reads
 * and clears the bits under the lock before setting or clearing the listener on both views. The
 * static inflate and bind methods are the entry points, and bind checks the root tag first.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.campsite.view.activity.CampsiteSubmitOrderActivity;

/**
 * Binding for campsite_activity_submit_order: the trips of the order, the special-request
 * switch and text, the total and the submit button. Back and submit clicks go to the
 * activity's click(View). Dirty bits: 0x1 the activity was set, 0x2 full rebind.
 */
public class CampsiteActivitySubmitOrderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 5, found by id. This binding does not read the typed text, so it stays with whoever
     * holds the field.
     */
    @NonNull
    public final EditText etSpecialRequest;
    /**
     * Slot 1, located by tag; one of the two views given the activity listener.
     */
    @NonNull
    public final ImageView ivBack;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Slot 3, found by id. This binding sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Slot 4, found by id; this binding attaches no change listener to it.
     */
    @NonNull
    public final Switch switchSpecialRequest;
    /**
     * Slot 2, located by tag; it shares the listener with ivBack, so click(View) receives
     * whichever view was tapped.
     */
    @NonNull
    public final TextView tvSubmitOrder;
    /**
     * Slot 6, found by id; this binding never writes the total into it.
     */
    @NonNull
    public final TextView tvTotalPrice;
    /**
     * Written by setActivity and read once per pass.
     */
    @Nullable
    private CampsiteSubmitOrderActivity mActivity;
    /**
     * Created on the first pass that has a non-null activity and reused by every later pass.
     */
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    /**
     * All bits set at first; the constructor's invalidateAll narrows them to 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps four ids to slots 3 to 6. Slots 0 to 2 are the root and the two tagged clickable
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.switch_special_request, 4);
        sViewsWithIds.put(R.id.et_special_request, 5);
        sViewsWithIds.put(R.id.tv_total_price, 6);
    }

    public CampsiteActivitySubmitOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots, numbered as the casts below expect; a layout whose views do not match these
        // types would fail at the casts.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.etSpecialRequest = (EditText) bindings[5];
        this.ivBack = (ImageView) bindings[1];
        // Clears the lookup tags on the three tagged views; setRootTag then marks the root.
        this.ivBack.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.switchSpecialRequest = (Switch) bindings[4];
        this.tvSubmitOrder = (TextView) bindings[2];
        this.tvSubmitOrder.setTag(null);
        this.tvTotalPrice = (TextView) bindings[6];
        setRootTag(root);
        // The first pass runs with whatever activity is set, usually none yet, so both views start
        // without a listener.
        invalidateAll();
    }

    /**
     * Replaces the pending bits with 0x2 and schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True until a pass clears the bits, and again after any setActivity or invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 1 is the activity, and other ids return false; a value of another type makes the cast
     * throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (1 == variableId) {
            setActivity((CampsiteSubmitOrderActivity) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Stores the activity first, then sets bit 0x1 under the lock, notifies observers of variable
     * 1 and schedules a pass.
     */
    public void setActivity(@Nullable CampsiteSubmitOrderActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public CampsiteSubmitOrderActivity getActivity() {
        return mActivity;
    }

    /**
     * No observed fields exist (the constructor passes 0), so nothing ever reports a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The snapshot and reset are done in one locked step, so a concurrent setActivity keeps its
     * bit for the next pass. Trace: setActivity(a) leaves 0x1, 0x1 & 0x3 = 1, and the shared
     * listener is pointed at a and set on both views. With a null activity the listener stays null
     * and both views lose their click listeners.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CampsiteSubmitOrderActivity activity = mActivity;
        View.OnClickListener activityClickListener = null;
        if ((dirtyFlags & 0x3L) != 0 && activity != null) {
            // One listener is kept and pointed at the current activity; clicks go to its click(View).
            if (mActivityClickAndroidViewViewOnClickListener == null) {
                mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            activityClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(activity);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views receive the same object, so one setValue retargets back and submit
            // together.
            this.ivBack.setOnClickListener(activityClickListener);
            this.tvSubmitOrder.setOnClickListener(activityClickListener);
        }
    }

    @NonNull
    public static CampsiteActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CampsiteActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.campsite_activity_submit_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CampsiteActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CampsiteActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds, so the root tag is checked.
        return bind(inflater.inflate(R.layout.campsite_activity_submit_order, null, false), bindingComponent);
    }

    @NonNull
    public static CampsiteActivitySubmitOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CampsiteActivitySubmitOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException naming the found tag unless the root is tagged for this layout.
        if (!"layout/campsite_activity_submit_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CampsiteActivitySubmitOrderBinding(bindingComponent, view);
    }

    /** Forwards a click to the activity's click(View); setValue(null) gives null, which clears the listeners. */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private CampsiteSubmitOrderActivity value;

        /**
         * Returns itself for a non-null activity and null otherwise; the null lets the caller
         * remove the listener.
         */
        public OnClickListenerImpl setValue(CampsiteSubmitOrderActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.click(arg0);
        }
    }
}
