/*
 * Binds the order-creation screen's view tree to typed fields and connects it to an
 * OrderCreateActivity. The constructor looks up each view by its binding index. executeBindings
 * then attaches one shared click listener, which calls the activity's click method, to the add,
 * subtract, agreement, payment-option and pay views, and passes the same activity to the included
 * title bar binding. All pending work is tracked in a bit mask: setActivity sets 0x2,
 * invalidateAll resets it to 0x4, and a title bar change sets 0x1. Instances come from the inflate
 * and bind factories, which check the root view's tag before constructing.
 */
package com.garnorio.parent.tool.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class CampusActivityOrderCreateBinding extends android.databinding.ViewDataBinding {

	@Nullable
	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		// The 22 slots cover binding indices 0–21. Slot 0 (the root) declares one include, the
		// title bar layout, placed at index 8.
		sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(22);
		sIncludes.setIncludes(0,
				new String[] { "base_include_title_bar_default" },
				new int[] { 8 },
				new int[] { com.garnorio.parent.tool.R.layout.base_include_title_bar_default });
		// Views that have only an id and no bound expression are mapped to indices 9–21, and the
		// constructor reads them from those indices.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(com.garnorio.parent.tool.R.id.ll_bottom, 9);
		sViewsWithIds.put(com.garnorio.parent.tool.R.id.rb_adreement, 10);
		sViewsWithIds.put(com.garnorio.parent.tool.R.id.tv_pay_amount_name, 11);
		sViewsWithIds.put(com.garnorio.parent.tool.R.id.tv_pay_amount, 12);
		sViewsWithIds.put(com.garnorio.parent.tool.R.id.iv_product, 13);
		sViewsWithIds.put(com.garnorio.parent.tool.R.id.tv_product_name, 14);
		sViewsWithIds.put(com.garnorio.parent.tool.R.id.tv_product_desc, 15);
		sViewsWithIds.put(com.garnorio.parent.tool.R.id.tv_product_amount, 16);
		sViewsWithIds.put(com.garnorio.parent.tool.R.id.tv_num, 17);
		sViewsWithIds.put(com.garnorio.parent.tool.R.id.iv_wxpay, 18);
		sViewsWithIds.put(com.garnorio.parent.tool.R.id.rb_wxpay, 19);
		sViewsWithIds.put(com.garnorio.parent.tool.R.id.iv_alipay, 20);
		sViewsWithIds.put(com.garnorio.parent.tool.R.id.rb_alipay, 21);
	}

	// views
	@android.support.annotation.NonNull
	public final android.widget.ImageView ivAdd;
	@android.support.annotation.NonNull
	public final android.widget.ImageView ivAlipay;
	@android.support.annotation.NonNull
	public final android.widget.ImageView ivProduct;
	@android.support.annotation.NonNull
	public final android.widget.ImageView ivSub;
	@android.support.annotation.NonNull
	public final android.widget.ImageView ivWxpay;
	@android.support.annotation.NonNull
	public final android.widget.LinearLayout llBottom;
	@android.support.annotation.NonNull
	private final android.widget.RelativeLayout mboundView0;
	@android.support.annotation.NonNull
	public final android.widget.RadioButton rbAdreement;
	@android.support.annotation.NonNull
	public final android.widget.RadioButton rbAlipay;
	@android.support.annotation.NonNull
	public final android.widget.RadioButton rbWxpay;
	@android.support.annotation.NonNull
	public final android.widget.RelativeLayout rlAdreement;
	@android.support.annotation.NonNull
	public final android.widget.RelativeLayout rlAlipay;
	@android.support.annotation.NonNull
	public final android.widget.RelativeLayout rlWxpay;
	@android.support.annotation.Nullable
	public final com.garnorio.parent.tool.databinding.BaseIncludeTitleBarDefaultBinding titleBar;
	@android.support.annotation.NonNull
	public final android.widget.TextView tvAgreement;
	@android.support.annotation.NonNull
	public final android.widget.TextView tvNum;
	@android.support.annotation.NonNull
	public final android.widget.TextView tvPay;
	@android.support.annotation.NonNull
	public final android.widget.TextView tvPayAmount;
	@android.support.annotation.NonNull
	public final android.widget.TextView tvPayAmountName;
	@android.support.annotation.NonNull
	public final android.widget.TextView tvProductAmount;
	@android.support.annotation.NonNull
	public final android.widget.TextView tvProductDesc;
	@android.support.annotation.NonNull
	public final android.widget.TextView tvProductName;
	// variables
	@Nullable
	private com.garnorio.parent.tool.module.campus.view.activity.OrderCreateActivity mActivity;
	// listeners
	private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;

	/**
	 * The 1 passed to super is the number of observed local fields, which here is only the title
	 * bar (local field 0, see onFieldChange). Views at indices 0–7 receive listeners and have
	 * their tags cleared after lookup. Index 8 is the included binding, registered with
	 * setContainedBinding.
	 */
	public CampusActivityOrderCreateBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
		super(bindingComponent, root, 1);
		final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
		this.ivAdd = (android.widget.ImageView) bindings[4];
		this.ivAdd.setTag(null);
		this.ivAlipay = (android.widget.ImageView) bindings[20];
		this.ivProduct = (android.widget.ImageView) bindings[13];
		this.ivSub = (android.widget.ImageView) bindings[5];
		this.ivSub.setTag(null);
		this.ivWxpay = (android.widget.ImageView) bindings[18];
		this.llBottom = (android.widget.LinearLayout) bindings[9];
		this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.rbAdreement = (android.widget.RadioButton) bindings[10];
		this.rbAlipay = (android.widget.RadioButton) bindings[21];
		this.rbWxpay = (android.widget.RadioButton) bindings[19];
		this.rlAdreement = (android.widget.RelativeLayout) bindings[1];
		this.rlAdreement.setTag(null);
		this.rlAlipay = (android.widget.RelativeLayout) bindings[7];
		this.rlAlipay.setTag(null);
		this.rlWxpay = (android.widget.RelativeLayout) bindings[6];
		this.rlWxpay.setTag(null);
		this.titleBar = (com.garnorio.parent.tool.databinding.BaseIncludeTitleBarDefaultBinding) bindings[8];
		setContainedBinding(this.titleBar);
		this.tvAgreement = (android.widget.TextView) bindings[2];
		this.tvAgreement.setTag(null);
		this.tvNum = (android.widget.TextView) bindings[17];
		this.tvPay = (android.widget.TextView) bindings[3];
		this.tvPay.setTag(null);
		this.tvPayAmount = (android.widget.TextView) bindings[12];
		this.tvPayAmountName = (android.widget.TextView) bindings[11];
		this.tvProductAmount = (android.widget.TextView) bindings[16];
		this.tvProductDesc = (android.widget.TextView) bindings[15];
		this.tvProductName = (android.widget.TextView) bindings[14];
		setRootTag(root);
		// Runs last so the first executeBindings pass treats every binding as dirty.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// This is an assignment rather than an OR, so any pending 0x1 or 0x2 bits are
				// replaced by the full-refresh bit 0x4. executeBindings handles 0x4 the same way
				// as 0x2 through its 0x6 mask.
				mDirtyFlags = 0x4L;
		}
		// The included title bar is invalidated too, so a full refresh reaches its bindings.
		titleBar.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Work is pending if this mask is nonzero or the title bar still has pending bindings
			// of its own.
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
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Only variable id 1 (the activity) is accepted; any other id returns false. A value that
		// is not an OrderCreateActivity makes the cast throw ClassCastException.
		if (1 == variableId) {
			setActivity((com.garnorio.parent.tool.module.campus.view.activity.OrderCreateActivity) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Null is accepted. In that case executeBindings installs null listeners, which removes the
	 * click handlers, and the title bar also receives null.
	 */
	public void setActivity(@Nullable com.garnorio.parent.tool.module.campus.view.activity.OrderCreateActivity Activity) {
		this.mActivity = Activity;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}
	@Nullable
	public com.garnorio.parent.tool.module.campus.view.activity.OrderCreateActivity getActivity() {
		return mActivity;
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Passes the same owner to the title bar so both bindings observe under one lifecycle.
		titleBar.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Only local field 0, the title bar, is observed; every other id reports no change.
		switch (localFieldId) {
			case 0 :
				return onChangeTitleBar((com.garnorio.parent.tool.databinding.BaseIncludeTitleBarDefaultBinding) object, fieldId);
		}
		return false;
	}
	private boolean onChangeTitleBar(com.garnorio.parent.tool.databinding.BaseIncludeTitleBarDefaultBinding TitleBar, int fieldId) {
		// Only field id 0 sets bit 0x1. No branch in executeBindings is keyed to 0x1 alone, so
		// such a change only leads to the title bar's own bindings running.
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		// The mask is read and cleared under the lock, so bits set while this pass runs stay for
		// the next pass instead of being lost.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.garnorio.parent.tool.module.campus.view.activity.OrderCreateActivity activity = mActivity;
		android.view.View.OnClickListener activityClickAndroidViewViewOnClickListener = null;

		// The mask 0x6 matches either an activity change (0x2) or a full refresh (0x4). After
		// construction the mask is 0x4, and 0x4 & 0x6 = 4, so listeners are wired. After only a
		// title bar change the mask is 0x1, and 0x1 & 0x6 = 0, so this block is skipped.
		if ((dirtyFlags & 0x6L) != 0) {
			if (activity != null) {
				// read activity::click
				if (mActivityClickAndroidViewViewOnClickListener == null) {
					// A single listener object is created lazily and reused across passes;
					// setValue only retargets it at the current activity.
					mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
				}
				activityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(activity);
			}
		}
		// If the activity is null, the listener variable is still null, so these calls clear the
		// handlers on all seven views.
		if ((dirtyFlags & 0x6L) != 0) {

			this.ivAdd.setOnClickListener(activityClickAndroidViewViewOnClickListener);
			this.ivSub.setOnClickListener(activityClickAndroidViewViewOnClickListener);
			this.rlAdreement.setOnClickListener(activityClickAndroidViewViewOnClickListener);
			this.rlAlipay.setOnClickListener(activityClickAndroidViewViewOnClickListener);
			this.rlWxpay.setOnClickListener(activityClickAndroidViewViewOnClickListener);
			this.titleBar.setActivity(activity);
			this.tvAgreement.setOnClickListener(activityClickAndroidViewViewOnClickListener);
			this.tvPay.setOnClickListener(activityClickAndroidViewViewOnClickListener);
		}
		// Runs unconditionally, after the title bar has received the activity, so its own pending
		// work is flushed in the same pass.
		executeBindingsOn(titleBar);
	}
	// Listener Stub Implementations
	public static class OnClickListenerImpl implements android.view.View.OnClickListener{
		private com.garnorio.parent.tool.module.campus.view.activity.OrderCreateActivity value;
		public OnClickListenerImpl setValue(com.garnorio.parent.tool.module.campus.view.activity.OrderCreateActivity value) {
			this.value = value;
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View arg0) {
			// This listener is installed only after setValue returned this for a non-null
			// activity.
			value.click(arg0); 
		}
	}
	@NonNull
	public static CampusActivityOrderCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Uses the default binding component.
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static  CampusActivityOrderCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// DataBindingUtil inflates the layout, optionally attaching it to root, and returns the
		// binding for it.
		return android.databinding.DataBindingUtil.<CampusActivityOrderCreateBinding>inflate(inflater, com.garnorio.parent.tool.R.layout.campus_activity_order_create, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static CampusActivityOrderCreateBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static CampusActivityOrderCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates the layout with no parent, then goes through bind so the tag check still
		// applies.
		return bind(inflater.inflate(com.garnorio.parent.tool.R.layout.campus_activity_order_create, null, false), bindingComponent);
	}
	@NonNull
	public static CampusActivityOrderCreateBinding bind(@NonNull View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static CampusActivityOrderCreateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// The root's tag must equal this layout's tag string. A view inflated from any other
		// layout throws here, and the message shows the tag it actually had.
		if (!"layout/campus_activity_order_create_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new CampusActivityOrderCreateBinding(bindingComponent, view);
	}
	/* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
        flag mapping end*/
}
