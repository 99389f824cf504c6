package com.hn.cc.net;

import android.content.Context;

import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;
import com.hn.union.hnu.spg.tool.LogTool;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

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

    private static long O000O0O00OO0O0OOO0O_(final InputStream p0, final OutputStream p1) {
        byte[] buffer = new byte[8192];
        long total = 0;
        try {
            for (int n; (n = p0.read(buffer)) != -1; total += n) {
                p1.write(buffer, 0, n);
            }
        } catch (IOException e) {
            LogTool.e(e.toString());
        }
        return total;
    }

    private static byte[] O000O0O00OO0O0OOO0O_(final Context p0, final String p1) {
        InputStream in = O000O0O00OO0O0OOOO0(p0, p1);
        if (in == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        O000O0O00OO0O0OOO0O(in, out);
        O000O0O00OO0O0OOO0O((Closeable) in);
        return out.toByteArray();
    }

    private static InputStream O000O0O00OO0O0OOOO0_(final Context p0, final String p1) {
        try {
            return p0.getAssets().open(p1);
        } catch (IOException e) {
            LogTool.e(p1 + ": " + e);
            return null;
        }
    }

    private static void O000O0O00OO0O0OOO0O_(final Closeable p0) {
        try {
            if (p0 != null) {
                p0.close();
            }
        } catch (IOException ignored) {
        }
    }

    private static String O000O0O00OO0OO0O0OO_(final Context p0, final String p1) {
        byte[] bytes = O000O0O00OO0O0OOO0O(p0, p1);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    private static void O000O0O00OO0O0OOO0O_(final Context p0, final String p1, final File p2) {
        O000O0O00OO0O0OOO0O(p0, p1, p2, true);
    }

    private static void O000O0O00OO0O0OOO0O_(final Context p0, final String p1, final File p2, final boolean p3) {
        if (p2.exists() && !p3) {
            return;
        }
        InputStream in = O000O0O00OO0O0OOOO0(p0, p1);
        OutputStream out = null;
        try {
            if (in != null) {
                out = new FileOutputStream(p2);
                O000O0O00OO0O0OOO0O(in, out);
            }
        } catch (IOException e) {
            LogTool.e(p2 + ": " + e);
        }
        O000O0O00OO0O0OOO0O((Closeable) in);
        O000O0O00OO0O0OOO0O((Closeable) out);
    }
}
