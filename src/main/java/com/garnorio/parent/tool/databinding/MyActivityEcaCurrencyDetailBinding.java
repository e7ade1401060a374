/*
 * Binds the currency detail screen's layout to an EcaCurrencyDetailActivity variable. The root
 * LinearLayout holds an included title bar and twelve TextViews for names, amounts, balances,
 * identifiers, time, types and remarks. Construction maps each view from its slot, registers the
 * include and marks all dirty. Setters record dirty bits and request a rebind, and executeBindings
 * passes the activity only to the title bar. The activity must fill the text views itself through
 * these public fields.
 */
package com.garnorio.parent.tool.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.my.view.activity.EcaCurrencyDetailActivity;

public class MyActivityEcaCurrencyDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fourteen slots: the root at 0, the title bar include at 1, and the twelve text views
        // registered below at 2 through 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"base_include_title_bar_default"}, new int[]{1}, new int[]{R.layout.base_include_title_bar_default});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_amount, 3);
        sViewsWithIds.put(R.id.tv_name_small, 4);
        sViewsWithIds.put(R.id.tv_service_type, 5);
        sViewsWithIds.put(R.id.tv_serial_number, 6);
        sViewsWithIds.put(R.id.tv_voucher_number, 7);
        sViewsWithIds.put(R.id.tv_time, 8);
        sViewsWithIds.put(R.id.tv_cost_type, 9);
        sViewsWithIds.put(R.id.tv_amount_received, 10);
        sViewsWithIds.put(R.id.tv_before_balance, 11);
        sViewsWithIds.put(R.id.tv_after_balance, 12);
        // Each id's slot number here must match the index the constructor reads, or a view would
        // be cast to the wrong field.
        sViewsWithIds.put(R.id.tv_remarks, 13);
    }

    @Nullable
    public final BaseIncludeTitleBarDefaultBinding titleBar;
    @NonNull
    public final TextView tvAfterBalance;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvAmountReceived;
    @NonNull
    public final TextView tvBeforeBalance;
    @NonNull
    public final TextView tvCostType;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNameSmall;
    @NonNull
    public final TextView tvRemarks;
    @NonNull
    public final TextView tvSerialNumber;
    @NonNull
    public final TextView tvServiceType;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvVoucherNumber;
    @Nullable
    private EcaCurrencyDetailActivity mActivity;
    /**
     * Bits: 0x1 title bar changed, 0x2 activity set, 0x4 invalidate everything; -1 sets all of
     * them until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    public MyActivityEcaCurrencyDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field slot is reserved, and the title bar uses it as local field id 0.
        super(bindingComponent, root, 1);
        // Walks the view tree once and returns the 14 views and the include binding, indexed by
        // the slot numbers set up in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout marker tag from the root so setRootTag can then associate this
        // binding with it.
        this.mboundView0.setTag(null);
        this.titleBar = (BaseIncludeTitleBarDefaultBinding) bindings[1];
        // Makes the title bar a child binding, so its changes reach onFieldChange and it takes
        // part in executeBindings.
        setContainedBinding(this.titleBar);
        this.tvAfterBalance = (TextView) bindings[12];
        this.tvAmount = (TextView) bindings[3];
        this.tvAmountReceived = (TextView) bindings[10];
        this.tvBeforeBalance = (TextView) bindings[11];
        this.tvCostType = (TextView) bindings[9];
        this.tvName = (TextView) bindings[2];
        this.tvNameSmall = (TextView) bindings[4];
        this.tvRemarks = (TextView) bindings[13];
        this.tvSerialNumber = (TextView) bindings[6];
        this.tvServiceType = (TextView) bindings[5];
        this.tvTime = (TextView) bindings[8];
        this.tvVoucherNumber = (TextView) bindings[7];
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so the title bar gets the activity,
        // still null at this point, on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops any 0x1 or 0x2 bits already pending, and also invalidates the whole
            // title bar below.
            mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, even the 0x1 title bar bit that executeBindings does not test, counts
            // as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the activity; other ids are ignored and reported with false.
        if (1 == variableId) {
            setActivity((EcaCurrencyDetailActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable EcaCurrencyDetailActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        // Stores first, then marks dirty and schedules a rebind, so executeBindings reads the new
        // activity.
        super.requestRebind();
    }

    @Nullable
    public EcaCurrencyDetailActivity getActivity() {
        return mActivity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included title bar on the same lifecycle owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the title bar; changes from any other field id are ignored.
                return onChangeTitleBar((BaseIncludeTitleBarDefaultBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(BaseIncludeTitleBarDefaultBinding TitleBar, int fieldId) {
        // Field id 0 from the title bar sets bit 0x1, which only makes hasPendingBindings true;
        // executeBindings does not test that bit.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen together under the lock, so bits set by another thread
            // during binding remain for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final EcaCurrencyDetailActivity activity = mActivity;
        // Example: flags 0x4 from invalidateAll give 0x4 & 0x6 = 0x4, so the activity is pushed;
        // flags 0x1 give zero, so it is not.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleBar.setActivity(activity);
        }
        // Always runs the title bar's pending bindings, so its own changes are applied even when
        // the activity is not pushed again.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static MyActivityEcaCurrencyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyActivityEcaCurrencyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates this layout through DataBindingUtil, attaching it to root only when
        // attachToRoot is true.
        return DataBindingUtil.<MyActivityEcaCurrencyDetailBinding>inflate(inflater, R.layout.my_activity_eca_currency_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MyActivityEcaCurrencyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyActivityEcaCurrencyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, which checks the layout tag before
        // building the binding.
        return bind(inflater.inflate(R.layout.my_activity_eca_currency_detail, null, false), bindingComponent);
    }

    @NonNull
    public static MyActivityEcaCurrencyDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyActivityEcaCurrencyDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag is this layout's marker string is accepted; a null tag or another
        // layout's tag throws.
        if (!"layout/my_activity_eca_currency_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyActivityEcaCurrencyDetailBinding(bindingComponent, view);
    }
}
