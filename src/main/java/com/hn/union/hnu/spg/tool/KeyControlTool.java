/*
 * Sends a list of keys, merged with optional extra parameters, as one JSON object to the server
 * path "/key/control". The caller hears back through a KeyControlCallback wrapping its listener.
 * The three-argument form forwards to the four-argument form with no extras.
 */
package com.hn.union.hnu.spg.tool;

import android.content.Context;

import com.hn.union.hnu.spg.intface.IHNKeyControlResultListener;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;
import com.hn.cc.net.JsonCallback;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KeyControlTool {
    static {
        NativeLoader.registerNatives(190);
    }

    public static native void keyControl(final Context context, ArrayList<String> keys,
                                  final IHNKeyControlResultListener listener);

    public static native void keyControl(final Context context, ArrayList<String> keys,
                                  Map<String, Object> extraParams, final IHNKeyControlResultListener listener);

    /**
     * Passes null extras, which the four-argument body turns into an empty JSON object.
     */
    private static void keyControl_(final Context context, ArrayList<String> keys,
                                    final IHNKeyControlResultListener listener) {
        keyControl(context, keys, null, listener);
    }

    private static void keyControl_(final Context context, ArrayList<String> keys,
                                    Map<String, Object> extraParams, final IHNKeyControlResultListener listener) {
        final JsonCallback callback = new KeyControlCallback(listener);
        // Extras become top-level JSON fields; "keys" is written afterwards, so an extra entry
        // named "keys" is replaced by the key list.
        JSONObject body = extraParams == null ? new JSONObject() : new JSONObject(extraParams);
        try {
            body.put("keys", new JSONArray(keys));
        } catch (JSONException e) {
            // Reports the JSON error through the same callback and stops before any network call
            // is made.
            callback.onFailure(e.toString());
            return;
        }
        // A code of 0 delivers the "data" object. Any other code delivers "msg", or "" if msg is
        // absent. A null or non-JSON response, a missing code, or code 0 without a "data" object
        // all end in the catch, with a "no answer: " prefix.
        NetTool.serverPost(context, "/key/control", body.toString(), response -> {
            try {
                JSONObject answer = new JSONObject(response);
                if (answer.getInt("code") == 0) {
                    callback.onSuccess(answer.getJSONObject("data"));
                } else {
                    callback.onFailure(answer.optString("msg"));
                }
            } catch (Exception e) {
                callback.onFailure("no answer: " + e);
            }
        });
    }
}
