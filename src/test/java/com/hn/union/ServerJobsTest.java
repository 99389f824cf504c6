/*
 * Runs the SDK's server calls against the stub server and checks both what each listener hears and
 * what the server received, read back with lastBody or StubServer.on. It covers event reports
 * carrying game info, custom events and their parameters, key-control switches, and user data
 * posts, including an empty payload and a stopped server. It also covers the ad state fetch with
 * its cached fallback. Tests that stop the server restart it in finally, so later tests find it
 * running.
 */
package com.hn.union;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hn.cc.net.AdStateManager;
import com.hn.cc.net.SessionStore;
import com.hn.demo.server.StubServer;
import com.hn.union.ad.sdk.api.HNAdEntry;
import com.hn.union.ad.sdk.api.HNEventReportEntry;
import com.hn.union.ad.sdk.api.HNToolsEntry;
import com.hn.union.hnu.spg.tool.KeyControlTool;
import com.hn.union.hnu.spg.tool.UserDataEventTool;

import org.json.JSONObject;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ServerJobsTest extends SdkTest {
    @Test
    public void eventReportCarriesItsValuesAndTheGameInfo() throws Exception {
        HNAdEntry.setGameInfo(new JSONObject().put("role", "knight"));
        Recorder listener = new Recorder();
        // Null values are left out of the posted array, so a, null, c, null, null becomes
        // ["a","c"], and the game info set above travels in the same body.
        HNEventReportEntry.setEventReportData(app(), "shop_open", "a", null, "c", null, null, listener);
        await(listener::hasAny);
        assertEquals(List.of("success"), listener.heard);
        JSONObject body = lastBody("/event");
        assertEquals("[\"a\",\"c\"]", body.getJSONArray("values").toString());
        assertEquals("knight", body.getJSONObject("gameInfo").getString("role"));

        Recorder refused = new Recorder();
        // An empty event name is refused, and the listener hears "no event".
        HNEventReportEntry.setEventReportData(app(), "", null, null, null, null, null, refused);
        await(refused::hasAny);
        assertEquals(List.of("failure:no event"), refused.heard);
    }

    @Test
    public void customEventsReportSwitchedOnOnesAndGiveTheParams() throws Exception {
        // Counts earlier /event requests first, so only the ones this test causes are examined.
        int before = StubServer.on("/event").size();
        Recorder listener = new Recorder();
        HNToolsEntry.requestCustomEvents(activity(), listener);
        await(listener::hasAny);
        // heard[0] is "success:" followed by the params JSON, and substring(8) drops that prefix.
        assertEquals("winter", new JSONObject(listener.heard.get(0).substring(8)).getString("theme"));
        await(() -> StubServer.on("/event").size() > before);
        // Waits a little longer in real time so any further event posts would be counted; exactly
        // one, custom_open, is expected.
        Thread.sleep(100);
        List<JSONObject> events = StubServer.on("/event").subList(before, StubServer.on("/event").size());
        assertEquals(1, events.size());
        assertEquals("custom_open", new JSONObject(events.get(0).getString("body")).getString("event"));
    }

    @Test
    public void keyControlGivesTheServersSwitches() throws Exception {
        Recorder listener = new Recorder();
        // The map entry level=3 travels in the request body alongside the requested keys.
        KeyControlTool.keyControl(app(), new ArrayList<>(List.of("pay_button", "gift_box")), Map.of("level", 3), listener);
        await(listener::hasAny);
        // Compared as exact text, so the key order of the returned switches matters as well as
        // their values.
        assertEquals("success:{\"pay_button\":true,\"gift_box\":false}", listener.heard.get(0));
        assertEquals(3, lastBody("/key/control").getInt("level"));
    }

    @Test
    public void userDataIsPostedAndAnEmptyOneOrNoServerFails() throws Exception {
        Recorder sent = new Recorder();
        Recorder empty = new Recorder();
        UserDataEventTool.userDataEvent(app(), new JSONObject().put("coins", 40), sent);
        // An empty JSON object is refused with "no user data"; the stub log is then searched for
        // the {"coins":40} body that was posted.
        UserDataEventTool.userDataEvent(app(), new JSONObject(), empty);
        await(() -> sent.hasAny() && empty.hasAny());
        assertEquals(List.of("success"), sent.heard);
        assertEquals(List.of("failure:no user data"), empty.heard);
        assertTrue(StubServer.on("/user/data").stream().anyMatch(r -> r.optString("body").equals("{\"coins\":40}")));

        StubServer.stop();
        try {
            Recorder down = new Recorder();
            UserDataEventTool.userDataEvent(app(), new JSONObject().put("coins", 1), down);
            await(down::hasAny);
            assertTrue(down.heard.get(0).startsWith("failure:"));
        } finally {
            StubServer.start();
        }
    }

    @Test
    public void adStateIsFetchedCachedAndReadBackWhenTheServerIsDown() throws Exception {
        // Resets the private static initialized flag through reflection, so init runs again in
        // this process.
        Field initialized = AdStateManager.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(null, false);
        // The id set is cleared too, so the awaits below can pass only on freshly loaded state.
        AdStateManager.adIdSet.clear();
        AdStateManager.init(app());
        await(() -> AdStateManager.adIdSet.contains("splash_main"));
        // The fetched state's splash timeout, read back through SessionStore, must be 3000 ms, and
        // switched_off must be absent from the ids.
        assertEquals(3000, SessionStore.getSessionKeyState().readSyncInterval(app()));
        assertFalse(AdStateManager.adIdSet.contains("switched_off"));

        StubServer.stop();
        try {
            initialized.set(null, false);
            AdStateManager.adIdSet.clear();
            // With the server stopped, init must fill the id set from the cached state at once,
            // since the check below has no await.
            AdStateManager.init(app());
            assertTrue(AdStateManager.adIdSet.contains("splash_main"));
        } finally {
            StubServer.start();
        }
    }
}
