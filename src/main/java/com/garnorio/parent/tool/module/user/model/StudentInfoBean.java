/*
 * Getter-only result that SubmitMessageOnLinePresenter passes, possibly null, to the view.
 */
package com.garnorio.parent.tool.module.user.model;

/**
 * 校验学生信息的结果：学生所在校区和班级
 */
public class StudentInfoBean {

    private String campusName;
    private String className;

    public String getCampusName() {
        return campusName;
    }

    public String getClassName() {
        return className;
    }
}
