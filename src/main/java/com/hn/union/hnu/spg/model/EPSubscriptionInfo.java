/*
 * Carries the state of one subscription: a validity flag, expiry and purchase times as longs, and
 * a pay code. The String constructor parses the text and passes the resulting object on to
 * setupData(JSONObject), so both constructors take their values from the same keys. Text that
 * cannot be parsed is printed and leaves the defaults in place: false, 0 and null.
 */
package com.hn.union.hnu.spg.model;

import com.hn.cc.net.JsonUtils;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

import org.json.JSONObject;

/**
 * Subscription information
 */
public class EPSubscriptionInfo {
    //订阅状态是否有效
    private boolean subsValid;
    //订阅过期时间
    private long expirationDate;
    //订阅支付产品码
    private String payCode;

    /**
     * Read with optLong, like expirationDate. The time unit is whatever the source JSON uses.
     */
    private long purchaseTime;

    public EPSubscriptionInfo() {
    }

    public EPSubscriptionInfo(String subscriptionInfo) {
        setupData(subscriptionInfo);
    }

    public EPSubscriptionInfo(JSONObject object) {
        setupData(object);
    }

    private native void setupData(String subscriptionInfo);

    private native void setupData(JSONObject object);

    public native long getExpirationDate();

    public native void setExpirationDate(long expirationDate);

    public native boolean isSubsValid();

    public native void setSubsValid(boolean subsValid);

    public native String getPayCode();

    public native void setPayCode(String payCode);

    public native long getPurchaseTime();

    public native void setPurchaseTime(long purchaseTime);

    @Override
    public native String toString();

    static {
        NativeLoader.init(2);
    }

    private long getExpirationDate_() {
        return expirationDate;
    }

    private void setExpirationDate_(long expirationDate) {
        this.expirationDate = expirationDate;
    }

    private boolean isSubsValid_() {
        return subsValid;
    }

    private void setSubsValid_(boolean subsValid) {
        this.subsValid = subsValid;
    }

    private String getPayCode_() {
        return payCode;
    }

    private void setPayCode_(String payCode) {
        this.payCode = payCode;
    }

    private long getPurchaseTime_() {
        return purchaseTime;
    }

    private void setPurchaseTime_(long purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    private void setupData_(String subscriptionInfo) {
        try {
            setupData(new JSONObject(subscriptionInfo));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setupData_(JSONObject object) {
        // opt lookups make a missing subsValid read false and missing times read 0. As a result,
        // an expiry of 0 cannot be told apart from an absent one.
        subsValid = object.optBoolean("subsValid");
        expirationDate = object.optLong("expirationDate");
        payCode = object.optString("payCode");
        purchaseTime = object.optLong("purchaseTime");
    }

    private String toString_() {
        return JsonUtils.toJson(this);
    }
}
