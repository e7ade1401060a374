/*
 * Contract for the shopping cart. The presenter loads the cart and removes entries by id. The view
 * is given the cart bean, a price string, the adult and child counts as TotalPriceBean items, and
 * a refresh trigger.
 */
package com.garnorio.parent.tool.module.campsite.inf;

import com.garnorio.parent.tool.module.base.presenter.BasePresenter;
import com.garnorio.parent.tool.module.base.view.BaseView;
import com.garnorio.parent.tool.module.campsite.model.CampsiteShopCartBean;
import com.garnorio.parent.tool.module.campsite.model.TotalPriceBean;

import java.util.List;

/**
 * @desc Campsite-购物车接口
 */
public interface CampsiteShopCartSet {

    interface View extends BaseView {
        void provideShopCartData(CampsiteShopCartBean bean);

        void showPrice(String price);

        void showAdultsAndChildrenCount(List<TotalPriceBean> list);

        void refresh();
    }

    interface Presenter extends BasePresenter<View> {
        void requestCampsiteShopCartData();

        void removeData(int id);
    }

}
