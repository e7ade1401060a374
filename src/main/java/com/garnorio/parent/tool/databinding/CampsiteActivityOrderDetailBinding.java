/*
 * Binds the order-detail screen's views to public fields and routes clicks on ivBack, tvCopy,
 * tvCancelOrder and tvGotoPay to the click method of the attached CampsiteOrderDetailActivity. The
 * constructor maps the inflated tree into a 19-slot array, reads each slot into a field, then
 * marks everything dirty and asks for a rebind. setActivity stores the activity and sets dirty bit
 * 1. executeBindings later reads and clears the dirty bits under the object lock. When bit 1 or 2
 * is set, it attaches one shared OnClickListenerImpl to the four clickable views, or null when no
 * activity is set.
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
import com.garnorio.parent.tool.module.campsite.view.activity.CampsiteOrderDetailActivity;

public class CampsiteActivityOrderDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view IDs to slots 5 through 18 of the array that mapBindings fills; slot 0 (the
     * root) and slots 1 to 4 (the four clickable views) have no entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CountdownView cvCountdownView;
    @NonNull
    public final FrameLayout flTitle;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llRemainTime;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private CampsiteOrderDetailActivity mActivity;
    /**
     * Bit value 1 marks a changed activity and bit value 2 a full rebind; executeBindings tests
     * both with mask 3, and every read or write happens inside synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvCancelOrder;
    @NonNull
    public final TextView tvCopy;
    @NonNull
    public final TextView tvGotoPay;
    @NonNull
    public final TextView tvOrderCreateTime;
    @NonNull
    public final TextView tvOrderNum;
    @NonNull
    public final TextView tvOrderStatus;
    @NonNull
    public final TextView tvPayWay;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvRemainTime;
    @NonNull
    public final TextView tvSpecialRequest;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewLine;
    @NonNull
    public final View viewLineTitle;
    /**
     * One listener instance reused across rebinds; executeBindings creates it on first use and
     * points it at the current activity through setValue.
     */
    private CampsiteActivityOrderDetailBinding.OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;

    static {
        sIncludes = null;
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

    public CampsiteActivityOrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 19 is the slot count, indices 0 through 18, so the highest ID slot (18, tv_order_status)
        // fits.
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.cvCountdownView = (CountdownView) bindings[10];
        this.flTitle = (FrameLayout) bindings[5];
        this.ivBack = (ImageView) bindings[1];
        // Only the root and the clickable views have their tags cleared after lookup; views found
        // by ID keep theirs.
        this.ivBack.setTag(null);
        this.llRemainTime = (LinearLayout) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[12];
        this.tvCancelOrder = (TextView) bindings[3];
        this.tvCancelOrder.setTag(null);
        this.tvCopy = (TextView) bindings[2];
        this.tvCopy.setTag(null);
        this.tvGotoPay = (TextView) bindings[4];
        this.tvGotoPay.setTag(null);
        this.tvOrderCreateTime = (TextView) bindings[15];
        this.tvOrderNum = (TextView) bindings[14];
        this.tvOrderStatus = (TextView) bindings[18];
        this.tvPayWay = (TextView) bindings[16];
        this.tvPrice = (TextView) bindings[11];
        this.tvRemainTime = (TextView) bindings[9];
        this.tvSpecialRequest = (TextView) bindings[13];
        this.tvTitle = (TextView) bindings[6];
        this.viewLine = (View) bindings[17];
        this.viewLineTitle = (View) bindings[7];
        this.setRootTag(root);
        // Leaves the dirty bits at 2, so the first executeBindings pass runs the listener block
        // even before an activity exists, setting null listeners.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is dropped; mask 3 in executeBindings
            // treats 1 and 2 alike, so the pass still binds the current activity.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // setActivity until the next pass.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // ID 1 is the activity variable; other IDs return false, and an object of the wrong type
        // throws ClassCastException from the cast.
        if (1 == variableId) {
            this.setActivity((CampsiteOrderDetailActivity) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setActivity(@Nullable CampsiteOrderDetailActivity Activity) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new activity.
        this.mActivity = Activity;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public CampsiteOrderDetailActivity getActivity() {
        return this.mActivity;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Tracks no observable fields (the super call passed 0), so field changes never trigger a
        // rebind here.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen under one lock; a setActivity arriving afterwards sets bit
            // 1 again and requests another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CampsiteOrderDetailActivity activity = this.mActivity;
        CampsiteActivityOrderDetailBinding.OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;
        // Example: after setActivity(a) the flags are 1, and 1 & 3 = 1, so the listener is pointed
        // at a; with a null activity this block is skipped and the listener stays null.
        if ((dirtyFlags & 3L) != 0L && activity != null) {
            CampsiteActivityOrderDetailBinding.OnClickListenerImpl innerActivityClickAndroidViewViewOnClickListener = this.mActivityClickAndroidViewViewOnClickListener;
            if (this.mActivityClickAndroidViewViewOnClickListener == null) {
                innerActivityClickAndroidViewViewOnClickListener = new CampsiteActivityOrderDetailBinding.OnClickListenerImpl();
                this.mActivityClickAndroidViewViewOnClickListener = innerActivityClickAndroidViewViewOnClickListener;
            }

            activityClickAndroidViewViewOnClickListener = innerActivityClickAndroidViewViewOnClickListener.setValue(activity);
        }

        // A null listener here removes click handling from all four views.
        if ((dirtyFlags & 3L) != 0L) {
            this.ivBack.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.tvCancelOrder.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.tvCopy.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.tvGotoPay.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }

    }

    @NonNull
    public static CampsiteActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CampsiteActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent lets the layout's params resolve against root; attachToRoot decides whether
        // the view is also added to it.
        return (CampsiteActivityOrderDetailBinding) DataBindingUtil.inflate(inflater, R.layout.campsite_activity_order_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CampsiteActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CampsiteActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then relies on bind to check the root tag and build the
        // binding.
        return bind(inflater.inflate(R.layout.campsite_activity_order_detail, null, false), bindingComponent);
    }

    @NonNull
    public static CampsiteActivityOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CampsiteActivityOrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // equals returns false for a null or different tag, so any root other than this layout
        // raises RuntimeException.
        if (!"layout/campsite_activity_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new CampsiteActivityOrderDetailBinding(bindingComponent, view);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private CampsiteOrderDetailActivity value;

        public OnClickListenerImpl setValue(CampsiteOrderDetailActivity value) {
            this.value = value;
            // Returning null for a null activity lets executeBindings set null listeners instead
            // of one with nothing to call.
            return value == null ? null : this;
        }

        public void onClick(View v) {
            this.value.click(v);
        }
    }
}
