/*
 * Shows one order's detail and lets the parent cancel it. viewCreated subscribes to RxBus and
 * closes the page on PAY_SUCCESS or CANCEL_PAY, so a payment finished or abandoned on another
 * screen also ends this one. getOrderInfo requests the full detail of an order by number and hands
 * it to the view. cancelOrder cancels the order, shows a toast, tells the view and posts
 * CANCEL_ORDER_SUCCESS for other listeners.
 */
package com.garnorio.parent.tool.module.extra.presenter;

import android.content.Context;

import com.common.module.retrofit.BaseModel;
import com.common.module.utils.ToastUtil;
import com.garnorio.parent.tool.event.EventCode;
import com.garnorio.parent.tool.event.RxBus;
import com.garnorio.parent.tool.event.RxEvent;
import com.garnorio.parent.tool.module.base.presenter.RxPresenter;
import com.garnorio.parent.tool.module.extra.inf.ExtraOrderDetailSet;
import com.garnorio.parent.tool.module.extra.model.ExtraOrderDetailBean;
import com.garnorio.parent.tool.network.Api;
import com.garnorio.parent.tool.network.ApiCallback;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * Description : 报名待确认/报名成功详情
 */

public class ExtraOrderDetailPresenter extends RxPresenter<ExtraOrderDetailSet.View> implements ExtraOrderDetailSet.Presenter {
    /**
     * Context passed to each ApiCallback.
     */
    private Context mContext;
    /**
     * 构造方法
     *
     * @param context
     */
    public ExtraOrderDetailPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void viewCreated() {
        super.viewCreated();

        addRxBusSubscribe(RxEvent.class, new Consumer<RxEvent>() {
            @Override
            public void accept(RxEvent rxEvent) throws Exception {
                int code = rxEvent.getCode();
                // Both listed codes close the page, and any other event code is ignored.
                switch (code) {
                    case EventCode.PAY_SUCCESS:
                    case EventCode.CANCEL_PAY:
                        //关闭订单详情页面
                        mView.closePage();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 获取订单详情
     */
    @Override
    public void getOrderInfo(String orderNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNumber", orderNum);
        // isQueryDetail 1 requests the detailed form; orderType 1 matches the order type used when
        // adding to cart.
        map.put("isQueryDetail", 1);
        map.put("orderType", 1);
        addSubscription(Api.Builder.getBaseService().getOrderInfo(map), new ApiCallback<BaseModel<ExtraOrderDetailBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<ExtraOrderDetailBean> model) {
                ExtraOrderDetailBean result = model.getResult();
                // There is no null check, so setDatas receives whatever result the body holds,
                // null included.
                mView.setDatas(result);
            }

            @Override
            public void onError(int code) {
                super.onError(code);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

        });
    }

    @Override
    public void cancelOrder(final String orderNumber) {
        Map<String, Object> map = new HashMap<>();
        // Only the order number is sent to cancel the order.
        map.put("orderNumber", orderNumber);
        addSubscription(Api.Builder.getBaseService().cancelOrder(map), new ApiCallback<BaseModel<Object>>(mContext) {
            @Override
            public void onSuccess(BaseModel<Object> model) {
                ToastUtil.showToast("取消成功");
                mView.cancelOrderSuccess();
                // The event goes out after the view is told, so list screens can drop or refresh
                // the cancelled order.
                RxBus.getDefault().post(new RxEvent(EventCode.CANCEL_ORDER_SUCCESS));
            }

            @Override
            public void onError(int code) {
                super.onError(code);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        });
    }
}
