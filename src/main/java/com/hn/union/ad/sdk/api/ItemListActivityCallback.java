/*
 * Result callback for an ItemListResponse that keeps the Activity it was built with; onResult is
 * declared native, so its handling lies outside the Java code.
 */
package com.hn.union.ad.sdk.api;

import android.app.Activity;

import com.hn.cc.net.ItemListResponse;
import com.hn.cc.net.ResultCallback;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

class ItemListActivityCallback implements ResultCallback<ItemListResponse> {
    final Activity activity;

    static {
        NativeLoader.initNative(17);
    }

    ItemListActivityCallback(Activity act) {
        this.activity = act;
    }

    @Override
    native public void onResult(ItemListResponse paramT);
}
