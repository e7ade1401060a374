/*
 * Holds one page of the paid course list. It carries the page number and a total as well as the
 * items. Each ItemCourse keeps its pictures as a JSON string. getPicUrl reads the first picture's
 * url, and getHeadPic returns the raw string.
 */
package com.garnorio.parent.tool.module.extra.model;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.List;

/**
 * 已付费课程列表 (courseApp/getPayOrderList): one page of paid courses.
 */
public class ExtraPayedCourseListBean {

    /**
     * The page this reply holds, as sent by the server.
     */
    private int pageNum;
    private int total;
    private List<ItemCourse> list;

    public int getPageNum() {
        return pageNum;
    }

    public int getTotal() {
        return total;
    }

    public List<ItemCourse> getList() {
        return list;
    }

    /**
     * One paid course.
     */
    public static class ItemCourse {

        private int courseId;
        /**
         * Names the course's schedule, next to courseId, which names the course.
         */
        private int scheduleId;
        private String orderNumber;
        /** A JSON array of picture objects, e.g. [{"url":"..."}]. */
        private String headPic;
        private String courseName;
        private String subjectName;
        private int courseSection;
        private String weekTxt;
        private String schoolHours;
        private String campusName;
        private String teacherName;
        private String scheduleNumber;

        /**
         * The first object's url in headPic. For example, [{"url":"a"}] gives "a". Bad JSON, an
         * empty array or a missing url key gives "".
         */
        public String getPicUrl() {
            try {
                return new JSONArray(headPic).getJSONObject(0).getString("url");
            } catch (JSONException e) {
                e.printStackTrace();
                return "";
            }
        }

        public int getCourseId() {
            return courseId;
        }

        public int getScheduleId() {
            return scheduleId;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        /**
         * The raw JSON string, unparsed.
         */
        public String getHeadPic() {
            return headPic;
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

        public String getWeekTxt() {
            return weekTxt;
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
    }
}
