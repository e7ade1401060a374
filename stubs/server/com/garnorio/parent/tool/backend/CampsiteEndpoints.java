/*
 * Part of the backend stand-in (see BackendServer): the Campsite tab's trips and the parents'
 * travelers, seeded from campsite-seed.json. Answers the trips on offer (with whether each is in
 * the student's cart), the paid trips (the lines of the student's paid trip orders), and each
 * parent's travelers (listed, added, changed, and deleted as status 1). As the shop's catalog of
 * order type 2 it prices a trip for its persons: the confirm order's travelerInfo chooses the
 * adults and children of each cart line (kept for that line), the order's travelerList names as
 * many travelers; with no choice, one adult, the seed's first traveler.
 */
package com.garnorio.parent.tool.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class CampsiteEndpoints implements BackendServer.Endpoints, ShopEndpoints.Catalog {
    private final JsonObject seed = BackendServer.seed("campsite-seed.json");
    private final ShopEndpoints shop;
    /** travelerId → traveler, with parentId and status (0 in use, 1 deleted) */
    private final Map<Integer, JsonObject> travelers = new LinkedHashMap<>();
    /** shoppingCartId → {adults, children} the confirm order chose */
    private final Map<Integer, int[]> persons = new HashMap<>();
    private int nextTravelerId = 401;

    CampsiteEndpoints(ShopEndpoints shop) {
        this.shop = shop;
        for (JsonElement row : seed.getAsJsonArray("travelers")) {
            JsonObject traveler = row.getAsJsonObject().deepCopy();
            traveler.addProperty("travelerType", 1);
            traveler.addProperty("status", 0);
            travelers.put(traveler.get("travelerId").getAsInt(), traveler);
        }
    }

    @Override
    public MockResponse answer(String path, Map<String, String> params, JsonObject user, RecordedRequest request) {
        switch (path) {
            case "campsiteApp/getCampsiteList": {
                JsonArray rows = new JsonArray();
                for (JsonElement trip : seed.getAsJsonArray("trips")) {
                    int scheduleId = trip.getAsJsonObject().get("scheduleId").getAsInt();
                    JsonObject row = item(scheduleId);
                    row.addProperty("shoppingCartCount", shop.cartCount(Integer.parseInt(params.get("studentId")), 2, scheduleId));
                    rows.add(row);
                }
                return BackendServer.answer(0, "", BackendServer.page(rows, params));
            }
            case "campsiteApp/getCampsitePayOrderList": {
                JsonArray rows = new JsonArray();
                for (JsonObject order : shop.orders(params.get("studentId"), "2", "2")) {
                    for (JsonElement line : order.getAsJsonArray("orderDetailList")) {
                        JsonObject row = line.getAsJsonObject().deepCopy();
                        row.addProperty("travelNumberStr", row.get("adults").getAsInt() + "成人 " + row.get("children").getAsInt() + "儿童");
                        rows.add(row);
                    }
                }
                return BackendServer.answer(0, "", BackendServer.page(rows, params));
            }
            case "parentTraveler/getList": {
                JsonArray rows = new JsonArray();
                for (JsonObject traveler : travelers.values()) {
                    if (traveler.get("parentId").getAsString().equals(params.get("parentId"))
                            && traveler.get("status").getAsString().equals(params.getOrDefault("status", "0"))) {
                        JsonObject row = traveler.deepCopy();
                        row.addProperty("birthdayYMD", traveler.get("birthday").getAsString().substring(0, 10));
                        rows.add(row);
                    }
                }
                return BackendServer.answer(0, "", BackendServer.page(rows, params));
            }
            case "parentTraveler/add": {
                JsonObject traveler = new JsonObject();
                traveler.addProperty("travelerId", nextTravelerId++);
                traveler.addProperty("parentId", Integer.parseInt(params.get("parentId")));
                traveler.addProperty("status", 0);
                fill(traveler, params);
                travelers.put(traveler.get("travelerId").getAsInt(), traveler);
                return BackendServer.answer(0, "", new JsonPrimitive(traveler.get("travelerId").getAsString()));
            }
            case "parentTraveler/update": {
                JsonObject traveler = travelers.get(Integer.parseInt(params.get("travelerId")));
                if (traveler == null) {
                    return BackendServer.answer(10011, "出行人不存在", null);
                }
                fill(traveler, params);
                return BackendServer.answer(0, "", null);
            }
            case "parentTraveler/del": {
                JsonObject traveler = travelers.get(Integer.parseInt(params.get("travelerId")));
                if (traveler == null) {
                    return BackendServer.answer(10011, "出行人不存在", null);
                }
                traveler.addProperty("status", Integer.parseInt(params.getOrDefault("status", "1")));
                return BackendServer.answer(0, "", null);
            }
            default:
                return null;
        }
    }

    /** The traveler's fields as the add or update form sent them; the documents as a JSON array. */
    private static void fill(JsonObject traveler, Map<String, String> params) {
        for (String field : new String[]{"nameChs", "nameEng", "namePinyin", "birthday", "phone"}) {
            traveler.addProperty(field, params.get(field));
        }
        traveler.addProperty("sex", Integer.parseInt(params.get("sex")));
        traveler.addProperty("travelerType", Integer.parseInt(params.getOrDefault("travelerType", "1")));
        String cards = params.get("travelerCards");
        traveler.add("travlerCardBeanList", cards == null ? new JsonArray() : new JsonParser().parse(cards));
    }

    private JsonObject trip(int scheduleId) {
        for (JsonElement trip : seed.getAsJsonArray("trips")) {
            if (trip.getAsJsonObject().get("scheduleId").getAsInt() == scheduleId) {
                return trip.getAsJsonObject();
            }
        }
        return null;
    }

    /** The trip as the list, the cart, the confirm order and the orders show it. */
    @Override
    public JsonObject item(int scheduleId) {
        JsonObject trip = trip(scheduleId);
        if (trip == null) {
            return null;
        }
        JsonObject item = trip.deepCopy();
        String departure = trip.get("departureDate").getAsString();
        String month = String.valueOf(Integer.parseInt(departure.substring(5, 7)));
        String day = month + "月" + Integer.parseInt(departure.substring(8, 10)) + "日";
        String end = trip.get("endDate").getAsString();
        String picture = "{base}images/trip-" + scheduleId + ".png";
        item.add("courseName", trip.get("campsiteName"));
        item.add("campsiteTypeTxt", trip.get("campsiteType"));
        item.addProperty("departureMonth", month);
        item.addProperty("departureDateFormat", day);
        item.addProperty("weekOrMonth", month + "月");
        item.addProperty("travelerTime", day + "-" + Integer.parseInt(end.substring(5, 7)) + "月"
                + Integer.parseInt(end.substring(8, 10)) + "日 " + trip.get("departureDays").getAsString());
        item.add("coursePrice", trip.get("price"));
        item.addProperty("totalFee", trip.get("price").getAsString());
        item.addProperty("picUrl", picture);
        item.addProperty("headPic", "[{\"url\": \"" + picture + "\"}]");
        return item;
    }

    /**
     * The trip for the persons the request chose (travelerInfo's adults and children of this
     * trip, or travelerList's travelers of this trip, as many as were chosen for the cart line);
     * coursePrice and amount are the price of them all. Null when the choice misses this trip or
     * names none.
     */
    @Override
    public JsonObject line(JsonObject item, int shoppingCartId, Map<String, String> params) {
        String scheduleId = item.get("scheduleId").getAsString();
        int[] chosen = {1, 0};
        List<String> names = new ArrayList<>();
        if (params.containsKey("travelerInfo")) {
            chosen = null;
            for (JsonElement info : new JsonParser().parse(params.get("travelerInfo")).getAsJsonArray()) {
                JsonObject trip = info.getAsJsonObject();
                if (trip.get("scheduleId").getAsString().equals(scheduleId)) {
                    chosen = new int[]{trip.get("adults").getAsInt(), trip.get("children").getAsInt()};
                    persons.put(shoppingCartId, chosen);
                }
            }
        } else if (params.containsKey("travelerList")) {
            chosen = persons.get(shoppingCartId);
            for (JsonElement traveler : new JsonParser().parse(params.get("travelerList")).getAsJsonArray()) {
                if (scheduleId.equals(traveler.getAsJsonObject().get("scheduleId").getAsString())) {
                    names.add(traveler.getAsJsonObject().get("nameChs").getAsString());
                }
            }
            if (chosen != null && chosen[0] + chosen[1] != names.size()) {
                return null;
            }
        } else {
            names.add(seed.getAsJsonArray("travelers").get(0).getAsJsonObject().get("nameChs").getAsString());
        }
        if (chosen == null || chosen[0] + chosen[1] < 1) {
            return null;
        }
        JsonObject line = item.deepCopy();
        double amount = item.get("coursePrice").getAsDouble() * (chosen[0] + chosen[1]);
        line.addProperty("adults", chosen[0]);
        line.addProperty("children", chosen[1]);
        line.addProperty("travelerName", String.join("、", names));
        line.addProperty("coursePrice", amount);
        line.addProperty("amount", amount);
        return line;
    }
}
