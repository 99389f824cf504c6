package com.hn.union.ad.sdk.api;

import android.app.Activity;

import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

public class HNToolsEntry {

    public static native void requestCustomEvents(final Activity activity, final IHNCustomListener adListener);

    static {
        NativeLoader.initNative(176);
    }
}
