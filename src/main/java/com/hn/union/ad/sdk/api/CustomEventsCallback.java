/*
 * Turns a custom-events server response into calls on an IHNCustomListener. A null response or a
 * non-zero code becomes onFailure. Otherwise each event whose switch is on is reported through
 * HNEventReportEntry, and the response params reach onSuccess as a JSONObject.
 */
package com.hn.union.ad.sdk.api;

import com.hn.cc.net.CustomEventsResponse;
import com.hn.cc.net.ResultCallback;
import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

import org.json.JSONObject;

class CustomEventsCallback implements ResultCallback<CustomEventsResponse> {
    /**
     * Receives the outcome of the response; onResult_ calls onFailure or onSuccess on it, not
     * both.
     */
    final IHNCustomListener listener;

    static {
        NativeLoader.initNative(182);
    }

    CustomEventsCallback(IHNCustomListener adListener) {
        this.listener = adListener;
    }

    @Override
    native public void onResult(CustomEventsResponse paramT);

    private void onResult_(CustomEventsResponse paramT) {
        // HNToolsEntry passes null when the raw response is null; that case reports the fixed text
        // "no answer", and any non-zero code passes the server's msg on instead.
        if (paramT == null || paramT.code != 0) {
            listener.onFailure(paramT == null ? "no answer" : paramT.msg);
            return;
        }
        if (paramT.events != null) {
            for (HNEventInfo event : paramT.events) {
                if (event.isEventSwitch()) {
                    // Only the event id and value are sent. In setEventReportData_ the three null
                    // value slots are dropped from the values array, and the null listener means
                    // the server's reply is not parsed.
                    HNEventReportEntry.setEventReportData(HNAdEntry.appContext, event.getEventId(), event.getEventValue(),
                            null, null, null, null, null);
                }
            }
        }
        // Missing params still count as success and yield an empty JSONObject.
        listener.onSuccess(paramT.params == null ? new JSONObject() : new JSONObject(paramT.params));
    }
}
