/*
 * Binds the my_fragment_home layout to a MyFragment. The layout is a NestedScrollView root with a
 * card, a settings icon, a switch row and many TextView entries. The constructor maps 26 view
 * slots and keeps typed references. setFragment sets dirty bit 0x1, notifies property observers
 * and requests a rebind. Whenever bit 0x1 or 0x2 is set, executeBindings points one shared
 * OnClickListenerImpl at the current fragment and installs it on fifteen views, so a tap on any of
 * them calls MyFragment.click with the tapped view. If the fragment is null, the next pass removes
 * those listeners.
 */
package com.garnorio.parent.tool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.my.view.fragment.MyFragment;

public class MyFragmentHomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids here fill slots 16 to 25. Slots 1 to 15 have no entry, so mapBindings finds those
     * views through the tag on each view, and slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.card_view, 16);
        sViewsWithIds.put(R.id.iv_portrait, 17);
        sViewsWithIds.put(R.id.tv_name, 18);
        sViewsWithIds.put(R.id.tv_baby_name, 19);
        sViewsWithIds.put(R.id.iv_arrow, 20);
        sViewsWithIds.put(R.id.view_extra, 21);
        sViewsWithIds.put(R.id.view_campsite, 22);
        sViewsWithIds.put(R.id.view_integral, 23);
        sViewsWithIds.put(R.id.view_my_service, 24);
        sViewsWithIds.put(R.id.view_school_order, 25);
    }

    // views
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivPortrait;
    @NonNull
    public final ImageView ivSetting;
    @NonNull
    public final LinearLayout linearSwitch;
    @NonNull
    public final TextView tvBabyName;
    @NonNull
    public final TextView tvCampsiteAlreadyParment;
    @NonNull
    public final TextView tvCampsitePendingParment;
    @NonNull
    public final TextView tvCamsite;
    @NonNull
    public final TextView tvCoupon;
    @NonNull
    public final TextView tvEcaCurrency;
    @NonNull
    public final TextView tvExtraAlreadyParment;
    @NonNull
    public final TextView tvExtraPendingParment;
    @NonNull
    public final TextView tvIntegralPreferntial;
    @NonNull
    public final TextView tvLanguage;
    @NonNull
    public final TextView tvMyService;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvOnlineService;
    @NonNull
    public final TextView tvSchoolAlreadyParment;
    @NonNull
    public final TextView tvSchoolPendingParment;
    @NonNull
    public final View viewCampsite;
    @NonNull
    public final View viewExtra;
    @NonNull
    public final View viewIntegral;
    @NonNull
    public final View viewMyService;
    @NonNull
    public final View viewSchoolOrder;
    @NonNull
    private final NestedScrollView mboundView0;
    // variables
    @Nullable
    private MyFragment mFragment;
    // listeners
    private OnClickListenerImpl mFragmentClickAndroidViewViewOnClickListener;

    /**
     * Bit 0x1 marks a new fragment and bit 0x2 a full invalidate. The initial -1 sets both, so the
     * first pass installs the listeners even if setFragment is never called.
     */
    private long mDirtyFlags = -1L;

    public MyFragmentHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are 26 slots, indexes 0 to 25. The views in slots 0 to 15 were found by their
        // tags, which are cleared below. The views found by id in slots 16 to 25 keep their tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[16];
        this.ivArrow = (ImageView) bindings[20];
        this.ivPortrait = (ImageView) bindings[17];
        this.ivSetting = (ImageView) bindings[1];
        this.ivSetting.setTag(null);
        this.linearSwitch = (LinearLayout) bindings[2];
        this.linearSwitch.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBabyName = (TextView) bindings[19];
        this.tvCampsiteAlreadyParment = (TextView) bindings[6];
        this.tvCampsiteAlreadyParment.setTag(null);
        this.tvCampsitePendingParment = (TextView) bindings[5];
        this.tvCampsitePendingParment.setTag(null);
        this.tvCamsite = (TextView) bindings[13];
        this.tvCamsite.setTag(null);
        this.tvCoupon = (TextView) bindings[9];
        this.tvCoupon.setTag(null);
        this.tvEcaCurrency = (TextView) bindings[8];
        this.tvEcaCurrency.setTag(null);
        this.tvExtraAlreadyParment = (TextView) bindings[4];
        this.tvExtraAlreadyParment.setTag(null);
        this.tvExtraPendingParment = (TextView) bindings[3];
        this.tvExtraPendingParment.setTag(null);
        this.tvIntegralPreferntial = (TextView) bindings[7];
        this.tvIntegralPreferntial.setTag(null);
        this.tvLanguage = (TextView) bindings[12];
        this.tvLanguage.setTag(null);
        this.tvMyService = (TextView) bindings[10];
        this.tvMyService.setTag(null);
        this.tvName = (TextView) bindings[18];
        this.tvOnlineService = (TextView) bindings[11];
        this.tvOnlineService.setTag(null);
        this.tvSchoolAlreadyParment = (TextView) bindings[15];
        this.tvSchoolAlreadyParment.setTag(null);
        this.tvSchoolPendingParment = (TextView) bindings[14];
        this.tvSchoolPendingParment.setTag(null);
        this.viewCampsite = (View) bindings[22];
        this.viewExtra = (View) bindings[21];
        this.viewIntegral = (View) bindings[23];
        this.viewMyService = (View) bindings[24];
        this.viewSchoolOrder = (View) bindings[25];
        // setRootTag lets the root view be mapped back to this binding. invalidateAll then
        // schedules the first pass, which attaches the click listeners.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them. Since 0x2 lies inside the 0x3 mask used
            // in executeBindings, the next pass reinstalls every click listener.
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
        // 3 is the binding id of the "fragment" variable
        if (3 == variableId) {
            setFragment((MyFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable MyFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // The OR keeps any invalidate bit already pending. For example, invalidateAll leaves
            // 0x2, setFragment makes it 0x3, and a single pass then handles both.
            mDirtyFlags |= 0x1L;
        }
        // 3 is the same property id that setVariable accepts, so anything observing this binding
        // learns that the fragment changed.
        notifyPropertyChanged(3);
        // This only schedules the pass. The views get their new listeners when executeBindings
        // runs, not when setFragment returns.
        super.requestRebind();
    }

    @Nullable
    public MyFragment getFragment() {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fragment is read once after the flags are taken, so the whole pass uses one
        // fragment. If setFragment runs again meanwhile, it sets bit 0x1 again and schedules
        // another pass.
        MyFragment fragment = mFragment;

        OnClickListenerImpl fragmentClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null fragment the local stays null. The block below then installs null, which
            // leaves all fifteen views without a click handler.
            if (fragment != null) {
                // read fragment::click
                fragmentClickAndroidViewViewOnClickListener = ((mFragmentClickAndroidViewViewOnClickListener == null) ? (mFragmentClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentClickAndroidViewViewOnClickListener).setValue(fragment);
            }
        }
        // Uses the same mask as the first check, so both checks pass or fail together. If no bit
        // in 0x3 is set, the views keep whatever listeners they already have.
        if ((dirtyFlags & 0x3L) != 0) {
            // Every one of these views gets the same listener instance. The handler therefore
            // receives taps from all fifteen and tells them apart only by the View passed in.
            this.ivSetting.setOnClickListener(fragmentClickAndroidViewViewOnClickListener);
            this.linearSwitch.setOnClickListener(fragmentClickAndroidViewViewOnClickListener);
            this.tvCampsiteAlreadyParment.setOnClickListener(fragmentClickAndroidViewViewOnClickListener);
            this.tvCampsitePendingParment.setOnClickListener(fragmentClickAndroidViewViewOnClickListener);
            this.tvCamsite.setOnClickListener(fragmentClickAndroidViewViewOnClickListener);
            this.tvCoupon.setOnClickListener(fragmentClickAndroidViewViewOnClickListener);
            this.tvEcaCurrency.setOnClickListener(fragmentClickAndroidViewViewOnClickListener);
            this.tvExtraAlreadyParment.setOnClickListener(fragmentClickAndroidViewViewOnClickListener);
            this.tvExtraPendingParment.setOnClickListener(fragmentClickAndroidViewViewOnClickListener);
            this.tvIntegralPreferntial.setOnClickListener(fragmentClickAndroidViewViewOnClickListener);
            this.tvLanguage.setOnClickListener(fragmentClickAndroidViewViewOnClickListener);
            this.tvMyService.setOnClickListener(fragmentClickAndroidViewViewOnClickListener);
            this.tvOnlineService.setOnClickListener(fragmentClickAndroidViewViewOnClickListener);
            this.tvSchoolAlreadyParment.setOnClickListener(fragmentClickAndroidViewViewOnClickListener);
            this.tvSchoolPendingParment.setOnClickListener(fragmentClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements View.OnClickListener {
        private MyFragment value;

        /**
         * Returns null for a null value, so the caller can hand the result straight to
         * setOnClickListener and clear the listener instead of installing one with no fragment
         * behind it.
         */
        public OnClickListenerImpl setValue(MyFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the tapped view on to MyFragment.click, which is the single entry point for
            // all fifteen bound views.
            this.value.click(arg0);
        }
    }

    @NonNull
    public static MyFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates with the given parent and attach flag, so the root picks up
        // layout params from that parent.
        return DataBindingUtil.<MyFragmentHomeBinding>inflate(inflater, R.layout.my_fragment_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MyFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent leaves the root detached. Its XML layout params apply only
        // once it is added to a parent.
        return bind(inflater.inflate(R.layout.my_fragment_home, null, false), bindingComponent);
    }

    @NonNull
    public static MyFragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyFragmentHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of my_fragment_home carries this tag. Any other view, or a view with a
        // null tag, throws before the constructor casts its 26 slots.
        if (!"layout/my_fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyFragmentHomeBinding(bindingComponent, view);
    }
}
