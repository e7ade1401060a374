/*
 * Pairs a grade picker view with a presenter that loads grade options by enum type and returns
 * them as EnumBean items through provideClassData.
 */
package com.garnorio.parent.tool.module.user.inf;

import com.garnorio.parent.tool.constant.model.EnumBean;
import com.garnorio.parent.tool.module.base.presenter.BasePresenter;
import com.garnorio.parent.tool.module.base.view.BaseView;

import java.util.ArrayList;

public interface SelectClassSet {

    interface View extends BaseView {

        /**
         * 提供年级数据
         */
        void provideClassData( ArrayList<EnumBean> enumBeans);
    }

    interface Presenter extends BasePresenter<SelectClassSet.View> {

        /**
         * 获取年级数据
         */
        void requestClassData(int parentRelationEnumType);
    }
}
