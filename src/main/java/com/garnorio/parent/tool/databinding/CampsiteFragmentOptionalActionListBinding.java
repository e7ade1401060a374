/*
 * Holds direct references to the views of the optional-action list layout and wires one click
 * handler from a CampsiteOptionalActionFragment onto the shop-cart frame. Construction maps the
 * inflated tree into an array by slot, assigns the fields, then marks everything dirty so the
 * first executeBindings pass runs. setFragment and invalidateAll set bits in mDirtyFlags under the
 * object lock and request a rebind. executeBindings takes and clears those bits, then attaches or
 * clears the listener. The static inflate and bind methods create instances, and bind rejects a
 * root whose tag does not name this layout.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.campsite.view.fragment.CampsiteOptionalActionFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class CampsiteFragmentOptionalActionListBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.smart_refresh, 2);
    sViewsWithIds.put(R.id.header, 3);
    sViewsWithIds.put(R.id.recycler_view, 4);
    sViewsWithIds.put(R.id.tv_select_num, 5);
  }
  // views
  @NonNull
  public final FrameLayout flShopCart;
  @NonNull
  public final ClassicsHeader header;
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final SmartRefreshLayout smartRefresh;
  @NonNull
  public final TextView tvSelectNum;
  // variables
  @Nullable
  private CampsiteOptionalActionFragment mFragment;
  // listeners
  private OnClickListenerImpl mFragmentOnClickListener;

  public CampsiteFragmentOptionalActionListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Six slots, numbered 0 to 5. The cast on each line below must match the view type held at
    // that slot, so the id table and these casts must change together.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.flShopCart = (FrameLayout) bindings[1];
    // The tag that located this view is cleared once the view has been found. The root's tag is
    // cleared the same way below.
    this.flShopCart.setTag(null);
    this.header = (ClassicsHeader) bindings[3];
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.recyclerView = (RecyclerView) bindings[4];
    this.smartRefresh = (SmartRefreshLayout) bindings[2];
    this.tvSelectNum = (TextView) bindings[5];
    setRootTag(root);
    // This runs only after every field is assigned, because the rebind it schedules reads
    // flShopCart.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs. 0x2 is the full-refresh bit, and executeBindings acts on
        // it just as it acts on the fragment bit, because both fall inside its 0x3 mask.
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
    switch (variableId) {
      case 3 :
        // A value of the wrong type throws ClassCastException here rather than being ignored.
        setFragment((CampsiteOptionalActionFragment) variable);
        break;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }
  public void setFragment(@Nullable CampsiteOptionalActionFragment Fragment) {
    // The reference is stored before the flag is set, so the rebind that the flag triggers reads
    // this value. For example, after construction the flags are 0x2; this call makes them 0x3, and
    // the next pass sees a non-zero result under the 0x3 mask and rebinds the click.
    this.mFragment = Fragment;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // 3 is the same id that setVariable routes here, so observers of that id are told of the
    // change.
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Nullable
  public CampsiteOptionalActionFragment getFragment() {
    return mFragment;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and zeroed inside the lock. A setFragment call made during the rest of
    // this pass therefore sets a fresh bit and requests another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener fragmentOnClickListener = (android.view.View.OnClickListener) null;
    com.garnorio.parent.tool.module.campsite.view.fragment.CampsiteOptionalActionFragment fragment = mFragment;

    // With a null fragment this block is skipped and the listener stays null, so the line below
    // removes any earlier click handler.
    if ((dirtyFlags & 0x3L) != 0 && fragment != null) {
      // read Fragment::click
      if (mFragmentOnClickListener == null) {
        // One listener object is created lazily and then reused; later passes only swap the
        // fragment it forwards to.
        mFragmentOnClickListener = new OnClickListenerImpl();
      }
      fragmentOnClickListener = mFragmentOnClickListener.setValue(fragment);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.flShopCart.setOnClickListener(fragmentOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private CampsiteOptionalActionFragment value;
    public OnClickListenerImpl setValue(CampsiteOptionalActionFragment value) {
      this.value = value;
      // Returning null for a null fragment lets the caller hand the result straight to
      // setOnClickListener, which clears clicks.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // The clicked view goes to the fragment's click method, using whatever fragment setValue
      // last stored.
      this.value.click(arg0); 
    }

  }
  @NonNull
  public static CampsiteFragmentOptionalActionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The app-wide default component is passed on, and it may be null; the four-argument overload
    // does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CampsiteFragmentOptionalActionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (CampsiteFragmentOptionalActionListBinding)DataBindingUtil.<CampsiteFragmentOptionalActionListBinding>inflate(inflater, com.garnorio.parent.tool.R.layout.campsite_fragment_optional_action_list, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static CampsiteFragmentOptionalActionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CampsiteFragmentOptionalActionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the root gets no layout params from a container. The result then goes
    // through the same tag check in bind.
    return bind(inflater.inflate(com.garnorio.parent.tool.R.layout.campsite_fragment_optional_action_list, null, false), bindingComponent);
  }
  @NonNull
  public static CampsiteFragmentOptionalActionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CampsiteFragmentOptionalActionListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root must carry this layout's tag. The constructor clears that tag, so calling bind a
    // second time on the same root fails here. Calling equals on the literal turns a null tag into
    // this RuntimeException rather than a NullPointerException.
    if (!"layout/campsite_fragment_optional_action_list_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new CampsiteFragmentOptionalActionListBinding(bindingComponent, view);
  }
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
