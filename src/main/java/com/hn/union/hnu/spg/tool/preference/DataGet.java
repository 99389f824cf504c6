/*
 * Reads typed settings back from stored strings. The public typed getters and the synchronized
 * readValue are native, and each has a private Java method of the same name with an underscore
 * suffix, taking the same parameters. Those Java methods fetch one string through readValue and
 * convert it, returning the caller's default when nothing is stored or the text cannot be parsed;
 * readValue_ hands the lookup to PreferenceUtil.readString. The static block passes 35 to
 * NativeLoader.int_ when the class initializes.
 */
package com.hn.union.hnu.spg.tool.preference;

import android.content.Context;

import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

/**
 * 存储参数获取
 */
public class DataGet {

    static {
        // Class initialization runs this before any static method of DataGet is invoked.
        NativeLoader.int_(35);
    }

    /**
     * 获取字符串类型参数
     */
    public native static String getStringParam(Context context, String node, String key, String strDefualt, int analog);

    /**
     * 获取Int类型参数
     */
    public native static int getIntParam(Context context, String node, String key, int defaultInt, int analog);

    /**
     * 获取Bool类型参数
     */
    public native static boolean getBoolParam(Context context, String node, String key, boolean defaultBool, int analog);

    /**
     * 获取char类型参数
     */
    public native static char getCharParam(Context context, String node, String key, char defaultChar, int analog);

    /**
     * 获取float类型参数
     */
    public native static float getFloatParam(Context context, String node, String key, float defaultFloat, int analog);

    /**
     * 获取double类型参数
     */
    public native static double getDoubleParam(Context context, String node, String key, double defaultDouble, int analog);

    /**
     * 获取long类型参数
     */
    public native static long getLongParam(Context context, String node, String key, long defaultLong, int analog);

    /**
     * 读取String内容
     */
    private synchronized native static String readValue(Context context, String node, String key, int analog);

    /**
     * A null from readValue means nothing is stored, so the default is returned; a stored empty
     * string is returned as it is.
     */
    private static String getStringParam_(Context context, String node, String key, String strDefualt, int analog) {
        String value = readValue(context, node, key, analog);
        return value == null ? strDefualt : value;
    }

    /**
     * Integer.parseInt throws NumberFormatException on null or on text such as "12a", and both
     * give defaultInt; a stored "42" gives 42.
     */
    private static int getIntParam_(Context context, String node, String key, int defaultInt, int analog) {
        try {
            return Integer.parseInt(readValue(context, node, key, analog));
        } catch (Exception e) {
            return defaultInt;
        }
    }

    /**
     * Boolean.parseBoolean accepts only "true", ignoring case, so stored text such as "yes" gives
     * false rather than the default; the default is used only when nothing is stored.
     */
    private static boolean getBoolParam_(Context context, String node, String key, boolean defaultBool, int analog) {
        String value = readValue(context, node, key, analog);
        return value == null ? defaultBool : Boolean.parseBoolean(value);
    }

    /**
     * Only the first character is kept, so a stored "abc" gives 'a'; null or empty text gives
     * defaultChar.
     */
    private static char getCharParam_(Context context, String node, String key, char defaultChar, int analog) {
        String value = readValue(context, node, key, analog);
        return value == null || value.isEmpty() ? defaultChar : value.charAt(0);
    }

    /**
     * Float.parseFloat throws NullPointerException on null and NumberFormatException on bad text,
     * and catching Exception maps both to defaultFloat.
     */
    private static float getFloatParam_(Context context, String node, String key, float defaultFloat, int analog) {
        try {
            return Float.parseFloat(readValue(context, node, key, analog));
        } catch (Exception e) {
            return defaultFloat;
        }
    }

    private static double getDoubleParam_(Context context, String node, String key, double defaultDouble, int analog) {
        try {
            return Double.parseDouble(readValue(context, node, key, analog));
        } catch (Exception e) {
            return defaultDouble;
        }
    }

    private static long getLongParam_(Context context, String node, String key, long defaultLong, int analog) {
        try {
            return Long.parseLong(readValue(context, node, key, analog));
        } catch (Exception e) {
            return defaultLong;
        }
    }

    /**
     * Passes analog through unchanged, because PreferenceUtil chooses the preference file from it.
     */
    private static String readValue_(Context context, String node, String key, int analog) {
        return PreferenceUtil.readString(context, node, key, analog);
    }
}
