/*
 * Subscription query outcome: a list of subscription entries, or an error text on failure.
 */
package com.hn.union.hnu.spg.intface;

import com.hn.union.hnu.spg.model.EPSubscriptionInfo;

import java.util.List;

public interface IHNQuerySubsResultListener {
    void onSuccess(List<EPSubscriptionInfo> subscriptions);

    void onFailure(String err);
}
