/*
 * Contract for adding a traveler. The presenter loads the ID card types for the view's picker and
 * submits a new traveler. The view gets the card type list and a success callback for the add.
 */
package com.garnorio.parent.tool.module.campsite.inf;

import com.garnorio.parent.tool.module.base.presenter.BasePresenter;
import com.garnorio.parent.tool.module.base.view.BaseView;
import com.garnorio.parent.tool.module.campsite.model.CampsiteCardItemBean;
import com.garnorio.parent.tool.module.campsite.model.CampsiteTravelerItemBean;

import java.util.List;

/**
 * @desc Campsite-添加出行人接口
 */
public interface CampsiteAddTravelerSet {

    interface View extends BaseView {
        void setCardTypeDatas(List<CampsiteCardItemBean> list);
        void addTravelerSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void getCardTypeList();

        void addTraveler(CampsiteTravelerItemBean travelerItemBean);
    }

}
