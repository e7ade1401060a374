/*
 * Wraps one course row of the extra_recycle_item_payed_course layout: it finds nine child views by
 * resource id, keeps them in public fields, and stores an ExtraSelectableListBean.ItemCourse that
 * callers set and read. Construction marks the binding dirty and requests a rebind, while
 * executeBindings only clears the flags under a lock, so no view is filled from the bean here. The
 * bind factories check the root's layout tag before the constructor clears it.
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

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.extra.model.ExtraSelectableListBean;

public class ExtraRecycleItemPayedCourseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child's resource id to its slot in the array mapBindings fills, slot 0 being the
     * root; R.id.tv_teacher_name at 8 comes back as bindings[8] into tvTeacherName. Unlike the
     * order-detail row there is no view_line entry, so tv_school_time sits at 6 and the later
     * slots shift down by one.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cv_course_pic, 1);
        sViewsWithIds.put(R.id.iv_course_pic, 2);
        sViewsWithIds.put(R.id.tv_course_name, 3);
        sViewsWithIds.put(R.id.tv_subject_name, 4);
        sViewsWithIds.put(R.id.tv_section_num, 5);
        sViewsWithIds.put(R.id.tv_school_time, 6);
        sViewsWithIds.put(R.id.tv_campus_name, 7);
        sViewsWithIds.put(R.id.tv_teacher_name, 8);
        sViewsWithIds.put(R.id.tv_schedule_number, 9);
    }
    // views
    @NonNull
    public final android.support.v7.widget.CardView cvCoursePic;
    @NonNull
    public final android.widget.ImageView ivCoursePic;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvCampusName;
    @NonNull
    public final android.widget.TextView tvCourseName;
    @NonNull
    public final android.widget.TextView tvScheduleNumber;
    @NonNull
    public final android.widget.TextView tvSchoolTime;
    @NonNull
    public final android.widget.TextView tvSectionNum;
    @NonNull
    public final android.widget.TextView tvSubjectName;
    @NonNull
    public final android.widget.TextView tvTeacherName;
    // variables
    @Nullable
    private ExtraSelectableListBean.ItemCourse mBean;
    /**
     * Nonzero marks a pending rebind; -1 at start makes a new binding report pending work.
     */
    private long mDirtyFlags = -1L;

    public ExtraRecycleItemPayedCourseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 10 is one more than the largest slot, 9, leaving room for the root at 0 and all
        // nine children.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.cvCoursePic = (android.support.v7.widget.CardView) bindings[1];
        this.ivCoursePic = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The private root from slot 0 has its layout tag cleared only after bind compared it.
        this.mboundView0.setTag(null);
        this.tvCampusName = (android.widget.TextView) bindings[7];
        this.tvCourseName = (android.widget.TextView) bindings[3];
        this.tvScheduleNumber = (android.widget.TextView) bindings[9];
        this.tvSchoolTime = (android.widget.TextView) bindings[6];
        this.tvSectionNum = (android.widget.TextView) bindings[5];
        this.tvSubjectName = (android.widget.TextView) bindings[4];
        this.tvTeacherName = (android.widget.TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking stops this write from slipping between executeBindings' read and reset, where it
        // would be lost.
        synchronized(this) {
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

    /**
     * Only id 2 is accepted and cast to ExtraSelectableListBean.ItemCourse; any other id returns
     * false without touching mBean.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setBean((ExtraSelectableListBean.ItemCourse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only; no dirty flag is set and no rebind is requested.
     */
    public void setBean(@Nullable ExtraSelectableListBean.ItemCourse Bean) {
        this.mBean = Bean;
    }

    @Nullable
    public ExtraSelectableListBean.ItemCourse getBean() {
        return mBean;
    }

    /**
     * No local fields were registered in the constructor, so false is always returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset share one lock, so hasPendingBindings sees 0 right after.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ExtraRecycleItemPayedCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExtraRecycleItemPayedCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ExtraRecycleItemPayedCourseBinding)DataBindingUtil.<ExtraRecycleItemPayedCourseBinding>inflate(inflater, R.layout.extra_recycle_item_payed_course, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ExtraRecycleItemPayedCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExtraRecycleItemPayedCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and attachToRoot false leave the root detached before bind checks its tag.
        return bind(inflater.inflate(R.layout.extra_recycle_item_payed_course, null, false), bindingComponent);
    }
    @NonNull
    public static ExtraRecycleItemPayedCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExtraRecycleItemPayedCourseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws a RuntimeException quoting the tag found.
        if (!"layout/extra_recycle_item_payed_course_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExtraRecycleItemPayedCourseBinding(bindingComponent, view);
    }
}
