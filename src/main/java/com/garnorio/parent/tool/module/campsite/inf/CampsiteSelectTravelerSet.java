/*
 * Contract for choosing a traveler. The presenter loads the traveler list and deletes by traveler
 * id. The view confirms a delete by list position, so the two identifiers differ.
 */
package com.garnorio.parent.tool.module.campsite.inf;

import com.garnorio.parent.tool.module.base.presenter.BasePresenter;
import com.garnorio.parent.tool.module.base.view.BaseView;
import com.garnorio.parent.tool.module.campsite.model.CampsiteSelectTravelerListBean;

/**
 * @desc Campsite-选择出行人接口
 */
public interface CampsiteSelectTravelerSet {

    interface View extends BaseView {
        void setDatas(CampsiteSelectTravelerListBean bean);

        void delTravelerSuccess(int index);

        void refresh();
    }

    interface Presenter extends BasePresenter<View> {
        void getTravelerList();

        void delTraveler(int travelerId);
    }

}
