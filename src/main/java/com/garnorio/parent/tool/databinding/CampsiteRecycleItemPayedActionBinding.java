/*
 * Binds the views of the paid-action list item layout to public fields, so a list adapter can fill
 * ten child views directly. Callers go through inflate, which inflates the layout, or through
 * bind, which checks the root's tag string before it calls the constructor. The constructor turns
 * the array from mapBindings into typed fields, using a static table that gives each view id its
 * slot. A bean of the shared course item type can be stored and read back, though the bind step
 * here sets no view from it. Dirty bits in mDirtyFlags, guarded by the binding's lock, decide
 * whether a bind is pending.
 */
package com.garnorio.parent.tool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.extra.model.ExtraSelectableListBean;

public class CampsiteRecycleItemPayedActionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views
    @NonNull
    public final CardView cvActionPic;
    @NonNull
    public final ImageView ivActionPic;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvActionName;
    @NonNull
    public final TextView tvActionType;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvScheduleNumber;
    @NonNull
    public final TextView tvTeacherName;
    @NonNull
    public final TextView tvTravelNumber;
    @NonNull
    public final TextView tvTravelTime;
    @NonNull
    public final TextView tvTravelerName;

    // variables
    @Nullable
    private ExtraSelectableListBean.ItemCourse mBean;

    // runtime
    private long mDirtyFlags = -1L;
    static {
        // The slot numbers do not follow field order: travel time takes 7, teacher name 8 and
        // travel number 9, so the casts in the constructor must use these same indices.
        sViewsWithIds.put(R.id.cv_action_pic, 1);
        sViewsWithIds.put(R.id.iv_action_pic, 2);
        sViewsWithIds.put(R.id.tv_action_name, 3);
        sViewsWithIds.put(R.id.tv_action_type, 4);
        sViewsWithIds.put(R.id.tv_address, 5);
        sViewsWithIds.put(R.id.tv_schedule_number, 6);
        sViewsWithIds.put(R.id.tv_travel_time, 7);
        sViewsWithIds.put(R.id.tv_teacher_name, 8);
        sViewsWithIds.put(R.id.tv_travel_number, 9);
        sViewsWithIds.put(R.id.tv_traveler_name, 10);
    }

    public CampsiteRecycleItemPayedActionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 11 covers the root plus the ten listed ids; a slot whose id is not found in the
        // tree stays null.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.cvActionPic = (CardView) bindings[1];
        this.ivActionPic = (ImageView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag string that bind matched on, once the root has been mapped.
        this.mboundView0.setTag(null);
        this.tvActionName = (TextView) bindings[3];
        this.tvActionType = (TextView) bindings[4];
        this.tvAddress = (TextView) bindings[5];
        this.tvScheduleNumber = (TextView) bindings[6];
        // Slots 7 to 9 are read out of order here to match the table above, not the order of the
        // fields.
        this.tvTeacherName = (TextView) bindings[8];
        this.tvTravelNumber = (TextView) bindings[9];
        this.tvTravelTime = (TextView) bindings[7];
        this.tvTravelerName = (TextView) bindings[10];
        // Records this binding on the root so that DataBindingUtil can return it for that view
        // later.
        setRootTag(root);
        // Starts with a full rebind request, so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2L bit; any nonzero value is enough for hasPendingBindings to
                // report work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock, since invalidateAll and executeBindings update the same
            // field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 selects the bean; unknown ids return false and leave the bean unchanged.
        if (2 == variableId) {
            setBean((ExtraSelectableListBean.ItemCourse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable ExtraSelectableListBean.ItemCourse Bean) {
        // Keeps the reference only; no dirty bit is set and no rebind is asked for, so the views
        // do not change on this call.
        this.mBean = Bean;
    }

    @Nullable
    public ExtraSelectableListBean.ItemCourse getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no observable field is registered for this layout.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags in one locked step, so bits set during the bind are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static CampsiteRecycleItemPayedActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CampsiteRecycleItemPayedActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given component, attaching to root only when
        // attachToRoot is true.
        return (CampsiteRecycleItemPayedActionBinding)DataBindingUtil.inflate(inflater, R.layout.campsite_recycle_item_payed_action, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CampsiteRecycleItemPayedActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CampsiteRecycleItemPayedActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attach, then routes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.campsite_recycle_item_payed_action, null, false), bindingComponent);
    }
    @NonNull
    public static CampsiteRecycleItemPayedActionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CampsiteRecycleItemPayedActionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this exact layout string is accepted; any other view throws
        // before a binding is made.
        if (!"layout/campsite_recycle_item_payed_action_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CampsiteRecycleItemPayedActionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): Bean
        flag 1 (0x2L): null
    flag mapping end*/
}
