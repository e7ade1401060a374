/*
 * Binds the shop cart list item layout and shows the cart entry's course name in the title view.
 * The entry points inflate or take a root view, check its layout tag, and build the binding, whose
 * constructor casts the slots from mapBindings into fields. Setting the bean through setBean or
 * setVariable sets dirty bit 0x1L, notifies property 2 and schedules a rebind. executeBindings
 * then reads courseName from the bean and writes it to tvTitle. invalidateAll sets bit 0x2L
 * instead; either bit passes the 0x3L mask, so both paths refresh the title. mDirtyFlags is only
 * touched while holding the binding's lock.
 */
package com.garnorio.parent.tool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.campsite.model.CampsiteShopCartBean;

public class CampsiteRecycleItemShopCartBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views
    @NonNull
    public final CheckBox cbCheckbox;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvCountAdult;
    @NonNull
    public final TextView tvCountChildren;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvRemove;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewAddAdult;
    @NonNull
    public final View viewAddChildren;
    @NonNull
    public final View viewLine;
    @NonNull
    public final View viewReduceAdult;
    @NonNull
    public final View viewReduceChildren;

    // variables
    @Nullable
    private CampsiteShopCartBean.ListBean mBean;

    // runtime
    private long mDirtyFlags = -1L;
    static {
        // Each slot here must match the index cast in the constructor; the 13 ids fill slots 2 to
        // 14.
        sViewsWithIds.put(R.id.cb_checkbox, 2);
        sViewsWithIds.put(R.id.view_line, 3);
        sViewsWithIds.put(R.id.tv_date, 4);
        sViewsWithIds.put(R.id.iv_logo, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
        sViewsWithIds.put(R.id.tv_price, 7);
        sViewsWithIds.put(R.id.tv_remove, 8);
        sViewsWithIds.put(R.id.view_reduce_adult, 9);
        sViewsWithIds.put(R.id.tv_count_adult, 10);
        sViewsWithIds.put(R.id.view_add_adult, 11);
        sViewsWithIds.put(R.id.view_reduce_children, 12);
        sViewsWithIds.put(R.id.tv_count_children, 13);
        sViewsWithIds.put(R.id.view_add_children, 14);
    }

    public CampsiteRecycleItemShopCartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 15 is the root, tvTitle and the 13 listed ids; tvTitle is found by mapBindings
        // even though it has no entry in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.cbCheckbox = (CheckBox) bindings[2];
        this.ivLogo = (ImageView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag string once mapping is done.
        this.mboundView0.setTag(null);
        this.tvContent = (TextView) bindings[6];
        this.tvCountAdult = (TextView) bindings[10];
        this.tvCountChildren = (TextView) bindings[13];
        this.tvDate = (TextView) bindings[4];
        this.tvPrice = (TextView) bindings[7];
        this.tvRemove = (TextView) bindings[8];
        this.tvTitle = (TextView) bindings[1];
        // tvTitle's tag is cleared in the same way, since it was the marker that placed tvTitle in
        // slot 1.
        this.tvTitle.setTag(null);
        this.viewAddAdult = (View) bindings[11];
        this.viewAddChildren = (View) bindings[14];
        this.viewLine = (View) bindings[3];
        this.viewReduceAdult = (View) bindings[9];
        this.viewReduceChildren = (View) bindings[12];
        // Records this binding on the root for lookup through DataBindingUtil.
        setRootTag(root);
        // Requests the first bind, which fills the title even before any bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2L alone is enough to refresh the title, because executeBindings tests the
                // 0x3L mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Under the lock, any pending bit, from setBean or from invalidateAll, reports true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 selects the bean and goes through setBean, so it also marks the title dirty; other
        // ids return false.
        if (2 == variableId) {
            setBean((CampsiteShopCartBean.ListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable CampsiteShopCartBean.ListBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // OR-ing keeps any bit already pending, for example 0x2L from invalidateAll, which
            // would become 0x3L.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered listeners that variable 2 changed, before the rebind is scheduled.
        notifyPropertyChanged(2);
        // Schedules executeBindings instead of running it now, so several setBean calls before the
        // next frame lead to one bind.
        super.requestRebind();
    }

    @Nullable
    public CampsiteShopCartBean.ListBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so field changes never mark anything dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the bits in one locked step; a setBean call during the bind sets a
            // new bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String beanCourseName = null;
        // Reads mBean once into a local, so the null check and the read use the same object.
        com.garnorio.parent.tool.module.campsite.model.CampsiteShopCartBean.ListBean bean = mBean;

        // 0x3L masks both the bean bit and the invalidate bit; for example, after invalidateAll
        // the flags are 0x2L, 0x2L & 0x3L is 2, and the name is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, beanCourseName stays null and the title is set from null.
                if (bean != null) {
                    // read bean.courseName
                    beanCourseName = bean.getCourseName();
                }
        }
        // The same mask guards the write, so the title is updated exactly when the name was read.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, beanCourseName);
        }
    }

    @NonNull
    public static CampsiteRecycleItemShopCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CampsiteRecycleItemShopCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Uses R.layout.campsite_recycle_item_shop_cart; the cast holds because DataBindingUtil
        // returns the binding that matches that layout.
        return (CampsiteRecycleItemShopCartBinding)DataBindingUtil.inflate(inflater, R.layout.campsite_recycle_item_shop_cart, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CampsiteRecycleItemShopCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CampsiteRecycleItemShopCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.campsite_recycle_item_shop_cart, null, false), bindingComponent);
    }
    @NonNull
    public static CampsiteRecycleItemShopCartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CampsiteRecycleItemShopCartBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not exactly this layout's string throws a RuntimeException that
        // quotes the tag it found.
        if (!"layout/campsite_recycle_item_shop_cart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CampsiteRecycleItemShopCartBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
