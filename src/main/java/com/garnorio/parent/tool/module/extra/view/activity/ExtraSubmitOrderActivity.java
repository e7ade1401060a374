/*
 * Shows the checkout screen for the cart entries whose ids arrive in the launching intent, and
 * lets the user agree to the parent notice, pick a coupon, spend currency, change a course date
 * and submit. initData asks the presenter for usable coupons and the cart list, and results come
 * back through the View methods such as setDatas, setUseableCouponNum, showDateList,
 * showNewCoursePrice and setStudentBalance. The shared price state (mTotalPrice, coupon,
 * currencyBalance, usedCurrency) is turned into the displayed payable amount by updateCurrency,
 * which every path that changes that state calls afterwards. A date change runs from the adapter
 * listener to getCourseSections, through the bottom-sheet dialog to modifyCourseFee, and back into
 * showNewCoursePrice.
 */
package com.garnorio.parent.tool.module.extra.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.module.utils.CurrencyUtils;
import com.common.module.utils.JsonUtils;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.ExtraActivitySubmitOrderBinding;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.module.base.view.BaseMVPActivity;
import com.garnorio.parent.tool.module.campsite.model.InsertClassBean;
import com.garnorio.parent.tool.module.extra.inf.ExtraSubmitOrderSet;
import com.garnorio.parent.tool.module.extra.model.CoursePriceBean;
import com.garnorio.parent.tool.module.extra.model.DateBean;
import com.garnorio.parent.tool.module.extra.model.ExtraSubmitOrderListBean;
import com.garnorio.parent.tool.module.extra.model.SelectCouponBean;
import com.garnorio.parent.tool.module.extra.presenter.ExtraSubmitOrderPresenter;
import com.garnorio.parent.tool.module.extra.view.adapter.DateSelectAdapter;
import com.garnorio.parent.tool.module.extra.view.adapter.ExtraSubmitOrderAdapter;
import com.garnorio.parent.tool.module.my.view.fragment.CurrencyInputDialog;

import java.util.ArrayList;
import java.util.List;

public class ExtraSubmitOrderActivity extends BaseMVPActivity<ExtraSubmitOrderPresenter, ExtraActivitySubmitOrderBinding> implements ExtraSubmitOrderSet.View, CurrencyInputDialog.OnTextInputListener {

   /**
    * Used both to launch SelectCouponActivity and to recognise its answer in onActivityResult.
    */
   public static final int REQUEST_CODE_COUPON = 10001;

   private ExtraSubmitOrderAdapter adapter;

   /**
    * Cart ids read from the "shop_cart_ids" extra and passed unchanged to the coupon query, the
    * cart list request and the coupon picker.
    */
   private String ids;
   /**
    * Gates submission in click: it starts true, so a user who never taps the tip icon can submit
    * straight away.
    */
   private boolean mIsSelected = true;//true为选中，false为未选中
   /**
    * -1 means no coupon chosen; it is reset to -1 when the picker returns without data and is sent
    * as-is to submitOrder and the picker.
    */
   private int couponId = -1;
   private int canUseCouponNum = 0;
   private SelectCouponBean coupon;
   private boolean isSwitchChecked;
   /**
    * Set together with mDate and mScheduleId when a course row's date is tapped; mDate preselects
    * a cell in the date dialog and mScheduleId is what the dialog's OK reprices.
    */
   private int mPosition = 0;
   private String mScheduleId = "";
   private String mDate;

   /**
    * Course total before coupon and currency; set from the cart list and recomputed after a date
    * change.
    */
   private double mTotalPrice;
   private List<ExtraSubmitOrderListBean.ItemCourse> mList = new ArrayList<>();

   /**
    * currencyBalance is the student's balance, canUseCurrency is the smaller of that balance and
    * the price after coupon, and usedCurrency is the amount applied, kept no larger than
    * canUseCurrency.
    */
   private double currencyBalance = 0.00;
   private double canUseCurrency = 0.00;
   private double usedCurrency = 0.00;

   public static void start(@NonNull Context context, String shopCartIds) {
      Bundle extras = new Bundle();
      // The key must match the one read back in getBundleExtras.
      extras.putString("shop_cart_ids", shopCartIds);
      Intent intent = new Intent(context, ExtraSubmitOrderActivity.class);
      intent.putExtras(extras);
      context.startActivity(intent);
   }

   @Override
   protected int setContentView() {
      return R.layout.extra_activity_submit_order;
   }

   @Override
   protected ExtraSubmitOrderPresenter getPresenter() {
      return new ExtraSubmitOrderPresenter(this);
   }

   @Override
   protected void initView() {
      binding.setActivity(this);

      LinearLayoutManager layoutManager = new LinearLayoutManager(this);
      binding.recyclerView.setLayoutManager(layoutManager);
      adapter = new ExtraSubmitOrderAdapter();
      binding.recyclerView.setAdapter(adapter);
   }

   @Override
   protected void getBundleExtras(Bundle extras) {
      super.getBundleExtras(extras);
      if (extras != null) {
         ids = extras.getString("shop_cart_ids");
      }
   }

   @Override
   protected void initData() {
      super.initData();
      // Both requests use the same ids; the trailing 1 is the same value given to
      // SelectCouponActivity.
      mPresenter.getUseableCoupon(ids, UserManager.getInstance().getCurrentBabyInfo().getStudentId(), 1);
      mPresenter.getPrepayCartList(ids);
   }

   @Override
   protected void setListener() {
      // The switch only shows or hides the request field; isSwitchChecked and the field's text are
      // both sent with the order.
      binding.switchSpecialRequest.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
         @Override
         public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            isSwitchChecked = isChecked;
            binding.etSpecialRequest.setVisibility(isChecked ? View.VISIBLE : View.GONE);
         }
      });
      adapter.setOnDateSelectListener(new ExtraSubmitOrderAdapter.DateSelectListener() {
         @Override
         public void onItemClick(int position, String scheduleId, String date) {
            // Stored before the request so the date dialog, opened later from showDateList, knows
            // which row and schedule it edits.
            mPosition = position;
            mDate = date;
            mScheduleId = scheduleId;
            mPresenter.getCourseSections(scheduleId);
         }
      });
   }

   @Override
   public void click(View view) {
      int i = view.getId();
      if (i == R.id.iv_back) {
         finish();
      } else if (i == R.id.iv_tip) {
         // Only the flag and the checkbox image change here; the flag is read again at submit
         // time.
         if (mIsSelected) {
            mIsSelected = false;
            binding.ivTip.setBackground(getResources().getDrawable(R.drawable.common_shopcart_select_no));
         } else {
            mIsSelected = true;
            binding.ivTip.setBackground(getResources().getDrawable(R.drawable.base_icon_check_box_checked));
         }
      } else if (i == R.id.tv_tip_agreement) {
         ParentTipActivity.start(this);
      } else if (i == R.id.rl_select_coupon) {
         SelectCouponActivity.start(this, REQUEST_CODE_COUPON, ids, UserManager.getInstance().getCurrentBabyInfo().getStudentId(), 1, couponId);
      } else if (i == R.id.rl_select_currency) {
         CurrencyInputDialog.show(getSupportFragmentManager(), canUseCurrency, this);
      } else if (i == R.id.tv_submit_order) {
         // One InsertClassBean per course, using its dynamic section date as the begin time,
         // serialised to JSON for the presenter.
         List<InsertClassBean> insertClassBeanList = new ArrayList<>();
         if (mIsSelected) {
            for (int j = 0; j < mList.size(); j++) {
               InsertClassBean insertClassBean = new InsertClassBean();
               insertClassBean.setBeginTime(mList.get(j).getCourseInfo().getDynamicSectionDate());
               insertClassBean.setScheduleId(mList.get(j).getScheduleId());
               insertClassBean.setScheduleNumber(mList.get(j).getScheduleNumber());
               insertClassBean.setShoppingCartId(mList.get(j).getShoppingCartId());
               insertClassBeanList.add(insertClassBean);
            }
            String courseInfos = JsonUtils.toJson(insertClassBeanList);
            // Payable amount: total minus coupon value when a coupon is set, minus currency used;
            // for example 120 - 20 - 30 = 70.
            mPresenter.submitOrder(courseInfos, isSwitchChecked, binding.etSpecialRequest.getText().toString(), ObjectUtils.isEmpty(coupon) ? (mTotalPrice - usedCurrency) : (mTotalPrice - coupon.getCouponValue() - usedCurrency), couponId, usedCurrency);
         } else {
            ToastUtils.showShort(getResources().getString(R.string.extra_tip_content));
         }
      }
   }

   @Override
   public void setDatas(List<ExtraSubmitOrderListBean.ItemCourse> list, double totalPrice) {
      // The list is copied into mList so later price updates can edit the courses in place before
      // the adapter is refilled.
      mList.clear();
      mList.addAll(list);
      mTotalPrice = totalPrice;

      updateCurrency();

      adapter.clearData();
      adapter.addModels(list);
   }

   @Override
   public void setUseableCouponNum(int num) {
      canUseCouponNum = num;
      // A positive count is shown in red as available coupons, otherwise a grey "none available"
      // text; onActivityResult repeats this when a coupon is cleared.
      if (canUseCouponNum > 0) {
         binding.tvCouponValue.setText(getString(R.string.extra_can_use_coupon_num, canUseCouponNum));
         binding.tvCouponValue.setTextColor(getResources().getColor(R.color.red_FC7B87));
      } else {
         binding.tvCouponValue.setText(R.string.extra_no_available);
         binding.tvCouponValue.setTextColor(getResources().getColor(R.color.black_666666));
      }
   }

   @Override
   public void showDateList(List<DateBean> dateList) {
      showBottomDialog(dateList);
   }

   @Override
   public void showNewCoursePrice(String scheduleId, CoursePriceBean bean) {
      // Copies the new dynamic fee, price, materials, premium, section and date onto every course
      // whose schedule id matches.
      for (int i = 0; i < mList.size(); i++) {
         ExtraSubmitOrderListBean.ItemCourse itemCourse = mList.get(i);
         String id = mList.get(i).getScheduleId();
         if (id.equals(scheduleId)) {
            ExtraSubmitOrderListBean.ItemCourse.CourseInfo courseInfo = itemCourse.getCourseInfo();
            courseInfo.setDynamicCourseFee(bean.getDynamicCourseFee());
            courseInfo.setDynamicCoursePrice(bean.getDynamicCoursePrice());
            courseInfo.setDynamicMaterialsExpenses(bean.getDynamicMaterialsExpenses());
            courseInfo.setDynamicPremium(bean.getDynamicPremium());
            courseInfo.setDynamicCourseSection(bean.getDynamicCourseSection());
            courseInfo.setDynamicSectionDate(bean.getDynamicSectionDate());
         }
      }
      adapter.clearData();
      adapter.addModels(mList);

      //刷新总价
      double points = 0;
      // Rebuilds the total from scratch: a course with section 0 adds its base price and a
      // positive section adds its dynamic price; for example 100 (section 0) + 80 (section 2) =
      // 180.
      if (mList != null && mList.size() > 0) {
         for (ExtraSubmitOrderListBean.ItemCourse item : mList) {
            if (item.getCourseSection() == 0) {
               points += item.getCoursePrice();
            } else if (item.getCourseSection() > 0) {
               points += item.getCourseInfo().getDynamicCoursePrice();
            }
         }
      }

      mTotalPrice = points;
      updateCurrency();
   }

   @Override
   public void setStudentBalance(double balance) {
      currencyBalance = balance;
      // Defaults usedCurrency to as much as possible: price after coupon, floored at 0, capped by
      // the balance; with total 150 and coupon 30 that is 120, so a balance of 50 uses 50 and a
      // balance of 200 uses 120.
      double totalPrice = mTotalPrice - (coupon == null ? 0 : coupon.getCouponValue());
      totalPrice = totalPrice < 0.00 ? 0.00 : totalPrice;
      usedCurrency = totalPrice > balance ? balance : totalPrice;
      updateCurrency();
      KeyboardUtils.hideSoftInput(this);
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Only an OK result from the coupon picker is handled; a result without an intent clears the
      // coupon and restores the available-count text.
      if (requestCode == REQUEST_CODE_COUPON && resultCode == RESULT_OK) {
         //选择优惠券的请求信息
         if (data != null) {
            coupon = (SelectCouponBean) data.getSerializableExtra("data");
            couponId = coupon.getId();
            // The label is built from the raw coupon value, unlike the other amounts, which go
            // through CurrencyUtils.
            binding.tvCouponValue.setText("- ¥" + coupon.getCouponValue() + "元");
            binding.tvCouponValue.setTextColor(getResources().getColor(R.color.red_FC7B87));
         } else {
            coupon = null;
            couponId = -1;
            if (canUseCouponNum > 0) {
               binding.tvCouponValue.setText(getString(R.string.extra_can_use_coupon_num, canUseCouponNum));
               binding.tvCouponValue.setTextColor(getResources().getColor(R.color.red_FC7B87));
            } else {
               binding.tvCouponValue.setText(R.string.extra_no_available);
               binding.tvCouponValue.setTextColor(getResources().getColor(R.color.black_666666));
            }
         }

         updateCurrency();
      }
   }

   /**
    * Recomputes the cap and the displayed totals; with total 100, coupon 30 and balance 50,
    * canUseCurrency is 50, a used amount of 60 is cut to 50 and the shown total is 20. The cut
    * comes after the cap, so adding a coupon can lower the currency already applied.
    */
   private void updateCurrency() {
      double totalPrice = mTotalPrice - (coupon == null ? 0 : coupon.getCouponValue());
      totalPrice = totalPrice < 0.0 ? 0.0 : totalPrice;
      canUseCurrency = totalPrice > currencyBalance ? currencyBalance : totalPrice;
      binding.tvCurrencyCanUse.setText(getString(R.string.eca_currency_can_use, CurrencyUtils.formateKeepDecimalWithoutUnit(canUseCurrency)));
      if (usedCurrency > canUseCurrency) {
         usedCurrency = canUseCurrency;
      }
      binding.tvCurrencyValue.setText("- ¥" + CurrencyUtils.formateKeepDecimalWithoutUnit(usedCurrency));
      binding.tvTotalPrice.setText(CurrencyUtils.formateKeepDecimalWithoutUnit(totalPrice - usedCurrency));
   }

   @Override
   public void onTextInput(double value) {
      // The dialog's value is taken as given and then held to canUseCurrency by updateCurrency.
      usedCurrency = value;
      updateCurrency();
   }

   //弹出报课日期选择框
   private void showBottomDialog(List<DateBean> list) {
      // A one-element array so the anonymous click listeners can update the selected index. It
      // starts at the highlighted date, or 0 if none matches, so OK with no tap keeps it.
      final int[] array = {0};
      // The dialog is shown first and filled in afterwards; its grid has three dates per row.
      final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this);
      View view = LayoutInflater.from(this).inflate(R.layout.dialog_date_select, null);
      mBottomSheetDialog.setContentView(view);
      mBottomSheetDialog.show();
      TextView tvCancel = view.findViewById(R.id.tv_cancel);
      TextView tvOk = view.findViewById(R.id.tv_ok);
      RecyclerView rvDate = view.findViewById(R.id.recycler);
      rvDate.setLayoutManager(new GridLayoutManager(this, 3));
      rvDate.addItemDecoration(new RecyclerView.ItemDecoration() {
         @Override
         public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            switch (mPosition % 3) {
               case 0:
                  outRect.set(SizeUtils.dp2px(14), SizeUtils.dp2px(6), SizeUtils.dp2px(7), SizeUtils.dp2px(6));
                  break;
               case 1:
                  outRect.set(SizeUtils.dp2px(7), SizeUtils.dp2px(6), SizeUtils.dp2px(7), SizeUtils.dp2px(6));
                  break;
               case 2:
                  outRect.set(SizeUtils.dp2px(7), SizeUtils.dp2px(6), SizeUtils.dp2px(14), SizeUtils.dp2px(6));
                  break;
            }
         }
      });

      final DateSelectAdapter dateSelectAdapter = new DateSelectAdapter();
      rvDate.setAdapter(dateSelectAdapter);
      tvCancel.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            mBottomSheetDialog.dismiss();
         }
      });
      tvOk.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // array[0] holds the preselected or last tapped index, so OK reprices mScheduleId at
            // that date's begin time.
            DateBean dateBean = list.get(array[0]);
            mPresenter.modifyCourseFee(mScheduleId, dateBean.getBeginTime());
            mBottomSheetDialog.dismiss();
         }
      });

      // Marks the date whose trimmed begin time equals mDate and clears the rest; if several
      // match, the last one wins.
      for (int i = 0; i < list.size(); i++) {
         String beginTime = list.get(i).getBeginTime();
         if (mDate.trim().equals(beginTime.trim())) {
            array[0] = i;
            list.get(i).setSelected(true);
         } else {
            list.get(i).setSelected(false);
         }
      }
      dateSelectAdapter.setNewData(list);

      dateSelectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
         @Override
         public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Keeps a single selection: the tapped cell is marked, every other cell cleared, and
            // its index saved for OK.
            List<DateBean> data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
               if (i == position) {
                  array[0] = position;
                  data.get(position).setSelected(true);
               } else {
                  data.get(i).setSelected(false);
               }
            }
            dateSelectAdapter.notifyDataSetChanged();
         }
      });
   }
}
