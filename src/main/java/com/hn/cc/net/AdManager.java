/*
 * Holds every loaded HNAd in one process-wide registry keyed by AdRequest.key, behind a single
 * instance created eagerly. Loading builds the ad, stores it and then starts it. Showing and
 * destroying look the ad up by key, do nothing for an unknown key and return the lookup result,
 * which may be null. Each lifecycle method passes the matching Activity event to every stored ad,
 * and onDestroy also empties the registry.
 */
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
    /**
     * This static HashMap is shared by every caller and has no synchronization. Loading a key that
     * is already present replaces the earlier entry without destroying the earlier ad.
     */
    private static Map<String, HNAd> ads = new HashMap<>();

    private AdManager() {}

    private native Set O000O0O00OO0O0OOO0O();

    public static native AdManager getInstance();

    public native HNAd loadAd(Activity activity, AdRequest request, IHNAdListener listener);

    public native HNAd getAd(String key);

    public native HNAd O000O0O00OO0O0OOO0O(String key, boolean flag);

    public native void onNewIntent(Intent intent);

    public native void onConfigurationChanged(Configuration newConfig);

    public native void onSaveInstanceState(Bundle bundle);

    public native HNAd showAd(String key);

    public native HNAd destroyAd(String key);

    public native void onDestroy();

    public native void onPause();

    public native void onRestart();

    public native void onResume();

    public native void onStart();

    public native void onStop();

    private static AdManager getInstance_() {
        return instance;
    }

    private HNAd loadAd_(Activity activity, AdRequest request, IHNAdListener listener) {
        HNAd ad = new HNAd(activity, request, listener);
        // The ad is stored before load() runs, so it stays registered under its key even if load()
        // throws.
        ads.put(request.key, ad);
        ad.load();
        return ad;
    }

    private HNAd getAd_(String key) {
        return ads.get(key);
    }

    private HNAd showAd_(String key) {
        HNAd ad = ads.get(key);
        if (ad != null) {
            ad.show();
        }
        return ad;
    }

    private HNAd destroyAd_(String key) {
        // The entry is removed before destroy() runs, so it is gone even if destroy() throws. The
        // return value is the removed ad, or null if the key was absent.
        HNAd ad = ads.remove(key);
        if (ad != null) {
            ad.destroy();
        }
        return ad;
    }

    private void onNewIntent_(Intent intent) {
        ads.values().forEach(ad -> ad.onNewIntent(intent));
    }

    private void onConfigurationChanged_(Configuration newConfig) {
        ads.values().forEach(ad -> ad.onConfigurationChanged(newConfig));
    }

    private void onSaveInstanceState_(Bundle bundle) {
        ads.values().forEach(ad -> ad.onSaveInstanceState(bundle));
    }

    private void onDestroy_() {
        // Every ad is destroyed while still in the map, and the map is cleared only afterwards.
        ads.values().forEach(HNAd::destroy);
        ads.clear();
    }

    private void onPause_() {
        ads.values().forEach(HNAd::onPause);
    }

    private void onRestart_() {
        ads.values().forEach(HNAd::onRestart);
    }

    private void onResume_() {
        ads.values().forEach(HNAd::onResume);
    }

    private void onStart_() {
        ads.values().forEach(HNAd::onStart);
    }

    private void onStop_() {
        ads.values().forEach(HNAd::onStop);
    }
}
