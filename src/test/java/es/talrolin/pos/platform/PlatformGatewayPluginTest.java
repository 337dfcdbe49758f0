/*
 * Checks that building the bridge injects cordova.js into the WebView as a javascript: URL. It
 * also checks that the info actions answer the version name, version code and device type, and
 * that an unknown action is rejected.
 */
package es.talrolin.pos.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.Base64;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.apache.cordova.PluginResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowServiceWorkerController.class)
public class PlatformGatewayPluginTest {

    @Test
    public void startInjectsCordovaAndAnswersInfoActions() throws Exception {
        Bridge bridge = new Bridge();

        // The shadow WebView remembers the last URL it loaded, which is the injection.
        String injected = shadowOf(bridge.webView).getLastLoadedUrl();
        assertTrue(injected, injected.startsWith("javascript:"));
        try (InputStream in = bridge.activity.getAssets().open("www/cordova.js")) {
            String cordovaJs = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // Only the start is compared. When these 3000 characters are single-byte, they are
            // 3000 bytes, a multiple of 3. Their Base64 is then exactly the first 4000 characters
            // of the whole script's encoding, of which the first 3000 are checked.
            String start = cordovaJs.substring(0, 3000);
            assertTrue(injected.contains(Base64.encodeToString(start.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP).substring(0, 3000)));
        }

        assertEquals("4.5.27882", bridge.call("info.getAppVersionName", "[]").message);
        assertEquals("27882", bridge.call("info.getAppVersionCode", "[]").message);
        assertEquals("OTHER", bridge.call("info.getDeviceType", "[]").message);

        Bridge.Result unknown = bridge.call("info.noSuchAction", "[]");
        assertFalse(unknown.success);
        // The result carries the Cordova status as an int, so the enum's ordinal is compared.
        assertEquals(PluginResult.Status.INVALID_ACTION.ordinal(), unknown.status);
    }
}
