package com.garnorio.parent.tool.module.extra.model;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.List;

/**
 * 课外可选课程列表: the courses of one request (courseApp/getScheduleList). The list is also cached
 * as JSON, and the change-course picker reads it back as ItemCourse elements.
 */
public class ExtraSelectableListBean {

    private List<ItemCourse> list;

    public List<ItemCourse> getList() {
        return list;
    }

    /**
     * One selectable course. checked is view state: it is set from shoppingCartCount after each
     * load and flipped when the course is added to or removed from the cart.
     */
    public static class ItemCourse {

        private int courseId;
        private int scheduleId;
        private String courseName;
        /** Weekday as "1" (Monday) to "7" (Sunday). */
        private String weekTxt;
        private String subjectName;
        private int courseSection;
        private String totalFee;
        private int shoppingCartCount;
        /** A JSON array of picture objects, e.g. [{"url":"..."}]. */
        private String headPic;
        private boolean checked;

        public int getCourseId() {
            return courseId;
        }

        public int getScheduleId() {
            return scheduleId;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getWeekTxt() {
            return weekTxt;
        }

        /**
         * weekTxt as a number, used to sort the courses by weekday.
         */
        public int getWeekInt() {
            // Throws NumberFormatException if weekTxt is null or not a whole number, which aborts
            // any sort that calls it.
            return Integer.parseInt(weekTxt);
        }

        public String getSubjectName() {
            return subjectName;
        }

        public int getCourseSection() {
            return courseSection;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public int getShoppingCartCount() {
            return shoppingCartCount;
        }

        /**
         * headPic holds a JSON array of objects, and only the first object's "url" is used.
         */
        public String getPicUrl() {
            // An empty array, a first element without "url", or unparsable text all end in the
            // catch and give "".
            try {
                return new JSONArray(headPic).getJSONObject(0).getString("url");
            } catch (JSONException e) {
                e.printStackTrace();
                return "";
            }
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
