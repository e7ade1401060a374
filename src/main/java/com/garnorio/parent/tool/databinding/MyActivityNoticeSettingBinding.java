/*
 * Binds the notice-setting screen layout to a NoticeSettingActivity. One row (a RelativeLayout)
 * gets a click listener that forwards to the activity's click method, and an included title-bar
 * binding receives the same activity. A long of dirty bits records what changed: setActivity,
 * invalidateAll and title-bar change callbacks set bits and ask for a rebind, and executeBindings
 * later takes and clears the bits and updates the views. The title bar is invalidated, rebound,
 * checked for pending work and given the lifecycle owner along with this binding. Instances come
 * from the static inflate and bind methods, which require the root view to carry this layout's
 * tag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.my.view.activity.NoticeSettingActivity;

public class MyActivityNoticeSettingBinding extends ViewDataBinding {
    /**
     * Describes one include, the title-bar layout at bindings slot 2; it is filled in the static
     * block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the R.id of views that have no binding expression to their slot in the bindings array;
     * here only iv_switch goes to slot 3.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivSwitch;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @Nullable
    private NoticeSettingActivity mActivity;
    /**
     * Kept across rebinds so that a new activity only swaps the target inside the same listener
     * object.
     */
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    @Nullable
    public final BaseIncludeTitleBarDefaultBinding titleBar;
    /**
     * Bit 1 marks a title-bar change, bit 2 a new activity and bit 4 a full invalidate. The field
     * starts with every bit set, but the constructor's invalidateAll resets it to 4.
     */
    private long mDirtyFlags = -1L;

    public MyActivityNoticeSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields; the title bar is local field 0, which
        // matches onFieldChange.
        super(bindingComponent, root, 1);
        // Walks the view tree into 4 slots: 0 is the root LinearLayout, 1 the clickable row, 2 the
        // title-bar binding and 3 the switch image.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivSwitch = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that served only to locate this view during mapping.
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.titleBar = (BaseIncludeTitleBarDefaultBinding) bindings[2];
        // Registers the title bar as a child binding so that its changes reach onFieldChange.
        this.setContainedBinding(this.titleBar);
        this.setRootTag(root);
        // Schedules the first bind, so the row and title bar are set up even before an activity is
        // supplied.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, which drops bits 1 and 2; bit 4 alone still passes the
            // 6L test in executeBindings.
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

        // Pending work in the title bar also counts, because executeBindings drives its rebind.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the activity. Any other id is ignored and reported as false.
        if (1 == variableId) {
            this.setActivity((NoticeSettingActivity) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setActivity(@Nullable NoticeSettingActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public NoticeSettingActivity getActivity() {
        return this.mActivity;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the title bar, is observed; any other id returns false and schedules
     * nothing.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeTitleBar((BaseIncludeTitleBarDefaultBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(BaseIncludeTitleBarDefaultBinding TitleBar, int fieldId) {
        // Only field id 0 sets bit 1. Bit 1 alone fails the 6L test, so the row listener is left
        // as it is and only the title bar rebinds.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Snapshot and clear under the lock. A change arriving during the rest of the pass
            // sets fresh bits and is bound on the next pass rather than lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        NoticeSettingActivity activity = this.mActivity;
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;
        // 6L covers bits 2 and 4. For example, after setActivity on a fresh binding the flags are
        // 4|2 = 6, so the listener is refreshed. With a null activity this block is skipped and
        // the local stays null.
        if ((dirtyFlags & 6L) != 0L && activity != null) {
            if (this.mActivityClickAndroidViewViewOnClickListener == null) {
                this.mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                activityClickAndroidViewViewOnClickListener = this.mActivityClickAndroidViewViewOnClickListener;
            } else {
                activityClickAndroidViewViewOnClickListener = this.mActivityClickAndroidViewViewOnClickListener;
            }

            // setValue returns null for a null activity; otherwise it returns the same reused
            // listener.
            activityClickAndroidViewViewOnClickListener = activityClickAndroidViewViewOnClickListener.setValue(activity);
        }

        if ((dirtyFlags & 6L) != 0L) {
            // A null listener here removes click handling from the row, so onClick is reachable
            // only after a non-null activity has been set.
            this.mboundView1.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.titleBar.setActivity(activity);
        }

        // Lets the title bar apply its own pending changes within this same pass.
        executeBindingsOn(this.titleBar);
    }

    @NonNull
    public static MyActivityNoticeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyActivityNoticeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation under a possible parent is delegated to DataBindingUtil, which builds the
        // binding for this layout.
        return (MyActivityNoticeSettingBinding)DataBindingUtil.<MyActivityNoticeSettingBinding>inflate(inflater, R.layout.my_activity_notice_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MyActivityNoticeSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyActivityNoticeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates the result through bind.
        return bind(inflater.inflate(R.layout.my_activity_notice_setting, (ViewGroup)null, false), bindingComponent);
    }
    @NonNull
    public static MyActivityNoticeSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyActivityNoticeSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view that was not inflated from this layout, including one with a null tag,
        // with a RuntimeException that names the tag found.
        if (!"layout/my_activity_notice_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new MyActivityNoticeSettingBinding(bindingComponent, view);
        }
    }
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        String[] includeNames = new String[]{"base_include_title_bar_default"};
        int[] includeIndexes = new int[]{2};
        int[] includeLayouts = new int[]{R.layout.base_include_title_bar_default};
        // The first argument, 0, places the include under the root view at slot 0.
        sIncludes.setIncludes(0, includeNames, includeIndexes, includeLayouts);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_switch, 3);
    }
    /**
     * Holds the activity for the row; onClick passes the clicked view to the activity's click
     * method.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private NoticeSettingActivity value;


        public OnClickListenerImpl setValue(NoticeSettingActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller clear the listener instead of
            // attaching one with no target.
            return value == null ? null : this;
        }

        public void onClick(View view) {
            this.value.click(view);
        }
    }
}
