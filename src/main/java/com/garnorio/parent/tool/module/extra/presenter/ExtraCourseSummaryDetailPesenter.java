/*
 * Loads and submits comments on one course summary. requestSummaryComments fetches a single page
 * of comments for an information id and gives the view a list, or an empty list when the server
 * returns none. submittSummaryComments posts a star rating and text under the logged-in parent's
 * id and name and the current child's id, then calls back to the view. The two calls share no
 * state, and each reads user data from UserManager when it runs.
 */
package com.garnorio.parent.tool.module.extra.presenter;

import android.content.Context;

import com.common.module.retrofit.BaseModel;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.module.base.presenter.RxPresenter;
import com.garnorio.parent.tool.module.extra.inf.ExtraCourseSummaryDetailSet;
import com.garnorio.parent.tool.module.extra.model.CourseSummaryCommentsBean;
import com.garnorio.parent.tool.module.user.model.UserInfoBean;
import com.garnorio.parent.tool.network.Api;
import com.garnorio.parent.tool.network.ApiCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExtraCourseSummaryDetailPesenter extends RxPresenter<ExtraCourseSummaryDetailSet.View> implements ExtraCourseSummaryDetailSet.Presenter {

    /**
     * Used by both callbacks.
     */
    private Context mContext;

    /**
     * 构造方法
     *
     * @param context
     */
    public ExtraCourseSummaryDetailPesenter(Context context) {
        mContext = context;
    }

    @Override
    public void requestSummaryComments(int informationId) {
        Map<String, Object> map = new HashMap<>();
        // Page 1 with size 500 means only the first 500 comments are ever requested; no later page
        // is fetched.
        map.put("pageIndex", 1);
        map.put("pageSize", 500);

        map.put("informationId", informationId);
        addSubscription(Api.Builder.getBaseService().requestSummaryComments(map), new ApiCallback<BaseModel<CourseSummaryCommentsBean>>(mContext,false) {
            @Override
            public void onSuccess(BaseModel<CourseSummaryCommentsBean> model) {
                CourseSummaryCommentsBean result = model.getResult();
                // A null result leaves the view untouched, but a null list becomes an empty list,
                // so the view still gets a list it can show as empty.
                if(result!=null){
                    List<CourseSummaryCommentsBean.ListBean> list = result.getList();
                    if(list!=null){
                        mView.provideCommentList(list);
                    }else{
                        mView.provideCommentList(new ArrayList<CourseSummaryCommentsBean.ListBean>());
                    }
                }
            }

            @Override
            public void onError(int code) {
                super.onError(code);
            }
        });
    }

    @Override
    public void submittSummaryComments(int informationId, float starCount, String comment, int isAnonymous) {
        // Parent id and name come from getUserInfo().getParentInfo() and the student id from the
        // current child, so both must be present before a comment is submitted.
        UserInfoBean userInfo = UserManager.getInstance().getUserInfo();

        int parentId = userInfo.getParentInfo().getParentId();
        String nameChs = userInfo.getParentInfo().getNameChs();

        int currentBabyId = UserManager.getInstance().getCurrentBabyInfo().getStudentId();
        Map<String, Object> map = new HashMap<>();
        map.put("informationId", informationId);
        map.put("userId", parentId);
        map.put("userName", nameChs);
        // star is sent as a float, so a rating such as 3.5 is passed on unrounded.
        map.put("star", starCount);
        map.put("comment", comment);
        // isAnonymous is passed through as the int the caller gives.
        map.put("isAnonymous",isAnonymous);
        map.put("studentId",currentBabyId);
        addSubscription(Api.Builder.getBaseService().addSummaryComments(map), new ApiCallback<BaseModel<String>>(mContext,false) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                // The returned string is not read; any successful response triggers the callback.
                mView.addCommentCallBack();
            }

            @Override
            public void onError(int code) {
                super.onError(code);
            }
        });
    }
}
