/*
 * Writes typed settings as strings. As in DataGet, the public setters and the synchronized
 * saveValue are native, each paired with a private underscore-suffixed Java method taking the same
 * parameters. Those Java methods turn the value into text with String.valueOf and pass it to
 * saveValue. saveValue_ then chooses the file from analog and calls PreferenceUtil.saveString,
 * which stores the text under node + "_" + key. The static block passes 160 to NativeLoader.int_.
 */
package com.hn.union.hnu.spg.tool.preference;

import android.content.Context;

import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

/**
 * 存储参数设置
 */
public class DataSet {

    static {
        NativeLoader.int_(160);
    }

    /**
     * 清空 node节点值
     */
    public native static void clearNode(Context context, String node, String key, int analog);

    /**
     * 存储字符串类型参数
     */
    public native static void setStringParam(Context context, String node, String key, String value, int analog);

    /**
     * 存储Int类型参数
     */
    public native static void setIntParam(Context context, String node, String key, int value, int analog);

    /**
     * 存储Bool类型参数
     */
    public native static void setBoolParam(Context context, String node, String key, boolean value, int analog);

    /**
     * 存储char类型参数
     */
    public native static void setCharParam(Context context, String node, String key, char value, int analog);

    /**
     * 存储float类型参数
     */
    public native static void setFloatParam(Context context, String node, String key, float value, int analog);

    /**
     * 存储double类型参数
     */
    public native static void setDoubleParam(Context context, String node, String key, double value, int analog);

    /**
     * 存储long类型参数
     */
    public native static void setLongParam(Context context, String node, String key, long value, int analog);

    /**
     * 保存String内容
     */
    private synchronized native static void saveValue(Context context, String node, String key, String value, int analog);

    /**
     * A null value makes PreferenceUtil remove the entry, so only the single entry for this node
     * and key is cleared.
     */
    private static void clearNode_(Context context, String node, String key, int analog) {
        saveValue(context, node, key, null, analog);
    }

    private static void setStringParam_(Context context, String node, String key, String value, int analog) {
        saveValue(context, node, key, value, analog);
    }

    private static void setIntParam_(Context context, String node, String key, int value, int analog) {
        saveValue(context, node, key, String.valueOf(value), analog);
    }

    private static void setBoolParam_(Context context, String node, String key, boolean value, int analog) {
        saveValue(context, node, key, String.valueOf(value), analog);
    }

    /**
     * A char 'x' is stored as "x", and DataGet's char getter reads it back with charAt(0).
     */
    private static void setCharParam_(Context context, String node, String key, char value, int analog) {
        saveValue(context, node, key, String.valueOf(value), analog);
    }

    /**
     * String.valueOf(0.1f) gives "0.1", which Float.parseFloat in DataGet turns back into the same
     * float.
     */
    private static void setFloatParam_(Context context, String node, String key, float value, int analog) {
        saveValue(context, node, key, String.valueOf(value), analog);
    }

    private static void setDoubleParam_(Context context, String node, String key, double value, int analog) {
        saveValue(context, node, key, String.valueOf(value), analog);
    }

    private static void setLongParam_(Context context, String node, String key, long value, int analog) {
        saveValue(context, node, key, String.valueOf(value), analog);
    }

    private static void saveValue_(Context context, String node, String key, String value, int analog) {
        // MODE_ALTERNATE (1) selects PREF_KEY_NAME, and any other analog, including MODE_DEFAULT
        // (0), selects PREF_FILE_NAME. This matches PreferenceUtil.readString_, so a value is read
        // back only with the mode it was written with.
        String file = analog == PreferenceConfig.MODE_ALTERNATE ? PreferenceConfig.PREF_KEY_NAME : PreferenceConfig.PREF_FILE_NAME;
        // The arguments follow saveString's order (mode, key, node), so the chosen file name goes
        // in as mode.
        PreferenceUtil.saveString(context, file, key, node, value);
    }
}
