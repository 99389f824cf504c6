/*
 * Static helpers for app and device facts, plus a small key-value store of order strings. The
 * facts covered are version, label, manifest meta-data, process name, Android ID, IMEI and screen
 * orientation. Each public method is native, and a private method of the same name with a trailing
 * underscore holds a Java body with the same signature. Several of those bodies call the public
 * native methods rather than their underscore twins; for example, the channel, SDK and app id
 * helpers all read meta-data through getMetaDataFromApplication. Every method is static, and the
 * class keeps no state beyond configValue.
 */
package com.hn.union.hnu.spg.tool;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.hn.cc.net.StringDecoder;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;
import com.hn.cc.net.AssetUtils;
import com.hn.union.hnu.spg.tool.preference.DataGet;
import com.hn.union.hnu.spg.tool.preference.DataSet;

public class EPTool {

    static {
        NativeLoader.registerNatives(122);
    }

    /**
     * Set once, when the class initializes, from StringDecoder output.
     */
    public static String configValue = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static native String getStringByAssets(Context context, String buildOpertionId,
                                           String fileName);

    public static native String getOrderValueForKey(Context context, String key);

    public static native boolean saveOrder(Context context, String key, String value);

    public static native int getVersionCode(Context context);
    public static native String getVersionName(Context context);
    public static native String getAppName(Context context);
    public static native boolean isMethodExist(Class<?> c, String methodName, Class<?>... params);
    public static native Object invokeStaticMethod(Class<?> c, String methodName, Class<?>[] params, Object... args);
    public static native String getChannelId(Context context);
    public static native String getSdkId(Context context);
    public static native String getAppId(Context context);

    /**
     * 获取当前进程名
     *
     * @return 进程名
     */
    public static native String getCurProcessName(Context context);

    /**
     * 判断是否为主进程
     */
    public static native boolean isMainProcess(Context context);

    /**
     *
     *  metaDataName 要获取的配置名
     *  defaultValue 默认值
     */
    public static native String getMetaDataFromApplication(Context context, String metaDataName,
                                                    String defaultValue);

    public static native String getAndroidID(Context context);

    public synchronized native static String getImei(Context context);

    /**
     * 是否是横屏
     */
    public static native boolean isScreenOriatationLandscape(Context context);

    /**
     * 是否使用退出窗口
     */
    public static native boolean isUseExitBox(Context context);

    public static native void removeOrder(Context context, String key);

    /**
     * buildOpertionId is not used here; only fileName decides which asset text AssetUtils returns.
     */
    private static String getStringByAssets_(Context context, String buildOpertionId, String fileName) {
        return AssetUtils.readText(context, fileName);
    }

    /**
     * Reads from the preference node "order" with mode 0; a key that was never saved yields the
     * empty string.
     */
    private static String getOrderValueForKey_(Context context, String key) {
        return DataGet.getStringParam(context, "order", key, "", 0);
    }

    /**
     * Returns true once the write call returns, so a caller cannot learn from the result whether
     * the value was stored.
     */
    private static boolean saveOrder_(Context context, String key, String value) {
        DataSet.setStringParam(context, "order", key, value, 0);
        return true;
    }

    /**
     * Clears just this key from the "order" node, the same node that saveOrder_ writes and
     * getOrderValueForKey_ reads.
     */
    private static void removeOrder_(Context context, String key) {
        DataSet.clearNode(context, "order", key, 0);
    }

    /**
     * Returns 0 when the package manager cannot find this app's own package.
     */
    private static int getVersionCode_(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Returns "" when the package lookup fails; versionName itself may still be null if the
     * manifest sets none.
     */
    private static String getVersionName_(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Uses the label resolved by the package manager, so a label given as a string resource comes
     * back in the current locale.
     */
    private static String getAppName_(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * Class.getMethod finds public methods only, inherited ones included; a private method of that
     * name and parameter list yields false.
     */
    private static boolean isMethodExist_(Class<?> c, String methodName, Class<?>... params) {
        try {
            c.getMethod(methodName, params);
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    /**
     * Passes null as the receiver, so only static methods can succeed. Any exception, including
     * one thrown inside the target, is logged and turned into null, which a caller cannot tell
     * apart from a method that returned null.
     */
    private static Object invokeStaticMethod_(Class<?> c, String methodName, Class<?>[] params, Object... args) {
        try {
            return c.getMethod(methodName, params).invoke(null, args);
        } catch (Exception e) {
            LogTool.e(methodName + ": " + e);
            return null;
        }
    }

    /**
     * Channel id from the manifest meta-data key HN_CHANNEL_ID, or "" when absent;
     * NetTool.serverHeaders sends it as the channelId header.
     */
    private static String getChannelId_(Context context) {
        return getMetaDataFromApplication(context, "HN_CHANNEL_ID", "");
    }

    /**
     * SDK id from the meta-data key HN_SDK_ID, or "" when absent.
     */
    private static String getSdkId_(Context context) {
        return getMetaDataFromApplication(context, "HN_SDK_ID", "");
    }

    /**
     * App id from the meta-data key HN_APP_ID, or "" when absent; sent as the appId header on
     * server calls.
     */
    private static String getAppId_(Context context) {
        return getMetaDataFromApplication(context, "HN_APP_ID", "");
    }

    /**
     * Finds this process by matching its pid among the running app processes; when nothing matches
     * it returns null.
     */
    private static String getCurProcessName_(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                return info.processName;
            }
        }
        return null;
    }

    /**
     * The main process is named exactly like the package, so a process such as "pkg:remote" gives
     * false. A null name also gives false, because equals(null) is false.
     */
    private static boolean isMainProcess_(Context context) {
        return context.getPackageName().equals(getCurProcessName(context));
    }

    /**
     * String.valueOf turns non-string meta-data into text: an integer 123 becomes "123" and a
     * boolean becomes "true" or "false". A key that is present with a null value becomes the text
     * "null", not defaultValue.
     */
    private static String getMetaDataFromApplication_(Context context, String metaDataName, String defaultValue) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null && metaData.containsKey(metaDataName)) {
                return String.valueOf(metaData.get(metaDataName));
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogTool.e(metaDataName + ": " + e);
        }
        return defaultValue;
    }

    private static String getAndroidID_(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Returns "" both when the caller lacks the phone-state permission, which raises
     * SecurityException, and when the device reports no id.
     */
    private static String getImei_(Context context) {
        try {
            String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    /**
     * Only ORIENTATION_LANDSCAPE counts; portrait and undefined both give false.
     */
    private static boolean isScreenOriatationLandscape_(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * parseBoolean is true only for "true" in any letter case; a missing key falls back to
     * "false", and so does any other text such as "1" or "yes".
     */
    private static boolean isUseExitBox_(Context context) {
        return Boolean.parseBoolean(getMetaDataFromApplication(context, "HN_EXIT_BOX", "false"));
    }
}
