package com.hn.union.hnu.spg.tool;

import android.os.Handler;
import android.os.Looper;

import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

import java.util.List;

/**
 * A Thread that performs one HTTP exchange with a body, and then posts the response back to the
 * main looper. It holds the URL, both timeouts, the header list, the body and the callback. It is
 * started once per request by NetTool.postWithHeaders_.
 */
class RequestThread extends Thread {
    final String url;
    final int connectTimeout;
    final int readTimeout;
    /**
     * Raw List, iterated by NetTool.exchange as Header objects.
     */
    final List headers;
    final String body;
    final NetTool.PostCallback callback;

    static {
        NativeLoader.registerNatives(39);
    }

    RequestThread(String url, int connectTimeout, int readTimeout, List headers, String body,
                  NetTool.PostCallback callback) {
        this.url = url;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.headers = headers;
        this.body = body;
        this.callback = callback;
    }

    @Override
    public native void run();

    /**
     * A non-null body makes exchange send a POST; a null body would make the same thread send a
     * GET.
     */
    private void run_() {
        String response = NetTool.exchange(url, connectTimeout, readTimeout, headers, body);
        new Handler(Looper.getMainLooper()).post(new RequestResponseRunnable(this, response));
    }
}
