/*
 * Posts a caller-built JSON object to the server path "/user/data" through NetTool.serverPost. It
 * reads the server's code field to report success or failure to the listener, through a
 * UserDataEventCallback. The caller's object is sent as given, without added fields.
 */
package com.hn.union.hnu.spg.tool;

import android.content.Context;

import com.hn.union.hnu.spg.intface.IHNUserDataEventResultListener;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;
import com.hn.cc.net.ResultCallback;

import org.json.JSONObject;

public class UserDataEventTool {
    static {
        NativeLoader.registerNatives(136);
    }

    public static native void userDataEvent(final Context context,final JSONObject postObject,
                                                        final IHNUserDataEventResultListener listener);

    /**
     * postObject must not be null, because toString is called on it before any request starts.
     */
    private static void userDataEvent_(final Context context, final JSONObject postObject,
                                       final IHNUserDataEventResultListener listener) {
        final ResultCallback<?> callback = new UserDataEventCallback(listener);
        // A code of 0 means success, and any other code passes along "msg", or "" when absent. A
        // null response, non-JSON text or a missing code ends in the catch with a "no answer: "
        // prefix. The lambda is the last callback in the chain, so it runs on the main looper.
        NetTool.serverPost(context, "/user/data", postObject.toString(), response -> {
            try {
                JSONObject answer = new JSONObject(response);
                if (answer.getInt("code") == 0) {
                    callback.onSuccess();
                } else {
                    callback.onFailure(answer.optString("msg"));
                }
            } catch (Exception e) {
                callback.onFailure("no answer: " + e);
            }
        });
    }
}
