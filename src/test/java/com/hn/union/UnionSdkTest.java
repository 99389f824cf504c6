/*
 * Robolectric tests of the HNCUnionSDK facade: login, product and subscription queries, payment
 * with its saved orders, event and level reports, reward codes, quit, the missing-channel case and
 * custom params. The channel is the DemoTargetDelegate that getPayAgentTarget returns, and the
 * reports go to StubServer, which the serverGot helper reads back; SplashAndGameTest uses
 * serverGot as well. The channel object is shared, so tests that change its products or paid flag
 * reset them in finally blocks.
 */
package com.hn.union;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.hn.demo.channel.DemoTargetDelegate;
import com.hn.demo.server.StubServer;
import com.hn.union.hnu.pub.HNCUnionSDK;
import com.hn.union.hnu.spg.intface.IHNQuerySubsResultListener;
import com.hn.union.hnu.spg.model.EPProductInfo;
import com.hn.union.hnu.spg.model.EPSubscriptionInfo;
import com.hn.union.hnu.spg.model.PayInfo;
import com.hn.union.hnu.spg.tool.EPTool;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class UnionSdkTest extends SdkTest {
    static boolean serverGot(String event, String firstValue) {
        // Builds the start of an event body; serverGot("level_start", "1-1") looks for
        // {"event":"level_start","values":["1-1", and a null first value looks for
        // {"event":"open_shop","values":[], which matches only an empty values list. A match
        // therefore needs event first, values second and no spaces.
        String part = "{\"event\":\"" + event + "\",\"values\":[" + (firstValue == null ? "]" : "\"" + firstValue + "\"");
        // StubServer keeps each request body as raw text under "body", so the prefix check runs on
        // the exact bytes that were sent.
        return StubServer.on("/event").stream().anyMatch(r -> r.optString("body").startsWith(part));
    }

    @Test
    public void channelLogsInAGuestAndListsWhatItHas() {
        Activity activity = activity();
        DemoTargetDelegate channel = (DemoTargetDelegate) HNCUnionSDK.getPayAgentTarget();
        // The product is removed in the finally block so that other tests see the channel's
        // default empty list.
        channel.products.add(new EPProductInfo("{\"productId\":\"gold_10\"}"));
        Recorder recorder = new Recorder();
        List<List<EPSubscriptionInfo>> subscriptions = new ArrayList<>();
        try {
            // No await follows these calls, so the assertions need each result to arrive before
            // the call returns, as the demo channel answers inside its methods.
            HNCUnionSDK.login(activity, recorder);
            HNCUnionSDK.obtainProductInfoList(activity, recorder);
            HNCUnionSDK.querySubscriptionStatus(activity, new IHNQuerySubsResultListener() {
                public void onSuccess(List<EPSubscriptionInfo> found) {
                    subscriptions.add(found);
                }

                public void onFailure(String err) {
                }
            });
        } finally {
            channel.products.clear();
        }
        // The guest number rises with each login in the run, so only the prefix is checked.
        assertTrue(recorder.heard.get(0).startsWith("user:guest-"));
        assertEquals("products:1", recorder.heard.get(1));
        // Exactly one answer is expected, and it holds an empty list.
        assertEquals(List.of(List.of()), subscriptions);
        assertFalse(HNCUnionSDK.isShowBlock());
        assertEquals("demo", HNCUnionSDK.getChannelId());
        HNCUnionSDK.jumpToComment(activity);
        // The comment page is opened as a market details intent for the app's package.
        assertEquals("market://details?id=com.hn.demo", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void payKeepsTheOrderUntilPaidThenReportsThePurchase() throws Exception {
        Activity activity = activity();
        DemoTargetDelegate channel = (DemoTargetDelegate) HNCUnionSDK.getPayAgentTarget();
        Recorder unpaid = new Recorder();
        HNCUnionSDK.pay(activity, new PayInfo("gold_10", "o-7"), unpaid);
        assertEquals(List.of("failure:unpaid"), unpaid.heard);
        // A failed payment leaves the order saved under its id, mapped to the pay code.
        assertEquals("gold_10", EPTool.getOrderValueForKey(activity, "o-7"));

        channel.paid = true;
        Recorder paid = new Recorder();
        try {
            HNCUnionSDK.pay(activity, new PayInfo("gold_10", "o-7"), paid);
        } finally {
            // The flag is reset even if pay throws, so other tests still see unpaid.
            channel.paid = false;
        }
        assertEquals(List.of("paid:o-7"), paid.heard);
        // A successful payment removes the saved order, and the purchase report reaches the server
        // later, so it is awaited.
        assertEquals("", EPTool.getOrderValueForKey(activity, "o-7"));
        await(() -> serverGot("purchase", "o-7"));
    }

    @Test
    public void eventsAndLevelsReachTheServer() throws Exception {
        HNCUnionSDK.onEvent(app(), "open_shop");
        HNCUnionSDK.startLevel("1-1");
        await(() -> serverGot("open_shop", null) && serverGot("level_start", "1-1"));
    }

    @Test
    public void aRewardCodeWorksOnce() throws Exception {
        Recorder first = new Recorder();
        Recorder again = new Recorder();
        HNCUnionSDK.exchangeReward(activity(), "WELCOME100", first);
        await(first::hasAny);
        HNCUnionSDK.exchangeReward(activity(), "WELCOME100", again);
        await(again::hasAny);
        // The failure text is the server's msg for the second use. StubServer's used-code set is
        // static and neither stop nor start clears it, so within one process WELCOME100 succeeds
        // only once.
        assertEquals(List.of("reward:100 gold"), first.heard);
        assertEquals(List.of("failure:invalid or used code"), again.heard);
    }

    @Test
    public void quitShowsTheExitAdThenQuitsAndFinishes() throws Exception {
        Activity activity = activity();
        // The main activity is registered first, and quit then has to end with a quit callback and
        // that activity finishing.
        HNCUnionSDK.onMainActivityCreate(activity);
        Recorder quit = new Recorder();
        HNCUnionSDK.quit(activity, quit);
        await(quit::hasAny);
        assertEquals(List.of("quit"), quit.heard);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAChannelClassLoginFails() throws Exception {
        // Clearing the private static delegate and the HN_TARGET_DELEGATE meta-data leaves the SDK
        // no way to rebuild a channel, so login must fail with this exact message.
        Field delegate = HNCUnionSDK.class.getDeclaredField("targetDelegate");
        delegate.setAccessible(true);
        delegate.set(null, null);
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName())
                .applicationInfo.metaData.remove("HN_TARGET_DELEGATE");
        Recorder login = new Recorder();
        HNCUnionSDK.login(activity(), login);
        assertEquals(List.of("failure:no channel: set HN_TARGET_DELEGATE"), login.heard);
    }

    @Test
    public void customParamsAreKeptOnceRequested() throws Exception {
        // Params start empty and stay empty until requestCustomData's callback has run, after
        // which theme holds the server's value.
        assertEquals(0, HNCUnionSDK.getCustomParams().length());
        Recorder custom = new Recorder();
        HNCUnionSDK.requestCustomData(activity(), custom);
        await(custom::hasAny);
        assertEquals("winter", HNCUnionSDK.getCustomParams().getString("theme"));
    }
}
