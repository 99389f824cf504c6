/*
 * Callback pair: a parsed JSON result on success, or an error message.
 */
package com.hn.cc.net;

import org.json.JSONObject;

public interface JsonCallback {
    void onSuccess(JSONObject result);

    void onFailure(String errorMsg);
}
