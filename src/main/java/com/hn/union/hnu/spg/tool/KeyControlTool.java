package com.hn.union.hnu.spg.tool;

import android.content.Context;

import com.hn.union.hnu.spg.intface.IHNKeyControlResultListener;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

import java.util.ArrayList;
import java.util.Map;

public class KeyControlTool {
    static {
        NativeLoader.registerNatives(190);
    }

    public static native void keyControl(final Context context, ArrayList<String> keys,
                                  final IHNKeyControlResultListener listener);

    public static native void keyControl(final Context context, ArrayList<String> keys,
                                  Map<String, Object> extraParams, final IHNKeyControlResultListener listener);
}
