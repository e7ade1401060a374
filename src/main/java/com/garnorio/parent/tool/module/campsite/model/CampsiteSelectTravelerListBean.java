/*
 * Holds the parent's traveler list. Each ItemBean has a name in three forms, sex, birthday, phone,
 * identity cards and a checked flag. Only checked can be changed; every other field has only a
 * getter.
 */
package com.garnorio.parent.tool.module.campsite.model;

import java.util.List;

/**
 * @desc Campsite-家长的出行人列表（parentTraveler/getList 的结果）
 */
public class CampsiteSelectTravelerListBean {

    private List<ItemBean> list;

    public List<ItemBean> getList() {
        return list;
    }

    /**
     * 列表中的一个出行人
     */
    public static class ItemBean {

        private int travelerId;
        /**
         * scheduleId and campsiteId are strings here, while
         * CampsiteOptionalActionListBean.ItemAction declares them as int; compare them as text or
         * parse them first.
         */
        private String scheduleId;
        private String campsiteId;
        private int travelerType;
        private String nameChs;
        private String nameEng;
        private String namePinyin;
        /**
         * 1 男 2 女
         */
        private int sex;
        /**
         * birthday and birthdayYMD are independent fields; only birthdayYMD has a documented
         * format.
         */
        private String birthday;
        /**
         * 出生日期，yyyy-MM-dd
         */
        private String birthdayYMD;
        private String phone;
        /**
         * Uses CampsiteTravelerItemBean.CardBean for the cards; the list stays null when none were
         * supplied.
         */
        private List<CampsiteTravelerItemBean.CardBean> travlerCardBeanList;
        /**
         * Local selection flag, false until set.
         */
        private boolean checked;

        public int getTravelerId() {
            return travelerId;
        }

        public String getScheduleId() {
            return scheduleId;
        }

        public String getCampsiteId() {
            return campsiteId;
        }

        public int getTravelerType() {
            return travelerType;
        }

        public String getNameChs() {
            return nameChs;
        }

        public String getNameEng() {
            return nameEng;
        }

        public String getNamePinyin() {
            return namePinyin;
        }

        public int getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getBirthdayYMD() {
            return birthdayYMD;
        }

        public String getPhone() {
            return phone;
        }

        public List<CampsiteTravelerItemBean.CardBean> getTravlerCardBeanList() {
            return travlerCardBeanList;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
