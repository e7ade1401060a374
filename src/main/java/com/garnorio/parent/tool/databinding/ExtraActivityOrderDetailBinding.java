/*
 * Binds the order detail layout: a root LinearLayout with 18 views exposed as fields, and one
 * variable, an ExtraOrderDetailActivity. That activity's click method becomes the click listener
 * of ivBack, tvCancelOrder, tvCopy and tvGotoPay. There are no includes and no observed fields, so
 * mDirtyFlags has only two bits: 0x1 for the activity and 0x2 for a full rebind. setActivity and
 * invalidateAll set bits and request a rebind. executeBindings takes and clears the bits, then
 * creates or reuses a single OnClickListenerImpl that holds the activity and sets it on the four
 * views.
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

import cn.iwgang.countdownview.CountdownView;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.extra.view.activity.ExtraOrderDetailActivity;

public class ExtraActivityOrderDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    @NonNull public final CountdownView cvCountdownView;
    @NonNull public final FrameLayout flTitle;
    @NonNull public final ImageView ivBack;
    @NonNull public final LinearLayout llRemainTime;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final TextView tvCancelOrder;
    @NonNull public final TextView tvCopy;
    @NonNull public final TextView tvGotoPay;
    @NonNull public final TextView tvOrderCreateTime;
    @NonNull public final TextView tvOrderNum;
    @NonNull public final TextView tvOrderStatus;
    @NonNull public final TextView tvPayWay;
    @NonNull public final TextView tvPrice;
    @NonNull public final TextView tvRemainTime;
    @NonNull public final TextView tvSpecialRequest;
    @NonNull public final TextView tvTitle;
    @NonNull public final View viewLine;
    @NonNull public final View viewLineTitle;
    @NonNull private final LinearLayout mRootLayout;
    @Nullable private ExtraOrderDetailActivity mActivity;
    private OnClickListenerImpl mActivityClickListener;
    private long mDirtyFlags = -1L;

    static {
        // This layout has no included layouts.
        sIncludes = null;
        // Slots 5 to 18 are views that have ids only. Slots 1 to 4, the four clickable views, are
        // not listed here; mapBindings finds them by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_title, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.view_line_title, 7);
        sViewsWithIds.put(R.id.ll_remain_time, 8);
        sViewsWithIds.put(R.id.tv_remain_time, 9);
        sViewsWithIds.put(R.id.cv_countdown_view, 10);
        sViewsWithIds.put(R.id.tv_price, 11);
        sViewsWithIds.put(R.id.recycler_view, 12);
        sViewsWithIds.put(R.id.tv_special_request, 13);
        sViewsWithIds.put(R.id.tv_order_num, 14);
        sViewsWithIds.put(R.id.tv_order_create_time, 15);
        sViewsWithIds.put(R.id.tv_pay_way, 16);
        sViewsWithIds.put(R.id.view_line, 17);
        sViewsWithIds.put(R.id.tv_order_status, 18);
    }

    public ExtraActivityOrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed local fields, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        // 19 slots: 0 root, 1 to 4 the click targets, 5 to 18 the id-only views.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.cvCountdownView = ((CountdownView) bindings[10]);
        this.flTitle = ((FrameLayout) bindings[5]);
        this.ivBack = ((ImageView) bindings[1]);
        // Clears the binding tag after mapBindings has found the view; the same is done for slots
        // 0, 2, 3 and 4.
        this.ivBack.setTag(null);
        this.llRemainTime = ((LinearLayout) bindings[8]);
        this.mRootLayout = ((LinearLayout) bindings[0]);
        this.mRootLayout.setTag(null);
        this.recyclerView = ((RecyclerView) bindings[12]);
        this.tvCancelOrder = ((TextView) bindings[3]);
        this.tvCancelOrder.setTag(null);
        this.tvCopy = ((TextView) bindings[2]);
        this.tvCopy.setTag(null);
        this.tvGotoPay = ((TextView) bindings[4]);
        this.tvGotoPay.setTag(null);
        this.tvOrderCreateTime = ((TextView) bindings[15]);
        this.tvOrderNum = ((TextView) bindings[14]);
        this.tvOrderStatus = ((TextView) bindings[18]);
        this.tvPayWay = ((TextView) bindings[16]);
        this.tvPrice = ((TextView) bindings[11]);
        this.tvRemainTime = ((TextView) bindings[9]);
        this.tvSpecialRequest = ((TextView) bindings[13]);
        this.tvTitle = ((TextView) bindings[6]);
        this.viewLine = ((View) bindings[17]);
        this.viewLineTitle = ((View) bindings[7]);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings applies the listeners, which are
        // null until an activity is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x2; the 0x3 mask in executeBindings covers it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included bindings, only this binding's flags decide the result.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the variable id of "activity"
        if (1 == variableId) {
            // Id 1 is the only variable; any other id returns false and leaves state unchanged.
            setActivity((ExtraOrderDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable ExtraOrderDetailActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // ORs in the activity bit, keeping a pending full rebind.
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's listeners that property 1 changed, then schedules the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public ExtraOrderDetailActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock; changes made during the bind set bits again
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnorio.parent.tool.module.extra.view.activity.ExtraOrderDetailActivity activity = mActivity;
        // Stays null when the activity is null, so the four views then get a null listener.
        android.view.View.OnClickListener activityClickListenerAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // The one listener object is created on first use and reused after that; setValue
            // returns it only because the activity here is non-null.
            if (activity != null) {
                // read activity::click
                activityClickListenerAndroidViewViewOnClickListener = (((mActivityClickListener == null) ? (mActivityClickListener = new OnClickListenerImpl()) : mActivityClickListener).setValue(activity));
            }
        }
        // Same mask as above, so it runs in the same cases. Either the shared listener is set, or,
        // with a null activity, every view's listener is removed.
        if ((dirtyFlags & 0x3L) != 0) {

            // All four views share one listener, so click gets the tapped View as its only way to
            // tell them apart.
            this.ivBack.setOnClickListener(activityClickListenerAndroidViewViewOnClickListener);
            this.tvCancelOrder.setOnClickListener(activityClickListenerAndroidViewViewOnClickListener);
            this.tvCopy.setOnClickListener(activityClickListenerAndroidViewViewOnClickListener);
            this.tvGotoPay.setOnClickListener(activityClickListenerAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity whose click receives the events; it is replaced on each rebind through
         * setValue.
         */
        private ExtraOrderDetailActivity value;
        /**
         * Returns null for a null value, so executeBindings can pass the result straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(ExtraOrderDetailActivity value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the activity's click method.
            value.click(arg0); 
        }
    }

    @NonNull
    public static ExtraActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExtraActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ExtraActivityOrderDetailBinding)DataBindingUtil.<ExtraActivityOrderDetailBinding>inflate(inflater, R.layout.extra_activity_order_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ExtraActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExtraActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, then validates through bind.
        return bind(inflater.inflate(R.layout.extra_activity_order_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ExtraActivityOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExtraActivityOrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted; any other tag, null included,
        // throws RuntimeException with the tag in the message.
        if (!"layout/extra_activity_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExtraActivityOrderDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
