package com.garnorio.parent.tool.module.extra.model;

import com.garnorio.parent.tool.utils.NumUtils;

import java.util.List;

/**
 * 购物车列表: one page of cart lines (shoppingCart/getCartList).
 */
public class ExtraShopCartListBean {

    /**
     * No setters: total, pageNum and list are filled only by JSON parsing, so list stays null if
     * the response has no list field.
     */
    private int total;
    private int pageNum;
    private List<ItemCourse> list;

    public int getTotal() {
        return total;
    }

    public int getPageNum() {
        return pageNum;
    }

    public List<ItemCourse> getList() {
        return list;
    }

    /**
     * One cart line. checked is view state: the cart ticks every line when it loads.
     */
    public static class ItemCourse {

        private int shoppingCartId;
        private int courseId;
        private int scheduleId;
        private String courseName;
        private String subjectName;
        private String semesterName;
        /** When the course goes on sale, "yyyy-MM-dd HH:mm:ss". */
        private String sellTime;
        /** Whether the course can be bought now. */
        private boolean isBuy;
        private double coursePrice;
        /** Weekday as "1" (Monday) to "7" (Sunday). */
        private String weekOrMonth;
        /**
         * Defaults to false until setChecked is called.
         */
        private boolean checked;

        public int getShoppingCartId() {
            return shoppingCartId;
        }

        public int getCourseId() {
            return courseId;
        }

        public int getScheduleId() {
            return scheduleId;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getSemesterName() {
            return semesterName;
        }

        public String getSellTime() {
            return sellTime;
        }

        /**
         * Named getIsBuy rather than isBuy, so bean-style tools see a property called isBuy.
         */
        public boolean getIsBuy() {
            return isBuy;
        }

        public double getCoursePrice() {
            return coursePrice;
        }

        public String getWeekOrMonth() {
            return weekOrMonth;
        }

        /**
         * Text conversion of weekOrMonth is left to NumUtils.numToWeek.
         */
        public String getWeekStr() {
            // Recomputed on every call, and weekOrMonth is passed through unchanged, including
            // null.
            return NumUtils.numToWeek(weekOrMonth);
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
