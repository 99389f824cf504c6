/*
 * The four ad formats a request can ask for.
 */
package com.hn.union.ad.sdk.api;

public enum HNAdType {
    SPLASH, BANNER, INTERSTITIAL, REWARD_VIDEO
}
