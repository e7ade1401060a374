/*
 * Connects a layout with a LinearLayout root, a RecyclerView and an included title bar to a
 * SelectCampusActivity. setActivity stores the activity, and executeBindings passes it on to the
 * title bar's own binding; this binding never writes to the RecyclerView and only exposes it as a
 * field. The title bar binding is contained here and observed as local field 0, so invalidation,
 * pending checks, the lifecycle owner and every binding pass are forwarded to it. mDirtyFlags,
 * guarded by the binding's lock, records whether the title bar, the activity or a full
 * invalidation needs work.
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
import com.garnorio.parent.tool.module.user.view.activity.SelectCampusActivity;

/**
 * Binds the campus-selection screen: a RecyclerView and an included title bar whose own binding
 * receives the same activity.
 */
public class LoginActivitySelectCampusBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots in all; slot 1, a child of the view in slot 0, is filled by inflating the
        // title bar layout and binding it.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include is a direct child of slot 0.
        sIncludes.setIncludes(0, new String[] {"common_include_title_bar_left_image_right_text"}, new int[] {1}, new int[] {R.layout.common_include_title_bar_left_image_right_text});
        // The RecyclerView carries no binding tag, so it is found by its id and placed in slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    public final CommonIncludeTitleBarLeftImageRightTextBinding titleBar;
    // variables
    @Nullable
    private SelectCampusActivity mActivity;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    public LoginActivitySelectCampusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field: the title bar binding, handled as case 0 of onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's marker tag is cleared; the RecyclerView was found by id and the title
        // bar root is handled by its own binding.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.titleBar = (CommonIncludeTitleBarLeftImageRightTextBinding) bindings[1];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the invalidate bit 0x4 alone; that suffices because executeBindings tests it
            // together with the activity bit.
            mDirtyFlags = 0x4L;
        }
        // Invalidates the title bar as well so its views are refreshed too.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work waiting only in the title bar still counts as pending here.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 1 is the only variable; others return false with nothing stored.
        boolean variableSet = true;
        // 1 is the binding id of "activity"
        if (1 == variableId) {
            setActivity((SelectCampusActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable SelectCampusActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x2 is the activity; the title bar bit 0x1 and invalidate bit 0x4 are kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public SelectCampusActivity getActivity() {
        return mActivity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar gets the same lifecycle owner, so both bindings observe under one
        // lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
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
        // Only field id 0 sets bit 0x1 and reports a change; other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear happen together under the lock, so bits set during this pass survive
            // for the next.
            mDirtyFlags = 0;
        }
        SelectCampusActivity activity = mActivity;

        // Mask 0x6 is the activity bit with the invalidate bit, so a title bar change alone (0x1 &
        // 0x6 = 0) does not push the activity again, while 0x5 after invalidateAll does.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleBar.setActivity(activity);
        }
        // Runs every pass, outside the flag check, so the title bar's pending work, including an
        // activity just handed to it, is applied in this same pass.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static LoginActivitySelectCampusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginActivitySelectCampusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LoginActivitySelectCampusBinding>inflate(inflater, R.layout.login_activity_select_campus, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LoginActivitySelectCampusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginActivitySelectCampusBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.login_activity_select_campus, null, false), bindingComponent);
    }

    @NonNull
    public static LoginActivitySelectCampusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginActivitySelectCampusBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws a RuntimeException naming the tag it carries.
        if (!"layout/login_activity_select_campus_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginActivitySelectCampusBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
