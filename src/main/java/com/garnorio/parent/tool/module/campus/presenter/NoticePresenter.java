/*
 * Loads pages of information items with contentType 1 for the current child through
 * getInformationsList and passes them to the notice view. isReadOrNot reports a single item to the
 * server. pageIndex is shared between requestNotices calls and moves to the requested page only in
 * onSuccess, so a failed load-more asks for the same page again next time.
 */
package com.garnorio.parent.tool.module.campus.presenter;

import android.content.Context;

import com.common.module.retrofit.BaseModel;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.module.base.presenter.RxPresenter;
import com.garnorio.parent.tool.module.campus.inf.NoticeSet;
import com.garnorio.parent.tool.module.main.model.DiscoverInfomationBean;
import com.garnorio.parent.tool.module.user.model.UserInfoBean;
import com.garnorio.parent.tool.network.Api;
import com.garnorio.parent.tool.network.ApiCallback;

import java.util.HashMap;
import java.util.Map;

public class NoticePresenter extends RxPresenter<NoticeSet.View> implements NoticeSet.Presenter {
    private Context mContext;
    /**
     * Last page that came back successfully. A reload ignores it and starts from 1.
     */
    private int pageIndex =1;
    private int pageSize =20;

    public NoticePresenter(Context context) {
        mContext = context;
    }

    @Override
    public void requestNotices(boolean isLoadMore) {
        Map<String, Object> map = new HashMap<>();
        // The child is read from UserManager on every call, so its studentId always matches the
        // current selection.
        UserInfoBean.StudentListBean babyInfo = UserManager.getInstance().getCurrentBabyInfo();
        int studentId = babyInfo.getStudentId();
        // The page moves only once the request succeeds.
        final int requestPage;
        // Load-more asks for the page after the last success. After page 3, for example, it
        // requests page 4, and a reload requests 1.
        if(isLoadMore){
            requestPage = pageIndex + 1;
        }else{
            requestPage = 1;
        }
        map.put("pageIndex", requestPage);
        map.put("pageSize", pageSize);
        map.put("studentId", studentId);
        // Fixed content type. DailyPresenter sends 2 to the same endpoint.
        map.put("contentType", 1);
        addSubscription(Api.Builder.getBaseService().getInformationsList(map), new ApiCallback<BaseModel<DiscoverInfomationBean>>(mContext,false) {
            @Override
            public void onSuccess(BaseModel<DiscoverInfomationBean> model) {
                DiscoverInfomationBean infomationBean = model.getResult();
                pageIndex = requestPage;
                // With pageSize 20, page 3 and a total of 50, 3*20=60 >= 50, so loadFinish is
                // sent. A total of 61 would leave more to load.
                if(infomationBean!=null && pageIndex*pageSize>=infomationBean.getTotal()){
                    mView.loadFinish();
                }
                // A null result is replaced by an empty bean, so the view gets provideNotice after
                // every successful response.
                if (infomationBean!=null) {
                    mView.provideNotice(infomationBean,isLoadMore);
                }else{
                    mView.provideNotice(new DiscoverInfomationBean(),isLoadMore);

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
