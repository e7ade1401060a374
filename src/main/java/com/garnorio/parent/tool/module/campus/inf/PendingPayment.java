/*
 * MVP contract for unpaid orders. getOrderList pages orders into setOrderList with the refresh
 * flag passed back, and cancelOrder takes an order number. alipay and wxpay also take an order
 * number, and their results arrive through setAliPayResoult or setWxPayResoult. refresh and
 * hasLoadAll are further view callbacks.
 */
package com.garnorio.parent.tool.module.campus.inf;

import com.garnorio.parent.tool.module.base.presenter.BasePresenter;
import com.garnorio.parent.tool.module.base.view.BaseView;
import com.garnorio.parent.tool.module.campus.bean.SchoolOrderBean;
import com.garnorio.parent.tool.module.extra.model.WXPayResoultBean;

import java.util.List;

public interface PendingPayment {

    interface View extends BaseView {

        void setOrderList(List<SchoolOrderBean.ListBean.OrderDetailBean> orderList, boolean mIsRefresh);

        void refresh();

        void hasLoadAll();

        void setAliPayResoult(String result);

        void setWxPayResoult(WXPayResoultBean result);
    }

    interface Presenter extends BasePresenter<View> {

        void getOrderList(boolean mIsRefresh);

        void cancelOrder(String orderNumber);

        void alipay(String orderNumber);

        void wxpay(String orderNumber);
    }

}
