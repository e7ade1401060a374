/*
 * Binds the product-list screen layout to a ProductListActivity. That layout's root holds an
 * included title bar, a refresh container, a header and a recycler. Static factories inflate or
 * wrap a view, and the constructor maps its views into fields. setActivity stores the activity,
 * sets a dirty bit and requests a rebind. executeBindings later reads and clears the bits under
 * the lock, forwards the activity to the title-bar binding, then runs that binding's own pending
 * work. Dirty bits: 0x1 title bar changed, 0x2 activity set, 0x4 full invalidation.
 */
package com.garnorio.parent.tool.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import android.widget.LinearLayout;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.campus.view.activity.ProductListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class CampusActivityProductListBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts	sIncludes;
	@Nullable
	private static final SparseIntArray						sViewsWithIds;
	static {
		// The root (slot 0) contains one include, the default title bar layout, which lands in
		// slot 1 of a five-slot mapped array.
		sIncludes = new ViewDataBinding.IncludedLayouts(5);
		sIncludes.setIncludes(0,
				new String[] { "base_include_title_bar_default" },
				new int[] { 1 },
				new int[] { R.layout.base_include_title_bar_default });
		// Views located by resource id and the array slot each fills: refresh 2, header 3, recycle
		// 4.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.refresh,
				2);
		sViewsWithIds.put(R.id.header,
				3);
		sViewsWithIds.put(R.id.recycle,
				4);
	}
	@NonNull
	public final  ClassicsHeader						header;
	@NonNull
	private final LinearLayout							rootLayout;
	@NonNull
	public final  RecyclerView							recycle;
	@NonNull
	public final  SmartRefreshLayout					refresh;
	@Nullable
	public final  BaseIncludeTitleBarDefaultBinding		titleBar;
	// variables
	@Nullable
	private       ProductListActivity					mActivity;
	
	public CampusActivityProductListBinding (@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// The 1 is the count of observed local fields; titleBar is local field 0, which is why
		// onFieldChange handles case 0.
		super(bindingComponent,
				root,
				1);
		// Five slots: 0 the root LinearLayout, 1 the included title bar binding, 2 to 4 the views
		// found by id.
		final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent,
				root,
				5,
				sIncludes,
				sViewsWithIds);
		this.header = (ClassicsHeader) bindings[3];
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.recycle = (RecyclerView) bindings[4];
		this.refresh = (SmartRefreshLayout) bindings[2];
		this.titleBar = (BaseIncludeTitleBarDefaultBinding) bindings[1];
		// Registers the include as owned by this binding, so this binding drives its rebinds.
		setContainedBinding(this.titleBar);
		setRootTag(root);
		// Replaces the all-ones initial flag value with 0x4 and schedules the first binding pass.
		invalidateAll();
	}
	
	@Override
	public void invalidateAll () {
		synchronized (this) {
			mDirtyFlags = 0x4L;
		}
		// Passes the full invalidation on to the include so both rebind together.
		titleBar.invalidateAll();
		requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings () {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the include counts as pending for this binding too.
		if (titleBar.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	
	@Override
	public boolean setVariable (int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Only variable id 1 is accepted. A value of another type throws ClassCastException at the
		// cast. Any other id returns false without storing anything.
		if (1 == variableId) {
			setActivity((ProductListActivity) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
	
	/**
	 * Null is allowed and reaches the title bar as null on the next pass.
	 */
	public void setActivity (@Nullable ProductListActivity Activity) {
		this.mActivity = Activity;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}
	
	@Nullable
	public ProductListActivity getActivity () {
		return mActivity;
	}
	
	@Override
	public void setLifecycleOwner (@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// The include gets the same lifecycle owner so its observation follows the same lifecycle.
		titleBar.setLifecycleOwner(lifecycleOwner);
	}
	
	@Override
	protected boolean onFieldChange (int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeTitleBar((BaseIncludeTitleBarDefaultBinding) object,
						fieldId);
		}
		return false;
	}
	
	private boolean onChangeTitleBar (BaseIncludeTitleBarDefaultBinding TitleBar, int fieldId) {
		// Only fieldId 0 marks bit 0x1 and reports a change; other field ids from the include are
		// ignored.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	
	@Override
	protected void executeBindings () {
		long dirtyFlags = 0;
		synchronized (this) {
			// Flags are copied and zeroed under the lock, so changes made during this pass are
			// kept for the next one.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ProductListActivity Activity = mActivity;
		// Mask 0x6 covers activity-set and full invalidation. Example: after setActivity the flags
		// are 0x2, and 0x2 & 0x6 = 2, so the title bar receives the activity. A lone title-bar
		// change leaves 0x1, and 0x1 & 0x6 = 0, so only the include's own bindings run.
		if ((dirtyFlags & 0x6L) != 0) {
			titleBar.setActivity(Activity);
		}
		executeBindingsOn(titleBar);
	}
	
	// dirty flag
	private  long				mDirtyFlags	= 0xffffffffffffffffL;
	@NonNull
	public static CampusActivityProductListBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater,
				root,
				attachToRoot,
				DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	public static CampusActivityProductListBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return DataBindingUtil.<CampusActivityProductListBinding> inflate(inflater,
				R.layout.campus_activity_product_list,
				root,
				attachToRoot,
				bindingComponent);
	}
	
	@NonNull
	public static CampusActivityProductListBinding inflate (@NonNull LayoutInflater inflater) {
		return inflate(inflater,
				DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	public static CampusActivityProductListBinding inflate (@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent, so the layout root is not attached, then checks and wraps it
		// through bind.
		return bind(inflater.inflate(R.layout.campus_activity_product_list,
				null,
				false),
				bindingComponent);
	}
	
	@NonNull
	public static CampusActivityProductListBinding bind (@NonNull View view) {
		return bind(view,
				DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	public static CampusActivityProductListBinding bind (@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Accepts only a root view carrying this layout's tag; any other view, or one with no tag,
		// throws with the found tag in the message.
		if (!"layout/campus_activity_product_list_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new CampusActivityProductListBinding(bindingComponent,
				view);
	}
}
