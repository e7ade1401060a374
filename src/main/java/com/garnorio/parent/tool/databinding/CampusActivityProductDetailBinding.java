/*
 * Binds the product-detail screen: a root RelativeLayout, an included web title bar, a bottom bar,
 * a content frame, a progress bar and a buy text view. executeBindings attaches one reusable click
 * listener, which calls the ProductDetailActivity's click method, to the buy view, and passes the
 * activity to the web title bar binding. It uses the same mask scheme: setActivity sets 0x2,
 * invalidateAll sets 0x4 and a change in the title bar sets 0x1. Instances come from the inflate
 * and bind factories, which check the root tag first.
 */
package com.garnorio.parent.tool.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class CampusActivityProductDetailBinding extends android.databinding.ViewDataBinding {

	@Nullable
	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		// Six slots. The web title bar include sits at index 2. The bottom bar, content frame and
		// progress bar are id-only views at 3–5, and the buy view at 1 has no id entry.
		sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
		sIncludes.setIncludes(0,
				new String[] { "base_include_web_title_bar" },
				new int[] { 2 },
				new int[] { com.garnorio.parent.tool.R.layout.base_include_web_title_bar });
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(com.garnorio.parent.tool.R.id.rl_bottom, 3);
		sViewsWithIds.put(com.garnorio.parent.tool.R.id.fl_content, 4);
		sViewsWithIds.put(com.garnorio.parent.tool.R.id.progress, 5);
	}

	// views
	@android.support.annotation.NonNull
	public final android.widget.FrameLayout flContent;
	@android.support.annotation.NonNull
	private final android.widget.RelativeLayout mboundView0;
	@android.support.annotation.NonNull
	public final android.widget.ProgressBar progress;
	@android.support.annotation.NonNull
	public final android.widget.RelativeLayout rlBottom;
	@android.support.annotation.Nullable
	public final com.garnorio.parent.tool.databinding.BaseIncludeWebTitleBarBinding titleBar;
	@android.support.annotation.NonNull
	public final android.widget.TextView tvBuy;
	// variables
	@Nullable
	private com.garnorio.parent.tool.module.campus.view.activity.ProductDetailActivity mActivity;
	// listeners
	private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;

	public CampusActivityProductDetailBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
		// 1 is the count of observed local fields (the title bar). Only the root and the buy view,
		// which receives a listener, have their tags cleared after lookup.
		super(bindingComponent, root, 1);
		final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
		this.flContent = (android.widget.FrameLayout) bindings[4];
		this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.progress = (android.widget.ProgressBar) bindings[5];
		this.rlBottom = (android.widget.RelativeLayout) bindings[3];
		this.titleBar = (com.garnorio.parent.tool.databinding.BaseIncludeWebTitleBarBinding) bindings[2];
		setContainedBinding(this.titleBar);
		this.tvBuy = (android.widget.TextView) bindings[1];
		this.tvBuy.setTag(null);
		setRootTag(root);
		// Runs last so the first pass treats every binding as dirty.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// This is an assignment, so any pending 0x1 or 0x2 bits are replaced by the
				// full-refresh bit 0x4.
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
		// Pending work also includes anything the web title bar still has queued.
		if (titleBar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Only variable id 1 is accepted; other ids return false, and a value of the wrong type
		// makes the cast throw.
		if (1 == variableId) {
			setActivity((com.garnorio.parent.tool.module.campus.view.activity.ProductDetailActivity) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Null is accepted. The next pass then clears the buy view's listener and passes null to the
	 * title bar.
	 */
	public void setActivity(@Nullable com.garnorio.parent.tool.module.campus.view.activity.ProductDetailActivity Activity) {
		this.mActivity = Activity;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}
	@Nullable
	public com.garnorio.parent.tool.module.campus.view.activity.ProductDetailActivity getActivity() {
		return mActivity;
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Passes the same owner to the title bar so both bindings share one lifecycle.
		titleBar.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				// Only local field 0, the web title bar, is observed.
				return onChangeTitleBar((com.garnorio.parent.tool.databinding.BaseIncludeWebTitleBarBinding) object, fieldId);
		}
		return false;
	}
	private boolean onChangeTitleBar(com.garnorio.parent.tool.databinding.BaseIncludeWebTitleBarBinding TitleBar, int fieldId) {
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
		// The mask is read and cleared under the lock, so bits set during this pass are kept for
		// the next one.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.garnorio.parent.tool.module.campus.view.activity.ProductDetailActivity activity = mActivity;
		android.view.View.OnClickListener activityClickAndroidViewViewOnClickListener = null;

		// The mask 0x6 matches an activity change or a full refresh. For example, a mask of 0x2
		// gives 0x2 & 0x6 = 2, so the listener is rebuilt, while 0x1 gives 0 and skips.
		if ((dirtyFlags & 0x6L) != 0) {
			if (activity != null) {
				// read activity::click
				if (mActivityClickAndroidViewViewOnClickListener == null) {
					// Created once and reused; later passes only retarget it with setValue.
					mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
				}
				activityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(activity);
			}
		}
		if ((dirtyFlags & 0x6L) != 0) {

			this.titleBar.setActivity(activity);
			// If the activity is null, the listener variable is still null here, which removes the
			// buy view's handler.
			this.tvBuy.setOnClickListener(activityClickAndroidViewViewOnClickListener);
		}
		// Runs on every pass, after the title bar has received the activity.
		executeBindingsOn(titleBar);
	}
	// Listener Stub Implementations
	public static class OnClickListenerImpl implements android.view.View.OnClickListener{
		/**
		 * Holds the activity that clicks are forwarded to; setValue replaces it on each rebind.
		 */
		private com.garnorio.parent.tool.module.campus.view.activity.ProductDetailActivity value;
		public OnClickListenerImpl setValue(com.garnorio.parent.tool.module.campus.view.activity.ProductDetailActivity value) {
			this.value = value;
			// Returns null for a null activity, so the buy view gets no listener rather than one
			// that points at nothing.
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View arg0) {
			// This is reached only through an instance installed after setValue was given a
			// non-null activity.
			value.click(arg0); 
		}
	}
	@NonNull
	public static CampusActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static  CampusActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return android.databinding.DataBindingUtil.<CampusActivityProductDetailBinding>inflate(inflater, com.garnorio.parent.tool.R.layout.campus_activity_product_detail, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static CampusActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static CampusActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates the layout with no parent and goes through bind so the tag check still applies.
		return bind(inflater.inflate(com.garnorio.parent.tool.R.layout.campus_activity_product_detail, null, false), bindingComponent);
	}
	@NonNull
	public static CampusActivityProductDetailBinding bind(@NonNull View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static CampusActivityProductDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// The root's tag must equal this layout's tag string; otherwise a RuntimeException reports
		// the tag it actually found.
		if (!"layout/campus_activity_product_detail_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new CampusActivityProductDetailBinding(bindingComponent, view);
	}
	/* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
        flag mapping end*/
}
