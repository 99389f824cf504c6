/*
 * Holds the details of one purchase: product identity and display text, the caller's and the
 * platform's order ids, a result-notification URL, and the JSON text the object was built from.
 * setupData_ fills every field from a JSONObject using opt lookups, so absent keys become empty
 * strings or 0 instead of errors. Two methods turn it into a PaymentResultInfo in different ways.
 * getPaymentResultInfo_ copies three fields. getPaymentResultInfoFormJsonObj_ re-parses the stored
 * JSON text instead, which can also carry subscription values.
 */
package com.hn.union.hnu.spg.model;

import com.hn.cc.net.JsonUtils;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

import org.json.JSONObject;

public class DetailedPayInfo {

    /**
     * Compact text of the source object, used later by getPaymentResultInfoFormJsonObj_. It stays
     * null after the no-argument constructor or after unparsable text.
     */
    private String jsonString;

    /**
     * 要购买的商品的计费代码。
     */
    private String payCode;

    /**
     * 要购买的商品的名称
     */
    private String productName;

    /**
     * 要购买的商品的价格
     */
    private String productPrice;

    /**
     * 要购买的商品的描述
     */
    private String productDesc;

    /**
     * CP自身的订单id
     */
    private String cpOrderId;

    /**
     * Read with optInt, so a missing or non-numeric value becomes 0 and a numeric string such as
     * "3" becomes 3.
     */
    private int productType;

    /**
     * 要购买的商品的 product_id
     */
    private String productId;

    /**
     * 支付结果的通知地址
     */
    private String payResultNotifyUrl;


    /**
     * 平台内部的支付订单号
     */
    private String platOrderId;

    public DetailedPayInfo() {

    }

    public DetailedPayInfo(JSONObject jsonObject) {
        setupData(jsonObject);
    }
    /**
     * Malformed text is only printed, not thrown. Every field then stays at its Java default (null
     * strings and a type of 0), unlike the JSONObject path, which gives empty strings.
     */
    public DetailedPayInfo(String jsonTXT) {
        try{
            JSONObject jsonObject = new JSONObject(jsonTXT);
            setupData(jsonObject);
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    private native void setupData(JSONObject jsonObject);


    /**
     * 获得商品代码。
     */
    public native String getPayCode();

    /**
     * 设置商品代码
     */
    public native void setPayCode(String payCode);

    /**
     * 获得商品名称。
     */
    public native String getProductName();

    /**
     * 设置商品名称
     */
    public native void setProductName(String productName);

    /**
     * 获取商品价格。
     */
    public native String getProductPrice();

    /**
     * 设置商品价格
     */
    public native void setProductPrice(String productPrice);

    /**
     * 获取商品描述。
     */
    public native String getProductDesc();

    /**
     * 设置商品描述。
     */
    public native void setProductDesc(String productDesc);

    /**
     * 获得cp 订单号
     */
    public native String getCpOrderId();

    /**
     * 设置cp 订单号
     */
    public native void setCpOrderId(String cpOrderId);

    /**
     * 获得商品的类型
     */
    public native int getProductType();

    /**
     * 设置商品的类型
     */
    public native void setProductType(int productType);

    /**
     * 获取 Json 字符串数据.
     */
    public native String getJsonString();

    /**
     * 设置 Json 字符串数据.
     */
    public native void setJsonString(String jsonString);

    public native String getProductId();

    public native void setProductId(String productId);

    @Override
    public native String toString();

    public native PaymentResultInfo getPaymentResultInfo();

    public native PaymentResultInfo getPaymentResultInfoFormJsonObj();

    public native String getPayResultNotifyUrl();

    public native void setPayResultNotifyUrl(String url);

    public native String getPlatOrderId();

    public native void setPlatOrderId(String id);

    static {
        NativeLoader.init(97);
    }

    private String getPayCode_() {
        return payCode;
    }

    private void setPayCode_(String payCode) {
        this.payCode = payCode;
    }

    private String getProductName_() {
        return productName;
    }

    private void setProductName_(String productName) {
        this.productName = productName;
    }

    private String getProductPrice_() {
        return productPrice;
    }

    private void setProductPrice_(String productPrice) {
        this.productPrice = productPrice;
    }

    private String getProductDesc_() {
        return productDesc;
    }

    private void setProductDesc_(String productDesc) {
        this.productDesc = productDesc;
    }

    private String getCpOrderId_() {
        return cpOrderId;
    }

    private void setCpOrderId_(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    private int getProductType_() {
        return productType;
    }

    private void setProductType_(int productType) {
        this.productType = productType;
    }

    private String getJsonString_() {
        return jsonString;
    }

    private void setJsonString_(String jsonString) {
        this.jsonString = jsonString;
    }

    private String getProductId_() {
        return productId;
    }

    private void setProductId_(String productId) {
        this.productId = productId;
    }

    private PaymentResultInfo getPaymentResultInfo_() {
        // Only the pay code, order id and product name are copied. The subscription flag and both
        // times stay at the defaults of the no-argument PaymentResultInfo.
        PaymentResultInfo info = new PaymentResultInfo();
        info.setPayCode(payCode);
        info.setCpOrderId(cpOrderId);
        info.setProductName(productName);
        return info;
    }

    private PaymentResultInfo getPaymentResultInfoFormJsonObj_() {
        // Relies on jsonString. If jsonString is null or not valid JSON, the parse fails inside
        // PaymentResultInfo(String), which prints the failure and leaves every field at its
        // default.
        return new PaymentResultInfo(jsonString);
    }

    private String getPayResultNotifyUrl_() {
        return payResultNotifyUrl;
    }

    private void setPayResultNotifyUrl_(String url) {
        this.payResultNotifyUrl = url;
    }

    private String getPlatOrderId_() {
        return platOrderId;
    }

    private void setPlatOrderId_(String id) {
        this.platOrderId = id;
    }

    private void setupData_(JSONObject jsonObject) {
        // Stores a fresh serialisation of the object rather than the caller's text, so spacing may
        // differ from the input.
        jsonString = jsonObject.toString();
        payCode = jsonObject.optString("payCode");
        productName = jsonObject.optString("productName");
        productPrice = jsonObject.optString("productPrice");
        productDesc = jsonObject.optString("productDesc");
        cpOrderId = jsonObject.optString("cpOrderId");
        productType = jsonObject.optInt("productType");
        productId = jsonObject.optString("productId");
        payResultNotifyUrl = jsonObject.optString("payResultNotifyUrl");
        platOrderId = jsonObject.optString("platOrderId");
    }

    private String toString_() {
        return JsonUtils.toJson(this);
    }
}
