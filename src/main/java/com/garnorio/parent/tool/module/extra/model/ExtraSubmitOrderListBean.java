/*
 * Models one page of order items. total, pageNum and pageSize describe the page, and list holds
 * ItemCourse entries with course, schedule, price, cart and trip fields. ItemCourse also has
 * display helpers that derive text from its raw fields: a date range, a picture url parsed from
 * JSON, a week label and a traveller count line. Every class in this tree implements Serializable,
 * so any field type added to it must be serializable too.
 */
package com.garnorio.parent.tool.module.extra.model;

import com.blankj.utilcode.util.TimeUtils;
import com.garnorio.parent.tool.module.campsite.model.CampsiteTravelerItemBean;
import com.garnorio.parent.tool.utils.NumUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ExtraSubmitOrderListBean implements Serializable {

    /**
     * total, pageNum and pageSize are stored as received. Nothing here checks that the list size
     * fits pageSize or that pageNum is in range.
     */
    private int total;
    private int pageNum;
    private int pageSize;
    /**
     * Null until setList is called; the setter keeps the caller's list itself, not a copy.
     */
    private List<ItemCourse> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<ItemCourse> getList() {
        return list;
    }

    public void setList(List<ItemCourse> list) {
        this.list = list;
    }

    /**
     * Static nested, so an entry exists without an outer page object and can be serialized on its
     * own.
     */
    public static class ItemCourse implements Serializable {

        /**
         * scheduleId and courseId are Strings here, while RefundBean keeps both as ints. Moving a
         * value between the two types needs a parse or a toString.
         */
        private String scheduleId;
        /**
         * premium, materialsExpenses, courseFee and coursePrice sit on the entry itself, apart
         * from the dynamic amounts in courseInfo. Nothing here ties the two sets together.
         */
        private double premium;
        private double materialsExpenses;
        private double courseFee;
        private String weekOrMonth;
        /**
         * getPicUrl reads this as JSON array text whose first object has a url key.
         */
        private String headPic;
        private double coursePrice;
        private String scheduleNumber;
        private String schoolHours;
        private String courseName;
        private int courseSection;
        private String subjectName;
        private String teacherName;
        private String travelerName;
        /**
         * Int fields here read 0 until set, so a shoppingCartId of 0 can also mean none was
         * supplied.
         */
        private int shoppingCartId;
        private String campusName;
        /**
         * departureDate, departureDays and endDate are raw strings; only getTravelerTime
         * interprets them.
         */
        private String departureDate;
        private String departureDays;
        private String endDate;
        private String campsiteTypeTxt;
        /**
         * Null until set. Its CampsiteTravelerItemBean entries are part of the serialized object
         * graph.
         */
        private List<CampsiteTravelerItemBean> travelerList;
        private int adults;
        private int children;
        private String courseId;
        private CourseInfo courseInfo;

        /**
         * Null until set, so reading the dynamic prices needs a null check first.
         */
        public CourseInfo getCourseInfo() {
            return courseInfo;
        }

        public void setCourseInfo(CourseInfo courseInfo) {
            this.courseInfo = courseInfo;
        }

        /**
         * A non-static inner class, so each CourseInfo keeps a hidden reference to its enclosing
         * ItemCourse and is created through one, as outer.new CourseInfo(). Java serialization
         * writes that enclosing entry along with it. Its six fields mirror CoursePriceBean.
         */
        public class CourseInfo implements Serializable {
            private double dynamicCourseFee;
            private double dynamicCoursePrice;
            private double dynamicMaterialsExpenses;
            private double dynamicPremium;
            private int dynamicCourseSection;
            private String dynamicSectionDate;

            public double getDynamicCourseFee() {
                return dynamicCourseFee;
            }

            public void setDynamicCourseFee(double dynamicCourseFee) {
                this.dynamicCourseFee = dynamicCourseFee;
            }

            public double getDynamicCoursePrice() {
                return dynamicCoursePrice;
            }

            public void setDynamicCoursePrice(double dynamicCoursePrice) {
                this.dynamicCoursePrice = dynamicCoursePrice;
            }

            public double getDynamicMaterialsExpenses() {
                return dynamicMaterialsExpenses;
            }

            public void setDynamicMaterialsExpenses(double dynamicMaterialsExpenses) {
                this.dynamicMaterialsExpenses = dynamicMaterialsExpenses;
            }

            public double getDynamicPremium() {
                return dynamicPremium;
            }

            public void setDynamicPremium(double dynamicPremium) {
                this.dynamicPremium = dynamicPremium;
            }

            public int getDynamicCourseSection() {
                return dynamicCourseSection;
            }

            public void setDynamicCourseSection(int dynamicCourseSection) {
                this.dynamicCourseSection = dynamicCourseSection;
            }

            public String getDynamicSectionDate() {
                return dynamicSectionDate;
            }

            public void setDynamicSectionDate(String dynamicSectionDate) {
                this.dynamicSectionDate = dynamicSectionDate;
            }
        }

        /**
         * Parses departureDate and endDate with TimeUtils.string2Millis in the library's default
         * pattern. It reformats each with the M月d日 pattern, giving month and day without leading
         * zeros, and returns "start-end" followed by a space and departureDays. A new
         * SimpleDateFormat per call means no formatter state is shared between threads.
         */
        public String getTravelerTime(){
            String startDate = TimeUtils.millis2String(TimeUtils.string2Millis(departureDate), new SimpleDateFormat("M月d日"));
            // The local endDate hides the field, so the field must be read as this.endDate.
            // Without the prefix the name would refer to the local still being declared, and the
            // code would not compile.
            String endDate = TimeUtils.millis2String(TimeUtils.string2Millis(this.endDate), new SimpleDateFormat("M月d日"));
            // departureDays is appended as is, so a null value prints as the text null.
            return startDate + "-" + endDate + " " + departureDays;
        }

        public int getShoppingCartId() {
            return shoppingCartId;
        }

        public void setShoppingCartId(int shoppingCartId) {
            this.shoppingCartId = shoppingCartId;
        }

        public double getPremium() {
            return premium;
        }

        public void setPremium(double premium) {
            this.premium = premium;
        }

        public double getMaterialsExpenses() {
            return materialsExpenses;
        }

        public void setMaterialsExpenses(double materialsExpenses) {
            this.materialsExpenses = materialsExpenses;
        }

        public double getCourseFee() {
            return courseFee;
        }

        public void setCourseFee(double courseFee) {
            this.courseFee = courseFee;
        }

        public String getCampusName() {
            return campusName;
        }

        public void setCampusName(String campusName) {
            this.campusName = campusName;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public int getCourseSection() {
            return courseSection;
        }

        public void setCourseSection(int courseSection) {
            this.courseSection = courseSection;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public String getScheduleId() {
            return scheduleId;
        }

        public void setScheduleId(String scheduleId) {
            this.scheduleId = scheduleId;
        }

        public String getScheduleNumber() {
            return scheduleNumber;
        }

        public void setScheduleNumber(String scheduleNumber) {
            this.scheduleNumber = scheduleNumber;
        }

        public String getSchoolHours() {
            return schoolHours;
        }

        public void setSchoolHours(String schoolHours) {
            this.schoolHours = schoolHours;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getWeekOrMonth() {
            return weekOrMonth;
        }

        public void setWeekOrMonth(String weekOrMonth) {
            this.weekOrMonth = weekOrMonth;
        }

        public double getCoursePrice() {
            return coursePrice;
        }

        public void setCoursePrice(double coursePrice) {
            this.coursePrice = coursePrice;
        }

        public int getAdults() {
            return adults;
        }

        public void setAdults(int adults) {
            this.adults = adults;
        }

        public String getCampsiteTypeTxt() {
            return campsiteTypeTxt;
        }

        public void setCampsiteTypeTxt(String campsiteTypeTxt) {
            this.campsiteTypeTxt = campsiteTypeTxt;
        }

        public int getChildren() {
            return children;
        }

        public void setChildren(int children) {
            this.children = children;
        }

        public String getDepartureDate() {
            return departureDate;
        }

        public void setDepartureDate(String departureDate) {
            this.departureDate = departureDate;
        }

        public String getDepartureDays() {
            return departureDays;
        }

        public void setDepartureDays(String departureDays) {
            this.departureDays = departureDays;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getTravelerName() {
            return travelerName;
        }

        public void setTravelerName(String travelerName) {
            this.travelerName = travelerName;
        }

        /**
         * Parses headPic as a JSON array and returns the url string of its first object. Malformed
         * JSON, an empty array or a missing url key raises JSONException. That exception is
         * printed and turned into an empty string, so callers get "" rather than an exception.
         */
        public String getPicUrl() {
            try {
                return new JSONArray(headPic).getJSONObject(0).getString("url");
            } catch (JSONException e) {
                e.printStackTrace();
                return "";
            }
        }

        /**
         * Passes the raw weekOrMonth string to NumUtils.numToWeek and returns its result
         * unchanged.
         */
        public String getWeekStr() {
            return NumUtils.numToWeek(weekOrMonth);
        }

        /**
         * Joins the two counts with fixed labels: adults 2 and children 1 give "2成人 1儿童". Zero
         * counts still appear, as "0成人 0儿童".
         */
        public String getTravelNumberStr() {
            return adults + "成人 " + children + "儿童";
        }

        public List<CampsiteTravelerItemBean> getTravelerList() {
            return travelerList;
        }

        public void setTravelerList(List<CampsiteTravelerItemBean> travelerList) {
            this.travelerList = travelerList;
        }
    }

}
