/*
 * Holds the cart list as read back from the server: a total and one ListBean per activity in the
 * cart. Each ListBean has its cart row id, schedule, name, departure date, price, picture JSON and
 * the counts of adults and children. All fields but checked are read-only here; checked is the one
 * value code changes, to track which rows the user has selected.
 */
package com.garnorio.parent.tool.module.campsite.model;

import java.util.List;

/**
 * @desc Campsite-购物车列表（shoppingCart/getCartList，orderType 2 的结果）
 */
public class CampsiteShopCartBean {

    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 购物车中的一个活动
     */
    public static class ListBean {

        private int shoppingCartId;
        private int scheduleId;
        private String courseName;
        private String departureDate;
        private String weekOrMonth;
        private double coursePrice;
        /**
         * 图片 JSON 数组，如 [{"url":"..."}]
         */
        private String headPic;
        private int adultCount;
        private int childrenCount;
        /**
         * Starts false for every parsed row; setChecked is the only setter in this file.
         */
        private boolean checked;

        public int getShoppingCartId() {
            return shoppingCartId;
        }

        public int getScheduleId() {
            return scheduleId;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getDepartureDate() {
            return departureDate;
        }

        public String getWeekOrMonth() {
            return weekOrMonth;
        }

        public double getCoursePrice() {
            return coursePrice;
        }

        /**
         * Raw JSON text; each array element has the single url field of HeadPortraitBean.
         */
        public String getHeadPic() {
            return headPic;
        }

        public int getAdultCount() {
            return adultCount;
        }

        public int getChildrenCount() {
            return childrenCount;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
