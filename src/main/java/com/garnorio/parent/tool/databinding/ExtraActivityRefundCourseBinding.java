/*
 * Binds the refund-course screen layout to a RefundCourseActivity and two included child bindings:
 * a title bar and a current-course section. The constructor fills a 17-slot view array with
 * mapBindings, using two static tables. It registers the two includes as contained bindings, then
 * schedules a first bind. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each pass the call on to both children, so the parent and children are refreshed together. The
 * activity set through setActivity reaches both children and the submit button's click listener
 * during executeBindings.
 */
package com.garnorio.parent.tool.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.extra.view.activity.RefundCourseActivity;
import com.suke.widget.SwitchButton;

public class ExtraActivityRefundCourseBinding extends ViewDataBinding {



    /**
     * Created lazily in executeBindings and then reused on every rebind, with only its target
     * activity swapped.
     */
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;

    @NonNull
    public final ConstraintLayout constrainBelow;
    @NonNull
    public final ConstraintLayout constrainNest;
    @NonNull
    public final ConstraintLayout constrainReasonDescription;
    @NonNull
    public final ConstraintLayout constrainRefund;
    @NonNull
    public final ConstraintLayout constrainRefundReason;
    @NonNull
    public final ConstraintLayout constrainRoot;
    @Nullable
    public final ExtraIncludeActivityCurrentCourseBinding currentCourse;
    @NonNull
    public final EditText etReason;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final SwitchButton switchButton;
    @Nullable
    public final BaseIncludeTitleBarDefaultBinding titleBar;
    @NonNull
    public final TextView tvReason;
    @NonNull
    public final TextView tvRefundAgis;
    @NonNull
    public final TextView tvRefundPrice;
    @NonNull
    public final TextView tvRefundTotalPrice;
    @NonNull
    public final TextView tvSubmitRefund;
    @NonNull
    public final View view5;

    @Nullable
    private RefundCourseActivity mActivity;

    /**
     * Bits used: 0x1 the title bar changed, 0x2 the current-course section changed, 0x4 the
     * activity changed, 0x8 a full invalidation. The value starts at -1 until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;


    public ExtraActivityRefundCourseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed local fields: field 0 is titleBar and field 1 is
        // currentCourse, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // sIncludes and sViewsWithIds are declared lower down, but they are filled by static
        // initializers that finish before any instance is constructed.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.constrainBelow = (ConstraintLayout) bindings[15];
        this.constrainNest = (ConstraintLayout) bindings[1];
        this.constrainNest.setTag(null);
        this.constrainReasonDescription = (ConstraintLayout) bindings[10];
        this.constrainRefund = (ConstraintLayout) bindings[6];
        this.constrainRefundReason = (ConstraintLayout) bindings[13];
        this.constrainRoot = (ConstraintLayout) bindings[0];
        this.constrainRoot.setTag(null);
        this.currentCourse = (ExtraIncludeActivityCurrentCourseBinding) bindings[4];
        // Registers the child binding with this parent so that changes to it reach onFieldChange.
        setContainedBinding(this.currentCourse);
        this.etReason = (EditText) bindings[14];
        this.scrollView = (NestedScrollView) bindings[5];
        this.switchButton = (SwitchButton) bindings[16];
        this.titleBar = (BaseIncludeTitleBarDefaultBinding) bindings[3];
        setContainedBinding(this.titleBar);
        this.tvReason = (TextView) bindings[12];
        this.tvRefundAgis = (TextView) bindings[9];
        this.tvRefundPrice = (TextView) bindings[7];
        this.tvRefundTotalPrice = (TextView) bindings[8];
        this.tvSubmitRefund = (TextView) bindings[2];
        this.tvSubmitRefund.setTag(null);
        this.view5 = (View) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Both children are invalidated as well, so a full rebind refreshes the included layouts
        // too.
        titleBar.invalidateAll();
        currentCourse.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work counts in a child too, so the parent reports true whenever either include
        // still needs binding.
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
        // Only variable id 1 is accepted; any other id returns false and changes nothing.
        if (1 == variableId) {
            setActivity((RefundCourseActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable RefundCourseActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // OR keeps other pending bits, such as a child-change bit set earlier.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public RefundCourseActivity getActivity() {
        return mActivity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Children get the same owner as the parent, so all three use one lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
        currentCourse.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the title bar and field 1 is the current-course section, matching the
        // registration order set by the super call.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((BaseIncludeTitleBarDefaultBinding) object, fieldId);
            case 1 :
                return onChangeCurrentCourse((ExtraIncludeActivityCurrentCourseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(BaseIncludeTitleBarDefaultBinding TitleBar, int fieldId) {
        // Only fieldId 0 is acted on. Any other id returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrentCourse(ExtraIncludeActivityCurrentCourseBinding CurrentCourse, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock, so a change made while binding is in
            // progress sets a new bit for the next pass.
            mDirtyFlags = 0;
        }
        RefundCourseActivity activity = mActivity;
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;

        // 0xc is 0x4 | 0x8: only an activity change or a full invalidation reaches this block. For
        // example, flags 0x1 from a title-bar change gives 0x1 & 0xc = 0, so the activity is not
        // passed on again.
        if ((dirtyFlags & 0xcL) != 0) {
            if(activity != null) {
                if (mActivityClickAndroidViewViewOnClickListener == null) {
                    mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns null for a null activity, so the submit button then gets a null
                // listener, which clears its click handling.
                activityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(activity);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The same activity, possibly null, is passed to both includes, so their own click
            // handling follows this binding's variable.
            this.currentCourse.setActivity(activity);
            this.titleBar.setActivity(activity);
            this.tvSubmitRefund.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
        // These two calls run on every pass, whatever the flags, so pending work in a child is
        // carried out even when this block is skipped.
        executeBindingsOn(titleBar);
        executeBindingsOn(currentCourse);
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private RefundCourseActivity value;
        public OnClickListenerImpl setValue(RefundCourseActivity value) {
            this.value = value;
            // Returning null for a null target lets the caller clear the listener instead of
            // attaching one that has nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // In executeBindings this listener is only attached after a non-null activity was set,
            // so value is present whenever the submit button can fire it.
            this.value.click(arg0); 
        }
    }
    /**
     * 17 matches the slot count given to mapBindings.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(17);
    static {
        // The view in slot 0 holds the title-bar include, which is bound into slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"base_include_title_bar_default"},
            new int[] {3},
            new int[] {R.layout.base_include_title_bar_default});
        // The view in slot 1 holds the current-course include, which is bound into slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"extra_include_activity_current_course"},
            new int[] {4},
            new int[] {R.layout.extra_include_activity_current_course});
    }
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 16 come from view ids. Slots 0 to 4 are the root, the nested layout, the
        // submit button and the two includes, which are set up by other means.
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.constrain_refund, 6);
        sViewsWithIds.put(R.id.tv_refund_price, 7);
        sViewsWithIds.put(R.id.tv_refund_total_price, 8);
        sViewsWithIds.put(R.id.tv_refund_agis, 9);
        sViewsWithIds.put(R.id.constrain_reason_description, 10);
        sViewsWithIds.put(R.id.view_5, 11);
        sViewsWithIds.put(R.id.tv_reason, 12);
        sViewsWithIds.put(R.id.constrain_refund_reason, 13);
        sViewsWithIds.put(R.id.et_reason, 14);
        sViewsWithIds.put(R.id.constrain_below, 15);
        sViewsWithIds.put(R.id.switch_button, 16);
    }
    @NonNull
    public static ExtraActivityRefundCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExtraActivityRefundCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ExtraActivityRefundCourseBinding>inflate(inflater, R.layout.extra_activity_refund_course, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ExtraActivityRefundCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExtraActivityRefundCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds directly, so the root's tag check in bind applies.
        return bind(inflater.inflate(R.layout.extra_activity_refund_course, null, false), bindingComponent);
    }
    @NonNull
    public static ExtraActivityRefundCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExtraActivityRefundCourseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view tagged for this layout can be bound; any other tag, including none,
        // throws RuntimeException with the tag in the message.
        if (!"layout/extra_activity_refund_course_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExtraActivityRefundCourseBinding(bindingComponent, view);
    }
}
