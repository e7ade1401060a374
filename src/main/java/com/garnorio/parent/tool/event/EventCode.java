/*
 * Holds the integer codes that identify app events, from campus and class selection through cart,
 * order and payment results to child switching and chat navigation, so senders and receivers agree
 * on one number per event.
 */
package com.garnorio.parent.tool.event;

public interface EventCode {
    /**
     * Receivers compare against these values, so each must stay distinct.
     */
    public static final int CAMPUS_SELECTED_CODE = 1;
    public static final int CLASS_SELECTED_CODE = 2;
    public static final int ADD_OR_DEL_CART_SUCCESS = 3;//加入购物车成功
    public static final int CREATE_ORDER_SUCCESS = 4;//订单创建成功
    public static final int CANCEL_ORDER_SUCCESS = 5;//订单取消成功
    public static final int PAY_SUCCESS = 6;//支付成功
    public static final int PAY_FAIL = 7;//支付失败
    public static final int CAMPSITE_TRANSMIT_PRICE = 8;//传递金额
    public static final int CAMPSITE_ADD_TRAVELER_SUCCESS = 9;//露营地添加游客成功
    public static final int CAMPSITE_ADD_OR_DEL_CART_SUCCESS = 16;//露营地添加购物车成功
    public static final int SWITCH_BABY_NOTICE = 17;//切换宝贝通知
    public static final int CANCEL_PAY = 18;//取消支付
    public static final int CAMPSITE_UPDATE_TRAVELER_SUCCESS = 19;//露营地更新游客成功
    public static final int CHANG_AND_REFUND_REFRESH = 20;//退款
    public static final int IM_JUMP_TO_HOME_PAGE = 21;//跳转到哪个个人主页
    public static final int CHANGE_COURSE_CLOSE = 22;//更换课程关闭订单

}
