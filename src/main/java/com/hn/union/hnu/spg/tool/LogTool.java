/*
 * Writes log lines under one fixed tag through android.util.Log. The debug-level method prints
 * only when debug output is switched on. Debug output counts as on when the compile-time flag is
 * set, when debugMode is set, or when a marker file exists in external storage.
 */
package com.hn.union.hnu.spg.tool;

import android.os.Environment;
import android.util.Log;

import com.hn.cc.net.StringDecoder;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

import java.io.File;

public class LogTool {

    /**
     * Compile-time constant and false, so debug output depends on debugMode or on the marker file.
     */
    public static final boolean DEBUG_ENABLED = false;
    /**
     * Public and mutable, so any caller can switch debug logging on for the rest of the process.
     */
    public static boolean debugMode;
    public static final String logTag;
    private static final String logFileName;
    private static final String debugFilePath;

    static {
        NativeLoader.registerNatives(60);
        logTag = StringDecoder.decode(new byte[]{},
                new byte[]{});
        logFileName = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The marker file's path is fixed once, at class initialization, under the external
        // storage root.
        debugFilePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator
                + StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    public static native void i(String body);

    public static native void d(String body);

    public static native void e(String body);

    public static native void w(String body);

    public static native boolean isDebug();

    public static native boolean ifDebugFileExist();

    private static void i_(String body) {
        Log.i(logTag, body);
    }

    /**
     * Debug lines are dropped unless isDebug reports true; the other levels always print.
     */
    private static void d_(String body) {
        if (isDebug()) {
            Log.d(logTag, body);
        }
    }

    private static void e_(String body) {
        Log.e(logTag, body);
    }

    private static void w_(String body) {
        Log.w(logTag, body);
    }

    /**
     * Short-circuits left to right, so the file check runs only when both flags are false.
     */
    private static boolean isDebug_() {
        return DEBUG_ENABLED || debugMode || ifDebugFileExist();
    }

    /**
     * Checks the file system on every call, so the marker file can be added or removed while the
     * app runs and the change takes effect on the next check.
     */
    private static boolean ifDebugFileExist_() {
        return new File(debugFilePath).exists();
    }
}
