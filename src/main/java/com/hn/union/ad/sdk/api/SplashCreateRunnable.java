/*
 * Deferred splash creation that HNSplashMgr.createSplash_ posts to the main looper when it is
 * called off the main thread. run_ calls createSplash with the saved listener, and on the main
 * thread that call builds the ad directly.
 */
package com.hn.union.ad.sdk.api;

import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

class SplashCreateRunnable implements Runnable {
    final HNSplashMgr mgr;
    final IHNAdListener listener;

    SplashCreateRunnable(HNSplashMgr instance, IHNAdListener splashListener) {
        this.mgr = instance;
        this.listener = splashListener;
    }

    static {
        NativeLoader.initNative(37);
    }

    @Override
    native public void run();

    private void run_() {
        mgr.createSplash(listener);
    }
}
