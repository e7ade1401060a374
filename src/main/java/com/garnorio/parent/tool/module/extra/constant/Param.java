/*
 * Shared constants for the course and order screens: Bundle and cache keys, weekday labels,
 * numeric status and type codes, payment methods, page paths and payment notification addresses.
 * The numeric groups reuse small values that overlap. For example, 1 is PAY_WAY_WX,
 * ORDER_STATUS_NOPAY, PAY_STATUS_NOPAY, COURSE_TYPE_CHANGE and ORDER_TYPE_EXTRA, so a code only
 * has meaning next to the field it came from.
 */
package com.garnorio.parent.tool.module.extra.constant;

public interface Param {

    /**
     * Names the disk cache itself, apart from the entry key stored inside it.
     */
    String DISK_CHACHE_FILE_NAME = "course_cache";
    String DISK_CACHE_EXTRA_COURSE_SELECT = "disk_cache_extra_course_select";

    String LRU_CACHE_EXTRA_COURSE_SELECT = "lru_cache_extra_course_select";

    /**
     * The current schedule and the one it is changed to travel under separate keys, so one screen
     * can carry both.
     */
    String BUNDLE_KEY_SCHEDULE_ID = "schedule_id";
    String BUNDLE_KEY_NEW_SCHEDULE_ID = "new_schedule_id";
    String BUNDLE_KEY_COURSE_NAME = "course_name";
    String BUNDLE_KEY_SUBJECT_NAME = "subject_name";
    String BUNDLE_KEY_DEPARTURE_DATE = "departure_date";
    String BUNDLE_KEY_PRICE = "price";
    String BUNDLE_KEY_ORDER_TYPE = "order_type";
    String BUNDLE_KEY_CAMPSITE_TYPE = "campsite_type";
    String BUNDLE_KEY_COURSE_STATUS = "course_status";
    String BUNDLE_KEY_COURSE_TYPE = "course_type";
    /**
     * order_num and order_number are different keys; a value put under one is not found under the
     * other.
     */
    String BUNDLE_KEY_ORDER_NUM = "order_num";
    String BUNDLE_KEY_WEEK_TXT = "week_txt";
    String BUNDLE_KEY_ORDER_NUMBER = "order_number";
    String BUNDLE_KEY_SCHEDULE_NUMBER = "schedule_number";
    String BUNDLE_KEY_HEAD_PIC = "head_pic";
    String BUNDLE_KEY_PAY_WAY = "pay_way";
    String BUNDLE_KEY_COURSE_ID = "course_id";
    String BUNDLE_KEY_SHOP_CART_IDS = "shop_cart_ids";
    String BUNDLE_KEY_IS_FROM_MY_ORDER = "is_from_my_order";

    /**
     * 课时列表周一
     */
    String MONDAY_STR = "星期一";
    /**
     * 星期二
     */
    String TUESDAY_STR = "星期二";

    /**
     * 星期三
     */
    String WEDNESDAY_STR = "星期三";

    /**
     * 星期四
     */
    String THURSDAY_STR = "星期四";

    /**
     * 星期五
     */
    String FRIDAY_STR = "星期五";

    /**
     * 星期六
     */
    String SATURDAY_STR = "星期六";

    /**
     * 星期日
     */
    String SUNDAY_STR = "星期日";

    /**
     * 普通课程状态 - 未提交
     */
    int COURSE_STATUS_INIT = 0;

    /**
     * 普通课程状态 - 提交
     */
    int COURSE_STATUS_SUBMIT = 1;

    /**
     * 普通课程状态 - 拒绝
     */
    int COURSE_STATUS_REFUSE = 2;

    /**
     * 普通课程状态 - 支付补差额
     */
    int COURSE_STATUS_PAY_ATTENDANCE = 3;

    /**
     * 普通课程状态 - 支付成功
     */
    int COURSE_STATUS_PAY_OK = 4;

    /**
     * 课程类型 - 调课
     */
    int COURSE_TYPE_CHANGE = 1;

    /**
     * 课程类型 - 退课
     */
    int COURSE_TYPE_REFUND = 2;

    /**
     * 支付方式：微信支付
     */
    int PAY_WAY_WX = 1;

    /**
     * 支付方式：支付宝支付
     */
    int PAY_WAY_ALI = 2;

    /**
     * 订单状态：未支付
     */
    int ORDER_STATUS_NOPAY = 1;

    /**
     * 订单状态：已支付
     */
    int ORDER_STATUS_PAYED = 2;

    /**
     * 订单状态：已取消
     */
    int ORDER_STATUS_CANCELED = 3;

    /**
     * 订单支付状态：未支付
     */
    int PAY_STATUS_NOPAY = 1;

    /**
     * 订单支付状态：支付中
     */
    int PAY_STATUS_PAYING = 2;

    /**
     * 订单支付状态：支付成功
     */
    int PAY_STATUS_SUCCESS = 3;

    /**
     * 订单支付状态：支付失败
     */
    int PAY_STATUS_PAYFAILED = 4;

    /**
     * Prefix completed by appending a schedule id, e.g. id 42 gives "detail.html?scheduleId=42".
     */
    String EXTRA_H5_URL = "detail.html?scheduleId=";

    String PARENT_URL = "notice.html";

    String IS_FROM_CHANGE_COURSE = "is_from_change_course";

    /**
     * 订单类型：课后辅导
     */
    int ORDER_TYPE_EXTRA = 1;

    /**
     * 订单类型：露营班
     */
    int ORDER_TYPE_CAMPSITE = 2;

    /**
     * 微信支付通知地址
     */
    String WECHAT_PAY_NOTIFY_URL_RELEASE = "";
    /**
     * Test-server address for WeChat payment notifications, kept as a separate constant from the
     * release one above.
     */
    String WECHAT_PAY_NOTIFY_URL_TEST = "http://test-server.example/wxPayNotify/";

    /**
     * 支付宝支付通知地址
     */
    String ALI_PAY_NOTIFY_URL_RELEASE = "";
    /**
     * Test-server address for Alipay payment notifications, paired with the release constant
     * above.
     */
    String ALI_PAY_NOTIFY_URL_TEST = "http://test-server.example/aliPayNotify/";


    /**
     * View type ids for one list that mixes course rows with weekday title rows; the two values
     * must stay distinct so a list adapter can tell the rows apart.
     */
    interface SelectableCourseListItemType {
        /**
         * 课后辅导课程条目类型
         */
        int LAYOUT_TYPE_COURSE = 1;

        /**
         * 星期自定义标题
         */
        int LAYOUT_TYPE_WEEK = 2;
    }
}
