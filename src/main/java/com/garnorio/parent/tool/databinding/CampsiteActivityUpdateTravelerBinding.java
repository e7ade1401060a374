/*
 * Wraps the inflated edit-traveler layout and keeps its click listeners and included title bar in
 * step with one activity variable. A caller gets an instance from inflate or bind, which map the
 * view tree into the public fields. The caller then calls setActivity, which sets a dirty bit and
 * schedules executeBindings. That pass attaches one shared listener to the five clickable views
 * and hands the activity to the title bar binding. Dirty state lives in mDirtyFlags, read and
 * cleared under the object's lock, and changes in the title bar binding reach this class through
 * onFieldChange.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.campsite.view.activity.CampsiteUpdateTravelerActivity;

/**
 * Binding for campsite_activity_update_traveler, the edit-traveler form. The sex, birthday,
 * add-document and save views send their clicks to the activity's click(View); the
 * document rows are added by the activity into llCardMore. The activity is passed on to the
 * title bar. Dirty bits: 0x1 the title bar binding changed, 0x2 the activity was set,
 * 0x4 full rebind.
 */
public class CampsiteActivityUpdateTravelerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etChineseName;
    @NonNull
    public final EditText etEnglishName;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etPinyinName;
    @NonNull
    public final FrameLayout flAddCard;
    @NonNull
    public final LinearLayout llCardMore;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final BaseIncludeWebTitleBarBinding titleBar;
    @NonNull
    public final TextView tvBirthday;
    @NonNull
    public final TextView tvSaveInfo;
    @NonNull
    public final TextView tvSexMan;
    @NonNull
    public final TextView tvSexWoman;
    @Nullable
    private CampsiteUpdateTravelerActivity mActivity;
    /**
     * Created on the first pass that has a non-null activity and reused afterwards, repointed
     * through setValue.
     */
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"base_include_web_title_bar"},
                new int[]{6},
                new int[]{R.layout.base_include_web_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_chinese_name, 7);
        sViewsWithIds.put(R.id.et_pinyin_name, 8);
        sViewsWithIds.put(R.id.et_english_name, 9);
        sViewsWithIds.put(R.id.et_phone, 10);
        sViewsWithIds.put(R.id.ll_card_more, 11);
    }

    public CampsiteActivityUpdateTravelerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observed local fields; its one slot, id 0, is the
        // title bar handled in onFieldChange.
        super(bindingComponent, root, 1);
        // Walks the root's tree once and returns 12 views or bindings indexed by the slots set up
        // in the static block; the casts below rely on that slot order matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.etChineseName = (EditText) bindings[7];
        this.etEnglishName = (EditText) bindings[9];
        this.etPhone = (EditText) bindings[10];
        this.etPinyinName = (EditText) bindings[8];
        this.flAddCard = (FrameLayout) bindings[4];
        // Clears the tag that marked this view for mapBindings.
        this.flAddCard.setTag(null);
        this.llCardMore = (LinearLayout) bindings[11];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar = (BaseIncludeWebTitleBarBinding) bindings[6];
        // Links the included binding to this one, so a rebind it requests is run through this
        // binding.
        setContainedBinding(this.titleBar);
        this.tvBirthday = (TextView) bindings[3];
        this.tvBirthday.setTag(null);
        this.tvSaveInfo = (TextView) bindings[5];
        this.tvSaveInfo.setTag(null);
        this.tvSexMan = (TextView) bindings[1];
        this.tvSexMan.setTag(null);
        this.tvSexWoman = (TextView) bindings[2];
        this.tvSexWoman.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Forces a first full pass with bit 0x4, so the listeners and title bar are set even if
        // setActivity is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The title bar is invalidated too, so hasPendingBindings stays true until both have run.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if either this binding or the included title bar still has dirty bits.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 1 is handled; any other id returns false so the caller knows the value was not
        // taken.
        if (1 == variableId) {
            setActivity((CampsiteUpdateTravelerActivity) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setActivity(@Nullable CampsiteUpdateTravelerActivity activity) {
        // The field is written before the bit is set, so a pass that sees 0x2 reads the new
        // activity.
        this.mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property id 1 on this binding, then schedules a pass instead of binding at
        // once.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public CampsiteUpdateTravelerActivity getActivity() {
        return mActivity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the title bar binding follows the same lifecycle as this one.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((BaseIncludeWebTitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(BaseIncludeWebTitleBarBinding titleBar, int fieldId) {
        // Field id 0 stands for a change of the whole object; only that sets bit 0x1, while other
        // field ids return false and cause no rebind.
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
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a setActivity that arrives during
            // this pass sets its bit again and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CampsiteUpdateTravelerActivity activity = mActivity;
        View.OnClickListener activityClickListener = null;
        // Mask 0x6 covers the activity bit and the full-rebind bit, so a pass with only 0x1 from
        // the title bar skips the listeners. Example: after setActivity(a) the flags are 0x2, 0x2
        // & 0x6 = 0x2, so the shared listener is pointed at a.
        if ((dirtyFlags & 0x6L) != 0 && activity != null) {
            // One listener is kept and pointed at the current activity; clicks go to its click(View).
            if (mActivityClickAndroidViewViewOnClickListener == null) {
                mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            activityClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(activity);
        }
        // With a null activity the listener is still null here, so the five views lose their
        // listeners and the title bar is given null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.flAddCard.setOnClickListener(activityClickListener);
            this.tvBirthday.setOnClickListener(activityClickListener);
            this.tvSaveInfo.setOnClickListener(activityClickListener);
            this.tvSexMan.setOnClickListener(activityClickListener);
            this.tvSexWoman.setOnClickListener(activityClickListener);
            this.titleBar.setActivity(activity);
        }
        // Runs any pending pass of the included title bar after it has received the activity
        // above.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static CampsiteActivityUpdateTravelerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CampsiteActivityUpdateTravelerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates into root, attaching if asked, and lets the library build this binding from the
        // layout.
        return DataBindingUtil.inflate(inflater, R.layout.campsite_activity_update_traveler, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CampsiteActivityUpdateTravelerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CampsiteActivityUpdateTravelerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no LayoutParams from a parent, then checks and
        // binds the view.
        return bind(inflater.inflate(R.layout.campsite_activity_update_traveler, null, false), bindingComponent);
    }

    @NonNull
    public static CampsiteActivityUpdateTravelerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CampsiteActivityUpdateTravelerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's root tag is accepted; any other view throws.
        if (!"layout/campsite_activity_update_traveler_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CampsiteActivityUpdateTravelerBinding(bindingComponent, view);
    }

    /** Forwards a click to the activity's click(View); setValue(null) gives null, which clears the listeners. */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private CampsiteUpdateTravelerActivity value;

        /**
         * Returning null for a null activity lets executeBindings pass null straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(CampsiteUpdateTravelerActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Assumes setValue was given a non-null activity, which is the only case in which this
            // listener gets attached.
            this.value.click(arg0);
        }
    }
}
