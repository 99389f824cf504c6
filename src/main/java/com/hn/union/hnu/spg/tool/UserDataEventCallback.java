package com.hn.union.hnu.spg.tool;

import com.hn.cc.net.ResultCallback;
import com.hn.union.hnu.spg.intface.IHNUserDataEventResultListener;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

/**
 * Adapts a ResultCallback to an IHNUserDataEventResultListener and forwards success or the error
 * message to the listener unchanged.
 */
class UserDataEventCallback implements ResultCallback {

    final IHNUserDataEventResultListener listener;

    static {
        NativeLoader.registerNatives(11);
    }

    UserDataEventCallback(IHNUserDataEventResultListener listener) {
        this.listener = listener;
    }

    @Override
    public native void onSuccess();

    @Override
    public native void onFailure(String errorMsg);

    /**
     * Carries no data; it only signals that the server answered with code 0.
     */
    private void onSuccess_() {
        listener.onSuccess();
    }

    private void onFailure_(String errorMsg) {
        listener.onFailure(errorMsg);
    }
}
