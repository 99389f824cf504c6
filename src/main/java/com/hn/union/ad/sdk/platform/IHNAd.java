/*
 * Contract for one network adapter: load with the activity, an optional container and a unit id,
 * reporting through the listener, then show and destroy. Every activity lifecycle hook defaults to
 * doing nothing, so an adapter implements only those it needs.
 */
package com.hn.union.ad.sdk.platform;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;

/**
 * 广告平台的适配：加载、显示、销毁。
 */
public interface IHNAd {
    void load(Activity activity, ViewGroup container, String unitId, IHNAdListener listener);

    void show();

    void destroy();

    default void onNewIntent(Intent intent) {
    }

    default void onConfigurationChanged(Configuration newConfig) {
    }

    default void onSaveInstanceState(Bundle bundle) {
    }

    default void onPause() {
    }

    default void onRestart() {
    }

    default void onResume() {
    }

    default void onStart() {
    }

    default void onStop() {
    }
}
