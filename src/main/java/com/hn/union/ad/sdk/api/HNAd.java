/*
 * Wraps one ad position for an activity. load builds a SplashAdLoader from the request's container
 * and type and loads by the request key. show and destroy act on that loader, and the lifecycle
 * methods forward to it. Every callback goes to the listener given at construction.
 */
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
        // Each call builds a fresh loader and replaces the field, so a later destroy reaches only
        // the newest loader.
        loader = new SplashAdLoader(activity, request.container, listener, request.type);
        loader.load(request.key);
    }

    public void show() {
        // Does nothing before load, or while the loader has no ad yet, so an early call is
        // ignored.
        if (loader != null && loader.ad != null) {
            loader.ad.show();
        }
    }

    public void destroy() {
        if (loader != null) {
            loader.onDestroy();
        }
    }

    public void onNewIntent(Intent intent) {
        // Unlike show and destroy, these forwards do not check for null, so load must have run
        // before any lifecycle call.
        loader.onNewIntent(intent);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        loader.onConfigurationChanged(newConfig);
    }

    public void onSaveInstanceState(Bundle bundle) {
        loader.onSaveInstanceState(bundle);
    }

    public void onPause() {
        loader.onPause();
    }

    public void onRestart() {
        loader.onRestart();
    }

    public void onResume() {
        loader.onResume();
    }

    public void onStart() {
        loader.onStart();
    }

    public void onStop() {
        loader.onStop();
    }
}
