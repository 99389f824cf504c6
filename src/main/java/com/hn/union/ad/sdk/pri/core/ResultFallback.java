/*
 * Turns a config response into a loader.loadConfig call for the captured position id.
 * requestConfig_ creates one per server response. A null wrapper becomes a null config, which
 * loadConfig_ reports as failure code 2.
 */
package com.hn.union.ad.sdk.pri.core;

import com.hn.cc.net.DataWrapper;
import com.hn.cc.net.ResultCallback;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

class ResultFallback implements ResultCallback<DataWrapper> {
        final SplashAdLoader loader;
        final String posId;

        static {
            NativeLoader.load(133);
        }

        ResultFallback(SplashAdLoader loader, String posId) {
        this.loader = loader;
        this.posId = posId;
        }

        @Override
        public native void onResult(DataWrapper dw);

        private void onResult_(DataWrapper dw) {
            // Passes no request id, an ad count of 1 and no extras map.
            loader.loadConfig(dw == null ? null : dw.data, posId, null, 1, null);
        }
        }
