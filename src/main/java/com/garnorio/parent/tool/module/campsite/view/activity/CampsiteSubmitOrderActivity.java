/*
 * Screen for reviewing and submitting a campsite order. It reads cart ids and traveler info from
 * the launching intent and asks the presenter to load the prepay cart list. The presenter returns
 * that list through setDatas, which stores it in actionList and shows it in a RecyclerView with a
 * total. Travelers picked on another screen come back through onActivityResult with request code
 * 100 and are attached to the item at the returned position. Submitting checks that every item's
 * traveler count equals adults plus children, then passes the list to the presenter.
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
import android.widget.CompoundButton;

import com.blankj.utilcode.util.SizeUtils;
import com.common.module.utils.ToastUtil;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.CampsiteActivitySubmitOrderBinding;
import com.garnorio.parent.tool.module.base.view.BaseMVPActivity;
import com.garnorio.parent.tool.module.campsite.inf.CampsiteSubmitOrderSet;
import com.garnorio.parent.tool.module.campsite.model.CampsiteTravelerItemBean;
import com.garnorio.parent.tool.module.campsite.presenter.CampsiteSubmitOrderPresenter;
import com.garnorio.parent.tool.module.campsite.view.adapter.CampsiteSubmitOrderAdapter;
import com.garnorio.parent.tool.module.extra.model.ExtraSubmitOrderListBean;

import java.util.List;

public class CampsiteSubmitOrderActivity extends BaseMVPActivity<CampsiteSubmitOrderPresenter, CampsiteActivitySubmitOrderBinding>
        implements CampsiteSubmitOrderSet.View {

    //去旅行人信息界面返回参数
    int position;
    /**
     * Set by setDatas, filled with traveler lists by onActivityResult, and checked and sent on
     * submit; null until the presenter delivers data.
     */
    List<ExtraSubmitOrderListBean.ItemCourse> actionList;
    private boolean isSwitchChecked;
    private CampsiteSubmitOrderAdapter adapter;
    //intent传值
    private String ids;

    //intent传值
    private String travelerInfo;
    List<CampsiteTravelerItemBean> travelerItemBeanList;
    /**
     * The bundle keys here must match the ones read back in getBundleExtras.
     */
    public static void start(@NonNull Context context,String ids,String travelerInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("shop_cart_ids", ids);
        bundle.putString("traveler_info", travelerInfo);

        Intent intent = new Intent(context, CampsiteSubmitOrderActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.campsite_activity_submit_order;
    }

    @Override
    protected CampsiteSubmitOrderPresenter getPresenter() {
        return new CampsiteSubmitOrderPresenter(this);
    }

    @Override
    protected void initView() {
        binding.setActivity(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new SpacesItemDecoration());
        adapter = new CampsiteSubmitOrderAdapter(this);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        if (bundle != null) {
            // If no bundle arrives, ids and travelerInfo stay null and are passed to the presenter
            // as null.
            ids = bundle.getString("shop_cart_ids");
            travelerInfo = bundle.getString("traveler_info");
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The result arrives later through setDatas, not as a return value.
        mPresenter.getPrepayCartList(ids,travelerInfo);
    }


    @Override
    protected void setListener() {
        binding.switchSpecialRequest.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The flag is sent on submit, but the special request text is sent even while the
                // field is hidden.
                isSwitchChecked = b;
                binding.etSpecialRequest.setVisibility(b ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit_order:
                // Submitting does nothing until setDatas has supplied a non-empty list.
                if (actionList == null || actionList.size() == 0) return;
                for (int i = 0; i < actionList.size(); i++) {
                    ExtraSubmitOrderListBean.ItemCourse itemBean = actionList.get(i);
                    if (itemBean.getTravelerList() == null || itemBean.getTravelerList().size() == 0) {
                        ToastUtil.showToast("请选择出行人");
                        return;
                    }
                    // Example: an item with 2 adults and 1 child needs exactly 3 travelers, so a
                    // list of 2 shows a toast and stops. Checking stops at the first item that
                    // fails.
                    if ((itemBean.getAdults() + itemBean.getChildren()) != itemBean.getTravelerList().size()) {
                        ToastUtil.showToast("出行人数和出行人信息数量不一致");
                        return;
                    }
                }
                // The total price is taken from the adapter, not from the text shown in
                // tvTotalPrice.
                mPresenter.submitOrder(ids, isSwitchChecked, binding.etSpecialRequest.getText().toString(), adapter.getTotalPrice(),
                        actionList);
                break;
        }
    }

    @Override
    public void setDatas(List<ExtraSubmitOrderListBean.ItemCourse> list, String totalPrice) {
        // This list is the one onActivityResult later updates by position, so both it and the
        // adapter must be filled from the same data.
        actionList = list;
        binding.tvTotalPrice.setText(totalPrice);
        adapter.clearData();
        adapter.addModels(list);
    }

    //去旅行人信息界面返回
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // If the extra is missing, position falls back to 0 and the first item is updated.
            position = data.getIntExtra("position", 0);
            //返回的出行列表
            travelerItemBeanList = (List<CampsiteTravelerItemBean>) data.getSerializableExtra("traveler_list");
            StringBuilder nameString = new StringBuilder();
            // Each name is followed by three spaces, so the names "A" and "B" give "A   B   ",
            // trailing spaces included.
            for (int i = 0; i < travelerItemBeanList.size(); i++) {
                CampsiteTravelerItemBean travelerItemBean = travelerItemBeanList.get(i);
                nameString.append(travelerItemBean.getNameChs());
                nameString.append("   ");
            }
            // Both the list used for submit checks and the adapter row's display name are updated.
            // The position must be valid for both, and actionList must already be set.
            actionList.get(position).setTravelerList(travelerItemBeanList);
            adapter.getItem(position).setTravelerName(nameString.toString());
            adapter.notifyItemChanged(position);
        }
    }

    //RecyclerView间距
    private class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Only the first row gets a 13dp top gap. All other rows keep the offsets set by the
            // superclass call.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = SizeUtils.dp2px(13);
            }
        }
    }
}
