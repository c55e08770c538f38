/*
 * Static JSON helpers that all go through the shared Gson from GsonHelper, so they share its
 * lenient settings.
 */
package com.evrilix.htsoundpaint.retrofit;

import com.evrilix.htsoundpaint.network.GsonHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Json 与对象、List、Map 之间的转换
 */
public class JsonUtils {

    public static <T> T toObject(String json, Class<T> clazz) {
        return GsonHelper.builderGson().fromJson(json, clazz);
    }

    public static String toJsonFromObject(Object object) {
        return GsonHelper.builderGson().toJson(object);
    }

    public static String toJsonFromList(List<?> list) {
        return GsonHelper.builderGson().toJson(list);
    }

    public static <T> List<T> toListFromJsonArray(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        // Throws if the text is not a JSON array; each element is then converted separately into
        // the given class.
        JsonArray array = JsonParser.parseString(json).getAsJsonArray();
        for (JsonElement element : array) {
            list.add(GsonHelper.builderGson().fromJson(element, clazz));
        }
        return list;
    }

    /**
     * 解析失败返回 null
     */
    public static Map<String, Object> jsonStr2Map(String json) {
        try {
            // In an untyped Map, Gson turns JSON numbers into Double, so 5 comes back as 5.0.
            return GsonHelper.builderGson().fromJson(json, new TypeToken<Map<String, Object>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 对象（通常是接口返回的 data）转成 Map
     */
    public static Map<String, Object> toMapFormObject(Object object) {
        // Round-trips through a JSON string, so null fields are dropped because this Gson does not
        // serialise nulls, and numbers come back as Double.
        return GsonHelper.builderGson().fromJson(toJsonFromObject(object), new TypeToken<Map<String, Object>>() {
        }.getType());
    }
}
