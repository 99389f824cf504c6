/*
 * Wrapper that HNAdEntry attaches to its PermissionRequester in place of the caller's listener.
 * Its private methods pass failure and success straight through to the wrapped listener, which
 * must not be null for them to complete.
 */
package com.hn.union.ad.sdk.api;

import com.hn.cc.net.PermissionRequester;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

class PermissionListenerWrapper implements PermissionRequester.PermissionListener {
    final PermissionRequester.PermissionListener listener;

    static {
        NativeLoader.initNative(13);
    }

    PermissionListenerWrapper(PermissionRequester.PermissionListener listener) {
        this.listener = listener;
    }

    @Override
    native public void onPermissionReqFail();

    @Override
    native public void onPermissionReqSuccess();

    private void onPermissionReqFail_() {
        listener.onPermissionReqFail();
    }

    private void onPermissionReqSuccess_() {
        listener.onPermissionReqSuccess();
    }
}
