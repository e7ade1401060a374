/*
 * Holds direct references to the fifteen views of the course item shown when submitting an order,
 * root included, and keeps one ExtraSelectableListBean.ItemCourse as its variable. The constructor
 * maps the inflated tree into slots, clears the root tag and sets the full-refresh flag.
 * setVariable routes id 2 to setBean. setBean only stores the reference, and executeBindings only
 * takes and clears the flags, so the bean does not reach the views through this class. The static
 * inflate and bind methods create instances after checking the root's layout tag.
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
import com.garnorio.parent.tool.module.extra.model.ExtraSelectableListBean;

public class CampsiteRecycleItemActionInSubmitOrderBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.rl_action_info, 1);
    sViewsWithIds.put(R.id.cv_action_pic, 2);
    sViewsWithIds.put(R.id.iv_action_pic, 3);
    sViewsWithIds.put(R.id.tv_action_name, 4);
    sViewsWithIds.put(R.id.tv_action_type, 5);
    sViewsWithIds.put(R.id.tv_address, 6);
    sViewsWithIds.put(R.id.tv_schedule_number, 7);
    sViewsWithIds.put(R.id.tv_travel_time, 8);
    sViewsWithIds.put(R.id.tv_teacher_name, 9);
    sViewsWithIds.put(R.id.tv_travel_number, 10);
    sViewsWithIds.put(R.id.tv_traveler_name, 11);
    sViewsWithIds.put(R.id.tv_select_traveler, 12);
    sViewsWithIds.put(R.id.tv_price_unit, 13);
    sViewsWithIds.put(R.id.tv_price, 14);
  }
  // views
  @NonNull
  public final CardView cvActionPic;
  @NonNull
  public final ImageView ivActionPic;
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  public final RelativeLayout rlActionInfo;
  @NonNull
  public final TextView tvActionName;
  @NonNull
  public final TextView tvActionType;
  @NonNull
  public final TextView tvAddress;
  @NonNull
  public final TextView tvPrice;
  @NonNull
  public final TextView tvPriceUnit;
  @NonNull
  public final TextView tvScheduleNumber;
  @NonNull
  public final TextView tvSelectTraveler;
  @NonNull
  public final TextView tvTeacherName;
  @NonNull
  public final TextView tvTravelNumber;
  @NonNull
  public final TextView tvTravelTime;
  @NonNull
  public final TextView tvTravelerName;
  // variables
  @Nullable
  private ExtraSelectableListBean.ItemCourse mBean;

  public CampsiteRecycleItemActionInSubmitOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Fifteen slots, numbered 0 to 14. The index in each cast must equal the slot given in the
    // table above; for example, tv_price is 14, so tvPrice reads bindings[14].
    final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
    this.cvActionPic = (CardView) bindings[2];
    this.ivActionPic = (ImageView) bindings[3];
    this.mboundView0 = (RelativeLayout) bindings[0];
    // This clears the layout tag that bind checked, so passing the same root to bind again throws.
    this.mboundView0.setTag(null);
    this.rlActionInfo = (RelativeLayout) bindings[1];
    this.tvActionName = (TextView) bindings[4];
    this.tvActionType = (TextView) bindings[5];
    this.tvAddress = (TextView) bindings[6];
    this.tvPrice = (TextView) bindings[14];
    this.tvPriceUnit = (TextView) bindings[13];
    this.tvScheduleNumber = (TextView) bindings[7];
    this.tvSelectTraveler = (TextView) bindings[12];
    this.tvTeacherName = (TextView) bindings[9];
    this.tvTravelNumber = (TextView) bindings[10];
    this.tvTravelTime = (TextView) bindings[8];
    this.tvTravelerName = (TextView) bindings[11];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Since setBean sets no bit, this 0x2 is the only source of pending work once construction
        // has replaced the all-ones starting value.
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
      case 2 :
        // A value of the wrong type throws ClassCastException here. Any id other than 2 returns
        // false, which tells the caller this layout has no such variable.
        setBean((ExtraSelectableListBean.ItemCourse) variable);
        break;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }
  public void setBean(@Nullable ExtraSelectableListBean.ItemCourse Bean) {
    // This only stores the reference. No dirty bit is set, no property change is announced and no
    // rebind is requested, so hasPendingBindings is unaffected.
    this.mBean = Bean;
  }
  @Nullable
  public ExtraSelectableListBean.ItemCourse getBean() {
    return mBean;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // For example, after construction the flags are 0x2 and hasPendingBindings is true. This pass
    // leaves them at 0, so it turns false, and no view is touched.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @NonNull
  public static CampsiteRecycleItemActionInSubmitOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CampsiteRecycleItemActionInSubmitOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil does the inflation, and when a parent is given the root takes layout params
    // from it.
    return (CampsiteRecycleItemActionInSubmitOrderBinding)DataBindingUtil.<CampsiteRecycleItemActionInSubmitOrderBinding>inflate(inflater, com.garnorio.parent.tool.R.layout.campsite_recycle_item_action_in_submit_order, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static CampsiteRecycleItemActionInSubmitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CampsiteRecycleItemActionInSubmitOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // The layout is inflated with no parent and not attached, so the root gets no container layout
    // params, and then goes through the tag check in bind.
    return bind(inflater.inflate(com.garnorio.parent.tool.R.layout.campsite_recycle_item_action_in_submit_order, null, false), bindingComponent);
  }
  @NonNull
  public static CampsiteRecycleItemActionInSubmitOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CampsiteRecycleItemActionInSubmitOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Calling equals on the literal makes a null tag, as left by an earlier bind on this root,
    // produce this RuntimeException rather than a NullPointerException.
    if (!"layout/campsite_recycle_item_action_in_submit_order_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new CampsiteRecycleItemActionInSubmitOrderBinding(bindingComponent, view);
  }
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
}
