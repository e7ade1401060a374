/*
 * Part of the backend stand-in (see BackendServer): the school's information, which the Discover
 * tab (news and focus pictures), the Campus tab's notices (contentType 1) and daily log
 * (contentType 2) list, and the read state that every information screen reports, course summaries
 * included. Seeded from information-seed.json.
 */
package com.garnorio.parent.tool.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class InformationEndpoints implements BackendServer.Endpoints {
    private final JsonObject seed = BackendServer.seed("information-seed.json");
    /** informationId → the students who have read it */
    private final Map<Integer, Set<Integer>> readers = new HashMap<>();

    InformationEndpoints() {
        for (Map.Entry<String, JsonElement> channel : seed.getAsJsonObject("channels").entrySet()) {
            for (JsonElement row : channel.getValue().getAsJsonArray()) {
                Set<Integer> read = new HashSet<>();
                for (JsonElement student : row.getAsJsonObject().remove("readers").getAsJsonArray()) {
                    read.add(student.getAsInt());
                }
                readers.put(row.getAsJsonObject().get("informationId").getAsInt(), read);
            }
        }
    }

    @Override
    public MockResponse answer(String path, Map<String, String> params, JsonObject user, RecordedRequest request) {
        switch (path) {
            case "InformationApp/getFocusMapList": {
                JsonObject result = new JsonObject();
                result.add("list", seed.getAsJsonArray("focus"));
                return BackendServer.answer(0, "", result);
            }
            case "InformationApp/getInformationsList": {
                // without a contentType: the Discover tab's news
                JsonArray rows = seed.getAsJsonObject("channels").getAsJsonArray(params.getOrDefault("contentType", "0"));
                if (rows == null) {
                    return BackendServer.answer(10001, "unknown contentType", null);
                }
                return BackendServer.answer(0, "", BackendServer.page(rows, params));
            }
            case "InformationApp/read/updateInformation":
                readers.computeIfAbsent(Integer.parseInt(params.get("informationId")), id -> new HashSet<>())
                        .add(Integer.parseInt(params.get("studentId")));
                return BackendServer.answer(0, "", null);
            default:
                return null;
        }
    }

    /** Whether the student has read the information (a news row, notice, daily or course summary). */
    public boolean isRead(int informationId, int studentId) {
        return readers.getOrDefault(informationId, new HashSet<>()).contains(studentId);
    }
}
