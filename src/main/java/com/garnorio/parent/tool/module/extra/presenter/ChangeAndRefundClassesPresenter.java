/*
 * Drives the screen that checks whether a scheduled course can be changed or refunded, and shows
 * that course's summaries. Each request builds a parameter map that holds the current child's
 * student id from UserManager, subscribes the service call through addSubscription, and hands
 * usable results to the view. viewCreated subscribes to RxEvent on the bus and asks the view to
 * refresh when a CHANG_AND_REFUND_REFRESH event arrives, so another screen can trigger a reload
 * here. isReadOrNot only sends a read mark, and its response does not change the screen.
 */
package com.garnorio.parent.tool.module.extra.presenter;

import android.content.Context;

import com.common.module.retrofit.BaseModel;
import com.garnorio.parent.tool.event.EventCode;
import com.garnorio.parent.tool.event.RxEvent;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.module.base.presenter.RxPresenter;
import com.garnorio.parent.tool.module.extra.inf.ChangeAndRefundClassesSet;
import com.garnorio.parent.tool.module.extra.model.ChangeAndRefundBean;
import com.garnorio.parent.tool.module.extra.model.CourseSummaryBean;
import com.garnorio.parent.tool.module.user.model.UserInfoBean;
import com.garnorio.parent.tool.network.Api;
import com.garnorio.parent.tool.network.ApiCallback;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description : 选择要退的课程 Presenter层
 */

public class ChangeAndRefundClassesPresenter extends RxPresenter<ChangeAndRefundClassesSet.View> implements ChangeAndRefundClassesSet.Presenter {

    /**
     * Context handed to every ApiCallback; it is set once in the constructor and kept for the
     * presenter's life.
     */
    private Context mContext;

    /**
     * 构造方法
     * @param context
     */
    public ChangeAndRefundClassesPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void viewCreated() {
        super.viewCreated();

        // The subscription is registered through addRxBusSubscribe, so it is kept with the
        // presenter's other subscriptions and is not returned here.
        addRxBusSubscribe(RxEvent.class, new Consumer<RxEvent>() {
            @Override
            public void accept(RxEvent rxEvent) throws Exception {
                // Only the refresh code matters here, and events with any other code are ignored.
                if (rxEvent.getCode() == EventCode.CHANG_AND_REFUND_REFRESH) {
                    mView.refresh();//重新刷新
                }
            }
        });
    }

    @Override
    public void requestCourseStatus(int scheduleId, String scheduleNumber, String orderNumber) {
        Map<String, Object> map = new HashMap<>();
        // getCurrentBabyInfo() is used with no null check, so a current child must be selected
        // before any request in this class runs.
        map.put("studentId", UserManager.getInstance().getCurrentBabyInfo().getStudentId());
        map.put("scheduleId", scheduleId);
        map.put("scheduleNumber", scheduleNumber);
        map.put("orderNumber", orderNumber);
        addSubscription(Api.Builder.getBaseService().isCanRefundCourse(map), new ApiCallback<BaseModel<ChangeAndRefundBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<ChangeAndRefundBean> model) {
                ChangeAndRefundBean result = model.getResult();
                // A null result leaves the view as it was, and the view is not told that nothing
                // came back.
                if (result != null) {
                    mView.provideCourseStatus(result);
                }
            }

            @Override
            public void onError(int code) {
                super.onError(code);
            }
        });
    }
    @Override
    public void requestSummarys(int scheduleId, int courseId) {
        Map<String, Object> map = new HashMap<>();
        map.put("studentId", UserManager.getInstance().getCurrentBabyInfo().getStudentId());
        map.put("scheduleId", scheduleId);
        map.put("courseId", courseId);
        addSubscription(Api.Builder.getBaseService().requestSummarys(map), new ApiCallback<BaseModel<List<CourseSummaryBean>>>(mContext) {
            @Override
            public void onSuccess(BaseModel<List<CourseSummaryBean>> model) {
                List<CourseSummaryBean> result = model.getResult();
                // A null list and an empty list are both dropped, so provideSummarys only ever
                // receives at least one summary.
                if (result != null&&result.size()>0) {
                    mView.provideSummarys(result);
                }
            }

            @Override
            public void onError(int code) {
                super.onError(code);
            }
        });
    }
    @Override
    public void isReadOrNot(int informationId) {
        // Parent id and student id are read from the same current-child record, fetched once.
        UserInfoBean.StudentListBean babyInfo = UserManager.getInstance().getCurrentBabyInfo();
        int currentBabyId = babyInfo.getStudentId();
        int parentId = babyInfo.getParentId();
        Map<String, Object> map = new HashMap<>();
        map.put("parentId", parentId);
        map.put("studentId", currentBabyId);
        map.put("informationId",informationId);
        // Unlike the other two requests, this callback is built with false as its second argument,
        // and its empty onSuccess means nothing changes once the mark is sent.
        addSubscription(Api.Builder.getBaseService().isReadOrNot(map), new ApiCallback<BaseModel<Object>>(mContext,false) {
            @Override
            public void onSuccess(BaseModel<Object> model) {

            }
        });
    }
}
