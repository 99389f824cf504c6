package com.hn.union.hnu.pub;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.hn.cc.net.StringDecoder;
import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.intface.IHNEPayResultListener;
import com.hn.union.hnu.spg.intface.IHNExchangeResultListener;
import com.hn.union.hnu.spg.intface.IHNProductListResultListener;
import com.hn.union.hnu.spg.intface.IHNQuerySubsResultListener;
import com.hn.union.hnu.spg.intface.IHNQuitResultListener;
import com.hn.union.hnu.spg.intface.IMissingRewardResultListener;
import com.hn.union.hnu.spg.intface.ITargetDelegate;
import com.hn.union.hnu.spg.model.PayInfo;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

import java.util.Map;

import org.json.JSONObject;

public class HNCUnionSDK {
    public static native void attachBaseContext(Application application);

    public static native void onApplicationCreate(Application application);

    public static native void onApplicationConfigurationChanged(Context applicationContext, Configuration config);

    public static native void onApplicationLowMemory(Context applicationContext);

    public static native void onApplicationTerminate(Context applicationContext);

    public static native void onMainActivityCreate(Activity activity);

    public static native void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public static native void onStart(Activity activity);

    public static native void onRestart(Activity activity);

    public static native void onResume(Activity activity);

    public static native void onPause(Activity activity);

    public static native void onStop(Activity activity);

    public static native void onDestroy(Activity activity);

    public static native void onNewIntent(Activity activity, Intent intent);

    public static native void onConfigurationChanged(Activity activity, Configuration config);

    public static native void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    public static native void showClDialog();

    public static native void login(Activity activity, IHNELoginResultListener callback);

    public static native void checkMissingOrders(Activity activity, IMissingRewardResultListener callback);

    public static native void pay(Activity activity, PayInfo payInfo, IHNEPayResultListener callback);

    public static native void obtainProductInfoList(Activity activity, IHNProductListResultListener callback);

    public static native void setGameInfo(JSONObject jsonObject);

    public static native void querySubscriptionStatus(Activity activity, IHNQuerySubsResultListener subsResultListener);

    public static native void querySubscriptionRecords(Activity activity, IHNQuerySubsResultListener subsResultListener);

    public static native void exchangeReward(Activity activity, String exReward, IHNExchangeResultListener resultListener);

    public static native void onEvent(Context context, String eventId);

    public static native void onEventObject(Context context, String eventId, Map attributes);

    public static native void onEventValue(Context context, String eventId, Map attributes, int du);

    public static native void onEventPoint(Context context, String reserve1, JSONObject reserve2);

    public static native void onEventPurchase(Context context, String orderId, String productId, String productName,
                                              String productType, int du, String currencyType, String currencyAmount,
                                              boolean payResult, int payType);

    public static native void startLevel(String levelInfo);

    public static native void finishLevel(String levelInfo);

    public static native void failLevel(String levelInfo);

    public static native void setPersonalRecommend(boolean personalRecommend);


    public static native void quit(Activity activity, IHNQuitResultListener callback);

    public static native ITargetDelegate getPayAgentTarget();

    public static native void jumpSpecialArea(Activity activity);

    public static native void clickGameView(int status);

    public static native boolean isShowBlock();

    public static native void jumpToComment(Activity activity);

    public static native String getChannelId();

    public static native void reportUserGameInfoData(Activity activity,Map data);

    public static native void requestCustomData(Activity activity, IHNCustomListener callback);

    public static native JSONObject getCustomParams();

    static {
        NativeLoader.init(245);
    }

    public static final String decodedString = StringDecoder.decode(new byte[]{},new byte[]{});
}
