/*
 * Exercises the ad path against the stub server. It covers AdManager loading, showing and
 * destroying two positions, and the exit ad succeeding, then failing once the server is stopped.
 * It also covers failures for a switched-off, an unconfigured and an unresolvable position, a
 * splash timing out against a silent socket, and a splash that still loads after its permission is
 * denied. Before each test a fresh activity is built, and the shared ad state is awaited until it
 * lists game_interstitial.
 */
package com.hn.union;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.FrameLayout;

import com.hn.cc.net.AdManager;
import com.hn.cc.net.AdRequest;
import com.hn.cc.net.AdStateManager;
import com.hn.demo.server.StubServer;
import com.hn.union.ad.sdk.api.HNAdEntry;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.pri.core.SplashAdLoader;

import org.junit.Before;
import org.junit.Test;

import java.net.ServerSocket;
import java.net.URI;
import java.time.Duration;
import java.util.List;

public class AdLoadingTest extends SdkTest {
    Activity activity;

    @Before
    public void stateFetched() throws Exception {
        activity = activity();
        // Waiting for a known position in the fetched state keeps every test from racing the
        // initial fetch.
        await(() -> AdStateManager.adIdSet.contains("game_interstitial"));
    }

    @Test
    public void interstitialAndRewardVideoLoadShowAndCloseThroughAdManager() throws Exception {
        AdManager manager = AdManager.getInstance();
        Recorder interstitial = new Recorder();
        Recorder video = new Recorder();
        manager.loadAd(activity, new AdRequest("game_interstitial", HNAdType.INTERSTITIAL), interstitial);
        manager.loadAd(activity, new AdRequest("game_reward", HNAdType.REWARD_VIDEO), video);
        // Shows only after both listeners have recorded ready, so each list then holds the full
        // sequence its listener heard.
        await(() -> interstitial.has("ready") && video.has("ready"));
        manager.showAd("game_interstitial");
        manager.showAd("game_reward");
        // These checks follow showAd with no wait, so show, reward and dismissed must all reach
        // the listeners during the showAd calls.
        assertEquals(List.of("ready", "show", "dismissed"), interstitial.heard);
        assertEquals(List.of("ready", "show", "reward", "dismissed"), video.heard);
        manager.destroyAd("game_interstitial");
        // Destroying removes the position from the manager, so getAd then returns null.
        assertNull(manager.getAd("game_interstitial"));
    }

    @Test
    public void exitAdClosesOrFails() throws Exception {
        HNAdEntry.onActivityCreate(activity);
        Recorder shown = new Recorder();
        HNAdEntry.showExitAd(shown);
        await(shown::hasAny);
        assertEquals(List.of("success"), shown.heard);

        // Stopping the server turns the next exit ad into a failure; finally restarts the server
        // so later tests still find it running.
        StubServer.stop();
        try {
            Recorder failed = new Recorder();
            HNAdEntry.showExitAd(failed);
            await(failed::hasAny);
            assertEquals(List.of("fail"), failed.heard);
        } finally {
            StubServer.start();
        }
    }

    @Test
    public void switchedOffUnconfiguredAndUnknownPositionsFail() throws Exception {
        Recorder off = new Recorder();
        Recorder none = new Recorder();
        Recorder unknown = new Recorder();
        new SplashAdLoader(activity, null, off, HNAdType.INTERSTITIAL).load("switched_off");
        // Checked with no wait: a switched-off position fails inside load itself, while the two
        // below fail only after an await.
        assertEquals(List.of("failed:switched_off is switched off"), off.heard);
        new SplashAdLoader(activity, null, none, HNAdType.INTERSTITIAL).load("no_config");
        new SplashAdLoader(activity, null, unknown, HNAdType.BANNER).load("unknown_network");
        await(() -> none.hasAny() && unknown.hasAny());
        assertEquals(List.of("failed:no ad config for no_config"), none.heard);
        // The unknown_network position's config names a network that has no adapter, and the
        // failure message carries that class name.
        assertEquals(List.of("failed:no adapter for network com.hn.union.ad.sdk.platform.Missing"), unknown.heard);
    }

    @Test
    public void splashTimesOutWhenTheNetworkDoesNotAnswer() throws Exception {
        // Granted first so the load does not stop at a permission request, which the last test
        // shows it otherwise does.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        StubServer.stop();
        // A plain ServerSocket bound to the stub server's port accepts connections but never
        // answers, so the request hangs instead of being refused; try-with-resources closes it
        // afterwards.
        try (ServerSocket silent = new ServerSocket(URI.create(serverUrl()).getPort())) {
            Recorder splash = new Recorder();
            new SplashAdLoader(activity, new FrameLayout(activity), splash, HNAdType.SPLASH).load("splash_main");
            // After six simulated seconds on the main looper, the listener must hold exactly one
            // failure whose message starts with timeout.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertEquals(1, splash.heard.size());
            assertTrue(splash.heard.get(0).startsWith("failed:timeout"));
        } finally {
            StubServer.start();
        }
    }

    @Test
    public void splashLoadsWhenThePermissionIsDenied() throws Exception {
        Recorder splash = new Recorder();
        FrameLayout container = new FrameLayout(activity);
        new SplashAdLoader(activity, container, splash, HNAdType.SPLASH).load("splash_main");
        // The splash load requested permissions; that exact array is fed back as denied, along
        // with a request code.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        HNAdEntry.onRequestPermissionsResult(activity, 54321, asked, new int[]{PackageManager.PERMISSION_DENIED});
        // A denial alone delivers nothing to the listener: the load waits on the settings screen
        // it opened, which settingsOpened verifies.
        assertTrue(splash.heard.isEmpty());
        // Returning from settings with RESULT_CANCELED lets the load go on, ending in ready then
        // show, with one view added to the container.
        HNAdEntry.onActivityResult(activity, settingsOpened(activity), Activity.RESULT_CANCELED, null);
        await(() -> splash.has("show"));
        assertEquals(List.of("ready", "show"), splash.heard);
        assertEquals(1, container.getChildCount());
    }
}
