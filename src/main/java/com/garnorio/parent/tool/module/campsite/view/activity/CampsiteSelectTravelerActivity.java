/*
 * Lets the user pick travelers for a schedule and hands them back to the caller. start launches it
 * for result with request code 100, passing a schedule id and a caller-side position that is
 * echoed back unchanged. initData loads the traveler list through the presenter, which answers in
 * setDatas. Deleting a row asks the presenter, whose delTravelerSuccess removes matching rows
 * locally, and refresh reloads the list. Saving turns the adapter's selected items into
 * CampsiteTravelerItemBean objects and returns them under "traveler_list" with RESULT_OK.
 */
package com.garnorio.parent.tool.module.campsite.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.module.utils.ToastUtil;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.CampsiteActivitySelectTravelerBinding;
import com.garnorio.parent.tool.module.base.view.BaseMVPActivity;
import com.garnorio.parent.tool.module.campsite.inf.CampsiteSelectTravelerSet;
import com.garnorio.parent.tool.module.campsite.model.CampsiteSelectTravelerListBean;
import com.garnorio.parent.tool.module.campsite.model.CampsiteTravelerItemBean;
import com.garnorio.parent.tool.module.campsite.presenter.CampsiteSelectTravelerPresenter;
import com.garnorio.parent.tool.module.campsite.view.adapter.CampsiteSelectTravelerAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择出行人页面
 */

public class CampsiteSelectTravelerActivity extends BaseMVPActivity<CampsiteSelectTravelerPresenter, CampsiteActivitySelectTravelerBinding>
		implements CampsiteSelectTravelerSet.View {

	/**
	 * Holds the loaded rows and the selection state read at save.
	 */
	private CampsiteSelectTravelerAdapter adapter;



	/**
	 * Copied into every returned bean and passed to the add-traveler page.
	 */
	private String scheduleId;
	/**
	 * Not used here beyond being returned, so the caller can match the result to its own entry.
	 */
	private int position;

	/**
	 * The context is cast to Activity, so callers must pass one; the result arrives in its
	 * onActivityResult with code 100.
	 */
	public static void start(@NonNull Context context, String scheduleId,int position) {
		Bundle bundle = new Bundle();
		bundle.putString("schedule_id", scheduleId);
		bundle.putInt("position", position);
		Intent intent = new Intent(context, CampsiteSelectTravelerActivity.class);
		intent.putExtras(bundle);
		((Activity) context).startActivityForResult(intent, 100);
	}

	@Override
	protected int setContentView() {
		return R.layout.campsite_activity_select_traveler;
	}

	@Override
	protected CampsiteSelectTravelerPresenter getPresenter() {
		return new CampsiteSelectTravelerPresenter(this);
	}

	@Override
	protected void initView() {
		binding.setActivity(this);

		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		binding.recyclerView.setLayoutManager(layoutManager);
		// Adds top spacing to the first row only.
		binding.recyclerView.addItemDecoration(new SpacesItemDecoration());
		adapter = new CampsiteSelectTravelerAdapter();
		binding.recyclerView.setAdapter(adapter);
	}

	@Override
	protected void getBundleExtras(Bundle extras) {
		super.getBundleExtras(extras);
		if(extras != null){
			scheduleId = extras.getString("schedule_id");
			position = extras.getInt("position");
		}
	}

	@Override
	protected void initData() {
		super.initData();
		mPresenter.getTravelerList();
	}

	@Override
	protected void setListener() {
		// Only the delete icon reacts; the position parameter shadows the field, so here it is the
		// row index.
		adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				if(view.getId() == R.id.iv_delete){
					List<CampsiteSelectTravelerListBean.ItemBean> list = adapter.getData();
					// Deletion goes to the server first; the row disappears only when
					// delTravelerSuccess runs.
					mPresenter.delTraveler(list.get(position).getTravelerId());
				}
			}
		});
	}

	@Override
	public void click(View v) {
		switch (v.getId()) {
			case R.id.tv_save:
				//保存当前选中状态
				if(getItemBeanList() == null || getItemBeanList().size() == 0){
					ToastUtil.showToast("请选择出行人");
					return;
				}
				Intent intent = new Intent();
				// getItemBeanList builds an ArrayList, which is Serializable, so the cast holds.
				intent.putExtra("traveler_list",(Serializable) getItemBeanList());
				// Echoes back the position received in start.
				intent.putExtra("position",position);
				setResult(Activity.RESULT_OK,intent);
				finish();
				break;
			case R.id.iv_back:
				finish();
				break;
			case R.id.tv_add_traveler:
				// Opens the add page with the same schedule id; this page's list reloads only
				// through refresh.
				CampsiteAddTravelerActivity.start(CampsiteSelectTravelerActivity.this,scheduleId);
				break;
		}
	}

	/**
	 * Builds fresh beans instead of returning adapter items; each copy gets this page's scheduleId
	 * and traveler type 1. Returns an empty list, never null.
	 */
	private List<CampsiteTravelerItemBean> getItemBeanList(){
		List<CampsiteSelectTravelerListBean.ItemBean> list = adapter.getSelectedTraveler();

		List<CampsiteTravelerItemBean> beans = new ArrayList<>();
		if(list != null && list.size() > 0){
			for (CampsiteSelectTravelerListBean.ItemBean item :list) {
				CampsiteTravelerItemBean bean = new CampsiteTravelerItemBean();
				bean.setNameChs(item.getNameChs());
				bean.setNameEng(item.getNameEng());
				bean.setNamePinyin(item.getNamePinyin());
				bean.setSex(item.getSex());
				bean.setBirthday(item.getBirthday());
				bean.setPhone(item.getPhone());
				bean.setTravelerCardsList(item.getTravlerCardBeanList());
				bean.setScheduleId(scheduleId);
				bean.setCampsiteId("0");
				bean.setTravelerType(1);
				// The item's campsite id replaces the "0" set just above, so it is the value
				// returned.
				bean.setCampsiteId(item.getCampsiteId());
				bean.setTravelerId(item.getTravelerId());
				beans.add(bean);
			}
		}
		return beans;
	}

	@Override
	public void refresh() {
		mPresenter.getTravelerList();
	}

	@Override
	public void setDatas(CampsiteSelectTravelerListBean bean) {
		// Replaces all rows at once.
		adapter.setNewData(bean.getList());
	}

	@Override
	public void delTravelerSuccess(int travelerId) {
		// Matches rows by traveler id, skipping empty entries; removal goes through the adapter so
		// the view updates.
		List<CampsiteSelectTravelerListBean.ItemBean> list  = adapter.getData();
		for (int i = 0; i < list.size(); i++) {
			CampsiteSelectTravelerListBean.ItemBean bean = list.get(i);
			if(ObjectUtils.isEmpty(bean)){
				continue;
			}
			if(bean.getTravelerId()==travelerId){
				CampsiteSelectTravelerListBean.ItemBean itemBean =bean;
				// indexOf returns the index of the first equal element.
				adapter.remove(list.indexOf(itemBean));
			}
		}
	}

	/** 给列表设置间距*/
	private class SpacesItemDecoration extends RecyclerView.ItemDecoration {
		@Override
		public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
			super.getItemOffsets(outRect, view, parent, state);
			// Only adapter position 0 gets a 13 dp top offset; other rows keep zero offsets.
			if (parent.getChildAdapterPosition(view) == 0) {
				outRect.top = SizeUtils.dp2px(13);
			}
		}
	}
}
