/*
 * Holds one reply of the course summary comments. It is a list of comments, each with the
 * commenter's name and sex, an anonymous flag, the time, the text and a star rating.
 */
package com.garnorio.parent.tool.module.extra.model;

import java.util.List;

/**
 * 课程总结的评论列表 (InformationApp/comment/getList).
 */
public class CourseSummaryCommentsBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One comment. userSex: 1 male, 2 female; isAnonymous: 0 no, 1 yes; createTime
     * "yyyy-MM-dd HH:mm:ss".
     */
    public static class ListBean {

        private int userSex;
        private int isAnonymous;
        private String userName;
        private String createTime;
        private String comment;
        /**
         * A float, so a rating can hold part of a star.
         */
        private float star;

        public int getUserSex() {
            return userSex;
        }

        public int getIsAnonymous() {
            return isAnonymous;
        }

        public String getUserName() {
            return userName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getComment() {
            return comment;
        }

        public float getStar() {
            return star;
        }
    }
}
