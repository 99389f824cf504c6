/*
 * Deferred splash show that HNSplashMgr.showSplash_ posts from a background thread; first holds
 * the ad id and second the group id. run_ repeats showSplash(first, second) so that loading
 * happens on the main thread.
 */
package com.hn.union.ad.sdk.api;

import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

class SplashShowRunnable implements Runnable {
    final HNSplashMgr mgr;
    final String first;
    final String second;

    SplashShowRunnable(HNSplashMgr instance, String firstValue, String secondValue) {
        this.mgr = instance;
        this.first = firstValue;
        this.second = secondValue;
    }

    static {
        NativeLoader.initNative(36);
    }

    @Override
    native public void run();

    private void run_() {
        mgr.showSplash(first, second);
    }
}
