/*
 * Binds the parent tip layout: a root LinearLayout, an included title bar, a ProgressBar and a
 * FrameLayout content container, plus one variable, a ParentTipActivity, which is passed on to the
 * title bar. setActivity and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits, calls the title bar's setActivity when the activity
 * bit or the full-rebind bit is set, and always runs the title bar's own bindings. The title bar
 * is also the one observed field, and a full change in it sets bit 0x1.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.extra.view.activity.ParentTipActivity;

public class ExtraActivityParentTipBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    @NonNull public final FrameLayout flContent;
    @NonNull public final ProgressBar progress;
    @Nullable public final BaseIncludeTitleBarDefaultBinding titleBar;
    @NonNull private final LinearLayout mRootLayout;
    @Nullable private ParentTipActivity mActivity;
    /**
     * Starts with every bit set. Per the mapping at the end, 0x1 means the title bar changed, 0x2
     * the activity changed and 0x4 a full rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        // One include: inside the root at slot 0, the title bar layout is bound into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"base_include_title_bar_default"}, new int[] {1}, new int[] {R.layout.base_include_title_bar_default});
        // Id-only views take slots 2 and 3, after the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.fl_content, 3);
    }

    public ExtraActivityParentTipBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the included titleBar, at local id 0.
        super(bindingComponent, root, 1);
        // Fills 4 slots: 0 root, 1 title bar binding, 2 progress, 3 flContent.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.flContent = ((FrameLayout) bindings[3]);
        this.mRootLayout = ((LinearLayout) bindings[0]);
        this.mRootLayout.setTag(null);
        this.progress = ((ProgressBar) bindings[2]);
        this.titleBar = ((BaseIncludeTitleBarDefaultBinding) bindings[1]);
        // Registers the included binding as a child of this one.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending bits become just the full-rebind bit 0x4.
                mDirtyFlags = 0x4L;
        }
        // The title bar keeps its own flags and must be invalidated separately.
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
        // Also reports work pending in the title bar, which executeBindings always runs.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the variable id of "activity"
        if (1 == variableId) {
            // A non-null value of another type under id 1 makes the cast throw ClassCastException.
            setActivity((ParentTipActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable ParentTipActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // ORs in the activity bit, keeping any other pending bits.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public ParentTipActivity getActivity() {
        return mActivity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included title bar the same lifecycle owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((BaseIncludeTitleBarDefaultBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(BaseIncludeTitleBarDefaultBinding TitleBar, int fieldId) {
        // 0 means all fields changed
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
        // Clearing under the lock means a change made mid-bind sets new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnorio.parent.tool.module.extra.view.activity.ParentTipActivity activity = mActivity;
        // Example: flags 0x1 from a title bar change give 0x1 & 0x6 = 0, so setActivity is
        // skipped; 0x2 or 0x4 pass it through.
        if ((dirtyFlags & 0x6L) != 0) {

            this.titleBar.setActivity(activity);
        }
        // Runs every time, so title bar changes apply even when this binding's bits skip
        // setActivity.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static ExtraActivityParentTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExtraActivityParentTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ExtraActivityParentTipBinding)DataBindingUtil.<ExtraActivityParentTipBinding>inflate(inflater, R.layout.extra_activity_parent_tip, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ExtraActivityParentTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExtraActivityParentTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.extra_activity_parent_tip, null, false), bindingComponent);
    }
    @NonNull
    public static ExtraActivityParentTipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExtraActivityParentTipBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker throws RuntimeException.
        if (!"layout/extra_activity_parent_tip_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExtraActivityParentTipBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
