/*
 * Stand-in for an ad network's adapter (platform "com.hn.union.ad.sdk.platform.Demo" in
 * stubs/server.json): no real network behind it. A unit id that is set loads; a splash or a
 * banner shows a plain view in its container, a splash closes itself after a moment
 * (the wait starts again when its paused activity resumes);
 * an interstitial or a reward video shows when asked, rewards (video) and closes.
 */
package com.hn.union.ad.sdk.platform;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hn.union.ad.sdk.api.HNAdType;

public class DemoAd implements IHNAd {
    public static final long SPLASH_MS = 1500;
    private final HNAdType type;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IHNAdListener listener;
    private ViewGroup container;
    private TextView view;
    private boolean closed;
    private final Runnable close = () -> {
        closed = true;
        listener.onAdDismissed();
    };

    public DemoAd(Context context, HNAdType type) {
        this.type = type;
    }

    @Override
    public void load(Activity activity, ViewGroup container, String unitId, IHNAdListener listener) {
        this.container = container;
        this.listener = listener;
        handler.post(() -> {
            if (unitId == null || unitId.isEmpty()) {
                listener.onAdFailed(new HNAdError(10, "no unit id"));
                return;
            }
            listener.onAdReady();
            if (type == HNAdType.SPLASH || type == HNAdType.BANNER) {
                view = new TextView(activity);
                view.setText("AD " + unitId);
                view.setGravity(Gravity.CENTER);
                view.setTextColor(Color.WHITE);
                view.setBackgroundColor(type == HNAdType.SPLASH ? Color.rgb(30, 60, 140) : Color.rgb(20, 110, 60));
                container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        type == HNAdType.SPLASH ? ViewGroup.LayoutParams.MATCH_PARENT : 150));
                listener.onAdShow();
                if (type == HNAdType.SPLASH) {
                    handler.postDelayed(close, SPLASH_MS);
                }
            }
        });
    }

    @Override
    public void show() {
        if (type == HNAdType.INTERSTITIAL || type == HNAdType.REWARD_VIDEO) {
            listener.onAdShow();
            if (type == HNAdType.REWARD_VIDEO) {
                listener.onAdReward();
            }
            listener.onAdDismissed();
        }
    }

    @Override
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        if (view != null) {
            container.removeView(view);
        }
    }

    @Override
    public void onPause() {
        handler.removeCallbacks(close);
    }

    @Override
    public void onResume() {
        if (type == HNAdType.SPLASH && view != null && !closed) {
            handler.removeCallbacks(close);
            handler.postDelayed(close, SPLASH_MS);
        }
    }
}
