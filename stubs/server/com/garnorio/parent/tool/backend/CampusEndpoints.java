/*
 * Part of the backend stand-in (see BackendServer): the Campus tab's school shop. The products
 * each campus sells (commoditySell/getList) and the parents' school orders
 * (parentCommodityOrder/*): an order is created pending (orderStatus 1), can be cancelled (3)
 * while pending, and is paid (2) when the payment platform tells the server so (notifyPaid). The
 * pay endpoints hand out the parameters the WeChat SDK and Alipay's PayTask take for a pending
 * order. Seeded from campus-seed.json.
 */
package com.garnorio.parent.tool.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class CampusEndpoints implements BackendServer.Endpoints {
    private static final int PENDING = 1;
    private static final int PAID = 2;
    private static final int CANCELLED = 3;

    private final JsonArray products;
    /** 订单, 新的在前 */
    private final List<JsonObject> orders = new ArrayList<>();
    private int nextOrder = 5001;

    CampusEndpoints() {
        JsonObject seed = BackendServer.seed("campus-seed.json");
        products = seed.getAsJsonArray("products");
        for (JsonElement order : seed.getAsJsonArray("orders")) {
            orders.add(order.getAsJsonObject());
        }
    }

    @Override
    public MockResponse answer(String path, Map<String, String> params, JsonObject user, RecordedRequest request) {
        switch (path) {
            case "commoditySell/getList": {
                JsonArray rows = new JsonArray();
                for (JsonElement product : products) {
                    if (product.getAsJsonObject().get("campusId").getAsString().equals(params.get("campusId"))) {
                        rows.add(product);
                    }
                }
                return BackendServer.answer(0, "", BackendServer.page(rows, params));
            }
            case "parentCommodityOrder/addCommodity":
                return addCommodity(params);
            case "parentCommodityOrder/getMyCommodityOrderList": {
                JsonArray rows = new JsonArray();
                for (JsonObject order : orders) {
                    if (order.get("studentId").getAsString().equals(params.get("studentId"))
                            && order.get("orderStatus").getAsString().equals(params.get("orderStatus"))) {
                        rows.add(row(order));
                    }
                }
                return BackendServer.answer(0, "", BackendServer.page(rows, params));
            }
            case "parentCommodityOrder/cancelCommodityOrder": {
                JsonObject order = pending(params.get("orderNumber"));
                if (order == null) {
                    return BackendServer.answer(30002, "订单不能取消", null);
                }
                order.addProperty("orderStatus", CANCELLED);
                return BackendServer.answer(0, "", null);
            }
            case "parentCommodityOrder/wxGetCommodityPrePayId": {
                JsonObject order = pending(params.get("outTradeNo"));
                if (order == null) {
                    return BackendServer.answer(30003, "订单不能支付", null);
                }
                return BackendServer.answer(0, "", BackendServer.wxPrepay(order));
            }
            case "parentCommodityOrder/aliCommodityPay": {
                JsonObject order = pending(params.get("outTradeNo"));
                if (order == null) {
                    return BackendServer.answer(30003, "订单不能支付", null);
                }
                String orderInfo = "method=alipay.trade.app.pay&out_trade_no=" + order.get("orderNumber").getAsString()
                        + "&subject=" + params.get("subject") + "&total_amount=" + total(order);
                return BackendServer.answer(0, "", new JsonPrimitive(orderInfo));
            }
            default:
                return null;
        }
    }

    /** 新订单: 本校区在售的商品, 待付款 */
    private MockResponse addCommodity(Map<String, String> params) {
        JsonObject product = product(params.get("commodityId"));
        if (product == null || !product.get("campusId").getAsString().equals(params.get("campusId"))) {
            return BackendServer.answer(30001, "商品不存在", null);
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderNumber", "SC" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + nextOrder++);
        order.addProperty("parentId", Integer.parseInt(params.get("parentId")));
        order.addProperty("studentId", Integer.parseInt(params.get("studentId")));
        order.addProperty("orderStatus", PENDING);
        order.addProperty("payType", Integer.parseInt(params.get("payType")));
        order.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        order.add("commodityId", product.get("commodityId"));
        order.addProperty("quantity", Integer.parseInt(params.get("quantity")));
        orders.add(0, order);
        return BackendServer.answer(0, "", order.get("orderNumber"));
    }

    /** An order as the list shows it: its time and pay type, and its product line. */
    private JsonObject row(JsonObject order) {
        JsonObject detail = product(order.get("commodityId").getAsString()).deepCopy();
        detail.remove("campusId");
        detail.add("orderNumber", order.get("orderNumber"));
        detail.add("quantity", order.get("quantity"));
        detail.addProperty("totalPrice", total(order));
        JsonArray details = new JsonArray();
        details.add(detail);
        JsonObject row = new JsonObject();
        row.add("createTime", order.get("createTime"));
        row.add("payType", order.get("payType"));
        row.add("orderDetailList", details);
        return row;
    }

    private double total(JsonObject order) {
        double price = product(order.get("commodityId").getAsString()).get("salesPrice").getAsDouble();
        return Math.round(price * order.get("quantity").getAsInt() * 100) / 100.0;
    }

    private JsonObject product(String commodityId) {
        for (JsonElement product : products) {
            if (product.getAsJsonObject().get("commodityId").getAsString().equals(commodityId)) {
                return product.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject pending(String orderNumber) {
        for (JsonObject order : orders) {
            if (order.get("orderNumber").getAsString().equals(orderNumber)) {
                return order.get("orderStatus").getAsInt() == PENDING ? order : null;
            }
        }
        return null;
    }

    /** The payment platform's notice to the server that the pending order is paid. */
    public void notifyPaid(String orderNumber) {
        JsonObject order = pending(orderNumber);
        if (order == null) {
            throw new IllegalArgumentException("no pending order " + orderNumber);
        }
        order.addProperty("orderStatus", PAID);
    }
}
