/*
 * Part of the backend stand-in (see BackendServer): each student's ECA currency and coupons. The
 * balance is what the currency records leave (income 1, spending 2); a coupon suits an order of
 * its order type that costs at least its threshold, until it expires or an order uses it. The
 * shop spends currency and coupons on an order and gives them back when the order is cancelled.
 * Seeded from wallet-seed.json, one coupon or record a line.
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

public class WalletEndpoints implements BackendServer.Endpoints {
    private static final String CURRENCY = "shoppingCart/getStudentBalance/";
    private static final String RECORDS = "exchange/cashrecords/";
    private static final String RECORD = "exchange/cashrecord/";

    /** Set by the shop, which prices the cart lines a coupon is asked for. */
    ShopEndpoints shop;
    private final List<JsonObject> coupons = new ArrayList<>();
    /** Currency records, oldest first; each with the balance it leaves. */
    private final List<JsonObject> records = new ArrayList<>();

    WalletEndpoints() {
        JsonObject seed = BackendServer.seed("wallet-seed.json");
        for (JsonElement row : seed.getAsJsonArray("coupons")) {
            JsonArray r = row.getAsJsonArray();
            JsonObject content = new JsonObject();
            content.add("couponContent", r.get(6));
            content.add("couponCondition", r.get(7));
            JsonObject coupon = new JsonObject();
            coupon.add("id", r.get(0));
            coupon.add("studentId", r.get(1));
            coupon.add("orderType", r.get(2));
            coupon.add("couponValue", r.get(3));
            coupon.add("minAmount", r.get(4));
            coupon.add("validDateEnd", r.get(5));
            coupon.addProperty("couponContent", content.toString());
            coupons.add(coupon);
        }
        for (JsonElement row : seed.getAsJsonArray("records")) {
            JsonArray r = row.getAsJsonArray();
            record(r.get(0).getAsInt(), r.get(2).getAsInt(), r.get(1).getAsInt(), r.get(3).getAsDouble(), r.get(4).getAsString(),
                    r.get(5).getAsString(), r.get(6).getAsString(), r.get(7).getAsString(), r.get(8).getAsString());
        }
    }

    @Override
    public MockResponse answer(String path, Map<String, String> params, JsonObject user, RecordedRequest request) {
        if (path.startsWith(CURRENCY)) {
            return BackendServer.answer(0, "", new JsonPrimitive(balance(Integer.parseInt(path.substring(CURRENCY.length())))));
        }
        if (path.startsWith(RECORDS)) {
            JsonArray mine = new JsonArray();
            for (int i = records.size() - 1; i >= 0; i--) {
                if (records.get(i).get("studentId").getAsString().equals(path.substring(RECORDS.length()))) {
                    mine.add(records.get(i));
                }
            }
            return BackendServer.answer(0, "", mine);
        }
        if (path.startsWith(RECORD)) {
            for (JsonObject record : records) {
                if (record.get("id").getAsString().equals(path.substring(RECORD.length()))) {
                    return BackendServer.answer(0, "", record);
                }
            }
            return BackendServer.answer(10010, "记录不存在", null);
        }
        switch (path) {
            case "couponapp/all": {
                // the coupons the student has left, for an order of these cart lines
                int studentId = Integer.parseInt(params.get("studentId"));
                int orderType = Integer.parseInt(params.get("orderType"));
                double amount = shop.amount(params.get("commodityId"), params);
                JsonArray usable = new JsonArray();
                JsonArray disabled = new JsonArray();
                for (JsonObject coupon : coupons) {
                    if (coupon.get("studentId").getAsInt() == studentId && !coupon.has("orderNumber")) {
                        (usable(coupon.get("id").getAsInt(), studentId, orderType, amount) ? usable : disabled).add(coupon);
                    }
                }
                JsonObject result = new JsonObject();
                result.add("usable", usable);
                result.add("disabled", disabled);
                return BackendServer.answer(0, "", result);
            }
            case "couponapp/personalCenter": {
                JsonArray mine = new JsonArray();
                for (JsonObject coupon : coupons) {
                    if (coupon.get("studentId").getAsString().equals(params.get("studentId")) && !coupon.has("orderNumber")
                            && !expired(coupon)) {
                        mine.add(coupon);
                    }
                }
                return BackendServer.answer(0, "", mine);
            }
            default:
                return null;
        }
    }

    /** The student's ECA currency: what the records leave. */
    public double balance(int studentId) {
        double balance = 0;
        for (JsonObject record : records) {
            if (record.get("studentId").getAsInt() == studentId) {
                balance = record.get("balance").getAsDouble();
            }
        }
        return balance;
    }

    /** The coupon as kept (a copy; "orderNumber" once an order uses it), or null. */
    public JsonObject coupon(int couponId) {
        for (JsonObject coupon : coupons) {
            if (coupon.get("id").getAsInt() == couponId) {
                return coupon.deepCopy();
            }
        }
        return null;
    }

    /** Whether the student's coupon suits an order of this type and amount. */
    boolean usable(int couponId, int studentId, int orderType, double amount) {
        JsonObject coupon = coupon(couponId);
        return coupon != null && coupon.get("studentId").getAsInt() == studentId && !coupon.has("orderNumber")
                && coupon.get("orderType").getAsInt() == orderType && amount >= coupon.get("minAmount").getAsDouble()
                && !expired(coupon);
    }

    double couponValue(int couponId) {
        return coupon(couponId).get("couponValue").getAsDouble();
    }

    private static boolean expired(JsonObject coupon) {
        return coupon.get("validDateEnd").getAsString().compareTo(now()) < 0;
    }

    /** The order spends currency (a spending record) and a coupon (0: none). */
    void spend(int studentId, String orderNumber, double currency, int couponId) {
        if (currency > 0) {
            record(records.size() + 1, 2, studentId, currency, "订单抵扣", "订单支付", now(), "订单 " + orderNumber, orderNumber);
        }
        for (JsonObject coupon : coupons) {
            if (coupon.get("id").getAsInt() == couponId) {
                coupon.addProperty("orderNumber", orderNumber);
            }
        }
    }

    /** A cancelled order gives back the currency (an income record) and the coupon it spent. */
    void giveBack(String orderNumber) {
        for (JsonObject spent : new ArrayList<>(records)) {
            if (spent.get("recordType").getAsInt() == 2 && orderNumber.equals(spent.get("recordCertNumber").getAsString())) {
                record(records.size() + 1, 1, spent.get("studentId").getAsInt(), spent.get("recordAmount").getAsDouble(),
                        "订单取消退回", "订单退款", now(), "订单 " + orderNumber + " 已取消", orderNumber);
            }
        }
        for (JsonObject coupon : coupons) {
            if (coupon.has("orderNumber") && coupon.get("orderNumber").getAsString().equals(orderNumber)) {
                coupon.remove("orderNumber");
            }
        }
    }

    private void record(int id, int type, int studentId, double amount, String source, String business, String time,
                        String remark, String certNumber) {
        JsonObject record = new JsonObject();
        record.addProperty("id", id);
        record.addProperty("studentId", studentId);
        record.addProperty("recordType", type);
        record.addProperty("recordTypeStr", type == 1 ? "收入" : "支出");
        record.addProperty("recordAmount", amount);
        record.addProperty("balance", Math.round((balance(studentId) + (type == 1 ? amount : -amount)) * 100) / 100.0);
        record.addProperty("sourceStr", source);
        record.addProperty("businessTypeStr", business);
        record.addProperty("createTime", time);
        record.addProperty("recordNumber", String.format("CR%08d", id));
        record.addProperty("remark", remark);
        record.addProperty("recordCertNumber", certNumber);
        records.add(record);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
