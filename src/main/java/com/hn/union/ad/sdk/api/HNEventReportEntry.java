package com.hn.union.ad.sdk.api;

import android.content.Context;

import com.hn.union.ad.sdk.platform.IHNEventReportListener;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

public class HNEventReportEntry {

    public static native void setEventReportData(Context context, String eventName, String eventValue1, String eventValue2,
                                                 String eventValue3, String eventValue4, String eventValue5, IHNEventReportListener listener);

    static {
        NativeLoader.initNative(200);
    }

}
