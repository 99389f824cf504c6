/*
 * Missing-order check outcome: the payment results found, or an error text.
 */
package com.hn.union.hnu.spg.intface;

import com.hn.union.hnu.spg.model.PaymentResultInfo;

import java.util.List;

public interface IMissingRewardResultListener {
    void onSuccess(List<PaymentResultInfo> orders);

    void onFailure(String err);
}
