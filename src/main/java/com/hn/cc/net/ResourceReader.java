/*
 * Declares two native static methods that take a Context and a String, one returning a String and
 * one returning bytes. resourceName is decoded in the static block after registration.
 */
package com.hn.cc.net;

import android.content.Context;

import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

public class ResourceReader {
    private static final String resourceName;
    public static native String O000O0O00OO0O0OOO0O(final Context p0, final String p1);
    public static native byte[] O000O0O00OO0O0OOOO0(final Context p0, final String p1);
    static {
        NativeLoader.registerNatives(71);
        resourceName = TextHelper.decode(new byte[]{}, new byte[]{});
    }
}
