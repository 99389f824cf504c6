/*
 * One ad position to load: its key, its ad type and an optional container, which the constructor
 * leaves null.
 */
package com.hn.cc.net;

import android.view.ViewGroup;

import com.hn.union.ad.sdk.api.HNAdType;

/**
 * 广告请求：广告位的key、类型和容器。
 */
public class AdRequest {
    public String key;
    public HNAdType type;
    public ViewGroup container;

    public AdRequest(String key, HNAdType type) {
        this.key = key;
        this.type = type;
    }
}
