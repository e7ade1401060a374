/*
 * Connects the add-traveler form layout to a CampsiteAddTravelerActivity. Taps on seven views
 * (card type, expiry date, both sex options, birthday, add card and save) all go to that
 * activity's click method, and the activity is also passed to the included title bar binding. The
 * constructor maps eighteen views into fields, clears the tags of the click targets and marks
 * everything dirty. setActivity, invalidateAll and title bar changes set bits in mDirtyFlags and
 * request a rebind. executeBindings consumes those bits, attaching listeners only when the
 * activity bit or the full-invalidate bit is present.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.campsite.view.activity.CampsiteAddTravelerActivity;

public class CampsiteActivityAddTravelerBinding extends ViewDataBinding {
    @NonNull
    public final EditText etCardNumber;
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
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivSelectCardType;
    @NonNull
    public final LinearLayout llCardMore;
    @NonNull
    public final RelativeLayout rlCardType;
    @Nullable
    public final BaseIncludeWebTitleBarBinding titleBar;
    @NonNull
    public final TextView tvBirthday;
    @NonNull
    public final TextView tvCardType;
    @NonNull
    public final TextView tvExpiryDate;
    @NonNull
    public final TextView tvSaveInfo;
    @NonNull
    public final TextView tvSexMan;
    @NonNull
    public final TextView tvSexWoman;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private CampsiteAddTravelerActivity mActivity;
    /**
     * Built lazily on the first bind with a non-null activity and kept afterwards; setValue points
     * the same object at whichever activity is current.
     */
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
    /**
     * Bit 1 is a title bar field change, bit 2 a new activity and bit 4 a full invalidate.
     * Starting at -1 sets every bit, but the constructor's invalidateAll narrows it to 4.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots in all: the title bar layout is included on the root and lands in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[]{"base_include_web_title_bar"},
                new int[]{8},
                new int[]{R.layout.base_include_web_title_bar});
        // The nine views with no binding expressions are located by id into slots 9 to 17, and
        // these include all five text inputs.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_chinese_name, 9);
        sViewsWithIds.put(R.id.et_pinyin_name, 10);
        sViewsWithIds.put(R.id.et_english_name, 11);
        sViewsWithIds.put(R.id.ll_card_more, 12);
        sViewsWithIds.put(R.id.iv_delete, 13);
        sViewsWithIds.put(R.id.rl_card_type, 14);
        sViewsWithIds.put(R.id.iv_select_card_type, 15);
        sViewsWithIds.put(R.id.et_card_number, 16);
        sViewsWithIds.put(R.id.et_phone, 17);
    }

    /**
     * The count 1 tells the base class there is one observed local field, the title bar, handled
     * in onFieldChange as field 0.
     */
    public CampsiteActivityAddTravelerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Slot 0 is the root, slots 1 to 7 are the click targets, slot 8 is the included title
        // bar, and 9 to 17 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.etCardNumber = (EditText)bindings[16];
        this.etChineseName = (EditText)bindings[9];
        this.etEnglishName = (EditText)bindings[11];
        this.etPhone = (EditText)bindings[17];
        this.etPinyinName = (EditText)bindings[10];
        this.flAddCard = (FrameLayout)bindings[6];
        // Tags are cleared only on the root and on the views in slots 1 to 7; views looked up by
        // id keep their tags.
        this.flAddCard.setTag((Object)null);
        this.ivDelete = (ImageView)bindings[13];
        this.ivSelectCardType = (ImageView)bindings[15];
        this.llCardMore = (LinearLayout)bindings[12];
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.rlCardType = (RelativeLayout)bindings[14];
        this.titleBar = (BaseIncludeWebTitleBarBinding)bindings[8];
        this.setContainedBinding(this.titleBar);
        this.tvBirthday = (TextView)bindings[5];
        this.tvBirthday.setTag((Object)null);
        this.tvCardType = (TextView)bindings[1];
        this.tvCardType.setTag((Object)null);
        this.tvExpiryDate = (TextView)bindings[2];
        this.tvExpiryDate.setTag((Object)null);
        this.tvSaveInfo = (TextView)bindings[7];
        this.tvSaveInfo.setTag((Object)null);
        this.tvSexMan = (TextView)bindings[3];
        this.tvSexMan.setTag((Object)null);
        this.tvSexWoman = (TextView)bindings[4];
        this.tvSexWoman.setTag((Object)null);
        this.setRootTag(root);
        // Called after every field is set, so the first rebind sees a complete binding, including
        // the title bar.
        this.invalidateAll();
    }

    /**
     * Overwrites the flags with 4 rather than OR-ing, which discards bits 1 and 2; this loses
     * nothing, because 4 & 6 is non-zero and so every listener is reapplied anyway.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    /**
     * Local dirty bits are checked first under the lock; if none are set, the answer comes from
     * the included title bar.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.titleBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Variable id 1 goes to setActivity and the method returns true; every other id leaves the
     * binding untouched and returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.setActivity((CampsiteAddTravelerActivity)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * The field is written before bit 2 is set, so the rebind that follows reads the new activity.
     * Passing null removes all seven listeners on the next pass.
     */
    public void setActivity(@Nullable CampsiteAddTravelerActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public CampsiteAddTravelerActivity getActivity() {
        return this.mActivity;
    }

    /**
     * Keeps the title bar on the same lifecycle owner as this binding.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the title bar, is observed; changes on any other field id are reported
     * as not handled.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeTitleBar((BaseIncludeWebTitleBarBinding)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * A title bar change with fieldId 0 sets bit 1 and returns true, and any other fieldId is
     * ignored.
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
            // Taking and zeroing the flags inside one lock keeps bits set by another thread after
            // this point for the following pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CampsiteAddTravelerActivity activity = this.mActivity;
        View.OnClickListener activityClickAndroidViewViewOnClickListener = null;
        // Example: a new activity gives dirtyFlags 2, and 2 & 6 = 2, so the shared listener is
        // pointed at it; bit 1 alone gives 1 & 6 = 0, so nothing is rebound here.
        if ((dirtyFlags & 6L) != 0L && activity != null) {
            if (this.mActivityClickAndroidViewViewOnClickListener == null) {
                this.mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }

            activityClickAndroidViewViewOnClickListener = this.mActivityClickAndroidViewViewOnClickListener.setValue(activity);
        }

        // The same listener object, or null when there is no activity, goes to all seven click
        // targets, and the title bar receives the same activity.
        if ((dirtyFlags & 6L) != 0L) {
            this.flAddCard.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.titleBar.setActivity(activity);
            this.tvBirthday.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.tvCardType.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.tvExpiryDate.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.tvSaveInfo.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.tvSexMan.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.tvSexWoman.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }

        // Runs on every pass, so the title bar's own pending work is flushed even when no local
        // bit was set.
        this.executeBindingsOn(this.titleBar);
    }

    @NonNull
    public static CampsiteActivityAddTravelerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CampsiteActivityAddTravelerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CampsiteActivityAddTravelerBinding)DataBindingUtil.inflate(inflater, R.layout.campsite_activity_add_traveler, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CampsiteActivityAddTravelerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CampsiteActivityAddTravelerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then calls bind, so the root tag check still
        // applies.
        return bind(inflater.inflate(R.layout.campsite_activity_add_traveler, null, false), bindingComponent);
    }

    @NonNull
    public static CampsiteActivityAddTravelerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CampsiteActivityAddTravelerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying the tag that data binding puts on this layout is accepted;
        // otherwise a RuntimeException names the tag that was found.
        if (!"layout/campsite_activity_add_traveler_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new CampsiteActivityAddTravelerBinding(bindingComponent, view);
        }
    }

    /**
     * Wraps one activity and forwards every click it receives, together with the tapped view, to
     * that activity's click method.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private CampsiteAddTravelerActivity value;

        public OnClickListenerImpl() {
        }

        /**
         * Gives back null for a null activity, so the binding would attach no listener rather than
         * one that forwards to null.
         */
        public CampsiteActivityAddTravelerBinding.OnClickListenerImpl setValue(CampsiteAddTravelerActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        /**
         * The tapped view is passed through, which is how one click method can handle all seven
         * targets.
         */
        public void onClick(View arg0) {
            this.value.click(arg0);
        }
    }
}
