/*
 * Part of the backend stand-in (see BackendServer): the courses a student has paid for and what the
 * parent does with them afterwards: the paid-course list, applications to change or refund a
 * course, and the teachers' lesson summaries with the parents' comments. Seeded from
 * paid-course-seed.json: courses of earlier terms (those on sale now are CourseEndpoints'), the
 * paid courses (order number, student, schedule, classes held so far), applications (student,
 * schedule, order number, type 1 change / 2 refund, applyStatus 1 pending / 2 refused / 3 change
 * approved, difference to pay / 4 approved, new schedule, ECA currency put towards it), summaries
 * (id, schedule, title, teacher, time, pictures) and comments (summary, student, name, sex,
 * anonymous, stars, text, time).
 * A course may be changed or refunded while fewer than half its classes are held and no
 * application is made for it. What is left of a course is its fee for the classes not yet held; a
 * new course costs its fee for as many classes as the old one has left, with materials and
 * premium. The difference of an approved change is paid as a shop order, and the change is
 * approved once that order is paid.
 */
package com.garnorio.parent.tool.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class PaidCourseEndpoints implements BackendServer.Endpoints {
    private final JsonObject seed = BackendServer.seed("paid-course-seed.json");
    private final ShopEndpoints.Catalog courses;
    private final ShopEndpoints shop;
    private final WalletEndpoints wallet;
    /** scheduleId → a course of an earlier term */
    private final Map<Integer, JsonObject> pastCourses = new HashMap<>();
    private final JsonArray paid;
    /** {studentId, scheduleId, orderNumber, type, applyStatus, newScheduleId, balance[, payOrderNumber]}, oldest first */
    private final List<JsonObject> applications = new ArrayList<>();
    private final List<JsonObject> comments = new ArrayList<>();

    PaidCourseEndpoints(ShopEndpoints.Catalog courses, ShopEndpoints shop, WalletEndpoints wallet) {
        this.courses = courses;
        this.shop = shop;
        this.wallet = wallet;
        JsonArray fields = seed.getAsJsonArray("courseFields");
        for (JsonElement row : seed.getAsJsonArray("courses")) {
            JsonObject course = new JsonObject();
            for (int i = 0; i < fields.size(); i++) {
                course.add(fields.get(i).getAsString(), row.getAsJsonArray().get(i));
            }
            course.addProperty("headPic", "[{\"url\": \"{base}images/course-" + course.get("scheduleId") + ".png\"}]");
            pastCourses.put(course.get("scheduleId").getAsInt(), course);
        }
        paid = seed.getAsJsonArray("paid");
        for (JsonElement row : seed.getAsJsonArray("applications")) {
            JsonArray r = row.getAsJsonArray();
            applications.add(application(r.get(0).getAsInt(), r.get(1).getAsInt(), r.get(2).getAsString(), r.get(3).getAsInt(),
                    r.get(4).getAsInt(), r.get(5).getAsInt(), r.get(6).getAsDouble()));
        }
        for (JsonElement row : seed.getAsJsonArray("comments")) {
            JsonArray r = row.getAsJsonArray();
            comments.add(comment(r.get(0).getAsInt(), r.get(1).getAsInt(), r.get(2).getAsString(), r.get(3).getAsInt(),
                    r.get(4).getAsInt(), r.get(5).getAsFloat(), r.get(6).getAsString(), r.get(7).getAsString()));
        }
    }

    @Override
    public MockResponse answer(String path, Map<String, String> params, JsonObject user, RecordedRequest request) {
        switch (path) {
            case "courseApp/getPayOrderList": {
                JsonArray rows = new JsonArray();
                for (JsonElement row : paid) {
                    if (row.getAsJsonArray().get(1).getAsString().equals(params.get("studentId"))) {
                        JsonObject course = course(row.getAsJsonArray().get(2).getAsInt()).deepCopy();
                        course.add("orderNumber", row.getAsJsonArray().get(0));
                        rows.add(course);
                    }
                }
                return BackendServer.answer(0, "", BackendServer.page(rows, params));
            }
            case "courseApp/allow": {
                JsonArray row = paid(params.get("studentId"), params.get("scheduleId"), params.get("orderNumber"));
                if (row == null) {
                    return BackendServer.answer(10001, "没有该已购课程", null);
                }
                JsonObject result = new JsonObject();
                JsonObject record = record(row);
                result.addProperty("allowApply", allowed(row));
                if (record != null) {
                    JsonObject shown = new JsonObject();
                    for (String field : new String[]{"type", "applyStatus", "newScheduleId"}) {
                        shown.add(field, record.get(field));
                    }
                    result.add("record", shown);
                }
                return BackendServer.answer(0, "", result);
            }
            case "courseApp/odetail": {
                JsonArray row = paid(params.get("studentId"), params.get("scheduleId"), null);
                return row == null ? BackendServer.answer(10001, "没有该已购课程", null) : BackendServer.answer(0, "", detail(row));
            }
            case "courseApp/ndetail": {
                JsonArray row = paid(params.get("studentId"), params.get("oldScheduleId"), null);
                JsonObject course = courses.item(Integer.parseInt(params.get("newScheduleId")));
                if (row == null || course == null) {
                    return BackendServer.answer(10001, "该课程不存在", null);
                }
                return BackendServer.answer(0, "", newCourse(row, course));
            }
            case "courseApp/addchange":
                return apply(params);
            case "courseApp/getApplyBalance": {
                JsonArray row = paid(params.get("studentId"), params.get("oldScheduleId"), null);
                JsonObject record = row == null ? null : record(row);
                boolean same = record != null && record.get("newScheduleId").getAsString().equals(params.get("newScheduleId"));
                return BackendServer.answer(0, "", new JsonPrimitive(same ? record.get("balance").getAsDouble() : 0));
            }
            case "courseApp/paydifffee":
                return payDifference(params);
            case "InformationApp/read/getLessonSummaryList": {
                JsonArray list = new JsonArray();
                for (JsonElement row : seed.getAsJsonArray("summaries")) {
                    JsonArray r = row.getAsJsonArray();
                    if (r.get(1).getAsString().equals(params.get("scheduleId"))) {
                        list.add(summary(r, Integer.parseInt(params.get("studentId"))));
                    }
                }
                return BackendServer.answer(0, "", list);
            }
            case "InformationApp/comment/getList": {
                JsonArray rows = new JsonArray();
                // newest first
                for (int i = comments.size() - 1; i >= 0; i--) {
                    if (comments.get(i).get("informationId").getAsString().equals(params.get("informationId"))) {
                        rows.add(comments.get(i));
                    }
                }
                return BackendServer.answer(0, "", BackendServer.page(rows, params));
            }
            case "InformationApp/comment/add": {
                int informationId = Integer.parseInt(params.get("informationId"));
                if (summaryRow(informationId) == null) {
                    return BackendServer.answer(10001, "该课程总结不存在", null);
                }
                comments.add(comment(informationId, Integer.parseInt(params.get("studentId")), params.get("userName"),
                        user.getAsJsonObject("parentInfo").get("sex").getAsInt(), Integer.parseInt(params.get("isAnonymous")),
                        Float.parseFloat(params.get("star")), params.get("comment"), now()));
                return BackendServer.answer(0, "", null);
            }
            default:
                return null;
        }
    }

    /** A course on sale now, or one of an earlier term. */
    private JsonObject course(int scheduleId) {
        JsonObject past = pastCourses.get(scheduleId);
        return past != null ? past : courses.item(scheduleId);
    }

    /** The student's paid course of this schedule (and order, where given), or null. */
    private JsonArray paid(String studentId, String scheduleId, String orderNumber) {
        for (JsonElement row : paid) {
            JsonArray r = row.getAsJsonArray();
            if (r.get(1).getAsString().equals(studentId) && r.get(2).getAsString().equals(scheduleId)
                    && (orderNumber == null || r.get(0).getAsString().equals(orderNumber))) {
                return r;
            }
        }
        return null;
    }

    /** The latest application for the paid course, or null; an approved change is done once its difference is paid. */
    private JsonObject record(JsonArray row) {
        JsonObject record = null;
        for (JsonObject application : applications) {
            if (application.get("studentId").equals(row.get(1)) && application.get("scheduleId").equals(row.get(2))
                    && application.get("orderNumber").equals(row.get(0))) {
                record = application;
            }
        }
        if (record != null && record.get("applyStatus").getAsInt() == 3 && record.has("payOrderNumber")
                && shop.order(record.get("payOrderNumber").getAsString()).get("orderStatus").getAsInt() == 2) {
            record.addProperty("applyStatus", 4);
        }
        return record;
    }

    /** Whether a change or refund may be applied for: fewer than half the classes held, no application yet. */
    private boolean allowed(JsonArray row) {
        int sections = course(row.get(2).getAsInt()).get("courseSection").getAsInt();
        return record(row) == null && row.get(3).getAsInt() * 2 < sections;
    }

    /** What the course shows on every screen of this part. */
    private static JsonObject shown(JsonObject course) {
        JsonObject shown = new JsonObject();
        for (String[] field : new String[][]{{"scheduleId", "scheduleId"}, {"courseId", "courseId"}, {"courseName", "courseName"},
                {"subjectName", "subjectName"}, {"weekTxt", "weekTxt"}, {"scheduleNumber", "scheduleNumber"}, {"headPic", "headPic"},
                {"totalSection", "courseSection"}, {"schooltime", "schoolHours"}, {"fullName", "campusName"}, {"nameChs", "teacherName"}}) {
            shown.add(field[0], course.get(field[1]));
        }
        return shown;
    }

    /** The paid course's price breakdown: what the classes held used up, and what is left. */
    private JsonObject detail(JsonArray row) {
        JsonObject course = course(row.get(2).getAsInt());
        JsonObject detail = shown(course);
        double fee = course.get("courseFee").getAsDouble();
        double materials = course.get("materialsExpenses").getAsDouble();
        double premium = course.get("premium").getAsDouble();
        double used = round(fee * row.get(3).getAsInt() / course.get("courseSection").getAsInt());
        detail.addProperty("totalPrice", money(fee + materials + premium));
        detail.addProperty("courseFee", money(fee));
        detail.addProperty("materialsExpenses", money(materials));
        detail.addProperty("premium", money(premium));
        detail.add("studentSignNum", row.get(3));
        detail.addProperty("usedPrice", money(used));
        detail.addProperty("useMaterialsExpenses", money(materials));
        detail.addProperty("usePremium", money(premium));
        detail.addProperty("totalUsed", money(used + materials + premium));
        detail.addProperty("remain", money(fee - used));
        return detail;
    }

    /**
     * The new course for the classes the old one has left, and the difference: > 0 given back,
     * < 0 to pay.
     */
    private JsonObject newCourse(JsonArray row, JsonObject course) {
        JsonObject detail = shown(course);
        int sections = course.get("courseSection").getAsInt();
        int left = Math.max(0, sections - row.get(3).getAsInt());
        double fee = round(course.get("courseFee").getAsDouble() * left / sections);
        double total = fee + course.get("materialsExpenses").getAsDouble() + course.get("premium").getAsDouble();
        StringBuilder sectionIds = new StringBuilder();
        for (int i = sections - left + 1; i <= sections; i++) {
            sectionIds.append(sectionIds.length() > 0 ? "," : "").append(i);
        }
        detail.addProperty("totalPrice", money(total));
        detail.addProperty("newCourseFee", money(fee));
        detail.addProperty("materialsExpenses", money(course.get("materialsExpenses").getAsDouble()));
        detail.addProperty("premium", money(course.get("premium").getAsDouble()));
        detail.addProperty("studentSignNum", left);
        detail.addProperty("newSectionIds", sectionIds.toString());
        detail.addProperty("priceDifference", money(Double.parseDouble(detail(row).get("remain").getAsString()) - total));
        return detail;
    }

    /** courseApp/addchange: a change (type 1) or refund (type 2) application, pending; the currency put towards a change is spent. */
    private MockResponse apply(Map<String, String> params) {
        JsonArray row = paid(params.get("studentId"), params.get("originalScheduleId"), params.get("orderNumber"));
        if (row == null || !allowed(row)) {
            return BackendServer.answer(10002, "该课程不能申请换课或退课", null);
        }
        int type = Integer.parseInt(params.get("type"));
        int newScheduleId = type == 1 ? Integer.parseInt(params.get("newScheduleId")) : 0;
        if (type == 1 && courses.item(newScheduleId) == null) {
            return BackendServer.answer(10003, "新课程不存在", null);
        }
        int studentId = row.get(1).getAsInt();
        double balance = Double.parseDouble(params.getOrDefault("balance", "0"));
        if (balance > wallet.balance(studentId) + 0.001) {
            return BackendServer.answer(10008, "嘎嘣币余额不足", null);
        }
        applications.add(application(studentId, row.get(2).getAsInt(), row.get(0).getAsString(), type, 1, newScheduleId, balance));
        wallet.spend(studentId, row.get(0).getAsString(), balance, 0);
        return BackendServer.answer(0, "", null);
    }

    /**
     * courseApp/paydifffee: the shop order of what an approved change leaves to pay (the
     * difference less the currency put towards it); the same order while it is pending.
     */
    private MockResponse payDifference(Map<String, String> params) {
        JsonArray row = paid(params.get("studentId"), params.get("originalScheduleId"), params.get("orderNumber"));
        JsonObject record = row == null ? null : record(row);
        if (record == null || record.get("applyStatus").getAsInt() != 3
                || !record.get("newScheduleId").getAsString().equals(params.get("newScheduleId"))) {
            return BackendServer.answer(10004, "该换课无需补差价", null);
        }
        if (record.has("payOrderNumber")
                && shop.order(record.get("payOrderNumber").getAsString()).get("orderStatus").getAsInt() == 1) {
            return BackendServer.answer(0, "", record.get("payOrderNumber"));
        }
        JsonObject course = courses.item(record.get("newScheduleId").getAsInt());
        double due = -Double.parseDouble(newCourse(row, course).get("priceDifference").getAsString()) - record.get("balance").getAsDouble();
        JsonObject line = courses.line(course, 0, new HashMap<>());
        line.addProperty("amount", round(due));
        record.addProperty("payOrderNumber", shop.newOrder(row.get(1).getAsInt(), 1, line));
        return BackendServer.answer(0, "", record.get("payOrderNumber"));
    }

    private static JsonObject application(int studentId, int scheduleId, String orderNumber, int type, int applyStatus,
                                          int newScheduleId, double balance) {
        return object(new String[]{"studentId", "scheduleId", "orderNumber", "type", "applyStatus", "newScheduleId", "balance"},
                studentId, scheduleId, orderNumber, type, applyStatus, newScheduleId, balance);
    }

    private JsonArray summaryRow(int informationId) {
        for (JsonElement row : seed.getAsJsonArray("summaries")) {
            if (row.getAsJsonArray().get(0).getAsInt() == informationId) {
                return row.getAsJsonArray();
            }
        }
        return null;
    }

    /** A summary as the hub lists it; commentCount: the student's own comments on it. */
    private JsonObject summary(JsonArray row, int studentId) {
        JsonObject summary = new JsonObject();
        summary.add("informationId", row.get(0));
        summary.add("title", row.get(2));
        summary.add("sourceUserName", row.get(3));
        summary.add("createTime", row.get(4));
        JsonArray pictures = new JsonArray();
        for (int i = 1; i <= row.get(5).getAsInt(); i++) {
            JsonObject picture = new JsonObject();
            picture.addProperty("url", "{base}images/summary-" + row.get(0) + "-" + i + ".png");
            pictures.add(picture);
        }
        summary.addProperty("picurls", pictures.toString());
        int count = 0;
        for (JsonObject comment : comments) {
            if (comment.get("informationId").equals(row.get(0)) && comment.get("studentId").getAsInt() == studentId) {
                count++;
            }
        }
        summary.addProperty("commentCount", count);
        return summary;
    }

    private static JsonObject comment(int informationId, int studentId, String userName, int userSex, int isAnonymous,
                                      float star, String text, String createTime) {
        return object(new String[]{"informationId", "studentId", "userName", "userSex", "isAnonymous", "star", "comment", "createTime"},
                informationId, studentId, userName, userSex, isAnonymous, star, text, createTime);
    }

    /** An object of the named fields, with the values in turn (numbers or texts). */
    private static JsonObject object(String[] fields, Object... values) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < fields.length; i++) {
            if (values[i] instanceof Number) {
                object.addProperty(fields[i], (Number) values[i]);
            } else {
                object.addProperty(fields[i], (String) values[i]);
            }
        }
        return object;
    }

    private static double round(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    private static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
