/*
 * Binds the pay-order screen layout to an ExtraPayOrderActivity, so that six views forward their
 * clicks to the activity's click method. The constructor uses mapBindings to fill a 21-slot view
 * array, stores the slots in typed fields and schedules a first bind. setActivity or invalidateAll
 * sets bits in mDirtyFlags and requests a rebind. executeBindings later reads and clears those
 * bits, then attaches one shared listener, or null when no activity is set. The static inflate and
 * bind overloads all end in the constructor, after a tag check on the root view.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.extra.view.activity.ExtraPayOrderActivity;

public class ExtraActivityPayOrderBinding extends ViewDataBinding {

    /**
     * Null because this layout has no included layouts, so mapBindings gets no include table.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array. Only slots 7 to 20 are filled this way;
     * slots 0 to 6 (the root and the six click targets) are located by mapBindings without this
     * table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Created lazily in executeBindings and then reused on every rebind, with only its target
     * activity swapped.
     */
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;

    public final CountdownView cvCountdownView;
    public final FrameLayout flTitle;
    public final ImageView ivAlipay;
    public final ImageView ivBack;
    public final ImageView ivWxpay;
    public final LinearLayout llPrice;
    public final LinearLayout llRemainTime;
    private final LinearLayout mboundView0;
    public final RadioButton rbAlipay;
    public final RadioButton rbWxpay;
    public final RelativeLayout rlAlipay;
    public final RelativeLayout rlWxpay;
    public final TextView tvAlipay;
    public final TextView tvGotoPay;
    public final TextView tvOrderNum;
    public final TextView tvPrice;
    public final TextView tvPriceUnit;
    public final TextView tvRemainTime;
    public final TextView tvTitle;
    public final TextView tvWxpay;
    public final View viewLine;

    static {
        sViewsWithIds.put(R.id.fl_title, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.tv_remain_time, 9);
        sViewsWithIds.put(R.id.cv_countdown_view, 10);
        sViewsWithIds.put(R.id.ll_price, 11);
        sViewsWithIds.put(R.id.tv_price_unit, 12);
        sViewsWithIds.put(R.id.tv_price, 13);
        sViewsWithIds.put(R.id.iv_wxpay, 14);
        sViewsWithIds.put(R.id.tv_wxpay, 15);
        sViewsWithIds.put(R.id.rb_wxpay, 16);
        sViewsWithIds.put(R.id.iv_alipay, 17);
        sViewsWithIds.put(R.id.tv_alipay, 18);
        sViewsWithIds.put(R.id.rb_alipay, 19);
        sViewsWithIds.put(R.id.view_line, 20);
    }

    @Nullable
    private ExtraPayOrderActivity mActivity;

    /**
     * Bit 0x1 means the activity changed and bit 0x2 means a full invalidation. The value starts
     * as -1, with every bit set, until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;


    public ExtraActivityPayOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 21 is the slot count, one for each index from 0 to 20 used below.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.cvCountdownView = (CountdownView) bindings[10];
        this.flTitle = (FrameLayout) bindings[7];
        this.ivAlipay = (ImageView) bindings[17];
        this.ivBack = (ImageView) bindings[1];
        // Views in slots 0 to 6 have their tag cleared once mapBindings has found them, so the tag
        // is not left on the view afterwards.
        this.ivBack.setTag(null);
        this.ivWxpay = (ImageView) bindings[14];
        this.llPrice = (LinearLayout) bindings[11];
        this.llRemainTime = (LinearLayout) bindings[2];
        this.llRemainTime.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbAlipay = (RadioButton) bindings[19];
        this.rbWxpay = (RadioButton) bindings[16];
        this.rlAlipay = (RelativeLayout) bindings[5];
        this.rlAlipay.setTag(null);
        this.rlWxpay = (RelativeLayout) bindings[4];
        this.rlWxpay.setTag(null);
        this.tvAlipay = (TextView) bindings[18];
        this.tvGotoPay = (TextView) bindings[6];
        this.tvGotoPay.setTag(null);
        this.tvOrderNum = (TextView) bindings[3];
        this.tvOrderNum.setTag(null);
        this.tvPrice = (TextView) bindings[13];
        this.tvPriceUnit = (TextView) bindings[12];
        this.tvRemainTime = (TextView) bindings[9];
        this.tvTitle = (TextView) bindings[8];
        this.tvWxpay = (TextView) bindings[15];
        this.viewLine = (View) bindings[20];
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so the listeners get attached, or cleared,
        // on the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any pending bits are replaced by 0x2, which alone
                // passes the 0x3 test in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Any other id leaves the binding unchanged and returns
        // false, so the caller can tell the variable was not set.
        if (1 == variableId) {
            setActivity((ExtraPayOrderActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable ExtraPayOrderActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // OR keeps any bits already pending, such as 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public ExtraPayOrderActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered zero observed fields, so there is nothing to react to and
        // every change is reported as ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock. A setActivity that runs while binding
            // is in progress sets a fresh bit and is handled on the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExtraPayOrderActivity activity = mActivity;
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;

        // Either bit triggers this block. For example, flags 0x2 after construction gives 0x2 &
        // 0x3 = 2, so the block runs even though the activity never changed.
        if ((dirtyFlags & 0x3L) != 0) {
            if(activity != null) {
                if (mActivityClickAndroidViewViewOnClickListener == null) {
                    mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the listener itself when it is given a non-null activity. When
                // the activity is null, the local variable stays null.
                activityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(activity);
            }
        }
        // The same listener goes on all six views, and the activity's click receives the tapped
        // View to tell them apart. When no activity is set, null is passed, which removes any
        // earlier click handling.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivBack.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.llRemainTime.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.rlAlipay.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.rlWxpay.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.tvGotoPay.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.tvOrderNum.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ExtraPayOrderActivity value;
        public OnClickListenerImpl setValue(ExtraPayOrderActivity value) {
            this.value = value;
            // Returning null for a null target lets the caller clear listeners instead of
            // attaching one that has nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // In executeBindings this listener is only attached after setValue was given a
            // non-null activity, so value is set whenever a view can fire it.
            this.value.click(arg0); 
        }
    }
    @NonNull
    public static ExtraActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the overload below does the inflating through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExtraActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ExtraActivityPayOrderBinding>inflate(inflater, R.layout.extra_activity_pay_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ExtraActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExtraActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds directly, so the root's tag check in bind
        // applies.
        return bind(inflater.inflate(R.layout.extra_activity_pay_order, null, false), bindingComponent);
    }
    @NonNull
    public static ExtraActivityPayOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExtraActivityPayOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view tagged for this layout can be bound; any other tag, including none,
        // throws RuntimeException with the tag in the message.
        if (!"layout/extra_activity_pay_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExtraActivityPayOrderBinding(bindingComponent, view);
    }
}
