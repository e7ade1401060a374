/*
 * Holds the discovery banner's list; each entry keeps its pictures as raw JSON text rather than
 * parsed objects.
 */
package com.garnorio.parent.tool.module.main.model;

import java.util.List;

/**
 * 发现页轮播图（InformationApp/getFocusMapList 的结果）
 */
public class DiscoverBannerBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One banner entry: picture JSON text, the news item's id and the source's name.
     */
    public static class ListBean {

        /**
         * 图片 JSON 数组，如 [{"url":"..."}]
         */
        private String newsPicurls;
        private int informationId;
        private String sourceUserName;

        public String getNewsPicurls() {
            return newsPicurls;
        }

        public int getInformationId() {
            return informationId;
        }

        public String getSourceUserName() {
            return sourceUserName;
        }
    }
}
