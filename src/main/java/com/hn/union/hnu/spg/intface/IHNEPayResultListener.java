/*
 * Payment outcome: a payment result record, or an error text on failure.
 */
package com.hn.union.hnu.spg.intface;

import com.hn.union.hnu.spg.model.PaymentResultInfo;

public interface IHNEPayResultListener {
    void onSuccess(PaymentResultInfo result);

    void onFailure(String err);
}
