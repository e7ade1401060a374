/*
 * Binds the views of the optional-action list item layout to fields, so callers reach each child
 * view without looking it up by id. The inflate and bind entry points check the root view's layout
 * tag and then call the constructor. The constructor has mapBindings fill an array of views by
 * slot, using a table from view id to slot, and casts each slot to its field. The item bean is
 * kept through setVariable or setBean and read back with getBean, but no view is set from it in
 * this class. mDirtyFlags marks pending work and is read and written only while holding the
 * binding's own lock.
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
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.extra.model.ExtraSelectableListBean;

public class CampsiteRecycleItemOptionalActionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views
    @NonNull
    public final CheckBox cbCheckbox;
    @NonNull
    public final CardView cvActionPic;
    @NonNull
    public final FrameLayout flCheck;
    @NonNull
    public final ImageView ivActionPic;
    @NonNull
    public final LinearLayout llPrice;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvActionName;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvPriceUnit;
    @NonNull
    public final TextView tvTypeAndDate;

    // variables
    @Nullable
    private ExtraSelectableListBean.ItemCourse mBean;

    // runtime
    private long mDirtyFlags = -1L;
    static {
        // Each slot number must match the index cast in the constructor; changing one without the
        // other would cast the wrong view and fail with ClassCastException.
        sViewsWithIds.put(R.id.cv_action_pic, 1);
        sViewsWithIds.put(R.id.iv_action_pic, 2);
        sViewsWithIds.put(R.id.tv_action_name, 3);
        sViewsWithIds.put(R.id.tv_type_and_date, 4);
        sViewsWithIds.put(R.id.ll_price, 5);
        sViewsWithIds.put(R.id.tv_price_unit, 6);
        sViewsWithIds.put(R.id.tv_price, 7);
        sViewsWithIds.put(R.id.fl_check, 8);
        sViewsWithIds.put(R.id.cb_checkbox, 9);
    }

    public CampsiteRecycleItemOptionalActionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 10 covers the root in slot 0 plus the nine ids in the table; mapBindings walks
        // the tree under root and fills each slot whose id it finds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.cbCheckbox = (CheckBox) bindings[9];
        this.cvActionPic = (CardView) bindings[1];
        this.flCheck = (FrameLayout) bindings[8];
        this.ivActionPic = (ImageView) bindings[2];
        this.llPrice = (LinearLayout) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked, so once the binding exists the root no longer
        // carries that string.
        this.mboundView0.setTag(null);
        this.tvActionName = (TextView) bindings[3];
        this.tvPrice = (TextView) bindings[7];
        this.tvPriceUnit = (TextView) bindings[6];
        this.tvTypeAndDate = (TextView) bindings[4];
        // Links this binding to the root view so that DataBindingUtil can find it from the view
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once before the
        // item is first drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 (0x2L) is set here; the bean flag 0x1L is left out of the value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a bind is pending; the lock is needed because setters and
            // executeBindings change the flags from other calls.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the bean; any other id returns false so the caller knows nothing was
        // taken. A value of another type throws ClassCastException on the cast.
        if (2 == variableId) {
            setBean((ExtraSelectableListBean.ItemCourse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable ExtraSelectableListBean.ItemCourse Bean) {
        // Only stores the reference; this call neither sets a flag nor updates any view.
        this.mBean = Bean;
    }

    @Nullable
    public ExtraSelectableListBean.ItemCourse getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every field-change notice is reported as not
        // handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so a change made during the bind sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static CampsiteRecycleItemOptionalActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component; DataBindingUtil.inflate builds the binding that
        // matches the inflated layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CampsiteRecycleItemOptionalActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CampsiteRecycleItemOptionalActionBinding)DataBindingUtil.inflate(inflater, R.layout.campsite_recycle_item_optional_action, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CampsiteRecycleItemOptionalActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CampsiteRecycleItemOptionalActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no layout params from a parent apply, then goes through bind
        // for the tag check.
        return bind(inflater.inflate(R.layout.campsite_recycle_item_optional_action, null, false), bindingComponent);
    }
    @NonNull
    public static CampsiteRecycleItemOptionalActionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CampsiteRecycleItemOptionalActionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's tag string exactly; a view from another layout,
        // or one with no tag, throws, and the message shows the tag found or "null".
        if (!"layout/campsite_recycle_item_optional_action_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CampsiteRecycleItemOptionalActionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): Bean
        flag 1 (0x2L): null
    flag mapping end*/
}
