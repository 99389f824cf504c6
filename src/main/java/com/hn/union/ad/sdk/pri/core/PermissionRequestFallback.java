/*
 * Permission callback for splash loading that continues by asking the loader to fetch the ad
 * config for the captured position id. The outcome of the permission request does not matter.
 * SplashAdLoader.load_ creates one for splash ads.
 */
package com.hn.union.ad.sdk.pri.core;

import com.hn.cc.net.PermissionRequester;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

class PermissionRequestFallback implements PermissionRequester.PermissionListener {
        final SplashAdLoader loader;

        final String posId;

        static {
            NativeLoader.load(21);
        }

        PermissionRequestFallback(SplashAdLoader loader, String posId) {
        this.loader = loader;
        this.posId = posId;
        }

        @Override
        public native void onPermissionReqSuccess();

        @Override
        public native void onPermissionReqFail();

        private void onPermissionReqSuccess_() {
            loader.requestConfig(posId);
        }

        /**
         * Failure takes the same path as success, so a denied permission still lets the config
         * request go ahead.
         */
        private void onPermissionReqFail_() {
            loader.requestConfig(posId);
        }
        }
