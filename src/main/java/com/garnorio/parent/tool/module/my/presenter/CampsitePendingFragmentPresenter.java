/*
 * Loads one paged list of orders for the current child and reloads it after order events.
 * requestCampsitePendingData sends page 1 or the next page together with the parent and student
 * ids from UserManager. On success it updates pageIndex, calls loadFinish when the pages cover the
 * total, then gives the page to the view. viewCreated subscribes to the event bus so that cancel
 * and payment successes make the view refresh. pageIndex is the only state carried between
 * requests.
 */
package com.garnorio.parent.tool.module.my.presenter;

import android.content.Context;

import com.common.module.retrofit.BaseModel;
import com.garnorio.parent.tool.event.EventCode;
import com.garnorio.parent.tool.event.RxEvent;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.module.base.presenter.RxPresenter;
import com.garnorio.parent.tool.module.my.inf.CampsitePendingFragmentSet;
import com.garnorio.parent.tool.module.my.model.ExtraOrderListBean;
import com.garnorio.parent.tool.network.Api;
import com.garnorio.parent.tool.network.ApiCallback;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class CampsitePendingFragmentPresenter extends RxPresenter<CampsitePendingFragmentSet.View> implements CampsitePendingFragmentSet.Presenter {
    private Context mContext;

    /**
     * Page most recently loaded with success; it stays put when a request fails, so load-more
     * retries that next page.
     */
    private int pageIndex = 1;
    /**
     * Constant page size sent to the server and used in the end test.
     */
    private int pageSize = 20;

    public CampsitePendingFragmentPresenter(Context context ) {
        super();
        mContext = context;
    }

    @Override
    public void viewCreated() {
        super.viewCreated();
        // Set up when the view is created; the two listed codes share one branch that calls the
        // view's refresh, and other codes do nothing.
        addRxBusSubscribe(RxEvent.class, new Consumer<RxEvent>() {
            @Override
            public void accept(RxEvent event){
                switch (event.getCode()){
                    case EventCode.CANCEL_ORDER_SUCCESS:
                    case EventCode.PAY_SUCCESS:
                        mView.refresh();
                        break;
                }

            }
        });
    }

    @Override
    public void requestCampsitePendingData(final boolean isLoadMore) {
        // Read from whichever child is current at call time, so the list follows the selected
        // child.
        final int parentId = UserManager.getInstance().getCurrentBabyInfo().getParentId();
        final int studentId = UserManager.getInstance().getCurrentBabyInfo().getStudentId();
        // Page 1 on refresh, otherwise the page after the last one that loaded, e.g. pageIndex 1
        // gives requestIndex 2.
        final int requestIndex = isLoadMore ? pageIndex + 1 : 1;
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", requestIndex);
        map.put("pageSize", pageSize);
        map.put("parentId", parentId);
        map.put("studentId", studentId);
        map.put("orderType", 2);
        // orderStatus 1 sets this list apart from the already (2) and cancel (3) campsite
        // presenters, which send the same orderType 2.
        map.put("orderStatus", 1);
        // Shared service method; the parameters in the map decide which orders are returned.
        addSubscription(Api.Builder.getBaseService().requestExtraPendingData(map), new ApiCallback<BaseModel<ExtraOrderListBean>>(mContext) {

            @Override
            public void onSuccess(BaseModel<ExtraOrderListBean> model) {
                // Only a successful response moves pageIndex, so the stored page matches what the
                // view holds.
                pageIndex = requestIndex;
                ExtraOrderListBean extraOrderListBean = model.getResult();
                // With pageSize 20 and a total of 50, page 3 is the first for which 60 ≥ 50, so
                // loadFinish fires there; an empty result with total 0 fires on page 1. loadFinish
                // precedes the data call.
                if(pageIndex * pageSize >= extraOrderListBean.getTotal()){
                    mView.loadFinish();
                }
                // isLoadMore is passed on unchanged, so the view knows whether this is a first
                // page.
                mView.provideCampsitePendingData(extraOrderListBean, isLoadMore);
            }
        });
    }
}
