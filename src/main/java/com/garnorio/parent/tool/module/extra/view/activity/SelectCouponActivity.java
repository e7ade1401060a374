/*
 * Lets the user pick one coupon for an order and returns the choice to the calling screen as an
 * activity result. The caller launches it for a result with the commodity, student, order type and
 * currently chosen coupon id. getBundleExtras restores these values, and initView marks the
 * current coupon in the adapter and asks the presenter for the list. The presenter answers through
 * setCouponList and setUseableAndDisableNum. A tap on a coupon card or on the no-coupon button
 * ends the screen with RESULT_OK.
 */
package com.garnorio.parent.tool.module.extra.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.ExtraActivitySelectCouponBinding;
import com.garnorio.parent.tool.module.base.view.BaseMVPActivity;
import com.garnorio.parent.tool.module.extra.inf.SelectCoupon;
import com.garnorio.parent.tool.module.extra.model.SelectCouponBean;
import com.garnorio.parent.tool.module.extra.presenter.SelectCouponPresenter;
import com.garnorio.parent.tool.module.extra.view.adapter.SelectCouponAdapter;

import java.util.List;

public class SelectCouponActivity extends BaseMVPActivity<SelectCouponPresenter, ExtraActivitySelectCouponBinding> implements SelectCoupon.View, BaseQuickAdapter.OnItemChildClickListener {
    private String commodityId;
    private int studentId;
    private int orderType;
    private int couponId;
    SelectCouponAdapter mAdapter;

    /**
     * Uses startActivityForResult, so requestCode comes back in the caller's onActivityResult; the
     * Bundle keys must match getBundleExtras.
     */
    public static void start(@NonNull Activity context, int requestCode, String commodityId, int studentId, int orderType, int couponId) {
        Bundle bundle = new Bundle();
        bundle.putString("commodityId", commodityId);
        bundle.putInt("studentId", studentId);
        bundle.putInt("orderType", orderType);
        bundle.putInt("couponId", couponId);
        Intent intent = new Intent(context, SelectCouponActivity.class);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected SelectCouponPresenter getPresenter() {
        return new SelectCouponPresenter(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        commodityId = extras.getString("commodityId");
        studentId = extras.getInt("studentId");
        orderType = extras.getInt("orderType");
        couponId = extras.getInt("couponId");
    }

    @Override
    protected int setContentView() {
        return R.layout.extra_activity_select_coupon;
    }

    @Override
    protected void initView() {
        binding.setActivity(this);
        binding.titleBar.tvTitle.setText("优惠券");
        mAdapter = new SelectCouponAdapter();
        binding.rvCoupon.setLayoutManager(new LinearLayoutManager(this));
        binding.rvCoupon.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
        // The selected id is set before the list is requested, so the adapter already knows which
        // coupon to mark when the data arrives.
        mAdapter.setSelectedCouponId(couponId);
        mPresenter.getCouponList(commodityId, studentId, orderType);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Position i indexes the adapter's current data list; an empty bean is ignored and no
        // result is set.
        List<SelectCouponBean> data = baseQuickAdapter.getData();
        SelectCouponBean couponBean = data.get(i);
        if (ObjectUtils.isEmpty(couponBean)) {
            return;
        }
        switch (view.getId()) {
            case R.id.cv_coupon:
                Intent intent = new Intent();
                // The chosen bean goes back under the key data, with RESULT_OK.
                intent.putExtra("data", couponBean);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void setCouponList(List<SelectCouponBean> couponList) {
        mAdapter.setNewData(couponList);
    }

    @Override
    public void setUseableAndDisableNum(int useableNum, int disableNum) {
        // The presenter supplies the two counts separately from the list itself, and they are
        // passed to the adapter as given.
        mAdapter.setCanUseNum(useableNum);
        mAdapter.setCanNotUseNum(disableNum);
    }

    @Override
    public void click(View view) {
        super.click(view);
        switch (view.getId()) {
            case R.id.vback:
                // Back finishes without setResult, so the caller receives RESULT_CANCELED.
                finish();
                break;
            case R.id.tv_not_use_coupon:
                // RESULT_OK is set without an Intent, so unlike a coupon pick there is no data
                // extra for the caller to read.
                setResult(Activity.RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }


}
