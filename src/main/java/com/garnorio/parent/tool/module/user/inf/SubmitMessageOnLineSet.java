/*
 * Defines the contract for the online registration form. The presenter looks up a student by code
 * and password, loads the parent-relationship options, and registers a parent from a relationship,
 * phone and id. The view receives the student, the relationship options and a success signal.
 */
package com.garnorio.parent.tool.module.user.inf;

import com.garnorio.parent.tool.constant.model.EnumBean;
import com.garnorio.parent.tool.module.base.presenter.BasePresenter;
import com.garnorio.parent.tool.module.base.view.BaseView;
import com.garnorio.parent.tool.module.user.model.StudentInfoBean;

import java.util.ArrayList;

public interface SubmitMessageOnLineSet {

    interface View extends BaseView {

        /** 学员信息 */
        void setStudentInfo(StudentInfoBean studentInfoBean);

        /** 家长信息 */
        void provideParentRelations(ArrayList<EnumBean> enumBeans);

        /**
         * 注册成功
         */
        void registSuccess();
    }

    interface Presenter extends BasePresenter<SubmitMessageOnLineSet.View> {

        /**
         * 获取用户信息
         */
        void getStudentInfo(String code,String pwd);

        /**
         * 获取家长关系
         */
        void requestParentRelations(int enumType);

        /**
         * 注册
         */
        void registerUserInfo(String relationship,String phone,int id);
    }
}
