/*
 * Binds the about screen's layout to an AboutEtonkidsActivity and holds an included title bar as
 * its own nested binding. The constructor maps seven views, registers the title bar as a contained
 * binding and forces a full first pass. setActivity sets dirty bit 0x2, invalidateAll sets 0x4,
 * and a change reported by the title bar sets 0x1. On an activity change or full refresh,
 * executeBindings gives the four clickable rows one shared listener that calls the activity's
 * click method and hands the activity to the title bar. Every pass ends by running the title bar's
 * own pending bindings.
 */
package com.garnorio.parent.tool.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.my.view.activity.AboutEtonkidsActivity;

public class MyActivityAboutEtonkidsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all: the root's layout includes the default title bar, whose binding
        // lands in slot 5, and only tv_copyright is found by id, in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"base_include_title_bar_default"},
            new int[] {5},
            new int[] {com.garnorio.parent.tool.R.layout.base_include_title_bar_default});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_copyright, 6);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout aboutTip;
    @NonNull
    public final android.widget.RelativeLayout giveScore;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout privacyPolicy;
    @Nullable
    public final BaseIncludeTitleBarDefaultBinding titleBar;
    @NonNull
    public final android.widget.TextView tvCopyright;
    @NonNull
    public final android.widget.RelativeLayout useHelp;
    // variables
    @Nullable
    private AboutEtonkidsActivity mActivity;
    // listeners
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MyActivityAboutEtonkidsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.aboutTip = (android.widget.RelativeLayout) bindings[1];
        this.aboutTip.setTag(null);
        this.giveScore = (android.widget.RelativeLayout) bindings[3];
        this.giveScore.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.privacyPolicy = (android.widget.RelativeLayout) bindings[4];
        this.privacyPolicy.setTag(null);
        this.titleBar = (BaseIncludeTitleBarDefaultBinding) bindings[5];
        // Registers the nested binding with this one, so changes it reports arrive at
        // onFieldChange as local field 0.
        setContainedBinding(this.titleBar);
        this.tvCopyright = (android.widget.TextView) bindings[6];
        this.useHelp = (android.widget.RelativeLayout) bindings[2];
        this.useHelp.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The nested bar is invalidated as well, so a full refresh here also redoes every binding
        // inside the title bar.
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
        // Pending work in the title bar counts as pending here, because executeBindings below is
        // what runs it.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is recognised; other ids return false and change nothing.
        if (1 == variableId) {
            setActivity((AboutEtonkidsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable AboutEtonkidsActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public AboutEtonkidsActivity getActivity() {
        return mActivity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title bar observes the same lifecycle owner as this binding.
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
        switch (fieldId) {
            // Field id 0 from the title bar sets bit 0x1 and returns true so a rebind follows; any
            // other field id is ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // activity
        AboutEtonkidsActivity Activity = mActivity;
        // activity != null
        boolean ActivityJavaLangObjectNull = false;
        // activity.click
        OnClickListenerImpl ActivityClickAndroidViewViewOnClickListener = null;



        ActivityJavaLangObjectNull = (Activity) != (null);
        // Mask 0x6 is the activity bit or the full-refresh bit. Example: flags of 0x1 after a
        // title bar change give 0x1 & 0x6 == 0, so the listeners and the title bar's activity stay
        // as they were.
        if ((dirtyFlags & 0x6L) != 0 && ActivityJavaLangObjectNull) {


            // A single listener object is created once and shared by all four rows; each pass only
            // repoints it at the current activity.
            if (mActivityClickAndroidViewViewOnClickListener == null) {
                mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            ActivityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(Activity);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null activity the local listener is still null here, so all four rows lose
            // their listener and the title bar is given null.
            this.aboutTip.setOnClickListener(ActivityClickAndroidViewViewOnClickListener);
            this.giveScore.setOnClickListener(ActivityClickAndroidViewViewOnClickListener);
            this.privacyPolicy.setOnClickListener(ActivityClickAndroidViewViewOnClickListener);
            this.titleBar.setActivity(Activity);
            this.useHelp.setOnClickListener(ActivityClickAndroidViewViewOnClickListener);
        }
        // Sits outside the mask check so the title bar's own pending changes are applied on every
        // pass of this binding, including passes caused only by bit 0x1.
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private AboutEtonkidsActivity value;
        public OnClickListenerImpl setValue(AboutEtonkidsActivity value) {
            this.value = value;
            // Returning null for a null activity lets the result go straight into
            // setOnClickListener to clear it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.click(arg0); 
        }
    }

    @NonNull
    public static MyActivityAboutEtonkidsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyActivityAboutEtonkidsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (MyActivityAboutEtonkidsBinding)android.databinding.DataBindingUtil.<MyActivityAboutEtonkidsBinding>inflate(inflater, R.layout.my_activity_about_etonkids, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MyActivityAboutEtonkidsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyActivityAboutEtonkidsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.my_activity_about_etonkids, null, false), bindingComponent);
    }
    @NonNull
    public static MyActivityAboutEtonkidsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyActivityAboutEtonkidsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any root not carrying this layout's tag is rejected with a RuntimeException before the
        // constructor's casts run.
        if (!"layout/my_activity_about_etonkids_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyActivityAboutEtonkidsBinding(bindingComponent, view);
    }


}
