/*
 * Connects the extra-order detail row layout to a portrait image view, a title text view and one
 * order-detail bean. Inflation or an existing view reaches the constructor through bind or
 * DataBindingUtil.inflate, and the constructor maps the children by the ids registered in the
 * static block. The constructor then caches them in public fields. Dirty state lives in
 * mDirtyFlags and is read and written only under the instance lock by invalidateAll,
 * hasPendingBindings and executeBindings; the bean field is set and read with no effect on those
 * flags.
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

public class MyRecyclerItemExtraDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Resource id to bindings slot: iv_portrait goes to 1 and tv_title to 2, with the tagged root
     * in slot 0.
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
     * Because -1 is non-zero, the binding is pending from construction; invalidateAll then
     * replaces it with 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView tvTitle;

    public MyRecyclerItemExtraDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots cover the root at 0 and the two children at 1 and 2; a smaller count would
        // break the casts below.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        ivPortrait = (ImageView) bindings[1];
        mboundView0 = (RelativeLayout) bindings[0];
        // With the tag nulled, a second bind call on this view fails the tag check.
        mboundView0.setTag(null);
        tvTitle = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings tests only for non-zero, so 2 marks work pending until
            // executeBindings resets it.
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
     * Id 2 is the only one handled: setVariable(2, detail) stores the detail and returns true, and
     * any other id returns false with mBean unchanged. A value of the wrong type throws
     * ClassCastException at the cast.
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
        // Only the field changes; the flags stay as they are, so no rebind follows from this call
        // alone.
        mBean = Bean;
    }

    @Nullable
    public ExtraOrderListBean.ListBean.OrderDetailListBean getBean() {
        return mBean;
    }

    /**
     * Returns false since the binding registered no observed fields (0 was passed to super).
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // The flags are read and reset while holding the lock, so hasPendingBindings returns false
        // once this finishes.
        synchronized (this) {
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
    public static MyRecyclerItemExtraDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyRecyclerItemExtraDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the row to root; false lets root, when present, only supply
        // layout parameters.
        return (MyRecyclerItemExtraDetailBinding) DataBindingUtil.inflate(inflater, R.layout.my_recycler_item_extra_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MyRecyclerItemExtraDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyRecyclerItemExtraDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root's layout_ attributes are not applied against a parent;
        // bind then validates the tag.
        return bind(inflater.inflate(R.layout.my_recycler_item_extra_detail, null, false), bindingComponent);
    }

    @NonNull
    public static MyRecyclerItemExtraDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyRecyclerItemExtraDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view still carrying this layout's _0 tag passes; a null tag or one cleared by an
        // earlier bind goes to the exception.
        if ("layout/my_recycler_item_extra_detail_0".equals(view.getTag())) {
            return new MyRecyclerItemExtraDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
