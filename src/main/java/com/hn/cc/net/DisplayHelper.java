package com.hn.cc.net;

import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

public class DisplayHelper {
    public static native void O000O0O00OO0O0OOO0O(final int p0);

    static {
        NativeLoader.registerNatives(138);
    }
}
