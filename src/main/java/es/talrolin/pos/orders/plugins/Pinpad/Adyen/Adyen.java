/*
 * Implements the card-terminal operations of IPinpad by exchanging JSON messages with a remote
 * terminal service over HTTPS. configure must run first, because it stores the Config whose
 * service URL, device serial and API key every later request reads. pay and unreferencedRefund
 * share transact, which picks sale or refund from the sign of the amount, while refund sends a
 * reversal of an earlier transaction. These three run on the Cordova thread pool and all go
 * through process, which posts the message, turns device-event replies into errors and maps the
 * reply onto a response class. Each operation ends by calling success or error on its callback.
 */
package es.talrolin.pos.orders.plugins.Pinpad.Adyen;

import android.Manifest;

import com.google.gson.Gson;

import es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common.EventNotification;
import es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common.PaymentAcquirerData;
import es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common.ResponseData;
import es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common.ReversalResponse;
import es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.DeviceNotificationResponse;
import es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.PaymentResponse;
import es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.ReversalPaymentResponse;
import es.talrolin.pos.orders.plugins.Pinpad.IPinpad;
import es.talrolin.pos.orders.plugins.Pinpad.Transaction;
import es.talrolin.pos.orders.plugins.Pinpad.TransactionType;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.json.JSONArray;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Adyen implements IPinpad {

    private final static Logger logger = LoggerFactory.getLogger(Adyen.class);
    private CordovaInterface cordova;
    /**
     * Null until configure succeeds. transact and refund read it on a pool thread, so a missing
     * configure surfaces as an error through their generic catch.
     */
    private Config config;
    private MessageFactory messageFactory;
    private Gson gson;

    public Adyen(CordovaInterface cordova) {
        this.cordova = cordova;
        this.messageFactory = new MessageFactory(cordova);
        this.gson = new Gson();
    }

    /**
     * Runs on the calling thread and reports success once the config is loaded. A failed load keeps
     * the previous config.
     */
    @Override
    public void configure(JSONArray args, CallbackContext callbackContext) {
        try {
            // args[0] is the settings XML string; Config.load rejects processor types other than
            // the two it accepts.
            this.config = Config.load(args.getString(0));
            callbackContext.success();
        } catch (Exception e) {
            RegisterError(e, callbackContext);
        }
    }

    @Override
    public void pay(JSONArray args, CallbackContext callbackContext) {
        // Payments and unreferenced refunds differ only by the sign of args[0], which transact
        // inspects.
        transact(args, callbackContext);
    }

    @Override
    public void refund(final JSONArray args, final CallbackContext callbackContext) {
        // Work runs on the Cordova thread pool because process blocks on network I/O for up to its
        // 150-second timeouts.
        cordova.getThreadPool().execute(() -> {
            try {
                // args[0] is a JSON string whose "XmlDetails" field holds transaction XML, the
                // same key this class returns on success; TransactionReference parses it for the
                // reversal.
                final String transactionDetails = new JSONObject(args.getString(0)).getString("XmlDetails");
                final TransactionReference transactionReference = TransactionReference.create(transactionDetails);
                // Transaction.createId(10) gives a fresh 10-character id drawn from A–Z and 0–9
                // for this request.
                final Object reversalMessage = messageFactory.reversal(Transaction.createId(10), config.getDeviceSerial(), transactionReference);

                final ReversalPaymentResponse response = process(reversalMessage, ReversalPaymentResponse.class);
                // Refund reads the reversal branch of the reply, whereas transact reads the
                // payment branch.
                final ReversalResponse reversalResponse = response.getSaleToPOIResponse().getReversalResponse();
                // Any result other than "success" (compared case-insensitively) is a refusal. The
                // full detail is logged, and the user sees the result, the error condition and the
                // refusal message.
                if(!reversalResponse.getResponse().getResult().equalsIgnoreCase("success")){
                    final String errorCondition = reversalResponse.getResponse().getRefusalMessage();
                    logger.warn(String.format("No se ha podido completar la transacción con Adyen. Result: %s. ErrorCondition: %s. AdditionalResponse: %s", reversalResponse.getResponse().getResult(), reversalResponse.getResponse().getErrorCondition(), reversalResponse.getResponse().getAdditionalResponse()));
                    callbackContext.error(String.format("\n\nResultado: %s\nError: %s\nDetalles: %s",reversalResponse.getResponse().getResult(), reversalResponse.getResponse().getErrorCondition(), errorCondition));
                } else {
                    // The success payload carries the reversal's POI transaction id and XML built
                    // from the reversal plus the original reference. It also carries
                    // TransactionType.Adyen.ordinal(), which is 4 with the current enum order.
                    callbackContext.success(
                        new JSONObject()
                        .put("TransactionId", reversalResponse.getPOIData().getPoiTransactionID().getTransactionID())
                        .put("XmlDetails", TransactionData.create(response.getSaleToPOIResponse().getReversalResponse(), transactionReference).toXml())
                        .put("TransactionType", TransactionType.Adyen.ordinal()));
                }
            } catch (FileNotFoundException e) {
                // HttpURLConnection reports an HTTP 404 from getInputStream as
                // FileNotFoundException with the URL as its message, so the user is told to check
                // which store the terminal is linked to.
                RegisterError(e, String.format("No se puede acceder a la URL: %s\n\nCompruebe que el terminal está asociado a la tienda correcta.", e.getMessage()), callbackContext);
            } catch (Exception e) {
                RegisterError(e, callbackContext);
            }
        });
    }

    @Override
    public void unreferencedRefund(JSONArray args, CallbackContext callbackContext) {
        transact(args, callbackContext);
    }

    private void transact(final JSONArray args, final CallbackContext callbackContext){
        cordova.getThreadPool().execute(() -> {
            try {
                // A new random UUID per call, passed to the message factory alongside the
                // 10-character id.
                final UUID transactionServiceId = UUID.randomUUID();
                final double amount = args.getDouble(0);
                // Positive amounts become a sale; zero or negative amounts become a refund of the
                // absolute value. For example, -12.5 sends a refund of 12.5, and 0 sends a refund
                // of 0.
                final Object transactionMessage =
                        amount > 0 ?
                                messageFactory.sale(Transaction.createId(10), config.getDeviceSerial(), transactionServiceId, amount):
                                messageFactory.refund(Transaction.createId(10), config.getDeviceSerial(), transactionServiceId, Math.abs(amount));
                final PaymentResponse response = process(transactionMessage, PaymentResponse.class);
                final ResponseData responseData = response.getSaleToPOIResponse().getPaymentResponse().getResponse();
                if(!responseData.getResult().equalsIgnoreCase("success")){
                    final String errorCondition = responseData.getRefusalMessage();
                    logger.warn(String.format("No se ha podido completar la transacción con Adyen. Result: %s. ErrorCondition: %s. AdditionalResponse: %s", responseData.getResult(), responseData.getErrorCondition(), responseData.getAdditionalResponse()));
                    callbackContext.error(String.format("\n\nResultado: %s\nError: %s\nDetalles: %s",responseData.getResult(), responseData.getErrorCondition(), errorCondition));
                } else {
                    // On success the returned TransactionId is the acquirer's transaction id, not
                    // the POI id that refund returns.
                    final PaymentAcquirerData paymentAcquirerData = response.getSaleToPOIResponse().getPaymentResponse().getPaymentResult().getPaymentAcquirerData();
                    callbackContext.success(
                            new JSONObject()
                                    .put("TransactionId", paymentAcquirerData.getAcquirerTransactionID().getTransactionID())
                                    .put("XmlDetails", TransactionData.create(response.getSaleToPOIResponse().getPaymentResponse()).toXml())
                                    .put("TransactionType", TransactionType.Adyen.ordinal()));
                }
            } catch (FileNotFoundException e) {
                RegisterError(e, String.format("No se puede acceder a la URL: %s\n\nCompruebe que el terminal está asociado a la tienda correcta.", e.getMessage()), callbackContext);
            } catch (Exception e) {
                RegisterError(e, callbackContext);
            }
        });
    }

    @Override
    public void registerUndoFailure(JSONArray args, CallbackContext callbackContext) {
        // Runs synchronously and sends nothing to the terminal. It only logs, at error level, the
        // operations the user agreed to leave uncancelled, one line per args entry; a bad entry
        // stops the loop and reports an error instead.
        try {
            final StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("El usuario acepta que no se cancelen las siguientes operaciones:\n");
            for (int i = 0; i < args.length(); i++) {
                final String transactionDetails = new JSONObject(args.getString(i)).getString("XmlDetails");
                final TransactionReference transactionReference = TransactionReference.create(transactionDetails);
                // Each line shows the reference's PSP reference and its amount divided by 100.
                stringBuilder.append(
                        String.format("  Transaction: %s Importe: %s\n", transactionReference.getPspReference(), transactionReference.getAmount() / 100));
            }
            logger.error(stringBuilder.toString());
            callbackContext.success();
        } catch (Exception e) {
            RegisterError(e, callbackContext);
        }
    }

    @Override
    public String[] getRequiredPermissions(){
        return new String[]{Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE};
    }

    /**
     * Shows the user the exception's own message, after logging it with its stack trace.
     */
    private void RegisterError(final Exception e, final CallbackContext callbackContext) {
        RegisterError(e, e.getMessage(), callbackContext);
    }

    private void RegisterError(final Exception e, final String userError, final CallbackContext callbackContext) {
        logger.error(e.getMessage(), e);
        callbackContext.error(userError);
    }

    /**
     * Blocking POST of the Gson-serialised message to the configured service URL, sent with the
     * API key header. Read and connect timeouts are both 150000 ms, that is 150 s, so callers must
     * stay off the UI thread.
     */
    private <T> T process(Object message, Class<T> aClass) throws IOException, IllegalStateException {
        final HttpsURLConnection httpsURLConnection = (HttpsURLConnection) new URL(config.getServiceUrl()).openConnection();
        httpsURLConnection.setRequestMethod("POST");
        httpsURLConnection.setRequestProperty("Content-Type", "application/json; utf-8");
        httpsURLConnection.setRequestProperty("Accept", "application/json");
        httpsURLConnection.setRequestProperty("x-API-key", config.getApiKey());
        httpsURLConnection.setReadTimeout(150000);
        httpsURLConnection.setConnectTimeout(150000);
        httpsURLConnection.setDoOutput(true);

        // The body is written and its stream closed before getInputStream, which is where the
        // request completes and any HTTP error is raised.
        try (OutputStream os = httpsURLConnection.getOutputStream()) {
            final String jsonInputString = gson.toJson(message);
            logger.debug(String.format("Iniciando operación: %s", jsonInputString));
            final byte[] input = jsonInputString.getBytes("utf-8");
            os.write(input, 0, input.length);
        }

        // Reads the reply one char at a time, so the whole reply is held in memory before parsing.
        try (final InputStreamReader inputStreamReader = new InputStreamReader(httpsURLConnection.getInputStream(), "UTF-8")) {
            StringBuilder response = new StringBuilder();
            int b;
            while ((b = inputStreamReader.read()) != -1) {
                response.append((char) b);
            }
            final String jsonResponse = response.toString();
            logger.debug(String.format("Recibida respuesta: %s", jsonResponse));
            // The device-notification check runs before the reply is parsed as aClass, so an event
            // reply throws IllegalStateException instead of being mapped to the response type.
            throwErrorOnDeviceNotification(jsonResponse);
            return gson.fromJson(jsonResponse, aClass);
        }
    }

    /**
     * Parses the same JSON as a device notification, where an empty event name means an ordinary
     * response and the method returns. Every non-empty event throws, even "initialised". The
     * Spanish message is chosen by a case-insensitive match on the event name, with the parsed
     * details appended; unknown events get the generic "estado %s" message.
     */
    private void throwErrorOnDeviceNotification(String jsonResponse) throws UnsupportedEncodingException, IllegalStateException {
        final DeviceNotificationResponse deviceNotificationResponse = gson.fromJson(jsonResponse, DeviceNotificationResponse.class);
        final String event = deviceNotificationResponse.getSaleToPOIRequest().getEventNotification().getEventToNotify();
        if(!event.isEmpty()){
            final String details = getNoticationDetails(deviceNotificationResponse.getSaleToPOIRequest().getEventNotification());
            if("shutdown".equalsIgnoreCase(event)){
                throw new IllegalStateException(String.format("El terminal se está apagando. Detalles:\n\n%s", details));
            }
            if("beginmaintenance".equalsIgnoreCase(event)){
                throw new IllegalStateException(String.format("El terminal ha iniciado el proceso de mantenimiento. Detalles:\n\n%s", details));
            }
            if("endmaintenance".equalsIgnoreCase(event)){
                throw new IllegalStateException(String.format("El terminal está finalizando el proceso de mantenimiento. Detalles:\n\n%s", details));
            }
            if("outoforder".equalsIgnoreCase(event)){
                throw new IllegalStateException(String.format("El terminal está fuera de servicio. Detalles:\n\n%s", details));
            }
            if("initialised".equalsIgnoreCase(event)){
                throw new IllegalStateException(String.format("El terminal esta inicializado y preparado. Detalles:\n\n%s", details));
            }
            if("reject".equalsIgnoreCase(event)){
                throw new IllegalStateException(String.format("La petición fue rechazada. Detalles:\n\n%s", details));
            }
            if("salewakeup".equalsIgnoreCase(event)){
                throw new IllegalStateException(String.format("El terminal está iniciando un pago. Detalles:\n\n%s", details));
            }
            throw new IllegalStateException(String.format("El terminal está en estado %s. Detalles:\n\n%s", event, details));
        }
    }

    /**
     * Lists each key and value from QueryString.parse of the event details on its own "key: value"
     * line, in the map's iteration order.
     */
    private String getNoticationDetails(EventNotification eventNotification) throws UnsupportedEncodingException {
        final StringBuilder stringBuilder = new StringBuilder();
        final Map<String, String> details = QueryString.parse(eventNotification.getEventDetails());
        for(Map.Entry<String,String> entry : details.entrySet()){
            stringBuilder.append(entry.getKey() + ": " + entry.getValue() + "\n");
        }
        return stringBuilder.toString();
    }
}
