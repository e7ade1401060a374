/*
 * Wraps one course row of the submit-order list: it finds twenty-two child views by resource id,
 * covering course details, a fee area and several name and price text views, keeps them in public
 * fields, and stores an ExtraSelectableListBean.ItemCourse that callers set and read. Construction
 * marks the binding dirty and requests a rebind, while executeBindings only clears the flags under
 * a lock, so text and prices are not written from the bean here but must be set through the view
 * fields. The bind factories check the root's layout tag before the constructor runs and clears
 * it.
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

public class ExtraRecycleItemCourseInSubmitOrderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child's resource id to a slot in the array mapBindings fills; slot 0 is kept for
     * the root, so rl_course_info takes 1 here, and R.id.tv_join_total_price at 22 is read back as
     * bindings[22] into tvJoinTotalPrice. Renumbering one entry needs the matching index change in
     * the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_course_info, 1);
        sViewsWithIds.put(R.id.cv_course_pic, 2);
        sViewsWithIds.put(R.id.iv_course_pic, 3);
        sViewsWithIds.put(R.id.tv_course_name, 4);
        sViewsWithIds.put(R.id.tv_subject_name, 5);
        sViewsWithIds.put(R.id.tv_section_num, 6);
        sViewsWithIds.put(R.id.view_line, 7);
        sViewsWithIds.put(R.id.tv_school_time, 8);
        sViewsWithIds.put(R.id.tv_campus_name, 9);
        sViewsWithIds.put(R.id.tv_teacher_name, 10);
        sViewsWithIds.put(R.id.tv_schedule_number, 11);
        sViewsWithIds.put(R.id.linear_fee, 12);
        sViewsWithIds.put(R.id.tv_all_price, 13);
        sViewsWithIds.put(R.id.tv_date_select, 14);
        sViewsWithIds.put(R.id.linear_price, 15);
        sViewsWithIds.put(R.id.tv_join_course_name, 16);
        sViewsWithIds.put(R.id.tv_join_course_price, 17);
        sViewsWithIds.put(R.id.tv_join_material_name, 18);
        sViewsWithIds.put(R.id.tv_join_material_price, 19);
        sViewsWithIds.put(R.id.tv_join_prium_name, 20);
        sViewsWithIds.put(R.id.tv_join_prium_price, 21);
        sViewsWithIds.put(R.id.tv_join_total_price, 22);
    }
    // views
    @NonNull
    public final android.support.v7.widget.CardView cvCoursePic;
    @NonNull
    public final android.widget.ImageView ivCoursePic;
    @NonNull
    public final android.widget.LinearLayout linearFee;
    @NonNull
    public final android.widget.LinearLayout linearPrice;
    /**
     * The row's root from slot 0, held privately; rlCourseInfo is a separate child at slot 1.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rlCourseInfo;
    @NonNull
    public final android.widget.TextView tvAllPrice;
    @NonNull
    public final android.widget.TextView tvCampusName;
    @NonNull
    public final android.widget.TextView tvCourseName;
    @NonNull
    public final android.widget.TextView tvDateSelect;
    @NonNull
    public final android.widget.TextView tvJoinCourseName;
    @NonNull
    public final android.widget.TextView tvJoinCoursePrice;
    @NonNull
    public final android.widget.TextView tvJoinMaterialName;
    @NonNull
    public final android.widget.TextView tvJoinMaterialPrice;
    @NonNull
    public final android.widget.TextView tvJoinPriumName;
    @NonNull
    public final android.widget.TextView tvJoinPriumPrice;
    @NonNull
    public final android.widget.TextView tvJoinTotalPrice;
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
    private ExtraSelectableListBean.ItemCourse mBean;
    /**
     * Nonzero means a rebind is pending; starting at -1 makes a new binding report pending work
     * before invalidateAll even runs.
     */
    private long mDirtyFlags = -1L;

    public ExtraRecycleItemCourseInSubmitOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 23 is one more than the largest slot, 22; a new entry above 22 needs this count
        // raised or its index falls outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.cvCoursePic = (android.support.v7.widget.CardView) bindings[2];
        this.ivCoursePic = (android.widget.ImageView) bindings[3];
        this.linearFee = (android.widget.LinearLayout) bindings[12];
        this.linearPrice = (android.widget.LinearLayout) bindings[15];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's layout tag is cleared only after bind has already compared it against the
        // marker string.
        this.mboundView0.setTag(null);
        this.rlCourseInfo = (android.widget.RelativeLayout) bindings[1];
        this.tvAllPrice = (android.widget.TextView) bindings[13];
        this.tvCampusName = (android.widget.TextView) bindings[9];
        this.tvCourseName = (android.widget.TextView) bindings[4];
        this.tvDateSelect = (android.widget.TextView) bindings[14];
        this.tvJoinCourseName = (android.widget.TextView) bindings[16];
        this.tvJoinCoursePrice = (android.widget.TextView) bindings[17];
        this.tvJoinMaterialName = (android.widget.TextView) bindings[18];
        this.tvJoinMaterialPrice = (android.widget.TextView) bindings[19];
        this.tvJoinPriumName = (android.widget.TextView) bindings[20];
        this.tvJoinPriumPrice = (android.widget.TextView) bindings[21];
        this.tvJoinTotalPrice = (android.widget.TextView) bindings[22];
        this.tvScheduleNumber = (android.widget.TextView) bindings[11];
        this.tvSchoolTime = (android.widget.TextView) bindings[8];
        this.tvSectionNum = (android.widget.TextView) bindings[6];
        this.tvSubjectName = (android.widget.TextView) bindings[5];
        this.tvTeacherName = (android.widget.TextView) bindings[10];
        this.viewLine = (android.view.View) bindings[7];
        // Records this binding on the root view before the first rebind request.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking keeps this write from landing between executeBindings' read and reset, where it
        // would be lost.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag counts, including the -1 start and the value invalidateAll writes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 2 is accepted and cast to ExtraSelectableListBean.ItemCourse; other ids return false
     * and leave mBean as it was, and a non-null value of another type for id 2 throws
     * ClassCastException. Null is stored as given.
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
     * Only replaces the reference; it neither sets a dirty flag nor asks for a rebind.
     */
    public void setBean(@Nullable ExtraSelectableListBean.ItemCourse Bean) {
        this.mBean = Bean;
    }

    @Nullable
    public ExtraSelectableListBean.ItemCourse getBean() {
        return mBean;
    }

    /**
     * With zero local fields passed to the superclass, no observed field exists, so false is
     * always returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under one lock, so hasPendingBindings turns false together
        // with the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * DataBindingUtil does the inflation against root and attachToRoot and returns the binding,
     * which is cast to this class.
     */
    @NonNull
    public static ExtraRecycleItemCourseInSubmitOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExtraRecycleItemCourseInSubmitOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ExtraRecycleItemCourseInSubmitOrderBinding)DataBindingUtil.<ExtraRecycleItemCourseInSubmitOrderBinding>inflate(inflater, R.layout.extra_recycle_item_course_in_submit_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ExtraRecycleItemCourseInSubmitOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExtraRecycleItemCourseInSubmitOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false gives a detached root that is then tag-checked by
        // bind.
        return bind(inflater.inflate(R.layout.extra_recycle_item_course_in_submit_order, null, false), bindingComponent);
    }
    @NonNull
    public static ExtraRecycleItemCourseInSubmitOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExtraRecycleItemCourseInSubmitOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws a RuntimeException quoting the tag found, before a
        // binding is built.
        if (!"layout/extra_recycle_item_course_in_submit_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExtraRecycleItemCourseInSubmitOrderBinding(bindingComponent, view);
    }
}
