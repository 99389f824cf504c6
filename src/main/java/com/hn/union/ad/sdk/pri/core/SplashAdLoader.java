/*
 * Loads one ad of a given type into a container and relays Activity lifecycle events to it. load_
 * checks posId against AdStateManager.adIdSet, goes through a permission request for splash ads,
 * and then calls requestConfig_. requestConfig_ arms a main-thread timeout for splash ads and
 * fetches the config from the server. A ResultFallback feeds that config to loadConfig, which
 * picks the first item, and loadItem_ builds an adapter through AdFactory and loads it. The ad
 * field (set in loadItem_) and the ready flag (set by HNSplashAd's listener, read by the timeout)
 * are the state shared across these steps.
 */
package com.hn.union.ad.sdk.pri.core;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.hn.cc.net.AdConfig;
import com.hn.cc.net.AdDetail;
import com.hn.cc.net.AdItem;
import com.hn.cc.net.AdStateManager;
import com.hn.cc.net.ByteHelper;
import com.hn.cc.net.DataWrapper;
import com.hn.cc.net.SessionStore;
import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.IHNAd;
import com.hn.union.ad.sdk.platform.IHNAdFeedAdDataListener;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;
import com.hn.cc.net.AdFactory;
import com.hn.cc.net.JsonUtils;
import com.hn.union.ad.sdk.api.HNAdEntry;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.hnu.spg.tool.NetTool;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SplashAdLoader {
    private static final int STATE_LOADING = 1;
    private static final int STATE_LOADED = 2;
    private static final int STATE_FAILED = 3;
    private static final long TIMEOUT_MS = 3000L;

    static {
        // Binds the native implementations of this class's methods.
        NativeLoader.load(203);
    }

    /**
     * These static collections are shared by every loader in the process, not kept per instance.
     */
    public static Map<String, IHNAd> adMap = new HashMap();
    public static Set<String> adIdSet = new HashSet();
    public static Map<String, IHNAd> feedAdMap = new HashMap();
    public static Set<String> feedAdIdSet = new HashSet();
    private static String currentPosId = null;
    /**
     * Bound to the main looper, so the timeout runs on the UI thread whatever thread posts it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Activity activity;
    private HNAdType adType;
    public IHNAd ad;
    private IHNAdFeedAdDataListener feedListener;
    private IHNAdListener listener;
    private String posId;
    private String requestId;
    private ViewGroup container;
    public Map<String, DataWrapper> dataMap = new HashMap();
    /**
     * Public and written from outside by HNSplashAd's listener. It is read only by timeoutTask.
     */
    public boolean ready;
    private EventHook hook;
    private int retryCount;
    private long startTime;
    /**
     * Default of 6000 ms. For splash ads the constructor replaces it with a positive value from
     * the session store.
     */
    private int timeoutMs = 6000;

    /**
     * Fires once per requestConfig_ posting. If no ready signal has come by then, it reports
     * failure code 4, for example "timeout after 6000 ms".
     */
    private Runnable timeoutTask = new Runnable() {
        static {
            NativeLoader.load(198);
        }

        @Override
        public native void run();

        private void run_() {
            if (!ready) {
                listener.onAdFailed(new HNAdError(4, "timeout after " + timeoutMs + " ms"));
            }
        }
    };

    public SplashAdLoader(Activity activity, ViewGroup container, IHNAdListener listener, HNAdType adType) {
        this.activity = activity;
        this.container = container;
        this.listener = listener;
        this.adType = adType;
        // Initialised here, before load_ reads AdStateManager.adIdSet.
        AdStateManager.init(activity);
        if (HNAdType.SPLASH == adType) {
            // Only a positive stored value replaces the default. Zero or a negative value keeps
            // 6000.
            int splashTimeoutMs = SessionStore.getSessionKeyState().readSyncInterval(activity);
            if (splashTimeoutMs > 0) {
                this.timeoutMs = splashTimeoutMs;
            }
            // Logs the effective timeout after a prefix produced by ByteHelper.decode.
            Ut.logI(ByteHelper.decode(new byte[]{},
                    new byte[]{}) + this.timeoutMs);
        }
    }

    private native String O000O0O00OO0O0OOO0O(HNAdType adType);

    private native void O000O0O00OO0O0OOO0O(DataWrapper data, String posId, int state, Map<String, String> extras);

    private native void O000O0O00OO0O0OOO0O(DataWrapper data, String posId, int state, Map<String, String> extras,
            String requestId);

    private native AdDetail O000O0O00OO0O0OOOO0(String posId);

    private native IHNAd O000O0O00OO0OO0O0OO(String posId);

    private native String O000O0O00OO0OO0OO0O(String posId);

    private native boolean O000O0O00OO0OO0OO0O();

    private native boolean O000O0O00OOO0O0OO0O(String posId);

    private native void O000O0O00OOO0OO0O0O();

    public native HNAdType O000O0O00OO0O0OOO0O();

    public native void onNewIntent(Intent intent);

    public native void onConfigurationChanged(Configuration newConfig);

    public native void onSaveInstanceState(Bundle bundle);

    public native void loadConfig(AdConfig config, String posId, String requestId, int adCount,
            Map<String, String> map);

    public native void O000O0O00OO0O0OOO0O(AdConfig config, String posId, String requestId, int adCount,
            Map<String, String> map, String source);

    public native void loadItem(AdItem adItem, String posId, int adCount, Map<String, String> map,
            IHNAdListener listener);

    public native void O000O0O00OO0O0OOO0O(IHNAdFeedAdDataListener listener);

    public native void load(String posId);

    public native void load(String posId, String requestId);

    public native void O000O0O00OO0O0OOO0O(String posId, Map<String, String> extras);

    public native void O000O0O00OO0O0OOO0O(String posId, boolean enable);

    public native void O000O0O00OO0O0OOO0O(boolean debug);

    public native Class<?> O000O0O00OO0O0OOOO0();

    public native void O000O0O00OO0O0OOOO0(String posId, String key);

    public native void O000O0O00OO0O0OOOO0(String posId, Map<String, String> extras);

    public native String O000O0O00OO0OO0O0OO();

    public native void requestConfig(String posId);

    public native boolean O000O0O00OO0OO0OOO0();

    public native void onDestroy();

    public native void O000O0O00OO0OOO0O0O(String posId);

    public native void onPause();

    public native void O000O0O00OO0OOO0OO0(String posId);

    public native void onRestart();

    public native void O000O0O00OO0OOOO0O0(String posId);

    public native void onResume();

    public native void O000O0O00OOO0O0O0OO(String posId);

    public native void onStart();

    public native void onStop();

    private void loadConfig_(AdConfig config, String posId, String requestId, int adCount,
            Map<String, String> map) {
        // A null config, null items or an empty item list all fail with code 2. When there are
        // items, only the first is loaded and the rest are ignored.
        if (config == null || config.items == null || config.items.isEmpty()) {
            listener.onAdFailed(new HNAdError(2, "no ad config for " + posId));
            return;
        }
        loadItem(config.items.get(0), posId, adCount, map, listener);
    }

    private void loadItem_(AdItem adItem, String posId, int adCount, Map<String, String> map,
            IHNAdListener listener) {
        // Replaces the ad field, so the lifecycle forwards always act on the most recently created
        // adapter.
        ad = AdFactory.createAd(activity, adItem.platform, adType);
        // An unknown platform gives code 3 and leaves ad null, which makes every lifecycle forward
        // a no-op.
        if (ad == null) {
            listener.onAdFailed(new HNAdError(3, "no adapter for network " + adItem.platform));
            return;
        }
        // Loads with the listener parameter, which loadConfig_ fills with the loader's own
        // listener.
        ad.load(activity, container, adItem.unitId, listener);
    }

    /**
     * An empty adIdSet applies no filter and allows every posId. A non-empty set works as an
     * allow-list. For example, with the set {"a"}, posId "b" fails with code 1.
     */
    private void load_(String posId) {
        this.posId = posId;
        if (!AdStateManager.adIdSet.isEmpty() && !AdStateManager.adIdSet.contains(posId)) {
            listener.onAdFailed(new HNAdError(1, posId + " is switched off"));
        } else if (adType == HNAdType.SPLASH) {
            // Splash loading waits for the permission request, and either outcome then calls
            // requestConfig.
            HNAdEntry.requestPermission(activity, new PermissionRequestFallback(this, posId));
        } else {
            requestConfig(posId);
        }
    }

    /**
     * Stores requestId and then runs the full one-argument load, so the allow-list and permission
     * steps still apply.
     */
    private void load_(String posId, String requestId) {
        this.requestId = requestId;
        load(posId);
    }

    private void requestConfig_(String posId) {
        if (adType == HNAdType.SPLASH) {
            // The timeout is armed before the network call, so a slow server response counts
            // against the limit. Other ad types get no timeout.
            handler.postDelayed(timeoutTask, timeoutMs);
        }
        // A null response becomes a null wrapper, which ResultFallback turns into a null config
        // and loadConfig_ reports as code 2. Otherwise the JSON is parsed into a DataWrapper
        // first.
        NetTool.serverGet(activity, "/ad/config?posId=" + posId, response -> new ResultFallback(this, posId).onResult(response == null ? null
                        : JsonUtils.fromJson(response, DataWrapper.class)));
    }

    private void onDestroy_() {
        // Removes any pending timeout so it cannot report a failure after the screen is destroyed.
        handler.removeCallbacks(timeoutTask);
        if (ad != null) {
            ad.destroy();
        }
    }

    /**
     * This and each lifecycle forward below do nothing until loadItem_ has created an adapter.
     */
    private void onNewIntent_(Intent intent) {
        if (ad != null) {
            ad.onNewIntent(intent);
        }
    }

    private void onConfigurationChanged_(Configuration newConfig) {
        if (ad != null) {
            ad.onConfigurationChanged(newConfig);
        }
    }

    private void onSaveInstanceState_(Bundle bundle) {
        if (ad != null) {
            ad.onSaveInstanceState(bundle);
        }
    }

    private void onPause_() {
        if (ad != null) {
            ad.onPause();
        }
    }

    private void onRestart_() {
        if (ad != null) {
            ad.onRestart();
        }
    }

    private void onResume_() {
        if (ad != null) {
            ad.onResume();
        }
    }

    private void onStart_() {
        if (ad != null) {
            ad.onStart();
        }
    }

    private void onStop_() {
        if (ad != null) {
            ad.onStop();
        }
    }
}
