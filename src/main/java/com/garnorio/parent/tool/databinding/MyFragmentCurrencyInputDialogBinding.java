/*
 * Ties the currency input dialog layout to a CurrencyInputDialog, so taps on its two text views
 * reach the dialog's click(View). setView or setVariable stores the dialog, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then builds or reuses one OnClickListenerImpl pointed at the
 * dialog and sets it on both text views. The EditText is found by id and exposed as etInput, with
 * nothing bound to its text. With a null dialog, both text views get a null listener.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.my.view.fragment.CurrencyInputDialog;

/**
 * Binds the currency input dialog to its CurrencyInputDialog (the "view" variable). The close and
 * finish texts send their clicks to the dialog's click(View).
 */
public class MyFragmentCurrencyInputDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // et_input takes slot 3. Slots 0 to 2 hold the root and the two tagged text views.
        sViewsWithIds.put(R.id.et_input, 3);
    }
    /**
     * The cached listener is created on the first pass that sees a non-null dialog and reused on
     * every later pass.
     */
    private OnClickListenerImpl mViewClickAndroidViewViewOnClickListener;
    // views
    @NonNull
    public final EditText etInput;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // variables
    @Nullable
    private CurrencyInputDialog mView;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    public MyFragmentCurrencyInputDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root, two tagged texts and the EditText found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.etInput = (EditText) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Binding tags are cleared once the views are found. etInput was located by id, so its tag
        // is not touched.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending 0x1 with 0x2. 0x2 still passes the 0x3 mask, so listeners are
            // set again from the current mView.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining dirty bit means a pass is owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 is the binding id of "view"
        if (4 == variableId) {
            // A non-CurrencyInputDialog value throws ClassCastException, while null is accepted.
            // Other ids return false.
            setView((CurrencyInputDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setView(@Nullable CurrencyInputDialog View) {
        this.mView = View;
        synchronized(this) {
            // OR adds the dialog bit and keeps a pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        // Reports variable id 4 as changed to observers of this binding, then asks for the rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public CurrencyInputDialog getView() {
        return mView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never occur.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and zeroed under one lock, so a setView made during the pass sets a
            // fresh bit and is handled by a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CurrencyInputDialog view = mView;
        View.OnClickListener viewClickAndroidViewViewOnClickListener = null;

        // For example, setView(dialog) leaves flags at 0x1, and 0x1 & 0x3 = 1 is non-zero, so a
        // listener is prepared.
        if ((dirtyFlags & 0x3L) != 0) {
            // For a null dialog the listener stays null. Otherwise the cached instance is created
            // if absent and repointed at the dialog by setValue.
            if (view != null) {
                // read view::click
                viewClickAndroidViewViewOnClickListener = (((mViewClickAndroidViewViewOnClickListener == null) ? (mViewClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewClickAndroidViewViewOnClickListener).setValue(view));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both text views share one listener instance. The tapped view is passed through as
            // click's argument.
            this.mboundView1.setOnClickListener(viewClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewClickAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Replaced on each pass. Because the instance is shared, repointing it also redirects
         * clicks on views that already hold it.
         */
        private CurrencyInputDialog value;

        public OnClickListenerImpl setValue(CurrencyInputDialog value) {
            this.value = value;
            // Returns null for a null dialog so the caller sets no listener, though the field is
            // still overwritten.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the tapped view to the dialog unchanged.
            value.click(arg0);
        }
    }

    @NonNull
    public static MyFragmentCurrencyInputDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyFragmentCurrencyInputDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates my_fragment_currency_input_dialog into root and returns the
        // binding.
        return DataBindingUtil.<MyFragmentCurrencyInputDialogBinding>inflate(inflater, R.layout.my_fragment_currency_input_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MyFragmentCurrencyInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyFragmentCurrencyInputDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then binds the resulting root.
        return bind(inflater.inflate(R.layout.my_fragment_currency_input_dialog, null, false), bindingComponent);
    }

    @NonNull
    public static MyFragmentCurrencyInputDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyFragmentCurrencyInputDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. Any other tag, or none, causes a
        // RuntimeException showing what was found.
        if (!"layout/my_fragment_currency_input_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyFragmentCurrencyInputDialogBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): null
    flag mapping end*/
}
