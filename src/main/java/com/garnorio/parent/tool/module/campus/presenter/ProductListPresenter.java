/*
 * Presenter for a paged product list in the current child's campus: it loads pages from the
 * server, accumulates their items in one list, and hands that list to the view after each
 * successful load. getProductList(true) starts over from page 1, and getProductList(false) asks
 * for the page after the last one that loaded. After each load it compares the pages loaded so far
 * with the server's total to decide when to tell the view that nothing more remains. Once the view
 * is created, a payment success or failure event on the Rx bus closes the page.
 */
package com.garnorio.parent.tool.module.campus.presenter;

import android.content.Context;

import com.blankj.utilcode.util.ObjectUtils;
import com.common.module.retrofit.BaseModel;
import com.garnorio.parent.tool.event.EventCode;
import com.garnorio.parent.tool.event.RxEvent;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.module.base.presenter.RxPresenter;
import com.garnorio.parent.tool.module.campus.bean.ProductBean;
import com.garnorio.parent.tool.module.campus.inf.ProductList;
import com.garnorio.parent.tool.network.Api;
import com.garnorio.parent.tool.network.ApiCallback;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductListPresenter extends RxPresenter<ProductList.View> implements ProductList.Presenter {
    
    /**
     * Accumulates items across all loaded pages; the same list instance is passed to the view each
     * time, so the view always sees every item loaded so far.
     */
    List<ProductBean.ProductItemBean> productList = new ArrayList<>();
    
    /**
     * Pages are 1-based. pageIndex is the page last loaded; a refresh asks for page 1 again.
     */
    private int pageIndex = 1;
    /**
     * Used both as the request's page size and in the end-of-list test, so both stay consistent if
     * it changes.
     */
    private int pageSize = 10;
    /**
     * Handed to each ApiCallback that this presenter creates.
     */
    private Context context;
    
    public ProductListPresenter(Context context) {
        this.context = context;
    }
    
    @Override
    public void viewCreated() {
        super.viewCreated();
        // Both payment codes fall through to the same branch, so either outcome closes the page;
        // all other event codes are ignored.
        addRxBusSubscribe(RxEvent.class, new Consumer<RxEvent>() {
            @Override
            public void accept(RxEvent rxEvent) throws Exception {
                switch (rxEvent.getCode()){
                    case EventCode.PAY_SUCCESS:
                    case EventCode.PAY_FAIL:
                        mView.closePage();
                        break;
                }
            }
        });
    }
    
    @Override
    public void getProductList(boolean refresh) {
    
        // The campus id is read afresh on every call, so each page request targets whichever child
        // is current at that moment.
        int campusId = UserManager.getInstance().getCurrentBabyInfo().getCampusId();
        
        if (refresh){
            // Old items are dropped before the request is sent, not when the new first page
            // arrives.
            productList.clear();
        }
        // The index moves to the requested page only once the request succeeds.
        final int requestIndex = refresh ? 1 : pageIndex + 1;
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", requestIndex);
        map.put("pageSize", pageSize);
        map.put("campusId", campusId);
        addSubscription(Api.Builder.getBaseService().getProductList(map), new ApiCallback<BaseModel<ProductBean>>(context, false) {
            @Override
            public void onSuccess(BaseModel<ProductBean> model) {
                // The index advances even when the model turns out empty, so the next load-more
                // asks for the following page.
                pageIndex = requestIndex;
                if (!ObjectUtils.isEmpty(model)){
                    productList.addAll(model.getResult().getList());
                    // Example with a total of 25: page 2 gives 2*10=20, which is under 25, so
                    // loading continues; page 3 gives 30, which is at least 25, so the view is
                    // told loading is finished before it receives the list.
                    if (pageIndex * pageSize >= model.getResult().getTotal()){
                        mView.loadFinish();
                    }
                    mView.setProductList(productList);
                }
            }
        });
        
    }
}
