/*
 * Getter-only model of a login or registration result. SubmitMessageOnLinePresenter hands the
 * whole object to UserManager. It makes the first entry of studentList the current child and
 * passes ryToken to RongImUtil. It then requests the customer-service account with token.token and
 * that child's campusId.
 */
package com.garnorio.parent.tool.module.user.model;

import java.util.List;

/**
 * 登录用户信息：登录令牌、融云账号、家长信息和名下学生列表
 */
public class UserInfoBean {

    /**
     * A nested object rather than a string: the token text itself is token.getToken().
     */
    private TokenBean token;
    private String ryToken;
    private String ryUserId;
    private ParentInfoBean parentInfo;
    /**
     * A null or empty list sends the user to CheckingMessageActivity instead of logging in;
     * otherwise entry 0 becomes the current child.
     */
    private List<StudentListBean> studentList;

    public TokenBean getToken() {
        return token;
    }

    public String getRyToken() {
        return ryToken;
    }

    public String getRyUserId() {
        return ryUserId;
    }

    public ParentInfoBean getParentInfo() {
        return parentInfo;
    }

    public List<StudentListBean> getStudentList() {
        return studentList;
    }

    /**
     * 登录令牌
     */
    public static class TokenBean {

        private String token;

        public String getToken() {
            return token;
        }
    }

    /**
     * 家长信息
     */
    public static class ParentInfoBean {

        /**
         * Parent id as sent by the server; nothing in this class links it to a student's parentId.
         */
        private int parentId;
        private String nameChs;
        /**
         * 1 男 2 女 0 未知
         */
        private int sex;

        public int getParentId() {
            return parentId;
        }

        public String getNameChs() {
            return nameChs;
        }

        public int getSex() {
            return sex;
        }
    }

    /**
     * 学生（孩子）信息
     */
    public static class StudentListBean {

        /**
         * studentId and parentId are plain numbers here; the class checks no link between them.
         */
        private int studentId;
        private int parentId;
        /**
         * After registration, the first child's campusId selects which customer-service account is
         * requested.
         */
        private int campusId;
        private String nameChs;
        /**
         * Kept as raw text; nothing here parses it into a date.
         */
        private String birthday;
        private int sex;
        private String campusName;
        private String className;

        public int getStudentId() {
            return studentId;
        }

        public int getParentId() {
            return parentId;
        }

        public int getCampusId() {
            return campusId;
        }

        public String getNameChs() {
            return nameChs;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getSex() {
            return sex;
        }

        public String getCampusName() {
            return campusName;
        }

        public String getClassName() {
            return className;
        }
    }
}
