/*
 * Implements the pinpad interface by posting JSON messages built by messageFactory to the
 * configured service URL through process, with Gson turning each reply into a typed response.
 * configure must succeed first, because every request reads config. Sales and unreferenced refunds
 * go through transact. Referenced refunds first read the card, check its alias against the
 * original transaction, close that card read, and then send a reversal. When a request fails after
 * it was built, retryIfNeeded offers a retry dialog and, unless the user cancels, asks for the
 * status of the failed message. The status query is repeated until a definitive answer arrives.
 * Results reach the JavaScript caller through the CallbackContext, either as a JSON object with
 * the transaction id, XML details and type ordinal, or as an error string.
 */
package es.talrolin.pos.platform.Pinpad.Adyen;

import android.Manifest;

import com.google.gson.Gson;

import es.talrolin.pos.platform.Pinpad.Adyen.Messages.AbortAcquisitionResponse;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.AcquisitionResponse;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.DeviceNotificationResponse;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.EnableServiceResponseData;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.EventNotification;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.MessageReference;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.PaymentAcquirerData;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.ResponseData;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.ReversalResponse;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.TransactionResponse;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.PaymentRequest;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.PaymentResponse;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.ReversalPaymentRequest;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.ReversalPaymentResponse;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.StatusResponse;
import es.talrolin.pos.platform.Pinpad.IPinpad;
import es.talrolin.pos.platform.Pinpad.Transaction;
import es.talrolin.pos.platform.Pinpad.TransactionType;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.UUID;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AdyenTerminalAPI implements IPinpad {
    private static final Logger logger = LoggerFactory.getLogger(AdyenTerminalAPI.class);

    /**
     * Null until configure succeeds. Calls made before that fail when config is read, and the
     * failure is reported through the callback's error.
     */
    private AdyenTerminalAPIConfig config;
    private CordovaInterface cordova;
    private MessageFactory messageFactory;
    private Gson gson;

    /**
     * One Gson instance serializes every request and parses every reply, including the
     * device-notification check in process.
     */
    public AdyenTerminalAPI(CordovaInterface cordova) {
        this.cordova = cordova;
        this.messageFactory = new MessageFactory(cordova);
        this.gson = new Gson();
    }

    @Override
    public void configure(JSONArray a, CallbackContext cb) {
        try {
            config = AdyenTerminalAPIConfig.load(a.getString(0));
            cb.success();
        } catch (Exception e) {
            registerError(e, cb);
        }
    }

    @Override
    public void pay(JSONArray a, CallbackContext cb) {
        transact(a, cb);
    }

    @Override
    public void refund(JSONArray a, CallbackContext cb) {
        cordova.getThreadPool().execute(() -> {
            ReversalPaymentRequest req = null;
            MetadataInfo info = null;
            try {
                JSONObject obj = new JSONObject(a.getString(1));
                info = new MetadataInfo(
                        obj.getString("transactionType"),
                        obj.getString("posReference"),
                        obj.getString("userReference"),
                        "",
                        obj.getString("relatedTransactionXmlDetails")
                );
                // tryAcquisition reports its own failures to cb, so a false result just ends the
                // task without sending the reversal.
                if (tryAcquisition(cb, info.getRelatedTransactionReference())) {
                    req = messageFactory.reversal(
                            Transaction.createId(10),
                            config.getDeviceSerial(),
                            info.getRelatedTransactionReference());
                    // If this throws, req is already set, so the catch below queries the status of
                    // this reversal instead of failing outright.
                    ReversalPaymentResponse res = process(req, ReversalPaymentResponse.class);
                    ReversalResponse reversal = res.getSaleToPOIResponse().getReversalResponse();
                    // Any result other than "success" (compared case-insensitively) is reported
                    // with the refusal reason from the additional response.
                    if (!reversal.getResponse().getResult().equalsIgnoreCase("success")) {
                        notifyStatusError(cb, reversal.getResponse());
                    } else {
                        AdyenRetryTransactionDialog.dismiss(cordova);
                        // For reversals the id comes from the POI transaction id, not from the
                        // acquirer data used for sales.
                        cb.success(new JSONObject()
                                .put("TransactionId", reversal.getPOIData().getPoiTransactionID().getTransactionID())
                                .put("XmlDetails", TransactionData.createFromReferenceRefund(res.getSaleToPOIResponse().getReversalResponse(), info.getRelatedTransactionReference()).toXml())
                                .put("TransactionType", TransactionType.Adyen.ordinal()));
                    }
                }
            } catch(FileNotFoundException e) {
                // HttpURLConnection raises FileNotFoundException on a not-found HTTP reply, with
                // the URL as its message. This is reported as a final error and skips the retry
                // path.
                registerError(e, String.format("No se puede acceder a la URL: %s\n\nCompruebe que el terminal está asociado a la tienda correcta.", e.getMessage()), cb);
            } catch(Exception e) {
                // A null req means the failure happened before the reversal was sent, for example
                // while parsing a[1], so there is no message whose status could be queried.
                if (req == null) {
                    registerError(e, cb);
                    return;
                }
                // The header fields of the failed request identify it for the later status query.
                MessageReference msgRef = new MessageReference(
                        req.getSaleToPOIRequest().getMessageHeader().getMessageCategory(),
                        req.getSaleToPOIRequest().getMessageHeader().getServiceID(),
                        req.getSaleToPOIRequest().getMessageHeader().getSaleID(),
                        req.getSaleToPOIRequest().getMessageHeader().getPoiId()
                );
                TransactionReference related = info.getRelatedTransactionReference();
                retryIfNeeded(cb, e, () -> readStatusOfFailedTransaction(cb, msgRef, related));
            }
        });
    }

    /**
     * Returns true only when the card read succeeds, the alias matches ref, and the card read is
     * then closed successfully. The amount is converted from cents to units, e.g. 1250 becomes
     * 12.5.
     */
    private boolean tryAcquisition(CallbackContext cb, TransactionReference ref) {
        try {
            AcquisitionResponse res = process(messageFactory.acquisition(
                                                                         Transaction.createId(10),
                                                                         Transaction.createId(10),
                                                                         config.getDeviceSerial(),
                                                                         ref.getAmount() / 100.0), AcquisitionResponse.class);
            TransactionResponse acquisition = res.getSaleToPOIResponse().getCardAcquisitionResponse();
            if (!acquisition.getResponse().getResult().equalsIgnoreCase("success")) {
                notifyStatusError(cb, acquisition.getResponse());
                return false;
            } else {
                // A different card gets a decline message and animation on the terminal, and the
                // refund stops.
                if (!acquisition.getResponse().buildAdditionalResponse().getAlias().equalsIgnoreCase(ref.getCardAlias())) {
                    abortAcquisition(cb, "Introduce la tarjeta original", "DeclinedAnimated");
                    cb.error(String.format("Introduce la tarjeta original"));
                    return false;
                } else {
                    // For the matching card, the card read is closed with an accepted animation,
                    // and the result of that step decides whether the reversal goes ahead.
                    return abortAcquisition(cb, "Reembolso iniciado", "AcceptedAnimated");
                }
            }
        } catch (Exception e) {

            registerError(e, String.format("No se ha podido ha podido comprobar la tarjeta: %s", e.getMessage()), cb);
            return false;
        }
    }

    /**
     * Shows title and animation on the terminal while ending the card read. It returns true only
     * when the reply result is "success"; every other outcome reports to cb and returns false.
     */
    private boolean abortAcquisition(CallbackContext cb, String title, String animation) {
        try {
            AbortAcquisitionResponse res = process(messageFactory.abortAcquisition(Transaction.createId(10),
                                                                                  config.getDeviceSerial(),
                                                                                  title,
                                                                                  animation), AbortAcquisitionResponse.class);
            EnableServiceResponseData abort = res.getSaleToPOIResponse().getEnableServiceResponse();
            if (!abort.getResponse().getResult().equalsIgnoreCase("success")) {
                notifyStatusError(cb, abort.getResponse());
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            registerError(e, String.format("No se ha podido abortar la comprobación de la tarjeta: %s", e.getMessage()), cb);
            return false;
        }
    }

    @Override
    public void unreferencedRefund(JSONArray a, CallbackContext cb) {
        transact(a, cb);
    }

    /**
     * a[0] is a signed amount in currency units, a[1] optional metadata JSON, and a[2] an optional
     * sale id that otherwise defaults to a random UUID. This runs on the Cordova thread pool.
     */
    private void transact(JSONArray a, CallbackContext cb) {
        cordova.getThreadPool().execute(() -> {
            PaymentRequest req = null;

            try {
                double amount = a.getDouble(0);
                // Without metadata, the device serial doubles as the POS reference passed to the
                // sale or refund message.
                MetadataInfo info = new MetadataInfo("", config.getDeviceSerial(), "", "", "");
                String saleId = UUID.randomUUID().toString();
                if (a.length() > 1) {
                    JSONObject obj = new JSONObject(a.getString(1));
                    info = new MetadataInfo(
                            obj.getString("transactionType"),
                            obj.getString("posReference"),
                            obj.getString("userReference"),
                            obj.has("relatedReference") ? obj.getString("relatedReference") : "",
                            obj.has("relatedTransactionXmlDetails") ? obj.getString("relatedTransactionXmlDetails") : ""
                    );
                }

                if (a.length() > 2) {
                    saleId = a.getString(2);
                }

                // Positive amounts become sales; zero and negative amounts become refunds of the
                // absolute value, e.g. -15.5 sends a refund of 15.5.
                if (amount > 0) {
                    req = messageFactory.sale(Transaction.createId(10), saleId, info.getPosReference(), config.getDeviceSerial(), amount, config.getCurrency(), info);
                } else {
                    req = messageFactory.refund(Transaction.createId(10), saleId, info.getPosReference(), config.getDeviceSerial(), Math.abs(amount), config.getCurrency(), info);
                }

                // A throw here leaves req set, so the catch falls back to a status query on this
                // payment.
                PaymentResponse res = process(req, PaymentResponse.class);
                ResponseData rdata = res.getSaleToPOIResponse().getPaymentResponse().getResponse();
                if (!rdata.getResult().equalsIgnoreCase("success")) {
                    notifyStatusError(cb, rdata);
                } else {
                    notifySuccess(cb, res.getSaleToPOIResponse().getPaymentResponse());
                }
            } catch(FileNotFoundException e) {
                registerError(e, String.format("No se puede acceder a la URL: %s\n\nCompruebe que el terminal está asociado a la tienda correcta.", e.getMessage()), cb);
            } catch(Exception e) {
                if (req == null) {
                    registerError(e, cb);
                    return;
                }
                MessageReference msgRef = new MessageReference(
                        req.getSaleToPOIRequest().getMessageHeader().getMessageCategory(),
                        req.getSaleToPOIRequest().getMessageHeader().getServiceID(),
                        req.getSaleToPOIRequest().getMessageHeader().getSaleID(),
                        req.getSaleToPOIRequest().getMessageHeader().getPoiId()
                );
                // A null related reference makes readStatusOfFailedTransaction read the repeated
                // reply as a payment rather than a reversal.
                retryIfNeeded(cb, e, () -> readStatusOfFailedTransaction(cb, msgRef, null));
            }
        });
    }

    private void notifySuccess(CallbackContext cb, TransactionResponse res) throws JSONException, ParserConfigurationException, TransformerException, UnsupportedEncodingException {
        // Closes the retry dialog in case this success comes from a status query started by it.
        AdyenRetryTransactionDialog.dismiss(cordova);
        PaymentAcquirerData acquirerData = res.getPaymentResult().getPaymentAcquirerData();
        // The transaction id comes from the acquirer data, while XmlDetails is built from the
        // whole payment response.
        cb.success(new JSONObject()
                .put("TransactionId", acquirerData.getAcquirerTransactionID().getTransactionID())
                .put("XmlDetails", TransactionData.createFromTransaction(res).toXml())
                .put("TransactionType", TransactionType.Adyen.ordinal()));
    }

    /**
     * Logs the result, error condition and decoded additional response, then closes the retry
     * dialog and sends the caller the result, error condition and refusal reason.
     */
    private void notifyStatusError(CallbackContext cb, ResponseData rdata) {
        String refusalReason = rdata.buildAdditionalResponse().getRefusalReason();
        logger.warn(String.format("No se ha podido completar la operación con Adyen. Result: %s. ErrorCondition: %s. AdditionalResponse: %s",
                rdata.getResult(),
                rdata.getErrorCondition(),
                rdata.buildAdditionalResponse().getRawDecoded()));
        AdyenRetryTransactionDialog.dismiss(cordova);
        cb.error(String.format("\n\nResultado: %s\nError: %s\nDetalles: %s", rdata.getResult(), rdata.getErrorCondition(), refusalReason));
    }

    /**
     * A successful status only means the lookup worked; the payment's own result is in the
     * repeated response and decides success or error. related is the refunded transaction when the
     * failed request was a reversal, else null.
     */
    private void readStatusOfFailedTransaction(CallbackContext cb, MessageReference msgRef, TransactionReference related) {
        try {
            // The status message gets a fresh id of its own and points at the failed request
            // through msgRef.
            StatusResponse res = process(messageFactory.status(Transaction.createId(10), msgRef), StatusResponse.class);
            ResponseData statusRdata = res.getSaleToPOIResponse().getTransactionStatusResponse().getResponse();

            if (!statusRdata.getResult().equalsIgnoreCase("success")) {
                // "inprogress" is turned into an exception so the catch below routes it to
                // retryIfNeeded, letting the user ask again after the pause.
                if (statusRdata.getErrorCondition().equalsIgnoreCase("inprogress")) {
                    throw new Exception("La transacción todavía no se ha procesado por completo.");
                } else {
                    notifyStatusError(cb, statusRdata);
                }
            } else if (related != null) {
                // A reversal's status repeats the reversal response, reported as the refund reports it.
                ReversalResponse reversal = res.getSaleToPOIResponse().getTransactionStatusResponse().getRepeatedMessageResponse().getRepeatedResponseMessageBody().getReversalResponseData();
                if (!reversal.getResponse().getResult().equalsIgnoreCase("success")) {
                    notifyStatusError(cb, reversal.getResponse());
                } else {
                    AdyenRetryTransactionDialog.dismiss(cordova);
                    cb.success(new JSONObject()
                            .put("TransactionId", reversal.getPOIData().getPoiTransactionID().getTransactionID())
                            .put("XmlDetails", TransactionData.createFromReferenceRefund(reversal, related).toXml())
                            .put("TransactionType", TransactionType.Adyen.ordinal()));
                }
            } else {
                TransactionResponse payRes = res.getSaleToPOIResponse().getTransactionStatusResponse().getRepeatedMessageResponse().getRepeatedResponseMessageBody().getPaymentResponseData();
                ResponseData payRdata = payRes.getResponse();
                if (!payRdata.getResult().equalsIgnoreCase("success")) {
                    notifyStatusError(cb, payRdata);
                } else {
                    notifySuccess(cb, payRes);
                }
            }
        } catch (Exception e) {
            // Every failure here, including an unfinished transaction, goes back through the retry
            // dialog. Each accepted retry calls this method again, so queries repeat until a
            // definitive reply or a cancel.
            retryIfNeeded(cb, e, () -> readStatusOfFailedTransaction(cb, msgRef, related));
        }
    }

    /**
     * Logs the communication error, waits one second, then shows the retry dialog. The user's
     * choice is read from isCancelled right after show: cancelling reports e to the caller, and
     * otherwise retry runs on this same worker thread.
     */
    private void retryIfNeeded(CallbackContext cb, Exception e, Runnable retry) {
        logger.error("Se ha producido un error de comunicación al intentar realizar la transacción: " + e.getMessage(), e);
        // Breve espera antes de ofrecer el reintento
        try {
            // An interrupt only cuts the wait short; the dialog is still shown.
            Thread.sleep(1000);
        } catch(InterruptedException ex) { }
        AdyenRetryTransactionDialog.show(cordova);
        if(AdyenRetryTransactionDialog.isCancelled()) {
            registerError(e, cb);
        } else {
            retry.run();
        }
    }

    @Override
    public void registerUndoFailure(JSONArray a, CallbackContext cb) {
        try {
            StringBuilder msg = new StringBuilder();
            msg.append("El usuario acepta que no se cancelen las siguientes operaciones:\n");
            for (int i = 0; i < a.length(); i ++) {
                JSONObject obj = new JSONObject(a.getString(i));
                TransactionReference r = TransactionReference.create(obj.getString("XmlDetails"));
                msg.append(String.format("  Transaction: %s Importe: %s\n", r.getPspReference(), r.getAmount() / 100.0));
            }
            logger.error(msg.toString());
            cb.success();
        } catch (Exception e) {
            registerError(e, cb);
        }
    }

    @Override
    public String[] getRequiredPermissions() {
        // Only network access is needed, because every exchange with the terminal service is an
        // HTTP request.
        return new String[] { Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE };
    }

    @Override
    public void showAdvancedOptions(CallbackContext cb) {
        // Always answers with an error, since no advanced options exist for this terminal.
        cb.error("Este terminal no tiene configuraciones avanzadas disponibles.");
    }

    private void registerError(Exception e, CallbackContext cb) {
        registerError(e, e.getMessage(), cb);
    }

    /**
     * Closes the retry dialog before reporting, so a failure never leaves it on screen.
     */
    private void registerError(Exception e, String msg, CallbackContext cb) {
        logger.error(e.getMessage(), e);
        AdyenRetryTransactionDialog.dismiss(cordova);
        cb.error(msg);
    }

    /**
     * Sends messageRequest as a UTF-8 JSON POST with the API key header, then reads the whole
     * reply. Before the reply is parsed as type, any device notification or repeated-message
     * rejection is raised as IllegalStateException. Network problems surface as IOException, and
     * both kinds reach the callers' retry paths.
     */
    private <T> T process(Object messageRequest, Class<T> type) throws IOException, IllegalStateException {
        URL url = new URL(config.getServiceUrl());
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        conn.setRequestProperty("Accept", "application/json");
        conn.setRequestProperty("x-API-key", config.getApiKey());
        // Read and connect timeouts are both 150 seconds, in milliseconds.
        conn.setReadTimeout(150000);
        conn.setConnectTimeout(150000);
        conn.setDoOutput(true);

        try (OutputStream os = conn.getOutputStream()) {
            String json = gson.toJson(messageRequest);
            logger.info(String.format("Iniciando operación: %s", json));
            byte[] input = json.getBytes("utf-8");
            os.write(input, 0, input.length);
        }

        try(InputStreamReader r = new InputStreamReader(conn.getInputStream(), "UTF-8")) {
            StringBuilder response = new StringBuilder();
            // Reads one character at a time until end of stream, so the reply is only parsed once
            // it is complete.
            for (int c; (c = r.read()) != -1; ) {
                response.append((char) c);
            }

            String json = response.toString();
            logger.info(String.format("Recibida respuesta: %s", json));
            // The check runs before fromJson into type, because a notification reply has a
            // different shape from the expected response.
            throwErrorOnDeviceNotificationOrRepeatedMessage(json);
            return gson.fromJson(json, type);
        }
    }

    private void throwErrorOnDeviceNotificationOrRepeatedMessage(String json) throws UnsupportedEncodingException, IllegalStateException {
        // The server's repeated-message rejection is detected by plain text matching on the
        // URL-encoded reply, before any JSON parsing.
        if (json.contains("message=Repeated%20DB%20Message%3a%20ServiceID")) {
            throw new IllegalStateException("El servidor ha rechazado el mensaje por estar repetido.");
        }

        // Every reply is also parsed as a device notification; an empty event name marks an
        // ordinary response and lets process continue.
        DeviceNotificationResponse res = gson.fromJson(json, DeviceNotificationResponse.class);
        String eventName = res.getSaleToPOIRequest().getEventNotification().getEventToNotify();

        if (!eventName.isEmpty()) {
            String details = getNoticationDetails(res.getSaleToPOIRequest().getEventNotification());
            // Each non-empty event throws, even initialised. The known names get specific
            // messages, and any other name is quoted in a generic one.
            if ("shutdown".equalsIgnoreCase(eventName)) {
                throw new IllegalStateException(String.format("El terminal se está apagando. Detalles:\n\n%s", details));
            } else if ("beginmaintenance".equalsIgnoreCase(eventName)) {
                throw new IllegalStateException(String.format("El terminal ha iniciado el proceso de mantenimiento. Detalles:\n\n%s", details));
            } else if ("endmaintenance".equalsIgnoreCase(eventName)) {
                throw new IllegalStateException(String.format("El terminal está finalizando el proceso de mantenimiento. Detalles:\n\n%s", details));
            } else if ("outoforder".equalsIgnoreCase(eventName)) {
                throw new IllegalStateException(String.format("El terminal está fuera de servicio. Detalles:\n\n%s", details));
            } else if ("initialised".equalsIgnoreCase(eventName)) {
                throw new IllegalStateException(String.format("El terminal esta inicializado y preparado. Detalles:\n\n%s", details));
            } else if ("reject".equalsIgnoreCase(eventName)) {
                throw new IllegalStateException(String.format("La petición fue rechazada. Detalles:\n\n%s", details));
            } else if ("salewakeup".equalsIgnoreCase(eventName)) {
                throw new IllegalStateException(String.format("El terminal está iniciando un pago. Detalles:\n\n%s", details));
            } else {
                throw new IllegalStateException(String.format("El terminal está en estado %s. Detalles:\n\n%s", eventName, details));
            }
        }
    }

    /**
     * EventDetails is parsed as a query string, and each pair becomes a "key: value" line, e.g. a
     * map holding a=1 yields "a: 1\n".
     */
    private String getNoticationDetails(EventNotification eventNotification) throws UnsupportedEncodingException {
        StringBuilder details = new StringBuilder();
        for (Map.Entry<String, String> param : QueryString.parse(eventNotification.getEventDetails()).entrySet()) {
            details.append(param.getKey() + ": " + param.getValue() + "\n");
        }

        return details.toString();
    }
}
