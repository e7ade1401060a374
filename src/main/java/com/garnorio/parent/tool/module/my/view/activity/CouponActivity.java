/*
 * Lists coupons in a vertical RecyclerView: initView creates the adapter and then asks the
 * presenter for the list, and the presenter returns it through setCouponList, which replaces the
 * adapter's data.
 */
package com.garnorio.parent.tool.module.my.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.MyActivityCouponBinding;
import com.garnorio.parent.tool.module.base.view.BaseMVPActivity;
import com.garnorio.parent.tool.module.my.inf.Coupon;
import com.garnorio.parent.tool.module.my.model.CouponBean;
import com.garnorio.parent.tool.module.my.presenter.CouponPresenter;
import com.garnorio.parent.tool.module.my.view.adapter.CouponAdapter;

import java.util.List;

/**
 * 优惠券
 *
 */
public class CouponActivity extends BaseMVPActivity<CouponPresenter, MyActivityCouponBinding> implements Coupon.View {

    CouponAdapter mAdapter;

    /**
     * 启动
     *
     * @param context
     */
    public static void startActivity(@NonNull Context context) {
        Intent intent = new Intent(context, CouponActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected CouponPresenter getPresenter() {
        return new CouponPresenter(this);
    }
    @Override
    protected int setContentView() {
        return R.layout.my_activity_coupon;
    }

    @Override
    protected void initView() {
        binding.setActivity(this);
        binding.titleBar.tvTitle.setText(R.string.my_coupon);
        // The adapter must exist before getCouponList is requested, since setCouponList writes
        // straight into it.
        mAdapter = new CouponAdapter();
        binding.rvCoupon.setLayoutManager(new LinearLayoutManager(this));
        binding.rvCoupon.setAdapter(mAdapter);
        mPresenter.getCouponList();
    }

    @Override
    public void click(View view) {
        // The base handler runs first; only the back control is handled here, by closing the
        // screen.
        super.click(view);
        if (view.getId()==R.id.vback){
            finish();
        }
    }

    @Override
    public void setCouponList(List<CouponBean> couponList) {
        // Replaces rather than appends, so each delivered list fully defines what is shown.
        mAdapter.setNewData(couponList);
    }
}
