/*
 * Drives the Terminal API pinpad through the bridge's pinpad.* actions against a local
 * TerminalApiServer built with the key KEY, created before and stopped after each test.
 * configure() writes settings under the given type prefix (adyen or agorapay), pointing at the
 * server's /sync URL. answer() checks that a call succeeded with TransactionType 4 before
 * returning its JSON. Tests cover pay, refund with the paid XmlDetails, unreferenced refund,
 * refusals, the undo log and the advanced-options answer.
 */
package es.talrolin.pos.platform.Pinpad.Adyen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import es.talrolin.pos.platform.Bridge;
import es.talrolin.pos.platform.ShadowServiceWorkerController;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.TerminalApiServer;

/** pinpad.* of the Terminal API type, through Cordova's bridge, against the stand-in terminal. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowServiceWorkerController.class)
public class TerminalApiPinpadTest {
    private TerminalApiServer terminal;
    private Bridge bridge;

    @Before
    public void start() throws Exception {
        // Port 0 lets the server take a free port, read back through terminal.port().
        terminal = new TerminalApiServer(0, "KEY");
        bridge = new Bridge();
    }

    @After
    public void stop() {
        terminal.stop();
    }

    /**
     * Packs the arguments into a JSON array string, the form bridge.call takes.
     */
    private Bridge.Result call(String action, Object... args) throws Exception {
        JSONArray a = new JSONArray();
        for (Object arg : args) a.put(arg);
        return bridge.call(action, a.toString());
    }

    /**
     * A null currency leaves out agorapay.currency; with the adyen type the receipt text then
     * shows EUR.
     */
    private void configure(String type, String currency) throws Exception {
        String xml = "<settings><add name=\"type\" value=\"" + type + "\"/>"
                + "<add name=\"" + type + ".serviceUrl\" value=\"http://127.0.0.1:" + terminal.port() + "/sync\"/>"
                + "<add name=\"" + type + ".deviceSerial\">TERM-0001</add><add name=\"" + type + ".apiKey\" value=\"KEY\"/>"
                + (currency == null ? "" : "<add name=\"agorapay.currency\" value=\"" + currency + "\"/>") + "</settings>";
        Bridge.Result r = call("pinpad.configure", xml);
        assertTrue(String.valueOf(r), r.success);
    }

    /**
     * Every successful Terminal API answer here carries TransactionType 4.
     */
    private JSONObject answer(Bridge.Result r) throws Exception {
        assertTrue(String.valueOf(r), r.success);
        JSONObject o = new JSONObject(r.message);
        assertEquals(4, o.getInt("TransactionType"));
        return o;
    }

    /**
     * Metadata JSON for a refund; relatedTransactionXmlDetails holds the payment being reversed.
     */
    private static String refundOf(String xmlDetails) throws Exception {
        return new JSONObject().put("transactionType", "Refund").put("posReference", "TPV1")
                .put("userReference", "u1").put("relatedTransactionXmlDetails", xmlDetails).toString();
    }

    @Test
    public void configureWithAdyenKeysPaysInEuros() throws Exception {
        configure("adyen", null);
        assertTrue(answer(call("pinpad.pay", 10)).getString("XmlDetails").contains("<Text>10.00 EUR</Text>"));
    }

    @Test
    public void payAnswersTheTransactionAndItsDetails() throws Exception {
        configure("agorapay", "GBP");
        // 19.99 becomes 1999 cents in the XmlDetails, as TransactionReference reads it.
        JSONObject paid = answer(call("pinpad.pay", 19.99));
        String xml = paid.getString("XmlDetails");
        TransactionReference ref = TransactionReference.create(xml);
        assertEquals(1999, ref.getAmount());
        assertEquals(paid.getString("TransactionId"), ref.getPspReference());
        assertFalse(ref.getCardAlias().isEmpty());
        assertTrue(xml, xml.contains("<Type>Sale</Type>") && xml.contains("<Text>19.99 GBP</Text>"));
    }

    @Test
    public void refundReadsTheOriginalCardAndReversesThePayment() throws Exception {
        configure("agorapay", "EUR");
        String paid = answer(call("pinpad.pay", 10)).getString("XmlDetails");
        // The first argument is an empty string; the amount comes from the referenced payment,
        // hence 1000 cents.
        String xml = answer(call("pinpad.refund", "", refundOf(paid))).getString("XmlDetails");
        assertTrue(xml, xml.contains("<Amount>1000</Amount>") && xml.contains("<Type>ReferencedRefund</Type>"));
    }

    @Test
    public void refundWithAnotherCardAsksForTheOriginalOne() throws Exception {
        configure("agorapay", "EUR");
        String paid = answer(call("pinpad.pay", 10)).getString("XmlDetails");
        // The next card presented differs from the one used for the payment, so the refund is
        // refused.
        terminal.presentCard("4111111111111111");
        Bridge.Result r = call("pinpad.refund", "", refundOf(paid));
        assertFalse(r.success);
        assertEquals("Introduce la tarjeta original", r.message);
    }

    @Test
    public void unreferencedRefundRefundsTheAbsoluteAmount() throws Exception {
        configure("agorapay", "EUR");
        // -5 stays negative in cents, -500.
        String xml = answer(call("pinpad.unreferencedRefund", -5)).getString("XmlDetails");
        assertTrue(xml, xml.contains("<Amount>-500</Amount>") && xml.contains("<Type>Refund</Type>"));
    }

    @Test
    public void refusedPaymentAnswersTheTerminalsResult() throws Exception {
        configure("agorapay", "EUR");
        // The terminal refuses this amount with a Refusal condition and this reason text.
        Bridge.Result r = call("pinpad.pay", 5000);
        assertFalse(r.success);
        assertEquals("\n\nResultado: Failure\nError: Refusal\nDetalles: Not enough balance", r.message);
    }

    @Test
    public void registerUndoFailureLogsTheOperationsAlsoBeforeConfigure() throws Exception {
        // No configure comes first, yet registerUndoFailure still logs, writing 1050 cents as
        // 10.5.
        String xml = "<AdyenTransactionData><PspReference>PSP1</PspReference><Amount>1050</Amount>"
                + "<TimeStamp>2024-01-01T10:00:00Z</TimeStamp><IsContactless>false</IsContactless></AdyenTransactionData>";
        assertTrue(call("pinpad.registerUndoFailure", new JSONObject().put("XmlDetails", xml).toString()).success);
        File log = new File(bridge.activity.getFilesDir(), "es.talrolin.pos.orders.log.txt");
        assertTrue(new String(Files.readAllBytes(log.toPath())).contains("Transaction: PSP1 Importe: 10.5"));
    }

    @Test
    public void showAdvancedOptionsHasNone() throws Exception {
        configure("agorapay", "EUR");
        // No arguments, so the bridge gets an empty JSON array.
        Bridge.Result r = call("pinpad.showAdvancedOptions");
        assertFalse(r.success);
        assertEquals("Este terminal no tiene configuraciones avanzadas disponibles.", r.message);
    }
}
