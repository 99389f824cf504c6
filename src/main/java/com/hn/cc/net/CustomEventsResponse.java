/*
 * Response body: status code, message, free-form parameters and a list of event entries.
 */
package com.hn.cc.net;

import com.hn.union.ad.sdk.api.HNEventInfo;

import java.util.List;
import java.util.Map;

public class CustomEventsResponse {
    public int code;
    public String msg;
    public Map<String, Object> params;
    public List<HNEventInfo> events;
}
