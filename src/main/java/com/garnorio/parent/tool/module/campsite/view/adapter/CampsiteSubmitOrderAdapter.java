/*
 * Shows the courses of an order being submitted, one row per course with picture, name, type,
 * schedule, travel details, teacher, traveller and price, and keeps a running sum of the course
 * prices. addModels appends rows and adds their prices to the sum, clearData empties both, and
 * getTotalPrice formats the sum to two decimals. Tapping a row's select-traveller text opens
 * CampsiteSelectTravelerActivity with that course's schedule id and row position.
 */
package com.garnorio.parent.tool.module.campsite.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.campsite.view.activity.CampsiteSelectTravelerActivity;
import com.garnorio.parent.tool.module.extra.model.ExtraSubmitOrderListBean;
import com.garnorio.parent.tool.utils.ImageLoadUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CampsiteSubmitOrderAdapter
		extends RecyclerView.Adapter {

	private List<ExtraSubmitOrderListBean.ItemCourse> models;
	private Context context;
	/**
	 * Sum of the course prices of every model added since the last clearData; it is only ever
	 * accumulated, never recomputed from models.
	 */
	private double totalPrice = 0D;
	/**
	 * Two-decimal pattern for each row's price and for the total, e.g. 15.5 shows as 15.50.
	 */
	DecimalFormat decimalFormat = new DecimalFormat("0.00");

	public CampsiteSubmitOrderAdapter(Context context) {
		super();
		this.context = context;
		if (models == null) {
			models = new ArrayList<>();
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflated without a parent, so the root view gets no layout params from the RecyclerView.
		View view = View.inflate(parent.getContext(), R.layout.campsite_recycle_item_action_in_submit_order, null);
		return new ItemCourseHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		ItemCourseHolder contentHolder = (ItemCourseHolder) holder;
		// Rows are bound by list position; getItem throws for a position outside models.
		final ExtraSubmitOrderListBean.ItemCourse item = getItem(position);
		ImageLoadUtil.loadImage(contentHolder.ivActionPic, item.getPicUrl());
		contentHolder.tvActionName.setText(item.getCourseName());
		contentHolder.tvActionType.setText(item.getCampsiteTypeTxt());
		contentHolder.tvScheduleNumber.setText(context.getString(R.string.campsite_schedule_number_format, item.getScheduleNumber()));
		contentHolder.tvTravelTime.setText(context.getString(R.string.campsite_travel_time_format, item.getTravelerTime()));
		contentHolder.tvTravelNumber.setText(context.getString(R.string.campsite_travel_number_format, item.getTravelNumberStr()));
		contentHolder.tvTeacherName.setText(context.getString(R.string.campsite_teacher_name_format, item.getTeacherName()));
		contentHolder.tvTravelerName.setText(context.getString(R.string.campsite_traveler_name_format, item.getTravelerName()));
		contentHolder.tvPrice.setText(decimalFormat.format(item.getCoursePrice()));
		contentHolder.tvSelectTraveler.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes the position seen at bind time, which still names the same row only while
				// the list is not changed after binding.
				CampsiteSelectTravelerActivity.start(context, item.getScheduleId(), position);
			}
		});
	}

	@Override
	public int getItemCount() {
		return models.size();
	}

	public ExtraSubmitOrderListBean.ItemCourse getItem(int position) {
		return models.get(position);
	}

	/**
	 * Resets the list and the total together, so the total stays equal to the sum of the shown
	 * prices.
	 */
	public void clearData() {
		models.clear();
		totalPrice = 0D;
		notifyDataSetChanged();
	}

	/**
	 * The parameter shadows the field, so the loop sums only the new batch onto the running total,
	 * e.g. a total of 10 plus courses at 5 and 0.5 gives 15.5, shown as 15.50.
	 */
	public void addModels(List<ExtraSubmitOrderListBean.ItemCourse> models) {
		this.models.addAll(models);
		for (ExtraSubmitOrderListBean.ItemCourse itemCourse : models) {
			totalPrice += itemCourse.getCoursePrice();
		}
		notifyDataSetChanged();
	}

	public String getTotalPrice() {
		return decimalFormat.format(totalPrice);
	}

	/**
	 * Looks up each view once per holder, so binding a row does no view search.
	 */
	class ItemCourseHolder extends RecyclerView.ViewHolder {
		View rootView;
		ImageView ivActionPic;
		TextView tvActionName, tvActionType, tvScheduleNumber, tvTravelTime, tvTravelNumber, tvTeacherName,
				tvTravelerName,tvPrice,tvSelectTraveler;

		public ItemCourseHolder(View itemView) {
			super(itemView);
			rootView = itemView;
			ivActionPic = (ImageView) itemView.findViewById(R.id.iv_action_pic);
			tvActionName = (TextView) itemView.findViewById(R.id.tv_action_name);
			tvActionType = (TextView) itemView.findViewById(R.id.tv_action_type);
			tvScheduleNumber = (TextView) itemView.findViewById(R.id.tv_schedule_number);
			tvTravelTime = (TextView) itemView.findViewById(R.id.tv_travel_time);
			tvTravelNumber = (TextView) itemView.findViewById(R.id.tv_travel_number);
			tvTeacherName = (TextView) itemView.findViewById(R.id.tv_teacher_name);
			tvTravelerName = (TextView) itemView.findViewById(R.id.tv_traveler_name);
			tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
			tvSelectTraveler = (TextView) itemView.findViewById(R.id.tv_select_traveler);
		}
	}
}
