/*
 * Reads files from the app's assets as a stream, bytes or UTF-8 text, or copies them to a File.
 * open_ returns null instead of throwing, and readBytes_, readText_ and copyAsset_ pass that null
 * through or skip work. IO errors are logged through LogTool and swallowed, so callers see null or
 * a short copy rather than an exception. The three-argument copyAsset_ always overwrites.
 */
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
    public static native void copyAsset(final Context context, final String assetName, final File target);
    public static native void copyAsset(final Context context, final String assetName, final File target, final boolean overwrite);
    public static native long copy(final InputStream in, final OutputStream out);
    public static native byte[] readBytes(final Context context, final String assetName);
    public static native InputStream open(final Context context, final String assetName);
    public static native void close(final Closeable closeable);
    public static native String readText(final Context context, final String assetName);
    static {
        NativeLoader.registerNatives(14);
    }

    private static long copy_(final InputStream in, final OutputStream out) {
        // total counts only bytes already written. For example, reads of 8192, 8192 and 3616 bytes
        // return 20000. An IOException midway returns the count copied so far.
        byte[] buffer = new byte[8192];
        long total = 0;
        try {
            for (int n; (n = in.read(buffer)) != -1; total += n) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            LogTool.e(e.toString());
        }
        return total;
    }

    private static byte[] readBytes_(final Context context, final String assetName) {
        // Null when the asset cannot be opened, and readText_ then returns null as well.
        InputStream in = open(context, assetName);
        if (in == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);
        // Only the input needs closing, because out is an in-memory buffer.
        close(in);
        return out.toByteArray();
    }

    private static InputStream open_(final Context context, final String assetName) {
        try {
            return context.getAssets().open(assetName);
        } catch (IOException e) {
            LogTool.e(assetName + ": " + e);
            return null;
        }
    }

    /**
     * Accepts null, so callers can close a stream that was never opened. Errors from close are
     * ignored.
     */
    private static void close_(final Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignored) {
        }
    }

    private static String readText_(final Context context, final String assetName) {
        byte[] bytes = readBytes(context, assetName);
        // Invalid UTF-8 sequences are replaced rather than rejected by this String constructor.
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    private static void copyAsset_(final Context context, final String assetName, final File target) {
        copyAsset(context, assetName, target, true);
    }

    private static void copyAsset_(final Context context, final String assetName, final File target, final boolean overwrite) {
        // An existing target is kept only when overwrite is false. A missing target is always
        // written.
        if (target.exists() && !overwrite) {
            return;
        }
        InputStream in = open(context, assetName);
        OutputStream out = null;
        try {
            // If the asset cannot be opened, no target file is created.
            if (in != null) {
                out = new FileOutputStream(target);
                copy(in, out);
            }
        } catch (IOException e) {
            LogTool.e(target + ": " + e);
        }
        // Both closes run after the try, even after an IOException. out may still be null here.
        close(in);
        close(out);
    }
}
