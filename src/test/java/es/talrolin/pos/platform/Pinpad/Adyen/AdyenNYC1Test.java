/*
 * Runs pinpad.configure twice through the bridge for an agorapay.nyc1 setup. A local HTTP server
 * on /sessions records the request body and answers a fixed sdkData. The first call has Bluetooth
 * enabled and a reader in range but no location permission, and must answer an error message.
 * After fine location is granted, the second call must answer nothing while a background thread
 * dies with a NullPointerException. A replaced default uncaught-exception handler catches that
 * crash, and the finally block restores the previous handler and stops the server.
 */
package es.talrolin.pos.platform.Pinpad.Adyen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothManager;

import com.sun.net.httpserver.HttpServer;

import es.talrolin.pos.platform.Bridge;
import es.talrolin.pos.platform.ShadowServiceWorkerController;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.NYC1Reader;

/**
 * agorapay.nyc1 settings drive AdyenNYC1: it authenticates with the nyc1 keys, binds the card-reader
 * SDK's DeviceManagerService and looks for the reader (in range) over Bluetooth. Without location the
 * SDK's own check answers; with it, the scan stops at the nearby-devices permission, whose name is a
 * hidden string of the native core: the service's discovery throws and configure gets no answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowServiceWorkerController.class)
public class AdyenNYC1Test {

    @Test
    public void configureAuthenticatesBindsTheDeviceManagerAndStopsAtTheHiddenPermissionName() throws Exception {
        // One-element array so the handler lambda can hand the parsed request body back to the
        // test thread.
        JSONObject[] request = new JSONObject[1];
        // Port 0 lets the system pick a free port; the settings read it back through
        // getAddress().getPort().
        HttpServer sessions = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        sessions.createContext("/sessions", exchange -> {
            // The JSON parse can throw a checked exception that the handler cannot declare, hence
            // the RuntimeException wrapper.
            try {
                request[0] = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            byte[] reply = "{\"sdkData\":\"session\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        sessions.start();
        // Kept so the finally block can restore it; without that, later tests in the same JVM
        // would still feed their crashes into this test's array.
        Thread.UncaughtExceptionHandler host = Thread.getDefaultUncaughtExceptionHandler();
        try {
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
            // The reader's serial matches the deviceSerial setting below, so it is the device
            // configure looks for.
            new NYC1Reader("NYC1-4711").bringIntoRange();
            Throwable[] crash = new Throwable[1];
            // Discovery fails on another thread, so its exception only reaches the test through
            // this handler.
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
            String xml = "<settings><add name=\"type\" value=\"agorapay.nyc1\"/>"
                    + "<add name=\"agorapay.nyc1.merchantAccount\" value=\"Merchant2\"/>"
                    + "<add name=\"agorapay.nyc1.apiKey\" value=\"key-2\"/>"
                    + "<add name=\"agorapay.nyc1.store\" value=\"Store2\"/>"
                    + "<add name=\"agorapay.nyc1.sessionsUrl\" value=\"http://127.0.0.1:" + sessions.getAddress().getPort() + "/sessions\"/>"
                    + "<add name=\"agorapay.nyc1.deviceSerial\" value=\"NYC1-4711\"/></settings>";
            String args = new JSONArray().put(xml).toString();
            Bridge bridge = new Bridge();

            Bridge.Result configure = bridge.call("pinpad.configure", args);
            assertEquals("Merchant2", request[0].getString("merchantAccount"));
            assertEquals("Store2", request[0].getString("store"));
            // Without location permission configure answers this message and does not reach the
            // scan.
            assertEquals("No se pudo inicializar el lector NYC1: The location permission is missing.", configure.message);

            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            assertNull(bridge.call(Bridge.SERVICE, "pinpad.configure", args, 5000));
            // Up to 100 rounds of 100 ms, about 10 s. Each round runs queued main-looper work, and
            // the loop stops as soon as a crash is recorded.
            for (int i = 0; crash[0] == null && i < 100; i++) {
                Bridge.idle();
                Thread.sleep(100);
            }
            // String.valueOf puts the crash, or null when none came, into the failure message.
            assertTrue(String.valueOf(crash[0]), crash[0] instanceof NullPointerException);
            assertEquals("hasScanNearbyDevicesPermission", crash[0].getStackTrace()[0].getMethodName());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(host);
            sessions.stop(0);
        }
    }
}
