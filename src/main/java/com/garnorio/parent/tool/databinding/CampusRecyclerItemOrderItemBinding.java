/*
 * Binds the order-item card layout, which holds order number, product image, name, description,
 * amount, quantity and pay amount views plus a button row with pay and cancel texts, and exposes
 * each as a field. It declares no variables and no observed fields, so the dirty bits only record
 * invalidation and executeBindings sets nothing. Any content must therefore be written to the
 * views through the public fields. Static inflate and bind methods create the binding from a fresh
 * or existing view of this layout.
 */
package com.garnorio.parent.tool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnorio.parent.tool.R;

public class CampusRecyclerItemOrderItemBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts	sIncludes;
	@Nullable
	private static final SparseIntArray						sViewsWithIds;
	static {
		// No includes; ten views found by id fill array slots 1 to 10, and the root CardView takes
		// slot 0.
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tv_order_number,
				1);
		sViewsWithIds.put(R.id.iv_product_img,
				2);
		sViewsWithIds.put(R.id.tv_product_name,
				3);
		sViewsWithIds.put(R.id.tv_product_desc,
				4);
		sViewsWithIds.put(R.id.tv_product_amount,
				5);
		sViewsWithIds.put(R.id.tv_num,
				6);
		sViewsWithIds.put(R.id.tv_pay_amount,
				7);
		sViewsWithIds.put(R.id.rl_button,
				8);
		sViewsWithIds.put(R.id.tv_pay,
				9);
		sViewsWithIds.put(R.id.tv_cancel,
				10);
	}
	@NonNull
	public final  ImageView				ivProductImg;
	@NonNull
	private final CardView				rootLayout;
	@NonNull
	public final  RelativeLayout		rlButton;
	@NonNull
	public final  TextView				tvCancel;
	@NonNull
	public final  TextView				tvNum;
	@NonNull
	public final  TextView				tvOrderNumber;
	@NonNull
	public final  TextView				tvPay;
	@NonNull
	public final  TextView				tvPayAmount;
	@NonNull
	public final  TextView				tvProductAmount;
	@NonNull
	public final  TextView				tvProductDesc;
	@NonNull
	public final  TextView				tvProductName;
	
	public CampusRecyclerItemOrderItemBinding (@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent,
				root,
				0);
		// Eleven slots: the root plus the ten views found by id.
		final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent,
				root,
				11,
				sIncludes,
				sViewsWithIds);
		this.ivProductImg = (ImageView) bindings[2];
		this.rootLayout = (CardView) bindings[0];
		// The root's layout tag is cleared once mapped; setRootTag then records this binding on
		// the root.
		this.rootLayout.setTag(null);
		this.rlButton = (RelativeLayout) bindings[8];
		this.tvCancel = (TextView) bindings[10];
		this.tvNum = (TextView) bindings[6];
		this.tvOrderNumber = (TextView) bindings[1];
		this.tvPay = (TextView) bindings[9];
		this.tvPayAmount = (TextView) bindings[7];
		this.tvProductAmount = (TextView) bindings[5];
		this.tvProductDesc = (TextView) bindings[4];
		this.tvProductName = (TextView) bindings[3];
		setRootTag(root);
		invalidateAll();
	}
	
	@Override
	public void invalidateAll () {
		synchronized (this) {
			// Bit 0x1 is the only flag in use; it marks a full invalidation and is cleared on the
			// next pass.
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings () {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public boolean setVariable (int variableId, @Nullable Object variable) {
		// Returns true for every id and stores nothing, since this binding has no variables.
		boolean variableSet = true;
		return variableSet;
	}
	
	@Override
	protected boolean onFieldChange (int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}
	
	@Override
	protected void executeBindings () {
		long dirtyFlags = 0;
		// The flags are read and zeroed under the lock but no view is updated, so a pass only
		// clears pending state and hasPendingBindings then reports false.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}
	
	// dirty flag
	private  long		mDirtyFlags	= 0xffffffffffffffffL;
	@NonNull
	public static CampusRecyclerItemOrderItemBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater,
				root,
				attachToRoot,
				DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	public static CampusRecyclerItemOrderItemBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return DataBindingUtil.<CampusRecyclerItemOrderItemBinding> inflate(inflater,
				R.layout.campus_recycler_item_order_item,
				root,
				attachToRoot,
				bindingComponent);
	}
	
	@NonNull
	public static CampusRecyclerItemOrderItemBinding inflate (@NonNull LayoutInflater inflater) {
		return inflate(inflater,
				DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	public static CampusRecyclerItemOrderItemBinding inflate (@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflated without a parent, then passed through bind for the tag check.
		return bind(inflater.inflate(R.layout.campus_recycler_item_order_item,
				null,
				false),
				bindingComponent);
	}
	
	@NonNull
	public static CampusRecyclerItemOrderItemBinding bind (@NonNull View view) {
		return bind(view,
				DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	public static CampusRecyclerItemOrderItemBinding bind (@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Rejects any view whose tag is not this layout's tag, such as a row inflated from a
		// different layout, with a RuntimeException naming the tag found.
		if (!"layout/campus_recycler_item_order_item_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new CampusRecyclerItemOrderItemBinding(bindingComponent,
				view);
	}
}
