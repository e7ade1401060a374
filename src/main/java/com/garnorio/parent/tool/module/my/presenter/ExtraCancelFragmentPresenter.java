/*
 * Pages through the order list for the currently selected child, using the same endpoint as the
 * other order tabs but a different orderStatus. requestExtraCancelData works out the page, sends
 * the query and, on success, stores the page, signals the end of the list once every item is
 * covered, and passes the result to the view. viewCreated adds a bus subscription that reloads the
 * list when an order is cancelled or paid anywhere in the app.
 */
package com.garnorio.parent.tool.module.my.presenter;

import android.content.Context;

import com.common.module.retrofit.BaseModel;
import com.garnorio.parent.tool.event.EventCode;
import com.garnorio.parent.tool.event.RxEvent;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.module.base.presenter.RxPresenter;
import com.garnorio.parent.tool.module.my.inf.ExtraCancelFragmentSet;
import com.garnorio.parent.tool.module.my.model.ExtraOrderListBean;
import com.garnorio.parent.tool.network.Api;
import com.garnorio.parent.tool.network.ApiCallback;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class ExtraCancelFragmentPresenter extends RxPresenter<ExtraCancelFragmentSet.View> implements ExtraCancelFragmentSet.Presenter {

    private Context mContext;

    /**
     * Last page received. A refresh requests page 1, and the field is reset only when that
     * response succeeds.
     */
    private int pageIndex = 1;

    private int pageSize = 20;

    public ExtraCancelFragmentPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void viewCreated() {
        super.viewCreated();
        addRxBusSubscribe(RxEvent.class, new Consumer<RxEvent>() {
            @Override
            public void accept(RxEvent rxEvent) throws Exception {
                // Order state changed elsewhere: reload the list
                switch (rxEvent.getCode()) {
                    case EventCode.CANCEL_ORDER_SUCCESS:
                    case EventCode.PAY_SUCCESS:
                        mView.refresh();
                        break;
                }
            }
        });
    }

    @Override
    public void requestExtraCancelData(final boolean isLoadMore) {
        int parentId = UserManager.getInstance().getCurrentBabyInfo().getParentId();
        int studentId = UserManager.getInstance().getCurrentBabyInfo().getStudentId();
        // Page to request: the next page for load-more, otherwise page 1. It is captured as final
        // so the callback can store it only after the server answers.
        final int requestIndex = isLoadMore ? pageIndex + 1 : 1;
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", requestIndex);
        map.put("pageSize", pageSize);
        map.put("parentId", parentId);
        map.put("studentId", studentId);
        map.put("orderType", 1);
        // This status value is the only filter that separates this list from the other two order
        // presenters.
        map.put("orderStatus", 3);
        addSubscription(Api.Builder.getBaseService().requestExtraPendingData(map), new ApiCallback<BaseModel<ExtraOrderListBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<ExtraOrderListBean> model) {
                pageIndex = requestIndex;
                ExtraOrderListBean bean = model.getResult();
                // The list ends when the pages loaded so far cover the total. For example, page 3
                // × 20 = 60 >= 55 triggers loadFinish.
                if (pageIndex * pageSize >= bean.getTotal()) {
                    mView.loadFinish();
                }
                mView.provideExtraCancelData(bean,isLoadMore);
            }
        });
    }
}
