/*
 * Exit ad outcome: success or failure, with no details either way.
 */
package com.hn.union.ad.sdk.platform;

public interface IHNExitAdListener {
    void onSuccess();

    void onFail();
}
