/*
 * Contract for the order detail screen. Both presenter calls are keyed by the order number string:
 * one loads details into setDatas, the other cancels the order and reports through
 * cancelOrderSuccess.
 */
package com.garnorio.parent.tool.module.extra.inf;

import com.garnorio.parent.tool.module.base.presenter.BasePresenter;
import com.garnorio.parent.tool.module.base.view.BaseView;
import com.garnorio.parent.tool.module.extra.model.ExtraOrderDetailBean;

public interface ExtraOrderDetailSet {
    interface Presenter extends BasePresenter<ExtraOrderDetailSet.View> {
        /** 获取订单详情 */
        void getOrderInfo(String orderNumber);

        /** 取消订单 */
        void cancelOrder(String orderNumber);
    }

    interface View extends BaseView {
        /** 配置订单详情数据 */
        void setDatas(ExtraOrderDetailBean bean);
        /** 取消订单回调 */
        void cancelOrderSuccess();
    }
}
