/*
 * Static facade over three things: the HNAdEntry ad platform, the HNEventReportEntry event
 * reporter and a channel-specific ITargetDelegate. The delegate's class is named in application
 * meta-data and is created on first use. Lifecycle and app hooks forward unchanged to HNAdEntry.
 * Login, payment, product and subscription calls go to the delegate, and each one reports
 * NO_CHANNEL to its own listener when no delegate can be created. Analytics calls become
 * setEventReportData calls with a fixed event id and positional text slots, and unused slots are
 * null. Two pieces of state are shared across calls: the cached delegate and the last custom
 * parameters received.
 */
package com.hn.union.hnu.pub;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;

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
import com.hn.cc.net.AdDialog;
import com.hn.union.ad.sdk.api.HNAdEntry;
import com.hn.union.ad.sdk.api.HNEventReportEntry;
import com.hn.union.ad.sdk.api.HNToolsEntry;
import com.hn.union.hnu.spg.intface.IHNUserDataEventResultListener;
import com.hn.union.hnu.spg.model.PaymentResultInfo;
import com.hn.union.hnu.spg.tool.EPTool;
import com.hn.union.hnu.spg.tool.LogTool;
import com.hn.union.hnu.spg.tool.NetTool;
import com.hn.union.hnu.spg.tool.UserDataEventTool;

import java.util.Map;

import org.json.JSONObject;
import org.json.JSONException;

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

    /**
     * Failure text given to listeners when getPayAgentTarget yields null. That happens when the
     * HN_TARGET_DELEGATE meta-data is absent or names a class that cannot be instantiated.
     */
    private static final String NO_CHANNEL = "no channel: set HN_TARGET_DELEGATE";
    /**
     * Created lazily by getPayAgentTarget_ and then kept. After a failed creation it stays null,
     * so the next lookup tries again.
     */
    private static ITargetDelegate targetDelegate;
    /**
     * Starts as an empty object, so getCustomParams returns non-null before any request has
     * succeeded. Each successful requestCustomData response replaces it outright; nothing is
     * merged.
     */
    private static JSONObject customParams = new JSONObject();

    static {
        NativeLoader.init(245);
    }

    public static final String decodedString = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * Each application and activity hook below forwards its arguments unchanged to the HNAdEntry
     * method of the same name. The one exception is onMainActivityCreate_, which maps to
     * HNAdEntry.onActivityCreate.
     */
    private static void attachBaseContext_(Application application) {
        HNAdEntry.attachBaseContext(application);
    }

    private static void onApplicationCreate_(Application application) {
        HNAdEntry.onApplicationCreate(application);
    }

    private static void onApplicationConfigurationChanged_(Context applicationContext, Configuration config) {
        HNAdEntry.onApplicationConfigurationChanged(applicationContext, config);
    }

    private static void onApplicationLowMemory_(Context applicationContext) {
        HNAdEntry.onApplicationLowMemory(applicationContext);
    }

    private static void onApplicationTerminate_(Context applicationContext) {
        HNAdEntry.onApplicationTerminate(applicationContext);
    }

    private static void onMainActivityCreate_(Activity activity) {
        HNAdEntry.onActivityCreate(activity);
    }

    private static void onActivityResult_(Activity activity, int requestCode, int resultCode, Intent data) {
        HNAdEntry.onActivityResult(activity, requestCode, resultCode, data);
    }

    private static void onStart_(Activity activity) {
        HNAdEntry.onStart(activity);
    }

    private static void onRestart_(Activity activity) {
        HNAdEntry.onRestart(activity);
    }

    private static void onResume_(Activity activity) {
        HNAdEntry.onResume(activity);
    }

    private static void onPause_(Activity activity) {
        HNAdEntry.onPause(activity);
    }

    private static void onStop_(Activity activity) {
        HNAdEntry.onStop(activity);
    }

    private static void onDestroy_(Activity activity) {
        HNAdEntry.onDestroy(activity);
    }

    private static void onNewIntent_(Activity activity, Intent intent) {
        HNAdEntry.onNewIntent(activity, intent);
    }

    private static void onConfigurationChanged_(Activity activity, Configuration config) {
        HNAdEntry.onConfigurationChanged(activity, config);
    }

    private static void onRequestPermissionsResult_(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        HNAdEntry.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    private static void showClDialog_() {
        // The dialog is built on HNAdEntry.currentActivity rather than on an activity passed in by
        // the caller. It therefore attaches to whichever activity that field holds at call time.
        new AdDialog(HNAdEntry.currentActivity).show();
    }

    private static void login_(Activity activity, IHNELoginResultListener callback) {
        // This resolve-then-dispatch shape is shared by every delegate call here. A null delegate
        // is reported to the callback as NO_CHANNEL, and otherwise the callback goes straight to
        // the delegate.
        ITargetDelegate target = getPayAgentTarget();
        if (target == null) {
            callback.onFailure(NO_CHANNEL);
        } else {
            target.login(activity, callback);
        }
    }

    private static void checkMissingOrders_(Activity activity, IMissingRewardResultListener callback) {
        ITargetDelegate target = getPayAgentTarget();
        if (target == null) {
            callback.onFailure(NO_CHANNEL);
        } else {
            target.checkMissingOrders(activity, callback);
        }
    }

    private static void pay_(final Activity activity, final PayInfo payInfo, final IHNEPayResultListener callback) {
        ITargetDelegate target = getPayAgentTarget();
        if (target == null) {
            // Returns before saving the order, so nothing is recorded locally when there is no
            // channel.
            callback.onFailure(NO_CHANNEL);
            return;
        }
        // The order is saved before the delegate runs and removed only in onSuccess. A payment
        // that fails or never reports back therefore leaves its cpOrderId and payCode stored.
        EPTool.saveOrder(activity, payInfo.getCpOrderId(), payInfo.getPayCode());
        // The caller's listener is wrapped so that a success first clears the saved order and logs
        // a purchase event, and only then reaches the caller. Failure text is passed through
        // unchanged.
        target.pay(activity, payInfo, new IHNEPayResultListener() {
            @Override
            public void onSuccess(PaymentResultInfo result) {
                EPTool.removeOrder(activity, payInfo.getCpOrderId());
                // Only the order id, pay code and product name carry data here. Duration and pay
                // type are 0, the currency fields are empty and payResult is true.
                // onEventPurchase_ joins amount and currency with a space, so these two empty
                // strings are reported as " ".
                onEventPurchase(activity, payInfo.getCpOrderId(), payInfo.getPayCode(), result.getProductName(), "", 0,
                        "", "", true, 0);
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(String err) {
                callback.onFailure(err);
            }
        });
    }

    private static void obtainProductInfoList_(Activity activity, IHNProductListResultListener callback) {
        ITargetDelegate target = getPayAgentTarget();
        if (target == null) {
            callback.onFailure(NO_CHANNEL);
        } else {
            target.obtainProductInfoList(activity, callback);
        }
    }

    private static void setGameInfo_(JSONObject jsonObject) {
        HNAdEntry.setGameInfo(jsonObject);
    }

    private static void querySubscriptionStatus_(Activity activity, IHNQuerySubsResultListener subsResultListener) {
        ITargetDelegate target = getPayAgentTarget();
        if (target == null) {
            subsResultListener.onFailure(NO_CHANNEL);
        } else {
            target.querySubscriptionStatus(activity, subsResultListener);
        }
    }

    private static void querySubscriptionRecords_(Activity activity, IHNQuerySubsResultListener subsResultListener) {
        ITargetDelegate target = getPayAgentTarget();
        if (target == null) {
            subsResultListener.onFailure(NO_CHANNEL);
        } else {
            target.querySubscriptionRecords(activity, subsResultListener);
        }
    }

    private static void exchangeReward_(Activity activity, String exReward, final IHNExchangeResultListener resultListener) {
        JSONObject body = new JSONObject();
        try {
            body.put("code", exReward);
        } catch (JSONException e) {
            resultListener.onFailure(e.toString());
            return;
        }
        // Posts {"code": exReward} to /reward/exchange. A reply such as
        // {"code":0,"data":{"reward":"gold"}} gives onSuccess("gold"). Any other code value gives
        // onFailure with msg, or with "" when msg is absent, because optString is used.
        NetTool.serverPost(activity, "/reward/exchange", body.toString(), response -> {
            try {
                JSONObject answer = new JSONObject(response);
                if (answer.getInt("code") == 0) {
                    resultListener.onSuccess(answer.getJSONObject("data").getString("reward"));
                } else {
                    resultListener.onFailure(answer.optString("msg"));
                }
            } catch (Exception e) {
                // Reached when the reply cannot be parsed or when code, data or reward is missing
                // or of the wrong type, because getInt, getJSONObject and getString throw where
                // optString does not. For example, {"code":0,"data":{}} ends here.
                resultListener.onFailure("no answer: " + e);
            }
        });
    }

    private static void onEvent_(Context context, String eventId) {
        // setEventReportData takes a context, an event id and six positional text slots. A plain
        // event leaves all six slots null.
        HNEventReportEntry.setEventReportData(context, eventId, null, null, null, null, null, null);
    }

    private static void onEventObject_(Context context, String eventId, Map attributes) {
        // The attribute map is serialised into a JSON string that fills the first slot.
        HNEventReportEntry.setEventReportData(context, eventId, new JSONObject(attributes).toString(), null, null, null,
                null, null);
    }

    /**
     * Same as onEventObject_, plus the duration as decimal text in the second slot; for example,
     * du = 30 is sent as "30".
     */
    private static void onEventValue_(Context context, String eventId, Map attributes, int du) {
        HNEventReportEntry.setEventReportData(context, eventId, new JSONObject(attributes).toString(),
                String.valueOf(du), null, null, null, null);
    }

    private static void onEventPoint_(Context context, String reserve1, JSONObject reserve2) {
        // Reported under the fixed id "point". reserve2 is stringified only when it is non-null,
        // so a missing object leaves its slot null.
        HNEventReportEntry.setEventReportData(context, "point", reserve1, reserve2 == null ? null : reserve2.toString(),
                null, null, null, null);
    }

    private static void onEventPurchase_(Context context, String orderId, String productId, String productName,
                                         String productType, int du, String currencyType, String currencyAmount,
                                         boolean payResult, int payType) {
        // productType, du and payType are not forwarded. Amount and currency are joined with a
        // space, so "9.99" and "USD" become "9.99 USD", and payResult is sent as "true" or
        // "false".
        HNEventReportEntry.setEventReportData(context, "purchase", orderId, productId, productName,
                currencyAmount + " " + currencyType, String.valueOf(payResult), null);
    }

    private static void startLevel_(String levelInfo) {
        // The three level methods differ only in their event id: level_start, level_finish and
        // level_fail. All three use whatever HNAdEntry.appContext holds at call time.
        HNEventReportEntry.setEventReportData(HNAdEntry.appContext, "level_start", levelInfo, null, null, null, null, null);
    }

    private static void finishLevel_(String levelInfo) {
        HNEventReportEntry.setEventReportData(HNAdEntry.appContext, "level_finish", levelInfo, null, null, null, null, null);
    }

    private static void failLevel_(String levelInfo) {
        HNEventReportEntry.setEventReportData(HNAdEntry.appContext, "level_fail", levelInfo, null, null, null, null, null);
    }

    private static void setPersonalRecommend_(boolean personalRecommend) {
        HNAdEntry.setPersonalRecommend(personalRecommend);
    }

    private static void quit_(Activity activity, IHNQuitResultListener callback) {
        // When the exit box is enabled, this method only shows a dialog and never touches the
        // callback. Otherwise, the exit ad receives an ExitAdCallback that calls onQuit and then
        // finishes the activity.
        if (EPTool.isUseExitBox(activity)) {
            new AdDialog(activity).show();
        } else {
            HNAdEntry.showExitAd(new ExitAdCallback(activity, callback));
        }
    }

    private static ITargetDelegate getPayAgentTarget_() {
        if (targetDelegate == null) {
            // The empty default means a missing meta-data entry fails in Class.forName just as an
            // unknown class name would. Both cases land in the catch below.
            String name = EPTool.getMetaDataFromApplication(HNAdEntry.appContext, "HN_TARGET_DELEGATE", "");
            try {
                // The named class needs a no-argument constructor that can be called from here,
                // and it must implement ITargetDelegate. A failed cast is caught like the other
                // errors and leaves the field null.
                targetDelegate = (ITargetDelegate) Class.forName(name).getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                // The failure is only logged. Callers learn of it through the null return.
                LogTool.e("no channel " + name + ": " + e);
            }
        }
        return targetDelegate;
    }

    private static void jumpSpecialArea_(Activity activity) {
        ITargetDelegate target = getPayAgentTarget();
        // Does nothing when there is no delegate, unlike the calls that take a listener.
        if (target != null) {
            target.jumpSpecialArea(activity);
        }
    }

    private static void clickGameView_(int status) {
        // The status is reported as decimal text under click_game_view; for example, 2 is sent as
        // "2".
        HNEventReportEntry.setEventReportData(HNAdEntry.appContext, "click_game_view", String.valueOf(status), null,
                null, null, null, null);
    }

    private static boolean isShowBlock_() {
        ITargetDelegate target = getPayAgentTarget();
        // Returns false when no delegate can be created.
        return target != null && target.isShowBlock();
    }

    private static void jumpToComment_(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    private static String getChannelId_() {
        return HNAdEntry.getChannelId();
    }

    private static void reportUserGameInfoData_(Activity activity, Map data) {
        // The outcome is only logged, so the caller gets no signal about whether the report went
        // through.
        UserDataEventTool.userDataEvent(activity, new JSONObject(data), new IHNUserDataEventResultListener() {
            @Override
            public void onSuccess() {
                LogTool.d("user game data reported");
            }

            @Override
            public void onFailure(String err) {
                LogTool.w("user game data not reported: " + err);
            }
        });
    }

    private static void requestCustomData_(Activity activity, final IHNCustomListener callback) {
        HNToolsEntry.requestCustomEvents(activity, new IHNCustomListener() {
            @Override
            public void onSuccess(JSONObject params) {
                // The cache is updated before the caller is notified, so getCustomParams already
                // returns the new params inside the caller's onSuccess.
                customParams = params;
                callback.onSuccess(params);
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }
        });
    }

    private static JSONObject getCustomParams_() {
        // Returns the shared object itself, so any change a caller makes to it is seen by every
        // later caller.
        return customParams;
    }
}
