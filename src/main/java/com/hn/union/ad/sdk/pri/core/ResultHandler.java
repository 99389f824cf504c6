/*
 * Result callback that holds a loader, a position id and a request id. onResult is native, and the
 * class has no Java logic of its own.
 */
package com.hn.union.ad.sdk.pri.core;

import com.hn.cc.net.DataWrapper;
import com.hn.cc.net.ResultCallback;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

class ResultHandler implements ResultCallback<DataWrapper> {
        final SplashAdLoader loader;
        final String posId;

        final String requestId;

        static {
            NativeLoader.load(100);
        }

        ResultHandler(SplashAdLoader loader, String posId, String requestId) {
        this.loader = loader;
        this.posId = posId;
        this.requestId = requestId;
        }

        @Override
        public native void onResult(DataWrapper dw);
        }
