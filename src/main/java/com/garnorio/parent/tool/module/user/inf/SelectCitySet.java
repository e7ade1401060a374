/*
 * Pairs a city picker view with a presenter that loads city options for an enum type and returns
 * them through provideCityData.
 */
package com.garnorio.parent.tool.module.user.inf;

import com.garnorio.parent.tool.constant.model.EnumBean;
import com.garnorio.parent.tool.module.base.presenter.BasePresenter;
import com.garnorio.parent.tool.module.base.view.BaseView;

import java.util.ArrayList;

public interface SelectCitySet {

    interface View extends BaseView {

        /** 提供城市信息 */
        void provideCityData(ArrayList<EnumBean> enumBeans);
    }

    interface Presenter extends BasePresenter<SelectCitySet.View> {

        /** 获取城市信息*/
        void requestCityData(int enumType);
    }
}
