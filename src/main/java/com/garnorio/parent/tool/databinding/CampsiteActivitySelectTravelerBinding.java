/*
 * Binds the select-traveler screen's views to public fields and routes clicks on ivBack, tvSave
 * and tvAddTraveler to the click method of the attached CampsiteSelectTravelerActivity.
 * Construction fills an 8-slot array, reads the fields from it, and requests a full rebind.
 * setActivity stores the activity and sets dirty bit 1. executeBindings takes and clears the bits
 * under the object lock, then attaches a single cached listener to the three clickable views, or
 * null when no activity is set.
 */
package com.garnorio.parent.tool.databinding;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.campsite.view.activity.CampsiteSelectTravelerActivity;

public class CampsiteActivitySelectTravelerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists only the ID-located views, in slots 4 to 7; slot 0 is the root and slots 1 to 3 are
     * the clickable views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout flTitle;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private CampsiteSelectTravelerActivity mActivity;
    /**
     * Value 1 means the activity changed and value 2 means rebind everything; the mask 3 in
     * executeBindings reacts to either bit.
     */
    private long mDirtyFlags;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvAddTraveler;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewLineTitle;
    /**
     * Created once on the first binding pass that has an activity, then reused with setValue on
     * later passes.
     */
    private CampsiteActivitySelectTravelerBinding.OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_title, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.view_line_title, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }

    public CampsiteActivitySelectTravelerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 8 slots hold indices 0 through 7, the highest being recycler_view at 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.flTitle = (FrameLayout) bindings[4];
        this.ivBack = (ImageView) bindings[1];
        // Tags are cleared only on the root and the clickable views; flTitle, tvTitle,
        // viewLineTitle and recyclerView keep theirs.
        this.ivBack.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[7];
        this.tvAddTraveler = (TextView) bindings[3];
        this.tvAddTraveler.setTag(null);
        this.tvSave = (TextView) bindings[2];
        this.tvSave.setTag(null);
        this.tvTitle = (TextView) bindings[5];
        this.viewLineTitle = (View) bindings[6];
        this.setRootTag(root);
        // Sets the dirty bits to 2, so the first pass wires the three views even with no activity,
        // passing null.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work whenever any dirty bit remains set.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only variable ID 1; any other ID returns false so the caller knows nothing was
        // stored.
        if (1 == variableId) {
            this.setActivity((CampsiteSelectTravelerActivity) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setActivity(@Nullable CampsiteSelectTravelerActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // The bit is set under the lock so it cannot be lost between the snapshot and clear in
            // executeBindings.
            this.mDirtyFlags |= 1L;
        }

        // Notifies property 1 first, then schedules the pass that applies the new activity.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public CampsiteSelectTravelerActivity getActivity() {
        return this.mActivity;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this always reports that nothing changed.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies the bits and zeroes them atomically, so each setActivity leads to at least
            // one later pass that sees it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CampsiteSelectTravelerActivity activity = this.mActivity;
        CampsiteActivitySelectTravelerBinding.OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;
        // Example: setActivity(null) sets flags to 1, 1 & 3 = 1, but activity is null, so this
        // block is skipped and null listeners are applied below.
        if ((dirtyFlags & 3L) != 0L && activity != null) {
            CampsiteActivitySelectTravelerBinding.OnClickListenerImpl innerActivityClickAndroidViewViewOnClickListener = this.mActivityClickAndroidViewViewOnClickListener;
            if (this.mActivityClickAndroidViewViewOnClickListener == null) {
                innerActivityClickAndroidViewViewOnClickListener = new CampsiteActivitySelectTravelerBinding.OnClickListenerImpl();
                this.mActivityClickAndroidViewViewOnClickListener = innerActivityClickAndroidViewViewOnClickListener;
            }

            // setValue hands back the cached instance for a non-null activity.
            activityClickAndroidViewViewOnClickListener = innerActivityClickAndroidViewViewOnClickListener.setValue(activity);
        }

        // Runs whenever bit 1 or 2 was set, so clearing the activity also clears the listeners.
        if ((dirtyFlags & 3L) != 0L) {
            this.ivBack.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.tvAddTraveler.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.tvSave.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }

    }

    @NonNull
    public static CampsiteActivitySelectTravelerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CampsiteActivitySelectTravelerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, the parent's layout params apply; attachToRoot controls whether the view
        // is also added.
        return (CampsiteActivitySelectTravelerBinding) DataBindingUtil.inflate(inflater, R.layout.campsite_activity_select_traveler, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CampsiteActivitySelectTravelerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CampsiteActivitySelectTravelerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and passes the view to bind, which checks its tag.
        return bind(inflater.inflate(R.layout.campsite_activity_select_traveler, null, false), bindingComponent);
    }

    @NonNull
    public static CampsiteActivitySelectTravelerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CampsiteActivitySelectTravelerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this layout's, including none, makes bind throw RuntimeException.
        if (!"layout/campsite_activity_select_traveler_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new CampsiteActivitySelectTravelerBinding(bindingComponent, view);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private CampsiteSelectTravelerActivity value;

        public CampsiteActivitySelectTravelerBinding.OnClickListenerImpl setValue(CampsiteSelectTravelerActivity value) {
            this.value = value;
            // null means no listener at all, so a view never calls into a missing activity.
            return value == null ? null : this;
        }

        public void onClick(View v) {
            // Forwards the clicked view so the activity can tell ivBack, tvSave and tvAddTraveler
            // apart.
            this.value.click(v);
        }
    }
}
