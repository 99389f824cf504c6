/*
 * Interface declaring no methods, so implementing it requires nothing.
 */
package com.hn.union.ad.sdk.platform;

public interface IHNAdFeedAdDataListener {
}
