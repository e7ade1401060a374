/*
 * Binds the course-change screen layout to a ChangeCourseActivity. The constructor maps 46 slots
 * of the inflated tree into fields, including two nested bindings: the title bar and the
 * current-course panel. Setting the activity marks a dirty bit and requests a rebind.
 * executeBindings then puts one shared click listener on three views and passes the same activity
 * to both nested bindings. Dirty bits live in a long guarded by the object lock, and invalidation,
 * pending checks and the lifecycle owner are passed on to both nested bindings.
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
import com.garnorio.parent.tool.module.extra.view.activity.ChangeCourseActivity;

/** 换课功能 */
public class ExtraActivityChangeCourseBinding extends ViewDataBinding {

    /**
     * The include table that tells mapBindings where each nested layout goes. It has one entry per
     * slot, so its size must equal the 46 passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(46);
        // Include entry 0: the root view (slot 0) holds the title bar include, which is placed in
        // slot 5.
        sIncludes.setIncludes(0, 
            new String[] {"base_include_title_bar_default"},
            new int[] {5},
            new int[] {R.layout.base_include_title_bar_default});
        // Include entry 1: the linear layout in slot 1 holds the current-course include, which is
        // placed in slot 6. So the nested binding is found inside that layout, not directly under
        // the root.
        sIncludes.setIncludes(1, 
            new String[] {"extra_include_activity_current_course"},
            new int[] {6},
            new int[] {R.layout.extra_include_activity_current_course});
        // Views known only by id fill slots 7 to 45. They need no tag in the layout, and this
        // binding sets no listener or value on any of them.
        sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.scroll_view, 7);
            sViewsWithIds.put(R.id.tv_course, 8);
            sViewsWithIds.put(R.id.iv_right_arrow, 9);
            sViewsWithIds.put(R.id.tv_select_course, 10);
            sViewsWithIds.put(R.id.view_line_two, 11);
            sViewsWithIds.put(R.id.constrain_below, 12);
            sViewsWithIds.put(R.id.constrain_current_course, 13);
            sViewsWithIds.put(R.id.tv_replace, 14);
            sViewsWithIds.put(R.id.line_1, 15);
            sViewsWithIds.put(R.id.card_view_repalce, 16);
            sViewsWithIds.put(R.id.iv, 17);
            sViewsWithIds.put(R.id.tv_title_replace, 18);
            sViewsWithIds.put(R.id.tv_classify_replace, 19);
            sViewsWithIds.put(R.id.tv_lesson_replace, 20);
            sViewsWithIds.put(R.id.line_2, 21);
            sViewsWithIds.put(R.id.tv_time_replace, 22);
            sViewsWithIds.put(R.id.tv_campus_name_replace, 23);
            sViewsWithIds.put(R.id.tv_teacher_replace, 24);
            sViewsWithIds.put(R.id.tv_number_replace, 25);
            sViewsWithIds.put(R.id.view_4, 26);
            sViewsWithIds.put(R.id.constrain_costly, 27);
            sViewsWithIds.put(R.id.tv_total_price, 28);
            sViewsWithIds.put(R.id.tv_total_course_price_replace, 29);
            sViewsWithIds.put(R.id.tv_course_cost, 30);
            sViewsWithIds.put(R.id.tv_course_price_replace, 31);
            sViewsWithIds.put(R.id.tv_material_cost, 32);
            sViewsWithIds.put(R.id.tv_material_price_replace, 33);
            sViewsWithIds.put(R.id.tv_premium_cost, 34);
            sViewsWithIds.put(R.id.tv_premium_price, 35);
            sViewsWithIds.put(R.id.view_2, 36);
            sViewsWithIds.put(R.id.tv_currency_name, 37);
            sViewsWithIds.put(R.id.tv_currency_can_use, 38);
            sViewsWithIds.put(R.id.tv_currency_value, 39);
            sViewsWithIds.put(R.id.view_3, 40);
            sViewsWithIds.put(R.id.tv_difference_tip, 41);
            sViewsWithIds.put(R.id.tv_difference, 42);
            sViewsWithIds.put(R.id.tv_tip, 43);
            sViewsWithIds.put(R.id.linear_bottom, 44);
            sViewsWithIds.put(R.id.switch_button, 45);
    }
    // views
    @NonNull
    public final android.support.v7.widget.CardView cardViewRepalce;
    @NonNull
    public final android.support.constraint.ConstraintLayout constrainBelow;
    /**
     * One of the three views that receive the shared click listener. It is a tagged view, so its
     * marker tag is cleared in the constructor.
     */
    @NonNull
    public final android.support.constraint.ConstraintLayout constrainChange;
    @NonNull
    public final android.support.constraint.ConstraintLayout constrainCostly;
    @NonNull
    public final android.support.constraint.ConstraintLayout constrainCurrentCourse;
    @NonNull
    public final android.widget.LinearLayout constrainNest;
    @NonNull
    public final android.widget.LinearLayout constrainRoot;
    /**
     * The nested binding for the current-course include. It is observed as local field 1, so its
     * changes reach onFieldChange as case 1.
     */
    @Nullable
    public final ExtraIncludeActivityCurrentCourseBinding currentCourse;
    @NonNull
    public final android.widget.ImageView iv;
    @NonNull
    public final android.widget.ImageView ivRightArrow;
    @NonNull
    public final android.view.View line1;
    @NonNull
    public final android.view.View line2;
    @NonNull
    public final android.widget.LinearLayout linearBottom;
    /**
     * The second of the three views given the shared click listener, together with the change
     * layout and the submit text.
     */
    @NonNull
    public final android.widget.RelativeLayout rlSelectCurrency;
    @NonNull
    public final android.support.v4.widget.NestedScrollView scrollView;
    /**
     * Mapped by id only. This binding sets no listener or checked state on the switch, so any
     * handling of it lies outside this class.
     */
    @NonNull
    public final com.suke.widget.SwitchButton switchButton;
    /**
     * The nested binding for the title bar include. It is observed as local field 0 and receives
     * the same activity as the current-course binding.
     */
    @Nullable
    public final BaseIncludeTitleBarDefaultBinding titleBar;
    @NonNull
    public final android.widget.TextView tvCampusNameReplace;
    @NonNull
    public final android.widget.TextView tvClassifyReplace;
    @NonNull
    public final android.widget.TextView tvCourse;
    @NonNull
    public final android.widget.TextView tvCourseCost;
    @NonNull
    public final android.widget.TextView tvCoursePriceReplace;
    @NonNull
    public final android.widget.TextView tvCurrencyCanUse;
    @NonNull
    public final android.widget.TextView tvCurrencyName;
    @NonNull
    public final android.widget.TextView tvCurrencyValue;
    @NonNull
    public final android.widget.TextView tvDifference;
    @NonNull
    public final android.widget.TextView tvDifferenceTip;
    @NonNull
    public final android.widget.TextView tvLessonReplace;
    @NonNull
    public final android.widget.TextView tvMaterialCost;
    @NonNull
    public final android.widget.TextView tvMaterialPriceReplace;
    @NonNull
    public final android.widget.TextView tvNumberReplace;
    @NonNull
    public final android.widget.TextView tvPremiumCost;
    @NonNull
    public final android.widget.TextView tvPremiumPrice;
    @NonNull
    public final android.widget.TextView tvReplace;
    @NonNull
    public final android.widget.TextView tvSelectCourse;
    /**
     * The third view given the shared click listener. It is a tagged view in slot 4, so its marker
     * tag is cleared in the constructor.
     */
    @NonNull
    public final android.widget.TextView tvSubmitChange;
    @NonNull
    public final android.widget.TextView tvTeacherReplace;
    @NonNull
    public final android.widget.TextView tvTimeReplace;
    @NonNull
    public final android.widget.TextView tvTip;
    @NonNull
    public final android.widget.TextView tvTitleReplace;
    @NonNull
    public final android.widget.TextView tvTotalCoursePriceReplace;
    @NonNull
    public final android.widget.TextView tvTotalPrice;
    @NonNull
    public final android.view.View view2;
    @NonNull
    public final android.view.View view3;
    @NonNull
    public final android.view.View view4;
    @NonNull
    public final android.view.View viewLineTwo;
    // variables
    @Nullable
    private ChangeCourseActivity mActivity;
    // listeners
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;

    // runtime flag
    private long mDirtyFlags = -1L;

    public ExtraActivityChangeCourseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two local fields are observed, the title bar (id 0) and the current-course binding (id
        // 1). This count must match the cases handled in onFieldChange.
        super(bindingComponent, root, 2);
        // Fills 46 slots in one walk: 0 to 4 are tagged views, 5 and 6 are the two includes, and 7
        // to 45 are views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds);
        this.cardViewRepalce = (android.support.v7.widget.CardView) bindings[16];
        this.constrainBelow = (android.support.constraint.ConstraintLayout) bindings[12];
        this.constrainChange = (android.support.constraint.ConstraintLayout) bindings[2];
        // Only the tagged views in slots 0 to 4 have their layout marker tag cleared, which leaves
        // the tag free.
        this.constrainChange.setTag(null);
        this.constrainCostly = (android.support.constraint.ConstraintLayout) bindings[27];
        this.constrainCurrentCourse = (android.support.constraint.ConstraintLayout) bindings[13];
        this.constrainNest = (android.widget.LinearLayout) bindings[1];
        this.constrainNest.setTag(null);
        this.constrainRoot = (android.widget.LinearLayout) bindings[0];
        this.constrainRoot.setTag(null);
        this.currentCourse = (ExtraIncludeActivityCurrentCourseBinding) bindings[6];
        // Registers the current-course binding as a child of this binding, just as is done for the
        // title bar below.
        setContainedBinding(this.currentCourse);
        this.iv = (android.widget.ImageView) bindings[17];
        this.ivRightArrow = (android.widget.ImageView) bindings[9];
        this.line1 = (android.view.View) bindings[15];
        this.line2 = (android.view.View) bindings[21];
        this.linearBottom = (android.widget.LinearLayout) bindings[44];
        this.rlSelectCurrency = (android.widget.RelativeLayout) bindings[3];
        this.rlSelectCurrency.setTag(null);
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[7];
        this.switchButton = (com.suke.widget.SwitchButton) bindings[45];
        this.titleBar = (BaseIncludeTitleBarDefaultBinding) bindings[5];
        setContainedBinding(this.titleBar);
        this.tvCampusNameReplace = (android.widget.TextView) bindings[23];
        this.tvClassifyReplace = (android.widget.TextView) bindings[19];
        this.tvCourse = (android.widget.TextView) bindings[8];
        this.tvCourseCost = (android.widget.TextView) bindings[30];
        this.tvCoursePriceReplace = (android.widget.TextView) bindings[31];
        this.tvCurrencyCanUse = (android.widget.TextView) bindings[38];
        this.tvCurrencyName = (android.widget.TextView) bindings[37];
        this.tvCurrencyValue = (android.widget.TextView) bindings[39];
        this.tvDifference = (android.widget.TextView) bindings[42];
        this.tvDifferenceTip = (android.widget.TextView) bindings[41];
        this.tvLessonReplace = (android.widget.TextView) bindings[20];
        this.tvMaterialCost = (android.widget.TextView) bindings[32];
        this.tvMaterialPriceReplace = (android.widget.TextView) bindings[33];
        this.tvNumberReplace = (android.widget.TextView) bindings[25];
        this.tvPremiumCost = (android.widget.TextView) bindings[34];
        this.tvPremiumPrice = (android.widget.TextView) bindings[35];
        this.tvReplace = (android.widget.TextView) bindings[14];
        this.tvSelectCourse = (android.widget.TextView) bindings[10];
        this.tvSubmitChange = (android.widget.TextView) bindings[4];
        this.tvSubmitChange.setTag(null);
        this.tvTeacherReplace = (android.widget.TextView) bindings[24];
        this.tvTimeReplace = (android.widget.TextView) bindings[22];
        this.tvTip = (android.widget.TextView) bindings[43];
        this.tvTitleReplace = (android.widget.TextView) bindings[18];
        this.tvTotalCoursePriceReplace = (android.widget.TextView) bindings[29];
        this.tvTotalPrice = (android.widget.TextView) bindings[28];
        this.view2 = (android.view.View) bindings[36];
        this.view3 = (android.view.View) bindings[40];
        this.view4 = (android.view.View) bindings[26];
        this.viewLineTwo = (android.view.View) bindings[11];
        // Stores this binding on the root view, so DataBindingUtil can find it from the view
        // later.
        setRootTag(root);
        // Forces a first full bind: bit 0x8 passes the 0xc test in executeBindings even before any
        // activity is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 means the title bar changed, 0x2 the current course changed, 0x4 the
                // activity was set, and 0x8 a full invalidate. The assignment replaces the
                // starting value of -1, or any pending bits, with 0x8.
                mDirtyFlags = 0x8L;
        }
        // Both nested bindings are reset too, so a full rebind refreshes the title bar and the
        // current-course panel as well.
        titleBar.invalidateAll();
        currentCourse.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags first, then each nested binding in turn. The first one with
            // pending work returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (currentCourse.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the activity, is accepted. Any other id returns false and changes
        // nothing, and a value of the wrong type fails the cast.
        if (1 == variableId) {
            setActivity((ChangeCourseActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable ChangeCourseActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x4 is OR-ed in, so a pending 0x8 or nested-binding bit is kept until the next
            // executeBindings.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding under the same id 1 that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public ChangeCourseActivity getActivity() {
        return mActivity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner to the superclass and then to both nested bindings, so all three follow
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        currentCourse.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title bar and 1 is the current course, matching the count of 2
        // given to the superclass. Any other id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((BaseIncludeTitleBarDefaultBinding) object, fieldId);
            case 1 :
                return onChangeCurrentCourse((ExtraIncludeActivityCurrentCourseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(BaseIncludeTitleBarDefaultBinding TitleBar, int fieldId) {
        // Only field id 0 marks the title bar dirty. Other field ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrentCourse(ExtraIncludeActivityCurrentCourseBinding CurrentCourse, int fieldId) {
        // Only field id 0 marks the current course dirty. Other field ids are ignored and return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is outside the 0xc mask, so a current-course change alone only
                    // reruns that nested binding's own bindings and touches no view here.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared in one locked step, so a setActivity during binding sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnorio.parent.tool.module.extra.view.activity.ChangeCourseActivity activity = mActivity;
        android.view.View.OnClickListener activityClickAndroidViewViewOnClickListener = null;

        // The mask 0xc covers 0x4 and 0x8. After the constructor the flags are 0x8, and 0x8 & 0xc
        // is 0x8, so this block runs even with no activity. A title bar change alone gives 0x1 &
        // 0xc = 0 and skips it.
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null activity the listener stays null, so the next block removes the click
            // listener from all three views.
            if (activity != null) {
                // read activity::click
                if (mActivityClickAndroidViewViewOnClickListener == null) {
                    // One listener object is created lazily and reused on every later rebind; only
                    // the activity it forwards to is replaced.
                    mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                activityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(activity);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The three clickable views share one listener, so the activity's click method
            // receives the clicked view to tell them apart.
            this.constrainChange.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            // Both nested bindings receive the activity, a null one included, before their own
            // bindings run below.
            this.currentCourse.setActivity(activity);
            this.rlSelectCurrency.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.titleBar.setActivity(activity);
            this.tvSubmitChange.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
        // The nested bindings run after this binding's updates, title bar first, so each one
        // already holds the activity passed to it above.
        executeBindingsOn(titleBar);
        executeBindingsOn(currentCourse);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ChangeCourseActivity value;
        public OnClickListenerImpl setValue(ChangeCourseActivity value) {
            this.value = value;
            // Returns null for a null activity, so the result can go straight to
            // setOnClickListener to remove the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the activity's click. An installed listener always has
            // a non-null value, because setValue returns null otherwise.
            this.value.click(arg0);
        }
    }
    @NonNull
    public static ExtraActivityChangeCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExtraActivityChangeCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and binds it, attaching the root to the parent only
        // when attachToRoot is true.
        return DataBindingUtil.<ExtraActivityChangeCourseBinding>inflate(inflater, R.layout.extra_activity_change_course, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ExtraActivityChangeCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExtraActivityChangeCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then sends the root through bind for the tag check and
        // construction.
        return bind(inflater.inflate(R.layout.extra_activity_change_course, null, false), bindingComponent);
    }
    @NonNull
    public static ExtraActivityChangeCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExtraActivityChangeCourseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must match this layout's marker. A null tag or a tag from another layout
        // throws RuntimeException with the tag in its message.
        if (!"layout/extra_activity_change_course_0".equals(view.getTag())) { 
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Builds a new binding around the checked view. The constructor maps the slots and
        // schedules the first full bind.
        return new ExtraActivityChangeCourseBinding(bindingComponent, view);
    }
}
