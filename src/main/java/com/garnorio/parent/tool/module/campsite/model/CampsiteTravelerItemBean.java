/*
 * Carries one traveler between the pick, edit and confirm screens, and into the add-traveler
 * request. Names, birthday and phone are text and sex is a number; the documents are a list of
 * CardBean. CardBean must itself be Serializable, because the lists are serialized with the outer
 * bean. Schedule, campsite and type can only be set here, and the travelerCards copy has a setter
 * only.
 */
package com.garnorio.parent.tool.module.campsite.model;

import java.io.Serializable;
import java.util.List;

/**
 * @desc Campsite-出行人；在选择出行人、修改出行人和确认订单页面之间以 Serializable 传递
 */
public class CampsiteTravelerItemBean implements Serializable {

    /**
     * CampsiteAddTravelerActivity never sets it, so the bean it builds carries 0.
     */
    private int travelerId;
    /**
     * A String here, while the cart beans hold scheduleId as an int.
     */
    private String scheduleId;
    private String campsiteId;
    /**
     * CampsiteAddTravelerActivity sets it to 1.
     */
    private int travelerType;
    private String nameChs;
    private String nameEng;
    private String namePinyin;
    /**
     * 1 男 2 女
     */
    private int sex;
    /**
     * In the add screen this is text from TimeUtil.getStrTime, for a date no later than when the
     * picker was built.
     */
    private String birthday;
    private String phone;
    /**
     * The list the screens edit; the add screen puts every complete card here, can leave it empty,
     * and leaves out only an all-empty first row.
     */
    private List<CardBean> travelerCardsList;
    /**
     * 提交订单时从 travelerCardsList 复制过来，以 travelerCards 之名写入 JSON
     */
    private List<CardBean> travelerCards;

    public int getTravelerId() {
        return travelerId;
    }

    public void setTravelerId(int travelerId) {
        this.travelerId = travelerId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setCampsiteId(String campsiteId) {
        this.campsiteId = campsiteId;
    }

    public void setTravelerType(int travelerType) {
        this.travelerType = travelerType;
    }

    public String getNameChs() {
        return nameChs;
    }

    public void setNameChs(String nameChs) {
        this.nameChs = nameChs;
    }

    public String getNameEng() {
        return nameEng;
    }

    public void setNameEng(String nameEng) {
        this.nameEng = nameEng;
    }

    public String getNamePinyin() {
        return namePinyin;
    }

    public void setNamePinyin(String namePinyin) {
        this.namePinyin = namePinyin;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<CardBean> getTravelerCardsList() {
        return travelerCardsList;
    }

    public void setTravelerCardsList(List<CardBean> travelerCardsList) {
        this.travelerCardsList = travelerCardsList;
    }

    public void setTravelerCards(List<CardBean> travelerCards) {
        this.travelerCards = travelerCards;
    }

    /**
     * 出行人的一张证件
     */
    public static class CardBean implements Serializable {

        /**
         * 证件类型 id（enum/get，enumType 46 的 enumId）；0 表示未选
         */
        private int cardId;
        /**
         * Display text of the chosen type, stored alongside cardId from the same picker option.
         */
        private String cardName;
        private String cardCode;
        /**
         * 证件有效期
         */
        private String cardValidity;

        public int getCardId() {
            return cardId;
        }

        public void setCardId(int cardId) {
            this.cardId = cardId;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public String getCardCode() {
            return cardCode;
        }

        public void setCardCode(String cardCode) {
            this.cardCode = cardCode;
        }

        public String getCardValidity() {
            return cardValidity;
        }

        public void setCardValidity(String cardValidity) {
            this.cardValidity = cardValidity;
        }
    }
}
