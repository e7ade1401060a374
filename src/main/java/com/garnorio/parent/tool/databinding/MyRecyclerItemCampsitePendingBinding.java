/*
 * Connects the campsite pending-order row layout to an order list bean and exposes its order
 * number, detail list, pay and count views. Every inflate overload ends either in
 * DataBindingUtil.inflate or in bind, which checks the root's layout tag before constructing. The
 * constructor resolves the four id-bearing children and the root from the array that mapBindings
 * fills, using the slots set in the static block. mDirtyFlags is shared under a lock by
 * invalidateAll, hasPendingBindings and executeBindings, while mBean is only stored and returned.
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
import android.widget.TextView;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.my.model.ExtraOrderListBean;

public class MyRecyclerItemCampsitePendingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each child id its slot in the bindings array; slot 0 is the root LinearLayout, so with
     * four ids the array needs five entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private ExtraOrderListBean.ListBean mBean;
    /**
     * Starting at -1 keeps hasPendingBindings true from the moment the object exists until the
     * first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout linearAll;
    @NonNull
    public final RecyclerView recyclerDetail;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvOrderNum;
    @NonNull
    public final TextView tvPay;

    public MyRecyclerItemCampsitePendingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 5 must reach the highest slot 4 used by tv_count, or the lookups would fail.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        linearAll = (LinearLayout) bindings[0];
        // The root's layout tag is removed here, so passing this view to bind again throws.
        linearAll.setTag(null);
        recyclerDetail = (RecyclerView) bindings[2];
        tvCount = (TextView) bindings[4];
        tvOrderNum = (TextView) bindings[1];
        tvPay = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The value 2 is non-zero, which is all hasPendingBindings tests; requestRebind then
            // schedules executeBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Accepts only id 2, casting the value to a list bean; for example setVariable(2, null) clears
     * mBean and returns true, and setVariable(7, bean) returns false without storing anything.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setBean((ExtraOrderListBean.ListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable ExtraOrderListBean.ListBean Bean) {
        // Storing the bean does not set any dirty bit, so no rebind is requested by this call.
        mBean = Bean;
    }

    @Nullable
    public ExtraOrderListBean.ListBean getBean() {
        return mBean;
    }

    /**
     * No observable fields were registered (0 in the super call), so every change notice is
     * ignored.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock keeps the read and the reset together against a
            // concurrent invalidateAll.
            mDirtyFlags = 0L;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_order_num, 1);
        sViewsWithIds.put(R.id.recycler_detail, 2);
        sViewsWithIds.put(R.id.tv_pay, 3);
        sViewsWithIds.put(R.id.tv_count, 4);
    }

    @NonNull
    public static MyRecyclerItemCampsitePendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyRecyclerItemCampsitePendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The object from DataBindingUtil.inflate is cast to this class; with attachToRoot false
        // the parent, if given, only supplies layout parameters.
        return (MyRecyclerItemCampsitePendingBinding) DataBindingUtil.inflate(inflater, R.layout.my_recycler_item_campsite_pending, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MyRecyclerItemCampsitePendingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyRecyclerItemCampsitePendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and not attached, then must still pass bind's tag
        // check.
        return bind(inflater.inflate(R.layout.my_recycler_item_campsite_pending, null, false), bindingComponent);
    }

    @NonNull
    public static MyRecyclerItemCampsitePendingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyRecyclerItemCampsitePendingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag names this layout with the _0 suffix; a null tag, another layout's tag
        // or an already bound view makes this throw.
        if ("layout/my_recycler_item_campsite_pending_0".equals(view.getTag())) {
            return new MyRecyclerItemCampsitePendingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
