/*
 * Connects the campsite-detail row layout to a cached portrait image view, a title text view and
 * one order-detail bean. The static factories either inflate the layout or take an existing view,
 * and both paths end in the constructor. The constructor finds the child views through the id
 * table built in the static block and caches them in public fields. A lock on the instance guards
 * mDirtyFlags, which invalidateAll sets, hasPendingBindings reads and executeBindings clears; the
 * bean is only stored and returned.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.my.model.ExtraOrderListBean;

public class MyRecyclerItemCampsiteDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view resource id to its slot in the array from mapBindings: iv_portrait to 1 and
     * tv_title to 2, while slot 0 holds the tagged root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivPortrait;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private ExtraOrderListBean.ListBean.OrderDetailListBean mBean;
    /**
     * Any non-zero value means work is pending, so -1 marks the binding pending even before the
     * constructor's invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView tvTitle;

    public MyRecyclerItemCampsiteDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 3 must cover slot 0 and every index in sViewsWithIds (1 and 2), since the
        // casts below read those slots.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        ivPortrait = (ImageView) bindings[1];
        mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the layout tag means a later bind on this same view fails the tag check and
        // throws.
        mboundView0.setTag(null);
        tvTitle = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks a pending pass, and requestRebind then schedules the pass
            // that ends in executeBindings.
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
     * Only id 2 is accepted: setVariable(2, bean) stores the bean and returns true, while
     * setVariable(5, x) returns false and leaves mBean as it was. A non-null value of another type
     * fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setBean((ExtraOrderListBean.ListBean.OrderDetailListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable ExtraOrderListBean.ListBean.OrderDetailListBean Bean) {
        // Only the reference is kept; mDirtyFlags is left alone, so this call schedules no rebind.
        mBean = Bean;
    }

    @Nullable
    public ExtraOrderListBean.ListBean.OrderDetailListBean getBean() {
        return mBean;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 observed fields, so there is nothing to react to.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Reading and zeroing under the same lock means hasPendingBindings reports false once
            // this has run.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.iv_portrait, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }

    @NonNull
    public static MyRecyclerItemCampsiteDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyRecyclerItemCampsiteDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the row is added to root; otherwise root, if any, only supplies
        // layout parameters.
        return (MyRecyclerItemCampsiteDetailBinding) DataBindingUtil.inflate(inflater, R.layout.my_recycler_item_campsite_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MyRecyclerItemCampsiteDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyRecyclerItemCampsiteDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent leaves the root's layout_ attributes with no parent to apply
        // to; bind then checks the tag.
        return bind(inflater.inflate(R.layout.my_recycler_item_campsite_detail, null, false), bindingComponent);
    }

    @NonNull
    public static MyRecyclerItemCampsiteDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyRecyclerItemCampsiteDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag, another layout's tag, or a view whose tag the constructor already cleared
        // all lead to the exception below.
        if ("layout/my_recycler_item_campsite_detail_0".equals(view.getTag())) {
            return new MyRecyclerItemCampsiteDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
