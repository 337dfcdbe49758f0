/*
 * Calls AdyenTerminalAPI directly with Callback objects against a local TerminalApiServer that can
 * drop its next reply or reject a wrong key. pay() configures and then starts a payment, and
 * answerRetryDialog() waits for the retry dialog and clicks through it. await() then polls until
 * the callback holds a result. Each test chains these in that order, then checks the callback's
 * status and XmlDetails or its error message, and that the dialog has closed.
 */
package es.talrolin.pos.platform.Pinpad.Adyen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;

import es.talrolin.pos.platform.Bridge;
import es.talrolin.pos.platform.ShadowServiceWorkerController;
import es.talrolin.pos.platform.core.R;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubs.TerminalApiServer;

/** A failed exchange opens the retry dialog and the transaction's result is then read by status. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowServiceWorkerController.class)
public class TerminalApiRetryTest {
    private TerminalApiServer terminal;
    private AdyenTerminalAPI pinpad;

    /**
     * Keeps only the first PluginResult; the field is volatile because the result is set off the
     * test thread while the polling loops read it.
     */
    static class Callback extends CallbackContext {
        volatile PluginResult result;

        Callback() {
            // A null web view; results are only captured in the field.
            super("test", null);
        }

        @Override
        public void sendPluginResult(PluginResult r) {
            if (result == null) result = r;
        }
    }

    @Before
    public void start() throws Exception {
        terminal = new TerminalApiServer(0, "KEY");
        // The pinpad is built on the bridge's activity without going through the bridge's call
        // path, so the test holds its callbacks directly.
        pinpad = new AdyenTerminalAPI(new CordovaInterfaceImpl(new Bridge().activity));
    }

    @After
    public void stop() {
        terminal.stop();
    }

    private Callback pay(String apiKey, double amount) throws Exception {
        Callback configured = new Callback();
        pinpad.configure(new JSONArray().put("<s><add name=\"type\" value=\"agorapay\"/>"
                + "<add name=\"agorapay.serviceUrl\" value=\"http://127.0.0.1:" + terminal.port() + "/sync\"/>"
                + "<add name=\"agorapay.deviceSerial\" value=\"TERM-0001\"/><add name=\"agorapay.apiKey\" value=\"" + apiKey + "\"/></s>"), configured);
        // configure must already have answered OK here; it is not awaited, so a late answer leaves
        // result null and this line throws.
        assertEquals(PluginResult.Status.OK.ordinal(), configured.result.getStatus());
        Callback cb = new Callback();
        pinpad.pay(new JSONArray().put(amount), cb);
        return cb;
    }

    /** Waits for the retry dialog, then picks "Cancelar" and the given button of the confirmation. */
    private Dialog answerRetryDialog(int button) throws Exception {
        // Polls for up to 10 s, running main-looper work every 20 ms, until the newest dialog is
        // the retry dialog.
        long end = System.currentTimeMillis() + 10000;
        while (!(ShadowDialog.getLatestDialog() instanceof AdyenRetryTransactionDialog) && System.currentTimeMillis() < end) {
            Bridge.idle();
            Thread.sleep(20);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.adyen_retry_lnk_cancel).performClick();
        // The button decides how the confirmation shown after Cancelar is answered: positive in
        // the recovery tests, negative to discard.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        Bridge.idle();
        return dialog;
    }

    /**
     * Waits up to 20 s and returns null if no result arrived.
     */
    private static PluginResult await(Callback cb) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (cb.result == null && System.currentTimeMillis() < end) {
            Bridge.idle();
            Thread.sleep(20);
        }
        // One more idle lets queued main-looper work run before the test checks the dialog.
        Bridge.idle();
        return cb.result;
    }

    @Test
    public void droppedReplyOpensTheDialogAndWaitingRecoversThePaymentByStatus() throws Exception {
        // The terminal takes the payment but its reply is lost; it is done 4 s later.
        terminal.dropNextReply(4000);
        Callback cb = pay("KEY", 12.5);
        Dialog dialog = answerRetryDialog(AlertDialog.BUTTON_POSITIVE);
        PluginResult result = await(cb);
        assertEquals(PluginResult.Status.OK.ordinal(), result.getStatus());
        assertTrue(new JSONObject(result.getMessage()).getString("XmlDetails").contains("<Amount>1250</Amount>"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void droppedReversalReplyIsRecoveredAsTheRefundByStatus() throws Exception {
        // A normal payment comes first and is awaited, so the refund can reference its XmlDetails.
        String paid = new JSONObject(await(pay("KEY", 10)).getMessage()).getString("XmlDetails");
        terminal.dropNextReply(4000);
        Callback cb = new Callback();
        pinpad.refund(new JSONArray().put("").put(new JSONObject().put("transactionType", "Refund").put("posReference", "TPV1")
                .put("userReference", "u1").put("relatedTransactionXmlDetails", paid).toString()), cb);
        answerRetryDialog(AlertDialog.BUTTON_POSITIVE);
        PluginResult result = await(cb);
        assertEquals(result.getMessage(), PluginResult.Status.OK.ordinal(), result.getStatus());
        String xml = new JSONObject(result.getMessage()).getString("XmlDetails");
        assertTrue(xml, xml.contains("<Amount>1000</Amount>") && xml.contains("<Type>ReferencedRefund</Type>"));
    }

    @Test
    public void wrongApiKeyReachesTheCallerOnceTheUserDiscards() throws Exception {
        // The terminal rejects the key WRONG; the 401 reaches the callback only once the user
        // discards.
        Callback cb = pay("WRONG", 10);
        Dialog dialog = answerRetryDialog(AlertDialog.BUTTON_NEGATIVE);
        PluginResult result = await(cb);
        assertEquals(PluginResult.Status.ERROR.ordinal(), result.getStatus());
        assertTrue(result.getMessage(), result.getMessage().contains("401"));
        assertFalse(dialog.isShowing());
    }
}
