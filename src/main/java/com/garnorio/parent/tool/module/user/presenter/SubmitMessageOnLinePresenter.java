/*
 * Drives the online registration screen in three steps. checkStudentInfo verifies a child and
 * remembers its name and number. requestEnumTypes fetches the relation choices. registerUserInfo
 * sends the parent's data together with the remembered child. A successful registration is handled
 * like a login: the user goes into UserManager, then either the checking screen opens (no
 * children) or the first child becomes current, the login flag is saved, chat is connected, and
 * the customer-service account is fetched before the view hears of success.
 */
package com.garnorio.parent.tool.module.user.presenter;

import android.content.Context;

import com.blankj.utilcode.util.ObjectUtils;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.SharedPrefUtil;
import com.garnorio.parent.tool.constant.model.EnumBean;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.module.base.presenter.RxPresenter;
import com.garnorio.parent.tool.module.user.inf.SubmitMessageOnLineSet;
import com.garnorio.parent.tool.module.user.model.CustomerServiceBean;
import com.garnorio.parent.tool.module.user.model.StudentInfoBean;
import com.garnorio.parent.tool.module.user.model.UserInfoBean;
import com.garnorio.parent.tool.module.user.view.activity.CheckingMessageActivity;
import com.garnorio.parent.tool.network.Api;
import com.garnorio.parent.tool.network.ApiCallback;
import com.garnorio.parent.tool.utils.RongImUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Description：在线提交信息：查询学生、获取家长关系、提交注册
 */
public class SubmitMessageOnLinePresenter extends RxPresenter<SubmitMessageOnLineSet.View> implements SubmitMessageOnLineSet.Presenter {

    /**
     * Used for every ApiCallback, for SharedPrefUtil and for starting CheckingMessageActivity;
     * held for the presenter's whole life.
     */
    private Context mContext;
    /** 最近一次核对通过的学生姓名和学号, 登记时与家长关联 */
    private String verifiedStudentName;
    /**
     * Set only in getStudentInfo's success callback, so both are null until a check succeeds, and
     * each later successful check overwrites them.
     */
    private String verifiedStudentNumber;

    public SubmitMessageOnLinePresenter(Context context) {
        this.mContext = context;
    }

    /**
     * The screen passes the student's name and student number, in that order.
     */
    @Override
    public void getStudentInfo(String studentName, String studentNumber) {
        Map<String, Object> params = new HashMap<>();
        params.put("studentName", studentName);
        params.put("studentNumber", studentNumber);
        // The callback captures this call's arguments, so it stores what was checked, not what the
        // screen shows when the reply arrives.
        addSubscription(Api.Builder.getBaseService().checkStudentInfo(params),
                new ApiCallback<BaseModel<StudentInfoBean>>(mContext) {
                    @Override
                    public void onSuccess(BaseModel<StudentInfoBean> baseModel) {
                        // Stored before the result is looked at, so even a null result replaces
                        // the values that registration will send.
                        verifiedStudentName = studentName;
                        verifiedStudentNumber = studentNumber;
                        // A null result reaches the view, which then keeps submit disabled.
                        mView.setStudentInfo(baseModel.getResult());
                    }
                });
    }

    @Override
    public void requestParentRelations(int enumType) {
        Map<String, Object> params = new HashMap<>();
        params.put("enumType", enumType);
        addSubscription(Api.Builder.getBaseService().requestEnumTypes(params),
                new ApiCallback<BaseModel<ArrayList<EnumBean>>>(mContext) {
                    @Override
                    public void onSuccess(BaseModel<ArrayList<EnumBean>> baseModel) {
                        ArrayList<EnumBean> enumBeans = baseModel.getResult();
                        // Empty or null results open no picker.
                        if (enumBeans != null && enumBeans.size() > 0) {
                            mView.provideParentRelations(enumBeans);
                        }
                    }
                });
    }

    /**
     * The screen passes the phone number, the parent's name and the relation's enum id, in that
     * order.
     */
    @Override
    public void registerUserInfo(String mobile, String parentName, int relation) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("parentName", parentName);
        params.put("relation", relation);
        // Sent as they were at the last successful check; if no check has succeeded yet, both are
        // null.
        params.put("studentName", verifiedStudentName);
        params.put("studentNumber", verifiedStudentNumber);
        addSubscription(Api.Builder.getBaseService().registerUserInfo(params),
                new ApiCallback<BaseModel<UserInfoBean>>(mContext) {
                    @Override
                    public void onSuccess(BaseModel<UserInfoBean> baseModel) {
                        // 登记即登录: 与登录相同地保存用户、当前孩子和登录状态
                        UserInfoBean userInfoBean = baseModel.getResult();
                        // Stored before the student list is checked, so the user info is saved
                        // even when the account goes to the checking screen.
                        UserManager.getInstance().setUserInfo(userInfoBean);
                        // 与登录相同: 还没有孩子的账号进入审核页
                        if (ObjectUtils.isEmpty(userInfoBean.getStudentList())) {
                            // An empty message, so the checking screen shows no toast.
                            CheckingMessageActivity.startActivity(mContext, "");
                            // Returns before the login flag, chat and service-account steps, so
                            // registSuccess is never called on this path.
                            return;
                        }
                        // Entry 0 is safe to read here because the empty check above has returned
                        // for null or empty lists.
                        UserManager.getInstance().setCurrentBabyInfo(userInfoBean.getStudentList().get(0));
                        // Writes app_is_login to preferences_app, the same file and key
                        // LoginActivity reads at launch; commit writes it out.
                        SharedPrefUtil sp = new SharedPrefUtil(mContext, "preferences_app");
                        sp.putBoolean("app_is_login", true);
                        sp.commit();
                        // The chat token is set before connect is called.
                        RongImUtil.setRYToken(mContext, userInfoBean.getRyToken());
                        RongImUtil.connect(mContext);
                        // 与登录相同: 取当前孩子校区的客服账号, 请求结束后再进入首页
                        requestCustomServiceId(userInfoBean.getToken().getToken(), userInfoBean.getStudentList().get(0).getCampusId());
                    }
                });
    }

    private void requestCustomServiceId(String loginToken, int campusId) {
        Map<String, Object> params = new HashMap<>();
        params.put("loginToken", loginToken);
        params.put("campusId", campusId);
        addSubscription(Api.Builder.getBaseService().requestCustomServiceId(params),
                new ApiCallback<BaseModel<CustomerServiceBean>>(mContext) {
                    @Override
                    public void onSuccess(BaseModel<CustomerServiceBean> model) {
                        CustomerServiceBean bean = model.getResult();
                        // A null result stores an empty target id instead of skipping the call.
                        UserManager.getInstance().setTargetId(bean != null ? bean.getRyUserId() : "");
                    }

                    @Override
                    public void onCompleted() {
                        // registSuccess sits in onCompleted, not onSuccess, so the view learns of
                        // success only after this request ends; mView is null-checked because the
                        // view may be gone by then.
                        super.onCompleted();
                        if (mView != null) {
                            mView.registSuccess();
                        }
                    }
                });
    }
}
