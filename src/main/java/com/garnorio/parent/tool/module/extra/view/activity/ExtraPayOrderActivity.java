/*
 * A payment page for an order: it shows the price, the order number and a 30-minute countdown,
 * lets the user choose WeChat (payWay 1, the default) or Alipay (2), and asks the presenter to
 * pay. Results arrive through alipaySuccess, wxPaySuccess or processPaySuccess. On success each
 * opens PaySuccessActivity and closes this page; on failure the first two open the pending-order
 * list for the order's type, where type 2 means campsite and any other value means extra. Back
 * closes the page directly only when it was opened from a course change; otherwise a confirmation
 * dialog posts CANCEL_PAY and may open the order list before closing.
 */
package com.garnorio.parent.tool.module.extra.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;

import com.common.module.utils.CurrencyUtils;
import com.common.module.widget.DefaultDialog;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.ExtraActivityPayOrderBinding;
import com.garnorio.parent.tool.event.EventCode;
import com.garnorio.parent.tool.event.RxBus;
import com.garnorio.parent.tool.event.RxEvent;
import com.garnorio.parent.tool.module.base.view.BaseMVPActivity;
import com.garnorio.parent.tool.module.base.view.PaySuccessActivity;
import com.garnorio.parent.tool.module.campsite.view.activity.CampsiteOrderDetailActivity;
import com.garnorio.parent.tool.module.extra.inf.ExtraPayOrderSet;
import com.garnorio.parent.tool.module.extra.presenter.ExtraPayOrderPresenter;
import com.garnorio.parent.tool.module.my.view.activity.CampsiteOrderListActivity;
import com.garnorio.parent.tool.module.my.view.activity.ExtraOrderListActivity;
import com.garnorio.parent.tool.utils.AlipayUtils;
import com.garnorio.parent.tool.wxapi.WXPayEntryActivity;

public class ExtraPayOrderActivity extends BaseMVPActivity<ExtraPayOrderPresenter, ExtraActivityPayOrderBinding>
        implements ExtraPayOrderSet.View, AlipayUtils.AlipayResultListener, WXPayEntryActivity.WXPayListener {
    private final static String BUNDLE_KEY_PRICE = "price";
    private final static String BUNDLE_KEY_ORDER_NUM_NUMBER = "order_num";
    private final static String BUNDLE_KEY_PRODUCE_ID = "product_id";
    private final static String BUNDLE_KEY_IS_FROM_MY_ORDER = "is_from_my_order";
    private final static String BUNDLE_KEY_ORDER_TYPE = "order_type";
    private final static String BUNDLE_KEY_IS_FROM_CHANGE_COURSE = "is_from_change_course";

    /**
     * Changed only by the two method rows in click, and read when paying and on success.
     */
    private int payWay = 1; //1微信，2支付宝
    /**
     * 30 minutes in milliseconds: 30 × 60 × 1000 = 1,800,000.
     */
    private final long COUNT_DOWN_TIME = 30 * 60 * 1000;
    /**
     * Kept as the caller's string; it is parsed for display and passed unchanged to
     * PaySuccessActivity.
     */
    private String price;
    private String orderNum;
    private String productId;
    private boolean isFromMyOrder;
    private int orderType;
    private boolean mIsFromChangeCourse;

    public static void start(@NonNull Context context, boolean isFromChangeCourse,
                             String price, String orderNum,
                             String productId, boolean isFromMyOrder, int orderType) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_PRICE, price);
        bundle.putString(BUNDLE_KEY_ORDER_NUM_NUMBER, orderNum);
        bundle.putString(BUNDLE_KEY_PRODUCE_ID, productId);
        bundle.putBoolean(BUNDLE_KEY_IS_FROM_MY_ORDER, isFromMyOrder);
        bundle.putBoolean(BUNDLE_KEY_IS_FROM_CHANGE_COURSE, isFromChangeCourse);
        bundle.putInt(BUNDLE_KEY_ORDER_TYPE, orderType);
        Intent intent = new Intent(context, ExtraPayOrderActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.extra_activity_pay_order;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        // A null bundle leaves price null, which makes the Double.valueOf call in initData throw.
        if (bundle != null) {
            this.price = bundle.getString(BUNDLE_KEY_PRICE);
            this.orderNum = bundle.getString(BUNDLE_KEY_ORDER_NUM_NUMBER);
            this.productId = bundle.getString(BUNDLE_KEY_PRODUCE_ID);
            this.isFromMyOrder = bundle.getBoolean(BUNDLE_KEY_IS_FROM_MY_ORDER);
            this.orderType = bundle.getInt(BUNDLE_KEY_ORDER_TYPE);
            this.mIsFromChangeCourse = bundle.getBoolean(BUNDLE_KEY_IS_FROM_CHANGE_COURSE);
        }
    }

    @Override
    protected ExtraPayOrderPresenter getPresenter() {
        return new ExtraPayOrderPresenter(this);
    }

    @Override
    protected void initView() {
        binding.setActivity(this);
    }


    @Override
    protected void initData() {
        super.initData();
        // price must be a numeric string; for example, "-12.50" becomes 12.5 before formatting.
        binding.tvPrice.setText(CurrencyUtils.formateKeepDecimalWithoutUnit(Math.abs(Double.valueOf(price))));
        binding.tvOrderNum.setText(getString(R.string.pay_order_num_and_detail_format, orderNum));
        // Always restarts from the full 30 minutes when the page initialises, whereas the detail
        // page counts from the order's creation time.
        binding.cvCountdownView.start(COUNT_DOWN_TIME);
    }

    @Override
    protected void setListener() {
        // The WeChat listener is registered statically, so the most recently created pay page
        // receives its results; the Alipay listener is set when this page pays.
        WXPayEntryActivity.setWXPayListener(this);
    }

    @Override
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // From a course change the page simply closes; otherwise leaving needs the
                // confirmation dialog.
                if (mIsFromChangeCourse){
                    finish();
                }else couldNotBack();
                break;
            case R.id.tv_order_num:
                // Passes true for isFromPayOrder, so the detail page hides its own pay and cancel
                // buttons.
                if (orderType == 2) {
                    CampsiteOrderDetailActivity.start(this, orderNum, true, isFromMyOrder);
                } else {
                    ExtraOrderDetailActivity.start(this, orderNum, true, isFromMyOrder);
                }
                break;
            case R.id.tv_goto_pay:
                if (payWay == 1) {
                    mPresenter.processWXPay(orderNum, productId);
                } else {
                    // Registered just before paying so that this page receives the Alipay result.
                    AlipayUtils.setAlipayResultListener(this);
                    mPresenter.processAliPay(orderNum, binding.tvGotoPay);
                }
                break;
            case R.id.rl_wxpay:
                payWay = 1;
                binding.rbWxpay.setChecked(true);
                binding.rbAlipay.setChecked(false);
                break;
            case R.id.rl_alipay:
                payWay = 2;
                binding.rbWxpay.setChecked(false);
                binding.rbAlipay.setChecked(true);
                break;
        }
    }

    @Override
    public void alipaySuccess(boolean result) {
        if (result) {
            // Passes the original price string, not the formatted text shown on screen.
            PaySuccessActivity.start(this, price, payWay);
            finish();
        } else {
            pendingOrders();
        }
    }

    /** The pending orders of this order's type. */
    private void pendingOrders() {
        // Opens the list with index 0, as couldNotBack does.
        if (orderType == 2) {
            CampsiteOrderListActivity.startActivity(this, 0);
        } else {
            ExtraOrderListActivity.startActivity(this, 0);
        }
    }

    @Override
    public void wxPaySuccess(boolean result) {
        if (result) {
            PaySuccessActivity.start(this, price, payWay);
            finish();
        } else {
            pendingOrders();
        }
    }

    @Override
    public void processPaySuccess() {
        // Reports success without a result flag, so no failure branch is needed here.
        PaySuccessActivity.start(this, price, payWay);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Always asks for confirmation, even for a course change; the back key itself is
        // intercepted earlier in onKeyDown.
        couldNotBack();
    }

    private void couldNotBack() {
        // A new dialog is built on each call, and each button dismisses its own instance.
        final DefaultDialog defaultDialog = new DefaultDialog(this);
        defaultDialog.setTitle(getString(R.string.tips));
        defaultDialog.setContent(getString(R.string.pay_order_expiry_time_tips));
        defaultDialog.showCancelButton(true);
        defaultDialog.setOnClickListener(new DefaultDialog.OnDialogClickListener() {
            @Override
            public void onSubmitClick(int typeId) {
                defaultDialog.dismiss();
                // 刷新订单
                RxBus.getDefault().post(new RxEvent<>(EventCode.CANCEL_PAY));
                // When not opened from My Orders, the matching order list is opened first; when
                // opened from My Orders, finishing returns the user to that list.
                if (!isFromMyOrder) {
                    if (orderType == 2) {
                        CampsiteOrderListActivity.startActivity(ExtraPayOrderActivity.this, 0);
                    } else {
                        ExtraOrderListActivity.startActivity(ExtraPayOrderActivity.this, 0);
                    }
                }
                finish();
            }

            @Override
            public void onCancelClick(int typeId) {
                defaultDialog.dismiss();
            }
        });
        defaultDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the key-down back event, in the same way as the iv_back button; returning
        // true consumes it, so super's default back handling is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (mIsFromChangeCourse){
                finish();
            }else couldNotBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
