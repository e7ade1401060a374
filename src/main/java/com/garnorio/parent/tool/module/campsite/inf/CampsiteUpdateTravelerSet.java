/*
 * Contract for editing a traveler. The platform's android.view.View is fully qualified because the
 * nested View interface hides that name. The widget passed to getCardTypeList is handed back with
 * the card type list, so the view knows which control to fill.
 */
package com.garnorio.parent.tool.module.campsite.inf;

import com.garnorio.parent.tool.module.base.presenter.BasePresenter;
import com.garnorio.parent.tool.module.base.view.BaseView;
import com.garnorio.parent.tool.module.campsite.model.CampsiteCardItemBean;
import com.garnorio.parent.tool.module.campsite.model.CampsiteTravelerItemBean;

import java.util.List;

/**
 * @desc Campsite-修改出行人接口
 */
public interface CampsiteUpdateTravelerSet {

    interface View extends BaseView {
        void setCardTypeDatas(List<CampsiteCardItemBean> list, android.view.View view);

        void updateTravelerSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void getCardTypeList(android.view.View view);

        void updateTraveler(CampsiteTravelerItemBean travelerItemBean);
    }

}
