package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.hn.cc.net.AdRequest;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.hn.union.ad.sdk.pri.core.SplashAdLoader;

/**
 * 一个广告位的广告：按请求的类型加载、显示、销毁。
 */
public class HNAd {
    private final Activity activity;
    private final AdRequest request;
    private final IHNAdListener listener;
    private SplashAdLoader loader;

    public HNAd(Activity activity, AdRequest request, IHNAdListener listener) {
        this.activity = activity;
        this.request = request;
        this.listener = listener;
    }

    public void load() {
        loader = new SplashAdLoader(activity, request.container, listener, request.type);
        loader.O000O0O00OO0O0OOO0O(request.key);
    }

    public void show() {
        if (loader != null && loader.ad != null) {
            loader.ad.show();
        }
    }

    public void destroy() {
        if (loader != null) {
            loader.O000O0O00OO0OOO0O0O();
        }
    }

    public void onNewIntent(Intent intent) {
        loader.O000O0O00OO0O0OOO0O(intent);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        loader.O000O0O00OO0O0OOO0O(newConfig);
    }

    public void onSaveInstanceState(Bundle bundle) {
        loader.O000O0O00OO0O0OOO0O(bundle);
    }

    public void onPause() {
        loader.O000O0O00OO0OOO0OO0();
    }

    public void onRestart() {
        loader.O000O0O00OO0OOOO0O0();
    }

    public void onResume() {
        loader.O000O0O00OOO0O0O0OO();
    }

    public void onStart() {
        loader.O000O0O00OOO0O0OO0O();
    }

    public void onStop() {
        loader.O000O0O00OOO0O0OOO0();
    }
}
