/*
 * Part of the backend stand-in (see BackendServer): the after-school courses on sale, seeded from
 * course-seed.json. Answers the course menus (enum/getEnumList: enumType 3 course types, 31
 * weekdays), the terms, the selectable list filtered by type, term and weekday (with whether each
 * course is in the student's cart), a course's class dates and the fee from a chosen first class
 * on. As the shop's catalog of order type 1 it prices a course as one line of an order.
 */
package com.garnorio.parent.tool.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class CourseEndpoints implements BackendServer.Endpoints, ShopEndpoints.Catalog {
    private final JsonObject seed = BackendServer.seed("course-seed.json");
    private final ShopEndpoints shop;

    CourseEndpoints(ShopEndpoints shop) {
        this.shop = shop;
    }

    @Override
    public MockResponse answer(String path, Map<String, String> params, JsonObject user, RecordedRequest request) {
        switch (path) {
            case "enum/getEnumList":
                return BackendServer.answer(0, "", menu(params));
            case "enum/getSemesterList": {
                JsonArray terms = new JsonArray();
                for (JsonElement row : seed.getAsJsonArray("terms")) {
                    JsonObject term = new JsonObject();
                    term.add("semesterId", row.getAsJsonArray().get(0));
                    term.add("semesterName", row.getAsJsonArray().get(1));
                    terms.add(term);
                }
                return BackendServer.answer(0, "", terms);
            }
            case "courseApp/getScheduleList": {
                int studentId = Integer.parseInt(params.get("studentId"));
                JsonArray rows = new JsonArray();
                for (JsonElement course : seed.getAsJsonArray("courses")) {
                    JsonObject c = course.getAsJsonObject();
                    if (matches(c, "campusId", params) && matches(c, "semesterId", params)
                            && matches(c, "categoryId", params) && matches(c, "weekTxt", params)) {
                        JsonObject row = item(c.get("scheduleId").getAsInt());
                        row.addProperty("shoppingCartCount", shop.cartCount(studentId, 1, c.get("scheduleId").getAsInt()));
                        rows.add(row);
                    }
                }
                return BackendServer.answer(0, "", BackendServer.page(rows, params));
            }
            case "orderApp/sections": {
                JsonObject course = course(Integer.parseInt(params.get("scheduleId")));
                if (course == null) {
                    return BackendServer.answer(10001, "该课程不存在", null);
                }
                JsonArray dates = new JsonArray();
                for (int i = 0; i < course.get("courseSection").getAsInt(); i++) {
                    JsonObject date = new JsonObject();
                    date.addProperty("beginTime", classDate(course, i));
                    dates.add(date);
                }
                return BackendServer.answer(0, "", dates);
            }
            case "orderApp/dynamicCourseInfo": {
                JsonObject course = course(Integer.parseInt(params.get("scheduleId")));
                JsonObject fee = course == null ? null : fee(course, params.get("beginTime"));
                return fee == null ? BackendServer.answer(10001, "该上课日期不存在", null) : BackendServer.answer(0, "", fee);
            }
            default:
                return null;
        }
    }

    /** A course menu; with isShowAll an "all" entry (-1, the filter's "any") comes first. */
    private JsonArray menu(Map<String, String> params) {
        String type = params.get("enumType");
        JsonArray menu = new JsonArray();
        if ("1".equals(params.get("isShowAll"))) {
            menu.add(entry(type, new JsonParser().parse("[-1, \"全部\", \"All\"]").getAsJsonArray()));
        }
        JsonArray rows = seed.getAsJsonArray("3".equals(type) ? "types" : "31".equals(type) ? "weeks" : "none");
        for (JsonElement row : rows == null ? new JsonArray() : rows) {
            menu.add(entry(type, row.getAsJsonArray()));
        }
        return menu;
    }

    private static JsonObject entry(String type, JsonArray row) {
        JsonObject entry = new JsonObject();
        entry.add("enumId", row.get(0));
        entry.addProperty("enumType", Integer.parseInt(type));
        entry.add("enumValue", row.get(1));
        entry.add("enumValueEng", row.get(2));
        return entry;
    }

    /** Whether the course passes the request's filter (absent or -1: any). */
    private static boolean matches(JsonObject course, String field, Map<String, String> params) {
        String wanted = params.get(field);
        return wanted == null || "-1".equals(wanted) || course.get(field).getAsString().equals(wanted);
    }

    private JsonObject course(int scheduleId) {
        for (JsonElement course : seed.getAsJsonArray("courses")) {
            if (course.getAsJsonObject().get("scheduleId").getAsInt() == scheduleId) {
                return course.getAsJsonObject();
            }
        }
        return null;
    }

    /** The i-th class date of the course: one a week from its first class. */
    private static String classDate(JsonObject course, int i) {
        return LocalDate.parse(course.get("firstDate").getAsString()).plusWeeks(i).toString();
    }

    /**
     * The fee from the class on this date to the end of the term: the course fee for the classes
     * left, the materials and premium in full; null when the course has no class on that date.
     */
    private static JsonObject fee(JsonObject course, String beginTime) {
        int sections = course.get("courseSection").getAsInt();
        for (int i = 0; i < sections; i++) {
            if (classDate(course, i).equals(beginTime)) {
                double courseFee = Math.round(course.get("courseFee").getAsDouble() * (sections - i) / sections * 100) / 100.0;
                double materials = course.get("materialsExpenses").getAsDouble();
                double premium = course.get("premium").getAsDouble();
                JsonObject fee = new JsonObject();
                fee.addProperty("dynamicCourseFee", courseFee);
                fee.addProperty("dynamicMaterialsExpenses", materials);
                fee.addProperty("dynamicPremium", premium);
                fee.addProperty("dynamicCoursePrice", courseFee + materials + premium);
                fee.addProperty("dynamicCourseSection", sections - i);
                fee.addProperty("dynamicSectionDate", beginTime);
                return fee;
            }
        }
        return null;
    }

    /** The course as the list, the cart and an order show it. */
    @Override
    public JsonObject item(int scheduleId) {
        JsonObject course = course(scheduleId);
        if (course == null) {
            return null;
        }
        JsonObject item = course.deepCopy();
        double price = course.get("courseFee").getAsDouble() + course.get("materialsExpenses").getAsDouble()
                + course.get("premium").getAsDouble();
        item.addProperty("coursePrice", price);
        item.addProperty("totalFee", String.valueOf(price));
        item.add("weekOrMonth", course.get("weekTxt"));
        item.addProperty("headPic", "[{\"url\": \"{base}images/course-" + scheduleId + ".png\"}]");
        for (JsonElement term : seed.getAsJsonArray("terms")) {
            if (term.getAsJsonArray().get(0).getAsInt() == course.get("semesterId").getAsInt()) {
                String sellTime = term.getAsJsonArray().get(2).getAsString();
                item.add("semesterName", term.getAsJsonArray().get(1));
                item.addProperty("sellTime", sellTime);
                item.addProperty("isBuy", sellTime.compareTo(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())) <= 0);
            }
        }
        return item;
    }

    /** The course from the first class the order chose (courseInfos' beginTime; else the first). */
    @Override
    public JsonObject line(JsonObject item, int shoppingCartId, Map<String, String> params) {
        String beginTime = classDate(item, 0);
        if (params.containsKey("courseInfos")) {
            for (JsonElement info : new JsonParser().parse(params.get("courseInfos")).getAsJsonArray()) {
                JsonObject chosen = info.getAsJsonObject();
                if (chosen.get("shoppingCartId").getAsInt() == shoppingCartId && chosen.has("beginTime")) {
                    beginTime = chosen.get("beginTime").getAsString();
                }
            }
        }
        JsonObject fee = fee(item, beginTime);
        if (fee == null) {
            return null;
        }
        JsonObject line = item.deepCopy();
        line.add("courseInfo", fee);
        line.add("amount", fee.get("dynamicCoursePrice"));
        return line;
    }

    /** An order shows the classes bought and the weekday in words. */
    @Override
    public JsonObject ordered(JsonObject line) {
        line.add("courseSection", line.getAsJsonObject("courseInfo").get("dynamicCourseSection"));
        line.add("weekOrMonth", seed.getAsJsonArray("weeks").get(line.get("weekTxt").getAsInt() - 1).getAsJsonArray().get(1));
        return line;
    }
}
