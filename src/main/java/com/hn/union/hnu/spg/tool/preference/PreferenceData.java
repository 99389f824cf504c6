/*
 * Offers a two-method string store fixed to PREF_NODE_NAME and MODE_DEFAULT. Both public methods
 * are native. Their private underscore-suffixed versions forward to DataSet.setStringParam and
 * DataGet.getStringParam, so values land in the PREF_FILE_NAME file under PREF_NODE_NAME + "_" +
 * key.
 */
package com.hn.union.hnu.spg.tool.preference;

import android.content.Context;

import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

public class PreferenceData {

    static {
        NativeLoader.int_(80);
    }

    /**
     * save String
     */
    public static native void setString(Context context, String key, String value);

    /**
     * read String
     */
    public static native String getString(Context context, String key, String defaultValue);

    private static void setString_(Context context, String key, String value) {
        DataSet.setStringParam(context, PreferenceConfig.PREF_NODE_NAME, key, value, PreferenceConfig.MODE_DEFAULT);
    }

    private static String getString_(Context context, String key, String defaultValue) {
        return DataGet.getStringParam(context, PreferenceConfig.PREF_NODE_NAME, key, defaultValue, PreferenceConfig.MODE_DEFAULT);
    }
}
