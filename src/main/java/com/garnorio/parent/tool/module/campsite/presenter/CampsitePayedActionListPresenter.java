/*
 * Loads the campsite activities the current child has already paid for and tells the view whether
 * more pages remain. requestPayedActionList sends the given page index with the child's ids and
 * hands the result to the view. It then chooses between noMoreData and finishLoadData. The view
 * refreshes on payment success or when the selected child changes.
 */
package com.garnorio.parent.tool.module.campsite.presenter;

import android.content.Context;

import com.common.module.retrofit.BaseModel;
import com.garnorio.parent.tool.event.EventCode;
import com.garnorio.parent.tool.event.RxEvent;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.module.base.presenter.RxPresenter;
import com.garnorio.parent.tool.module.campsite.inf.CompsitePayedActionListSet;
import com.garnorio.parent.tool.module.campsite.model.CampsitePayedActionListBean;
import com.garnorio.parent.tool.network.Api;
import com.garnorio.parent.tool.network.ApiCallback;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class CampsitePayedActionListPresenter extends RxPresenter<CompsitePayedActionListSet.View> implements CompsitePayedActionListSet.Presenter{

    private Context mContext;

    public CampsitePayedActionListPresenter(Context context) {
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
                    case EventCode.PAY_SUCCESS:
                    case EventCode.SWITCH_BABY_NOTICE:
                        mView.refresh();
                        break;
                }
            }
        });
    }

    @Override
    public void requestPayedActionList(int pageIndex) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 500);
        map.put("studentId", UserManager.getInstance().getCurrentBabyInfo().getStudentId());
        map.put("parentId", UserManager.getInstance().getCurrentBabyInfo().getParentId());
        map.put("campusId", UserManager.getInstance().getCurrentBabyInfo().getCampusId());
        addSubscription(Api.Builder.getBaseService().getCampsitePayedList(map),
                new ApiCallback<BaseModel<CampsitePayedActionListBean>>(mContext) {
                    @Override
                    public void onSuccess(BaseModel<CampsitePayedActionListBean> model) {
                        CampsitePayedActionListBean bean = model.getResult();
                        // The data is set before the paging decision below, so the view already
                        // has the new items when it is told whether more remain.
                        mView.setDatas(bean);
                        // The items loaded so far are taken as pageNum times 15. Example: pageNum
                        // 2 with total 28 gives 30, which is at least 28, so noMoreData is called.
                        // pageNum 1 with the same total gives 15, so finishLoadData is called.
                        int nextTotal = bean.getPageNum() * 15;
                        if (nextTotal >= bean.getTotal()) {
                            mView.noMoreData();
                        } else {
                            mView.finishLoadData();
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        super.onError(errorCode);
                        // Errors still call finishLoadData, never noMoreData.
                        mView.finishLoadData();
                    }
                });
    }
}
