/*
 * Ties the discover-screen layout to a DiscoverFragment. The constructor pulls the ten views out
 * of the inflated tree into fields. The only bound behaviour is routing clicks on ivIm to the
 * fragment's click method. setFragment stores the fragment, sets dirty bit 0x1 and asks for a
 * rebind, while invalidateAll sets bit 0x2. executeBindings then takes and clears those bits under
 * the lock and, when either is set, attaches or removes the shared click listener. The static
 * inflate and bind methods are the entry points, and the two-argument bind checks the root's tag
 * before constructing.
 */
package com.garnorio.parent.tool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.main.view.fragment.DiscoverFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class MainFragmentDiscoverBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Slots 2 to 9 of the array that mapBindings fills are found by view id here; slots 0 and
        // 1 are not listed, and they are the two views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.card_view, 4);
        sViewsWithIds.put(R.id.iv_pottrait, 5);
        sViewsWithIds.put(R.id.tv_baby_name, 6);
        sViewsWithIds.put(R.id.tv_baby_age, 7);
        sViewsWithIds.put(R.id.banner, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
    }
    // views
    @NonNull
    public final com.garnorio.parent.tool.widge.BGABanner banner;
    @NonNull
    public final android.support.v7.widget.CardView cardView;
    @NonNull
    public final ClassicsHeader header;
    @NonNull
    public final ImageView ivIm;
    @NonNull
    public final ImageView ivPottrait;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final TextView tvBabyAge;
    @NonNull
    public final TextView tvBabyName;
    // variables
    @Nullable
    private DiscoverFragment mFragment;
    // listeners
    private OnClickListenerImpl mFragmentClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The all-ones initial dirty value lasts only until invalidateAll at the end of this
     * constructor replaces it with 0x2.
     */
    public MainFragmentDiscoverBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.banner = (com.garnorio.parent.tool.widge.BGABanner) bindings[8];
        this.cardView = (android.support.v7.widget.CardView) bindings[4];
        this.header = (ClassicsHeader) bindings[3];
        this.ivIm = (ImageView) bindings[1];
        this.ivIm.setTag(null);
        this.ivPottrait = (ImageView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[9];
        this.refresh = (SmartRefreshLayout) bindings[2];
        this.tvBabyAge = (TextView) bindings[7];
        this.tvBabyName = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything and bit 0x1 means the fragment changed;
                // assigning instead of OR-ing drops earlier bits, which loses nothing because 0x2
                // alone passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is handled; any other id leaves the dirty flags untouched and returns
        // false.
        if (3 == variableId) {
            setFragment((DiscoverFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable DiscoverFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public DiscoverFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setFragment arriving mid-pass
            // sets a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // fragment
        DiscoverFragment Fragment = mFragment;
        // fragment != null
        boolean FragmentJavaLangObjectNull = false;
        // fragment.click
        OnClickListenerImpl FragmentClickAndroidViewViewOnClickListener = null;



        FragmentJavaLangObjectNull = (Fragment) != (null);
        // Mask 0x3 covers both the fragment bit and the refresh bit. Example: right after
        // construction the flags are 0x2 with no fragment, so this block is skipped and the
        // listener local stays null.
        if ((dirtyFlags & 0x3L) != 0 && FragmentJavaLangObjectNull) {


            if (mFragmentClickAndroidViewViewOnClickListener == null) {
                mFragmentClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            FragmentClickAndroidViewViewOnClickListener = mFragmentClickAndroidViewViewOnClickListener.setValue(Fragment);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs whenever either bit is set, even with a null fragment, so clearing the fragment
            // detaches the listener from ivIm.
            this.ivIm.setOnClickListener(FragmentClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private DiscoverFragment value;
        public OnClickListenerImpl setValue(DiscoverFragment value) {
            this.value = value;
            // Returning null for a null target lets the result go straight into setOnClickListener
            // to clear it; a non-null target returns this same reused instance.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.click(arg0); 
        }
    }

    @NonNull
    public static MainFragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainFragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (MainFragmentDiscoverBinding)android.databinding.DataBindingUtil.<MainFragmentDiscoverBinding>inflate(inflater, R.layout.main_fragment_discover, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MainFragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainFragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.main_fragment_discover, null, false), bindingComponent);
    }
    @NonNull
    public static MainFragmentDiscoverBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainFragmentDiscoverBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, fails here with a RuntimeException that
        // shows its actual tag.
        if (!"layout/main_fragment_discover_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainFragmentDiscoverBinding(bindingComponent, view);
    }


}
