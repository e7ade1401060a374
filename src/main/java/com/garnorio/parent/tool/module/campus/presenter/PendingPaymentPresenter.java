/*
 * Presenter for orders listed with orderStatus 1. It pages through getSchoolOrderList for the
 * current child, flattens each order's detail rows into one list for the view, and lets the view
 * cancel an order or pay for it. The payment requests are built the same way as in
 * OrderCreatePresenter. pageIndex is shared between getOrderList calls and moves only after a
 * successful response. A PAY_SUCCESS event on the RxBus and a successful cancel both ask the view
 * to refresh, which is how the list catches up after an order changes state.
 */
package com.garnorio.parent.tool.module.campus.presenter;

import android.content.Context;

import com.blankj.utilcode.util.ObjectUtils;
import com.common.module.retrofit.BaseModel;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.event.EventCode;
import com.garnorio.parent.tool.event.RxEvent;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.module.base.presenter.RxPresenter;
import com.garnorio.parent.tool.module.campus.bean.SchoolOrderBean;
import com.garnorio.parent.tool.module.campus.inf.PendingPayment;
import com.garnorio.parent.tool.module.extra.model.WXPayResoultBean;
import com.garnorio.parent.tool.network.Api;
import com.garnorio.parent.tool.network.ApiCallback;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PendingPaymentPresenter extends RxPresenter<PendingPayment.View> implements PendingPayment.Presenter {
    /**
     * Last page that came back successfully. A reload resets the request to page 1, and load-more
     * asks for pageIndex + 1.
     */
    private int pageIndex = 1;
    /**
     * Rows per request. It is also multiplied with pageIndex to decide when all orders have been
     * loaded.
     */
    private int pageSize = 10;
    private Context context;

    public PendingPaymentPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void viewCreated() {
        super.viewCreated();
        // Only PAY_SUCCESS triggers a refresh, and every other event code is ignored.
        addRxBusSubscribe(RxEvent.class, new Consumer<RxEvent>() {
            @Override
            public void accept(RxEvent rxEvent) throws Exception {
                switch (rxEvent.getCode()) {
                    case EventCode.PAY_SUCCESS:
                        mView.refresh();
                        break;

                }
            }
        });

    }


    /**
     * 订单列表数据
     */
    @Override
    public void getOrderList(boolean isLoaMore) {
        // pageIndex only moves to the requested page once the request succeeds.
        final int requestIndex = isLoaMore ? pageIndex + 1 : 1;
        Map<String, Object> map = new HashMap<>();//创建map
        map.put("pageIndex", requestIndex);
        map.put("pageSize", pageSize);
        map.put("parentId", UserManager.getInstance().getCurrentBabyInfo().getParentId());
        map.put("studentId", UserManager.getInstance().getCurrentBabyInfo().getStudentId());
        // Fixed status filter. AlreadyPaymentPresenter sends 2 to the same endpoint.
        map.put("orderStatus", 1);
        addSubscription(Api.Builder.getBaseService().getSchoolOrderList(map), new ApiCallback<BaseModel<SchoolOrderBean>>(context, false) {
            @Override
            public void onSuccess(BaseModel<SchoolOrderBean> model) {
                pageIndex = requestIndex;
                if (!ObjectUtils.isEmpty(model)) {
                    SchoolOrderBean schoolOrderBean = model.getResult();
                    // With pageSize 10, page 2 and a total of 20, 2*10=20 >= 20, so hasLoadAll is
                    // sent. A total of 21 would leave a third page.
                    if (schoolOrderBean != null && pageIndex * pageSize >= schoolOrderBean.getTotal()) {
                        mView.hasLoadAll();
                    }
                    // Detail rows from every order are gathered here. Each row is given its
                    // order's createTime and payType so the view can show them without the parent
                    // order.
                    List<SchoolOrderBean.ListBean.OrderDetailBean> data = new ArrayList<>();

                    if (!ObjectUtils.isEmpty(schoolOrderBean)) {
                        List<SchoolOrderBean.ListBean> schoolOrderBeanList = schoolOrderBean.getList();
                        if (!ObjectUtils.isEmpty(schoolOrderBeanList)) {
                            for (SchoolOrderBean.ListBean bean : schoolOrderBeanList) {
                                String createTime = bean.getCreateTime();
                                int payType = bean.getPayType();

                                if (!ObjectUtils.isEmpty(bean)) {

                                    List<SchoolOrderBean.ListBean.OrderDetailBean> orderDetailList = bean.getOrderDetailList();
                                    for (SchoolOrderBean.ListBean.OrderDetailBean orderDetailBean : orderDetailList) {
                                        orderDetailBean.setCreateTime(createTime);
                                        orderDetailBean.setPayType(payType);
                                    }
                                    data.addAll(orderDetailList);
                                }

                            }
                        }

                    }

                    // This is reached even when no rows were collected, so the view still learns
                    // that the page came back. isLoaMore tells a reload from an extra page.
                    mView.setOrderList(data, isLoaMore);
                }
            }
        });
    }

    /**
     * 商城订单取消
     */
    @Override
    public void cancelOrder(String orderNumber) {
        // Cancels by order number. On success the view is asked to refresh so the cancelled order
        // can drop out of the list.
        Map<String, Object> map = new HashMap<>();//创建map
        map.put("orderNumber", orderNumber);
        addSubscription(Api.Builder.getBaseService().cancelSchoolOrder(map), new ApiCallback<BaseModel>(context, false) {
            @Override
            public void onSuccess(BaseModel model) {
                mView.refresh();
            }
        });
    }

    /**
     * 支付宝支付
     */
    @Override
    public void alipay(String orderCode) {
        // The paySchoolOrderByAli request sends an empty body, the subject from resources, the
        // order code as outTradeNo and a 30s timeoutExpress. The string result goes to the view
        // unchanged.
        Map<String, Object> map = new HashMap();//创建map
        map.put("body", "");
        map.put("subject", context.getString(R.string.pay_extra_subject_value));
        map.put("outTradeNo", orderCode);
        map.put("timeoutExpress", "30s");
        map.put("productCode", "QUICK_MSECURITY_PAY");
        addSubscription(Api.Builder.getBaseService().paySchoolOrderByAli(map), new ApiCallback<BaseModel<String>>(context) {
            @Override
            public void onSuccess(BaseModel<String> model) {


                mView.setAliPayResoult(model.getResult());
            }
        });
    }

    /**
     * 微信支付
     */
    @Override
    public void wxpay(String orderCode) {
        // The paySchoolOrderByWeChat request sends the subject string as body, the order code, a
        // fixed deviceInfo and productId. The returned WXPayResoultBean is handed straight to the
        // view.
        Map<String, Object> map = new HashMap();//创建map
        map.put("body", context.getString(R.string.pay_extra_subject_value));
        map.put("outTradeNo", orderCode);
        map.put("deviceInfo", "android");
        map.put("productId", 2001);
        addSubscription(Api.Builder.getBaseService().paySchoolOrderByWeChat(map), new ApiCallback<BaseModel<WXPayResoultBean>>(context) {
            @Override
            public void onSuccess(BaseModel<WXPayResoultBean> model) {
                mView.setWxPayResoult(model.getResult());
            }
        });
    }

}
