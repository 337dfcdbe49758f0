package es.talrolin.pos.platform.Pinpad.Adyen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.annotation.Config;

/**
 * agorapay.nyc1 settings drive AdyenNYC1: it authenticates with the nyc1 keys, then reaches the
 * card-reader SDK, whose device manager needs the SDK's native core (not on this host).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowServiceWorkerController.class)
public class AdyenNYC1Test {

    @Test
    public void configureAuthenticatesWithTheNyc1KeysThenLooksForTheReader() throws Exception {
        JSONObject[] request = new JSONObject[1];
        HttpServer sessions = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        sessions.createContext("/sessions", exchange -> {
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
        try {
            String xml = "<settings><add name=\"type\" value=\"agorapay.nyc1\"/>"
                    + "<add name=\"agorapay.nyc1.merchantAccount\" value=\"Merchant2\"/>"
                    + "<add name=\"agorapay.nyc1.apiKey\" value=\"key-2\"/>"
                    + "<add name=\"agorapay.nyc1.store\" value=\"Store2\"/>"
                    + "<add name=\"agorapay.nyc1.sessionsUrl\" value=\"http://127.0.0.1:" + sessions.getAddress().getPort() + "/sessions\"/>"
                    + "<add name=\"agorapay.nyc1.deviceSerial\" value=\"NYC1-4711\"/></settings>";
            Bridge.Result configure = new Bridge().call("pinpad.configure", new JSONArray().put(xml).toString());

            assertEquals("Merchant2", request[0].getString("merchantAccount"));
            assertEquals("Store2", request[0].getString("store"));
            assertTrue(configure.message, configure.message.startsWith("No se pudo inicializar el lector NYC1: "));
        } finally {
            sessions.stop(0);
        }
    }
}
