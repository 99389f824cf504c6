/*
 * Switch query outcome: a JSON object of results, or an error text.
 */
package com.hn.union.hnu.spg.intface;

import org.json.JSONObject;

public interface IHNKeyControlResultListener {
    void onSuccess(JSONObject result);

    void onFailure(String err);
}
