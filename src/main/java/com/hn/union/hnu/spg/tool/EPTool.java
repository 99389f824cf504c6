package com.hn.union.hnu.spg.tool;

import android.content.Context;

import com.hn.cc.net.StringDecoder;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

public class EPTool {

    static {
        NativeLoader.registerNatives(122);
    }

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
}
