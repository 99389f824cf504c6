package com.hn.cc.net;

import android.content.Context;

import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

import java.util.HashSet;
import java.util.Set;

public class AdStateManager {
    private static String prefFileName;
    private static String prefKey;
    private static String cachedValue;
    static String currentStatus;
    private static int stateVersion;
    private static String stateUrl;
    public static Set<String> adIdSet;
    private static boolean initialized;

    public static native void init(final Context p0);

    public static native void O000O0O00OO0O0OOO0O(final Context p0, final String p1);

    static {
        NativeLoader.registerNatives(124);
        AdStateManager.prefFileName = ByteHelper.decode(new byte[]{}, new byte[]{});
        AdStateManager.prefKey = ByteHelper.decode(new byte[]{}, new byte[]{});
        AdStateManager.cachedValue = ByteHelper.decode(new byte[]{}, new byte[]{});
        AdStateManager.currentStatus = "";
        AdStateManager.stateVersion = 1;
        AdStateManager.stateUrl = ByteHelper.decode(new byte[]{}, new byte[]{});
        AdStateManager.adIdSet = new HashSet<String>();
        AdStateManager.initialized = false;
    }
}
