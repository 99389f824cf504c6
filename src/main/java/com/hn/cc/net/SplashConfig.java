/*
 * Gson-mapped config holding one int from the JSON key "splashTimeoutMs". The private helpers get
 * and set it, and toString_ serialises through JsonUtils, e.g. {"splashTimeoutMs":3000}.
 */
package com.hn.cc.net;

import com.google.gson.annotations.SerializedName;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

public class SplashConfig {
    /**
     * A missing key leaves the field 0 after parsing.
     */
    @SerializedName("splashTimeoutMs")
    private int splashTimeoutMs;
    public native int getSplashTimeoutMs();
    public native void setSplashTimeoutMs(final int splashTimeoutMs);
    @Override
    public native String toString();
    static {
        NativeLoader.registerNatives(221);
    }

    private int getSplashTimeoutMs_() {
        return splashTimeoutMs;
    }

    private void setSplashTimeoutMs_(final int splashTimeoutMs) {
        this.splashTimeoutMs = splashTimeoutMs;
    }

    private String toString_() {
        return JsonUtils.toJson(this);
    }
}
