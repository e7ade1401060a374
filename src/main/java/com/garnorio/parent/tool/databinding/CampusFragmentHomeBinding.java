/*
 * Binds the campus home fragment layout to a CampusFragment. The layout is a root LinearLayout
 * holding a card, portrait, baby name and age texts, a recycler, an image and a relative layout.
 * setFragment stores the fragment, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * wires one shared click listener onto ivIm and rlChangeBaby. That listener is a reusable
 * OnClickListenerImpl that forwards each click to the fragment's click method with the clicked
 * view. Bit 0x2 marks a full invalidation, which the constructor starts from.
 */
package com.garnorio.parent.tool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.campus.view.fragment.CampusFragment;

public class CampusFragmentHomeBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts	sIncludes;
	@Nullable
	private static final SparseIntArray						sViewsWithIds;
	static {
		// No included layouts; the five views found by id fill array slots 3 to 7.
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.card_view,
				3);
		sViewsWithIds.put(R.id.iv_portrait,
				4);
		sViewsWithIds.put(R.id.tv_baby_name,
				5);
		sViewsWithIds.put(R.id.tv_baby_age,
				6);
		sViewsWithIds.put(R.id.rv,
				7);
	}
	@NonNull
	public final  CardView					cardView;
	@NonNull
	public final  ImageView					ivIm;
	@NonNull
	public final  ImageView					ivPortrait;
	@NonNull
	private final LinearLayout				rootLayout;
	@NonNull
	public final  RelativeLayout			rlChangeBaby;
	@NonNull
	public final  RecyclerView				rv;
	@NonNull
	public final  TextView					tvBabyAge;
	@NonNull
	public final  TextView					tvBabyName;
	// variables
	@Nullable
	private       CampusFragment			mFragment;
	// listeners
	private OnClickListenerImpl				mFragmentClickAndroidViewViewOnClickListener;
	
	public CampusFragmentHomeBinding (@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent,
				root,
				0);
		// Eight slots: 0 root, 1 rlChangeBaby, 2 ivIm, 3 to 7 the views found by id.
		final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent,
				root,
				8,
				sIncludes,
				sViewsWithIds);
		this.cardView = (CardView) bindings[3];
		this.ivIm = (ImageView) bindings[2];
		// ivIm and rlChangeBaby are not listed by id; they are the views that receive the
		// listener, and their tags are cleared after mapping, as is the root's.
		this.ivIm.setTag(null);
		this.ivPortrait = (ImageView) bindings[4];
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.rlChangeBaby = (RelativeLayout) bindings[1];
		this.rlChangeBaby.setTag(null);
		this.rv = (RecyclerView) bindings[7];
		this.tvBabyAge = (TextView) bindings[6];
		this.tvBabyName = (TextView) bindings[5];
		setRootTag(root);
		invalidateAll();
	}
	
	@Override
	public void invalidateAll () {
		synchronized (this) {
			mDirtyFlags = 0x2L;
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
		boolean variableSet = true;
		// Variable id 3 is the only one accepted; other ids return false and leave the fragment
		// unchanged.
		if (3 == variableId) {
			setFragment((CampusFragment) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
	
	public void setFragment (@Nullable CampusFragment Fragment) {
		this.mFragment = Fragment;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}
	
	@Nullable
	public CampusFragment getFragment () {
		return mFragment;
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
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		CampusFragment Fragment = mFragment;
		android.view.View.OnClickListener FragmentClickAndroidViewViewOnClickListener = null;
		// Mask 0x3 covers both fragment-set and full invalidation, so either one rewires the
		// listener.
		if ((dirtyFlags & 0x3L) != 0) {
			// With a null fragment the local listener stays null, and that null is what detaches
			// the click handlers below.
			if (Fragment != null) {
				// read Fragment::click
				if (mFragmentClickAndroidViewViewOnClickListener == null) {
					mFragmentClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
				}
				// setValue returns the impl itself for a non-null fragment and null otherwise.
				FragmentClickAndroidViewViewOnClickListener = mFragmentClickAndroidViewViewOnClickListener.setValue(Fragment);
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			// Both views share one listener, so click must tell them apart by the view it
			// receives. Example: setFragment(null) sets 0x1, the listener stays null, and both
			// views get setOnClickListener(null).
			this.ivIm.setOnClickListener(FragmentClickAndroidViewViewOnClickListener);
			this.rlChangeBaby.setOnClickListener(FragmentClickAndroidViewViewOnClickListener);
		}
	}
	
	// Listener Stub Implementations
	public static class OnClickListenerImpl implements android.view.View.OnClickListener {
		private CampusFragment value;
		
		public OnClickListenerImpl setValue (CampusFragment value) {
			this.value = value;
			// Returning null lets a missing fragment clear the views' listeners instead of
			// installing a listener with no target.
			return value == null ? null : this;
		}
		
		@Override
		public void onClick (android.view.View arg0) {
			// Delegates to the fragment most recently passed to setValue, along with the view that
			// was clicked.
			this.value.click(arg0);
		}
	}
	// dirty flag
	private  long			mDirtyFlags	= 0xffffffffffffffffL;
	@NonNull
	public static CampusFragmentHomeBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater,
				root,
				attachToRoot,
				DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	public static CampusFragmentHomeBinding inflate (@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return DataBindingUtil.<CampusFragmentHomeBinding> inflate(inflater,
				R.layout.campus_fragment_home,
				root,
				attachToRoot,
				bindingComponent);
	}
	
	@NonNull
	public static CampusFragmentHomeBinding inflate (@NonNull LayoutInflater inflater) {
		return inflate(inflater,
				DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	public static CampusFragmentHomeBinding inflate (@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent, then passes the view through bind for the tag check.
		return bind(inflater.inflate(R.layout.campus_fragment_home,
				null,
				false),
				bindingComponent);
	}
	
	@NonNull
	public static CampusFragmentHomeBinding bind (@NonNull View view) {
		return bind(view,
				DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	public static CampusFragmentHomeBinding bind (@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Only a root view tagged for this layout is accepted; any other view throws with the tag
		// it carries.
		if (!"layout/campus_fragment_home_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new CampusFragmentHomeBinding(bindingComponent,
				view);
	}
}
