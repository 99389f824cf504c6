/*
 * Forwards each Application lifecycle callback to HNCUnionSDK, so the SDK learns of process start,
 * configuration changes, low memory and termination. In every hook but terminate, the platform's
 * super call runs first and the SDK call comes after it.
 */
package com.hn.demo;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.hn.union.hnu.pub.HNCUnionSDK;

/**
 * The host game's application: hands its hooks to the SDK.
 */
public class DemoApplication extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super so the base context is already attached when the SDK receives this
        // application.
        HNCUnionSDK.attachBaseContext(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        HNCUnionSDK.onApplicationCreate(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        HNCUnionSDK.onApplicationConfigurationChanged(this, newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        HNCUnionSDK.onApplicationLowMemory(this);
    }

    @Override
    public void onTerminate() {
        // The SDK is told before super here, the reverse of the order in the other hooks.
        HNCUnionSDK.onApplicationTerminate(this);
        super.onTerminate();
    }
}
