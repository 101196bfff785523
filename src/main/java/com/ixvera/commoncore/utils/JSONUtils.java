/*
 * Wraps one shared Gson instance to turn JSON text into beans, lists or strings, and beans back
 * into text. Every parse method catches all exceptions, prints the stack trace and returns null,
 * so callers must treat null as bad or missing input; only toJsonString lets exceptions through.
 * Because of the custom String deserializer, a field declared as String can receive a JSON object
 * or array and then holds its raw JSON text instead of failing.
 */
package com.ixvera.commoncore.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON解析（Gson），解析失败返回null
 */
public class JSONUtils {
    // 字符串字段遇到对象或数组时取其JSON文本（如分类的 data）
    private static final Gson sGson = new com.google.gson.GsonBuilder()
            .registerTypeAdapter(String.class, (com.google.gson.JsonDeserializer<String>) (e, t, c) ->
                    e.isJsonPrimitive() ? e.getAsString() : e.isJsonNull() ? null : e.toString())
            .create();

    public static <T> T jsonString2Bean(String json, Class<T> clazz) {
        try {
            // Parses into a single class. A top-level array or malformed text lands in the catch
            // and yields null.
            return sGson.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> List<T> jsonString2Beans(String json, Class<T> clazz) {
        try {
            // The top level must be an array. An object makes getAsJsonArray throw, and the catch
            // turns that into null.
            return toList(JsonParser.parseString(json).getAsJsonArray(), clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 取对象中key对应的数组
     */
    public static <T> List<T> parserArray(String json, String key, Class<T> clazz) {
        try {
            // A missing key gives a null element, so the next line throws and the method returns
            // null rather than an empty list. A key whose value is not an array ends the same way.
            JsonElement element = JsonParser.parseString(json).getAsJsonObject().get(key);
            return toList(element.getAsJsonArray(), clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 取对象中key对应的值：字符串、数字原样返回，对象、数组返回其JSON文本
     */
    public static String getNoteJson(String json, String key) {
        try {
            JsonElement element = JsonParser.parseString(json).getAsJsonObject().get(key);
            // A missing key and an explicit JSON null both return null.
            if (element == null || element.isJsonNull()) {
                return null;
            }
            // Primitives come back as their string form, e.g. 3 gives "3" and true gives "true".
            // Objects and arrays give compact JSON text.
            return element.isJsonPrimitive() ? element.getAsString() : element.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String toJsonString(Object object) {
        // There is no try here, so a serialization error reaches the caller.
        return sGson.toJson(object);
    }

    private static <T> List<T> toList(JsonArray array, Class<T> clazz) {
        // Each element goes through the same Gson, so the String rule also applies inside list
        // items. An empty array gives an empty list, not null.
        List<T> list = new ArrayList<>();
        for (JsonElement item : array) {
            list.add(sGson.fromJson(item, clazz));
        }
        return list;
    }
}
