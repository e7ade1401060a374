/*
 * Wraps one course row of an order-detail list: it finds the row's ten child views by resource id,
 * keeps them in public fields, and stores an ExtraOrderDetailBean that callers set and read.
 * Construction marks the binding dirty and requests a rebind, while executeBindings only clears
 * the dirty flags under a lock, so no view is written from the bean here. The bind factories check
 * the root's layout tag before the constructor runs and clears it.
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
import com.garnorio.parent.tool.module.extra.model.ExtraOrderDetailBean;

public class ExtraRecycleItemCourseInOrderDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child's resource id to its slot in the array mapBindings fills, with slot 0 left
     * for the root: R.id.tv_course_name goes to 3 and is read back as bindings[3] into
     * tvCourseName. A slot change here needs the same change in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cv_course_pic, 1);
        sViewsWithIds.put(R.id.iv_course_pic, 2);
        sViewsWithIds.put(R.id.tv_course_name, 3);
        sViewsWithIds.put(R.id.tv_subject_name, 4);
        sViewsWithIds.put(R.id.tv_section_num, 5);
        sViewsWithIds.put(R.id.view_line, 6);
        sViewsWithIds.put(R.id.tv_school_time, 7);
        sViewsWithIds.put(R.id.tv_campus_name, 8);
        sViewsWithIds.put(R.id.tv_teacher_name, 9);
        sViewsWithIds.put(R.id.tv_schedule_number, 10);
    }
    // views
    @NonNull
    public final android.support.v7.widget.CardView cvCoursePic;
    @NonNull
    public final android.widget.ImageView ivCoursePic;
    @NonNull
    public final android.widget.RelativeLayout rlCourseInfo;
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
    @NonNull
    public final android.view.View viewLine;
    // variables
    @Nullable
    private ExtraOrderDetailBean mBean;
    /**
     * Nonzero means a rebind is pending; the -1 start makes a fresh binding report pending work
     * until executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ExtraRecycleItemCourseInOrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 11 is one more than the largest slot, 10, so the root at slot 0 and every mapped
        // child fit.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.cvCoursePic = (android.support.v7.widget.CardView) bindings[1];
        this.ivCoursePic = (android.widget.ImageView) bindings[2];
        // The root comes from slot 0 and is exposed as rlCourseInfo; its layout tag is cleared
        // only after bind has compared it.
        this.rlCourseInfo = (android.widget.RelativeLayout) bindings[0];
        this.rlCourseInfo.setTag(null);
        this.tvCampusName = (android.widget.TextView) bindings[8];
        this.tvCourseName = (android.widget.TextView) bindings[3];
        this.tvScheduleNumber = (android.widget.TextView) bindings[10];
        this.tvSchoolTime = (android.widget.TextView) bindings[7];
        this.tvSectionNum = (android.widget.TextView) bindings[5];
        this.tvSubjectName = (android.widget.TextView) bindings[4];
        this.tvTeacherName = (android.widget.TextView) bindings[9];
        this.viewLine = (android.view.View) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking keeps this write from landing between executeBindings' read and reset, where the
        // invalidation would be lost.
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
     * Only id 2 is accepted and cast to ExtraOrderDetailBean; other ids return false and leave
     * mBean unchanged, and a wrong-typed non-null value for id 2 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setBean((ExtraOrderDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable ExtraOrderDetailBean Bean) {
        this.mBean = Bean;
    }

    @Nullable
    public ExtraOrderDetailBean getBean() {
        return mBean;
    }

    /**
     * The constructor registered zero local fields with the superclass, so there is nothing to
     * observe and false is always returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags in one locked step, after which hasPendingBindings reports
        // false until invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ExtraRecycleItemCourseInOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExtraRecycleItemCourseInOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ExtraRecycleItemCourseInOrderDetailBinding)DataBindingUtil.<ExtraRecycleItemCourseInOrderDetailBinding>inflate(inflater, R.layout.extra_recycle_item_course_in_order_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ExtraRecycleItemCourseInOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExtraRecycleItemCourseInOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent and attachToRoot false yields a detached root, which then
        // goes through bind's tag check.
        return bind(inflater.inflate(R.layout.extra_recycle_item_course_in_order_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ExtraRecycleItemCourseInOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExtraRecycleItemCourseInOrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws a RuntimeException that quotes the tag found.
        if (!"layout/extra_recycle_item_course_in_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExtraRecycleItemCourseInOrderDetailBinding(bindingComponent, view);
    }
}
