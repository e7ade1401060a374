/*
 * Part of the backend stand-in (see BackendServer): the "My" tab's endpoints. parentApp/students
 * lists the logged-in parent's children (their studentList in backend-seed.json);
 * suggest/addSuggest keeps each feedback the parent sends.
 */
package com.garnorio.parent.tool.backend;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class MyEndpoints implements BackendServer.Endpoints {
    /** 收到的意见, 按提交顺序 */
    private final List<JsonObject> suggestions = new CopyOnWriteArrayList<>();

    @Override
    public MockResponse answer(String path, Map<String, String> params, JsonObject user, RecordedRequest request) {
        if (!path.equals("parentApp/students") && !path.equals("suggest/addSuggest")) {
            return null;
        }
        if (user == null) {
            return BackendServer.answer(20005, "", null);
        }
        if (path.equals("parentApp/students")) {
            return BackendServer.answer(0, "", user.get("studentList"));
        }
        JsonObject suggestion = new JsonObject();
        suggestion.addProperty("parentId", params.get("parentId"));
        suggestion.addProperty("submitName", params.get("submitName"));
        suggestion.addProperty("content", params.get("content"));
        suggestions.add(suggestion);
        return BackendServer.answer(0, "", null);
    }

    /** The suggestions received, in order. */
    public List<JsonObject> suggestions() {
        return Collections.unmodifiableList(suggestions);
    }
}
