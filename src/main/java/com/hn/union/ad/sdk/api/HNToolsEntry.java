/*
 * Fetches the custom-events configuration from the server's /custom/events path and hands it to a
 * new CustomEventsCallback. A null raw response becomes a null CustomEventsResponse, which the
 * callback reports as a failure with "no answer". Otherwise the JSON is parsed into
 * CustomEventsResponse before the callback runs.
 */
package com.hn.union.ad.sdk.api;

import android.app.Activity;

import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;
import com.hn.cc.net.CustomEventsResponse;
import com.hn.cc.net.JsonUtils;
import com.hn.union.hnu.spg.tool.NetTool;

public class HNToolsEntry {

    public static native void requestCustomEvents(final Activity activity, final IHNCustomListener adListener);

    static {
        NativeLoader.initNative(176);
    }

    private static void requestCustomEvents_(final Activity activity, final IHNCustomListener adListener) {
        NetTool.serverGet(activity, "/custom/events", response -> new CustomEventsCallback(adListener).onResult(response == null ? null
                        : JsonUtils.fromJson(response, CustomEventsResponse.class)));
    }
}
