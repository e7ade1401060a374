/*
 * Holds the optional-action list result as ItemAction entries: each is a campsite schedule with
 * its departure details, price text and cart count. Only checked can change after parsing; every
 * other field is exposed through getters alone. getList returns null when the field was never
 * filled.
 */
package com.garnorio.parent.tool.module.campsite.model;

import java.util.List;

/**
 * @desc Campsite-可选活动列表（campsiteApp/getCampsiteList 的结果）
 */
public class CampsiteOptionalActionListBean {

    private List<ItemAction> list;

    public List<ItemAction> getList() {
        return list;
    }

    /**
     * 一个可选活动（营地/游学排期）
     */
    public static class ItemAction {

        private int campsiteId;
        private int scheduleId;
        private String campsiteName;
        /**
         * 出发月份，如 "7"，按数字排序
         */
        private String departureMonth;
        /**
         * departureDate and departureDateFormat are separate strings; this class does not derive
         * one from the other.
         */
        private String departureDate;
        private String departureDateFormat;
        private String campsiteType;
        private String picUrl;
        /**
         * The price is kept as text, so parse it before doing arithmetic.
         */
        private String totalFee;
        /**
         * 已加入购物车的数量，大于 0 即为选中
         */
        private int shoppingCartCount;
        /**
         * Selection state kept apart from shoppingCartCount; nothing in this class keeps the two
         * in step.
         */
        private boolean checked;

        public int getCampsiteId() {
            return campsiteId;
        }

        public int getScheduleId() {
            return scheduleId;
        }

        public String getCampsiteName() {
            return campsiteName;
        }

        public String getDepartureMonth() {
            return departureMonth;
        }

        public String getDepartureDate() {
            return departureDate;
        }

        public String getDepartureDateFormat() {
            return departureDateFormat;
        }

        public String getCampsiteType() {
            return campsiteType;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public int getShoppingCartCount() {
            return shoppingCartCount;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
