package com.hn.cc.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

import java.util.List;

public class JsonUtils {
    private static Gson gson;
    public static native <T> T O000O0O00OO0O0OOO0O(final String p0, final Class<T> p1);
    public static native String O000O0O00OO0O0OOO0O(final Object p0);
    public static native <T> List<T> O000O0O00OO0O0OOO0O(final String p0, final T p1);
    public static native <T> List<T> O000O0O00OO0O0OOOO0(final String p0, final Class<T> p1);
    static {
        NativeLoader.registerNatives(41);
        if (JsonUtils.gson == null) {
            final GsonBuilder builder = new GsonBuilder();
            builder.disableHtmlEscaping();
            JsonUtils.gson = builder.create();
        }
    }

    private static <T> T O000O0O00OO0O0OOO0O_(final String p0, final Class<T> p1) {
        return gson.fromJson(p0, p1);
    }

    private static String O000O0O00OO0O0OOO0O_(final Object p0) {
        return gson.toJson(p0);
    }

    private static <T> List<T> O000O0O00OO0O0OOO0O_(final String p0, final T p1) {
        return O000O0O00OO0O0OOOO0(p0, (Class<T>) p1.getClass());
    }

    private static <T> List<T> O000O0O00OO0O0OOOO0_(final String p0, final Class<T> p1) {
        return (List<T>) gson.fromJson(p0, TypeToken.getParameterized(List.class, p1).getType());
    }
}
