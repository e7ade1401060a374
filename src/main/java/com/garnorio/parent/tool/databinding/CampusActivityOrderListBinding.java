/*
 * Binds the order-list screen: a root LinearLayout, an included title bar, a SmartTabLayout and a
 * ViewPager. The only bound value is the OrderListActivity, which executeBindings passes to the
 * title bar binding. The tab and pager are only exposed as fields for the activity to configure.
 * It uses the same mask scheme: setActivity sets 0x2, invalidateAll sets 0x4 and a title bar
 * change sets 0x1.
 */
package com.garnorio.parent.tool.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class CampusActivityOrderListBinding extends android.databinding.ViewDataBinding {

	@Nullable
	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		// Four slots: the root at 0, the title bar include at 1, and the id-only tab and pager at
		// 2 and 3.
		sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
		sIncludes.setIncludes(0,
				new String[] { "base_include_title_bar_default" },
				new int[] { 1 },
				new int[] { com.garnorio.parent.tool.R.layout.base_include_title_bar_default });
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(com.garnorio.parent.tool.R.id.tab, 2);
		sViewsWithIds.put(com.garnorio.parent.tool.R.id.vp_order, 3);
	}

	// views
	@android.support.annotation.NonNull
	private final android.widget.LinearLayout mboundView0;
	@android.support.annotation.NonNull
	public final com.ogaclejapan.smarttablayout.SmartTabLayout tab;
	@android.support.annotation.Nullable
	public final com.garnorio.parent.tool.databinding.BaseIncludeTitleBarDefaultBinding titleBar;
	@android.support.annotation.NonNull
	public final android.support.v4.view.ViewPager vpOrder;
	// variables
	@Nullable
	private com.garnorio.parent.tool.module.campus.view.activity.OrderListActivity mActivity;

	public CampusActivityOrderListBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
		// 1 is the count of observed local fields, which is only the title bar. Only the root's
		// tag is cleared, because the tab and pager are found by id.
		super(bindingComponent, root, 1);
		final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.tab = (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[2];
		this.titleBar = (com.garnorio.parent.tool.databinding.BaseIncludeTitleBarDefaultBinding) bindings[1];
		setContainedBinding(this.titleBar);
		this.vpOrder = (android.support.v4.view.ViewPager) bindings[3];
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Replaces any pending bits with the full-refresh bit 0x4 rather than adding to
				// them.
				mDirtyFlags = 0x4L;
		}
		titleBar.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending work also includes anything still waiting inside the title bar.
		if (titleBar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Variable id 1 is the only one accepted; any other returns false, and a value of the
		// wrong type makes the cast throw.
		if (1 == variableId) {
			setActivity((com.garnorio.parent.tool.module.campus.view.activity.OrderListActivity) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Null is allowed and is simply forwarded to the title bar on the next pass.
	 */
	public void setActivity(@Nullable com.garnorio.parent.tool.module.campus.view.activity.OrderListActivity Activity) {
		this.mActivity = Activity;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}
	@Nullable
	public com.garnorio.parent.tool.module.campus.view.activity.OrderListActivity getActivity() {
		return mActivity;
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		titleBar.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Only local field 0, the title bar, is observed.
		switch (localFieldId) {
			case 0 :
				return onChangeTitleBar((com.garnorio.parent.tool.databinding.BaseIncludeTitleBarDefaultBinding) object, fieldId);
		}
		return false;
	}
	private boolean onChangeTitleBar(com.garnorio.parent.tool.databinding.BaseIncludeTitleBarDefaultBinding TitleBar, int fieldId) {
		// Only field id 0 sets 0x1; that bit alone leads only to the title bar's own bindings
		// running.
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
		// The mask is snapshotted and cleared under the lock, so bits set during this pass carry
		// over to the next one.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.garnorio.parent.tool.module.campus.view.activity.OrderListActivity activity = mActivity;

		// The activity is forwarded when 0x2 or 0x4 is set. A mask of 0x4 after construction gives
		// 0x4 & 0x6 = 4 and forwards it, while 0x1 gives 0 and skips.
		if ((dirtyFlags & 0x6L) != 0) {

			this.titleBar.setActivity(activity);
		}
		// Always runs after the activity has been set, so the title bar's pending work is flushed
		// in the same pass.
		executeBindingsOn(titleBar);
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
        flag mapping end*/
	@NonNull
	public static CampusActivityOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Uses the default binding component.
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static  CampusActivityOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return android.databinding.DataBindingUtil.<CampusActivityOrderListBinding>inflate(inflater, com.garnorio.parent.tool.R.layout.campus_activity_order_list, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static CampusActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static CampusActivityOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates the layout with no parent and goes through bind for the tag check.
		return bind(inflater.inflate(com.garnorio.parent.tool.R.layout.campus_activity_order_list, null, false), bindingComponent);
	}
	@NonNull
	public static CampusActivityOrderListBinding bind(@NonNull View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static CampusActivityOrderListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Any view whose tag is not this layout's tag string is rejected with a RuntimeException.
		if (!"layout/campus_activity_order_list_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new CampusActivityOrderListBinding(bindingComponent, view);
	}
}
