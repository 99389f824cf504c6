package com.hn.union.hnu.spg.tool;

import android.os.Handler;
import android.os.Looper;

import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

import java.util.List;

/**
 * Performs one GET off the main thread and hands its result to the main looper. It holds the URL,
 * both timeouts, the raw header list and the callback until run is called.
 */
class PostRunnable implements Runnable {
    final String url;
    final int connectTimeout;
    final int readTimeout;
    /**
     * Raw List, passed unchecked to NetTool.exchange, which iterates it as Header objects; any
     * other element type fails there at run time.
     */
    final List headers;
    final NetTool.PostCallback callback;

    static {
        NativeLoader.registerNatives(42);
    }

    PostRunnable(String url, int connectTimeout, int readTimeout, List headers,
                 NetTool.PostCallback callback) {
        this.url = url;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.headers = headers;
        this.callback = callback;
    }

    @Override
    public native void run();

    /**
     * A null body makes exchange send a GET. The result, null on failure, is posted to the main
     * looper, so the callback always runs on the UI thread.
     */
    private void run_() {
        String response = NetTool.exchange(url, connectTimeout, readTimeout, headers, null);
        new Handler(Looper.getMainLooper()).post(new PostResponseRunnable(this, response));
    }
}
