/*
 * Contract for the paid activity list. The presenter requests one list type at a time. The view
 * handles the data, refreshes, and separate signals for a finished load and for no more data to
 * page in.
 */
package com.garnorio.parent.tool.module.campsite.inf;

import com.garnorio.parent.tool.module.base.presenter.BasePresenter;
import com.garnorio.parent.tool.module.base.view.BaseView;
import com.garnorio.parent.tool.module.campsite.model.CampsitePayedActionListBean;

/**
 * @desc Campsite-已付款活动列表接口
 */
public interface CompsitePayedActionListSet {

    interface View extends BaseView {
        void setDatas(CampsitePayedActionListBean bean);

        void refresh();

        void finishLoadData();

        void noMoreData();
    }

    interface Presenter extends BasePresenter<View> {
        void requestPayedActionList(int listType);
    }

}
