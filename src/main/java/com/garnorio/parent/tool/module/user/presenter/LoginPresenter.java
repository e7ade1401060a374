/*
 * Drives phone-and-code login. It checks the number locally, requests a verification code, then
 * sends the login request. When the login succeeds with at least one child, it stores the user and
 * the first child in UserManager, marks the app logged in within shared preferences, connects the
 * RongIM chat client, and fetches the campus customer-service chat id. The view is told of the
 * login only once that last request completes. A user without children is sent to the
 * checking-message screen instead, and empty or malformed input is reported by toast with no
 * network call.
 */
package com.garnorio.parent.tool.module.user.presenter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.SharedPrefUtil;
import com.common.module.utils.ToastUtil;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.module.base.presenter.RxPresenter;
import com.garnorio.parent.tool.module.user.inf.LoginSet;
import com.garnorio.parent.tool.module.user.model.CustomerServiceBean;
import com.garnorio.parent.tool.module.user.model.UserInfoBean;
import com.garnorio.parent.tool.module.user.view.activity.CheckingMessageActivity;
import com.garnorio.parent.tool.network.Api;
import com.garnorio.parent.tool.network.ApiCallback;
import com.garnorio.parent.tool.utils.RegularUtil;
import com.garnorio.parent.tool.utils.RongImUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description：登录
 */

public class LoginPresenter extends RxPresenter<LoginSet.View> implements LoginSet.Presenter {

    private Context mContext;

    public LoginPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void requestVerificationCode(String mobile, String mobileType, String deviceInfo) {
        // An empty number and a malformed number get separate toasts; only a number that passes
        // RegularUtil.isChinaPhoneLegal reaches the server.
        if (!TextUtils.isEmpty(mobile)) {
            boolean isChinaPhone = RegularUtil.isChinaPhoneLegal(mobile);
            if (isChinaPhone) {
                Map<String, Object> params = new HashMap<>();
                params.put("mobile", mobile);
                params.put("model", mobileType);
                params.put("deviceInfo", deviceInfo);
                addSubscription(Api.Builder.getBaseService().getVerificationCode(params),
                        new ApiCallback<BaseModel<Object>>(mContext) {
                            // No failure override is given here, so errors get whatever
                            // ApiCallback does by default.
                            @Override
                            public void onSuccess(BaseModel<Object> baseModel) {
                                mView.provideVerificationCode();
                                ToastUtil.showToast(mContext.getResources().getString(R.string.toast_login_verification_code_send_success));
                            }
                        });
            } else {
                ToastUtil.showToast(mContext.getResources().getString(R.string.toast_login_phone_format_is_error));
            }
        } else {
            ToastUtil.showToast(mContext.getResources().getString(R.string.toast_login_phone_is_null));
        }
    }

    @Override
    public void requestLoginMain(String mobile,String code) {
        // Both fields must be non-empty before the phone format is checked; either one missing
        // shows the same combined toast.
        if (!TextUtils.isEmpty(mobile)&&!TextUtils.isEmpty(code)) {
            boolean isChinaPhone = RegularUtil.isChinaPhoneLegal(mobile);
            if (isChinaPhone) {
                Map<String, Object> params = new HashMap<>();
                params.put("mobile", mobile);
                params.put("code", code);
                params.put("deviceType", "1");
                // null2Length0 keeps a missing device token from being put into the map as null.
                String deviceToken = StringUtils.null2Length0(UserManager.getInstance().getDeviceToken());
                params.put("deviceToken", deviceToken);
                addSubscription(Api.Builder.getBaseService().requestLogin(params),
                        new ApiCallback<BaseModel<UserInfoBean>>(mContext) {
                            @Override
                            public void onSuccess(BaseModel<UserInfoBean> baseModel) {
                                UserInfoBean userInfoBean = baseModel.getResult();
                                // A null result ends the flow: nothing is stored and the view is
                                // never notified.
                                if (userInfoBean != null) {
                                    //存储登录信息
                                    UserManager.getInstance().setUserInfo(userInfoBean);
                                    List<UserInfoBean.StudentListBean> studentList = userInfoBean.getStudentList();
                                    //有值，注册校园云通道，否则注册失败
                                    if (studentList!=null&&studentList.size()>0){
                                        // Only the first child becomes current; MyFragment later
                                        // reads it back through getCurrentBabyInfo.
                                        UserInfoBean.StudentListBean studentListBean = studentList.get(0);
                                        // The logged-in flag is written and committed only on this
                                        // branch, so an account without children is not recorded
                                        // as logged in.
                                        SharedPrefUtil sp = new SharedPrefUtil(mContext, "preferences_app");
                                        sp.putBoolean("app_is_login", true);
                                        sp.commit();
                                        //存储当前选中孩子信息
                                        UserManager.getInstance().setCurrentBabyInfo(studentListBean);
                                        //注册云通道
                                        setRong(userInfoBean);
                                        // 取当前宝贝校区的客服账号, 请求结束后再进入首页
                                        // (页面关闭后到达的回答不再送达)
                                        requestCustomServiceId(userInfoBean.getToken().getToken(), studentListBean.getCampusId());
                                    }
                                    else if (studentList == null || studentList.size() == 0){
                                        // On this path provideLoginInfo is never called; the flow
                                        // continues in CheckingMessageActivity.
                                        CheckingMessageActivity.startActivity(mContext,"");
                                    }
                                }
                            }
                        });
            } else {
                ToastUtil.showToast(mContext.getResources().getString(R.string.toast_login_phone_format_is_error));
            }
        } else {
            ToastUtil.showToast(mContext.getResources().getString(R.string.toast_login_phone_or_code_is_null));
        }

    }

    @Override
    public void requestCustomServiceId(String loginToken, int campusId) {
        Map<String,Object> params=new HashMap<>();
        // The campus id comes from the child chosen at login, so the service account matches that
        // child's campus.
        params.put("loginToken",loginToken);
        params.put("campusId",campusId);
        addSubscription(Api.Builder.getBaseService().requestCustomServiceId(params),
                new ApiCallback<BaseModel<CustomerServiceBean>>(mContext) {
                    @Override
                    public void onSuccess(BaseModel<CustomerServiceBean> model) {
                        CustomerServiceBean customerServiceBean=model.getResult();
                        // A result whose ryUserId is null or empty leaves the stored target id as
                        // it was, while a null result overwrites it with an empty string.
                        if (customerServiceBean!=null){
                            String ryUserId=customerServiceBean.getRyUserId();
                            if (ryUserId!=null&&ryUserId.length()>0){
                                UserManager.getInstance().setTargetId(ryUserId);
                            }
                        }else {
                            UserManager.getInstance().setTargetId("");
                        }
                    }

                    // Notifying here rather than in onSuccess means the target id is already
                    // stored when the view learns of the login; super keeps ApiCallback's own
                    // completion work.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        if (mView != null) {
                            mView.provideLoginInfo(UserManager.getInstance().getUserInfo());
                        }
                    }
                });
    }

    //注册校园云通道
    private void setRong(UserInfoBean userInfoBean) {
        String id;
        String name;
        String link = "";
        //连接融云
        RongImUtil.setRYToken(mContext, userInfoBean.getRyToken());
        RongImUtil.connect(mContext);
        if (userInfoBean != null) {
            name = userInfoBean.getParentInfo().getNameChs();
            id = userInfoBean.getRyUserId();
            // Sex 0 and 1 each pick a default avatar image; any other value leaves link at its
            // initial value.
            int sex = userInfoBean.getParentInfo().getSex();
            /**
             * 用户sex 1:男 2：女 0：未知
             */
            if (sex == 0) {
                //取未知的系统图像。
                link = "http://files.example/course/trainingFiles/8e0bfb70998911e98a7d9d258477f36d.png";
            } else if (sex == 1) {
                //取 男 的系统图像。
                link = "http://files.example/course/courseFiles/90da84c0998911e98a7d9d258477f36d.png";
            }
            // The chat user is set only when the server returned a chat user id; otherwise no
            // current user is set here.
            if (id!=null&&id.length()>0){
                //将id，name，link三个参数封装到userinfo类里
                UserInfo user = new UserInfo(id, name, Uri.parse(link));
                //然后将user设置为当前用户。
                RongIM.getInstance().setCurrentUserInfo(user);
            }

        }
    }
}
