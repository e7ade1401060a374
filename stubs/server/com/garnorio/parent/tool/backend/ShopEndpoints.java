/*
 * Part of the backend stand-in (see BackendServer): the shop's cart and orders, for both order
 * types, 1 after-school courses and 2 campsite trips. Each order type plugs in its goods as a
 * Catalog (register), which prices an item as one line of an order; the cart keeps the items a
 * student chose, an order is made of cart lines (they leave the cart), ECA currency and a coupon
 * spent on it go through WalletEndpoints, and it stays pending (orderStatus 1) until the payment
 * provider reports it paid (paid(): orderStatus 2) or the parent cancels it (orderStatus 3, the
 * currency and coupon given back). payStatus: 1 unpaid, 2 payment begun, 3 paid. Seeded from
 * shop-seed.json, one order a line: number, student, order type, status, created (minutes ago for
 * a pending one), schedule ids.
 */
package com.garnorio.parent.tool.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class ShopEndpoints implements BackendServer.Endpoints {

    /** The goods of one order type, which carts and orders are made of. */
    public interface Catalog {
        /** The item on sale under this schedule id, in the fields a cart row shows; null when there is none. */
        JsonObject item(int scheduleId);

        /**
         * The item as one line of an order, priced for what the request chose (a course's first
         * class in courseInfos, a trip's travelers), or the default choice where it chose none;
         * its "amount" is what the line costs. Null when the choice is not on offer.
         */
        JsonObject line(JsonObject item, int shoppingCartId, Map<String, String> params);

        /** The line as the order keeps it (order detail and lists). */
        default JsonObject ordered(JsonObject line) {
            return line;
        }
    }

    private final JsonObject seed = BackendServer.seed("shop-seed.json");
    private final WalletEndpoints wallet;
    private final Map<Integer, Catalog> catalogs = new LinkedHashMap<>();
    /** shoppingCartId → {shoppingCartId, studentId, orderType, scheduleId[, adultCount, childrenCount]} */
    private final Map<Integer, JsonObject> cart = new LinkedHashMap<>();
    /** orderNumber → order */
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private int nextCartId = 1;
    private int nextOrder = 9001;

    ShopEndpoints(WalletEndpoints wallet) {
        this.wallet = wallet;
        wallet.shop = this;
    }

    /** Plugs in the goods of an order type, with that type's seed orders. */
    public void register(int orderType, Catalog catalog) {
        catalogs.put(orderType, catalog);
        for (JsonElement row : seed.getAsJsonArray("orders")) {
            JsonArray r = row.getAsJsonArray();
            if (r.get(2).getAsInt() != orderType) {
                continue;
            }
            List<JsonObject> lines = new ArrayList<>();
            for (JsonElement scheduleId : r.get(5).getAsJsonArray()) {
                JsonObject item = catalog.item(scheduleId.getAsInt());
                if (item == null) {
                    throw new IllegalStateException("shop-seed.json: no item " + scheduleId + " of order type " + orderType);
                }
                lines.add(catalog.line(item, 0, new LinkedHashMap<>()));
            }
            String created = r.get(4).getAsString();
            JsonObject order = order(r.get(0).getAsString(), r.get(1).getAsInt(), orderType, lines, created.contains("-")
                    ? created : time(System.currentTimeMillis() - Long.parseLong(created) * 60000));
            order.addProperty("orderStatus", r.get(3).getAsInt());
            order.addProperty("payStatus", r.get(3).getAsInt() == 2 ? 3 : 1);
        }
    }

    @Override
    public MockResponse answer(String path, Map<String, String> params, JsonObject user, RecordedRequest request) {
        switch (path) {
            case "shoppingCart/addCart":
                return addCart(params);
            case "shoppingCart/delCart": {
                JsonObject line = line(params);
                if (line == null) {
                    return BackendServer.answer(10002, "购物车中没有该项", null);
                }
                cart.remove(line.get("shoppingCartId").getAsInt());
                return BackendServer.answer(0, "", count(line, 0));
            }
            case "shoppingCart/getCartList": {
                JsonArray rows = new JsonArray();
                for (JsonObject line : cart.values()) {
                    if (line.get("studentId").getAsString().equals(params.get("studentId"))
                            && line.get("orderType").getAsString().equals(params.get("orderType"))) {
                        JsonObject row = item(line);
                        for (Map.Entry<String, JsonElement> field : line.entrySet()) {
                            row.add(field.getKey(), field.getValue());
                        }
                        rows.add(row);
                    }
                }
                return BackendServer.answer(0, "", BackendServer.page(rows, params));
            }
            case "shoppingCart/updateCartById": {
                // status 0: the line leaves the cart
                boolean found = cart.containsKey(Integer.parseInt(params.get("shoppingCartId")));
                if (found && "0".equals(params.get("status"))) {
                    cart.remove(Integer.parseInt(params.get("shoppingCartId")));
                }
                return BackendServer.answer(0, "", new JsonPrimitive(found));
            }
            case "shoppingCart/getPrepayCartList": {
                List<JsonObject> lines = lines(params.get("shoppingCartIds"), params);
                if (lines == null) {
                    return BackendServer.answer(10003, "购物车已变更, 请重新选择", null);
                }
                JsonArray rows = new JsonArray();
                lines.forEach(rows::add);
                return BackendServer.answer(0, "", BackendServer.page(rows, params));
            }
            case "orderApp/add":
                return add(params);
            case "orderApp/getAppOrderInfo": {
                JsonObject order = orders.get(params.get("orderNumber"));
                if (order == null) {
                    return BackendServer.answer(10004, "订单不存在", null);
                }
                JsonObject info = new JsonObject();
                for (String field : new String[]{"orderNumber", "createTime", "payAmount", "payStatus", "orderStatus"}) {
                    info.add(field, order.get(field));
                }
                info.addProperty("serverCurrentTime", time(System.currentTimeMillis()));
                JsonObject result = new JsonObject();
                result.add("orderInfo", info);
                result.add("orderDetailList", order.get("orderDetailList"));
                return BackendServer.answer(0, "", result);
            }
            case "orderApp/getMyOrder": {
                JsonArray rows = new JsonArray();
                orders(params.get("studentId"), params.get("orderType"), params.get("orderStatus")).forEach(rows::add);
                return BackendServer.answer(0, "", BackendServer.page(rows, params));
            }
            case "orderApp/cancelOrder": {
                JsonObject order = pending(params.get("orderNumber"));
                if (order == null) {
                    return BackendServer.answer(10005, "该订单不能取消", null);
                }
                order.addProperty("orderStatus", 3);
                wallet.giveBack(order.get("orderNumber").getAsString());
                return BackendServer.answer(0, "", null);
            }
            case "orderApp/aliPay": {
                JsonObject order = payable(params.get("outTradeNo"));
                if (order == null) {
                    return BackendServer.answer(10006, "该订单不能支付", null);
                }
                // the order string the payment client is handed
                return BackendServer.answer(0, "", new JsonPrimitive("out_trade_no=" + params.get("outTradeNo")
                        + "&total_amount=" + order.get("payAmount").getAsString() + "&subject=" + params.get("subject")
                        + "&timeout_express=" + params.get("timeoutExpress") + "&product_code=" + params.get("productCode")));
            }
            case "orderApp/wxGetPrePayId": {
                JsonObject order = payable(params.get("outTradeNo"));
                if (order == null) {
                    return BackendServer.answer(10006, "该订单不能支付", null);
                }
                return BackendServer.answer(0, "", BackendServer.wxPrepay(order));
            }
            default:
                return null;
        }
    }

    private MockResponse addCart(Map<String, String> params) {
        Catalog catalog = catalogs.get(Integer.parseInt(params.get("orderType")));
        int scheduleId = Integer.parseInt(params.get("scheduleId"));
        if (catalog == null || catalog.item(scheduleId) == null) {
            return BackendServer.answer(10001, "该项目不存在", null);
        }
        if (line(params) != null) {
            return BackendServer.answer(10002, "已在购物车中", null);
        }
        JsonObject line = new JsonObject();
        line.addProperty("shoppingCartId", nextCartId++);
        line.addProperty("studentId", Integer.parseInt(params.get("studentId")));
        line.addProperty("orderType", Integer.parseInt(params.get("orderType")));
        line.addProperty("scheduleId", scheduleId);
        if (params.containsKey("adults")) {
            line.addProperty("adultCount", Integer.parseInt(params.get("adults")));
            line.addProperty("childrenCount", Integer.parseInt(params.get("children")));
        }
        cart.put(line.get("shoppingCartId").getAsInt(), line);
        return BackendServer.answer(0, "", count(line, line.get("shoppingCartId").getAsInt()));
    }

    /** The answer to a cart change: the student's cart count of that order type afterwards. */
    private JsonObject count(JsonObject line, int shoppingCartId) {
        int count = 0;
        for (JsonObject other : cart.values()) {
            if (other.get("studentId").equals(line.get("studentId")) && other.get("orderType").equals(line.get("orderType"))) {
                count++;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("cartCount", count);
        result.addProperty("shoppingCartId", shoppingCartId);
        return result;
    }

    /** The student's cart line of the request's order type and schedule, or null. */
    private JsonObject line(Map<String, String> params) {
        for (JsonObject line : cart.values()) {
            if (line.get("studentId").getAsString().equals(params.get("studentId"))
                    && line.get("orderType").getAsString().equals(params.get("orderType"))
                    && line.get("scheduleId").getAsString().equals(params.get("scheduleId"))) {
                return line;
            }
        }
        return null;
    }

    private JsonObject item(JsonObject line) {
        return catalogs.get(line.get("orderType").getAsInt()).item(line.get("scheduleId").getAsInt());
    }

    /** The cart lines (comma-joined ids) priced for the request; null when one is not in the cart or not on offer. */
    private List<JsonObject> lines(String shoppingCartIds, Map<String, String> params) {
        List<JsonObject> lines = new ArrayList<>();
        for (String id : shoppingCartIds == null ? new String[0] : shoppingCartIds.split(",")) {
            JsonObject line = id.trim().isEmpty() ? null : cart.get(Integer.parseInt(id.trim()));
            JsonObject priced = line == null ? null : catalogs.get(line.get("orderType").getAsInt())
                    .line(item(line), line.get("shoppingCartId").getAsInt(), params);
            if (priced == null || !line.get("orderType").getAsString().equals(params.get("orderType"))) {
                return null;
            }
            priced.add("shoppingCartId", line.get("shoppingCartId"));
            lines.add(priced);
        }
        return lines.isEmpty() ? null : lines;
    }

    /** What the cart lines cost together, as the request priced them; -1 when they are not all in the cart. */
    double amount(String shoppingCartIds, Map<String, String> params) {
        List<JsonObject> lines = lines(shoppingCartIds, params);
        return lines == null ? -1 : total(lines);
    }

    private static double total(List<JsonObject> lines) {
        double total = 0;
        for (JsonObject line : lines) {
            total += line.get("amount").getAsDouble();
        }
        return Math.round(total * 100) / 100.0;
    }

    /**
     * A new order of the cart lines the request names (courseInfos' shoppingCartId for courses,
     * cartIdLists for trips); currency (studentBalance) and a coupon (couponId) pay part of it.
     * Nothing left to pay: the order is paid at once.
     */
    private MockResponse add(Map<String, String> params) {
        int studentId = Integer.parseInt(params.get("studentId"));
        String ids = params.get("cartIdLists");
        if (params.containsKey("courseInfos")) {
            StringBuilder joined = new StringBuilder();
            for (JsonElement info : new JsonParser().parse(params.get("courseInfos")).getAsJsonArray()) {
                joined.append(joined.length() > 0 ? "," : "").append(info.getAsJsonObject().get("shoppingCartId").getAsInt());
            }
            ids = joined.toString();
        }
        List<JsonObject> lines = lines(ids, params);
        if (lines == null) {
            return BackendServer.answer(10003, "购物车已变更, 请重新选择", null);
        }
        for (String id : ids.split(",")) {
            if (cart.get(Integer.parseInt(id.trim())).get("studentId").getAsInt() != studentId) {
                return BackendServer.answer(10003, "购物车已变更, 请重新选择", null);
            }
        }
        double total = total(lines);
        int orderType = Integer.parseInt(params.get("orderType"));
        int couponId = Integer.parseInt(params.getOrDefault("couponId", "0"));
        double coupon = 0;
        if (couponId > 0) {
            if (!wallet.usable(couponId, studentId, orderType, total)) {
                return BackendServer.answer(10007, "该优惠券不可用", null);
            }
            coupon = wallet.couponValue(couponId);
        }
        double currency = Double.parseDouble(params.getOrDefault("studentBalance", "0"));
        if (currency > wallet.balance(studentId) + 0.001) {
            return BackendServer.answer(10008, "嘎嘣币余额不足", null);
        }
        double rest = Math.max(0, total - coupon);
        if (currency > rest + 0.001) {
            return BackendServer.answer(10009, "嘎嘣币超过应付金额", null);
        }
        for (String id : ids.split(",")) {
            cart.remove(Integer.parseInt(id.trim()));
        }
        String number = new SimpleDateFormat("yyyyMMdd").format(new Date()) + nextOrder++;
        JsonObject order = order(number, studentId, orderType, lines, time(System.currentTimeMillis()));
        double due = Math.round((rest - currency) * 100) / 100.0;
        order.addProperty("payAmount", due);
        order.addProperty("specialClaim", "1".equals(params.get("isSpecialClaim")) ? params.get("specialClaim") : "");
        if (due <= 0) {
            order.addProperty("orderStatus", 2);
            order.addProperty("payStatus", 3);
        }
        wallet.spend(studentId, number, currency, couponId);
        return BackendServer.answer(0, "", new JsonPrimitive(number));
    }

    /** Keeps a new pending, unpaid order of the priced lines; the amount is their total. */
    private JsonObject order(String number, int studentId, int orderType, List<JsonObject> lines, String createTime) {
        Catalog catalog = catalogs.get(orderType);
        JsonArray kept = new JsonArray();
        for (JsonObject line : lines) {
            JsonObject orderLine = catalog.ordered(line.deepCopy());
            orderLine.addProperty("orderType", orderType);
            kept.add(orderLine);
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderNumber", number);
        order.addProperty("studentId", studentId);
        order.addProperty("orderType", orderType);
        order.addProperty("orderStatus", 1);
        order.addProperty("payStatus", 1);
        order.addProperty("createTime", createTime);
        order.addProperty("payAmount", total(lines));
        order.add("orderDetailList", kept);
        orders.put(number, order);
        return order;
    }

    /** The student's orders of the type and status, newest first. */
    List<JsonObject> orders(String studentId, String orderType, String orderStatus) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject order : orders.values()) {
            if (order.get("studentId").getAsString().equals(studentId)
                    && order.get("orderType").getAsString().equals(orderType)
                    && order.get("orderStatus").getAsString().equals(orderStatus)) {
                mine.add(order);
            }
        }
        mine.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
        return mine;
    }

    private JsonObject pending(String orderNumber) {
        JsonObject order = orders.get(orderNumber);
        return order != null && order.get("orderStatus").getAsInt() == 1 ? order : null;
    }

    /** A pending order whose payment now begins (payStatus 2), or null. */
    private JsonObject payable(String orderNumber) {
        JsonObject order = pending(orderNumber);
        if (order != null) {
            order.addProperty("payStatus", 2);
        }
        return order;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** How often the student's cart holds this item (0 or 1). */
    public int cartCount(int studentId, int orderType, int scheduleId) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("studentId", String.valueOf(studentId));
        params.put("orderType", String.valueOf(orderType));
        params.put("scheduleId", String.valueOf(scheduleId));
        return line(params) == null ? 0 : 1;
    }

    /** A new pending order of one priced line (a course change's difference, for one); its number. */
    public String newOrder(int studentId, int orderType, JsonObject line) {
        String number = new SimpleDateFormat("yyyyMMdd").format(new Date()) + nextOrder++;
        order(number, studentId, orderType, java.util.Collections.singletonList(line), time(System.currentTimeMillis()));
        return number;
    }

    /** The order as kept (a copy), or null. */
    public JsonObject order(String orderNumber) {
        JsonObject order = orders.get(orderNumber);
        return order == null ? null : order.deepCopy();
    }

    /**
     * The payment provider's notice (Alipay's or WeChat's, server to server) that the pending
     * order is paid. Nothing in the stand-in calls it by itself: a test does, where it lets the
     * payment client answer paid.
     */
    public void paid(String orderNumber) {
        JsonObject order = pending(orderNumber);
        if (order == null) {
            throw new IllegalStateException("no pending order " + orderNumber);
        }
        order.addProperty("orderStatus", 2);
        order.addProperty("payStatus", 3);
    }
}
