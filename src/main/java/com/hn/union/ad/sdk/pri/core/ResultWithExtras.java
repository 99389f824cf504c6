/*
 * Result callback that holds a loader, a position id and a raw map of extras. Its only callback,
 * onResult, is native.
 */
package com.hn.union.ad.sdk.pri.core;

import com.hn.cc.net.DataWrapper;
import com.hn.cc.net.ResultCallback;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

import java.util.Map;

class ResultWithExtras implements ResultCallback<DataWrapper> {
    final SplashAdLoader loader;

    final String posId;

    final Map extras;

    static {
        NativeLoader.load(159);
    }

    ResultWithExtras(SplashAdLoader loader, String posId, Map extras) {
        this.loader = loader;
        this.posId = posId;
        this.extras = extras;
    }

    @Override
    public native void onResult(DataWrapper dw);
}
