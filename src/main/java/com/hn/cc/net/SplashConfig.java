package com.hn.cc.net;

import com.google.gson.annotations.SerializedName;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

public class SplashConfig {
    @SerializedName("splashTimeoutMs")
    private int splashTimeoutMs;
    public native int O000O0O00OO0O0OOO0O();
    public native void O000O0O00OO0O0OOO0O(final int p0);
    @Override
    public native String toString();
    static {
        NativeLoader.registerNatives(221);
    }

    private int O000O0O00OO0O0OOO0O_() {
        return splashTimeoutMs;
    }

    private void O000O0O00OO0O0OOO0O_(final int p0) {
        splashTimeoutMs = p0;
    }

    private String toString_() {
        return JsonUtils.O000O0O00OO0O0OOO0O(this);
    }
}
