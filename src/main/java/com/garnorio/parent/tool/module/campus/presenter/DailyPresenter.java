/*
 * Loads pages of information items with contentType 2 for the current child through
 * getInformationsList and passes them to the daily view. isReadOrNot reports a single item to the
 * server. pageIndex is shared between requestDailys calls: a reload asks for page 1, load-more
 * asks for the page after the last successful one, and the field changes only inside onSuccess.
 */
package com.garnorio.parent.tool.module.campus.presenter;

import android.content.Context;

import com.common.module.retrofit.BaseModel;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.module.base.presenter.RxPresenter;
import com.garnorio.parent.tool.module.campus.inf.DailySet;
import com.garnorio.parent.tool.module.main.model.DiscoverInfomationBean;
import com.garnorio.parent.tool.module.user.model.UserInfoBean;
import com.garnorio.parent.tool.network.Api;
import com.garnorio.parent.tool.network.ApiCallback;

import java.util.HashMap;
import java.util.Map;

public class DailyPresenter extends RxPresenter<DailySet.View> implements DailySet.Presenter {
    private Context mContext;
    /**
     * Last page received successfully. It starts at 1 and is read only when building a load-more
     * request.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    public DailyPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void requestDailys(boolean isLoadMore) {
        Map<String, Object> map = new HashMap<>();
        // The current child is read from UserManager on every call, so the request always uses
        // whichever child is selected at that moment.
        UserInfoBean.StudentListBean babyInfo = UserManager.getInstance().getCurrentBabyInfo();
        int studentId = babyInfo.getStudentId();
        // The page moves only once the request succeeds.
        final int requestIndex = isLoadMore ? pageIndex + 1 : 1;
        map.put("pageIndex", requestIndex);
        map.put("pageSize", pageSize);
        map.put("studentId", studentId);
        // Fixed content type. NoticePresenter sends 1 to the same endpoint.
        map.put("contentType", 2);
        addSubscription(Api.Builder.getBaseService().getInformationsList(map), new ApiCallback<BaseModel<DiscoverInfomationBean>>(mContext, false) {
            @Override
            public void onSuccess(BaseModel<DiscoverInfomationBean> model) {
                pageIndex = requestIndex;
                DiscoverInfomationBean infomationBean = model.getResult();

                // With pageSize 20, page 2 and a total of 40, 2*20=40 >= 40, so loadFinish reaches
                // the view before the data does.
                if (infomationBean != null && pageIndex * pageSize >= infomationBean.getTotal()) {
                    mView.loadFinish();
                }
               // A null result still reaches the view as an empty bean, so every successful
               // response ends in a provideDailys call.
               if(infomationBean!=null){
                   mView.provideDailys(infomationBean, isLoadMore);
               }else{
                   mView.provideDailys(new DiscoverInfomationBean(), isLoadMore);

               }
            }
        });
    }

    /**
     * 资讯是否已读
     */
    @Override
    public void isReadOrNot(int id) {
        // Sends only the parent, child and item ids. The response body is not used.
        UserInfoBean.StudentListBean babyInfo = UserManager.getInstance().getCurrentBabyInfo();
        int studentId = babyInfo.getStudentId();
        int parentId = babyInfo.getParentId();
        Map<String, Object> map = new HashMap<>();
        map.put("parentId", parentId);
        map.put("studentId", studentId);
        map.put("informationId", id);
        addSubscription(Api.Builder.getBaseService().isReadOrNot(map), new ApiCallback<BaseModel<Object>>(mContext, false) {
            @Override
            public void onSuccess(BaseModel<Object> model) {

            }
        });
    }
}
