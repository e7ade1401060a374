/*
 * Loads the current child's paid extracurricular courses by page index and hands each result to
 * the view, then tells it whether more pages remain. viewCreated subscribes to bus events so that
 * a payment success or a switch of child makes the view refresh. Student, parent and campus ids
 * are read from UserManager at request time, so each request follows whichever child is current at
 * that moment.
 */
package com.garnorio.parent.tool.module.extra.presenter;

import android.content.Context;

import com.common.module.retrofit.BaseModel;
import com.garnorio.parent.tool.event.EventCode;
import com.garnorio.parent.tool.event.RxEvent;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.module.base.presenter.RxPresenter;
import com.garnorio.parent.tool.module.extra.inf.ExtraPayedCourseListSet;
import com.garnorio.parent.tool.module.extra.model.ExtraPayedCourseListBean;
import com.garnorio.parent.tool.network.Api;
import com.garnorio.parent.tool.network.ApiCallback;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class ExtraPayedCourseListPresenter extends RxPresenter<ExtraPayedCourseListSet.View> implements ExtraPayedCourseListSet.Presenter {

    private Context mContext;

    public ExtraPayedCourseListPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void viewCreated() {
        super.viewCreated();
        // Both events can change which paid courses belong to the shown child, so the view is
        // asked to reload instead of patching its list; other event codes are ignored.
        addRxBusSubscribe(RxEvent.class, new Consumer<RxEvent>() {
            @Override
            public void accept(RxEvent rxEvent) throws Exception {
                int code = rxEvent.getCode();
                if(code == EventCode.PAY_SUCCESS || code == EventCode.SWITCH_BABY_NOTICE){
                    mView.refresh();
                }
            }
        });
    }

    @Override
    public void requestExtraPayedCourseList(int pageIndex) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 500);
        map.put("studentId", UserManager.getInstance().getCurrentBabyInfo().getStudentId());
        // getUserInfo and getCurrentBabyInfo are read again on every request rather than cached in
        // the presenter.
        map.put("parentId", UserManager.getInstance().getUserInfo().getParentInfo().getParentId());
        map.put("campusId", UserManager.getInstance().getCurrentBabyInfo().getCampusId());
        addSubscription(Api.Builder.getBaseService().getPayedCourseList(map), new ApiCallback<BaseModel<ExtraPayedCourseListBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<ExtraPayedCourseListBean> model) {
                ExtraPayedCourseListBean bean = model.getResult();
                mView.setDatas(bean);
                // Example: pageNum 2 with total 30 gives 30 >= 30, so noMoreData is called; with
                // total 31 the view only gets finishLoadData and may ask for another page.
                if(bean.getPageNum() * 15 >= bean.getTotal()){
                    mView.noMoreData();
                }else{
                    mView.finishLoadData();
                }
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                // The view's load is ended on error as well, so it does not keep waiting on a
                // request that has already failed.
                mView.finishLoadData();
            }
        });
    }
}
