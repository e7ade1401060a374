package com.common.module.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * JSON helpers over one shared Gson.
 */
public class JsonUtils {

    /**
     * One instance is shared, because Gson is thread-safe and costly to build.
     */
    private static final Gson GSON = new Gson();

    /**
     * Matches a literal backslash, a 'u' and exactly four hex digits in text whose escapes have
     * not been decoded.
     */
    private static final Pattern UNICODE_ESCAPE = Pattern.compile("\\\\u([0-9a-fA-F]{4})");

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Gives null for null, empty or malformed JSON.
     */
    public static <T> T jsonToEntity(String json, Class<T> clazz) {
        try {
            // Malformed text throws JsonSyntaxException, a subclass of JsonParseException, so it
            // lands in the catch.
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * Parses a JSON array into a list of clazz; null for null, empty or malformed JSON.
     */
    public static <T> List<T> jsonToList(String json, Class<T> clazz) {
        try {
            // Building List<clazz> at runtime makes the elements come out as clazz rather than as
            // generic maps.
            return GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * Pretty-prints JSON text for the log; text that does not parse comes back unchanged.
     */
    public static String formatJson(String json) {
        try {
            return new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
                    .toJson(JsonParser.parseString(json));
        } catch (JsonParseException e) {
            return json;
        }
    }

    /**
     * Turns every \\uXXXX escape into its character, e.g. "\\u4e2d" into "中".
     */
    public static String decodeUnicode(String text) {
        Matcher matcher = UNICODE_ESCAPE.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            // Four hex digits never exceed 0xFFFF, so the value fits in a char. A surrogate pair
            // comes out as two chars that join into one character.
            char c = (char) Integer.parseInt(matcher.group(1), 16);
            // Quoted because a decoded '$' or '\' would otherwise be read as a group reference.
            matcher.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf(c)));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }
}
