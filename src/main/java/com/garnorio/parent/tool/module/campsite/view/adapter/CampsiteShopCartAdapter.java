/*
 * Binds each shopping-cart row of campsite courses to its data-binding layout and keeps per-row
 * adult and child counts that the plus and minus buttons change. Each count change redraws the
 * row's price and description and passes the counts to setItemPrice, which updates the checked
 * entry and posts a TotalPriceBean on RxBus under CAMPSITE_TRANSMIT_PRICE. Ticking the checkbox
 * adds an OrganizeDataBean to mOrgaizeDataBeanList and unticking removes it by shopping-cart id,
 * with a price event posted either way. getCheckedData hands back the selected rows. Remove taps
 * go to the listener given to setOnRemoveItemClickListener, which must be set before any remove
 * tap.
 */
package com.garnorio.parent.tool.module.campsite.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import com.common.module.recyclerview.BaseDataBindingAdapter;
import com.common.module.utils.JsonUtils;
import com.common.module.utils.TimeUtil;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.CampsiteRecycleItemShopCartBinding;
import com.garnorio.parent.tool.event.EventCode;
import com.garnorio.parent.tool.event.RxBus;
import com.garnorio.parent.tool.event.RxEvent;
import com.garnorio.parent.tool.module.campsite.model.CampsiteShopCartBean;
import com.garnorio.parent.tool.module.campsite.model.HeadPortraitBean;
import com.garnorio.parent.tool.module.campsite.model.OrganizeDataBean;
import com.garnorio.parent.tool.module.campsite.model.TotalPriceBean;
import com.garnorio.parent.tool.utils.ImageLoadUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public class CampsiteShopCartAdapter
		extends BaseDataBindingAdapter<CampsiteShopCartBean.ListBean, CampsiteRecycleItemShopCartBinding> {

	/**
	 * Entries for the checked rows: one is added on tick, entries with a matching shopping-cart id
	 * are removed on untick, and setItemPrice rewrites their counts.
	 */
	private List<OrganizeDataBean> mOrgaizeDataBeanList = new ArrayList<>();
	private Context mContext;
	/**
	 * Uses a fixed point as decimal separator (Locale.ROOT), so Double.valueOf can parse its
	 * output back in the checkbox listener and in setItemPrice; for example 12.5 becomes "12.50".
	 */
	private final DecimalFormat mDecimalFormat;
	/**
	 * Each shown row's counts, kept for the row's bean so that a rebind shows them again; a
	 * reloaded cart brings new beans, which start from their own counts.
	 */
	private final Map<CampsiteShopCartBean.ListBean, int[]> mAdultCounts = new WeakHashMap<>();
	private final Map<CampsiteShopCartBean.ListBean, int[]> mChildrenCounts = new WeakHashMap<>();

	public CampsiteShopCartAdapter(Context context) {
		super();
		mContext = context;
		mDecimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
	}

	/**
	 * Returns the one-element array held for the bean and creates it from initial only on the
	 * bean's first bind. Later binds of the same bean get the same array, so counts changed by the
	 * buttons survive row recycling and the initial value is then ignored.
	 */
	private static int[] heldCount(Map<CampsiteShopCartBean.ListBean, int[]> counts, CampsiteShopCartBean.ListBean bean, int initial) {
		int[] count = counts.get(bean);
		if (count == null) {
			count = new int[]{initial};
			counts.put(bean, count);
		}
		return count;
	}

	@Override
	public int getLayoutId() {
		return R.layout.campsite_recycle_item_shop_cart;
	}

	@Override
	protected void bindData(CampsiteRecycleItemShopCartBinding binding, CampsiteShopCartBean.ListBean bean, int position) {
		binding.setBean(bean);

		//日期
		String beforeTime = bean.getDepartureDate();
		// Converts the departure date from a full timestamp to a year-month-day form for the
		// description text; every button listener below captures it.
		String afterTime = TimeUtil.formatToTime(beforeTime,
				"yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日");
		binding.tvDate.setText(bean.getWeekOrMonth() + mContext.getResources().getString(R.string.campsite_shop_cart_date));

		//选中状态 (a recycled row's listener belongs to the bean it showed before)
		binding.cbCheckbox.setOnCheckedChangeListener(null);
		binding.cbCheckbox.setChecked(bean.isChecked());

		//出行成人和小孩数量描述
		String description = mContext.getResources().getString(
				R.string.campsite_shop_cart_content);
		// The description starts with zero for both counts; only the plus and minus buttons write
		// the held counts into it.
		description = String.format(description, afterTime, 0, 0);
		binding.tvContent.setText(description);

		// Unit price: the row shows it alone until a count changes, then unit price times all
		// travellers.
		final double coursePrice = bean.getCoursePrice();
		//价格
		binding.tvPrice.setText("¥" + mDecimalFormat.format(coursePrice));

		//图标
		String headPic = bean.getHeadPic();
		// headPic holds a JSON array, and only the first picture's URL is loaded; a null or empty
		// list loads nothing.
		List<HeadPortraitBean> headPortraitBeans = JsonUtils.jsonToList(headPic, HeadPortraitBean.class);
		if (headPortraitBeans != null && !headPortraitBeans.isEmpty()) {
			ImageLoadUtil.loadImage(binding.ivLogo, headPortraitBeans.get(0).getUrl());
		}

		//移除购物车
		binding.tvRemove.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mOnRemoveItemClickListener.removeClick(bean.getShoppingCartId());
			}
		});

		//加减操作
		final int adultCount[] = heldCount(mAdultCounts, bean, bean.getAdultCount());
		final int childrenCount[] = heldCount(mChildrenCounts, bean, bean.getChildrenCount());
		binding.tvCountAdult.setText(adultCount[0] + "");
		binding.tvCountChildren.setText(childrenCount[0] + "");
		// Adding an adult has no upper bound. The shown price becomes unit price times all
		// travellers, e.g. 12.50 with 2 adults and 1 child shows ¥37.50, and the new counts go to
		// setItemPrice.
		binding.viewAddAdult.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				adultCount[0]++;
				binding.tvCountAdult.setText(adultCount[0] + "");
				binding.tvPrice.setText("¥" + mDecimalFormat.format(coursePrice * (adultCount[0] + childrenCount[0])));
				String content = mContext.getResources().getString(
						R.string.campsite_shop_cart_content);
				content = String.format(content, afterTime, adultCount[0], childrenCount[0]);
				binding.tvContent.setText(content);
				setItemPrice(bean, adultCount[0], childrenCount[0]);
			}
		});

		// Lowers the adult count only while it is above zero. When the sum of travellers reaches
		// zero, the row falls back to showing the unit price, so it never shows ¥0.00.
		binding.viewReduceAdult.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (adultCount[0] > 0) {
					adultCount[0]--;
					binding.tvCountAdult.setText(adultCount[0] + "");
					binding.tvPrice.setText("¥" + mDecimalFormat.format(coursePrice * (adultCount[0] + childrenCount[0])));
					String content = mContext.getResources().getString(
							R.string.campsite_shop_cart_content);
					content = String.format(content, afterTime, adultCount[0], childrenCount[0]);
					binding.tvContent.setText(content);
					setItemPrice(bean, adultCount[0], childrenCount[0]);

					// With adults at zero, the total is child count times price, e.g. 12.50 and 2
					// children give ¥25.00. With both counts at zero, the unit price is shown
					// again and zero counts are posted.
					if (adultCount[0] == 0 && childrenCount[0] > 0) {
						binding.tvPrice.setText("¥" + mDecimalFormat.format(coursePrice * childrenCount[0]));
						String oldContent = mContext.getResources().getString(
								R.string.campsite_shop_cart_content);
						content = String.format(oldContent, afterTime, 0, childrenCount[0]);
						binding.tvContent.setText(content);
						setItemPrice(bean, 0, childrenCount[0]);
					} else if (adultCount[0] == 0 && childrenCount[0] == 0) {
						binding.tvPrice.setText("¥" + mDecimalFormat.format(coursePrice));
						String oldContent = mContext.getResources().getString(
								R.string.campsite_shop_cart_content);
						content = String.format(oldContent, afterTime, 0, 0);
						binding.tvContent.setText(content);
						setItemPrice(bean, 0, 0);
					}
				} else {
					binding.tvCountAdult.setText("0");
					if (childrenCount[0] > 0) {
						binding.tvPrice.setText("¥" + mDecimalFormat.format(coursePrice * childrenCount[0]));
						String oldContent = mContext.getResources().getString(
								R.string.campsite_shop_cart_content);
						String content = String.format(oldContent, afterTime, 0, childrenCount[0]);
						binding.tvContent.setText(content);
						setItemPrice(bean, 0, childrenCount[0]);
					} else {
						binding.tvPrice.setText("¥" + mDecimalFormat.format(coursePrice));
						String oldContent = mContext.getResources().getString(
								R.string.campsite_shop_cart_content);
						String content = String.format(oldContent, afterTime, 0, 0);
						binding.tvContent.setText(content);
						setItemPrice(bean, 0, 0);
					}
				}
			}
		});

		// Mirrors the adult plus button for the child count.
		binding.viewAddChildren.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				childrenCount[0]++;
				binding.tvCountChildren.setText(childrenCount[0] + "");
				binding.tvPrice.setText("¥" + mDecimalFormat.format(coursePrice * (adultCount[0] + childrenCount[0])));
				String content = mContext.getResources().getString(
						R.string.campsite_shop_cart_content);
				content = String.format(content, afterTime, adultCount[0], childrenCount[0]);
				binding.tvContent.setText(content);
				setItemPrice(bean, adultCount[0], childrenCount[0]);
			}
		});

		// Mirrors the adult minus button with the roles swapped: the child count never goes below
		// zero, and at zero the price comes from adults alone or falls back to the unit price.
		binding.viewReduceChildren.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (childrenCount[0] > 0) {
					childrenCount[0]--;
					binding.tvCountChildren.setText(childrenCount[0] + "");
					binding.tvPrice.setText("¥" + mDecimalFormat.format(coursePrice * (adultCount[0] + childrenCount[0])));
					String content = mContext.getResources().getString(
							R.string.campsite_shop_cart_content);
					content = String.format(content, afterTime, adultCount[0], childrenCount[0]);
					binding.tvContent.setText(content);
					setItemPrice(bean, adultCount[0], childrenCount[0]);

					if (childrenCount[0] == 0 && adultCount[0] > 0) {
						binding.tvPrice.setText("¥" + mDecimalFormat.format(coursePrice * adultCount[0]));
						String oldContent = mContext.getResources().getString(
								R.string.campsite_shop_cart_content);
						content = String.format(oldContent, afterTime, adultCount[0], 0);
						binding.tvContent.setText(content);
						setItemPrice(bean, adultCount[0], 0);
					} else if (childrenCount[0] == 0 && adultCount[0] == 0) {
						binding.tvPrice.setText("¥" + mDecimalFormat.format(coursePrice));
						String oldContent = mContext.getResources().getString(
								R.string.campsite_shop_cart_content);
						content = String.format(oldContent, afterTime, 0, 0);
						binding.tvContent.setText(content);
						setItemPrice(bean, 0, 0);
					}
				} else {
					binding.tvCountChildren.setText("0");
					if (adultCount[0] > 0) {
						binding.tvPrice.setText("¥" + mDecimalFormat.format(coursePrice * adultCount[0]));
						String oldContent = mContext.getResources().getString(
								R.string.campsite_shop_cart_content);
						String content = String.format(oldContent, afterTime, adultCount[0], 0);
						binding.tvContent.setText(content);
						setItemPrice(bean, adultCount[0], 0);
					} else {
						binding.tvPrice.setText("¥" + mDecimalFormat.format(coursePrice));
						String oldContent = mContext.getResources().getString(
								R.string.campsite_shop_cart_content);
						String content = String.format(oldContent, afterTime, 0, 0);
						binding.tvContent.setText(content);
						setItemPrice(bean, 0, 0);
					}
				}
			}
		});

		// Registered after setChecked, so setting the bound state above does not fire it.
		binding.cbCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				final int shoppingCartId = bean.getShoppingCartId();
				final int scheduleId = bean.getScheduleId();
				// Rounds to two decimals by formatting and parsing back, e.g. 9.999 becomes
				// "10.00" and then 10.0.
				final double price = Double.valueOf(mDecimalFormat.format(bean.getCoursePrice()));

				// Clamps any negative count to zero before the entry and the event are built.
				if (adultCount[0] < 1) {
					adultCount[0] = 0;
				}

				if (childrenCount[0] < 1) {
					childrenCount[0] = 0;
				}

				OrganizeDataBean organizeDataBean = new OrganizeDataBean();
				organizeDataBean.setAdultCount(adultCount[0]);
				organizeDataBean.setChildrenCount(childrenCount[0]);
				organizeDataBean.setCoursePrice(price);
				organizeDataBean.setShoppingCartId(shoppingCartId);

				// For example, 2 adults and 1 child at 12.50 give 37.5; with no travellers the
				// item total is 0.
				final double itemTotalPrice = (adultCount[0] + childrenCount[0]) * price;

				final TotalPriceBean mPriceBean = new TotalPriceBean();
				mPriceBean.setShoppingCartId(shoppingCartId);
				mPriceBean.setItemTotalPrice(itemTotalPrice);
				mPriceBean.setAdultCount(adultCount[0]);
				mPriceBean.setChildrenCount(childrenCount[0]);
				mPriceBean.setScheduleId(scheduleId);

				if (isChecked) {
					// contains compares this freshly built entry by equals. When it finds a match,
					// nothing is added and the row's checked flag is left as it was, but the event
					// is still posted.
					if (!mOrgaizeDataBeanList.contains(organizeDataBean)){

						bean.setChecked(true);
						organizeDataBean.setChecked(true);
						mOrgaizeDataBeanList.add(organizeDataBean);
						mPriceBean.setChecked(true);
					}
				} else {
					// Clearing the row flag first makes setItemPrice stop posting for this row;
					// then list entries whose shopping-cart id matches are dropped.
					bean.setChecked(false);
					if (mOrgaizeDataBeanList != null && mOrgaizeDataBeanList.size() > 0) {

						for (int i = 0; i < mOrgaizeDataBeanList.size(); i++) {
							int shoppingCartIdS = mOrgaizeDataBeanList.get(i).getShoppingCartId();

							if (shoppingCartId == shoppingCartIdS) {
								organizeDataBean.setChecked(false);
								mOrgaizeDataBeanList.remove(i);
								mPriceBean.setChecked(false);
							}
						}
					}
				}

				// Posted on both tick and untick; the checked flag in the event tells which one
				// happened.
				RxBus.getDefault().post(new RxEvent<TotalPriceBean>(EventCode.CAMPSITE_TRANSMIT_PRICE, mPriceBean));
			}
		});
	}

	/**
	 * Rebuilds the row's total from the given counts and posts it as event 8. It does nothing when
	 * the row is not checked; otherwise it also updates the row's counts in mOrgaizeDataBeanList.
	 */
	private void setItemPrice(CampsiteShopCartBean.ListBean bean, int adultCount, int childrenCount) {
		// Only a checked row posts. An unchecked row keeps its counts in the held arrays until it
		// is ticked, and then the checkbox listener builds the entry from them.
		boolean isChecked = bean.isChecked();
		if(isChecked) {
			final int scheduleId = bean.getScheduleId();
			final double price = Double.valueOf(mDecimalFormat.format(bean.getCoursePrice()));

			final double itemTotalPrice = (adultCount + childrenCount) * price;

			// Rewrites the counts on each entry whose id matches, so getCheckedData reflects the
			// latest button presses.
			for (OrganizeDataBean checkedBean : mOrgaizeDataBeanList) {
				if (checkedBean.getShoppingCartId() == bean.getShoppingCartId()) {
					checkedBean.setAdultCount(adultCount);
					checkedBean.setChildrenCount(childrenCount);
				}
			}

			final TotalPriceBean mPriceBean = new TotalPriceBean();
			mPriceBean.setShoppingCartId(bean.getShoppingCartId());
			mPriceBean.setItemTotalPrice(itemTotalPrice);
			mPriceBean.setChecked(isChecked);
			mPriceBean.setAdultCount(adultCount);
			mPriceBean.setChildrenCount(childrenCount);
			mPriceBean.setScheduleId(scheduleId);

			RxBus.getDefault().post(new RxEvent<TotalPriceBean>(EventCode.CAMPSITE_TRANSMIT_PRICE, mPriceBean));
		}

	}

	/**
	 * Returns the adapter's own list, not a copy, so it changes as rows are ticked and unticked.
	 */
	public List<OrganizeDataBean> getCheckedData() {
		return mOrgaizeDataBeanList;
	}

	private OnRemoveItemClickListener mOnRemoveItemClickListener;

	public void setOnRemoveItemClickListener(OnRemoveItemClickListener listener) {
		mOnRemoveItemClickListener = listener;
	}

	public interface OnRemoveItemClickListener{
		void removeClick(int shopCartId);
	}
}
