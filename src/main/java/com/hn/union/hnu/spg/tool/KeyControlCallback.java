/*
 * Adapts a JsonCallback to the caller's IHNKeyControlResultListener, passing the success JSON or
 * the error message straight through to it.
 */
package com.hn.union.hnu.spg.tool;

import com.hn.cc.net.JsonCallback;
import com.hn.union.hnu.spg.intface.IHNKeyControlResultListener;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

import org.json.JSONObject;

class KeyControlCallback implements JsonCallback {
    final IHNKeyControlResultListener listener;

    static {
        NativeLoader.registerNatives(111);
    }

    KeyControlCallback(IHNKeyControlResultListener listener) {
        this.listener = listener;
    }

    @Override
    public native void onSuccess(JSONObject result);

    @Override
    public native void onFailure(String errorMsg);

    /**
     * Hands over the server's "data" object exactly as KeyControlTool extracted it.
     */
    private void onSuccess_(JSONObject result) {
        listener.onSuccess(result);
    }

    private void onFailure_(String errorMsg) {
        listener.onFailure(errorMsg);
    }
}
