/*
 * Connects a layout with a LinearLayout root and two clickable TextViews to a LoginResultActivity.
 * setActivity, or setVariable with id 1, stores the activity, marks it dirty and requests a
 * rebind. executeBindings then wraps the activity in one OnClickListenerImpl and sets that same
 * listener on both TextViews, so the activity's click method receives every click and can tell
 * them apart only by the view passed in. The dirty bits in mDirtyFlags are shared by these methods
 * and guarded by the binding's lock. Every static factory leads to the constructor.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.user.view.activity.LoginResultActivity;

/**
 * Binds the "not registered" login result screen. The register button and the back-to-login button
 * send their clicks to the activity's click(View).
 */
public class LoginActivityForResultBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nothing is included and no view is found by id; both TextViews and the root are located
        // through binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * One listener object serves both TextViews; it is created lazily and retargeted on later
     * passes.
     */
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // variables
    @Nullable
    private LoginResultActivity mActivity;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    public LoginActivityForResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root LinearLayout, 1 and 2 the two TextViews, matching the casts
        // that follow.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each mapped view has its marker tag cleared once it sits in its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Swaps the initial all-ones flags for the invalidate bit and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending activity bit, which is fine because the pass checks both bits
            // together.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 1 is the only variable; other ids leave state untouched and return false.
        boolean variableSet = true;
        // 1 is the binding id of "activity"
        if (1 == variableId) {
            setActivity((LoginResultActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable LoginResultActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 is the activity bit; other pending bits are kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public LoginResultActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, this never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared atomically so bits set during the pass are kept for the
            // next one.
            mDirtyFlags = 0;
        }
        LoginResultActivity activity = mActivity;
        View.OnClickListener activityClickAndroidViewViewOnClickListener = null;

        // The activity bit 0x1 or the invalidate bit 0x2 is enough; for instance flags 0x1 after a
        // later setActivity give 0x1 & 0x3 = 0x1, so the listener is retargeted.
        if ((dirtyFlags & 0x3L) != 0) {
            // For a null activity the listener stays null, which clears the click listener on both
            // TextViews.
            if (activity != null) {
                // read activity::click
                activityClickAndroidViewViewOnClickListener = (((mActivityClickAndroidViewViewOnClickListener == null) ? (mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityClickAndroidViewViewOnClickListener).setValue(activity));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both TextViews get the same listener object, or both get null.
            this.mboundView1.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private LoginResultActivity value;

        public OnClickListenerImpl setValue(LoginResultActivity value) {
            this.value = value;
            // A null return tells executeBindings to set no listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked view straight through, so the activity's click sees which
            // TextView was tapped.
            value.click(arg0);
        }
    }

    @NonNull
    public static LoginActivityForResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginActivityForResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LoginActivityForResultBinding>inflate(inflater, R.layout.login_activity_for_result, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LoginActivityForResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginActivityForResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the tag in bind.
        return bind(inflater.inflate(R.layout.login_activity_for_result, null, false), bindingComponent);
    }

    @NonNull
    public static LoginActivityForResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginActivityForResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is bound; anything else throws a RuntimeException
        // that includes the tag found.
        if (!"layout/login_activity_for_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginActivityForResultBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
