/*
 * Process-wide singleton whose readSyncInterval parses AdStateManager.currentStatus as a
 * SplashConfig and returns its splash timeout in milliseconds, or 0 when parsing yields null.
 * ServerJobsTest expects 3000 from the stub's state.
 */
package com.hn.cc.net;

import android.content.Context;

/**
 * 会话状态：开屏超时取自缓存的广告状态。
 */
public class SessionStore {
    private static final SessionStore instance = new SessionStore();

    public static SessionStore getSessionKeyState() {
        return instance;
    }

    public int readSyncInterval(Context context) {
        SplashConfig config = JsonUtils.fromJson(AdStateManager.currentStatus, SplashConfig.class);
        return config == null ? 0 : config.getSplashTimeoutMs();
    }
}
