/*
 * Holds one order with its lines, for the order detail screen. OrderInfo holds the number, the
 * times, the amount and the status. Each ItemCourse line carries either the course fields or the
 * campsite fields, depending on orderType. getPicUrl pulls the first picture out of a JSON string,
 * and getTravelNumberStr builds the traveller count label.
 */
package com.garnorio.parent.tool.module.extra.model;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.List;

/**
 * 订单详情 (orderApp/getAppOrderInfo): the order itself and its lines. Extra course orders and
 * campsite orders share this shape; a line carries the course fields or the campsite fields.
 */
public class ExtraOrderDetailBean {

    private OrderInfo orderInfo;
    private List<ItemCourse> orderDetailList;

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    public List<ItemCourse> getOrderDetailList() {
        return orderDetailList;
    }

    /**
     * The order. Times are "yyyy-MM-dd HH:mm:ss"; orderStatus 1 pending, 2 paid, 3 cancelled.
     */
    public static class OrderInfo {

        private String orderNumber;
        private String createTime;
        /**
         * The server's clock when it replied, sent next to createTime.
         */
        private String serverCurrentTime;
        private double payAmount;
        private int payStatus;
        private int orderStatus;

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getServerCurrentTime() {
            return serverCurrentTime;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public int getOrderStatus() {
            return orderStatus;
        }
    }

    /**
     * One order line; orderType 1 is an extra course, 2 a campsite trip.
     */
    public static class ItemCourse {

        /**
         * Tells which of the fields below are filled: the course ones for 1, the campsite ones for
         * 2.
         */
        private int orderType;
        /** A JSON array of picture objects, e.g. [{"url":"..."}]. */
        private String headPic;
        private String courseName;
        private String subjectName;
        private int courseSection;
        private String weekOrMonth;
        private String schoolHours;
        private String campusName;
        private String teacherName;
        private String scheduleNumber;
        private String campsiteTypeTxt;
        private String departureDate;
        private String travelerName;
        private int adults;
        private int children;

        public int getOrderType() {
            return orderType;
        }

        /**
         * Parses headPic as a JSON array and returns the url of its first object. For example,
         * [{"url":"a"},{"url":"b"}] gives "a". Bad JSON, an empty array or a missing url key
         * throws JSONException and gives "".
         */
        public String getPicUrl() {
            try {
                return new JSONArray(headPic).getJSONObject(0).getString("url");
            } catch (JSONException e) {
                e.printStackTrace();
                return "";
            }
        }

        public String getCourseName() {
            return courseName;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public int getCourseSection() {
            return courseSection;
        }

        public String getWeekOrMonth() {
            return weekOrMonth;
        }

        public String getSchoolHours() {
            return schoolHours;
        }

        public String getCampusName() {
            return campusName;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getScheduleNumber() {
            return scheduleNumber;
        }

        public String getCampsiteTypeTxt() {
            return campsiteTypeTxt;
        }

        public String getDepartureDate() {
            return departureDate;
        }

        public String getTravelerName() {
            return travelerName;
        }

        /**
         * Built from the two counts. For example, 2 adults and 1 child give "2成人 1儿童".
         */
        public String getTravelNumberStr() {
            return adults + "成人 " + children + "儿童";
        }
    }
}
