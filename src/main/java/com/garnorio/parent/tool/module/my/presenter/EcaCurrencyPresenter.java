/*
 * Loads the current child's records and balance for the view through two independent requests,
 * each keyed by the student id from UserManager. Neither depends on the other, so they may be
 * started in either order. The record list goes to setCashrecord as received, while the balance is
 * formatted first.
 */
package com.garnorio.parent.tool.module.my.presenter;

import android.content.Context;

import com.common.module.retrofit.BaseModel;
import com.common.module.utils.CurrencyUtils;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.module.base.presenter.RxPresenter;
import com.garnorio.parent.tool.module.my.inf.EcaCurrency;
import com.garnorio.parent.tool.module.my.model.CurrencyBean;
import com.garnorio.parent.tool.network.Api;
import com.garnorio.parent.tool.network.ApiCallback;

import java.util.List;

public class EcaCurrencyPresenter extends RxPresenter<EcaCurrency.View> implements EcaCurrency.Presenter {

    private Context mContext;

    public EcaCurrencyPresenter(Context context) {
        super();
        mContext = context;
    }

    @Override
    public void getCashrecord() {
        // The student id is read at call time, so the request follows whichever child is current
        // then.
        addSubscription(Api.Builder.getBaseService().getCashrecord(UserManager.getInstance().getCurrentBabyInfo().getStudentId()), new ApiCallback<BaseModel<List<CurrencyBean>>>(mContext) {

            @Override
            public void onSuccess(BaseModel<List<CurrencyBean>> model) {
                mView.setCashrecord(model.getResult());
            }
        });
    }

    @Override
    public void getStudentBalance() {
        addSubscription(Api.Builder.getBaseService().getStudentBalance(UserManager.getInstance().getCurrentBabyInfo().getStudentId()), new ApiCallback<BaseModel<Double>>(mContext) {

            @Override
            public void onSuccess(BaseModel<Double> model) {
                // The Double result is unboxed and formatted by CurrencyUtils without a unit
                // before the view sees it, so the view receives text, not a number.
                mView.setStudentBalance(CurrencyUtils.formateKeepDecimalWithoutUnit(model.getResult().doubleValue()));
            }
        });
    }
}
