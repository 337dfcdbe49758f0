/*
 * Runs each pinpad.* action of a clearone setup through the bridge against a local
 * ClearOneTerminal. configure() must run first in every test. It starts the terminal on a free
 * port with an optional card currency and rate, creates the Bridge, and sends settings with that
 * port and the pos, customer and shop ids. Answers are JSON whose XmlDetails holds the ticket and
 * the Importe in cents.
 */
package es.talrolin.pos.platform.Pinpad.ClearOne;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import es.talrolin.pos.platform.Bridge;
import es.talrolin.pos.platform.ShadowServiceWorkerController;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.ClearOneTerminal;

/** Each pinpad.* action of a clearone configuration, through the app's bridge, against the terminal stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowServiceWorkerController.class)
public class ClearOnePinpadTest {
    private ClearOneTerminal terminal;
    private Bridge bridge;

    @After
    public void stop() throws Exception {
        // terminal stays null when a test fails before configure, so it is closed only if created.
        if (terminal != null) terminal.close();
    }

    /**
     * Null currency and rate serve ordinary sales; USD with 1.0850 takes the sale through DCC.
     */
    private void configure(String cardCurrency, String rate) throws Exception {
        terminal = new ClearOneTerminal(0, cardCurrency, rate);
        bridge = new Bridge();
        String xml = "<settings><add name=\"type\" value=\"clearone\"/>"
                + "<add name=\"clearone.cm5.ip\" value=\"127.0.0.1\"/>"
                + "<add name=\"clearone.cm5.port\" value=\"" + terminal.getPort() + "\"/>"
                + "<add name=\"clearone.cm5.pos\" value=\"3\"/><add name=\"clearone.cm5.customer\" value=\"1\"/>"
                + "<add name=\"clearone.cm5.shop\" value=\"2\"/></settings>";
        assertTrue(call("pinpad.configure", new JSONArray().put(xml)).success);
    }

    private Bridge.Result call(String action, JSONArray args) throws Exception {
        return bridge.call(action, args.toString());
    }

    /**
     * Asserts success, showing the message on failure, and returns the answer's JSON.
     */
    private JSONObject pay(double amount) throws Exception {
        Bridge.Result r = call("pinpad.pay", new JSONArray().put(amount));
        assertTrue(r.message, r.success);
        return new JSONObject(r.message);
    }

    @Test
    public void payAnswersTheTicketAndCents() throws Exception {
        configure(null, null);
        JSONObject payment = pay(12.34);
        String ticket = payment.getString("TransactionId");
        // The 20-character ticket in TransactionId reappears in XmlDetails, and 12.34 becomes
        // 1234.
        assertEquals(20, ticket.length());
        // ClearOne answers carry TransactionType 0.
        assertEquals(0, payment.getInt("TransactionType"));
        assertEquals("<ClearOneTransactionData><Ticket>" + ticket + "</Ticket><Importe>1234</Importe></ClearOneTransactionData>",
                payment.getString("XmlDetails"));
    }

    @Test
    public void payWithAForeignCardGoesThroughDcc() throws Exception {
        configure("USD", "1.0850");
        String xml = pay(10.00).getString("XmlDetails");
        // The figures fit 1000 × 1.0850 = 1085 plus the Comision of 33, giving an ImporteDCC of
        // 1118.
        assertTrue(xml, xml.contains("<Importe>1000</Importe><DCC><Importe>1000</Importe><ImporteDCC>1118</ImporteDCC>"
                + "<RatioConversion>1.0850</RatioConversion><Markup>3.00</Markup><Comision>33</Comision>"));
    }

    @Test
    public void aRefusedSaleAnswersTheTerminalsText() throws Exception {
        configure(null, null);
        // An amount of 0 is refused, and the terminal's text is answered as the message.
        Bridge.Result r = call("pinpad.pay", new JSONArray().put(0));
        assertFalse(r.success);
        assertEquals("Importe incorrecto", r.message);
    }

    @Test
    public void refundSendsBackThePaymentsAmount() throws Exception {
        configure(null, null);
        String details = pay(19.99).getString("XmlDetails");
        // The amount argument is 0; the refunded 1999 comes from the payment's XmlDetails.
        Bridge.Result r = call("pinpad.refund", new JSONArray().put(0).put(new JSONObject().put("relatedTransactionXmlDetails", details).toString()));
        assertTrue(r.message, r.success);
        assertTrue(r.message, new JSONObject(r.message).getString("XmlDetails").contains("<Importe>1999</Importe>"));
    }

    @Test
    public void registerUndoFailureAnswersSuccess() throws Exception {
        configure(null, null);
        String details = pay(5).getString("XmlDetails");
        assertTrue(call("pinpad.registerUndoFailure", new JSONArray().put(new JSONObject().put("XmlDetails", details).toString())).success);
    }

    @Test
    public void unreferencedRefundAndAdvancedOptionsAreNotSupported() throws Exception {
        configure(null, null);
        Bridge.Result r = call("pinpad.unreferencedRefund", new JSONArray().put(1));
        // On success the assertion compares null with the expected text and fails, so only a
        // failure carrying this message passes.
        assertEquals("No están soportadas las devoluciones libres", r.success ? null : r.message);
        r = call("pinpad.showAdvancedOptions", new JSONArray());
        assertEquals("Este terminal no tiene configuraciones avanzadas disponibles.", r.success ? null : r.message);
    }
}
