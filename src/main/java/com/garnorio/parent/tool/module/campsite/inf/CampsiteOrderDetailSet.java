/*
 * Contract for the order detail page. The presenter fetches and cancels orders by an id string.
 * The view shows the loaded detail bean or reacts to a cancel.
 */
package com.garnorio.parent.tool.module.campsite.inf;

import com.garnorio.parent.tool.module.base.presenter.BasePresenter;
import com.garnorio.parent.tool.module.base.view.BaseView;
import com.garnorio.parent.tool.module.extra.model.ExtraOrderDetailBean;

/**
 * @desc Campsite-订单详情接口
 */
public interface CampsiteOrderDetailSet {

    interface View extends BaseView {
        void setDatas(ExtraOrderDetailBean bean);

        void cancelOrderSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void getOrderInfo(String ids);

        void cancelOrder(String ids);
    }

}
