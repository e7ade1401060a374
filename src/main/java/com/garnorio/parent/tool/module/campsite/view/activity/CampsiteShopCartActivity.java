/*
 * Shows the campsite shopping cart and turns the chosen entries into an order submission. initView
 * shows a zero total, wires the adapter and its remove callback, then requests cart data;
 * provideShopCartData marks every entry checked and hands the list to the adapter. The presenter
 * pushes the total price text through showPrice and per-entry counts through
 * showAdultsAndChildrenCount, and that latest list is what goNext submits. Remove clicks go to the
 * presenter, refresh reloads the cart, and the page slides in from the bottom with a matching exit
 * in finish.
 */
package com.garnorio.parent.tool.module.campsite.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.common.module.utils.ToastUtil;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.CampsiteActivityShopCartBinding;
import com.garnorio.parent.tool.module.base.view.BaseMVPActivity;
import com.garnorio.parent.tool.module.campsite.inf.CampsiteShopCartSet;
import com.garnorio.parent.tool.module.campsite.model.CampsiteShopCartBean;
import com.garnorio.parent.tool.module.campsite.model.TotalPriceBean;
import com.garnorio.parent.tool.module.campsite.presenter.CampsiteShopCartPresenter;
import com.garnorio.parent.tool.module.campsite.view.adapter.CampsiteShopCartAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *@description：购物车
 */

public class CampsiteShopCartActivity extends BaseMVPActivity<CampsiteShopCartPresenter, CampsiteActivityShopCartBinding>
		implements CampsiteShopCartSet.View , CampsiteShopCartAdapter.OnRemoveItemClickListener {

	/**
	 * Only used for the initial total text, formatted as "0.00".
	 */
	private double initPrice = 0;
	private CampsiteShopCartAdapter mCartAdapter;
	/**
	 * Replaced wholesale by showAdultsAndChildrenCount; empty until the presenter reports counts.
	 */
	private List<TotalPriceBean> mCountBeanList = new ArrayList<>();


	/**
	 * Takes an Activity so the bottom-in transition can be applied right after starting.
	 */
	public  static void startActivity(@NonNull Activity context) {

		Intent intent = new Intent(context, CampsiteShopCartActivity.class);
		context.startActivity(intent);
		context.overridePendingTransition(R.anim.bottom_in, R.anim.anim_default);
	}

	@Override
	protected CampsiteShopCartPresenter getPresenter() {
		return new CampsiteShopCartPresenter(this);
	}

	@Override
	protected int setContentView() {
		return R.layout.campsite_activity_shop_cart;
	}

	@Override
	protected void initView() {
		binding.setActivity(this);

		DecimalFormat decimalFormat = new DecimalFormat("0.00");
		// Shows 0.00 before any data arrives.
		binding.tvTotalPrice.setText(String.format(getResources().getString(R.string.campsite_total_price), "" + decimalFormat.format(initPrice)));
		// Remove clicks from the adapter come back through removeClick.
		mCartAdapter = new CampsiteShopCartAdapter(this);
		mCartAdapter.setOnRemoveItemClickListener(this);
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
		binding.recyclerView.setAdapter(mCartAdapter);
		// Loading starts here in initView rather than in initData.
		mPresenter.requestCampsiteShopCartData();
	}

	@Override
	public void click(View v) {
		switch (v.getId()) {
			case R.id.iv_back:
			// Back and continue-adding both just close the cart.
			case R.id.tv_continue_add_course:
				finish();
				break;
			case R.id.tv_submit://确认提交
				goNext();
				break;
		}
	}




	@Override
	public void provideShopCartData(CampsiteShopCartBean cartBean) {
		//noinspection ConstantConditions
		int total = cartBean.getTotal();
		// The title uses the server's total, not the list size.
		binding.tvTitle.setText(getString(R.string.cart_course_count_format, total));

		List<CampsiteShopCartBean.ListBean> list = cartBean.getList();
		if (list != null) {
			//Default selected all the first time
			for (int i = 0; i < list.size(); i++) {
				list.get(i).setChecked(true);
			}
			mCartAdapter.refresh(list);
		}

	}


	@Override
	public void removeClick(int shoppingCartId) {
		// Passes the cart entry id to the presenter; the list is not changed here.
		mPresenter.removeData(shoppingCartId);
	}



	//前往下一页
	private void goNext() {
		// With no counts reported yet, a toast is shown and nothing is submitted.
		if(mCountBeanList.size() == 0){
			ToastUtil.showToast(getResources().getString(R.string.campsite_no_select_activity_zero));
			return;
		}
		JSONArray jsonArray = new JSONArray();
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < mCountBeanList.size(); i++) {
			TotalPriceBean countBean = mCountBeanList.get(i);
			try {
				// Any entry with zero people aborts the whole submission, even if earlier entries
				// were valid.
				if (countBean.getAdultCount() + countBean.getChildrenCount() == 0) {
					ToastUtil.showToast(getResources().getString(R.string.campsite_adult_or_child_is_not_zero));
					return;
				}
				JSONObject tmp = new JSONObject();
				// Each entry becomes an object with scheduleId, children and adults; for example
				// two entries with cart ids 5 and 8 give ids "5,8" and a two-element JSON array.
				tmp.put("scheduleId", countBean.getScheduleId());
				tmp.put("children", countBean.getChildrenCount());
				tmp.put("adults", countBean.getAdultCount());
				jsonArray.put(tmp);
				builder.append(countBean.getShoppingCartId());
				// No comma follows the last id.
				if (i != mCountBeanList.size() - 1) {
					builder.append(",");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}


		// Passes the comma-joined cart ids and the JSON text to the submit page.
		CampsiteSubmitOrderActivity.start(this, builder.toString(), jsonArray.toString());
	}

	@Override
	public void refresh() {
		mPresenter.requestCampsiteShopCartData();
	}

	@Override
	public void showPrice(String totalPrice) {
		// totalPrice is inserted as given, with no formatting here.
		binding.tvTotalPrice.setText(String.format(getResources().getString(R.string.campsite_total_price), "" + totalPrice));
	}

	@Override
	public void showAdultsAndChildrenCount(List<TotalPriceBean> priceBeanList) {
		// Holds the presenter's list reference, not a copy.
		mCountBeanList = priceBeanList;
	}

	@Override
	public void finish() {
		super.finish();
		// Applied after super.finish so the slide-down animation plays on every close path.
		overridePendingTransition(R.anim.anim_default, R.anim.bottom_out);
	}
}
