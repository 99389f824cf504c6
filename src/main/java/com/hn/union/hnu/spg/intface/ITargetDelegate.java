/*
 * Channel operations the SDK delegates to: login, payment, the product list, subscription status
 * and records, missing-order checks, a special-area jump and a block flag. All but isShowBlock
 * take the activity, and all but jumpSpecialArea and isShowBlock report through a typed listener.
 */
package com.hn.union.hnu.spg.intface;

import android.app.Activity;

import com.hn.union.hnu.spg.model.PayInfo;

/**
 * 渠道的实现：登录、支付、商品、订阅、补单。
 */
public interface ITargetDelegate {
    void login(Activity activity, IHNELoginResultListener callback);

    void pay(Activity activity, PayInfo payInfo, IHNEPayResultListener callback);

    void obtainProductInfoList(Activity activity, IHNProductListResultListener callback);

    void querySubscriptionStatus(Activity activity, IHNQuerySubsResultListener callback);

    void querySubscriptionRecords(Activity activity, IHNQuerySubsResultListener callback);

    void checkMissingOrders(Activity activity, IMissingRewardResultListener callback);

    void jumpSpecialArea(Activity activity);

    boolean isShowBlock();
}
