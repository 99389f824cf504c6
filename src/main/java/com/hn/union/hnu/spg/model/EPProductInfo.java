/*
 * Describes one product record: identity, display text, type, pay code and price, together with
 * the JSON text it came from. Both parsing constructors go through setupData_. setupData_ reads
 * each key with an opt lookup, so a missing key yields an empty string or 0. The String
 * constructor swallows malformed text and leaves every field at its Java default.
 */
package com.hn.union.hnu.spg.model;

import com.hn.cc.net.JsonUtils;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

import org.json.JSONObject;

/**
 * Store Product Info
 */
public class EPProductInfo {

    /**
     * Compact serialisation of the source object. It is null after the no-argument constructor or
     * after unparsable text.
     */
    private String jsonString;
    //商品ID
    private String productId;
    //产品名称
    private String productName;
    //产品描述
    private String productDesc;
    //商品类型
    private int productType;
    //支付商品代码
    private String payCode;
    //产品价格
    private String productPrice;

    public EPProductInfo() {

    }

    public EPProductInfo(JSONObject object) {
        setupData(object);
    }

    /**
     * Bad text is printed and then ignored instead of thrown. Callers can therefore receive an
     * object whose strings are all null, not empty.
     */
    public EPProductInfo(String jsonTxt) {
        try {
            JSONObject jsonObject = new JSONObject(jsonTxt);
            setupData(jsonObject);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    private native void setupData(JSONObject jsonObject);

    /**
     * 获取Json 字符串数据
     */
    public native String getJsonString();

    /**
     * 设置 Json 字符串数据
     */
    public native void setJsonString(String jsonString);

    /**
     * 获得商品id。
     */
    public native String getProductId();

    /**
     * 设置商品id
     */
    public native void setProductId(String productId);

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
     * 获得商品的类型
     */
    public native int getProductType();

    /**
     * 设置商品的类型
     */
    public native void setProductType(int productType);

    /**
     * 获得商品代码。
     */
    public native String getPayCode();

    /**
     * 设置商品代码
     */
    public native void setPayCode(String payCode);

    @Override
    public native String toString();

    static {
        NativeLoader.init(23);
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

    private int getProductType_() {
        return productType;
    }

    private void setProductType_(int productType) {
        this.productType = productType;
    }

    private String getPayCode_() {
        return payCode;
    }

    private void setPayCode_(String payCode) {
        this.payCode = payCode;
    }

    private void setupData_(JSONObject jsonObject) {
        jsonString = jsonObject.toString();
        productId = jsonObject.optString("productId");
        productName = jsonObject.optString("productName");
        productDesc = jsonObject.optString("productDesc");
        // optInt turns a missing key into 0 and coerces a numeric string, so "2" becomes 2.
        productType = jsonObject.optInt("productType");
        payCode = jsonObject.optString("payCode");
        // The price is kept as text exactly as sent, with no numeric parsing, so any currency
        // formatting passes through untouched.
        productPrice = jsonObject.optString("productPrice");
    }

    private String toString_() {
        return JsonUtils.toJson(this);
    }
}
