package com.garnorio.parent.tool.module.my.model;

import java.util.List;

/**
 * 我的订单列表 (orderApp/getMyOrder): one page of extra-course or campsite orders.
 */
public class ExtraOrderListBean {

    /**
     * Count over all pages; it can be larger than list, which holds a single page.
     */
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One order and its lines.
     */
    public static class ListBean {

        private String orderNumber;
        private double payAmount;
        private List<OrderDetailListBean> orderDetailList;

        public String getOrderNumber() {
            return orderNumber;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public List<OrderDetailListBean> getOrderDetailList() {
            return orderDetailList;
        }

        /**
         * One line of an order. headPic is a JSON array of picture objects, e.g. [{"url":"..."}].
         */
        public static class OrderDetailListBean {

            private String courseName;
            /**
             * A JSON string, not a url; it has to be parsed before any picture can load.
             */
            private String headPic;

            public String getCourseName() {
                return courseName;
            }

            public String getHeadPic() {
                return headPic;
            }
        }
    }
}
