package com.hn.cc.net;

import com.hn.union.hnu.spg.intface.IHNQuitResultListener;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

class BaseAdActivity$QuitListener implements IHNQuitResultListener {

    final BaseAdActivity activity;

    static {
        NativeLoader.registerNatives(146);
    }

    BaseAdActivity$QuitListener(BaseAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onQuit();

    @Override
    public native void onCancel();

    private void onQuit_() {
        activity.releaseAds();
    }

    private void onCancel_() {
    }
}
