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
    private boolean finished;
    private boolean loaded;

    static {
        // Binds the native implementations of this class's methods.
        NativeLoader.load(75);
    }

    public HNSplashAd(Activity activity, ViewGroup container, IHNAdListener listener) {
        this.activity = activity;
        this.listener = listener;
        IHNAdListener splashInternal = new ECSplashListener();
        this.loader = new SplashAdLoader(activity, container, splashInternal, HNAdType.SPLASH);
    }

    private native void O000O0O00OO0O0OOO0O();

    private native void O000O0O00OO0O0OOOO0();

    public native void O000O0O00OO0O0OOO0O(Intent intent);

    public native void O000O0O00OO0O0OOO0O(Configuration newConfig);

    public native void O000O0O00OO0O0OOO0O(Bundle bundle);

    public native void O000O0O00OO0O0OOO0O(String posId);

    public native void O000O0O00OO0O0OOO0O(String posId, String source);

    public native boolean O000O0O00OO0O0OOO0O(int keyCode, KeyEvent event);

    public native void O000O0O00OO0O0OOOO0(String posId);

    public native void O000O0O00OO0OO0O0OO();

    public native void O000O0O00OO0OO0O0OO(String posId);

    public native void O000O0O00OO0OO0OO0O();

    public native void O000O0O00OO0OO0OOO0();

    public native void O000O0O00OO0OOO0O0O();

    public native void O000O0O00OO0OOO0OO0();

    public native void O000O0O00OO0OOOO0O0();

    private void O000O0O00OO0O0OOO0O_() {
        if (finished) {
            return;
        }
        finished = true;
        activity.startActivity(new Intent().setClassName(activity, HNSplashMgr.getInstance().getSplashEntryClsNm()));
        activity.finish();
    }

    private void O000O0O00OO0O0OOO0O_(String posId, String source) {
        loader.O000O0O00OO0O0OOO0O(posId, source);
    }

    private boolean O000O0O00OO0O0OOO0O_(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && !finished;
    }

    private void O000O0O00OO0O0OOOO0_(String posId) {
        HNEventReportEntry.setEventReportData(activity, "ad_scenario", posId, null, null, null, null, null);
    }

    private void O000O0O00OO0OO0O0OO_() {
        loader.O000O0O00OO0OOO0O0O();
    }

    private void O000O0O00OO0O0OOO0O_(Intent intent) {
        loader.O000O0O00OO0O0OOO0O(intent);
    }

    private void O000O0O00OO0O0OOO0O_(Configuration newConfig) {
        loader.O000O0O00OO0O0OOO0O(newConfig);
    }

    private void O000O0O00OO0O0OOO0O_(Bundle bundle) {
        loader.O000O0O00OO0O0OOO0O(bundle);
    }

    private void O000O0O00OO0OO0OO0O_() {
        loader.O000O0O00OO0OOO0OO0();
    }

    private void O000O0O00OO0OO0OOO0_() {
        loader.O000O0O00OO0OOOO0O0();
    }

    private void O000O0O00OO0OOO0O0O_() {
        loader.O000O0O00OOO0O0O0OO();
    }

    private void O000O0O00OO0OOO0OO0_() {
        loader.O000O0O00OOO0O0OO0O();
    }

    private void O000O0O00OO0OOOO0O0_() {
        loader.O000O0O00OOO0O0OOO0();
    }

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

        private void onAdDismissed_() {
            if (!dismissed && !finished) {
                dismissed = true;
                listener.onAdDismissed();
                O000O0O00OO0O0OOO0O();
            }
        }

        private void onAdFailed_(HNAdError error) {
            if (!finished) {
                listener.onAdFailed(error);
                O000O0O00OO0O0OOO0O();
            }
        }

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

        private void onAdReward_() {
            listener.onAdReward();
        }
    }

}
