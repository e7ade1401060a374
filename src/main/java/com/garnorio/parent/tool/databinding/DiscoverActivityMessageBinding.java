/*
 * Binds the message-discovery screen: an included default title bar, portrait, date and row views
 * exposed as public fields, and three clickable entries (my campsite, my service, and the
 * notice-setting text). The DiscoverMessageActivity variable is stored by setActivity. In
 * executeBindings it is passed to the title bar and wrapped in one cached OnClickListenerImpl,
 * which becomes the click listener of all three entries. Pending work is kept as bits in
 * mDirtyFlags, set by the setter, invalidateAll and title bar field changes, and cleared in one
 * locked step at the start of each pass. Each pass ends by running the included title bar's
 * pending bindings.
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
import android.widget.TextView;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.im.view.activity.DiscoverMessageActivity;

public class DiscoverActivityMessageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivPortrait;
    @NonNull
    public final ImageView ivPortraitCampsite;
    @Nullable
    private DiscoverMessageActivity mActivity;
    /**
     * One listener is cached and reused across rebinds; each pass with a non-null activity
     * retargets it instead of allocating another.
     */
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a title bar field change, 0x2 a new activity, and 0x4 a full invalidation. It
     * starts at -1 until the constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout relativeMyCampsite;
    @NonNull
    public final RelativeLayout relativeMyService;
    @NonNull
    public final RelativeLayout relativeNotice;
    @NonNull
    public final RelativeLayout relativeService;
    @Nullable
    public final BaseIncludeTitleBarDefaultBinding titleBar;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvDateCampsite;
    @NonNull
    public final TextView tvOpenNoticeSetting;

    static {
        // There are eleven slots; slot 4, under the root at slot 0, is filled by the included
        // title bar binding rather than a plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"base_include_title_bar_default"}, new int[]{4},
                new int[]{R.layout.base_include_title_bar_default});
        // Views with ids but no bound expressions take slots 5 to 10; slots 1 to 3 are the three
        // clickable entries.
        sViewsWithIds = new SparseIntArray();
        DiscoverActivityMessageBinding.sViewsWithIds.put(R.id.relative_notice, 5);
        DiscoverActivityMessageBinding.sViewsWithIds.put(R.id.iv_portrait, 6);
        DiscoverActivityMessageBinding.sViewsWithIds.put(R.id.relative_service, 7);
        DiscoverActivityMessageBinding.sViewsWithIds.put(R.id.tv_date, 8);
        DiscoverActivityMessageBinding.sViewsWithIds.put(R.id.iv_portrait_campsite, 9);
        DiscoverActivityMessageBinding.sViewsWithIds.put(R.id.tv_date_campsite, 10);
    }

    public DiscoverActivityMessageBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 1 declares one observed local field, index 0, which is the included title bar
        // reported through onFieldChange.
        super(bindingComponent, root, 1);

        mDirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, root, 11, DiscoverActivityMessageBinding.sIncludes, DiscoverActivityMessageBinding.sViewsWithIds);
        this.ivPortrait = (ImageView) bindings[6];
        this.ivPortraitCampsite = (ImageView) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tags on the root and on the bound views are cleared once mapping has read them.
        this.mboundView0.setTag((Object) null);
        this.relativeMyCampsite = (RelativeLayout) bindings[3];
        this.relativeMyCampsite.setTag((Object) null);
        this.relativeMyService = (RelativeLayout) bindings[2];
        this.relativeMyService.setTag((Object) null);
        this.relativeNotice = (RelativeLayout) bindings[5];
        this.relativeService = (RelativeLayout) bindings[7];
        this.titleBar = (BaseIncludeTitleBarDefaultBinding) bindings[4];
        // Registering the include lets lifecycle changes and nested rebinds reach it.
        this.setContainedBinding(this.titleBar);
        this.tvDate = (TextView) bindings[8];
        this.tvDateCampsite = (TextView) bindings[10];
        this.tvOpenNoticeSetting = (TextView) bindings[1];
        this.tvOpenNoticeSetting.setTag((Object) null);
        this.setRootTag(root);
        // The first pass runs with bit 0x4, so the entries get their listener state and the title
        // bar gets the current activity, which may still be null.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // The include keeps its own flags apart from mDirtyFlags, so it must be invalidated
        // separately.
        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    /**
     * Returns true if this binding or the included title bar has unapplied changes. The own flags
     * are checked under the lock, while the include's check runs outside it.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 1 is the only one accepted; other ids return false without touching state. A
     * value of the wrong type for id 1 fails the cast with a ClassCastException.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        if (1 == variableId) {
            this.setActivity((DiscoverMessageActivity) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * The activity is stored first, then bit 0x2 is set so the scheduled pass rewires the
     * listeners and the title bar. Property id 1 is announced to observers in between.
     */
    public void setActivity(@Nullable final DiscoverMessageActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public DiscoverMessageActivity getActivity() {
        return this.mActivity;
    }

    /**
     * Forwarded so the included title bar follows the same lifecycle owner.
     */
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the title bar; any other id is not observed and reports no change.
        switch (localFieldId) {
            case 0: {
                return this.onChangeTitleBar((BaseIncludeTitleBarDefaultBinding) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeTitleBar(final BaseIncludeTitleBarDefaultBinding titleBar, final int fieldId) {
        // Only field id 0 from the title bar sets bit 0x1 and asks for a rebind by returning true;
        // other field ids are ignored.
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
        // Flags are read and zeroed in one locked step, so bits set while the rest of the method
        // runs start a new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final DiscoverMessageActivity activity = this.mActivity;
        // This stays null when there is no activity, so the three entries then receive a null
        // listener and stop handling clicks.
        OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener = null;
        // Mask 0x6 covers a new activity and full invalidation. For example, a title bar change
        // alone leaves 0x1, and 0x1 & 0x6 = 0, so neither the listener nor the title bar's
        // activity is touched.
        if ((dirtyFlags & 0x6L) != 0L && activity != null) {
            if (this.mActivityClickAndroidViewViewOnClickListener == null) {
                mActivityClickAndroidViewViewOnClickListener = (this.mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl());
            } else {
                mActivityClickAndroidViewViewOnClickListener = this.mActivityClickAndroidViewViewOnClickListener;
            }
            // For a non-null activity, setValue returns the listener itself, so the local now
            // holds the live listener.
            mActivityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(activity);
        }
        // The title bar receives the activity even when it is null, while each entry gets either
        // the shared listener or null.
        if ((dirtyFlags & 0x6L) != 0L) {
            this.relativeMyCampsite.setOnClickListener(mActivityClickAndroidViewViewOnClickListener);
            this.relativeMyService.setOnClickListener(mActivityClickAndroidViewViewOnClickListener);
            this.titleBar.setActivity(activity);
            this.tvOpenNoticeSetting.setOnClickListener(mActivityClickAndroidViewViewOnClickListener);
        }
        // Runs the include's pending bindings in this same pass, after it has received the
        // activity.
        executeBindingsOn(this.titleBar);
    }

    @NonNull
    public static DiscoverActivityMessageBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiscoverActivityMessageBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot,
                                                        @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.discover_activity_message, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DiscoverActivityMessageBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiscoverActivityMessageBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.discover_activity_message, null, false), bindingComponent);
    }

    @NonNull
    public static DiscoverActivityMessageBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiscoverActivityMessageBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root of this layout carries the tag layout/discover_activity_message_0. Any other
        // view, including an untagged one, fails with a RuntimeException that names the tag found.
        if (!"layout/discover_activity_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DiscoverActivityMessageBinding(bindingComponent, view);
    }

    /**
     * Forwards each click to the stored activity's click method along with the tapped view, so the
     * three entries share one handler.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private DiscoverMessageActivity value;

        /**
         * Returns null for a null activity, so the result can be passed straight to
         * setOnClickListener to clear the listener.
         */
        public OnClickListenerImpl setValue(final DiscoverMessageActivity value) {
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
