/*
 * Loads the native library named dornezo when the class is first initialized, then offers four
 * static methods that each pass their integer straight to the native int_.
 */
package com.dornezo.shell.runtime.jni.library.loader;

public final class NativeLoader {

	private NativeLoader() {
	}

    static {
        System.loadLibrary("dornezo");
    }

    public static native void int_(int seq);

    public static void registerNatives(int seq) {
        int_(seq);
    }

    public static void initNative(int seq) {
        int_(seq);
    }

    public static void load(int seq) {
        int_(seq);
    }

    public static void init(int seq) {
        int_(seq);
    }
}
