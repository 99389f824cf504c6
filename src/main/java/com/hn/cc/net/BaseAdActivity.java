package com.hn.cc.net;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告Activity基类。
 */
public abstract class BaseAdActivity extends Activity {
    Map<String, IHNAdListener> adListeners = new HashMap<>();
    Map<String, AdListenerAdapter> adapters = new HashMap<>();

    static {
        NativeLoader.registerNatives(162);
    }

    /**
     * 获取要显示广告请求对象。
     *
     * @return 广告要求对象集合。
     */
    protected abstract AdRequest[] getRequests();

    /**
     * 释放广告资源。
     */
    public native void O000O0O00OO0OO0OO0O();

    /**
     * 注册广告监听。
     *
     * @param key     广告位的key。
     * @param adapter 广告回调的适配。
     */
    protected native void O000O0O00OO0O0OOO0O(String key, AdListenerAdapter adapter);

    /**
     * 加载广告。
     *
     * @param request     广告请求的对象。
     * @param adListener  广告回调的监听。
     */
    protected native void O000O0O00OO0O0OOO0O(AdRequest request, IHNAdListener adListener);

    /**
     * 广告对象的初始化。
     */
    protected abstract void initAds();

    /**
     * 获取当前Activity。
     *
     * @return 当前Activity。
     */
    protected abstract Activity getActivity();

    @Override
    protected native void onDestroy();

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    protected native void onStart();

    @Override
    protected native void onNewIntent(Intent intent);

    @Override
    protected native void onSaveInstanceState(Bundle outState);

    @Override
    protected native void onResume();

    @Override
    protected native void onPause();

    @Override
    protected native void onStop();

    @Override
    protected native void onRestart();

    @Override
    public native void onConfigurationChanged(Configuration newConfig);

    @Override
    public native boolean dispatchKeyEvent(KeyEvent event);

    /**
     * 广告回调对象的代理类。
     */
    private class ActivityAdListener implements IHNAdListener {
        AdRequest request;
        AdListener listener;

        static {
            NativeLoader.registerNatives(47);
        }

        ActivityAdListener(AdRequest request) {
            this.request = request;
            this.listener = BaseAdActivity.this.adapters.get(request.key);
        }

        public native void O000O0O00OO0O0OOO0O();

        @Override
        public native void onAdReady();

        @Override
        public native void onAdShow();

        @Override
        public native void onAdClick();

        @Override
        public native void onAdDismissed();

        @Override
        public native void onAdReward();

        @Override
        public native void onAdFailed(HNAdError error);
    }
}
