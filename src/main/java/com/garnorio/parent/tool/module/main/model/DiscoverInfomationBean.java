/*
 * Holds one page of news items together with the total count the server reports. Each item keeps
 * its pictures as raw JSON text, which the list adapter parses into picture objects before showing
 * the first.
 */
package com.garnorio.parent.tool.module.main.model;

import java.util.List;

/**
 * 资讯分页列表（InformationApp/getInformationsList 的结果）
 */
public class DiscoverInfomationBean {

    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One news row; every field is read only through getters.
     */
    public static class ListBean {

        private int informationId;
        private String title;
        private String sourceUserName;
        private String publishDate;
        /**
         * 图片 JSON 数组，如 [{"url":"..."}]
         */
        private String newsPicurls;
        /**
         * Not shown in the row; the list adapter only passes this and commentCount on to its click
         * listener.
         */
        private int contentType;
        private int commentCount;

        public int getInformationId() {
            return informationId;
        }

        public String getTitle() {
            return title;
        }

        public String getSourceUserName() {
            return sourceUserName;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public String getNewsPicurls() {
            return newsPicurls;
        }

        public int getContentType() {
            return contentType;
        }

        public int getCommentCount() {
            return commentCount;
        }
    }
}
