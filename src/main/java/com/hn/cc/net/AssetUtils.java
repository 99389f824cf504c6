package com.hn.cc.net;

import android.content.Context;

import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

import java.io.Closeable;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetUtils {
    public static native void O000O0O00OO0O0OOO0O(final Context p0, final String p1, final File p2);
    public static native void O000O0O00OO0O0OOO0O(final Context p0, final String p1, final File p2, final boolean p3);
    public static native long O000O0O00OO0O0OOO0O(final InputStream p0, final OutputStream p1);
    public static native byte[] O000O0O00OO0O0OOO0O(final Context p0, final String p1);
    public static native InputStream O000O0O00OO0O0OOOO0(final Context p0, final String p1);
    public static native void O000O0O00OO0O0OOO0O(final Closeable p0);
    public static native String O000O0O00OO0OO0O0OO(final Context p0, final String p1);
    static {
        NativeLoader.registerNatives(14);
    }
}
