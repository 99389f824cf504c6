/*
 * Holds one Gson instance for the class, built in the static block, through which all JSON
 * conversion here passes. fromJson_ and toJson_ delegate directly. The list variants build a
 * parameterised List type so elements come back as the requested class.
 */
package com.hn.cc.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

import java.util.List;

public class JsonUtils {
    private static Gson gson;
    public static native <T> T fromJson(final String json, final Class<T> type);
    public static native String toJson(final Object object);
    public static native <T> List<T> fromJsonList(final String json, final T sample);
    public static native <T> List<T> fromJsonList(final String json, final Class<T> type);
    static {
        NativeLoader.registerNatives(41);
        if (JsonUtils.gson == null) {
            final GsonBuilder builder = new GsonBuilder();
            builder.disableHtmlEscaping();
            JsonUtils.gson = builder.create();
        }
    }

    private static <T> T fromJson_(final String json, final Class<T> type) {
        return gson.fromJson(json, type);
    }

    private static String toJson_(final Object object) {
        return gson.toJson(object);
    }

    private static <T> List<T> fromJsonList_(final String json, final T sample) {
        // Uses the sample's runtime class, so a subclass instance yields a list of that subclass.
        // A null sample throws NullPointerException.
        return fromJsonList(json, (Class<T>) sample.getClass());
    }

    private static <T> List<T> fromJsonList_(final String json, final Class<T> type) {
        // Builds List<type> at runtime so Gson creates real objects. For example, "[{...},{...}]"
        // with SplashConfig.class gives two SplashConfig instances rather than maps.
        return gson.fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }
}
