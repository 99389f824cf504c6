/*
 * Result callback for an ItemsResponse that keeps a boolean flag and an Activity fixed at
 * construction; onResult is declared native, so its handling lies outside the Java code.
 */
package com.hn.union.ad.sdk.api;

import android.app.Activity;

import com.hn.cc.net.ItemsResponse;
import com.hn.cc.net.ResultCallback;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

class ItemsFlagCallback implements ResultCallback<ItemsResponse> {
    final boolean flag;
    final Activity activity;

    static {
        NativeLoader.initNative(15);
    }

    ItemsFlagCallback(boolean flag, Activity act) {
        this.flag = flag;
        this.activity = act;
    }

    @Override
    native public void onResult(ItemsResponse paramT);
}
