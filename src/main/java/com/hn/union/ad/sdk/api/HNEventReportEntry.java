/*
 * Posts one analytics event to the server's /event path and relays the server's verdict to an
 * optional listener. The body combines the event name, up to five string values, and the gameInfo
 * and personalRecommend state kept in HNAdEntry.
 */
package com.hn.union.ad.sdk.api;

import android.content.Context;

import com.hn.union.ad.sdk.platform.IHNEventReportListener;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;
import com.hn.union.hnu.spg.tool.LogTool;
import com.hn.union.hnu.spg.tool.NetTool;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HNEventReportEntry {

    public static native void setEventReportData(Context context, String eventName, String eventValue1, String eventValue2,
                                                 String eventValue3, String eventValue4, String eventValue5, IHNEventReportListener listener);

    static {
        NativeLoader.initNative(200);
    }

    private static void setEventReportData_(Context context, String eventName, String eventValue1, String eventValue2,
                                            String eventValue3, String eventValue4, String eventValue5,
                                            final IHNEventReportListener listener) {
        JSONArray values = new JSONArray();
        // Null values are skipped, so values holds only the non-null ones in argument order; for
        // example ("a", null, "b", null, null) gives ["a","b"].
        for (String value : new String[]{eventValue1, eventValue2, eventValue3, eventValue4, eventValue5}) {
            if (value != null) {
                values.put(value);
            }
        }
        JSONObject body = new JSONObject();
        // A JSONException, such as a null event name, is only logged. The post still goes out with
        // whatever members were added before it.
        try {
            body.put("event", eventName).put("values", values).put("gameInfo", HNAdEntry.gameInfo)
                    .put("personalRecommend", HNAdEntry.personalRecommend);
        } catch (JSONException e) {
            LogTool.e(e.toString());
        }
        NetTool.serverPost(context, "/event", body.toString(), response -> {
            // With a null listener the reply is not parsed at all.
            if (listener == null) {
                return;
            }
            try {
                JSONObject answer = new JSONObject(response);
                // Code 0 is success. Any other code reports the msg member, or an empty string
                // when msg is absent, which is optString's default.
                if (answer.getInt("code") == 0) {
                    listener.onSuccess();
                } else {
                    listener.onFailure(answer.optString("msg"));
                }
            } catch (Exception e) {
                // A response that cannot be parsed, or one with no integer code member, lands
                // here.
                listener.onFailure("no answer: " + e);
            }
        });
    }
}
