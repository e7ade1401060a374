/*
 * Connects the campsite action detail layout to a CampsiteActionDetailActivity. Taps on the two
 * frame buttons go to that activity's click method, and the same activity is handed to the
 * included title bar binding. The static inflate and bind factories build an instance; its
 * constructor maps the layout's eight views into fields and then marks everything dirty.
 * setActivity, invalidateAll and title bar changes each set a bit in mDirtyFlags and request a
 * rebind. executeBindings then reads and clears those bits under the lock, and reapplies the
 * listeners only when the activity bit or the full-invalidate bit is set.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.campsite.view.activity.CampsiteActionDetailActivity;

public  class  CampsiteActivityActionDetailBinding extends ViewDataBinding    {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout flAddToCart;
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final FrameLayout flOnlineConsult;
    @NonNull
    public final ProgressBar progress;
    @Nullable
    public final BaseIncludeWebTitleBarBinding titleBar;
    @NonNull
    public final TextView tvOnlineConsult;
    @NonNull
    public final View viewLine;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private CampsiteActionDetailActivity mActivity;
    /**
     * Created on the first bind that has a non-null activity, then reused, with setValue swapping
     * in the current activity.
     */
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    /**
     * Bit 1 marks a title bar change, bit 2 a new activity and bit 4 a full invalidate;
     * executeBindings tests the mask 6, so either bit 2 or bit 4 reapplies the listeners.
     */
    private long mDirtyFlags = -1L;

    /**
     * The count 1 is the number of observed local fields; field 0 is the included title bar, which
     * onFieldChange routes to onChangeTitleBar.
     */
    public CampsiteActivityActionDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Fills eight slots: 0 is the root, 1 and 2 are the two click targets, 3 is the title bar
        // from sIncludes, and 4 to 7 are views found by id through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.flAddToCart = (FrameLayout)bindings[2];
        // Only the views in slots 0 to 2 have their tags cleared after mapping; views found purely
        // by id keep theirs.
        this.flAddToCart.setTag((Object)null);
        this.flContent = (FrameLayout)bindings[5];
        this.flOnlineConsult = (FrameLayout)bindings[1];
        this.flOnlineConsult.setTag((Object)null);
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.progress = (ProgressBar)bindings[4];
        this.titleBar = (BaseIncludeWebTitleBarBinding)bindings[3];
        this.setContainedBinding(this.titleBar);
        this.tvOnlineConsult = (TextView)bindings[6];
        this.viewLine = (View)bindings[7];
        this.setRootTag(root);
        // Comes last so every field, the title bar included, is assigned before the first rebind
        // is requested.
        this.invalidateAll();
    }

    static {
        // A single include on the root view places the title bar layout in slot 3 of the binding
        // array.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"base_include_web_title_bar"}, new int[]{3}, new int[]{R.layout.base_include_web_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress, 4);
        sViewsWithIds.put(R.id.fl_content, 5);
        sViewsWithIds.put(R.id.tv_online_consult, 6);
        sViewsWithIds.put(R.id.view_line, 7);
    }

    /**
     * Sets the flags to exactly 4 and drops any other pending bits, because bit 4 alone already
     * passes the mask in executeBindings; the title bar is invalidated too.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    /**
     * Reports pending work if any local bit is set, and otherwise asks the title bar, so dirty
     * state in either binding counts.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.titleBar.hasPendingBindings();
    }

    /**
     * Only variable id 1 is accepted, and it goes to setActivity; any other id returns false and
     * changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.setActivity((CampsiteActionDetailActivity)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Null is allowed; on the next pass it clears both click listeners and the title bar's
     * activity.
     */
    public void setActivity(@Nullable CampsiteActionDetailActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public CampsiteActionDetailActivity getActivity() {
        return this.mActivity;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeTitleBar((BaseIncludeWebTitleBarBinding)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 sets bit 1 and returns true. Bit 1 alone fails the mask 6, so such a change
     * only leads to executeBindingsOn for the title bar.
     */
    private boolean onChangeTitleBar(BaseIncludeWebTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a bit set while the rest of
            // this method runs survives for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CampsiteActionDetailActivity activity = this.mActivity;
        View.OnClickListener activityClickAndroidViewViewOnClickListener = null;
        // Example: after setActivity only, dirtyFlags is 2, and 2 & 6 is 2, so the listener is
        // prepared; after only a title bar change it is 1, 1 & 6 is 0, and both blocks are
        // skipped.
        if ((dirtyFlags & 6L) != 0L && activity != null) {
            if (this.mActivityClickAndroidViewViewOnClickListener == null) {
                this.mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }

            activityClickAndroidViewViewOnClickListener = this.mActivityClickAndroidViewViewOnClickListener.setValue(activity);
        }

        // Runs even when the activity is null, so both buttons get a null listener.
        if ((dirtyFlags & 6L) != 0L) {
            this.flAddToCart.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.flOnlineConsult.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.titleBar.setActivity(activity);
        }

        // The title bar's own pending bindings run on every pass, whatever the local flags were.
        this.executeBindingsOn(this.titleBar);
    }

    @NonNull
    public static CampsiteActivityActionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CampsiteActivityActionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CampsiteActivityActionDetailBinding)DataBindingUtil.inflate(inflater, R.layout.campsite_activity_action_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CampsiteActivityActionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CampsiteActivityActionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check applies here
        // as well.
        return bind(inflater.inflate(R.layout.campsite_activity_action_detail, null, false), bindingComponent);
    }

    @NonNull
    public static CampsiteActivityActionDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CampsiteActivityActionDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The data binding library tags this layout's root with this string; a view with any other
        // tag, or none, makes this throw a RuntimeException.
        if (!"layout/campsite_activity_action_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new CampsiteActivityActionDetailBinding(bindingComponent, view);
        }
    }

    /**
     * Holds one activity and passes every click on the views it is attached to on to that
     * activity's click method.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private CampsiteActionDetailActivity value;

        public OnClickListenerImpl() {
        }

        /**
         * Returns itself for a non-null activity and null otherwise, so a null activity leaves the
         * views with no listener.
         */
        public CampsiteActivityActionDetailBinding.OnClickListenerImpl setValue(CampsiteActionDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.click(arg0);
        }
    }
}
