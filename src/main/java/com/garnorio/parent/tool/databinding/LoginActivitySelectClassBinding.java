/*
 * Binds the login_activity_select_class layout to a SelectClassActivity by mapping a root
 * LinearLayout, an included title-bar binding and a RecyclerView from the inflated views, then
 * forwarding the activity to the title bar. Callers get an instance through inflate or bind and
 * call setActivity or setVariable(1, ...), which sets a dirty bit and schedules a rebind.
 * executeBindings later takes and clears the dirty bits under a lock and pushes the activity into
 * the title bar when the activity bit or the full-invalidate bit is set. It then runs the title
 * bar's own bindings. The title bar is also observed as local field 0, so a change in it marks
 * this binding pending.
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

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.user.view.activity.SelectClassActivity;

public class LoginActivitySelectClassBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    public final CommonIncludeTitleBarLeftImageRightTextBinding titleBar;
    @Nullable
    private SelectClassActivity mActivity;
    /**
     * Bit 1 marks a title-bar change, bit 2 a new activity and bit 4 a full invalidate;
     * executeBindings tests mask 6, which covers the last two.
     */
    private long mDirtyFlags;

    public LoginActivitySelectClassBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; the included title bar is field 0.
        super(bindingComponent, root, 1);
        // All bits stay set until invalidateAll below replaces them with the invalidate bit alone.
        this.mDirtyFlags = -1L;
        // Fills 3 slots from the static tables: 0 is the root, 1 the included title bar and 2 the
        // RecyclerView.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.titleBar = (CommonIncludeTitleBarLeftImageRightTextBinding) bindings[1];
        // Links the child binding so that rebind requests from the title bar go through this
        // binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"common_include_title_bar_left_image_right_text"}, new int[]{1}, new int[]{R.layout.common_include_title_bar_left_image_right_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned, not OR-ed, so earlier bits are replaced by bit 4, which on
            // its own passes mask 6 in executeBindings.
            this.mDirtyFlags = 4L;
        }
        // The child is invalidated too, so its own expressions rerun when executeBindingsOn
        // reaches it.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts as pending here even when this binding's
        // own flags are zero.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 1 is handled and any other id returns false; a null value is accepted
        // and stored through setActivity.
        if (1 != variableId) {
            return false;
        }
        setActivity((SelectClassActivity)variable);
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title bar observes with the same owner.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((CommonIncludeTitleBarLeftImageRightTextBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(CommonIncludeTitleBarLeftImageRightTextBinding titleBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 1, which makes hasPendingBindings true but lies outside mask 6,
            // so the activity is not pushed again for it.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    public void setActivity(@Nullable SelectClassActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        // Notifies property-change callbacks that variable 1 changed; requestRebind then defers
        // executeBindings instead of binding at once.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public SelectClassActivity getActivity() {
        return this.mActivity;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a setActivity that races with
            // this pass sets a fresh bit for the next pass rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SelectClassActivity activity = this.mActivity;
        // Example: setActivity gives flags 2, and 2 & 6 = 2, so the title bar gets the activity; a
        // lone title-bar change gives 1 & 6 = 0 and skips this step.
        if ((dirtyFlags & 6) != 0) {
            this.titleBar.setActivity(activity);
        }
        // Runs the title bar's pending bindings after its activity was updated, so they see the
        // new value.
        executeBindingsOn(this.titleBar);
    }

    @NonNull
    public static LoginActivitySelectClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginActivitySelectClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LoginActivitySelectClassBinding) DataBindingUtil.inflate(inflater, R.layout.login_activity_select_class, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LoginActivitySelectClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginActivitySelectClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then relies on bind to check the root tag.
        return bind(inflater.inflate(R.layout.login_activity_select_class, null, false), bindingComponent);
    }

    @NonNull
    public static LoginActivitySelectClassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginActivitySelectClassBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag set at inflate names the layout; any other tag, such as one from a
        // different layout or none at all, ends in the RuntimeException below.
        if ("layout/login_activity_select_class_0".equals(view.getTag())) {
            return new LoginActivitySelectClassBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
