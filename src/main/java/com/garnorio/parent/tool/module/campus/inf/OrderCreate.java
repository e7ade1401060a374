/*
 * MVP contract for placing an order. orderCreate takes a product id, quantity and payment method,
 * and the view receives the result either as an Alipay string or as a WXPayResoultBean.
 */
package com.garnorio.parent.tool.module.campus.inf;

import com.garnorio.parent.tool.module.base.presenter.BasePresenter;
import com.garnorio.parent.tool.module.base.view.BaseView;
import com.garnorio.parent.tool.module.extra.model.WXPayResoultBean;

public interface OrderCreate {

    interface View extends BaseView {
        void setAliPayResoult(String result);

        void setWxPayResoult(WXPayResoultBean result);
    }

    interface Presenter extends BasePresenter<View> {
        void orderCreate(int productId, int quantity, int payMethod);
    }

}
