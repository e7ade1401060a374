/*
 * Contract for the activity detail page, where the presenter adds an item to the cart and the view
 * is told when the add succeeds.
 */
package com.garnorio.parent.tool.module.campsite.inf;

import com.garnorio.parent.tool.module.base.presenter.BasePresenter;
import com.garnorio.parent.tool.module.base.view.BaseView;

/**
 * @desc 营地活动详情接口
 */
public interface CampsiteActionDetailSet {

    interface View extends BaseView {
        void addCartSucc();
    }

    interface Presenter extends BasePresenter<View> {
        void addToCart(int id, int price, String name, String type);
    }

}
