/*
 * Permission listener that holds a loader, a position id and a raw map of extras. Both callbacks
 * are native, and no Java logic is shown for them.
 */
package com.hn.union.ad.sdk.pri.core;

import com.hn.cc.net.PermissionRequester;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

import java.util.Map;

class PermissionRequestWithExtras implements PermissionRequester.PermissionListener {
    final SplashAdLoader loader;

    final String posId;

    /**
     * Untyped Map whose contents are supplied by the creator.
     */
    final Map extras;

    static {
        NativeLoader.load(208);
    }

    PermissionRequestWithExtras(SplashAdLoader loader, String posId, Map extras) {
        this.loader = loader;
        this.posId = posId;
        this.extras = extras;
    }

    @Override
    public native void onPermissionReqFail();

    @Override
    public native void onPermissionReqSuccess();
}
