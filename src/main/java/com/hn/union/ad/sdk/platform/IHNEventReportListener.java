/*
 * Event report outcome: plain success, or failure with a message.
 */
package com.hn.union.ad.sdk.platform;

public interface IHNEventReportListener {
    void onSuccess();

    void onFailure(String msg);
}
