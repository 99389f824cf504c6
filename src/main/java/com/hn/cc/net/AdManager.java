package com.hn.cc.net;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.hn.union.ad.sdk.api.HNAd;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 广告管理类。
 */
@SuppressWarnings("unused")
public class AdManager {

    static {
        NativeLoader.registerNatives(202);
    }

    private static AdManager instance = new AdManager();
    private static Map<String, HNAd> ads = new HashMap<>();

    private AdManager() {}

    private native Set O000O0O00OO0O0OOO0O();

    public static native AdManager O000O0O00OO0O0OOOO0();

    public native HNAd O000O0O00OO0O0OOO0O(Activity activity, AdRequest request, IHNAdListener listener);

    public native HNAd O000O0O00OO0O0OOO0O(String key);

    public native HNAd O000O0O00OO0O0OOO0O(String key, boolean flag);

    public native void O000O0O00OO0O0OOO0O(Intent intent);

    public native void O000O0O00OO0O0OOO0O(Configuration newConfig);

    public native void O000O0O00OO0O0OOO0O(Bundle bundle);

    public native HNAd O000O0O00OO0O0OOOO0(String key);

    public native HNAd O000O0O00OO0OO0O0OO(String key);

    public native void O000O0O00OO0OO0O0OO();

    public native void O000O0O00OO0OO0OO0O();

    public native void O000O0O00OO0OO0OOO0();

    public native void O000O0O00OO0OOO0O0O();

    public native void O000O0O00OO0OOO0OO0();

    public native void O000O0O00OO0OOOO0O0();

    private static AdManager O000O0O00OO0O0OOOO0_() {
        return instance;
    }

    private HNAd O000O0O00OO0O0OOO0O_(Activity activity, AdRequest request, IHNAdListener listener) {
        HNAd ad = new HNAd(activity, request, listener);
        ads.put(request.key, ad);
        ad.load();
        return ad;
    }

    private HNAd O000O0O00OO0O0OOO0O_(String key) {
        return ads.get(key);
    }

    private HNAd O000O0O00OO0O0OOOO0_(String key) {
        HNAd ad = ads.get(key);
        if (ad != null) {
            ad.show();
        }
        return ad;
    }

    private HNAd O000O0O00OO0OO0O0OO_(String key) {
        HNAd ad = ads.remove(key);
        if (ad != null) {
            ad.destroy();
        }
        return ad;
    }

    private void O000O0O00OO0O0OOO0O_(Intent intent) {
        ads.values().forEach(ad -> ad.onNewIntent(intent));
    }

    private void O000O0O00OO0O0OOO0O_(Configuration newConfig) {
        ads.values().forEach(ad -> ad.onConfigurationChanged(newConfig));
    }

    private void O000O0O00OO0O0OOO0O_(Bundle bundle) {
        ads.values().forEach(ad -> ad.onSaveInstanceState(bundle));
    }

    private void O000O0O00OO0OO0O0OO_() {
        ads.values().forEach(HNAd::destroy);
        ads.clear();
    }

    private void O000O0O00OO0OO0OO0O_() {
        ads.values().forEach(HNAd::onPause);
    }

    private void O000O0O00OO0OO0OOO0_() {
        ads.values().forEach(HNAd::onRestart);
    }

    private void O000O0O00OO0OOO0O0O_() {
        ads.values().forEach(HNAd::onResume);
    }

    private void O000O0O00OO0OOO0OO0_() {
        ads.values().forEach(HNAd::onStart);
    }

    private void O000O0O00OO0OOOO0O0_() {
        ads.values().forEach(HNAd::onStop);
    }
}
