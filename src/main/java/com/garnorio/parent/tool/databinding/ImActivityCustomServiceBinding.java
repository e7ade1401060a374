/*
 * Binds the customer-service screen layout, whose only bound part is an included title bar that
 * has its own binding. setActivity stores the activity, marks it dirty and schedules a pass. That
 * pass hands the activity to the title bar and then runs the title bar's pending bindings within
 * the same call. invalidateAll, hasPendingBindings and setLifecycleOwner also reach into the title
 * bar, so parent and child are invalidated, queried and scoped together.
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

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.im.view.activity.CustomServiceActivity;

/**
 * Binding for im_activity_custom_service: the title bar over the customer-service
 * conversation fragment. The activity is passed on to the title bar.
 * Dirty bits: 0x1 the title bar binding changed, 0x2 the activity was set, 0x4 full rebind.
 */
public class ImActivityCustomServiceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Assigned from slot 1 in the constructor; invalidateAll, hasPendingBindings and
     * setLifecycleOwner dereference it without a null check.
     */
    @Nullable
    public final BaseIncludeTitleBarDefaultBinding titleBar;
    /**
     * Kept only so the next pass can forward it to the title bar.
     */
    @Nullable
    private CustomServiceActivity mActivity;
    private long mDirtyFlags = -1L;

    static {
        // Slot 0, the root, contains one include, which is placed in slot 1; the size 2 matches
        // these two slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"base_include_title_bar_default"},
                new int[]{1},
                new int[]{R.layout.base_include_title_bar_default});
        sViewsWithIds = null;
    }

    public ImActivityCustomServiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 reserves one local observer slot, which onFieldChange handles as local field 0.
        super(bindingComponent, root, 1);
        // The root goes to slot 0 and the title bar binding, built from the include, to slot 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar = (BaseIncludeTitleBarDefaultBinding) bindings[1];
        // Makes this binding the title bar's container, so the child's rebind requests are handled
        // through this one.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Must follow the titleBar assignment, because invalidateAll calls titleBar.invalidateAll
        // and would throw on a null field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Because executeBindings tests 0x6, this bit forces the activity onto the title bar
            // even if setActivity was never called, in which case null is passed.
            mDirtyFlags = 0x4L;
        }
        // Invalidates the child as well, so its own bindings are recomputed in the next pass.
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
        // A pending pass in the title bar counts here, because executeBindings runs it.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 1 is the binding id of "activity"; any other id returns false.
        if (1 == variableId) {
            setActivity((CustomServiceActivity) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setActivity(@Nullable CustomServiceActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            // ORs the bit in, so an already pending full-rebind or title-bar flag is kept.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that property 1 changed before the pass is queued.
        notifyPropertyChanged(1);
        // Queues the pass that copies the stored activity into the title bar.
        super.requestRebind();
    }

    @Nullable
    public CustomServiceActivity getActivity() {
        return mActivity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the title bar the same lifecycle owner, so its lifecycle-aware bindings follow
        // this screen.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the title bar.
                return onChangeTitleBar((BaseIncludeTitleBarDefaultBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(BaseIncludeTitleBarDefaultBinding titleBar, int fieldId) {
        // Only field id 0 sets 0x1 and returns true, which lets the base class request a rebind;
        // other ids return false and schedule nothing.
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are taken, so a setActivity racing this pass leaves 0x2 set for the
        // next pass.
        CustomServiceActivity activity = mActivity;
        // 0x6 means the activity was set or a full rebind is due. For example, a title-bar change
        // alone leaves 0x1, and 0x1 & 0x6 is 0, so the activity is not re-sent; after setActivity
        // the flags hold 0x2 and it is sent.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleBar.setActivity(activity);
        }
        // Runs the title bar's pending bindings in this pass, whatever the parent's flags were.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static ImActivityCustomServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImActivityCustomServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the screen is added to root or only takes layout params
        // from it.
        return DataBindingUtil.inflate(inflater, R.layout.im_activity_custom_service, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ImActivityCustomServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImActivityCustomServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent, so layout_ attributes on the root are dropped.
        return bind(inflater.inflate(R.layout.im_activity_custom_service, null, false), bindingComponent);
    }

    @NonNull
    public static ImActivityCustomServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImActivityCustomServiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only an untouched root of this layout passes; any other view throws, quoting its tag.
        if (!"layout/im_activity_custom_service_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ImActivityCustomServiceBinding(bindingComponent, view);
    }
}
