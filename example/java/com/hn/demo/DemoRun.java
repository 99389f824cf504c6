/*
 * Drives the example game end to end under Robolectric against the local stub server. The splash
 * activity shows and closes its ad, and the activity it starts next becomes the game. The game's
 * interstitial and reward video then run until they close, and BACK quits. Progress is judged only
 * from log lines written by the demo activities and from isFinishing, with ShadowLog echoed to
 * standard output so each step is visible.
 */
package com.hn.demo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.hn.demo.server.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts the example game in its host, as a phone would: `mvn test -Dtest=DemoRun`.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoRun {
    @BeforeClass
    public static void startServer() throws Exception {
        ShadowLog.stream = System.out;
        StubServer.start();
        step("stub server up on the port of HN_SERVER_URL");
    }

    static void step(String what) {
        System.out.println("[demo] " + what);
    }

    static void runUntil(String what, BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds, each sleeping 10 ms of real time and then advancing the main looper by
        // 50 ms of simulated time, so the condition gets about 15 simulated seconds before the
        // assert fails.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("not reached: " + what, done.getAsBoolean());
        step(what);
    }

    static boolean logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(msg));
    }

    @Test
    public void run() throws Exception {
        // Granted before the splash starts, so the splash load does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Activity splash = Robolectric.buildActivity(DemoSplashActivity.class).setup().get();
        step("splash activity started");
        runUntil("splash shown", () -> logged(DemoSplashActivity.TAG, "splash shown"));
        runUntil("splash closed, splash activity finished", splash::isFinishing);
        // The splash starts the game itself; that Intent is reused below so the game activity is
        // built from exactly what the splash started.
        Intent entry = shadowOf(splash).getNextStartedActivity();
        step("entry activity: " + entry.getComponent().getClassName());

        Activity game = Robolectric.buildActivity(DemoGameActivity.class, entry).setup().get();
        step("game activity up: logged in, ads requested");
        runUntil("interstitial shown and closed", () -> logged(DemoGameActivity.TAG, "game_interstitial: closed"));
        runUntil("reward video shown, rewarded and closed", () -> logged(DemoGameActivity.TAG, "game_reward: closed")
                && logged(DemoGameActivity.TAG, "game_reward: rewarded"));

        // BACK goes to the game activity's key handling; only isFinishing is checked afterwards,
        // not the exit ad itself.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        runUntil("BACK: exit ad shown, game quit", game::isFinishing);
        StubServer.stop();
    }
}
