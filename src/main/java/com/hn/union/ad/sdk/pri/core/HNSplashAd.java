/*
 * Shows a splash ad in an Activity and leaves to the app's entry Activity when the ad ends or
 * fails. The constructor builds a SplashAdLoader over the given container and hands it the inner
 * ECSplashListener, which filters events before passing them to the caller's IHNAdListener. The
 * lifecycle helpers pass each Activity event straight to the loader. The finished flag is shared
 * by the outer class and the listener. Once it is set, dismissals and failures are no longer
 * forwarded and the Back key is no longer consumed.
 */
package com.hn.union.ad.sdk.pri.core;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;
import com.hn.union.ad.sdk.api.HNEventReportEntry;
import com.hn.union.ad.sdk.api.HNSplashMgr;

public class HNSplashAd {
    private SplashAdLoader loader;
    private Activity activity;
    private IHNAdListener listener;
    /**
     * Set only by finishSplash_ and never reset, so leaving the splash happens at most once per
     * instance.
     */
    private boolean finished;
    /**
     * Set on the first onAdShow_, so the caller receives at most one onAdShow.
     */
    private boolean loaded;

    static {
        // Binds the native implementations of this class's methods.
        NativeLoader.load(75);
    }

    public HNSplashAd(Activity activity, ViewGroup container, IHNAdListener listener) {
        this.activity = activity;
        this.listener = listener;
        // The loader gets the inner listener, not the caller's, so every ad event passes through
        // the checks in ECSplashListener first.
        this.loader = new SplashAdLoader(activity, container, new ECSplashListener(), HNAdType.SPLASH);
    }

    private native void finishSplash();

    private native void O000O0O00OO0O0OOOO0();

    public native void onNewIntent(Intent intent);

    public native void onConfigurationChanged(Configuration newConfig);

    public native void onSaveInstanceState(Bundle bundle);

    public native void load(String posId);

    public native void load(String posId, String source);

    public native boolean onKeyDown(int keyCode, KeyEvent event);

    public native void entryAdScenario(String posId);

    public native void onDestroy();

    public native void O000O0O00OO0OO0O0OO(String posId);

    public native void onPause();

    public native void onRestart();

    public native void onResume();

    public native void onStart();

    public native void onStop();

    /**
     * The flag is set before the Activity starts, so a second call (for example a dismissal
     * arriving after a failure) returns at once and cannot launch the entry Activity twice.
     */
    private void finishSplash_() {
        if (finished) {
            return;
        }
        finished = true;
        // The target class comes by name from HNSplashMgr, and the host Activity supplies the
        // package context.
        activity.startActivity(new Intent().setClassName(activity, HNSplashMgr.getInstance().getSplashEntryClsNm()));
        activity.finish();
    }

    private void load_(String posId, String source) {
        loader.load(posId, source);
    }

    /**
     * Consumes Back only while the splash is still showing. For example, KEYCODE_BACK with
     * finished false returns true, while any other key, or Back after finishing, returns false.
     */
    private boolean onKeyDown_(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && !finished;
    }

    private void entryAdScenario_(String posId) {
        // Reports an "ad_scenario" event keyed by posId, with every other field null.
        HNEventReportEntry.setEventReportData(activity, "ad_scenario", posId, null, null, null, null, null);
    }

    private void onDestroy_() {
        loader.onDestroy();
    }

    private void onNewIntent_(Intent intent) {
        loader.onNewIntent(intent);
    }

    private void onConfigurationChanged_(Configuration newConfig) {
        loader.onConfigurationChanged(newConfig);
    }

    private void onSaveInstanceState_(Bundle bundle) {
        loader.onSaveInstanceState(bundle);
    }

    private void onPause_() {
        loader.onPause();
    }

    private void onRestart_() {
        loader.onRestart();
    }

    private void onResume_() {
        loader.onResume();
    }

    private void onStart_() {
        loader.onStart();
    }

    private void onStop_() {
        loader.onStop();
    }

    /**
     * Wraps the caller's listener and drops repeated events, using its own clicked and dismissed
     * flags plus the outer finished flag and the loader's ready flag.
     */
    class ECSplashListener implements IHNAdListener {
        boolean clicked;
        boolean dismissed;

        static {
            NativeLoader.load(19);
        }

        @Override
        public native void onAdClick();

        @Override
        public native void onAdDismissed();

        @Override
        public native void onAdFailed(HNAdError error);

        @Override
        public native void onAdReady();

        @Override
        public native void onAdShow();

        @Override
        public native void onAdReward();

        private void onAdClick_() {
            if (!clicked) {
                clicked = true;
                listener.onAdClick();
            }
        }

        /**
         * A dismissal is forwarded once, and only if the splash has not already finished. The
         * caller is told before the splash is left.
         */
        private void onAdDismissed_() {
            if (!dismissed && !finished) {
                dismissed = true;
                listener.onAdDismissed();
                finishSplash();
            }
        }

        /**
         * Has no flag of its own and relies on finished, so failures are forwarded until that flag
         * is set.
         */
        private void onAdFailed_(HNAdError error) {
            if (!finished) {
                listener.onAdFailed(error);
                finishSplash();
            }
        }

        /**
         * loader.ready is the same flag the loader's timeout task checks, so setting it here stops
         * a later timeout from reporting a failure.
         */
        private void onAdReady_() {
            if (!loader.ready) {
                loader.ready = true;
                listener.onAdReady();
            }
        }

        private void onAdShow_() {
            if (!loaded) {
                loaded = true;
                listener.onAdShow();
            }
        }

        /**
         * Rewards have no guard and are forwarded every time.
         */
        private void onAdReward_() {
            listener.onAdReward();
        }
    }

}
