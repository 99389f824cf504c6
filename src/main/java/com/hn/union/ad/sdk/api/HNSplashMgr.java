package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.hn.union.ad.sdk.pri.core.HNSplashAd;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

public class HNSplashMgr {

    private HNSplashAd splashAd;

    private Activity activity;
    private String splashEntryClsNm;

    private HNSplashMgr() {

    }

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
}
