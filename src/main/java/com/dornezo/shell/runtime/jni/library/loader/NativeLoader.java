package com.dornezo.shell.runtime.jni.library.loader;

public final class NativeLoader {

	private NativeLoader() {
	}

    static {
        System.loadLibrary("");
    }

    public static native void int_(int seq);
}
