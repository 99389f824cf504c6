package com.hn.union.hnu.spg.tool;

import android.content.Context;

import com.hn.union.hnu.spg.intface.IHNUserDataEventResultListener;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

import org.json.JSONObject;

public class UserDataEventTool {
    static {
        NativeLoader.registerNatives(136);
    }

    public static native void userDataEvent(final Context context,final JSONObject postObject,
                                                        final IHNUserDataEventResultListener listener);
}
