package com.hn.union.hnu.spg.tool;

import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

/**
 * Carries a finished GET's response back to the main looper and delivers it to the callback of the
 * PostRunnable that fetched it.
 */
class PostResponseRunnable implements Runnable {
    final PostRunnable owner;
    final String response;

    static {
        NativeLoader.registerNatives(115);
    }

    PostResponseRunnable(PostRunnable owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public native void run();

    /**
     * Reads the callback from owner, so the delivery goes to whatever callback that PostRunnable
     * was built with.
     */
    private void run_() {
        owner.callback.callback(response);
    }
}
