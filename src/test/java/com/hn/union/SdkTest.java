package com.hn.union;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import com.hn.demo.server.StubServer;
import com.hn.union.hnu.spg.tool.EPTool;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.function.BooleanSupplier;

/** The tests' common ground: the example app's manifest, the stub server on its port, the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTest {
    @BeforeClass
    public static void serve() throws Exception {
        StubServer.start();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static String serverUrl() {
        return EPTool.getMetaDataFromApplication(app(), "HN_SERVER_URL", "");
    }

    static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The request code of the app's settings screen, which a denied permission opened. */
    static int settingsOpened(Activity activity) {
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals("package:" + app().getPackageName(), settings.intent.getDataString());
        return settings.requestCode;
    }

    /** The body of the last request the stub server received on a path. */
    static JSONObject lastBody(String path) throws Exception {
        List<JSONObject> requests = StubServer.on(path);
        return new JSONObject(requests.get(requests.size() - 1).getString("body"));
    }

    /** Runs the main looper until done, for up to five seconds. */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
