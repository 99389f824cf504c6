/*
 * Custom request outcome: JSON parameters on success, or a message on failure.
 */
package com.hn.union.ad.sdk.platform;

import org.json.JSONObject;

public interface IHNCustomListener {
    void onSuccess(JSONObject params);

    void onFailure(String msg);
}
