/*
 * Binds the login_activity_submit_message_on_line layout to a SubmitMessageOnLineActivity,
 * exposing its form fields and labels and sending taps on five views to the activity's click
 * method. setActivity or setVariable(1, ...) stores the activity, sets dirty bit 2 and schedules a
 * rebind. executeBindings then takes and clears the dirty bits and builds or reuses one shared
 * OnClickListenerImpl aimed at the activity. It sets that listener on the relation, campus and
 * class rows and on the verify and submit texts. The same pass hands the activity to the included
 * title bar and then runs that bar's bindings, while views known only by id are exposed as fields
 * and get nothing bound here.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.user.view.activity.SubmitMessageOnLineActivity;

public class LoginActivitySubmitMessageOnLineBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final EditText etBabyName;
    public final EditText etName;
    public final EditText etStudentNum;
    public final LinearLayout llStudentInfo;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout relativeCampus;
    @NonNull
    public final RelativeLayout relativeClass;
    @NonNull
    public final RelativeLayout relativeRelation;
    /**
     * The included binding sits in slot 6 and is observed as local field 0.
     */
    @Nullable
    public final CommonIncludeTitleBarLeftImageRightTextBinding titleBar;
    public final TextView tvBabyName;
    public final TextView tvBabyRelation;
    public final TextView tvCampus;
    public final TextView tvClass;
    public final TextView tvClassLeft;
    public final TextView tvLeft;
    public final TextView tvNameLeft;
    public final TextView tvPhoneNum;
    public final TextView tvPhoneNumName;
    public final TextView tvRelationLeft;
    public final TextView tvStudentInfoHint;
    public final TextView tvStudentNumName;
    @NonNull
    public final TextView tvSubmitMsgOnLine;
    @NonNull
    public final TextView tvVerify;
    /**
     * Cached across passes, so each rebind reuses one listener and only swaps the activity it
     * forwards to.
     */
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    @Nullable
    private SubmitMessageOnLineActivity mActivity;
    private long mDirtyFlags;

    /**
     * Forwards clicks to the activity held in value; one instance is shared by every view this
     * binding wires.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private SubmitMessageOnLineActivity value;

        public OnClickListenerImpl setValue(SubmitMessageOnLineActivity value) {
            this.value = value;
            // Returns null for a null activity, so the result can go straight to
            // setOnClickListener and remove the listener.
            return value == null ? null : this;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View arg0) {
            // The tapped view is passed on, so the activity's click receives which of the wired
            // views was tapped.
            this.value.click(arg0);
        }
    }

    static {
        // There are 23 slots: 0 is the root, 1-5 are the clickable views, 6 is the included title
        // bar and 7-22 are the id-only views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The title bar is included under the root view in slot 0 and stored in slot 6.
        sIncludes.setIncludes(0, new String[]{"common_include_title_bar_left_image_right_text"}, new int[]{6}, new int[]{R.layout.common_include_title_bar_left_image_right_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_phone_num_name, 7);
        sViewsWithIds.put(R.id.tv_phone_num, 8);
        sViewsWithIds.put(R.id.tv_name_left, 9);
        sViewsWithIds.put(R.id.et_name, 10);
        sViewsWithIds.put(R.id.tv_relation_left, 11);
        sViewsWithIds.put(R.id.tv_baby_relation, 12);
        sViewsWithIds.put(R.id.tv_baby_name, 13);
        sViewsWithIds.put(R.id.et_baby_name, 14);
        sViewsWithIds.put(R.id.tv_student_num_name, 15);
        sViewsWithIds.put(R.id.et_student_num, 16);
        sViewsWithIds.put(R.id.tv_student_info_hint, 17);
        sViewsWithIds.put(R.id.ll_student_info, 18);
        sViewsWithIds.put(R.id.tv_left, 19);
        sViewsWithIds.put(R.id.tv_campus, 20);
        sViewsWithIds.put(R.id.tv_class_left, 21);
        sViewsWithIds.put(R.id.tv_class, 22);
    }

    public LoginActivitySubmitMessageOnLineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one observed local field, the included title bar.
        super(bindingComponent, root, 1);
        // All bits stay set until invalidateAll narrows them to bit 4.
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.etBabyName = (EditText) bindings[14];
        this.etName = (EditText) bindings[10];
        this.etStudentNum = (EditText) bindings[16];
        this.llStudentInfo = (LinearLayout) bindings[18];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Views in slots 0-5 each have the tag mapBindings used to find them cleared after lookup;
        // id-only views are found by id and have no tag cleared here.
        this.mboundView0.setTag(null);
        this.relativeCampus = (RelativeLayout) bindings[3];
        this.relativeCampus.setTag(null);
        this.relativeClass = (RelativeLayout) bindings[4];
        this.relativeClass.setTag(null);
        this.relativeRelation = (RelativeLayout) bindings[1];
        this.relativeRelation.setTag(null);
        this.titleBar = (CommonIncludeTitleBarLeftImageRightTextBinding) bindings[6];
        // Links the child binding so that its rebind requests go through this one.
        setContainedBinding(this.titleBar);
        this.tvBabyName = (TextView) bindings[13];
        this.tvBabyRelation = (TextView) bindings[12];
        this.tvCampus = (TextView) bindings[20];
        this.tvClass = (TextView) bindings[22];
        this.tvClassLeft = (TextView) bindings[21];
        this.tvLeft = (TextView) bindings[19];
        this.tvNameLeft = (TextView) bindings[9];
        this.tvPhoneNum = (TextView) bindings[8];
        this.tvPhoneNumName = (TextView) bindings[7];
        this.tvRelationLeft = (TextView) bindings[11];
        this.tvStudentInfoHint = (TextView) bindings[17];
        this.tvStudentNumName = (TextView) bindings[15];
        this.tvSubmitMsgOnLine = (TextView) bindings[5];
        this.tvSubmitMsgOnLine.setTag(null);
        this.tvVerify = (TextView) bindings[2];
        this.tvVerify.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with 4, which passes mask 6, so the next pass rewires
            // every listener and the title bar.
            this.mDirtyFlags = 4L;
        }
        // Invalidates the child too, so its expressions rerun.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 1 is accepted and any other id returns false; a null is cast and
        // stored, and the next pass then clears the listeners.
        if (1 != variableId) {
            return false;
        }
        setActivity((SubmitMessageOnLineActivity)variable);
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Shares the owner with the included title bar.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the title bar registered at construction; no other field is
                // observed.
                return onChangeTitleBar((CommonIncludeTitleBarLeftImageRightTextBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(CommonIncludeTitleBarLeftImageRightTextBinding titleBar, int fieldId) {
        switch (fieldId) {
            // Sets bit 1, which marks the binding pending but lies outside mask 6, so no listener
            // or activity is set again for it.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    public void setActivity(@Nullable SubmitMessageOnLineActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        // Notifies property-change callbacks for variable 1; requestRebind then defers
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public SubmitMessageOnLineActivity getActivity() {
        return this.mActivity;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step lets changes made during this pass
            // set bits for the next one instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Stays null unless an activity is held, so a null activity leaves every wired view
        // without a listener.
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;
        SubmitMessageOnLineActivity activity = this.mActivity;
        // Example: setActivity(a) gives flags 2, and 2 & 6 = 2 with a non-null, so the cached
        // listener is made or reused and pointed at a; setActivity(null) also gives 2 but skips
        // this block.
        if (!((dirtyFlags & 6) == 0 || activity == null)) {
            if (this.mActivityClickAndroidViewViewOnClickListener == null) {
                activityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                this.mActivityClickAndroidViewViewOnClickListener = activityClickAndroidViewViewOnClickListener;
            } else {
                activityClickAndroidViewViewOnClickListener = this.mActivityClickAndroidViewViewOnClickListener;
            }
            // setValue returns this for a non-null activity, so the local ends up holding the
            // cached listener.
            activityClickAndroidViewViewOnClickListener = activityClickAndroidViewViewOnClickListener.setValue(activity);
        }
        // Checked apart from the block above, so a null activity still reaches the views; after
        // setActivity(null), all five get a null listener and the title bar gets null.
        if ((dirtyFlags & 6) != 0) {
            this.relativeCampus.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.relativeClass.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.relativeRelation.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            // The title bar gets the activity in the same pass, before executeBindingsOn below
            // runs its bindings.
            this.titleBar.setActivity(activity);
            this.tvSubmitMsgOnLine.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.tvVerify.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
        // Runs even when the mask check fails, so a pending title-bar change is still applied.
        executeBindingsOn(this.titleBar);
    }

    @NonNull
    public static LoginActivitySubmitMessageOnLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginActivitySubmitMessageOnLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LoginActivitySubmitMessageOnLineBinding) DataBindingUtil.inflate(inflater, R.layout.login_activity_submit_message_on_line, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LoginActivitySubmitMessageOnLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginActivitySubmitMessageOnLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attach, and bind then checks the root tag.
        return bind(inflater.inflate(R.layout.login_activity_submit_message_on_line, null, false), bindingComponent);
    }

    @NonNull
    public static LoginActivitySubmitMessageOnLineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginActivitySubmitMessageOnLineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root whose tag names this layout is accepted; a view from another layout, or one
        // with no tag, throws.
        if ("layout/login_activity_submit_message_on_line_0".equals(view.getTag())) {
            return new LoginActivitySubmitMessageOnLineBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
