/*
 * Performs the SharedPreferences reads and writes, keeping each value under the composite key node
 * + "_" + key in a private preference file. readString and saveString are native, with private
 * underscore-suffixed Java versions. The read side chooses the file from analog itself, while the
 * write side receives the file name, already chosen by DataSet, as mode.
 */
package com.hn.union.hnu.spg.tool.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

class PreferenceUtil {

    static {
        NativeLoader.int_(40);
    }

    /**
     * read String
     */
    static native String readString(Context context, String node, String key, int analog);

    /**
     * save String
     */
    static native void saveString(Context context, String mode, String key, String node, String value);

    private static String readString_(Context context, String node, String key, int analog) {
        String file = analog == PreferenceConfig.MODE_ALTERNATE ? PreferenceConfig.PREF_KEY_NAME : PreferenceConfig.PREF_FILE_NAME;
        // Returns null when the entry is absent, and the callers turn that into their defaults;
        // node "cfg" with key "uid" reads the entry "cfg_uid".
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(node + "_" + key, null);
    }

    private static void saveString_(Context context, String mode, String key, String node, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(mode, Context.MODE_PRIVATE).edit();
        if (value == null) {
            editor.remove(node + "_" + key);
        } else {
            editor.putString(node + "_" + key, value);
        }
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor.apply();
    }
}
