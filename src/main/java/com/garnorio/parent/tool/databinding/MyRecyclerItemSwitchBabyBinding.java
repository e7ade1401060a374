/*
 * Binds one list row that shows a child's portrait, name, age, class and a selection marker, and
 * holds a StudentListBean as its one variable. A row is made through inflate or bind. bind checks
 * the layout tag, and the constructor then looks up the six id-mapped child views plus the root,
 * keeps them as public fields and schedules a first rebind. Access to the dirty flags is
 * synchronized on the binding, because invalidateAll and executeBindings can run on different
 * threads.
 */
package com.garnorio.parent.tool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.garnorio.parent.tool.R;

public class MyRecyclerItemSwitchBabyBinding extends ViewDataBinding  {

    /**
     * No layouts are included, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to its slot in the array that mapBindings builds; slot 0 is left for
        // the root view, which is read back as relativeAll.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.iv_pottrait, 2);
        sViewsWithIds.put(R.id.tv_baby_name, 3);
        sViewsWithIds.put(R.id.tv_age, 4);
        sViewsWithIds.put(R.id.tv_class, 5);
        sViewsWithIds.put(R.id.iv_select, 6);
    }
    // views
    @NonNull
    public final android.support.v7.widget.CardView cardView;
    @NonNull
    public final android.widget.ImageView ivPottrait;
    @NonNull
    public final android.widget.ImageView ivSelect;
    @NonNull
    public final android.widget.RelativeLayout relativeAll;
    @NonNull
    public final android.widget.TextView tvAge;
    @NonNull
    public final android.widget.TextView tvBabyName;
    @NonNull
    public final android.widget.TextView tvClass;
    // variables
    @Nullable
    private com.garnorio.parent.tool.module.user.model.UserInfoBean.StudentListBean mBean;

    /**
     * Starts at -1, with all bits set, so the binding counts as pending before invalidateAll runs;
     * zero means nothing is left to bind.
     */
    private long mDirtyFlags = -1;

    public MyRecyclerItemSwitchBabyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus the six ids listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.cardView = (android.support.v7.widget.CardView) bindings[1];
        this.ivPottrait = (android.widget.ImageView) bindings[2];
        this.ivSelect = (android.widget.ImageView) bindings[6];
        this.relativeAll = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag once the views have been mapped.
        this.relativeAll.setTag(null);
        this.tvAge = (android.widget.TextView) bindings[4];
        this.tvBabyName = (android.widget.TextView) bindings[3];
        this.tvClass = (android.widget.TextView) bindings[5];
        // Stores this binding on the root view so it can later be fetched from that view.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so the first frame goes through
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than OR-ing them, so any earlier bits are replaced
                // by this one value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the "bean" variable
        if (2 == variableId) {
            setBean((com.garnorio.parent.tool.module.user.model.UserInfoBean.StudentListBean) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell this layout did not take the
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference; it sets no flag and requests no rebind.
     */
    public void setBean(@Nullable com.garnorio.parent.tool.module.user.model.UserInfoBean.StudentListBean Bean) {
        this.mBean = Bean;
    }
    @Nullable
    public com.garnorio.parent.tool.module.user.model.UserInfoBean.StudentListBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock, so a concurrent invalidate is either seen
            // now or left for the next pass; no view values are set from them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static MyRecyclerItemSwitchBabyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyRecyclerItemSwitchBabyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated row is added to root; root is also used for the
        // row's layout params.
        return DataBindingUtil.<MyRecyclerItemSwitchBabyBinding>inflate(inflater, com.garnorio.parent.tool.R.layout.my_recycler_item_switch_baby, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MyRecyclerItemSwitchBabyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyRecyclerItemSwitchBabyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new view directly.
        return bind(inflater.inflate(com.garnorio.parent.tool.R.layout.my_recycler_item_switch_baby, null, false), bindingComponent);
    }
    @NonNull
    public static MyRecyclerItemSwitchBabyBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyRecyclerItemSwitchBabyBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag; any other view, or one with no
        // tag, throws, and the message shows the tag it found.
        if (!"layout/my_recycler_item_switch_baby_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyRecyclerItemSwitchBabyBinding(bindingComponent, view);
    }
}
