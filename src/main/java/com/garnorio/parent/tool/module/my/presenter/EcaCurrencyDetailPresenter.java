/*
 * Loads one record by id and passes it to the view. getCurrencyDetail forwards the id to the base
 * service, and the success callback hands the result to setCurrencyDetail as received, with no
 * empty check.
 */
package com.garnorio.parent.tool.module.my.presenter;

import android.content.Context;

import com.common.module.retrofit.BaseModel;
import com.garnorio.parent.tool.module.base.presenter.RxPresenter;
import com.garnorio.parent.tool.module.my.inf.EcaCurrencyDetail;
import com.garnorio.parent.tool.module.my.model.CurrencyBean;
import com.garnorio.parent.tool.network.Api;
import com.garnorio.parent.tool.network.ApiCallback;

public class EcaCurrencyDetailPresenter extends RxPresenter<EcaCurrencyDetail.View> implements EcaCurrencyDetail.Presenter {
    /**
     * Context given to each ApiCallback this presenter creates.
     */
    Context mContext;

    public EcaCurrencyDetailPresenter(Context context) {
        super();
        mContext = context;
    }

    @Override
    public void getCurrencyDetail(int bid) {
        addSubscription(Api.Builder.getBaseService().getCurrencyDetail(bid), new ApiCallback<BaseModel<CurrencyBean>>(mContext) {

            @Override
            public void onSuccess(BaseModel<CurrencyBean> model) {
                mView.setCurrencyDetail(model.getResult());
            }
        });
    }
}
