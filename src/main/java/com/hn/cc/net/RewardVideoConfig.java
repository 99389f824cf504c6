/*
 * Gson-mapped config with one boolean read from the JSON key "RewardVideoNoSee". The private
 * helpers get and set it, and toString_ serialises through JsonUtils, e.g.
 * {"RewardVideoNoSee":true}.
 */
package com.hn.cc.net;

import com.google.gson.annotations.SerializedName;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

public class RewardVideoConfig {
    /**
     * The key is capitalised as written here. A missing key leaves the field false.
     */
    @SerializedName("RewardVideoNoSee")
    private boolean rewardVideoNoSee;
    public native void setRewardVideoNoSee(final boolean rewardVideoNoSee);
    public native boolean isRewardVideoNoSee();
    @Override
    public native String toString();
    static {
        NativeLoader.registerNatives(181);
    }

    private void setRewardVideoNoSee_(final boolean rewardVideoNoSee) {
        this.rewardVideoNoSee = rewardVideoNoSee;
    }

    private boolean isRewardVideoNoSee_() {
        return rewardVideoNoSee;
    }

    private String toString_() {
        return JsonUtils.toJson(this);
    }
}
