/*
 * Ties the default title bar layout to fields and points the back area's click listener at a
 * BaseActivity. The root RelativeLayout is exposed as rlTitle, and vback is the only view that
 * gets a listener. The back icon, title and right-hand text are bare references that this binding
 * never writes. setActivity sets a bit and schedules a pass, and executeBindings reads and clears
 * the bits under the lock before setting or clearing the single listener. The static inflate and
 * bind methods build the binding, and bind checks the root's layout tag first.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.module.base.BaseActivity;
import com.garnorio.parent.tool.R;

/**
 * Binding for base_include_title_bar_default, the plain title bar that most screens include as
 * "titleBar". The back area vback sends its clicks to the activity's click(View); the root
 * rlTitle, the back icon, the title and the right-hand text are open to the screen.
 * Dirty bits: 0x1 the activity was set, 0x2 full rebind.
 */
public class BaseIncludeTitleBarDefaultBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Found by id, and this binding gives it no listener.
     */
    @NonNull
    public final ImageView ivBack;
    /**
     * The root view itself, slot 0.
     */
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final TextView tvTitle;
    /**
     * Slot 1, located by its layout tag; the only view whose listener this binding sets.
     */
    @NonNull
    public final RelativeLayout vback;
    /**
     * Typed as BaseActivity rather than one screen, so any including screen can pass itself.
     */
    @Nullable
    private BaseActivity mActivity;
    /**
     * Created on the first pass that has a non-null activity, then kept and reused.
     */
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    /**
     * All bits set at first, so the binding is pending until the constructor's invalidateAll sets
     * it to 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps three ids to slots 2 to 4. Slots 0 (rlTitle) and 1 (vback) are located by their
        // layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_right, 4);
    }

    public BaseIncludeTitleBarDefaultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 is the root, 1 is vback, and 2 to 4 come from the id map. The casts below
        // must agree with this numbering.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[2];
        this.rlTitle = (RelativeLayout) bindings[0];
        // Clears the lookup tags on the two tagged views; setRootTag then marks the root as owned
        // by this binding.
        this.rlTitle.setTag(null);
        this.tvRight = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[3];
        this.vback = (RelativeLayout) bindings[1];
        this.vback.setTag(null);
        setRootTag(root);
        // The first pass runs with a null activity, so vback starts with no click listener.
        invalidateAll();
    }

    /**
     * Overwrites pending bits with the full-rebind bit 0x2 and schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 1 is the activity, and any other id returns false. A non-BaseActivity value makes the
     * cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (1 == variableId) {
            setActivity((BaseActivity) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Stores the activity before setting bit 0x1, so the scheduled pass reads it.
     * notifyPropertyChanged(1) informs observers of this binding.
     */
    public void setActivity(@Nullable BaseActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public BaseActivity getActivity() {
        return mActivity;
    }

    /**
     * No observed fields exist here (the constructor passes 0), so nothing ever reports a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshot and reset happen inside the lock, so a concurrent setActivity is never lost. Trace:
     * after construction the bits are 0x2 and the activity is null, so vback's listener is
     * cleared. A later setActivity(a) leaves 0x1, and 0x1 & 0x3 = 1, so vback gets the shared
     * listener pointed at a.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseActivity activity = mActivity;
        View.OnClickListener activityClickListener = null;
        if ((dirtyFlags & 0x3L) != 0 && activity != null) {
            // One listener is kept and pointed at the current activity; clicks go to its click(View).
            if (mActivityClickAndroidViewViewOnClickListener == null) {
                mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            activityClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(activity);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.vback.setOnClickListener(activityClickListener);
        }
    }

    @NonNull
    public static BaseIncludeTitleBarDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseIncludeTitleBarDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.base_include_title_bar_default, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BaseIncludeTitleBarDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseIncludeTitleBarDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds, so the tag check runs on the new root.
        return bind(inflater.inflate(R.layout.base_include_title_bar_default, null, false), bindingComponent);
    }

    @NonNull
    public static BaseIncludeTitleBarDefaultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseIncludeTitleBarDefaultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the root's tag names this layout; a missing tag shows as
        // null in the message.
        if (!"layout/base_include_title_bar_default_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BaseIncludeTitleBarDefaultBinding(bindingComponent, view);
    }

    /** Forwards a click to the activity's click(View); setValue(null) gives null, which clears the listeners. */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private BaseActivity value;

        /**
         * Returning null for a null activity lets the caller pass the result straight to
         * setOnClickListener and so remove the listener.
         */
        public OnClickListenerImpl setValue(BaseActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.click(arg0);
        }
    }
}
