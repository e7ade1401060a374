/*
 * Contract for one record's detail: getCurrencyDetail takes the record id, and
 * EcaCurrencyDetailPresenter passes the fetched CurrencyBean to setCurrencyDetail as received.
 */
package com.garnorio.parent.tool.module.my.inf;

import com.garnorio.parent.tool.module.base.presenter.BasePresenter;
import com.garnorio.parent.tool.module.base.view.BaseView;
import com.garnorio.parent.tool.module.my.model.CurrencyBean;

public interface EcaCurrencyDetail {
    interface View extends BaseView {
        void setCurrencyDetail(CurrencyBean mbean);
    }

    interface Presenter extends BasePresenter<EcaCurrencyDetail.View> {
        void getCurrencyDetail(int id);

    }
}
