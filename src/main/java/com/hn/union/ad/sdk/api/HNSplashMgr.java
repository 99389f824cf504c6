/*
 * Process-wide singleton that owns the splash activity and its HNSplashAd, and sends each activity
 * callback first to that ad and then to HNAdEntry. onCreate must run before the splash calls,
 * since createSplash and the HNAdEntry forwards use the stored activity. createSplash must in turn
 * come before showSplash and entryAdScenario, which use splashAd directly. Creating and showing
 * are moved to the main looper when called from another thread, by posting SplashCreateRunnable or
 * SplashShowRunnable, which call the same method again on the main thread.
 */
package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.os.Handler;
import android.os.Looper;

import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.hn.union.ad.sdk.pri.core.HNSplashAd;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

public class HNSplashMgr {

    /**
     * Null until createSplash_ runs; every forward except showSplash_ and entryAdScenario_ checks
     * it first.
     */
    private HNSplashAd splashAd;

    /**
     * Activity from the last onCreate; the HNAdEntry forwards pass this one rather than taking it
     * from the caller.
     */
    private Activity activity;
    /**
     * Only stored and returned; nothing else in this class reads it.
     */
    private String splashEntryClsNm;

    private HNSplashMgr() {

    }

    /**
     * Built lazily by getInstance_ on first use and reused after that.
     */
    private static HNSplashMgr sharedInstance;

    static {
        NativeLoader.initNative(227);
    }

    public static native synchronized HNSplashMgr getInstance();

    public native void setSplashEntryClsNm(String splashEntryClsNm);

    public native String getSplashEntryClsNm();

    public native void onCreate(Activity activity, Bundle savedInstanceState);

    public native void onNewIntent(Intent intent);

    public native void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public native void onRestart();

    public native void onStart();

    public native void onResume();

    public native void onPause();

    public native void onStop();

    public native void onDestroy();

    public native void onSaveInstanceState(Bundle outState);

    public native void onConfigurationChanged(Configuration newConfig);

    public native boolean onKeyDown(int keyCode, KeyEvent event);

    public native void onRequestPermissionsResult(Activity originActivity, int requestCode,
                                                  String[] permissions, int[] grantResults);

    public native void createSplash(ViewGroup adContainer, final IHNAdListener adListener);

    public native void createSplash(IHNAdListener adListener);

    public native void showSplash(String adId);

    public native void showSplash(String adId, String groupId);

    public native void entryAdScenario(String adId);

    private static HNSplashMgr getInstance_() {
        if (sharedInstance == null) {
            sharedInstance = new HNSplashMgr();
        }
        return sharedInstance;
    }

    private void setSplashEntryClsNm_(String splashEntryClsNm) {
        this.splashEntryClsNm = splashEntryClsNm;
    }

    private String getSplashEntryClsNm_() {
        return splashEntryClsNm;
    }

    private void onCreate_(Activity activity, Bundle savedInstanceState) {
        this.activity = activity;
        // Also makes this activity HNAdEntry's current activity, which decides whether its
        // AdManager forwards run.
        HNAdEntry.onActivityCreate(activity);
    }

    private void onNewIntent_(Intent intent) {
        if (splashAd != null) {
            splashAd.onNewIntent(intent);
        }
        // The splash ad gets the callback before HNAdEntry does, and the same order holds for each
        // lifecycle forward below.
        HNAdEntry.onNewIntent(activity, intent);
    }

    private void onActivityResult_(Activity activity, int requestCode, int resultCode, Intent data) {
        HNAdEntry.onActivityResult(activity, requestCode, resultCode, data);
    }

    private void onRestart_() {
        if (splashAd != null) {
            splashAd.onRestart();
        }
        HNAdEntry.onRestart(activity);
    }

    private void onStart_() {
        if (splashAd != null) {
            splashAd.onStart();
        }
        HNAdEntry.onStart(activity);
    }

    private void onResume_() {
        if (splashAd != null) {
            splashAd.onResume();
        }
        HNAdEntry.onResume(activity);
    }

    private void onPause_() {
        if (splashAd != null) {
            splashAd.onPause();
        }
        HNAdEntry.onPause(activity);
    }

    private void onStop_() {
        if (splashAd != null) {
            splashAd.onStop();
        }
        HNAdEntry.onStop(activity);
    }

    private void onDestroy_() {
        if (splashAd != null) {
            splashAd.onDestroy();
        }
        // HNAdEntry clears its current activity only if it matches the stored one; splashAd is not
        // cleared here.
        HNAdEntry.onDestroy(activity);
    }

    /**
     * Save-state goes only to the splash ad; HNAdEntry has no such callback.
     */
    private void onSaveInstanceState_(Bundle outState) {
        if (splashAd != null) {
            splashAd.onSaveInstanceState(outState);
        }
    }

    private void onConfigurationChanged_(Configuration newConfig) {
        if (splashAd != null) {
            splashAd.onConfigurationChanged(newConfig);
        }
        HNAdEntry.onConfigurationChanged(activity, newConfig);
    }

    private boolean onKeyDown_(int keyCode, KeyEvent event) {
        // With no splash ad the key is never consumed, so HNSplashActivity falls back to the
        // default handling.
        return splashAd != null && splashAd.onKeyDown(keyCode, event);
    }

    private void onRequestPermissionsResult_(Activity originActivity, int requestCode, String[] permissions, int[] grantResults) {
        HNAdEntry.onRequestPermissionsResult(originActivity, requestCode, permissions, grantResults);
    }

    private void createSplash_(ViewGroup adContainer, final IHNAdListener adListener) {
        // A null container means the activity's content root (android.R.id.content), so the ad
        // sits over the whole window content; the activity must already be set by onCreate.
        splashAd = new HNSplashAd(activity,
                adContainer == null ? (ViewGroup) activity.findViewById(android.R.id.content) : adContainer, adListener);
    }

    private void createSplash_(IHNAdListener adListener) {
        // Off the main thread the call is posted to the main looper. SplashCreateRunnable then
        // calls createSplash(listener) there, which takes the else branch.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new SplashCreateRunnable(this, adListener));
        } else {
            // Uses the two-argument createSplash with a null container, which selects the content
            // root.
            createSplash(null, adListener);
        }
    }

    private void showSplash_(String adId) {
        // The one-argument form is the two-argument one with a null groupId.
        showSplash(adId, null);
    }

    private void showSplash_(String adId, String groupId) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new SplashShowRunnable(this, adId, groupId));
        } else {
            // Loading happens here on the main thread, and it relies on createSplash having set
            // splashAd.
            splashAd.load(adId, groupId);
        }
    }

    private void entryAdScenario_(String adId) {
        // Unlike showSplash, this runs on the calling thread, and it needs splashAd to exist.
        splashAd.entryAdScenario(adId);
    }
}
