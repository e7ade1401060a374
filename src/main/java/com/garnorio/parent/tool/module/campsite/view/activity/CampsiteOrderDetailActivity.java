/*
 * Shows one campsite order's details. start packs the order number and two origin flags into the
 * intent, getBundleExtras reads them back, and initData asks the presenter for that order. The
 * presenter answers through setDatas, which fills the item list and header fields, caches the
 * order info and the first item's order type, chooses which action buttons and status views to
 * show, and starts a countdown to two hours after creation. Clicks copy the order number, cancel
 * through the presenter (which reports back via cancelOrderSuccess), or open the payment page with
 * the cached amount and type, so orderInfo and orderType are only set once setDatas has run.
 */
package com.garnorio.parent.tool.module.campsite.view.activity;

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
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.CampsiteActivityOrderDetailBinding;
import com.garnorio.parent.tool.module.base.view.BaseMVPActivity;
import com.garnorio.parent.tool.module.campsite.inf.CampsiteOrderDetailSet;
import com.garnorio.parent.tool.module.campsite.presenter.CampsiteOrderDetailPresenter;
import com.garnorio.parent.tool.module.campsite.view.adapter.CampsiteOrderDetailAdapter;
import com.garnorio.parent.tool.module.extra.model.ExtraOrderDetailBean;
import com.garnorio.parent.tool.module.extra.view.activity.ExtraPayOrderActivity;


/**
 * 营地订单详情
 */

public class CampsiteOrderDetailActivity extends BaseMVPActivity<CampsiteOrderDetailPresenter, CampsiteActivityOrderDetailBinding>
        implements CampsiteOrderDetailSet.View {

    /**
     * Key shared between start and getBundleExtras; the other two keys are written as literals in
     * both places and must match by hand.
     */
    private final static String BUNDLE_KEY_IS_FROM_PAY_ORDER = "is_from_pay_order";
    private CampsiteOrderDetailAdapter adapter;

    /**
     * Read from the launching intent; used to fetch, cancel, copy and pay for the order.
     */
    private String orderNum;
    /**
     * When true, setDatas shows the remaining-time row and hides both action buttons whatever the
     * order status.
     */
    private boolean isFromPayOrder;
    /**
     * Only passed on to the payment page.
     */
    private boolean isFromMyOrder;
    /**
     * Cached by setDatas so the pay click can read the amount; null until the first response
     * arrives.
     */
    ExtraOrderDetailBean.OrderInfo orderInfo;
    /**
     * Taken from the first detail item; stays 0 when that list is null or empty.
     */
    private int orderType;//订单类型

    /**
     * The context need not be an Activity, since no result is requested.
     */
    public static void start(@NonNull Context context, String orderNum, boolean isFromPayOrder, boolean isFromMyOrder) {
        Bundle bundle = new Bundle();
        bundle.putString("order_num", orderNum);
        bundle.putBoolean(BUNDLE_KEY_IS_FROM_PAY_ORDER, isFromPayOrder);
        bundle.putBoolean("is_from_my_order", isFromMyOrder);
        Intent intent = new Intent(context, CampsiteOrderDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int setContentView() {
        return R.layout.campsite_activity_order_detail;
    }

    @Override
    protected CampsiteOrderDetailPresenter getPresenter() {
        return new CampsiteOrderDetailPresenter(this);
    }

    @Override
    protected void initView() {
        // Binds the activity to the layout so views with click handlers route to click.
        binding.setActivity(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new CampsiteOrderDetailAdapter();
        binding.recyclerView.setAdapter(adapter);

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras != null) {
            orderNum = extras.getString("order_num");
            isFromPayOrder = extras.getBoolean(BUNDLE_KEY_IS_FROM_PAY_ORDER);
            isFromMyOrder = extras.getBoolean("is_from_my_order");
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The result comes back asynchronously through setDatas.
        mPresenter.getOrderInfo(orderNum);
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void click(View v) {
        // Ids not listed here do nothing.
        switch (v.getId()) {
            case R.id.tv_copy:
                copyOrderNum();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_cancel_order:
                // The buttons change only when the presenter calls cancelOrderSuccess.
                mPresenter.cancelOrder(orderNum);
                break;
            case R.id.tv_goto_pay://去支付
                // Passes the pay amount formatted without a currency unit, the order number, a
                // fixed "1001" code, the my-order flag and the cached order type.
                ExtraPayOrderActivity.start(this, false, CurrencyUtils.formateKeepDecimalWithoutUnit(orderInfo.getPayAmount()), orderNum, "1001", isFromMyOrder, orderType);
                break;
        }
    }

    /**
     * 设置订单信息
     */
    @Override
    public void setDatas(ExtraOrderDetailBean bean) {
        // Clearing first keeps repeated responses from stacking items.
        adapter.clearData();
        adapter.addModels(bean.getOrderDetailList());

        /** 订单信息 */
        orderInfo = bean.getOrderInfo();

        // Only the first item decides the type; later items with another type are ignored.
        if(bean.getOrderDetailList() != null && bean.getOrderDetailList().size() > 0){
            orderType = bean.getOrderDetailList().get(0).getOrderType();
        }

        binding.tvOrderNum.setText(orderInfo.getOrderNumber());
        binding.tvOrderCreateTime.setText(orderInfo.getCreateTime());
        // Shown as the raw String.valueOf of the amount, unlike the formatted value sent to
        // payment.
        binding.tvPrice.setText(String.valueOf(orderInfo.getPayAmount()));


        /**
         * 如果是从营地活动支付页面过来，就显示剩余支付时间
         *
         * 否则按订单状态显示：已付费/已取消
         */

        if (isFromPayOrder) {
            // Coming from the pay page: timer row visible, cancel and pay hidden; tvOrderStatus is
            // left untouched.
            binding.llRemainTime.setVisibility(View.VISIBLE);
            binding.tvCancelOrder.setVisibility(View.GONE);
            binding.tvGotoPay.setVisibility(View.GONE);

        } else {
            // Pay status 1 or 2 together with order status 1 shows both buttons and the timer; for
            // example payStatus 2 with orderStatus 1 enters here, while payStatus 3 with
            // orderStatus 1 falls to the else branch.
            if ((bean.getOrderInfo().getPayStatus() == 1
                       || bean.getOrderInfo().getPayStatus() == 2)
                    && bean.getOrderInfo().getOrderStatus() == 1) {
                //显示取消与去支付按钮
                binding.llRemainTime.setVisibility(View.VISIBLE);
                binding.tvCancelOrder.setVisibility(View.VISIBLE);
                binding.tvGotoPay.setVisibility(View.VISIBLE);
            } else {
                // Statuses 2 and 3 differ only in the text shown; any other status hides every
                // button and status view.
                if (bean.getOrderInfo().getOrderStatus() == 2) {//已付费
                    binding.tvGotoPay.setVisibility(View.GONE);
                    binding.tvCancelOrder.setVisibility(View.GONE);
                    binding.tvOrderStatus.setVisibility(View.VISIBLE);
                    // Unicode-escaped literal, shown as the status label for this branch.
                    binding.tvOrderStatus.setText("\u5df2\u4ed8\u8d39");
                    binding.llRemainTime.setVisibility(View.GONE);
                } else if (bean.getOrderInfo().getOrderStatus() == 3) {//已取消
                    binding.tvGotoPay.setVisibility(View.GONE);
                    binding.tvCancelOrder.setVisibility(View.GONE);
                    binding.tvOrderStatus.setVisibility(View.VISIBLE);
                    binding.tvOrderStatus.setText("已取消");
                    binding.llRemainTime.setVisibility(View.GONE);
                } else {
                    binding.llRemainTime.setVisibility(View.GONE);
                    binding.tvCancelOrder.setVisibility(View.GONE);
                    binding.tvGotoPay.setVisibility(View.GONE);
                    binding.tvOrderStatus.setVisibility(View.GONE);
                }

            }
        }

        // 将开始时间加上两个小时，然后与服务器当前时间算差值作为倒计时
        long startTime = TimeUtils.string2Millis(orderInfo.getCreateTime());
        //2个小时毫秒值
        long add2HoursTime = startTime + 7200000L;
        // Turned back into a string so getTimeSpan can compare it with the server time string.
        // Example: created 10:00:00 and server time 11:30:00 give an end of 12:00:00 and a span of
        // 1800000 ms.
        String end = TimeUtils.millis2String(add2HoursTime);
        long deadline = TimeUtils.getTimeSpan(end, bean.getOrderInfo().getServerCurrentTime(), TimeConstants.MSEC);

        // The countdown starts on every response, even when the timer row is hidden.
        binding.cvCountdownView.start(deadline);
    }

    @Override
    public void cancelOrderSuccess() {
        // Same view state as the status-3 branch of setDatas.
        binding.tvGotoPay.setVisibility(View.GONE);
        binding.tvCancelOrder.setVisibility(View.GONE);
        binding.tvOrderStatus.setVisibility(View.VISIBLE);
        binding.tvOrderStatus.setText("已取消");
        binding.llRemainTime.setVisibility(View.GONE);
    }

    //复制订单号到剪切板
    private void copyOrderNum() {
        // The order number goes on the clipboard as plain text labelled "text".
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("text", orderNum);
        cm.setPrimaryClip(mClipData);
        if (cm.hasPrimaryClip()) {
            ClipData clipData = cm.getPrimaryClip();
            ClipData.Item item = clipData.getItemAt(0);
            CharSequence text = item.getText();
        }
        // The success toast is shown unconditionally after the clip is set.
        ToastUtil.showToast(getString(R.string.pay_copy_order_num_success));
    }
}
