/*
 * Permission listener that holds a loader, a position id and a request id for its callbacks. Both
 * callbacks are native, and the class has no Java logic of its own.
 */
package com.hn.union.ad.sdk.pri.core;

import com.hn.cc.net.PermissionRequester;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

class PermissionRequestHandler implements PermissionRequester.PermissionListener {
       final SplashAdLoader loader;
        final String posId;

       /**
        * Kept next to posId so the callbacks can tie the result to one request.
        */
       final String requestId;

        static {
            NativeLoader.load(107);
        }

        PermissionRequestHandler(SplashAdLoader loader, String posId, String requestId) {
        this.loader = loader;
        this.posId = posId;
        this.requestId = requestId;
        }

        @Override
        public native void onPermissionReqFail();

        @Override
        public native void onPermissionReqSuccess();
        }
