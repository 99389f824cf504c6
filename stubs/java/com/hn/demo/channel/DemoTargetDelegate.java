/*
 * Stand-in for a channel (the class HN_TARGET_DELEGATE names): no store or account behind it.
 * Login answers a guest; pay answers unpaid unless a test's own call set it paid; products and
 * missing orders are what a test set, none by default; no subscription is valid; no special area.
 */
package com.hn.demo.channel;

import android.app.Activity;

import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.intface.IHNEPayResultListener;
import com.hn.union.hnu.spg.intface.IHNProductListResultListener;
import com.hn.union.hnu.spg.intface.IHNQuerySubsResultListener;
import com.hn.union.hnu.spg.intface.IMissingRewardResultListener;
import com.hn.union.hnu.spg.intface.ITargetDelegate;
import com.hn.union.hnu.spg.model.EPProductInfo;
import com.hn.union.hnu.spg.model.PayInfo;
import com.hn.union.hnu.spg.model.PaymentResultInfo;
import com.hn.union.hnu.spg.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class DemoTargetDelegate implements ITargetDelegate {
    /** Set only by a test's own call. */
    public boolean paid;
    public final List<EPProductInfo> products = new ArrayList<>();
    public final List<PaymentResultInfo> missingOrders = new ArrayList<>();
    private int guests;

    @Override
    public void login(Activity activity, IHNELoginResultListener callback) {
        guests++;
        callback.onSuccess(new UserInfo("guest-" + guests, "Guest " + guests));
    }

    @Override
    public void pay(Activity activity, PayInfo payInfo, IHNEPayResultListener callback) {
        if (!paid) {
            callback.onFailure("unpaid");
            return;
        }
        PaymentResultInfo result = new PaymentResultInfo();
        result.setPayCode(payInfo.getPayCode());
        result.setCpOrderId(payInfo.getCpOrderId());
        result.setPurchaseTime(System.currentTimeMillis());
        callback.onSuccess(result);
    }

    @Override
    public void obtainProductInfoList(Activity activity, IHNProductListResultListener callback) {
        callback.onSuccess(new ArrayList<>(products));
    }

    @Override
    public void querySubscriptionStatus(Activity activity, IHNQuerySubsResultListener callback) {
        callback.onSuccess(new ArrayList<>());
    }

    @Override
    public void querySubscriptionRecords(Activity activity, IHNQuerySubsResultListener callback) {
        callback.onSuccess(new ArrayList<>());
    }

    @Override
    public void checkMissingOrders(Activity activity, IMissingRewardResultListener callback) {
        callback.onSuccess(new ArrayList<>(missingOrders));
    }

    @Override
    public void jumpSpecialArea(Activity activity) {
    }

    @Override
    public boolean isShowBlock() {
        return false;
    }
}
