/*
 * Binds a title bar layout with a clickable back area on the left and a clickable right text, plus
 * title, count and divider views exposed as public fields. A BaseActivity is the one variable.
 * Once it is set, executeBindings attaches a single reusable OnClickListenerImpl to the back area
 * and the right text, so both clicks reach the activity's click method along with the tapped view.
 * Pending work is kept as bits in mDirtyFlags: setActivity and invalidateAll set them, and
 * executeBindings takes and clears them under the lock. It has no included layout and observes no
 * fields, so its pending state is its own flags alone.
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

public class CommonIncludeTitleBarLeftImageRightTextBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivBack;
    @Nullable
    private BaseActivity mActivity;
    /**
     * One listener is cached and reused across rebinds, so a new activity only retargets it
     * instead of allocating another.
     */
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a new activity and bit 0x2 a full invalidation; the field starts at -1 until
     * the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout relativeBack;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewLine;

    static {
        // With no included layouts, mapBindings fills the array with plain views only.
        sIncludes = null;
        // Views with ids but no bound expressions take slots 3 to 6; slots 1 and 2 are the two
        // clickable views that receive listeners.
        sViewsWithIds = new SparseIntArray();
        CommonIncludeTitleBarLeftImageRightTextBinding.sViewsWithIds.put(R.id.iv_back, 3);
        CommonIncludeTitleBarLeftImageRightTextBinding.sViewsWithIds.put(R.id.tv_title, 4);
        CommonIncludeTitleBarLeftImageRightTextBinding.sViewsWithIds.put(R.id.tv_count, 5);
        CommonIncludeTitleBarLeftImageRightTextBinding.sViewsWithIds.put(R.id.view_line, 6);
    }

    public CommonIncludeTitleBarLeftImageRightTextBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 0 means there are no observed local fields, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);

        mDirtyFlags = -1L;
        // The array has seven slots: the root at 0, the two clickable views at 1 and 2, and the
        // id-only views at 3 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, CommonIncludeTitleBarLeftImageRightTextBinding.sIncludes, CommonIncludeTitleBarLeftImageRightTextBinding.sViewsWithIds);
        this.ivBack = (ImageView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.relativeBack = (RelativeLayout) bindings[1];
        // Tags on bound views are cleared once mapping has read them, leaving the views with a
        // null tag.
        this.relativeBack.setTag((Object) null);
        this.tvCount = (TextView) bindings[5];
        this.tvRight = (TextView) bindings[2];
        this.tvRight.setTag((Object) null);
        this.tvTitle = (TextView) bindings[4];
        this.viewLine = (View) bindings[6];
        this.setRootTag(root);
        // Setting bit 0x2 makes the first pass run the click wiring even before any activity is
        // set, which leaves both listeners null.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    /**
     * Only the own flags are checked, because there is no included binding to ask.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Variable id 1 is the only one accepted. Other ids return false without touching state, and a
     * value of the wrong type for id 1 fails the cast.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        if (1 == variableId) {
            this.setActivity((BaseActivity) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Sets bit 0x1 and schedules a rebind; the listeners are not changed until executeBindings
     * runs.
     */
    public void setActivity(@Nullable final BaseActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public BaseActivity getActivity() {
        return this.mActivity;
    }

    /**
     * With no observed fields, no outside change is ever treated as needing a rebind.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final BaseActivity activity = this.mActivity;
        // This stays null unless an activity is present, so with a null activity both views
        // receive a null listener and stop reacting to clicks.
        OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener = null;
        // Mask 0x3 covers a new activity and full invalidation. For example, setActivity(a) leaves
        // 0x1, and 0x1 & 0x3 = 0x1, so the cached listener is created if missing and then pointed
        // at a.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            if (activity != null) {
                if (this.mActivityClickAndroidViewViewOnClickListener == null) {
                    mActivityClickAndroidViewViewOnClickListener = (this.mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl());
                } else {
                    mActivityClickAndroidViewViewOnClickListener = this.mActivityClickAndroidViewViewOnClickListener;
                }
                // For a non-null activity, setValue returns the listener itself, so the local now
                // holds the live listener.
                mActivityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(activity);
            }
        }
        // Both views share one listener; the activity's click receives the tapped view as its
        // argument.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.relativeBack.setOnClickListener(mActivityClickAndroidViewViewOnClickListener);
            this.tvRight.setOnClickListener(mActivityClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static CommonIncludeTitleBarLeftImageRightTextBinding inflate(@NonNull final LayoutInflater inflater,
                                                                        @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonIncludeTitleBarLeftImageRightTextBinding inflate(@NonNull final LayoutInflater inflater,
                                                                        @Nullable final ViewGroup root, final boolean attachToRoot,
                                                                        @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.common_include_title_bar_left_image_right_text, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CommonIncludeTitleBarLeftImageRightTextBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonIncludeTitleBarLeftImageRightTextBinding inflate(@NonNull final LayoutInflater inflater,
                                                                        @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.common_include_title_bar_left_image_right_text, null, false), bindingComponent);
    }

    @NonNull
    public static CommonIncludeTitleBarLeftImageRightTextBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonIncludeTitleBarLeftImageRightTextBinding bind(@NonNull final View view,
                                                                     @Nullable final DataBindingComponent bindingComponent) {
        // The root of this layout carries the tag
        // layout/common_include_title_bar_left_image_right_text_0. Any other view, including an
        // untagged one, fails with a RuntimeException that names the tag found.
        if (!"layout/common_include_title_bar_left_image_right_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonIncludeTitleBarLeftImageRightTextBinding(bindingComponent, view);
    }

    /**
     * Forwards clicks to the stored activity. The binding keeps one instance and retargets it on
     * each rebind that has an activity.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private BaseActivity value;

        /**
         * Returns null for a null activity, so the result can go straight to setOnClickListener
         * and clear the listener.
         */
        public OnClickListenerImpl setValue(final BaseActivity value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        /**
         * The binding attaches this listener only after setValue has received a non-null activity,
         * so value is set whenever a click arrives.
         */
        public void onClick(final View arg0) {
            this.value.click(arg0);
        }
    }
}
