/*
 * Static facade that a host app calls from its Application and Activity callbacks to drive the ad
 * layer. Application create stores the application context and initialises AdStateManager.
 * Activity create and resume record currentActivity, and the other activity callbacks reach the
 * AdManager singleton only when they come from that same activity. A permission request keeps its
 * PermissionRequester in permissionHelper, so later activity and permission results can be routed
 * back to it. Game info and the personal recommendation flag sit in static fields that
 * HNEventReportEntry copies into each event body, and showExitAd runs a load, show and destroy
 * cycle of an interstitial.
 */
package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.Manifest;

import com.hn.cc.net.ByteHelper;
import com.hn.cc.net.PermissionRequester;
import com.hn.union.ad.sdk.platform.IHNExitAdListener;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;
import com.hn.cc.net.AdListenerAdapter;
import com.hn.cc.net.AdManager;
import com.hn.cc.net.AdRequest;
import com.hn.cc.net.AdStateManager;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.hnu.spg.tool.EPTool;
import com.hn.union.hnu.spg.tool.LogTool;

import org.json.JSONObject;

public class HNAdEntry {
    private static final long NO_DELAY = 0L;
    private static final int FLAG_ENABLED = 1;
    private static final long DURATION_180_DAYS = 15552000000L;
    private static final long DURATION_5_HOURS = 18000000L;
    private static final int FLAG_ONE = 1;

    private static final String stringConstant1;
    private static final String stringConstant2;
    private static final String stringConstant3;
    private static final String stringConstant4;
    private static final String stringConstant5;
    private static final String stringConstant6;
    private static final String stringConstant7;
    private static final String stringConstant8;

    private static boolean initialized = false;

    /**
     * Most recent PermissionRequester; it is null until requestPermission_ runs, and while it is
     * null the two result forwards below do nothing. Each new request replaces it.
     */
    private static PermissionRequester permissionHelper;

    /**
     * Application context set in onApplicationCreate_ and null before that; getChannelId_ and the
     * event reports in CustomEventsCallback read it.
     */
    public static Context appContext;
    /**
     * Activity that the lifecycle forwards compare against by identity. It is set on create and on
     * resume, and cleared only when that same activity is destroyed.
     */
    public static Activity currentActivity;
    /**
     * Set by setGameInfo_ and put unchanged into each event body as gameInfo; while it is null the
     * key is left out, since org.json's put removes a key given null.
     */
    static JSONObject gameInfo;
    /**
     * Defaults to false and is sent as personalRecommend in each event body.
     */
    static boolean personalRecommend;

    private static native void O000O0O00OO0O0OOO0O(Activity activity, boolean autoStart);

    private static native void O000O0O00OO0O0OOO0O(Context context);

    public static native void attachBaseContext(Context context);

    public static native String getChannelId();

    public static native void onApplicationCreate(Context context);

    public static native void onApplicationLowMemory(Context context);

    public static native void onApplicationTerminate(Context context);

    public static native void onApplicationConfigurationChanged(Context context, Configuration configuration);

    public static native void onActivityCreate(Activity activity);

    public static native void onRestart(Activity activity);

    public static native void onStart(Activity activity);

    public static native void onPause(Activity activity);

    public static native void onResume(Activity activity);

    public static native void onStop(Activity activity);

    public static native void onDestroy(Activity activity);

    public static native void requestPermission(Activity activity, PermissionRequester.PermissionListener listener);

    public static native void onNewIntent(Activity activity, Intent intent);

    public static native void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public static native void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    public static native void setDebugMode(boolean debugMode);

    public static native void setGameInfo(JSONObject gameInfoObj);

    public static native void setPersonalRecommend(boolean personalRecommend);

    public static native void showExitAd(IHNExitAdListener listener);

    public static native void onConfigurationChanged(Activity activity, Configuration configuration);

    static {
        // A static initializer runs once, at class initialisation, before any static method of the
        // class can be invoked.
        NativeLoader.initNative(58);
        stringConstant1 = ByteHelper.decode(new byte[]{}, new byte[]{});
        stringConstant2 = ByteHelper.decode(new byte[]{}, new byte[]{});
        stringConstant3 = ByteHelper.decode(new byte[]{}, new byte[]{});
        stringConstant4 = ByteHelper.decode(new byte[]{}, new byte[]{});
        stringConstant5 = ByteHelper.decode(new byte[]{}, new byte[]{});
        stringConstant6 = ByteHelper.decode(new byte[]{}, new byte[]{});
        stringConstant7 = ByteHelper.decode(new byte[]{}, new byte[]{});
        stringConstant8 = ByteHelper.decode(new byte[]{}, new byte[]{});
        initialized = false;
    }

    private static void attachBaseContext_(Context context) {
    }

    private static String getChannelId_() {
        // Reads the channel id from appContext, so it depends on onApplicationCreate_ having run
        // first.
        return EPTool.getChannelId(appContext);
    }

    private static void onApplicationCreate_(Context context) {
        // getApplicationContext returns the process-wide context, which outlives any activity, so
        // the static field does not keep a shorter-lived context alive.
        appContext = context.getApplicationContext();
        AdStateManager.init(appContext);
    }

    private static void onApplicationLowMemory_(Context context) {
    }

    private static void onApplicationTerminate_(Context context) {
        // Terminate tears down the AdManager singleton; none of the static fields here are reset.
        AdManager.getInstance().onDestroy();
    }

    private static void onApplicationConfigurationChanged_(Context context, Configuration configuration) {
    }

    private static void onActivityCreate_(Activity activity) {
        // Create only records the activity; AdManager is not called here.
        currentActivity = activity;
    }

    private static void onRestart_(Activity activity) {
        // Identity check: a callback from an activity other than the one last created or resumed
        // is ignored.
        if (activity == currentActivity) {
            AdManager.getInstance().onRestart();
        }
    }

    private static void onStart_(Activity activity) {
        if (activity == currentActivity) {
            AdManager.getInstance().onStart();
        }
    }

    private static void onPause_(Activity activity) {
        if (activity == currentActivity) {
            AdManager.getInstance().onPause();
        }
    }

    private static void onResume_(Activity activity) {
        // Resume makes this activity the current one first, so the check below passes and
        // AdManager.onResume runs for whichever activity comes to the front.
        currentActivity = activity;
        if (activity == currentActivity) {
            AdManager.getInstance().onResume();
        }
    }

    private static void onStop_(Activity activity) {
        if (activity == currentActivity) {
            AdManager.getInstance().onStop();
        }
    }

    private static void onDestroy_(Activity activity) {
        // The reference is cleared only when the destroyed activity is the current one; AdManager
        // is not told about destroy.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    private static void requestPermission_(Activity activity, PermissionRequester.PermissionListener listener) {
        // Only READ_PHONE_STATE is requested. A new requester replaces any earlier one, and the
        // caller's listener is attached wrapped in PermissionListenerWrapper.
        permissionHelper = new PermissionRequester(activity, new String[]{Manifest.permission.READ_PHONE_STATE});
        permissionHelper.setOnApplyPermissionListener(new PermissionListenerWrapper(listener));
        // The outcome is fed back through onActivityResult_ and onRequestPermissionsResult_, which
        // pass the host's results to this requester.
        permissionHelper.applyPermissions();
    }

    private static void onNewIntent_(Activity activity, Intent intent) {
        if (activity == currentActivity) {
            AdManager.getInstance().onNewIntent(intent);
        }
    }

    private static void onActivityResult_(Activity activity, int requestCode, int resultCode, Intent data) {
        // No activity or request-code check is made here; every result goes to the requester.
        if (permissionHelper != null) {
            permissionHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    private static void onRequestPermissionsResult_(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private static void setDebugMode_(boolean debugMode) {
        // Sets a static flag on LogTool, so it affects logging across the whole process.
        LogTool.debugMode = debugMode;
    }

    private static void setGameInfo_(JSONObject gameInfoObj) {
        gameInfo = gameInfoObj;
    }

    private static void setPersonalRecommend_(boolean personalRecommend) {
        HNAdEntry.personalRecommend = personalRecommend;
    }

    private static void showExitAd_(final IHNExitAdListener listener) {
        final AdManager manager = AdManager.getInstance();
        // Loads an interstitial into currentActivity under the fixed key "exit"; the same key is
        // later used to show and to destroy it.
        manager.loadAd(currentActivity, new AdRequest("exit", HNAdType.INTERSTITIAL), new AdListenerAdapter() {
            @Override
            public void onAdReady() {
                // The ad is shown as soon as the load reports it ready.
                manager.showAd("exit");
            }

            @Override
            public void onAdDismissed() {
                // Dismissal maps to onSuccess and failure to onFail, and both destroy the "exit"
                // ad before the listener is told.
                manager.destroyAd("exit");
                listener.onSuccess();
            }

            @Override
            public void onAdFailed(HNAdError error) {
                manager.destroyAd("exit");
                listener.onFail();
            }
        });
    }

    private static void onConfigurationChanged_(Activity activity, Configuration configuration) {
        // Configuration changes reach AdManager only from the current activity, like the other
        // lifecycle forwards.
        if (activity == currentActivity) {
            AdManager.getInstance().onConfigurationChanged(configuration);
        }
    }
}
