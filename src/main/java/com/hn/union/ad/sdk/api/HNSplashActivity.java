/*
 * Abstract base activity that passes each lifecycle, configuration, key and permission callback on
 * to the HNSplashMgr singleton after the platform's own handling. HNSplashMgr forwards each one
 * first to the splash ad and then to HNAdEntry, so a subclass gets ad lifecycle tracking without
 * wiring each callback itself. Each callback is declared native here, and the matching private
 * method ending in an underscore holds a super call followed by the forward.
 */
package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

public abstract class HNSplashActivity extends Activity {

    static {
        NativeLoader.initNative(195);
    }


    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    protected native void onNewIntent(Intent intent);

    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    protected native void onRestart();

    @Override
    protected native void onStart();

    @Override
    protected native void onResume();

    @Override
    protected native void onPause();

    @Override
    protected native void onStop();

    @Override
    protected native void onDestroy();

    @Override
    protected native void onSaveInstanceState(Bundle outState);

    @Override
    public native void onConfigurationChanged(Configuration newConfig);

    @Override
    public native boolean onKeyDown(int keyCode, KeyEvent event);

    @Override
    public native void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    private void onCreate_(Bundle savedInstanceState) {
        // The platform requires super.onCreate on every Activity. HNSplashMgr.onCreate then stores
        // the activity and makes it HNAdEntry's current one, which the later splash calls rely on.
        super.onCreate(savedInstanceState);
        HNSplashMgr.getInstance().onCreate(this, savedInstanceState);
    }

    private void onNewIntent_(Intent intent) {
        super.onNewIntent(intent);
        HNSplashMgr.getInstance().onNewIntent(intent);
    }

    private void onActivityResult_(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The activity is passed along because HNSplashMgr hands it to HNAdEntry, which gives the
        // result to any pending PermissionRequester.
        HNSplashMgr.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    private void onRestart_() {
        super.onRestart();
        HNSplashMgr.getInstance().onRestart();
    }

    private void onStart_() {
        super.onStart();
        HNSplashMgr.getInstance().onStart();
    }

    private void onResume_() {
        super.onResume();
        // The platform's resume completes before HNAdEntry tells AdManager that this activity has
        // come to the front.
        HNSplashMgr.getInstance().onResume();
    }

    private void onPause_() {
        super.onPause();
        HNSplashMgr.getInstance().onPause();
    }

    private void onStop_() {
        super.onStop();
        HNSplashMgr.getInstance().onStop();
    }

    private void onDestroy_() {
        super.onDestroy();
        // After this call, HNAdEntry drops currentActivity if it was this activity.
        HNSplashMgr.getInstance().onDestroy();
    }

    private void onSaveInstanceState_(Bundle outState) {
        super.onSaveInstanceState(outState);
        HNSplashMgr.getInstance().onSaveInstanceState(outState);
    }

    private void onConfigurationChanged_(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        HNSplashMgr.getInstance().onConfigurationChanged(newConfig);
    }

    private boolean onKeyDown_(int keyCode, KeyEvent event) {
        // The manager sees the key first. Default Activity handling runs only when the manager
        // returns false, for example when no splash ad exists, so a key the splash ad consumes
        // goes no further.
        return HNSplashMgr.getInstance().onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    private void onRequestPermissionsResult_(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results reach HNAdEntry's PermissionRequester through the manager.
        HNSplashMgr.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
