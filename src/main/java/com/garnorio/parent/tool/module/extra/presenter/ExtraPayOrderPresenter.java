/*
 * Starts payment of an order through WeChat Pay or Alipay. Each process method asks the server for
 * payment parameters for the order number and hands them to WXPayUtils or AlipayUtils to launch
 * the payment. The outcome comes back later as an RxBus event: viewCreated subscribes and closes
 * the page on PAY_SUCCESS or PAY_FAIL. viewCreated must therefore have run before a payment
 * starts, or the page will not close afterwards.
 */
package com.garnorio.parent.tool.module.extra.presenter;

import android.content.Context;
import android.widget.TextView;

import com.common.module.retrofit.BaseModel;
import com.common.module.utils.ToastUtil;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.event.EventCode;
import com.garnorio.parent.tool.event.RxEvent;
import com.garnorio.parent.tool.module.base.presenter.RxPresenter;
import com.garnorio.parent.tool.module.extra.inf.ExtraPayOrderSet;
import com.garnorio.parent.tool.module.extra.model.WXPayResoultBean;
import com.garnorio.parent.tool.network.Api;
import com.garnorio.parent.tool.network.ApiCallback;
import com.garnorio.parent.tool.utils.AlipayUtils;
import com.garnorio.parent.tool.utils.WXPayUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * Description : 支付订单Presenter
 */

public class ExtraPayOrderPresenter extends RxPresenter<ExtraPayOrderSet.View> implements ExtraPayOrderSet.Presenter {

    /**
     * Used for the callbacks, for the payment helpers and for the Alipay subject string.
     */
    private Context mContext;

    /**
     * 构造方法
     *
     * @param context
     */
    public ExtraPayOrderPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void viewCreated() {
        super.viewCreated();

        addRxBusSubscribe(RxEvent.class, new Consumer<RxEvent>() {
            @Override
            public void accept(RxEvent rxEvent) throws Exception {
                int code = rxEvent.getCode();
                // PAY_SUCCESS and PAY_FAIL both close the page; any other code falls to default
                // and does nothing.
                switch (code) {
                    case EventCode.PAY_SUCCESS:
                    case EventCode.PAY_FAIL:
                        //关闭订单详情页面
                        mView.closePage();
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 生成微信支付请求
     * @param orderNum 订单号
     * @param productId 商品ID
     */
    @Override
    public void processWXPay(String orderNum, String productId) {
        Map<String, Object> map = new HashMap<>();
        // body, deviceInfo and the request shape are fixed here; only the order number, as
        // outTradeNo, and productId come from the caller.
        map.put("body", "订单付款");
        map.put("outTradeNo", orderNum);
        map.put("deviceInfo", "android");
        map.put("productId",productId);
        addSubscription(Api.Builder.getBaseService().getWXPayParams(map), new ApiCallback<BaseModel<WXPayResoultBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<WXPayResoultBean> model) {
                // The bean's appid is used to build WXPayUtils, and the whole bean is then passed
                // to sendToWXPay.
                WXPayResoultBean result = model.getResult();
                //微信支付
                new WXPayUtils(mContext, result.getAppid()).sendToWXPay(result);
            }

            @Override
            public void onError(int code) {
                super.onError(code);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        });
    }

    /**
     * 生成支付宝支付请求
     * @param orderNum 订单号
     */
    @Override
    public void processAliPay(String orderNum, TextView orderFee) {
        Map<String, Object> map = new HashMap<>();
        // body is sent empty, subject comes from a string resource, and timeoutExpress and
        // productCode are fixed values.
        map.put("body", "");
        map.put("subject", mContext.getString(R.string.pay_extra_subject_value));
        map.put("outTradeNo", orderNum);
        map.put("timeoutExpress", "30s");
        map.put("productCode", "QUICK_MSECURITY_PAY");
        addSubscription(Api.Builder.getBaseService().getAliPayParams(map), new ApiCallback<BaseModel<String>>(mContext) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                // The result string is passed straight to AlipayUtils with no null check.
                String result = model.getResult();
                //支付宝支付
                new AlipayUtils(mContext).goAliPay(result);
            }

            @Override
            public void onError(int code) {
                super.onError(code);
                // Only the Alipay path adds a failure toast after the base error handling; the
                // WeChat path relies on ApiCallback alone.
                ToastUtil.showToast("支付失败");
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        });
    }

}
