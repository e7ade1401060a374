/*
 * Shared constants for the campsite screens: a page path prefix, bundle keys passed between
 * screens, a request code and the layout type codes for the optional activity list.
 */
package com.garnorio.parent.tool.module.campsite.constant;

/**
 * @desc 常量参数
 */
public interface Param {

    /**
     * The schedule id is appended directly after the trailing '=' to form the page path.
     */
    String CAMPSITE_H5_URL = "campsite.html?scheduleId=";

    String BUNDLE_KEY_POSITION = "position";
    String BUNDLE_KEY_TRAVELER_BEAN = "traveler_bean";
    String BUNDLE_KEY_TRAVELER_INFO = "traveler_info";
    String BUNDLE_KEY_TRAVELER_LIST = "traveler_list";
    String BUNDLE_KEY_SCHEDULE_ID = "schedule_id";
    String BUNDLE_KEY_SHOP_CART_IDS = "shop_cart_ids";


    int REQUEST_CODE_SELECT_TRAVELER = 100;

    String DOUBLE_MATCH2 = "0.00";

    interface OptionalActionListItemType {
        /**
         * Matches the value CampsiteOptionalActionItemActionBean returns from getLayoutType.
         */
        int LAYOUT_TYPE_ACTION = 1;//活动可用项
        int LAYOUT_TYPE_MONTH = 2;//月份
    }

}
