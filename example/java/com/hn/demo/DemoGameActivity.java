/*
 * Game screen that asks the base ad activity for two positions, an interstitial and a reward
 * video, and attaches a ShowWhenReady listener to each. getRequests supplies the positions and
 * initAds registers listeners under the same keys. Each listener logs its callbacks under TAG and
 * shows its position through AdManager the first time it becomes ready. DemoRun waits on these log
 * lines to judge progress.
 */
package com.hn.demo;

import android.app.Activity;
import android.util.Log;

import com.hn.cc.net.AdListenerAdapter;
import com.hn.cc.net.AdManager;
import com.hn.cc.net.AdRequest;
import com.hn.cc.net.BaseAdActivity;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;

/**
 * The game: an interstitial and a reward video, each shown the first time it is ready.
 */
public class DemoGameActivity extends BaseAdActivity {
    static final String TAG = "DemoGame";
    /**
     * The same constants key the requests, the listeners and AdManager.showAd. DemoRun matches log
     * text built from their values, such as "game_interstitial: closed", so renaming a key changes
     * what it waits for.
     */
    static final String INTERSTITIAL = "game_interstitial";
    static final String REWARD_VIDEO = "game_reward";

    @Override
    protected AdRequest[] getRequests() {
        return new AdRequest[]{new AdRequest(INTERSTITIAL, HNAdType.INTERSTITIAL),
                new AdRequest(REWARD_VIDEO, HNAdType.REWARD_VIDEO)};
    }

    @Override
    protected void initAds() {
        registerAdListener(INTERSTITIAL, new ShowWhenReady(INTERSTITIAL));
        registerAdListener(REWARD_VIDEO, new ShowWhenReady(REWARD_VIDEO));
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    /** Logs each callback of one position and shows its first ad. */
    static class ShowWhenReady extends AdListenerAdapter {
        final String key;
        /**
         * Set on the first ready callback, so a later ready is only logged and shows nothing.
         */
        boolean shown;

        ShowWhenReady(String key) {
            this.key = key;
        }

        @Override
        public void onAdReady() {
            Log.i(TAG, key + ": ready");
            if (!shown) {
                shown = true;
                AdManager.getInstance().showAd(key);
            }
        }

        @Override
        public void onAdShow() {
            Log.i(TAG, key + ": shown");
        }

        @Override
        public void onAdReward() {
            Log.i(TAG, key + ": rewarded");
        }

        @Override
        public void onAdDismissed() {
            Log.i(TAG, key + ": closed");
        }

        @Override
        public void onAdFailed(HNAdError error) {
            Log.i(TAG, key + ": failed " + error.getMsg());
        }
    }
}
