/*
 * Wraps the attendance screen's root layout, exposing the calendar, counters, record list and
 * title views, and routes clicks on four of them to the activity given to setActivity. setActivity
 * stores the activity, marks a dirty bit and requests a rebind. executeBindings then wraps the
 * activity in one reused OnClickListenerImpl and installs it on the month row, the new-leave row,
 * the leave-record text and the back view. Dirty flags are touched only inside synchronized
 * (this), and executeBindings reads and clears them in one locked step.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.campus.view.activity.AttendanceActivity;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public class CampusActivityAttendanceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CalendarLayout calendarLayout;
    @NonNull
    public final CalendarView calendarView;
    @NonNull
    public final LinearLayout llMonth;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private AttendanceActivity mActivity;
    /**
     * Created on the first bind that has a non-null activity and reused afterwards; setValue swaps
     * its target.
     */
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    /**
     * Bit 1 marks a changed activity and bit 2 a full invalidate, and executeBindings acts when
     * either one is set.
     */
    private long mDirtyFlags;
    @NonNull
    public final RelativeLayout rlNewLeave;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final RecyclerView rvRecord;
    @NonNull
    public final TextView tvAttendanceDays;
    @NonNull
    public final TextView tvLeaveDays;
    @NonNull
    public final TextView tvLeaveRecord;
    @NonNull
    public final TextView tvMonth;
    @NonNull
    public final TextView tvUnconformDays;
    @NonNull
    public final RelativeLayout vback;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 5);
        sViewsWithIds.put(R.id.tv_month, 6);
        sViewsWithIds.put(R.id.calendarLayout, 7);
        sViewsWithIds.put(R.id.calendarView, 8);
        sViewsWithIds.put(R.id.tv_attendance_days, 9);
        sViewsWithIds.put(R.id.tv_leave_days, 10);
        sViewsWithIds.put(R.id.tv_unconform_days, 11);
        sViewsWithIds.put(R.id.rv_record, 12);
    }

    public CampusActivityAttendanceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // There are 13 slots: root 0, the four clickable views at 1 to 4, and the eight mapped ids
        // at 5 to 12.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.calendarLayout = (CalendarLayout) bindings[7];
        this.calendarView = (CalendarView) bindings[8];
        this.llMonth = (LinearLayout) bindings[2];
        // Each view that receives a listener has its tag cleared after mapping, just as the root
        // does.
        this.llMonth.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlNewLeave = (RelativeLayout) bindings[4];
        this.rlNewLeave.setTag(null);
        this.rlTitle = (RelativeLayout) bindings[5];
        this.rvRecord = (RecyclerView) bindings[12];
        this.tvAttendanceDays = (TextView) bindings[9];
        this.tvLeaveDays = (TextView) bindings[10];
        this.tvLeaveRecord = (TextView) bindings[3];
        this.tvLeaveRecord.setTag(null);
        this.tvMonth = (TextView) bindings[6];
        this.tvUnconformDays = (TextView) bindings[11];
        this.vback = (RelativeLayout) bindings[1];
        this.vback.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 2, which falls inside mask 3 in executeBindings, so the listeners are
            // reinstalled even when no activity has been set; in that case they are set to null.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is handled; any other id returns false without touching mActivity.
        if (1 == variableId) {
            setActivity((AttendanceActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the activity before setting bit 1 under the lock, so executeBindings, which reads the
     * flags under the same lock, then sees the new reference.
     */
    public void setActivity(@Nullable AttendanceActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies this binding's property listeners for id 1 before scheduling the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public AttendanceActivity getActivity() {
        return this.mActivity;
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AttendanceActivity activity = this.mActivity;
        // A listener is prepared only when bit 1 or bit 2 is set and an activity exists; otherwise
        // the local stays null. For example, right after construction the flags are 2 and
        // mActivity is null, so the four views get a null listener. After setActivity(a) the flags
        // include 1, and the views get the shared listener wrapping a.
        if (!((dirtyFlags & 3) == 0 || activity == null)) {
            OnClickListenerImpl value = this.mActivityClickAndroidViewViewOnClickListener;
            if (value == null) {
                value = new OnClickListenerImpl();
                this.mActivityClickAndroidViewViewOnClickListener = value;
            }
            activityClickAndroidViewViewOnClickListener = value.setValue(activity);
        }
        // Uses the same mask as above, so a null activity clears any earlier listeners rather than
        // leaving them in place.
        if ((dirtyFlags & 3) != 0) {
            this.llMonth.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.rlNewLeave.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.tvLeaveRecord.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.vback.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static CampusActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CampusActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CampusActivityAttendanceBinding) DataBindingUtil.inflate(inflater, R.layout.campus_activity_attendance, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CampusActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CampusActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.campus_activity_attendance, null, false), bindingComponent);
    }

    @NonNull
    public static CampusActivityAttendanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CampusActivityAttendanceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view's tag must equal this layout's tag string. A mismatched or already-cleared tag
        // throws a RuntimeException that names the tag found.
        if ("layout/campus_activity_attendance_0".equals(view.getTag())) {
            return new CampusActivityAttendanceBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * A single instance forwards clicks from all four views to the activity's click method,
     * passing the clicked view so the activity can tell them apart.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private AttendanceActivity value;

        /**
         * Stores the reference either way, then returns null for a null activity (so no listener
         * is installed) and returns itself otherwise.
         */
        public OnClickListenerImpl setValue(AttendanceActivity value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            // When installed by executeBindings, value is non-null here, because that path calls
            // setValue only with a non-null activity.
            this.value.click(arg0);
        }
    }
}
