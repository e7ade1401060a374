/*
 * Ties the web screen's layout to fields and passes a DiscoverWebActivity down to the included web
 * title bar, whose own binding handles the clicks. This binding owns the title-bar binding:
 * invalidateAll, hasPendingBindings and setLifecycleOwner each reach into it, and every
 * executeBindings pass ends by running the title bar's pending work. setActivity only sets a bit,
 * and the activity travels down during the next pass. The content frame and progress bar are
 * exposed, and this binding neither reads nor writes them.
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
import com.garnorio.parent.tool.module.main.view.activity.DiscoverWebActivity;

/**
 * Binding for base_activity_web: the web title bar, a loading bar and the frame the screen
 * puts its WebView in. The activity is passed on to the title bar.
 * Dirty bits: 0x1 the title bar binding changed, 0x2 the activity was set, 0x4 full rebind.
 */
public class BaseActivityWebBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ProgressBar progress;
    /**
     * Slot 1 of the bindings array, filled by the include in the root; shared with the child so
     * that both bindings act on the same title-bar views.
     */
    @Nullable
    public final BaseIncludeWebTitleBarBinding titleBar;
    @Nullable
    private DiscoverWebActivity mActivity;
    /**
     * Starts with all bits set so the binding counts as pending; the constructor narrows it to
     * 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        // Sized for the four slots. Slot 0, the root, holds one include of
        // base_include_web_title_bar, and that include's binding is placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"base_include_web_title_bar"},
                new int[]{1},
                new int[]{R.layout.base_include_web_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_content, 2);
        sViewsWithIds.put(R.id.progress, 3);
    }

    public BaseActivityWebBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 gives this binding one local field id, 0, and onFieldChange treats that id as the
        // title bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.flContent = (FrameLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress = (ProgressBar) bindings[3];
        this.titleBar = (BaseIncludeWebTitleBarBinding) bindings[1];
        // Makes this binding the title bar's container, so rebind requests from the title bar go
        // through this binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks a full rebind here and also invalidates the title bar, so both are redone on the next
     * pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Pending when this binding has bits set or the title bar still has work, so a caller waiting
     * on this binding waits on both.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        if (1 == variableId) {
            setActivity((DiscoverWebActivity) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Sets bit 0x2 and schedules a pass. The title bar receives the activity during that pass, not
     * here.
     */
    public void setActivity(@Nullable DiscoverWebActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public DiscoverWebActivity getActivity() {
        return mActivity;
    }

    /**
     * Hands the same owner to the title bar, so both bindings follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the title bar; any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((BaseIncludeWebTitleBarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * A change with field id 0 sets bit 0x1 and returns true, so a rebind is requested. Any other
     * field id is ignored.
     */
    private boolean onChangeTitleBar(BaseIncludeWebTitleBarBinding titleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Mask 0x6 selects the activity-set and full-rebind bits. After setActivity the bits are 0x2,
     * 0x2 & 0x6 = 2, so the title bar receives the activity, including null. A title-bar change
     * alone (0x1) skips that step. executeBindingsOn then runs the title bar's own pass whichever
     * bits were set, so its listeners are updated in the same pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DiscoverWebActivity activity = mActivity;
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleBar.setActivity(activity);
        }
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static BaseActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.base_activity_web, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BaseActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the root tag is checked before the
        // binding is built.
        return bind(inflater.inflate(R.layout.base_activity_web, null, false), bindingComponent);
    }

    @NonNull
    public static BaseActivityWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseActivityWebBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws RuntimeException naming the tag it found, or
        // null.
        if (!"layout/base_activity_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BaseActivityWebBinding(bindingComponent, view);
    }
}
