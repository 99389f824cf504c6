/*
 * Data holder for one server-configured event: Gson maps the eventId, eventValue and eventSwitch
 * JSON members onto the private fields, and the accessors return them unchanged.
 * CustomEventsCallback reports an event only when its switch is true, and a missing eventSwitch
 * member leaves the field false.
 */
package com.hn.union.ad.sdk.api;

import com.google.gson.annotations.SerializedName;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

public class HNEventInfo {

    @SerializedName("eventId")
    private String eventId;

    @SerializedName("eventValue")
    private String eventValue;

    @SerializedName("eventSwitch")
    private boolean eventSwitch;

    public native String getEventId();

    public native String getEventValue();

    public native boolean isEventSwitch();

    static {
        NativeLoader.initNative(6);
    }

    private String getEventId_() {
        return eventId;
    }

    private String getEventValue_() {
        return eventValue;
    }

    private boolean isEventSwitch_() {
        return eventSwitch;
    }
}
