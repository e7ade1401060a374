/*
 * Binds the views of the extra_fragment_selectable_list layout to typed fields and sends clicks on
 * four of them to an ExtraSelectableListFragment. The constructor maps the inflated view tree into
 * a 13-slot array with mapBindings, casts each slot to its field, then marks everything dirty.
 * setFragment stores the fragment, sets dirty bit 0x1 and requests a rebind. executeBindings later
 * reads and clears the flags under the lock and, when bit 0x1 or 0x2 is set, attaches one shared
 * listener, or null, to flShopCart, llTerm, llType and llWeek. The static inflate and bind methods
 * create instances, and bind rejects a root whose tag doesn't match this layout.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.extra.view.fragment.ExtraSelectableListFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class ExtraFragmentSelectableListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final FrameLayout flShopCart;
    @NonNull
    public final ClassicsHeader header;
    @NonNull
    public final LinearLayout llMenu;
    @NonNull
    public final LinearLayout llTerm;
    @NonNull
    public final LinearLayout llType;
    @NonNull
    public final LinearLayout llWeek;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout smartRefresh;
    @NonNull
    public final TextView tvSelectNum;
    @NonNull
    public final TextView tvTerm;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TextView tvWeek;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private ExtraSelectableListFragment mFragment;
    /**
     * Bit 0x1 means the fragment changed and 0x2 means a full invalidate. It starts at -1 (all
     * bits set), so the instance reports pending bindings from construction on. It is read and
     * written only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * Kept across rebinds, so executeBindings allocates the listener at most once and only swaps
     * its target fragment through setValue.
     */
    private OnClickListenerImpl mFragmentClickAndroidViewViewOnClickListener;

    static {
        sViewsWithIds.put(R.id.smart_refresh, 5);
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.ll_menu, 8);
        sViewsWithIds.put(R.id.tv_type, 9);
        sViewsWithIds.put(R.id.tv_term, 10);
        sViewsWithIds.put(R.id.tv_week, 11);
        sViewsWithIds.put(R.id.tv_select_num, 12);
    }

    public ExtraFragmentSelectableListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 is the slot count for indices 0 to 12, where 12 is the highest index registered in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.flShopCart = (FrameLayout) bindings[4];
        // The tag is cleared once the view has been found in slot 4; the root and each view with a
        // click binding get the same treatment.
        this.flShopCart.setTag(null);
        this.header = (ClassicsHeader) bindings[6];
        this.llMenu = (LinearLayout) bindings[8];
        this.llTerm = (LinearLayout) bindings[2];
        this.llTerm.setTag(null);
        this.llType = (LinearLayout) bindings[1];
        this.llType.setTag(null);
        this.llWeek = (LinearLayout) bindings[3];
        this.llWeek.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[7];
        this.smartRefresh = (SmartRefreshLayout) bindings[5];
        this.tvSelectNum = (TextView) bindings[12];
        this.tvTerm = (TextView) bindings[10];
        this.tvType = (TextView) bindings[9];
        this.tvWeek = (TextView) bindings[11];
        setRootTag(root);
        // Setting bit 0x2 makes the first executeBindings pass assign listeners even if
        // setFragment is never called; in that case the listeners are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs, so a pending 0x1 becomes 0x2. The 0x3 mask in
            // executeBindings covers both bits, so the fragment update still runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the fragment variable id, the same id setFragment reports through
        // notifyPropertyChanged. Any other id returns false and leaves the binding untouched.
        if (3 == variableId) {
            setFragment((ExtraSelectableListFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable ExtraSelectableListFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // The bit is set before requesting the rebind so that the pass it triggers sees the
            // change. Passing null is allowed and clears the click listeners on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public ExtraSelectableListFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are snapshotted and cleared under the lock. A setter that runs during the pass
            // sets fresh bits for a later pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener fragmentClickAndroidViewViewOnClickListener = null;
        com.garnorio.parent.tool.module.extra.view.fragment.ExtraSelectableListFragment fragment = mFragment;

        // 0x3 matches either a fragment change (0x1) or invalidateAll (0x2). With a null fragment
        // the local listener stays null, so the four views lose their click handling.
        if ((dirtyFlags & 0x3L) != 0) {
            if (fragment != null) {
                // read fragment::click
                if (mFragmentClickAndroidViewViewOnClickListener == null) {
                    mFragmentClickAndroidViewViewOnClickListener = new OnClickListenerImpl();

                }
                // setValue returns the same instance for a non-null fragment, and all four views
                // share it.
                fragmentClickAndroidViewViewOnClickListener = mFragmentClickAndroidViewViewOnClickListener.setValue(fragment);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.flShopCart.setOnClickListener(fragmentClickAndroidViewViewOnClickListener);
            this.llTerm.setOnClickListener(fragmentClickAndroidViewViewOnClickListener);
            this.llType.setOnClickListener(fragmentClickAndroidViewViewOnClickListener);
            this.llWeek.setOnClickListener(fragmentClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ExtraFragmentSelectableListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExtraFragmentSelectableListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ExtraFragmentSelectableListBinding>inflate(inflater, R.layout.extra_fragment_selectable_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ExtraFragmentSelectableListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExtraFragmentSelectableListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then passes the root through bind's tag
        // check.
        return bind(inflater.inflate(R.layout.extra_fragment_selectable_list, null, false), bindingComponent);
    }

    @NonNull
    public static ExtraFragmentSelectableListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExtraFragmentSelectableListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root tagged "layout/extra_fragment_selectable_list_0" passes. Any other tag, including
        // null, throws before a binding is built.
        if (!"layout/extra_fragment_selectable_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExtraFragmentSelectableListBinding(bindingComponent, view);
    }

    /**
     * Forwards every click to value.click with the clicked view. setValue returns null when given
     * null, so executeBindings never hands out an instance without a target.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private ExtraSelectableListFragment value;

        public OnClickListenerImpl setValue(ExtraSelectableListFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.click(arg0);
        }
    }
}
