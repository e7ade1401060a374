/*
 * Binds the settings screen layout to a SettingActivity. Three rows (notice, about and log-out
 * RelativeLayouts) share one click listener that forwards the clicked view to the activity's click
 * method, so the activity tells the rows apart by the view it receives. An included title-bar
 * binding receives the same activity. Changes are recorded as dirty bits by setActivity,
 * invalidateAll and title-bar callbacks, and executeBindings later applies them in one pass that
 * also rebinds the title bar. The static inflate and bind methods produce instances and require
 * the root view to carry this layout's tag.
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
import android.widget.RelativeLayout;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.my.view.activity.SettingActivity;

public class MyActivitySettingBinding extends ViewDataBinding {
    /**
     * Holds the single title-bar include, mapped to bindings slot 4 in the static block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Stays null because every view this class keeps is found through a binding tag rather than an
     * id.
     */
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final RelativeLayout aboutEtonkids;

    @NonNull
    public final RelativeLayout loginOut;

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    public final RelativeLayout relativeNotice;

    @Nullable
    private SettingActivity mActivity;
    /**
     * One listener instance serves all three rows and is reused on later rebinds.
     */
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;

    @Nullable
    public final BaseIncludeTitleBarDefaultBinding titleBar;
    /**
     * Bit 1 is a title-bar change, bit 2 a new activity and bit 4 a full invalidate. The initial
     * all-ones value is replaced by 4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public MyActivitySettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Fills 5 slots: 0 root, 1 notice row, 2 about row, 3 log-out row and 4 the title-bar
        // binding.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);

        this.aboutEtonkids = (RelativeLayout) bindings[2];
        // Each row's tag is cleared once mapping has located the row.
        this.aboutEtonkids.setTag((Object) null);

        this.loginOut = (RelativeLayout) bindings[3];
        this.loginOut.setTag((Object) null);

        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);

        this.relativeNotice = (RelativeLayout) bindings[1];
        this.relativeNotice.setTag((Object) null);

        this.titleBar = (BaseIncludeTitleBarDefaultBinding) bindings[4];
        // Makes the title bar a child binding, so its property changes arrive at onFieldChange as
        // local field 0.
        this.setContainedBinding(this.titleBar);
        this.setRootTag(root);

        // Requests the initial bind even though no activity is set yet.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 discards any bits 1 and 2 set earlier; the next pass still refreshes
            // everything, because 4 passes the 6L test.
            this.mDirtyFlags = 4L;
        }

        this.titleBar.invalidateAll();

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Reports pending work from the title bar too, since this binding's pass rebinds it.
        return this.titleBar.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1, the activity, is accepted; other ids leave state untouched and
        // return false.
        if (1 == variableId) {
            this.setActivity((SettingActivity) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setActivity(@Nullable SettingActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Shares the lock with executeBindings so that a flag set here is not lost in its
            // swap.
            this.mDirtyFlags |= 2L;
        }

        // Id 1 is the same id that setVariable uses for the activity.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public SettingActivity getActivity() {

        return this.mActivity;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar needs the owner too, to observe lifecycle-aware data of its own.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeTitleBar((BaseIncludeTitleBarDefaultBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(BaseIncludeTitleBarDefaultBinding TitleBar, int fieldId) {
        // Any field id other than 0 is ignored. Id 0 sets bit 1, which triggers only
        // executeBindingsOn for the title bar, not the row listeners.
        if ( fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;

                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Reading and zeroing together means each set bit is handled by exactly one pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SettingActivity activity = this.mActivity;
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;
        // Runs only when the activity changed or everything was invalidated and an activity
        // exists. Example: flags 2 with a non-null activity gives 2 & 6 = 2, so the shared
        // listener is created or retargeted.
        if ((dirtyFlags & 6L) != 0L && activity != null) {
            if (this.mActivityClickAndroidViewViewOnClickListener == null) {
                this.mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                activityClickAndroidViewViewOnClickListener = this.mActivityClickAndroidViewViewOnClickListener;
            } else {
                activityClickAndroidViewViewOnClickListener = this.mActivityClickAndroidViewViewOnClickListener;
            }

            // The reused listener gets the new activity; a null activity would yield null.
            activityClickAndroidViewViewOnClickListener = activityClickAndroidViewViewOnClickListener.setValue(activity);
        }

        if ((dirtyFlags & 6L) != 0L) {
            // If the activity is null the listener is null here, so all three rows lose their
            // click handling together.
            this.aboutEtonkids.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.loginOut.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.relativeNotice.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            // Passes the same activity, possibly null, to the title bar.
            this.titleBar.setActivity(activity);
        }

        // Applies the title bar's pending bindings as part of this pass.
        executeBindingsOn(this.titleBar);
    }

    @NonNull
    public static MyActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Parent-aware inflation is delegated to DataBindingUtil for this layout.
        return (MyActivitySettingBinding) DataBindingUtil.inflate(inflater, R.layout.my_activity_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MyActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated unattached and checked through bind.
        return bind(inflater.inflate(R.layout.my_activity_setting, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static MyActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyActivitySettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag differs from this layout's tag, or is null, causes a RuntimeException
        // that reports the actual tag.
        if (!"layout/my_activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new MyActivitySettingBinding(bindingComponent, view);
        }
    }

    static {
        // Sized to the 5 bindings slots; the include at slot 4 is attached under the root at slot
        // 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        String[] includeNames = new String[]{"base_include_title_bar_default"};
        int[] includeIndexes = new int[]{4};
        int[] includeLayouts = new int[]{R.layout.base_include_title_bar_default};
        sIncludes.setIncludes(0, includeNames, includeIndexes, includeLayouts);
        sViewsWithIds = null;
    }

    /**
     * Forwards clicks from any of the three rows to the activity's click method.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private SettingActivity value;

        public OnClickListenerImpl() {
        }

        public OnClickListenerImpl setValue(SettingActivity value) {
            this.value = value;
            // Returns itself only when an activity is present, so the caller never attaches a
            // listener with a null target.
            return value == null ? null : this;
        }

        public void onClick(View view) {
            this.value.click(view);
        }
    }
}
