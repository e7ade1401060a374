/*
 * Contract for confirming an order. The presenter loads the prepay list for the cart ids and
 * traveler, and the view gets the course items with a total price string. The same list and prices
 * are then sent back with submitOrder, along with whether points are used.
 */
package com.garnorio.parent.tool.module.campsite.inf;

import com.garnorio.parent.tool.module.base.presenter.BasePresenter;
import com.garnorio.parent.tool.module.base.view.BaseView;
import com.garnorio.parent.tool.module.extra.model.ExtraSubmitOrderListBean;

import java.util.List;

/**
 * @desc Campsite-确认订单接口
 */
public interface CampsiteSubmitOrderSet {

    interface View extends BaseView {
        void setDatas(List<ExtraSubmitOrderListBean.ItemCourse> list, String totalPrice);
    }

    interface Presenter extends BasePresenter<View> {
        void getPrepayCartList(String cartIds, String travelerId);

        void submitOrder(String cartIds, boolean chooseIntegral, String orderPrice,String payPrice, List<ExtraSubmitOrderListBean.ItemCourse> list);
    }

}
