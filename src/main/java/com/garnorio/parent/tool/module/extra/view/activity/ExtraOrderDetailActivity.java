/*
 * Shows one order's details and lets the user copy its number, go on to pay, or cancel it.
 * initData asks the presenter to load the order from the number passed in by start(); setDatas
 * then fills the list and header and chooses which buttons to show. click sends each tapped view
 * to its action. Cancelling goes through a confirmation dialog whose submit callback asks the
 * presenter to cancel, and cancelOrderSuccess then switches the screen to the cancelled state.
 */
package com.garnorio.parent.tool.module.extra.view.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;
import com.common.module.utils.CurrencyUtils;
import com.common.module.utils.ToastUtil;
import com.common.module.widget.DefaultDialog;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.ExtraActivityOrderDetailBinding;
import com.garnorio.parent.tool.module.base.view.BaseMVPActivity;
import com.garnorio.parent.tool.module.extra.inf.ExtraOrderDetailSet;
import com.garnorio.parent.tool.module.extra.model.ExtraOrderDetailBean;
import com.garnorio.parent.tool.module.extra.presenter.ExtraOrderDetailPresenter;
import com.garnorio.parent.tool.module.extra.view.adapter.ExtraOrderDetailAdapter;


public class ExtraOrderDetailActivity extends BaseMVPActivity<ExtraOrderDetailPresenter, ExtraActivityOrderDetailBinding>
        implements ExtraOrderDetailSet.View, DefaultDialog.OnDialogClickListener {
    private final static String BUNDLE_KEY_ORDER_NUM = "order_num";
    private final static String BUNDLE_KEY_IS_FROM_PAY_ORDER = "is_from_pay_order";
    private final static String BUNDLE_KEY_IS_FROM_MY_ORDER = "is_from_my_order";
    private String orderNum;
    private boolean isFromPayOrder;
    private boolean isFromMyOrder;
    private ExtraOrderDetailAdapter adapter;
    /**
     * Built once in initView and reused; its submit button leads to onSubmitClick.
     */
    DefaultDialog cancelDialog;

    /**
     * Null until setDatas runs, so the pay button depends on the order having loaded.
     */
    ExtraOrderDetailBean.OrderInfo orderInfo;
    /**
     * Copied from the first detail item in setDatas; stays 0 when the list is null or empty, and
     * is forwarded to the pay page.
     */
    private int orderType;

    /**
     * @param isFromPayOrder true从订单支付页面进入，false从正常流程进入
     */
    public static void start(@NonNull Context context, String orderNum,
                             boolean isFromPayOrder,
                             boolean isFromMyOrder) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_ORDER_NUM, orderNum);
        bundle.putBoolean(BUNDLE_KEY_IS_FROM_PAY_ORDER, isFromPayOrder);
        bundle.putBoolean(BUNDLE_KEY_IS_FROM_MY_ORDER, isFromMyOrder);
        Intent intent = new Intent(context, ExtraOrderDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.extra_activity_order_detail;
    }

    @Override
    protected ExtraOrderDetailPresenter getPresenter() {
        return new ExtraOrderDetailPresenter(this);
    }

    @Override
    protected void initView() {
        binding.setActivity(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new ExtraOrderDetailAdapter();
        binding.recyclerView.setAdapter(adapter);

        cancelDialog = new DefaultDialog(this);
        cancelDialog.setContent(getString(R.string.pay_cancel_order) + "?");
        cancelDialog.setTitle(R.string.dialog_title);
        cancelDialog.setOnClickListener(this);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        // A null bundle leaves orderNum null and both flags false.
        if (bundle != null) {
            this.orderNum = bundle.getString(BUNDLE_KEY_ORDER_NUM);
            this.isFromPayOrder = bundle.getBoolean(BUNDLE_KEY_IS_FROM_PAY_ORDER);
            this.isFromMyOrder = bundle.getBoolean(BUNDLE_KEY_IS_FROM_MY_ORDER);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The loaded order comes back through setDatas, which renders it.
        mPresenter.getOrderInfo(orderNum);
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                ExtraOrderDetailActivity.this.finish();
                break;
            case R.id.tv_copy:
                copyOrderNum();
                break;
            case R.id.tv_goto_pay:
                // Passes false for the change-course flag, so back on the pay page asks for
                // confirmation, plus the fixed product id "1001" and the orderType from setDatas.
                ExtraPayOrderActivity.start(ExtraOrderDetailActivity.this, false,
                        CurrencyUtils.formateKeepDecimalWithoutUnit(orderInfo.getPayAmount()), orderNum,
                        "1001", isFromMyOrder, orderType);
                break;
            case R.id.tv_cancel_order:
                cancelDialog.show();
                break;
        }
    }

    @Override
    public void setDatas(ExtraOrderDetailBean extraOrderDetailBean) {
        // Clearing first keeps repeated loads from stacking items.
        adapter.clearData();
        adapter.addModels(extraOrderDetailBean.getOrderDetailList());
        this.orderInfo = extraOrderDetailBean.getOrderInfo();
        if (extraOrderDetailBean.getOrderDetailList() != null
                && extraOrderDetailBean.getOrderDetailList().size() > 0) {
            this.orderType = extraOrderDetailBean.getOrderDetailList().get(0).getOrderType();
        }
        binding.tvOrderNum.setText(orderInfo.getOrderNumber());
        binding.tvOrderCreateTime.setText(orderInfo.getCreateTime());
        // Shows the absolute amount without currency formatting, so -12.5 is shown as 12.5.
        binding.tvPrice.setText(String.valueOf(Math.abs(orderInfo.getPayAmount())));
        // The order expires 30 minutes after creation; the time is parsed with TimeUtils' default
        // pattern, so createTime must match it.
        long orderExpiryTime = TimeUtils.string2Millis(orderInfo.getCreateTime()) + 30 * 60 * 1000;
        String timeStr = TimeUtils.millis2String(orderExpiryTime);
        // Remaining time is measured against the server's clock rather than the device's; for
        // example, creation at 10:00:00 gives expiry 10:30:00, and a server time of 10:12:00 gives
        // 1,080,000 ms.
        long timeSpan = TimeUtils.getTimeSpan(timeStr, orderInfo.getServerCurrentTime(), TimeConstants.MSEC);
        binding.cvCountdownView.start(timeSpan);
        // When opened from the pay page, which passes true, the countdown is shown but the pay and
        // cancel buttons are hidden, because the user is already paying.
        if (isFromPayOrder) {
            binding.llRemainTime.setVisibility(View.VISIBLE);
            binding.tvCancelOrder.setVisibility(View.GONE);
            binding.tvGotoPay.setVisibility(View.GONE);
        } else if ((extraOrderDetailBean.getOrderInfo().getPayStatus() == 1
                || extraOrderDetailBean.getOrderInfo().getPayStatus() == 2)
                && extraOrderDetailBean.getOrderInfo().getOrderStatus() == 1) {
            binding.llRemainTime.setVisibility(View.VISIBLE);
            binding.tvCancelOrder.setVisibility(View.VISIBLE);
            binding.tvGotoPay.setVisibility(View.VISIBLE);
        } else if (extraOrderDetailBean.getOrderInfo().getOrderStatus() == 2) {
            binding.tvGotoPay.setVisibility(View.GONE);
            binding.tvCancelOrder.setVisibility(View.GONE);
            binding.tvOrderStatus.setVisibility(View.VISIBLE);
            binding.tvOrderStatus.setText(R.string.my_order_paid);
            binding.llRemainTime.setVisibility(View.GONE);
        } else if (extraOrderDetailBean.getOrderInfo().getOrderStatus() == 3) {
            binding.tvGotoPay.setVisibility(View.GONE);
            binding.tvCancelOrder.setVisibility(View.GONE);
            binding.tvOrderStatus.setVisibility(View.VISIBLE);
            binding.tvOrderStatus.setText(R.string.my_order_cancel);
            binding.llRemainTime.setVisibility(View.GONE);
        } else {
            binding.llRemainTime.setVisibility(View.GONE);
            binding.tvCancelOrder.setVisibility(View.GONE);
            binding.tvGotoPay.setVisibility(View.GONE);
            binding.tvOrderStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public void cancelOrderSuccess() {
        // Mirrors the order-status-3 branch of setDatas, so the screen matches a reload.
        binding.tvGotoPay.setVisibility(View.GONE);
        binding.tvCancelOrder.setVisibility(View.GONE);
        binding.tvOrderStatus.setVisibility(View.VISIBLE);
        binding.tvOrderStatus.setText(R.string.my_order_cancel);
        binding.llRemainTime.setVisibility(View.GONE);
    }

    private void copyOrderNum() {
        ClipboardManager cm = (ClipboardManager) this.getSystemService(this.CLIPBOARD_SERVICE);
        // Copies the number received in the bundle, not the number shown from orderInfo.
        cm.setPrimaryClip(ClipData.newPlainText("text", orderNum));
        if (cm.hasPrimaryClip()) {
            cm.getPrimaryClip().getItemAt(0).getText();
        }
        ToastUtil.showToast(getString(R.string.pay_copy_order_num_success));
    }

    @Override
    public void onSubmitClick(int typeId) {
        // typeId is ignored because this dialog only ever cancels this order.
        mPresenter.cancelOrder(orderNum);
    }

    @Override
    public void onCancelClick(int typeId) {

    }
}
