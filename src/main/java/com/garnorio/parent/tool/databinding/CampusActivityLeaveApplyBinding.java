/*
 * Binds the leave-apply layout and routes clicks on two of its views to one activity variable. A
 * caller inflates or binds the layout, then calls setActivity. That sets a dirty bit and schedules
 * executeBindings, which attaches one shared listener to the back area and the leave-record text.
 * There is no include and no observed field, so the activity is the only input. Dirty state lives
 * in mDirtyFlags under the object's lock.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.campus.view.activity.LeaveApplyActivity;

/**
 * Binding for campus_activity_leave_apply. The back area and the leave-record entry send
 * their clicks to the activity's click(View). Dirty bits: 0x1 the activity was set,
 * 0x2 full rebind.
 */
public class CampusActivityLeaveApplyBinding extends ViewDataBinding {
    /**
     * Null because the layout has no include.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because both kept child views are mapped by their binding tags, not by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvLeaveRecord;
    @NonNull
    public final RelativeLayout vback;
    /**
     * Null until setActivity; each pass reads it once.
     */
    @Nullable
    private LeaveApplyActivity mActivity;
    /**
     * Created on the first pass with a non-null activity and then reused.
     */
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CampusActivityLeaveApplyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No local fields are observed.
        super(bindingComponent, root, 0);
        // Three slots: the root, vback in slot 1 and tvLeaveRecord in slot 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLeaveRecord = (TextView) bindings[2];
        // Clears the mapping tag of a view whose listener is set in executeBindings.
        this.tvLeaveRecord.setTag(null);
        this.vback = (RelativeLayout) bindings[1];
        this.vback.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 1 is accepted; other ids return false so the caller can try elsewhere.
        if (1 == variableId) {
            setActivity((LeaveApplyActivity) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setActivity(@Nullable LeaveApplyActivity activity) {
        // Written before the bit is set, so the next pass sees the new activity.
        this.mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property id 1, then schedules the pass instead of binding at once.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public LeaveApplyActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, as no field is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags under the lock lets a setActivity during this pass set its bit
            // again for a later pass.
            mDirtyFlags = 0;
        }
        LeaveApplyActivity activity = mActivity;
        View.OnClickListener activityClickListener = null;
        // Mask 0x3 covers the activity bit 0x1 and the full-rebind bit 0x2. Example: after
        // setActivity(a) the flags are 0x1, 0x1 & 0x3 = 0x1, so the listener is pointed at a.
        if ((dirtyFlags & 0x3L) != 0 && activity != null) {
            // One listener is kept and pointed at the current activity; clicks go to its click(View).
            if (mActivityClickAndroidViewViewOnClickListener == null) {
                mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            activityClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(activity);
        }
        // A null activity leaves the listener null here, so both views lose their click handling.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvLeaveRecord.setOnClickListener(activityClickListener);
            this.vback.setOnClickListener(activityClickListener);
        }
    }

    @NonNull
    public static CampusActivityLeaveApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CampusActivityLeaveApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates into root, attaching if asked, with the library building the binding.
        return DataBindingUtil.inflate(inflater, R.layout.campus_activity_leave_apply, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CampusActivityLeaveApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CampusActivityLeaveApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks and binds the root.
        return bind(inflater.inflate(R.layout.campus_activity_leave_apply, null, false), bindingComponent);
    }

    @NonNull
    public static CampusActivityLeaveApplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CampusActivityLeaveApplyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root view of this layout has this tag; any other view throws.
        if (!"layout/campus_activity_leave_apply_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CampusActivityLeaveApplyBinding(bindingComponent, view);
    }

    /** Forwards a click to the activity's click(View); setValue(null) gives null, which clears the listeners. */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private LeaveApplyActivity value;

        public OnClickListenerImpl setValue(LeaveApplyActivity value) {
            // Returns null for a null activity, which executeBindings passes on to clear the
            // listeners.
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Assumes a non-null activity, the only case in which this listener is attached.
            this.value.click(arg0);
        }
    }
}
