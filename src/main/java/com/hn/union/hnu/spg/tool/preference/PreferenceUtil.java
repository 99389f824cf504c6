package com.hn.union.hnu.spg.tool.preference;

import android.content.Context;

import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

class PreferenceUtil {

    static {
        NativeLoader.int_(40);
    }

    /**
     * read String
     */
    static native String O000O0O00OO0O0OOO0O(Context context, String node, String key, int analog);

    /**
     * save String
     */
    static native void O000O0O00OO0O0OOO0O(Context context, String mode, String key, String node, String value);
}
