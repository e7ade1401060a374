/*
 * Contract for paying an order by WeChat or Alipay, with one success callback on the view for
 * either method.
 */
package com.garnorio.parent.tool.module.extra.inf;

import android.widget.TextView;

import com.garnorio.parent.tool.module.base.presenter.BasePresenter;
import com.garnorio.parent.tool.module.base.view.BaseView;

public interface ExtraPayOrderSet {

    /**
     * processAliPay receives a TextView, so the presenter is handed a widget from the view layer
     * directly.
     */
    interface Presenter extends BasePresenter<ExtraPayOrderSet.View> {
        /** 微信支付 */
        void processWXPay(String orderNumber, String tidList);
        /** 支付宝支付 */
        void processAliPay(String orderNumber, TextView tvAlipayNum);
    }

    interface View extends BaseView {
        /** 支付成功后回调 */
        void processPaySuccess();
    }
}
