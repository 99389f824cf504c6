package com.hn.union.hnu.spg.model;

import com.hn.cc.net.StringDecoder;
import com.hn.cc.net.JsonUtils;
import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

import org.json.JSONObject;

/**
 * The type User info.
 */
public class UserInfo {

    /**
     * The User id.
     */
    private String userId;
    /**
     * The User name.
     */
    private String userName;

    private String jsonString;

    /**
     * Instantiates a new User info.
     */
    public UserInfo() {
    }

    public UserInfo(JSONObject joSource) {
        this.jsonString = joSource.toString();
        this.userId = joSource.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        this.userName = joSource.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public UserInfo(String jsonTxt) {
        try {
            JSONObject joSource = new JSONObject(jsonTxt);
            this.jsonString = jsonTxt;
            this.userId = joSource.optString(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), "");
            this.userName = joSource.optString(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), "");
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Instantiates a new User info.
     *
     * @param userId   the user id
     * @param userName the user name
     */
    public UserInfo(String userId, String userName) {
        super();
        this.userId = userId;
        this.userName = userName;
    }

    /**
     * Gets user id.
     *
     * @return the user id
     */
    public native String getUserId();

    /**
     * Sets user id.
     *
     * @param userId the user id
     */
    public native void setUserId(String userId);

    /**
     * Gets user name.
     *
     * @return the user name
     */
    public native String getUserName();

    /**
     * Sets user name.
     *
     * @param userName the user name
     */
    public native void setUserName(String userName);

    /**
     * @see Object#toString()
     */
    @Override
    public native String toString();


    /**
     * 获得 玩家 json数据。
     */
    public native String getJsonString();

    /**
     * 设置 玩家数据。
     */
    public native void setJsonString(String jsonString);
    static {
        NativeLoader.init(28);
    }

    private String getUserId_() {
        return userId;
    }

    private void setUserId_(String userId) {
        this.userId = userId;
    }

    private String getUserName_() {
        return userName;
    }

    private void setUserName_(String userName) {
        this.userName = userName;
    }

    private String getJsonString_() {
        return jsonString;
    }

    private void setJsonString_(String jsonString) {
        this.jsonString = jsonString;
    }

    private String toString_() {
        return JsonUtils.toJson(this);
    }
}
