package com.hn.union.hnu.spg.model;

import com.hn.cc.net.JsonUtils;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

import org.json.JSONObject;

public class PaymentResultInfo {


    // 订阅是否有效
    private boolean subsIsValid;

    //过期时间
    private long expirationDate;

    //支付时间
    private long purchaseTime;

    private String payCode;
    //CP订单号
    private String cpOrderId;

    //产品名字
    private String productName;

    public PaymentResultInfo() {
    }

    public PaymentResultInfo(JSONObject jsonObject) {
        setupData(jsonObject);
    }

    public PaymentResultInfo(String jsonTxt) {
        try {
            JSONObject jsonObject = new JSONObject(jsonTxt);
            setupData(jsonObject);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Instantiates a new payment result info.
     *
     * @param payCode     the pay code
     * @param cOrderId    the cp order id
     * @param productName the product name
     */
    @Deprecated
    public PaymentResultInfo(String payCode, String cOrderId, String productName) {
        this.payCode = payCode;
        this.cpOrderId = cOrderId;
        this.productName = productName;
    }

    private native void setupData(JSONObject jsonObject);

    /**
     * Gets pay code.
     *
     * @return the pay code
     */
    public native String getPayCode();

    /**
     * Sets pay code.
     *
     * @param payCode the pay code
     */
    public native void setPayCode(String payCode);

    /**
     * Gets cp order id.
     *
     * @return the cp order id
     */
    public native String getCpOrderId();

    /**
     * Sets cp order id.
     *
     * @param cOrderId the cp order id
     */
    public native void setCpOrderId(String cOrderId);

    /**
     * Gets product name.
     *
     * @return the product name
     */
    public native String getProductName();

    /**
     * Sets product name.
     *
     * @param productName the product name
     */
    public native void setProductName(String productName);

    public native boolean isSubsIsValid();

    public native void setSubsIsValid(boolean subsIsValid);

    public native long getExpirationDate();

    public native void setExpirationDate(long expirationDate);

    public native long getPurchaseTime();

    public native void setPurchaseTime(long purchaseTime);

    @Override
    public native String toString();

    static {
        NativeLoader.init(217);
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

    private void setCpOrderId_(String cOrderId) {
        this.cpOrderId = cOrderId;
    }

    private String getProductName_() {
        return productName;
    }

    private void setProductName_(String productName) {
        this.productName = productName;
    }

    private boolean isSubsIsValid_() {
        return subsIsValid;
    }

    private void setSubsIsValid_(boolean subsIsValid) {
        this.subsIsValid = subsIsValid;
    }

    private long getExpirationDate_() {
        return expirationDate;
    }

    private void setExpirationDate_(long expirationDate) {
        this.expirationDate = expirationDate;
    }

    private long getPurchaseTime_() {
        return purchaseTime;
    }

    private void setPurchaseTime_(long purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    private void setupData_(JSONObject jsonObject) {
        subsIsValid = jsonObject.optBoolean("subsIsValid");
        expirationDate = jsonObject.optLong("expirationDate");
        purchaseTime = jsonObject.optLong("purchaseTime");
        payCode = jsonObject.optString("payCode");
        cpOrderId = jsonObject.optString("cpOrderId");
        productName = jsonObject.optString("productName");
    }

    private String toString_() {
        return JsonUtils.toJson(this);
    }
}
