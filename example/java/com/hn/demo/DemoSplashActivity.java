/*
 * Launcher activity that runs the SDK splash activity's own onCreate, then names the game activity
 * as the splash entry. It registers a listener that logs show, close and failure under TAG, then
 * shows the splash_main position. DemoRun reads the "splash shown" line, then waits for this
 * activity to finish.
 */
package com.hn.demo;

import android.os.Bundle;
import android.util.Log;

import com.hn.cc.net.AdListenerAdapter;
import com.hn.union.ad.sdk.api.HNSplashActivity;
import com.hn.union.ad.sdk.api.HNSplashMgr;
import com.hn.union.ad.sdk.platform.HNAdError;

/**
 * The game's launcher: shows the splash ad, then the SDK opens the game.
 */
public class DemoSplashActivity extends HNSplashActivity {
    static final String TAG = "DemoSplash";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HNSplashMgr splash = HNSplashMgr.getInstance();
        // Set before the splash is created and shown; DemoRun expects the activity started after
        // the splash to be this class.
        splash.setSplashEntryClsNm(DemoGameActivity.class.getName());
        splash.createSplash(new AdListenerAdapter() {
            @Override
            public void onAdShow() {
                Log.i(TAG, "splash shown");
            }

            @Override
            public void onAdDismissed() {
                Log.i(TAG, "splash closed");
            }

            @Override
            public void onAdFailed(HNAdError error) {
                Log.i(TAG, "splash failed: " + error.getMsg());
            }
        });
        splash.showSplash("splash_main");
    }
}
