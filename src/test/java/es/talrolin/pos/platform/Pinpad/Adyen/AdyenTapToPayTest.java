/*
 * Exercises the agorapay.taptopay pinpad through the bridge's pinpad.* actions, with a local HTTP
 * server acting as the merchant's /sessions endpoint. Each test starts a fresh server and Bridge,
 * configures with settings(), and then calls pay, refund, unreferencedRefund, registerUndoFailure
 * or showAdvancedOptions with arguments built by transaction(). Answers are JSON whose XmlDetails
 * is read with xmlValue(). The server keeps every request body in requests, which lets tests check
 * what configure sent and how many sessions it asked for.
 */
package es.talrolin.pos.platform.Pinpad.Adyen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import es.talrolin.pos.platform.Bridge;
import es.talrolin.pos.platform.ShadowServiceWorkerController;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowServiceWorkerController.class)
public class AdyenTapToPayTest {
    private HttpServer sessions;
    /**
     * Filled on the server's handler thread in arrival order; tests read it after the bridge call
     * has returned.
     */
    private final List<JSONObject> requests = new ArrayList<>();
    private Bridge bridge;

    /** A merchant backend's /sessions: answers sdkData for the right x-api-key, else 401. */
    @Before
    public void startSessionsServer() throws Exception {
        sessions = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        sessions.createContext("/sessions", exchange -> {
            JSONObject body;
            try {
                body = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            requests.add(body);
            // Only the header value key-1 is accepted; settings("wrong") gets 401 with the
            // Unauthorized body.
            boolean ok = "key-1".equals(exchange.getRequestHeaders().getFirst("x-api-key"));
            // The sdkData depends on the setupToken's hash, so configure calls with different
            // tokens get different session strings.
            byte[] reply = (ok ? "{\"sdkData\":\"session-" + body.optString("setupToken").hashCode() + "\"}" : "{\"error\":\"Unauthorized\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(ok ? 200 : 401, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        sessions.start();
        bridge = new Bridge();
    }

    @After
    public void stopSessionsServer() {
        sessions.stop(0);
    }

    /**
     * Returns a JSON array whose only element is the settings XML; apiKey ends up in the header
     * the server checks.
     */
    private String settings(String apiKey) {
        String url = "http://127.0.0.1:" + sessions.getAddress().getPort() + "/sessions";
        String xml = "<settings><add name=\"type\" value=\"agorapay.taptopay\"/>"
                + "<add name=\"agorapay.taptopay.merchantAccount\" value=\"Merchant1\"/>"
                + "<add name=\"agorapay.taptopay.apiKey\" value=\"" + apiKey + "\"/>"
                + "<add name=\"agorapay.taptopay.store\" value=\"Store1\"/>"
                + "<add name=\"agorapay.taptopay.sessionsUrl\" value=\"" + url + "\"/></settings>";
        return new JSONArray().put(xml).toString();
    }

    /**
     * The argument array is the amount, a JSON string with the transaction metadata, then the
     * literal SALE-1. For refunds, relatedXml carries a previous answer's XmlDetails.
     */
    private static String transaction(double amount, String relatedXml) throws Exception {
        JSONObject meta = new JSONObject().put("transactionType", "Sale").put("posReference", "POS-7")
                .put("userReference", "user").put("relatedTransactionXmlDetails", relatedXml);
        return new JSONArray().put(amount).put(meta.toString()).put("SALE-1").toString();
    }

    /**
     * Returns the text between the first opening and closing tag. For tag Amount the start skips
     * its 6 letters plus the two angle brackets, so <Amount>750</Amount> gives 750.
     */
    private static String xmlValue(String xml, String tag) {
        return xml.substring(xml.indexOf("<" + tag + ">") + tag.length() + 2, xml.indexOf("</" + tag + ">"));
    }

    @Test
    public void configureGetsASessionFromTheSessionsServer() throws Exception {
        Bridge.Result result = bridge.call("pinpad.configure", settings("key-1"));
        assertTrue(result.toString(), result.success);
        JSONObject request = requests.get(0);
        assertEquals("Merchant1", request.getString("merchantAccount"));
        assertEquals("Store1", request.getString("store"));
        assertFalse(request.getString("setupToken").isEmpty());
    }

    @Test
    public void payBeforeConfigureAnswersAnError() throws Exception {
        // Without a prior configure, pay must fail.
        assertFalse(bridge.call("pinpad.pay", transaction(7.5, "")).success);
    }

    @Test
    public void configureNamesTheCauseWhenSessionsFail() throws Exception {
        Bridge.Result refused = bridge.call("pinpad.configure", settings("wrong"));
        assertFalse(refused.success);
        assertTrue(refused.message, refused.message.contains("HTTP 401") && refused.message.contains("Unauthorized"));

        // With the server stopped, the session request cannot connect, so configure fails at
        // authentication rather than with an HTTP status.
        sessions.stop(0);
        Bridge.Result down = bridge.call("pinpad.configure", settings("key-1"));
        assertFalse(down.success);
        assertTrue(down.message, down.message.startsWith("No se pudo inicializar Tap to Pay: Inicialización del terminal fallida: No se pudo autenticar"));

        // The failed configure leaves no usable SDK setup, and pay reports that with this exact
        // text.
        Bridge.Result pay = bridge.call("pinpad.pay", transaction(7.5, ""));
        assertEquals("Error en pago Adyen Tap to Pay: InstallationId no disponible. No se ha inicializado correctamente el SDK.", pay.message);
    }

    @Test
    public void payAnswersTheTransactionAndRefundReversesIt() throws Exception {
        assertTrue(bridge.call("pinpad.configure", settings("key-1")).success);

        Bridge.Result pay = bridge.call("pinpad.pay", transaction(7.5, ""));
        assertTrue(pay.toString(), pay.success);
        JSONObject sale = new JSONObject(pay.message);
        // Tap to Pay answers carry TransactionType 6, and amounts travel in cents: 7.5 × 100 =
        // 750.
        assertEquals(6, sale.getInt("TransactionType"));
        String xml = sale.getString("XmlDetails");
        assertEquals("750", xmlValue(xml, "Amount"));
        assertEquals("Sale", xmlValue(xml, "Type"));
        // The TransactionId is the PspReference inside the XmlDetails.
        assertEquals(sale.getString("TransactionId"), xmlValue(xml, "PspReference"));

        // Passing the sale's XmlDetails as relatedTransactionXmlDetails makes this a referenced
        // refund of that sale.
        Bridge.Result refund = bridge.call("pinpad.refund", transaction(7.5, xml));
        assertTrue(refund.toString(), refund.success);
        String refundXml = new JSONObject(refund.message).getString("XmlDetails");
        assertEquals("ReferencedRefund", xmlValue(refundXml, "Type"));
        assertEquals("750", xmlValue(refundXml, "Amount"));
    }

    @Test
    public void registerUndoFailureAndAdvancedOptions() throws Exception {
        assertTrue(bridge.call("pinpad.configure", settings("key-1")).success);
        String xml = new JSONObject(bridge.call("pinpad.pay", transaction(61.2, "")).message).getString("XmlDetails");

        // registerUndoFailure takes a one-element array holding a JSON string with the sale's
        // XmlDetails.
        String undo = new JSONArray().put(new JSONObject().put("XmlDetails", xml).toString()).toString();
        assertTrue(bridge.call("pinpad.registerUndoFailure", undo).success);
        File log = new File(bridge.activity.getFilesDir(), "es.talrolin.pos.orders.log.txt");
        // The orders log writes the amount in units, 61.2, not in cents.
        assertTrue(new String(Files.readAllBytes(log.toPath())).contains(" Importe: 61.2\n"));
        Bridge.Result options = bridge.call("pinpad.showAdvancedOptions", "[]");
        assertEquals("Este terminal no tiene configuraciones avanzadas disponibles.", options.message);
    }

    @Test
    public void refusedAnswersCarryResultConditionAndReason() throws Exception {
        assertTrue(bridge.call("pinpad.configure", settings("key-1")).success);
        // A zero amount is refused; the message holds the result, error condition and details
        // lines.
        Bridge.Result zero = bridge.call("pinpad.pay", transaction(0, ""));
        assertEquals("\n\nResultado: Failure\nError: MessageFormat\nDetalles: MessageFormat", zero.message);

        String xml = new JSONObject(bridge.call("pinpad.pay", transaction(7.5, "")).message).getString("XmlDetails");
        assertTrue(bridge.call("pinpad.refund", transaction(7.5, xml)).success);
        // Refunding the same sale a second time is refused with NotAllowed.
        assertTrue(bridge.call("pinpad.refund", transaction(7.5, xml)).message.endsWith("Error: NotAllowed\nDetalles: NotAllowed"));
    }

    @Test
    public void sessionIsClearedOnlyWhenMerchantOrStoreChange() throws Exception {
        assertTrue(bridge.call("pinpad.configure", settings("key-1")).success);
        // Counting requests shows whether configure fetched a new session. Repeating identical
        // settings must not fetch one; changing the store must fetch exactly one.
        int afterFirst = requests.size();
        assertTrue(bridge.call("pinpad.configure", settings("key-1")).success);
        assertEquals(afterFirst, requests.size());

        assertTrue(bridge.call("pinpad.configure", settings("key-1").replace("Store1", "Store2")).success);
        assertEquals(afterFirst + 1, requests.size());
        assertEquals("Store2", requests.get(afterFirst).getString("store"));
    }

    @Test
    public void unreferencedRefundRefundsTheAbsoluteAmount() throws Exception {
        assertTrue(bridge.call("pinpad.configure", settings("key-1")).success);

        // A negative amount; the XML keeps the sign, so -12.5 gives -1250 cents.
        Bridge.Result refund = bridge.call("pinpad.unreferencedRefund", transaction(-12.5, ""));
        assertTrue(refund.toString(), refund.success);
        String xml = new JSONObject(refund.message).getString("XmlDetails");
        assertEquals("Refund", xmlValue(xml, "Type"));
        assertEquals("-1250", xmlValue(xml, "Amount"));
    }
}
