/*
 * Binds the switch-baby screen layout to a SwitchBabyActiivty, whose only bound use here is being
 * passed to an included title-bar binding. A card view and a recycler view are exposed as fields
 * for the activity's own code, with no bindings applied to them. As in the sibling bindings,
 * setActivity, invalidateAll and title-bar callbacks mark dirty bits and request a rebind, and
 * executeBindings consumes the bits, hands the activity to the title bar and runs its pending
 * bindings. The static inflate and bind methods build instances and accept only views tagged with
 * this layout.
 */
package com.garnorio.parent.tool.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.my.view.activity.SwitchBabyActiivty;

public class MyActivitySwitchBabyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views found by id alone; the static block maps card_view to slot 2 and recycler_view
     * to slot 3.
     */
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final CardView cardView;

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    public final RecyclerView recyclerView;

    @Nullable
    private SwitchBabyActiivty mActivity;

    @Nullable
    public final BaseIncludeTitleBarDefaultBinding titleBar;
    /**
     * Bit 1 marks a title-bar change, bit 2 a new activity and bit 4 a full invalidate;
     * invalidateAll in the constructor sets the value to 4.
     */
    private long mDirtyFlags = -1L;

    public MyActivitySwitchBabyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Fills 4 slots: 0 root, 1 title-bar binding, 2 card view and 3 recycler view.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        // The card and recycler views are located by id, so unlike the root they carry no binding
        // tag to clear.
        this.cardView = (CardView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.titleBar = (BaseIncludeTitleBarDefaultBinding) bindings[1];
        // Registers the title bar as observed local field 0, so its changes come back through
        // onFieldChange.
        this.setContainedBinding(this.titleBar);
        this.setRootTag(root);

        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replacing the flags with 4 ensures the next pass passes the 6L test, whatever bits
            // were set before.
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

        // True if either this binding or its title bar still has work to apply.
        return this.titleBar.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the activity; any other id is refused with false.
        if (1 == variableId) {
            this.setActivity((SwitchBabyActiivty) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setActivity(@Nullable SwitchBabyActiivty Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // The activity bit is set under the lock shared with executeBindings.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public SwitchBabyActiivty getActivity() {

        return this.mActivity;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the title bar, the only observed field; any other id returns
                // false.
                return this.onChangeTitleBar((BaseIncludeTitleBarDefaultBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(BaseIncludeTitleBarDefaultBinding TitleBar, int fieldId) {
        // Only field id 0 sets bit 1. That bit alone does not re-send the activity; the title bar
        // just rebinds its own state.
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
            // Takes the flags and resets them in one locked step, so changes made afterwards
            // trigger a new pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SwitchBabyActiivty activity = this.mActivity;
        // Bits 2 or 4 send the activity to the title bar even when it is null. Example: flags 1
        // gives 1 & 6 = 0, so this is skipped.
        if ((dirtyFlags & 6L) != 0L) {
            this.titleBar.setActivity(activity);
        }

        // The title bar's own pending bindings are applied on every pass.
        executeBindingsOn(this.titleBar);
    }

    @NonNull
    public static MyActivitySwitchBabyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyActivitySwitchBabyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation into a possible parent goes through DataBindingUtil for this layout.
        return (MyActivitySwitchBabyBinding) DataBindingUtil.inflate(inflater, R.layout.my_activity_switch_baby, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MyActivitySwitchBabyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyActivitySwitchBabyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, unattached, and lets bind validate the tag.
        return bind(inflater.inflate(R.layout.my_activity_switch_baby, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static MyActivitySwitchBabyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyActivitySwitchBabyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException with the found tag when the view does not carry this layout's
        // tag, including when it has none.
        if (!"layout/my_activity_switch_baby_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new MyActivitySwitchBabyBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        String[] includeNames = new String[]{"base_include_title_bar_default"};
        int[] includeIndexes = new int[]{1};
        int[] includeLayouts = new int[]{R.layout.base_include_title_bar_default};
        // The title-bar include sits under the root at slot 0 and fills slot 1.
        sIncludes.setIncludes(0, includeNames, includeIndexes, includeLayouts);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
}
