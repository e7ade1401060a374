/*
 * Binds the feedback-suggestion layout to a FeedbackSuggestionActivity. It exposes the message
 * field, the counter, the cancel and submit texts, and the included title bar. The constructor
 * maps six slots and marks everything dirty. On each rebind with the activity or full-refresh bit
 * set, executeBindings does two things: it passes the activity to the title bar, and it installs a
 * single cached OnClickListenerImpl on both cancel and submit. That listener forwards each click
 * to the activity's click method. A null activity leaves both texts without a click listener.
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

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.my.view.activity.FeedbackSuggestionActivity;

@SuppressWarnings("unchecked")
public class MyActivityFeedbackSuggestionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root (0), the cancel and submit texts (1 and 2), the title bar include
        // (3), and the message field and counter (4 and 5).
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"base_include_title_bar_default"},
            new int[] {3},
            new int[] {R.layout.base_include_title_bar_default});
        // etMessage and tvCount have no bound expressions, so they are looked up by id and keep
        // their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_message, 4);
        sViewsWithIds.put(R.id.tv_count, 5);
    }
    // views
    @NonNull
    public final android.widget.EditText etMessage;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    public final com.garnorio.parent.tool.databinding.BaseIncludeTitleBarDefaultBinding titleBar;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvCount;
    @NonNull
    public final android.widget.TextView tvSubmit;
    // variables
    @Nullable
    private FeedbackSuggestionActivity mActivity;
    // listeners
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MyActivityFeedbackSuggestionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the included title bar, which is local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.etMessage = (android.widget.EditText) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar = (com.garnorio.parent.tool.databinding.BaseIncludeTitleBarDefaultBinding) bindings[3];
        setContainedBinding(this.titleBar);
        this.tvCancel = (android.widget.TextView) bindings[1];
        // tvCancel and tvSubmit were located by their binding tags during mapping; clearing the
        // tags removes those markers once the views are captured.
        this.tvCancel.setTag(null);
        this.tvCount = (android.widget.TextView) bindings[5];
        this.tvSubmit = (android.widget.TextView) bindings[2];
        this.tvSubmit.setTag(null);
        setRootTag(root);
        // Swaps the all-ones initial flags for 0x4, which makes the first pass install listeners.
        // The activity is still null then, so the listeners start cleared.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 requests a full refresh; 0x4 & 0x6 is non-zero, so the title bar update and
                // both listener assignments run next pass.
                mDirtyFlags = 0x4L;
        }
        // The included binding tracks its own dirty state and needs its own invalidation.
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
        // Also reports the title bar's unflushed work, which executeBindings flushes through
        // executeBindingsOn.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout accepts; any other id leaves the binding untouched
        // and returns false.
        if (1 == variableId) {
            setActivity((FeedbackSuggestionActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable FeedbackSuggestionActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id 1 that setVariable checks, then schedules a rebind so the listeners
        // follow the new activity.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public FeedbackSuggestionActivity getActivity() {
        return mActivity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.garnorio.parent.tool.databinding.BaseIncludeTitleBarDefaultBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.garnorio.parent.tool.databinding.BaseIncludeTitleBarDefaultBinding TitleBar, int fieldId) {
        // A change to the title bar's field 0 sets bit 0x1 and returns true. Any other field id is
        // not tracked here.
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
            // Taking and zeroing the flags in one locked step means a concurrent setActivity sets
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnorio.parent.tool.module.my.view.activity.FeedbackSuggestionActivity activity = mActivity;
        android.view.View.OnClickListener activityClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // The listener object is created on first use and reused afterwards; only its held
                // activity changes. With a null activity the local stays null, so the calls below
                // remove both click handlers.
                if (activity != null) {
                    // read activity::click
                    activityClickAndroidViewViewOnClickListener = (((mActivityClickAndroidViewViewOnClickListener == null) ? (mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityClickAndroidViewViewOnClickListener).setValue(activity));
                }
        }
        // The 0x6 mask ignores bit 0x1, so a title bar change alone skips the listener and
        // activity updates. For example, flags 0x3 still pass because of bit 0x2.
        if ((dirtyFlags & 0x6L) != 0) {

            this.titleBar.setActivity(activity);
            // Cancel and submit share one listener. The clicked view is passed along, so the
            // activity receives whichever text was tapped.
            this.tvCancel.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.tvSubmit.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
        // Flushes the included title bar's own bindings within this same pass.
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private FeedbackSuggestionActivity value;
        /**
         * Returns null for a null activity, so a caller that assigns the result installs no
         * listener instead of one holding null.
         */
        public OnClickListenerImpl setValue(FeedbackSuggestionActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls click on the activity stored by the last setValue. executeBindings installs
            // this object only after setValue was given a non-null activity.
            this.value.click(arg0); 
        }
    }

    @NonNull
    public static MyActivityFeedbackSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyActivityFeedbackSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MyActivityFeedbackSuggestionBinding)DataBindingUtil.<MyActivityFeedbackSuggestionBinding>inflate(inflater, R.layout.my_activity_feedback_suggestion, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MyActivityFeedbackSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyActivityFeedbackSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then relies on bind to check the root tag.
        return bind(inflater.inflate(R.layout.my_activity_feedback_suggestion, null, false), bindingComponent);
    }
    @NonNull
    public static MyActivityFeedbackSuggestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyActivityFeedbackSuggestionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag names this layout; a view from a different layout, or an untagged one, is
        // rejected with a RuntimeException.
        if (!"layout/my_activity_feedback_suggestion_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyActivityFeedbackSuggestionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
