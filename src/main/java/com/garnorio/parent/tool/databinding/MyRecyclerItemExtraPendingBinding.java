/*
 * Connects the extra pending-order row layout to an order list bean and exposes its order number,
 * nested detail list, pay and count views. The factories inflate the layout or take an existing
 * view, and the tag check in bind guards construction. The constructor picks the root LinearLayout
 * and the four id-bearing children out of the mapBindings array by the slots set in the static
 * block. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under a lock;
 * mBean is a plain stored reference.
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

public class MyRecyclerItemExtraPendingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds child id to slot pairs: tv_order_num 1, recycler_detail 2, tv_pay 3, tv_count 4; the
     * root LinearLayout takes slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private ExtraOrderListBean.ListBean mBean;
    /**
     * The initial -1 is non-zero, so the binding reports pending work before invalidateAll sets 2.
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

    public MyRecyclerItemExtraPendingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots are needed: the root at 0 plus the four children up to slot 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        linearAll = (LinearLayout) bindings[0];
        // Nulling the root's layout tag makes any later bind on this same view throw.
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
            // Any non-zero flag means pending; requestRebind schedules the pass that calls
            // executeBindings and zeroes it.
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
     * Handles id 2 only, casting to a list bean: setVariable(2, bean) returns true, setVariable(3,
     * bean) returns false and stores nothing. A non-null object of another type throws
     * ClassCastException.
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
        // The reference is kept without setting a dirty bit, so this call alone triggers no
        // rebind.
        mBean = Bean;
    }

    @Nullable
    public ExtraOrderListBean.ListBean getBean() {
        return mBean;
    }

    /**
     * Nothing is observed, matching the 0 local fields given to super, so it always reports no
     * change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // Zeroing inside the same lock as the read keeps hasPendingBindings false afterwards.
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
    public static MyRecyclerItemExtraPendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyRecyclerItemExtraPendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The result of DataBindingUtil.inflate is cast to this class; root is joined only when
        // attachToRoot is true.
        return (MyRecyclerItemExtraPendingBinding) DataBindingUtil.inflate(inflater, R.layout.my_recycler_item_extra_pending, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MyRecyclerItemExtraPendingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyRecyclerItemExtraPendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating parentless and unattached, then passing through bind's tag check before
        // construction.
        return bind(inflater.inflate(R.layout.my_recycler_item_extra_pending, null, false), bindingComponent);
    }

    @NonNull
    public static MyRecyclerItemExtraPendingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyRecyclerItemExtraPendingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Anything but this layout's _0 tag, including null or a tag cleared by an earlier bind,
        // ends in the exception.
        if ("layout/my_recycler_item_extra_pending_0".equals(view.getTag())) {
            return new MyRecyclerItemExtraPendingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
