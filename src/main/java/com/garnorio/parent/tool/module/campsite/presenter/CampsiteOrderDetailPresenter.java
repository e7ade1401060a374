/*
 * Shows one campsite order and lets the user cancel it. getOrderInfo requests the order by its
 * number and hands the result to the view. cancelOrder calls the cancel endpoint, toasts, tells
 * the view, and posts CANCEL_ORDER_SUCCESS so the optional action list reloads. While the view
 * exists, a pay success or pay cancel event on RxBus closes this page.
 */
package com.garnorio.parent.tool.module.campsite.presenter;

import android.content.Context;

import com.common.module.retrofit.BaseModel;
import com.common.module.utils.ToastUtil;
import com.garnorio.parent.tool.event.EventCode;
import com.garnorio.parent.tool.event.RxBus;
import com.garnorio.parent.tool.event.RxEvent;
import com.garnorio.parent.tool.module.base.presenter.RxPresenter;
import com.garnorio.parent.tool.module.campsite.inf.CampsiteOrderDetailSet;
import com.garnorio.parent.tool.module.extra.model.ExtraOrderDetailBean;
import com.garnorio.parent.tool.network.Api;
import com.garnorio.parent.tool.network.ApiCallback;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class CampsiteOrderDetailPresenter extends RxPresenter<CampsiteOrderDetailSet.View> implements CampsiteOrderDetailSet.Presenter{

    /**
     * Passed to every ApiCallback this presenter creates.
     */
    private Context mContext;

    public CampsiteOrderDetailPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void viewCreated() {
        super.viewCreated();
        addRxBusSubscribe(RxEvent.class, new Consumer<RxEvent>() {
            @Override
            public void accept(RxEvent rxEvent) throws Exception {
                int code = rxEvent.getCode();
                switch (code) {
                    // Both payment outcomes end this page; any other event code is ignored.
                    case EventCode.PAY_SUCCESS:
                    case EventCode.CANCEL_PAY:
                        mView.closePage();
                        break;
                }
            }
        });
    }

    @Override
    public void getOrderInfo(String orderNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNumber", orderNum);
        // These two fields are fixed for every call; only the order number varies.
        map.put("isQueryDetail", 1);
        map.put("orderType", 2);
        addSubscription(Api.Builder.getBaseService().getOrderInfo(map),
                new ApiCallback<BaseModel<ExtraOrderDetailBean>>(mContext) {
                    @Override
                    public void onSuccess(BaseModel<ExtraOrderDetailBean> model) {
                        ExtraOrderDetailBean bean = model.getResult();
                        // The result goes to the view without a null check.
                        mView.setDatas(bean);
                    }

                    @Override
                    public void onError(int errorCode) {
                        super.onError(errorCode);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }

    @Override
    public void cancelOrder(String orderNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNumber", orderNum);
        addSubscription(Api.Builder.getBaseService().cancelOrder(map),
                new ApiCallback<BaseModel<Object>>(mContext) {
                    @Override
                    public void onSuccess(BaseModel<Object> model) {
                        ToastUtil.showToast("取消成功");
                        mView.cancelOrderSuccess();
                        // CampsiteOptionalActionPresenter refreshes on this code, so that list
                        // reloads after a cancellation.
                        RxBus.getDefault().post(new RxEvent(EventCode.CANCEL_ORDER_SUCCESS));
                    }

                    @Override
                    public void onError(int errorCode) {
                        super.onError(errorCode);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }
}
