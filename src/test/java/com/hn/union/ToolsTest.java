/*
 * Robolectric tests of the SDK's helper classes: preferences in both storage modes, debug-gated
 * logging, JSON lists and asset copies, manifest and order lookups through EPTool,
 * PermissionRequester's flows, and NetTool's HTTP calls against StubServer. Each test drives its
 * tool directly and checks values or callbacks, with Recorder collecting listener events as
 * strings. The network test stops the shared server and restarts it in a finally block so that
 * later tests still find it.
 */
package com.hn.union;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

import com.hn.cc.net.AdItem;
import com.hn.cc.net.AssetUtils;
import com.hn.cc.net.JsonUtils;
import com.hn.cc.net.PermissionRequester;
import com.hn.demo.server.StubServer;
import com.hn.union.ad.sdk.api.HNAdEntry;
import com.hn.union.hnu.spg.tool.EPTool;
import com.hn.union.hnu.spg.tool.LogTool;
import com.hn.union.hnu.spg.tool.NetTool;
import com.hn.union.hnu.spg.tool.preference.DataGet;
import com.hn.union.hnu.spg.tool.preference.DataSet;
import com.hn.union.hnu.spg.tool.preference.PreferenceData;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class ToolsTest extends SdkTest {
    @Test
    public void preferencesRoundTripInBothModesAndFallBackToDefaults() {
        // The last argument selects the storage mode; the level keys use 0 and the sound key uses
        // 1, so the test exercises both modes.
        DataSet.setIntParam(app(), "level", "best", 12, 0);
        DataSet.setBoolParam(app(), "sound", "on", true, 1);
        assertEquals(12, DataGet.getIntParam(app(), "level", "best", 0, 0));
        assertTrue(DataGet.getBoolParam(app(), "sound", "on", false, 1));
        // After clearNode the key is gone, so the read below returns its default of -1 instead of
        // 12.
        DataSet.clearNode(app(), "level", "best", 0);
        assertEquals(-1, DataGet.getIntParam(app(), "level", "best", -1, 0));
        DataSet.setStringParam(app(), "level", "name", "cave", 0);
        // A value stored as a string and read back as a long gives the default 7L, and the call
        // must not throw.
        assertEquals(7L, DataGet.getLongParam(app(), "level", "name", 7L, 0));
        PreferenceData.setString(app(), "nick", "ann");
        assertEquals("ann", PreferenceData.getString(app(), "nick", ""));
    }

    @Test
    public void debugLogsOnlyWhenTheDebugFileExists() throws Exception {
        // debugFilePath is a private static field, so get(null) reads it without an instance and
        // the test can create or remove that path.
        Field path = LogTool.class.getDeclaredField("debugFilePath");
        path.setAccessible(true);
        File debugFile = new File((String) path.get(null));
        // The return value is ignored because the path may not exist yet; the point is to start
        // with it absent.
        debugFile.delete();
        // With no file and debug mode off, d is dropped, while i logs whatever the state.
        LogTool.d("quiet");
        LogTool.i("always");
        // Debug mode alone turns d on, and switching it back off makes the last message depend on
        // the path alone.
        HNAdEntry.setDebugMode(true);
        LogTool.d("asked");
        HNAdEntry.setDebugMode(false);
        // mkdirs puts a directory, not a file, at the path and returns true only if it did not
        // exist; the "loud" check shows that a directory there is enough to enable d.
        assertTrue(debugFile.mkdirs());
        LogTool.d("loud");
        // Entries at VERBOSE level are left out, so a message must appear at some other level to
        // count as logged.
        List<String> logged = ShadowLog.getLogs().stream().filter(l -> l.type != Log.VERBOSE).map(l -> l.msg).toList();
        assertFalse(logged.contains("quiet"));
        assertTrue(logged.contains("always") && logged.contains("asked") && logged.contains("loud"));
    }

    @Test
    public void jsonListsAndAssetCopiesThatKeepOrOverwrite() throws Exception {
        String json = "[{\"unitId\":\"u1\"},{\"unitId\":\"u2\"}]";
        // One overload takes the element class and the other a prototype instance; both must parse
        // the two items in order.
        assertEquals("u2", JsonUtils.fromJsonList(json, AdItem.class).get(1).unitId);
        assertEquals("u1", JsonUtils.fromJsonList(json, new AdItem()).get(0).unitId);

        String asset = "geoid_map/README.md";
        String text = AssetUtils.readText(app(), asset);
        File copy = new File(app().getCacheDir(), "readme.md");
        // The destination does not exist yet, so this copy must produce the asset's exact text.
        AssetUtils.copyAsset(app(), asset, copy);
        assertEquals(text, Files.readString(copy.toPath()));
        Files.writeString(copy.toPath(), "mine");
        // With false an existing destination is kept, so "mine" survives; with true below it is
        // overwritten with the asset text again.
        AssetUtils.copyAsset(app(), asset, copy, false);
        assertEquals("mine", Files.readString(copy.toPath()));
        AssetUtils.copyAsset(app(), asset, copy, true);
        assertEquals(text, Files.readString(copy.toPath()));
    }

    @Test
    public void epToolReadsTheHostSettingsAndKeepsOrders() throws Exception {
        // These values come from the host app's manifest meta-data and version; the appId "10001"
        // is also the header value the network test sends.
        assertEquals("10001", EPTool.getAppId(app()));
        assertEquals("demo", EPTool.getChannelId(app()));
        assertEquals("none", EPTool.getMetaDataFromApplication(app(), "HN_MISSING", "none"));
        assertFalse(EPTool.isUseExitBox(app()));
        assertEquals(3, EPTool.getVersionCode(app()));
        assertEquals("1.2", EPTool.getVersionName(app()));
        assertEquals("HN Demo", EPTool.getAppName(app()));
        // An empty string, not null, is expected here.
        assertEquals("", EPTool.getImei(app()));
        assertTrue(EPTool.isMainProcess(app()));
        assertFalse(EPTool.isScreenOriatationLandscape(app()));
        // A missing asset gives null rather than an exception.
        assertNull(EPTool.getStringByAssets(app(), "", "missing.txt"));
        assertTrue(EPTool.saveOrder(app(), "order-1", "gold_10"));
        assertEquals("gold_10", EPTool.getOrderValueForKey(app(), "order-1"));
        // Once the order is removed, the lookup gives an empty string rather than null.
        EPTool.removeOrder(app(), "order-1");
        assertEquals("", EPTool.getOrderValueForKey(app(), "order-1"));
        assertTrue(EPTool.isMethodExist(String.class, "valueOf", int.class));
        assertEquals("5", EPTool.invokeStaticMethod(String.class, "valueOf", new Class<?>[]{int.class}, 5));
        // A method that does not exist makes invokeStaticMethod return null instead of throwing.
        assertNull(EPTool.invokeStaticMethod(String.class, "missing", new Class<?>[0]));
    }

    @Test
    public void permissionsGrantedDeniedAndMixed() {
        Activity activity = activity();
        String[] both = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA};
        // Only CAMERA is granted, so READ_PHONE_STATE stays denied for the mixed request below.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        Recorder granted = new Recorder();
        PermissionRequester camera = new PermissionRequester(activity, new String[]{Manifest.permission.CAMERA});
        camera.setOnApplyPermissionListener(granted);
        // Every permission asked for is already held, so the listener hears granted.
        camera.applyPermissions();
        assertTrue(granted.has("granted"));

        Recorder mixed = new Recorder();
        PermissionRequester tool = new PermissionRequester(activity, both);
        tool.setOnApplyPermissionListener(mixed);
        tool.applyPermissions();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // Only the permission that is still missing goes into the system request.
        assertEquals(List.of(Manifest.permission.READ_PHONE_STATE), List.of(asked));
        // Request code 1 is not the requester's, so even a granted result is ignored.
        tool.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertFalse(mixed.hasAny());
        // A denial under the requester's own code 54321 reports nothing yet; the result only
        // arrives through onActivityResult below.
        tool.onRequestPermissionsResult(54321, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(mixed.hasAny());
        // RESULT_CANCELED is passed both times, yet the outcome follows the permission's real
        // state, denied here and granted after the grant at 257, so the requester checks
        // permissions again rather than trusting the result code.
        tool.onActivityResult(settingsOpened(activity), Activity.RESULT_CANCELED, null);
        assertEquals(List.of("denied"), mixed.heard);
        tool.onRequestPermissionsResult(54321, asked, new int[0]);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        tool.onActivityResult(settingsOpened(activity), Activity.RESULT_CANCELED, null);
        assertEquals(List.of("denied", "granted"), mixed.heard);
    }

    @Test
    public void httpGetAndPostAgainstTheServerAndNullWhenItIsDown() throws Exception {
        // A one-slot-per-call array lets the callbacks, which may run on another thread, store
        // their answers from inside the lambdas.
        String[] answers = new String[3];
        NetTool.get(serverUrl() + "/ad/config?posId=exit",
                List.of(new NetTool.Header("appId", "10001")), response -> answers[0] = response);
        NetTool.postCommon(serverUrl() + "/event", "{\"event\":\"net_test\"}", response -> answers[1] = response);
        await(() -> answers[0] != null && answers[1] != null);
        // StubServer echoes the posId from the query inside data, which proves the query string
        // arrived intact.
        assertEquals("exit", new JSONObject(answers[0]).getJSONObject("data").getString("posId"));
        assertEquals(0, new JSONObject(answers[1]).getInt("code"));
        assertEquals("net_test", lastBody("/event").getString("event"));
        List<JSONObject> configs = StubServer.on("/ad/config");
        // The server records the appId header of each request, and the latest /ad/config request
        // must carry the header passed to get.
        assertEquals("10001", configs.get(configs.size() - 1).getString("appId"));

        SSLSocketFactory before = HttpsURLConnection.getDefaultSSLSocketFactory();
        NetTool.appendDefaultSSLConfig();
        // appendDefaultSSLConfig must install a new JVM-wide default socket factory for
        // HttpsURLConnection.
        assertNotSame(before, HttpsURLConnection.getDefaultSSLSocketFactory());

        StubServer.stop();
        try {
            // The flag tells a callback that delivered null apart from one that has not run yet,
            // since the answer slot is null in both cases.
            boolean[] called = new boolean[1];
            NetTool.post(serverUrl() + "/event", "{}", Collections.emptyList(), response -> {
                answers[2] = response;
                called[0] = true;
            });
            await(() -> called[0]);
            // With nothing listening, post must still call back, and it passes null.
            assertNull(answers[2]);
        } finally {
            StubServer.start();
        }
    }
}
