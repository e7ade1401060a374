/*
 * Holds the reply of the school order list. Orders hold their product lines, and the order screens
 * show one row per line. Each line holds a copy of its order's createTime and payType, set through
 * its setters, so a row can show them without its parent order.
 */
package com.garnorio.parent.tool.module.campus.bean;

import java.util.List;

/**
 * 校园商品订单分页列表（parentCommodityOrder/getMyCommodityOrderList 的结果）
 */
public class SchoolOrderBean {

    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 一个订单
     */
    public static class ListBean {

        private String createTime;
        /**
         * 支付方式
         */
        private int payType;
        /**
         * Each entry becomes its own row in the pending and paid order lists.
         */
        private List<OrderDetailBean> orderDetailList;

        public String getCreateTime() {
            return createTime;
        }

        public int getPayType() {
            return payType;
        }

        public List<OrderDetailBean> getOrderDetailList() {
            return orderDetailList;
        }

        /**
         * 订单中的一个商品；createTime 和 payType 从所属订单复制过来
         */
        public static class OrderDetailBean {

            /**
             * Used as the key when a pending order is cancelled or paid.
             */
            private String orderNumber;
            private String commodityName;
            private String toolName;
            /**
             * 商品图片 JSON 数组，如 [{"url":"..."}]
             */
            private String commodityPic;
            private double salesPrice;
            private double totalPrice;
            private int quantity;
            private String createTime;
            private int payType;

            public String getOrderNumber() {
                return orderNumber;
            }

            public String getCommodityName() {
                return commodityName;
            }

            public String getToolName() {
                return toolName;
            }

            public String getCommodityPic() {
                return commodityPic;
            }

            public double getSalesPrice() {
                return salesPrice;
            }

            public double getTotalPrice() {
                return totalPrice;
            }

            public int getQuantity() {
                return quantity;
            }

            /**
             * Filled from the parent order's createTime, because the server gives the time per
             * order and not per line.
             */
            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            /**
             * 1 微信 2 支付宝
             */
            public int getPayType() {
                return payType;
            }

            /**
             * The pending list treats 2 as Alipay and any other value as WeChat.
             */
            public void setPayType(int payType) {
                this.payType = payType;
            }
        }
    }
}
