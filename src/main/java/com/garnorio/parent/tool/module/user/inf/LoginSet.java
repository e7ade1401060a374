/*
 * Defines the contract between the login screen and its presenter. The presenter requests a
 * verification code, logs in with phone and code, and fetches the customer-service chat id. It
 * reports back through provideVerificationCode and provideLoginInfo.
 */
package com.garnorio.parent.tool.module.user.inf;

import com.garnorio.parent.tool.module.base.presenter.BasePresenter;
import com.garnorio.parent.tool.module.base.view.BaseView;
import com.garnorio.parent.tool.module.user.model.UserInfoBean;

/**
 * Description：登录相关
 */

public interface LoginSet {

    interface View extends BaseView {

        /** 请求验证码 */
        void provideVerificationCode();

        /** 登录 */
        void provideLoginInfo(UserInfoBean userInfoBean);
    }

    interface Presenter extends BasePresenter<LoginSet.View> {

        /** 请求验证码 */
        void requestVerificationCode(String mobile, String mobileType, String deviceInfo);

        /**
         * 登陆
         * @param mobile
         * @param code
         */
        void requestLoginMain(String mobile,String code);

        /**
         *获取客服用户ID
         */
        void requestCustomServiceId(String loginToken,int campusId);
    }

}
