package com.hn.union.hnu.spg.tool;

import android.content.Context;

import com.hn.union.hnu.spg.intface.IHNUserDataEventResultListener;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;
import com.hn.cc.net.ResultCallback;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class UserDataEventTool {
    static {
        NativeLoader.registerNatives(136);
    }

    public static native void userDataEvent(final Context context,final JSONObject postObject,
                                                        final IHNUserDataEventResultListener listener);

    private static void userDataEvent_(final Context context, final JSONObject postObject,
                                       final IHNUserDataEventResultListener listener) {
        final ResultCallback<?> callback = new UserDataEventCallback(listener);
        List<NetTool.Header> headers = Arrays.asList(new NetTool.Header("appId", EPTool.getAppId(context)),
                new NetTool.Header("channelId", EPTool.getChannelId(context)));
        NetTool.postCommon(EPTool.getMetaDataFromApplication(context, "HN_SERVER_URL", "") + "/user/data",
                postObject.toString(), headers, response -> {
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
