/*
 * Holds the reply of the campus product list. It carries a total count and the products of one
 * page. The product list screen shows the items, and a tapped item is sent to the detail screen as
 * JSON together with its commodity id.
 */
package com.garnorio.parent.tool.module.campus.bean;

import java.util.List;

/**
 * 校园商品分页列表（commoditySell/getList 的结果）
 */
public class ProductBean {

    private int total;
    private List<ProductItemBean> list;

    public int getTotal() {
        return total;
    }

    public List<ProductItemBean> getList() {
        return list;
    }

    /**
     * 一个商品；在页面之间以 JSON 传递
     */
    public static class ProductItemBean {

        /**
         * Passed to the detail screen alongside the JSON copy of the item.
         */
        private int commodityId;
        private String commodityName;
        private String toolName;
        /**
         * 礼品图片 JSON 数组，如 [{"url":"..."}]
         */
        private String commodityPic;
        /**
         * 校园用具图片 JSON 数组
         */
        private String toolPic;
        private double salesPrice;

        public int getCommodityId() {
            return commodityId;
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

        public String getToolPic() {
            return toolPic;
        }

        public double getSalesPrice() {
            return salesPrice;
        }

        /**
         * 图片 JSON 数组中的一项
         */
        public static class CommodityBean {

            /**
             * The only key of each picture object that is read here.
             */
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
