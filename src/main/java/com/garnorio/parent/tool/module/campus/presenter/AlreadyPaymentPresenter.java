/*
 * Presenter for the list of orders requested with orderStatus 2. It fetches pages of school orders
 * for the current child from getSchoolOrderList, flattens each order's detail rows into one list
 * and hands that list to the view. pageIndex is shared between getOrderList calls: a reload asks
 * for page 1, and load-more asks for the page after the last one that succeeded. viewCreated
 * subscribes to the RxBus so that a PAY_SUCCESS event asks the view to refresh.
 */
package com.garnorio.parent.tool.module.campus.presenter;

import android.content.Context;

import com.blankj.utilcode.util.ObjectUtils;
import com.common.module.retrofit.BaseModel;
import com.garnorio.parent.tool.event.EventCode;
import com.garnorio.parent.tool.event.RxEvent;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.module.base.presenter.RxPresenter;
import com.garnorio.parent.tool.module.campus.bean.SchoolOrderBean;
import com.garnorio.parent.tool.module.campus.inf.AlreadyPayment;
import com.garnorio.parent.tool.network.Api;
import com.garnorio.parent.tool.network.ApiCallback;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlreadyPaymentPresenter extends RxPresenter<AlreadyPayment.View> implements AlreadyPayment.Preseneter {
    /**
     * Last page that came back successfully. getOrderList reads it to choose the next page to
     * request.
     */
    private int pageIndex = 1;
    /**
     * Rows per request. It is also multiplied with pageIndex to decide when every order has been
     * loaded.
     */
    private int pageSize=10;
    private Context context;

    public AlreadyPaymentPresenter(Context context) {
        this.context = context;
    }

     @Override
    public void viewCreated() {
        super.viewCreated();
        // Any event code other than PAY_SUCCESS falls through the switch and is ignored.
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
        // Fixed status filter that sets this list apart from PendingPaymentPresenter, which sends
        // 1 to the same endpoint.
        map.put("orderStatus", 2);
        addSubscription(Api.Builder.getBaseService().getSchoolOrderList(map), new ApiCallback<BaseModel<SchoolOrderBean>>(context, false) {
            @Override
            public void onSuccess(BaseModel<SchoolOrderBean> model) {
                pageIndex = requestIndex;
                if (!ObjectUtils.isEmpty(model)) {
                    SchoolOrderBean schoolOrderBean = model.getResult();
                    // With pageSize 10, page 3 and a total of 25, 3*10=30 >= 25, so the view is
                    // told that no pages remain. A total of 31 would not trigger it.
                    if (schoolOrderBean != null && pageIndex * pageSize >= schoolOrderBean.getTotal()) {
                        mView.hasLoadAll();
                    }
                    // Each order's createTime and payType are copied onto its detail rows, so the
                    // view gets one flat list of detail beans that still carry their order's time
                    // and payment type.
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

                    // This is reached even when no rows were collected. isLoaMore is passed
                    // through so the view can tell a reload from an extra page.
                    mView.setOrderList(data, isLoaMore);
                }
            }
        });
    }


}
