/*
 * Binds the selectable course detail screen: a root relative layout, an included web title bar,
 * two frame layouts used as buttons, a progress bar, a content frame, a text view and a divider
 * view. Setting the activity through setActivity or setVariable sets a dirty bit and requests a
 * rebind. On the next executeBindings, both frame-layout buttons get the same click listener,
 * which calls the activity's click method, and the activity is also passed to the title bar
 * binding. Title bar changes come back through onFieldChange, and all flags are read and reset
 * under the instance lock.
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
import com.garnorio.parent.tool.module.extra.view.activity.ExtraSelectableCourseDetailActivity;

public class ExtraActivitySelectableCourseDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the root in slot 0 includes the web title bar into slot 3, slots 1 and 2
        // are the two tagged frame layouts, and slots 4 to 7 are views found by their ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"base_include_web_title_bar"}, new int[] {3}, new int[] {R.layout.base_include_web_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress, 4);
        sViewsWithIds.put(R.id.fl_content, 5);
        sViewsWithIds.put(R.id.tv_online_consult, 6);
        sViewsWithIds.put(R.id.view_line, 7);
    }
    /**
     * One listener is shared by both clickable frames and reused across rebinds; it is created on
     * the first pass that has a non-null activity.
     */
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    // views
    @NonNull
    public final FrameLayout flAddToCart;
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final FrameLayout flOnlineConsult;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final ProgressBar progress;
    @Nullable
    public final com.garnorio.parent.tool.databinding.BaseIncludeWebTitleBarBinding titleBar;
    @NonNull
    public final TextView tvOnlineConsult;
    @NonNull
    public final View viewLine;
    // variables
    @Nullable
    private ExtraSelectableCourseDetailActivity mActivity;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    public ExtraActivitySelectableCourseDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A local-field count of 1, for the included title bar, which onFieldChange sees as local
        // id 0.
        super(bindingComponent, root, 1);
        // The returned array is indexed by the slot numbers above, and each cast below depends on
        // the layout placing a view of that type in that slot.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.flAddToCart = (FrameLayout) bindings[2];
        this.flAddToCart.setTag(null);
        this.flContent = (FrameLayout) bindings[5];
        this.flOnlineConsult = (FrameLayout) bindings[1];
        // Only the views bound by tag have their tags cleared; the ones found by id (flContent,
        // progress, tvOnlineConsult, viewLine) keep theirs.
        this.flOnlineConsult.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress = (ProgressBar) bindings[4];
        this.titleBar = (com.garnorio.parent.tool.databinding.BaseIncludeWebTitleBarBinding) bindings[3];
        // Registers the title bar as a child so that its property changes arrive in onFieldChange
        // with local id 0.
        setContainedBinding(this.titleBar);
        this.tvOnlineConsult = (TextView) bindings[6];
        this.viewLine = (View) bindings[7];
        setRootTag(root);
        // Leaves the flags at 0x4 and schedules the first pass; because 0x4 & 0x6 is non-zero,
        // that pass sets the listeners even when the activity is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidate replaces any pending bits with the single 0x4 bit instead of
                // OR-ing, which is enough because 0x4 alone already selects every binding branch.
                mDirtyFlags = 0x4L;
        }
        // The child binding is invalidated along with this one, or the title bar would skip its
        // own views on the next pass.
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
        // The title bar is rebound on every pass, so its pending work must also make this binding
        // report pending.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout declares; other ids return false without touching
        // any state.
        if (1 == variableId) {
            setActivity((ExtraSelectableCourseDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable ExtraSelectableCourseDetailActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // 0x2 is the activity bit, and OR-ing it keeps an earlier 0x1 or 0x4 so that no
            // pending change is dropped.
            mDirtyFlags |= 0x2L;
        }
        // Tells registered property-change callbacks that field 1 changed, before the rebind is
        // requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public ExtraSelectableCourseDetailActivity getActivity() {
        return mActivity;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title bar shares the lifecycle owner so that it observes under the same
        // lifecycle as the parent.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the only observed field; any other id falls through and reports no
                // change.
                return onChangeTitleBar((com.garnorio.parent.tool.databinding.BaseIncludeWebTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.garnorio.parent.tool.databinding.BaseIncludeWebTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 lies outside the 0x6 mask used in executeBindings, so a title bar
                    // change on its own leaves the click listeners untouched.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying the flags and zeroing them inside one lock means a setter running during the
        // rest of this pass sets a fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExtraSelectableCourseDetailActivity activity = mActivity;
        android.view.View.OnClickListener activityClickAndroidViewViewOnClickListener = null;

        // Worked case: after setActivity on a bound view the flags are 0x2, and 0x2 & 0x6 = 0x2,
        // so this branch runs; with only 0x1 set, 0x1 & 0x6 = 0 and it is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

                // If the activity is null, the listener stays null and both frames below lose
                // their click handlers.
                if (activity != null) {
                    // read activity::click
                    activityClickAndroidViewViewOnClickListener = (((mActivityClickAndroidViewViewOnClickListener == null) ? (mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActivityClickAndroidViewViewOnClickListener).setValue(activity));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Both frames get the same listener, so the activity's click method has to tell them
            // apart by the view it receives.
            this.flAddToCart.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.flOnlineConsult.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            // The title bar receives the same activity, including null, each time the activity or
            // a full invalidate is dirty.
            this.titleBar.setActivity(activity);
        }
        // Runs the child binding's pending work inside this pass whether or not any bit above was
        // set.
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ExtraSelectableCourseDetailActivity value;
        public OnClickListenerImpl setValue(ExtraSelectableCourseDetailActivity value) {
            this.value = value;
            // A null activity yields a null listener, which clears the handler on the views that
            // receive it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Only installed after setValue stored a non-null activity, so the call has a target
            // at the time the listener is set.
            value.click(arg0); 
        }
    }
    @NonNull
    public static ExtraActivitySelectableCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExtraActivitySelectableCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ExtraActivitySelectableCourseDetailBinding)DataBindingUtil.<ExtraActivitySelectableCourseDetailBinding>inflate(inflater, com.garnorio.parent.tool.R.layout.extra_activity_selectable_course_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ExtraActivitySelectableCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExtraActivitySelectableCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached with no parent; bind then checks that the root carries this layout's
        // tag.
        return bind(inflater.inflate(com.garnorio.parent.tool.R.layout.extra_activity_selectable_course_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ExtraActivitySelectableCourseDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExtraActivitySelectableCourseDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag does not match this layout throws here, before any slot is cast to a
        // wrong view type.
        if (!"layout/extra_activity_selectable_course_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExtraActivitySelectableCourseDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
