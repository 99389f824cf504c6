/*
 * Sends the exit-ad result on to the quit listener. onSuccess_ and onFail_ do the same two things:
 * they call onQuit on the listener and then finish the activity. The user ends up with the same
 * screen whatever the ad outcome was.
 */
package com.hn.union.hnu.pub;

import android.app.Activity;

import com.hn.union.ad.sdk.platform.IHNExitAdListener;
import com.hn.union.hnu.spg.intface.IHNQuitResultListener;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

class ExitAdCallback implements IHNExitAdListener {

    final Activity activity;
    final IHNQuitResultListener listener;

    ExitAdCallback(Activity activity, IHNQuitResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public native void onSuccess();

    @Override
    public native void onFail();

    static {
        NativeLoader.init(167);
    }

    private void onSuccess_() {
        listener.onQuit();
        activity.finish();
    }

    private void onFail_() {
        listener.onQuit();
        activity.finish();
    }
}
