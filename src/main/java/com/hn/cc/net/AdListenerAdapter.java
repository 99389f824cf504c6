/*
 * Gives every AdListener callback a default so that subclasses override only the events they need.
 * The public callbacks are declared native.
 */
package com.hn.cc.net;

import com.hn.union.ad.sdk.platform.HNAdError;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

/**
 * 广告回调的适配。
 */
public abstract class AdListenerAdapter implements AdListener {
    static {
        NativeLoader.registerNatives(130);
    }

    /**
     * 成功加载广告。
     */
    @Override
    public native void onAdReady();

    /**
     * 显示广告。
     */
    @Override
    public native void onAdShow();

    /**
     * 点击广告。
     */
    @Override
    public native void onAdClick();

    /**
     * 关闭广告。
     */
    @Override
    public native void onAdDismissed();

    /**
     * 广告奖励回调。
     */
    @Override
    public native void onAdReward();

    /**
     * 加载广告失败。
     *
     * @param error 失败原因。
     */
    @Override
    public native void onAdFailed(HNAdError error);

    /**
     * These private methods have empty bodies. Because they are private, subclasses cannot
     * override them and must override the public callbacks instead.
     */
    private void onAdReady_() {
    }

    private void onAdShow_() {
    }

    private void onAdClick_() {
    }

    private void onAdDismissed_() {
    }

    private void onAdReward_() {
    }

    private void onAdFailed_(HNAdError error) {
    }
}
