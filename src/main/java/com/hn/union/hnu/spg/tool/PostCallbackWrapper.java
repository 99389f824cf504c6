package com.hn.union.hnu.spg.tool;

import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

/**
 * Wraps a PostCallback so each response is logged at debug level before it is passed on unchanged.
 */
class PostCallbackWrapper implements NetTool.PostCallback {
    final NetTool.PostCallback callback;

    static {
        NativeLoader.registerNatives(49);
    }

    PostCallbackWrapper(NetTool.PostCallback callback) {
        this.callback = callback;
    }

    @Override
    public native void callback(String response);

    /**
     * The log line is written first, so a failure in the wrapped callback still leaves the
     * response in the log.
     */
    private void callback_(String response) {
        LogTool.d("response: " + response);
        callback.callback(response);
    }
}
