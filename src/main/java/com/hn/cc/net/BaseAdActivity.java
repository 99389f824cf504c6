/*
 * Ties ad loading and HNCUnionSDK calls into an Activity's lifecycle. In onCreate it starts the
 * SDK and calls initAds, where a subclass registers an AdListenerAdapter per key. It then loads
 * each AdRequest from getRequests, wrapped in an ActivityAdListener that forwards events to the
 * adapter for that key and reloads after a dismissal, and finally starts the SDK login. Other
 * lifecycle callbacks call super and then forward to the SDK. A back-key press opens the SDK quit
 * flow, and confirming the quit releases the ads. The overridden methods are native, and the
 * private underscore methods hold the Java logic.
 */
package com.hn.cc.net;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;
import com.hn.union.hnu.pub.HNCUnionSDK;
import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.intface.IHNQuitResultListener;
import com.hn.union.hnu.spg.model.UserInfo;
import com.hn.union.hnu.spg.tool.LogTool;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告Activity基类。
 */
public abstract class BaseAdActivity extends Activity {
    /**
     * adListeners records which keys were loaded, and releaseAds_ uses those keys. adapters is
     * read only once, when an ActivityAdListener is constructed for a key.
     */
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
    public native void releaseAds();

    /**
     * 注册广告监听。
     *
     * @param key     广告位的key。
     * @param adapter 广告回调的适配。
     */
    protected native void registerAdListener(String key, AdListenerAdapter adapter);

    /**
     * 加载广告。
     *
     * @param request     广告请求的对象。
     * @param adListener  广告回调的监听。
     */
    protected native void loadAd(AdRequest request, IHNAdListener adListener);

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
     * Destroys the ad for each loaded key through AdManager and then forgets those keys. adapters
     * is not cleared, so the adapter registrations survive a release.
     */
    private void releaseAds_() {
        for (String key : adListeners.keySet()) {
            AdManager.getInstance().destroyAd(key);
        }
        adListeners.clear();
    }

    /**
     * This must run before the ActivityAdListener for the same key is built, because the
     * constructor copies adapters.get(key) once. Every request key needs an adapter here, since
     * the forwarding methods call the stored listener directly.
     */
    private void registerAdListener_(String key, AdListenerAdapter adapter) {
        adapters.put(key, adapter);
    }

    /**
     * Calling this again with the same key replaces the stored listener here and the ad inside
     * AdManager.
     */
    private void loadAd_(AdRequest request, IHNAdListener adListener) {
        adListeners.put(request.key, adListener);
        AdManager.getInstance().loadAd(getActivity(), request, adListener);
    }

    /**
     * Ads are released before the SDK and the framework tear down the activity.
     */
    private void onDestroy_() {
        releaseAds();
        HNCUnionSDK.onDestroy(this);
        super.onDestroy();
    }

    /**
     * super.onCreate runs first, as Activity requires. initAds runs before the loop so that each
     * ActivityAdListener finds its adapter. getRequests must return a non-null array, even if it
     * is empty.
     */
    private void onCreate_(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HNCUnionSDK.onMainActivityCreate(this);
        initAds();
        for (AdRequest request : getRequests()) {
            loadAd(request, new ActivityAdListener(request));
        }
        HNCUnionSDK.login(this, new LoginListener(this));
    }

    private void onStart_() {
        super.onStart();
        HNCUnionSDK.onStart(this);
    }

    private void onNewIntent_(Intent intent) {
        super.onNewIntent(intent);
        HNCUnionSDK.onNewIntent(this, intent);
    }

    /**
     * This step forwards to AdManager, while the other lifecycle steps in this class forward to
     * HNCUnionSDK.
     */
    private void onSaveInstanceState_(Bundle outState) {
        super.onSaveInstanceState(outState);
        AdManager.getInstance().onSaveInstanceState(outState);
    }

    private void onResume_() {
        super.onResume();
        HNCUnionSDK.onResume(this);
    }

    private void onPause_() {
        super.onPause();
        HNCUnionSDK.onPause(this);
    }

    private void onStop_() {
        super.onStop();
        HNCUnionSDK.onStop(this);
    }

    private void onRestart_() {
        super.onRestart();
        HNCUnionSDK.onRestart(this);
    }

    private void onConfigurationChanged_(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        HNCUnionSDK.onConfigurationChanged(this, newConfig);
    }

    /**
     * Only the back key's ACTION_DOWN event is consumed. Returning true skips the default back
     * handling, so the activity is not finished here. The matching key-up event and all other keys
     * go to super.
     */
    private boolean dispatchKeyEvent_(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            HNCUnionSDK.quit(this, new QuitListener(this));
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 广告回调对象的代理类。
     */
    private class ActivityAdListener implements IHNAdListener {
        /**
         * This inner, non-static class keeps a reference to its activity, so it can read that
         * activity's adapters and call its loadAd.
         */
        AdRequest request;
        AdListener listener;

        static {
            NativeLoader.registerNatives(47);
        }

        ActivityAdListener(AdRequest request) {
            this.request = request;
            this.listener = BaseAdActivity.this.adapters.get(request.key);
        }

        public native void reload();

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

        /**
         * Reloads with the same request and this same wrapper, so the next ad keeps forwarding to
         * the same adapter.
         */
        private void reload_() {
            BaseAdActivity.this.loadAd(request, this);
        }

        private void onAdReady_() {
            listener.onAdReady();
        }

        private void onAdShow_() {
            listener.onAdShow();
        }

        private void onAdClick_() {
            listener.onAdClick();
        }

        /**
         * The dismissal is forwarded first and then a fresh ad is loaded under the same key. This
         * replaces that key's entry in AdManager's map.
         */
        private void onAdDismissed_() {
            listener.onAdDismissed();
            reload();
        }

        private void onAdReward_() {
            listener.onAdReward();
        }

        private void onAdFailed_(HNAdError error) {
            listener.onAdFailed(error);
        }
    }

    /**
     * onSuccess_ logs the user's id and name, and onFailure_ logs the error text. The login result
     * does not change any ad state.
     */
    static class LoginListener implements IHNELoginResultListener {

        final BaseAdActivity activity;

        static {
            NativeLoader.registerNatives(196);
        }

        LoginListener(BaseAdActivity activity) {
            this.activity = activity;
        }

        @Override
        public native void onSuccess(UserInfo userInfo);

        @Override
        public native void onFailure(String err);

        /**
         * userInfo must be non-null, because its getters are called directly.
         */
        private void onSuccess_(UserInfo userInfo) {
            LogTool.i("login: " + userInfo.getUserId() + " " + userInfo.getUserName());
        }

        private void onFailure_(String err) {
            LogTool.e("login failed: " + err);
        }
    }

    static class QuitListener implements IHNQuitResultListener {

        final BaseAdActivity activity;

        static {
            NativeLoader.registerNatives(146);
        }

        QuitListener(BaseAdActivity activity) {
            this.activity = activity;
        }

        @Override
        public native void onQuit();

        @Override
        public native void onCancel();

        /**
         * A confirmed quit only releases the ads and does not finish the activity here. onCancel_
         * does nothing, so the activity keeps running.
         */
        private void onQuit_() {
            activity.releaseAds();
        }

        private void onCancel_() {
        }
    }
}
