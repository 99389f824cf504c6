/*
 * User data outcome: plain success, or failure with a message such as "no user data".
 */
package com.hn.union.hnu.spg.intface;

public interface IHNUserDataEventResultListener {
    void onSuccess();

    void onFailure(String err);
}
