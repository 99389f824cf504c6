/*
 * Builds ad objects by class name. An ad key and HNAdType resolve to a class name, and createAd_
 * loads that class by reflection and calls its (Context, HNAdType) constructor. The name is built
 * from the decoded KEY prefix, the ad key and a suffix, with "Ad" as the suffix for ads. The
 * public methods are native, and the private methods ending in an underscore hold the matching
 * Java logic.
 */
package com.hn.cc.net;

import android.content.Context;

import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.IHNAd;
import com.hn.union.ad.sdk.platform.IHNEntry;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;
import com.hn.union.hnu.spg.tool.LogTool;

/**
 * 广告实例的创建工厂。
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class AdFactory {
    private static final String KEY;

    static {
        NativeLoader.registerNatives(54);
        KEY = ByteHelper.decode(new byte[]{}, new byte[]{});
    }

    public static native IHNAd createAd(Context context, String key, HNAdType type);

    public static native IHNEntry O000O0O00OO0O0OOO0O(Context context, String key);

    public static native String getAdClassName(String key, HNAdType type);

    private static native String getClassName(String key, String value);

    // Any failure yields null after logging the key: a missing class, no matching constructor, a
    // throwing constructor or a failed cast to IHNAd. Callers must therefore handle null.
    private static IHNAd createAd_(Context context, String key, HNAdType type) {
        try {
            return (IHNAd) Class.forName(getAdClassName(key, type))
                    .getConstructor(Context.class, HNAdType.class).newInstance(context, type);
        } catch (Exception e) {
            LogTool.e("no adapter for " + key + ": " + e);
            return null;
        }
    }

    // The type argument is ignored, so every HNAdType for one key resolves to the same class name.
    // For prefix P and key k the result is P + k + "Ad".
    private static String getAdClassName_(String key, HNAdType type) {
        return getClassName(key, "Ad");
    }

    private static String getClassName_(String key, String value) {
        return KEY + key + value;
    }
}
