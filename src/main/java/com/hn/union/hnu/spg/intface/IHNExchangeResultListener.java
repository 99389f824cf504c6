/*
 * Exchange outcome: the reward as a string, or an error text.
 */
package com.hn.union.hnu.spg.intface;

public interface IHNExchangeResultListener {
    void onSuccess(String reward);

    void onFailure(String err);
}
