/*
 * Wraps one shared Gson instance for JSON conversion. It writes whole-valued Doubles without a
 * decimal part, keeps nulls and HTML characters as they are, and treats empty or "null" input as
 * no result.
 */
package com.elnora.dorrerex.utils;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

/**
 * json解析管理类
 */
public class JsonUtil {

    /**
     * Double adapter: 3.0 rounds to 3 and equals the value, so it is written as 3; 2.5 rounds to
     * 3, which differs, so it stays 2.5.
     */
    private static final Gson G = new GsonBuilder()
            .registerTypeAdapter(Double.class, new JsonSerializer<Double>() {
                @Override
                public JsonElement serialize(Double value, Type type, JsonSerializationContext context) {
                    Integer val = (int) Math.round(value);
                    if (val.intValue() == value.doubleValue()) {
                        // 如果等于某一个值，则当成除整数，不带小数位输出（带小数位，默认由double转折过来）
                        return new JsonPrimitive(val);
                    } else {
                        return new JsonPrimitive(value);
                    }
                }
            }).disableHtmlEscaping().serializeNulls().create();

    private JsonUtil() {
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        // Empty input and the literal text null both return null before Gson runs; malformed JSON
        // is logged and also returns null.
        if (TextUtils.isEmpty(json) || TextUtils.equals("null", json)) {
            return null;
        }
        try {
            return G.fromJson(json, classOfT);
        } catch (JsonSyntaxException e) {
            Log.i("JSONUtil", "fromJson err");
            return null;
        }
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        if (TextUtils.isEmpty(json) || TextUtils.equals("null", json)) {
            return null;
        }
        // Unlike the Class overload, syntax errors are not caught here and reach the caller.
        return G.fromJson(json, typeOfT);
    }

    public static <T> String toJson(T vo) {
        return G.toJson(vo);
    }


    /**
     * Strings pass through unquoted, so "abc" stays abc; any other value is JSON-encoded, so 5.0
     * becomes 5.
     */
    public static String paramValue2String(final Object value) {
        String strValue;
        if (value instanceof String) {
            strValue = (String) value;
        } else {
            strValue = toJson(value);
        }
        return strValue;
    }

}
