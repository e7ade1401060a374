/*
 * Ties the pay-success layout's views to fields and routes clicks on the finish button to a
 * PaySuccessActivity. The constructor maps the inflated tree into an indexed array, keeps typed
 * references and marks everything dirty. setActivity stores the activity, sets a bit and schedules
 * a pass. executeBindings then reads and clears the bits under the lock and sets or clears the
 * button's listener. The static inflate and bind methods are the entry points, and bind rejects a
 * root whose tag does not name this layout.
 */
package com.garnorio.parent.tool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.base.view.PaySuccessActivity;

/**
 * Binding for base_activity_pay_success: the paid amount, the pay way and the finish button,
 * whose clicks go to the activity's click(View).
 * Dirty bits: 0x1 the activity was set, 0x2 full rebind.
 */
public class BaseActivityPaySuccessBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array, and the slots must match the casts in
     * the constructor: R.id.tv_price goes to slot 2 and becomes tvPrice. Slots 0 and 1 have no
     * entry because those views are located by their layout tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivPayWay;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvFinish;
    @NonNull
    public final TextView tvPayPrice;
    @NonNull
    public final TextView tvPayWay;
    @NonNull
    public final TextView tvPrice;
    /**
     * Written only by setActivity and read once per executeBindings pass, so a change made after a
     * pass has read it is picked up by the next one.
     */
    @Nullable
    private PaySuccessActivity mActivity;
    /**
     * Created on the first pass that has a non-null activity, then reused by every later pass.
     */
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, so the binding already counts as pending before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        // No included layouts, so mapBindings receives null here.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_price, 2);
        sViewsWithIds.put(R.id.iv_pay_way, 3);
        sViewsWithIds.put(R.id.tv_pay_way, 4);
        sViewsWithIds.put(R.id.tv_pay_price, 5);
    }

    public BaseActivityPaySuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills six slots: 0 is the root, 1 is the finish button, and 2 to 5 come from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivPayWay = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the lookup tags on the two tagged views this binding drives; setRootTag below
        // then marks the root as belonging to this binding.
        this.mboundView0.setTag(null);
        this.tvFinish = (TextView) bindings[1];
        this.tvFinish.setTag(null);
        this.tvPayPrice = (TextView) bindings[5];
        this.tvPayWay = (TextView) bindings[4];
        this.tvPrice = (TextView) bindings[2];
        setRootTag(root);
        // Schedules the first pass, so the listener is set even if setActivity is never called;
        // with no activity, that listener is null.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with the full-rebind bit instead of adding to them, then schedules
     * a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from construction until a pass clears the bits, and true again after each setActivity
     * or invalidateAll.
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
     * Variable id 1 is the activity, and any other id returns false with nothing changed. A value
     * of another type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (1 == variableId) {
            setActivity((PaySuccessActivity) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Stores the activity before setting bit 0x1, so the pass that the bit triggers reads the new
     * value. notifyPropertyChanged(1) tells observers of this binding that variable 1 changed.
     */
    public void setActivity(@Nullable PaySuccessActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public PaySuccessActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Bits are copied and zeroed inside the lock, so a setActivity that races with the pass keeps
     * its bit for the next pass. Mask 0x3 covers both bits: after setActivity the bits are 0x1,
     * 0x1 & 0x3 = 1, and the finish button is rebound. With a null activity, activityClickListener
     * stays null and the button's click listener is removed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaySuccessActivity activity = mActivity;
        View.OnClickListener activityClickListener = null;
        if ((dirtyFlags & 0x3L) != 0 && activity != null) {
            // One listener is kept and pointed at the current activity; clicks go to its click(View).
            if (mActivityClickAndroidViewViewOnClickListener == null) {
                mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            activityClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(activity);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvFinish.setOnClickListener(activityClickListener);
        }
    }

    @NonNull
    public static BaseActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.base_activity_pay_success, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BaseActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and then goes through bind, so the tag check applies and the result
     * is never attached to a view group.
     */
    @NonNull
    public static BaseActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.base_activity_pay_success, null, false), bindingComponent);
    }

    @NonNull
    public static BaseActivityPaySuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root tagged for this layout. A view with a different tag or no tag throws
     * RuntimeException, and the tag is included in the message.
     */
    @NonNull
    public static BaseActivityPaySuccessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/base_activity_pay_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BaseActivityPaySuccessBinding(bindingComponent, view);
    }

    /** Forwards a click to the activity's click(View); setValue(null) gives null, which clears the listeners. */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private PaySuccessActivity value;

        /**
         * Every pass reuses this same object, so the views holding it always call the activity
         * most recently given here.
         */
        public OnClickListenerImpl setValue(PaySuccessActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.click(arg0);
        }
    }
}
