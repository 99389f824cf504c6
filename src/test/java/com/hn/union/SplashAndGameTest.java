/*
 * Robolectric tests that run the demo splash and game activities against the DemoAd adapter and
 * StubServer, checking that the splash swallows back, waits while paused, opens DemoGameActivity
 * after success or failure, and ignores a repeated dismissal. The entered helper drives the paused
 * main looper until the splash finishes and then hands back the intent it started. The HNSplashMgr
 * singleton and the static StubServer carry over between tests, so a test that stops the server
 * restarts it in a finally block.
 */
package com.hn.union;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.hn.demo.DemoGameActivity;
import com.hn.demo.DemoSplashActivity;
import com.hn.demo.server.StubServer;
import com.hn.union.ad.sdk.api.HNSplashMgr;
import com.hn.union.ad.sdk.platform.DemoAd;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.hn.union.ad.sdk.pri.core.HNSplashAd;
import com.hn.union.ad.sdk.pri.core.SplashAdLoader;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

public class SplashAndGameTest extends SdkTest {
    @Before
    public void allowPhoneState() {
        // Runs before each test, so code that reads phone state sees the permission as granted on
        // the shadow application.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Gives back the next intent the splash started once it is finishing, or null if it started
     * none, in which case the callers' getComponent call fails the test.
     */
    static Intent entered(Activity splash) throws InterruptedException {
        await(() -> {
            // The main looper only moves when told to, so each round advances the clock 100 ms and
            // runs what falls due; DemoAd's 1500 ms close therefore fires after about 15 rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return splash.isFinishing();
        });
        // getNextStartedActivity removes the intent it returns, so a second call sees only later
        // launches.
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashShowsSwallowsBackThenOpensTheGame() throws Exception {
        Activity splash = Robolectric.buildActivity(DemoSplashActivity.class).setup().get();
        await(() -> ((FrameLayout) splash.findViewById(android.R.id.content)).getChildCount() == 1);
        // A true return means the key was consumed, and the isFinishing check below shows that
        // back left the splash open.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(splash.isFinishing());
        HNSplashMgr.getInstance().entryAdScenario("shop");
        // serverGot matches the report body by prefix, so this passes once an ad_scenario event
        // whose first value is "shop" has reached the server.
        await(() -> UnionSdkTest.serverGot("ad_scenario", "shop"));
        assertEquals(DemoGameActivity.class.getName(), entered(splash).getComponent().getClassName());
    }

    @Test
    public void aPausedSplashWaitsForItsActivityToResume() throws Exception {
        ActivityController<DemoSplashActivity> controller = Robolectric.buildActivity(DemoSplashActivity.class).setup();
        Activity splash = controller.get();
        await(() -> ((FrameLayout) splash.findViewById(android.R.id.content)).getChildCount() == 1);
        controller.pause();
        // Idles 3000 ms, twice DemoAd.SPLASH_MS, which is enough for the close to run had it
        // stayed scheduled; DemoAd.onPause removes that pending close, and the splash must still
        // be open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2 * DemoAd.SPLASH_MS));
        assertFalse(splash.isFinishing());
        // DemoAd.onResume posts a fresh SPLASH_MS wait, which entered then idles through until the
        // game opens.
        controller.resume();
        assertEquals(DemoGameActivity.class.getName(), entered(splash).getComponent().getClassName());
    }

    @Test
    public void aFailedSplashStillOpensTheGame() throws Exception {
        // With the server down the splash cannot load, and the test requires the game to open
        // anyway; the finally block restarts the server for the tests that follow.
        StubServer.stop();
        try {
            Activity splash = Robolectric.buildActivity(DemoSplashActivity.class).setup().get();
            assertEquals(DemoGameActivity.class.getName(), entered(splash).getComponent().getClassName());
        } finally {
            StubServer.start();
        }
    }

    @Test
    public void aSecondDismissedIsIgnored() throws Exception {
        Activity activity = activity();
        HNSplashMgr manager = HNSplashMgr.getInstance();
        manager.onCreate(activity, null);
        manager.setSplashEntryClsNm(DemoGameActivity.class.getName());
        Recorder game = new Recorder();
        manager.createSplash(new FrameLayout(activity), game);
        manager.showSplash("splash_main");
        await(() -> game.has("show"));
        // Reflection follows HNSplashMgr.splashAd, then HNSplashAd.loader, then
        // SplashAdLoader.listener to reach the listener the ad network calls, so renaming any of
        // these private fields breaks this test.
        Field splashAd = HNSplashMgr.class.getDeclaredField("splashAd");
        Field loader = HNSplashAd.class.getDeclaredField("loader");
        Field listener = SplashAdLoader.class.getDeclaredField("listener");
        splashAd.setAccessible(true);
        loader.setAccessible(true);
        listener.setAccessible(true);
        IHNAdListener inner = (IHNAdListener) listener.get(loader.get(splashAd.get(manager)));
        // Two back-to-back dismissals stand in for a network that reports the close twice.
        inner.onAdDismissed();
        inner.onAdDismissed();
        // The game listener must hear dismissed once, after ready and show.
        assertEquals(List.of("ready", "show", "dismissed"), game.heard);
        assertTrue(activity.isFinishing());
        // The first call takes the single launch of the game, and the null that follows proves the
        // second dismissal started nothing more.
        shadowOf(activity).getNextStartedActivity();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void gameLoadsItsAdsReloadsAfterCloseAndQuitsOnBack() throws Exception {
        Activity game = Robolectric.buildActivity(DemoGameActivity.class).setup().get();
        // Two interstitial ready lines are required, the first load and the reload after
        // DemoAd.show dismisses the interstitial within the same call, together with the reward
        // line from the reward video.
        await(() -> ShadowLog.getLogsForTag("DemoGame").stream()
                .filter(log -> log.msg.equals("game_interstitial: ready")).count() == 2
                && ShadowLog.getLogsForTag("DemoGame").stream().anyMatch(log -> log.msg.equals("game_reward: rewarded")));
        // The back key goes through dispatchKeyEvent, the path a real key press takes, and the
        // game must finish on its own.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        await(game::isFinishing);
    }
}
