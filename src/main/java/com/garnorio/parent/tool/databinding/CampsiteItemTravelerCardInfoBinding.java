/*
 * Holds direct references to the seven views of the traveler card-info item layout, root included,
 * with no variables and nothing bound to them. The constructor maps the inflated tree into slots
 * by id, clears the root tag and marks the binding dirty. executeBindings only clears that mark.
 * The static inflate and bind methods create instances, and bind rejects any view that is not
 * tagged for this layout.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnorio.parent.tool.R;

public class CampsiteItemTravelerCardInfoBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_delete, 1);
    sViewsWithIds.put(R.id.rl_card_type, 2);
    sViewsWithIds.put(R.id.tv_card_type, 3);
    sViewsWithIds.put(R.id.iv_select_card_type, 4);
    sViewsWithIds.put(R.id.et_card_number, 5);
    sViewsWithIds.put(R.id.tv_expiry_date, 6);
  }
  // views
  @NonNull
  public final EditText etCardNumber;
  @NonNull
  public final ImageView ivDelete;
  @NonNull
  public final ImageView ivSelectCardType;
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  public final RelativeLayout rlCardType;
  @NonNull
  public final TextView tvCardType;
  @NonNull
  public final TextView tvExpiryDate;

  public CampsiteItemTravelerCardInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Seven slots, numbered 0 to 6. Each cast below must match the view type at that slot, or
    // construction throws ClassCastException.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.etCardNumber = (EditText) bindings[5];
    this.ivDelete = (ImageView) bindings[1];
    this.ivSelectCardType = (ImageView) bindings[4];
    this.mboundView0 = (FrameLayout) bindings[0];
    // This clears the layout tag that bind checked, so passing the same root to bind again throws.
    this.mboundView0.setTag(null);
    this.rlCardType = (RelativeLayout) bindings[2];
    this.tvCardType = (TextView) bindings[3];
    this.tvExpiryDate = (TextView) bindings[6];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this binding uses. Any non-zero value makes hasPendingBindings
        // report true until the next pass.
        mDirtyFlags = 0x1L;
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
    // Every id is accepted and the value is discarded, because this class keeps no variables.
    // Callers get true even for ids that setVariable in the other bindings here rejects.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags under the lock is the whole pass. There are no expressions,
      // so hasPendingBindings turns false and no view changes.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @NonNull
  public static CampsiteItemTravelerCardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CampsiteItemTravelerCardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil does the inflation, and when a parent is given the root takes layout params
    // from it, unlike the parent-less overloads.
    return (CampsiteItemTravelerCardInfoBinding)DataBindingUtil.<CampsiteItemTravelerCardInfoBinding>inflate(inflater, com.garnorio.parent.tool.R.layout.campsite_item_traveler_card_info, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static CampsiteItemTravelerCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CampsiteItemTravelerCardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // The layout is inflated with no parent and not attached, then goes through the tag check in
    // bind.
    return bind(inflater.inflate(com.garnorio.parent.tool.R.layout.campsite_item_traveler_card_info, null, false), bindingComponent);
  }
  @NonNull
  public static CampsiteItemTravelerCardInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CampsiteItemTravelerCardInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Calling equals on the literal makes a null tag produce this RuntimeException rather than a
    // NullPointerException.
    if (!"layout/campsite_item_traveler_card_info_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new CampsiteItemTravelerCardInfoBinding(bindingComponent, view);
  }
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
