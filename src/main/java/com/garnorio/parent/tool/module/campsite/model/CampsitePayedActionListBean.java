/*
 * Holds one page of paid actions: pageNum and total describe the paging, and list holds the page's
 * entries. Every field has only a getter, and nothing in the class sets them.
 */
package com.garnorio.parent.tool.module.campsite.model;

import java.util.List;

/**
 * @desc Campsite-已报名活动分页列表（campsiteApp/getCampsitePayOrderList 的结果）
 */
public class CampsitePayedActionListBean {

    private int pageNum;
    /**
     * total is separate from the list size; a caller can compare the two to decide whether to load
     * another page.
     */
    private int total;
    private List<ItemAction> list;

    public int getPageNum() {
        return pageNum;
    }

    public int getTotal() {
        return total;
    }

    public List<ItemAction> getList() {
        return list;
    }

    /**
     * 一个已支付的活动
     */
    public static class ItemAction {

        private String picUrl;
        private String campsiteName;
        private String campsiteTypeTxt;
        /**
         * These display fields are all strings and are shown as given; scheduleNumber and
         * travelNumberStr are not numbers here.
         */
        private String scheduleNumber;
        private String travelerTime;
        private String travelNumberStr;
        private String teacherName;
        private String travelerName;

        public String getPicUrl() {
            return picUrl;
        }

        public String getCampsiteName() {
            return campsiteName;
        }

        public String getCampsiteTypeTxt() {
            return campsiteTypeTxt;
        }

        public String getScheduleNumber() {
            return scheduleNumber;
        }

        public String getTravelerTime() {
            return travelerTime;
        }

        public String getTravelNumberStr() {
            return travelNumberStr;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getTravelerName() {
            return travelerName;
        }
    }
}
