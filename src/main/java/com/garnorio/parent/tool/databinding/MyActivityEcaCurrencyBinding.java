/*
 * Binds the currency screen's layout to an EcaCurrencyActivity variable: a root LinearLayout with
 * an included title bar, name and amount TextViews and a record RecyclerView. The field-to-slot
 * mapping, dirty-flag bits and rebind path work the same way as in the coupon binding. Only the
 * activity flows into bound data, and it goes to the title bar. The two text views and the list
 * are exposed as fields for the activity to fill itself.
 */
package com.garnorio.parent.tool.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import com.garnorio.parent.tool.module.my.view.activity.EcaCurrencyActivity;

public class MyActivityEcaCurrencyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: the root at 0, the title bar include at 1, then the views registered below
        // at 2, 3 and 4, matching the indices the constructor reads.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"base_include_title_bar_default"}, new int[]{1}, new int[]{R.layout.base_include_title_bar_default});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_amount, 3);
        sViewsWithIds.put(R.id.rv_record, 4);
    }

    @NonNull
    public final RecyclerView rvRecord;
    @Nullable
    public final BaseIncludeTitleBarDefaultBinding titleBar;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvName;
    @Nullable
    private EcaCurrencyActivity mActivity;
    /**
     * Starts at -1 so the binding reads as dirty from the moment it exists; mDirtyFlags is only
     * read or written inside synchronized blocks.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    public MyActivityEcaCurrencyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag removes the layout marker string that bind() checked, before setRootTag
        // links this binding to the root view.
        this.mboundView0.setTag(null);
        this.rvRecord = (RecyclerView) bindings[4];
        this.titleBar = (BaseIncludeTitleBarDefaultBinding) bindings[1];
        // Registering the include lets this binding run its pending bindings and receive its
        // changes through onFieldChange.
        setContainedBinding(this.titleBar);
        this.tvAmount = (TextView) bindings[3];
        this.tvName = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts, even when this binding's own flags
        // are zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((EcaCurrencyActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable EcaCurrencyActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // OR keeps bits already pending, so a queued title bar change or full invalidation is
            // not lost when the activity is set.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable id 1, the same id setVariable accepts, has
        // changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public EcaCurrencyActivity getActivity() {
        return mActivity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title bar observes the same lifecycle as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((BaseIncludeTitleBarDefaultBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(BaseIncludeTitleBarDefaultBinding TitleBar, int fieldId) {
        // Only field id 0 reported by the title bar marks this binding dirty; other ids return
        // false and change no flags.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final EcaCurrencyActivity activity = mActivity;
        // Bits 0x2 and 0x4 both lead here, so either a new activity or a full invalidation pushes
        // the current activity, null included, into the title bar.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleBar.setActivity(activity);
        }
        // Runs the title bar's own pending bindings on every pass, whether or not the activity was
        // pushed above.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static MyActivityEcaCurrencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyActivityEcaCurrencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MyActivityEcaCurrencyBinding>inflate(inflater, R.layout.my_activity_eca_currency, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MyActivityEcaCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyActivityEcaCurrencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent view and then validates and wraps the result through bind.
        return bind(inflater.inflate(R.layout.my_activity_eca_currency, null, false), bindingComponent);
    }

    @NonNull
    public static MyActivityEcaCurrencyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyActivityEcaCurrencyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one without the marker tag, fails here with a
        // RuntimeException that shows the tag it found.
        if (!"layout/my_activity_eca_currency_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyActivityEcaCurrencyBinding(bindingComponent, view);
    }
}
