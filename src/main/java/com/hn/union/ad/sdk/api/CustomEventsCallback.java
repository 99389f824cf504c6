package com.hn.union.ad.sdk.api;

import com.hn.cc.net.CustomEventsResponse;
import com.hn.cc.net.ResultCallback;
import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

class CustomEventsCallback implements ResultCallback<CustomEventsResponse> {
    final IHNCustomListener listener;

    static {
        NativeLoader.initNative(182);
    }

    CustomEventsCallback(IHNCustomListener adListener) {
        this.listener = adListener;
    }

    @Override
    native public void onResult(CustomEventsResponse paramT);
}
