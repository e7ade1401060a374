/*
 * Binds the views of the extra_include_activity_current_course layout to 41 typed fields; the
 * layout has no binding expressions, so nothing is pushed into these views. The constructor maps
 * 41 slots from the view tree, casts each slot to its field, clears the root tag and calls
 * invalidateAll. setActivity only stores the activity: it sets no dirty bit and requests no
 * rebind. executeBindings only clears the dirty flags, so a binding pass changes no view and only
 * makes hasPendingBindings return false. The static inflate and bind methods create instances, and
 * bind rejects a root whose tag doesn't match this layout.
 */
package com.garnorio.parent.tool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.module.base.BaseActivity;
import com.garnorio.parent.tool.R;

public class ExtraIncludeActivityCurrentCourseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ConstraintLayout constrainCostly;
    @NonNull
    public final ConstraintLayout constrainCurrentCourse;
    @NonNull
    public final ConstraintLayout constrainTop;
    @NonNull
    public final ImageView iv;
    @NonNull
    public final ImageView ivPortrait;
    @NonNull
    public final View line;
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final TextView tvAge;
    @NonNull
    public final TextView tvCampus;
    @NonNull
    public final TextView tvCampusName;
    @NonNull
    public final TextView tvChargeBalance;
    @NonNull
    public final TextView tvChargeBalancePrice;
    @NonNull
    public final TextView tvClassify;
    @NonNull
    public final TextView tvCostTimePrice;
    @NonNull
    public final TextView tvCourseConsume;
    @NonNull
    public final TextView tvCourseCost;
    @NonNull
    public final TextView tvCourseCostTime;
    @NonNull
    public final TextView tvCoursePrice;
    @NonNull
    public final TextView tvCurrent;
    @NonNull
    public final TextView tvCurrentTotalPrice;
    @NonNull
    public final TextView tvLesson;
    @NonNull
    public final TextView tvMaterialConsumeCost;
    @NonNull
    public final TextView tvMaterialConsumePrice;
    @NonNull
    public final TextView tvMaterialCost;
    @NonNull
    public final TextView tvMaterialPrice;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final TextView tvPremiumConsume;
    @NonNull
    public final TextView tvPremiumConsumePrice;
    @NonNull
    public final TextView tvPremiumCost;
    @NonNull
    public final TextView tvPremiumPrice;
    @NonNull
    public final TextView tvTeacher;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTotalConsumePrice;
    @NonNull
    public final TextView tvTotalPrice;
    @NonNull
    public final View view2;
    @NonNull
    public final View view3;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private BaseActivity mActivity;
    /**
     * Starts at -1 (all bits set) and is set to 0x2 by invalidateAll; executeBindings is the only
     * place that resets it to 0. It is accessed only under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.constrain_top, 1);
        sViewsWithIds.put(R.id.iv_portrait, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_age, 4);
        sViewsWithIds.put(R.id.tv_campus, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.constrain_current_course, 7);
        sViewsWithIds.put(R.id.tv_current, 8);
        sViewsWithIds.put(R.id.line_1, 9);
        sViewsWithIds.put(R.id.card_view, 10);
        sViewsWithIds.put(R.id.iv, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.tv_classify, 13);
        sViewsWithIds.put(R.id.tv_lesson, 14);
        sViewsWithIds.put(R.id.line_2, 15);
        sViewsWithIds.put(R.id.tv_time, 16);
        // The id tv_campus_name_ ends in an underscore, yet it feeds the field tvCampusName
        // through slot 17. A renamed id must be changed both here and in the layout resource.
        sViewsWithIds.put(R.id.tv_campus_name_, 17);
        sViewsWithIds.put(R.id.tv_teacher, 18);
        sViewsWithIds.put(R.id.tv_number, 19);
        sViewsWithIds.put(R.id.constrain_costly, 20);
        sViewsWithIds.put(R.id.tv_total_price, 21);
        sViewsWithIds.put(R.id.tv_current_total_price, 22);
        sViewsWithIds.put(R.id.tv_course_cost, 23);
        sViewsWithIds.put(R.id.tv_course_price, 24);
        sViewsWithIds.put(R.id.tv_material_cost, 25);
        sViewsWithIds.put(R.id.tv_material_price, 26);
        sViewsWithIds.put(R.id.tv_premium_cost, 27);
        sViewsWithIds.put(R.id.tv_premium_price, 28);
        sViewsWithIds.put(R.id.view_2, 29);
        sViewsWithIds.put(R.id.tv_course_consume, 30);
        sViewsWithIds.put(R.id.tv_total_consume_price, 31);
        sViewsWithIds.put(R.id.tv_material_consume_cost, 32);
        sViewsWithIds.put(R.id.tv_material_consume_price, 33);
        sViewsWithIds.put(R.id.tv_course_cost_time, 34);
        sViewsWithIds.put(R.id.tv_cost_time_price, 35);
        sViewsWithIds.put(R.id.tv_premium_consume, 36);
        sViewsWithIds.put(R.id.tv_premium_consume_price, 37);
        sViewsWithIds.put(R.id.view_3, 38);
        sViewsWithIds.put(R.id.tv_charge_balance, 39);
        sViewsWithIds.put(R.id.tv_charge_balance_price, 40);
    }

    public ExtraIncludeActivityCurrentCourseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument 0 is the count of observed local fields, which is why onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0);
        // 41 slots cover indices 0 to 40, matching the highest index, 40, registered for
        // tv_charge_balance_price.
        final Object[] bindings = mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds);
        // Casts must match the view types in the layout; a mismatch throws ClassCastException here
        // at construction. If a slot number changes in sViewsWithIds, it must change here too.
        this.cardView = (CardView) bindings[10];
        this.constrainCostly = (ConstraintLayout) bindings[20];
        this.constrainCurrentCourse = (ConstraintLayout) bindings[7];
        this.constrainTop = (ConstraintLayout) bindings[1];
        this.iv = (ImageView) bindings[11];
        this.ivPortrait = (ImageView) bindings[2];
        // line, line1 and line2 are held as plain View, and so are view2 and view3, so any view
        // type in the layout fits these casts.
        this.line = (View) bindings[6];
        this.line1 = (View) bindings[9];
        this.line2 = (View) bindings[15];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root tag is cleared, because the root is the only view not registered in
        // sViewsWithIds.
        this.rootLayout.setTag(null);
        this.tvAge = (TextView) bindings[4];
        this.tvCampus = (TextView) bindings[5];
        this.tvCampusName = (TextView) bindings[17];
        this.tvChargeBalance = (TextView) bindings[39];
        this.tvChargeBalancePrice = (TextView) bindings[40];
        this.tvClassify = (TextView) bindings[13];
        this.tvCostTimePrice = (TextView) bindings[35];
        this.tvCourseConsume = (TextView) bindings[30];
        this.tvCourseCost = (TextView) bindings[23];
        this.tvCourseCostTime = (TextView) bindings[34];
        this.tvCoursePrice = (TextView) bindings[24];
        this.tvCurrent = (TextView) bindings[8];
        this.tvCurrentTotalPrice = (TextView) bindings[22];
        this.tvLesson = (TextView) bindings[14];
        this.tvMaterialConsumeCost = (TextView) bindings[32];
        this.tvMaterialConsumePrice = (TextView) bindings[33];
        this.tvMaterialCost = (TextView) bindings[25];
        this.tvMaterialPrice = (TextView) bindings[26];
        this.tvName = (TextView) bindings[3];
        this.tvNumber = (TextView) bindings[19];
        this.tvPremiumConsume = (TextView) bindings[36];
        this.tvPremiumConsumePrice = (TextView) bindings[37];
        this.tvPremiumCost = (TextView) bindings[27];
        this.tvPremiumPrice = (TextView) bindings[28];
        this.tvTeacher = (TextView) bindings[18];
        this.tvTime = (TextView) bindings[16];
        this.tvTitle = (TextView) bindings[12];
        this.tvTotalConsumePrice = (TextView) bindings[31];
        this.tvTotalPrice = (TextView) bindings[21];
        this.view2 = (View) bindings[29];
        this.view3 = (View) bindings[38];
        setRootTag(root);
        // Schedules one binding pass; after it runs, hasPendingBindings returns false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x2; no other bit is ever set in this class.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings pass has cleared the
            // flags, because the field starts at -1 and invalidateAll sets 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the activity variable id; any other id returns false and leaves the binding
        // untouched.
        if (1 == variableId) {
            setActivity((BaseActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the activity without marking anything dirty, so hasPendingBindings is unchanged and
     * no view updates. getActivity returns null until this is called.
     */
    public void setActivity(@Nullable BaseActivity Activity) {
        this.mActivity = Activity;
    }

    @Nullable
    public BaseActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification is reported as not
        // handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flags is the whole pass here: no view takes its value from a variable,
            // and callers set text and images through the public fields.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ExtraIncludeActivityCurrentCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExtraIncludeActivityCurrentCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Uses DataBindingUtil.inflate with the given parent; attachToRoot decides whether the
        // view is added to that parent.
        return DataBindingUtil.<ExtraIncludeActivityCurrentCourseBinding>inflate(inflater, R.layout.extra_include_activity_current_course, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ExtraIncludeActivityCurrentCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExtraIncludeActivityCurrentCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then passes the root through bind's tag
        // check.
        return bind(inflater.inflate(R.layout.extra_include_activity_current_course, null, false), bindingComponent);
    }

    @NonNull
    public static ExtraIncludeActivityCurrentCourseBinding bind(@NonNull View view) {
        // Same as the two-argument bind, using the default DataBindingComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExtraIncludeActivityCurrentCourseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root tagged "layout/extra_include_activity_current_course_0" passes. Any other tag,
        // including null, throws before a binding is built.
        if (!"layout/extra_include_activity_current_course_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExtraIncludeActivityCurrentCourseBinding(bindingComponent, view);
    }
}
