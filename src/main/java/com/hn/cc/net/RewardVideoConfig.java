package com.hn.cc.net;

import com.google.gson.annotations.SerializedName;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

public class RewardVideoConfig {
    @SerializedName("RewardVideoNoSee")
    private boolean rewardVideoNoSee;
    public native void O000O0O00OO0O0OOO0O(final boolean p0);
    public native boolean O000O0O00OO0O0OOO0O();
    @Override
    public native String toString();
    static {
        NativeLoader.registerNatives(181);
    }

    private void O000O0O00OO0O0OOO0O_(final boolean p0) {
        rewardVideoNoSee = p0;
    }

    private boolean O000O0O00OO0O0OOO0O_() {
        return rewardVideoNoSee;
    }

    private String toString_() {
        return JsonUtils.O000O0O00OO0O0OOO0O(this);
    }
}
