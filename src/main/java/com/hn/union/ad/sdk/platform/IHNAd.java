package com.hn.union.ad.sdk.platform;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * 广告平台的适配：加载、显示、销毁。
 */
public interface IHNAd {
    void load(Activity activity, ViewGroup container, String unitId, IHNAdListener listener);

    void show();

    void destroy();
}
