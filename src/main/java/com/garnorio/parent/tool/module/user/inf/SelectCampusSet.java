/*
 * Pairs a campus picker view with a presenter that loads campus options for an enum type and
 * returns them through provideCampusData.
 */
package com.garnorio.parent.tool.module.user.inf;

import com.garnorio.parent.tool.constant.model.EnumBean;
import com.garnorio.parent.tool.module.base.presenter.BasePresenter;
import com.garnorio.parent.tool.module.base.view.BaseView;

import java.util.ArrayList;

public interface SelectCampusSet {

    interface View extends BaseView {

        /** 提供校区信息 */
        void provideCampusData(ArrayList<EnumBean> enumBeans);
    }

    interface Presenter extends BasePresenter<SelectCampusSet.View> {

        /** 获取校区信息*/
        void requestCampusData(int enumType);
    }
}
