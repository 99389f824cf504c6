/*
 * Keeps the current ad-state JSON and the set of ad ids it lists, in memory and in
 * SharedPreferences. init_ first replays the stored string through saveState, so the id set is
 * filled before any network answer. It then requests stateUrl and passes the "data" object of a
 * code-0 reply to saveState, replacing the cached state. saveState_ parses "adIds", swaps the set
 * contents and persists the raw string. init_ runs its body only once per process.
 */
package com.hn.cc.net;

import android.content.Context;

import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;
import com.hn.union.hnu.spg.tool.LogTool;
import com.hn.union.hnu.spg.tool.NetTool;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdStateManager {
    private static String prefFileName;
    private static String prefKey;
    private static String cachedValue;
    static String currentStatus;
    private static int stateVersion;
    private static String stateUrl;
    /**
     * Cleared and refilled in place, never reassigned, so a reference to it held elsewhere sees
     * each update.
     */
    public static Set<String> adIdSet;
    private static boolean initialized;

    public static native void init(final Context context);

    public static native void saveState(final Context context, final String state);

    static {
        NativeLoader.registerNatives(124);
        AdStateManager.prefFileName = ByteHelper.decode(new byte[]{}, new byte[]{});
        AdStateManager.prefKey = ByteHelper.decode(new byte[]{}, new byte[]{});
        AdStateManager.cachedValue = ByteHelper.decode(new byte[]{}, new byte[]{});
        AdStateManager.currentStatus = "";
        AdStateManager.stateVersion = 1;
        AdStateManager.stateUrl = ByteHelper.decode(new byte[]{}, new byte[]{});
        AdStateManager.adIdSet = new HashSet<String>();
        AdStateManager.initialized = false;
    }

    private static void init_(final Context context) {
        // The flag is set before any work, so a later call returns at once even if the first fetch
        // failed or threw.
        if (initialized) {
            return;
        }
        initialized = true;
        // The callback captures the application context, not the caller's context.
        final Context appContext = context.getApplicationContext();
        String cached = appContext.getSharedPreferences(prefFileName, Context.MODE_PRIVATE).getString(prefKey, cachedValue);
        // An empty stored string, as on first run if the default is empty, skips the replay.
        if (!cached.isEmpty()) {
            saveState(appContext, cached);
        }
        NetTool.serverGet(appContext, stateUrl, response -> {
            try {
                JSONObject answer = new JSONObject(response);
                // Only code 0 is applied. Any other code, a malformed reply or a missing "data"
                // object leaves the current state and logs a warning.
                if (answer.getInt("code") == 0) {
                    saveState(appContext, answer.getJSONObject("data").toString());
                }
            } catch (Exception e) {
                LogTool.w("ad state not fetched, cached one kept: " + e);
            }
        });
    }

    private static void saveState_(final Context context, final String state) {
        try {
            // The whole array is parsed before adIdSet is touched, so a JSONException leaves the
            // old ids intact. For example, {"adIds":["a","b","a"]} gives the set {a, b}, with the
            // duplicate dropped.
            JSONArray ids = new JSONObject(state).getJSONArray("adIds");
            Set<String> fetched = new HashSet<String>();
            for (int i = 0; i < ids.length(); i++) {
                fetched.add(ids.getString(i));
            }
            adIdSet.clear();
            adIdSet.addAll(fetched);
            currentStatus = state;
            // apply() writes asynchronously, so the in-memory state updates before the file does.
            context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE).edit().putString(prefKey, state).apply();
        } catch (JSONException e) {
            LogTool.e("ad state: " + e);
        }
    }
}
