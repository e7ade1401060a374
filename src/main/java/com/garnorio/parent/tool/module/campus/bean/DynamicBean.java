/*
 * Models one page of campus dynamic items as paging fields plus a list of Data entries. Each entry
 * carries raw JSON strings that the adapters parse at bind time.
 */
package com.garnorio.parent.tool.module.campus.bean;

import java.util.List;

public class DynamicBean {

    public String timeStamp;
    public int total;
    public List<Data> datas;

    public int pageIndex;
    public int pageSize;


    public static class Data {
        public String title;
        public int contentType;//内容类型（1=图文 2=图片）
        public String contentTypeTxt;
        /**
         * A JSON string that NoticeAdapter parses into DynamicContentBean.
         */
        public String content;
        public String picurls;//图片json [{"url":""}]
        public int publishStatus;//1=已发布;2=未发布

        public String publishStatusTxt;//发布状态文本
        public String publishDate;
        public String createTime;

        public int informationId;//重大通知才有
    }

}
