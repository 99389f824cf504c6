/*
 * Minimal purchase request made of a pay code and the caller's own order id, stored as given with
 * no checks. HNCUnionSDK.pay_ uses both values: it saves the pair before paying, removes the order
 * by its id on success, and puts both into the purchase event. Neither value is checked for null
 * or emptiness.
 */
package com.hn.union.hnu.spg.model;

import com.hn.cc.net.JsonUtils;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

/**
 * Pay Info
 */
public class PayInfo {

    private String payCode;     //支付代码
    private String cpOrderId;    //CP订单号

    public PayInfo() {

    }

    public PayInfo(String payCode, String cpOrderId) {
        this.payCode = payCode;
        this.cpOrderId = cpOrderId;
    }

    /**
     * 获得计费点唯一id。
     */
    public native String getPayCode();

    /**
     * 设置计费点唯一id。
     */
    public native void setPayCode(String payCode);

    /**
     * 获得计费点订单号。
     */
    public native String getCpOrderId();

    /**
     * 设置计费点订单号。
     */
    public native void setCpOrderId(String cpOrderId);

    @Override
    public native String toString();

    static {
        NativeLoader.init(223);
    }

    private String getPayCode_() {
        return payCode;
    }

    private void setPayCode_(String payCode) {
        this.payCode = payCode;
    }

    private String getCpOrderId_() {
        return cpOrderId;
    }

    private void setCpOrderId_(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    private String toString_() {
        return JsonUtils.toJson(this);
    }
}
