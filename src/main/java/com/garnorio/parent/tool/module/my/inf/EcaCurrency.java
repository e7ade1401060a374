/*
 * Contract for a balance screen with two independent requests: getCashrecord fills the record list
 * through setCashrecord, and getStudentBalance delivers the balance already formatted as a string.
 */
package com.garnorio.parent.tool.module.my.inf;

import com.garnorio.parent.tool.module.base.presenter.BasePresenter;
import com.garnorio.parent.tool.module.base.view.BaseView;
import com.garnorio.parent.tool.module.my.model.CurrencyBean;

import java.util.List;

public interface EcaCurrency {
    interface View extends BaseView {
        void setCashrecord(List<CurrencyBean> list);

        void setStudentBalance(String str);
    }

    interface Presenter extends BasePresenter<EcaCurrency.View> {
        void getCashrecord();

        void getStudentBalance();
    }
}
